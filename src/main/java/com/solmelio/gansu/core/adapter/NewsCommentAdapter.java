/*
 * Shows news and subscription comment lists in many layouts, using a single view type for the
 * whole adapter, set by setItemType rather than read from each item. The constructor registers a
 * holder and layout for every type constant, choosing compact or older layouts from
 * PatternConfig.useSmallText once at that point. The switch types use the same layouts either way.
 * The listeners and the newStyle and enabled flags are only stored here and exposed through
 * getters. Partial rebinds with PAYLOAD_PRAISE or PAYLOAD_M_PRAISE redraw only a row's praise
 * count and icon instead of the full holder.
 */
package com.solmelio.gansu.core.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.solmelio.gansu.common.util.StringUtils2;
import com.solmelio.gansu.common.util.pattern.PatternConfig;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.core.holder.comment.MNewsCommentChildHolder;
import com.solmelio.gansu.core.holder.comment.MNewsCommentDetailHolder;
import com.solmelio.gansu.core.holder.comment.MNewsCommentHolder;
import com.solmelio.gansu.core.holder.comment.NewsCommentChildHolder;
import com.solmelio.gansu.core.holder.comment.NewsCommentDetailHolder;
import com.solmelio.gansu.core.holder.comment.NewsCommentHolder;
import com.solmelio.gansu.core.holder.comment.NewsCommentPopChildHolder;
import com.solmelio.gansu.core.holder.comment.NewsCommentPopHolder;
import com.solmelio.gansu.core.holder.comment.NewsMCommentPopChildHolder;
import com.solmelio.gansu.core.holder.comment.NewsMCommentPopHolder;
import com.solmelio.gansu.dao.model.response.news.CommentBean;
import com.solmelio.gansu.dao.model.response.subscribe.MNewsCommentResponse;

import java.util.List;

public class NewsCommentAdapter<T> extends MultiTypeAdapter<T, CommonViewHolder> {

    /**
     * Type codes for CommentBean rows; TYPE_COMMENT and TYPE_COMMENT_DETAIL share one layout but
     * use different holders.
     */
    public static final int TYPE_COMMENT = 0x000B;
    public static final int TYPE_CHILD_COMMENT = 0x000C;
    public static final int TYPE_COMMENT_DETAIL = 0x000D;
    public static final int TYPE_POP_COMMENT = 0x000E;
    public static final int TYPE_POP_CHILD_COMMENT = 0x000F;
    public static final int TYPE_COMMENT_SWITCH = 0x0010;
    public static final int TYPE_CHILD_COMMENT_SWITCH = 0x0011;

    /**
     * Counterparts bound by the M holders for MNewsCommentResponse rows; each uses the same layout
     * as the plain type of matching name.
     */
    public static final int TYPE_M_COMMENT_SWITCH = 0x0012;
    public static final int TYPE_M_CHILD_COMMENT_SWITCH = 0x0013;
    public static final int TYPE_M_COMMENT = 0x0015;
    public static final int TYPE_M_CHILD_COMMENT = 0x0016;
    public static final int TYPE_M_COMMENT_DETAIL = 0x0017;
    public static final int TYPE_M_POP_COMMENT = 0x0018;
    public static final int TYPE_M_POP_CHILD_COMMENT = 0x0019;

    /**
     * Payload values read by the three-argument onBindViewHolder; PAYLOAD_OTHER has no branch
     * there, so it redraws nothing.
     */
    public static final int PAYLOAD_PRAISE = 1;
    public static final int PAYLOAD_M_PRAISE = 2;
    public static final int PAYLOAD_OTHER = 3;

    private CommentListener commentListener;
    /**
     * True only after setNewStyle or setIsComment received exactly 1.
     */
    private boolean newStyle;
    /**
     * The view type returned for every item, and as text the key for every item; it defaults to 0,
     * which no holder is registered for here.
     */
    private int itemType;
    boolean enabled = false;

    private MCommentListener mCommentListener;

    public interface CommentListener {
        void onPraise(int holderPos, CommentBean commentBean);

        void onCancelPraise(int holderPos, CommentBean commentBean);
    }

    public interface MCommentListener {
        void onPraise(int holderPos, MNewsCommentResponse commentBean);

        void onCancelPraise(int holderPos, MNewsCommentResponse commentBean);
    }

