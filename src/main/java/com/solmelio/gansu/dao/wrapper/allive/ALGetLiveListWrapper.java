/*
 * Live list contract whose Presenter exposes three requests, each with its own params type, and
 * whose View is bound to that Presenter through IBaseView.
 */
package com.solmelio.gansu.dao.wrapper.allive;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.model.params.allive.ALCanLiveParams;
import com.solmelio.gansu.dao.model.params.allive.ALMediaLiveListParams;
import com.solmelio.gansu.dao.model.params.allive.GetALLiveListParams;
import com.solmelio.gansu.dao.model.response.allive.ALLiveListResponse;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface ALGetLiveListWrapper {
    interface Presenter extends IBasePresenter {
        void getLiveList(GetALLiveListParams params);

        void canLive(ALCanLiveParams params);

        void getMediaLiveList(ALMediaLiveListParams params);
    }

    /**
     * Two callbacks serve three requests: handleLiveList is the only one taking
     * ALLiveListResponse, and handleCanLive takes a generic CommonResponse.
     */
    interface View extends IBaseView<Presenter> {
        void handleLiveList(ALLiveListResponse response);

        void handleCanLive(CommonResponse response);
    }
}
