/*
 * Sends short-video, paipai, news and media requests and routes each successful reply back to a
 * single view. Each public request method hands its params to the inherited request call together
 * with the logic class for that operation. Later, handleSuccessReply receives the logic name and
 * the original params, finds the matching branch, casts the result and calls the matching view
 * callback. Errors are passed straight to the view. start must run before any request so that the
 * view holds this presenter.
 */
package com.solmelio.gansu.dao.presenter.subscribe;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.logic.news.AddCollectLogic;
import com.solmelio.gansu.dao.logic.news.CancelCollectLogic;
import com.solmelio.gansu.dao.logic.news.NewsAddPraiseLogic;
import com.solmelio.gansu.dao.logic.news.NewsCancelPraiseLogic;
import com.solmelio.gansu.dao.logic.news.OtherSiteLogic;
import com.solmelio.gansu.dao.logic.news.RequestNewsDetailLogic;
import com.solmelio.gansu.dao.logic.record.GetMyPaipaiListLogic;
import com.solmelio.gansu.dao.logic.record.PublishPaiPaiLogic;
import com.solmelio.gansu.dao.logic.subscribe.DelFollowMediaLogic;
import com.solmelio.gansu.dao.logic.subscribe.DeletePaiPaiLogic;
import com.solmelio.gansu.dao.logic.subscribe.FollowMediaLogic;
import com.solmelio.gansu.dao.logic.subscribe.MediaAddCollectLogic;
import com.solmelio.gansu.dao.logic.subscribe.MediaAddPraiseLogic;
import com.solmelio.gansu.dao.logic.subscribe.MediaDelCollectLogic;
import com.solmelio.gansu.dao.logic.subscribe.MediaDelPraiseLogic;
import com.solmelio.gansu.dao.logic.subscribe.ObtainAllPaiLogic;
import com.solmelio.gansu.dao.logic.subscribe.RequestMediaContentDetailLogic;
import com.solmelio.gansu.dao.model.params.alrecord.GetMyPaipaiParams;
import com.solmelio.gansu.dao.model.params.alrecord.PublishPaipaiParams;
import com.solmelio.gansu.dao.model.params.news.AddCollectParams;
import com.solmelio.gansu.dao.model.params.news.CancelCollectParams;
import com.solmelio.gansu.dao.model.params.news.NewsAddPraiseParams;
import com.solmelio.gansu.dao.model.params.news.NewsDetailParams;
import com.solmelio.gansu.dao.model.params.news.OtherSiteParams;
import com.solmelio.gansu.dao.model.params.subscribe.AddPraiseParams;
import com.solmelio.gansu.dao.model.params.subscribe.DeletePaiPaiParams;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaParams;
import com.solmelio.gansu.dao.model.params.subscribe.GetContentListByTypeParams;
import com.solmelio.gansu.dao.model.params.subscribe.MediaAddCollectParams;
import com.solmelio.gansu.dao.model.params.subscribe.MediaContentDetailParams;
import com.solmelio.gansu.dao.model.params.subscribe.ObtainAllPaiParams;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.news.NewsDetailResult;
import com.solmelio.gansu.dao.model.response.news.NewsPraiseBean;
import com.solmelio.gansu.dao.model.response.news.OtherSiteResult;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.subscribe.MediaShortVideoWrapper;

