/*
 * Shows one news headline as a scrolling marquee, with its text size set through PatternConfig and
 * the scroll started as soon as the item is bound. When a scroll pass ends, the view stops. Only
 * the item whose title matches the adapter's selected bean then asks the adapter to restart its
 * holders, so the selected item paces each round. start() reads the field set in bindData, so
 * calling it before any bind throws a NullPointerException.
 */
package com.solmelio.gansu.core.holder;

import android.text.TextUtils;

import com.haohaohu.autoscrolltextview.IMarqueeListener;
import com.solmelio.gansu.common.util.pattern.PatternConfig;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.HomeNewsTopAdapter;
import com.solmelio.gansu.core.widget.FixMarqueeTextView;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;

public class HomeNewsTopHolder extends BaseItemHolder<HomeNewsTopAdapter, CommonViewHolder, NewsItemBean> {

    /**
     * Reassigned on every bindData, so it always points at the most recently bound title view.
     */
    FixMarqueeTextView homeTopTitle;

    public HomeNewsTopHolder(HomeNewsTopAdapter adapter) {
        super(adapter);
    }

    /**
     * Passes 2000 to startMarquee, a larger value than the 1000 used when the item is first bound.
     */
    public void start() {
        homeTopTitle.startMarquee(2000);
    }

    @Override
    public void bindData(CommonViewHolder holder, NewsItemBean newsItem, final int position) {
        homeTopTitle = (FixMarqueeTextView) holder.getView(R.id.home_news_top_title);
        PatternConfig.applyTextSize(homeTopTitle,
                holder.getContext().getResources().getDimensionPixelSize(R.dimen.sp_16),
                holder.getContext().getResources().getDimensionPixelSize(R.dimen.sp_24));
        homeTopTitle.setText(newsItem.getTitle());
        homeTopTitle.setSpeed(20);
        homeTopTitle.startMarquee(1000);
        homeTopTitle.setMarqueeListener(new IMarqueeListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {
                homeTopTitle.stopMarquee();
                // TextUtils.equals accepts null titles on either side; without this title match
                // every holder would restart the whole set on each finish.
                if (getAdapter().getSelectedBean()!=null
                        && TextUtils.equals(newsItem.getTitle(),getAdapter().getSelectedBean().getTitle()))
                getAdapter().startHolders();
            }
        });
    }


}
