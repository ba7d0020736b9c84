/*
 * A RecyclerView that never intercepts touch events, so a gesture goes to the child under the
 * finger and the list handles it itself only when no child consumes it.
 */
package com.quaterio.integral.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class MyRecyclerView extends RecyclerView {


  public MyRecyclerView(Context context) {
    super(context);
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
    return false;
  }

  public MyRecyclerView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }
}
