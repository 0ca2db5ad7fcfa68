/*
 * Contract for community channels and street choice. The Presenter has two requests that take
 * CommunityChannelParams and one street request. The View gets a channel list, an error signal or
 * a StreetBean.
 */
package com.solmelio.gansu.dao.wrapper.community;

import com.solmelio.gansu.dao.model.params.community.CommunityChannelParams;
import com.solmelio.gansu.dao.model.params.community.RequestSpecifyStreetParams;
import com.solmelio.gansu.dao.model.response.community.CommunityChannelBean;
import com.solmelio.gansu.dao.model.response.community.StreetBean;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

import java.util.List;

public interface CommunityWrapper {

    interface View extends IBaseView<Presenter> {
        void setCommunityChannelList(List<CommunityChannelBean> list);

        /**
         * Error callback with no arguments, so the view gets no reason for the failure.
         */
        void setCommunityChannelErrpr();

        void handleOptimalStreet( StreetBean tStreetBean);
    }

    interface Presenter extends IBasePresenter {

        void requestChildPlateResult(CommunityChannelParams channelParams);

        void requestCommunityListResult(CommunityChannelParams channelParams);

        void requestStreets(RequestSpecifyStreetParams params);
    }

}
