/*
 * Links the UI to a CommentPresenter for two comment families, the M ones and the normal ones. The
 * public constructor creates the presenter with this object as its CommentWrapper.View and starts
 * it. The public submit, query and praise methods forward their params to the presenter, and the
 * results come back through the handle methods. Each result goes to one of five optional listener
 * or callback fields; if that field is null, the result is dropped. Failures reach handleError and
 * are routed by the name of the logic class that failed. destroy stops the presenter and drops it,
 * so no request method may be called after it.
 */
package com.solmelio.gansu.core.utils.comment;

import android.app.Activity;
import android.text.TextUtils;

import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.core.R;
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
import com.solmelio.gansu.dao.model.events.AddIntegralEvent;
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
import com.solmelio.gansu.dao.presenter.news.CommentPresenter;
import com.solmelio.gansu.dao.wrapper.news.CommentWrapper;

import org.greenrobot.eventbus.EventBus;

/**
 * 评论操作的分发类，通过CommentPresenter发起请求，并将结果分发给设置的回调和监听
 */
public class CommentDispatcher implements CommentWrapper.View {

    /**
     * Created in the public constructor and set to null by destroy. Every request method
     * dereferences it.
     */
    private CommentPresenter presenter;

    private CommentCallback commentCallback;

    private MCommentCallback mCommentCallback;

    private MCommentListener mCommentListener;

    private NormalCommentListener normalCommentListener;

    private PraiseListener praiseListener;

    /**
     * Holds the text of the last comment reported as added, whether published or held for review.
     * All three submit methods compare new text against it, so text from any one kind blocks the
     * same text in the others.
     */
    private String lastContent = "";

    /**
     * Used only to load the success and review messages in the three add-comment handlers.
     */
    private Activity activity;

    private CommentDispatcher() {
    }

    /**
     * 评论的回调接口，由接入者实现该接口。用以在触发事件时，进行评论弹框的收起等逻辑
     */
    public interface PopupCallback {

        /**
         * Each submit method calls this before its duplicate check, so the popup closes even when
         * nothing is sent.
         */
        void closePop();
    }

    /**
     * 设置第一级评论的回调接口
     */
    public interface CommentCallback extends PopupCallback {

        /**
         * 添加评论失败
         *
         * @param errorCode 错误码
         * @param errorMsg  错误描述
         */
        void addCommentFailure(int errorCode, String errorMsg);

        /**
         * 第一级评论成功
         *
         * @param msg 成功描述
         */
        void addCommentSuccess(String msg);

        /**
         * 第一级评论成功
         *
         * @param msg  成功描述
         * @param data 数据
         */
        void addCommentSuccess(String msg, CommentBean data, String replyId);
    }

    /**
     * 设置M评论第一级和第二级评论的回调接口
     */
    public interface MCommentCallback extends PopupCallback {

        /**
         * 添加M评论失败
         *
         * @param errorCode 错误码
         * @param errorMsg  错误描述
         */
        void addMCommentFailure(int errorCode, String errorMsg);

        /**
         * 第二级M评论成功
         *
         * @param msg 成功描述
         */
        void addMChildCommentSuccess(String msg, String firstCommentId, MNewsCommentResponse data);

        /**
         * 第一级M评论成功
         *
         * @param msg 成功描述
         */
        void addMCommentSuccess(String msg);

        /**
         * 第一级M评论成功
         *
         * @param msg  成功描述
         * @param data 数据
         */
        void addMCommentSuccess(String msg, MNewsCommentResponse data);
    }


    /**
     * 设置M评论列表的监听
     */
    public interface MCommentListener {

        /**
         * 处理M第二级评论
         */
        void handleMChildComments(MNewsCommentListResponse data, String firstCommentId);

        /**
         * 第一级M评论
         */
        void handleMComments(MNewsCommentListResponse data);

        /**
         * 处理请求失败的情况
         *
         * @param errorMsg  错误描述
         * @param errorCode 错误码
         */
        void handleRequestError(String errorMsg, int errorCode);

    }

