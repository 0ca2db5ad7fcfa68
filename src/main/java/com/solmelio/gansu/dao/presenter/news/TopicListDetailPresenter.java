/*
 * Presenter for a topic screen that loads the topic detail and its article list, and also handles
 * follow and unfollow, the live program list, do and cancel advance, and news properties requests.
 * Each public request method passes its params and a logic class to the inherited request().
 * handleSuccessReply then routes the reply to a view callback by comparing oper with that logic
 * class's name. The view given to the constructor is the only state this class holds. start()
 * binds the view to this presenter before onStart, and errors are forwarded to the view unchanged.
 */
package com.solmelio.gansu.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.logic.live.CancelAdvanceLogic;
import com.solmelio.gansu.dao.logic.live.DoAdvanceLogic;
import com.solmelio.gansu.dao.logic.news.NewsLiveProgramLogic;
import com.solmelio.gansu.dao.logic.news.RequestNewsDetailLogic;
import com.solmelio.gansu.dao.logic.news.RequestNewsPropertiesLogic;
import com.solmelio.gansu.dao.logic.subscribe.DelFollowMediaLogic;
import com.solmelio.gansu.dao.logic.subscribe.FollowMediaLogic;
import com.solmelio.gansu.dao.logic.topic.RequestTopicArticleListLogic;
import com.solmelio.gansu.dao.logic.topic.RequestTopicDetailJsonLogic;
import com.solmelio.gansu.dao.model.params.live.DoAdvanceParams;
import com.solmelio.gansu.dao.model.params.news.NewsDetailParams;
import com.solmelio.gansu.dao.model.params.news.NewsLiveProgramParams;
import com.solmelio.gansu.dao.model.params.news.NewsPropertiesParams;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaParams;
import com.solmelio.gansu.dao.model.params.topic.TopicArticleParams;
import com.solmelio.gansu.dao.model.response.live.DoAdvanceResult;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.news.NewsDetailResult;
import com.solmelio.gansu.dao.model.response.news.NewsPropertiesResult;
import com.solmelio.gansu.dao.model.response.practice.NewsLiveProgramResponse;
import com.solmelio.gansu.dao.model.response.topic.TopicDetailJsonResponse;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.news.TopicListDetailWrapper;

public class TopicListDetailPresenter extends BasePresenter implements TopicListDetailWrapper.Presenter {
    /**
     * Receives every reply and error; set once in the constructor and never replaced.
     */
    private TopicListDetailWrapper.View mView;

    public TopicListDetailPresenter(Context context, TopicListDetailWrapper.View view) {
        super(context);
        mView = view;
    }

    @Override
    public void start() {
        // The view is given the presenter before onStart(context) runs.
        mView.setPresenter(this);
        onStart(context);
    }

    @Override
    public void stop() {
        onStop(context);
    }

    @Override
    public void requestTopicDetail(boolean done, TopicArticleParams params) {
        // TextUtils.isEmpty treats null and "" alike. With no path, the topic detail may be
        // fetched and the article list always is. With a path, only the static-file request runs,
        // so neither the detail nor the list request is sent. Example: done=false with an empty
        // path sends one article-list request; done=true sends two requests, detail first.
        if (TextUtils.isEmpty(params.getDetailJsonPath())) {
            if (done) {
                //先去获取专栏详情
                NewsDetailParams newsDetailParams = new NewsDetailParams();
                // The topic id is reused as the detail id, sent with content type 6, and the reply
                // reaches the view as a NewsDetailResult.
                newsDetailParams.setId(params.getTopicId());
                newsDetailParams.setContentType(6);
                request(newsDetailParams, RequestNewsDetailLogic.class);
            }

            // Issued whether or not done is set, after any detail request.
            requestTopicNews(params);
        } else {//返回为静态文件链接请求专栏文章详情时
            request(params, RequestTopicDetailJsonLogic.class);
        }
    }

    @Override
    public void requestTopicNews(TopicArticleParams params) {
        // Called by requestTopicDetail and also callable alone; the reply is routed to
        // handleTopicList.
        request(params, RequestTopicArticleListLogic.class);
    }

    @Override
    public void handleError(boolean isLocal, String oper, int code, String errMsg) {
        // Passed through unchanged, so the view tells failed requests apart by oper.
        mView.handleError(isLocal, oper, code, errMsg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String oper, T baseReply, P params) {
        // oper holds the name of the logic class passed to request(), so each branch pairs one
        // request method with one view callback, and an oper matching no branch is dropped. Each
        // cast expects that logic's reply type; any other type throws ClassCastException.
        if (RequestNewsDetailLogic.class.getName().equals(oper)) {
            mView.handleTopicDetail((NewsDetailResult) baseReply);
        } else if (RequestTopicArticleListLogic.class.getName().equals(oper)) {
            mView.handleTopicList((NewsContentResult) baseReply);
        } else if (FollowMediaLogic.class.getName().equals(oper)) {
            // The original FollowMediaParams is handed back so the view can match the
            // CommonResponse to the request it made.
            mView.handleAddFollowSubscribe((CommonResponse) baseReply, (FollowMediaParams) params);
        } else if (DelFollowMediaLogic.class.getName().equals(oper)) {
            mView.handleCancelFollowSubscribe((CommonResponse) baseReply, (FollowMediaParams) params);
        } else if (NewsLiveProgramLogic.class.getName().equals(oper)) {
            mView.handleNewsLiveProgramList((NewsLiveProgramResponse) baseReply);
        } else if (RequestTopicDetailJsonLogic.class.getName().equals(oper)) {//专栏文章详情静态文件请求成功
            mView.handleTopicDetailJson((TopicDetailJsonResponse) baseReply);
        } else if (CancelAdvanceLogic.class.getName().equals(oper)) {
            mView.handleCancelAdvance((DoAdvanceResult) baseReply);
        } else if (DoAdvanceLogic.class.getName().equals(oper)) {
            mView.handleDoAdvance((DoAdvanceResult) baseReply);
        } else if (RequestNewsPropertiesLogic.class.getName() .equals(oper)) {
            mView.handleNewsPropertiesResult((NewsPropertiesResult)baseReply);
        }
    }

    @Override
    public void addFollowSubscribe(FollowMediaParams params) {
        request(params, FollowMediaLogic.class);
    }

    @Override
    public void cancelFollowSubscribe(FollowMediaParams params) {
        request(params, DelFollowMediaLogic.class);
    }

    @Override
    public void requestLiveProgram(NewsLiveProgramParams params) {
        request(params, NewsLiveProgramLogic.class);

    }
    @Override
    public void requestCancelAdvance(DoAdvanceParams body) {
        request(body, CancelAdvanceLogic.class);
    }

    @Override
    public void requestDoAdvance(DoAdvanceParams body) {

        request(body, DoAdvanceLogic.class);
    }

    @Override
    public void requestNewsPropertiesResult(NewsPropertiesParams params) {
        request(params, RequestNewsPropertiesLogic.class);
    }
}
