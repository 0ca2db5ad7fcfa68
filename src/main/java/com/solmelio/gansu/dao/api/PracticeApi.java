/*
 * Declares the Retrofit endpoints of the practice-base service, all POSTed under nacpcapi with
 * form fields built from a HashMap. The paths fall into four groups: base covers reservations and
 * base lists, and organization covers institutes and their sites, places, teams and resources.
 * activity covers activity lists, sign-up and praise, and user covers the caller's own institutes.
 * Each method's return type selects the class the reply is converted into. Several endpoints share
 * CommonResponse, while detail calls map to beans. A Call can be run through
 * FileDownloader.executeForResponse with the matching response class.
 */
package com.solmelio.gansu.dao.api;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.model.response.practice.ActResBean;
import com.solmelio.gansu.dao.model.response.practice.ActionResultResponse;
import com.solmelio.gansu.dao.model.response.practice.ActionShowBean;
import com.solmelio.gansu.dao.model.response.practice.ActionShowResponse;
import com.solmelio.gansu.dao.model.response.practice.BaseListResponse;
import com.solmelio.gansu.dao.model.response.practice.FieldBean;
import com.solmelio.gansu.dao.model.response.practice.MyInstituteResponse;
import com.solmelio.gansu.dao.model.response.practice.MySubsDateResponse;
import com.solmelio.gansu.dao.model.response.practice.MySubsHistoryBean;
import com.solmelio.gansu.dao.model.response.practice.MySubsHistoryResponse;
import com.solmelio.gansu.dao.model.response.practice.PracticeActionResponse;
import com.solmelio.gansu.dao.model.response.practice.SearchResponse;
import com.solmelio.gansu.dao.model.response.practice.StationBean;
import com.solmelio.gansu.dao.model.response.practice.StationInfoResponse;
import com.solmelio.gansu.dao.model.response.practice.StationListResponse;
import com.solmelio.gansu.dao.model.response.practice.TeamBean;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Some method names differ from their paths. getReservationDates posts to
 * getDateForIReservationList, queryVolunteerTeamById to queryVolunteerTeamInfoById, and
 * queryActivityResourceIdsByInstituteId to queryActivityResourceIdAndTypeByInstituteId. The two
 * user methods post to geMyInstituteIdAndNameList and geMyInstituteIdList. signUpActivityShowById
 * and signUpActivityById post to the same signUpActivityById path and differ only in reading the
 * reply as ActionShowBean or CommonResponse. getPracticeBaseList and queryInstituteList carry the
 * same doc comment but use different paths and response types.
 */
public interface PracticeApi {
    /**
     * 实践基地列表
     */
    @POST("nacpcapi/api/base/getPracticeBaseList")
    @FormUrlEncoded()
    Call<BaseListResponse> getPracticeBaseList(@FieldMap HashMap<String, String> params);

    /**
     * 添加预约
     */
    @POST("nacpcapi/api/base/addReservation")
    @FormUrlEncoded()
    Call<CommonResponse> addReservation(@FieldMap HashMap<String, String> params);

    /**
     * 编辑预约
     */
    @POST("nacpcapi/api/base/editReservation")
    @FormUrlEncoded()
    Call<CommonResponse> editReservation(@FieldMap HashMap<String, String> params);

    /**
     * 预约记录查询
     */
    @POST("nacpcapi/api/base/getReservationInfoByDate")
    @FormUrlEncoded()
    Call<MySubsHistoryResponse> getReservationInfoByDate(@FieldMap HashMap<String, String> params);

    /**
     * 我在预约记录
     */
    @POST("nacpcapi/api/base/getReservation")
    @FormUrlEncoded()
    Call<MySubsHistoryBean> getReservation(@FieldMap HashMap<String, String> params);

    /**
     * 我在预约有授课记录的日期
     */
    @POST("nacpcapi/api/base/getDateForIReservationList")
    @FormUrlEncoded()
    Call<MySubsDateResponse> getReservationDates(@FieldMap HashMap<String, String> params);

    /**
     * 实践基地列表
     */
    @POST("nacpcapi/api/organization/queryInstituteList")
    @FormUrlEncoded()
    Call<SearchResponse> queryInstituteList(@FieldMap HashMap<String, String> map);

    /**
     * 实践基地详情
     */
    @POST("nacpcapi/api/organization/queryInstituteById")
    @FormUrlEncoded()
    Call<StationBean> queryInstituteById(@FieldMap HashMap<String, String> map);

    /**
     * 实践基地详情-单位介绍
     */
    @POST("nacpcapi/api/organization/queryInstituteAffiliated")
    @FormUrlEncoded()
    Call<StationInfoResponse> queryInstituteAffiliated(@FieldMap HashMap<String, String> map);

    /**
     * 实践基地详情-活动场地列表
     */
    @POST("nacpcapi/api/organization/queryPracticeSiteInfosByInstituteId")
    @FormUrlEncoded()
    Call<StationListResponse> queryPracticeSiteInfosByInstituteId(@FieldMap HashMap<String, String> map);
    /**
     * 实践基地详情-某一个活动场地详情
     */
    @POST("nacpcapi/api/organization/queryPlaceInfoById")
    @FormUrlEncoded()
    Call<FieldBean> queryPlaceInfoById(@FieldMap HashMap<String, String> map);
    /**
     * 实践基地详情-志愿团队列表
     */
    @POST("nacpcapi/api/organization/queryVolunteerTeamInfosByInstituteId")
    @FormUrlEncoded()
    Call<CommonResponse> queryVolunteerTeamInfosByInstituteId(@FieldMap HashMap<String, String> map);

