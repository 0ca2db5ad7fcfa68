/*
 * Declares the Presenter and View pair for an exam list screen with three void requests: the exam
 * list, the special list and question-and-answer. Results come through View callbacks that take
 * ExamListBean, ExamSpecialListBean and ExamScoreListBean.
 */
package com.solmelio.gansu.dao.wrapper.user;

import com.solmelio.gansu.dao.model.params.user.ExamListParams;
import com.solmelio.gansu.dao.model.params.user.ExamParams;
import com.solmelio.gansu.dao.model.response.user.ExamListBean;
import com.solmelio.gansu.dao.model.response.user.ExamScoreListBean;
import com.solmelio.gansu.dao.model.response.user.ExamSpecialListBean;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface ExamListWrapper {
    interface Presenter extends IBasePresenter {
        void getExamList(ExamListParams params);

        /**
         * Unlike its two siblings, which take ExamListParams, this request takes ExamParams, the
         * type ExamDetailWrapper also uses.
         */
        void getExamSpecialList(ExamParams params);

        void getQuestionAndAnswer(ExamListParams params);
    }

    interface View extends IBaseView<Presenter> {
        void handleExamList(ExamListBean resp);

        void handleExamSpecialList(ExamSpecialListBean resp);

        void handleQuestionAndAnswer(ExamScoreListBean resp);
    }
}
