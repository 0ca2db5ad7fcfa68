/*
 * Binds the main comment on the CommentBean detail screen: avatar, level badge, name, relative
 * time, praise state and a collapsed comment text. It follows MNewsCommentDetailHolder, but
 * chooses the "_old" praise drawables when small text is off. It also decides the reply prefix by
 * comparing replyId with firstCommentId rather than by level. Reply and praise taps reach the
 * adapter's view click listener with this row's position when one exists.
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
import com.solmelio.gansu.dao.model.response.news.CommentBean;

/**
 * <p>描述：评论详情Holder</p>
 */
public class NewsCommentDetailHolder extends BaseItemHolder<NewsCommentAdapter, CommonViewHolder, CommentBean> {

    /**
     * 构造函数
     */
    public NewsCommentDetailHolder(NewsCommentAdapter adapter) {
        super(adapter);
    }


    @Override
    public void bindData(CommonViewHolder holder, CommentBean item, int position) {
        //加载用户头像
        ImageLoader2.displayImage(3, holder.getContext(), holder.getImageView(R.id.iv_head), item.getHeadImg(), R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);
        ImageView iv_comment_reply = holder.getImageView(R.id.iv_comment_action);
        // The reply icon shows only in new style. The reply label also needs small text to be off
        // and is null-checked before each use.
        iv_comment_reply.setVisibility(getAdapter().isNewStyle() ? View.VISIBLE : View.GONE);
        ImageView ivPraise = holder.getImageView(R.id.iv_comment_praise);
        TextView tvReply = holder.getTextView(R.id.tv_reply);
        if (tvReply != null) {
            tvReply.setVisibility(PatternConfig.useSmallText || !getAdapter().isNewStyle() ? View.GONE : View.VISIBLE);
        }
        if (TextUtils.isEmpty(item.getGradeIcon())) {
            holder.setViewVisibility(R.id.iv_user_level, View.GONE);
        } else {
            ImageLoader2.loadImage(holder.getImageView(R.id.iv_user_level), item.getGradeIcon());
            holder.setViewVisibility(R.id.iv_user_level, View.VISIBLE);
        }
        // An empty name leaves its slot INVISIBLE so the row layout does not shift.
        if (TextUtils.isEmpty(item.getUsername())) {
            holder.setViewVisibility(R.id.tv_user_name, View.INVISIBLE);
        } else {
            holder.setTextOrHide(R.id.tv_user_name, item.getUsername());
        }
        //评论时间
        holder.setTextOrHide(R.id.tv_comment_date, DateUtils2.getRelativeTimeOrYear(item.getCreateTime(), true));
        //评论内容
        String content = EmojiParser.getInstance().parseEmotion(holder.getImageView(R.id.iv_emotion), item.getTxt());
        //点赞
        TextView tvPraise = (TextView) holder.findView(R.id.tv_comment_praise);
        tvPraise.setText(StringUtils2.formatCountShort(item.getPraiseNum()));
        Drawable drawable;
        // 0 means not praised and any other value praised. Small text selects the plain drawables;
        // otherwise the "_old" variants are shown in the separate ImageView.
        if (item.getIsPraise() == 0) {
            tvPraise.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_aa));
            drawable = ContextCompat.getDrawable(holder.getContext(), PatternConfig.useSmallText ? R.drawable.ic_comment_un_praise : R.drawable.ic_comment_un_praise_old);
        } else {
            tvPraise.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_f54d42));
            drawable = ContextCompat.getDrawable(holder.getContext(), PatternConfig.useSmallText ? R.drawable.ic_comment_praise : R.drawable.ic_comment_praise_old);
        }
        if (PatternConfig.useSmallText) {
            // With small text, the icon sits left of the count with 4 px padding and the ImageView
            // is hidden. Otherwise the text's drawable is cleared so only the ImageView shows it.
            tvPraise.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            tvPraise.setCompoundDrawablePadding(4);
            ivPraise.setVisibility(View.GONE);
        } else {
            ivPraise.setVisibility(View.VISIBLE);
            ivPraise.setImageDrawable(drawable);
            tvPraise.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        // This forwarding is set even without a view click listener. In that case tvPraise gets no
        // handler of its own in this bind.
        ivPraise.setOnClickListener(v -> {
            tvPraise.performClick();
        });
        ShrinkTextView newsCommentTvContent = (ShrinkTextView) holder.getView(R.id.tv_comment_content);
        // Visibility follows the raw txt field rather than the parsed string.
        if (!TextUtils.isEmpty(item.getTxt())) {
            newsCommentTvContent.setVisibility(View.VISIBLE);
            String headContent = "";
            // A prefix is added only when the reply does not target the first comment. For
            // example, Ann replying to Bob gives "Ann\t", the reply word, "\tBob：", and its length
            // goes to the view.
            if (!TextUtils.equals(item.getReplyId(), item.getFirstCommentId())) {
                headContent = String.format("%s%s%s%s", item.getUsername() + "\t", holder.getContext().getString(R.string.string_comment_reply) + "\t", item.getReplyUsername(), "：");
                content = String.format("%s%s", headContent, content);
            }
            if (TextUtils.isEmpty(headContent)) {
                newsCommentTvContent.setHeadContentLength(0);
            } else {
                newsCommentTvContent.setHeadContentLength(headContent.length());
            }
            final String contentText = content;
            // Posted so the view's laid-out width is used; the comment is always shown collapsed
            // here.
            newsCommentTvContent.post(() -> {
                newsCommentTvContent.setLayoutWidth(newsCommentTvContent.getWidth());
                newsCommentTvContent.setCloseText(contentText);
            });
        } else {
            newsCommentTvContent.setVisibility(View.GONE);
        }

        if (getAdapter().getViewClickListener() != null) {

            if (tvReply != null) {
                tvReply.setOnClickListener(v -> {
                    iv_comment_reply.performClick();
                });
            }
            // This looks up the same iv_comment_action view as iv_comment_reply. So the reply
            // label's performClick reaches this handler.
            holder.getView(R.id.iv_comment_action).setOnClickListener(v -> {
                        getAdapter().getViewClickListener().itemViewClick(getAdapter(), v, position);
                    }
            );
            tvPraise.setOnClickListener(v -> {
                getAdapter().getViewClickListener().itemViewClick(getAdapter(), v, position);
            });
        }
    }

}
