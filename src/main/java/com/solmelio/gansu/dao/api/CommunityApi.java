package com.solmelio.gansu.dao.api;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.model.response.community.CommunityChannelBean;
import com.solmelio.gansu.dao.model.response.community.CommunityListBean;
import com.solmelio.gansu.dao.model.response.community.NeighborDetailedBean;
import com.solmelio.gansu.dao.model.response.community.SpecifyStreetResponse;
import com.solmelio.gansu.dao.model.response.community.StreetGroupListResponse;
import com.solmelio.gansu.dao.model.response.community.StreetListResponse;

import java.util.HashMap;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 圈子
 */
public interface CommunityApi {
    /**
     * 获取我订阅的圈子
     * size: 页里数量,
     * current: 当前页码,
     * memberId,
     * title: 圈子名称,
     * address: 附近县区/市区,
     * noLoading: 不需要loading,
     * idx: 上一角角索引,
     * direct: 上拉/下拉
     */
    @POST("communityapi/api/community/getSubscribeCommunityList")
    @FormUrlEncoded
    Call<StreetListResponse> getSubscribedCommunities(@FieldMap HashMap<String, String> map);

    /**
     * 获取圈子分组
     */
    @POST("communityapi/api/communityGroup/getCommunityGroupList")
    @FormUrlEncoded
    Call<StreetGroupListResponse> getCommunityGroups(@FieldMap HashMap<String, String> map);

    /**
     * 获取圈子分组下圈子列表
     * size: 页里数量,
     * current: 当前页码,
     * memberId,
     * groupId,
     * address: 附近县区/市区,
     * noLoading: 不需要loading,
     * idx: 上一角角索引,
     * direct: 上拉/下拉
     */
    @POST("communityapi/api/communityGroup/getCommunityListByGroupId")
    @FormUrlEncoded
    Call<StreetListResponse> getCommunitiesByGroup(@FieldMap HashMap<String, String> map);

    /**
     * 获取圈子详情
     */
    @POST("communityapi/api/community/attention/info")
    @FormUrlEncoded
    Call<SpecifyStreetResponse> getAttentionInfo(
            @FieldMap HashMap<String, String> map
    );

    /**
     * 获取首页列表数据
     * ----------------------参数----------------------
     * curr (required): 页码 ,
     * mediaId: 媒体id ,
     * platCode: 请求plateCode ,
     * size (required): 每页数量 ,
     * source: 来源(app not h5) ,
     * subjectCode: 帖子专题id ,
     * top10: 是否只展示前十条数据 ,
     * type: 群圈板块筛选标签
     * page:0 返回12个，1返回8个
     */
    @POST("bbsapi/api/content/getBbsContentList")
    @FormUrlEncoded
    Call<CommunityListBean> getContentList(@FieldMap HashMap<String, String> map);

    /**
     * 获取群圈详情数据内容
     * ----------------------参数----------------------
     * contentId (required): 内容id ,
     * source: 来源
     */
    @POST("bbsapi/api/content/getContentDetail")
    @FormUrlEncoded
    Call<CommunityListBean> getContentDetail(@FieldMap HashMap<String, String> map);

    /**
     * 根据父板块，获取子板块
     * ----------------------参数----------------------
     * parentCode (required): 父板块编号
     */
    @POST("bbsapi/api/bbsPlate/getChildPlateList")
    @FormUrlEncoded
    Call<CommunityChannelBean> getChildPlates(@FieldMap HashMap<String, String> map);

    /**
     * 添加内容评论
     * source: 来源,
     * contentId (required): 内容id ,
     * content (required): 评论内容 ,
     * faceImgUrl (required): 评论标注图url ,
     * faceName (required): 评论标注人脸名称 ,
     * parentId (required): 回复父id
     */
    @POST("bbsapi/api/contentComment/addContentComment")
    @FormUrlEncoded
    Call<CommonResponse> addContentComment(@FieldMap HashMap<String, String> map);

    /**
     * 获取评论列表
     */
    @POST("bbsapi/api/contentComment/getContentCommentList")
    @FormUrlEncoded
    Call<NeighborDetailedBean> getContentComments(@FieldMap HashMap<String, String> map);

    /**
     * 增加点赞
     */
    @POST("bbsapi/api/contentComment/addPraise")
    @FormUrlEncoded
    Call<NeighborDetailedBean> addPraise(@FieldMap HashMap<String, String> map);

    /**
     * 删除点赞
     */
    @POST("bbsapi/api/contentComment/delPraise")
    @FormUrlEncoded
    Call<NeighborDetailedBean> deletePraise(@FieldMap HashMap<String, String> map);

    /**
     * 获取同板块内容列表
     */
    @POST("bbsapi/api/content/getSamePlateCodeContentList")
    @FormUrlEncoded
    Call<CommunityListBean> getSamePlateContents(@FieldMap HashMap<String, String> map);

    /**
     * 订阅
     */
    @POST("communityapi/api/community/addSubscribeCommunity")
    @FormUrlEncoded
    Call<CommonResponse> subscribeCommunity(@FieldMap HashMap<String, String> map);

    /**
     * 取消订阅
     */
    @POST("communityapi/api/community/delSubscribeCommunity")
    @FormUrlEncoded
    Call<CommonResponse> unsubscribeCommunity(@FieldMap HashMap<String, String> map);

    /**
     * 根据父板块编号获取子板块集合
     */
    @POST("bbsapi/api/bbsPlate/getChildPlateListByCode")
    @FormUrlEncoded
    Call<CommunityChannelBean> getChildPlatesByCode(@FieldMap HashMap<String, String> map);

    /**
     * 保存内容
     */
    @POST("bbsapi/api/content/savePlateContent")
    Call<CommonResponse> savePlateContent(@Body RequestBody body);
}
