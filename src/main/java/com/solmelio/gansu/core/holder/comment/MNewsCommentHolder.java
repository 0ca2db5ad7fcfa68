/*
 * Binds a top-level comment in the comment list: the same header, praise and content views as the
 * detail holder, plus a prize mark, a highlight border and a nested LRecyclerView of replies. Each
 * bind builds a new NewsCommentAdapter for the replies and copies the parent adapter's enabled
 * flag into it. It may also add or swap in a summary row on the item's own reply list before
 * handing that list over. The enabled flag also picks the dark or light colors and the
 * ShrinkTextView variant. When a view click listener exists, reply, praise and short-reply clicks
 * all reach it with this comment's position, and the nested listener lets replies mark themselves
 * expanded.
 */
package com.solmelio.gansu.core.holder.comment;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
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
 * <p>描述：评论列表 主Holder</p>
 */
public class MNewsCommentHolder extends BaseItemHolder<NewsCommentAdapter, CommonViewHolder, MNewsCommentResponse> {
    /**
     * 构造函数
     */
    public MNewsCommentHolder(NewsCommentAdapter adapter) {
        super(adapter);
    }


    @Override
    public void bindData(CommonViewHolder holder, MNewsCommentResponse item, int position) {
        if (TextUtils.isEmpty(item.getGradeIcon())) {
            holder.setViewVisibility(R.id.iv_user_level, View.GONE);
        } else {
            ImageLoader2.loadImage(holder.getImageView(R.id.iv_user_level), item.getGradeIcon());
            holder.setViewVisibility(R.id.iv_user_level, View.VISIBLE);
        }
        //加载用户头像
        ImageLoader2.displayImage(3, holder.getContext(), holder.getImageView(R.id.iv_head), item.getUserPortrait(), R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);
        ImageView iv_comment_reply = holder.getImageView(R.id.iv_comment_action);
        iv_comment_reply.setVisibility(getAdapter().isNewStyle() ? View.VISIBLE : View.GONE);
        TextView tvReply = holder.getTextView(R.id.tv_reply);
        if (tvReply != null) {
            tvReply.setVisibility(PatternConfig.useSmallText || !getAdapter().isNewStyle() ? View.GONE : View.VISIBLE);
        }
        if (TextUtils.isEmpty(item.getUserName())) {
            holder.setViewVisibility(R.id.tv_user_name, View.INVISIBLE);
        } else {
            holder.setTextOrHide(R.id.tv_user_name, item.getUserName());
            // The prize drawable goes on the right of the name only when the flag is 1. Passing 0
            // clears it, so a recycled row drops an earlier icon.
            holder.getTextView(R.id.tv_user_name).setCompoundDrawablesWithIntrinsicBounds(0, 0, item.getIsWinningNotice() == 1 ? R.drawable.ic_prize : 0, 0);
        }

        if (TextUtils.isEmpty(item.getGradeIcon())) {
            holder.setViewVisibility(R.id.iv_user_level, View.GONE);
        } else {
            ImageLoader2.loadImage(holder.getImageView(R.id.iv_user_level), item.getGradeIcon());
            holder.setViewVisibility(R.id.iv_user_level, View.VISIBLE);
        }
        //评论时间
        holder.setTextOrHide(R.id.tv_comment_date, DateUtils2.getRelativeTimeOrYear(item.getCreateTime(), true));
        // The border around the avatar shows only for a highlight flag of exactly 1.
        holder.setViewVisibility(R.id.logo_border, item.getHighFlag() == 1 ? View.VISIBLE : View.GONE);
        //点赞
        TextView tvPraise = (TextView) holder.findView(R.id.tv_comment_praise);
        tvPraise.setText(StringUtils2.formatCountShort(item.getPraiseNum()));
        Drawable drawable;
        // Here any isPraise other than 0 counts as praised, so 2 shows the red icon.
        // MNewsCommentDetailHolder requires exactly 1.
        if (item.getIsPraise() == 0) {
            tvPraise.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_aa));
            drawable = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_comment_un_praise);
        } else {
            tvPraise.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_f54d42));
            drawable = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_comment_praise);
        }
        ImageView ivPraise = holder.getImageView(R.id.iv_comment_praise);
        // Small text puts the icon inside the count text with 4 px padding and hides the
        // ImageView. Otherwise the ImageView carries the icon and the text's drawable is cleared.
        if (PatternConfig.useSmallText) {
            tvPraise.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
            tvPraise.setCompoundDrawablePadding(4);
            ivPraise.setVisibility(View.GONE);
        } else {
            tvPraise.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
            ivPraise.setImageDrawable(drawable);
            ivPraise.setVisibility(View.VISIBLE);
        }
        //评论内容
        String content = EmojiParser.getInstance().parseEmotion(holder.getImageView(R.id.iv_emotion), item.getContent());
        LRecyclerView rlvChildComment = (LRecyclerView) holder.getView(R.id.rlv_child_comment);
        // A fresh child adapter is made on every bind, so a recycled row keeps no reply adapter
        // from its previous item. Its enabled flag mirrors the parent so replies get the same
        // video styling.
        NewsCommentAdapter mMNewsCommentChildAdapter = new NewsCommentAdapter<>(holder.getContext());
        mMNewsCommentChildAdapter.setEnabled(getAdapter().isEnabled());
        LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(mMNewsCommentChildAdapter);
        // 子评论
        if (getAdapter().isEnabled()) {
            rlvChildComment.setBackgroundResource(R.color.comment_child_bg_black);
            holder.getTextView(R.id.tv_user_name).setTextColor(holder.getActivity().getResources().getColor(R.color.color_b8));
            holder.getTextView(R.id.tv_comment_date).setTextColor(holder.getActivity().getResources().getColor(R.color.color_66));
            holder.getTextView(R.id.tv_comment_date).setTextColor(holder.getActivity().getResources().getColor(R.color.color_66));
        } else {
            holder.getTextView(R.id.tv_user_name).setTextColor(holder.getActivity().getResources().getColor(R.color.comment_first_user_name));
            holder.getTextView(R.id.tv_comment_date).setTextColor(holder.getActivity().getResources().getColor(R.color.common_time));
            rlvChildComment.setBackgroundResource(R.color.comment_child_bg);
        }
        // A null or empty reply list hides the nested list entirely.
        if (item.getList() != null && item.getList().size() > 0) {
            rlvChildComment.setVisibility(View.VISIBLE);
            // When the total reply count is above 2, a summary row is placed last in the reply
            // list. Only its content is set, to the formatted total.
            if (item.getChildNum() > 2) {
                MNewsCommentResponse moreInfo = new MNewsCommentResponse();
                String moreText = String.format(holder.getContext().getString(R.string.string_child_total), item.getChildNum());
                moreInfo.setContent(moreText);
                int lastIndex = item.getList().size() - 1;
                // This changes the item's own list. With childNum 5 and three replies loaded, the
                // third reply is replaced, leaving two replies and the summary. With two replies
                // whose last has an id, the summary is appended, giving three rows. Once the list
                // holds three rows, later binds replace the last row, so the size stays at three.
                if (item.getList().size() == 3 || TextUtils.isEmpty(item.getList().get(lastIndex).getId())) {
                    item.getList().set(lastIndex, moreInfo);
                } else {
                    item.getList().add(moreInfo);
                }

            }
            rlvChildComment.setLayoutManager(new LinearLayoutManager(holder.getContext()));
            // The nested adapter gets item type 22 and the rows before being attached. Loading
            // more and pull-to-refresh are turned off for the nested list.
            mMNewsCommentChildAdapter.setItemType(22);
            mMNewsCommentChildAdapter.updateItems(true, item.getList());
            rlvChildComment.setAdapter(lRecyclerViewAdapter);
            rlvChildComment.setLoadMoreEnabled(false);
            rlvChildComment.setPullRefreshEnabled(false);
        } else {
            rlvChildComment.setVisibility(View.GONE);
        }



        ShrinkTextView newsCommentTvContent = (ShrinkTextView) holder.getView(R.id.tv_comment_content);
        // An empty parsed content hides the text. The highlight and video flags are set only when
        // there is text to show.
        if (TextUtils.isEmpty(content)) {
            newsCommentTvContent.setVisibility(View.GONE);
        } else {
            newsCommentTvContent.setVisibility(View.VISIBLE);

            newsCommentTvContent.setShowHeightLight(item.getHighFlag() == 1);
            newsCommentTvContent.setVideoComment(getAdapter().isEnabled());
            // Posted so the laid-out width is known. Top-level text carries no reply prefix.
            // Enabled mode uses setShrinkText with the video colors, and otherwise setCloseText.
            newsCommentTvContent.post(() -> {

                newsCommentTvContent.setLayoutWidth(newsCommentTvContent.getWidth());
                if (getAdapter().isEnabled()) {
                    newsCommentTvContent.setShrinkText(content, R.color.video_content_bg, R.color.color_dd);
                } else {
                    newsCommentTvContent.setCloseText(content);
                }


            });
        }
        if (getAdapter().getViewClickListener() != null) {


            // Taps on the reply icon report that view with this comment's position. The reply
            // label and praise icon forward to their partners through performClick.
            iv_comment_reply.setOnClickListener(v -> {
                getAdapter().getViewClickListener().itemViewClick(getAdapter(), v, position);
            });
            if (tvReply != null) {
                tvReply.setOnClickListener(v -> {
                    iv_comment_reply.performClick();
                });
            }
            tvPraise.setOnClickListener(v -> {
            getAdapter().getViewClickListener().itemViewClick(getAdapter(), v, position);
            });
            ivPraise.setOnClickListener(v -> {
                tvPraise.performClick();
            });
            // This listener is attached to the nested adapter only when the parent has a view
            // click listener.
            mMNewsCommentChildAdapter.setMCommentListener(new NewsCommentAdapter.MCommentListener() {
                @Override
                public void onPraise(int childPosition, MNewsCommentResponse bean) {
                    // Marks the tapped reply expanded. MNewsCommentChildHolder reads this flag to
                    // choose the expanded setters on its next bind.
                    bean.setHasExpand(true);
                }

                @Override
                public void onCancelPraise(int childPosition, MNewsCommentResponse bean) {
                    // MNewsCommentChildHolder fires this for a tap on a reply under three lines.
                    // It is passed on as a click on the reply list, using the parent comment's
                    // position, not childPosition.
                    getAdapter().getViewClickListener().itemViewClick(getAdapter(), rlvChildComment, position);
                }
            });
        }
    }

}
