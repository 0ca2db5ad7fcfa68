/*
 * Loads the longer VOD list. requestChoiceList sends its parameters through
 * RequestVodMoreListLogic, and a reply reaches the view as a ChoiceListResult only when its
 * request name equals that logic class's name. Errors go to the view unchanged.
 */
package com.solmelio.gansu.dao.presenter.rtf;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.logic.rtf.RequestVodMoreListLogic;
import com.solmelio.gansu.dao.model.params.rft.VodMoreListParams;
import com.solmelio.gansu.dao.model.response.rtf.ChoiceListResult;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.rtf.VodMoreListWrapper;

/**
 * 更多点播列表
 */
public class VodMoreListPresenter extends BasePresenter implements VodMoreListWrapper.Presenter {
    private VodMoreListWrapper.View view;

    public VodMoreListPresenter(Context context, VodMoreListWrapper.View view) {
        super(context);
        this.view = view;
    }

    @Override
    public void handleError(boolean isSystemError, String requestName, int code, String error) {
        view.handleError(isSystemError, requestName, code, error);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String requestName, T response, P params) {
        if (RequestVodMoreListLogic.class.getName().equals(requestName)) {
            view.handleChoiceListResult((ChoiceListResult) response);
        }
    }


    @Override
    public void requestChoiceList(VodMoreListParams params) {
        request(params, RequestVodMoreListLogic.class);
    }

    @Override
    public void start() {
        // Registers this presenter on the view before onStart runs. The context passed to onStart
        // and onStop is the field inherited from BasePresenter, because this class declares none
        // of its own.
        view.setPresenter(this);
        onStart(context);
    }

    @Override
    public void stop() {
        onStop(context);
    }
}
