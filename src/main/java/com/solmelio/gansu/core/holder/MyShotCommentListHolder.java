/*
 * Binds one comment row in the list of comments on a user's published works. It shows the
 * formatted creation time and the emoji-parsed text, plus a link line whose visibility follows the
 * adapter's selectable flag.
 */
package com.solmelio.gansu.core.holder;

import android.text.TextUtils;
import android.view.View;

import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.CommentAdapter;
import com.solmelio.gansu.core.utils.EmojiParser;
import com.solmelio.gansu.core.widget.FolderTextView;
import com.solmelio.gansu.dao.model.response.shot.CommentBean;

/**
 * des:用户发布的作品评论列表
 */
public class MyShotCommentListHolder<T> extends BaseItemHolder<CommentAdapter, CommonViewHolder, T> {

    public MyShotCommentListHolder(CommentAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(CommonViewHolder holder, T data, int position) {

        // The cast is unchecked, so every item bound here must be a CommentBean or a
        // ClassCastException is thrown.
        CommentBean commentBean = (CommentBean) data;

        // Dates in the current year omit the year, for example "03-05 14:20"; older ones add it,
        // such as "2021-03-05 14:20".
        String format = "MM-dd HH:mm";
        if (!DateUtils2.isThisYear(commentBean.getCreatetime())) {
            format = "yyyy-MM-dd HH:mm";
        }
        String time = DateUtils2.convertDate(commentBean.getCreatetime(), format);
        holder.setTextOrHide(R.id.tv_date, time);
        String content = EmojiParser.getInstance().parse(holder.getImageView(R.id.iv_emotion), commentBean.getContent());

        FolderTextView contentFt = holder.itemView.findViewById(R.id.tv_end_content);
        // An empty parsed result hides the content view instead of showing a blank line.
        if (!TextUtils.isEmpty(content)) {
            contentFt.setText(content);
            contentFt.setVisibility(View.VISIBLE);
        } else {
            contentFt.setVisibility(View.GONE);
        }


        holder.setTextOrHide(R.id.tv_link, "原文: " + commentBean.getShootTitle());
        // This second call sets the link's final visibility from the adapter flag, overriding
        // whatever setTextOrHide chose.
        holder.setViewVisibility(R.id.tv_link, getAdapter().selectable ? View.VISIBLE : View.GONE);

    }

}
