/*
 * Backs a comment screen that serves two families of comments, the normal ones and the M ones.
 * Each family has its own logic classes for listing top-level comments, listing child comments,
 * posting, and adding or removing a praise. Each public request method hands its params and a
 * logic class to the inherited request, and handleSuccessReply picks its branch by matching
 * logicName against those same class names. Praise state is kept locally in a
 * LocalCacheRepository: a successful praise or unpraise sets or clears a flag under a prefixed
 * comment id, and all four list branches rewrite their items with those flags before passing them
 * to the view. The constructor does not register the view, so start must run before the view calls
 * into this presenter.
 */
package com.solmelio.gansu.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.logic.news.AddCommentLogic;
import com.solmelio.gansu.dao.logic.news.GetFirstCommentListLogic;
import com.solmelio.gansu.dao.logic.news.NormalCommentChildLogic;
import com.solmelio.gansu.dao.logic.news.NormalCommentDelPraiseLogic;
import com.solmelio.gansu.dao.logic.news.NormalCommentPraiseLogic;
import com.solmelio.gansu.dao.logic.subscribe.MAddChildCommentLogic;
import com.solmelio.gansu.dao.logic.subscribe.MAddCommentPraiseLogic;
import com.solmelio.gansu.dao.logic.subscribe.MAddFirstCommentLogic;
import com.solmelio.gansu.dao.logic.subscribe.MDelCommentPraiseLogic;
import com.solmelio.gansu.dao.logic.subscribe.MQueryChildCommentsLogic;
import com.solmelio.gansu.dao.logic.subscribe.MQueryCommentsLogic;
import com.solmelio.gansu.dao.model.params.news.AddCommentParams;
import com.solmelio.gansu.dao.model.params.news.GetChildCommentListParams;
import com.solmelio.gansu.dao.model.params.news.GetFirstCommentListParams;
import com.solmelio.gansu.dao.model.params.news.NormalCommentPraiseParams;
import com.solmelio.gansu.dao.model.params.subscribe.MAddChildCommentParams;
import com.solmelio.gansu.dao.model.params.subscribe.MAddFirstCommentParams;
import com.solmelio.gansu.dao.model.params.subscribe.MCommentPraiseParams;
import com.solmelio.gansu.dao.model.params.subscribe.MQueryChildCommentsParams;
import com.solmelio.gansu.dao.model.params.subscribe.MQueryCommentsParams;
import com.solmelio.gansu.dao.model.response.news.AddCommentResponse;
import com.solmelio.gansu.dao.model.response.news.CommentBean;
import com.solmelio.gansu.dao.model.response.news.CommentListResult;
import com.solmelio.gansu.dao.model.response.subscribe.AddMCommentResponse;
import com.solmelio.gansu.dao.model.response.subscribe.CommentPraiseBean;
import com.solmelio.gansu.dao.model.response.subscribe.MNewsCommentListResponse;
import com.solmelio.gansu.dao.model.response.subscribe.MNewsCommentResponse;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.repository.LocalCacheRepository;
import com.solmelio.gansu.dao.wrapper.news.CommentWrapper;

import java.util.List;

/**
 * Describe:新闻+媒体评论
 */
public class CommentPresenter extends BasePresenter implements CommentWrapper.Presenter {
    /**
     * Receives every success callback and every error, including the errors raised here when a
     * post reply comes back without a comment.
     */
    private CommentWrapper.View mView;

    /**
     * Local store of praise flags. It is written by the praise and unpraise branches and read once
     * for each item of each list reply.
     */
    private LocalCacheRepository localDataManager;
    /**
     * Key prefix for normal-comment praise flags. It differs from MEDIA, so a normal comment and
     * an M comment with the same id, say "42", map to "news_comment42" and "media_comment42" and
     * never overwrite each other.
     */
    private final String NEWS = "news_comment";
    private final String MEDIA = "media_comment";

    /**
     * Stores the view but does not call setPresenter on it; start does that.
     */
    public CommentPresenter(Context context, CommentWrapper.View view) {
        super(context);
        localDataManager = new LocalCacheRepository(context);
        mView = view;
    }

    /**
     * Builds the cache key for an M comment by plain concatenation, e.g. id "42" becomes
     * "media_comment42"; a null id would give "media_commentnull".
     */
    private String meidiaKey(String id) {
        return MEDIA + id;
    }

    /**
     * Same scheme for normal comments, e.g. id "7" becomes "news_comment7".
     */
    private String newsKey(String id) {
        return NEWS + id;
    }

