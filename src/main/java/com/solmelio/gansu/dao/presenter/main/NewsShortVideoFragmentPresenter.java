/*
 * Presenter for a short-video news screen. It sends list, detail, collect, praise, follow,
 * other-site and live requests by passing params and a logic class to the inherited request
 * method. It turns replies into view callbacks in handleSuccessReply by matching logicName against
 * fully qualified logic class names. Two branches also handle paginated media lists: they either
 * convert the list into news items or report a null list as an error. contentID is the only state
 * kept across calls, and no reply branch reads it. start registers this presenter on the view and
 * calls onStart, and stop calls onStop.
 */
package com.solmelio.gansu.dao.presenter.main;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.logic.allive.IsSubscribeLogic;
import com.solmelio.gansu.dao.logic.allive.LiveDetailLogic;
import com.solmelio.gansu.dao.logic.news.AddCollectLogic;
import com.solmelio.gansu.dao.logic.news.CancelCollectLogic;
import com.solmelio.gansu.dao.logic.news.NewsAddPraiseLogic;
import com.solmelio.gansu.dao.logic.news.NewsCancelPraiseLogic;
import com.solmelio.gansu.dao.logic.news.OtherSiteLogic;
import com.solmelio.gansu.dao.logic.news.RequestNewsDetailLogic;
import com.solmelio.gansu.dao.logic.news.RequestNewsListResultLogic;
import com.solmelio.gansu.dao.logic.record.GetMyPaipaiListLogic;
import com.solmelio.gansu.dao.logic.subscribe.FollowMediaLogic;
import com.solmelio.gansu.dao.logic.subscribe.MediaAddCollectLogic;
import com.solmelio.gansu.dao.logic.subscribe.MediaAddPraiseLogic;
import com.solmelio.gansu.dao.logic.subscribe.MediaDelCollectLogic;
import com.solmelio.gansu.dao.logic.subscribe.MediaDelPraiseLogic;
import com.solmelio.gansu.dao.logic.subscribe.ObtainAllPaiLogic;
import com.solmelio.gansu.dao.logic.subscribe.RequestMediaContentDetailLogic;
import com.solmelio.gansu.dao.model.params.allive.IsSubscribeParams;
import com.solmelio.gansu.dao.model.params.allive.LiveDetailParams;
import com.solmelio.gansu.dao.model.params.news.AddCollectParams;
import com.solmelio.gansu.dao.model.params.news.CancelCollectParams;
import com.solmelio.gansu.dao.model.params.news.CarouseListParams;
import com.solmelio.gansu.dao.model.params.news.NewsAddPraiseParams;
import com.solmelio.gansu.dao.model.params.news.NewsContentListParams;
import com.solmelio.gansu.dao.model.params.news.NewsDetailParams;
import com.solmelio.gansu.dao.model.params.news.OtherSiteParams;
import com.solmelio.gansu.dao.model.params.subscribe.AddPraiseParams;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaParams;
import com.solmelio.gansu.dao.model.params.subscribe.MediaAddCollectParams;
import com.solmelio.gansu.dao.model.params.subscribe.MediaContentDetailParams;
import com.solmelio.gansu.dao.model.response.allive.AlLiveDetailResponse;
import com.solmelio.gansu.dao.model.response.allive.IsSubscribeResponse;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.news.NewsDetailResult;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.news.NewsPraiseBean;
import com.solmelio.gansu.dao.model.response.news.OtherSiteResult;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;
import com.solmelio.gansu.dao.model.response.subscribe.PaiResult;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.main.NewsShortVideoFragmentWrapper;

import java.util.ArrayList;

public class NewsShortVideoFragmentPresenter extends BasePresenter implements NewsShortVideoFragmentWrapper.Presenter {

    /**
     * Receives every success and error callback. It is set once in the constructor and never
     * null-checked.
     */
    private NewsShortVideoFragmentWrapper.View mView;
    /**
     * Content id of the most recent mediaAddCollect or mediaDelCollect call, or of setContentID.
     * The media collect replies report the id taken from the reply's params, not this stored value.
     */
    private String contentID;

