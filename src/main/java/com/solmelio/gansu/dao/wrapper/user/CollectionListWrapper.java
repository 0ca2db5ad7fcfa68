/*
 * Contract for the collection list of news items. The View gets the list as a CollectListResult,
 * and after cancelling an item it gets a CommonResponse.
 */
package com.solmelio.gansu.dao.wrapper.user;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.model.params.news.CancelCollectParams;
import com.solmelio.gansu.dao.model.params.news.CollectListParams;
import com.solmelio.gansu.dao.model.response.news.CollectListResult;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface CollectionListWrapper {
    interface View extends IBaseView<Presenter> {
        void handleCollectionListResult(CollectListResult collectListResult);
        /**
         * Gets only the CommonResponse and not the CancelCollectParams, so the view must remember
         * which item it cancelled.
         */
        void handleCancelCollectionResult(CommonResponse commonResponse);
    }

    interface Presenter extends IBasePresenter {
        void cancelCollection(CancelCollectParams params);
        void requestCollectionList(CollectListParams params);
    }
}
