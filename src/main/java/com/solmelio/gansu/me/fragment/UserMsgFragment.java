/*
 * Shows the user's push messages page by page through UserMsgPresenter and UserMsgAdapter in view
 * type 1, and opens the content linked from a tapped message. When a page-1 reply has rows, it
 * asks the server to mark all messages read. loadPage creates the presenter lazily, replies arrive
 * in handleMsgList, and handleError routes failures by logic class name. The feedback callback is
 * left empty.
 */
package com.solmelio.gansu.me.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.adapter.BaseItemAdapter;
import com.solmelio.gansu.core.base.BaseRecyclerViewFragment;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.dao.logic.user.ReadAllMsgLogic;
import com.solmelio.gansu.dao.logic.user.RequesFeedBackListLogic;
import com.solmelio.gansu.dao.logic.user.RequestMsgListLogic;
import com.solmelio.gansu.dao.model.params.user.PushMsgListParams;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.subscribe.AudioBean;
import com.solmelio.gansu.dao.model.response.user.FeedBackResult;
import com.solmelio.gansu.dao.model.response.user.MsgBean;
import com.solmelio.gansu.dao.model.response.user.MsgListResponse;
import com.solmelio.gansu.dao.presenter.user.UserMsgPresenter;
import com.solmelio.gansu.dao.wrapper.user.UserMsgWrapper;
import com.solmelio.gansu.me.R;
import com.solmelio.gansu.me.adapter.UserMsgAdapter;

@Route(path = "/me/activity/UserMsgFragment")
public class UserMsgFragment extends BaseRecyclerViewFragment implements UserMsgWrapper.View {


    private UserMsgWrapper.Presenter presenter;


    @Override
    protected BaseItemAdapter createAdapter() {
        UserMsgAdapter adapter = new UserMsgAdapter(getContext());
        adapter.setViewType(1);
        return adapter;
    }

    @Override
    protected void loadFirstPage() {
        // The first load always starts from page 1.
        listPageIndex = 1;
        loadPage(listPageIndex);
    }

    private void loadPage(int pageIndex) {
        // Created on first use unless setPresenter supplied one.
        if (presenter == null) {
            presenter = new UserMsgPresenter(getContext(), this);
        }
        PushMsgListParams params = new PushMsgListParams();
        params.setPageNum(pageIndex);
        params.setPageSize(20);
        presenter.requestMsgList(params);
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
        // The item argument is used directly, unlike the comment lists, which look it up by
        // position.
        MsgBean msgBean = (MsgBean) item;
        // Messages without extend data open nothing, and neither do type 1 messages; extend is
        // checked first because the steps below read it.
        if (msgBean.getExtend() == null){
            return;
        }
        if (msgBean.getType() == 1) {
            return;
        }
        NewsItemBean newsItemBean = new NewsItemBean(msgBean.getContentId(), msgBean.getContentType());
        newsItemBean.setTitle(msgBean.getTitle());
        newsItemBean.setUrl(msgBean.getExtend().getPubUrl());
        newsItemBean.setListpattern(msgBean.getExtend().getmListpattern());
        newsItemBean.setIsChild(msgBean.getExtend().getIsChild());
        // Content types 7 and 6 put the detail path on the live or topic sub-object; those getters
        // must return non-null here.
        if (msgBean.getContentType() == 7){
            newsItemBean.getLiveBean().setDetailJsonPath(msgBean.getExtend().getDetailJsonPath());
        }
        if (msgBean.getContentType() == 6){
            newsItemBean.getTopicBean().setDetailJsonPath(msgBean.getExtend().getDetailJsonPath());
        }
        AudioBean audioBean = new AudioBean();
        audioBean.setFromType(1);
        // fromType 1 is set on the audio bean, and false is passed as the third argument.
        NavigationUtils.dispatchNewsItem(newsItemBean, audioBean, false);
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

    }

    @Override
    public void handleReadAllMsg(CommonResponse data) {

    }

    @Override
    public void handleMsgList(MsgListResponse data) {
        // Example: a reply with pageNum 1 of pages 3 replaces the rows and leaves load-more on,
        // and pageNum 3 appends and turns it off.
        listPageIndex = data.getPageNum();
        adapter.updateItems(listPageIndex == 1, data.getList());
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        recyclerView.refreshComplete(listPageSize, data.getPages());
        recyclerView.setNoMore(listPageIndex >= data.getPages());
        if (adapter.getItemCount() == 0) {
            emptyLayout.setErrorType(EmptyLayout.NODATA);
        }
        // the list has been seen: mark every message read
        if (listPageIndex == 1 && adapter.getItemCount() > 0) {
            // Only a page-1 reply triggers this, so a refresh repeats it but load-more does not.
            // An empty list sends nothing, and a failure here only toasts.
            presenter.readAllMsg();
        }
    }

    @Override
    public void handleError(boolean tag, String errorMsgs, int code, String message) {
        // List failures go to the base handler and read-all failures only toast; any other logic
        // name is ignored.
        if (RequestMsgListLogic.class.getName().equals(errorMsgs)){
            super.handleError(code,message);
        }else if (ReadAllMsgLogic.class.getName().equals(errorMsgs)){
            ToastUtils.showShort(message);
        }else if (RequesFeedBackListLogic.class.getName().equals(errorMsgs)){
            super.handleError(code,message);
        }

    }
}
