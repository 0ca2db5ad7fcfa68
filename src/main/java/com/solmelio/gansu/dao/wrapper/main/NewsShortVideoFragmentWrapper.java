/*
 * Contract for a news or short video feed and its item actions. The Presenter loads the banner,
 * news list, another site's info, news detail, media detail and live detail. It also sends
 * collect, praise, follow and live subscribe changes, and the View has a callback for each
 * request. News and media items use separate collect and praise methods with different params
 * types. Most action callbacks get the params or an id with the result, so the view can update the
 * matching item.
 */
package com.solmelio.gansu.dao.wrapper.main;

import com.solmelio.gansu.common.base.CommonResponse;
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
import com.solmelio.gansu.dao.model.response.news.NewsPraiseBean;
import com.solmelio.gansu.dao.model.response.news.OtherSiteResult;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface NewsShortVideoFragmentWrapper {

    interface View extends IBaseView<Presenter> {
        /**
         * Banner and news list both arrive as NewsContentResult but through separate callbacks, so
         * the callback itself tells the two apart.
         */
        void handleBannerResult(NewsContentResult response);

        void handleNewsListResult(NewsContentResult response);

        /**
         * siteId comes with the response, so results for different sites can be routed to the
         * right place.
         */
        void handleOtherSiteInfo(OtherSiteResult response, String siteId);

        void handleNewsDetailResult(NewsDetailResult response);

        /**
         * newsId names the item whose collect state this response is about; handleCancelCollect
         * uses it the same way.
         */
        void handleAddCollect(CommonResponse response, String newsId);

        void handleCancelCollect(CommonResponse response, String newsId);

        /**
         * Gets the praise params as well as the result, so the view can find the item to update.
         */
        void handleAddPraise(NewsPraiseBean praiseBean, NewsAddPraiseParams addPraiseParams);

        void handleCancelPraise(NewsPraiseBean praiseBean, NewsAddPraiseParams addPraiseParams);

        /**
         * 处理媒体号信息
         *
         * @param mediaBean
         */
        void handleMediaDetail(MediaBean mediaBean);

        /**
         * 处理媒体号点赞
         *
         * @param praiseBean
         */
        void handleMediaAddPraise(NewsPraiseBean praiseBean);

        /**
         * 处理媒体号取消点赞
         *
         * @param praiseBean
         */
        void handleMediaDelPraise(NewsPraiseBean praiseBean);

        /**
         * Media collect callbacks carry the newsId like the news ones. The media praise callbacks
         * above pass only the result, so the view must know which item it asked about.
         */
        void handleMediaAddCollect(CommonResponse response, String newsId);

        void handleMediaDelCollect(CommonResponse response, String newsId);

        //更新关注媒体状态
        void handleFollowMedia(CommonResponse response, FollowMediaParams params);

        //更新直播预约状态
        void handleLiveSubscribe(IsSubscribeResponse res, IsSubscribeParams params);

        //获取直播详情
        void handLiveDetail(AlLiveDetailResponse res, LiveDetailParams params);
    }

    interface Presenter extends IBasePresenter {
        /**
         * The banner request takes CarouseListParams, and its result goes to handleBannerResult.
         */
        void requestBannerResult(CarouseListParams carouselParams);

        void requestNewsListResult(NewsContentListParams newsContentListParams);

        void requestOtherSiteInfo(OtherSiteParams otherSiteParams);

        void requestNewsDetailResult(NewsDetailParams newsDetailParams);

        void requestMediaDetail(MediaContentDetailParams params);

        void addCollect(AddCollectParams addCollectParams);

        void cancelCollect(CancelCollectParams cancelCollectParams);

        void addPraise(NewsAddPraiseParams addPraiseParams);

        /**
         * Cancel uses the same NewsAddPraiseParams type as add; which method is called decides the
         * action.
         */
        void cancelPraise(NewsAddPraiseParams addPraiseParams);

        /**
         * Media praise uses AddPraiseParams, a different type from the news praise params, for
         * both add and delete.
         */
        void mediaAddPraise(AddPraiseParams addPraiseParams);

        void mediaDelPraise(AddPraiseParams addPraiseParams);

        /**
         * Media collect uses MediaAddCollectParams for both add and delete.
         */
        void mediaAddCollect(MediaAddCollectParams addCollectParams);

        void mediaDelCollect(MediaAddCollectParams delCollectParams);

        void requestFollowMedia(FollowMediaParams params);

        /**
         * Its result goes to handleLiveSubscribe together with these params.
         */
        void isSubscribe(IsSubscribeParams params);
        //获取直播详情
        void getLiveDetail(LiveDetailParams params);
    }
}
