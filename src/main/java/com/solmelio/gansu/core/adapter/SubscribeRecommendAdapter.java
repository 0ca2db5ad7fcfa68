/*
 * Shows recommended subscription accounts as rows with a logo, a background tinted by the logo's
 * dominant color, a name, a description, a VIP mark and a follow button. Items come from a list
 * held by reference, which updateItems replaces or extends. A follow tap needs a login; it records
 * the tapped view in lastFollowView and is passed to the listener. setFollowState then writes a
 * new state into the item's bean and into that recorded view. Night mode picks the placeholder
 * images and the palette fallback color.
 */
package com.solmelio.gansu.core.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.solmelio.gansu.common.util.AppContext;
import com.solmelio.gansu.common.util.DrawableUtils;
import com.solmelio.gansu.common.util.ImageLoader2;
import com.solmelio.gansu.common.util.StringUtils2;
import com.solmelio.gansu.common.util.ThemeManager;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.core.widget.FollowButton;
import com.solmelio.gansu.core.widget.FollowButtonMedia;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.model.response.config.WeMediaFont;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.subscribe.SubscribeBean;
import com.solmelio.gansu.dao.presenter.main.SubRecommendPresenter;

import java.util.List;

public class SubscribeRecommendAdapter extends RecyclerView.Adapter<SubscribeRecommendAdapter.SubscribeViewHolder> {

    /**
     * In this style the description is made INVISIBLE, so rows keep their height but show no text.
     */
    public static final int STYLE_COMPACT = 6;

    private Context context;
    private List<NewsItemBean> items;
    private final WeMediaFont wemediaFont;
    private int listStyle;
    private OnSubscribeClickListener subscribeListener;
    /**
     * The follow view tapped most recently, across all rows.
     */
    View lastFollowView;
    SubRecommendPresenter presenter;

    public SubscribeRecommendAdapter(Context context, List<NewsItemBean> items) {
        this.context = context;
        this.items = items;
        wemediaFont = AppThemeInstance.getInstance().getAppTheme().getStyle().getWemedia();
        presenter=new SubRecommendPresenter(AppContext.getContext());
    }

    /**
     * A refresh swaps in the caller's list; paging appends to the current list, so that list must
     * be mutable.
     */
    public void updateItems(boolean isRefresh,List<NewsItemBean> news){
        if(isRefresh) {
            items=news;
        }else{
            items.addAll(news);
        }
        notifyDataSetChanged();
    }

    public List<NewsItemBean> getItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public int getStyle() {
        return this.listStyle;
    }

    /**
     * Must come after a follow-button click, because lastFollowView is set only there. State 1
     * means followed; any other value means not followed. position and the last tapped view are
     * expected to refer to the same row.
     */
    public void setFollowState(int position, int s) {
       items.get(position).getSubscribeBean().setIsSubscribe(s);
       ((FollowButton)lastFollowView).setFollowed(s==1);
    }