    public NewsShortVideoFragmentPresenter(Context context, NewsShortVideoFragmentWrapper.View view) {
        super(context);
        this.mView = view;
    }


    @Override
    public void requestNewsListResult(NewsContentListParams pms) {
        request(pms, RequestNewsListResultLogic.class);
    }

    @Override
    public void requestNewsDetailResult(NewsDetailParams pms) {
        request(pms, RequestNewsDetailLogic.class);
    }

    @Override
    public void requestBannerResult(CarouseListParams pms) {

    }

    /**
     * The reply reaches handleAddCollect with the single content id from these params.
     */
    @Override
    public void addCollect(AddCollectParams addCollectParams) { request(addCollectParams, AddCollectLogic.class); }

    /**
     * The reply carries getContentIds from the params, not a single id, so the view gets back
     * every id this call covered.
     */
    @Override
    public void cancelCollect(CancelCollectParams params) {
        request(params, CancelCollectLogic.class);
    }

    /**
     * Praise and cancel-praise share NewsAddPraiseParams. Each reply hands the params back with
     * the NewsPraiseBean so the view can match it to its item.
     */
    @Override
    public void addPraise(NewsAddPraiseParams addPraiseParams) {
        request(addPraiseParams, NewsAddPraiseLogic.class);
    }

    @Override
    public void cancelPraise(NewsAddPraiseParams addPraiseParams) {
        request(addPraiseParams, NewsCancelPraiseLogic.class);
    }

    @Override
    public void requestMediaDetail(MediaContentDetailParams mediaContentDetailParams) {
        request(mediaContentDetailParams, RequestMediaContentDetailLogic.class);
    }

    /**
     * Media praise replies pass only the NewsPraiseBean to the view, without the params, unlike
     * the news praise calls.
     */
    @Override
    public void mediaAddPraise(AddPraiseParams addPraiseParams) {
        request(addPraiseParams, MediaAddPraiseLogic.class);
    }

    @Override
    public void mediaDelPraise(AddPraiseParams addPraiseParams) { request(addPraiseParams, MediaDelPraiseLogic.class); }

    /**
     * contentID is set before the request.
     */
    @Override
    public void mediaAddCollect(MediaAddCollectParams collectParams) {
        contentID = collectParams.getContentId();
        request(collectParams, MediaAddCollectLogic.class);
    }

    /**
     * Removing a collect reuses MediaAddCollectParams, and it overwrites contentID just as
     * mediaAddCollect does.
     */
    @Override
    public void mediaDelCollect(MediaAddCollectParams collectParams) {
        contentID = collectParams.getContentId();
        request(collectParams, MediaDelCollectLogic.class);
    }

    @Override
    public void requestFollowMedia(FollowMediaParams params) {
        request(params, FollowMediaLogic.class);
    }

    /**
     * The reply handler reads getOtherSite from these params and gives it to the view along with
     * the OtherSiteResult.
     */
    @Override
    public void requestOtherSiteInfo(OtherSiteParams params) {
        request(params, OtherSiteLogic.class);
    }

    @Override
    public void getLiveDetail(LiveDetailParams params) {
        request(params, LiveDetailLogic.class);
    }

    @Override
    public void isSubscribe(IsSubscribeParams params) {
        request(params, IsSubscribeLogic.class);
    }

