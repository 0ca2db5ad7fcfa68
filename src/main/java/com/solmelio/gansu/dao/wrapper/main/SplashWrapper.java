/*
 * Splash screen contract: the Presenter requests an app ad, site info and a server subscribe, and
 * the View has only an ad callback.
 */
package com.solmelio.gansu.dao.wrapper.main;

import com.solmelio.gansu.dao.model.params.subscribe.CommonParams;
import com.solmelio.gansu.dao.model.response.main.SplashADResult;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface SplashWrapper {

    interface View extends IBaseView<Presenter> {

        void handleAppAd(SplashADResult response );
    }

    interface Presenter extends IBasePresenter {

        void requestAppAd();

        void requestSiteInfo();

        /**
         * Overload of the no-argument requestAppAd that takes a position string.
         */
        void requestAppAd(String position);

        void requestServerSubscribe(CommonParams commonParams);
    }
}
