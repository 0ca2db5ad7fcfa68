/*
 * Holds the app's process-wide theme and site configuration as a lazily created singleton. When
 * getInstance is first called with an application context available, the constructor restores the
 * operations mode schedule from SpUtils storage. It then picks a theme: a pending downloaded theme
 * whose nav icons are all on disk, otherwise the last applied theme, otherwise the bundled
 * apptpl.json asset. Most other fields are plain values that callers set at run time and read back
 * through getters, while the agreement and privacy URLs, the mode schedule and the theme strings
 * are persisted. Colour queries derive from the theme's colour code, and mode queries from whether
 * the current time falls inside the stored mode window. As a Parcelable, it writes and reads its
 * fields in one fixed order.
 */
package com.solmelio.gansu.dao.appConifg;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.luck.picture.lib.media.utils.AndroidUtil;
import com.solmelio.gansu.common.base.BaseApplication;
import com.solmelio.gansu.common.config.json.JsonUtils;
import com.solmelio.gansu.common.util.AppContext;
import com.solmelio.gansu.common.util.AssetUtils;
import com.solmelio.gansu.common.util.ColorUtils;
import com.solmelio.gansu.common.util.LogUtils;
import com.solmelio.gansu.common.util.SpUtils;
import com.solmelio.gansu.dao.constant.AppConstants;
import com.solmelio.gansu.dao.model.response.config.AppTheme;
import com.solmelio.gansu.dao.model.response.config.ChannelSubscribeFont;
import com.solmelio.gansu.dao.model.response.main.ChannelJson;
import com.solmelio.gansu.dao.model.response.main.ExpandInfoResponse;

import java.io.File;
import java.util.List;

public class AppThemeInstance implements Parcelable {
    /**
     * Colour types returned by getThemeType, valued 1 to 4; getThemeType falls back to 2, the
     * value of RED, for any code it does not list.
     */
    public static final int BLUE = 1; //蓝色
    public static final int RED = 2; //红色
    public static final int BLUE_WHITE = 3; //蓝白色
    public static final int RED_WHITE = 4; //红白色
    /**
     * Mode values compared with getCurrentMode, which takes them from the stored mode info's
     * darkMode while that mode's time window is open.
     */
    private static final int SOLEMN_MODE = 1; //庄严模式
    private static final int FESTIVE_MODE = 2; //喜庆模式
    private static final int MODE_PARTY = 3;
    /**
     * Preference key for a pending theme JSON; initAppTheme empties it once the theme is promoted
     * to APP_THEME_LAST.
     */
    public static final String APP_THEME = "APP_THEME";
    /**
     * Preference key holding the app version code for which the theme keys were last reset.
     */
    private static final String APP_VERSION_CODE = "app_version_code";
    /**
     * Preference key for the theme JSON last applied, used when no complete pending theme exists.
     */
    public static final String APP_THEME_LAST = "APP_THEME_LAST";
    public static final String APP_MODE = "app_mode";
    /**
     * Preference key for the mode schedule JSON written by saveModeInfo and read in
     * loadLocalConfig.
     */
    public static final String APP_MODE_LAST = "app_mode_last";
    public static final String AGREEMENT_URL = "agreementUrl";
    public static final String PRIVACY_STATEMENT_URL = "PRIVACY_STATEMENT_URL";
    /**
     * Static, so instances built from a parcel share it; it is assigned only in the private
     * constructor and is used by every SpUtils call here.
     */
    private static Context mContext;
    /**
     * Bundled asset read when no theme has been stored or the stored ones were cleared.
     */
    private static final String CONFIG_ASSET_PATH = "apptpl.json";
    private static final String TAG = "AppThemeInstance";
    private AppTheme mAppTheme;
    /**
     * isFirstVisit treats a count of exactly 1 as the first visit; this field is not written to
     * the parcel.
     */
    private int visitCountShow;
    /**
     * Starts true and is set to false only when initAppTheme falls back to the bundled asset.
     */
    private boolean hasUpdated = true;
    private int isOpenLive;
    private String adJsonPath;//当前运营活动广告页活动配置路径

