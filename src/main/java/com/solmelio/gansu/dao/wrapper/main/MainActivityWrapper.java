/*
 * Contract for the main screen. The Presenter covers user info, popup news, version update and app
 * download, mini app versions, site info, app config and ads. It also sends counters for read,
 * praise, share, visit, live praise, follow and integral. Of those counters, only addIntegral has
 * a matching View callback, handleAddIntegral. Downloading has two View callbacks,
 * handleStartDownload and handleDownloadProcess.
 */
package com.solmelio.gansu.dao.wrapper.main;

import com.solmelio.gansu.dao.model.gsStat.CheckVersionParams;
import com.solmelio.gansu.dao.model.gsStat.CheckVersionResponse;
import com.solmelio.gansu.dao.model.params.main.PopNewsParams;
import com.solmelio.gansu.dao.model.params.main.VersionUpdateParams;
import com.solmelio.gansu.dao.model.params.news.AddIntegralParam;
import com.solmelio.gansu.dao.model.params.news.AddPraiseCountParams;
import com.solmelio.gansu.dao.model.params.news.AddReadCountParams;
import com.solmelio.gansu.dao.model.params.news.AddShareCountParams;
import com.solmelio.gansu.dao.model.params.news.LiveAddPraiseParams;
import com.solmelio.gansu.dao.model.params.politics.AddContentVisitParams;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaParams;
import com.solmelio.gansu.dao.model.params.user.UserInfoParams;
import com.solmelio.gansu.dao.model.response.main.RequestSiteInfoResult;
import com.solmelio.gansu.dao.model.response.main.VersionUpdateResult;
import com.solmelio.gansu.dao.model.response.news.AddIntegralResponse;
import com.solmelio.gansu.dao.model.response.news.PopNewsBean;
import com.solmelio.gansu.dao.model.response.user.UserInfoBean;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface MainActivityWrapper {

    interface View extends IBaseView<Presenter> {

        void handleUserInfo(UserInfoBean userInfoBean);

        void handlePopNews(PopNewsBean.DataBean newsBean);

        void handleVersionUpdateResult(VersionUpdateResult response);

        void handleAddIntegral(AddIntegralResponse response);

        void handleStartDownload();

        /**
         * Byte counts are longs, so sizes above the int range fit. Progress as a share is
         * soFarBytes over totalBytes; for example, 5,000,000 of 20,000,000 bytes is 25 percent.
         */
        void handleDownloadProcess(long soFarBytes, long totalBytes, boolean isUpdate);

        void handleWebStyle(boolean isFontIncrease);

        void handleSiteInfoResult(RequestSiteInfoResult result);

        /**
         * The check params come back with the response, params first, so the view can tell which
         * mini app the result is for.
         */
        void handleMiniAppVersion(CheckVersionParams params, CheckVersionResponse response);
    }

    interface Presenter extends IBasePresenter {

        void requestMiniAppVersion(CheckVersionParams params);

        void requestSiteInfo();

        void requestRunTypeJson();

        void userInfo(UserInfoParams params);

        void requestPopupsNews(PopNewsParams params);

        void requestVersionUpdate(VersionUpdateParams versionUpdateParams);

        void addIntegral(AddIntegralParam params);

        void addLivePraise(LiveAddPraiseParams param);

        void notifyFollowMedia(FollowMediaParams param);

        void addReadCount(AddReadCountParams param);

        void addPraiseCount(AddPraiseCountParams param);

        void addShareCount(AddShareCountParams param);

        void addContentVisit(AddContentVisitParams param);

        /**
         * Takes a bare URL string; the View's download callbacks are handleStartDownload and
         * handleDownloadProcess.
         */
        void downloadApp(String downloadUrl);

        void setOpenApp();

        void requestAppConfig();

        void userLocalData(boolean isHasData);

        void requestAppAd(String adUrl);

        void setWebStyle();
    }
}
