/*
 * Contract for adding and removing a subscription. Both requests take FollowMediaParams, and the
 * View declares no handler, so neither result comes back through this contract.
 */
package com.solmelio.gansu.dao.wrapper.main;

import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaParams;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface SubRecommendWrapper {
    interface View extends IBaseView<Presenter> {
    }

    interface Presenter extends IBasePresenter {
        void requestAddSubscribe(FollowMediaParams params);
        void requestDelSubscribe(FollowMediaParams params);
    }
}
