/*
 * Stores and reads cached values through one SharedPreferences file: most go through putJson and
 * getJson as Gson JSON, others as plain strings, longs, booleans, ints or a string set. Keys are
 * fixed constants or a prefix joined with a caller key or with fields of a request object, so save
 * and get of one value must build the same key. The stored user is also held in static fields
 * guarded by a lock on the class, so all instances share one copy. Writes use apply(), which
 * updates the in-memory preferences at once and writes the file in the background.
 */
package com.solmelio.gansu.dao.repository;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.model.params.main.ChannelListParams;
import com.solmelio.gansu.dao.model.params.main.RequestSplashADParam;
import com.solmelio.gansu.dao.model.params.news.CarouseListParams;
import com.solmelio.gansu.dao.model.params.news.NewsStyleCardParams;
import com.solmelio.gansu.dao.model.response.ChannelListResult;
import com.solmelio.gansu.dao.model.response.config.AppConfigBean;
import com.solmelio.gansu.dao.model.response.main.ChannelJson;
import com.solmelio.gansu.dao.model.response.main.MeItemResult;
import com.solmelio.gansu.dao.model.response.main.SplashADResult;
import com.solmelio.gansu.dao.model.response.news.AddIntegralResponse;
import com.solmelio.gansu.dao.model.response.news.CommentActionBean;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.user.CoinRecordBean;
import com.solmelio.gansu.dao.model.response.user.IAMTokenResponse;
import com.solmelio.gansu.dao.model.response.user.UserInfoBean;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Local key/value cache of the app: user info, device id, policy flag, cached lists (news pages,
 * carousels, style cards, channels, splash ads, "me" items), praise flags and appointments. Every
 * value is kept as JSON in one SharedPreferences file, so it survives restarts; the user info is
 * also held in memory because every request reads it (BaseParam.getMap).
 */
public class LocalCacheRepository extends BaseApi {
    private static final String PREFS_NAME = "local_cache";

    private static final String KEY_USER_INFO = "USER_INFO";
    private static final String KEY_APP_ID = "APP_ID";
    private static final String KEY_POLICY = "POLICY_SUCCESS_KEY";
    private static final String KEY_SNAP_MEDIA_ID = "SNAP_MEDIA_ID";
    private static final String KEY_AD_JSON_PATH = "AD_JSON_PATH";
    private static final String KEY_APP_CONFIG = "APP_CONFIG";
    private static final String KEY_IAM_TOKEN = "IAM_TOKEN";
    private static final String KEY_CHANNELS = "SUBSCRIBED_CHANNELS";
    private static final String KEY_ME_ITEMS = "ME_ITEM_LIST";
    private static final String KEY_STICKY_NEWS = "STICKY_NEWS";
    private static final String KEY_COIN_RECORDS = "COIN_RECORDS";
    private static final String KEY_AUDIO_LIST_DETAIL = "AUDIO_LIST_DETAIL";
    private static final String KEY_RECOMMEND_DISALLOWED = "RECOMMEND_CHANNEL_DISALLOWED";
    private static final String KEY_APPOINTMENTS = "LIVE_APPOINTMENTS";
    private static final String KEY_INTEGRAL = "ADD_INTEGRAL_RESPONSE";
    /**
     * Prefixes keep caller keys apart: saveTime("home") writes TIME_home and
     * saveNewsContent("home", r) writes NEWS_CONTENT_home, so the same caller key can serve both.
     */
    private static final String PREFIX_TIME = "TIME_";
    private static final String PREFIX_NEWS = "NEWS_CONTENT_";
    private static final String PREFIX_CAROUSEL = "CAROUSEL_";
    private static final String PREFIX_STYLE_CARD = "STYLE_CARD_";
    private static final String PREFIX_CHANNEL_LIST = "CHANNEL_LIST_";
    private static final String PREFIX_SPLASH_AD = "SPLASH_AD_";
    private static final String PREFIX_FLAG = "FLAG_";
    private static final String PREFIX_LONG_MAP = "LONG_MAP_";

    /**
     * In-memory copy of the stored user, shared by all instances. refresh() and saveUserInfo()
     * reset it.
     */
    private static UserInfoBean userInfoCache;
    /**
     * Tells "not read yet" apart from "read and absent": once set, a missing user returns null
     * from memory without a new lookup in the preferences.
     */
    private static boolean userInfoLoaded;