    /**
     * 设置普通评论列表的监听
     */
    public interface NormalCommentListener {

        /**
         * 处理普通第二级评论
         *
         * @param data 数据
         */
        void handleNormalChildComments(CommentListResult data);

        /**
         * 处理普通第一级评论
         *
         * @param data 数据
         */
        void handleNormalComments(CommentListResult data);

        /**
         * 处理请求失败的情况
         *
         * @param errorMsg  错误描述
         * @param errorCode 错误码
         */
        void handleRequestError(String errorMsg, int errorCode);

    }


    /**
     * 设置评论点赞的监听，用以实现评论点赞/取消点赞的监听
     */
    public interface PraiseListener {

        /**
         * 点赞成功
         *
         * @param praiseNum 点赞数
         */
        void praiseSuccess(int praiseNum, int index, String commentId);

        /**
         * 取消点赞成功
         */
        void delPraiseSuccess(int praiseNum, int index, String commentId);

        /**
         * Receives the failures of all four praise requests: M and normal, add and delete.
         */
        void handleErrorMsg(int errCode, String errMsg);
    }

    private void addNormalPraise(NormalCommentPraiseParams params) {
        presenter.addNormalPraise(params);
    }

    /**
     * The argument is ignored; the dispatcher keeps using the presenter created in its
     * constructor.
     */
    @Override
    public void setPresenter(CommentWrapper.Presenter presenter) {

    }

    @Override
    public void handleMComments(MNewsCommentListResponse data) {
        if (mCommentListener != null) {
            mCommentListener.handleMComments(data);
        }
    }

    @Override
    public void handleNormalChildComments(CommentListResult data) {
        if (normalCommentListener != null) {
            normalCommentListener.handleNormalChildComments(data);
        }
    }

    @Override
    public void handleNormalComments(CommentListResult data) {
        if (normalCommentListener != null) {
            normalCommentListener.handleNormalComments(data);
        }
    }

    @Override
    public void handleMChildComments(MNewsCommentListResponse data, String firstCommentId) {
        if (mCommentListener != null) {
            mCommentListener.handleMChildComments(data, firstCommentId);
        }
    }

    @Override
    public void handleAddMCommentPraise(CommentPraiseBean data, int index, String commentId) {
        if (praiseListener != null) {
            praiseListener.praiseSuccess(data.getPraiseNum(), index, commentId);
        }
    }

    @Override
    public void handleDelMCommentPraise(CommentPraiseBean data, int index, String commentId) {
        if (praiseListener != null) {
            praiseListener.delPraiseSuccess(data.getPraiseNum(), index, commentId);
        }
    }

    @Override
    public void handleAddMComment(MNewsCommentResponse data, MAddFirstCommentParams params) {
        // The text is recorded before the state check, and even with no callback set. A comment
        // held for review therefore also blocks resending the same text.
        lastContent = params.getContent();
        EventBus.getDefault().post(new AddIntegralEvent(params.getContentId(), 0, 3));
        if (mCommentCallback != null) {
            // State 1 copies the high flag into the be-high field and reports the success message
            // with the data. Any other state reports the review message without data.
            if (data.getState() == 1) {
                data.setBeHighFlag(data.getHighFlag());
                mCommentCallback.addMCommentSuccess(activity.getResources().getString(R.string.string_comment_success),
                        data);
            } else {
                mCommentCallback.addMCommentSuccess(activity.getResources().getString(R.string.string_comment_wait_check));
            }
        }
    }

    @Override
    public void handleAddMChildComment(MNewsCommentResponse data, MAddChildCommentParams params) {
        lastContent = params.getContent();
        EventBus.getDefault().post(new AddIntegralEvent(params.getContentId(), 0, 3));
        if (mCommentCallback != null) {
            if (data.getState() == 1) {
                data.setBeHighFlag(data.getHighFlag());
                mCommentCallback.addMChildCommentSuccess(activity.getResources().getString(R.string.string_comment_success),
                        params.getFirstCommentId(), data);
            } else {
                // A child comment not in state 1 is reported through addMCommentSuccess(String),
                // the same method used for a first-level comment under review, and not through
                // addMChildCommentSuccess.
                mCommentCallback.addMCommentSuccess(activity.getResources().getString(R.string.string_comment_wait_check));
            }
        }

    }

