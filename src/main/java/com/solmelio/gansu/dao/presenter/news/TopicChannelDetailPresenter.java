/*
 * Drives a topic detail screen made of several channels of articles. A topic is loaded from one
 * JSON file when the article params carry a detail JSON path, and otherwise from a news-detail
 * request plus a channel article list. After the view hands over the channel list, properties for
 * each channel's articles are fetched one channel at a time. requestNewsProperties sends the
 * request for one position, and the success reply for that position starts the request for the
 * next. The channels are walked in order through topicChannelBeanList, the state these calls
 * share.
 */
package com.solmelio.gansu.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.logic.news.NewsLiveProgramLogic;
import com.solmelio.gansu.dao.logic.news.RequestNewsDetailLogic;
import com.solmelio.gansu.dao.logic.news.RequestNewsPropertiesLogic;
import com.solmelio.gansu.dao.logic.subscribe.DelFollowMediaLogic;
import com.solmelio.gansu.dao.logic.subscribe.FollowMediaLogic;
import com.solmelio.gansu.dao.logic.topic.RequestTopicChannelArticleListLogic;
import com.solmelio.gansu.dao.logic.topic.RequestTopicDetailJsonLogic;
import com.solmelio.gansu.dao.model.params.news.NewsDetailParams;
import com.solmelio.gansu.dao.model.params.news.NewsLiveProgramParams;
import com.solmelio.gansu.dao.model.params.news.NewsPropertiesParams;
import com.solmelio.gansu.dao.model.params.news.TopicChannelArticleParams;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaParams;
import com.solmelio.gansu.dao.model.params.topic.TopicArticleParams;
import com.solmelio.gansu.dao.model.response.news.NewsDetailResult;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.news.NewsPropertiesResult;
import com.solmelio.gansu.dao.model.response.practice.NewsLiveProgramResponse;
import com.solmelio.gansu.dao.model.response.topic.TopicChannelArticleListResponse;
import com.solmelio.gansu.dao.model.response.topic.TopicChannelBean;
import com.solmelio.gansu.dao.model.response.topic.TopicDetailJsonResponse;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.news.TopicChannelDetailWrapper;

import java.util.ArrayList;
import java.util.List;

public class TopicChannelDetailPresenter extends BasePresenter implements TopicChannelDetailWrapper.Presenter {

    private TopicChannelDetailWrapper.View mView;

    /**
     * The list starts empty, so a direct call to requestNewsProperties before
     * requestNewsListProperties never advances to another channel. requestNewsListProperties
     * replaces it with the caller's own list reference.
     */
    private List<TopicChannelBean> topicChannelBeanList = new ArrayList<>();

