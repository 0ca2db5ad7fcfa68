/*
 * Binds a topic card, but only for content type 6, in one of two layouts chosen by the topic's
 * cover style. Style 1 styles the card, fills a vertical NewsListAdapter with two dividers, and
 * shows a topic background image. Styles 2 and 3 fill a horizontal TopicListAdapter with view type
 * 3 or 6. Other content types, a null topic, or other cover styles leave those parts of the row as
 * a previous bind left them.
 */
package com.solmelio.gansu.core.holder;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.solmelio.gansu.common.util.AppContext;
import com.solmelio.gansu.common.util.DensityUtils;
import com.solmelio.gansu.common.util.ImageLoader2;
import com.solmelio.gansu.common.util.ThemeManager;
import com.solmelio.gansu.common.widget.DividerItemDecoration;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.NewsListAdapter;
import com.solmelio.gansu.core.adapter.TopicListAdapter;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.constant.AppConstants;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.topic.NewsTopicBean;

public class TopicStyleHolder extends BaseItemHolder<NewsListAdapter, CommonViewHolder, NewsItemBean> {

    public TopicStyleHolder(NewsListAdapter adapter) {
        super(adapter);
    }

    /**
     * The recyclerView field is reassigned on every type-6 bind.
     */
    RecyclerView recyclerView;