    public NewsCommentAdapter(Context context) {
        super(context);
        // Layouts are fixed here from useSmallText, while the praise payload branch reads the flag
        // again at bind time to choose icons and where to show them.
        if (PatternConfig.useSmallText) {
            registerHolder(TYPE_COMMENT, R.layout.item_news_comment, NewsCommentHolder.class);
            registerHolder(TYPE_CHILD_COMMENT, R.layout.item_news_child_comment_coll, NewsCommentChildHolder.class);
            registerHolder(TYPE_COMMENT_DETAIL, R.layout.item_news_comment, NewsCommentDetailHolder.class);
            registerHolder(TYPE_POP_COMMENT, R.layout.item_news_pop_comment, NewsCommentPopHolder.class);
            registerHolder(TYPE_POP_CHILD_COMMENT, R.layout.item_news_child_comment, NewsCommentPopChildHolder.class);

            registerHolder(TYPE_M_COMMENT, R.layout.item_news_comment, MNewsCommentHolder.class);
            registerHolder(TYPE_M_CHILD_COMMENT, R.layout.item_news_child_comment_coll, MNewsCommentChildHolder.class);
            registerHolder(TYPE_M_COMMENT_DETAIL, R.layout.item_news_comment, MNewsCommentDetailHolder.class);
            registerHolder(TYPE_M_POP_COMMENT, R.layout.item_news_pop_comment, NewsMCommentPopHolder.class);
            registerHolder(TYPE_M_POP_CHILD_COMMENT, R.layout.item_news_child_comment, NewsMCommentPopChildHolder.class);
        } else {
            registerHolder(TYPE_COMMENT, R.layout.item_news_comment_old, NewsCommentHolder.class);
            registerHolder(TYPE_CHILD_COMMENT, R.layout.item_news_child_comment_coll_old, NewsCommentChildHolder.class);
            registerHolder(TYPE_COMMENT_DETAIL, R.layout.item_news_comment_old, NewsCommentDetailHolder.class);
            registerHolder(TYPE_POP_COMMENT, R.layout.item_news_pop_comment_old, NewsCommentPopHolder.class);
            registerHolder(TYPE_POP_CHILD_COMMENT, R.layout.item_news_child_comment_old, NewsCommentPopChildHolder.class);

            registerHolder(TYPE_M_COMMENT, R.layout.item_news_comment_old, MNewsCommentHolder.class);
            registerHolder(TYPE_M_CHILD_COMMENT, R.layout.item_news_child_comment_coll_old, MNewsCommentChildHolder.class);
            registerHolder(TYPE_M_COMMENT_DETAIL, R.layout.item_news_comment_old, MNewsCommentDetailHolder.class);
            registerHolder(TYPE_M_POP_COMMENT, R.layout.item_news_pop_comment_old, NewsMCommentPopHolder.class);
            registerHolder(TYPE_M_POP_CHILD_COMMENT, R.layout.item_news_child_comment_old, NewsMCommentPopChildHolder.class);
        }

        // Switch types get the same layouts and holder classes whatever useSmallText says.
        registerHolder(TYPE_COMMENT_SWITCH, R.layout.item_news_comment_switch, NewsCommentHolder.class);
        registerHolder(TYPE_CHILD_COMMENT_SWITCH, R.layout.item_news_child_comment_switch, NewsCommentChildHolder.class);

        registerHolder(TYPE_M_COMMENT_SWITCH, R.layout.item_news_comment_switch, MNewsCommentHolder.class);
        registerHolder(TYPE_M_CHILD_COMMENT_SWITCH, R.layout.item_news_child_comment_switch, MNewsCommentChildHolder.class);
    }

    @Override
    protected String getItemKey(T t) {
        // Every item gets the same key, e.g. "11" while itemType is TYPE_COMMENT (0x000B), so the
        // key depends only on the adapter's current type.
        return String.valueOf(itemType);
    }

    @Override
    protected int getTypeOf(T t) {
        return itemType;
    }

    public boolean isNewStyle() {
        return newStyle;
    }

    /**
     * Any value other than 1, such as 0 or -1, makes newStyle false.
     */
    public void setNewStyle(int newStyle) {
        this.newStyle = newStyle == 1;
    }

