/*
 * Overridable HTTP result hooks: onSuccess does nothing by default, while onFailure and onError
 * log under the "Http" tag.
 */
package app.uar.api;

import app.uar.util.LogUtils;

public class HttpCallback<T> {

    public void onSuccess(T result) {
    }

    public void onFailure(String failure) {
        LogUtils.error("Http", "onFailure: " + failure);
    }

    public void onError(int errCode, String errMsg) {
        LogUtils.error("Http", "onError: " + errCode + errMsg);
    }
}
