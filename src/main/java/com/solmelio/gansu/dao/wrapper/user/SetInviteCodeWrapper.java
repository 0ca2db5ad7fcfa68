/*
 * Contract for submitting an invite code, with the CommonResponse handed back to the View.
 */
package com.solmelio.gansu.dao.wrapper.user;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.model.params.user.SetInviteCodeParams;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface SetInviteCodeWrapper {
    interface View extends IBaseView<Presenter> {
        void handleSetInviteCodeResult(CommonResponse data);
    }

    interface Presenter extends IBasePresenter {
        void setInviteCode(SetInviteCodeParams params);
    }
}
