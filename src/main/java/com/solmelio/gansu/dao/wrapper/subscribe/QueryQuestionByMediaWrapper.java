/*
 * Contract for listing questions of one media account. QueryQuestionByMediaParams goes in, and the
 * View gets a QueryQuestionByCodeBean.
 */
package com.solmelio.gansu.dao.wrapper.subscribe;

import com.solmelio.gansu.dao.model.params.subscribe.QueryQuestionByMediaParams;
import com.solmelio.gansu.dao.model.response.subscribe.QueryQuestionByCodeBean;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface QueryQuestionByMediaWrapper {
    interface View extends IBaseView<Presenter> {
        void handleQueryQuestionByMedia(QueryQuestionByCodeBean response);
    }

    interface Presenter extends IBasePresenter {
        void queryQuestionByMedia(QueryQuestionByMediaParams params);
    }
}
