/*
 * Declares the contract for picking link partners. The Presenter fetches subscribed media and
 * online fans, and the View receives SubscribeMediaListResponse and OnlineFansResponse in separate
 * callbacks, so both lists can load on their own.
 */
package com.solmelio.gansu.dao.wrapper.allive;

import com.solmelio.gansu.dao.model.params.allive.OnlineFansParams;
import com.solmelio.gansu.dao.model.params.allive.SubscribeMediaParams;
import com.solmelio.gansu.dao.model.response.allive.OnlineFansResponse;
import com.solmelio.gansu.dao.model.response.allive.SubscribeMediaListResponse;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface LinkListWrapper {
    interface View extends IBaseView<LinkListWrapper.Presenter> {
        void handleSubscribeMedia(SubscribeMediaListResponse result);
        void handleOnlineFans(OnlineFansResponse result);
    }

    interface Presenter extends IBasePresenter {

        /**
         * The result reaches handleSubscribeMedia.
         */
        void getSubscribeMedia(SubscribeMediaParams params);

        /**
         * The parameter is named screenParams but is an OnlineFansParams; the result reaches
         * handleOnlineFans.
         */
        void getOnlineFans(OnlineFansParams screenParams);
    }


}
