/*
 * Binds one entry of the topic list adapter by showing the item's title in tv_news_title.
 */
package com.solmelio.gansu.core.holder;

import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.TopicListAdapter;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;

public class NewsTopicAudioItemHolder extends BaseItemHolder<TopicListAdapter, CommonViewHolder, NewsItemBean> {

    public NewsTopicAudioItemHolder(TopicListAdapter topicListAdapter) {
        super(topicListAdapter);
    }

    @Override
    public void bindData(CommonViewHolder holder, NewsItemBean newsBean, int position) {
        // The raw title goes to setTextOrHide without the HTML parsing that the topic header
        // applies.
        holder.setTextOrHide(R.id.tv_news_title, newsBean.getTitle());
    }


}
