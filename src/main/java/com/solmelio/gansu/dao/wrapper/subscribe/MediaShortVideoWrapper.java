/*
 * Contract for a short-video feed. It lists own or all paipai items, publishes and deletes them,
 * fetches other-site info, news detail and media detail, and adds or cancels praise, collection
 * and follow. Praise and collect each come in two parallel sets. The news-typed set uses
 * NewsAddPraiseParams, AddCollectParams and CancelCollectParams; the media-typed set uses
 * AddPraiseParams and MediaAddCollectParams. Each set has its own View callbacks. Every Presenter
 * method returns void, so all results come back through View callbacks.
 */
package com.solmelio.gansu.dao.wrapper.subscribe;

import com.solmelio.gansu.common.base.CommonResponse;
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
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface MediaShortVideoWrapper {

    interface View extends IBaseView<Presenter> {

        /**
         * Only one NewsContentResult callback exists, while the Presenter has three list requests:
         * requestMyPaiList, requestAllPaiList and requestMediaNewsList. This signature alone does
         * not show which list a result belongs to.
         */
        void handlePaiList(NewsContentResult result);

        /**
         * Carries a separate name String beside the OtherSiteResult.
         */
        void handleOtherSiteInfo(OtherSiteResult newsResult, String name);

        void handlePublishPaiPai(CommonResponse result);

        void handleCancelCollect(CommonResponse result);

        void handleDeletePai(CommonResponse result);

        void handleCancelPraise(NewsPraiseBean result);

        void handleAddCollect(CommonResponse result);

        void handleAddPraise(NewsPraiseBean result);

        void handleMediaAddPraise(NewsPraiseBean result);

        void handleMediaDelPraise(NewsPraiseBean result);

        /**
         * Only this follow callback receives the FollowMediaParams; handleDelMedia gets the
         * response alone.
         */
        void handleFollowMedia(CommonResponse result, FollowMediaParams params);

        void handleDelMedia(CommonResponse result);

        /**
         * Both media collect callbacks get an addType String next to the response. The news-typed
         * handleAddCollect and handleCancelCollect do not.
         */
        void handleMediaAddCollect(CommonResponse result, String addType);

        void handleMediaDelCollect(CommonResponse result, String addType);

        /**
         * News detail and media detail land in separate callbacks, typed NewsDetailResult and
         * MediaBean.
         */
        void handleNewsDetailResult(NewsDetailResult result);

        void handleMediaDetail(MediaBean newsResult);
    }

    interface Presenter extends IBasePresenter {

        void requestOtherSiteInfo(OtherSiteParams params);

        void requestMyPaiList(GetMyPaipaiParams params);

        void requestAllPaiList(ObtainAllPaiParams params);

        void publishPaiPai(PublishPaipaiParams params);

        /**
         * cancelCollect takes CancelCollectParams while addCollect takes AddCollectParams. The
         * media pair below shares one MediaAddCollectParams type instead.
         */
        void cancelCollect(CancelCollectParams params);

        void requestNewsDetailResult(NewsDetailParams params);

        void deletePaiPai(DeletePaiPaiParams params);

        /**
         * cancelPraise and addPraise share NewsAddPraiseParams, so the same params shape is sent
         * both to add and to cancel a praise.
         */
        void cancelPraise(NewsAddPraiseParams params);

        void requestMediaNewsList(GetContentListByTypeParams params);

        void addCollect(AddCollectParams params);

        void addPraise(NewsAddPraiseParams params);

        void requestFollowMedia(FollowMediaParams params);

        void requestDelMediaFollow(FollowMediaParams params);

        void requestMediaDetail(MediaContentDetailParams params);

        /**
         * The media praise pair shares AddPraiseParams, and its results come through
         * handleMediaAddPraise and handleMediaDelPraise, apart from the news praise callbacks.
         */
        void mediaAddPraise(AddPraiseParams params);

        void mediaDelPraise(AddPraiseParams params);

        void mediaAddCollect(MediaAddCollectParams params);

        void mediaDelCollect(MediaAddCollectParams params);
    }
}
