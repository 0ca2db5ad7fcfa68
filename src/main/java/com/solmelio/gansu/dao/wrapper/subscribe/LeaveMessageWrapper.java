/*
 * Contract for a paged message list. Neither request takes a parameter, so any paging position
 * lives outside the call. The separate handlers let a view replace its list on refresh and append
 * to it on load-more.
 */
package com.solmelio.gansu.dao.wrapper.subscribe;

import com.solmelio.gansu.dao.model.response.subscribe.LeaveMessageBean;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;
import java.util.ArrayList;

public interface LeaveMessageWrapper {
    interface View extends IBaseView<Presenter> {
        void handleRefreshList(ArrayList<LeaveMessageBean> list);
        void handleLoadMoreList(ArrayList<LeaveMessageBean> list);
    }

    interface Presenter extends IBasePresenter {
        void loadMore();
        void refresh();
    }
}
