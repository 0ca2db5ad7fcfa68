/*
 * Binds a style card: an optional logo, a title, and a horizontal TopicAdapter over the card's
 * content list. Tapping the card root opens the style-card activity with the card's title and id.
 * Tapping an inner item opens it with the default news navigation. The list view is kept in a
 * field so setScrollHor can scroll the last bound list sideways.
 */
package com.solmelio.gansu.core.holder;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solmelio.gansu.common.util.AppContext;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.NewsListAdapter;
import com.solmelio.gansu.core.adapter.TopicAdapter;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.news.StyleCardBean;

public class TopicNoPicHolder extends BaseItemHolder<NewsListAdapter, CommonViewHolder, NewsItemBean> {
    /**
     * Scrolls the last bound inner list horizontally by dx pixels; before the first successful
     * bind the field is null and nothing happens.
     */
    @Override
    public void setScrollHor(int dx) {
        if (recyclerView != null) {
            recyclerView.scrollBy(dx, 0);
        }
    }

    public TopicNoPicHolder(NewsListAdapter adapter) {
        super(adapter);
    }

    /**
     * Both fields are replaced on every successful bind, and a new TopicAdapter is created each
     * time.
     */
    private RecyclerView recyclerView;
    private TopicAdapter styleRecyclerAdapter;

    @Override
    public void bindData(CommonViewHolder holder, NewsItemBean model, int position) {
        StyleCardBean styleCardBean = model.getStyleCardBean();
        // A missing card or a null content list returns before any view is touched, so the row and
        // the recyclerView field keep whatever the previous bind set.
        if (styleCardBean == null || styleCardBean.getContentList() == null) return;
        // The logo view is hidden when the logo is empty, but the load call below still runs.
        holder.setViewVisibility(R.id.iv_topic_more_logo, TextUtils.isEmpty(styleCardBean.getLogo()) ?
                View.GONE : View.VISIBLE);
        holder.loadImageRatio3To2(R.id.iv_topic_more_logo, styleCardBean.getLogo());
        holder.setTextOrHide(R.id.tv_topic_more_title, styleCardBean.getTitle());
        recyclerView = (RecyclerView) holder.getView(R.id.rv_topic);
        // The layout manager is built from the application context rather than the holder's
        // context.
        LinearLayoutManager layoutManager = new LinearLayoutManager(AppContext.getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        styleRecyclerAdapter = new TopicAdapter(styleCardBean.getContentList());
        recyclerView.setAdapter(styleRecyclerAdapter);
        // The route receives the bundle keys "title" and "styleCardId".
        holder.setOnClick(R.id.topic_style_card_root, v -> {
            Bundle bundle = new Bundle();
            bundle.putString("title", styleCardBean.getTitle());
            bundle.putString("styleCardId", styleCardBean.getId());
            NavigationUtils.navigateWithBundle("/news/TopicStyleCardActivity", bundle);
        });

        styleRecyclerAdapter.setListener(item -> NavigationUtils.openNewsItemDefault(item));
    }

}
