/*
 * Binds one top-level MNewsCommentResponse row in a pop-up comment list: level badge, avatar,
 * name, relative date, praise count and state, emoji-parsed text, and a nested list of child
 * replies. User actions are reported through the optional listener in mItemActionListener, which
 * NewsMCommentPopTextListener also reads directly. Each child list gets its own
 * NewsCommentAdapter, whose MCommentListener and item click route back to that same listener using
 * the parent position. Content and child-row callbacks fire only when the owning adapter reports
 * isNewStyle().
 */
package com.solmelio.gansu.core.holder.comment;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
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
import com.solmelio.gansu.dao.model.response.subscribe.MNewsCommentResponse;

import org.greenrobot.eventbus.EventBus;

public class NewsMCommentPopHolder extends BaseItemHolder<NewsCommentAdapter, CommonViewHolder, MNewsCommentResponse> {
    /**
     * Set via setItemActionListener; while it is null every action callback of this row is
     * skipped.
     */
    ItemActionListener mItemActionListener;

    public NewsMCommentPopHolder(NewsCommentAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(CommonViewHolder holder, final MNewsCommentResponse response, int position) {
        // Each bind posts the row's response on the default EventBus, so its subscribers see every
        // comment as it is bound.
        EventBus.getDefault().post(response);
        if (TextUtils.isEmpty(response.getGradeIcon())) {
            holder.setViewVisibility(R.id.iv_user_level, View.GONE);
        } else {
            ImageLoader2.loadUrlImage(holder.getImageView(R.id.iv_user_level), response.getGradeIcon());
            holder.setViewVisibility(R.id.iv_user_level, View.VISIBLE);
        }
        //头像
        ImageLoader2.loadImageSized(3, holder.getContext(), holder.getImageView(R.id.iv_head), response.getUserPortrait(),
                R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);
        //用户昵称
        if (TextUtils.isEmpty(response.getUserName())) {
            // An empty name makes the view INVISIBLE rather than GONE, so the name keeps its space
            // in the layout.
            holder.setViewVisibility(R.id.tv_user_name, View.INVISIBLE);
        } else {
            holder.setTextOrHide(R.id.tv_user_name, response.getUserName());
        }
        holder.setTextOrHide(R.id.tv_comment_date, DateUtils2.getRelativeTimeOrYear(response.getCreateTime(), true));
        //点赞个数
        TextView tvPraise = (TextView) holder.findView(R.id.tv_comment_praise);
        tvPraise.setText(StringUtils2.formatCountShort(response.getPraiseNum()));
        Drawable draPraiseStatus;
        // Only getIsPraise() == 0 counts as not praised; any other value gets the praised color
        // and icon.
        if (response.getIsPraise() == 0) {
            tvPraise.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_aa));
            draPraiseStatus = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_comment_un_praise);
        } else {
            tvPraise.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_f54d42));
            draPraiseStatus = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_comment_praise);
        }
        tvPraise.setCompoundDrawablesWithIntrinsicBounds(draPraiseStatus, null, null, null);
        tvPraise.setCompoundDrawablePadding(4);
        tvPraise.setOnClickListener(v -> {
            if (mItemActionListener != null) {
                mItemActionListener.onPraiseClick(position, response);
            }
        });
        //子评论
        LRecyclerView rlvChildComment = (LRecyclerView) holder.getView(R.id.rlv_child_comment);
        // A new child adapter and wrapper are created on every bind, so the child listeners always
        // capture this row's position and response.
        NewsCommentAdapter childCommentAdapter = new NewsCommentAdapter(holder.getContext());
        com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter weChatCommentHeadTailRecyclerAdapter = new com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter(childCommentAdapter);
        if (response.getList() != null && response.getList().size() > 0) {
            rlvChildComment.setVisibility(View.VISIBLE);
            // Example: childNum 5 with two children loaded appends a third entry holding the
            // expand-more text to the response's own list. On a later bind the list already has
            // three entries, so no second placeholder is added.
            if (response.getChildNum() > 2 && response.getList().size() == 2) {
                MNewsCommentResponse responseGo = new MNewsCommentResponse();
                responseGo.setContent(holder.getContext().getString(R.string.string_expand_more));
                response.getList().add(responseGo);
            }
            rlvChildComment.setLayoutManager(new LinearLayoutManager(holder.getContext()));
            childCommentAdapter.setItemType(25);
            childCommentAdapter.updateItems(true, response.getList());
            // In this child adapter, onPraise only flags the child response as expanded, and
            // onCancelPraise becomes onChildItemClick with both the parent and child positions.
            childCommentAdapter.setMCommentListener(new NewsCommentAdapter.MCommentListener() {
                @Override
                public void onPraise(int position, MNewsCommentResponse response) {
                    response.setHasExpand(true);
                }

                @Override
                public void onCancelPraise(int childPosition, MNewsCommentResponse childResponse) {
                    if (mItemActionListener != null && getAdapter().isNewStyle()) {
                        mItemActionListener.onChildItemClick(position, childPosition, childResponse);
                    }
                }
            });
            childCommentAdapter.setItemClickListener((childPosition, item) -> {
                // Only rows with an empty id, such as the expand-more placeholder built above
                // without one, open the reply action for the parent's id; clicks on other child
                // rows do nothing here.
                if (TextUtils.isEmpty(((MNewsCommentResponse) childCommentAdapter.getItems().get(childPosition)).getId())) {
                    if (mItemActionListener != null) {
                        mItemActionListener.onReplyClick(position, response.getId());
                    }
                }
            });
            rlvChildComment.setAdapter(weChatCommentHeadTailRecyclerAdapter);
            // Pull-to-refresh and load-more are off, so the nested list shows only the children
            // given to it.
            rlvChildComment.setPullRefreshEnabled(false);
            rlvChildComment.setLoadMoreEnabled(false);
        } else {
            rlvChildComment.setVisibility(View.GONE);
        }
        //文字
        String content = EmojiParser.getInstance().parseEmotion(holder.getImageView(R.id.iv_emotion), response.getContent());
        // Tapping the emotion image reports a content click, under the same listener and new-style
        // checks as the text.
        holder.getImageView(R.id.iv_emotion).setOnClickListener(v -> {
            if (mItemActionListener != null && getAdapter().isNewStyle()) {
                mItemActionListener.onContentClick(position, response);
            }
        });
        ShrinkTextView tvContent = (ShrinkTextView) holder.getView(R.id.tv_comment_content);
        // The parsed content, not the raw response text, decides whether the text view is shown.
        if (TextUtils.isEmpty(content)) {
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setVisibility(View.VISIBLE);
            // Deferred with post so the view has been laid out and getWidth returns its real width
            // instead of 0. Text that then takes three or more lines gets
            // NewsMCommentPopTextListener; text that takes, say, two lines gets a plain click
            // listener instead.
            tvContent.post(() -> {
                tvContent.setLayoutWidth(tvContent.getWidth());
                tvContent.setCloseText(content);
                if (tvContent.getLineCount() >= 3) {
                    tvContent.setContentListener(new NewsMCommentPopTextListener(this, position, response));
                } else {
                    tvContent.setOnClickListener(v -> {
                        if (mItemActionListener != null && getAdapter().isNewStyle()) {
                            mItemActionListener.onContentClick(position, response);
                        }
                    });
                }
            });
        }
        //点赞
        if (getAdapter().getViewClickListener() != null) {
            // When the adapter has a view-click listener, this replaces the praise listener set
            // above, so the click goes to itemViewClick with this row's position and onPraiseClick
            // is not called.
            tvPraise.setOnClickListener(v -> {
                ((NewsCommentAdapter) getAdapter()).getViewClickListener().itemViewClick((BaseItemAdapter) getAdapter(), v, position);
            });
        }
    }

    /**
     * The click handlers read the field when clicked, not when bound, so a listener set after
     * bindData still receives events.
     */
    public void setItemActionListener(ItemActionListener itemActionListener) {
        mItemActionListener = itemActionListener;
    }

    public interface ItemActionListener {
        void onReplyClick(int position, String responseId);

        void onContentClick(int position, MNewsCommentResponse response);

        void onPraiseClick(int position, MNewsCommentResponse response);

        /**
         * position is the parent row; childPosition is the child row inside it.
         */
        void onChildItemClick(int position, int childPosition, MNewsCommentResponse childResponse);
    }
}
