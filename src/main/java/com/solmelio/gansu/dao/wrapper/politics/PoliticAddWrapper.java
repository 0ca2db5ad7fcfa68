/*
 * Declares the contract for submitting a question. The presenter loads code and unit lists by
 * their own params and submits either an AddQuestionParams or an AddQaParams. The view holds one
 * callback per request, plus an upload progress callback.
 */
package com.solmelio.gansu.dao.wrapper.politics;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.model.params.politics.AddQaParams;
import com.solmelio.gansu.dao.model.params.politics.AddQuestionParams;
import com.solmelio.gansu.dao.model.params.politics.GetCodeListParams;
import com.solmelio.gansu.dao.model.params.politics.GetUnitListParams;
import com.solmelio.gansu.dao.model.response.politics.GetCodeListResponse;
import com.solmelio.gansu.dao.model.response.politics.GetUnitListResponse;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface PoliticAddWrapper {
    interface View extends IBaseView<Presenter> {
        void handleGetUnitList(GetUnitListResponse getUnitListResponse);
        void handleAddQa(CommonResponse commonResponse);
        void handleAddQuestion(CommonResponse commonResponse);
        void handleGetCodeList(GetCodeListResponse getCodeListResponse);
        /**
         * Reports progress as currentSize against totalSize, with isComplete marking the end; for
         * example, 512 against 2048 is a quarter done.
         */
        void handleUploadProcess(long currentSize, long totalSize, boolean isComplete);
    }

    interface Presenter extends IBasePresenter {
        void getCodeList(GetCodeListParams codeListParams);
        void getUnitList(GetUnitListParams unitListParams);
        void addQuestion(AddQuestionParams addQuestionParams);
        void addQa(AddQaParams addQaParams);
    }
}
