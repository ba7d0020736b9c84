/*
 * Binds each ContractItem to one row of the item_contract_list layout, filling the title view with
 * the item's name and the time view with its end time.
 */
package com.quaterio.integral.ui.signlist;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quaterio.integral.R;
import com.quaterio.integral.entity.ContractItem;

public class ContractListAdapter extends BaseQuickAdapter<ContractItem, BaseViewHolder> {
    public ContractListAdapter() {
        super(R.layout.item_contract_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContractItem item) {
        helper
                .setText(R.id.ic_title, item.getName())
                .setText(R.id.ic_time, item.getEndTime());
    }
}
