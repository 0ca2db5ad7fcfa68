/*
 * Declares the contract for a list screen with two independent requests, a question list by
 * GetQaListParams and a content list by GetContentListParams. The view has one callback per
 * response type.
 */
package com.solmelio.gansu.dao.wrapper.politics;

import com.solmelio.gansu.dao.model.params.politics.GetContentListParams;
import com.solmelio.gansu.dao.model.params.politics.GetQaListParams;
import com.solmelio.gansu.dao.model.response.politics.GetContentListResponse;
import com.solmelio.gansu.dao.model.response.politics.GetQaListResponse;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface PoliticListWrapper {
    interface View extends IBaseView<Presenter> {
        void handleGetQaList(GetQaListResponse res);
        void handleGetContentList(GetContentListResponse res);
    }

    interface Presenter extends IBasePresenter {
        /**
         * Uses the same GetContentListParams and GetContentListResponse pair as
         * PoliticCommonQuestionsWrapper's getQuestionList.
         */
        void getContentList(GetContentListParams params);
        void getQaList(GetQaListParams qaListParams);
    }
}
