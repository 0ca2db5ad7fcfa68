/*
 * Binds a text-only horizontal topic item; only the title is set, through setTextOrHide.
 */
package com.solmelio.gansu.core.holder;

import com.solmelio.gansu.core.widget.OvalImageView;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.TopicListAdapter;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;

public class TopicHorizontalTxtHolder extends BaseItemHolder<TopicListAdapter, CommonViewHolder, NewsItemBean> {

    public TopicHorizontalTxtHolder(TopicListAdapter adapter) {
        super(adapter);
    }

    OvalImageView image;

    @Override
    public void bindData(CommonViewHolder holder, NewsItemBean model, int position) {
        holder.setTextOrHide(R.id.tv_title, model.getTitle());
    }
}
