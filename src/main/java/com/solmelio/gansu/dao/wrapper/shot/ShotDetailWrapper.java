/*
 * Declares the contract for a shot detail screen. The presenter fetches the detail and its comment
 * list, adds a comment, and adds a read count. The view has one callback for each request, and the
 * two write requests are answered in plain CommonResponse callbacks.
 */
package com.solmelio.gansu.dao.wrapper.shot;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.model.params.news.AddReadCountParams;
import com.solmelio.gansu.dao.model.params.shot.AddShotCommentParams;
import com.solmelio.gansu.dao.model.params.shot.ShotCommentListParams;
import com.solmelio.gansu.dao.model.params.shot.ShotDetailsParams;
import com.solmelio.gansu.dao.model.response.shot.CommentResponse;
import com.solmelio.gansu.dao.model.response.shot.ShotBean;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface ShotDetailWrapper {
    interface View extends IBaseView<Presenter> {
        void handleShotDetail(ShotBean shotBean);
        void handleShotCommentList(CommentResponse commentResponse);
        void handleAddCommentSuccess(CommonResponse commonResponse);
        void handleReadSuccess(CommonResponse commonResponse);
    }

    interface Presenter extends IBasePresenter {
        void addShotComment(AddShotCommentParams params);
        void addShotReadCount(AddReadCountParams params);
        /**
         * Takes ShotCommentListParams, while ShotCommentListWrapper's method of the same name
         * takes ListParams; both views declare a CommentResponse callback.
         */
        void requestShotCommentList(ShotCommentListParams params);
        void requestShotDetail(ShotDetailsParams params);
    }
}
