/*
 * Binds each contract page image to a list row, and strips the signing marks from a row when it is
 * recycled, so a mark attached to one page does not turn up on another page the row is reused for.
 * SignFragment attaches a mark again once its page scrolls back into view.
 */
package com.quaterio.integral.ui.signadd.sign;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.quaterio.integral.APP;
import com.quaterio.integral.R;
import com.quaterio.integral.entity.ContractImage;

public class SignAdapter extends BaseQuickAdapter<ContractImage, BaseViewHolder> {

    public SignAdapter() {
        // Starts with no data; the page list arrives later through setNewData.
        super(R.layout.item_sign, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContractImage item) {
        SimpleDraweeView image = helper.getView(R.id.item_sign_image);
        // Loads the page from its file path into the drawee through the app-wide image loader.
        APP.getInstance().getImageLoader().displayUrl(image, item.getFilePath(), null);
    }

    @Override
    public void onViewRecycled(@NonNull BaseViewHolder holder) {
        // Each mark is looked up by id and removed only if present, so a row holding none, one or
        // several marks is handled alike.
        if (holder.itemView.findViewById(R.id.item_sign_frame) != null) {
            RelativeLayout frameLayout = holder.itemView.findViewById(R.id.item_sign_frame);
            if (holder.itemView.findViewById(R.id.personBSignView) != null) {
                frameLayout.removeView(holder.itemView.findViewById(R.id.personBSignView));
            }
            if (holder.itemView.findViewById(R.id.signMark) != null) {
                frameLayout.removeView(holder.itemView.findViewById(R.id.signMark));
            }
            if (holder.itemView.findViewById(R.id.mySignView) != null) {
                frameLayout.removeView(holder.itemView.findViewById(R.id.mySignView));
            }
        }
        super.onViewRecycled(holder);
    }
}
