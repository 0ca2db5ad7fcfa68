/*
 * Declares the contract for a question detail screen. The presenter fetches the detail by
 * GetQaDetailParams and sets satisfaction by SetSatisfyParams, and the view has a callback for
 * each.
 */
package com.solmelio.gansu.dao.wrapper.politics;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.model.params.politics.GetQaDetailParams;
import com.solmelio.gansu.dao.model.params.politics.SetSatisfyParams;
import com.solmelio.gansu.dao.model.response.politics.GetQaDetailResponse;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface PoliticDetailWrapper {
    interface View extends IBaseView<Presenter> {
        void handleGetQaDetail(GetQaDetailResponse getQaDetailResponse);
        void handleSatisfy(CommonResponse commonResponse);
    }

    interface Presenter extends IBasePresenter {
        void getQaDetail(GetQaDetailParams detailParams);
        /**
         * The satisfaction request's callback, handleSatisfy, takes only a plain CommonResponse,
         * with no typed payload.
         */
        void setSatisfy(SetSatisfyParams params);
    }
}
