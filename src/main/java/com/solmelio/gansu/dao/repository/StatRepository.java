package com.solmelio.gansu.dao.repository;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.solmelio.gansu.common.config.ApiConstants;
import com.solmelio.gansu.dao.api.AuthApi;
import com.solmelio.gansu.dao.api.FileDownloader;
import com.solmelio.gansu.dao.model.gsStat.AuthParams;
import com.solmelio.gansu.dao.model.gsStat.AuthResponse;
import com.solmelio.gansu.dao.model.gsStat.CheckVersionParams;
import com.solmelio.gansu.dao.model.gsStat.CheckVersionResponse;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Calls of the statistics platform (big-data host): it first authenticates with the app identity
 * and the shared secret, then sends the request with the access token it got back.
 */
public class StatRepository extends BaseApi<AuthApi> {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private LocalCacheRepository store;
    private final Gson gson = new Gson();

    public StatRepository(Context context, LocalCacheRepository store) {
        super(context, AuthApi.class);
        this.store = store;
    }

    /**
     * Mini-program version check. A failed authentication is returned as a failed
     * CheckVersionResponse carrying the authentication error.
     */
    public CheckVersionResponse checkVersion(CheckVersionParams params) {
        AuthParams authParams = new AuthParams();
        authParams.sysidentification = context.getPackageName();
        authParams.apiKey = ApiConstants.BIG_DATA_SECRET;
        AuthResponse auth = FileDownloader.executeForResponse(AuthResponse.class,
                service.authenticate(ApiConstants.BIG_DATA_API_URL,
                        RequestBody.create(JSON, gson.toJson(authParams))));
        if (auth == null || !auth._success || auth.data == null || TextUtils.isEmpty(auth.data.access_token)) {
            CheckVersionResponse failed = new CheckVersionResponse();
            failed._success = false;
            if (auth != null) {
                failed._responseCode = auth._responseCode;
                failed._response = auth._response;
            }
            return failed;
        }
        return FileDownloader.executeForResponse(CheckVersionResponse.class,
                service.checkAppVersion(ApiConstants.BIG_DATA_API_URL, auth.data.access_token,
                        RequestBody.create(JSON, gson.toJson(params.getMap()))));
    }
}
