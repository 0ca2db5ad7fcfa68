/*
 * Lists live broadcasts as news items, optionally filtered by a search keyword. requestList sends
 * the current page, size and keyword through the presenter. handleLiveNewsList wraps each returned
 * live item as a news item, passes the page to the adapter and advances listPageIndex. onRefresh
 * resets the index to 1 first. An empty reply on an empty list shows either a no-data or a
 * no-search-result state, depending on the keyword.
 */
package com.solmelio.gansu.news.live;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.adapter.BaseItemAdapter;
import com.solmelio.gansu.core.adapter.NewsListAdapter;
import com.solmelio.gansu.core.base.BaseRecyclerViewFragment;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.core.widget.floatUtil.FloatWindowUtils;
import com.solmelio.gansu.core.widget.media.PdmiVideoManager;
import com.solmelio.gansu.dao.model.params.live.RequestLiveListParams;
import com.solmelio.gansu.dao.model.response.live.LiveItemBean;
import com.solmelio.gansu.dao.model.response.live.NewsLiveListResult;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.presenter.news.LiveFragmentPresenter;
import com.solmelio.gansu.dao.wrapper.news.LiveFragmentWrapper;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/news/liveFragment")
public class LiveFragment extends BaseRecyclerViewFragment implements LiveFragmentWrapper.View {

    private LiveFragmentWrapper.Presenter presenter;
    private List<NewsItemBean> items;
    private RequestLiveListParams requestParams;

    /**
     * Set through ARouter injection from the "searchKey" argument. The text "null" is treated the
     * same as no keyword.
     */
    @Autowired
    String keyword;


    @Override
    protected BaseItemAdapter createAdapter() {
        return new NewsListAdapter(context);
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        ARouter.getInstance().inject(this);
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        items = new ArrayList<>();
        // A presenter is created and started only when none was supplied through setPresenter.
        if (null == presenter) {
            presenter = new LiveFragmentPresenter(context, this);
            presenter.start();
        }
        // One params object serves every request, and its page fields are overwritten each time.
        requestParams = new RequestLiveListParams();
    }

    @Override
    protected void loadFirstPage() {
        requestList();
    }

    @Override
    protected void loadMore() {
        requestList();
    }

    protected void requestList() {
        requestParams.setPageNum(listPageIndex);
        requestParams.setPageSize(listPageSize);
        // Only a real keyword is written. Once set, it stays in the params for later pages.
        if(!TextUtils.isEmpty(keyword)&&!keyword.equals("null")){
            requestParams.setKeyword(keyword);
        }
        presenter.requestLiveNewsList(requestParams);
    }

    @Override
    public void handleError(boolean createDate, String devId, int code, String message) {

        // Only the code and message are passed on to the base handler.
        super.handleError(code, message);
    }

    @Override
    public void handleLiveNewsList(NewsLiveListResult data) {
        recyclerView.refreshComplete(listPageSize);
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        List<LiveItemBean> list = data.getList();
        if (null != list && !list.isEmpty()) {
            // The shared items list holds only this reply's page. It goes to the adapter together
            // with a flag saying whether this is page 1.
            items.clear();
            for (LiveItemBean item : list) {
                NewsItemBean itemBean = new NewsItemBean();
                itemBean.setLiveBean(item.getData());
                itemBean.setContentType(7);
                itemBean.setId(item.getId());
                items.add(itemBean);
            }
            adapter.updateItems(listPageIndex == 1, items);
            // No more pages once the current index reaches the server's page count. For example,
            // on page 3 of 3 the list is marked complete and the index moves to 4.
            recyclerView.setNoMore(listPageIndex >= data.getPages());
            ++listPageIndex;
        } else {
            // An empty reply leaves an existing list unchanged.
            if (adapter.getItems().size() == 0) {
                if(TextUtils.isEmpty(keyword) || keyword.equals("null")){
                    emptyLayout.setErrorType(EmptyLayout.NODATA);
                }else {
                    emptyLayout.setErrorType(EmptyLayout.NO_SEARCH_RESULT);
                }

            }
        }
    }

    @Override
    public void itemClick(int i, Object data) {
        NavigationUtils.openNewsItemDefault((NewsItemBean) data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != presenter) {
            presenter.stop();
        }
    }

    @Override
    public void onRefresh() {
        // Returns to page 1 so the reply is passed on as the first page.
        listPageIndex = 1;
        requestList();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * 停止播放
     */

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Stops the current video when the fragment is hidden, unless the floating window is
        // showing.
        if (!getUserVisibleHint()) {
            if (!FloatWindowUtils.isShowing()) {
                PdmiVideoManager.stopCurrent();
            }
        }
    }

    @Override
    public void setPresenter(LiveFragmentWrapper.Presenter presenter) {
        this.presenter = presenter;
    }
}
