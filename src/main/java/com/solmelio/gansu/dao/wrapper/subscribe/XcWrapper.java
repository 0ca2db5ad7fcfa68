/*
 * Contract for one live list. XcLiveListParams goes to the Presenter, and the View receives an
 * XcLiveBean.
 */
package com.solmelio.gansu.dao.wrapper.subscribe;

import com.solmelio.gansu.dao.model.params.subscribe.XcLiveListParams;
import com.solmelio.gansu.dao.model.response.subscribe.XcLiveBean;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface XcWrapper {
    interface View extends IBaseView<Presenter> {
        void handleXcList(XcLiveBean xcLiveBean);
    }

    interface Presenter extends IBasePresenter {
        void requestXcList(XcLiveListParams params);
    }
}
