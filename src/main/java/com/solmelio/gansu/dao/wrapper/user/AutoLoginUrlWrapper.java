/*
 * Declares a Presenter and View pair that asks for an auto-login URL with AutologinUrlParams. The
 * void request gives no result directly, so the URL reaches the View as an AutoLoginUrlResult.
 */
package com.solmelio.gansu.dao.wrapper.user;

import com.solmelio.gansu.dao.model.params.user.AutologinUrlParams;
import com.solmelio.gansu.dao.model.response.user.AutoLoginUrlResult;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface AutoLoginUrlWrapper {
    interface Presenter extends IBasePresenter {
        void requestAutoLoginUrl(AutologinUrlParams params);
    }

    interface View extends IBaseView<Presenter> {
        void handleAutoLoginUrl(AutoLoginUrlResult result);
    }
}
