/*
 * Lists the user's feedback entries page by page through a UserMsgPresenter, drawn by
 * FeedBackAdapter in view type 2. loadPage creates the presenter lazily unless setPresenter
 * already supplied one. Replies come back through handleFeedBackMsg, which sets listPageIndex from
 * the reply. The shared UserMsgWrapper.View interface also carries message-list and read-all
 * callbacks that this screen leaves empty. handleError routes by the logic class name in
 * errorMsgs.
 */
package com.solmelio.gansu.me.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.adapter.BaseItemAdapter;
import com.solmelio.gansu.core.base.BaseRecyclerViewFragment;
import com.solmelio.gansu.dao.logic.user.ReadAllMsgLogic;
import com.solmelio.gansu.dao.logic.user.RequesFeedBackListLogic;
import com.solmelio.gansu.dao.logic.user.RequestMsgListLogic;
import com.solmelio.gansu.dao.model.params.BaseListParam;
import com.solmelio.gansu.dao.model.response.user.FeedBackResult;
import com.solmelio.gansu.dao.model.response.user.MsgListResponse;
import com.solmelio.gansu.dao.presenter.user.UserMsgPresenter;
import com.solmelio.gansu.dao.wrapper.user.UserMsgWrapper;
import com.solmelio.gansu.me.R;
import com.solmelio.gansu.me.adapter.FeedBackAdapter;

@Route(path = "/me/activity/UserFeedBackFragment")
public class UserFeedBackFragment extends BaseRecyclerViewFragment implements UserMsgWrapper.View {

    private UserMsgWrapper.Presenter presenter;


    @Override
    protected BaseItemAdapter createAdapter() {
        FeedBackAdapter adapter = new FeedBackAdapter(getContext());
        adapter.setViewType(2);
        return adapter;
    }

    @Override
    protected void loadFirstPage() {
        // Unlike the comment lists, the first load always starts at page 1.
        listPageIndex = 1;
        loadPage(listPageIndex);
    }

    private void loadPage(int pageIndex) {
        // Built on demand so a load works even if setPresenter was never called.
        if (presenter == null) {
            presenter = new UserMsgPresenter(getContext(), this);
        }
        BaseListParam param = new BaseListParam();
        param.setPageNum(pageIndex);
        // Asks for 20 rows per page.
        param.setPageSize(20);
        presenter.requestFeedBackList(param);
    }


    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    protected void loadMore() {
        loadPage(listPageIndex + 1);
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_base_white;
    }


    @Override
    public void itemClick(int pos, Object item) {
    }

    @Override
    public void setPresenter(UserMsgWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onRefresh() {
        listPageIndex = 1;
        loadPage(listPageIndex);
    }

    @Override
    public void handleFeedBackMsg(FeedBackResult data) {
        // There is no status check, so every reply is shown. Example: pageNum 1 of pages 1
        // replaces the rows and stops load-more; an empty page 1 then shows the no-data state.
        listPageIndex = data.getPageNum();
        adapter.updateItems(listPageIndex == 1, data.getList());
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        recyclerView.refreshComplete(listPageSize, data.getPages());
        recyclerView.setNoMore(listPageIndex >= data.getPages());
        if (adapter.getItemCount() == 0) {
            emptyLayout.setErrorType(EmptyLayout.NODATA);
        }
    }

    @Override
    public void handleReadAllMsg(CommonResponse data) {

    }

    @Override
    public void handleMsgList(MsgListResponse data) {

    }

    @Override
    public void handleError(boolean tag, String errorMsgs, int code, String message) {
        // errorMsgs carries the failing logic class name. List errors go to the base handler, a
        // read-all failure only toasts, and any other name is ignored.
        if (RequestMsgListLogic.class.getName().equals(errorMsgs)) {
            super.handleError(code, message);
        } else if (ReadAllMsgLogic.class.getName().equals(errorMsgs)) {
            ToastUtils.showShort(message);
        } else if (RequesFeedBackListLogic.class.getName().equals(errorMsgs)) {
            super.handleError(code, message);
        }

    }
}