    @Override
    public void handleError(boolean isHandle, String logicName, int code, String err) {
        mView.handleError(isHandle,logicName,code,err);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T object, P p) {
        if (OtherSiteLogic.class.getName().equals(logicName)) {
            OtherSiteParams params = (OtherSiteParams) p;
            mView.handleOtherSiteInfo((OtherSiteResult) object, params.getOtherSite());
        } else if (TextUtils.equals(RequestMediaContentDetailLogic.class.getName(), logicName)) {
            mView.handleMediaDetail((MediaBean) object);
        } else if (RequestNewsDetailLogic.class.getName().equals(logicName)) {
            mView.handleNewsDetailResult((NewsDetailResult)object);
        } else if (RequestNewsListResultLogic.class.getName().equals(logicName)) {
            mView.handleNewsListResult((NewsContentResult)object);
        } else if (AddCollectLogic.class.getName().equals(logicName)) {
            mView.handleAddCollect((CommonResponse) object, ((AddCollectParams)p).getContentId());
        } else if (CancelCollectLogic.class.getName().equals(logicName)) {
            mView.handleCancelCollect((CommonResponse) object, ((CancelCollectParams)p).getContentIds());
        } else if (NewsAddPraiseLogic.class.getName().equals(logicName)) {
            mView.handleAddPraise((NewsPraiseBean) object, (NewsAddPraiseParams) p);
        } else if (NewsCancelPraiseLogic.class.getName().equals(logicName)) {
            mView.handleCancelPraise((NewsPraiseBean) object, (NewsAddPraiseParams) p);
        } else if (TextUtils.equals(GetMyPaipaiListLogic.class.getName() ,logicName)) {
            // Each MediaBean in the list is wrapped in its own NewsItemBean, keeping the order.
            // For example, a list of three media becomes a NewsContentResult with three items
            // whose setMediaBean hold the first, second and third media. The view then handles it
            // like a normal news list.
            PaiResult paiResult = (PaiResult) object;
            if (paiResult.getList() != null) {
                NewsContentResult result = new NewsContentResult();
                ArrayList<NewsItemBean> newsItemBeans = new ArrayList<>();
                for (int i = 0; i < paiResult.getList().size(); i++) {
                    NewsItemBean newsItemBean = new NewsItemBean();
                    newsItemBean.setMediaBean(paiResult.getList().get(i));
                    newsItemBeans.add(newsItemBean);
                }
                result.setList(newsItemBeans);
                mView.handleNewsListResult(result);
            } else {
                mView.handleError(true, logicName, object._responseCode, object._response);
            }
        } else if (TextUtils.equals(ObtainAllPaiLogic.class.getName() ,logicName)) {
            // This reply is already a NewsContentResult, so it needs no wrapping. Like the branch
            // above, a null list becomes a handled error instead of an empty feed.
            NewsContentResult result = (NewsContentResult) object;
            if (result.getList() != null) {
                mView.handleNewsListResult(result);
            } else {
                mView.handleError(true, logicName, object._responseCode, object._response);
            }
        } else if (MediaAddPraiseLogic.class.getName().equals(logicName)){
            mView.handleMediaAddPraise((NewsPraiseBean) object);
        } else if (MediaDelPraiseLogic.class.getName().equals(logicName)){
            mView.handleMediaDelPraise((NewsPraiseBean) object);
        } else if (MediaAddCollectLogic.class.getName().equals(logicName)) {
            // The id comes from the params attached to this reply, so overlapping collect calls
            // each report their own id even after contentID has been overwritten.
            mView.handleMediaAddCollect((CommonResponse)object, ((MediaAddCollectParams)p).getContentId());
        } else if (MediaDelCollectLogic.class.getName().equals(logicName)) {
            mView.handleMediaDelCollect((CommonResponse)object, ((MediaAddCollectParams)p).getContentId());
        } else if (TextUtils.equals(FollowMediaLogic.class.getName(), logicName)) {
            mView.handleFollowMedia((CommonResponse) object, (FollowMediaParams) p);
        } else if (LiveDetailLogic.class.getName().equals(logicName)) {
            mView.handLiveDetail((AlLiveDetailResponse) object, (LiveDetailParams) p);
        } else if (TextUtils.equals(IsSubscribeLogic.class.getName(), logicName)) {
            mView.handleLiveSubscribe((IsSubscribeResponse) object, (IsSubscribeParams) p);
        }
    }

    @Override
    public void start() {
        mView.setPresenter(this);
        onStart(context);
    }

    /**
     * Returns the id stored by the latest media collect call or setContentID; replies do not read it.
     */
    public String getContentID() {
        return contentID;
    }

    /**
     * Overwrites the value left by the latest mediaAddCollect or mediaDelCollect call. A later
     * collect call overwrites it again.
     */
    public void setContentID(String contentID) {
        this.contentID = contentID;
    }

    @Override
    public void stop() {
        onStop(context);
    }
}
