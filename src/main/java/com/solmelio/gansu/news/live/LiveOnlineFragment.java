/*
 * Loads a live item's report feed page by page from JSON paths carried in the NewsLiveBean
 * argument and shows it as a list with one selected row. loadFirstPage, onRefresh, the two header
 * buttons and loadMore all call requestReportList, which sends the page cursor and a path to the
 * presenter. handleLiveReportList adopts the server's page number, replaces or appends items and
 * stores the next page's path for loadMore. For states 1 and 2 the feed is always read
 * newest-first, and a new version of page 1 is applied at once or held back behind the show-more
 * button. For other states the sort button switches order, and reportList mirrors the adapter so
 * itemClick can move the selection.
 */
package com.solmelio.gansu.news.live;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.adapter.BaseItemAdapter;
import com.solmelio.gansu.core.base.BaseRecyclerViewFragment;
import com.solmelio.gansu.dao.model.params.live.ReportParams;
import com.solmelio.gansu.dao.model.response.live.LiveReportBean;
import com.solmelio.gansu.dao.model.response.live.LiveReportListResult;
import com.solmelio.gansu.dao.model.response.live.NewsLiveBean;
import com.solmelio.gansu.dao.presenter.news.LiveOnLinePresenter;
import com.solmelio.gansu.dao.wrapper.news.LiveOnlineWrapper;
import com.solmelio.gansu.news.R;
import com.solmelio.gansu.news.R2;
import com.solmelio.gansu.news.adapter.LiveReportAdapter;

import java.util.ArrayList;
import java.util.List;

