/*
 * Reports a view of a live announcement by sending AddReadCountParams with AddReadCountLogic.
 * handleSuccessReply passes the matching reply to the view as a CommonResponse. Errors are
 * forwarded unchanged.
 */
package com.solmelio.gansu.dao.presenter.allive;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.logic.news.AddReadCountLogic;
import com.solmelio.gansu.dao.model.params.news.AddReadCountParams;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.allive.AlLiveAnnounceDetailWrapper;

public class AlLiveAnnounceDetailPresenter extends BasePresenter implements AlLiveAnnounceDetailWrapper.Presenter {
    private AlLiveAnnounceDetailWrapper.View view;

    public AlLiveAnnounceDetailPresenter(Context context, AlLiveAnnounceDetailWrapper.View view) {
        super(context);
        this.view = view;
    }

    @Override
    public void addViewCount(AddReadCountParams addReadCountParams) {
        request(addReadCountParams,AddReadCountLogic.class);
    }

    @Override
    public void handleError(boolean isServerDataError, String codeOrUrl, int errNo, String errMsg) {
        view.handleError( isServerDataError,  codeOrUrl,  errNo,  errMsg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String tag, T resultCode, P abstractLogicParams) {
        // Here the tag is the receiver of equalsIgnoreCase, so a null tag throws
        // NullPointerException instead of failing the match.
        if (tag.equalsIgnoreCase(AddReadCountLogic.class.getName())){
            view.handleAddViewCount((CommonResponse) resultCode);
        }
    }

    @Override
    public void start() {
        // start only calls onStart. Unlike the other presenters, it does not call setPresenter on
        // the view.
        this.onStart(context);
    }

    @Override
    public void stop() {
        this.onStop(context);
    }
}
