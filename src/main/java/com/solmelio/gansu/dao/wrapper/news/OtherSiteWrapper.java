/*
 * Declares a one-request contract. The presenter takes OtherSiteParams and returns void, and the
 * view, bound to this Presenter through IBaseView, has one callback for OtherSiteResult.
 */
package com.solmelio.gansu.dao.wrapper.news;

import com.solmelio.gansu.dao.model.params.news.OtherSiteParams;
import com.solmelio.gansu.dao.model.response.news.OtherSiteResult;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface OtherSiteWrapper {
    interface View extends IBaseView<Presenter> {
        void handleOtherSiteInfo(OtherSiteResult otherSiteResult);
    }

    interface Presenter extends IBasePresenter {
        void requestOtherSiteInfo(OtherSiteParams params);
    }
}
