/*
 * Single-detail contract: the Presenter takes LiveDetailParams, and the View's handLiveDetail
 * receives an AlLiveDetailResponse.
 */
package com.solmelio.gansu.dao.wrapper.allive;

import com.solmelio.gansu.dao.model.params.allive.LiveDetailParams;
import com.solmelio.gansu.dao.model.response.allive.AlLiveDetailResponse;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface ALLiveDetailWrapper {
    interface Presenter extends IBasePresenter {
        void getLiveDetail(LiveDetailParams params);
    }

    interface View extends IBaseView<Presenter> {
        void handLiveDetail(AlLiveDetailResponse response);
    }
}
