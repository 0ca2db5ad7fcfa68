/*
 * Binds one child comment as a single ShrinkTimerTextView: a "name：" or "name reply name：" prefix
 * followed by the parsed text, with the relative time passed separately. Taps on the emoji image
 * or on short text go to the adapter's CommentListener as onCancelPraise with this child's
 * position. Text of three or more lines gets a NewsCommentPopChildTextListener instead. Rows with
 * no id skip all of this and show the styled summary text.
 */
package com.solmelio.gansu.core.holder.comment;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.NewsCommentAdapter;
import com.solmelio.gansu.core.holder.BaseItemHolder;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.core.utils.EmojiParser;
import com.solmelio.gansu.core.widget.comment.ShrinkTimerTextView;
import com.solmelio.gansu.dao.model.response.news.CommentBean;

/**
 * Function: 新闻评论
 */
public class NewsCommentPopChildHolder extends BaseItemHolder<NewsCommentAdapter, CommonViewHolder, CommentBean> {

    public NewsCommentPopChildHolder(NewsCommentAdapter adapter) {
        super(adapter);
    }

    @TargetApi(Build.VERSION_CODES.N)
    @Override
    public void bindData(CommonViewHolder viewHolder, CommentBean item, int position) {
        NewsCommentAdapter adapter = (NewsCommentAdapter) getAdapter();
        final ShrinkTimerTextView textView = viewHolder.getView(R.id.tv_comment_child_content);

        final String content = EmojiParser.getInstance().parse(viewHolder.getImageView(R.id.iv_emotion), item.getTxt());

        viewHolder.getImageView(R.id.iv_emotion).setOnClickListener(v -> {
            if (adapter.getCommentListener() != null) {
                adapter.getCommentListener().onCancelPraise(position, item);
            }
        });

        final String time = DateUtils2.getRelativeTimeOrYear(item.getCreateTime(), true);

        final String relayName;
        // TextUtils.equals counts two nulls as equal, so a missing replyId and a missing
        // firstCommentId also give the bare prefix. The three-part form is used only when the ids
        // differ and replyUsername is non-empty. Example: author A replying to B gives "A", the
        // reply word between tabs, then "B：".
        if (TextUtils.equals(item.getFirstCommentId(), item.getReplyId())) {
            relayName = String.format("%s%s", item.getUsername(), "：");
        } else {
            if (TextUtils.isEmpty(item.getReplyUsername())) {
                relayName = String.format("%s%s", item.getUsername(), "：");
            } else {
                relayName = String.format("%s%s%s%s", item.getUsername(), "\t" + viewHolder.getContext().getString(R.string.string_comment_reply) + "\t", item.getReplyUsername(), "：");
            }
        }

        if (!TextUtils.isEmpty(item.getId())) {
            // The prefix length must match relayName exactly, because relayName forms the start of
            // the text set below.
            textView.setHeadContentLength(relayName.length());
            textView.setTime(time);
            textView.post(() -> {
                textView.setLayoutWidth(textView.getWidth());
                // isHasExpand is set by the parent holders' onPraise callback and picks the
                // expanded text over the collapsed form.
                if (item.isHasExpand()) {
                    textView.setExpandText(relayName + content);
                } else {
                    textView.setCloseText(relayName + content);
                }
                // The line count is read only after the text is set inside the posted runnable, so
                // it reflects the real width.
                if (textView.getLineCount() >= 3) {
                    textView.setContentListener(new NewsCommentPopChildTextListener(this, adapter, position, item));
                } else {
                    textView.setOnClickListener(view -> {
                        if (adapter.getCommentListener() != null) {
                            adapter.getCommentListener().onCancelPraise(position, item);
                        }
                    });
                }
            });
        } else {
            // An empty id marks the summary row. From index 6 to the end, text is shrunk to 70%
            // and greyed. Text shorter than 6 characters is shown unstyled.
            SpannableString spannableString = new SpannableString(content);
            // The check keeps start index 6 within the text. With exactly 6 characters, start and
            // end are both 6, so nothing is styled.
            if (content.length() >= 6) {
                spannableString.setSpan(new RelativeSizeSpan(0.7f), 6, content.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 6, content.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            textView.setText(spannableString);
        }
    }

}
