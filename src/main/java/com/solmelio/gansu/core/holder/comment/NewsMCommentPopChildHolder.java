/*
 * Binds one MNewsCommentResponse child the way NewsCommentPopChildHolder binds a CommentBean: a
 * name prefix plus parsed content in one ShrinkTimerTextView, with the relative time passed
 * separately. Taps are reported to the adapter's MCommentListener as onCancelPraise. Rows with an
 * id are shown and laid out after post(); rows without one show styled summary text, or hide the
 * view when that text is empty. Unlike the CommentBean version, both branches set the view's
 * visibility.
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
import android.view.View;

import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.NewsCommentAdapter;
import com.solmelio.gansu.core.holder.BaseItemHolder;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.core.utils.EmojiParser;
import com.solmelio.gansu.core.widget.comment.ShrinkTimerTextView;
import com.solmelio.gansu.dao.model.response.subscribe.MNewsCommentResponse;

/**
 * Function: 新闻评论
 */
public class NewsMCommentPopChildHolder extends BaseItemHolder<NewsCommentAdapter, CommonViewHolder, MNewsCommentResponse> {

    public NewsMCommentPopChildHolder(NewsCommentAdapter adapter) {
        super(adapter);
    }

    @TargetApi(Build.VERSION_CODES.N)
    @Override
    public void bindData(CommonViewHolder viewHolder, MNewsCommentResponse item, int position) {
        NewsCommentAdapter adapter = (NewsCommentAdapter) getAdapter();
        final ShrinkTimerTextView textView = viewHolder.getView(R.id.tv_comment_child_content);

        final String content = EmojiParser.getInstance().parse(viewHolder.getImageView(R.id.iv_emotion), item.getContent());

        viewHolder.getImageView(R.id.iv_emotion).setOnClickListener(v -> {
            if (adapter.getMCommentListener() != null) {
                adapter.getMCommentListener().onCancelPraise(position, item);
            }
        });

        final String time = DateUtils2.getRelativeTimeOrYear(item.getCreateTime(), true);

        final String relayName;
        // Level 2 always gets the bare "name：" prefix. Any other level adds the reply word between
        // tabs and beCommentName, provided that name is non-empty. Example: a level 3 comment by A
        // on B gives "A", the reply word, then "B：".
        if (item.getLevel() == 2) {
            relayName = String.format("%s%s", item.getUserName(), "：");
        } else {
            if (TextUtils.isEmpty(item.getBeCommentName())) {
                relayName = String.format("%s%s", item.getUserName(), "：");
            } else {
                relayName = String.format("%s%s%s%s", item.getUserName(), "\t" + viewHolder.getContext().getString(R.string.string_comment_reply) + "\t", item.getBeCommentName(), "：");
            }
        }

        if (!TextUtils.isEmpty(item.getId())) {
            // This is set explicitly because the summary branch below can set GONE on this same
            // view.
            textView.setVisibility(View.VISIBLE);
            // The prefix length must equal relayName's length, since relayName starts the text set
            // inside the runnable.
            textView.setHeadContentLength(relayName.length());
            textView.setTime(time);

            textView.post(() -> {
                textView.setLayoutWidth(textView.getWidth());
                // isHasExpand picks expanded text; otherwise the collapsed form is used.
                if (item.isHasExpand()) {
                    textView.setExpandText(relayName + content);
                } else {
                    textView.setCloseText(relayName + content);
                }
                // Three or more lines get NewsMCommentPopChildTextListener with the adapter,
                // position and item; fewer lines report onCancelPraise on a plain click.
                if (textView.getLineCount() >= 3) {
                    textView.setContentListener(new NewsMCommentPopChildTextListener(this, adapter, position, item));
                } else {
                    textView.setOnClickListener(view -> {
                        if (adapter.getMCommentListener() != null) {
                            adapter.getMCommentListener().onCancelPraise(position, item);
                        }
                    });
                }
            });
        } else {
            // Empty summary text hides the view. Otherwise the text from index 6 to the end is
            // shrunk to 80% and greyed. Text shorter than 6 characters is shown unstyled.
            if (!TextUtils.isEmpty(content)) {
                textView.setVisibility(View.VISIBLE);
                SpannableString spannableString = new SpannableString(content);
                // Start index 6 stays in range only because of this check. At exactly 6 characters
                // the range is 6 to 6, so nothing is styled. The size factor is 0.8 here, against
                // 0.7 in the CommentBean child holder.
                if (content.length() >= 6) {
                    spannableString.setSpan(new RelativeSizeSpan(0.8f), 6, content.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 6, content.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                textView.setText(spannableString);
            } else {
                textView.setVisibility(View.GONE);
            }

        }
    }

}
