/*
 * Keeps the signed-in user's profile in a process-wide singleton, loaded from LocalCacheRepository
 * when getInstance is first called. saveUserInfo replaces the in-memory copy and writes it back.
 * The snap media id is read from and written to the repository on each call rather than held in
 * memory. Login, phone, media and service checks read the cached UserInfoBean, and subscription
 * checks go to SubscriptionCache. getUserInfo substitutes an empty bean when none is cached, while
 * getMediaId and getPhone return null instead.
 */
package com.solmelio.gansu.dao.appConifg;

import android.text.TextUtils;
import android.util.Log;

import com.solmelio.gansu.common.util.AppContext;
import com.solmelio.gansu.common.util.SignUtils;
import com.solmelio.gansu.dao.model.response.user.MediaIdListBean;
import com.solmelio.gansu.dao.model.response.user.MediaServiceBean;
import com.solmelio.gansu.dao.model.response.user.UserInfoBean;
import com.solmelio.gansu.dao.repository.LocalCacheRepository;
import com.solmelio.gansu.dao.repository.SubscriptionCache;

import java.util.List;

public class UserManager {

    /**
     * Null until a profile is stored; getUserInfo replaces null with an empty bean and keeps it,
     * and saveUserInfo(null) sets it back to null.
     */
    private UserInfoBean userInfo;

