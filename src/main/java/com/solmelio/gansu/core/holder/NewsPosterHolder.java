/*
 * Binds a poster-style card row: a logo and title header over a horizontal RecyclerView that lists
 * the card's content through a fresh TopicListAdapter in view type 8. A null card or null content
 * list resets the row instead. Tapping an item opens it with an AudioBean whose fromType is 1.
 */
package com.solmelio.gansu.core.holder;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solmelio.gansu.common.util.AppContext;
import com.solmelio.gansu.common.util.DensityUtils;
import com.solmelio.gansu.common.utils.ImageLoader2;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.BaseItemAdapter;
import com.solmelio.gansu.core.adapter.NewsListAdapter;
import com.solmelio.gansu.core.adapter.TopicListAdapter;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.core.widget.HorizontalSpaceItemDecoration;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.news.StyleCardBean;
import com.solmelio.gansu.dao.model.response.subscribe.AudioBean;

public class NewsPosterHolder extends BaseItemHolder<NewsListAdapter, CommonViewHolder, NewsItemBean> {

    public NewsPosterHolder(NewsListAdapter adapter) {
        super(adapter);
    }

    /**
     * Holds the list view from the latest bind; each bind replaces it.
     */
    RecyclerView recyclerView;


    @Override
    public void bindData(CommonViewHolder helper, NewsItemBean item, int position) {
        // A new adapter is made on every bind, so item data and the click listener never carry
        // over from a previous item.
        TopicListAdapter topicListAdapter = new TopicListAdapter(helper.getContext());
        // When the card or its content list is null, the recycled row is cleared of its previous content.
        if (item.getStyleCardBean() == null || item.getStyleCardBean().getContentList() == null) {
            // The logo goes back to the default matrix drawable and the title and list are
            // emptied, so a recycled row shows nothing from its earlier item.
            helper.getImageView(R.id.iv_subscribe_logo).setImageResource(R.drawable.ic_style_crad_matrix);
            helper.getTextView(R.id.tv_title).setText("");
            ((RecyclerView) helper.getView(R.id.recyclerView)).setAdapter(null);
            return;
        }
        StyleCardBean styleCard = item.getStyleCardBean();
        ImageLoader2.loadImageSized(0,helper.getContext(), helper.getImageView
                (R.id.iv_subscribe_logo), item.getStyleCardBean().getLogo(), R.drawable
                .ic_style_crad_matrix,R.drawable.ic_style_crad_matrix);
        helper.getTextView(R.id.tv_title).setText(item.getStyleCardBean().getTitle());
        helper.setViewVisibility(R.id.recommend_more, View.GONE);
        recyclerView = (RecyclerView) helper.getView(R.id.recyclerView);
        LinearLayoutManager manager = new LinearLayoutManager(AppContext.getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        // Decorations persist on a recycled RecyclerView, so the spacing decoration (14dp and
        // 2.5dp) is added only once; adding it on every bind would stack the gaps.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new HorizontalSpaceItemDecoration(DensityUtils.dpToPx(14), DensityUtils.dpToPx(2.5f)));
        }
        // Sets the same manager instance again, which leaves the layout as it is.
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(topicListAdapter);
        topicListAdapter.setViewType(8);
        topicListAdapter.updateItems(true, item.getStyleCardBean().getContentList());
        topicListAdapter.setItemClickListener(new BaseItemAdapter.ItemClickListener() {
            @Override
            public void itemClick(int type, Object item) {
                NewsItemBean newsItem = (NewsItemBean) item;
                AudioBean bean = new AudioBean();
                bean.setFromType(1);
                NavigationUtils.openNewsItemWithAudio(newsItem, bean);
            }
        });
    }
}
