/*
 * Connects DraftsFragment's title and recycler fields to views in the inflated source;
 * findRequiredViewAsType throws if a view is missing or has another type. unbind clears both
 * fields, and since target is nulled first, a second call throws IllegalStateException.
 */
package com.quaterio.integral.ui.signadd.drafts;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaterio.integral.R;

public class DraftsFragment_ViewBinding implements Unbinder {
    private DraftsFragment target;

    @UiThread
    public DraftsFragment_ViewBinding(DraftsFragment target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.sl_title, "field 'title'", TextView.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.sl_recycler, "field 'recycler'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DraftsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.recycler = null;
    }
}
