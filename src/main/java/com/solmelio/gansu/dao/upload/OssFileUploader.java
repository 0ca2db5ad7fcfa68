package com.solmelio.gansu.dao.upload;

import com.solmelio.gansu.dao.model.response.subscribe.OSSConfigBean;
import com.solmelio.gansu.dao.wrapper.OnUploadListener;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.solmelio.gansu.common.util.AppContext;

/**
 * Singleton wrapper that starts a new plain thread for each upload. Failure callbacks from the
 * catch block arrive on that thread, not the caller's.
 */
public class OssFileUploader {
    private static OssFileUploader instance;

    public static OssFileUploader getInstance() {
        if (instance == null) {
            synchronized (OssFileUploader.class) {
                instance = new OssFileUploader();
            }
        }

        return instance;
    }

    /**
     * 上传文件
     *
     * @param config
     * @param filePath
     */
    public void upload(OSSConfigBean config, String filePath, OnUploadListener listener) {
        // A null config is reported through onConfigFailure before any thread is started.
        if (config == null) {
            if (listener != null) {
                listener.onConfigFailure();
            }
            return;
        }

        new Thread(new Runnable() {
            @Override
            public void run() {
                String objectKey;
                // Only the first object name is used. A null or empty list falls back to an empty
                // key.
                if (config != null && config.getObjectName() != null && config.getObjectName().size() > 0) {
                    objectKey = config.getObjectName().get(0);
                } else {
                    objectKey = "";
                }

                try {
                    //创建客户端实例 (Endpoint + STS token credentials)
                    OSSClient client = new OSSClient(AppContext.getContext(), config.getEndPoint(),
                            new OSSStsTokenCredentialProvider(config.getAccessKeyId(),
                                    config.getAccessKeySecret(), config.getSecurityToken()));

                    //初始化上传任务
                    PutObjectRequest put = new PutObjectRequest(config.getBucketName(), objectKey, filePath);
                    put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                        @Override
                        public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                            // Progress is not forwarded to the listener; success is reported
                            // once putObject returns.
                        }
                    });

                    client.putObject(put);
                    // Success always passes id 0 and empty path and key strings, so callers
                    // cannot tell uploads apart.
                    if (listener != null) {
                        listener.onSuccess(0, "", "");
                    }

                } catch (ClientException | ServiceException e) {
                    if (listener != null) {
                        listener.onFailure(0);
                    }
                }
            }
        }).start();
    }
}