    private String privacyStatementUrl;

    /**
     * Bottom navigation index set through setFootIndex; it is not carried in the parcel.
     */
    private int selectFootPos = 0;
    private boolean hasSiteInfo;
    /**
     * Not carried in the parcel, so a copy made from one reads false.
     */
    private boolean hasRecommendChannel;
    private String agreementUrl;
    private List<ChannelJson> channelsJson;
    private String personOtherConfigJsonPath;
    private int isOpenPaiPai;
    private String securityCenter;
    private String versionJsonPath;
    private String ejectJsonPath;
    private String darkMode;
    private String floatJsonPath;
    /**
     * app站点版本
     */
    private long siteStaticVersion;
    private boolean interceptNewsProperty;
    private String logo;
    private String siteAndroidVersion;

    /**
     * Operations mode schedule, set once in loadLocalConfig; saveModeInfo changes only the stored
     * copy, not this field.
     */
    private ExpandInfoResponse modeInfo;
    private int payAbility;

    private int carouselType = 1;//默认是1

    private int isOpenHpb;//是否开启户牌办

    private String hpbUrl;//户牌办地址

    private int playBtPosition;

    private String yearReportUrl;

    private int listStyle;
    private int isAndriodStoreCheck;
    /**
     * Set by setUpdateClicked and returned as-is by isUpdateDialogDisabled.
     */
    private boolean showUpdatePop;

    /**
     * createFromParcel builds a new object rather than the singleton, so getInstance keeps
     * returning the original.
     */
    public static final Parcelable.Creator<AppThemeInstance> CREATOR = new
            Parcelable.Creator<AppThemeInstance>() {
                @Override
                public AppThemeInstance createFromParcel(Parcel source) {
                    return new AppThemeInstance(source);
                }

                @Override
                public AppThemeInstance[] newArray(int size) {
                    return new AppThemeInstance[size];
                }
            };

