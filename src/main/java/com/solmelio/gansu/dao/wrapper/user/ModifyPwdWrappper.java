/*
 * Contract for setting a password or changing one. The two requests use different params types,
 * SetPwdParams and ModifyPwdParams, and report to separate handlers.
 */
package com.solmelio.gansu.dao.wrapper.user;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.model.params.user.ModifyPwdParams;
import com.solmelio.gansu.dao.model.params.user.SetPwdParams;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface ModifyPwdWrappper {
    interface View extends IBaseView<Presenter> {
        void handleSetPwd(CommonResponse commonResponse);
        void handleModifyPwdResult(CommonResponse commonResponse);
    }

    interface Presenter extends IBasePresenter {
        void modifyPwd(ModifyPwdParams params);
        void setPwd(SetPwdParams params);
    }
}
