/*
 * Presenter for the list of articles within one topic group. requestTopicChannel chooses between
 * two sources: a children article list request, or, when a group JSON path is present, a JSON
 * request built from the same paging values. Their replies reach the view through different
 * callbacks. Follow, unfollow and news-properties requests go straight to their logic classes, and
 * success replies are routed by logic name.
 */
package com.solmelio.gansu.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.logic.news.RequestNewsPropertiesLogic;
import com.solmelio.gansu.dao.logic.subscribe.DelFollowMediaLogic;
import com.solmelio.gansu.dao.logic.subscribe.FollowMediaLogic;
import com.solmelio.gansu.dao.logic.topic.RequestTopicChannelJsonLogic;
import com.solmelio.gansu.dao.logic.topic.RequestTopicChildrenArticleListLogic;
import com.solmelio.gansu.dao.model.params.news.NewsPropertiesParams;
import com.solmelio.gansu.dao.model.params.news.TopicChildrenArticleParams;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaParams;
import com.solmelio.gansu.dao.model.params.topic.TopicArticleParams;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.news.NewsPropertiesResult;
import com.solmelio.gansu.dao.model.response.topic.TopicDetailJsonResponse;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.news.TopicChannelListWrapper;

public class TopicChannelListPresenter extends BasePresenter implements TopicChannelListWrapper.Presenter {

    private TopicChannelListWrapper.View mView;

    public TopicChannelListPresenter(Context context, TopicChannelListWrapper.View view) {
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


    /**
     * Routing uses only the logic name string, and a reply whose name matches no branch is
     * ignored. Each cast assumes the logic returns the type its branch names.
     */
    @Override
    protected <T extends BaseResponse,P extends Parcelable> void handleSuccessReply(String logicName, T response, P requestParams) {
        if (FollowMediaLogic.class.getName().equals(logicName)) {
            this.mView.handleAddFollowSubscribe((CommonResponse) response, (FollowMediaParams) requestParams);
        } else if (DelFollowMediaLogic.class.getName().equals(logicName)) {
            this.mView.handleCancelFollowSubscribe((CommonResponse) response, (FollowMediaParams) requestParams);
        } else if (RequestTopicChildrenArticleListLogic.class.getName().equals(logicName)) {
            this.mView.handleTopicChannelList((NewsContentResult) response);
        } else if (RequestTopicChannelJsonLogic.class.getName().equals(logicName)) {
            this.mView.handleTopicDetailJson((TopicDetailJsonResponse) response);
        } else if (RequestNewsPropertiesLogic.class.getName().equals(logicName)) {
            // Unlike the channel detail presenter, a properties reply here starts no further
            // request, and the view gets the result without a request position.
            this.mView.handleNewsPropertiesResult((NewsPropertiesResult) response);
        }
    }

    /**
     * Errors are forwarded unchanged to the view, with the logic name that tells which request
     * failed.
     */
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
    public void requestTopicChannel(TopicChildrenArticleParams params) {
        // The JSON branch copies the group's JSON path, page number, page size and version into a
        // TopicArticleParams and uses the group id as its topic id. It then asks
        // RequestTopicChannelJsonLogic, so the reply arrives at handleTopicDetailJson as a
        // TopicDetailJsonResponse, not at handleTopicChannelList. The view must therefore accept
        // the list from either callback.
        if (TextUtils.isEmpty(params.getGroupJsonPath())) {
            request(params, RequestTopicChildrenArticleListLogic.class);
        } else {
            TopicArticleParams articleParams = new TopicArticleParams();
            articleParams.setDetailJsonPath(params.getGroupJsonPath());
            articleParams.setPageNum(params.getPageNum());
            articleParams.setPageSize(params.getPageSize());
            articleParams.setVersion(params.getVersion());
            articleParams.setTopicId(params.getGroupId());
            request(articleParams, RequestTopicChannelJsonLogic.class);
        }
    }

    @Override
    public void requestNewsPropertiesResult(NewsPropertiesParams params) {
        request(params, RequestNewsPropertiesLogic.class);
    }
}
