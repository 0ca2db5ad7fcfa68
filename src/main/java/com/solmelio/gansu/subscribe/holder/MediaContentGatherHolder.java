/*
 * Binds one time-line row: the publish time goes through DateUtils2 and setTextOrHide, while the
 * title uses plain setText.
 */
package com.solmelio.gansu.subscribe.holder;

import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.core.holder.BaseItemHolder;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.subscribe.R;
import com.solmelio.gansu.subscribe.adapter.NewsTypeAdapter;

/**
 * A time-line row of a media account's content gather: the publish time and the title.
 */
public class MediaContentGatherHolder extends BaseItemHolder<NewsTypeAdapter, CommonViewHolder, NewsItemBean> {

    /**
     * The adapter is kept by the base holder.
     */
    public MediaContentGatherHolder(NewsTypeAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(CommonViewHolder holder, NewsItemBean data, int position) {
        holder.setTextOrHide(R.id.tv_gather_time, DateUtils2.getRelativeTimeOrYear(data.getPublishTime(), false));
        holder.setText(R.id.tv_gather_title, data.getTitle());
    }
}
