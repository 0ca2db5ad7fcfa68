/*
 * Requests the message list for a media account through QueryGiveMeMessageLogic. The reply goes to
 * the view only when it reports _success and carries a non-null list. Any other reply is sent to
 * the view's handleError, the same method that receives failed requests.
 */
package com.solmelio.gansu.dao.presenter.subscribe;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.logic.subscribe.QueryGiveMeMessageLogic;
import com.solmelio.gansu.dao.model.params.subscribe.QueryMessageByMediaParams;
import com.solmelio.gansu.dao.model.response.subscribe.QueryMessageByMediaBean;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.subscribe.MediaPLettersListWrapper;

public class MediaPLettersListPresenter extends BasePresenter implements MediaPLettersListWrapper.Presenter {
    private MediaPLettersListWrapper.View mView;

    public MediaPLettersListPresenter(Context context, MediaPLettersListWrapper.View view) {
        super(context);
        this.mView = view;
    }

    @Override
    public void handleError(boolean isSuccess, String respCode, int code, String msg) {
        mView.handleError(isSuccess, respCode, code, msg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logic, T data, P parcelable) {
        if (TextUtils.equals(QueryGiveMeMessageLogic.class.getName(), logic)){
            QueryMessageByMediaBean itemDate = (QueryMessageByMediaBean) data;
            // Both conditions must hold. An empty but non-null list still counts as success, while
            // a false _success or a null list goes to handleError with the logic name in the
            // respCode slot, followed by the reply's code and message.
            if (itemDate._success && itemDate.getList()!=null){
                mView.handleQueryGiveMeMessage(itemDate);
            }else{
                mView.handleError(data._success,logic,data._responseCode,data._response);
            }

        }
    }

    @Override
    public void queryMessageByMedia(QueryMessageByMediaParams params) {
        request(params, QueryGiveMeMessageLogic.class);
    }

    @Override
    public void start() {
        // Registers itself with the view, then runs the base start with the inherited context.
        mView.setPresenter(this);
        onStart(context);
    }

    @Override
    public void stop() {
        onStop(context);
    }
}
