/*
 * Binds one style card into a list row: the card title, an optional logo, a header that opens the
 * card's full listing, and a horizontal inner list of the card's content items. bindData stores
 * the inner RecyclerView in a field that setScrollHor later reads, so horizontal scroll requests
 * reach the row bound most recently.
 */
package com.solmelio.gansu.core.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.common.util.AppContext;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.NewsListAdapter;
import com.solmelio.gansu.core.adapter.TopicListAdapter;
import com.solmelio.gansu.core.adapter.BaseItemAdapter;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.news.StyleCardBean;

import java.util.ArrayList;

/**
 * 描述　资讯垂直视频方式
 */
public class NewsRecommendVerticalVideoHolder extends BaseItemHolder<NewsListAdapter, CommonViewHolder, NewsItemBean>{

    /**
     * Set on each bindData call and read by setScrollHor; it stays null until the first bind and
     * is replaced whenever this holder binds another row.
     */
    RecyclerView recyclerView;

    public NewsRecommendVerticalVideoHolder(NewsListAdapter adapter) {
        super(adapter);
    }

    /**
     * Scrolls the stored inner list sideways by dx pixels and leaves its vertical position
     * unchanged; before any bind it does nothing.
     */
    @Override
    public void setScrollHor(int dx) {
        if (recyclerView != null){
            recyclerView.scrollBy(dx,0);
        }
    }

    @Override
    public void bindData(CommonViewHolder holder, NewsItemBean bean, int position) {
        StyleCardBean styleCardBean = bean.getStyleCardBean();
        // A new inner adapter is built on every bind, so no items carry over from a previously
        // bound card.
        TopicListAdapter topicAdapter = new TopicListAdapter(holder.getContext());
        holder.setTextOrHide(R.id.tv_title,bean.getStyleCardBean().getTitle());
        final ImageView view = holder.getImageView(R.id.iv_subscribe_logo);
        if (!TextUtils.isEmpty(styleCardBean.getLogo())){
            view.setVisibility(View.VISIBLE);
            holder.loadImageRatio3To2(R.id.iv_subscribe_logo,styleCardBean.getLogo());
        }else {
            view.setVisibility(View.GONE);
        }
        // Routes to the card's more page and passes the whole style card as a parcelable extra
        // under the key styleCardBean.
        holder.getView(R.id.ll_header).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (styleCardBean != null) {
                    ARouter.getInstance()
                            .build("/main/styleCardMoreActivity")
                            .withParcelable("styleCardBean", styleCardBean)
                            .navigation();
                }
            }
        });
        recyclerView = (RecyclerView) holder.getView(R.id.recyclerView);
        //设置为水平布局
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(AppContext.getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        //设置Adapter
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(topicAdapter);
        topicAdapter.setViewType(2);
        topicAdapter.updateItems(true,bean.getStyleCardBean().getContentList());
        // The clicked position indexes the same content list the inner adapter was filled from, so
        // the full list and that index go to the short-video detail screen.
        topicAdapter.setItemClickListener(new BaseItemAdapter.ItemClickListener() {
            @Override
            public void itemClick(int position, Object item) {
                NavigationUtils.openShortVideoDetail((ArrayList) bean.getStyleCardBean().getContentList(),position);
            }
        });
    }
}
