/*
 * Shows each channel as a row with its logo and name in a single layout and view type 0. The logo
 * is loaded through ImageLoader2 with R.drawable.vc_image_loading_1_1 passed for both drawable
 * arguments.
 */
package com.solmelio.gansu.core.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.solmelio.gansu.common.util.ImageLoader2;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.dao.model.response.ChannelBean;

import java.util.List;

public class ChannelAdapter extends BaseItemAdapter<ChannelBean, CommonViewHolder> {

    public ChannelAdapter(Context context, List<ChannelBean> items) {
        super(context, items);
    }

    @Override
    public void bindItem(CommonViewHolder holder, int position, ChannelBean item) {
        // A null item returns early, so a recycled row keeps the logo and name it last showed.
        if (item == null) {
            return;
        }
        ImageView ivAvatar = (ImageView) holder.getView(R.id.iv_channel_logo);
        String imgUrl = item.getLogo();
        ImageLoader2.loadImageSized(1, holder.getContext(), ivAvatar, imgUrl, R.drawable.vc_image_loading_1_1, R.drawable.vc_image_loading_1_1);
        holder.setTextOrHide(R.id.tv_channel_name, item.getName());
    }

    @Override
    public int getViewType(int position) {
        return 0;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_child_channel;
    }
}
