/*
 * Connects AuthFragment to its inflated layout. It finds the two card images and their shade
 * labels, stores them in the fragment's fields, and routes clicks on both images, the auth_forget
 * view and the submit button to onViewClicked. Each lookup fails with a descriptive error if the
 * id is missing or the view has the wrong type. unbind reverses all of this and may be called only
 * once.
 */
package com.quaterio.integral.ui.personalauth;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quaterio.integral.R;

public class AuthFragment_ViewBinding implements Unbinder {
    private AuthFragment target;

    /**
     * The clickable views are kept so that unbind can detach their listeners.
     */
    private View viewAuthForget;
    private View viewAuthIdFront;
    private View viewAuthIdBack;
    private View viewAuthBtn;

    @UiThread
    public AuthFragment_ViewBinding(final AuthFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.auth_id_front, "field 'idFrontImage' and method 'onViewClicked'");
        target.idFrontImage = Utils.castView(view, R.id.auth_id_front, "field 'idFrontImage'", SimpleDraweeView.class);
        viewAuthIdFront = view;
        // The listener is debounced so a quick double tap is not delivered twice to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The shade labels are only stored in the fragment and get no click listener.
        target.idFrontShade = Utils.findRequiredViewAsType(source, R.id.auth_id_front_click, "field 'idFrontShade'", TextView.class);
        view = Utils.findRequiredView(source, R.id.auth_id_back, "field 'idBackImage' and method 'onViewClicked'");
        target.idBackImage = Utils.castView(view, R.id.auth_id_back, "field 'idBackImage'", SimpleDraweeView.class);
        viewAuthIdBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.idBackShade = Utils.findRequiredViewAsType(source, R.id.auth_id_back_click, "field 'idBackShade'", TextView.class);
        view = Utils.findRequiredView(source, R.id.auth_forget, "method 'onViewClicked'");
        viewAuthForget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.auth_btn, "method 'onViewClicked'");
        viewAuthBtn = view;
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
        // Nulling target first makes a second call fail with IllegalStateException. The local copy
        // keeps the fragment reachable for the clearing below.
        AuthFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.idFrontImage = null;
        target.idFrontShade = null;
        target.idBackImage = null;
        target.idBackShade = null;

        // Removing the listeners means these views no longer hold references back to the fragment.
        viewAuthIdFront.setOnClickListener(null);
        viewAuthIdFront = null;
        viewAuthIdBack.setOnClickListener(null);
        viewAuthIdBack = null;
        viewAuthForget.setOnClickListener(null);
        viewAuthForget = null;
        viewAuthBtn.setOnClickListener(null);
        viewAuthBtn = null;
    }
}
