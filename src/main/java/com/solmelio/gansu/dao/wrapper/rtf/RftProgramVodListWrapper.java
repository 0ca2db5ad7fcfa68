/*
 * Declares a one-request contract for an on-demand program list. The presenter takes
 * VodProgramListParams, and the view, typed to this Presenter, has one callback taking
 * VodProgramListResult.
 */
package com.solmelio.gansu.dao.wrapper.rtf;

import com.solmelio.gansu.dao.model.params.rft.VodProgramListParams;
import com.solmelio.gansu.dao.model.response.rtf.VodProgramListResult;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface RftProgramVodListWrapper {
    interface View extends IBaseView<Presenter> {
        void handleVodProgramList(VodProgramListResult responseResult);
    }

    interface Presenter extends IBasePresenter {
        void requestVodProgramList(VodProgramListParams languageNow);
    }
}