    private final SharedPreferences prefs;
    private final Gson gson = new Gson();

    public LocalCacheRepository(Context context) {
        super(context);
        // Uses the application context when there is one and falls back to the given context; the
        // file name and mode are the same either way.
        this.prefs = context.getApplicationContext() != null
                ? context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                : context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    // ---- generic helpers ----

    private void putJson(String key, Object value) {
        // A null value removes the key, so getJson and hasKey then see it as absent.
        if (value == null) {
            prefs.edit().remove(key).apply();
        } else {
            prefs.edit().putString(key, gson.toJson(value)).apply();
        }
    }

    private <T> T getJson(String key, Type type) {
        String json = prefs.getString(key, null);
        // Missing and empty strings both mean no value, so nothing is handed to Gson.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return gson.fromJson(json, type);
        } catch (Exception e) {
            // A stored value that no longer matches the bean is dropped.
            prefs.edit().remove(key).apply();
            return null;
        }
    }

    /**
     * Turns null into the empty string so key parts never read "null"; a null part and an empty
     * part therefore give the same key.
     */
    private static String nonNull(String s) {
        return s == null ? "" : s;
    }

    /**
     * Checks the raw key without any prefix, so for prefixed values such as times or flags the
     * caller has to pass the full stored key.
     */
    public boolean hasKey(String key) {
        return prefs.contains(key);
    }

    public void removeData(String key) {
        prefs.edit().remove(key).apply();
    }

    /**
     * Unlike removeData, which takes the full key, this adds the LONG_MAP_ prefix, so it pairs
     * with saveLongMap and getLongMap: removeKey("x") deletes what saveLongMap(map, "x") stored.
     */
    public void removeKey(String key) {
        prefs.edit().remove(PREFIX_LONG_MAP + key).apply();
    }

    public List<String> getStringList(String key) {
        return getJson(key, new TypeToken<List<String>>() {
        }.getType());
    }

    public void saveStringList(String key, List<String> list) {
        // A null list removes the key through putJson.
        putJson(key, list);
    }

    public long getTime(String key) {
        // Returns 0 for a key that was never saved.
        return prefs.getLong(PREFIX_TIME + key, 0);
    }

    public void saveTime(String key, long time) {
        prefs.edit().putLong(PREFIX_TIME + key, time).apply();
    }

    // ---- user ----

    public UserInfoBean getUserInfo() {
        // The lazy load and the loaded flag are read and changed under the same class lock as
        // saveUserInfo and refresh, so two threads cannot both load or see a half-updated pair.
        synchronized (LocalCacheRepository.class) {
            if (!userInfoLoaded) {
                userInfoCache = getJson(KEY_USER_INFO, UserInfoBean.class);
                userInfoLoaded = true;
            }
            return userInfoCache;
        }
    }

    /**
     * Null removes the stored user (log out).
     */
    public void saveUserInfo(UserInfoBean userInfo) {
        synchronized (LocalCacheRepository.class) {
            // Writes to the preferences first, then replaces the in-memory copy; because the copy
            // is set directly, the next getUserInfo returns this exact object without parsing.
            putJson(KEY_USER_INFO, userInfo);
            userInfoCache = userInfo;
            userInfoLoaded = true;
        }
    }

    /**
     * Drops the in-memory user so the next getUserInfo() reads the stored one again.
     */
    public void refresh() {
        synchronized (LocalCacheRepository.class) {
            userInfoCache = null;
            // The next read builds a new object from the stored JSON, so objects that callers
            // already hold are no longer the cached instance.
            userInfoLoaded = false;
        }
    }

    public String getSnapMediaId() {
        // Empty string, not null, when nothing was saved; the same holds for getAppId and
        // getAdJsonPath.
        return prefs.getString(KEY_SNAP_MEDIA_ID, "");
    }

    public void saveSnapMediaId(String mediaId) {
        prefs.edit().putString(KEY_SNAP_MEDIA_ID, mediaId).apply();
    }

    public String getAppId() {
        return prefs.getString(KEY_APP_ID, "");
    }

    public void saveAppId(String appId) {
        prefs.edit().putString(KEY_APP_ID, appId).apply();
    }

    // ---- privacy policy ----

    public void savePolicySuccessKey(String value) {
        prefs.edit().putString(KEY_POLICY, value).apply();
    }

