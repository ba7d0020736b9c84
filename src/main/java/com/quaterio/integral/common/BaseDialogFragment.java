/*
 * Builds a title-less Dialog from the subclass layout, lets the subclass configure it through
 * initDialog, and sizes its window each time the fragment starts. Width and height are fractions
 * of the screen size, where 0 means WRAP_CONTENT. Gravity defaults to center, or bottom after
 * setBottomGravity.
 */
package com.quaterio.integral.common;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.quaterio.integral.utils.AppUtils;

public abstract class BaseDialogFragment extends DialogFragment implements DialogInitializer {

    /**
     * Set in onCreateDialog; setCanceledOnTouchOutside uses it, so callers must wait until the
     * dialog exists.
     */
    private Dialog dialog;

    /**
     * Fraction of the screen width: 0.75 on a 1080 px wide screen gives 810 px.
     */
    private float widthRatio = 0.75f;
    /**
     * 0 keeps the height at WRAP_CONTENT.
     */
    private float heightRatio = 0;
    private int gravity = Gravity.CENTER;


    /**
     * gravity=Gravity.BOTTOM
     */
    public void setBottomGravity() {
        this.gravity = Gravity.BOTTOM;
    }

    protected abstract Integer getLayoutId();

    protected void setCanceledOnTouchOutside(boolean cancel) {
        this.dialog.setCanceledOnTouchOutside(cancel);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(getLayoutId());
        dialog.setCanceledOnTouchOutside(true);
        // Called after the content view is set, so subclasses can find views inside the dialog.
        initDialog(dialog);
        return dialog;

    }

    @Override
    public void onStart() {
        super.onStart();
        // safety check
        Window window = getDialog().getWindow();
        if (window == null) {
            return;
        }

        // A transparent window background lets the layout's own background and shape show.
        window.setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams params = window.getAttributes();

        params.height = (heightRatio == 0) ? WindowManager.LayoutParams.WRAP_CONTENT : (int) (AppUtils.getScreenHeight() * heightRatio);
        // Example: with heightRatio 0 and widthRatio 0.5 on a 720 px wide screen, height wraps
        // content and width is 360 px.
        params.width = (widthRatio == 0) ? WindowManager.LayoutParams.WRAP_CONTENT : (int) (AppUtils.getScreenWidth() * widthRatio);

        params.gravity = gravity;
        params.dimAmount = 0.6f;
        params.horizontalMargin = 0.0f;
        params.verticalMargin = 0.0f;
        params.x = 0;
        params.y = 0;
        params.alpha = 1.0f;
        params.windowAnimations = 0;
        window.setAttributes(params);
    }


    protected void setWidthRatio(float ratio) {
        this.widthRatio = ratio;
    }


}
