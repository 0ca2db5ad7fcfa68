/*
 * Pairs a screen with its presenter for subscribing to and unsubscribing from an activity. The
 * View is typed to this file's Presenter. Each of the two requests has its own handler, and both
 * handlers take a plain CommonResponse.
 */
package com.solmelio.gansu.dao.wrapper.subscribe;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.model.params.subscribe.SubscribeActivityParams;
import com.solmelio.gansu.dao.model.params.subscribe.UnsubscribeActivityParams;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface CalendarSubscribeWrapper {
    interface View extends IBaseView<Presenter> {
        void handleSubscribeActivity(CommonResponse result);
        void handleUnSubscribeActivity(CommonResponse result);
    }

    interface Presenter extends IBasePresenter {
        void requestSubscribeActivity(SubscribeActivityParams subscribeActivityParams);
        void requestUnSubscribeActivity(UnsubscribeActivityParams unsubscribeActivityParams);
    }
}
