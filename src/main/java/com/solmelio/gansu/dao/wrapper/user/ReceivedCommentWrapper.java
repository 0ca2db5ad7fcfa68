/*
 * Contract for comments a user has received. Both requests take MyCommentsParams, but the plain
 * list returns a CommentListResult and the media list a MediaCommentListResponse.
 */
package com.solmelio.gansu.dao.wrapper.user;

import com.solmelio.gansu.dao.model.params.user.MyCommentsParams;
import com.solmelio.gansu.dao.model.response.news.CommentListResult;
import com.solmelio.gansu.dao.model.response.subscribe.MediaCommentListResponse;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface ReceivedCommentWrapper {
    interface View extends IBaseView<Presenter> {
        void handleReceivedCommentList(CommentListResult result);
        void handleMediaReceivedCommentList(MediaCommentListResponse response);
    }

    interface Presenter extends IBasePresenter {
        void requestMediaReceivedCommentList(MyCommentsParams params);
        void requestReceivedCommentList(MyCommentsParams params);
    }
}
