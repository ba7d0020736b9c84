/*
 * Binds a list of history strings to item_history rows, one row per string, in the order of the
 * list.
 */
package com.quaterio.integral.ui.search;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quaterio.integral.R;

import java.util.List;

/**
 * @className:com.quaterio.integral.ui.search
 * @classDescription: 历史记录
 */

public class HistoryAdapter extends BaseQuickAdapter<String,BaseViewHolder>{

    public HistoryAdapter(List<String> data) {
        super(R.layout.item_history, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.history_text,item);
        // Registers the cancel view so taps on it reach the adapter's child-click listener instead
        // of the row click listener.
        helper.addOnClickListener(R.id.history_cancel);
    }
}
