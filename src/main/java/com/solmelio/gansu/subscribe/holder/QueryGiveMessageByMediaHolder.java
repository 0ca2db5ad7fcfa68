package com.solmelio.gansu.subscribe.holder;

import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.core.holder.BaseItemHolder;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.dao.model.response.subscribe.QueryMessageByMediaListBean;
import com.solmelio.gansu.subscribe.R;
import com.solmelio.gansu.subscribe.adapter.MediaContentAdapter;

/**
 * A private letter sent to the media account (the media's letter box, type 208): sender, time and
 * text; a reply, when there is one, below it.
 */
public class QueryGiveMessageByMediaHolder extends BaseItemHolder<MediaContentAdapter, CommonViewHolder, QueryMessageByMediaListBean> {

    public QueryGiveMessageByMediaHolder(MediaContentAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(CommonViewHolder holder, QueryMessageByMediaListBean data, int position) {
        holder.setImage(R.id.iv_quest_img, data.getUserPortrait());
        holder.setText(R.id.tv_quest_name, data.getUserName());
        holder.setTextOrHide(R.id.tv_quest_time, DateUtils2.getRelativeTimeOrYear(data.getCreateTime(), false));
        holder.setText(R.id.qa_personal_content, data.getContent());
        holder.setTextOrHide(R.id.qa_replay_content, data.getReplyContent());
    }
}
