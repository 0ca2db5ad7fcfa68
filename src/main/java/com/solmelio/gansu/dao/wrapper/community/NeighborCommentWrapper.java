/*
 * Contract for posting a comment: the Presenter sends CommentParams, and the View is told of
 * success with no data or of failure with a string.
 */
package com.solmelio.gansu.dao.wrapper.community;

import com.solmelio.gansu.dao.model.params.community.CommentParams;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface NeighborCommentWrapper {

    interface View extends IBaseView<Presenter> {

        void setCommentSuccessful();

        void setCommentFailure(String str);
    }

    interface Presenter extends IBasePresenter {

        void setAddComment(CommentParams params);
    }

}
