/*
 * Each public method turns its parameter object into a map with getMapNotNull(), calls one
 * CommunityApi method on the service inherited from BaseApi, and hands that call with the expected
 * response class to FileDownloader.executeForResponse, returning the typed result. The repository
 * declares no fields of its own, so nothing here requires a call order. Several methods share an
 * endpoint or a response type, so the class name of the result does not always match the call.
 */
package com.solmelio.gansu.dao.repository;

import android.content.Context;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.config.HttpClient;
import com.solmelio.gansu.common.config.MultipartBodyUtils;
import com.solmelio.gansu.common.config.upload.MultipartRequest;
import com.solmelio.gansu.dao.api.CommunityApi;
import com.solmelio.gansu.dao.api.FileDownloader;
import com.solmelio.gansu.dao.model.params.BaseParam;
import com.solmelio.gansu.dao.model.params.community.CancelFollowCommunityParams;
import com.solmelio.gansu.dao.model.params.community.CommentParams;
import com.solmelio.gansu.dao.model.params.community.CommentPraiseParams;
import com.solmelio.gansu.dao.model.params.community.CommunityChannelParams;
import com.solmelio.gansu.dao.model.params.community.CommunityListParams;
import com.solmelio.gansu.dao.model.params.community.CommunitySearchParams;
import com.solmelio.gansu.dao.model.params.community.FollowCommunityParams;
import com.solmelio.gansu.dao.model.params.community.NeighborDetailedCommentParams;
import com.solmelio.gansu.dao.model.params.community.NeighborDetailedParams;
import com.solmelio.gansu.dao.model.params.community.NeighborPublicParams;
import com.solmelio.gansu.dao.model.params.community.RequestGroupStreetListParams;
import com.solmelio.gansu.dao.model.params.community.RequestMyStreetParams;
import com.solmelio.gansu.dao.model.params.community.RequestSpecifyStreetParams;
import com.solmelio.gansu.dao.model.response.community.CommunityChannelBean;
import com.solmelio.gansu.dao.model.response.community.CommunityListBean;
import com.solmelio.gansu.dao.model.response.community.NeighborDetailedBean;
import com.solmelio.gansu.dao.model.response.community.SpecifyStreetResponse;
import com.solmelio.gansu.dao.model.response.community.StreetGroupListResponse;
import com.solmelio.gansu.dao.model.response.community.StreetListResponse;

import java.util.HashMap;

/**
 * Community calls: neighbourhood (street/community) subscriptions on communityapi and the BBS
 * plates, posts and comments on bbsapi. Reads send the parameter map; publishing a post sends a
 * multipart body with the photos.
 */
public class CommunityRepository extends BaseApi<CommunityApi> {

    /**
     * Passes CommunityApi.class to BaseApi; the service field used by every method below is not
     * declared here but inherited from there.
     */
    public CommunityRepository(Context context) {
        super(context, CommunityApi.class);
    }

    /**
     * 我关注的小区
     */
    public StreetListResponse getMyStreetList(RequestMyStreetParams params) {
        return FileDownloader.executeForResponse(StreetListResponse.class, service.getSubscribedCommunities(params.getMapNotNull()));
    }

    /**
     * 街道分组列表
     */
    public StreetGroupListResponse getStreetGroupList() {
        // No request object is taken, so a new BaseParam provides the map; nothing specific to a
        // group or community is sent beyond what BaseParam itself puts in.
        return FileDownloader.executeForResponse(StreetGroupListResponse.class, service.getCommunityGroups(new BaseParam().getMapNotNull()));
    }

    /**
     * 分组下的小区列表
     */
    public StreetListResponse getGroupStreetList(RequestGroupStreetListParams params) {
        return FileDownloader.executeForResponse(StreetListResponse.class, service.getCommunitiesByGroup(params.getMapNotNull()));
    }

    /**
     * 指定小区的关注信息
     */
    public SpecifyStreetResponse getSpecifyStreet(RequestSpecifyStreetParams params) {
        return FileDownloader.executeForResponse(SpecifyStreetResponse.class, service.getAttentionInfo(params.getMapNotNull()));
    }

