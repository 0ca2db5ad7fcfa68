/*
 * Declares a one-request search contract. The presenter takes RTFSearchParams, and the view has
 * one callback for ChoiceListResult, the type VodMoreListWrapper also uses.
 */
package com.solmelio.gansu.dao.wrapper.rtf;

import com.solmelio.gansu.dao.model.params.rft.RTFSearchParams;
import com.solmelio.gansu.dao.model.response.rtf.ChoiceListResult;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface RftSearchWrapper {
    interface View extends IBaseView<Presenter> {
        void handleSearchProgramList(ChoiceListResult responseResult);
    }

    interface Presenter extends IBasePresenter {
        void searchProgram(RTFSearchParams params);
    }
}
