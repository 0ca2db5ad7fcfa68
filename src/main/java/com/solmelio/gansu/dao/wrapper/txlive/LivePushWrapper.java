/*
 * Declares the Presenter and View pair for a live push screen: fetching live detail, fetching the
 * user's IM info, and sending a live comment. Each Presenter method takes one params object and
 * returns void, and outcomes reach the View's handle methods as LiveDetailResponse,
 * UserImInfoResponse or CommonResponse.
 */
package com.solmelio.gansu.dao.wrapper.txlive;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.model.params.txlive.AddLiveCommentParams;
import com.solmelio.gansu.dao.model.params.txlive.GetLiveDetailParams;
import com.solmelio.gansu.dao.model.params.txlive.GetUserImInfoParams;
import com.solmelio.gansu.dao.model.response.txlive.LiveDetailResponse;
import com.solmelio.gansu.dao.model.response.txlive.UserImInfoResponse;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface LivePushWrapper {
    interface Presenter extends IBasePresenter {
        void getTxLiveInfo(GetLiveDetailParams params);

        void getUserIMInfo(GetUserImInfoParams params);

        void sentMessage(AddLiveCommentParams params);
    }

    interface View extends IBaseView<Presenter> {
        void handleLiveDetail(LiveDetailResponse response);

        void handleUserIMInfo(UserImInfoResponse response);

        void handleSentMessage(CommonResponse data);
    }
}
