/*
 * Supports the streaming screen with three requests: loading live details through a logic from the
 * txlive package, posting a comment through one from the news package, and ending the live. Each
 * request pairs its params with one logic class. handleSuccessReply maps the reply tag back to a
 * view callback by case-insensitive comparison with that class name. The view is the only state
 * kept, and errors for all three requests go to it as they arrive.
 */
package com.solmelio.gansu.dao.presenter.allive;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.logic.allive.FinishLivelLogic;
import com.solmelio.gansu.dao.logic.news.AddCommentLogic;
import com.solmelio.gansu.dao.logic.txlive.GetLiveDetailLogic;
import com.solmelio.gansu.dao.model.params.allive.FinishLiveParams;
import com.solmelio.gansu.dao.model.params.news.AddCommentParams;
import com.solmelio.gansu.dao.model.params.txlive.GetLiveDetailParams;
import com.solmelio.gansu.dao.model.response.txlive.LiveDetailResponse;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.allive.AlLivePushWrapper;

public class LivePushPresenter extends BasePresenter implements AlLivePushWrapper.Presenter {

    private AlLivePushWrapper.View mView;

    public LivePushPresenter(Context context, AlLivePushWrapper.View view) {
        super(context);
        this.mView = view;
    }

    @Override
    public void getTxLiveInfo(GetLiveDetailParams getLiveDetailParams) {
        request(getLiveDetailParams, GetLiveDetailLogic.class);
    }

    @Override
    public void sentMessage(AddCommentParams addCommentParams) {
        // Reuses the news comment logic, so the reply is routed by AddCommentLogic's class name
        // and reaches the view as a CommonResponse.
        request(addCommentParams, AddCommentLogic.class);
    }

    @Override
    public void finishLive(FinishLiveParams finishLiveParams) {
        request(finishLiveParams, FinishLivelLogic.class);

    }

    @Override
    public void handleError(boolean cancel, String logic, int code, String msg) {
        mView.handleError(cancel,logic,code,msg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String tag, T logic, P list) {
        // Comment and finish replies are cast to CommonResponse, and detail replies to
        // LiveDetailResponse; a tag matching no class is ignored.
        if(AddCommentLogic.class.getName().equalsIgnoreCase(tag)){
            mView.handleSentMessage((CommonResponse) logic);
        }else if(FinishLivelLogic.class.getName().equalsIgnoreCase(tag)){
            mView.handleFinishLive((CommonResponse) logic);
        }else if(GetLiveDetailLogic.class.getName().equalsIgnoreCase(tag)){
            mView.handleLiveDetail((LiveDetailResponse) logic);
        }else if(GetLiveDetailLogic.class.getName().equalsIgnoreCase(tag)){
            mView.handleLiveDetail((LiveDetailResponse) logic);
        }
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
