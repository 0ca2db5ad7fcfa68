/*
 * Declares a one-request contract. The presenter takes CommonParams, the same type
 * AuthGroupWrapper uses, and the view has one callback for MediaServiceListResponse.
 */
package com.solmelio.gansu.dao.wrapper.subscribe;

import com.solmelio.gansu.dao.model.params.subscribe.CommonParams;
import com.solmelio.gansu.dao.model.response.subscribe.MediaServiceListResponse;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface AuthPermissionWrapper {
    interface View extends IBaseView<Presenter> {
        void handleGetMediaService(MediaServiceListResponse result);
    }

    interface Presenter extends IBasePresenter {
        void getMediaService(CommonParams directoryListReq);
    }
}