    /**
     * Handles successful replies only; a logic name that matches no branch has no effect. Each
     * branch casts response and params to the types its request method sent. A branch and its
     * request method must therefore change together, or the cast throws ClassCastException.
     */
    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName,
                                                                                     T response,
                                                                                     P params) {
        //获取评论点赞处理
        if (TextUtils.equals(logicName, MAddCommentPraiseLogic.class.getName())) {
            CommentPraiseBean bean = (CommentPraiseBean) response;
            MCommentPraiseParams andPraiseParams = (MCommentPraiseParams) params;

            // Marks the comment as praised locally before notifying the view. Any list loaded
            // afterwards then shows it as praised, even if the view ignores this callback.
            localDataManager.setFlagTrue(meidiaKey(andPraiseParams.getId()));

            // The count shown after a praise is at least 1. A reply carrying 0 or a negative value
            // is replaced by 1, while a reply carrying 5 stays 5, since the comment has just
            // received this praise.
            bean.setPraiseNum(bean.getPraiseNum() > 0 ? bean.getPraiseNum() : 1);
            // Level and id come from the request params rather than the reply, so the view can
            // locate the comment it acted on.
            mView.handleAddMCommentPraise(bean
                    , andPraiseParams.getLevel()
                    , andPraiseParams.getId());
        } else if (TextUtils.equals(logicName, MDelCommentPraiseLogic.class.getName())) {
            final MCommentPraiseParams delPraiseParams = (MCommentPraiseParams) params;

            // Clears the local flag. Unlike the add branch, the returned count is passed through
            // unchanged, so a 0 here stays 0.
            localDataManager.setFlagFalse(meidiaKey(delPraiseParams.getId()));
            mView.handleDelMCommentPraise((CommentPraiseBean) response
                    , delPraiseParams.getLevel()
                    , delPraiseParams.getId());
        } else if (TextUtils.equals(logicName, NormalCommentPraiseLogic.class.getName())) {
            CommentPraiseBean bean = (CommentPraiseBean) response;
            NormalCommentPraiseParams normalParams = (NormalCommentPraiseParams) params;

            // Normal praises are keyed by getCommentId, while the list branches below read
            // CommentBean.getId. These two values must be the same id for a stored flag to appear
            // on reload.
            localDataManager.setFlagTrue(newsKey(normalParams.getCommentId()));

            // Same floor of 1 as for M praises, e.g. a returned count of 0 is shown as 1.
            bean.setPraiseNum(bean.getPraiseNum() > 0 ? bean.getPraiseNum() : 1);
            mView.handleNormalPraise(bean, normalParams.getCommentId());
        } else if (TextUtils.equals(logicName, NormalCommentDelPraiseLogic.class.getName())) {
            final NormalCommentPraiseParams normalParams = (NormalCommentPraiseParams) params;

            localDataManager.setFlagFalse(newsKey(normalParams.getCommentId()));
            mView.handleNormalDelPraise((CommentPraiseBean) response, normalParams.getCommentId());
        } else if (TextUtils.equals(logicName, AddCommentLogic.class.getName())) {
            AddCommentResponse commentResponse = (AddCommentResponse) response;
            // A success reply without a comment is treated as a failure, and handleError is called
            // with mustBeShow set to true. The message is msg when it is non-empty, otherwise the
            // raw _response text; e.g. an empty msg and a _response of "timeout" gives "timeout".
            if (commentResponse.getComment() != null) {
                mView.handleNormalAddComment(commentResponse.getComment(),
                        (AddCommentParams) params);
            } else {
                mView.handleError(true, logicName, commentResponse._responseCode,
                        TextUtils.isEmpty(commentResponse.msg) ?
                                commentResponse._response : commentResponse.msg);
            }
        } else if (TextUtils.equals(logicName, MAddFirstCommentLogic.class.getName())) {
            AddMCommentResponse commentResponse = (AddMCommentResponse) response;
            if (commentResponse.getComment() != null) {
                // The params go back with the new comment so the view can place it using what it
                // sent.
                mView.handleAddMComment(commentResponse.getComment(), (MAddFirstCommentParams) params);
            } else {
                mView.handleError(true, logicName, commentResponse._responseCode,
                        TextUtils.isEmpty(commentResponse.msg) ?
                                commentResponse._response : commentResponse.msg);
            }
        } else if (TextUtils.equals(logicName, MAddChildCommentLogic.class.getName())) {
            // Same null-comment check and message choice as the two post branches above.
            AddMCommentResponse empCommentResponse = (AddMCommentResponse) response;
            if (empCommentResponse.getComment() != null) {
                mView.handleAddMChildComment(empCommentResponse.getComment(), (MAddChildCommentParams) params);
            } else {
                mView.handleError(true, logicName, empCommentResponse._responseCode,
                        TextUtils.isEmpty(empCommentResponse.msg) ?
                                empCommentResponse._response : empCommentResponse.msg);
            }
        } else if (TextUtils.equals(logicName, MQueryChildCommentsLogic.class.getName())) {
            MNewsCommentListResponse commentListResult = (MNewsCommentListResponse) response;
            MQueryChildCommentsParams mQueryChildCommentsParams = (MQueryChildCommentsParams) params;
            List<MNewsCommentResponse> commentResponse = commentListResult.getList();
            // A null or empty list skips the loop and is still handed to the view.
            if (commentResponse != null && !commentResponse.isEmpty()) {
                for (int i = 0; i < commentResponse.size(); i++) {
                    MNewsCommentResponse empCommentResponse = commentResponse.get(i);
                    // Every item's isPraise is overwritten with the locally cached value, whatever
                    // the server sent, so the local praise state wins over the reply.
                    int isPraise = localDataManager.getIntValue(meidiaKey(empCommentResponse.getId()));
                    empCommentResponse.setIsPraise(isPraise);
                }
            }
            // The id from the request params is passed along so the view can match these children
            // to the comment they were requested for.
            mView.handleMChildComments(commentListResult, mQueryChildCommentsParams.getId());
        } else if (TextUtils.equals(logicName, NormalCommentChildLogic.class.getName())) {
            CommentListResult commentListResult = (CommentListResult) response;
            List<CommentBean> commentResponse = commentListResult.getList();
            if (commentResponse != null && !commentResponse.isEmpty()) {
                for (int i = 0; i < commentResponse.size(); i++) {
                    CommentBean commentBean = commentResponse.get(i);
                    // Normal child comments use the news prefix, so they share flags with
                    // top-level normal comments of the same id.
                    int isPraise = localDataManager.getIntValue(newsKey(commentBean.getId()));
                    commentBean.setIsPraise(isPraise);
                }
            }
            // Unlike the M child branch, no id is passed; the view gets only the list.
            mView.handleNormalChildComments(commentListResult);
        } else if (TextUtils.equals(logicName, GetFirstCommentListLogic.class.getName())) {
            CommentListResult commentListResult = (CommentListResult) response;
            List<CommentBean> commentResponse = commentListResult.getList();
            if (commentResponse != null && !commentResponse.isEmpty()) {
                for (int i = 0; i < commentResponse.size(); i++) {
                    CommentBean commentBean = commentResponse.get(i);
                    // Top-level normal comments read the same news-prefixed keys that the normal
                    // praise branches write.
                    int isPraise = localDataManager.getIntValue(newsKey(commentBean.getId()));
                    commentBean.setIsPraise(isPraise);
                }
            }
            mView.handleNormalComments(commentListResult);
        } else if (TextUtils.equals(logicName, MQueryCommentsLogic.class.getName())) {
            MNewsCommentListResponse commentListResult = (MNewsCommentListResponse) response;
            List<MNewsCommentResponse> commentResponse = commentListResult.getList();
            if (commentResponse != null && !commentResponse.isEmpty()) {
                for (int i = 0; i < commentResponse.size(); i++) {
                    MNewsCommentResponse empCommentResponse = commentResponse.get(i);
                    // Top-level M comments read the media-prefixed keys that the M praise branches
                    // write under getId.
                    int isPraise = localDataManager.getIntValue(meidiaKey(empCommentResponse.getId()));
                    empCommentResponse.setIsPraise(isPraise);
                }
            }
            mView.handleMComments(commentListResult);
        }
    }

    @Override
    public void handleError(boolean mustBeShow, String logicName, int code, String tips) {
        // Errors from any request are forwarded to the view unchanged.
        mView.handleError(mustBeShow, logicName, code, tips);
    }

    @Override
    public void requestNormalComments(GetFirstCommentListParams request) {
        // Only picks the logic class; the reply is handled in the GetFirstCommentListLogic branch
        // of handleSuccessReply.
        request(request, GetFirstCommentListLogic.class);
    }

    @Override
    public void requestNormalChildComments(GetChildCommentListParams request) {
        request(request, NormalCommentChildLogic.class);
    }

    @Override
    public void requestMComments(MQueryCommentsParams params) {
        request(params, MQueryCommentsLogic.class);
    }

    @Override
    public void requestMChildComments(MQueryChildCommentsParams params) {
        request(params, MQueryChildCommentsLogic.class);
    }

    @Override
    public void addMComment(MAddFirstCommentParams params) {
        request(params, MAddFirstCommentLogic.class);
    }

    @Override
    public void addNormalComment(AddCommentParams request) {
        request(request, AddCommentLogic.class);
    }

    @Override
    public void addMChildComment(MAddChildCommentParams request) {
        request(request, MAddChildCommentLogic.class);
    }

    @Override
    public void addMCommentPraise(MCommentPraiseParams params) {
        // Praise and unpraise take the same MCommentPraiseParams; only the logic class decides
        // whether the flag is set or cleared on reply.
        request(params, MAddCommentPraiseLogic.class);
    }

    @Override
    public void delMCommentPraise(MCommentPraiseParams params) {
        request(params, MDelCommentPraiseLogic.class);
    }

    @Override
    public void addNormalPraise(NormalCommentPraiseParams params) {
        // Same pairing for normal comments: one params type, two logic classes, and the flag is
        // set in one reply branch and cleared in the other.
        request(params, NormalCommentPraiseLogic.class);
    }

    @Override
    public void delNormalPraise(NormalCommentPraiseParams params) {
        request(params, NormalCommentDelPraiseLogic.class);
    }

    @Override
    public void start() {
        // Registers this presenter with the view before the inherited onStart runs with the base
        // context.
        mView.setPresenter(this);
        onStart(context);
    }

    @Override
    public void stop() {
        // Only the inherited onStop runs; mView and localDataManager are left as they are.
        onStop(context);
    }
}
