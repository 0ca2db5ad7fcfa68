/*
 * Contract for a paged list of collected media. Refresh and loadMore take no parameters, so any
 * paging position lives outside the call.
 */
package com.solmelio.gansu.dao.wrapper.user;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.model.response.user.CollectionMediaBean;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;
import java.util.ArrayList;

public interface CollectionMediaWrapper {
    interface View extends IBaseView<Presenter> {
        void handleRefreshList(ArrayList<CollectionMediaBean> beans);
        void handleLoadMoreList(ArrayList<CollectionMediaBean> items);
        /**
         * The id passed back with the response lets the view drop the deleted entry.
         */
        void handleDeleteSuccess(CommonResponse data, String id);
    }

    interface Presenter extends IBasePresenter {
        void deleteCollection(String newsIds, String placeId);
        void loadMore();
        void refresh();
    }
}
