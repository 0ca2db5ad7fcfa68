/*
 * Contract for a media content detail screen. It covers following and unfollowing the media
 * account, loading content detail, related content and article text info, adding and removing
 * praise, and adding and removing collection. Add and remove operations come as twins sharing a
 * result type: CommonResponse for follow and collect, NewsPraiseBean for praise. Every Presenter
 * method returns void.
 */
package com.solmelio.gansu.dao.wrapper.subscribe;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.model.params.news.GetArticlesTxtInfoParams;
import com.solmelio.gansu.dao.model.params.subscribe.AddPraiseParams;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaParams;
import com.solmelio.gansu.dao.model.params.subscribe.MediaAddCollectParams;
import com.solmelio.gansu.dao.model.params.subscribe.MediaContentDetailParams;
import com.solmelio.gansu.dao.model.response.news.GetArticlesTxtInfoResponse;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.news.NewsPraiseBean;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;
import com.solmelio.module_uar.bean.param.GetRelatedRecomListParams;

public interface MediaContentDetailWrapper {

    interface View extends IBaseView<Presenter> {

        /**
         * Unlike the follow callbacks in TopicListDetailWrapper and MediaShortVideoWrapper, these
         * receive only the response and not the FollowMediaParams.
         */
        void handleFollowMedia(CommonResponse result);

        void handleDelMedia(CommonResponse result);

        void handleContentDetail(MediaBean result);


        void handleAddPraise(NewsPraiseBean result);

        void handleDelPraise(NewsPraiseBean result);

        void handleArticlesTxtInfo(GetArticlesTxtInfoResponse result);

        void handleAddCollect(CommonResponse result);

        void handleDelCollect(CommonResponse result);

        void handleRelatedContent(NewsContentResult result);

    }

    interface Presenter extends IBasePresenter {

        void requestFollowMedia(FollowMediaParams params);

        void requestDelMedia(FollowMediaParams params);

        /**
         * Uses GetRelatedRecomListParams from module_uar, the same params type
         * RelatedRecomListWrapper takes for its recommendation list.
         */
        void requestRelatedContent(GetRelatedRecomListParams params);

        void requestContentDetail(MediaContentDetailParams params);

        void mediaAddPraise(AddPraiseParams params);

        void mediaDelPraise(AddPraiseParams params);

        void requestArticlesTxtInfo(GetArticlesTxtInfoParams params);

        void mediaAddCollect(MediaAddCollectParams params);

        void mediaDelCollect(MediaAddCollectParams params);

        /**
         * Takes the same FollowMediaParams as requestFollowMedia and requestDelMedia but has no
         * callback of its own on the View.
         */
        void notifyFollowMedia(FollowMediaParams params);
    }
}
