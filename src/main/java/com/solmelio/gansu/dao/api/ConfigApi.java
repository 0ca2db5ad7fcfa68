/*
 * Declares Retrofit calls for channel and site configuration, the app template, driving-exam
 * practice and rankings, points, media subscription and app-open reporting. The form-encoded POST
 * methods send each map entry as a form field. The GET methods with a QueryMap append the entries
 * to the query string. Retrofit rejects a null key or value in either map with an
 * IllegalArgumentException. Several GET methods request the root path "/" and take only a
 * BaseUrlName header value; their results are either parsed models or the raw ResponseBody. Paths
 * without a leading slash resolve against the base URL's own path. A Call runs once, so a retry
 * needs a clone.
 */
package com.solmelio.gansu.dao.api;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.model.response.ChannelListResult;
import com.solmelio.gansu.dao.model.response.config.AppConfigBean;
import com.solmelio.gansu.dao.model.response.integral.IntegralDaysTaskResponse;
import com.solmelio.gansu.dao.model.response.integral.IntegralDetailBaseResponse;
import com.solmelio.gansu.dao.model.response.integral.IntegralRuleResponse;
import com.solmelio.gansu.dao.model.response.main.ChannelInfoResponse;
import com.solmelio.gansu.dao.model.response.main.MeItemResult;
import com.solmelio.gansu.dao.model.response.main.RequestSiteInfoResult;
import com.solmelio.gansu.dao.model.response.main.WebStyleVersionResult;
import com.solmelio.gansu.dao.model.response.user.ExamDetailBean;
import com.solmelio.gansu.dao.model.response.user.ExamListBean;
import com.solmelio.gansu.dao.model.response.user.ExamScoreListBean;
import com.solmelio.gansu.dao.model.response.user.ExamSpecialListBean;
import com.solmelio.gansu.dao.model.response.user.PersonalIntegralResponse;

import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * 配置、积分与考试相关接口
 */
public interface ConfigApi {
    /**
     * 获取通道内容
     * 参数:
     * channelId: 通道ID
     */
    @POST("configapi/api/config/channel/getChannelById")
    @FormUrlEncoded
    Call<ChannelInfoResponse> getChannelById(@FieldMap HashMap<String, String> map);

    /**
     * 根据父id获取子分类
     * 参数：
     * channelId
     * order
     */
    @POST("configapi/api/config/channel/getChannelList")
    @FormUrlEncoded
    Call<ChannelListResult> getChannels(@FieldMap HashMap<String, String> map);

    /**
     * 获取显示列表，占位用
     *
     * @param baseUrl
     * @return
     */
    @GET("/")
    Call<ChannelListResult> fetchChannelRoot(@Header("BaseUrlName") String baseUrl);

    /**
     * 获取显示列表，占位用
     *
     * @param baseUrl
     * @return
     */
    @GET("/")
    Call<ChannelListResult> fetchChannelRoot2(@Header("BaseUrlName") String baseUrl);

    /**
     * 获取显示列表，占位用
     *
     * @param baseUrl
     * @return
     */
    @GET("/")
    Call<ResponseBody> fetchRootPage(@Header("BaseUrlName") String baseUrl);

    /**
     * 获取显示列表，占位用
     *
     * @param baseUrl
     * @return
     */
    @GET("/")
    Call<ResponseBody> fetchRootPage2(@Header("BaseUrlName") String baseUrl);

    /**
     * 获取显示列表，占位用
     *
     * @param baseUrl
     * @return
     */
    @GET("/")
    Call<ResponseBody> fetchRootPage3(@Header("BaseUrlName") String baseUrl);

    /**
     * 根据父id获取子分类
     * 参数：
     * channelId
     * order
     */
    @POST("configapi/api/config/channel/getChildChannelListByCode")
    @FormUrlEncoded
    Call<ChannelListResult> getChildChannels(@FieldMap HashMap<String, String> map);

    /**
     * 获取配置
     * ----------------------参数----------------------
     * siteCode: 站点code ,
     */
    @POST("configapi/api/config/appTpl/getClienttplData")
    @FormUrlEncoded
    Call<AppConfigBean> getAppTemplate(@FieldMap HashMap<String, String> map);

    /**
     * 获取web风格版本
     */
    @GET("json/v.json")
    Call<WebStyleVersionResult> getWebStyleVersion();

    /**
     * 获取“我的”界面的item
     */
    @GET("/")
    Call<MeItemResult> fetchMeItems(@Header("BaseUrlName") String baseUrl);

