/*
 * Declares the Retrofit endpoints for radio and TV content: areas and channels, EPG, curated
 * programme lists and search, programme detail and VOD lists, comments, live lists, interaction
 * activities and play counts. Most paths sit under rftapi. getActivityList posts to sceneapi, and
 * the two user-config and IM-address calls post to auxiliaryapi. Every endpoint except
 * fetchBaseUrlPage is a form-encoded POST whose HashMap entries become form fields. The declared
 * return type picks the class the reply is converted into.
 */
package com.solmelio.gansu.dao.api;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.model.response.allive.ALImAddrResponse;
import com.solmelio.gansu.dao.model.response.live.LiveActivityBaseResult;
import com.solmelio.gansu.dao.model.response.live.NewsLiveUserSigBean;
import com.solmelio.gansu.dao.model.response.rtf.ChoiceListResult;
import com.solmelio.gansu.dao.model.response.rtf.EPGResult;
import com.solmelio.gansu.dao.model.response.rtf.GanSuAreaListResponse;
import com.solmelio.gansu.dao.model.response.rtf.LiveListResult;
import com.solmelio.gansu.dao.model.response.rtf.MessageListResult;
import com.solmelio.gansu.dao.model.response.rtf.ProgramListResult;
import com.solmelio.gansu.dao.model.response.rtf.RTFLiveInfoResult;
import com.solmelio.gansu.dao.model.response.rtf.RftBaseActivityResult;
import com.solmelio.gansu.dao.model.response.rtf.RtfChannelLevelListResponse;
import com.solmelio.gansu.dao.model.response.rtf.RtfChannelListResponse;
import com.solmelio.gansu.dao.model.response.rtf.VodIsClassificationResult;
import com.solmelio.gansu.dao.model.response.rtf.VodProgramBaseResult;
import com.solmelio.gansu.dao.model.response.rtf.VodProgramListResult;

import java.util.HashMap;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * getChannelProgramList and getChannelChoiceList post to the same getChannelProgramList path and
 * differ only in reading the reply as ProgramListResult or ChoiceListResult. fetchBaseUrlPage is
 * the one GET. Its leading slash makes Retrofit resolve the path against the host root of the base
 * URL, dropping any base path. The method itself only attaches the given string as the BaseUrlName
 * header. Its raw ResponseBody is left for the caller to read and close.
 */
public interface RtfApi {


    /**
     * 广播下的地市接口
     */
    @POST("rftapi/api/rft/getChannelInArea")
    @FormUrlEncoded()
    Call<GanSuAreaListResponse> getChannelInArea(@FieldMap HashMap<String, String> params);


    /**
     * 广播下频道接口
     */
    @POST("rftapi/api/rft/getRadioChannelList")
    @FormUrlEncoded()
    Call<RtfChannelListResponse> getRadioChannelList(@FieldMap HashMap<String, String> params);


    /**
     * 根据频道ID获取频道信息
     */
    @POST("rftapi/api/rft/getLiveChannelInfo")
    @FormUrlEncoded()
    Call<RTFLiveInfoResult> getLiveChannelInfo(@FieldMap HashMap<String, String> params);

    /**
     * 根据地区获取广播频道列表
     */
    @POST("rftapi/api/rft/getRftChannelListByRegion")
    @FormUrlEncoded()
    Call<RtfChannelListResponse> getRftChannelListByRegion(@FieldMap HashMap<String, String> params);

    /**
     * 根据频道ID获取epg
     */
    @POST("rftapi/api/rft/getEpgInfo")
    @FormUrlEncoded()
    Call<EPGResult> getEpgInfo(@FieldMap HashMap<String, String> params);

    /**
     * 按BaseUrlName请求头指定的地址请求根路径
     */
    @GET("/")
    Call<ResponseBody> fetchBaseUrlPage(@Header("BaseUrlName") String baseUrl);

    /**
     * 获取一级目录
     */
    @POST("rftapi/api/rft/channel/getChannelLevel")
    @FormUrlEncoded()
    Call<RtfChannelLevelListResponse> getChannelLevel(@FieldMap HashMap<String, String> params);

    /**
     * 获取一级目录下的频道列表
     */
    @POST("rftapi/api/rft/channel/getChannelListByLevelCode")
    @FormUrlEncoded()
    Call<RtfChannelListResponse> getChannelListByLevelCode(@FieldMap HashMap<String, String> params);


    /**
     * 请求频道精选信息
     */
    @POST("rftapi/api/rft/getChannelProgramList")
    @FormUrlEncoded()
    Call<ProgramListResult> getChannelProgramList(@FieldMap HashMap<String, String> params);
    /**
     * 获取频道选台的精选信息
     */
    @POST("rftapi/api/rft/getChannelProgramList")
    @FormUrlEncoded()
    Call<ChoiceListResult> getChannelChoiceList(@FieldMap HashMap<String, String> params);