    /**
     * 实践基地详情-志愿团队详情
     */
    @POST("nacpcapi/api/organization/queryVolunteerTeamInfoById")
    @FormUrlEncoded()
    Call<TeamBean> queryVolunteerTeamById(@FieldMap HashMap<String, String> map);

    /**
     * 实践基地详情-活动资源列表
     */
    @POST("nacpcapi/api/organization/queryActivityResourceInfosByInstituteId")
    @FormUrlEncoded()
    Call<CommonResponse> queryActivityResourceInfosByInstituteId(@FieldMap HashMap<String, String> map);

    /**
     * 实践基地发起活动-生产资源列表
     */
    @POST("nacpcapi/api/organization/queryProductActivityResourceInfoById")
    @FormUrlEncoded()
    Call<ActResBean> queryProductActivityResourceInfoById(@FieldMap HashMap<String, String> map);

    /**
     * 实践基地详情-活动资源场地列表
     */
    @POST("nacpcapi/api/organization/queryPlaceInfosByInstituteId")
    @FormUrlEncoded()
    Call<CommonResponse> queryPlaceInfosByInstituteId(@FieldMap HashMap<String, String> map);

    /**
     * 实践基地详情-活动资源志愿团队列表
     */
    @POST("nacpcapi/api/organization/queryVolunteerIdAndNameByInstituteId")
    @FormUrlEncoded()
    Call<CommonResponse> queryVolunteerIdAndNameByInstituteId(@FieldMap HashMap<String, String> map);

    /**
     * 实践基地详情-活动资源类别列表
     */
    @POST("nacpcapi/api/organization/queryActivityResourceIdAndTypeByInstituteId")
    @FormUrlEncoded()
    Call<CommonResponse> queryActivityResourceIdsByInstituteId(@FieldMap HashMap<String, String> map);

    /**
     * 实践基地详情-场地列表
     */
    @POST("nacpcapi/api/organization/queryPlaceIdAndNameByInstituteId")
    @FormUrlEncoded()
    Call<CommonResponse> queryPlaceIdAndNameByInstituteId(@FieldMap HashMap<String, String> map);

    /**
     * 实践基地详情-站点列表
     */
    @POST("nacpcapi/api/organization/queryPracticeSiteIdAndNameByInstituteId")
    @FormUrlEncoded()
    Call<StationListResponse> queryPracticeSiteIdAndNameByInstituteId(@FieldMap HashMap<String, String> map);

    /**
     * 站点列表
     */
    @POST("nacpcapi/api/organization/queryStationList")
    @FormUrlEncoded()
    Call<StationListResponse> queryStationList(@FieldMap HashMap<String, String> map);

    /**
     * 实践活动列表
     */
    @POST("nacpcapi/api/activity/getBaseActivityList")
    @FormUrlEncoded()
    Call<PracticeActionResponse> getBaseActivityList(@FieldMap HashMap<String, String> params);

    /**
     * 实践活动结果列表
     */
    @POST("nacpcapi/api/activity/getActivityResultList")
    @FormUrlEncoded()
    Call<ActionShowResponse> getActivityResultList(@FieldMap HashMap<String, String> params);

    /**
     * 实践活动预约接口
     */
    @POST("nacpcapi/api/activity/signUpActivityById")
    @FormUrlEncoded()
    Call<ActionShowBean> signUpActivityShowById(@FieldMap HashMap<String, String> params);

    /**
     * 实践活动详情
     */
    @POST("nacpcapi/api/activity/getBaseActivityById")
    @FormUrlEncoded()
    Call<ActionResultResponse> getBaseActivityById(@FieldMap HashMap<String, String> params);
    /**
     * 用户预约接口
     */
    @POST("nacpcapi/api/activity/signUpActivityById")
    @FormUrlEncoded()
    Call<CommonResponse> signUpActivityById(@FieldMap HashMap<String, String> params);
    /**
     * 点赞接口
     */
    @POST("nacpcapi/api/activity/givePraise")
    @FormUrlEncoded()
    Call<CommonResponse> givePraise(@FieldMap HashMap<String, String> params);
    /**
     * 取消点赞接口
     */
    @POST("nacpcapi/api/activity/cancelPraise")
    @FormUrlEncoded()
    Call<CommonResponse> cancelPraise(@FieldMap HashMap<String, String> params);
    /**
     * 我在实践基地列表
     */
    @POST("nacpcapi/api/user/geMyInstituteIdAndNameList")
    @FormUrlEncoded()
    Call<MyInstituteResponse> getMyInstituteIdAndNameList(@FieldMap HashMap<String, String> params);
    /**
     * 我在实践基地ID列表
     */
    @POST("nacpcapi/api/user/geMyInstituteIdList")
    @FormUrlEncoded()
    Call<CommonResponse> getMyInstituteIdList(@FieldMap HashMap<String, String> params);
}
