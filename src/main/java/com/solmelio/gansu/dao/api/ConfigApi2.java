/*
 * Declares the Retrofit calls for the app's configuration, points and member services: client
 * template, site info, channel lookups, points rules, personal points, points history and
 * subscription. Most methods post a HashMap the caller builds as a url-encoded form through
 * @FieldMap, while getSiteInfo sends its map as GET query parameters. Five methods request only
 * the root path "/" and take a single string that goes out in the BaseUrlName header. Every method
 * returns a Call that does nothing until the caller executes or enqueues it.
 */
package com.solmelio.gansu.dao.api;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.model.response.ChannelListResult;
import com.solmelio.gansu.dao.model.response.integral.IntegralDetailBaseResponse;
import com.solmelio.gansu.dao.model.response.integral.IntegralRuleResponse;
import com.solmelio.gansu.dao.model.response.main.ChannelInfoResponse;
import com.solmelio.gansu.dao.model.response.main.RequestSiteInfoResult;
import com.solmelio.gansu.dao.model.response.main.SplashADResult;
import com.solmelio.gansu.dao.model.response.main.VersionUpdateResult;
import com.solmelio.gansu.dao.model.response.user.PersonalIntegralResponse;

import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import retrofit2.Call;

/**
 * Each returned Call is unstarted and runs at most once, so a retry needs clone(). Paths without a
 * leading slash are appended to the base URL's path. The "/" used by the header-only methods
 * resolves to the host root and drops any base path. With a base of host/app/, getChannelList goes
 * to host/app/configapi/api/config/channel/getChannelList, and fetchRootPage3 goes to host/.
 * Retrofit rejects a map that holds a null key or value when it builds the request.
 */
public interface ConfigApi2 {

    /**
     * 配置接口
     */

    //获取客户端模板数据
    @FormUrlEncoded
    @POST("configapi/api/config/appTpl/getClienttplData")
    Call<VersionUpdateResult> getClientTplData(@FieldMap HashMap<String, String> param);

    //按 BaseUrlName 获取版本更新信息
    @GET("/")
    Call<VersionUpdateResult> fetchRootPage1(@Header("BaseUrlName") String url);

    //获取站点信息接口
    @GET("configapi/api/config/site/getSiteInfo")
    Call<RequestSiteInfoResult> getSiteInfo(@QueryMap HashMap<String, String> params);

    //按 BaseUrlName 获取站点信息
    @GET("/")
    Call<RequestSiteInfoResult> fetchRootPage2(@Header("BaseUrlName") String url);

    /**
     * 积分接口
     */
    //查询积分规则
    @FormUrlEncoded
    @POST("integralapi/api/integral/rule/display")
    Call<IntegralRuleResponse> displayIntegralRule(@FieldMap HashMap<String, String> params);

    //获取页面内容
    @GET("/")
    Call<ResponseBody> fetchPageByUrl(@Header("BaseUrlName") String url);

    //根据栏目ID查询栏目信息
    @FormUrlEncoded
    @POST("configapi/api/config/channel/getChannelById")
    Call<ChannelInfoResponse> getChannelById(@FieldMap HashMap<String, String> params);

    //按 BaseUrlName 获取启动页广告
    @GET("/")
    Call<SplashADResult> fetchRootPage3(@Header("BaseUrlName") String url);

    //个人积分查询
    @FormUrlEncoded
    @POST("integralapi/api/integral/user/query")
    Call<PersonalIntegralResponse> queryPersonalIntegral(@FieldMap HashMap<String, String> params);

    //积分明细列表
    @FormUrlEncoded
    @POST("integralapi/api/integral/detail/list")
    Call<IntegralDetailBaseResponse> getIntegralDetailList(@FieldMap HashMap<String, String> params);

    //订阅
    @FormUrlEncoded
    @POST("memberapi/api/member/subscribe")
    Call<CommonResponse> subscribeMember(@FieldMap HashMap<String, String> params);

    //获取频道列表
    @FormUrlEncoded
    @POST("configapi/api/config/channel/getChannelList")
    Call<ChannelListResult> getChannelList(@FieldMap HashMap<String, String> params);

    //按 BaseUrlName 获取频道列表
    @GET("/")
    Call<ChannelListResult> fetchChannelListByUrl(@Header("BaseUrlName") String url);
}
