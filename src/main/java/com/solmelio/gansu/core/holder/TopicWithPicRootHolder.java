/*
 * Binds a style card that holds a horizontally scrolling list of topics. It shows a header with
 * logo and title and feeds a nested RecyclerView with the card's content list. It also sets click
 * routes for the card and for each item. The last bound RecyclerView is kept in a field so that
 * setScrollHor can scroll it.
 */
package com.solmelio.gansu.core.holder;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.NewsListAdapter;
import com.solmelio.gansu.core.adapter.TopicListAdapter;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.news.StyleCardBean;

public class TopicWithPicRootHolder extends BaseItemHolder<NewsListAdapter, CommonViewHolder, NewsItemBean> {
    /**
     * This is set on each complete bind. It stays null until the first one and keeps the previous
     * view when bindData returns early.
     */
    private RecyclerView recyclerView;

    public TopicWithPicRootHolder(NewsListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void setScrollHor(int scrollHor) {
        if (recyclerView != null) {
            recyclerView.scrollBy(scrollHor, 0);
        }
    }

    @Override
    public void bindData(final CommonViewHolder holder, NewsItemBean data, int position) {
        // A missing card or content list returns before any view is touched.
        if(data.getStyleCardBean()==null||data.getStyleCardBean().getContentList()==null){
            return;
        }
        holder.setViewVisibility(R.id.iv_topic_more_logo, TextUtils.isEmpty(data.getStyleCardBean().getLogo()) ? View.GONE :
                View.VISIBLE);
        // The load call runs even when the logo is empty; only the view's visibility depends on
        // it.
        holder.loadImageRatio3To2(R.id.iv_topic_more_logo, data.getStyleCardBean().getLogo());
        holder.setTextOrHide(R.id.tv_topic_more_title, data.getStyleCardBean().getTitle());
        recyclerView = (RecyclerView) holder.getView(R.id.rv_topic);
        // Each bind builds a fresh adapter and horizontal layout manager for the nested list, so
        // no item state carries over from a previous binding.
        TopicListAdapter topicListAdapter = new TopicListAdapter(holder.getContext());
        topicListAdapter.setViewType(4);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(holder.getContext());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(topicListAdapter);
        topicListAdapter.updateItems(true,data.getStyleCardBean().getContentList());
        // The card is read from data at click time, and the route receives the card's title and
        // id.
        holder.setOnClick(R.id.topic_style_card_root, v -> {
            StyleCardBean styleCardBean=data.getStyleCardBean();
            ARouter.getInstance().build("/news/TopicStyleCardActivity")
                    .withString("title",styleCardBean.getTitle())
                    .withString("styleCardId",styleCardBean.getId())
                    .navigation();
        });
        // Every item is cast to NewsItemBean, so the content list must hold only that type.
        topicListAdapter.setItemClickListener((pos, item) -> NavigationUtils.openNewsItemDefault((NewsItemBean) item));

    }


}
