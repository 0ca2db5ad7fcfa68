/*
 * Declares a one-request contract for a base list. The presenter's void requestBaseList takes
 * BaseListParams, and the view has one callback taking BaseListResponse.
 */
package com.solmelio.gansu.dao.wrapper.practice;

import com.solmelio.gansu.dao.model.params.practice.BaseListParams;
import com.solmelio.gansu.dao.model.response.practice.BaseListResponse;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface BaseListWrapper {
    interface View extends IBaseView<Presenter> {
        void handleBaseList(BaseListResponse baseListResponse);
    }

    interface Presenter extends IBasePresenter {
        void requestBaseList(BaseListParams params);
    }
}
