/*
 * Binds a type-6 topic as a titled horizontal strip backed by a TopicListAdapter with view type 9.
 * Tapping the title row opens the topic detail route through ARouter with the topic's id, detail
 * JSON path, child flag and title, and with sharing hidden. Inner items open through the default
 * news navigation after the topic id is recorded. The whole item view is disabled on each bind.
 */
package com.solmelio.gansu.core.holder;

import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.solmelio.gansu.common.util.DensityUtils;
import com.solmelio.gansu.common.util.ImageLoader2;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.NewsListAdapter;
import com.solmelio.gansu.core.adapter.TopicListAdapter;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.core.widget.HorizontalSpaceItemDecoration;
import com.solmelio.gansu.dao.constant.AppConstants;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.topic.NewsTopicBean;

public class TopicStyleLiveHolder extends BaseItemHolder<NewsListAdapter, CommonViewHolder, NewsItemBean> {
    public TopicStyleLiveHolder(NewsListAdapter adapter) {
        super(adapter);
    }

    RecyclerView recyclerView;
    LRecyclerView lRecyclerView;

    @Override
    public void bindData(CommonViewHolder holder, NewsItemBean model, int position) {
        if (model.getContentType() == 6) {
            NewsTopicBean topicStyle = model.getTopicBean();
            // A null topic returns before any view is touched.
            if (topicStyle == null) return;
            TextView txTitle = (TextView) holder.getView(R.id.tv_title);
            // The icon goes through the sized loader with the style-card video drawable as both
            // placeholder and error image.
            ImageLoader2.loadImageSized(0, holder.getContext(),
                    holder.getImageView(R.id.iv_logo),
                    topicStyle.getmTopicIcon(),
                    R.drawable.ic_style_crad_video, R.drawable.ic_style_crad_video);
            if (!TextUtils.isEmpty(topicStyle.getTitle())) {
                txTitle.setText(Html.fromHtml(topicStyle.getTitle()));
            } else {
                txTitle.setText(topicStyle.getTitle());
            }
            // The click listener is replaced on every bind, so it always uses the current topic's
            // fields.
            holder.getView(R.id.ll_title).setOnClickListener(v -> {
                ARouter.getInstance().build("/news/TopicDetailActivity")
                        .withString("contentId", topicStyle.getId())
                        .withString("detailJsonPath", topicStyle.getDetailJsonPath())
                        .withInt("isChild", topicStyle.getIschild())
                        .withString("title", topicStyle.getTitle())
                        .withBoolean("hideShare", true)
                        .navigation();
            });

            // The item view is disabled on every bind, so the title row and the inner list are the
            // parts left to handle taps.
            holder.getItemView().setEnabled(false);

            recyclerView = (RecyclerView) holder.getView(R.id.recyclerView);
            TopicListAdapter topicListAdapter = new TopicListAdapter(holder.getContext());
            topicListAdapter.setViewType(9);
            // A new layout manager and a new adapter are created on every bind.
            LinearLayoutManager layoutManager = new LinearLayoutManager(holder.getContext());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            // The spacing decoration is added only when the list has none, so rebinding keeps a
            // single one; it is built from 14 dp and 2.5 dp converted to pixels.
            if (recyclerView.getItemDecorationCount() == 0) {
                recyclerView.addItemDecoration(new HorizontalSpaceItemDecoration(DensityUtils.dp2px(14.0F), DensityUtils.dp2px(2.5F)));
            }
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(topicListAdapter);
            topicListAdapter.updateItems(true, topicStyle.getCoverList());
            // The topic id is stored in AppConstants.openedTopicId before the tapped item is opened.
            topicListAdapter.setItemClickListener((position13, data) -> {
                AppConstants.openedTopicId = topicStyle.getId();
                NavigationUtils.openNewsItemDefault((NewsItemBean) data);
            });
        }
    }

}