    @Override
    public void handleNormalPraise(CommentPraiseBean data, String commentId) {
        if (praiseListener != null) {
            praiseListener.praiseSuccess(data.getPraiseNum(), 0, commentId);
        }
    }

    @Override
    public void handleNormalDelPraise(CommentPraiseBean data, String commentId) {
        if (praiseListener != null) {
            praiseListener.delPraiseSuccess(data.getPraiseNum(), 0, commentId);
        }
    }

    @Override
    public void handleNormalAddComment(CommentBean data, AddCommentParams params) {
        lastContent = params.getTxt();
        EventBus.getDefault().post(new AddIntegralEvent(params.getContentId(), 0, 3));
        if (commentCallback != null) {
            if (1 == data.getState()) {
                data.setReplyHighFlag(data.getHighFlag());
                commentCallback.addCommentSuccess(activity.getResources().getString(R.string.string_comment_success),
                        data, params.getReplyId());
            } else {
                commentCallback.addCommentSuccess(activity.getResources().getString(R.string.string_comment_wait_check));
            }
        }
    }

    @Override
    public void handleError(boolean isSuccess, String logicName, int errorCode, String errorMsg) {
        // logicName is matched against fully qualified class names. Example:
        // "com.solmelio.gansu.dao.logic.news.AddCommentLogic" goes to
        // commentCallback.addCommentFailure. A name matching none of the eleven classes is
        // ignored, and isSuccess is never read.
        if (isLogicNamed(MAddCommentPraiseLogic.class, logicName) || isLogicNamed(MDelCommentPraiseLogic.class, logicName) || isLogicNamed(NormalCommentPraiseLogic.class, logicName) || isLogicNamed(NormalCommentDelPraiseLogic.class, logicName)) {
            if (praiseListener != null) {
                praiseListener.handleErrorMsg(errorCode, errorMsg);
            }
        } else if (isLogicNamed(AddCommentLogic.class, logicName)) {
            if (commentCallback != null) {
                commentCallback.addCommentFailure(errorCode, errorMsg);
            }
        } else if (isLogicNamed(MQueryCommentsLogic.class, logicName) || isLogicNamed(MQueryChildCommentsLogic.class, logicName)) {
            if (mCommentListener != null) {
                // The list listeners take the message before the code, the reverse of this
                // method's parameter order.
                mCommentListener.handleRequestError(errorMsg, errorCode);
            }
        } else if (isLogicNamed(NormalCommentChildLogic.class, logicName) || isLogicNamed(GetFirstCommentListLogic.class, logicName)) {
            if (normalCommentListener != null) {
                normalCommentListener.handleRequestError(errorMsg, errorCode);
            }
        } else if (isLogicNamed(MAddChildCommentLogic.class, logicName) || isLogicNamed(MAddFirstCommentLogic.class, logicName)) {
            if (mCommentCallback != null) {
                mCommentCallback.addMCommentFailure(errorCode, errorMsg);
            }
        }
    }

    /**
     * Class.getName gives the package-qualified name, which is never null, so TextUtils.equals
     * returns false when logicName is null.
     */
    private boolean isLogicNamed(Class cls, String logicName) {
        return TextUtils.equals(cls.getName(), logicName);
    }


    /**
     * Shown in place of a request when the text matches lastContent; the presenter is not called.
     */
    private void showCommentUnderReview() {
        ToastUtils.showShort("您的评论正在审核，请勿重复发布");
    }

    /**
     * 提交M第二级评论，进行params的发布
     *
     * @param params 第二级评论数据
     */
    public void submitMChildComment(MAddChildCommentParams params) {
        if (mCommentCallback != null) {
            mCommentCallback.closePop();
        }
        // Example: after "hello" was added, submitting "hello" again only shows the toast, while
        // "hello!" is sent.
        if (TextUtils.equals(params.getContent(), lastContent)) {
            showCommentUnderReview();
        } else {
            presenter.addMChildComment(params);
        }
    }

