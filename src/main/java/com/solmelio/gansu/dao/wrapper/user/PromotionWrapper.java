/*
 * Single request-and-callback contract: requestAppUrl takes PromotionParams and returns void, and
 * the GetDownloadPageResult comes back through handleRequestAppUrlResult.
 */
package com.solmelio.gansu.dao.wrapper.user;

import com.solmelio.gansu.dao.model.params.user.PromotionParams;
import com.solmelio.gansu.dao.model.response.user.GetDownloadPageResult;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface PromotionWrapper {
    interface View extends IBaseView<Presenter> {
        void handleRequestAppUrlResult(GetDownloadPageResult result);
    }

    interface Presenter extends IBasePresenter {
        void requestAppUrl(PromotionParams loginParams);
    }
}
