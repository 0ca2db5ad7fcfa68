/*
 * Drives a vertical video screen's network calls for two content families, news items and media
 * items, covering detail lookup, collect, praise, comment, deletion and follow. Each public
 * request method pairs its params with one logic class and passes both to the base presenter's
 * request. A success reply comes back into handleSuccessReply under that class's name, and is then
 * cast and forwarded to the matching view callback. Any failure goes straight to the view's
 * handleError. The view and this presenter are bound to each other both in the constructor and
 * again in start().
 */
package com.solmelio.gansu.dao.presenter.subscribe;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.logic.news.AddCollectLogic;
import com.solmelio.gansu.dao.logic.news.AddCommentLogic;
import com.solmelio.gansu.dao.logic.news.CancelCollectLogic;
import com.solmelio.gansu.dao.logic.news.NewsAddPraiseLogic;
import com.solmelio.gansu.dao.logic.news.NewsCancelPraiseLogic;
import com.solmelio.gansu.dao.logic.news.RequestNewsDetailLogic;
import com.solmelio.gansu.dao.logic.subscribe.DeletePaiPaiLogic;
import com.solmelio.gansu.dao.logic.subscribe.FollowMediaLogic;
import com.solmelio.gansu.dao.logic.subscribe.MediaAddCollectLogic;
import com.solmelio.gansu.dao.logic.subscribe.MediaAddPraiseLogic;
import com.solmelio.gansu.dao.logic.subscribe.MediaDelCollectLogic;
import com.solmelio.gansu.dao.logic.subscribe.MediaDelPraiseLogic;
import com.solmelio.gansu.dao.logic.subscribe.RequestMediaContentDetailLogic;
import com.solmelio.gansu.dao.logic.uar.GetRelatedRecomListLogic;
import com.solmelio.gansu.dao.model.params.news.AddCollectParams;
import com.solmelio.gansu.dao.model.params.news.AddCommentParams;
import com.solmelio.gansu.dao.model.params.news.CancelCollectParams;
import com.solmelio.gansu.dao.model.params.news.NewsAddPraiseParams;
import com.solmelio.gansu.dao.model.params.news.NewsDetailParams;
import com.solmelio.gansu.dao.model.params.subscribe.AddPraiseParams;
import com.solmelio.gansu.dao.model.params.subscribe.DeletePaiPaiParams;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaParams;
import com.solmelio.gansu.dao.model.params.subscribe.MediaAddCollectParams;
import com.solmelio.gansu.dao.model.params.subscribe.MediaContentDetailParams;
import com.solmelio.gansu.dao.model.response.news.NewsDetailResult;
import com.solmelio.gansu.dao.model.response.news.NewsPraiseBean;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.subscribe.VerticalVideoWrapper;

public class VerticalVideoPresenter extends BasePresenter implements VerticalVideoWrapper.Presenter {
    /**
     * View that receives every reply; it is assigned only in the constructor and never reassigned
     * here.
     */
    private VerticalVideoWrapper.View mView;
    private int mContentType;

    public VerticalVideoPresenter(Context context, VerticalVideoWrapper.View view) {
        super(context);
        this.mView = view;
        // Binding here lets the view call back into the presenter before start() runs; start()
        // repeats the same call.
        mView.setPresenter(this);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T data, P cache) {
        // Branches are checked top to bottom and the first name match wins; a logic name that
        // matches none is dropped without any callback. Each cast assumes that logic class
        // produced that response type, otherwise a ClassCastException is thrown here.
        if (RequestNewsDetailLogic.class.getName().equals(logicName)) {
            mView.handleNewsDetailResult((NewsDetailResult) data);
        } else if (AddCollectLogic.class.getName().equals(logicName)) {
            mView.handleAddCollect((CommonResponse) data);
        } else if (CancelCollectLogic.class.getName().equals(logicName)) {
            mView.handleCancelCollect((CommonResponse) data);
        } else if (GetRelatedRecomListLogic.class.getName().equals(logicName)) {
            // related recommendation results are ignored here
        } else if (AddCommentLogic.class.getName().equals(logicName)) {
            mView.handleAddComment((CommonResponse) data);
        } else if (NewsAddPraiseLogic.class.getName().equals(logicName)) {
            mView.handleAddPraise((NewsPraiseBean) data);
        } else if (NewsCancelPraiseLogic.class.getName().equals(logicName)) {
            mView.handleCancelPraise((NewsPraiseBean) data);
        } else if (TextUtils.equals(logicName, MediaDelPraiseLogic.class.getName())) {
            mView.handleCancelPraise((NewsPraiseBean) data);
        } else if (TextUtils.equals(MediaAddPraiseLogic.class.getName(), logicName)) {
            mView.handleAddPraise((NewsPraiseBean) data);
        } else if (TextUtils.equals(MediaAddCollectLogic.class.getName(), logicName)) {
            mView.handleAddCollect((CommonResponse) data);
        } else if (TextUtils.equals(MediaDelCollectLogic.class.getName(), logicName)) {
            mView.handleCancelCollect((CommonResponse) data);
        } else if (TextUtils.equals(RequestMediaContentDetailLogic.class.getName(), logicName)) {
            mView.handleMediaContentDetail((MediaBean) data);
        } else if (TextUtils.equals(DeletePaiPaiLogic.class.getName(), logicName)) {
            mView.handleDeletePai((CommonResponse) data);
        } else if (TextUtils.equals(FollowMediaLogic.class.getName(), logicName)) {
            // Only this branch uses cache, which must be a FollowMediaParams or null for the cast
            // to succeed; the view gets it together with the response.
            mView.handleFollowMedia((CommonResponse) data, (FollowMediaParams) cache);
        } else if (MediaAddPraiseLogic.class.getName().equals(logicName)) {
            mView.handleMediaAddPraise((NewsPraiseBean) data);
        } else if (MediaDelPraiseLogic.class.getName().equals(logicName)) {
            mView.handleMediaDelPraise((NewsPraiseBean) data);
        }

    }