    /**
     * The holder class creates the instance, and so loads the cached profile, on the first call
     * here only.
     */
    public static final UserManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final UserManager INSTANCE = new UserManager();
    }

    private UserManager() {
        /**
         * 读取缓存的用户信息
         */
        loadUserInfo();
    }

    /**
     * 读取缓存的用户信息
     */
    private void loadUserInfo() {
        userInfo = new LocalCacheRepository(AppContext.getAppContext()).getUserInfo();
    }

    /**
     * Writes straight to the repository; getSnapMediaId reads it back the same way, independent of
     * the cached userInfo.
     */
    public synchronized void saveMediaId(String snapMediaId) {
        new LocalCacheRepository(AppContext.getAppContext()).saveSnapMediaId(snapMediaId);
    }

    /**
     * 获取用户OpenId
     */
    public String getOpenId() {
            // Goes through getUserInfo, so with no profile it reads the empty bean's openId
            // instead of throwing on null.
            return getUserInfo().getOpenId();
    }

    public String getOwnerMediaId() {
        // Returns the first media whose isOwner is 1, or null when no media is marked as owner.
        List<MediaIdListBean> mediaList = this.userInfo.getMediaList();
        for (MediaIdListBean mediaIdListBean : mediaList) {
            if (mediaIdListBean.getIsOwner() == 1) {
                return mediaIdListBean.getMediaId();
            }
        }
        return null;
    }

    /**
     * 获取当前媒体ID
     */
    public String getSnapMediaId() {
        return new LocalCacheRepository(AppContext.getAppContext()).getSnapMediaId();
    }

    /**
     * 手机号签名
     */
    public String getEncryptedPhone() {
        // 手机号为空时只对空串签名，不加盐
        String phone = getUserInfo().getPhone() == null ? "" : getUserInfo().getPhone() + "PHONE_SIGN_SALT";
        return SignUtils.sign(phone);
    }

    /**
     * 用户ID
     */
    public String getUserId() {
        return getUserInfo().getId();
    }

    /**
     * 用户信息
     */
    public UserInfoBean getUserInfo() {
        if (userInfo == null)
            userInfo = new UserInfoBean();
        return userInfo;
    }

    /**
     * 获取主用户媒体ID
     */
    public String getMediaId() {
        return userInfo != null ? userInfo.getMediaId() : null;
    }

    /**
     * 获取用户手机号
     */
    public String getPhone() {

        return userInfo != null ? userInfo.getPhone() : null;
    }


    /**
     * 是否成功登陆
     */
    public boolean isLoggedIn() {
        // Requires both a phone and an id; isUserIdPresent checks the id alone and isBindPhone
        // checks the phone alone.
        return userInfo != null
                && !TextUtils.isEmpty(userInfo.getPhone())
                && !TextUtils.isEmpty(userInfo.getId());
    }

    /**
     * 是否绑定手机号 (a logged-in user always has one; a third-party account may not)
     */
    public boolean isBindPhone() {
        return userInfo != null && !TextUtils.isEmpty(userInfo.getPhone());
    }

    /**
     * 是否订阅了该媒体 (local followed-media cache)
     */
    public boolean isSubscribed(String mediaId) {
        // A null or empty id is never subscribed; otherwise the cache's isFollowed must return
        // exactly 1.
        return !TextUtils.isEmpty(mediaId) && SubscriptionCache.getInstance().isFollowed(mediaId) == 1;
    }

    /**
     * Moves a followed media to the end of the local followed list, so the most recently viewed
     * subscription comes last.
     */
    public void refreshSubscribedMedia(String mediaId) {
        if (isSubscribed(mediaId)) {
            // Removing first keeps the re-add from leaving the id at its old place in the list.
            SubscriptionCache.getInstance().removeFollowed(mediaId);
            SubscriptionCache.getInstance().addFollowedSub(mediaId);
        }
    }

    /**
     * 是否存在用户ID
     */
    public boolean isUserIdPresent() {
        return userInfo != null && !TextUtils.isEmpty(userInfo.getId());
    }

    /**
     * 媒体是否已添加到此用户内
     */
    public boolean hasMediaId(String mediaID) {
        if (TextUtils.isEmpty(mediaID) || !isUserIdPresent()) {
            return false;
        }
        // With a non-empty media list only the list is searched; with an empty list the profile's
        // own mediaId is compared. For example, an empty list and mediaId m1 give true for m1 and
        // false for m2.
        if (userInfo.getMediaList().size() > 0) {
            for (int i = 0; i < userInfo.getMediaList().size(); i++) {
                if (TextUtils.equals(mediaID, userInfo.getMediaList().get(i).getMediaId())) {
                    return true;
                }
            }
        } else {
            if (TextUtils.equals(mediaID, userInfo.getMediaId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 用户是否开通直播服务
     */
    public synchronized boolean hasLiveService() {
        // Scans every service of every media and stops at the first with code XCLIVE; a user
        // without an id or without media has none.
        if (userInfo == null || userInfo.getMediaList().size() < 1 || !isUserIdPresent()) {
            return false;
        }
        for (int i = 0; i < userInfo.getMediaList().size(); i++) {//遍历媒体
            List<MediaServiceBean> serviceList = userInfo.getMediaList().get(i).getServiceList();
            /*                服务*/
            for (int j = 0; j < serviceList.size(); j++) {
                if (TextUtils.equals(serviceList.get(j).getCode(), "XCLIVE")) {
                    return true;
                }
            }
        }
        return false;
    }

    public synchronized boolean hasPaipaiService() {
        // Same scan as hasLiveService, but it looks for the service code PAIPAI.
        if (userInfo == null || userInfo.getMediaList().size() < 1 || !isUserIdPresent()) {
            return false;
        }
        for (int i = 0; i < userInfo.getMediaList().size(); i++) {//遍历媒体
            List<MediaServiceBean> serviceList = userInfo.getMediaList().get(i).getServiceList();
            /*                服务*/
            for (int j = 0; j < serviceList.size(); j++) {
                if (TextUtils.equals(serviceList.get(j).getCode(), "PAIPAI")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 保存用户信息
     */
    public void saveUserInfo(UserInfoBean userInfo) {
        // The lock keeps another save from interleaving between reading the stored copy and
        // writing the new one.
        synchronized (this) {
            Log.e("userInfoBeanLog", "save---------");
            UserInfoBean storedUserInfo = new LocalCacheRepository(AppContext.getAppContext()).getUserInfo();
            // An incoming profile without currentChangeMediaId inherits the stored one, so the
            // user's chosen media survives a profile refresh; a non-empty incoming value wins.
            if (userInfo != null && TextUtils.isEmpty(userInfo.getCurrentChangeMediaId()) && storedUserInfo != null && !TextUtils.isEmpty(storedUserInfo.getCurrentChangeMediaId())) {
                userInfo.setCurrentChangeMediaId(storedUserInfo.getCurrentChangeMediaId());
            }
            // Memory is replaced first, and the same object is then written to the repository.
            this.userInfo = userInfo;
            new LocalCacheRepository(AppContext.getAppContext()).saveUserInfo(this.userInfo);
        }
    }


}
