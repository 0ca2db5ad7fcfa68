/*
 * Announcement detail contract whose single request, addViewCount, reuses the news package's
 * AddReadCountParams and is answered on the View with a CommonResponse.
 */
package com.solmelio.gansu.dao.wrapper.allive;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.model.params.news.AddReadCountParams;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface AlLiveAnnounceDetailWrapper {
    interface Presenter extends IBasePresenter {
        void addViewCount(AddReadCountParams addReadCountParams);
    }

    interface View extends IBaseView<Presenter> {
        void handleAddViewCount(CommonResponse response);
    }
}
