/*
 * Connects a screen to the calendar-subscribe presenter. toggleSubscription turns an item's
 * current state into a subscribe or unsubscribe request, and the presenter answers through the
 * View callbacks. Those callbacks forward a message and the new state to the SubscribeCallback.
 * The constructor creates the presenter with this object as its view. releasePresenter stops and
 * clears it, so toggleSubscription must not be called afterwards unless setPresenter has supplied
 * a new one.
 */
package com.solmelio.gansu.core.utils;

import android.app.Activity;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.params.subscribe.SubscribeActivityParams;
import com.solmelio.gansu.dao.model.params.subscribe.UnsubscribeActivityParams;
import com.solmelio.gansu.dao.presenter.subscribe.CalendarSubscribePresenter;
import com.solmelio.gansu.dao.wrapper.subscribe.CalendarSubscribeWrapper;

public class CalendarSubscribeController implements CalendarSubscribeWrapper.View {

    private CalendarSubscribePresenter presenter;
    private Activity activity;
    private SubscribeCallback callback;
    private int subscribeState;

    public interface SubscribeCallback {
        void onResult(String msg, int subscribeState);
        void onMessage(String msg);
    }

    private CalendarSubscribeController(){}

    public CalendarSubscribeController(Activity activity, SubscribeCallback callback) {
        this.activity = activity;
        presenter = new CalendarSubscribePresenter(activity, this);
        this.callback = callback;

    }

    /**
     * State 3 sends an unsubscribe request and 2 sends a subscribe request, both carrying the
     * content id and the current user's id. Any other value only reports through onMessage that
     * the activity has ended.
     */
    public void toggleSubscription(String id, int state) {

        if(state == 3) {
            UnsubscribeActivityParams params = new UnsubscribeActivityParams();
            params.setContentId(id);
            params.setUserId(UserManager.getInstance().getUserId());
            presenter.requestUnSubscribeActivity(params);
        }else if (state == 2) {
            SubscribeActivityParams params = new SubscribeActivityParams();
            params.setContentId(id);
            params.setUserId(UserManager.getInstance().getUserId());
            presenter.requestSubscribeActivity(params);
        } else {
            callback.onMessage("该活动已结束，无法订阅");
        }
    }

    public void releasePresenter() {
        if (presenter != null) {
            presenter.stop();
            presenter = null;
        }
    }

    @Override
    public void setPresenter(CalendarSubscribeWrapper.Presenter presenter) {
        this.presenter = (CalendarSubscribePresenter) presenter;
    }

    @Override
    public void handleError(boolean isException, String type, int requestCode, String message) {
        callback.onMessage(message);
    }

    /**
     * A successful subscribe reports state 3, which a later toggleSubscription call turns into an
     * unsubscribe; handleUnSubscribeActivity reports 2 for the reverse.
     */
    @Override
    public void handleSubscribeActivity(CommonResponse result) {
        subscribeState = 3;
        callback.onResult("已加入日历", 3);
    }

    @Override
    public void handleUnSubscribeActivity(CommonResponse result) {
        subscribeState = 2;
        callback.onResult("已取消加入日历", 2);
    }
}
