/*
 * Declares both sides of the ad-detail contract: a View that accepts an ADDetailResponse and a
 * Presenter that takes LiveAdListParams.
 */
package com.solmelio.gansu.dao.wrapper.news;

import com.solmelio.gansu.dao.model.params.live.LiveAdListParams;
import com.solmelio.gansu.dao.model.response.live.ADDetailResponse;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface AdDetailWrapper {
    interface View extends IBaseView<Presenter> {
        void handleDetail(ADDetailResponse result);
    }

    interface Presenter extends IBasePresenter {
        /**
         * Returns void, so the ADDetailResponse cannot come back from this call itself.
         */
        void requestAdDetail(LiveAdListParams params);
    }
}
