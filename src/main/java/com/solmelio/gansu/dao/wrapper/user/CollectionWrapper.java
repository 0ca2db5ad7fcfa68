/*
 * Contract for a paged collection list, with separate refresh and load-more handlers. Deleting by
 * a newsIds string reports back with the response and an id.
 */
package com.solmelio.gansu.dao.wrapper.user;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.model.response.user.CollectionBean;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;
import java.util.ArrayList;

public interface CollectionWrapper {
    interface View extends IBaseView<Presenter> {
        void handleRefreshList(ArrayList<CollectionBean> items);
        void handleLoadMoreList(ArrayList<CollectionBean> items);
        void handleDeleteSuccess(CommonResponse data, String id);
    }

    interface Presenter extends IBasePresenter {
        void deleteCollection(String newsIds);
        void loadMore();
        void refresh();
    }
}
