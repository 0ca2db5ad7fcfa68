/*
 * Binds one nested reply row of the comment list into a ShrinkTextView, with a prefix naming the
 * author and, unless the reply is level 2, the name of the person it answers. The text is set in a
 * posted runnable so the view's measured width is available. The row's expanded flag and the
 * adapter's enabled flag pick one of four ShrinkTextView setters. Once the text is set, rows of
 * three or more lines get a content listener, and shorter rows report a plain click through the
 * adapter's comment listener.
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
import com.solmelio.gansu.dao.model.response.subscribe.MNewsCommentResponse;

/**
 * <p>描述：评论详情 子回复Holder</p>
 */
public class MNewsCommentChildHolder extends BaseItemHolder<NewsCommentAdapter, CommonViewHolder, MNewsCommentResponse> {

    /**
     * 构造函数
     */
    public MNewsCommentChildHolder(NewsCommentAdapter adapter) {
        super(adapter);
    }

    @TargetApi(Build.VERSION_CODES.N)
    @Override
    public void bindData(CommonViewHolder holder, MNewsCommentResponse item, int position) {
        ShrinkTextView newsCommentTvContent = (ShrinkTextView) holder.getView(R.id.tv_comment_child_content);
        // The prize, highlight and expanded flags only count as on when they equal 1.
        newsCommentTvContent.setAddPrize(item.getIsWinningNotice() == 1);
        String content = EmojiParser.getInstance().parseEmotion(holder.getImageView(R.id.iv_emotion), item.getContent());
        String headContent = "";
        // Rows without an id get no prefix and keep headContent empty, so the header length passed
        // below is 0. The summary row built by MNewsCommentHolder sets only its content.
        if (!TextUtils.isEmpty(item.getId())) {
            // Level 2 yields just "name：", for example "Ann：" with length 4. Other levels put the
            // localized reply word between tab characters, followed by the target's name.
            if (item.getLevel() == 2) {
                headContent = String.format("%s%s", item.getUserName(), "：");
            } else {
                headContent = String.format("%s%s%s%s", item.getUserName(), "\t" + holder.getContext().getString(R.string.string_comment_reply) + "\t", item.getBeCommentName(), "：");
            }
            content = String.format("%s%s", headContent, content);
        }
        final String contentText = content;

        newsCommentTvContent.setShowHeightLight(item.getHighFlag() == 1);
        // Tells the view how many leading characters belong to the prefix rather than the reply
        // body.
        newsCommentTvContent.setHeadContentLength(headContent.length());
        newsCommentTvContent.setVideoComment(getAdapter().isEnabled());
        if (!TextUtils.isEmpty(contentText)) {
            newsCommentTvContent.setVisibility(View.VISIBLE);
            // getWidth() is 0 before layout, so the width and text are applied in a callback that
            // runs after the view has been laid out.
            newsCommentTvContent.post(() -> {
                newsCommentTvContent.setLayoutWidth(newsCommentTvContent.getWidth());
                // Expanded rows use the full-text setters and collapsed rows the shrinking ones.
                // The enabled variants also take the video background and text colors.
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
                // The line count is read after the text is set inside the same callback, so it
                // reflects the chosen collapsed or expanded form.
                if (newsCommentTvContent.getLineCount() >= 3) {
                    newsCommentTvContent.setContentListener(new MNewsCommentChildTextListener(this, position, item));
                } else {
                    // Short rows forward the tap as onCancelPraise with this row's position. In
                    // the nested adapter built by MNewsCommentHolder, that callback becomes a
                    // click on the parent comment. Nothing happens if no comment listener is set.
                    newsCommentTvContent.setOnClickListener(v -> {
                        if (getAdapter().getMCommentListener() != null) {
                            getAdapter().getMCommentListener().onCancelPraise(position, item);
                        }
                    });
                }
            });
        } else {
            newsCommentTvContent.setVisibility(View.GONE);
        }
    }


}
