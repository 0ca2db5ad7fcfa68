/*
 * Declares the contract for a broadcast screen that obtains a push address, lets fans join the AV
 * room, starts PK and stops the cast. The View carries camera and effect commands next to result
 * callbacks, and the Presenter holds five requests whose results come back through matching handle
 * methods. getPushUrl, for instance, takes LiveDetailParams and its result reaches handlePushUrl
 * as a CreateLiveResponse.
 */
package com.solmelio.gansu.dao.wrapper.allive;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.model.params.allive.FansJoinAVRoomParams;
import com.solmelio.gansu.dao.model.params.allive.KickMemberParams;
import com.solmelio.gansu.dao.model.params.allive.LiveDetailParams;
import com.solmelio.gansu.dao.model.params.allive.PKIntoParams;
import com.solmelio.gansu.dao.model.params.user.FinishCastParams;
import com.solmelio.gansu.dao.model.response.allive.CreateLiveResponse;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface AlLiveWrapper {
    interface View extends IBaseView<AlLiveWrapper.Presenter> {

        void switchCamera();

        void openFlash(boolean open);

        void handleZoomEffect(int zoom);

        void showBeautyCtrl();

        void showAudioCtrl();

        void showMirrorEffect(boolean isHor, boolean isVer);

        void snapshot();

        void handlePushUrl(CreateLiveResponse result);

        /**
         * Like handlePkInto, this carries no response object, so the View learns only that the
         * request ended.
         */
        void handleFansJoinAVRoom();

        void handleStopCastResult(CommonResponse result);

        void handlePkInto();

        /**
         * No Presenter request is named for this; it receives the account number as a string.
         */
        void setAccount(String accountNo);

        void handleCancelKickMember(CommonResponse response);

    }

    interface Presenter extends IBasePresenter {

        /**
         * Produces a CreateLiveResponse, delivered to handlePushUrl.
         */
        void getPushUrl(LiveDetailParams params);

        void fansJoinAVRoom(FansJoinAVRoomParams fansJoinAVRoomParams);

        /**
         * Its result reaches handleStopCastResult as a CommonResponse.
         */
        void stopCast(FinishCastParams finishCastParams);

        void pkInto(PKIntoParams pkIntoParams);

        void cancelKickMember(KickMemberParams kickMemberParams);

    }

}
