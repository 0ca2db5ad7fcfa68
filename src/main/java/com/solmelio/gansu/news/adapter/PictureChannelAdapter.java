/*
 * Binds each ChannelBean to an item_picture_channel row: the channel thumb is loaded into the
 * cover image and the name is set in the text view, with every position using view type 0.
 */
package com.solmelio.gansu.news.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.solmelio.gansu.common.util.ImageLoader2;
import com.solmelio.gansu.core.adapter.BaseItemAdapter;
import com.solmelio.gansu.core.holder.BaseViewHolder2;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.model.response.ChannelBean;
import com.solmelio.gansu.news.R;

public class PictureChannelAdapter extends BaseItemAdapter<ChannelBean, CommonViewHolder> {

    public PictureChannelAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId(int position) {
        return R.layout.item_picture_channel;
    }

    @Override
    public int getViewType(int position) {
        return 0;
    }

    @Override
    public void bindItem(CommonViewHolder helper, int position, ChannelBean item) {
        ImageView imageView = helper.getImageView(R.id.iv_cover);
        // The loading drawable switches to its blue variant when the theme is in solemn or party
        // mode, and is then passed to ImageLoader2 as both of its last two drawable arguments.
        int defaultDrawable = R.drawable.vc_picture_channel_loading;
        if (AppThemeInstance.getInstance().isSolemnOrPartyMode()) {
            defaultDrawable = R.drawable.vc_picture_channel_loading_blue;
        }

        ImageLoader2.loadImage(2, helper.getContext(), imageView,
                item.getThumb(), 6, defaultDrawable, defaultDrawable);
        helper.getTextView(R.id.tv_channel_name).setText(item.getName());

    }
}
