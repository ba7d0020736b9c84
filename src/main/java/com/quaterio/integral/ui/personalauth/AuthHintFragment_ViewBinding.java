/*
 * Wires the single auth_hint_btn view of AuthHintFragment to btnClick through a debounced
 * listener, and undoes that in unbind. No view fields are injected into the fragment.
 */
package com.quaterio.integral.ui.personalauth;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaterio.integral.R;

public class AuthHintFragment_ViewBinding implements Unbinder {
    private AuthHintFragment target;

    private View viewAuthHintBtn;

    @UiThread
    public AuthHintFragment_ViewBinding(final AuthHintFragment target, View source) {
        this.target = target;

        View view;
        // Throws if the layout lacks this id, naming btnClick in the message.
        view = Utils.findRequiredView(source, R.id.auth_hint_btn, "method 'btnClick'");
        viewAuthHintBtn = view;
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
        // Clearing target makes any second call to unbind throw instead of detaching twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        viewAuthHintBtn.setOnClickListener(null);
        viewAuthHintBtn = null;
    }
}
