/*
 * Backs the media content detail screen: loading the detail, its text info and related
 * recommendations, and toggling praise, collect and follow. Each request method pairs its params
 * with one logic class. handleSuccessReply compares the reply's logic name with those classes and
 * casts the reply to the type the matching view callback takes. NotifyFollowMediaLogic has no
 * branch there, so its successful replies reach no view callback. The presenter registers itself
 * with the view in the constructor, so the view holds it before start is called.
 */
package com.solmelio.gansu.dao.presenter.subscribe;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseApplication;
import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.logic.news.GetArticlesTxtInfoLogic;
import com.solmelio.gansu.dao.logic.subscribe.DelFollowMediaLogic;
import com.solmelio.gansu.dao.logic.subscribe.FollowMediaLogic;
import com.solmelio.gansu.dao.logic.subscribe.MediaAddCollectLogic;
import com.solmelio.gansu.dao.logic.subscribe.MediaAddPraiseLogic;
import com.solmelio.gansu.dao.logic.subscribe.MediaDelCollectLogic;
import com.solmelio.gansu.dao.logic.subscribe.MediaDelPraiseLogic;
import com.solmelio.gansu.dao.logic.subscribe.NotifyFollowMediaLogic;
import com.solmelio.gansu.dao.logic.subscribe.RequestMediaContentDetailLogic;
import com.solmelio.gansu.dao.logic.uar.GetRelatedRecomListLogic;
import com.solmelio.gansu.dao.model.params.news.GetArticlesTxtInfoParams;
import com.solmelio.gansu.dao.model.params.subscribe.AddPraiseParams;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaParams;
import com.solmelio.gansu.dao.model.params.subscribe.MediaAddCollectParams;
import com.solmelio.gansu.dao.model.params.subscribe.MediaContentDetailParams;
import com.solmelio.gansu.dao.model.response.news.GetArticlesTxtInfoResponse;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.news.NewsPraiseBean;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.subscribe.MediaContentDetailWrapper;
import com.solmelio.module_uar.bean.param.GetRelatedRecomListParams;

public class MediaContentDetailPresenter extends BasePresenter implements MediaContentDetailWrapper.Presenter {
    /**
     * Passed to onStart and onStop, so both use the context given at construction.
     */
    private final Context mContext;
    private MediaContentDetailWrapper.View mView;

    public MediaContentDetailPresenter(Context context, MediaContentDetailWrapper.View view) {
        super(context);
        this.mContext = context;
        this.mView = view;
        // Done here rather than in start, unlike several sibling presenters, so the view can use
        // the presenter as soon as construction ends.
        view.setPresenter(this);
    }

    @Override
    public void handleError(boolean isSuccess, String respCode, int code, String msg) {
        mView.handleError(isSuccess, respCode, code, msg);
    }

    /**
     * Each cast depends on the matching logic returning exactly the type that view callback takes.
     */
    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T response, P parcelable) {
        if (GetRelatedRecomListLogic.class.getName().equals(logicName)) {
            mView.handleRelatedContent((NewsContentResult) response);
        } else if (GetArticlesTxtInfoLogic.class.getName().equals(logicName)) {
            mView.handleArticlesTxtInfo((GetArticlesTxtInfoResponse) response);
        } else if (RequestMediaContentDetailLogic.class.getName().equals(logicName)) {
            mView.handleContentDetail((MediaBean) response);
        } else if (MediaAddPraiseLogic.class.getName().equals(logicName)) {
            // Adding and removing praise both yield a NewsPraiseBean, while collect and follow
            // changes yield a plain CommonResponse.
            NewsPraiseBean newsPraiseBean = (NewsPraiseBean) response;
            mView.handleAddPraise(newsPraiseBean);
        } else if (MediaDelPraiseLogic.class.getName().equals(logicName)) {
            mView.handleDelPraise((NewsPraiseBean) response);
        } else if (MediaAddCollectLogic.class.getName().equals(logicName)) {
            mView.handleAddCollect((CommonResponse) response);
        } else if (MediaDelCollectLogic.class.getName().equals(logicName)) {
            mView.handleDelCollect((CommonResponse) response);
        } else if (FollowMediaLogic.class.getName().equals(logicName)) {
            // Following and unfollowing succeed through separate callbacks; the unfollow one is
            // handleDelMedia.
            mView.handleFollowMedia((CommonResponse) response);
        } else if (DelFollowMediaLogic.class.getName().equals(logicName)) {
            mView.handleDelMedia((CommonResponse) response);
        }
    }

    /**
     * Adding and deleting a collect take the same MediaAddCollectParams type, so the logic class
     * alone chooses the action.
     */
    @Override
    public void mediaAddCollect(MediaAddCollectParams params) {
        request(params, MediaAddCollectLogic.class);
    }

    /**
     * Adding and deleting praise likewise share AddPraiseParams and differ only in logic class.
     */
    @Override
    public void mediaAddPraise(AddPraiseParams params) {
        request(params, MediaAddPraiseLogic.class);
    }

    @Override
    public void mediaDelCollect(MediaAddCollectParams params) {
        request(params, MediaDelCollectLogic.class);
    }

    @Override
    public void mediaDelPraise(AddPraiseParams params) {
        request(params, MediaDelPraiseLogic.class);
    }

    @Override
    public void notifyFollowMedia(FollowMediaParams params) {
        request(params, NotifyFollowMediaLogic.class);
    }

    @Override
    public void requestArticlesTxtInfo(GetArticlesTxtInfoParams params) {
        request(params, GetArticlesTxtInfoLogic.class);
    }

    @Override
    public void requestContentDetail(MediaContentDetailParams params) {
        request(params, RequestMediaContentDetailLogic.class);
    }

    /**
     * Unfollows the media; its reply reaches the view through handleDelMedia.
     */
    @Override
    public void requestDelMedia(FollowMediaParams params) {
        request(params, DelFollowMediaLogic.class);
    }

    @Override
    public void requestFollowMedia(FollowMediaParams params) {
        request(params, FollowMediaLogic.class);
    }

    /**
     * When the check finds the named activity, no request is sent and handleRelatedContent is not
     * called for this call, so the view must not wait on it there.
     */
    @Override
    public void requestRelatedContent(GetRelatedRecomListParams params) {
        // 直播页不进行相关内容推荐
        if (!BaseApplication.instance().isContains("TCAudienceActivity")) {
            request(params, GetRelatedRecomListLogic.class);
        }
    }

    @Override
    public void start() {
        onStart(mContext);
    }

    @Override
    public void stop() {
        onStop(mContext);
    }

}
