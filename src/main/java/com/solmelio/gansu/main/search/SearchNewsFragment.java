/*
 * Shows the news results of a search inside one channel as a paged list, and handles follow, share
 * and live-appointment taps on its rows. loadFirstPage reads the arguments, sets up the row click
 * listener and asks the presenter for page 1; loadMore and onRefresh ask for later pages or page 1
 * again. Each page comes back in handleChannelAllContentsResult, which syncs live rows with the
 * local appointment store before pushing them to the adapter. The subscribe and appointment
 * handlers change the matching rows in place after the presenter reports success.
 */
package com.solmelio.gansu.main.search;

import android.os.Bundle;
import android.text.TextUtils;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.adapter.BaseItemAdapter;
import com.solmelio.gansu.core.adapter.NewsListAdapter;
import com.solmelio.gansu.core.base.BaseRecyclerViewFragment;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.core.utils.NewsListUtils;
import com.solmelio.gansu.core.utils.ShareDialogHelper;
import com.solmelio.gansu.core.utils.StatisticsUtils;
import com.solmelio.gansu.core.widget.media.PdmiVideoManager;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.logic.news.GetChannelAllContentsLogic;
import com.solmelio.gansu.dao.model.others.ShareInfo;
import com.solmelio.gansu.dao.model.params.live.DoAdvanceParams;
import com.solmelio.gansu.dao.model.params.news.GetChannelAllContentsParams;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaParams;
import com.solmelio.gansu.dao.model.response.ChannelBean;
import com.solmelio.gansu.dao.model.response.live.DoAdvanceResult;
import com.solmelio.gansu.dao.model.response.live.NewsLiveBean;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.news.NewsPropertiesResult;
import com.solmelio.gansu.dao.model.response.subscribe.AudioBean;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;
import com.solmelio.gansu.dao.presenter.main.SearchNewsFragmentPresenter;
import com.solmelio.gansu.dao.repository.LocalCacheRepository;
import com.solmelio.gansu.dao.wrapper.main.SearchNewsFragmentWrapper;
import com.solmelio.gansu.main.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索新闻资讯列表页
 */

public class SearchNewsFragment extends BaseRecyclerViewFragment implements SearchNewsFragmentWrapper.View {

    private static final String channelBeanKey = "channel_bean";
    private static final String channelCodeKey = "channel_code";
    private SearchNewsFragmentWrapper.Presenter presenter;

    private NewsListAdapter newsListAdapter;
    /**
     * Holds only the latest page; each result swaps in the response's own list rather than
     * appending to it.
     */
    private List<NewsItemBean> items = new ArrayList<>();
    /**
     * Local store of appointed live ids, created in loadFirstPage, so every handler that touches
     * it relies on that call having run.
     */
    private LocalCacheRepository appointmentDao;

    private ChannelBean channelBean;
    private int totalCount;
    private String searchKey;
    private int channelType;

    /**
     * Makes the local store agree with the page: a live row counts as appointed only if its id is
     * stored and its state is 1. Any other live row loses its stored id, so lives that have left
     * state 1 are pruned here. Example: a stored id whose live now reports state 2 is removed and
     * shows 0.
     */
    private void refreshAppointmentStates() {
        for (int i = 0; i < items.size(); i++) {
            NewsLiveBean liveBean = items.get(i).getLiveBean();
            if (liveBean != null) {
                boolean isAppointed = appointmentDao.isAppointed(liveBean.getId());
                if (isAppointed && liveBean.getState() == 1) {
                    liveBean.setIsAppointment(1);
                } else {
                    appointmentDao.removeAppointment(liveBean.getId());
                    liveBean.setIsAppointment(0);
                }
            }
        }
    }

    /**
     * isSubscribe is the current state, so true sends a delete request and false sends an add,
     * which makes one button toggle. The presenter is made here when absent, because a tap could
     * arrive before one exists.
     */
    private void followMedia(String mediaId, boolean isSubscribe) {
        if (presenter == null) {
            presenter = new SearchNewsFragmentPresenter(getContext(), this);
        }
        FollowMediaParams params = new FollowMediaParams();
        params.setMediaId(mediaId);
        params.setUserId(UserManager.getInstance().getUserId());
        if (isSubscribe) {
            presenter.requestDelSubscribe(params);
        } else {
            presenter.requestAddSubscribe(params);
        }
    }


