/*
 * Holds one shared OSS client and config, and runs uploads through an RxJava chain. setConfig must
 * come before upload; it stores the config and discards the cached client. Each upload builds or
 * reuses the client on an io thread, then ObjectPutter starts the async put. Progress and
 * completion reach the listener through ProgressCallback and CompletedCallback, while errors
 * thrown inside the chain are reported as onConfigFailure.
 */
package com.solmelio.gansu.dao.upload;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.solmelio.gansu.dao.model.response.subscribe.OSSConfigBean;
import com.solmelio.gansu.dao.wrapper.OnUploadListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

public class OssUploadClient {
    private static OssUploadClient instance;

    public static OssUploadClient getInstance() {
        if (instance == null) {
            synchronized (OssUploadClient.class) {
                instance = new OssUploadClient();
            }
        }
        return instance;
    }

    /**
     * Cached across uploads; getClient alone creates it and setConfig alone clears it.
     */
    private OSS client;
    /**
     * Package-visible so that ObjectPutter can read the bucket name.
     */
    OSSConfigBean config;

    /**
     * The client is built once per config. setConfig drops it, so the next upload builds a client
     * with the new keys and endpoint.
     */
    private OSS getClient(Context context, OSSConfigBean config) {
        if (client == null) {
            OSSStsTokenCredentialProvider provider = new OSSStsTokenCredentialProvider(config.getAccessKeyId(), config.getAccessKeySecret(), config.getSecurityToken());
            ClientConfiguration configuration = new ClientConfiguration();
            // Both timeouts are 15 seconds (15 × 1000 ms).
            configuration.setConnectionTimeout(15 * 1000);
            configuration.setSocketTimeout(15 * 1000);
            // 5 * 2 - 1 evaluates to 9 concurrent requests.
            configuration.setMaxConcurrentRequest(5 * 2 - 1);
            configuration.setMaxErrorRetry(2);
            client = new OSSClient(context, config.getEndPoint(), provider, configuration);
        }
        return client;
    }

    public OssUploadClient setConfig(OSSConfigBean config) {
        this.config = config;
        this.client = null;
        return this;
    }

    public void upload(Context context, int id, String objectKey, String filePath, final OnUploadListener listener) {
        // Without a config there is no bucket or credential, so the listener hears onConfigFailure
        // at once, on the calling thread.
        if (config == null) {
            if (listener != null) {
                listener.onConfigFailure();
            }
            return;
        }

        // subscribeOn runs client creation and the put on an io thread, and observeOn moves only
        // the subscriber's callbacks to the main thread. The SDK callbacks of the put are not
        // moved by this chain.
        Observable.just(context)
                .map(new Function<Context, OSS>() {
                    @Override
                    public OSS apply(Context context) {
                        return getClient(context, config);
                    }
                })
                .map(new ObjectPutter(this, objectKey, filePath, listener, id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Functions.emptyConsumer(), new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        if (listener != null) {
                            listener.onConfigFailure();
                        }
                    }
                });
    }
}
