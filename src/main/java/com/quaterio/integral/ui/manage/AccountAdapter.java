/*
 * Renders each AccountItem as an item_account row showing its name and a check box that mirrors
 * the item's check flag. The adapter starts with no data until setNewData supplies a list.
 */
package com.quaterio.integral.ui.manage;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quaterio.integral.R;
import com.quaterio.integral.entity.AccountItem;

public class AccountAdapter extends BaseQuickAdapter<AccountItem, BaseViewHolder> {

    public AccountAdapter() {
        super(R.layout.item_account, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, AccountItem item) {
        helper.setText(R.id.ia_name, item.getAccountName());
        AppCompatCheckBox checkBox = helper.getView(R.id.ia_check);
        checkBox.setChecked(item.isCheck());
    }
}
