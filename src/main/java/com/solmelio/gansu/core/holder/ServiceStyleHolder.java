/*
 * Binds a service collection card: a header logo and title, and a nested horizontal RecyclerView
 * filled from the card's content list. The list uses a new TopicListAdapter with view type 5. Show
 * type "4" lays items out in a two-row horizontal grid; any other type uses a single horizontal
 * row. Tapping an item opens its service, and tapping the card root routes to the service activity
 * with the whole item. setScrollHor scrolls the last bound nested list.
 */
package com.solmelio.gansu.core.holder;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.NewsListAdapter;
import com.solmelio.gansu.core.adapter.TopicListAdapter;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.news.StyleCardBean;

/**
 * 服务卡片样式
 */
public class ServiceStyleHolder extends BaseAdapterHolder<NewsListAdapter, BaseViewHolder2, NewsItemBean> {

    public ServiceStyleHolder(NewsListAdapter adapter) {
        super(adapter);
    }
    /**
     * Set only when a card with a content list is bound, so setScrollHor does nothing before that.
     */
    private RecyclerView recyclerView;

    /**
     * Scrolls the nested list horizontally by dx pixels; vertical offset is always 0.
     */
    @Override
    public void setScrollHor(int dx) {
        if (recyclerView != null) {
            recyclerView.scrollBy(dx, 0);
        }
    }

    @Override
    public void bindData(BaseViewHolder2 holder, NewsItemBean bean, int position) {
        StyleCardBean styleCardBean = bean.getStyleCardBean();
        // If the style card or its content list is null, nothing is bound, and the field keeps any
        // earlier list.
        if (styleCardBean != null) {
            if (styleCardBean.getContentList() != null) {
                // The logo view is hidden when the logo URL is empty, but the load call below
                // still runs.
                holder.setViewVisibility(R.id.iv_service_more_logo, TextUtils.isEmpty(styleCardBean.getLogo())?View.GONE:View.VISIBLE);
                holder.loadImageRatio3To2(R.id.iv_service_more_logo, styleCardBean.getLogo());
                holder.setTextOrHide(R.id.tv_service_more_title, styleCardBean.getTitle() );
                recyclerView=holder.getView(R.id.rv_service_content);
                // A new adapter is created on every bind and replaces the nested list's previous
                // one.
                TopicListAdapter topicListAdapter = new TopicListAdapter(holder.getContext());
                //区分样式类型
                topicListAdapter.setViewType(5);
                if (TextUtils.equals("4",styleCardBean.getShowType())){
                    // A span count of 2 with HORIZONTAL orientation gives two rows that scroll
                    // sideways.
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(holder.getContext(), 2, RecyclerView.HORIZONTAL, false);
                    recyclerView.setLayoutManager(gridLayoutManager);
                }else {
                    LinearLayoutManager layoutManager = new LinearLayoutManager(holder.getContext());
                    layoutManager.setOrientation(RecyclerView.HORIZONTAL);
                    recyclerView.setLayoutManager(layoutManager);
                }
                recyclerView.setAdapter(topicListAdapter);
                topicListAdapter.updateItems(true, styleCardBean.getContentList());
                topicListAdapter.setItemClickListener((pos, item) -> {
                    // Each content item is cast to NewsItemBean. Items without a service bean do
                    // nothing on tap.
                    NewsItemBean newsItemBean = (NewsItemBean) item;
                    if (newsItemBean.getServiceBean() != null) {
                        NavigationUtils.openService(newsItemBean.getServiceBean());
                    }
                });
                holder.getView(R.id.service_style_card_root).setOnClickListener((v)->{
                    // Routes with the bound bean under "newsItemBean" and "isAnimation" set to
                    // true, using the open and un_anim transition animations.
                    ARouter.getInstance().build("/main/activity/ServiceActivity")
                            .withParcelable("newsItemBean", bean)
                            .withBoolean("isAnimation",true)
                            .withTransition(R.anim.activity_open,R.anim.activity_un_anim)
                            .navigation(holder.getActivity());
                });
            }
        }
    }
}
