/*
 * Binds one item of a topic list: a cover image, a title and a title colour that marks read items,
 * all taken from the item's topic bean.
 */
package com.solmelio.gansu.core.holder;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.solmelio.gansu.common.util.AspectRatioHelper;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.TopicListAdapter;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.topic.NewsTopicBean;
import com.solmelio.gansu.dao.utils.HistoryTextColorHelper;

public class TopicWithPicContentHolder extends
        BaseItemHolder<TopicListAdapter, CommonViewHolder, NewsItemBean> {
    public TopicWithPicContentHolder(TopicListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(CommonViewHolder holder, NewsItemBean data, int position) {
        // A row whose item has no topic bean is left untouched and keeps whatever a previous
        // binding put there.
        if (data.getTopicBean() == null) {
            return;
        }
        NewsTopicBean newsTopicBean = data.getTopicBean();
        ImageView imageView = (ImageView) holder.getView(R.id.iv_pic);
        // The aspect-ratio helper sizes the image view before the cover is loaded into it.
        AspectRatioHelper.getInstance().setImageRatio(holder.getContext(), imageView, 2, "16:9", 40);
        if (newsTopicBean != null) {
            holder.loadImageRatio3To2(R.id.iv_pic, newsTopicBean.getMCoverImg_s());
            // The short title is used when it isn't empty; otherwise the full title is shown.
            holder.setTextOrHide(R.id.tv_title, TextUtils.isEmpty(newsTopicBean.getShorttitle()) ? newsTopicBean.getTitle() : newsTopicBean.getShorttitle());
            // The title colour depends on whether the topic's id is recorded as read.
            HistoryTextColorHelper.setReadTextColor((TextView) holder.getView(R.id.tv_title), newsTopicBean.getId());
        }
    }
}
