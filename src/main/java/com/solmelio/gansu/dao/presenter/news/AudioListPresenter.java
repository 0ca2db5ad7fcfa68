/*
 * Presenter for an audio list screen. It loads audio lists from four sources: a general list, a
 * topic, followed accounts and a subscribed account. It also loads news or media content details
 * and adds or cancels praise on news or media items. Unlike the other presenters it overrides
 * handleReply, which receives successful and failed replies alike, and each branch checks
 * response._success itself to choose between a result handler and handleError. Branches are chosen
 * by comparing methodName with each logic class's fully qualified name. The casts in each branch
 * follow the params and response types of the matching request method.
 */
package com.solmelio.gansu.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.logic.news.GetAudioListLogic;
import com.solmelio.gansu.dao.logic.news.GetTopicAudioListLogic;
import com.solmelio.gansu.dao.logic.news.NewsAddPraiseLogic;
import com.solmelio.gansu.dao.logic.news.NewsCancelPraiseLogic;
import com.solmelio.gansu.dao.logic.news.RequestNewsDetailLogic;
import com.solmelio.gansu.dao.logic.subscribe.GetAudiosByAttentionLogic;
import com.solmelio.gansu.dao.logic.subscribe.GetSubscribeAudioAroundLogic;
import com.solmelio.gansu.dao.logic.subscribe.MediaAddPraiseLogic;
import com.solmelio.gansu.dao.logic.subscribe.MediaDelPraiseLogic;
import com.solmelio.gansu.dao.logic.subscribe.RequestMediaContentDetailLogic;
import com.solmelio.gansu.dao.model.params.news.GetAudioListParams;
import com.solmelio.gansu.dao.model.params.news.NewsAddPraiseParams;
import com.solmelio.gansu.dao.model.params.news.NewsDetailParams;
import com.solmelio.gansu.dao.model.params.subscribe.AddPraiseParams;
import com.solmelio.gansu.dao.model.params.subscribe.GetAudiosByAttentionParams;
import com.solmelio.gansu.dao.model.params.subscribe.GetSubscribeAudioAroundParams;
import com.solmelio.gansu.dao.model.params.subscribe.GetTopicAudioAroundParams;
import com.solmelio.gansu.dao.model.params.subscribe.MediaContentDetailParams;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.news.NewsDetailResult;
import com.solmelio.gansu.dao.model.response.news.NewsPraiseBean;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.news.AudioListWrapper;

/**
 * 音频文件列表
 */
public class AudioListPresenter extends BasePresenter implements AudioListWrapper.Presenter {

    private AudioListWrapper.View mView;

    public AudioListPresenter(Context context, AudioListWrapper.View view) {
        super(context);
        mView = view;
    }

    @Override
    public void start() {
        mView.setPresenter(this);
        onStart(context);
    }

    @Override
    public void stop() {
        onStop(context);
    }

