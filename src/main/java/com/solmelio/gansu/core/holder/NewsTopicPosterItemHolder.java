/*
 * Binds one poster entry of the topic list adapter by loading the item's small cover into
 * iv_cover.
 */
package com.solmelio.gansu.core.holder;

import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.TopicListAdapter;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;

public class NewsTopicPosterItemHolder extends BaseItemHolder<TopicListAdapter, CommonViewHolder, NewsItemBean> {

    public NewsTopicPosterItemHolder(TopicListAdapter topicListAdapter) {
        super(topicListAdapter);
    }

    @Override
    public void bindData(CommonViewHolder holder, NewsItemBean newsBean, int position) {
        // The 9:16 loading drawable is passed for both fallback drawables of the load.
        holder.loadImageSizes(R.id.iv_cover, newsBean.getMCoverImg_s(), R.drawable.vc_image_loading_9_16, R.drawable.vc_image_loading_9_16);
    }


}
