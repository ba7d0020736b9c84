/*
 * Callback BaseDialogFragment invokes to let subclasses configure the dialog it built.
 */
package com.quaterio.integral.common;

import android.app.Dialog;

public interface DialogInitializer {
    void initDialog(Dialog dialog);
}
