/*
 * Binds a topic channel card: the title, an optional channel strip, and a two-column grid of the
 * topic's short videos. Tapping a video opens the short-video detail with the adapter's whole list
 * and the tapped index. A new grid layout manager and a new ShortVideoImageAdapter are created on
 * every bind that has content.
 */
package com.solmelio.gansu.core.holder;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.NewsListAdapter;
import com.solmelio.gansu.core.adapter.ShortVideoImageAdapter;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.topic.NewsTopicBean;

import java.util.ArrayList;
import java.util.List;

public class TopicChannelHolder extends BaseItemHolder<NewsListAdapter, CommonViewHolder, NewsItemBean> {

    public TopicChannelHolder(NewsListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(CommonViewHolder holder, NewsItemBean model, int position) {
        // getTopicBean() must be non-null, because its result is dereferenced right away.
        NewsTopicBean item = model.getTopicBean();
        holder.setTextOrHide(R.id.tv_name, item.getTitle());
        holder.setVisible(R.id.ll_topic_channel, !item.isHideChannel());
        List<NewsItemBean> contentList = item.getContentList();
        // A null or empty content list hides the grid and returns before any adapter is built.
        if (contentList == null || contentList.isEmpty()) {
            holder.setVisible(R.id.recycler_view, false);
            return;
        }
        holder.setVisible(R.id.recycler_view, true);
        RecyclerView recyclerView = (RecyclerView) holder.findView(R.id.recycler_view);
        GridLayoutManager layoutManager = new GridLayoutManager(holder.getContext(), 2);
        recyclerView.setLayoutManager(layoutManager);
        ShortVideoImageAdapter adapter = new ShortVideoImageAdapter(holder.getContext());
        recyclerView.setAdapter(adapter);
        // The adapter's item list is cast to a raw ArrayList, so getItems() must return an
        // ArrayList at runtime.
        adapter.setItemClickListener((shortPosition, data) -> {
            NavigationUtils.openShortVideoDetail((ArrayList) adapter.getItems(), shortPosition);
        });
        // The items are added after the click listener is attached, and they come from the same
        // list that was checked above.
        adapter.addItems(item.getContentList());
    }
}
