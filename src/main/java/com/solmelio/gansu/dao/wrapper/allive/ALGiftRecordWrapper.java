/*
 * Gift record contract that reuses MyAccountListParams and PresentListResponse from the user model
 * package rather than live-specific types.
 */
package com.solmelio.gansu.dao.wrapper.allive;

import com.solmelio.gansu.dao.model.params.user.MyAccountListParams;
import com.solmelio.gansu.dao.model.response.user.PresentListResponse;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface ALGiftRecordWrapper {
    interface Presenter extends IBasePresenter {
        void getGiftRecord(MyAccountListParams params);
    }

    interface View extends IBaseView<Presenter> {
        void handleGiftRecord(PresentListResponse response);
    }
}
