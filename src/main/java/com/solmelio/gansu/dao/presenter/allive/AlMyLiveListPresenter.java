/*
 * Presenter for the user's own live list. It requests the list, deletes a live and checks whether
 * going live is allowed, each by passing params and a logic class to the inherited request.
 * Success replies are routed by logic class name to the view: the list as ALLiveListResponse, the
 * other two as CommonResponse. Errors pass through to the view unchanged.
 */
package com.solmelio.gansu.dao.presenter.allive;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.logic.allive.CanLiveLogic;
import com.solmelio.gansu.dao.logic.allive.DeleteLiveLogic;
import com.solmelio.gansu.dao.logic.allive.GetMyLiveListLogic;
import com.solmelio.gansu.dao.model.params.allive.ALCanLiveParams;
import com.solmelio.gansu.dao.model.params.allive.DeleteLiveParams;
import com.solmelio.gansu.dao.model.params.allive.GetAlMyLiveListParams;
import com.solmelio.gansu.dao.model.response.allive.ALLiveListResponse;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.allive.AlMyLiveListWrapper;

public class AlMyLiveListPresenter extends BasePresenter implements AlMyLiveListWrapper.Presenter {

    private AlMyLiveListWrapper.View view;

    public AlMyLiveListPresenter(Context context, AlMyLiveListWrapper.View view) {
        super(context);
        this.view = view;
    }

    @Override
    public void handleError(boolean isNetError, String logic, int errCode, String errMsg) {
        // Forwarded unchanged, so the view alone decides how failures are shown.
        view.handleError(isNetError, logic, errCode, errMsg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logic, T model, P extra) {
        // Names that match none of the classes are dropped without a callback. Each cast assumes
        // the logic returns that response type.
        if (GetMyLiveListLogic.class.getName().equalsIgnoreCase(logic)) {
            view.handleMyLiveList((ALLiveListResponse) model);
        } else if (CanLiveLogic.class.getName().equalsIgnoreCase(logic)) {
            view.handleCanLive((CommonResponse) model);
        } else if (DeleteLiveLogic.class.getName().equalsIgnoreCase(logic)) {
            view.handleDeleteLive((CommonResponse) model);
        } else if (CanLiveLogic.class.getName().equalsIgnoreCase(logic)) {
            view.handleCanLive((CommonResponse) model);
        }
    }

    @Override
    public void getMyLiveList(GetAlMyLiveListParams getMyLiveListParams) {
        request(getMyLiveListParams, GetMyLiveListLogic.class);
    }

    @Override
    public void deleteLive(DeleteLiveParams deleteLiveParams) {
        // The reply goes to handleDeleteLive as a CommonResponse.
        request(deleteLiveParams, DeleteLiveLogic.class);
    }

    @Override
    public void canLive(ALCanLiveParams canLiveParams) {
        // Its CommonResponse reply reaches handleCanLive.
        request(canLiveParams, CanLiveLogic.class);
    }

    @Override
    public void start() {
        // Only starts the base presenter with the inherited context.
        onStart(context);
    }

    @Override
    public void stop() {
        onStop(context);
    }
}
