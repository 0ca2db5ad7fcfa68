/*
 * Binds one reply row from CommentBean data into a ShrinkTextView, in the same way as
 * MNewsCommentChildHolder. The prefix depends on whether the reply answers the first comment. The
 * text is applied after layout, and the expanded and enabled flags choose among four setters. Rows
 * of three or more lines get a NewsCommentChildTextListener; shorter ones send taps through the
 * adapter's getCommentListener.
 */
package com.solmelio.gansu.core.holder.comment;

import android.annotation.TargetApi;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.NewsCommentAdapter;
import com.solmelio.gansu.core.holder.BaseItemHolder;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.core.utils.EmojiParser;
import com.solmelio.gansu.core.widget.comment.ShrinkTextView;
import com.solmelio.gansu.dao.model.response.news.CommentBean;

/**
 * <p>描述：评论详情 子回复Holder</p>
 */
public class NewsCommentChildHolder extends BaseItemHolder<NewsCommentAdapter, CommonViewHolder, CommentBean> {

    /**
     * 构造函数
     */
    public NewsCommentChildHolder(NewsCommentAdapter adapter) {
        super(adapter);
    }

    @TargetApi(Build.VERSION_CODES.N)
    @Override
    public void bindData(CommonViewHolder holder, CommentBean item, int position) {
        ShrinkTextView newsCommentTvContent = (ShrinkTextView) holder.getView(R.id.tv_comment_child_content);
        String content = EmojiParser.getInstance().parseEmotion(holder.getImageView(R.id.iv_emotion), item.getTxt());
        String headContent = "";
        // Rows without an id show the raw text with no prefix.
        if (!TextUtils.isEmpty(item.getId())) {
            // When replyId equals firstCommentId, the reply answers the top comment and only
            // "name：" is added; otherwise it becomes "name reply target：". TextUtils.equals treats
            // two nulls as equal, so missing both ids also gives the short form.
            if (TextUtils.equals(item.getFirstCommentId(), item.getReplyId())) {
                headContent = String.format("%s%s", item.getUsername(), "：");
            } else {
                headContent = String.format("%s%s%s%s", item.getUsername(), "\t" + holder.getContext().getString(R.string.string_comment_reply) + "\t", item.getReplyUsername(), "：");
            }
            content = String.format("%s%s", headContent, content);
        }
        final String contentText = content;
        // The highlight, header-length, video and prize settings are applied only when there is
        // text. A hidden row keeps whatever the view held before.
        if (!TextUtils.isEmpty(contentText)) {
            newsCommentTvContent.setVisibility(View.VISIBLE);
            newsCommentTvContent.setShowHeightLight(item.getHighFlag() == 1);
            newsCommentTvContent.setHeadContentLength(headContent.length());
            newsCommentTvContent.setVideoComment(getAdapter().isEnabled());
            newsCommentTvContent.setAddPrize(item.getIsWinningNotice() == 1);
            // Deferred until after layout so getWidth() returns the real width rather than 0.
            newsCommentTvContent.post(() -> {
                newsCommentTvContent.setLayoutWidth(newsCommentTvContent.getWidth());
                // An expanded row uses the full-text setters and a collapsed row the shrinking
                // ones. The enabled variants pass the video background and text colors.
                if (item.isHasExpand()) {
                    if (getAdapter().isEnabled()) {
                        newsCommentTvContent.setExpandedContent(contentText, R.color.video_content_bg, R.color.color_dd);
                    } else {
                        newsCommentTvContent.setExpandText(contentText);
                    }
                } else {

                    if (getAdapter().isEnabled()) {
                        newsCommentTvContent.setShrinkText(contentText, R.color.video_content_bg, R.color.color_dd);
                    } else {
                        newsCommentTvContent.setCloseText(contentText);
                    }
                }
                // The line count is taken after the text is set, so it reflects the form just
                // chosen.
                if (newsCommentTvContent.getLineCount() >= 3) {
                    newsCommentTvContent.setContentListener(new NewsCommentChildTextListener(this, position, item));
                } else {
                    // A short row forwards the tap as onCancelPraise with its position and bean.
                    // With no comment listener the tap does nothing.
                    newsCommentTvContent.setOnClickListener(v -> {
                        if (getAdapter().getCommentListener() != null) {
                            getAdapter().getCommentListener().onCancelPraise(position, item);
                        }
                    });
                }
            });
        } else {
            newsCommentTvContent.setVisibility(View.GONE);
        }
    }


}
