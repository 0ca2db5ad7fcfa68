package com.solmelio.gansu.common.config.data.model;

import android.content.SharedPreferences;

/**
 * A named key/value store kept in SharedPreferences.
 */
public class KeyValueStore {

    private final SharedPreferences preferences;

    public KeyValueStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
