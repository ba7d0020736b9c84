/*
 * Bottom-anchored dialog that offers camera, album and cancel actions for choosing a new avatar.
 * initDialog sizes it to 90% of the width and blocks dismissal by touching outside. It applies the
 * title and camera-row visibility flags, then routes each pick to the AuthCallback given through
 * setPickListener before dismissing itself. The listener must be set before a camera or album row
 * is tapped, because the handlers call it without a null check.
 */
package com.quaterio.integral.ui.personal;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.quaterio.integral.R;
import com.quaterio.integral.common.BaseDialogFragment;

import unnamed.AuthCallback;

/**
 * 修改头像选择器
 */
public class HeadDialog extends BaseDialogFragment {

    public static HeadDialog newInstance() {
        return new HeadDialog();
    }


    private AuthCallback pickListener;
    /**
     * Read only when initDialog builds the views; showDialog assigns it after calling show.
     */
    private boolean titleVisible = true;
    /**
     * Public so a caller can hide the camera row before the dialog is built.
     */
    public boolean cameraVisible = true;
    public String title = "设置头像";

    @Override
    protected Integer getLayoutId() {
        return R.layout.dialog_head;
    }

    @Override
    public void initDialog(Dialog dialog) {

        setWidthRatio(0.9F);
        setCanceledOnTouchOutside(false);
        setBottomGravity();
        TextView dialogTitleTxt = dialog.findViewById(R.id.dh_title);
        TextView cameraTxt = dialog.findViewById(R.id.dh_camera);

        dialogTitleTxt.setVisibility(titleVisible ? View.VISIBLE : View.GONE);
        cameraTxt.setVisibility(cameraVisible ? View.VISIBLE : View.GONE);

        dialogTitleTxt.setText(title);
        dialog.findViewById(R.id.dh_camera).setOnClickListener(v -> {
            pickListener.onCameraClick();
            this.dismiss();
        });

        dialog.findViewById(R.id.dh_photo).setOnClickListener(v -> {
            pickListener.onAlbumClick();
            this.dismiss();
        });

        dialog.findViewById(R.id.dh_cancel).setOnClickListener(v -> dismiss());
    }


    public void showDialog(FragmentManager manager, String tag, boolean titleVisible) {
        super.show(manager, tag);
        this.titleVisible = titleVisible;
    }

    public void setPickListener(AuthCallback pickListener) {
        this.pickListener = pickListener;
    }

}
