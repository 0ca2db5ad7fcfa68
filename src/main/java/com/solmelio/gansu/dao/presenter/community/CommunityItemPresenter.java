/*
 * Loads one child plate's community posts page by page and hands each page to the view.
 * requestCommunityListResult builds the request from the pageNum, total, isDown and pageSize
 * fields this class inherits and sends it through request with CommunityListLogic. The reply comes
 * back to handleSuccessReply, which recognizes it by that logic's class name, stores total and
 * advances pageNum. mView must be non-null by start, which registers this presenter with it.
 */
package com.solmelio.gansu.dao.presenter.community;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.logic.community.CommunityListLogic;
import com.solmelio.gansu.dao.model.params.community.CommunityListParams;
import com.solmelio.gansu.dao.model.response.community.CommunityListBean;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.community.CommunityItemWrapper;

import java.util.List;

/**
* 类的描述： 社区
*/
public class CommunityItemPresenter extends BasePresenter implements CommunityItemWrapper.Presenter {

    private CommunityItemWrapper.View mView;

    public CommunityItemPresenter(Context context, CommunityItemWrapper.View view) {
        super(context);
        mView = view;
    }

    @Override
    public void handleError(boolean isLogicError, String logicName, int code, String msg) {
        mView.handleError(isLogicError, logicName, code, msg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T reply, P params) {
        // Replies from any other logic are ignored here.
        if(TextUtils.equals(logicName,CommunityListLogic.class.getName())){
            CommunityListBean replier = (CommunityListBean)reply;
            total = replier.getTotal();
            List<CommunityListBean> list = replier.getList();
            if(mView != null){
                mView.setCommunityListList(isDown,list);
                // pageNum advances only after a page reaches a non-null view. For example, a
                // refresh requests page 1, its reply leaves pageNum at 2, and the next non-refresh
                // call asks for page 2.
                pageNum++;
            }
        }
    }

    @Override
    public void requestCommunityListResult(boolean down,String mChildPlateId) {
        CommunityListParams params = new CommunityListParams();

        // A refresh restarts from page 1 and clears the stored total, while a load-more keeps the
        // current pageNum.
        if (down) {
            pageNum = 1;
            total = 0;
        }
        // The flag is kept so the later reply can pass it on to setCommunityListList.
        isDown = down;
        params.setPageNum(pageNum);
        params.setChildPlateId(mChildPlateId);
        params.setPageSize(pageSize);
        request(params, CommunityListLogic.class);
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
