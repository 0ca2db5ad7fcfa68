/*
 * Declares a Presenter and View pair that requests exam details with ExamParams. Since the call
 * returns void, the outcome goes to the View as an ExamDetailBean.
 */
package com.solmelio.gansu.dao.wrapper.user;

import com.solmelio.gansu.dao.model.params.user.ExamParams;
import com.solmelio.gansu.dao.model.response.user.ExamDetailBean;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface ExamDetailWrapper {
    interface Presenter extends IBasePresenter {
        void getExamDetails(ExamParams params);
    }

    interface View extends IBaseView<Presenter> {
        void handleGetExamDetails(ExamDetailBean resp);
    }
}
