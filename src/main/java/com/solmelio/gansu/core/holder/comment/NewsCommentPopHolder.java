/*
 * Binds one top-level comment in the popup list and reports user actions through an
 * ItemActionListener held by the holder. Each bind posts the item to the default EventBus, draws
 * the avatar, badge, name, date and praise state, and builds a new child NewsCommentAdapter with
 * an expand row when needed. The content text is laid out after a post(). Callbacks carry this
 * row's position, and content and child taps are dropped unless the adapter's isNewStyle flag is
 * on. The listener field is read when a tap happens, so it can be set after binding.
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

import org.greenrobot.eventbus.EventBus;

/**
 * Function: 新闻评论评论
 */
public class NewsCommentPopHolder extends BaseItemHolder<NewsCommentAdapter, CommonViewHolder, CommentBean> {

    /**
     * This stays null until setItemActionListener is called; every use checks for null, so taps
     * before then are ignored.
     */
    ItemActionListener mItemActionListener;

    public NewsCommentPopHolder(NewsCommentAdapter adapter) {
        super(adapter);
    }

    public void setItemActionListener(ItemActionListener itemActionListener) {
        mItemActionListener = itemActionListener;
    }

    @Override
    public void bindData(CommonViewHolder viewHolder, CommentBean item, int position) {
        // The bean is posted on every bind, so subscribers receive it once per bind, not once per
        // item.
        EventBus.getDefault().post(item);
        ImageLoader2.loadRoundImage(3, viewHolder.getContext(), viewHolder.getImageView(R.id.iv_head), item.getHeadImg(), R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);
        if (TextUtils.isEmpty(item.getGradeIcon())) {
            viewHolder.setViewVisibility(R.id.iv_user_level, View.GONE);
        } else {
            ImageLoader2.loadImage(viewHolder.getImageView(R.id.iv_user_level), item.getGradeIcon());
            viewHolder.setViewVisibility(R.id.iv_user_level, View.VISIBLE);
        }

        // INVISIBLE keeps the name's space. Unlike the main comment holder, no prize icon is set
        // here.
        if (TextUtils.isEmpty(item.getUsername())) {
            viewHolder.setViewVisibility(R.id.tv_user_name, View.INVISIBLE);
        } else {
            viewHolder.setText(R.id.tv_user_name, item.getUsername());
            viewHolder.setViewVisibility(R.id.tv_user_name, View.VISIBLE);
        }

        viewHolder.setText(R.id.tv_comment_date, DateUtils2.getRelativeTimeOrYear(item.getCreateTime(), true));
        TextView tvPraise = viewHolder.findView(R.id.tv_comment_praise);
        ImageView imgPraise = viewHolder.getImageView(R.id.iv_comment_praise);

        tvPraise.setText(StringUtils2.formatCountShort(item.getPraiseNum()));
        Drawable praiseDraw;
        // The praise rules match the main holder, but the non-relative setter is used, so in
        // small-text mode the icon sits on the left rather than at the start.
        if (item.getIsPraise() == 0) {
            tvPraise.setTextColor(ContextCompat.getColor(viewHolder.getContext(), R.color.color_aa));
            praiseDraw = ContextCompat.getDrawable(viewHolder.getContext(), AppConfig.PatternConfig.useSmallText ? R.drawable.ic_comment_un_praise : R.drawable.ic_comment_un_praise_old);
        } else {
            tvPraise.setTextColor(ContextCompat.getColor(viewHolder.getContext(), R.color.color_f54d42));
            praiseDraw = ContextCompat.getDrawable(viewHolder.getContext(), AppConfig.PatternConfig.useSmallText ? R.drawable.ic_comment_praise : R.drawable.ic_comment_praise_old);
        }
        if (AppConfig.PatternConfig.useSmallText) {
            tvPraise.setCompoundDrawablesWithIntrinsicBounds(praiseDraw, null, null, null);
            tvPraise.setCompoundDrawablePadding(4);
            imgPraise.setVisibility(View.GONE);
        } else {
            tvPraise.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            imgPraise.setImageDrawable(praiseDraw);
            imgPraise.setVisibility(View.VISIBLE);
        }

        // imgPraise forwards to tvPraise, so both views share whichever tvPraise listener is set
        // last.
        imgPraise.setOnClickListener(v -> tvPraise.performClick());

        // A view keeps only its last click listener, so when the adapter has a view click
        // listener, the assignment at the end of bindData takes over and onPraiseClick is not
        // called.
        tvPraise.setOnClickListener(v -> {
            if (mItemActionListener != null) {
                mItemActionListener.onPraiseClick(position, item);
            }
        });

        LRecyclerView recyclerView = viewHolder.getView(R.id.rlv_child_comment);

        NewsCommentAdapter newsCommentAdapter = new NewsCommentAdapter(viewHolder.getContext());
        LRecyclerViewAdapter headerAndFooterAdapter = new LRecyclerViewAdapter(newsCommentAdapter);
        if (item.getList() != null && item.getList().size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            // 如果有子评论并且总数超过2条，底部需要添加展开更多item
            if (item.getChildNum() > 2) {
                // The row is added only when exactly 2 children are loaded; with 1, or 3 or more,
                // nothing is added. After the first bind the list holds 3 entries, so binding
                // again adds no second row. Example: childNum 7 with 2 children gives 3 rows, with
                // the expand row last.
                if (item.getList().size() == 2) {
                    CommentBean bean = new CommentBean();
                    bean.setTxt(viewHolder.getContext().getString(R.string.string_expand_more));
                    item.getList().add(bean);
                }
            }
            recyclerView.setLayoutManager(new LinearLayoutManager(viewHolder.getContext()));
            newsCommentAdapter.setItemType(15);
            newsCommentAdapter.updateItems(true, item.getList());
            // NewsCommentPopChildHolder calls onCancelPraise for taps on a child's emoji or short
            // text; here it becomes onChildItemClick with both the parent and child positions.
            newsCommentAdapter.setCommentListener(new NewsCommentAdapter.CommentListener() {
                @Override
                public void onPraise(int childPosition, CommentBean data) {
                    data.setHasExpand(true);
                }

                @Override
                public void onCancelPraise(int childPosition, CommentBean data) {
                    // Child taps are ignored unless the outer adapter's reply flag (isNewStyle) is on.
                    if (mItemActionListener != null && getAdapter().isNewStyle()) {
                        mItemActionListener.onChildItemClick(position, childPosition, data);
                    }
                }
            });
            // Only the expand row lacks an id, so only it triggers onChildExpandClick, with this
            // row's position and the parent comment's id.
            newsCommentAdapter.setItemClickListener((position1, v) -> {
                CommentBean bean = (CommentBean) ((NewsCommentAdapter) newsCommentAdapter).getItems().get(position1);
                if (TextUtils.isEmpty(bean.getId())) {
                    if (mItemActionListener != null) {
                        mItemActionListener.onChildExpandClick(position, item.getId());
                    }
                }
            });
            recyclerView.setAdapter(headerAndFooterAdapter);
            recyclerView.setPullRefreshEnabled(false);
            recyclerView.setLoadMoreEnabled(false);
        } else {
            recyclerView.setVisibility(View.GONE);
        }

        final String content = EmojiParser.getInstance().parse(viewHolder.getImageView(R.id.iv_emotion), item.getTxt());
        // Tapping the emoji image reports onContentClick only while isNewStyle is on.
        viewHolder.getImageView(R.id.iv_emotion).setOnClickListener(v -> {
            if (mItemActionListener != null && getAdapter().isNewStyle()) {
                mItemActionListener.onContentClick(position, item);
            }
        });
        final ShrinkTextView textView = viewHolder.getView(R.id.tv_comment_content);
        if (!TextUtils.isEmpty(content)) {
            textView.setVisibility(View.VISIBLE);
            // Once the view has a width, the text is set collapsed. Three or more lines hand
            // clicks to NewsCommentPopTextListener; fewer lines report onContentClick directly,
            // under the same isNewStyle rule.
            textView.post(() -> {
                textView.setLayoutWidth(textView.getWidth());
                textView.setCloseText(content);
                if (textView.getLineCount() >= 3) {
                    textView.setContentListener(new NewsCommentPopTextListener(this, position, item));
                } else {
                    textView.setOnClickListener(view -> {
                        if (mItemActionListener != null && getAdapter().isNewStyle()) {
                            mItemActionListener.onContentClick(position, item);
                        }
                    });
                }
            });
        } else {
            textView.setVisibility(View.GONE);
        }

        // When present, the adapter's listener receives tvPraise as the view for taps on either
        // praise view.
        if (getAdapter().getViewClickListener() != null) {
            tvPraise.setOnClickListener(v -> ((NewsCommentAdapter) getAdapter()).getViewClickListener().itemViewClick((BaseItemAdapter) getAdapter(), v, position));
        }
    }

    /**
     * position is the row position captured in bindData; for child callbacks, the second position
     * is the index in the nested list's items.
     */
    public interface ItemActionListener {
        void onPraiseClick(int position, CommentBean item);

        void onContentClick(int position, CommentBean item);

        void onChildItemClick(int parentPosition, int position, CommentBean item);

        /**
         * id is the parent comment's id, not the child's.
         */
        void onChildExpandClick(int position, String id);
    }

}
