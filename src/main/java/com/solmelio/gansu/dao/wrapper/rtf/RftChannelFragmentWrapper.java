/*
 * Contract for a channel fragment that loads channels by code, channels by region, and the areas
 * in a region. Presenter is declared before View here, but the shape is the same: void requests,
 * with results returned only through View callbacks.
 */
package com.solmelio.gansu.dao.wrapper.rtf;

import com.solmelio.gansu.dao.model.params.rft.GetChannelInAreaParams;
import com.solmelio.gansu.dao.model.params.rft.GetRftChannelListByRegionParams;
import com.solmelio.gansu.dao.model.params.rft.RtfChannelByCodeParams;
import com.solmelio.gansu.dao.model.response.rtf.GanSuAreaListResponse;
import com.solmelio.gansu.dao.model.response.rtf.RtfChannelListResponse;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface RftChannelFragmentWrapper {


    interface Presenter extends IBasePresenter {
        void requestChannelListByCode(RtfChannelByCodeParams params);

        void requestChannelListByRegion(GetRftChannelListByRegionParams params);

        void requestChannelInArea(GetChannelInAreaParams params);

    }


    interface View extends IBaseView<Presenter> {

        void handleChannelListByCode(RtfChannelListResponse result);

        /**
         * Shares RtfChannelListResponse with the by-code callback, so the two results cannot be
         * told apart by type. Only the callback that is invoked separates them.
         */
        void handleChannelListByRegion(RtfChannelListResponse result);

        void handleChannelInArea(GanSuAreaListResponse result);
    }
}