    /**
     * 获取app站点信息
     */
    @GET("configapi/api/config/site/getSiteInfo")
    Call<RequestSiteInfoResult> getSiteInfo(@QueryMap HashMap<String, String> map);

    /**
     * hw获取站点信息
     */
    @GET("/")
    Call<RequestSiteInfoResult> fetchSiteRoot(@Header("BaseUrlName") String baseUrl);

    /**
     * 请求由请求头指定的地址的根路径
     *
     * @param baseUrl
     * @return
     */
    @GET("/")
    Call<ResponseBody> fetchHomeRoot(@Header("BaseUrlName") String baseUrl);

    /**
     * 获取甘肃驾考的专项练习
     * ----------------------参数----------------------
     * size: 每页数量,
     * current: 当前页码,
     */
    @POST("dtkapi/third/getSpecialList")
    @FormUrlEncoded
    Call<ExamSpecialListBean> getSpecialList(@Header("BaseUrlName") String baseUrl, @FieldMap HashMap<String, String> map);

    /**
     * 获取甘肃驾考的每日一练
     * ----------------------参数----------------------
     * size: 每页数量,
     * current: 当前页码,
     * categoryId: 分类id
     */
    @POST("dtkapi/third/getExamList")
    @FormUrlEncoded
    Call<ExamListBean> getExamList(@Header("BaseUrlName") String baseUrl, @FieldMap HashMap<String, String> map);

    /**
     * 获取甘肃驾考的每日一练的排行
     * ----------------------参数----------------------
     * size: 每页数量,
     * current: 当前页码,
     * categoryId: 分类id
     */
    @POST("dtkapi/third/getSampleList")
    @FormUrlEncoded
    Call<ExamScoreListBean> getSampleScores(@Header("BaseUrlName") String baseUrl, @FieldMap HashMap<String, String> map);

    /**
     * 获取考试详情
     * ----------------------参数----------------------
     * times: 考试次数,
     * token: token,
     * current: 当前页码,
     * key: 试题id
     */
    @POST("dtkapi/third/getDetails")
    @FormUrlEncoded
    Call<ExamDetailBean> getExamDetails(@Header("BaseUrlName") String baseUrl, @FieldMap HashMap<String, String> map);

    /**
     * 获取个人积分
     * ----------------------参数----------------------
     * memberId: 会员id,
     * entId: 企业id
     */
    @POST("integralapi/api/integral/user/query")
    @FormUrlEncoded
    Call<PersonalIntegralResponse> getPersonalIntegral(@FieldMap HashMap<String, String> map);

    /**
     * 获取个人积分获取规则
     * ----------------------参数----------------------
     * memberId: 会员id,
     * entId: 企业id
     */
    @POST("integralapi/api/integral/rule/display")
    @FormUrlEncoded
    Call<IntegralRuleResponse> getIntegralRule(@FieldMap HashMap<String, String> map);

    /**
     * 获取积分明细列表
     * ----------------------参数----------------------
     * page: 页码,
     * size: 页数,
     * memberId: 会员id,
     * entId: 企业id
     */
    @POST("integralapi/api/integral/detail/list")
    @FormUrlEncoded
    Call<IntegralDetailBaseResponse> getIntegralDetails(@FieldMap HashMap<String, String> map);

    /**
     * 获取连续任务完成进度
     * 参数：
     * entId  企业id
     * memberId 会员id
     */
    @GET("integralapi/api/integral/user/completionProgress")
    Call<IntegralDaysTaskResponse> getTaskProgress(@QueryMap HashMap<String, String> map);

    /**
     * 订阅媒体号
     *
     * @param map
     * @return
     */
    @POST("memberapi/api/member/subscribe")
    @FormUrlEncoded
    Call<CommonResponse> subscribeMember(@FieldMap HashMap<String, String> map);

    /**
     * 上报app开启
     */
    @GET("operationapi/api/operation/statistics/openApp")
    Call<Void> reportAppOpen(
            @QueryMap HashMap<String, String> params
    );

    /**
     * The map entries are sent as form fields, and the raw ResponseBody is returned unparsed. The
     * caller must read the body and close it to release the connection, because Retrofit applies
     * no converter here.
     */
    @POST("shopapi/api/ryPlatform/getAutoLoginUrl")
    @FormUrlEncoded
    Call<ResponseBody> getAutoLoginUrl(@FieldMap HashMap<String, String> map);
}
