/*
 * Declares a one-request contract. The presenter's void method takes RftActivityParams, and the
 * view, typed to this Presenter, has one callback taking RftBaseActivityResult.
 */
package com.solmelio.gansu.dao.wrapper.rtf;

import com.solmelio.gansu.dao.model.params.rft.RftActivityParams;
import com.solmelio.gansu.dao.model.response.rtf.RftBaseActivityResult;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface RftActivityWrapper {
    interface View extends IBaseView<Presenter> {
        void handleActivityResult(RftBaseActivityResult rftBaseActivityResult);
    }

    interface Presenter extends IBasePresenter {
        void requestActivityResult(RftActivityParams params);
    }
}
