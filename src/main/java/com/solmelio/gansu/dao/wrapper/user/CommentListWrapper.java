/*
 * Declares a Presenter and View pair for two comment lists that use different types throughout:
 * requestCommentList takes MyCommentsParams and requestMediaCommentList takes CommentListParams.
 * The View offers separate callbacks for CommentListResult and MyMediaComment, and because
 * Presenter calls return void, results come only through those callbacks.
 */
package com.solmelio.gansu.dao.wrapper.user;

import com.solmelio.gansu.dao.model.params.news.CommentListParams;
import com.solmelio.gansu.dao.model.params.user.MyCommentsParams;
import com.solmelio.gansu.dao.model.response.news.CommentListResult;
import com.solmelio.gansu.dao.model.response.subscribe.MyMediaComment;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface CommentListWrapper {
    interface Presenter extends IBasePresenter {
        void requestCommentList(MyCommentsParams params);

        void requestMediaCommentList(CommentListParams params);
    }

    interface View extends IBaseView<Presenter> {
        void handleMediaCommentListResult(MyMediaComment result);

        void handleCommentListResult(CommentListResult result);
    }
}