    /**
     * 提交M第一级评论，进行params的发布
     *
     * @param params 第一级评论数据
     */
    public void submitMComment(MAddFirstCommentParams params) {
        if (mCommentCallback != null) {
            mCommentCallback.closePop();
        }
        if (TextUtils.equals(params.getContent(), lastContent)) {
            showCommentUnderReview();
        } else {
            presenter.addMComment(params);
        }
    }

    public void addMCommentPraise(MCommentPraiseParams params) {
        presenter.addMCommentPraise(params);
    }

    /**
     * 提交普通评论第一级评论，进行addCommentParams的发布
     *
     * @param params 评论数据
     */
    public void submitNormalComment(AddCommentParams params) {
        if (commentCallback != null) {
            commentCallback.closePop();
        }
        if (TextUtils.equals(params.getTxt(), lastContent)) {
            showCommentUnderReview();
        } else {
            presenter.addNormalComment(params);
        }
    }

    public void delMCommentPraise(MCommentPraiseParams params) {
        presenter.delMCommentPraise(params);
    }

    /**
     * true adds a praise and false removes it. Success returns through handleAddMCommentPraise or
     * handleDelMCommentPraise with the index and comment id.
     */
    public void toggleMCommentPraise(boolean isPraise, MCommentPraiseParams params) {
        if (isPraise) {
            addMCommentPraise(params);
        } else {
            delMCommentPraise(params);
        }
    }

    /**
     * The same switch for normal comments. Results arrive in handleNormalPraise or
     * handleNormalDelPraise, which always pass index 0.
     */
    public void toggleNormalCommentPraise(boolean isPraise, NormalCommentPraiseParams params) {
        if (isPraise) {
            addNormalPraise(params);
        } else {
            delNormalPraise(params);
        }
    }

    private void delNormalPraise(NormalCommentPraiseParams params) {
        presenter.delNormalPraise(params);
    }

    /**
     * 查询M第二级评论
     *
     * @param params 查询参数
     */
    public void queryMChildComments(MQueryChildCommentsParams params) {
        // The result returns through handleMChildComments together with the first-level comment
        // id, and is then passed to mCommentListener.
        presenter.requestMChildComments(params);
    }

    /**
     * 查询M第一级评论
     *
     * @param params 查询参数
     */
    public void queryMComments(MQueryCommentsParams params) {
        presenter.requestMComments(params);
    }

    /**
     * 查询普通第二级评论
     *
     * @param params 查询参数
     */
    public void queryNormalChildComments(GetChildCommentListParams params) {
        presenter.requestNormalChildComments(params);
    }

    /**
     * 查询普通第一级评论
     *
     * @param params 查询参数
     */
    public void queryNormalComments(GetFirstCommentListParams params) {
        presenter.requestNormalComments(params);
    }

    public void setCommentCallback(CommentCallback callback) {
        this.commentCallback = callback;
    }

    public void setMCommentCallback(MCommentCallback callback) {
        this.mCommentCallback = callback;
    }

    public void setMCommentListener(MCommentListener listener) {
        this.mCommentListener = listener;
    }

    public void setNormalCommentListener(NormalCommentListener listener) {
        this.normalCommentListener = listener;
    }

    public void setPraiseListener(PraiseListener listener) {
        this.praiseListener = listener;
    }

    public void destroy() {
        if (presenter != null) {
            // stop runs before the reference is cleared, and the null check makes a second destroy
            // do nothing.
            presenter.stop();
            presenter = null;
        }
    }

    public CommentDispatcher(Activity activity) {
        this.activity = activity;
        // This dispatcher is passed as the presenter's view, so every presenter result is
        // delivered to the handle methods above.
        presenter = new CommentPresenter(activity, this);
        // The presenter is active as soon as construction returns. Listeners are set afterwards,
        // so a result delivered before its setter runs finds a null field and is dropped.
        presenter.start();
    }
}
