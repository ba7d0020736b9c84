/*
 * Binds the three views FileManageActivity uses to their layout ids when constructed and sets
 * those fields back to null on unbind. A second unbind throws IllegalStateException because target
 * is cleared on the first.
 */
package com.quaterio.integral.ui.filemanage;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaterio.integral.R;

public class FileManageActivity_ViewBinding implements Unbinder {
    private FileManageActivity target;

    @UiThread
    public FileManageActivity_ViewBinding(FileManageActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent from source or the view is not of
        // the given class, and uses the quoted field name in that message.
        target.titleRecycler = Utils.findRequiredViewAsType(source, R.id.title_recycler_view, "field 'titleRecycler'", RecyclerView.class);
        target.fileRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'fileRecycler'", RecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_rel, "field 'emptyView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FileManageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleRecycler = null;
        target.fileRecycler = null;
        target.emptyView = null;
    }
}
