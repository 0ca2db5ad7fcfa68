/*
 * Binds one top-level comment row: avatar, level badge, name with an optional prize icon, relative
 * date, praise count and icon, content text, and a nested list of child comments. The outer
 * adapter's isEnabled flag picks the dark or light colours and is copied to a new child
 * NewsCommentAdapter built on every bind. The isNewStyle flag and the global useSmallText setting
 * decide which reply and praise views appear. When the outer adapter has a view click listener,
 * taps on reply, praise, the child summary row and child text are all sent to it with this row's
 * position, and the view passed is what tells them apart.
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
import com.solmelio.gansu.common.util.AppConfig;
import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.common.util.ImageLoader2;
import com.solmelio.gansu.common.util.StringUtils2;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.BaseItemAdapter;
import com.solmelio.gansu.core.adapter.NewsCommentAdapter;
import com.solmelio.gansu.core.holder.BaseItemHolder;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.core.utils.EmojiParser;
import com.solmelio.gansu.core.widget.comment.ShrinkTextView;
import com.solmelio.gansu.dao.model.response.news.CommentBean;

/**
 * Function: 新闻评论评论
 */
public class NewsCommentHolder extends BaseItemHolder<NewsCommentAdapter, CommonViewHolder, CommentBean> {

    public NewsCommentHolder(NewsCommentAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(CommonViewHolder viewHolder, CommentBean item, int position) {
        // TextUtils.isEmpty treats null and "" alike, so either one hides the badge; any other
        // value loads the icon and shows the badge.
        if (TextUtils.isEmpty(item.getGradeIcon())) {
            viewHolder.setViewVisibility(R.id.iv_user_level, View.GONE);
        } else {
            ImageLoader2.loadImage(viewHolder.getImageView(R.id.iv_user_level), item.getGradeIcon());
            viewHolder.setViewVisibility(R.id.iv_user_level, View.VISIBLE);
        }
        // The same ic_circle_replace drawable is passed in both drawable slots of loadRoundImage.
        ImageLoader2.loadRoundImage(3, viewHolder.getContext(), viewHolder.getImageView(R.id.iv_head), item.getHeadImg(), R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);

        ImageView imgAction = viewHolder.getImageView(R.id.iv_comment_action);
        // The reply icon is shown only where the item's comment switch is on (newStyle). The reply
        // label below is also hidden in small-text mode.
        imgAction.setVisibility(getAdapter().isNewStyle() ? View.VISIBLE : View.GONE);
        // replyView may be null, so every use of it below is guarded.
        TextView replyView = viewHolder.getTextView(R.id.tv_reply);

        ImageView imgPraise = viewHolder.getImageView(R.id.iv_comment_praise);
        if (TextUtils.isEmpty(item.getGradeIcon())) {
            viewHolder.setViewVisibility(R.id.iv_user_level, View.GONE);
        } else {
            ImageLoader2.loadImage(viewHolder.getImageView(R.id.iv_user_level), item.getGradeIcon());
            viewHolder.setViewVisibility(R.id.iv_user_level, View.VISIBLE);
        }

        if (replyView != null) {
            replyView.setVisibility((!AppConfig.PatternConfig.useSmallText && getAdapter().isNewStyle() ? View.VISIBLE : View.GONE));
        }

        // Only a highFlag of exactly 1 shows logo_border; 0 or any other value hides it. The same
        // flag later turns on highlighting in the content text.
        viewHolder.setViewVisibility(R.id.logo_border, item.getHighFlag() == 1 ? View.VISIBLE : View.GONE);

        // INVISIBLE rather than GONE keeps the empty name's space in the layout.
        if (TextUtils.isEmpty(item.getUsername())) {
            viewHolder.setViewVisibility(R.id.tv_user_name, View.INVISIBLE);
        } else {
            viewHolder.setText(R.id.tv_user_name, item.getUsername());
            viewHolder.setViewVisibility(R.id.tv_user_name, View.VISIBLE);
            // A resource id of 0 clears that compound drawable, so ic_prize appears to the right
            // of the name only when isWinningNotice is 1.
            viewHolder.getTextView(R.id.tv_user_name).setCompoundDrawablesWithIntrinsicBounds(0, 0,
                    item.getIsWinningNotice() == 1 ? R.drawable.ic_prize : 0, 0);
        }

        viewHolder.setText(R.id.tv_comment_date, DateUtils2.getRelativeTimeOrYear(item.getCreateTime(), true));
        TextView tvPraise = viewHolder.findView(R.id.tv_comment_praise);
        tvPraise.setText(StringUtils2.formatCountShort(item.getPraiseNum()));
        Drawable praiseDraw;
        // An isPraise of 0 means not praised and uses color_aa with an un-praise icon; any other
        // value is treated as praised. useSmallText picks the plain icons, and otherwise the _old
        // variants are used.
        if (item.getIsPraise() == 0) {
            tvPraise.setTextColor(ContextCompat.getColor(viewHolder.getContext(), R.color.color_aa));
            praiseDraw = ContextCompat.getDrawable(viewHolder.getContext(), AppConfig.PatternConfig.useSmallText ? R.drawable.ic_comment_un_praise : R.drawable.ic_comment_un_praise_old);
        } else {
            tvPraise.setTextColor(ContextCompat.getColor(viewHolder.getContext(), R.color.color_f54d42));
            praiseDraw = ContextCompat.getDrawable(viewHolder.getContext(), AppConfig.PatternConfig.useSmallText ? R.drawable.ic_comment_praise : R.drawable.ic_comment_praise_old);
        }
        // In small-text mode the icon sits at the start of tvPraise and imgPraise is hidden.
        // Otherwise tvPraise's drawables are cleared and the icon moves to imgPraise. Both
        // branches set both views, so nothing from an earlier bind carries over.
        if (AppConfig.PatternConfig.useSmallText) {
            tvPraise.setCompoundDrawablesRelativeWithIntrinsicBounds(praiseDraw, null, null, null);
            // setCompoundDrawablePadding takes pixels, so 4 is not scaled for screen density.
            tvPraise.setCompoundDrawablePadding(4);
            imgPraise.setVisibility(View.GONE);
        } else {
            tvPraise.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
            imgPraise.setImageDrawable(praiseDraw);
            imgPraise.setVisibility(View.VISIBLE);
        }

        LRecyclerView recyclerView = viewHolder.getView(R.id.rlv_child_comment);
        // Enabled rows get the black child background with color_b8 names and color_66 dates. The
        // same flag is later passed to setVideoComment and chooses setShrinkText for the content.
        if (getAdapter().isEnabled()) {
            recyclerView.setBackgroundResource(R.color.comment_child_bg_black);
            viewHolder.getTextView(R.id.tv_user_name).setTextColor(viewHolder.getItemView().getResources().getColor(R.color.color_b8));
            viewHolder.getTextView(R.id.tv_comment_date).setTextColor(viewHolder.getItemView().getResources().getColor(R.color.color_66));
            viewHolder.getTextView(R.id.tv_comment_date).setTextColor(viewHolder.getItemView().getResources().getColor(R.color.color_66));
        } else {
            viewHolder.getTextView(R.id.tv_user_name).setTextColor(viewHolder.getItemView().getResources().getColor(R.color.comment_first_user_name));
            viewHolder.getTextView(R.id.tv_comment_date).setTextColor(viewHolder.getItemView().getResources().getColor(R.color.common_time));
            recyclerView.setBackgroundResource(R.color.comment_child_bg);
        }
        // The child adapter and its wrapper are created on every bind, even when the child list
        // ends up hidden, and the enabled flag is copied down to it.
        NewsCommentAdapter newsCommentAdapter = new NewsCommentAdapter(viewHolder.getContext());
        newsCommentAdapter.setEnabled(getAdapter().isEnabled());
        LRecyclerViewAdapter headerAndFooterAdapter = new LRecyclerViewAdapter(newsCommentAdapter);
        if (item.getList() != null && item.getList().size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            // When childNum exceeds 2, a bean with only txt set and no id becomes the summary row.
            // It overwrites index 2 if the list already has 3 or more entries; otherwise it is
            // appended. Example: childNum 5 with 2 children gives 3 rows, while 4 children stay 4
            // rows with index 2 replaced. The item's own list is changed, so binding it again
            // replaces index 2 instead of adding a second summary.
            if (item.getChildNum() > 2) {
                CommentBean bean = new CommentBean();
                bean.setTxt(String.format(viewHolder.getContext().getString(R.string.string_child_total), item.getChildNum()));
                if (item.getList().size() >= 3) {
                    item.getList().set(2, bean);
                } else {
                    item.getList().add(bean);
                }
            }
            recyclerView.setLayoutManager(new LinearLayoutManager(viewHolder.getContext()));
            newsCommentAdapter.setItemType(12);
            newsCommentAdapter.updateItems(true, item.getList());
            recyclerView.setAdapter(headerAndFooterAdapter);
            // The nested list neither refreshes nor loads more by itself; it only shows the rows
            // it was given.
            recyclerView.setLoadMoreEnabled(false);
            recyclerView.setPullRefreshEnabled(false);
        } else {
            recyclerView.setVisibility(View.GONE);
        }

        // content is what parse returns for the raw txt, and an empty result hides the content
        // view below.
        final String content = EmojiParser.getInstance().parse(viewHolder.getImageView(R.id.iv_emotion), item.getTxt());

        final ShrinkTextView textView = viewHolder.getView(R.id.tv_comment_content);
        if (!TextUtils.isEmpty(content)) {
            textView.setVisibility(View.VISIBLE);
            textView.setVideoComment(getAdapter().isEnabled());
            textView.setShowHeightLight(item.getHighFlag() == 1);
            // post() defers the text until the view has had a layout pass; read directly during
            // bind, getWidth() can still be 0, and ShrinkTextView needs the real width.
            textView.post(() -> {
                textView.setLayoutWidth(textView.getWidth());
                if (((NewsCommentAdapter) getAdapter()).isEnabled()) {
                    textView.setShrinkText(content, R.color.video_content_bg, R.color.color_dd);
                } else {
                    textView.setCloseText(content);
                }
            });
        } else {
            textView.setVisibility(View.GONE);
        }

        // All click wiring below depends on the adapter's view click listener; without one, none
        // of these listeners are set here.
        if (getAdapter().getViewClickListener() != null) {
            imgAction.setOnClickListener(v -> ((NewsCommentAdapter) getAdapter()).getViewClickListener().itemViewClick((BaseItemAdapter) getAdapter(), v, position));
            if (replyView != null) {
                // The reply label replays the icon's click, so the listener always receives
                // imgAction as the view.
                replyView.setOnClickListener(v -> imgAction.performClick());
            }
            tvPraise.setOnClickListener(v -> ((NewsCommentAdapter) getAdapter()).getViewClickListener().itemViewClick((BaseItemAdapter) getAdapter(), v, position));
            // imgPraise forwards to tvPraise, so either praise view is reported as tvPraise.
            imgPraise.setOnClickListener(v -> tvPraise.performClick());

            // Only a child with an empty id, which is the summary bean added above, is reported,
            // and it is reported as a tap on the whole nested list at this row's position. Taps on
            // ordinary children do nothing here.
            newsCommentAdapter.setItemClickListener((position1, v) -> {
                CommentBean bean = (CommentBean) ((NewsCommentAdapter) newsCommentAdapter).getItems().get(position1);
                if (TextUtils.isEmpty(bean.getId())) {
                    ((NewsCommentAdapter) getAdapter()).getViewClickListener().itemViewClick((BaseItemAdapter) getAdapter(), recyclerView, position);
                }
            });
            // onPraise only marks the child as expanded, the flag NewsCommentPopChildHolder reads
            // to choose expanded text. onCancelPraise reports to the outer listener the same way
            // the summary row does.
            newsCommentAdapter.setCommentListener(new NewsCommentAdapter.CommentListener() {
                @Override
                public void onPraise(int childPosition, CommentBean data) {
                    data.setHasExpand(true);
                }

                @Override
                public void onCancelPraise(int childPosition, CommentBean data) {
                    getAdapter().getViewClickListener().itemViewClick((BaseItemAdapter) getAdapter(), recyclerView, position);
                }
            });
        }
    }

}
