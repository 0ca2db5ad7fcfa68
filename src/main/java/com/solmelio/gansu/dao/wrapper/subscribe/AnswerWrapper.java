/*
 * Declares a paging contract. The presenter's refresh and loadMore take no arguments, so no page
 * position is passed in by the caller. The view has separate callbacks for each, both taking
 * ArrayList<AnswerBean>.
 */
package com.solmelio.gansu.dao.wrapper.subscribe;

import com.solmelio.gansu.dao.model.response.subscribe.AnswerBean;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;
import java.util.ArrayList;

public interface AnswerWrapper {
    interface View extends IBaseView<Presenter> {
        void handleRefreshList(ArrayList<AnswerBean> items);
        void handleLoadMoreList(ArrayList<AnswerBean> items);
    }

    interface Presenter extends IBasePresenter {
        void refresh();
        void loadMore();
    }
}
