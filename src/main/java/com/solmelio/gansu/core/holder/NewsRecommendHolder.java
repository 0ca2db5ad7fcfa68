/*
 * Binds a recommendation card that nests a vertical NewsListAdapter inside the row to show the
 * style card's content list. The child adapter inherits the parent's item width. Its item and view
 * clicks index back into the same list to open items, post subscribe or reservation events over
 * EventBus, or share a live item. A user without an id is sent to login instead.
 */
package com.solmelio.gansu.core.holder;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solmelio.gansu.common.widget.DividerItemDecoration;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.NewsListAdapter;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.core.utils.ShareDialogHelper;
import com.solmelio.gansu.core.utils.StatisticsUtils;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.events.RecommendAdvanceEvent;
import com.solmelio.gansu.dao.model.events.RecommendSubEvent;
import com.solmelio.gansu.dao.model.others.ShareInfo;
import com.solmelio.gansu.dao.model.response.live.NewsLiveBean;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NewsRecommendHolder extends BaseItemHolder<NewsListAdapter, CommonViewHolder, NewsItemBean> {

    public NewsRecommendHolder(NewsListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(CommonViewHolder helper, NewsItemBean item, int position) {
        // Only type 20 items are bound; others return and leave the row unchanged.
        if (item.getContentType() != 20){
            return;
        }
        helper.setTextOrHide(R.id.tv_name,helper.getContext().getString(R.string.string_news_recommend));
        CardView cardView = (CardView) helper.getView(R.id.card);

        List<NewsItemBean> list = item.getStyleCardBean().getContentList();
        // An empty content list hides the whole card; a non-empty one rebuilds the child adapter
        // on each bind.
        if (list.size() > 0){
            RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.rv_child_style);
            NewsListAdapter childAdapter = new NewsListAdapter(helper.getContext());
            childAdapter.setItemWidth(getAdapter().getItemWidth());
            childAdapter.updateItems(true,list);
            // The divider is added only when none exists yet and there is more than one item, so
            // repeated binds do not stack dividers.
            if (recyclerView.getItemDecorationCount() == 0 && list.size() > 1){
                recyclerView.addItemDecoration(new DividerItemDecoration(helper.getContext()));
            }
            childAdapter.setShowHeader(true);
            LinearLayoutManager manager = new LinearLayoutManager(helper.getContext());
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(manager);
            recyclerView.setAdapter(childAdapter);
            // The listener's first argument is used as the index into list.
            childAdapter.setItemClickListener((type, newsItem) -> {
                NavigationUtils.openNewsItemDefault(list.get(type));
            });
            childAdapter.setItemViewClickListener((adapter, view, position1) -> {
                int viewId = view.getId();
                NewsItemBean newsItem = list.get(position1);
                if (viewId == R.id.follow_btn) {
                    if (UserManager.getInstance().isUserIdPresent()) {
                        MediaBean mediaBean = newsItem.getMediaBean();
                        // The event carries whether the media is currently subscribed (isSubScribe
                        // equal to 1); the statistics call reports true only when it is not yet
                        // subscribed.
                        EventBus.getDefault().post(new RecommendSubEvent(mediaBean.getMediaId(), mediaBean.getIsSubScribe() == 1));
                        StatisticsUtils.reportFollowClick(mediaBean.getIsSubScribe() == 1 ? false : true, 1, mediaBean.getMediaId());
                    } else {
                        NavigationUtils.startOneKeyLogin();
                    }
                } else if (viewId == R.id.tv_live_share) {
                    // Sharing needs a live bean; without one the tap does nothing.
                    if(newsItem.getLiveBean() != null){
                        ShareInfo shareInfo = ShareInfo.getShareInfo(newsItem.getLiveBean());
                        ShareDialogHelper.getInstance().showShare(helper.getActivity(), shareInfo, false);
                    }
                } else if (viewId == R.id.tv_live_appointment_state) {
                    NewsLiveBean liveBean = newsItem.getLiveBean();
                    // A reservation event is posted only for a user with an id and a live bean. A
                    // user without an id is sent to one-key login even when no live bean exists.
                    if (UserManager.getInstance().isUserIdPresent()) {
                        if (liveBean != null) {
                            EventBus.getDefault().post(new RecommendAdvanceEvent(liveBean));
                        }
                    } else {
                        NavigationUtils.startOneKeyLogin();
                    }
                }

            });
            cardView.setVisibility(View.VISIBLE);
        }else {
            cardView.setVisibility(View.GONE);
        }
    }

}
