/*
 * Subscribes to or unsubscribes from a calendar activity on behalf of its view. Each request
 * method pairs its own params type with its own logic class, and the success handler uses that
 * class name to pick which view callback gets the CommonResponse, so the two results never cross.
 * Any failure goes to the view's single handleError together with the class name, which lets the
 * view tell the two requests apart.
 */
package com.solmelio.gansu.dao.presenter.subscribe;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.logic.subscribe.SubscribeActivityLogic;
import com.solmelio.gansu.dao.logic.subscribe.UnSubscribeActivityLogic;
import com.solmelio.gansu.dao.model.params.subscribe.SubscribeActivityParams;
import com.solmelio.gansu.dao.model.params.subscribe.UnsubscribeActivityParams;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.subscribe.CalendarSubscribeWrapper;

public class CalendarSubscribePresenter extends BasePresenter implements CalendarSubscribeWrapper.Presenter {
    private CalendarSubscribeWrapper.View mView;

    public CalendarSubscribePresenter(Context context, CalendarSubscribeWrapper.View view) {
        super(context);
        this.mView = view;
    }

    @Override
    public void handleError(boolean _success, String className, int _responseCode, String _message) {
        mView.handleError(_success, className, _responseCode, _message);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String className, T _baseResponse, P parcelable) {
        // The class name is the only thing that separates the two replies, since both carry a
        // CommonResponse. A reply from any other class, or one with a null name, reaches neither
        // handler.
        if (TextUtils.equals(className, SubscribeActivityLogic.class.getName())) {
            mView.handleSubscribeActivity((CommonResponse) _baseResponse);
        } else if (TextUtils.equals(className, UnSubscribeActivityLogic.class.getName())) {
            mView.handleUnSubscribeActivity((CommonResponse) _baseResponse);
        }
    }

    @Override
    public void requestSubscribeActivity(SubscribeActivityParams subscribeActivityParams) {
        request(subscribeActivityParams, SubscribeActivityLogic.class);
    }

    @Override
    public void requestUnSubscribeActivity(UnsubscribeActivityParams unsubscribeActivityParams) {
        request(unsubscribeActivityParams, UnSubscribeActivityLogic.class);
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