    public TopicChannelDetailPresenter(Context context, TopicChannelDetailWrapper.View view) {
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
    protected <T extends BaseResponse,P extends Parcelable> void handleSuccessReply(String logicName, T response, P requestParams) {
        if (RequestNewsDetailLogic.class.getName().equals(logicName)) {
            this.mView.handleTopicDetail((NewsDetailResult) response);
        } else if (RequestTopicChannelArticleListLogic.class.getName().equals(logicName)) {
            this.mView.handleTopicChannel((TopicChannelArticleListResponse) response);
        } else if (FollowMediaLogic.class.getName().equals(logicName)) {
            this.mView.handleAddFollowSubscribe((CommonResponse) response, (FollowMediaParams) requestParams);
        } else if (DelFollowMediaLogic.class.getName().equals(logicName)) {
            this.mView.handleCancelFollowSubscribe((CommonResponse) response, (FollowMediaParams) requestParams);
        } else if (NewsLiveProgramLogic.class.getName().equals(logicName)) {
            this.mView.handleNewsLiveProgramList((NewsLiveProgramResponse) response);
        } else if (RequestTopicDetailJsonLogic.class.getName().equals(logicName)) {
            this.mView.handleTopicDetailJson((TopicDetailJsonResponse) response);
        } else if (RequestNewsPropertiesLogic.class.getName().equals(logicName)) {
            // The next channel is requested before the view is told about this one. Example with
            // three channels: the reply for p 0 requests channel 1, and the reply for p 2 finds 3
            // not below 3 and ends the chain. A failed request goes to handleError instead, so
            // later channels are then not requested.
            NewsPropertiesParams newsPropertiesParams = (NewsPropertiesParams) requestParams;
            if ((newsPropertiesParams.getP() + 1) < topicChannelBeanList.size()) {
                int p = newsPropertiesParams.getP() + 1;
                requestNewsProperties(topicChannelBeanList.get(p).getContentList(), p);
            }
            this.mView.handleNewsPropertiesResult((NewsPropertiesResult) response, newsPropertiesParams.getP());
        }
    }

    @Override
    public void handleError(boolean isServerError, String logicName, int code, String msg) {
        this.mView.handleError(isServerError, logicName, code, msg);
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


    /**
     * With no detail JSON path, the channel article list is always requested. The news detail,
     * with content type 6, is requested only when getDetailFrom is true. Both requests go out back
     * to back and answer through separate view callbacks. With a path, the single JSON request
     * replaces both.
     */
    @Override
    public void requestTopicDetail(boolean getDetailFrom, TopicArticleParams articleParams) {
        if (TextUtils.isEmpty(articleParams.getDetailJsonPath())) {
            if (getDetailFrom) {
                NewsDetailParams params = new NewsDetailParams();
                params.setId(articleParams.getTopicId());
                params.setContentType(6);
                request(params, RequestNewsDetailLogic.class);
            }
            TopicChannelArticleParams topicChannelArticleParams = new TopicChannelArticleParams();
            topicChannelArticleParams.setTopicId(articleParams.getTopicId());
            requestTopicChannel(topicChannelArticleParams);
        } else {
            request(articleParams, RequestTopicDetailJsonLogic.class);
        }
    }

    @Override
    public void requestTopicChannel(TopicChannelArticleParams params) {
        request(params, RequestTopicChannelArticleListLogic.class);
    }

    @Override
    public void requestNewsPropertiesResult(NewsPropertiesParams params) {
        request(params, RequestNewsPropertiesLogic.class);
    }

    /**
     * Precondition: the list must not be empty, because get(0) throws on an empty list. The walk
     * always begins at position 0.
     */
    public void requestNewsListProperties(List<TopicChannelBean> topicChannelBeanList){
        this.topicChannelBeanList = topicChannelBeanList;
        List<NewsItemBean> newsItemBeanList = topicChannelBeanList.get(0).getContentList();
        requestNewsProperties(newsItemBeanList, 0);
    }

    public void requestNewsProperties(List<NewsItemBean> newsItemBeanList, int position) {
        // A null or empty channel is skipped at once by recursion, so a run of empty channels is
        // passed over within this call without waiting for any reply.
        if (newsItemBeanList == null || newsItemBeanList.size() == 0) {
            // channel has no content, continue with the next one
            int p = position + 1;
            if (p < topicChannelBeanList.size())
                requestNewsProperties(topicChannelBeanList.get(p).getContentList(), p);

            return;
        }
        // Joins the item ids with commas; for example, items with ids 11, 12 and 13 give
        // "11,12,13". An empty or null first id leaves contentIds empty, so the next id takes its
        // place without a leading comma.
        String contentIds = "";
        for (NewsItemBean newsItemBean : newsItemBeanList) {
            if (TextUtils.isEmpty(contentIds)) contentIds = newsItemBean.getId();
            else contentIds = contentIds + "," + newsItemBean.getId();
        }
        // The request, and with it the walk to later channels, happens only when the ids are
        // non-empty and AppThemeInstance reports a first visit. Otherwise nothing is sent and the
        // chain stops at this position.
        if (!TextUtils.isEmpty(contentIds) && AppThemeInstance.getInstance().isFirstVisit()) {
            NewsPropertiesParams propertiesParams = new NewsPropertiesParams();
            propertiesParams.setContentIds(contentIds);
            propertiesParams.setP(position);
            requestNewsPropertiesResult(propertiesParams);
        }
    }
}
