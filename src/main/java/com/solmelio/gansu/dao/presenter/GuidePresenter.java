/*
 * Presenter with no requests of its own: the view argument is not kept, start and stop only bind
 * and unbind the request service, and errors are dropped.
 */
package com.solmelio.gansu.dao.presenter;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.wrapper.main.GuideWrapper;

/**
 * Guide相关的Presenter
 */

public class GuidePresenter extends BasePresenter implements GuideWrapper.Presenter {

    public GuidePresenter(Context context, GuideWrapper.View view) {
        super(context);

    }

    @Override
    public void start() {

        onStart(context);
    }

    @Override
    public void stop() {

        onStop(context);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logic, T response, P param) {
        // The base hook does nothing, so success replies have no effect here.
        super.handleSuccessReply(logic, response, param);

    }

    @Override
    public void handleError(boolean showJuhFlag, String logic, int error, String errMsg) {

    }
}
