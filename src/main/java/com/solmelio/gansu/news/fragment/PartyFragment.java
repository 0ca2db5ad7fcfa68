/*
 * Shows a news list for a channel with pull-to-refresh and load-more, backed by a presenter that
 * fetches recommended news and reports back through the handle methods. Pages are requested by
 * time: refresh and the first load send "0", and load-more sends the rec_time of the last item
 * shown, ten items per request. Recommended items go straight to the list adapter. Items in
 * pendingItems are flushed to the adapter when a properties result or a properties error arrives.
 * Inline video is stopped when rows attach, when the fragment is hidden and when its view is
 * destroyed.
 */
package com.solmelio.gansu.news.fragment;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.solmelio.gansu.common.util.ConfigUtils;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.BaseItemAdapter;
import com.solmelio.gansu.core.adapter.NewsListAdapter;
import com.solmelio.gansu.core.base.BaseRecyclerViewFragment;
import com.solmelio.gansu.core.utils.DividerUtils;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.core.widget.media.PdmiVideoManager;
import com.solmelio.gansu.core.widget.media.PdmiVideoPlayer;
import com.solmelio.gansu.dao.logic.news.RequestNewsPropertiesLogic;
import com.solmelio.gansu.dao.model.params.news.NewsRecommParams;
import com.solmelio.gansu.dao.model.response.ChannelBean;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.news.NewsPropertiesBean;
import com.solmelio.gansu.dao.model.response.news.NewsPropertiesResult;
import com.solmelio.gansu.dao.presenter.news.PartyPresenter;
import com.solmelio.gansu.dao.utils.DeviceIdUtils;
import com.solmelio.gansu.dao.wrapper.news.PartyWrapper;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/new/PartyFragment")
public class PartyFragment extends BaseRecyclerViewFragment implements PartyWrapper.View {
    /**
     * Created in loadFirstPage only if setPresenter has not already supplied one; every request
     * goes through it, so it must exist before requestNews runs.
     */
    private PartyWrapper.Presenter presenter;

    /**
     * Items waiting for comment counts from a properties result; each handler that passes them to
     * the adapter clears them afterwards, so each item is added only once.
     */
    private List<NewsItemBean> pendingItems = new ArrayList<>();
    /**
     * Set by ARouter injection at the start of initRecyclerView from the "channel" argument.
     */
    @Autowired
    ChannelBean channel;

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected BaseItemAdapter createAdapter() {
        if (adapter == null) {
            adapter = new NewsListAdapter(context);
        }
        return adapter;
    }