    /**
     * Runs once, from SingletonHolder; with no application context nothing is loaded and mAppTheme
     * stays null.
     */
    private AppThemeInstance() {
        mContext = AppContext.getAppContext();
        if (mContext != null) {
            LogUtils.d(TAG, "initData ");
            this.loadLocalConfig();
        }
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one side alone shifts
     * every later value. visitCountShow, selectFootPos, hasRecommendChannel and yearReportUrl are
     * not carried and keep their defaults.
     */
    protected AppThemeInstance(Parcel in) {
        this.mAppTheme = in.readParcelable(AppTheme.class.getClassLoader());
        this.hasUpdated = in.readByte() != 0;
        this.privacyStatementUrl = in.readString();
        this.agreementUrl = in.readString();
        this.isOpenPaiPai = in.readInt();
        this.securityCenter = in.readString();
        this.siteStaticVersion = in.readLong();
        this.channelsJson = in.createTypedArrayList(ChannelJson.CREATOR);
        this.isOpenLive = in.readInt();
        this.hasSiteInfo = in.readByte() != 0;
        this.adJsonPath = in.readString();
        this.personOtherConfigJsonPath = in.readString();
        this.versionJsonPath = in.readString();
        this.ejectJsonPath = in.readString();
        this.darkMode = in.readString();
        this.floatJsonPath = in.readString();
        this.interceptNewsProperty = in.readByte() != 0;
        this.logo = in.readString();
        this.modeInfo = in.readParcelable(ExpandInfoResponse.class.getClassLoader());
        this.payAbility = in.readInt();
        this.carouselType = in.readInt();
        this.isOpenHpb = in.readInt();
        this.hpbUrl = in.readString();
        this.playBtPosition = in.readInt();
        this.listStyle = in.readInt();
        this.isAndriodStoreCheck = in.readInt();
        this.siteAndroidVersion = in.readString();
        this.showUpdatePop = in.readByte() != 0;
    }

    /**
     * The holder class is initialised on the first call here, so the configuration loads lazily
     * and once per process.
     */
    public static final AppThemeInstance getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public String getPrivacyStatementUrl() {
        return privacyStatementUrl;
    }

    private static class SingletonHolder {
        private static AppThemeInstance INSTANCE = new AppThemeInstance();
    }

    /**
     * 读取缓存的配置信息
     */
    private void loadLocalConfig() {
        // The mode schedule is restored before the theme; with nothing stored, an empty
        // ExpandInfoResponse is used instead of null.
        String localConfigSchedule = SpUtils.getString(mContext, APP_MODE_LAST);
        if (TextUtils.isEmpty(localConfigSchedule)) {
            modeInfo = new ExpandInfoResponse();
        } else {
            modeInfo = JsonUtils.fromJson(localConfigSchedule, ExpandInfoResponse.class);
        }
        initAppTheme();
        // Restored so that setPrivacyStatementUrl can compare incoming URLs with the persisted one
        // and skip unchanged writes.
        privacyStatementUrl = SpUtils.getString(mContext, PRIVACY_STATEMENT_URL);
    }

    /**
     * 初始化主题信息
     */
    private void initAppTheme() {
        // After a version change, or on the first run when the stored code is -1, both theme
        // strings are cleared, so the theme falls back to the bundled asset. The new code is saved
        // at once, so the reset happens only once per version change.
        if (SpUtils.getInt(mContext, APP_VERSION_CODE, -1) != AppContext.getVersionCode(mContext)) {
            SpUtils.putString(mContext, APP_THEME, "");
            SpUtils.putString(mContext, APP_THEME_LAST, "");
            SpUtils.putInt(mContext, APP_VERSION_CODE, AppContext.getVersionCode(mContext));
        }
        // Pending theme JSON, applied only when every icon it names is already on disk.
        String newAppTheme = SpUtils.getString(mContext, APP_THEME);
        if (!TextUtils.isEmpty(newAppTheme)) {
            AppTheme newAppThemeStr = JsonUtils.fromJson(newAppTheme, AppTheme.class);
            // A pending theme that fails to parse or has no attribute list is skipped, and the
            // last applied theme is used instead.
            if(newAppThemeStr != null && newAppThemeStr.getAttrList() != null) {
                boolean hasCompleteDwload = true; //新的主题配置下载文件是否完整
                // Each non-empty attribute must have its file under NavIcon/<theme version>, named
                // by the part of attr from its last slash; for example, a/b/home.png gives
                // /home.png. The first missing file ends the loop.
                for (String attr : newAppThemeStr.getAttrList()) {
                    if(TextUtils.isEmpty(attr)){
                        continue;
                    }
                    String newImgPath = String.format("%s%s%s",
                            getNavIconPath(newAppThemeStr.getVersion()), File.separator, attr.substring(attr.lastIndexOf("/")));
                    File file = new File(newImgPath);
                    if (!file.exists()) {
                        hasCompleteDwload = false;
                        break;
                    }
                }

                // Promotes the pending theme: it becomes the last applied one and the pending key
                // is emptied, so the next launch loads it from APP_THEME_LAST without re-checking
                // icons.
                if(hasCompleteDwload){ //新的配置下载完成
                    mAppTheme = newAppThemeStr;
                    SpUtils.putString(mContext, APP_THEME, "");
                    SpUtils.putString(mContext, APP_THEME_LAST, newAppTheme);
                    return;
                }else{
                    // An incomplete theme stays under APP_THEME, so the icon check repeats on the
                    // next launch while the older theme is used now.
                    LogUtils.d(TAG, "initAppTheme: hasCompleteDwload=" + false);
                }

            }else{
                LogUtils.d(TAG, "initAppTheme: newAppThemeStr==null");
            }
        }

        String lastAppTheme = SpUtils.getString(mContext, APP_THEME_LAST);
        if (TextUtils.isEmpty(lastAppTheme)) {
            LogUtils.d(TAG, "initAppTheme: lastAppTheme=" + lastAppTheme);
            // The bundled asset applies when nothing has been applied yet, including right after a
            // version change cleared both keys.
            String str = AssetUtils.readAsset(mContext, CONFIG_ASSET_PATH);
            if (!TextUtils.isEmpty(str)) {
                hasUpdated = false;
                mAppTheme = JsonUtils.fromJson(str, AppTheme.class);
                LogUtils.d(TAG, "initAppTheme: mAppTheme=" + mAppTheme);
            }
        } else {
            // Reuses the theme applied on an earlier launch.
            mAppTheme = JsonUtils.fromJson(lastAppTheme, AppTheme.class);
            LogUtils.d(TAG, "initAppTheme: mAppTheme=" + mAppTheme);
        }
        // Publishes the loaded theme's round-image flag to the application so the two stay in
        // step.
        BaseApplication.instance().setRoundImg(isRoundImg());
    }

    public String getDetailVoicePlay() {
        return mAppTheme.getStyle().getRft().getDetailVoicePlay();
    }

    public void setFootIndex(int selectFootPos) {
        this.selectFootPos = selectFootPos;
    }

    public String getSearchFontColor() {
        // The news list's esMatchFont wins when it is non-empty; otherwise the top nav's search
        // font colour is used.
        if(!TextUtils.isEmpty(mAppTheme.getStyle().getNewsList().getEsMatchFont())) {
            return mAppTheme.getStyle().getNewsList().getEsMatchFont();
        }else {
            return mAppTheme.getStyle().getTopNav().getSearchFontColor();
        }
    }

    public String getSafeCenterUrl() {
        // The query carries sid from the theme's site id and v from the installed version name,
        // for example ?sid=12&v=4.3.1.
        String sid = AppThemeInstance.getInstance().getAppTheme().getSiteId();
        String v = "&v=" + AppContext.getVersionName(AppContext.getAppContext());
        return "https://mwww.portal.example/html/safeCenter/safeCenter.html" + "?sid=" + sid + v;
    }

    public void setUpdateClicked(boolean showUpdatePop) {
        this.showUpdatePop = showUpdatePop;
    }

    public int getSelectFootPos() {
        return selectFootPos;
    }

    public void setSiteAndroidVersion(String siteAndroidVersion) {
        this.siteAndroidVersion = siteAndroidVersion;
    }

    public String getSiteAndroidVersion() {
        return siteAndroidVersion;
    }

    public void setSiteStaticVersion(long siteStaticVersion) {
        this.siteStaticVersion = siteStaticVersion;
    }

    public String getSiteId() {
        if(mAppTheme == null) {
            return null;
        }
        return mAppTheme.getSiteId();
    }

    public long getSiteStaticVersion() {
        return siteStaticVersion;
    }

    public void setVersionJsonPath(String versionJsonPath) {
        this.versionJsonPath = versionJsonPath;
    }

    public String getThemeColorHex() {
        return getThemeColorHexValue();
    }

    public void setVisitCountShow(int visitCountShow) {
        this.visitCountShow = visitCountShow;
    }

    public int getThemeColorInt() {
        // Solid blue and red use the theme's own colour value, and the white variants use fixed
        // colours; any unlisted code gets the red-white colour. A null code makes the String
        // switch throw NullPointerException.
        String color = getAppTheme().getStyle().getThemeColor().getCode();
        int result = -1;
        switch (color) {
            case "bluecolor":
                result = ColorUtils.parseColor(getThemeColorValue());
                break;
            case "redcolor":
                result = ColorUtils.parseColor(getThemeColorValue());
                break;
            case "redwhitecolor":
                result = ColorUtils.parseColor("#F54D42");
                break;
            case "bluewhitecolor":
                result = ColorUtils.parseColor("#01A6EA");
                break;
            default:
                result = ColorUtils.parseColor("#F54D42");
                break;
        }
        return result;
    }

    public boolean isSolemnOrPartyMode(){
        return getThemeType() == MODE_PARTY ||getThemeType() == SOLEMN_MODE;
    }

    public String getThemeColorHexValue() {
        // Same code-to-colour choice as getThemeColorInt, but it returns the hex string instead of
        // the parsed int.
        String color = getAppTheme().getStyle().getThemeColor().getCode();
        String result = "";
        switch (color) {
            case "bluecolor":
                result = getThemeColorValue();
                break;
            case "redcolor":
                result = getThemeColorValue();
                break;
            case "redwhitecolor":
                result = "#F54D42";
                break;
            case "bluewhitecolor":
                result = "#01A6EA";
                break;
            default:
                result = "#F54D42";
                break;
        }
        return result;
    }

    public String getThemeColorValue() {
        return mAppTheme.getStyle().getThemeColor().getColor();
    }

    public int getNormalModeFlag(){
        return getThemeType() == SOLEMN_MODE||getThemeType() == MODE_PARTY?0:1;
    }

    public String getVersionJsonPath() {
        return versionJsonPath;
    }

    public int getVisitCountShow() {
        return visitCountShow;
    }

    public String getAnnualReportUrl() {
        // getSiteId returns null without a theme, which concatenates as "siteId=null".
        return "https://mwww.portal.example/statics/annualReport/index.html#/?type=yearReport&siteId=" + getSiteId();
    }

    public boolean isHasUpdated() {
        return hasUpdated;
    }

    public boolean isFestiveMode() {
        return FESTIVE_MODE == getCurrentMode();
    }

    public boolean isHasRecommendChannel() {
        return hasRecommendChannel;
    }

    public boolean isHasSiteInfo() {
        return hasSiteInfo;
    }

    /**
     * 获取主题颜色类型
     */
    public int getThemeType() {
        // Only three codes are matched; redcolor and any other code take the default branch.
        String color = mAppTheme.getStyle().getThemeColor().getCode();
        switch (color) {
            case "bluewhitecolor":
                //蓝白色
                return BLUE_WHITE;
            case "bluecolor":
                //蓝色
                return BLUE;
            case "redwhitecolor":
                //红白色
                return RED_WHITE;
            default:
                //红色
                return 2;
        }
    }

    public boolean isPartyMode() {
        return MODE_PARTY == getCurrentMode();
    }

    public boolean isRoundImg() {
        // Round corners apply only when imageRadian is exactly 1.
        return mAppTheme.getImageRadian() == 1;
    }

    public boolean isUpdateDialogDisabled() {
        return showUpdatePop;
    }

    /**
     * 保存运营配置的模式信息
     */
    public void saveModeInfo(ExpandInfoResponse localConfig) {
        // A null argument is ignored, leaving the stored schedule as it was.
        if (localConfig == null) {
            return;
        }
        // The schedule is written when nothing is stored yet, or when the incoming info differs
        // from the parsed stored copy by equals; if fromJson returns null for the stored text,
        // nothing is written. The new schedule reaches getCurrentMode only after loadLocalConfig
        // runs again in a new process.
        String localConfigSchedule = SpUtils.getString(mContext, APP_MODE_LAST);
        if (TextUtils.isEmpty(localConfigSchedule)) {
            SpUtils.putString(mContext, APP_MODE_LAST, JsonUtils.toJson(localConfig));
        } else {
            ExpandInfoResponse oldInfo = JsonUtils.fromJson(localConfigSchedule,
                    ExpandInfoResponse.class);
            if (oldInfo == null || localConfig.equals(oldInfo)) {
                return;
            }
            SpUtils.putString(mContext, APP_MODE_LAST, JsonUtils.toJson(localConfig));
        }
    }

    public boolean isFirstVisit() {
        return visitCountShow == 1;
    }

    public String getAdJsonPath() {
        return adJsonPath;
    }

    public boolean isSolemnTheme() {
        return SOLEMN_MODE == getCurrentMode();
    }

    public String getAgreementUrl() {
        return agreementUrl;
    }

    public boolean shouldCheckVersion(){
        // This is false only when the store-check flag is 1 and the site's Android version equals
        // the installed version name. For example, flag 1 with both at 4.3.1 skips the check,
        // while flag 0 always checks.
        return !(getAndroidStoreCheck()==1
                &&TextUtils.equals(getSiteAndroidVersion(), AndroidUtil.getVersionName(mContext)));

    }

    public boolean isSolemnOrFestiveMode() {
        return SOLEMN_MODE == getCurrentMode() || FESTIVE_MODE == getCurrentMode();
    }

    public AppTheme getAppTheme() {
        return mAppTheme;
    }

    public void setAdJsonPath(String adJsonPath) {
        this.adJsonPath = adJsonPath;
    }

    public int getCarouselType() {
        return carouselType;
    }

    public void setAgreementUrl(String agreementUrl) {
        if (agreementUrl == null) {
            return;
        }
        // The URL is persisted only when it changes, so repeated calls with the same URL skip the
        // write; null keeps the previous URL.
        if (!agreementUrl.equals(this.agreementUrl)) {
            SpUtils.putString(mContext, AGREEMENT_URL, agreementUrl);
            this.agreementUrl = agreementUrl;
        }
    }

    public ChannelSubscribeFont getChannelSubscribe() {
        // Goes through getInstance, which is this same object for the singleton but not for a copy
        // made from a parcel.
        return getInstance().getAppTheme().getStyle().getChannelSubscribe();
    }

    public void setAppTheme(AppTheme mAppTheme) {
        // Keeps the application's round-image flag in step with the new theme; isRoundImg
        // dereferences the theme, so it must be non-null.
        this.mAppTheme = mAppTheme;
        BaseApplication.instance().setRoundImg(isRoundImg());
    }

    public List<ChannelJson> getChannelsJson() {
        return channelsJson;
    }

    public void setCarouselType(int carouselType) {
        this.carouselType = carouselType;
    }

    public void setChannelsJson(List<ChannelJson> channelsJson) {
        this.channelsJson = channelsJson;
    }

    public int getCurrentMode() {
        // The scheduled darkMode applies only while the current epoch-millisecond time lies within
        // startTime and endTime, both included. For example, with start 1000 and end 2000, a time
        // of 2000 yields darkMode and 2001 yields 0. The value 0 matches no mode constant, so
        // every mode check is false outside the window.
        int model = 0;
        if (modeInfo != null) {
            long currentTime = System.currentTimeMillis();
            long startTime = modeInfo.getStartTime();
            long endTime = modeInfo.getEndTime();
            if (currentTime >= startTime && currentTime <= endTime) {
                model = modeInfo.getDarkMode();
            }
        }
        return model;
    }

    public void setDarkMode(String str) {
        darkMode = str;
    }

    public String getEjectJsonPath() {
        return ejectJsonPath;
    }

    public void setEjectJsonPath(String ejectJsonPath) {
        this.ejectJsonPath = ejectJsonPath;
    }

    public String getFloatJsonPath() {
        return floatJsonPath;
    }

    public void setFloatJsonPath(String floatJsonPath) {
        this.floatJsonPath = floatJsonPath;
    }

    public String getHpbUrl() {
        return hpbUrl;
    }

    public void setHasRecommendChannel(boolean hasRecommendChannel) {
        this.hasRecommendChannel = hasRecommendChannel;
    }

    public void setHasSiteInfo(boolean hasSiteInfo) {
        this.hasSiteInfo = hasSiteInfo;
    }

    public boolean isInterceptNewsProperty() {
        return interceptNewsProperty;
    }

    public void setHpbUrl(String hpbUrl) {
        this.hpbUrl = hpbUrl;
    }

    public int getAndroidStoreCheck() {
        return isAndriodStoreCheck;
    }

    public void setInterceptNewsProperty(boolean interceptNewsProperty) {
        this.interceptNewsProperty = interceptNewsProperty;
    }

    public int getIsOpenHpb() {
        return isOpenHpb;
    }

    public void setAndroidStoreCheck(int isAndriodStoreCheck) {
        this.isAndriodStoreCheck = isAndriodStoreCheck;
    }

    public int getIsOpenLive() {
        return isOpenLive;
    }

    public void setIsOpenHpb(int isOpenHpb) {
        this.isOpenHpb = isOpenHpb;
    }

    public int getIsOpenPaiPai() {
        return isOpenPaiPai;
    }

    public void setIsOpenLive(int isOpenLive) {
        this.isOpenLive = isOpenLive;
    }

    public int getListStyle() {
        return listStyle;
    }

    public void setIsOpenPaiPai(int isOpenPaiPai) {
        this.isOpenPaiPai = isOpenPaiPai;
    }

    public String getLogo() {
        return logo;
    }

    public void setListStyle(int listStyle) {
        this.listStyle = listStyle;
    }

    public String getCurrentNavIconPath() {
        // Icon directory of the current theme, <filesRootPath>/NavIcon/<theme version>, the same
        // layout that getNavIconPath builds for any version.
        return String.format("%s%s%s%s%s", AppConstants.filesRootPath, File.separator,
                "NavIcon", File.separator, mAppTheme.getVersion());
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getNavIconPath(String version) {
        // For example, version 7 gives <filesRootPath>/NavIcon/7; initAppTheme looks for a pending
        // theme's icons here.
        return String.format("%s%s%s%s%s", AppConstants.filesRootPath, File.separator,
                "NavIcon", File.separator, version);
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcelled data holds no file descriptors.
        return 0;
    }

    public void setPayAbility(int payAbility) {
        this.payAbility = payAbility;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor field for field; channelsJson goes out
        // as a typed list that is read back with ChannelJson.CREATOR.
        dest.writeParcelable(this.mAppTheme, flags);
        dest.writeByte(this.hasUpdated ? (byte) 1 : (byte) 0);
        dest.writeString(this.privacyStatementUrl);
        dest.writeString(this.agreementUrl);
        dest.writeInt(this.isOpenPaiPai);
        dest.writeString(this.securityCenter);
        dest.writeLong(this.siteStaticVersion);
        dest.writeTypedList(this.channelsJson);
        dest.writeInt(this.isOpenLive);
        dest.writeByte(this.hasSiteInfo ? (byte) 1 : (byte) 0);
        dest.writeString(this.adJsonPath);
        dest.writeString(this.personOtherConfigJsonPath);
        dest.writeString(this.versionJsonPath);
        dest.writeString(this.ejectJsonPath);
        dest.writeString(this.darkMode);
        dest.writeString(this.floatJsonPath);
        dest.writeByte(this.interceptNewsProperty ? (byte) 1 : (byte) 0);
        dest.writeString(this.logo);
        dest.writeParcelable(this.modeInfo, flags);
        dest.writeInt(this.payAbility);
        dest.writeInt(this.carouselType);
        dest.writeInt(this.isOpenHpb);
        dest.writeString(this.hpbUrl);
        dest.writeInt(this.playBtPosition);
        dest.writeInt(this.listStyle);
        dest.writeInt(this.isAndriodStoreCheck);
        dest.writeString(this.siteAndroidVersion);
        dest.writeByte(this.showUpdatePop ? (byte) 1 : (byte) 0);
    }

    public int getPayAbility() {
        return payAbility;
    }

    public void setPersonOtherConfigJsonPath(String personOtherConfigJsonPath) {
        this.personOtherConfigJsonPath = personOtherConfigJsonPath;
    }

    public String getPersonOtherConfigJsonPath() {
        return personOtherConfigJsonPath;
    }

    public void setPlayBtPosition(int playBtPosition) {
        this.playBtPosition = playBtPosition;
    }

    public int getPlayBtPosition() {
        return playBtPosition;
    }

    public void setPrivacyStatementUrl(String privacyUrl) {
        if (privacyUrl == null) {
            return;
        }
        // As with the agreement URL, null is ignored and storage is written only on a change;
        // loadLocalConfig reads this key back at startup.
        if (!privacyUrl.equals(this.privacyStatementUrl)) {
            SpUtils.putString(mContext, PRIVACY_STATEMENT_URL, privacyUrl);
            this.privacyStatementUrl = privacyUrl;
        }
    }

    /**
     * Immersive title bar: the theme's top nav is a top-to-bottom gradient (navBgColorType 2), which
     * runs on under a translucent status bar with white titles. False while no theme is loaded.
     */
    public boolean isImmersiveTheme() {
        if (mAppTheme == null || mAppTheme.getStyle() == null || mAppTheme.getStyle().getTopNav() == null) {
            return false;
        }
        return mAppTheme.getStyle().getTopNav().getNavBgColorType() == 2;
    }

    /**
     * White title icons and texts: the solid blue and red themes colour the title bar, the white
     * variants leave it white.
     */
    public boolean isWhiteTitleStyle() {
        // The null checks come first because getThemeType switches on the colour code, and a
        // switch on a null String throws NullPointerException.
        if (mAppTheme == null || mAppTheme.getStyle() == null || mAppTheme.getStyle().getThemeColor() == null
                || mAppTheme.getStyle().getThemeColor().getCode() == null) {
            return false;
        }
        int type = getThemeType();
        return type == BLUE || type == RED;
    }

    /**
     * The theme's darkMode switch: 1 offers the night mode, anything else keeps the app in day mode.
     */
    public boolean isForceDayMode() {
        // With no theme loaded this is false, so day mode is not forced.
        return mAppTheme != null && mAppTheme.getDarkMode() != 1;
    }

    /**
     * Empty-state style follows the theme colour type (blue, red, blue-white, red-white); red
     * without a theme.
     */
    public int getEmptyStyle() {
        if (mAppTheme == null || mAppTheme.getStyle() == null || mAppTheme.getStyle().getThemeColor() == null
                || mAppTheme.getStyle().getThemeColor().getCode() == null) {
            // Same guard as isWhiteTitleStyle, but it falls back to RED instead of false.
            return RED;
        }
        return getThemeType();
    }

    /**
     * Id of the sharing app appended to shared links: the site the app belongs to.
     */
    public String getShareAppId() {
        return getSiteId();
    }

    /**
     * The site gives the personal page its own header style (a personal block in the theme style).
     */
    public boolean isCustomPersonalHead() {
        return mAppTheme != null && mAppTheme.getStyle() != null && mAppTheme.getStyle().getPersonal() != null;
    }

    /**
     * The user certification entry is offered except while the site is under store review.
     */
    public boolean isUserAuthEnabled() {
        // Any flag value other than 1, including the default 0, enables the entry.
        return getAndroidStoreCheck() != 1;
    }

    /**
     * Blue themes (blue and blue-white) take the blue variants of art; false while no theme is loaded.
     */
    public boolean isBlueTheme() {
        if (mAppTheme == null || mAppTheme.getStyle() == null || mAppTheme.getStyle().getThemeColor() == null
                || mAppTheme.getStyle().getThemeColor().getCode() == null) {
            return false;
        }
        int type = getThemeType();
        return type == BLUE || type == BLUE_WHITE;
    }
}
