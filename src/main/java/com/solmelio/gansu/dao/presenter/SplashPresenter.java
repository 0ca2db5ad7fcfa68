/*
 * Presenter for the launch screen: it requests site info, server subscriptions and the splash ad,
 * and can also serve a cached splash ad filtered by its validity window. A fresh splash-ad reply
 * is saved to the local cache under the current site id and may set the application icon name. It
 * then starts downloads for ad videos and images not yet on disk and is handed to the view.
 * requestAppAd() without arguments reads the cache instead and keeps only entries whose start and
 * end times allow them now.
 */
package com.solmelio.gansu.dao.presenter;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

import com.solmelio.gansu.common.base.BaseApplication;
import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.common.util.Downloader;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.constant.AppConstants;
import com.solmelio.gansu.dao.repository.LocalCacheRepository;
import com.solmelio.gansu.dao.logic.main.RequestServerSubscribeLogic;
import com.solmelio.gansu.dao.logic.main.RequestSiteInfoLogic;
import com.solmelio.gansu.dao.logic.main.RequestSplashADLogic;
import com.solmelio.gansu.dao.model.params.main.RequestSplashADParam;
import com.solmelio.gansu.dao.model.params.subscribe.CommonParams;
import com.solmelio.gansu.dao.model.response.main.RequestSiteInfoResult;
import com.solmelio.gansu.dao.model.response.main.SplashADBean;
import com.solmelio.gansu.dao.model.response.main.SplashADResult;
import com.solmelio.gansu.dao.utils.SiteConfigUtils;
import com.solmelio.gansu.dao.wrapper.main.SplashWrapper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 启动相关的Presenter
 */
public class SplashPresenter extends BasePresenter implements SplashWrapper.Presenter {
    private SplashWrapper.View mView;

    /**
     * Built in the constructor and used when saving replies; requestAppAd() reads through its own
     * instance.
     */
    private LocalCacheRepository localDataManager;

    public SplashPresenter(Context context, SplashWrapper.View view) {
        super(context);
        this.mView = view;
        this.localDataManager = new LocalCacheRepository(context);
    }

    @Override
    public void start() {

        onStart(context);
    }

    @Override
    public void stop() {

        onStop(context);
    }

    @Override
    public void handleError(boolean showJuhFlag, String logic, int error, String errMsg) {
        mView.handleError(showJuhFlag, logic, error, errMsg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logic, T response, P param) {
        if (logic.equals(RequestSiteInfoLogic.class.getName())) {
            //获取站点信息成功
            SiteConfigUtils.saveSiteInfo(context, (RequestSiteInfoResult) response);
        } else if (logic.equals(RequestServerSubscribeLogic.class.getName())) {
        } else if (RequestSplashADLogic.class.getName().equals(logic)) {

            SplashADResult vo = (SplashADResult) response;
            // The whole response is cached before any filtering, expired entries included;
            // requestAppAd() filters them when reading.
            localDataManager.saveSplashAd(AppThemeInstance.getInstance().getSiteId(), vo);

            // The icon name changes only when the response names a non-empty icon.
            if(!TextUtils.isEmpty(vo.getActiveIcon())){
                BaseApplication baseApplication = BaseApplication.instance();
                baseApplication.setIconName(vo.getActiveIcon());
            }
            List<SplashADBean> video = vo.getVideoList();
            List<SplashADBean> image = vo.getPicList();

            if (video != null && !video.isEmpty()) {


                for (SplashADBean videoAd : video) {
                    // An expired video is not downloaded: an end time at or before now skips it,
                    // and an empty end time never does.
                    if((DateUtils2.parseTimestamp(videoAd.getEndtime()) <= System.currentTimeMillis() && !TextUtils.isEmpty( videoAd.getEndtime()))){
                        continue;
                    }

                    //判断下载地址是否存在，如果不存在就进行下载
                    if (!Downloader.isDownloaded(videoAd.getPath(), AppConstants.adDirPath)) {
                        Downloader.getInstance().download(videoAd.getPath(), AppConstants.adDirPath, null);
                    }
                }

            }
            if (image != null && !image.isEmpty()) {

                // Images are downloaded whatever their start and end times, unlike videos.
                for (int i = 0; i < image.size(); i++) {

                    //判断下载地址是否存在，如果不存在就进行下载
                    if (!Downloader.isDownloaded(image.get(i).getPath(), AppConstants.adDirPath)) {
                        Downloader.getInstance().download(image.get(i).getPath(),
                                AppConstants.adDirPath, null);
                    }
                }
            }
            Log.e("adLog", "response:" + System.currentTimeMillis());
            // The view gets the unfiltered response; filtering by time happens only on the cached
            // path.
            mView.handleAppAd(vo);

        }
    }

    @Override
    public void requestAppAd(String url) {
        RequestSplashADParam splashADParam = new RequestSplashADParam();
        splashADParam.setJsonUrl(url);

        request(splashADParam, RequestSplashADLogic.class);
    }

    @Override
    public void requestAppAd() {
        RequestSplashADParam splashADParam = new RequestSplashADParam();
        LocalCacheRepository localCacheRepository = new LocalCacheRepository(context);
        SplashADResult vo = localCacheRepository.getSplashAd(splashADParam);

        if (vo != null) {
            List<SplashADBean> vedios = new ArrayList<>();

            List<SplashADBean> localVedios = vo.getVideoList();
            if (localVedios != null) {
                for (SplashADBean splashAdBean : localVedios) {

                    if (checkoutValidity(splashAdBean.getStarttime(), splashAdBean.getEndtime())) {
                        vedios.add(splashAdBean);
                    }
                }
            }

            vo.setVideoList(vedios);

            List<SplashADBean> image = new ArrayList<>();
            List<SplashADBean> localImages = vo.getPicList();
            if (localImages != null) {
                for (SplashADBean splashAdBean : localImages) {

                    if (checkoutValidity(splashAdBean.getStarttime(), splashAdBean.getEndtime())) {
                        image.add(splashAdBean);
                    }
                }
            }
            vo.setPicList(image);
        }
        mView.handleAppAd(vo);
    }

    @Override
    public void requestSiteInfo() {
        // Site info needs no parameter, so the bundle holds only the logic name.
        Bundle bundle = new Bundle();
        bundle.putString("request_logic", RequestSiteInfoLogic.class.getName());
        requestData(bundle);
    }

    @Override
    public void requestServerSubscribe(CommonParams params) {
        // The params go under the base class's parameter key and the reply is routed by
        // RequestServerSubscribeLogic's name.
        request(params, RequestServerSubscribeLogic.class);
    }

    /**
     * Returns true only when now is strictly after the start and strictly before the end, with an
     * empty time counting as open on that side. A start equal to now is not yet valid. A parse
     * failure leaves the remaining flags false: a bad start yields false, and so does a good start
     * with a bad end.
     */
    private boolean checkoutValidity(String starttime, String endtime) {

        Date currentTime = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        boolean startPoint = false;
        boolean endPoint = false;
        try {
            if (TextUtils.isEmpty(starttime)) {
                startPoint = true;
            } else {
                Date startTime = formatter.parse(starttime);
                startPoint = currentTime.after(startTime);
            }
            if (TextUtils.isEmpty(endtime)) {
                endPoint = true;
            } else {
                Date endTime = formatter.parse(endtime);
                endPoint = currentTime.before(endTime);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return startPoint && endPoint;
    }
}
