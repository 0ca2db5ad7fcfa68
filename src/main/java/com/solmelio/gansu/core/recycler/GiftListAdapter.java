/*
 * Adapts gift entries into cells, choosing one of two layouts by the newsLayout flag and building
 * each cell's price line from the gift's present type. Type 1 shows a free label: a plain label
 * when free mode is on, otherwise a two-digit countdown plus a free-count badge. Type 3 shows a
 * cost in coins and type 2 a cost in points. The countdown, free mode and layout flag are
 * adapter-wide fields set from outside, and none of the setters notifies, so callers must refresh
 * the list for new values to appear.
 */
package com.solmelio.gansu.core.recycler;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solmelio.gansu.common.util.AppContext;
import com.solmelio.gansu.common.util.ImageLoader2;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.dao.model.response.allive.GiftListResponse;

import java.util.List;

public class GiftListAdapter extends BaseRecyclerAdapter<GiftListResponse.GiftBean, GiftListAdapter.GiftViewHolder> {
    
    /**
     * Holds the five views of one gift cell; the name view's tag also stores the id of the gift
     * last bound to it.
     */
    static class GiftViewHolder extends RecyclerView.ViewHolder {
        
        private ImageView giftIcon;
        private TextView giftName;
        private ImageView continuityIcon;
        private TextView presentScore;
        private TextView freeCount;
        
        public GiftViewHolder(@NonNull View view) {
            super(view);
            
            giftIcon = view.findViewById(R.id.iv_gift_icon);
            giftName = view.findViewById(R.id.tv_gift_name);
            continuityIcon = view.findViewById(R.id.iv_continuity);
            presentScore = view.findViewById(R.id.tv_present_score);
            freeCount = view.findViewById(R.id.tv_free_count);
        }
    }
    /**
     * Read by getLayoutId when view holders are created, so it affects only holders inflated after
     * it is set.
     */
    private boolean newsLayout;
    /**
     * Seconds printed in the free countdown label, padded to two digits, e.g. 7 becomes 07.
     */
    private int countdownSeconds;
    /**
     * When true, free gifts show a plain free label with no countdown and no count badge.
     */
    private boolean freeMode;
    private int selectedIndex;

    public GiftListAdapter(Context context, List<GiftListResponse.GiftBean> items) {
        super(context, items);
        
        this.items = items;
    }
    
    @Override
    protected int getLayoutId() {
        if (newsLayout) {
            return R.layout.item_news_live_gift;
        }
        
        return R.layout.item_live_gift;
    }
    
    @Override
    protected void bindItem(@NonNull GiftViewHolder holder, GiftListResponse.GiftBean giftBean, int position) {
        // The tag is written only from giftBean.getId() at the end of this method, so a freshly
        // created holder yields null here.
        String id = (String)holder.giftName.getTag();
        
        // The badge is hidden first so that a recycled cell does not keep the count of its
        // previous gift; bindFreeCount shows it again when needed.
        holder.freeCount.setVisibility(View.INVISIBLE);
        
        // the tag holds the id of the gift last bound to this holder, so the icon is only reloaded when it changes
        if (!TextUtils.isEmpty(id) && holder.giftName.getTag().equals(giftBean.getId())) {
            if (giftBean.getPresentType() == 1) {
                bindFreeCount(holder, giftBean);
            }
        } else {
            ImageLoader2.loadImageSized(5, AppContext.getContext(), holder.giftIcon,
                giftBean.getPresentIcon(), R.drawable.vc_image_loading_1_1, R.drawable.vc_image_loading_1_1);
            holder.giftName.setText(giftBean.getPresentName());
        }

        // The price line is set on every bind, whatever the tag check decided, so countdown and
        // cost changes appear after a refresh.
        if (giftBean.getPresentType() == 1) {
            bindFreeCount(holder, giftBean);
        } else if (giftBean.getPresentType() == 3) {
            // Example: a type 3 gift with cost 100 shows 100 金币.
            holder.presentScore.setText(giftBean.getCost()+ " 金币");
        } else if (giftBean.getPresentType() == 2) {
            holder.presentScore.setText(giftBean.getCost()+ " 积分");
        }
        
        // The continuity marker follows the bean's own select flag, not selectedIndex.
        holder.continuityIcon.setVisibility(giftBean.isSelect() ? View.VISIBLE: View.INVISIBLE);
        // Written only after the comparison above, so the next bind of this holder compares
        // against this gift.
        holder.giftName.setTag(giftBean.getId());
    }

    /**
     * Fills the price line and the count badge for type 1 gifts.
     */
    private void bindFreeCount(GiftViewHolder holder, GiftListResponse.GiftBean giftBean) {
        if (freeMode) {
            holder.freeCount.setVisibility(View.INVISIBLE);
            holder.presentScore.setText("免费");
        } else {
            // A count of zero or less hides the badge; a count of 3 shows 3.
            if (giftBean.getFreeGiftCount() > 0) {
                holder.freeCount.setVisibility(View.VISIBLE);
                holder.freeCount.setText(String.valueOf(giftBean.getFreeGiftCount()));
            } else {
                holder.freeCount.setVisibility(View.INVISIBLE);
            }

            // The seconds are zero-padded inside a fixed 00 minute field, so 9 renders as 免费（00:
            // 09）. Values of 100 or more print all their digits, and -5 prints as -5.
            holder.presentScore.setText(String.format("免费（00: %s）", String.format("%02d", countdownSeconds)));
        }
    }

    @Override
    protected GiftViewHolder createViewHolder(View view) {
        return new GiftViewHolder(view);
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public boolean isNewsLayout() {
        return newsLayout;
    }

    public void setFreeMode(boolean freeMode) {
        this.freeMode = freeMode;
    }

    public void setNewsLayout(boolean newsLayout) {
        this.newsLayout = newsLayout;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public void setCountdownSeconds(int countdownSeconds) {
        this.countdownSeconds = countdownSeconds;
    }

    // seconds left of a 59-second countdown
    public void updateCountdown(long startTime) {
        // The argument is subtracted from 59 and the result narrowed to int, so 12 gives 47 and 60
        // gives -1. Only the field changes, so cells update after the next rebind.
        this.countdownSeconds = (int) (59 - startTime);
    }
}
