/*
 * Requests a media content gather list and forwards a successful reply to the view's
 * handleContentGatherList, cast to MediaContentListGatherResult. Errors pass straight to the
 * view's handleError.
 */
package com.solmelio.gansu.dao.presenter.subscribe;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.logic.subscribe.RequestMediaContentGatherListLogic;
import com.solmelio.gansu.dao.model.params.subscribe.MediaGatherListParams;
import com.solmelio.gansu.dao.model.response.subscribe.MediaContentListGatherResult;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.subscribe.MediaGatherNewsListWrapper;

public class MediaGatherNewsListPresenter extends BasePresenter implements MediaGatherNewsListWrapper.Presenter {
    /**
     * Used by start and stop, so both lifecycle calls see the constructor's context.
     */
    private final Context mContext;
    private MediaGatherNewsListWrapper.View mView;

    /**
     * Neither this constructor nor start calls setPresenter on the view, unlike some sibling
     * presenters.
     */
    public MediaGatherNewsListPresenter(Context context, MediaGatherNewsListWrapper.View view) {
        super(context);
        this.mContext = context;
        this.mView = view;
    }

    @Override
    public void handleError(boolean isSuccess, String respCode, int code, String msg) {
        mView.handleError(isSuccess, respCode, code, msg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T response, P parcelable) {
        // Replies carrying any other logic name are dropped without a callback.
        if (RequestMediaContentGatherListLogic.class.getName().equals(logicName)) {
            mView.handleContentGatherList((MediaContentListGatherResult) response);
        }
    }

    @Override
    public void requestContentGatherList(MediaGatherListParams params) {
        request(params, RequestMediaContentGatherListLogic.class);
    }

    @Override
    public void start() {
        onStart(mContext);
    }

    @Override
    public void stop() {
        onStop(mContext);
    }
}
