/*
 * Declares a one-request contract for a common questions list. The presenter takes
 * GetContentListParams, and the view has one callback for GetContentListResponse, the same pair
 * PoliticListWrapper uses.
 */
package com.solmelio.gansu.dao.wrapper.politics;

import com.solmelio.gansu.dao.model.params.politics.GetContentListParams;
import com.solmelio.gansu.dao.model.response.politics.GetContentListResponse;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface PoliticCommonQuestionsWrapper {
    interface View extends IBaseView<Presenter> {
        void handleQuestionList(GetContentListResponse getContentListResponse);
    }

    interface Presenter extends IBasePresenter {
        void getQuestionList(GetContentListParams params);
    }
}
