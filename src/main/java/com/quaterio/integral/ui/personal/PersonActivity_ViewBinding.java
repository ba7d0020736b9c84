/*
 * Binds PersonActivity's annotated fields and click handler to views in its layout, and undoes
 * that on unbind. The constructor looks up each required view by id, casts it where the field has
 * a narrower type, and fails if one is missing. Each clickable view gets a debouncing listener
 * that forwards to target.onViewClicked, which switches on the view id. The clickable views are
 * kept in fields only so that unbind can detach their listeners.
 */
package com.quaterio.integral.ui.personal;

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

public class PersonActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind treats null as proof that the bindings were
     * already cleared.
     */
    private PersonActivity target;

    private View addCompanyView;
    private View headLayoutView;
    private View nameLayoutView;
    private View accountLayoutView;

    private View authLayoutView;
    private View exitBtnView;

    @UiThread
    public PersonActivity_ViewBinding(final PersonActivity target, View source) {
        this.target = target;

        View view;
        target.headImage = Utils.findRequiredViewAsType(source, R.id.per_head, "field 'headImage'", SimpleDraweeView.class);
        target.authIcon = Utils.findRequiredViewAsType(source, R.id.per_auth_icon, "field 'authIcon'", ImageView.class);
        target.nameText = Utils.findRequiredViewAsType(source, R.id.per_name, "field 'nameText'", TextView.class);
        target.accountMobile = Utils.findRequiredViewAsType(source, R.id.per_account_mobile, "field 'accountMobile'", TextView.class);
        target.companyName = Utils.findRequiredViewAsType(source, R.id.per_company_name, "field 'companyName'", TextView.class);
        target.authCompanyIcon = Utils.findRequiredViewAsType(source, R.id.per_auth_com_icon, "field 'authCompanyIcon'", ImageView.class);
        // This id is both the addCompanyBtn field and a click source. It is looked up once, cast
        // to TextView, and then given the listener; the description string names both uses for the
        // error message.
        view = Utils.findRequiredView(source, R.id.per_add_company_layout, "field 'addCompanyBtn' and method 'onViewClicked'");
        target.addCompanyBtn = Utils.castView(view, R.id.per_add_company_layout, "field 'addCompanyBtn'", TextView.class);
        addCompanyView = view;
        // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
        // being handled, so rapid taps do not start two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views bound only for clicks are not stored on the activity; the reference is kept here
        // just for unbind.
        view = Utils.findRequiredView(source, R.id.per_head_layout, "method 'onViewClicked'");
        headLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.per_name_layout, "method 'onViewClicked'");
        nameLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.per_account_layout, "method 'onViewClicked'");
        accountLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.per_auth_layout, "method 'onViewClicked'");
        authLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.per_exit_btn, "method 'onViewClicked'");
        exitBtnView = view;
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
        PersonActivity view = target;
        if (view == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so a second unbind fails the null check above with IllegalStateException.
        target = null;

        view.headImage = null;
        view.authIcon = null;
        view.nameText = null;
        view.accountMobile = null;
        view.companyName = null;
        view.authCompanyIcon = null;
        view.addCompanyBtn = null;

        // Removing the listeners stops these views from holding the anonymous listeners, which
        // reference the activity.
        addCompanyView.setOnClickListener(null);
        addCompanyView = null;
        headLayoutView.setOnClickListener(null);
        headLayoutView = null;
        nameLayoutView.setOnClickListener(null);
        nameLayoutView = null;
        accountLayoutView.setOnClickListener(null);
        accountLayoutView = null;
        authLayoutView.setOnClickListener(null);
        authLayoutView = null;
        exitBtnView.setOnClickListener(null);
        exitBtnView = null;
    }
}
