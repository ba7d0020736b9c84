/*
 * Binds each TitlePath in the list to a row of the title layout by writing the text from
 * getNameState into the title_name view.
 */
package com.quaterio.integral.ui.filemanage.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quaterio.integral.R;
import com.quaterio.integral.entity.TitlePath;

import java.util.List;

public class TitleAdapter extends BaseQuickAdapter<TitlePath, BaseViewHolder> {

    public TitleAdapter(List<TitlePath> data) {
        super(R.layout.item_file_manage_title,data);
    }
    @Override
    protected void convert(BaseViewHolder helper, TitlePath item) {
        helper.setText(R.id.title_name, item.getNameState());
    }
}
