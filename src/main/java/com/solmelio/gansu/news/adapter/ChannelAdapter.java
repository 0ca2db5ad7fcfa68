/*
 * Shows channels as a single-type list on top of BaseItemAdapter, binding each ChannelBean to a
 * logo image and a name label.
 */
package com.solmelio.gansu.news.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.solmelio.gansu.common.util.ImageLoader2;
import com.solmelio.gansu.core.adapter.BaseItemAdapter;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.dao.model.response.ChannelBean;
import com.solmelio.gansu.news.R;

import java.util.List;

public class ChannelAdapter extends BaseItemAdapter<ChannelBean, CommonViewHolder> {
    public ChannelAdapter(Context context, List<ChannelBean> list) {
        super(context, list);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_child_channel;
    }

    @Override
    public void bindItem(CommonViewHolder holder, int position, ChannelBean item) {
        // A null item is skipped, so the recycled views keep whatever they last showed.
        if(item!=null){
            ImageView iv = holder.getView(R.id.iv_channel_logo);
            // The same loading drawable serves as both the placeholder and the error image.
            ImageLoader2.loadImageSized(1, holder.getContext(),iv, item.getThumb(), R.drawable.vc_image_loading_1_1, R.drawable.vc_image_loading_1_1);
            // The name label is hidden when the channel has no name, rather than shown empty.
            holder.setTextOrHide(R.id.tv_channel_name, item.getName());
        }
    }

    @Override
    public int getViewType(int position) {
        // Every row uses view type 0, so all rows share the one layout from getLayoutId.
        return 0;
    }
}
