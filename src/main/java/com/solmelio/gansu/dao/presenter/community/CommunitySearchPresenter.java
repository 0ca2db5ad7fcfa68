/*
 * Searches community posts by keyword and pages through the results. requestSearchCommunity stores
 * the refresh flag and builds the params from the inherited paging fields, then sends them with
 * CommunitySearchLogic. handleSuccessReply stores the total and hands the page and the flag to the
 * view.
 */
package com.solmelio.gansu.dao.presenter.community;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.logic.community.CommunitySearchLogic;
import com.solmelio.gansu.dao.model.params.community.CommunitySearchParams;
import com.solmelio.gansu.dao.model.response.community.CommunityListBean;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.community.CommunitySearchWrapper;

import java.util.List;

public class CommunitySearchPresenter extends BasePresenter implements CommunitySearchWrapper.Presenter {

    private CommunitySearchWrapper.View mView;

    public CommunitySearchPresenter(Context context, CommunitySearchWrapper.View view) {
        super(context);
        mView = view;
    }

    @Override
    public void handleError(boolean isLogicError, String logicName, int code, String msg) {
        mView.handleError(isLogicError, logicName, code, msg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String eventCode, T reply, P params) {
        if (CommunitySearchLogic.class.getName().equals(eventCode)){
            CommunityListBean replier = (CommunityListBean) reply;
            total = replier.getTotal();
            List<CommunityListBean> list = replier.getList();
            if (mView != null) {
                mView.setNeighborTotalList(isDown ,list);
                // pageNum moves on only when the view is present. The key is not stored, so a
                // load-more must pass the same key again. For example, after a refresh with key
                // "x" the reply leaves pageNum at 2, and the next call with down false and key "x"
                // fetches page 2.
                pageNum++;
            }
        }
    }

    @Override
    public void requestSearchCommunity(boolean down,String key) {
        isDown = down;
        // A refresh only resets pageNum to 1; total keeps its old value until the next reply
        // overwrites it.
        if (down) pageNum = 1;
        CommunitySearchParams params = new CommunitySearchParams();
        params.setKeyword(key);
        params.setPageNum(pageNum);
        params.setPageSize(pageSize);
        request(params, CommunitySearchLogic.class);
    }

    @Override
    public void start() {
        mView.setPresenter(this);
        onStart(context);
    }

    @Override
    public void stop() {
        onStop(context);
    }


}
