/*
 * Connects ExampleFragment's three annotated view fields to the inflated layout and later releases
 * them. The constructor looks up each view by id and casts it, and unbind clears the fields so the
 * fragment no longer holds the views.
 */
package com.quaterio.integral.ui.company;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaterio.integral.R;

public class ExampleFragment_ViewBinding implements Unbinder {
    private ExampleFragment target;
    
    @UiThread
    public ExampleFragment_ViewBinding(ExampleFragment target, View source) {
        this.target = target;
        
        // Each lookup fails with an exception naming the field if the id is absent or the view has
        // another type.
        target.exampleTitle = Utils.findRequiredViewAsType(source, R.id.example_title, "field 'exampleTitle'", TextView.class);
        target.exampleImage = Utils.findRequiredViewAsType(source, R.id.example_image, "field 'exampleImage'", ImageView.class);
        target.exampleImageTwo =
                Utils.findRequiredViewAsType(source, R.id.example_image_two, "field 'exampleImageTwo'", ImageView.class);
    }
    
    @Override
    @CallSuper
    public void unbind() {
        ExampleFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        
        target.exampleTitle = null;
        target.exampleImage = null;
        target.exampleImageTwo = null;
    }
}
