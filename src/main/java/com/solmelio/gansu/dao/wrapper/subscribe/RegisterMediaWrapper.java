/*
 * Contract for applying for a media account or changing one. Both requests take the same
 * ApplyMediaParams but report to separate handlers.
 */
package com.solmelio.gansu.dao.wrapper.subscribe;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.model.params.subscribe.ApplyMediaParams;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface RegisterMediaWrapper {
    interface View extends IBaseView<Presenter> {
        void handleApplyMedia(CommonResponse commonResponse);
        void handleChangeMedia(CommonResponse commonResponse);
    }

    interface Presenter extends IBasePresenter {
        void requestApplyMedia(ApplyMediaParams params);
        void requestChangeMedia(ApplyMediaParams params);
    }
}
