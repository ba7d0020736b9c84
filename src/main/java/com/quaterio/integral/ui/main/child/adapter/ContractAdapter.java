/*
 * Binds each ContractItem into an item_contract row for a BaseQuickAdapter list, filling four text
 * views: initiator and signing subject get a fixed label in front, while title and overdue time
 * are shown as given.
 */
package com.quaterio.integral.ui.main.child.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quaterio.integral.R;
import com.quaterio.integral.entity.ContractItem;

public class ContractAdapter extends BaseQuickAdapter<ContractItem, BaseViewHolder> {

    public ContractAdapter() {
        super(R.layout.item_contract);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContractItem item) {
        helper.setText(R.id.ic_name, "发起方：" + item.getMemberName())
                .setText(R.id.ic_title, item.getName())
                .setText(R.id.ic_subject, "签约主体：" + item.getRecipientName())
                .setText(R.id.ic_time, item.getOverdueTime());
    }
}