    public boolean isPolicyAgreed() {
        // Any non-empty stored string counts as agreed; saving null or an empty string makes this
        // false again.
        return !TextUtils.isEmpty(prefs.getString(KEY_POLICY, null));
    }

    // ---- configuration ----

    public String getAdJsonPath() {
        return prefs.getString(KEY_AD_JSON_PATH, "");
    }

    public void saveAdJsonPath(String path) {
        prefs.edit().putString(KEY_AD_JSON_PATH, path).apply();
    }

    public AppConfigBean getAppConfig() {
        return getJson(KEY_APP_CONFIG, AppConfigBean.class);
    }

    public void saveAppConfig(AppConfigBean config) {
        putJson(KEY_APP_CONFIG, config);
    }

    public IAMTokenResponse getIAMToken() {
        return getJson(KEY_IAM_TOKEN, IAMTokenResponse.class);
    }

    public void saveIAMToken(IAMTokenResponse token) {
        putJson(KEY_IAM_TOKEN, token);
    }

    public boolean isRecommendChannelDisallowed() {
        // False until saveRecommendChannelDisallowed stores true.
        return prefs.getBoolean(KEY_RECOMMEND_DISALLOWED, false);
    }

    public void saveRecommendChannelDisallowed(boolean disallowed) {
        prefs.edit().putBoolean(KEY_RECOMMEND_DISALLOWED, disallowed).apply();
    }

    /**
     * The splash ad is cached per site (siteId2); the request params carry no site, so the current
     * site of the theme is read.
     */
    public SplashADResult getSplashAd(RequestSplashADParam params) {
        // A hit needs saveSplashAd to have been called with the site id the theme reports now.
        // Example: a result saved with saveSplashAd("7", r) is found only while AppThemeInstance
        // returns "7"; after a site switch this gives null.
        return getJson(PREFIX_SPLASH_AD + nonNull(AppThemeInstance.getInstance().getSiteId()),
                SplashADResult.class);
    }

    public void saveSplashAd(String siteId, SplashADResult result) {
        putJson(PREFIX_SPLASH_AD + nonNull(siteId), result);
    }

    public MeItemResult getMeItemList() {
        return getJson(KEY_ME_ITEMS, MeItemResult.class);
    }

    public void saveMeItemList(MeItemResult result) {
        putJson(KEY_ME_ITEMS, result);
    }

    // ---- channels ----

    public List<ChannelJson> getChannels() {
        return getJson(KEY_CHANNELS, new TypeToken<List<ChannelJson>>() {
        }.getType());
    }

    public void saveChannels(List<ChannelJson> channels) {
        putJson(KEY_CHANNELS, channels);
    }

    private static String channelKey(ChannelListParams params) {
        // Example: jsonPath "a", code null and pid "3" give CHANNEL_LIST_a||3; since null and
        // empty parts look alike, a null code and an empty code share one entry.
        return PREFIX_CHANNEL_LIST + nonNull(params.getJsonPath()) + "|" + nonNull(params.getCode())
                + "|" + nonNull(params.getPid());
    }

    public ChannelListResult getChannelListResult(ChannelListParams params) {
        return getJson(channelKey(params), ChannelListResult.class);
    }

    public void saveChannelListResult(ChannelListParams params, ChannelListResult result) {
        putJson(channelKey(params), result);
    }

    // ---- news lists ----

    public NewsContentResult getNewsContent(String key) {
        return getJson(PREFIX_NEWS + key, NewsContentResult.class);
    }

    public void saveNewsContent(String key, NewsContentResult result) {
        putJson(PREFIX_NEWS + key, result);
    }

    public NewsContentResult getStickyNews() {
        return getJson(KEY_STICKY_NEWS, NewsContentResult.class);
    }

    public void saveStickyNews(NewsContentResult result) {
        putJson(KEY_STICKY_NEWS, result);
    }

    private static String carouselKey(CarouseListParams params) {
        // The key joins the carousel json path, channel id and channel code with "|", in that
        // order, each null turned into empty.
        return PREFIX_CAROUSEL + nonNull(params.getCarouselJsonPath()) + "|" + nonNull(params.getChannelId())
                + "|" + nonNull(params.getChannelCode());
    }

    public NewsContentResult getCarouselList(CarouseListParams params) {
        return getJson(carouselKey(params), NewsContentResult.class);
    }

    public void saveCarouselList(CarouseListParams params, NewsContentResult result) {
        putJson(carouselKey(params), result);
    }