    public CommonResponse addFollowStreet(FollowCommunityParams params) {
        // Follow and unfollow go to separate endpoints, subscribeCommunity and
        // unsubscribeCommunity, and both are parsed as CommonResponse.
        return FileDownloader.executeForResponse(CommonResponse.class, service.subscribeCommunity(params.getMapNotNull()));
    }

    public CommonResponse cancelFollowStreet(CancelFollowCommunityParams params) {
        return FileDownloader.executeForResponse(CommonResponse.class, service.unsubscribeCommunity(params.getMapNotNull()));
    }

    /**
     * 子版块列表（按上级版块）
     */
    public CommunityChannelBean getChildPlate(CommunityChannelParams params) {
        // Same parameter type as getCommunityChannel but a different endpoint: this one calls
        // getChildPlates, the other getChildPlatesByCode; both parse into CommunityChannelBean.
        return FileDownloader.executeForResponse(CommunityChannelBean.class, service.getChildPlates(params.getMapNotNull()));
    }

    /**
     * 频道版块列表（按版块编码）
     */
    public CommunityChannelBean getCommunityChannel(CommunityChannelParams params) {
        return FileDownloader.executeForResponse(CommunityChannelBean.class, service.getChildPlatesByCode(params.getMapNotNull()));
    }

    public CommunityListBean getCommunityList(CommunityListParams params) {
        return FileDownloader.executeForResponse(CommunityListBean.class, service.getContentList(params.getMapNotNull()));
    }

    /**
     * Search uses the same content list with the keyword in the map.
     */
    public CommunityListBean searchCommunity(CommunitySearchParams params) {
        return FileDownloader.executeForResponse(CommunityListBean.class, service.getContentList(params.getMapNotNull()));
    }

    public CommunityListBean getNeighborDetailed(NeighborDetailedParams params) {
        // The detail is fetched from getContentDetail but parsed into CommunityListBean, the same
        // type as a list page, while its comments come separately through
        // getNeighborDetailedComments.
        return FileDownloader.executeForResponse(CommunityListBean.class, service.getContentDetail(params.getMapNotNull()));
    }

    public NeighborDetailedBean getNeighborDetailedComments(NeighborDetailedCommentParams params) {
        // Comments parse into NeighborDetailedBean; the praise add and delete calls below return
        // that same type.
        return FileDownloader.executeForResponse(NeighborDetailedBean.class, service.getContentComments(params.getMapNotNull()));
    }

    public CommonResponse addNeighborComment(CommentParams params) {
        // A comment is sent as the plain map from CommentParams, unlike publishing a post, which
        // needs a multipart body.
        return FileDownloader.executeForResponse(CommonResponse.class, service.addContentComment(params.getMapNotNull()));
    }

    public NeighborDetailedBean addCommentPraise(CommentPraiseParams params) {
        // Adding and removing a praise use the same CommentPraiseParams and differ only in the
        // endpoint, addPraise versus deletePraise.
        return FileDownloader.executeForResponse(NeighborDetailedBean.class, service.addPraise(params.getMapNotNull()));
    }

    public NeighborDetailedBean delCommentPraise(CommentPraiseParams params) {
        return FileDownloader.executeForResponse(NeighborDetailedBean.class, service.deletePraise(params.getMapNotNull()));
    }

    /**
     * Photos go under the single key "files", next to the plain fields from getMapNotNull(); the
     * listener receives progress while the body is written.
     */
    public CommonResponse uploadCommunityInfo(NeighborPublicParams params, HttpClient.UploadProgressListener listener) {
        HashMap<String, Object> files = new HashMap<>();
        // getFiles() is put in as one map value, not one entry per photo; createUploadRequest
        // receives it together with the text fields and the listener.
        files.put("files", params.getFiles());
        MultipartRequest requestBody = MultipartBodyUtils.createUploadRequest(params.getMapNotNull(), files, listener);
        // The multipart body replaces the parameter map here: savePlateContent is called with the
        // MultipartRequest itself.
        return FileDownloader.executeForResponse(CommonResponse.class, service.savePlateContent(requestBody));
    }
}
