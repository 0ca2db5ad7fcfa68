/*
 * Maps a client id to its own private SharedPreferences file and wraps it as a KeyValueStore.
 */
package com.solmelio.gansu.common.config.data;

import android.content.Context;

import com.solmelio.gansu.common.config.data.model.KeyValueStore;

/**
 * Opens the key/value store of one client.
 */
public class DataStores {

    /**
     * Makes a new wrapper on each call; e.g. client id 42 opens the file store_42.
     */
    public static KeyValueStore open(Context context, String clientId) {
        return new KeyValueStore(context.getSharedPreferences("store_" + clientId, Context.MODE_PRIVATE));
    }
}
