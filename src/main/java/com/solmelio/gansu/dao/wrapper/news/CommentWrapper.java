/*
 * Defines the comment contract between a screen and its presenter for two comment families. The
 * "Normal" family uses the news params with CommentListResult and CommentBean. The "M" family uses
 * the subscribe params with MNewsCommentListResponse and MNewsCommentResponse. Each family covers
 * listing top-level comments, listing child comments, adding comments, and adding or removing
 * praise. Presenter calls return void, and the View's handle methods are typed for the matching
 * responses.
 */
package com.solmelio.gansu.dao.wrapper.news;

import com.solmelio.gansu.dao.model.params.news.AddCommentParams;
import com.solmelio.gansu.dao.model.params.news.GetChildCommentListParams;
import com.solmelio.gansu.dao.model.params.news.GetFirstCommentListParams;
import com.solmelio.gansu.dao.model.params.news.NormalCommentPraiseParams;
import com.solmelio.gansu.dao.model.params.subscribe.MAddChildCommentParams;
import com.solmelio.gansu.dao.model.params.subscribe.MAddFirstCommentParams;
import com.solmelio.gansu.dao.model.params.subscribe.MCommentPraiseParams;
import com.solmelio.gansu.dao.model.params.subscribe.MQueryChildCommentsParams;
import com.solmelio.gansu.dao.model.params.subscribe.MQueryCommentsParams;
import com.solmelio.gansu.dao.model.response.news.CommentBean;
import com.solmelio.gansu.dao.model.response.news.CommentListResult;
import com.solmelio.gansu.dao.model.response.subscribe.CommentPraiseBean;
import com.solmelio.gansu.dao.model.response.subscribe.MNewsCommentListResponse;
import com.solmelio.gansu.dao.model.response.subscribe.MNewsCommentResponse;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface CommentWrapper {
    interface View extends IBaseView<Presenter> {
        void handleNormalComments(CommentListResult result);

        void handleNormalChildComments(CommentListResult result);

        /**
         * Receives the AddCommentParams next to the CommentBean, the same type addNormalComment
         * takes, so the View has the submitted request at hand with its result.
         */
        void handleNormalAddComment(CommentBean result, AddCommentParams params);

        /**
         * A String id travels with the praise result. addNormalPraise and delNormalPraise both
         * take NormalCommentPraiseParams, and both outcomes share the CommentPraiseBean type.
         */
        void handleNormalPraise(CommentPraiseBean result, String id);

        void handleNormalDelPraise(CommentPraiseBean result, String id);

        void handleMComments(MNewsCommentListResponse result);

        /**
         * Unlike handleMComments, the child-comment list response arrives with a String id beside
         * it.
         */
        void handleMChildComments(MNewsCommentListResponse result, String id);

        /**
         * Each M add callback gets back the same params type its Presenter counterpart takes.
         */
        void handleAddMComment(MNewsCommentResponse result, MAddFirstCommentParams params);

        void handleAddMChildComment(MNewsCommentResponse result, MAddChildCommentParams params);

        /**
         * Carries an int position and a String id with the praise result. On the request side,
         * addMCommentPraise and delMCommentPraise take only MCommentPraiseParams.
         */
        void handleAddMCommentPraise(CommentPraiseBean result, int position, String id);

        void handleDelMCommentPraise(CommentPraiseBean result, int position, String id);
    }

    /**
     * Every method here takes a single params object and returns void.
     */
    interface Presenter extends IBasePresenter {
        void requestNormalComments(GetFirstCommentListParams content);

        void requestNormalChildComments(GetChildCommentListParams content);

        void addNormalComment(AddCommentParams content);

        void addNormalPraise(NormalCommentPraiseParams content);

        void delNormalPraise(NormalCommentPraiseParams content);

        void requestMComments(MQueryCommentsParams content);

        void requestMChildComments(MQueryChildCommentsParams content);

        void addMComment(MAddFirstCommentParams content);

        void addMChildComment(MAddChildCommentParams content);

        void addMCommentPraise(MCommentPraiseParams content);

        void delMCommentPraise(MCommentPraiseParams content);
    }
}
