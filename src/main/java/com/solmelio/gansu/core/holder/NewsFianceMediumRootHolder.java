/*
 * Binds a card that pairs a four-column grid of media accounts with a list of the selected
 * account's content. The list starts out with the first account's topic content. Tapping another
 * grid cell moves the selection and swaps the list's items, and lastP tracks the selected cell for
 * that listener. If the card's style bean is still marked for loading, the adapter's request
 * listener is asked to fetch it, and the mark is then cleared.
 */
package com.solmelio.gansu.core.holder;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.BaseItemAdapter;
import com.solmelio.gansu.core.adapter.FinanceMediumAdapter;
import com.solmelio.gansu.core.adapter.FinanceMediumChildAdapter;
import com.solmelio.gansu.core.adapter.NewsListAdapter;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.core.widget.StandardBlockTitle;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.news.StyleCardBean;
import com.solmelio.gansu.dao.model.response.topic.NewsTopicBean;

import java.util.ArrayList;

/**
 * 媒体号根布局
 */

public class NewsFianceMediumRootHolder extends BaseAdapterHolder<NewsListAdapter, BaseViewHolder2, NewsItemBean> {


    private static String TAG = "NewsFianceMediumRootHolder";

    /**
     * Shared by every row bound through this holder and captured by the grid click listener.
     * bindData resets it to 0 to match the child list, which starts from entry 0.
     */
    private int lastP = 0;//记录上次点击的位置

    public NewsFianceMediumRootHolder(NewsListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(BaseViewHolder2 h, NewsItemBean item, int position) {
        if (lastP != 0) {
            lastP = 0;
        }

        StyleCardBean bean = item.getStyleCardBean();
        RecyclerView rv_child = (RecyclerView) h.getView(R.id.item_news_finance_medium);
        RecyclerView rv_child_list = (RecyclerView) h.getView(R.id.item_news_finance_medium_child_list);
        StandardBlockTitle standardBlockTitle = (StandardBlockTitle) h.getView(R.id.item_news_finance_title);
        standardBlockTitle.setTitle(item.getTitle());
        standardBlockTitle.loadLeftIcon(bean.getLogo(), R.mipmap.ic_item_title_finance_medium);
        rv_child.setLayoutManager(new GridLayoutManager(h.getContext(), 4));
        FinanceMediumAdapter financeMediumAdapter = new FinanceMediumAdapter(h.context, bean.getContentList());
        rv_child.setAdapter(financeMediumAdapter);

        NewsTopicBean topicBean = null;
        // An empty grid leaves topicBean null, so the child list stays empty.
        if (!bean.getContentList().isEmpty()) {
            topicBean = ((NewsItemBean) bean.getContentList().get(0)).getTopicBean();
        }
        FinanceMediumChildAdapter childAdapter = new FinanceMediumChildAdapter(h.context,
                new ArrayList<NewsItemBean>());
        rv_child_list.setLayoutManager(new LinearLayoutManager(h.getContext()));
        rv_child_list.setAdapter(childAdapter);
        if (topicBean != null) {
            childAdapter.updateItems(true, topicBean.getContentList());
        }

        //点击切换媒体号
        financeMediumAdapter.setItemClickListener((BaseItemAdapter.ItemClickListener<NewsItemBean>) (position1,
                                                                                                     item1) -> {
            // Tapping the cell that is already selected does nothing, so the list is not reloaded
            // with the same content.
            if (lastP == position1) {
                return;
            }
            financeMediumAdapter.updateSelection(lastP, position1);
            // An account without a topic bean clears the list with an empty one rather than
            // keeping the previous account's items.
            childAdapter.updateItems(true, item1.getTopicBean() != null ?
                    item1.getTopicBean().getContentList() : new ArrayList<NewsItemBean>());
            lastP = position1;
        });
        //点击子列表条目打开详情
        childAdapter.setItemClickListener((position12, item12) -> {
            NavigationUtils.openNewsItemDefault((NewsItemBean) item12);
        });

        //是否需要加载媒体号样式里的内容
        if (getAdapter().getRequestListener() != null && bean.isLoadingData()) {
            getAdapter().getRequestListener().requestFinanceStyle(bean.getId(), position);
            bean.setLoadingData(false);
        }
    }


}
