package com.solmelio.gansu.common.config.data;

import com.solmelio.gansu.common.config.cache.DiskCache;
import com.solmelio.gansu.common.config.data.model.KeyValueStore;

/**
 * Gives a repository its local stores.
 */
public interface StoreProvider {

    KeyValueStore getStore(String clientId);

    DiskCache getDiskCache();
}
