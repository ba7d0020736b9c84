/*
 * Connects the fragment to its inflated layout. It looks up the required recycler and the three
 * buttons in the source view, and routes clicks on each button to onViewClicked through debouncing
 * listeners, which suppress rapid repeated clicks. The button references are kept so that unbind
 * can detach their listeners; unbind may run only once.
 */
package com.quaterio.integral.ui.signadd.sign;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaterio.integral.R;
import com.quaterio.integral.ui.widget.MyRecyclerView;

public class SignFragment_ViewBinding implements Unbinder {
    private SignFragment target;

    private View signButton;
    private View mySignButton;
    private View sendButton;

    @UiThread
    public SignFragment_ViewBinding(final SignFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the source view; the quoted text names
        // the field or method in that error.
        target.recycler = Utils.findRequiredViewAsType(source, R.id.si_recycler, "field 'recycler'", MyRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.si_sign_btn, "method 'onViewClicked'");
        signButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.si_mysign_btn, "method 'onViewClicked'");
        mySignButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.si_send_btn, "method 'onViewClicked'");
        sendButton = view;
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
        SignFragment target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler = null;

        // Removing the listeners drops their references to the fragment.
        signButton.setOnClickListener(null);
        signButton = null;
        mySignButton.setOnClickListener(null);
        mySignButton = null;
        sendButton.setOnClickListener(null);
        sendButton = null;
    }
}
