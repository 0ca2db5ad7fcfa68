/*
 * Uploads one local file to a Tencent COS bucket, using the endpoint, bucket and temporary keys
 * from an OSSConfigBean. Each upload call builds a fresh service, credential provider and
 * TransferManager, so calls share nothing but the singleton itself. Progress is only logged. The
 * result listener reports success with the returned access URL, or failure, both under id 0.
 */
package com.solmelio.gansu.dao.upload;

import android.content.Context;
import android.util.Log;

import com.solmelio.gansu.dao.model.response.subscribe.OSSConfigBean;
import com.solmelio.gansu.dao.wrapper.OnUploadListener;
import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.transfer.COSXMLTask;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;
import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferManager;
import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider;
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials;
import com.tencent.qcloud.core.auth.SessionQCloudCredentials;
import com.tencent.qcloud.core.common.QCloudClientException;

public class CosUploader {
    private static CosUploader instance;

    /**
     * Lazily creates the shared instance; the class keeps no other fields, so upload calls do not
     * depend on each other.
     */
    public static CosUploader getInstance() {
        if (instance == null) {
            synchronized (CosUploader.class) {
                instance = new CosUploader();
            }
        }

        return instance;
    }


    public void upload(Context context, OSSConfigBean config, String objectKey,
                        String filePath, OnUploadListener listener) {
        // The config's endpoint value is passed to the SDK as the COS region.
        CosXmlServiceConfig serviceConfig = new CosXmlServiceConfig.Builder()
                .setRegion(config.getEndPoint())
                .setDebuggable(true)
                .builder();
        // The constructor only stores the config; the keys are read later, in fetchNewCredentials,
        // when the SDK asks for them.
        StsCredentialProvider credentialProvider = new StsCredentialProvider(config);
        CosXmlService cosXmlService =
                new CosXmlService(context.getApplicationContext(), serviceConfig, credentialProvider);
        // Example: a 3145728-byte file is at or above the 2097152-byte division, so it goes up in
        // 1048576-byte slices, three parts in all; a 1000000-byte file goes as a single request.
        TransferConfig transferConfig = new TransferConfig.Builder()
                .setSliceSizeForCopy(5242880)
                .setDivisionForUpload(2097152)  // 设置大于等于2M的文件进行分块上传
                .setDividsionForCopy(5242880)  // 设置大于等于5M的文件进行分块复制
                .setSliceSizeForUpload(1048576)  // 设置默认分块上传的块大小1M
                .build();
        TransferManager transferManager = new TransferManager(cosXmlService, transferConfig);
        // The last argument is the upload id; passing null starts a new upload rather than
        // resuming an earlier one.
        COSXMLTask cosxmlTask = transferManager.upload(
                config.getBucketName(),
                objectKey,
                filePath,
                null);

        //设置分块上传进度回调
        cosxmlTask.setCosXmlProgressListener(new CosXmlProgressListener() {
            @Override
            public void onProgress(long progress, long max) {
                // Multiplying by 1.0f first forces float division; integer division would give 0
                // for every value below max. For example, 524288 of 2097152 gives 0.25, logged as
                // 25%.
                float fraction = 1.0f * progress / max;
                int pro = (int) (fraction * 100);
                Log.d("TEST", String.format("progress = %d%%", pro));
            }
        });

        //设置返回结果回调
        cosxmlTask.setCosXmlResultListener(new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest request, CosXmlResult cosResult) {
                // The cast depends on an upload task from TransferManager delivering a
                // COSXMLUploadTaskResult.
                COSXMLUploadTask.COSXMLUploadTaskResult result =
                        (COSXMLUploadTask.COSXMLUploadTaskResult) cosResult;
                Log.d("TEST", "Success: " + result.printResult());
                if (listener != null) {
                    // The access URL fills both the path and the key arguments, and the id is
                    // fixed at 0 because this uploader tracks no ids.
                    listener.onSuccess(0, result.accessUrl, result.accessUrl);
                }
            }

            @Override
            public void onFail(CosXmlRequest request,
                               CosXmlClientException exception,
                               CosXmlServiceException serviceException) {
                // A client exception takes precedence; the service exception's message is used
                // only when no client exception was passed.
                String message = "";
                if (exception != null) {
                    message = exception.toString();
                } else {
                    message = serviceException.getMessage();
                }
                Log.d("TEST", "Failed: " + message);
                if (listener != null) {
                    listener.onFailure(0);
                }
            }
        });
    }

    /**
     * Supplies session credentials built from the stored config whenever the SDK asks for new
     * ones.
     */
    private class StsCredentialProvider extends BasicLifecycleCredentialProvider {
        private OSSConfigBean config;

        public StsCredentialProvider(OSSConfigBean config) {
            this.config = config;
        }

        @Override
        protected QCloudLifecycleCredentials fetchNewCredentials() throws QCloudClientException {
            String tmpSecretId = config.getAccessKeyId();
            String tmpSecretKey = config.getAccessKeySecret();
            String sessionToken = config.getSecurityToken();
            // The expiry is set locally to two hours ahead (7200 s × 1000 ms) rather than taken
            // from the config. After that, the SDK treats the credentials as expired and fetches
            // again, getting the same config values.
            long expiredTime = 7200 * 1000 + System.currentTimeMillis();

            return new SessionQCloudCredentials(tmpSecretId, tmpSecretKey, sessionToken,
                    System.currentTimeMillis(),
                    expiredTime);
        }
    }
}
