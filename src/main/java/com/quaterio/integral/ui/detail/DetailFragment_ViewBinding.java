/*
 * Butter Knife binding for DetailFragment. The constructor finds each bound view id in source,
 * assigns it to the fragment's field, and attaches debounced click listeners to the confirm-sign
 * and back views that call onViewClicked. unbind clears those fields and listeners. Each clickable
 * view is kept in its own field so its listener can be removed.
 */
package com.quaterio.integral.ui.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quaterio.integral.R;

public class DetailFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null target marks the bindings as already cleared.
     */
    private DetailFragment target;

    /**
     * Kept so unbind can remove the listener after the fragment's fields are nulled.
     */
    private View confirmSignView;

    private View backBtnView;

    @UiThread
    public DetailFragment_ViewBinding(final DetailFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from source or the view has another
        // type. The quoted text names the field in that error.
        target.contractImage =
            Utils.findRequiredViewAsType(source, R.id.tv_contract_image, "field 'contractImage'", SimpleDraweeView.class);
        target.tvContractName =
            Utils.findRequiredViewAsType(source, R.id.tv_contract_name, "field 'tvContractName'", TextView.class);
        target.tvContractStatus =
            Utils.findRequiredViewAsType(source, R.id.tv_contract_status, "field 'tvContractStatus'", TextView.class);
        target.tvSendName = Utils.findRequiredViewAsType(source, R.id.tv_send_name, "field 'tvSendName'", TextView.class);
        target.tvMemberId = Utils.findRequiredViewAsType(source, R.id.tv_member_id, "field 'tvMemberId'", TextView.class);
        target.tvAccountId =
            Utils.findRequiredViewAsType(source, R.id.tv_account_id, "field 'tvAccountId'", TextView.class);
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        target.tvIsAuthentication = Utils.findRequiredViewAsType(source, R.id.tv_is_authentication, "field 'tvIsAuthentication'",
            TextView.class);
        target.tvSignAccount =
            Utils.findRequiredViewAsType(source, R.id.tv_sign_account, "field 'tvSignAccount'", TextView.class);
        target.tvIsSign = Utils.findRequiredViewAsType(source, R.id.tv_is_sign, "field 'tvIsSign'", TextView.class);
        // The view is found first and cast separately, so the same View object also receives the
        // click listener.
        view = Utils.findRequiredView(source, R.id.tv_confirm_sign, "field 'tvConfirmSign' and method 'onViewClicked'");
        target.tvConfirmSign = Utils.castView(view, R.id.tv_confirm_sign, "field 'tvConfirmSign'", TextView.class);
        confirmSignView = view;
        // DebouncingOnClickListener ignores clicks that follow one it passed on until its flag is
        // reset on the main thread, so a double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
        target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
        backBtnView = view;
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
        DetailFragment target = this.target;
        // A second unbind fails here instead of clearing an already cleared fragment.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so that any later unbind call hits the check above.
        this.target = null;

        target.contractImage = null;
        target.tvContractName = null;
        target.tvContractStatus = null;
        target.tvSendName = null;
        target.tvMemberId = null;
        target.tvAccountId = null;
        target.tvStartTime = null;
        target.tvEndTime = null;
        target.tvIsAuthentication = null;
        target.tvSignAccount = null;
        target.tvIsSign = null;
        target.tvConfirmSign = null;
        target.backBtn = null;

        // The listeners capture target, so they are detached before the views are dropped.
        confirmSignView.setOnClickListener(null);
        confirmSignView = null;
        backBtnView.setOnClickListener(null);
        backBtnView = null;
    }
}
