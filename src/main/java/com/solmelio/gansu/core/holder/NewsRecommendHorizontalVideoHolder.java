/*
 * Binds a horizontally scrolling card row: a header with a title and an optional logo over a
 * RecyclerView that lists the card's content through a fresh TopicListAdapter in view type 1.
 * setScrollHor shifts that list by a pixel offset, using the field set on bind. Tapping an item
 * records read history, then opens either the video switcher or the default item page.
 */
package com.solmelio.gansu.core.holder;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.common.util.AppContext;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.BaseItemAdapter;
import com.solmelio.gansu.core.adapter.NewsListAdapter;
import com.solmelio.gansu.core.adapter.TopicListAdapter;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.news.StyleCardBean;
import com.solmelio.gansu.dao.utils.ReadHistoryManager;

public class NewsRecommendHorizontalVideoHolder extends BaseItemHolder<NewsListAdapter, CommonViewHolder, NewsItemBean> {

    public NewsRecommendHorizontalVideoHolder(NewsListAdapter adapter) {
        super(adapter);
    }

    /**
     * Set in bindData; setScrollHor needs it and does nothing until the first bind.
     */
    RecyclerView recyclerView;

    @Override
    public void setScrollHor(int x) {
        if (recyclerView != null) {
            recyclerView.scrollBy(x, 0);
        }
    }

    @Override
    public void bindData(CommonViewHolder helper, NewsItemBean item, int position) {
        StyleCardBean styleCardBean = item.getStyleCardBean();
        TopicListAdapter topicListAdapter = new TopicListAdapter(helper.getContext());

        helper.setTextOrHide(R.id.tv_title, item.getStyleCardBean().getTitle());
        // The logo view is shown and loaded at 3:2 only when the logo is non-empty; otherwise it
        // is hidden.
        if (!TextUtils.isEmpty(styleCardBean.getLogo())) {
            helper.setViewVisibility(R.id.iv_subscribe_logo, View.VISIBLE);
            helper.loadImageRatio3To2(R.id.iv_subscribe_logo, styleCardBean.getLogo());
        } else {
            helper.setViewVisibility(R.id.iv_subscribe_logo, View.GONE);
        }
        // Tapping the header opens the card's more page with the whole card as a parcelable.
        helper.getView(R.id.ll_header).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (styleCardBean != null) {
                    ARouter.getInstance().build("/main/styleCardMoreActivity").withParcelable
                            ("styleCardBean", styleCardBean).navigation();
                }
            }
        });
        recyclerView = (RecyclerView) helper.getView(R.id.recyclerView);
        LinearLayoutManager manager = new LinearLayoutManager(AppContext.getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(topicListAdapter);
        topicListAdapter.setViewType(1);
        topicListAdapter.updateItems(true, item.getStyleCardBean().getContentList());
        topicListAdapter.setItemClickListener(new BaseItemAdapter.ItemClickListener() {
            @Override
            public void itemClick(int type, Object item) {
                NewsItemBean newsItem = (NewsItemBean) item;
                // History is recorded for every tapped item before any navigation.
                ReadHistoryManager.getInstance().addHistory(newsItem);
                // Types 4 and 14 open VideoSwitchActivity with the item and the card, after the
                // item's channel code is set to the adapter's topic id. This changes the item
                // object held in the list.
                if (newsItem.getContentType() == 4 ||
                        newsItem.getContentType() == 14) {
                    newsItem.setChannelCode(getAdapter().getTopicId());
                    ARouter.getInstance().build("/news/activity/VideoSwitchActivity")
                            .withParcelable("data", newsItem)
                            .withParcelable("styleCard", styleCardBean)
                            .navigation();
                } else {
                    NavigationUtils.openNewsItemDefault(newsItem);
                }
            }
        });
    }
}
