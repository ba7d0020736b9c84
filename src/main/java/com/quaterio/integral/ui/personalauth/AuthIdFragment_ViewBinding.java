/*
 * Injects the number and name EditTexts into AuthIdFragment and sends debounced taps on
 * ai_finish_btn to btnClick. A missing id, or a view of another type, fails at construction with a
 * message naming the field or method. unbind clears both fields and the listener, and it throws if
 * called a second time.
 */
package com.quaterio.integral.ui.personalauth;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaterio.integral.R;

public class AuthIdFragment_ViewBinding implements Unbinder {
    private AuthIdFragment target;

    private View viewAiFinishBtn;

    @UiThread
    public AuthIdFragment_ViewBinding(final AuthIdFragment target, View source) {
        this.target = target;

        View view;
        // Both fields are assigned before the click listener exists, so btnClick always finds them
        // set.
        target.cardNumEdit = Utils.findRequiredViewAsType(source, R.id.ai_number, "field 'cardNumEdit'", EditText.class);
        target.nameEdit = Utils.findRequiredViewAsType(source, R.id.ai_name, "field 'nameEdit'", EditText.class);
        view = Utils.findRequiredView(source, R.id.ai_finish_btn, "method 'btnClick'");
        viewAiFinishBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btnClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy lets the fields be cleared after target has been nulled.
        AuthIdFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cardNumEdit = null;
        target.nameEdit = null;

        viewAiFinishBtn.setOnClickListener(null);
        viewAiFinishBtn = null;
    }
}
