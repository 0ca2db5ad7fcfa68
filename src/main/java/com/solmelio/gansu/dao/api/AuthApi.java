/*
 * Declares two Retrofit POST calls, one for authentication and one for an app version check. Each
 * sends a request body the caller builds, and returns a Call that does nothing until it is
 * executed or enqueued.
 */
package com.solmelio.gansu.dao.api;

import com.solmelio.gansu.dao.model.gsStat.AuthResponse;
import com.solmelio.gansu.dao.model.gsStat.CheckVersionResponse;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * 鉴权与版本检查接口
 */
public interface AuthApi {
    /**
     * The leading slash makes Retrofit resolve this path against the host root, so any path
     * segment in the base URL is dropped.
     */
    @POST("/auth/authentication")
    Call<AuthResponse> authenticate(
            @Header("BaseUrlName") String apiUrl,
            @Body RequestBody authBody
    );

    /**
     * The token is sent as the Authorization header exactly as passed, so any prefix it needs must
     * already be in the string.
     */
    @POST("/system/applet/checkVersion")
    Call<CheckVersionResponse> checkAppVersion(
            @Header("BaseUrlName") String apiUrl,
            @Header("Authorization") String token,
            @Body RequestBody authBody
    );
}
