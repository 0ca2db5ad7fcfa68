/*
 * Declares a one-request contract for a public question list. The presenter's void
 * getPublicPolitic takes GetOpenQaListParams, and the view, typed to this Presenter, has one
 * callback taking GetOpenQaListResponse.
 */
package com.solmelio.gansu.dao.wrapper.politics;

import com.solmelio.gansu.dao.model.params.politics.GetOpenQaListParams;
import com.solmelio.gansu.dao.model.response.politics.GetOpenQaListResponse;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface NewPoliticListWrapper {
    interface View extends IBaseView<Presenter> {
        void handleGetPublicPolitic(GetOpenQaListResponse res);
    }

    interface Presenter extends IBasePresenter {
        void getPublicPolitic(GetOpenQaListParams publicPoliticList);
    }
}
