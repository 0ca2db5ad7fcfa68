/*
 * Search contract: the Presenter searches communities by a key string, and the View gets back a
 * CommunityListBean list; both carry an isRefresh flag.
 */
package com.solmelio.gansu.dao.wrapper.community;

import com.solmelio.gansu.dao.model.response.community.CommunityListBean;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

import java.util.List;

public interface CommunitySearchWrapper {

    interface View extends IBaseView<Presenter> {

        void setNeighborTotalList(boolean isRefresh , List<CommunityListBean> list);
    }

    interface Presenter extends IBasePresenter {

        void requestSearchCommunity(boolean isRefresh ,String key);

    }

}
