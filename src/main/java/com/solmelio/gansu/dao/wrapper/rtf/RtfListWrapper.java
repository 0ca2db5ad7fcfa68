/*
 * Contract for Rft list screens covering a live list, a choice list, channel levels, an on-demand
 * classification check, a radio channel list, and on-demand lists with and without categories.
 * Seven void requests stand against six View callbacks, so some requests share a callback.
 */
package com.solmelio.gansu.dao.wrapper.rtf;

import com.solmelio.gansu.dao.model.params.BaseListParam;
import com.solmelio.gansu.dao.model.params.rft.ChoiceListParams;
import com.solmelio.gansu.dao.model.params.rft.LiveListParams;
import com.solmelio.gansu.dao.model.response.rtf.ChoiceListResult;
import com.solmelio.gansu.dao.model.response.rtf.LiveListResult;
import com.solmelio.gansu.dao.model.response.rtf.RtfChannelLevelListResponse;
import com.solmelio.gansu.dao.model.response.rtf.RtfChannelListResponse;
import com.solmelio.gansu.dao.model.response.rtf.VodIsClassificationResult;
import com.solmelio.gansu.dao.model.response.rtf.VodProgramBaseResult;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public  interface RtfListWrapper {

    interface View extends IBaseView<Presenter> {


        void handleLiveListResult(LiveListResult result);

        void handleChoiceListResult(ChoiceListResult result);

        void handleChannelLevelResult(RtfChannelLevelListResponse result);

        void handleVodClassificationResult(VodProgramBaseResult result);


        void handleVodIsClassification(VodIsClassificationResult result);

        void handleRadioChannelList(RtfChannelListResponse result);
    }

    interface Presenter extends IBasePresenter {


        void requestLiveList(LiveListParams params);

        void requestChoiceList(ChoiceListParams params);

        /**
         * The only request here with no parameters. Channel levels come back as
         * RtfChannelLevelListResponse.
         */
        void requestChannelLevel();

        /**
         * Takes LiveListParams, the same type as requestLiveList, while VodIsClassificationResult
         * has its own callback.
         */
        void requestVodIsClassification(LiveListParams params);

        void requestRadioChannelList(BaseListParam param);


        /**
         * Both this and requestVodClassificationList take ChoiceListParams. The View offers a
         * VodProgramBaseResult callback and a ChoiceListResult callback for on-demand results.
         */
        void requestVodNoCategoryList(ChoiceListParams params);

        void requestVodClassificationList(ChoiceListParams params);
    }
}
