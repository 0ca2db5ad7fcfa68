/*
 * Shows a paged list of live notices and lets the user book or cancel an appointment for each one.
 * initRecyclerView injects the routed arguments and creates the presenter, the request params and
 * the local cache, then routes adapter clicks to toggleAdvance. loadFirstPage, loadMore and
 * onRefresh all send the shared listPageIndex cursor through requestList. The presenter answers
 * through handleLiveNoticeList, handleDoAdvance, handleCancelAdvance or handleError, which update
 * the adapter, the cursor and the local appointment records.
 */
package com.solmelio.gansu.news.live;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.common.util.ClickUtils;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.adapter.BaseItemAdapter;
import com.solmelio.gansu.core.base.BaseRecyclerViewFragment;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.params.live.DoAdvanceParams;
import com.solmelio.gansu.dao.model.params.news.LiveNoticeListParams;
import com.solmelio.gansu.dao.model.response.live.DoAdvanceResult;
import com.solmelio.gansu.dao.model.response.live.LiveNoticeResult;
import com.solmelio.gansu.dao.model.response.news.LiveNoticeListResponse;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.presenter.news.LiveNoticeListPresenter;
import com.solmelio.gansu.dao.repository.LocalCacheRepository;
import com.solmelio.gansu.dao.wrapper.news.LiveNoticeListWrapper;
import com.solmelio.gansu.news.adapter.LiveNoticeAdapter;

@Route(path = "/news/liveNoticeListFragment")
public class LiveNoticeListFragment extends BaseRecyclerViewFragment implements
        LiveNoticeListWrapper.View {


    /**
     * Created in initRecyclerView and replaceable through setPresenter; it is null until then.
     */
    private LiveNoticeListWrapper.Presenter presenter;
    private LiveNoticeAdapter noticeAdapter;

    @Autowired
    String searchKey;

    @Autowired
    boolean isFirstClass;

    /**
     * One params object is reused for every page; requestList needs initRecyclerView to have
     * created it first.
     */
    private LiveNoticeListParams listParams;

    /**
     * Local record of booked live ids: saved when a booking succeeds and removed when a cancel
     * succeeds.
     */
    private LocalCacheRepository dao;

    //预约
    private void toggleAdvance(LiveNoticeResult notice) {
        // Clicks that arrive before a presenter exists are dropped.
        if (presenter == null) {
            return;
        }
        // isAppointment 0 means not booked, so the click books; any other value cancels. Both
        // requests carry the same live id and current user id, and the flag only changes when the
        // matching handle callback runs.
        if (notice.getData().getIsAppointment() == 0) {
            DoAdvanceParams params = new DoAdvanceParams();
            params.setLiveId(notice.getId());
            params.setUserId(UserManager.getInstance().getUserId());
            presenter.requestDoAdvance(params);
        } else {
            DoAdvanceParams params = new DoAdvanceParams();
            params.setLiveId(notice.getId());
            params.setUserId(UserManager.getInstance().getUserId());
            presenter.requestCancelAdvance(params);
        }
    }


    /**
     * Sends the current page cursor. listPageIndex only moves in handleLiveNoticeList, so a second
     * loadMore before a response asks for the same page again.
     */
    private void requestList() {
        listParams.setPageNum(listPageIndex);
        listParams.setPageSize(listPageSize);
        presenter.requestLiveNoticeList(listParams);
    }

    @Override
    protected BaseItemAdapter createAdapter() {
        // A typed reference is kept so the click listener and the handle callbacks can use
        // LiveNoticeAdapter members; the base class holds the same object as adapter.
        noticeAdapter = new LiveNoticeAdapter(context);
        return noticeAdapter;
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        // Runs after super.initRecyclerView, so searchKey and isFirstClass are only filled from
        // here on.
        ARouter.getInstance().inject(this);
        dao = new LocalCacheRepository(context);
        presenter = new LiveNoticeListPresenter(context, this);
        listParams = new LiveNoticeListParams();
        noticeAdapter.setListener(new LiveNoticeAdapter.NoticeClickListener() {
            @Override
            public void onNoticeClick(LiveNoticeResult notice) {
                // ClickUtils.isFastClick filters rapid repeat taps, so a double tap sends a single
                // book or cancel request.
                if (!ClickUtils.isFastClick()) {
                    toggleAdvance(notice);
                }
            }
        });
    }

    @Override
    protected void loadFirstPage() {
        // The loading state stays until handleLiveNoticeList or handleError replaces it.
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        requestList();
    }


    @Override
    protected void loadMore() {
        requestList();
    }


    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onRefresh() {
        // Resets the cursor so the request asks for page 1; the response's pageNum of 1 then makes
        // handleLiveNoticeList replace the items.
        listPageIndex = 1;
        requestList();
    }

    @Override
    public void setPresenter(LiveNoticeListWrapper.Presenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void handleCancelAdvance(DoAdvanceResult doAdvanceBean) {

        // Finds the first item whose id equals the result id. If none matches, for example after a
        // refresh removed it, neither the adapter nor the local record changes.
        for (int i = 0; i < noticeAdapter.getItemCount(); i++) {
            if (noticeAdapter.getItems().get(i).getId().equals(doAdvanceBean.getId())) {
                noticeAdapter.getItems().get(i).getData().setIsAppointment(0);
                noticeAdapter.notifyItemChanged(i);
                dao.removeAppointment(doAdvanceBean.getId());
                break;
            }
        }
    }

    @Override
    public void handleDoAdvance(DoAdvanceResult doAdvanceBean) {

        // Mirrors handleCancelAdvance: marks the row booked, redraws only that row and records the
        // id locally.
        for (int i = 0; i < noticeAdapter.getItemCount(); i++) {
            if (noticeAdapter.getItems().get(i).getId().equals(doAdvanceBean.getId())) {
                noticeAdapter.getItems().get(i).getData().setIsAppointment(1);
                noticeAdapter.notifyItemChanged(i);
                dao.saveAppointment(doAdvanceBean.getId());
                break;
            }
        }
    }

    @Override
    public void handleError(boolean refresh, String tag, int errorCode, String msg) {
        // The refresh flag and tag are not read; only the code and message go to the base handler.
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        super.handleError(errorCode, msg);
    }

    @Override
    public void handleLiveNoticeList(LiveNoticeListResponse result) {
        // The no-more check below uses listPageIndex before it is advanced. With 3 pages, the
        // response to page 3 leaves 3 >= 3, so paging stops.
        recyclerView.refreshComplete(result.getPageSize());
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // The first-page flag comes from the response's pageNum, not from listPageIndex.
        adapter.updateItems(result.getPageNum() == 1, result.getList());
        recyclerView.setNoMore(listPageIndex >= result.getPages());
        // The next request asks for the page after the one returned. For example, pageNum 2 sets
        // listPageIndex to 3.
        listPageIndex = result.getPageNum() + 1;
        // A first page that comes back with an empty list ends here and shows the no-data view.
        if (adapter.getItemCount() == 0) {
            emptyLayout.setErrorType(EmptyLayout.NODATA);
        }
    }

    @Override
    public void itemClick(int position, Object liveList) {
        // The notice's live data, id and content type are copied into a NewsItemBean, which
        // NavigationUtils uses to open the item.
        LiveNoticeResult data = (LiveNoticeResult) liveList;
        NewsItemBean item = new NewsItemBean();
        item.setLiveBean(data.getData());
        item.setId(data.getId());
        item.setContentType(data.getContentType());
        NavigationUtils.openNewsItemDefault(item);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the presenter on destroy, if one was created.
        if (null != presenter) {
            presenter.stop();
        }
    }

}
