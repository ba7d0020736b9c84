/*
 * Wires the views of ForgetFragment's layout to its fields and routes clicks on three views to
 * onViewClicked. The constructor looks up each view by id and fails if one is missing or of the
 * wrong type. It keeps its own references to the clickable views so unbind can detach their
 * listeners and null the fragment's fields. unbind may run once; a second call throws.
 */
package com.quaterio.integral.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaterio.integral.R;

public class ForgetFragment_ViewBinding implements Unbinder {
    private ForgetFragment target;

    private View codeBtnView;

    private View nextBtnView;

    private View backView;

    @UiThread
    public ForgetFragment_ViewBinding(final ForgetFragment target, View source) {
        this.target = target;

        View view;
        target.mobileEdit = Utils.findRequiredViewAsType(source, R.id.forget_mobile, "field 'mobileEdit'", EditText.class);
        target.pwdEdit = Utils.findRequiredViewAsType(source, R.id.forget_pwd, "field 'pwdEdit'", EditText.class);
        target.codeEdit = Utils.findRequiredViewAsType(source, R.id.forget_code, "field 'codeEdit'", EditText.class);
        // codeBtn is both a field and a click source, so the view is found once, cast for the
        // field, and kept in codeBtnView for unbind.
        view = Utils.findRequiredView(source, R.id.forget_code_btn, "field 'codeBtn' and method 'onViewClicked'");
        target.codeBtn = Utils.castView(view, R.id.forget_code_btn, "field 'codeBtn'", TextView.class);
        codeBtnView = view;
        // DebouncingOnClickListener filters rapid repeat taps, so a quick burst calls
        // onViewClicked once rather than starting several sends.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.forget_btn, "field 'nextBtn' and method 'onViewClicked'");
        target.nextBtn = Utils.castView(view, R.id.forget_btn, "field 'nextBtn'", Button.class);
        nextBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The back view has no field on the fragment; it is looked up only to receive the click
        // listener, so backView is its sole reference here.
        view = Utils.findRequiredView(source, R.id.forget_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ForgetFragment target = this.target;
        // A null target marks that unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mobileEdit = null;
        target.pwdEdit = null;
        target.codeEdit = null;
        target.codeBtn = null;
        target.nextBtn = null;

        codeBtnView.setOnClickListener(null);
        codeBtnView = null;
        nextBtnView.setOnClickListener(null);
        nextBtnView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
