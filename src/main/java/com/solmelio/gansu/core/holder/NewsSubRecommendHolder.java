/*
 * Shows a titled card with a horizontal list of recommended subscription accounts and handles
 * follow and unfollow from that list. bindData builds the list, stores its RecyclerView and
 * adapter in fields, and registers this holder as the adapter's click listener. The follow
 * callback sends add or delete requests through the presenter, and setStauts later updates the
 * matching row in the stored adapter. setScrollHor and setStauts read the stored fields, so they
 * act on whichever card was bound last.
 */
package com.solmelio.gansu.core.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.common.util.AppContext;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.NewsListAdapter;
import com.solmelio.gansu.core.adapter.SubscribeRecommendAdapter;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.core.utils.StatisticsUtils;
import com.solmelio.gansu.core.widget.SpaceItemDecoration;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaParams;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.subscribe.SubscribeBean;
import com.solmelio.gansu.dao.presenter.main.SubRecommendPresenter;

public class NewsSubRecommendHolder extends BaseAdapterHolder<NewsListAdapter, BaseViewHolder2, NewsItemBean> implements SubscribeRecommendAdapter.OnSubscribeClickListener {
    /**
     * Both fields are set by bindData and replaced on each bind; they are null until the first
     * bind.
     */
    SubscribeRecommendAdapter recommendRecyclerAdapter;
    RecyclerView recyclerView;

    /**
     * One presenter per holder, created with the application context when the holder is
     * constructed.
     */
    SubRecommendPresenter presenter = new SubRecommendPresenter(AppContext.getContext());

    public NewsSubRecommendHolder(NewsListAdapter newAdapter) {
        super(newAdapter);
    }

    @Override
    public void onContentClick(SubscribeBean subscribeBean) {
        NavigationUtils.openSubscribeDetail(subscribeBean);
    }

    @Override
    public void onFollowClick(SubscribeBean subscribeBean, View view) {
        // A user who is not logged in gets no request and no statistics record.
        if (NavigationUtils.isNotLoggedIn()) {
            return;
        }
        FollowMediaParams mediaParams = new FollowMediaParams();
        mediaParams.setMediaId(subscribeBean.getId());
        // The current state picks the request: 1 unsubscribes, and any other value subscribes. The
        // bean itself is not changed here.
        if (subscribeBean.getIsSubscribe() == 1) {
            presenter.requestDelSubscribe(mediaParams);
        } else {
            presenter.requestAddSubscribe(mediaParams);
        }
        // The bean still holds the old state, so the first argument is true when a subscribe was
        // just requested. For example, isSubscribe 0 gives true.
        StatisticsUtils.recordFollow(subscribeBean.getIsSubscribe() == 0, 1, subscribeBean.getId());
    }

    @Override
    public void setScrollHor(int offset) {
        // Scrolls the stored list horizontally by offset pixels; this does nothing before the
        // first bind.
        if (recyclerView != null) {
            recyclerView.scrollBy(offset, 0);
        }

    }

    /**
     * 关注 / 取消关注
     */
    public void setStauts(String mediaId, int isSubscribe) {
        // Needs bindData to have created the adapter first. Only the first item whose account id
        // equals mediaId is changed, and mediaId must not be null.
        if (recommendRecyclerAdapter.getItemCount() > 0) {
            int count = recommendRecyclerAdapter.getItemCount();
            for (int i = 0; i < count; i++) {
                final NewsItemBean newsItem = (NewsItemBean) recommendRecyclerAdapter.getItems().get(i);
                SubscribeBean subscribeBean = newsItem.getSubscribeBean();
                if (mediaId.equals(subscribeBean.getId())) {
                    subscribeBean.setIsSubscribe(isSubscribe);
                    // A new follow refreshes the whole list, then after 1000 ms moves the item to
                    // the end and refreshes again. For example, following A in [A, B, C] ends as
                    // [B, C, A]. Without a bound RecyclerView the state is updated but the item is
                    // not moved.
                    if (isSubscribe == 1) {
                        recommendRecyclerAdapter.notifyDataSetChanged();
                        if (recyclerView != null) {
                            recyclerView.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    recommendRecyclerAdapter.getItems().remove(newsItem);
                                    recommendRecyclerAdapter.getItems().add(newsItem);
                                    recommendRecyclerAdapter.notifyDataSetChanged();

                                }
                            }, 1000);

                        }
                    } else {
                        // Unfollow updates the adapter's follow state at index i and redraws just
                        // that row, without reordering.
                        recommendRecyclerAdapter.setFollowState(i, isSubscribe);
                        recommendRecyclerAdapter.notifyItemChanged(i);
                    }
                    break;
                }
            }
        }
    }


    @Override
    public void bindData(BaseViewHolder2 newsViewHolder, NewsItemBean newsInfo, int position) {
        // Nothing is bound when the style card or its content list is null, so the recycled row
        // keeps its previous contents.
        if (newsInfo.getStyleCardBean() != null && newsInfo.getStyleCardBean().getContentList() != null) {
            //logo
            newsViewHolder.setViewVisibility(R.id.iv_subscribe_logo, TextUtils.isEmpty(newsInfo.getStyleCardBean().getLogo()) ? View.GONE : View.VISIBLE);
            newsViewHolder.loadImageRatio3To2(R.id.iv_subscribe_logo, newsInfo.getStyleCardBean().getLogo());
            //标题
            TextView titleTv = newsViewHolder.getTextView(R.id.tv_title);
            titleTv.setText(newsInfo.getStyleCardBean().getTitle());
            // A new layout manager and adapter are created on every bind, replacing the fields
            // that setScrollHor and setStauts use.
            recyclerView = (RecyclerView) newsViewHolder.getView(R.id.recyclerView);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(AppContext.getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            //判断是否添加过item装饰，否则会一直添加
            if (recyclerView.getItemDecorationCount() == 0) {
                recyclerView.addItemDecoration(new SpaceItemDecoration(6, newsViewHolder.getContext(), 14));
            }
            recommendRecyclerAdapter = new SubscribeRecommendAdapter(AppContext.getContext(), newsInfo.getStyleCardBean().getContentList());
            recommendRecyclerAdapter.setStyle(6);
            recyclerView.setAdapter(recommendRecyclerAdapter);
            recommendRecyclerAdapter.setSubscribeListener(this);
            //点击事件
            newsViewHolder.getView(R.id.ll_header).setOnClickListener(view -> {
                ARouter.getInstance().build("/subscribe/StyleCardMediaActivity").withString("styleCardId", newsInfo.getStyleCardBean().getId()).navigation();
            });
        }
    }

}
