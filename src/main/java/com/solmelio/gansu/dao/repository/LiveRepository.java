/*
 * Exposes the live-show requests of ShowLiveApi as methods that each return a typed response
 * object. Every method follows the same path: its params object is turned into a request map with
 * getMapNotNull(), the matching call is built on the service field inherited from BaseApi, and
 * FileDownloader.executeForResponse runs that call with the response class to produce the result.
 * The methods keep no state of their own, so they can be called in any order.
 */
package com.solmelio.gansu.dao.repository;

import android.content.Context;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.api.FileDownloader;
import com.solmelio.gansu.dao.api.ShowLiveApi;
import com.solmelio.gansu.dao.model.params.txlive.AddLiveCommentParams;
import com.solmelio.gansu.dao.model.params.txlive.GetLiveCommentParams;
import com.solmelio.gansu.dao.model.params.txlive.GetLiveDetailParams;
import com.solmelio.gansu.dao.model.params.txlive.GetLiveListParams;
import com.solmelio.gansu.dao.model.params.txlive.GetUserImInfoParams;
import com.solmelio.gansu.dao.model.response.txlive.CommentListResponse;
import com.solmelio.gansu.dao.model.response.txlive.LiveDetailResponse;
import com.solmelio.gansu.dao.model.response.txlive.TxLiveListResponse;
import com.solmelio.gansu.dao.model.response.txlive.UserImInfoResponse;


import retrofit2.Call;

public class LiveRepository extends BaseApi<ShowLiveApi> {

    public LiveRepository(Context context) {
        // The interface class passed here matches the type parameter of BaseApi, whose service
        // field every method below uses to build its call.
        super(context, ShowLiveApi.class);
    }

    public LiveDetailResponse getLiveDetail(GetLiveDetailParams params) {
        Call<LiveDetailResponse> call = service.getShowLiveDetail(params.getMapNotNull());
        return FileDownloader.executeForResponse(LiveDetailResponse.class, call);
    }

    public TxLiveListResponse getLiveList(GetLiveListParams params) {
        Call<TxLiveListResponse> call = service.getShowLiveList(params.getMapNotNull());
        return FileDownloader.executeForResponse(TxLiveListResponse.class, call);
    }

    public CommentListResponse getLiveComments(GetLiveCommentParams params) {
        // The comment list is read from the getPlayBackComments endpoint, not from a live-specific
        // one.
        Call<CommentListResponse> call = service.getPlayBackComments(params.getMapNotNull());
        return FileDownloader.executeForResponse(CommentListResponse.class, call);
    }

    public CommonResponse addLiveComment(AddLiveCommentParams params) {
        Call<CommonResponse> call = service.addShowLiveComment(params.getMapNotNull());
        return FileDownloader.executeForResponse(CommonResponse.class, call);
    }

    public UserImInfoResponse getUserImInfo(GetUserImInfoParams params) {
        Call<UserImInfoResponse> call = service.getUserSig(params.getMapNotNull());
        return FileDownloader.executeForResponse(UserImInfoResponse.class, call);
    }

}
