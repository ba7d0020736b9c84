// Stand-in for Android-PickerView written for this app: a picker shown in a dialog with "确定" and "取消" buttons.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;

public class BasePickerView {
    protected final PickerOptions mPickerOptions;
    private AlertDialog dialog;

    protected BasePickerView(PickerOptions pickerOptions) {
        this.mPickerOptions = pickerOptions;
    }

    protected void initDialog(View content, DialogInterface.OnClickListener onSubmit) {
        content.setBackgroundColor(mPickerOptions.backgroundColor);
        // Shows the picker in an AlertDialog; the real BasePickerView shows it as a view that
        // slides up from the bottom of the activity's content.
        dialog = new AlertDialog.Builder(mPickerOptions.context)
                .setTitle(mPickerOptions.titleText)
                .setView(content)
                .setPositiveButton("确定", onSubmit)
                .setNegativeButton("取消", (d, which) -> {
                    if (mPickerOptions.clickListener != null) {
                        mPickerOptions.clickListener.onClick(dialog.getButton(which));
                    }
                })
                .setCancelable(mPickerOptions.cancelable)
                .create();
    }

    public void show() {
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(mPickerOptions.submitColor);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(mPickerOptions.cancelColor);
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }
}
