/*
 * Shows recommended subscription accounts in a RecyclerView; each row has a logo, a background
 * tinted from the logo's dominant colour, a verified badge, a name and a follow button. Taps go to
 * an optional ItemClickListener: content taps pass the bean, and follow taps pass the bean and the
 * button view. The adapter remembers followView, the follow button tapped last, so a caller can
 * later pass the result to updateFollowState to store the new status and redraw that button.
 * refreshItems either replaces the list or appends to it, then rebinds every row.
 */
package com.solmelio.gansu.subscribe.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.palette.graphics.Palette;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.solmelio.gansu.common.util.BitmapUtils;
import com.solmelio.gansu.common.util.DensityUtils;
import com.solmelio.gansu.common.util.ImageLoader2;
import com.solmelio.gansu.common.util.ThemeManager;
import com.solmelio.gansu.core.widget.FollowButtonMedia;
import com.solmelio.gansu.dao.model.response.subscribe.SubscribeBean;
import com.solmelio.gansu.subscribe.R;

import java.util.List;

public class SubscribeRecommendAdapter extends RecyclerView.Adapter<SubscribeRecommendAdapter.RecommendViewHolder> {
     /**
      * Package-private and shared by all rows; overwritten on every follow tap and read only by
      * updateFollowState.
      */
     View followView;
    /**
     * Both callbacks receive the bean bound to the tapped row; the follow callback also gets the
     * tapped button.
     */
    public interface ItemClickListener {
        void onContentClick(SubscribeBean bean);
        void onFollowClick(SubscribeBean bean,View v);

    }

    /**
     * Stored by reference, not copied, so appends in refreshItems change whichever list is
     * currently held, including one the caller passed in.
     */
    private List<SubscribeBean> items;
    private Context context;
    private ItemClickListener listener;



    public SubscribeRecommendAdapter(Context context,List<SubscribeBean> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * true replaces the list and false appends to the current one; either way notifyDataSetChanged
     * rebinds every row.
     */
    public void refreshItems(boolean isFresh ,List<SubscribeBean> items) {
        if (isFresh) {
            this.items = items;
        } else {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    public List<SubscribeBean> getItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * Looks up each child view once, when the holder is created, so binding does not repeat
     * findViewById.
     */
    static class RecommendViewHolder extends RecyclerView.ViewHolder{
        View contentView;
        ImageView iconView;
        ImageView iconBgView;
        ImageView verifiedView;
        TextView nameView;
        FollowButtonMedia followButton;
        TextView descView;

        public RecommendViewHolder(View itemView) {
            super(itemView);
            contentView = itemView;
            iconView = itemView.findViewById(R.id.img_icon);
            iconBgView = itemView.findViewById(R.id.icon_bg);
            verifiedView = itemView.findViewById(R.id.iv_v);
            nameView = itemView.findViewById(R.id.tv_name);
            followButton = itemView.findViewById(R.id.follow_btn);
            descView = itemView.findViewById(R.id.tv_desc);
        }
    }

    /**
     * Updates the stored item at pos but redraws followView, the button last clicked, so it must
     * come after a follow click; before any click followView is null. Status 1 shows the button as
     * followed.
     */
    public void updateFollowState(int pos,int status){
        // A pos outside the list throws IndexOutOfBoundsException.
        items.get(pos).setIsSubscribe(status);
        ((FollowButtonMedia)followView).setFollowed(status==1?true:false);
    }

    @Override
    public void onBindViewHolder(RecommendViewHolder holder, int position) {
        // Final so the click listeners below capture the bean bound at this position.
        final SubscribeBean bean = items.get(position);
        holder.contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onContentClick(bean);
                }
            }
        });
        // followView is set before the listener runs, so updateFollowState called from within
        // onFollowClick already reaches this button.
        holder.followButton.setOnClickListener(v -> {
            followView = v;
            if (listener != null) {
                listener.onFollowClick(bean,v);
            }
        });
        // Only the value 1 shows the verified badge; any other value hides it and frees its space.
        holder.verifiedView.setVisibility(bean.getIsVipAuthentication() == 1 ? View.VISIBLE : View.GONE);
        holder.followButton.setFollowed(bean.getIsSubscribe() == 1 ? true : false);
        holder.nameView.setText(bean.getName());

        // With a logo, the icon gets thin 0.5dp padding and a second load of the same logo tints
        // the background. Without one, the icon gets 1dp padding, a circular outline, a fixed
        // background colour and a placeholder image.
        if (!TextUtils.isEmpty(bean.getLogo())) {
            int padding = DensityUtils.dp2px(0.5f);
            holder.iconView.setPadding(padding, padding, padding, padding);
            // The circle drawable serves as both placeholder and error image.
            ImageLoader2.loadImageSized(3,context, holder.iconView, bean.getLogo(), R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);
            if (!TextUtils.isEmpty(bean.getLogo())) {
                // Loads the logo into a target rather than a view, so its drawable can be turned
                // into a bitmap for Palette.
                ImageLoader2.loadImageIntoTarget(3,context, holder.iconBgView, bean.getLogo(),
                        new SimpleTarget(){
                            @Override
                            public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
                                // If no bitmap can be made, the background view keeps whatever
                                // colour it already had.
                                Bitmap iconBitmap = BitmapUtils.getInstance().drawableToBitmap((Drawable)resource);
                                if (iconBitmap != null) {
                                    // tint the icon background with a colour taken from the logo
                                    Palette.generateAsync(iconBitmap, new Palette.PaletteAsyncListener() {
                                        @Override
                                        public void onGenerated(Palette palette) {
                                            // The value passed to getDominantColor depends on night mode: black
                                            // in night mode, white otherwise.
                                            int defaultColor = ThemeManager.getInstance().isNightMode() ? Color.BLACK : Color.WHITE;
                                            // The default colour is used only when the palette
                                            // finds no dominant swatch.
                                            int bgColor =
                                                    palette.getDominantColor(defaultColor);
                                            holder.iconBgView.setBackgroundColor(bgColor);
                                        }
                                    });
                                }
                            }
                        });
            }

        } else {
            int padding = DensityUtils.dp2px(1f);
            holder.iconView.setPadding(padding, padding, padding, padding);
            holder.iconView.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_circle_line_99));
            // A fixed colour replaces any tint a recycled row carried over from an earlier logo.
            holder.iconBgView.setBackgroundResource(R.color.login_register_bg);
            holder.iconView.setImageResource(R.drawable.ic_circle_replace);
        }
    }

    @Override
    public RecommendViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent but not attached, so the item gets the parent's layout params
        // and RecyclerView adds it itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_recommend_type_one, parent, false);
        return new RecommendViewHolder(view);
    }

    /**
     * Passing null clears the listener, after which taps do nothing.
     */
    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }


}
