/*
 * Contract for one message's detail. The request takes MediaMessageDetailParams, and the answer
 * arrives as a QueryQuestionDetailResponse, the same response type that QueryQuestionDetailWrapper
 * uses.
 */
package com.solmelio.gansu.dao.wrapper.subscribe;

import com.solmelio.gansu.dao.model.params.subscribe.MediaMessageDetailParams;
import com.solmelio.gansu.dao.model.response.subscribe.QueryQuestionDetailResponse;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface MediaPLettersWrapper {
    interface View extends IBaseView<Presenter> {
        void handleQueryMessageDetail(QueryQuestionDetailResponse queryQuestionDetailResponse);
    }

    interface Presenter extends IBasePresenter {
        void queryMessageDetail(MediaMessageDetailParams params);
    }
}
