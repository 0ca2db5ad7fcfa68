package com.solmelio.gansu.dao.e;

import com.solmelio.gansu.dao.model.response.subscribe.OSSConfigBean;
import com.solmelio.gansu.dao.wrapper.OnUploadListener;

import java.io.File;
import java.io.IOException;

import k.n.b.f;
import k.n.b.i.a;
import k.n.b.k.a2;
import k.n.b.k.b2;
import k.n.b.k.e2;

/**
 * Singleton wrapper that starts a new plain thread for each upload. Failure callbacks from the
 * catch and finally blocks arrive on that thread, not the caller's.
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
        if (config == null && listener != null) {
            listener.onConfigFailure();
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

                f client = null;
                try {
                    //创建客户端实例
                    client = new f(
                            //accessKeyId
                            config.getAccessKeyId(),
                            //accessKeySecret
                            config.getAccessKeySecret(),
                            //STS token
                            config.getSecurityToken(),
                            //Endpoint
                            config.getEndPoint());

                    //初始化上传任务
                    e2 put = new e2(config.getBucketName(), objectKey);

                    put.E(new File(filePath));
                    put.J(new a2() {
                        @Override
                        public void a(b2 progressStatus) {
                            if (progressStatus != null) {
                                // Success fires only when b() equals exactly 100. It always passes
                                // id 0 and empty path and key strings, so callers cannot tell
                                // uploads apart.
                                if (progressStatus.b() == 100 && listener != null) {
                                    listener.onSuccess(0, "", "");
                                }
                            }
                        }
                    });

                    put.I(1024 * 1024);
                    client.P0(put);

                } catch (a e) {
                    if (listener != null) {
                        listener.onFailure(0);
                    }
                } finally {
                    // The client is closed after both success and failure. A close error also
                    // reports onFailure(0), so one upload can report failure twice.
                    if (client != null) {
                        try {
                            client.close();
                        } catch (IOException e) {
                            if (listener != null) {
                                listener.onFailure(0);
                            }
                        }
                    }
                }
            }
        }).start();
    }
}