public class MediaShortVideoPresenter extends BasePresenter
        implements MediaShortVideoWrapper.Presenter {

    /**
     * Receives every reply and error. It is only assigned in the constructor.
     */
    private MediaShortVideoWrapper.View mView;
    /**
     * Content id of the latest mediaAddCollect or mediaDelCollect call. Both calls share this one
     * field. Collect replies take their id from the reply params instead.
     */
    private String id;

    /**
     * The context goes to the base class, and start and stop later pass the inherited context
     * field to onStart and onStop.
     */
    public MediaShortVideoPresenter(Context context, MediaShortVideoWrapper.View view) {
        super(context);
        this.mView = view;
    }

    @Override
    public void requestMediaNewsList(GetContentListByTypeParams params) {

    }

    /**
     * The reply is not forwarded as-is. handleSuccessReply first checks that it carries a list.
     */
    @Override
    public void requestAllPaiList(ObtainAllPaiParams params) {
        request(params, ObtainAllPaiLogic.class);
    }

    @Override
    public void requestNewsDetailResult(NewsDetailParams params) {
        request(params, RequestNewsDetailLogic.class);
    }

    /**
     * Add and delete praise take the same params type. Only the logic class differs, and the reply
     * branches use that class to tell the two replies apart.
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
    public void mediaAddCollect(MediaAddCollectParams params) {
        // The id is stored before the request is sent. The collect reply handler takes it from
        // the reply params, not from this field.
        this.id = params.getContentId();
        request(params, MediaAddCollectLogic.class);
    }

    /**
     * This uses the same params type as mediaAddCollect, so its reply branch can read the content
     * id with the same cast.
     */
    @Override
    public void mediaDelCollect(MediaAddCollectParams params) {
        this.id = params.getContentId();
        request(params, MediaDelCollectLogic.class);
    }

    @Override
    public void addCollect(AddCollectParams params) {
        // Unlike the media collect calls, the replies to these news collect and praise calls reach
        // the view without an item id. The view has to know which item it acted on.
        request(params, AddCollectLogic.class);
    }

    @Override
    public void cancelCollect(CancelCollectParams params) {
        request(params, CancelCollectLogic.class);
    }

    @Override
    public void addPraise(NewsAddPraiseParams params) {
        request(params, NewsAddPraiseLogic.class);
    }

    @Override
    public void cancelPraise(NewsAddPraiseParams params) {
        request(params, NewsCancelPraiseLogic.class);
    }

    @Override
    public void requestMyPaiList(GetMyPaipaiParams params) {
        // This reply goes straight to handlePaiList, without the null-list check that the all-pai
        // reply gets.
        request(params, GetMyPaipaiListLogic.class);
    }

    @Override
    public void publishPaiPai(PublishPaipaiParams params) {
        request(params, PublishPaiPaiLogic.class);
    }

    @Override
    public void deletePaiPai(DeletePaiPaiParams params) {
        request(params, DeletePaiPaiLogic.class);
    }


    @Override
    public void requestOtherSiteInfo(OtherSiteParams params) {
        // The reply branch passes the otherSite value from these params along with the result, so
        // the view knows which site the answer is for.
        request(params, OtherSiteLogic.class);
    }

    @Override
    public void requestFollowMedia(FollowMediaParams params) {
        // The reply branch passes these params back with the result, while the unfollow reply
        // carries only the result.
        request(params, FollowMediaLogic.class);
    }

    @Override
    public void requestDelMediaFollow(FollowMediaParams params) {
        request(params, DelFollowMediaLogic.class);
    }


    @Override
    public void requestMediaDetail(MediaContentDetailParams params) {
        request(params, RequestMediaContentDetailLogic.class);
    }

    @Override
    public void handleError(boolean dontShow, String logicName, int code, String error) {
        // Errors are forwarded unchanged, including the flag that tells the view whether to stay
        // silent.
        mView.handleError(dontShow, logicName, code, error);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(
            String logicName, T result, P params) {
        // The logic name is compared with each logic class's full name, and the first match wins.
        // Names that match no branch are ignored. Each cast assumes the logic returns that exact
        // response type, and a different type would throw ClassCastException.
        if (OtherSiteLogic.class.getName().equals(logicName)) {
            mView.handleOtherSiteInfo(((OtherSiteResult) result),
                    ((OtherSiteParams) params).getOtherSite());
        } else if (TextUtils.equals(RequestMediaContentDetailLogic.class.getName(), logicName)) {
            mView.handleMediaDetail((MediaBean) result);
        } else if (RequestNewsDetailLogic.class.getName().equals(logicName)) {
            mView.handleNewsDetailResult((NewsDetailResult) result);
        }  else if (TextUtils.equals(GetMyPaipaiListLogic.class.getName(), logicName)) {
            mView.handlePaiList((NewsContentResult) result);
        }  else if (TextUtils.equals(ObtainAllPaiLogic.class.getName(), logicName)) {
            NewsContentResult contentResult = (NewsContentResult) result;
            // A null list counts as a failure. For example, a reply with a null list calls
            // handleError with the reply's own _success, _responseCode and _response. An empty but
            // non-null list still reaches handlePaiList.
            if (contentResult.getList() != null) {
                mView.handlePaiList(contentResult);
            } else {
                mView.handleError(result._success, logicName, result._responseCode, result._response);
            }
        } else if (MediaAddPraiseLogic.class.getName().equals(logicName)) {
            mView.handleMediaAddPraise((NewsPraiseBean) result);
        } else if (MediaDelPraiseLogic.class.getName().equals(logicName)) {
            mView.handleMediaDelPraise((NewsPraiseBean) result);
        } else if (MediaAddCollectLogic.class.getName().equals(logicName)) {
            // The id here is taken from this reply's params, so overlapping collect calls each
            // report their own item.
            mView.handleMediaAddCollect((CommonResponse) result,
                    ((MediaAddCollectParams) params).getContentId());
        } else if (MediaDelCollectLogic.class.getName().equals(logicName)) {
            // The content id comes from this reply's params, cast to the type that mediaDelCollect
            // sends.
            mView.handleMediaDelCollect((CommonResponse) result,
                    ((MediaAddCollectParams) params).getContentId());
        } else if (TextUtils.equals(DeletePaiPaiLogic.class.getName(), logicName)) {
            mView.handleDeletePai((CommonResponse) result);
        } else if (AddCollectLogic.class.getName().equals(logicName)) {
            mView.handleAddCollect((CommonResponse) result);
        } else if (CancelCollectLogic.class.getName().equals(logicName)) {
            mView.handleCancelCollect((CommonResponse) result);
        } else if (NewsAddPraiseLogic.class.getName().equals(logicName)) {
            mView.handleAddPraise((NewsPraiseBean) result);
        } else if (NewsCancelPraiseLogic.class.getName().equals(logicName)) {
            mView.handleCancelPraise((NewsPraiseBean) result);
        } else if (PublishPaiPaiLogic.class.getName().equals(logicName)) {
            mView.handlePublishPaiPai((CommonResponse) result);
        } else if (TextUtils.equals(FollowMediaLogic.class.getName(), logicName)) {
            // The full follow params go to the view, so it can see which media was followed.
            mView.handleFollowMedia((CommonResponse) result,
                    (FollowMediaParams) params);
        } else if (TextUtils.equals(DelFollowMediaLogic.class.getName(), logicName)) {
            mView.handleDelMedia((CommonResponse) result);
        }
    }

    @Override
    public void start() {
        // The presenter is registered with the view first, and then the base start runs with the
        // inherited context.
        mView.setPresenter(this);
        onStart(context);
    }

    @Override
    public void stop() {
        // This stops the base request handling with the same inherited context that start used.
        onStop(context);
    }

}