    @Override
    public void onBindViewHolder(@NonNull SubscribeViewHolder holder, int position) {
        // Every row reads its account through getSubscribeBean, so each item needs a non-null
        // bean.
        SubscribeBean subscribeBean = items.get(position).getSubscribeBean();
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (subscribeListener != null) {
                    subscribeListener.onContentClick(subscribeBean);
                }
            }
        });

        holder.followButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap while logged out returns before lastFollowView is recorded, so a later
                // setFollowState still targets the view tapped before it.
                if (NavigationUtils.isNotLoggedIn()) return;
                lastFollowView=v;
                if (subscribeListener != null) {
                    subscribeListener.onFollowClick(subscribeBean,v);
                }
            }
        });

        // Follow state is set on every bind, so a recycled row does not keep the previous
        // account's state.
        holder.followButton.setFollowed(subscribeBean.getIsSubscribe() == 1);
        holder.followButton.setVisibility(View.VISIBLE);

        holder.nameView.setText(subscribeBean.getName());
        // An empty description falls back to the name; either way, HTML is stripped before
        // display.
        String description = TextUtils.isEmpty(subscribeBean.getDescription()) ? subscribeBean.getName() : subscribeBean.getDescription();
        holder.descView.setText(StringUtils2.stripHtml(description));
        holder.descView.setVisibility(listStyle == STYLE_COMPACT ? View.INVISIBLE : View.VISIBLE);

        // Only the value 1 shows the VIP mark; 0 or any other value hides it.
        holder.vipView.setVisibility(subscribeBean.getIsVipAuthentication() != 1 ? View.GONE : View.VISIBLE);

        // Night mode changes only the placeholder and error drawables; the logo URL is the same in
        // both modes.
        if (ThemeManager.getInstance().isNightMode()) {
            ImageLoader2.loadImageSized(3, context, holder.iconView, subscribeBean.getLogo(),
                    R.drawable.ic_circle_replace_night, R.drawable.ic_circle_replace_night);
        } else{
            ImageLoader2.loadImageSized(3, context, holder.iconView, subscribeBean.getLogo(),
                    R.drawable.ic_circle_replace,R.drawable.ic_circle_replace);
        }
        // Tagging the background view with its bean lets the palette callback below skip a row
        // that was rebound to another account in the meantime.
        holder.iconBgView.setTag(R.id.icon_bg, subscribeBean);
        if(!TextUtils.isEmpty(subscribeBean.getLogo())){
            ImageLoader2.loadImageIntoTarget(6, context, holder.iconBgView, subscribeBean.getLogo(), new SimpleTarget() {
                @Override
                public void onResourceReady(@NonNull Object o, @Nullable Transition transition) {
                    Drawable drawable = (Drawable) o;
                    Bitmap bitmap = DrawableUtils.getInstance().drawableToBitmap(drawable);
                    if(bitmap != null) {
                        androidx.palette.graphics.Palette.from(bitmap).generate(palette -> {
                            if (holder.iconBgView.getTag(R.id.icon_bg) != subscribeBean) return;
                            // With no dominant swatch, the color falls back to black in night mode
                            // and white otherwise.
                            int color = palette.getDominantColor(ThemeManager.getInstance().isNightMode() ? Color.BLACK : Color.WHITE);
                            holder.iconBgView.setBackgroundColor(color);
                        });
                    }
                }
            });
        }else{
            // With no logo, the tint comes from the day placeholder drawable even in night mode,
            // while the icon shows the placeholder for the current mode. The cast needs the row's
            // context to be an Activity.
            Bitmap bitmap = BitmapFactory.decodeResource(((Activity) holder.iconBgView.getContext()).getResources(), R.drawable.ic_circle_replace);
            if(bitmap != null) {
                androidx.palette.graphics.Palette.from(bitmap).generate(palette -> {
                    int color = palette.getDominantColor(ThemeManager.getInstance().isNightMode() ? Color.BLACK : Color.WHITE);
                    holder.iconBgView.setBackgroundColor(color);
                });
            }

            if (ThemeManager.getInstance().isNightMode()) {
                holder.iconView.setImageResource(R.drawable.ic_circle_replace_night);
            }else{
                holder.iconView.setImageResource(R.drawable.ic_circle_replace);
            }
        }
    }

    @Override
    public SubscribeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_news_recommend_type_one, parent, false);
        return new SubscribeViewHolder(rootView);
    }

    public void setSubscribeListener(OnSubscribeClickListener listener) {
        this.subscribeListener = listener;
    }

    public void setStyle(int listStyle) {
        this.listStyle = listStyle;
    }

    static class SubscribeViewHolder extends RecyclerView.ViewHolder {

        View rootView;
        ImageView iconView;
        ImageView iconBgView;
        TextView nameView;
        FollowButtonMedia followButton;
        TextView descView;
        ConstraintLayout rootLayout;
        ImageView vipView;

        public SubscribeViewHolder(@NonNull View itemView) {
            super(itemView);

            rootView = itemView;
            iconView = itemView.findViewById(R.id.img_icon);
            iconBgView = itemView.findViewById(R.id.icon_bg);
            nameView = itemView.findViewById(R.id.tv_name);
            followButton = itemView.findViewById(R.id.follow_btn);
            descView = itemView.findViewById(R.id.tv_desc);
            rootLayout = itemView.findViewById(R.id.ll_root);
            vipView = itemView.findViewById(R.id.iv_v);
        }
    }

    /**
     * Follow taps also pass the tapped view; content taps pass only the bean.
     */
    public interface OnSubscribeClickListener {
        void onFollowClick(SubscribeBean bean,View view);
        void onContentClick(SubscribeBean bean);
    }

}
