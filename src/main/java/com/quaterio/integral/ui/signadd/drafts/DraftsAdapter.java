/*
 * Binds each row of the item_drafts layout, putting the draft's model name in the title view and
 * its creation date in the time view; paging and list storage live in BaseQuickAdapter.
 */
package com.quaterio.integral.ui.signadd.drafts;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quaterio.integral.R;
import com.quaterio.integral.entity.DraftItem;

public class DraftsAdapter extends BaseQuickAdapter<DraftItem, BaseViewHolder> {

    public DraftsAdapter() {
        super(R.layout.item_drafts);
    }

    @Override
    protected void convert(BaseViewHolder helper, DraftItem item) {
        helper.setText(R.id.ic_title, item.getModelName())
                .setText(R.id.ic_time, item.getCreateDate());
    }
}
