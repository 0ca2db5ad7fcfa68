/*
 * Declares the contract for the broadcaster's push screen. Its View mixes local camera commands
 * (switching, flash, zoom, mirror, snapshot and effect panels) with callbacks for server results.
 * Its Presenter has three requests: fetching live detail, finishing the live and sending a
 * message. Their results reach handleLiveDetail, handleFinishLive and handleSentMessage.
 */
package com.solmelio.gansu.dao.wrapper.allive;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.model.params.allive.FinishLiveParams;
import com.solmelio.gansu.dao.model.params.news.AddCommentParams;
import com.solmelio.gansu.dao.model.params.txlive.GetLiveDetailParams;
import com.solmelio.gansu.dao.model.response.allive.CreateLiveResponse;
import com.solmelio.gansu.dao.model.response.txlive.LiveDetailResponse;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface AlLivePushWrapper {
    interface View extends IBaseView<AlLivePushWrapper.Presenter> {

        void switchCamera();

        /**
         * Sets the flash on or off from the flag rather than toggling it.
         */
        void openFlash(boolean open);

        /**
         * The zoom level is a plain int whose range this contract does not fix.
         */
        void handleZoomEffect(int zoom);

        void showFaceUnityCtrl();

        void showBeaturyCtrl();

        void showAudioCtrl();

        /**
         * Takes the horizontal and vertical mirror states as two separate flags, so either axis
         * can be set on its own.
         */
        void showMirrorEffect(boolean isHor, boolean isVer);

        void snapshot();

        void handleLiveDetail(LiveDetailResponse result);

        void handleCreateLive(CreateLiveResponse result);

        void handleFinishLive(CommonResponse result);

        void handleSentMessage(CommonResponse result);

    }

    interface Presenter extends IBasePresenter {

        void getTxLiveInfo(GetLiveDetailParams params);

        void finishLive(FinishLiveParams finishLiveParams);

        /**
         * The outcome returns as a CommonResponse through handleSentMessage.
         */
        void sentMessage(AddCommentParams addCommentParams);

    }


}
