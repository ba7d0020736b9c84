// Stand-in for BaseRecyclerViewAdapterHelper 2.x written for this app: a touch listener that reports taps on a RecyclerView's rows.
package com.chad.library.adapter.base.listener;

import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Reports a row click when a touch goes down and up over the same child; unlike the library's
 * gesture-based listener, a drag that ends there also counts.
 */
public abstract class OnItemClickListener implements RecyclerView.OnItemTouchListener {
    private View pressed;

    public abstract void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position);

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        View child = rv.findChildViewUnder(e.getX(), e.getY());
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            pressed = child;
        } else if (e.getActionMasked() == MotionEvent.ACTION_UP && child != null && child == pressed) {
            BaseQuickAdapter adapter = (BaseQuickAdapter) rv.getAdapter();
            int position = rv.getChildLayoutPosition(child);
            if (position < adapter.getData().size()) {
                onSimpleItemClick(adapter, child, position);
            }
        }
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
