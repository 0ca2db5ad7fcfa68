/*
 * Contract for live comments: requestCommentList takes LiveCommentListParams, and
 * handleCommentList on the view receives the matching LiveCommentListResult. IBaseView<Presenter>
 * ties the view to this presenter type.
 */
package com.solmelio.gansu.dao.wrapper.news;

import com.solmelio.gansu.dao.model.params.live.LiveCommentListParams;
import com.solmelio.gansu.dao.model.response.live.LiveCommentListResult;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface LiveGetCommentWrapper {
    interface View extends IBaseView<Presenter> {
        void handleCommentList(LiveCommentListResult data);
    }

    interface Presenter extends IBasePresenter {
        void requestCommentList(LiveCommentListParams request);
    }
}