    private static String styleCardKey(NewsStyleCardParams params) {
        // Only the style card json path forms the key, so two param objects with the same path
        // share one cached entry whatever else they hold.
        return PREFIX_STYLE_CARD + nonNull(params.getStyleCardJsonPath());
    }

    public NewsContentResult getStyleCards(NewsStyleCardParams params) {
        return getJson(styleCardKey(params), NewsContentResult.class);
    }

    public void saveStyleCards(NewsStyleCardParams params, NewsContentResult result) {
        putJson(styleCardKey(params), result);
    }

    // ---- praise flags, appointments, progress ----

    public void setFlagTrue(String key) {
        // Flags are stored as ints under FLAG_ plus the key; 1 means true.
        prefs.edit().putInt(PREFIX_FLAG + key, 1).apply();
    }

    public void setFlagFalse(String key) {
        // Stores 0 rather than removing the key, so the flag reads the same as one never set,
        // though hasKey still finds it as FLAG_ plus the key.
        prefs.edit().putInt(PREFIX_FLAG + key, 0).apply();
    }

    /**
     * 1 when the flag was set true, otherwise 0.
     */
    public int getIntValue(String key) {
        return prefs.getInt(PREFIX_FLAG + key, 0);
    }

    private Set<String> getAppointments() {
        // Returns a copy because the set from getStringSet must not be changed; callers edit the
        // copy and write it back with putStringSet.
        return new HashSet<>(prefs.getStringSet(KEY_APPOINTMENTS, new HashSet<String>()));
    }

    public boolean isAppointed(String liveId) {
        return liveId != null && getAppointments().contains(liveId);
    }

    public void saveAppointment(String liveId) {
        // A null id is ignored; adding an id already present leaves the set unchanged but still
        // writes it back.
        if (liveId == null) {
            return;
        }
        Set<String> set = getAppointments();
        set.add(liveId);
        prefs.edit().putStringSet(KEY_APPOINTMENTS, set).apply();
    }

    public void removeAppointment(String liveId) {
        Set<String> set = getAppointments();
        // Writes only when the id was present; a null or unknown id leaves the stored set
        // untouched.
        if (set.remove(liveId)) {
            prefs.edit().putStringSet(KEY_APPOINTMENTS, set).apply();
        }
    }

    public Map<String, Long> getLongMap(String key) {
        // Null when nothing was stored or the stored JSON could not be parsed; values come back as
        // Long because of the TypeToken.
        return getJson(PREFIX_LONG_MAP + key, new TypeToken<HashMap<String, Long>>() {
        }.getType());
    }

    public void saveLongMap(Map<String, Long> map, String key) {
        putJson(PREFIX_LONG_MAP + key, map);
    }

    public Map<String, CommentActionBean> getAudioListDetail() {
        Map<String, CommentActionBean> map = getJson(KEY_AUDIO_LIST_DETAIL,
                new TypeToken<HashMap<String, CommentActionBean>>() {
                }.getType());
        // Never returns null: an absent or unreadable value gives a new empty map, which is not
        // stored until saveAudioListDetail is called.
        return map == null ? new HashMap<String, CommentActionBean>() : map;
    }

    public void saveAudioListDetail(Map<String, CommentActionBean> map) {
        putJson(KEY_AUDIO_LIST_DETAIL, map);
    }

    public void clearAudioListDetail() {
        // Same effect as saveAudioListDetail(null).
        prefs.edit().remove(KEY_AUDIO_LIST_DETAIL).apply();
    }

    // ---- account ----

    public List<CoinRecordBean> getCoinRecords() {
        // Null when absent; the TypeToken makes Gson rebuild CoinRecordBean elements instead of
        // generic maps.
        return getJson(KEY_COIN_RECORDS, new TypeToken<List<CoinRecordBean>>() {
        }.getType());
    }

    public void saveCoinRecords(List<CoinRecordBean> records) {
        putJson(KEY_COIN_RECORDS, records);
    }

    /**
     * The last add-integral reply (power 1 = points can still be earned today, time = server
     * date). The reply carries no task code, so one record serves every code.
     */
    public AddIntegralResponse getAddIntegralResponse(String code) {
        return getJson(KEY_INTEGRAL, AddIntegralResponse.class);
    }

    public void saveIntegralResponse(AddIntegralResponse response) {
        putJson(KEY_INTEGRAL, response);
    }
}
