/*
 * Declares the view and presenter contract for a detail screen with comments, which covers two
 * parallel families. News items use NewsDetailParams, CommentListParams and AddCommentParams.
 * Media items use the subscribe package's MediaContentDetailParams, RequestMCommentListParams and
 * AddMediaCommentParams. Every presenter method returns void, so no result comes back to the
 * caller directly, and the view declares typed callbacks for the result kinds.
 */
package com.solmelio.gansu.dao.wrapper.news;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.model.params.news.AddCommentParams;
import com.solmelio.gansu.dao.model.params.news.CommentListParams;
import com.solmelio.gansu.dao.model.params.news.NewsDetailParams;
import com.solmelio.gansu.dao.model.params.subscribe.AddMediaCommentParams;
import com.solmelio.gansu.dao.model.params.subscribe.MediaContentDetailParams;
import com.solmelio.gansu.dao.model.params.subscribe.RequestMCommentListParams;
import com.solmelio.gansu.dao.model.response.news.CommentListResult;
import com.solmelio.gansu.dao.model.response.news.NewsDetailResult;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;
import com.solmelio.gansu.dao.model.response.subscribe.MediaCommentResult;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface NewsCommentWrapper {
    interface View extends IBaseView<Presenter> {
        void handleNewsDetailResult(NewsDetailResult newsDetailResult);
        void handleCommentListParams(CommentListResult commentListResult);
        /**
         * Takes a plain CommonResponse, so no typed payload beyond what CommonResponse itself
         * holds reaches this callback.
         */
        void handleAddComment(CommonResponse commonResponse);
        /**
         * Receives a MediaBean directly rather than a result wrapper, unlike the NewsDetailResult
         * callback for news items.
         */
        void handleMediaNewsDetail(MediaBean mediaBean);
        /**
         * Takes MediaCommentResult from the subscribe package, a separate type from the
         * CommentListResult used for news comments.
         */
        void handleMCommentList(MediaCommentResult mediaCommentResult);
    }

    interface Presenter extends IBasePresenter {
        void requestNewsDetailResult(NewsDetailParams params);
        void requestCommentListLogic(CommentListParams params);
        void addComment(AddCommentParams params);
        void requestMediaNewsDetail(MediaContentDetailParams params);
        void requestMCommentList(RequestMCommentListParams params);
        void addMComment(AddMediaCommentParams params);
    }
}