    @Override
    public void bindData(CommonViewHolder holder, NewsItemBean model, int position) {

        // Content types other than 6 are not bound at all.
        if (model.getContentType() == 6) {
            NewsTopicBean topicStyle = model.getTopicBean();
            if (topicStyle == null) {return;}
            TextView txTitle = (TextView) holder.getView(R.id.tv_title);
            ImageView ivTopicIcon = holder.getImageView(R.id.iv_topic_icon);
            // An empty icon skips loading, so a recycled view keeps its previous icon.
            if (!TextUtils.isEmpty(topicStyle.getmTopicIcon())) {
                ImageLoader2.loadImage(0, holder.getContext(), ivTopicIcon, topicStyle.getmTopicIcon());
            }
            // A non-empty title is parsed as HTML; an empty or null title is set as it is.
            if (!TextUtils.isEmpty(topicStyle.getTitle())) {
                txTitle.setText(Html.fromHtml(topicStyle.getTitle()));
            } else {
                txTitle.setText(topicStyle.getTitle());
            }
            // The topic id is stored in AppConstants.openedTopicId before every navigation from this
            // card, whether from the header or from an inner item.
            holder.getView(R.id.ll_header).setOnClickListener(v -> {
                AppConstants.openedTopicId = topicStyle.getId();
                // The header opens the card's own model item, not one of its inner entries.
                NavigationUtils.openNewsItemDefault(model);
            });
            // This is the same view id that both cover-style branches configure.
            recyclerView = (RecyclerView) holder.getView(R.id.recyclerView);
            //专题封面样式
            if (topicStyle.getCoverStyle() == 1) {
                // Layouts without the cd_view card skip the card styling, but the list setup below
                // still runs.
                CardView cd_root = (CardView) holder.getView(R.id.cd_view);
                if (cd_root != null) {
                    // The card background is white, or color_262628 in night mode.
                    int colorBg = AppContext.getContext().getResources().getColor(R.color.white);
                    if (ThemeManager.getInstance().isNightMode()) {
                        colorBg = AppContext.getContext().getResources().getColor(R.color.color_262628);
                    }
                    cd_root.setCardBackgroundColor(colorBg);
                    // LinearLayout.LayoutParams are used, so the card's parent must be a
                    // LinearLayout; the margins are 10 dp on the left, top and right, 0 at the
                    // bottom, and the corner radius is 5 dp.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    final int m10 = DensityUtils.dp2px(10.0F);
                    layoutParams.setMargins(m10, m10, m10, 0);
                    cd_root.setLayoutParams(layoutParams);
                    cd_root.setRadius(DensityUtils.dp2px(5.0F));

                }

                NewsListAdapter newsListAdapter = new NewsListAdapter(holder.getContext());
                newsListAdapter.setListMode(1004);
                LinearLayoutManager layoutManager = new LinearLayoutManager(holder.getContext());
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                recyclerView.setLayoutManager(layoutManager);
                // All existing decorations are removed before the two below are added, so a rebind
                // keeps exactly two instead of stacking more each time.
                while (recyclerView.getItemDecorationCount() > 0) {
                    recyclerView.removeItemDecorationAt(0);
                }
                DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(holder.getContext());
                recyclerView.addItemDecoration(dividerItemDecoration);
                recyclerView.setAdapter(newsListAdapter);
                //添加分割
                int dividerColor;
                if (ThemeManager.getInstance().isNightMode()) {
                    dividerColor = AppContext.getContext().getResources().getColor(R.color.color_313136);
                } else {
                    dividerColor = AppContext.getContext().getResources().getColor(R.color.color_f2);
                }
                // The second divider is dimen1 high, coloured color_313136 at night and color_f2
                // by day.
                DividerDecoration divider = new DividerDecoration.Builder(AppContext.getContext()).setHeight(R.dimen.dimen1).setColor(dividerColor).build();
                recyclerView.addItemDecoration(divider);
                newsListAdapter.setShowHeader(true);
                newsListAdapter.updateItems(true, topicStyle.getCoverList());
                // Inner item taps cast the data to NewsItemBean, so the inner adapter's items must
                // be NewsItemBean.
                newsListAdapter.setItemClickListener((position1, data) -> {
                    AppConstants.openedTopicId = topicStyle.getId();
                    NavigationUtils.openNewsItemDefault((NewsItemBean) data);
                });
                // Inner view clicks are passed to the outer adapter's view-click listener together
                // with the inner adapter and position; the listener is read at click time, and a
                // null listener drops the click.
                newsListAdapter.setItemViewClickListener((listAdapter, view, position12) -> {
                    if (getAdapter().getViewClickListener() != null) {
                        getAdapter().getViewClickListener().itemViewClick(newsListAdapter, view, position12);
                    }
                });
                // The background view is made visible on every style-1 bind, and its image uses
                // the vertical-topic drawable as both placeholder and error image.
                holder.setViewVisibility(R.id.iv_topic_background, View.VISIBLE);
                ImageLoader2.loadImageSized(0, holder.getContext(), holder.getImageView(R.id.iv_topic_background),
                        topicStyle.getTopicBackground_s(), R.drawable.ic_vertical_topic_background, R.drawable.ic_vertical_topic_background);
            } else if (topicStyle.getCoverStyle() == 2 || topicStyle.getCoverStyle() == 3) {
                // Only list style 2 makes the background transparent; other list styles keep
                // whatever background the view already has.
                if (AppThemeInstance.getInstance().getListStyle() == 2) {
                    holder.getView(R.id.recommend_layout).setBackgroundColor(AppContext.getContext().getResources().getColor(R.color.transparent));
                }
                TopicListAdapter topicListAdapter = new TopicListAdapter(holder.getContext());
                // Cover style 2 maps to view type 3 and cover style 3 maps to view type 6.
                if (topicStyle.getCoverStyle() == 2) {
                    topicListAdapter.setViewType(3);
                } else if (topicStyle.getCoverStyle() == 3) {
                    topicListAdapter.setViewType(6);
                }
                LinearLayoutManager layoutManager = new LinearLayoutManager(holder.getContext());
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(topicListAdapter);
                // The items are set before the click listener, which records the topic id and then
                // opens the tapped item.
                topicListAdapter.updateItems(true, topicStyle.getCoverList());
                topicListAdapter.setItemClickListener((position13, data) -> {
                    AppConstants.openedTopicId = topicStyle.getId();
                    NavigationUtils.openNewsItemDefault((NewsItemBean) data);
                });
            }
        }
    }
}
