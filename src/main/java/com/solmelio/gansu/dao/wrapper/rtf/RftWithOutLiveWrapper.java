/*
 * Contract for an Rft screen that loads activity data, a user signature, an IM address, live info
 * and a programme list, and records play counts. All six Presenter methods return void, and five
 * View callbacks carry the results back.
 */
package com.solmelio.gansu.dao.wrapper.rtf;

import com.solmelio.gansu.dao.model.params.news.LiveImAddrParams;
import com.solmelio.gansu.dao.model.params.news.LiveUserSignParams;
import com.solmelio.gansu.dao.model.params.rft.AddPlayCountParams;
import com.solmelio.gansu.dao.model.params.rft.ProgramListParams;
import com.solmelio.gansu.dao.model.params.rft.RTFLiveInfoParams;
import com.solmelio.gansu.dao.model.params.rft.RftActivityParams;
import com.solmelio.gansu.dao.model.response.allive.ALImAddrResponse;
import com.solmelio.gansu.dao.model.response.live.NewsLiveUserSigBean;
import com.solmelio.gansu.dao.model.response.rtf.ChoiceListResult;
import com.solmelio.gansu.dao.model.response.rtf.RTFLiveInfoResult;
import com.solmelio.gansu.dao.model.response.rtf.RftBaseActivityResult;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface RftWithOutLiveWrapper {

    interface View extends IBaseView<Presenter> {

        void handleActivityResult(RftBaseActivityResult result);

        void handleGetUserSig(NewsLiveUserSigBean userSigBean);

        void handleGetIMRequestAddr(ALImAddrResponse imAddrResponse);

        /**
         * The View has no callback taking ProgramListResult. Its only list-shaped callback takes
         * ChoiceListResult.
         */
        void handleChoiceListResult(ChoiceListResult result);

        void handleRTFLiveInfo(RTFLiveInfoResult result);

    }

    interface Presenter extends IBasePresenter {

        void requestActivityResult(RftActivityParams params);

        void getUserSig(LiveUserSignParams params);

        void getIMRequestAddr(LiveImAddrParams params);

        void requestRTFLiveInfo(RTFLiveInfoParams params);

        /**
         * Takes the same ProgramListParams that ProgramVodDetailWrapper uses for
         * requestVodProgramList, though the two contracts declare different list callbacks.
         */
        void requestProgramList(ProgramListParams params);

        /**
         * Has no matching result callback, so the caller gets nothing back through the contract.
         */
        void addPlayCount(AddPlayCountParams params);

    }
}