    private void requestContents() {
        GetChannelAllContentsParams params = new GetChannelAllContentsParams();
        // A channel whose source type is "other" is searched by its other channel id; every other
        // channel uses its own id. itemClick picks the id by the same rule. Relies on
        // loadFirstPage having set channelBean and presenter.
        params.setChannelId(TextUtils.equals(channelBean.getSourceType(), "other") ? channelBean.getOtherChannelId() : channelBean.getId());
        params.setChannelCode(channelBean.getAlias());
        // listPageIndex only advances after a non-empty page arrives, and onRefresh puts it back to
        // 1.
        params.setPageNum(listPageIndex);
        params.setPageSize(listPageSize);
        params.setKeyword(searchKey);
        params.setColor(AppThemeInstance.getInstance().getThemeColorHexValue());
        presenter.requestChannelAllContents(params);
    }

    /**
     * Wraps the bare id in a new ChannelBean, so source type and alias stay unset and the plain id
     * is what gets searched.
     */
    public static SearchNewsFragment newInstance(String channelId, String searchKey) {
        ChannelBean channelBean = new ChannelBean();
        channelBean.setId(channelId);
        return newInstance(channelBean, searchKey, 0);
    }

    public static SearchNewsFragment newInstance(ChannelBean channelBean, String searchKey) {
        return newInstance(channelBean, searchKey, 0);
    }