public class LiveOnlineFragment extends BaseRecyclerViewFragment implements
        LiveOnlineWrapper.View {

    @BindView(R2.id.iv_show_more)
    ImageView ivShowMore;

    @BindView(R2.id.iv_change_ase)
    ImageView ivChangeAse;
    private LiveOnlineWrapper.Presenter presenter;
    private ReportParams reportParams;
    private String liveId;
    /**
     * Path of the following page, taken from the last applied response; an empty value makes
     * loadMore only end the loading indicator.
     */
    private String nextJsonUrl;
    private NewsLiveBean liveBean;
    /**
     * Holds the same items in the same order as the adapter; itemClick indexes it by adapter
     * position.
     */
    private List<LiveReportBean> reportList = new ArrayList<>();
    /**
     * Sort order for states other than 1 and 2; false at start, so the ascending path is read
     * first.
     */
    private boolean descendingOrder;
    /**
     * When true, the next page-1 response with a new version in states 1 and 2 replaces the list
     * at once; set by pull refresh and show-more, cleared once applied.
     */
    private boolean pendingRefresh = true;
    /**
     * Makes the next response in the sortable states show a toast naming the new order, then
     * resets.
     */
    private boolean sortChanged = false;
    /**
     * Blocks further sort taps until a response or error arrives.
     */
    private boolean canSwitchSort = true;
    /**
     * Version of the last page 1 applied in states 1 and 2; null until the first one is applied.
     */
    private String reportVersion;

    public static LiveOnlineFragment newInstance(NewsLiveBean liveBean) {
        LiveOnlineFragment fragment = new LiveOnlineFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("live_bean", liveBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected BaseItemAdapter createAdapter() {
        return new LiveReportAdapter(context);
    }


    @Override
    protected void loadFirstPage() {
        // The presenter is created once; later first loads reuse it.
        if (null == presenter) {
            presenter = new LiveOnLinePresenter(context, this);
        }
        // requestReportList does nothing while reportParams or presenter is null, so this must run
        // before any request.
        reportParams = new ReportParams();
        liveBean = getArguments().getParcelable("live_bean");
        liveId = liveBean.getId();
        // States 1 and 2 always use the descending path and hide the sort button; other states
        // show the button unselected and choose the path by descendingOrder.
        if (liveBean.getState() == 2 || liveBean.getState() == 1) {
            requestReportList(liveBean.getNoLiveDescReportJson());//描述倒序
            ivChangeAse.setVisibility(View.GONE);
        } else {
            ivChangeAse.setSelected(false);
            if (descendingOrder) {
                requestReportList(liveBean.getNoLiveDescReportJson());
            } else {
                requestReportList(liveBean.getNoLiveAscReportJson());
            }
        }
        recyclerView.removeItemDecoration(itemDecoration);
    }

    private void loadReportByState() {
        // Same path choice as loadFirstPage without touching the sort button.
        if (liveBean.getState() == 2 || liveBean.getState() == 1) {
            requestReportList(liveBean.getNoLiveDescReportJson());
        } else {
            if (descendingOrder) {
                requestReportList(liveBean.getNoLiveDescReportJson());//描述倒序
            } else {
                requestReportList(liveBean.getNoLiveAscReportJson());//描述正序
            }
        }
    }

    private void requestReportList(String reportJson) {
        if (reportParams != null && presenter != null) {
            // No path means no request: loading stops, and NODATA shows only if the list is still
            // empty. This is how a missing next path ends paging.
            if (TextUtils.isEmpty(reportJson)) {
                recyclerView.refreshComplete(listPageSize);
                if (adapter.getItemCount() == 0) {
                    emptyLayout.setErrorType(EmptyLayout.NODATA);
                }
            } else {
                reportParams.setPageNum(listPageIndex);
                reportParams.setJsonPath(reportJson);
                presenter.requestLiveReportList(reportParams);
            }
        }
    }


    @OnClick({R2.id.iv_show_more, R2.id.iv_change_ase})
    public void onViewClicked(View view) {
        int i = view.getId();
        // Show-more reloads page 1 with pendingRefresh set, so the held-back newer version is
        // applied when it arrives.
        if (i == R.id.iv_show_more) {
            listPageIndex = 1;
            ivShowMore.setVisibility(View.GONE);
            pendingRefresh = true;
            loadReportByState();
        } else if (i == R.id.iv_change_ase) {
            if (canSwitchSort) {
                listPageIndex = 1;
                // The new order is the opposite of the button's current state: an unselected
                // button gives descendingOrder true and becomes selected.
                descendingOrder = !ivChangeAse.isSelected();
                ivChangeAse.setSelected(descendingOrder);
                sortChanged = true;
                loadReportByState();
            }
            // Set false on every tap, including taps ignored while a request is pending;
            // handleLiveReportList or handleError sets it back.
            canSwitchSort = false;
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_live_online;
    }

    @Override
    protected void loadMore() {
        requestReportList(nextJsonUrl);
    }


    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onRefresh() {
        listPageIndex = 1;
        pendingRefresh = true;
        loadReportByState();
    }

    public void refreshData() {
        if (liveBean != null) {
            listPageIndex = 1;
            requestReportList(liveBean.getNoLiveDescReportJson());
        }
    }

    @Override
    public void setPresenter(LiveOnlineWrapper.Presenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void handleError(boolean refresh, String tag, int errorCode, String msg) {
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // An error ends paging and loading; an empty list shows the network error view, otherwise
        // the message appears as a toast.
        recyclerView.setNoMore(true);
        recyclerView.refreshComplete(listPageSize);
        if (adapter.getItemCount() == 0) {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        } else {
            ToastUtils.showShort(msg);
        }
        canSwitchSort = true;
    }

    @Override
    public void handleLiveReportList(LiveReportListResult result) {
        // Copies data into the list field so the getList calls below read this page's reports.
        result.setList(result.getData());
        // Follows the server's pageNum and is incremented at the end. A response for page 1 leaves
        // listPageIndex at 2.
        listPageIndex = result.getPageNum();
        // The server's hasNext flag alone decides whether paging stops.
        recyclerView.setNoMore(!result.getHasNext());
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        recyclerView.refreshComplete(listPageSize);

        if (liveBean.getState() == 2 || liveBean.getState() == 1) {
            if (listPageIndex == 1) {
                // A null stored version, or one that differs, counts as new; the same version
                // changes nothing, not even nextJsonUrl. A new version with items already shown
                // and no pending refresh only reveals the show-more button, yet the cursor still
                // advances below.
                if (TextUtils.isEmpty(reportVersion) || !reportVersion.equals(result.getVersion())) {
                    if (pendingRefresh || adapter.getItemCount() == 0) {//立即更新 ，并更新版本号
                        adapter.updateItems(listPageIndex == 1, result.getList());
                        reportList.clear();
                        reportList.addAll(result.getList());
                        if (reportList.size() > 0) {
                            reportList.get(0).setSelect(true);
                        }
                        pendingRefresh = false;
                        reportVersion = result.getVersion();
                        nextJsonUrl = result.getNextJsonUrl();
                    } else {//延迟更新 ，不更新版本号
                        ivShowMore.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                // Later pages in states 1 and 2 append without a version check.
                nextJsonUrl = result.getNextJsonUrl();
                adapter.updateItems(listPageIndex == 1, result.getList());
                reportList.addAll(result.getList());
            }
        } else {
            nextJsonUrl = result.getNextJsonUrl();
            adapter.updateItems(listPageIndex == 1, result.getList());
            // A first page in the sortable states clears the mirror and scrolls back to the top
            // before the new items are added.
            if (listPageIndex == 1) {
                reportList.clear();
                if (adapter.getItemCount() > 0) {
                    recyclerView.scrollToPosition(0);
                }
            }
            reportList.addAll(result.getList());
            if (listPageIndex == 1 && reportList.size() > 0) {
                reportList.get(0).setSelect(true);
            }
            // The sort button appears only with two or more items; a single report hides it.
            if (1 >= adapter.getItemCount()) {
                ivChangeAse.setVisibility(View.GONE);
            } else {
                ivChangeAse.setVisibility(View.VISIBLE);
            }
            if (sortChanged) {
                if (descendingOrder) {
                    ToastUtils.showShort("已切换为倒序排序");
                } else {
                    ToastUtils.showShort("已切换为正序排序");
                }
                sortChanged = false;
            }
            // Only this branch re-enables sorting, since states 1 and 2 hide the sort button.
            canSwitchSort = true;
        }
        // Advances past the page just handled, so the next request sends pageNum plus one.
        listPageIndex++;
        if (adapter.getItemCount() == 0) {
            // A subclass may show its own empty view; a false return here falls back to the base
            // NODATA state.
            if (!childControl()) {
                emptyLayout.setErrorType(EmptyLayout.NODATA);
            }
        }
    }

    public boolean childControl() {
        return false;
    }

    @Override
    public void itemClick(int position, Object reportBean) {
        // Clears every selected bean and redraws its row, then selects and redraws the clicked
        // position; indexOf gives the first equal element's row.
        for (LiveReportBean bean : reportList) {
            if (bean.isSelect()) {
                bean.setSelect(false);
                adapter.notifyItemChanged(reportList.indexOf(bean));
            }
        }
        reportList.get(position).setSelect(true);
        adapter.notifyItemChanged(position);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != presenter) {
            // Stops the presenter on destroy, if one was created.
            presenter.stop();
        }
    }

}
