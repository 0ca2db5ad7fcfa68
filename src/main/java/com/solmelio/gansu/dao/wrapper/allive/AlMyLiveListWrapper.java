/*
 * Declares the contract for a list of the user's own live sessions. The Presenter fetches the
 * list, deletes a live and checks whether live is allowed. Results come back through
 * handleMyLiveList, handleDeleteLive and handleCanLive, where the last two get only a
 * CommonResponse for the View to read.
 */
package com.solmelio.gansu.dao.wrapper.allive;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.model.params.allive.ALCanLiveParams;
import com.solmelio.gansu.dao.model.params.allive.DeleteLiveParams;
import com.solmelio.gansu.dao.model.params.allive.GetAlMyLiveListParams;
import com.solmelio.gansu.dao.model.response.allive.ALLiveListResponse;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface AlMyLiveListWrapper {

    interface View extends IBaseView<AlMyLiveListWrapper.Presenter> {

        void handleMyLiveList(ALLiveListResponse result);

        void handleDeleteLive(CommonResponse data);

        /**
         * The permission answer comes as a generic CommonResponse, so the View must read its
         * status to decide whether live may start.
         */
        void handleCanLive(CommonResponse commonResponse);
    }

    interface Presenter extends IBasePresenter {

        /**
         * The page or filter comes from GetAlMyLiveListParams; the list is delivered as
         * ALLiveListResponse.
         */
        void getMyLiveList(GetAlMyLiveListParams getAlMyLiveListParams);

        void deleteLive(DeleteLiveParams deleteLiveParams);

        void canLive(ALCanLiveParams alCanLiveParams);
    }
}
