/*
 * Declares a one-request contract: the presenter takes EPGParams and returns void, and the view
 * has one callback taking EPGResult.
 */
package com.solmelio.gansu.dao.wrapper.rtf;

import com.solmelio.gansu.dao.model.params.rft.EPGParams;
import com.solmelio.gansu.dao.model.response.rtf.EPGResult;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface EPGWrapper {
    interface View extends IBaseView<Presenter> {
        void handleEPGResult(EPGResult epgResult);
    }

    interface Presenter extends IBasePresenter {
        void requestEPG(EPGParams params);
    }
}