    /**
     * 获取精选节目
     */
    @POST("rftapi/api/rft/getChoiceProgramList")
    @FormUrlEncoded()
    Call<ChoiceListResult> getChoiceProgramList(@FieldMap HashMap<String, String> params);


    /**
     * 根据精选分类ID获取精选列表
     */
    @POST("rftapi/api/rft/getChoiceProgramListByCategoryId")
    @FormUrlEncoded()
    Call<ChoiceListResult> queryChoiceProgramsByCategoryId(@FieldMap HashMap<String, String> params);

    /**
     * 根据关键字搜索
     */
    @POST("rftapi/api/rft/queryByKeyword")
    @FormUrlEncoded()
    Call<ChoiceListResult> queryByKeyword(@FieldMap HashMap<String, String> params);

    /**
     *是否存在分类
     */
    @POST("rftapi/api/rft/isChoiceProgramCategory")
    @FormUrlEncoded()
    Call<VodIsClassificationResult> isChoiceProgramCategory(@FieldMap HashMap<String, String> params);

    /**
     *分类获取精选
     */
    @POST("rftapi/api/rft/getCategoryChoiceProgramList")
    @FormUrlEncoded()
    Call<VodProgramBaseResult> getCategoryChoiceProgramList(@FieldMap HashMap<String, String> params);

    /**
     *获取无分类精选
     */
    @POST("rftapi/api/rft/getUncategoryChoiceProgramList")
    @FormUrlEncoded()
    Call<ChoiceListResult> getUncategoryChoiceProgramList(@FieldMap HashMap<String, String> params);


    /**
     * 获取节目详情
     */
    @POST("rftapi/api/rft/getProgramDetail")
    @FormUrlEncoded()
    Call<RTFLiveInfoResult> getProgramDetail(@FieldMap HashMap<String, String> params);

    /**
     * 请求Detail信息
     */
    @POST("rftapi/api/rft/getProgramVodList")
    @FormUrlEncoded()
    Call<VodProgramListResult> getProgramVodList(@FieldMap HashMap<String, String> params);


    /**
     * 请求评论数据
     */
    @POST("rftapi/api/rft/getProgramHistoryCommentList")
    @FormUrlEncoded()
    Call<MessageListResult> getProgramHistoryCommentList(@FieldMap HashMap<String, String> params);

    /**
     * 直播间弹幕评论
     */
    @POST("rftapi/api/rft/doComment")
    @FormUrlEncoded()
    Call<CommonResponse> doComment(@FieldMap HashMap<String, String> params);

    /**
     * 直播评论数据
     */
    @POST("rftapi/api/rft/getCommentNewList")
    @FormUrlEncoded()
    Call<MessageListResult> getCommentNewList(@FieldMap HashMap<String, String> params);


    /**
     * Detail评论数据
     */
    @POST("rftapi/api/rft/getProgramCommentList")
    @FormUrlEncoded()
    Call<MessageListResult> getProgramCommentList(@FieldMap HashMap<String, String> params);

    /**
     * 详情问答互动
     */
    @POST("rftapi/api/rft/getCommentActivityList")
    @FormUrlEncoded()
    Call<RftBaseActivityResult> getCommentActivityList(@FieldMap HashMap<String, String> params);


    /**
     * 获取直播列表
     */
    @POST("rftapi/api/rft/getLiveList")
    @FormUrlEncoded()
    Call<LiveListResult> getLiveList(@FieldMap HashMap<String, String> params);


    /**
     * 直播间问答互动
     */
    @POST("sceneapi/api/scene/activity/getActivityList")
    @FormUrlEncoded()
    Call<LiveActivityBaseResult> getActivityList(@FieldMap HashMap<String, String> params);


    /**
     * 添加播放量
     */
    @POST("rftapi/api/rft/addPlayCount")
    @FormUrlEncoded()
    Call<CommonResponse> addPlayCount(@FieldMap HashMap<String, String> params);


    /**
     * 获取用户配置信息   rft
     */
    @POST("auxiliaryapi/api/scene/live/getUserConfigForRft")
    @FormUrlEncoded()
    Call<NewsLiveUserSigBean> getUserConfigForRft(@FieldMap HashMap<String, String> params);


    /**
     * 获取im通道链接信息   rft
     */
    @POST("auxiliaryapi/api/scene/live/getIMRequestAddrForRft")
    @FormUrlEncoded()
    Call<ALImAddrResponse> getIMRequestAddrForRft(@FieldMap HashMap<String, String> params);

}
