package com.solmelio.gansu.dao.api;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.model.response.burst.BurstDetailResult;
import com.solmelio.gansu.dao.model.response.burst.MyBurstResult;

import java.util.HashMap;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 爆料
 */
public interface BurstApi {

    /**
     * @title 保存爆料
     * @param:
     * @return
     */
    @POST("burstapi/api/burst/saveBurstInfo")
    Call<CommonResponse>saveBurst(@Body RequestBody body);

    /**
     * @title 获取用户的爆料
     * @param:
     * @return
     */
    @POST("burstapi/api/burst/getUserBurstList")
    @FormUrlEncoded
    Call<MyBurstResult> getUserBursts(@FieldMap HashMap<String, String> map);

    /**
     * @title 获取爆料详情
     * @param:
     * @return status | 状态 | String | succ/error |
     * msg | 返回消息 | String
     * lineList | 爆料进展列表 | List<Object>
     * burstTypeName | 爆料类型 | String
     * address | 上级县区 | String
     * burstId | 爆料id | Integer | 2
     * burstTime | 爆料时间 | String
     * burstContent | 爆料内容 | String
     * dealMethodId | 爆料法子id | Integer | 2
     * burstTitle | 爆料标题 | String
     * dealMethodName | 处理方式 | String
     * score | 分数 | String
     * provAddr | 地址 | String
     * burstTypeId | 爆料类型id | Integer | 2
     * dealDepartId | 处理部门id | Integer | 2
     * statusId | 状态id | Integer | 2
     * burstImgs | 爆料图片 | String
     * statusName | 状态 | String
     * attachements | 附件 | List<Object>
     * areaId | 县区id | Integer | 2
     * data | 预留 | Object
     * uuid | 查看uuid | String
     * dealDepartName | 处理部门 | String
     * createTime | 投诉创建时间 | String
     */
    @POST("burstapi/api/burst/getBurstDetail")
    @FormUrlEncoded
    Call<BurstDetailResult> getBurstDetail(@FieldMap HashMap<String, String> map);
}