    public static SearchNewsFragment newInstance(ChannelBean channelBean, String searchKey, int channelType) {
        SearchNewsFragment fragment = new SearchNewsFragment();
        Bundle args = new Bundle();
        // These keys must match the ones loadFirstPage reads back.
        args.putParcelable("channel_bean", channelBean);
        args.putString("search_key", searchKey);
        args.putInt("channel_type", channelType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BaseItemAdapter createAdapter() {
         // Kept with its concrete type so loadFirstPage can set the row-view click listener on it.
         newsListAdapter = new NewsListAdapter(context);
         return newsListAdapter;
    }

    @Override
    protected void loadFirstPage() {
        if (presenter == null) {
            presenter = new SearchNewsFragmentPresenter(context, this);
        }
        // Without a channel bean nothing is requested and the loading state is never shown.
        channelBean = getArguments() == null ? null
                : (ChannelBean) getArguments().getParcelable("channel_bean");
        if (channelBean == null) {
            return;
        }
        appointmentDao = new LocalCacheRepository(requireActivity());
        searchKey = getArguments().getString("search_key");
        channelType = getArguments().getInt("channel_type");
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);

        // Child views are told apart by id. Follow and appointment taps need a logged-in user and
        // open the login screen otherwise. Share taps do not.
        newsListAdapter.setItemViewClickListener((parent, view, position) -> {
            NewsItemBean item = newsListAdapter.getItem(position);
            if (R.id.follow_btn == view.getId()) {
                if (UserManager.getInstance().isUserIdPresent()) {
                    // Only rows marked as subscribable react to the follow button. The statistics
                    // call records the state the tap moves to: true when the media was not yet
                    // followed.
                    if (item.isSubscribe()) {
                        MediaBean mediaBean = item.getMediaBean();
                        followMedia(mediaBean.getMediaId(), mediaBean.getIsSubScribe() == 1);

                        StatisticsUtils.recordFollow((mediaBean.getIsSubScribe() == 1 ? false : true), 1, mediaBean.getMediaId());
                    }
                } else {
                    NavigationUtils.startOneKeyLogin();
                }
            } else if (view.getId() == R.id.tv_live_share) {
                if (item.getLiveBean() != null) {
                    ShareInfo shareInfo = ShareInfo.getShareInfo(item.getLiveBean());
                    ShareDialogHelper.getInstance().showShare(getActivity(), shareInfo, false);
                }
            } else if (R.id.tv_live_appointment_state == view.getId()) {
                NewsLiveBean liveBean = item.getLiveBean();
                if (!UserManager.getInstance().isUserIdPresent()) {
                    NavigationUtils.startOneKeyLogin();
                    return;
                }

                if (liveBean != null) {
                    // Appointment 0 sends a new appointment and any other value cancels it. The
                    // row changes only once handleDoAdvance or handleCancelAdvance runs.
                    if (liveBean.getIsAppointment() == 0) {
                        DoAdvanceParams params = new DoAdvanceParams();
                        params.setLiveId(liveBean.getId());
                        params.setUserId(UserManager.getInstance().getUserId());
                        presenter.requestDoAdvance(params);
                    } else {
                        DoAdvanceParams params = new DoAdvanceParams();
                        params.setLiveId(liveBean.getId());
                        params.setUserId(UserManager.getInstance().getUserId());
                        presenter.requestCancelAdvance(params);
                    }
                }
            }
        });
        requestContents();
        // Tapping the empty layout reruns this whole method: it reads the arguments again, sets
        // the listener again and asks for a page again.
        emptyLayout.setOnLayoutClickListener(v -> loadFirstPage());
    }

    @Override
    protected void loadMore() {
        requestContents();
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void handleAddSubscribe(CommonResponse response, FollowMediaParams params) {
        // Both subscribe handlers pass the media id from the request, not from the response, to
        // mark rows as followed or not.
        NewsListUtils.updateSubscribeState(params.getMediaId(), true, adapter);
    }

    @Override
    public void handleCancelAdvance(DoAdvanceResult result) {
        ToastUtils.showShort(getString(R.string.live_cancel_appointment));

        // Every row whose live id matches is changed, so the same live shown twice is cleared in
        // both places, and its stored id is dropped as well.
        for (int i = 0; i < adapter.getItems().size(); i++) {
            NewsItemBean item = (NewsItemBean) adapter.getItems().get(i);
            if (item.getLiveBean() != null && TextUtils.equals(item.getLiveBean().getId(), result.getId())) {
                item.getLiveBean().setIsAppointment(0);
                appointmentDao.removeAppointment(result.getId());
                adapter.notifyItemChanged(i);
            }
        }
    }

    @Override
    public void handleChannelAllContentsResult(NewsContentResult result) {
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        recyclerView.refreshComplete(listPageSize);
        items.clear();
        totalCount = result.getTotal();
        if (result.getList() != null && result.getList().size() > 0) {
            items = result.getList();
            this.refreshAppointmentStates();
            // The list is replaced only when this is page 1 and appended otherwise. The index goes
            // up only after a non-empty page.
            adapter.updateItems(listPageIndex == 1, items);
            // The end of paging is judged by a fixed 10 items, not by listPageSize.
            if (result.getList().size() < 10) {
                recyclerView.setNoMore(true);
            }
            listPageIndex++;
        } else {
            recyclerView.refreshComplete(listPageSize);
            // An empty answer on an empty list shows the no-result state. After earlier pages it
            // only stops loading more.
            if (adapter.getItemCount() == 0) {
                emptyLayout.setErrorType(EmptyLayout.NO_SEARCH_RESULT);
            } else {
                recyclerView.setNoMore(true);
            }
        }
    }

    @Override
    public void handleDelSubscribe(CommonResponse response, FollowMediaParams params) {
        NewsListUtils.updateSubscribeState(params.getMediaId(), false, adapter);
    }

    @Override
    public void handleDoAdvance(DoAdvanceResult result) {
        // 预约成功
        ToastUtils.showShort(getString(R.string.live_appointment_success));
        // 刷新
        for (int i = 0; i < adapter.getItems().size(); i++) {
            NewsItemBean item = (NewsItemBean) adapter.getItems().get(i);
            if (item.getLiveBean() != null && TextUtils.equals(item.getLiveBean().getId(), result.getId())) {
                item.getLiveBean().setIsAppointment(1);
                appointmentDao.saveAppointment(result.getId());
                adapter.notifyItemChanged(i);
            }
        }
    }

    @Override
    public void handleError(boolean fromCache, String logicName, int errorCode, String errorMsg) {
        super.handleError(errorCode, errorMsg);

        // The empty layout is changed only for a content-list failure. An error with rows on
        // screen hides it; one with no rows shows the network error, whose tap retries through
        // loadFirstPage.
        if (GetChannelAllContentsLogic.class.getName().equalsIgnoreCase(logicName)) {
            if (adapter.getItemCount() > 0) {
                emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            } else {
                emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            }
        }
    }

    @Override
    public void handleNewsPropertiesResult(NewsPropertiesResult result) {

    }

    @Override
    public void itemClick(int position, Object item) {
        // Opens the item with an audio context tied to the channel searched.
        AudioBean currentAudio = new AudioBean(0);
        currentAudio.setChannelId(TextUtils.equals(channelBean.getSourceType(), "other") ? channelBean.getOtherChannelId() : channelBean.getId());
        NavigationUtils.openNewsItemWithAudio((NewsItemBean) item, currentAudio);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.stop();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
        // Going back to page 1 makes the next result replace the list, and the no-more flag is
        // cleared so paging can resume.
        listPageIndex = 1;
        recyclerView.setNoMore(false);
        requestContents();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            // 暂停视频
            PdmiVideoManager.pauseVideo();
        }
    }

    @Override
    public void setPresenter(SearchNewsFragmentWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

}
