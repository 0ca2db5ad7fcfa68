/*
 * Keeps in-memory lists of ids (followed media, praised and collected items) that mirror
 * LocalCacheRepository, with one list per entry of keys. The singleton loads every list once, on
 * first use. Each add, remove or replace changes the in-memory list and then saves that whole list
 * back under the same key. Methods take the key as filename and match it against the map's keys,
 * so a key outside keys does nothing.
 */
package com.solmelio.gansu.dao.repository;

import android.text.TextUtils;

import com.solmelio.gansu.common.util.AppContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class SubscriptionCache {
    public static SubscriptionCache getInstance() {
        return InstanceHolder.instance;
    }

    private static class InstanceHolder {
        private static final SubscriptionCache instance = new SubscriptionCache();
    }

    /**
     * Order matters: the named keys below read these by index, so inserting an entry shifts them.
     */
    public static final String[] keys = {
            "FOLLOWED_SUBS", "PRAISED_NEWS", "COLLECTED_NEWS", "PRAISED_SUB_NEWS", "COLLECTED_SUB_NEWS", "PRAISED_SUB_QA","PRAISED_LIVE"
    };
    public static final String followedSubsKey = keys[0];
    public static final String praisedNewsKey = keys[1];
    public static final String collectedNewsKey = keys[2];
    public static final String praisedSubNewsKey = keys[3];
    public static final String collectedSubNewsKey = keys[4];
    public static final String praisedSubQaKey = keys[5];
    public static final String praisedLiveKey = keys[6];

    /**
     * 关注或点赞的数据在本地保留一份缓存
     */
    private HashMap<String, List<String>> cache;
    private LocalCacheRepository store;

    /**
     * A key with nothing stored gets an empty list, so later calls never meet a null list for a
     * known key.
     */
    private SubscriptionCache() {
        store = new LocalCacheRepository(AppContext.getContext());
        cache = new HashMap<>();
        for (String key : keys) {
            List<String> data = store.getStringList(key);
            if(data == null){
                data = new ArrayList<>();
            }
            cache.put(key, data);
        }
    }

    /**
     * A duplicate id is skipped, and storage is written only when the list actually changed.
     */
    public void addItem(String filename, String sub_id) {
        Set<String> keys = cache.keySet();
        for (String key : keys) {
            if (TextUtils.equals(key, filename)) {
                List<String> data = cache.get(filename);
                if (data != null && !data.contains(sub_id)) {
                    data.add(sub_id);
                    store.saveStringList(filename, data);
                }
            }
        }
    }

    public void addFollowedSub(String sub_id) {
        addItem(followedSubsKey, sub_id);
    }

    /**
     * Returns 1 if the key's list holds sub_id, and 0 otherwise, including for an unknown key.
     */
    public int containsItem(String filename, String sub_id) {
        Set<String> keys = cache.keySet();
        int found = 0;
        for (String key : keys) {
            if (TextUtils.equals(key, filename)) {
                List<String> data = cache.get(filename);
                if (data != null && data.contains(sub_id)) {
                    found = 1;
                }
            }
        }
        return found;
    }

    public int isFollowed(String sub_id) {
        return containsItem(followedSubsKey, sub_id);
    }

    public void removeItem(String filename, String sub_id) {
        Set<String> keys = cache.keySet();
        for (String key : keys) {
            if (TextUtils.equals(key, filename)) {
                List<String> data = cache.get(filename);
                if (data != null && data.contains(sub_id)) {
                    data.remove(sub_id);
                    store.saveStringList(filename, data);
                }
            }
        }
    }

    /**
     * A null or empty id list returns early without touching storage; otherwise the list is saved
     * even when nothing was removed.
     */
    public void removeItems(String filename, List<String> submediumIds) {
        if(submediumIds == null || submediumIds.isEmpty()) return;
        Set<String> keys = cache.keySet();
        for (String key : keys) {
            if (TextUtils.equals(key, filename)) {
                List<String> data = cache.get(filename);
                if (data != null) {
                    data.removeAll(submediumIds);
                    store.saveStringList(filename, data);
                }
            }
        }
    }

    public void removeFollowed(String sub_id) {
        removeItem(followedSubsKey, sub_id);
    }

    /**
     * Clears the list in place and deletes the stored entry rather than saving an empty list; an
     * already empty list is left as it is.
     */
    public void clearFollowed() {
        List<String> list = cache.get(followedSubsKey);
        if (list != null && list.size() > 0) {
            list.clear();
            store.removeData(followedSubsKey);
        }
    }

    /**
     * Stores the caller's list object itself, so later changes the caller makes to items also
     * change the cache.
     */
    public void replaceItems(String filename, List<String> items) {
        Set<String> keys = cache.keySet();
        for (String key : keys) {
            if (TextUtils.equals(key, filename)) {
                cache.put(filename, items);
                store.saveStringList(filename, items);
            }
        }
    }
}
