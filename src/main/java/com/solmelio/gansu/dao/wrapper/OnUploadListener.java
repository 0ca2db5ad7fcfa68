package com.solmelio.gansu.dao.wrapper;

/**
 * Callbacks of an object-storage upload (OSS or COS). id is the caller's upload id, passed back
 * unchanged so several uploads can be told apart.
 */
public interface OnUploadListener {
    /**
     * The upload configuration (bucket, keys, endpoint) is missing, nothing was sent.
     */
    void onConfigFailure();

    void onProgress(int id, long currentSize, long totalSize);

    /**
     * @param id        the caller's upload id
     * @param filePath  the uploaded local file (or its access URL)
     * @param objectKey the object key (or access URL) on the storage
     */
    void onSuccess(int id, String filePath, String objectKey);

    void onFailure(int id);
}