    @Override
    public void handleError(boolean isNetError, String logicName, int code, String tip) {
        // Errors are not sorted by logic name here; the view gets logicName and decides what each
        // failure means.
        mView.handleError(isNetError, logicName, code, tip);
    }

    @Override
    public void requestNewsDetailResult(NewsDetailParams params) {
        // The reply to this call is matched in handleSuccessReply by RequestNewsDetailLogic's
        // class name.
        request(params, RequestNewsDetailLogic.class);
    }

    @Override
    public void addCollect(AddCollectParams params) {
        request(params, AddCollectLogic.class);
    }

    @Override
    public void cancelCollect(CancelCollectParams params) {
        request(params, CancelCollectLogic.class);
    }

    @Override
    public void addComment(AddCommentParams params) {
        request(params, AddCommentLogic.class);
    }

    /**
     * The same NewsAddPraiseParams type serves both adding and cancelling praise; only the logic
     * class passed to request selects the action.
     */
    @Override
    public void addPraise(com.solmelio.gansu.dao.model.params.news.NewsAddPraiseParams params) {
        request(params, NewsAddPraiseLogic.class);
    }

    @Override
    public void cancelPraise(com.solmelio.gansu.dao.model.params.news.NewsAddPraiseParams params) {
        request(params, NewsCancelPraiseLogic.class);
    }

    /**
     * mediaAddPraise and requestMediaAddPraise send the same logic class, as do mediaDelPraise and
     * requestMediaDelPraise, so both members of each pair build identical requests with identical
     * reply routing.
     */
    @Override
    public void mediaAddPraise(AddPraiseParams params) {
        request(params, MediaAddPraiseLogic.class);
    }

    @Override
    public void mediaDelPraise(AddPraiseParams params) {
        request(params, MediaDelPraiseLogic.class);
    }

    @Override
    public void requestMediaAddPraise(AddPraiseParams params) {
        request(params, MediaAddPraiseLogic.class);
    }

    @Override
    public void requestMediaDelPraise(AddPraiseParams params) {
        request(params, MediaDelPraiseLogic.class);
    }

    @Override
    public void requestMediaAddCollect(MediaAddCollectParams params) {
        request(params, MediaAddCollectLogic.class);
    }

    /**
     * Removing a collect takes the same MediaAddCollectParams type as adding one; the logic class
     * alone decides which is done.
     */
    @Override
    public void requestMediaDelCollect(MediaAddCollectParams params) {
        request(params, MediaDelCollectLogic.class);
    }

    @Override
    public void requestMediaContentDetail(MediaContentDetailParams params) {
        request(params, RequestMediaContentDetailLogic.class);
    }

    @Override
    public void deletePaiPai(DeletePaiPaiParams params) {
        request(params, DeletePaiPaiLogic.class);
    }

    @Override
    public void requestFollowMedia(FollowMediaParams params) {
        request(params, FollowMediaLogic.class);
    }

    @Override
    public void start() {
        // Re-binds the view before the base onStart, so a view that was handed another presenter
        // points back at this one.
        mView.setPresenter(this);
        onStart(context);
    }

    @Override
    public void stop() {
        // Only the base onStop runs; the view binding is left in place.
        onStop(context);
    }

    @Override
    public void setContentType(int contentType) {
        this.mContentType = contentType;
    }

}
