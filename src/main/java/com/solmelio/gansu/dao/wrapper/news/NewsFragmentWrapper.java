/*
 * Defines the news-fragment contract, the broadest in this package. The Presenter takes params for
 * the news list, banners, the Hot24 list, properties, the live program, the version check, style
 * cards and their contents, whole-channel and site-code lists, follow and unfollow, booking, the
 * joined-institute list and channel info. Several of these results share NewsContentResult on the
 * View side, so the handle method, not the type, separates them. HomeNewsFragmentWrapper.View
 * extends this View.
 */
package com.solmelio.gansu.dao.wrapper.news;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.model.params.live.DoAdvanceParams;
import com.solmelio.gansu.dao.model.params.main.ChannelInfoParams;
import com.solmelio.gansu.dao.model.params.main.NewsVersionParams;
import com.solmelio.gansu.dao.model.params.news.CarouseListParams;
import com.solmelio.gansu.dao.model.params.news.GetChannelAllContentsParams;
import com.solmelio.gansu.dao.model.params.news.GetNewsBySiteCodeParams;
import com.solmelio.gansu.dao.model.params.news.Hot24Params;
import com.solmelio.gansu.dao.model.params.news.NewsContentListParams;
import com.solmelio.gansu.dao.model.params.news.NewsLiveProgramParams;
import com.solmelio.gansu.dao.model.params.news.NewsPropertiesParams;
import com.solmelio.gansu.dao.model.params.news.NewsStyleCardParams;
import com.solmelio.gansu.dao.model.params.news.StyleCardContentsParams;
import com.solmelio.gansu.dao.model.params.practice.MyPermissionParams;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaParams;
import com.solmelio.gansu.dao.model.response.live.DoAdvanceResult;
import com.solmelio.gansu.dao.model.response.main.ChannelInfoResponse;
import com.solmelio.gansu.dao.model.response.main.NewsVersionResponse;
import com.solmelio.gansu.dao.model.response.news.Hot24ListBean;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.news.NewsPropertiesResult;
import com.solmelio.gansu.dao.model.response.practice.MyInstituteResponse;
import com.solmelio.gansu.dao.model.response.practice.NewsLiveProgramResponse;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface NewsFragmentWrapper {
    interface View extends IBaseView<Presenter> {
        /**
         * handleNewsListResult, handleBannerResult, handleStyleCardResult and
         * handleStyleCardContents all take NewsContentResult. An implementation must route each
         * response to the right one.
         */
        void handleNewsListResult(NewsContentResult newsContent);

        void handleBannerResult(NewsContentResult newsBannerContent);

        /**
         * Receives the Hot24Params beside the Hot24ListBean, the same type requestHot24List takes,
         * so the request is available with its result.
         */
        void handleHot24Response(Hot24ListBean dataBean, Hot24Params params);

        void handleStyleCardResult(NewsContentResult newsContent);

        void handleStyleCardContents(NewsContentResult newsContent);

        /**
         * 订阅
         */
        void handleAddFollowSubscribe(CommonResponse result, FollowMediaParams params);

        /**
         * Follow and unfollow outcomes arrive as the shared CommonResponse type. The
         * FollowMediaParams passed with them links each outcome to its request.
         */
        void handleCancelFollowSubscribe(CommonResponse result, FollowMediaParams params);

        //直播节目单
        void handleNewsLiveProgramList(NewsLiveProgramResponse result);

        /**
         * 版本号
         */
        void handleNewsVersionResult(NewsVersionResponse result);

        /**
         * Accepts NewsPropertiesResult, the response type for requestNewsPropertiesResult's
         * NewsPropertiesParams.
         */
        void handleNewsPropertiesResult(NewsPropertiesResult result);

        //预约
        void handleDoAdvance(DoAdvanceResult result);

        //取消预约
        void handleCancelAdvance(DoAdvanceResult result);

        /**
         * 获取我加入的机构列表
         */
        void handleInstituteList(MyInstituteResponse result);

        /**
         * Channel info uses ChannelInfoParams and ChannelInfoResponse from the main package,
         * unlike the news-package types most other calls here use.
         */
        void handleChannelInfo(ChannelInfoResponse result);
    }


    interface Presenter extends IBasePresenter {
        /**
         * Every Presenter method returns void and takes a single params object.
         */
        void requestNewsListResult(NewsContentListParams newsContentListParams);

        void requestBannerResult(CarouseListParams params);

        void requestHot24List(Hot24Params params);

        void requestNewsPropertiesResult(NewsPropertiesParams params);

        /**
         * NewsLiveProgramParams is in the news params package, while its View result type,
         * NewsLiveProgramResponse, is in the practice response package.
         */
        void requestLiveProgram(NewsLiveProgramParams params);

        //版本接口
        void requestNewsVersion(NewsVersionParams params);

        void requestStyleCardResult(NewsStyleCardParams params);

        /**
         * 专栏
         **/
        void requestStyleCardContents(StyleCardContentsParams params);

        /**
         * Neither requestChannelAllContents nor requestNewsBySiteCode has a View method with a
         * matching name.
         */
        void requestChannelAllContents(GetChannelAllContentsParams allparams);

        void requestNewsBySiteCode(GetNewsBySiteCodeParams allparams);

        /**
         * Follow and unfollow take the same FollowMediaParams type, which the View handlers
         * receive back.
         */
        void addFollowSubscribe(FollowMediaParams params);

        void cancelFollowSubscribe(FollowMediaParams params);

        /**
         * 预约
         **/
        void requestDoAdvance(DoAdvanceParams params);

        /**
         * 取消预约
         **/
        void requestCancelAdvance(DoAdvanceParams params);

        /**
         * 获取我加入的机构列表
         */
        void requestMyInstituteList(MyPermissionParams params);

        /**
         * Takes ChannelInfoParams; handleChannelInfo is typed for the ChannelInfoResponse
         * counterpart.
         */
        void requestChannelInfo(ChannelInfoParams params);
    }
}