    @Override
    public void handleError(boolean stopLoad, String methodName, int code, String errorMsg) {
        mView.handleError(stopLoad, methodName, code, errorMsg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleReply(String methodName,
            T response, P params) {
        // Only this audio list failure passes stopLoad as true; every other failure in this method
        // passes false.
        if (GetAudioListLogic.class.getName().equals(methodName)) {
            if (response._success) {
                mView.handleAudioListResult((NewsContentResult) response);
            } else {
                // The view gets the server's response code and message for this list.
                mView.handleError(true, methodName, response._responseCode, response._response);
            }
        } else if (RequestNewsDetailLogic.class.getName().equals(methodName)) {
            // The detail result is cast before the success check, so the response for this logic
            // must be a NewsDetailResult even on failure.
            NewsDetailResult detailResult = (NewsDetailResult) response;
            if (detailResult._success) {
                mView.handleNewsDetailResult(detailResult, (NewsDetailParams) params);
            } else {
                // On failure the params' skipType is passed in the code slot instead of the
                // response code. The message is read from the nested article detail result rather
                // than from the top-level response.
                mView.handleError(false, methodName, ((NewsDetailParams) params).getSkipType(),
                        detailResult.getArticleDetailResult()._response);
            }
        } else if (NewsAddPraiseLogic.class.getName().equals(methodName)) { //点赞
            // News praise replies report the item by the params' id.
            NewsAddPraiseParams addPraiseParams = (NewsAddPraiseParams) params;
            if (response._success) {
                mView.handleAddPraise((NewsPraiseBean) response, addPraiseParams.getId());
            } else {
                mView.handleError(false, methodName, response._responseCode, response._response);
            }
        } else if (NewsCancelPraiseLogic.class.getName().equals(methodName)) { //取消点赞
            NewsAddPraiseParams addPraiseParams = (NewsAddPraiseParams) params;
            if (response._success) {
                mView.handleCancelPraise((NewsPraiseBean) response, addPraiseParams.getId());
            } else {
                mView.handleError(false, methodName, response._responseCode, response._response);
            }
        } else if (TextUtils.equals(MediaAddPraiseLogic.class.getName(),
                methodName)) {  //订阅-点赞操作
            AddPraiseParams mParams = (AddPraiseParams) params;
            if (response._success) {
                // Media praise replies reuse the same view handlers as news praise but report the
                // item by contentId, so the view sees one praise flow for both kinds of content.
                mView.handleAddPraise((NewsPraiseBean) response, mParams.getContentId());
            } else {
                mView.handleError(false, methodName, response._responseCode, response._response);
            }
        } else if (TextUtils.equals(MediaDelPraiseLogic.class.getName(),
                methodName)) {  //订阅-取消点赞
            AddPraiseParams mParams = (AddPraiseParams) params;
            if (response._success) {
                mView.handleCancelPraise((NewsPraiseBean) response, mParams.getContentId());
            } else {
                mView.handleError(false, methodName, response._responseCode, response._response);
            }
        } else if (TextUtils.equals(RequestMediaContentDetailLogic.class.getName(),
                methodName)) {
            // As with news detail, a failure here sends the params' skipType as the code rather
            // than the response code.
            MediaContentDetailParams mParams = (MediaContentDetailParams) params;
            if (response._success) {
                mView.handleMediaDetail((MediaBean) response, mParams);
            } else {
                mView.handleError(false, methodName, mParams.getSkipType(), response._response);
            }
        } else if (TextUtils.equals(GetTopicAudioListLogic.class.getName(),
                methodName)) {  //获取专题音频列表
            if (response._success) {
                // Topic, followed and subscribed audio lists all feed handleAudioListResult, as
                // the general list does, so the callback alone does not say which request produced
                // the list.
                mView.handleAudioListResult((NewsContentResult) response);
            } else {
                mView.handleError(false, methodName, response._responseCode, response._response);
            }
        } else if (TextUtils.equals(GetAudiosByAttentionLogic.class.getName(),
                methodName)) { //获取关注的音频列表
            if (response._success) {
                mView.handleAudioListResult((NewsContentResult) response);
            } else {
                mView.handleError(false, methodName, response._responseCode, response._response);
            }
        } else if (TextUtils.equals(GetSubscribeAudioAroundLogic.class.getName(),
                methodName)) { //获取订阅号的音频
            if (response._success) {
                mView.handleAudioListResult((NewsContentResult) response);
            } else {
                mView.handleError(false, methodName, response._responseCode, response._response);
            }
        }
    }

    @Override
    public void requestAudioList(GetAudioListParams params) {
        // Each request method only pairs its params with a logic class; the branch in handleReply
        // for that class is where the reply is handled.
        request(params, GetAudioListLogic.class);
    }
    @Override
    public void requestNewsDetailResult(NewsDetailParams params) {
        request(params, RequestNewsDetailLogic.class);
    }

    /**
     * addPraise and cancelPraise send the same NewsAddPraiseParams type, so only the logic class
     * tells add from cancel; the reply branch reads the id back from these params.
     */
    @Override
    public void addPraise(NewsAddPraiseParams params) {
        request(params, NewsAddPraiseLogic.class);
    }

    @Override
    public void cancelPraise(NewsAddPraiseParams params) {
        request(params, NewsCancelPraiseLogic.class);
    }

    @Override
    public void requestAddMediaPraise(AddPraiseParams params) {
        // Media praise and unpraise likewise share AddPraiseParams, and the reply reports the item
        // by its contentId.
        request(params, MediaAddPraiseLogic.class);
    }

    @Override
    public void requestCancelMediaPraise(AddPraiseParams params) {
        request(params, MediaDelPraiseLogic.class);
    }

    @Override
    public void requestMediaDetail(MediaContentDetailParams params) {
        request(params, RequestMediaContentDetailLogic.class);
    }

    @Override
    public void requestTopicAudioList(GetTopicAudioAroundParams params) {
        // Topic audio is requested with GetTopicAudioAroundParams under GetTopicAudioListLogic,
        // and its reply goes to the shared list handler.
        request(params, GetTopicAudioListLogic.class);
    }

    @Override
    public void getAudiosByAttention(GetAudiosByAttentionParams params) {
        request(params, GetAudiosByAttentionLogic.class);
    }

    @Override
    public void getAudiosByLatest(GetSubscribeAudioAroundParams params) {
        // Latest audio from a subscribed account uses the subscribe-around logic, and its reply
        // also goes to the shared list handler.
        request(params, GetSubscribeAudioAroundLogic.class);
    }
}
