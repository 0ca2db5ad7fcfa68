/*
 * Declares the contract for a live's messaging: fetching an IM request address, getting a user
 * signature, sending comments and reading finish-live information. Each of the four Presenter
 * requests returns void, and its result arrives in the View callback for it. The contract does not
 * order these calls.
 */
package com.solmelio.gansu.dao.wrapper.allive;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.model.params.allive.AlLiveGetUserSigParams;
import com.solmelio.gansu.dao.model.params.allive.FinishLiveParams;
import com.solmelio.gansu.dao.model.params.allive.GetImAddrParams;
import com.solmelio.gansu.dao.model.params.allive.SendCommentParams;
import com.solmelio.gansu.dao.model.response.allive.ALImAddrResponse;
import com.solmelio.gansu.dao.model.response.allive.ALLiveFinishResponse;
import com.solmelio.gansu.dao.model.response.allive.AlLiveUserSigBean;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface ImWrapper {
    interface View extends IBaseView<ImWrapper.Presenter> {
        void handleGetIMRequestAddr(ALImAddrResponse data);

        void handleSendMessage(CommonResponse data);

        /**
         * Pairs with finishLiveInfo; the name handFinishLiveInfo stands as written and receives
         * ALLiveFinishResponse.
         */
        void handFinishLiveInfo(ALLiveFinishResponse data);

        void handleGetUserSig(AlLiveUserSigBean data);
    }

    interface Presenter extends IBasePresenter {

        /**
         * The address comes back as ALImAddrResponse through handleGetIMRequestAddr.
         */
        void getIMRequestAddr(GetImAddrParams params);

        void sendMessage(SendCommentParams sendCommentParams);

        void finishLiveInfo(FinishLiveParams params);

        /**
         * The signature arrives as an AlLiveUserSigBean through handleGetUserSig.
         */
        void getUserSig(AlLiveGetUserSigParams alLiveGetUserSigParams);

    }

}
