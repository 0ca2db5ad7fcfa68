/*
 * Contract for loading child channels: requestChannelListByCode takes ChannelListParams, and the
 * view receives a ChannelListResult in handleChannelListByCode, the only method on each side.
 */
package com.solmelio.gansu.dao.wrapper.main;

import com.solmelio.gansu.dao.model.params.main.ChannelListParams;
import com.solmelio.gansu.dao.model.response.ChannelListResult;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface ChildChannelWrapper {
    interface View extends IBaseView<Presenter> {
        void handleChannelListByCode(ChannelListResult result);
    }

    interface Presenter extends IBasePresenter {
        void requestChannelListByCode(ChannelListParams params);
    }
}
