/*
 * Renders one topic block: a title, a "more" link and a list of the topic's items. setTopicBean
 * chooses a grid or a list from the topic group type and installs a new adapter filled with the
 * content list. It also wires the more link to open the topic channel page, using a NewsTopicBean
 * built from the channel and the last value given to setTopicDetail. filterAdapter and
 * updateReadCounts work on whichever adapter setTopicBean installed last.
 */
package com.solmelio.gansu.news.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.luck.picture.lib.decoration.RecycleViewDivider;
import com.solmelio.gansu.core.adapter.BaseItemAdapter;
import com.solmelio.gansu.core.adapter.NewsListAdapter;
import com.solmelio.gansu.core.adapter.ShortVideoImageAdapter;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.core.utils.NewsListUtils;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.news.NewsPropertiesBean;
import com.solmelio.gansu.dao.model.response.topic.NewsTopicBean;
import com.solmelio.gansu.dao.model.response.topic.TopicChannelBean;
import com.solmelio.gansu.dao.model.response.topic.TopicDetailResult;
import com.solmelio.gansu.news.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description : 专题模块：标题、更多按钮和内容列表
 */
public class TopicView extends LinearLayout {
    private Context context;
    private TextView titleView;
    private TextView moreView;
    private RecyclerView recyclerView;
    private TopicDetailResult topicDetail;
    private RecyclerView.ItemDecoration listDivider;

    public TopicView(Context context) {
        this(context, null);
    }

    public TopicView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopicView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        View rootView = LayoutInflater.from(context).inflate(R.layout.topic_view, this, true);

        titleView = rootView.findViewById(R.id.tv_topic_more_title);
        moreView = rootView.findViewById(R.id.tv_topic_more);
        recyclerView = rootView.findViewById(R.id.rv_topic);

        // The logo image in the topic layout is hidden in every instance.
        rootView.findViewById(R.id.iv_topic_more_logo).setVisibility(GONE);
    }

    /**
     * @Description : 屏蔽关键词
     */
    public void filterAdapter(String filterKeyword) {
        // Casts the current adapter, so the adapter that setTopicBean installed must be a
        // BaseItemAdapter for the cast to succeed.
        NewsListUtils.filterByKeyword(filterKeyword, (BaseItemAdapter) recyclerView.getAdapter());
    }

    /**
     * @Description : 更新评论量、点赞量、阅读量
     */
    public void updateReadCounts(List<NewsPropertiesBean> properties) {
        if (properties != null && !properties.isEmpty()) {
            NewsListAdapter adapter = null;
            // Only the list adapter carries counts; with the grid adapter, or no adapter, nothing
            // changes.
            if (recyclerView.getAdapter() instanceof NewsListAdapter) {
                adapter = ((NewsListAdapter) recyclerView.getAdapter());
            }
            if (adapter != null) {
                for (NewsPropertiesBean bean : properties) {
                    // For each property the loop scans the items up to the first one with the same
                    // content id and a read-count type. break stops the scan there, so later items
                    // with the same id keep their old counts. Null properties are skipped.
                    for (int i1 = 0; i1 < adapter.getItems().size(); i1++) {
                        if (bean != null && TextUtils.equals(bean.getContentId(), adapter.getItems().get(i1).getId())
                                && adapter.getItems().get(i1).isReadCountType()) {
                            adapter.getItems().get(i1).setCommentCount(bean.getCommentCount());
                            adapter.getItems().get(i1).setPraiseCount(bean.getPraiseCount());
                            adapter.getItems().get(i1).setVisitCount(bean.getVisitCount());
                            // The tv_visit_count id is passed as a payload so that the adapter can
                            // rebind part of the row rather than the whole of it.
                            adapter.notifyItemChanged(i1, R.id.tv_visit_count);
                            break;
                        }
                    }
                }
            }
        }
    }


    /**
     * @Description : 设置数据
     */
    public void setTopicBean(TopicChannelBean topicChannel) {
        titleView.setText(topicChannel.getName());
        // Group type 2 uses a two-column grid of short-video cards; any other value uses the
        // vertical news list.
        if (topicChannel.getTopicGroupType() == 2) {
            GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
            recyclerView.setLayoutManager(layoutManager);
            ShortVideoImageAdapter imageTextAdapter = new ShortVideoImageAdapter(context);
            recyclerView.setAdapter(imageTextAdapter);
            // A tap opens the short-video detail with the adapter's full item list and the tapped
            // position; the cast needs getItems to return an ArrayList.
            imageTextAdapter.setItemClickListener((position, entity) -> NavigationUtils.openShortVideoDetail((ArrayList<NewsItemBean>) imageTextAdapter.getItems(), position));
            imageTextAdapter.addItems(topicChannel.getContentList());
        } else {
            // Each call creates a new adapter, so earlier items and click listeners are dropped.
            // Only the divider is kept across calls.
            NewsListAdapter adapter = new NewsListAdapter(context);
            adapter.setListMode(1004);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            layoutManager.setSmoothScrollbarEnabled(true);
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
            // The divider decoration is added only once to the same RecyclerView.
            if (listDivider == null) {
                listDivider = new RecycleViewDivider(context, LinearLayoutManager.HORIZONTAL, R.drawable.shape_divider_drawable);
                recyclerView.addItemDecoration(listDivider);
            }
            adapter.setItemClickListener((position, entity) -> NavigationUtils.openNewsItemDefault((NewsItemBean) entity));
            adapter.addItems(topicChannel.getContentList());
        }

        // This replaces any earlier listener. The click reads topicDetail at the moment it
        // happens, so setTopicDetail may be called before or after setTopicBean.
        moreView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NewsTopicBean bean = new NewsTopicBean();
                bean.setTitle(topicChannel.getName());
                bean.setId(topicChannel.getId());
                bean.setGroupJsonUrl(topicChannel.getGroupJsonUrl());
                bean.setTopicGroupType(topicChannel.getTopicGroupType());
                bean.setDescription(topicChannel.getGroupDesc());
                bean.setVersion(topicChannel.getVersion());
                // A version of 0 is replaced by the current time in milliseconds before
                // navigation.
                if (bean.getVersion() == 0){
                    bean.setVersion(System.currentTimeMillis());
                }
                // Opens the /news/topicChannelList route with both objects as Parcelable extras;
                // topicDetail is null if setTopicDetail was never called.
                ARouter.getInstance().build("/news/topicChannelList").withParcelable("topicBean", bean).withParcelable("topicDetail", topicDetail).navigation();
            }
        });
    }

    public void setTopicDetail(TopicDetailResult topicDetail) {
        this.topicDetail = topicDetail;
    }
}
