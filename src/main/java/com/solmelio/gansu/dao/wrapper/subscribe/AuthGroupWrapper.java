/*
 * Declares a one-request contract. The presenter's getGroup takes CommonParams, and the view has
 * one callback taking AuthGroupListBean.
 */
package com.solmelio.gansu.dao.wrapper.subscribe;

import com.solmelio.gansu.dao.model.params.subscribe.CommonParams;
import com.solmelio.gansu.dao.model.response.subscribe.AuthGroupListBean;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface AuthGroupWrapper {
    interface View extends IBaseView<Presenter> {
        void handleGetGroup(AuthGroupListBean authGroupListBean);
    }

    interface Presenter extends IBasePresenter {
        void getGroup(CommonParams linkageParams);
    }
}