    public void setCommentListener(CommentListener commentListener) {
        this.commentListener = commentListener;
    }

    public void setMCommentListener(MCommentListener commentListener) {
        this.mCommentListener = commentListener;
    }

    public NewsCommentPopHolder getPopHolder() {
        // Passing null works because getItemKey ignores its argument and returns the current
        // itemType as text.
        return (NewsCommentPopHolder) getHolder(TYPE_POP_COMMENT, getItemKey(null));
    }

    public NewsMCommentPopHolder getMPopHolder() {
        return (NewsMCommentPopHolder) getHolder(TYPE_M_POP_COMMENT, getItemKey(null));
    }

    public CommentListener getCommentListener() {
        return commentListener;
    }

    public MCommentListener getMCommentListener() {
        return mCommentListener;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled){
        this.enabled = enabled;
    }

    /**
     * The item's comment switch: 1 lets readers reply and praise in these rows, 0 turns it off.
     */
    public void setIsComment(int isComment) {
        // Stores the flag through setNewStyle, so only 1 turns it on, then asks for every row to
        // be rebound.
        setNewStyle(isComment);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull CommonViewHolder holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list means a full bind through the two-argument onBindViewHolder.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            // Only the first payload is read, and it must be an Integer; if several changes were
            // merged into the list, the rest are ignored.
            int payload = (int) payloads.get(0);
            if (payload == PAYLOAD_PRAISE) {
                TextView tvPraise = (TextView) holder.findView(R.id.tv_comment_praise);
                ImageView ivPraise = holder.getImageView(R.id.iv_comment_praise);
                // PAYLOAD_PRAISE requires the row's item to be a CommentBean; any other item class
                // throws ClassCastException here.
                CommentBean commentBean = (CommentBean) items.get(position);
                tvPraise.setText(StringUtils2.formatCountShort(commentBean.getPraiseNum()));
                Drawable leftDrawable;
                // isPraise 0 gives the color_aa count with ic_comment_un_praise; any other value
                // gives the color_f54d42 count with ic_comment_praise.
                if (commentBean.getIsPraise() == 0) {
                    tvPraise.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_aa));
                    leftDrawable = ContextCompat.getDrawable(holder.getContext(), PatternConfig.useSmallText ? R.drawable.ic_comment_un_praise : R.drawable.ic_comment_un_praise_old);
                } else {
                    tvPraise.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_f54d42));
                    leftDrawable = ContextCompat.getDrawable(holder.getContext(),PatternConfig.useSmallText ?  R.drawable.ic_comment_praise : R.drawable.ic_comment_praise_old);
                }
                // Compact layouts put the icon beside the count as a start drawable 4 px away and
                // hide iv_comment_praise. Older layouts clear that drawable and show the icon in
                // iv_comment_praise when the layout has one.
                if(PatternConfig.useSmallText){
                    tvPraise.setCompoundDrawablesRelativeWithIntrinsicBounds(leftDrawable, null, null, null);
                    tvPraise.setCompoundDrawablePadding(4);
                    if(ivPraise!=null){
                        ivPraise.setVisibility(View.GONE);
                    }
                }else{
                    tvPraise.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
                    if(ivPraise!=null){
                        ivPraise.setImageDrawable(leftDrawable);
                    }
                    if(ivPraise!=null){
                        ivPraise.setVisibility(View.VISIBLE);
                    }
                }
            } else if (payload == PAYLOAD_M_PRAISE) {
                TextView tvPraise = (TextView) holder.findView(R.id.tv_comment_praise);
                // PAYLOAD_M_PRAISE requires an MNewsCommentResponse item and always uses the
                // compact icons as a left drawable, whatever useSmallText is.
                MNewsCommentResponse commentBean = (MNewsCommentResponse) items.get(position);
                tvPraise.setText(StringUtils2.formatCountShort(commentBean.getPraiseNum()));
                Drawable leftDrawable;
                if (commentBean.getIsPraise() == 0) {
                    tvPraise.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_aa));
                    leftDrawable = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_comment_un_praise);
                } else {
                    tvPraise.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_f54d42));
                    leftDrawable = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_comment_praise);
                }
                tvPraise.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, null, null);
                tvPraise.setCompoundDrawablePadding(4);
            }
        }
    }
}
