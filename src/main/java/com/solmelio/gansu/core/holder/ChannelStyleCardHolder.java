/*
 * Binds a channel card from its style card bean. It sets the title through setTextOrHide, then
 * clears the row container and refills it with one TextView per channel name. Tapping a row routes
 * to "/main/NewsActivity" through ARouter, with the channel as the "channel" parcelable extra.
 */
package com.solmelio.gansu.core.holder;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.NewsListAdapter;
import com.solmelio.gansu.dao.model.response.ChannelBean;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;

import java.util.List;

/**
 * 频道订阅 style card (card type 7): the card's title and its channels; a tap opens the channel
 * in its own screen, as a child channel row does.
 */
public class ChannelStyleCardHolder extends BaseItemHolder<NewsListAdapter, CommonViewHolder, NewsItemBean> {

    public ChannelStyleCardHolder(NewsListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(CommonViewHolder helper, NewsItemBean item, int position) {
        if (item.getStyleCardBean() == null) {
            return;
        }
        helper.setTextOrHide(R.id.tv_channel_card_title, item.getStyleCardBean().getTitle());
        LinearLayout list = helper.getView(R.id.ll_channel_card_list);
        // Cleared first so a rebind does not append to earlier rows. A null channel list leaves
        // the container empty.
        list.removeAllViews();
        List<ChannelBean> channels = item.getStyleCardBean().getChannelList();
        if (channels == null) {
            return;
        }
        for (ChannelBean channel : channels) {
            TextView row = new TextView(helper.getContext());
            row.setText(channel.getName());
            // Each lambda captures its own loop variable, so every row opens the channel it shows.
            row.setOnClickListener(v -> ARouter.getInstance().build("/main/NewsActivity")
                    .withParcelable("channel", channel)
                    .navigation());
            list.addView(row);
        }
    }
}
