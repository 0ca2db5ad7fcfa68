/*
 * Contract for checking a registration's audit status and loading the registered media detail.
 * Each request has a separate View handler with its own bean type.
 */
package com.solmelio.gansu.dao.wrapper.subscribe;

import com.solmelio.gansu.dao.model.params.subscribe.CommonParams;
import com.solmelio.gansu.dao.model.params.subscribe.RegisterMediaDetailParams;
import com.solmelio.gansu.dao.model.response.subscribe.AuditStatusBean;
import com.solmelio.gansu.dao.model.response.subscribe.MediaDetailBean;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface RCGetAuditStatusWrapper {
    interface View extends IBaseView<Presenter> {
        void handleGetAuditStatus(AuditStatusBean auditStatusBean);
        void handleMediaDetail(MediaDetailBean mediaDetailBean);
    }

    interface Presenter extends IBasePresenter {
        /**
         * Takes only CommonParams, with no identifier of its own.
         */
        void getAuditStatus(CommonParams params);
        void getMediaDetail(RegisterMediaDetailParams params);
    }
}