    @Override
    protected void initRecyclerView() {
        // Injection runs first so that channel is filled before the list is set up or any request
        // is made.
        ARouter.getInstance().inject(this);
        if (adapter == null) {
            adapter = createAdapter();
        }
        adapter.setItemClickListener(this);
        adapter.setItemLongClickListener(this);
        // The item adapter is wrapped so the list can hold header and footer views;
        // handleNewsRecommResult checks the wrapper's header count.
        wrapperAdapter = new LRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(wrapperAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // 设置刷新加载样式
        recyclerView.setRefreshProgressStyle(23);
        recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        recyclerView.setLoadingMoreProgressStyle(23);
        recyclerView.setFooterViewHint(
                getString(R.string.list_footer_loading),
                getString(R.string.list_footer_end),
                getString(R.string.list_footer_network_error));
        // 下拉&上拉
        recyclerView.setOnLoadMoreListener(this::loadMore);
        recyclerView.setOnRefreshListener(this::onRefresh);
        // 空布局的点击事件
        emptyLayout.setOnLayoutClickListener(this);

        initialized = true;

        // Whenever a row attaches, a non-fullscreen video player in that row stops the current
        // playback if it is playing. This does not happen while a fullscreen player is showing, so
        // fullscreen playback keeps running while the list scrolls.
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                // 非全屏且正在播放的视频停止播放
                PdmiVideoPlayer jzvd = view.findViewById(R.id.video_view);
                if (jzvd != null && !jzvd.isIfCurrentIsFullscreen()) {
                    if (PdmiVideoManager.isFullScreenShowing(activity)) {
                        return;
                    }
                    if (jzvd.isInPlayingState()) {
                        PdmiVideoManager.stopCurrent();
                    }
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
    }

    private void setupDecoration() {
        itemDecoration = DividerUtils.createDivider();
        recyclerView.addItemDecoration(itemDecoration);
    }

    @Override
    protected void loadFirstPage() {
        // Keeps a presenter set through setPresenter; otherwise one is created here before the
        // first request needs it.
        if (presenter == null) {
            presenter = new PartyPresenter(context, this);
        }
        requestNews("0");
        setupDecoration();
    }

    @Override
    protected void loadMore() {
        // The last adapter item is the paging cursor. The list must therefore hold at least one
        // NewsItemBean with a recommendation bean; on an empty list, get(-1) throws.
        NewsItemBean existItem = (NewsItemBean) adapter.getItems().get(adapter.getItemCount() - 1);
        String time = String.valueOf(existItem.getNewsRecommBean().getRec_time());
        requestNews(time);
    }

    private void requestNews(String time) {
        NewsRecommParams newsRecommParams = new NewsRecommParams();
        // Ten items per request; handleNewsRecommResult treats a page of fewer than ten as the end
        // of the list.
        newsRecommParams.setMax_count(10);
        if (TextUtils.isEmpty(time)) {
            newsRecommParams.setMax_behot_time("0");
        }
        newsRecommParams.setMax_behot_time(time);
        newsRecommParams.setAdspot(ConfigUtils.getConfig("MANA_ADSPOT"));
        newsRecommParams.setAppkey(ConfigUtils.getConfig("MANA_APPKEY"));
        newsRecommParams.setUuid(DeviceIdUtils.getDeviceId());
        presenter.requestNewsRecommResult(newsRecommParams);
        // The loading layout is shown only when the list is empty, so a refresh or load-more over
        // existing items keeps them visible.
        if (adapter.getItemCount() == 0) {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        }
    }

    @Override
    public void handleError(boolean requestMore, String url, int code, String message) {
        // With no host activity, the handler only hides the empty layout and ends the refresh
        // indicator.
        if (activity == null) {
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            recyclerView.refreshComplete(listPageSize);
            return;
        }
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // A failed properties request still shows the pending items, just without comment counts.
        // On page 1 (listPageIndex == 1) the first argument is true.
        if (RequestNewsPropertiesLogic.class.getName().equalsIgnoreCase(url)) {
            recyclerView.refreshComplete(listPageSize);
            if (pendingItems != null && !pendingItems.isEmpty()) {
                adapter.updateItems(listPageIndex == 1, pendingItems);
                pendingItems.clear();
            }
            return;
        }
        recyclerView.refreshComplete(listPageSize);
        // For any failed request other than properties: an empty list shows the network error
        // layout, while a list that has items keeps them and makes a tap on the footer's
        // network-error hint retry loadMore.
        if (adapter.getItemCount() <= 0) {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        } else {
            recyclerView.setOnNetWorkErrorListener(() -> {
                PartyFragment.this.loadMore();
            });
        }
    }


    @Override
    public void handleNewsPropertiesResult(NewsPropertiesResult result) {
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        recyclerView.refreshComplete(listPageSize);
        List<NewsPropertiesBean> newsPropertiesList = result.getList();
        if (newsPropertiesList != null && !newsPropertiesList.isEmpty()) {
            // Each property is matched to the first pending item whose id equals its contentId,
            // ignoring case. For example, a property with contentId "a1" and count 5 sets the
            // comment count of a pending item with id "A1" to 5. Properties that match no item are
            // skipped.
            for (NewsPropertiesBean newsProperties : newsPropertiesList) {
                for (int i = 0; i < pendingItems.size(); i++) {
                    if (newsProperties != null && pendingItems.get(i).getId() != null && pendingItems.get(i).getId().equalsIgnoreCase(newsProperties.getContentId())) {
                        pendingItems.get(i).setCommentCount(newsProperties.getCommentCount());
                        break;
                    }
                }
            }
        }
        // The no-data layout appears only when nothing is pending and the list is empty. Otherwise
        // the pending items, even an empty list of them, go to the adapter and are then cleared.
        if (pendingItems.size() == 0 && adapter.getItemCount() == 0) {
            emptyLayout.setErrorType(EmptyLayout.NODATA);
        } else {
            adapter.updateItems(listPageIndex == 1, pendingItems);
            pendingItems.clear();
        }
    }

    @Override
    public void handleNewsRecommResult(boolean requestMore, List<NewsItemBean> list) {
        if (activity == null) {
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            recyclerView.refreshComplete(listPageSize);
            return;
        }
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        if (list != null && list.size() > 0) {
            recyclerView.refreshComplete(listPageSize);
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);

            // Items go to the adapter with requestMore as the first argument. A page of ten or
            // more items leaves load-more on, while a shorter page, say 7 items, marks the list as
            // ended.
            adapter.updateItems(requestMore, list);


            // set no more data
            recyclerView.setNoMore((list.size() >= 10 ? false : true));
        } else {
            recyclerView.refreshComplete(listPageSize);
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            // An empty result shows the no-data layout only when there are neither items nor
            // header views. An empty load-more page instead marks the list as ended, and an empty
            // refresh over existing items leaves them as they are.
            if (adapter.getItemCount() == 0 && wrapperAdapter.getHeaderViewsCount() <= 0) {
                emptyLayout.setErrorType(EmptyLayout.NODATA);
            } else if (requestMore) {
                recyclerView.setNoMore(true);
            }
        }
    }

    @Override
    public void itemClick(int position, Object data) {
        NewsItemBean newsItemBean = (NewsItemBean) data;
        // A null item is ignored; any other item opens through the default news navigation.
        if (newsItemBean != null) {
            NavigationUtils.openNewsItemDefault(newsItemBean);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Stops any inline video so that playback does not outlive the list view.
        PdmiVideoManager.stopCurrent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is stopped only on full destroy, not when just the view is destroyed.
        if (presenter != null) {
            presenter.stop();
        }
    }

    @Override
    public void onRefresh() {
        // Refresh always restarts from time "0", the same request as the first load.
        requestNews("0");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hiding the fragment stops any inline video; becoming visible starts nothing.
        if (!getUserVisibleHint()) {
            PdmiVideoManager.stopCurrent();
        }
    }

    @Override
    public void setPresenter(PartyWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean onBackPressed() {
        // Never consumes the back press.
        return false;
    }
}
