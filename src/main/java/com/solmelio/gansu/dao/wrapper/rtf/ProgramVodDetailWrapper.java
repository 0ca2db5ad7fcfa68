/*
 * Contract for an on-demand programme detail screen. The Presenter requests the programme list, a
 * user signature, an IM address, activity data, live info and programme info, and records a play
 * count. All seven Presenter methods return void, and the View has five callbacks. Neither
 * addPlayCount nor requestRTFProgramInfo has a callback typed for its own result.
 */
package com.solmelio.gansu.dao.wrapper.rtf;

import com.solmelio.gansu.dao.model.params.news.LiveImAddrParams;
import com.solmelio.gansu.dao.model.params.news.LiveUserSignParams;
import com.solmelio.gansu.dao.model.params.rft.AddPlayCountParams;
import com.solmelio.gansu.dao.model.params.rft.ProgramListParams;
import com.solmelio.gansu.dao.model.params.rft.RTFLiveInfoParams;
import com.solmelio.gansu.dao.model.params.rft.RTFProgramInfoParams;
import com.solmelio.gansu.dao.model.params.rft.RftActivityParams;
import com.solmelio.gansu.dao.model.response.allive.ALImAddrResponse;
import com.solmelio.gansu.dao.model.response.live.NewsLiveUserSigBean;
import com.solmelio.gansu.dao.model.response.rtf.ProgramListResult;
import com.solmelio.gansu.dao.model.response.rtf.RTFLiveInfoResult;
import com.solmelio.gansu.dao.model.response.rtf.RftBaseActivityResult;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface ProgramVodDetailWrapper {

    interface View extends IBaseView<Presenter> {

        void handleVodProgramList(ProgramListResult result);

        /**
         * The user signature and the IM address arrive through separate callbacks, so a view
         * needing both must handle them arriving independently.
         */
        void handleGetUserSig(NewsLiveUserSigBean userSigBean);


        void handleGetIMRequestAddr(ALImAddrResponse imAddrResponse);

        void handleActivityResult(RftBaseActivityResult result);

        void handleRTFLiveInfo(RTFLiveInfoResult result);

    }

    interface Presenter extends IBasePresenter {

        /**
         * No View callback takes a play-count result, so nothing comes back from this call through
         * the contract.
         */
        void addPlayCount(AddPlayCountParams params);


        void requestVodProgramList(ProgramListParams params);

        void getUserSig(LiveUserSignParams params);

        void getIMRequestAddr(LiveImAddrParams params);

        void requestActivityResult(RftActivityParams params);

        void requestRTFLiveInfo(RTFLiveInfoParams params);

        void requestRTFProgramInfo(RTFProgramInfoParams params);
    }
}
