/*
 * Loads the current user's leave-message list page by page and keeps the next page number in the
 * inherited pageNum. refresh always asks for page 1, while loadMore asks for pageNum. On a
 * successful reply, page 1 resets pageNum to 2 and any later page adds one. For example, a refresh
 * followed by two loadMore calls requests pages 1, 2 and 3 and leaves pageNum at 4. A reply whose
 * _success is false changes nothing and reaches no view callback.
 */
package com.solmelio.gansu.dao.presenter.subscribe;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.logic.subscribe.LeaveMessageListByUserLogic;
import com.solmelio.gansu.dao.model.params.subscribe.LeaveMessageParams;
import com.solmelio.gansu.dao.model.response.subscribe.LeaveMessageBean;
import com.solmelio.gansu.dao.model.response.subscribe.LeaveMessageResponse;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.subscribe.LeaveMessageWrapper;

import java.util.ArrayList;
import java.util.List;

public class LeaveMessagePresenter extends BasePresenter implements LeaveMessageWrapper.Presenter {

    private LeaveMessageWrapper.View mView;

    public LeaveMessagePresenter(Context context, LeaveMessageWrapper.View view) {
        super(context);
        this.mView = view;
    }

    @Override
    public void handleError(boolean isSuccess, String respCode, int code, String msg) {
        mView.handleError(isSuccess, respCode, code, msg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logic, T response, P parcelable) {
        if (LeaveMessageListByUserLogic.class.getName().equals(logic)) {
            // The page number checked below comes from the params of the request that produced
            // this reply, not from pageNum, so a late page-1 reply still counts as a refresh.
            LeaveMessageParams params = (LeaveMessageParams) parcelable;
            if (response._success) {
                List<LeaveMessageBean> datas = new ArrayList<>();
                if (params.getPageNum() == 1) {//加载第一页
                    for (int i = 0; i < 10; i++) {
                        datas.add(new LeaveMessageBean());
                    }
                    this.pageNum = 2;
                    mView.handleRefreshList(((LeaveMessageResponse) response).getList());
                } else {//加载更多
                    for (int i = 0; i < 10; i++) {
                        datas.add(new LeaveMessageBean());
                    }
                    // Advanced only after success, so a failed loadMore asks for the same page
                    // again next time.
                    this.pageNum++;
                    mView.handleLoadMoreList(((LeaveMessageResponse) response).getList());
                }
            }
        }
    }

    @Override
    public void loadMore() {
        // Reads the user id from UserManager at call time and uses the inherited pageSize.
        LeaveMessageParams params = new LeaveMessageParams(UserManager.getInstance().getUserId(), this.pageNum, this.pageSize);
        request(params, LeaveMessageListByUserLogic.class);
    }

    @Override
    public void refresh() {
        LeaveMessageParams params = new LeaveMessageParams(UserManager.getInstance().getUserId(), 1, this.pageSize);
        request(params, LeaveMessageListByUserLogic.class);
    }

    @Override
    public void start() {
        // Registers itself with the view before the base start logic runs.
        mView.setPresenter(this);
        onStart(context);
    }

    @Override
    public void stop() {
        onStop(context);
    }
}
