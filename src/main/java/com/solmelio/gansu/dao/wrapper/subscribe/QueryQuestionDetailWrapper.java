/*
 * Contract for one question's detail page: loading it, editing its answer, and adding or removing
 * a praise. Each Presenter request has its own View handler.
 */
package com.solmelio.gansu.dao.wrapper.subscribe;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.model.params.subscribe.EditAnswerQuestionParams;
import com.solmelio.gansu.dao.model.params.subscribe.QueryQuestionDetailParams;
import com.solmelio.gansu.dao.model.params.subscribe.QuestionPraiseParams;
import com.solmelio.gansu.dao.model.response.subscribe.QueryQuestionDetailResponse;
import com.solmelio.gansu.dao.model.response.subscribe.QuestionPraiseResponse;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface QueryQuestionDetailWrapper {
    interface View extends IBaseView<Presenter> {
        void handleQueryQuestionDetail(QueryQuestionDetailResponse response);
        /**
         * Removing a praise answers with a plain CommonResponse, while adding one answers with a
         * QuestionPraiseResponse. Both requests take the same QuestionPraiseParams.
         */
        void handleDelPraise(CommonResponse data);
        void handleAddPraise(QuestionPraiseResponse data);
        void handleEditAnswerQuestion(CommonResponse data);
    }

    interface Presenter extends IBasePresenter {
        void queryQuestionDetail(QueryQuestionDetailParams params);
        void editAnswerQuestion(EditAnswerQuestionParams params);
        void addPraise(QuestionPraiseParams params);
        void delPraise(QuestionPraiseParams params);
    }
}
