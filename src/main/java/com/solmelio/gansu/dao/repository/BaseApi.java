/*
 * Base for repositories: keeps the Android Context and, through the two-argument constructor, a
 * service proxy that the HttpClient singleton builds from the given interface class. As a
 * StoreProvider it opens a key-value store per client id and hands out the disk cache, both from
 * that Context.
 */
package com.solmelio.gansu.dao.repository;

import android.content.Context;
import android.text.TextUtils;

import com.solmelio.gansu.common.config.HttpClient;
import com.solmelio.gansu.common.config.cache.DiskCache;
import com.solmelio.gansu.common.config.data.StoreProvider;
import com.solmelio.gansu.common.config.data.model.KeyValueStore;
import com.solmelio.gansu.common.network.client.source.DataSource;

public abstract class BaseApi<Service> implements StoreProvider {
    protected Context context;
    protected Service service;

    public BaseApi(Context context, Class<Service> serviceClass) {
        this.context = context;
        this.service = HttpClient.getInstance().createService(serviceClass);
    }

    /**
     * Leaves service null, so a subclass built this way must not call through service.
     */
    public BaseApi(Context context) {
        this.context = context;
    }


    @Override
    public KeyValueStore getStore(String clientId) {
        // A null or empty client id yields null instead of opening a store.
        return TextUtils.isEmpty(clientId)?null: com.solmelio.gansu.common.config.data.DataStores.open(context, clientId);
    }

    @Override
    public DiskCache getDiskCache() {
        return DiskCache.getInstance(context);
    }

    /**
     * Data source of the given type; a plain repository talks to its service directly and has
     * none, so null.
     */
    public DataSource getDataSource(String type) {
        return null;
    }

}
