/*
 * Binds a comment's header row on the comment detail screen: level badge, avatar, user name,
 * relative time, praise count and state, and the comment text. The adapter's new-style flag shows
 * the reply icon and reply label. PatternConfig.useSmallText decides whether the praise icon sits
 * inside the count text or in its own ImageView. The text goes into a ShrinkTextView after layout,
 * prefixed with "user reply target：" unless the comment is level 2. When the adapter has a view
 * click listener, the reply and praise views report to it with this row's position.
 */
package com.solmelio.gansu.core.holder.comment;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.common.util.ImageLoader2;
import com.solmelio.gansu.common.util.StringUtils2;
import com.solmelio.gansu.common.util.pattern.PatternConfig;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.NewsCommentAdapter;
import com.solmelio.gansu.core.holder.BaseItemHolder;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.core.utils.EmojiParser;
import com.solmelio.gansu.core.widget.comment.ShrinkTextView;
import com.solmelio.gansu.dao.model.response.subscribe.MNewsCommentResponse;

/**
 * <p>描述：评论详情Holder</p>
 */
public class MNewsCommentDetailHolder extends BaseItemHolder<NewsCommentAdapter, CommonViewHolder, MNewsCommentResponse> {

    /**
     * 构造函数
     */
    public MNewsCommentDetailHolder(NewsCommentAdapter adapter) {
        super(adapter);
    }


    @Override
    public void bindData(CommonViewHolder holder, MNewsCommentResponse item, int position) {
        // An empty grade icon hides the badge with GONE. An empty user name below only turns
        // INVISIBLE, so the name slot still takes its space.
        if (TextUtils.isEmpty(item.getGradeIcon())) {
            holder.setViewVisibility(R.id.iv_user_level, View.GONE);
        } else {
            ImageLoader2.loadImage(holder.getImageView(R.id.iv_user_level), item.getGradeIcon());
            holder.setViewVisibility(R.id.iv_user_level, View.VISIBLE);
        }
        //加载用户头像
        ImageLoader2.displayImage(3, holder.getContext(), holder.getImageView(R.id.iv_head), item.getUserPortrait(), R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);
        ImageView iv_comment_reply = holder.getImageView(R.id.iv_comment_action);
        // The reply icon follows the adapter's new-style flag alone.
        iv_comment_reply.setVisibility(getAdapter().isNewStyle() ? View.VISIBLE : View.GONE);
        TextView tvReply = holder.getTextView(R.id.tv_reply);
        if (tvReply != null) {
            // The reply label shows only in new style with small text off. It is null-checked
            // before every use.
            tvReply.setVisibility(PatternConfig.useSmallText || !getAdapter().isNewStyle() ? View.GONE : View.VISIBLE);
        }
        if (TextUtils.isEmpty(item.getUserName())) {
            holder.setViewVisibility(R.id.tv_user_name, View.INVISIBLE);
        } else {
            holder.setTextOrHide(R.id.tv_user_name, item.getUserName());
        }
        //评论时间
        holder.setTextOrHide(R.id.tv_comment_date, DateUtils2.getRelativeTimeOrYear(item.getCreateTime(), true));
        //评论内容
        String content = EmojiParser.getInstance().parseEmotion(holder.getImageView(R.id.iv_emotion), item.getContent());
        //点赞
        TextView tvPraise = (TextView) holder.findView(R.id.tv_comment_praise);
        // Only an isPraise of exactly 1 counts as praised; 0 and any other value get the grey
        // un-praised color and icon.
        tvPraise.setText(StringUtils2.formatCountShort(item.getPraiseNum()));
        Drawable drawable;
        if (item.getIsPraise() == 1) {
            tvPraise.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_f54d42));
            drawable = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_comment_praise);
        } else {
            tvPraise.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_aa));
            drawable = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_comment_un_praise);
        }
        ImageView ivPraise = holder.getImageView(R.id.iv_comment_praise);
        // With small text, the icon is drawn at the start of the count text with 4 px padding and
        // the separate ImageView is hidden. Otherwise the text's drawable is cleared so the icon
        // appears only once.
        if (PatternConfig.useSmallText) {
            tvPraise.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
            tvPraise.setCompoundDrawablePadding(4);
            ivPraise.setVisibility(View.GONE);
        } else {
            tvPraise.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
            ivPraise.setImageDrawable(drawable);
            ivPraise.setVisibility(View.VISIBLE);
        }
        ShrinkTextView newsCommentTvContent = (ShrinkTextView) holder.getView(R.id.tv_comment_content);
        String headContent = "";
        // The prefix here depends only on the level, not on the id, and it also has a tab after
        // the user name. Level 2 gets no prefix, so the length passed is 0.
        if (item.getLevel() != 2) {
            headContent = String.format("%s%s%s%s", item.getUserName() + "\t", holder.getContext().getString(R.string.string_comment_reply) + "\t", item.getBeCommentName(), "：");
            content = String.format("%s%s", headContent, content);
        }
        if (TextUtils.isEmpty(headContent)) {
            newsCommentTvContent.setHeadContentLength(0);
        } else {
            newsCommentTvContent.setHeadContentLength(headContent.length());
        }

        // The check runs on the parsed text after any prefix is added. So a non-level-2 comment
        // with empty content still shows its prefix.
        if (TextUtils.isEmpty(content)) {
            newsCommentTvContent.setVisibility(View.GONE);
        } else {
            newsCommentTvContent.setVisibility(View.VISIBLE);
            String finalContent = content;
            // Posted so getWidth() returns the laid-out width instead of 0. This holder always
            // uses the collapsed setCloseText form.
            newsCommentTvContent.post(() -> {
                newsCommentTvContent.setLayoutWidth(newsCommentTvContent.getWidth());
                newsCommentTvContent.setCloseText(finalContent);
            });
        }
        // Without a view click listener, none of the click handlers below are set in this bind.
        if (getAdapter().getViewClickListener() != null) {
            iv_comment_reply.setOnClickListener(v -> {
                getAdapter().getViewClickListener().itemViewClick(getAdapter(), v, position);
            });
            if (tvReply != null) {
                tvReply.setOnClickListener(v -> {
                    // The reply label and praise icon only call performClick on their partner.
                    // Each pair therefore shares one handler, which reports the partner view
                    // rather than the tapped one to itemViewClick.
                    iv_comment_reply.performClick();
                });
            }
            tvPraise.setOnClickListener(v -> {
                getAdapter().getViewClickListener().itemViewClick(getAdapter(), v, position);
            });
            ivPraise.setOnClickListener(v -> {
                tvPraise.performClick();
            });
        }
    }

}
