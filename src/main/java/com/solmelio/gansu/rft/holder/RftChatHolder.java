/*
 * Fills a chat row from a MessageBean: the avatar, or a placeholder when there is none; the name;
 * a short date form of the creation time; and the message text.
 */
package com.solmelio.gansu.rft.holder;

import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.core.holder.BaseItemHolder;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.dao.model.response.rtf.MessageBean;
import com.solmelio.gansu.rft.R;
import com.solmelio.gansu.rft.adapter.ChatAdapter;

/**
 * Binds one chat message: the sender's avatar and name, the time and the text.
 */
public class RftChatHolder extends BaseItemHolder<ChatAdapter, CommonViewHolder, MessageBean> {

    public RftChatHolder(ChatAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(CommonViewHolder viewHolder, MessageBean item, int position) {
        viewHolder.setImageOrPlaceholder(R.id.iv_user_head, item.getUserHeadImg());
        viewHolder.setTextOrHide(R.id.tv_user_name, item.getUserName());
        // The time line is hidden when there is nothing to show, like the name.
        viewHolder.setTextOrHide(R.id.tv_chat_time, DateUtils2.formatShortDate(item.getCreatetime()));
        // Uses setText rather than setTextOrHide, so the content view stays visible even for an
        // empty message.
        viewHolder.setText(R.id.tv_chat_content, item.getTxt());
    }
}
