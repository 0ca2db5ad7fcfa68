/*
 * Copies a site-info response into the shared AppThemeInstance settings and SpUtils storage, then
 * reconciles it with the cached app theme. saveSiteInfo does nothing while AppThemeInstance
 * reports site info as present. Otherwise it sets that flag first, stores the domain, copies the
 * configuration paths, switches and URLs, and then compares the theme's version with the site's
 * through isSameVersion. Equal versions copy the image and list layout values into the theme;
 * different ones set the theme's hasUpdate flag.
 */
package com.solmelio.gansu.dao.utils;

import android.content.Context;
import android.text.TextUtils;

import com.solmelio.gansu.common.util.AppContext;
import com.solmelio.gansu.common.util.SpUtils;
import com.solmelio.gansu.common.util.ThemeManager;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.model.response.config.AppTheme;
import com.solmelio.gansu.dao.model.response.main.RequestSiteInfoResult;

public class SiteConfigUtils {

    /**
     * Compares both strings as long numbers, so "012" and "12" count as the same. A null, empty or
     * non-numeric value makes the result false, even when both strings are identical text.
     */
    private static boolean isSameVersion(String version, String oldVersion) {
        boolean flag = false;
        try {
            long s1 = Long.valueOf(version);
            long s2 = Long.valueOf(oldVersion);
            if (s1 == s2) {
                flag = true;
            }
        } catch (Exception e) {
            // non-numeric versions count as different
        }

        return flag;
    }

    public static void saveSiteInfo(Context context, RequestSiteInfoResult requestSiteInfoResult) {
        if (!AppThemeInstance.getInstance().isHasSiteInfo()) {
            // The flag is set before any copying, so a later call is skipped even if this one
            // throws partway.
            AppThemeInstance.getInstance().setHasSiteInfo(true);
            String domainUrl = SpUtils.getString(context, "domain_url");
            //将domain保存
            if (!TextUtils.isEmpty(requestSiteInfoResult.getDomain())) {
                // The domain is written only when the response has one and it differs from the
                // stored value, so an empty domain never overwrites a saved one.
                if (!TextUtils.equals(domainUrl, requestSiteInfoResult.getDomain())) {
                    SpUtils.putString(context, "domain_url", requestSiteInfoResult.getDomain());
                }
            }
            AppThemeInstance.getInstance().setPersonOtherConfigJsonPath(requestSiteInfoResult.getPersonOtherConfigJsonPath());
            AppThemeInstance.getInstance().setAdJsonPath(requestSiteInfoResult.getAdJsonPath());
            AppThemeInstance.getInstance().setVersionJsonPath(requestSiteInfoResult.getVersionJsonPath());
            AppThemeInstance.getInstance().setEjectJsonPath(requestSiteInfoResult.getEjectJsonPath());
            AppThemeInstance.getInstance().setFloatJsonPath(requestSiteInfoResult.getFloatJsonPath());
            AppThemeInstance.getInstance().setPrivacyStatementUrl(requestSiteInfoResult.getPrivacyStatementUrl());
            AppThemeInstance.getInstance().setAgreementUrl(requestSiteInfoResult.getAgreementUrl());
            //派派开启标识
            AppThemeInstance.getInstance().setIsOpenPaiPai(requestSiteInfoResult.getIsOpenPaiPai());
            // A missing service state turns live off (0) rather than failing.
            AppThemeInstance.getInstance().setIsOpenLive(requestSiteInfoResult.getServiceState() == null ? 0 : requestSiteInfoResult.getServiceState().getShowLive());
            AppThemeInstance.getInstance().setSiteStaticVersion(requestSiteInfoResult.getSiteStaticVersion());
            AppThemeInstance.getInstance().setChannelsJson(requestSiteInfoResult.getChannelsJson());
            AppThemeInstance.getInstance().setPayAbility(requestSiteInfoResult.getPayAbility());
            AppThemeInstance.getInstance().saveModeInfo(requestSiteInfoResult.getExpandInfo());
            AppThemeInstance.getInstance().setAndroidStoreCheck(requestSiteInfoResult.getIsAndriodStoreCheck());
            AppThemeInstance.getInstance().setSiteAndroidVersion(requestSiteInfoResult.getSiteAndroidVersion());
            AppThemeInstance.getInstance().setCarouselType(requestSiteInfoResult.getCarouselType());
            AppThemeInstance.getInstance().setIsOpenHpb(requestSiteInfoResult.getIsOpenHpb());
            AppThemeInstance.getInstance().setHpbUrl(requestSiteInfoResult.getHpbUrl());
            AppThemeInstance.getInstance().setPlayBtPosition(requestSiteInfoResult.getPlayBtPosition());
            AppThemeInstance.getInstance().setListStyle(requestSiteInfoResult.getListStyle());
            // This check runs after saveModeInfo has stored this response's expand info. In either
            // mode the ThemeManager is disabled, and nothing here re-enables it.
            if (AppThemeInstance.getInstance().isSolemnOrFestiveMode()) {
                ThemeManager.getInstance().setEnabled(false);
            }
            AppThemeInstance.getInstance().setVisitCountShow(requestSiteInfoResult.getVisitCountShow());

            AppTheme mAppTheme = AppThemeInstance.getInstance().getAppTheme();
            if (mAppTheme != null) {
                String version = mAppTheme.getVersion();
                String oldVersion = requestSiteInfoResult.getVersion();
                // Here version is the cached theme's and oldVersion the site's. Only a numeric
                // match lets the site's layout values overwrite the theme, which is then stored
                // back.
                if (isSameVersion(version, oldVersion)) {
                    mAppTheme.setImageRadian(requestSiteInfoResult.getImageRadian());
                    mAppTheme.setListviewRatio(requestSiteInfoResult.getListviewRatio());
                    mAppTheme.setListviewType(requestSiteInfoResult.getListviewType());
                    mAppTheme.setSplitLine(requestSiteInfoResult.getSplitLine());
                    AppThemeInstance.getInstance().setAppTheme(mAppTheme);
                } else {
                    // hasUpdate becomes true only when compareVersion, given the site's version
                    // first, returns a positive number. Versions that are not numeric always land
                    // in this branch.
                    mAppTheme.hasUpdate = AppContext.compareVersion(oldVersion, version) > 0;
                }
            }
        }
    }
}
