/*
 * Loads a single topic's detail for the view from one of two sources chosen by requestTopicDetail,
 * and routes each success reply by logic name to the matching view callback. The view reference is
 * final and receives this presenter in start, before onStart.
 */
package com.solmelio.gansu.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.logic.news.RequestNewsDetailLogic;
import com.solmelio.gansu.dao.logic.topic.RequestTopicDetailJsonLogic;
import com.solmelio.gansu.dao.model.params.news.NewsDetailParams;
import com.solmelio.gansu.dao.model.params.topic.TopicArticleParams;
import com.solmelio.gansu.dao.model.response.news.NewsDetailResult;
import com.solmelio.gansu.dao.model.response.topic.TopicDetailJsonResponse;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.news.TopicDetailWrapper;

public class TopicDetailPresenter extends BasePresenter implements TopicDetailWrapper.Presenter {


    private final TopicDetailWrapper.View mView;

    public TopicDetailPresenter(Context context, TopicDetailWrapper.View view) {
        super(context);
        this.mView = view;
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
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T response, P requestParams) {
        if (RequestNewsDetailLogic.class.getName().equals(logicName)) {
            this.mView.handleTopicDetail((NewsDetailResult) response);
        }else if (RequestTopicDetailJsonLogic.class.getName().equals(logicName)){
            this.mView.handleTopicDetailJson((TopicDetailJsonResponse) response);
        }
    }

    /**
     * Errors pass to the view unchanged, with the logic name that identifies the failed request.
     */
    @Override
    public void handleError(boolean isServerError, String logicName, int code, String msg) {
        this.mView.handleError(isServerError, logicName, code, msg);
    }


    /**
     * An empty detail JSON path, including null as TextUtils.isEmpty treats it, sends a
     * news-detail request with the topic id and content type 6, answered through
     * handleTopicDetail. Otherwise the whole params object goes to the JSON logic, and the reply
     * comes back through handleTopicDetailJson.
     */
    @Override
    public void requestTopicDetail(TopicArticleParams articleParams){
        if (TextUtils.isEmpty(articleParams.getDetailJsonPath())){
            NewsDetailParams params = new NewsDetailParams();
            params.setId(articleParams.getTopicId());
            params.setContentType(6);
            request(params, RequestNewsDetailLogic.class);
        }else {
            request(articleParams, RequestTopicDetailJsonLogic.class);
        }
    }

}
