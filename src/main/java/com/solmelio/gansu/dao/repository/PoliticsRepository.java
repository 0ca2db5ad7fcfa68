/*
 * Wraps the politics endpoints of the PoliticsApi Retrofit interface in blocking methods that each
 * build one request from a params object and return a typed result. Most methods take the params
 * object's getMapNotNull() map, pass it to the matching service call, and hand that Call, with the
 * expected result class, to FileDownloader.executeForResponse. The two submission methods, addQa
 * and addQuestion, build a multipart request so that attached files and an upload progress
 * listener go with the fields. getNewsContent runs its own call and parses the reply through
 * ResponseParser2.
 */
package com.solmelio.gansu.dao.repository;

import android.content.Context;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.config.HttpClient;
import com.solmelio.gansu.common.config.MultipartBodyUtils;
import com.solmelio.gansu.common.config.upload.MultipartRequest;
import com.solmelio.gansu.dao.api.FileDownloader;
import com.solmelio.gansu.dao.api.PoliticsApi;
import com.solmelio.gansu.dao.model.params.politics.AddContentVisitParams;
import com.solmelio.gansu.dao.model.params.politics.AddQaParams;
import com.solmelio.gansu.dao.model.params.politics.AddQuestionParams;
import com.solmelio.gansu.dao.model.params.politics.GetCodeListParams;
import com.solmelio.gansu.dao.model.params.politics.GetContentListParams;
import com.solmelio.gansu.dao.model.params.politics.GetOpenQaListParams;
import com.solmelio.gansu.dao.model.params.politics.GetQaDetailParams;
import com.solmelio.gansu.dao.model.params.politics.GetQaIndexListParams;
import com.solmelio.gansu.dao.model.params.politics.GetQaListParams;
import com.solmelio.gansu.dao.model.params.politics.GetUnitListParams;
import com.solmelio.gansu.dao.model.params.politics.SetSatisfyParams;
import com.solmelio.gansu.dao.model.params.subscribe.CommonParams;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.politics.GetCodeListResponse;
import com.solmelio.gansu.dao.model.response.politics.GetContentListResponse;
import com.solmelio.gansu.dao.model.response.politics.GetOpenQaListResponse;
import com.solmelio.gansu.dao.model.response.politics.GetQaDetailResponse;
import com.solmelio.gansu.dao.model.response.politics.GetQaIndexListResponse;
import com.solmelio.gansu.dao.model.response.politics.GetQaListResponse;
import com.solmelio.gansu.dao.model.response.politics.GetUnitListResponse;
import com.solmelio.gansu.dao.utils.ResponseParser2;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;
import retrofit2.Call;

/**
 * The service field that every method here calls is inherited from BaseApi, which is given
 * PoliticsApi.class in the constructor below.
 */
public class PoliticsRepository extends BaseApi<PoliticsApi> {
  public PoliticsRepository(Context context) {
    super(context, PoliticsApi.class);
  }

  /**
   * The visit is posted as the params map, and the reply is read only as a CommonResponse status.
   */
  public CommonResponse addContentVisit(AddContentVisitParams params) {

    return FileDownloader.executeForResponse(CommonResponse.class,
      service.addContentVisit(params.getMapNotNull()));
  }


  public CommonResponse addQa(
    AddQaParams params,
    HttpClient.UploadProgressListener uploadListener) {
    // 参数
    HashMap<String, Object> p = new HashMap<>();
    // The files are kept in their own map, under the key "files", separate from the plain fields
    // from getMapNotNull(), so createMultipartBody receives text parameters and file parameters as
    // two arguments.
    p.put("files", params.getFiles());
    // 创建MultipartBody
    MultipartRequest m = MultipartBodyUtils.createMultipartBody(params.getMapNotNull(),p, uploadListener);
    return FileDownloader.executeForResponse(CommonResponse.class,
      service.addQa(m));
  }

  /**
   * Builds the same multipart shape as addQa (plain fields, files under "files", and the
   * listener), but sends it to the addQuestion endpoint.
   */
  public CommonResponse addQuestion(
    AddQuestionParams params,
    HttpClient.UploadProgressListener uploadListener) {
    // 参数
    HashMap<String, Object> p = new HashMap<>();
    p.put("files", params.getFiles());
    // 创建MultipartBody
    MultipartRequest m = MultipartBodyUtils.createMultipartBody(params.getMapNotNull(),p, uploadListener);

    return FileDownloader.executeForResponse(CommonResponse.class,
      service.addQuestion(m));
  }

  public GetCodeListResponse getCodeList(GetCodeListParams params) {
    return FileDownloader.executeForResponse(GetCodeListResponse.class,
      service.getCodeList(params.getMapNotNull()));
  }

  public GetContentListResponse getContentList(GetContentListParams params) {
    return FileDownloader.executeForResponse(GetContentListResponse.class,
      service.getContentList(params.getMapNotNull()));
  }

  public GetOpenQaListResponse getOpenQaList(GetOpenQaListParams params) {
    return FileDownloader.executeForResponse(GetOpenQaListResponse.class,
      service.getOpenQaList(params.getMapNotNull()));
  }


  /**
   * Unlike the other methods, this one builds its own CommonParams rather than taking one from the
   * caller. It calls getCarouselList and parses the raw ResponseBody with ResponseParser2 instead
   * of using FileDownloader.
   */
  public NewsContentResult getNewsContent() {
    CommonParams params = new CommonParams();
    Call<ResponseBody> response = service.getCarouselList(params.getMapNotNull());
    try {
      // Call.execute() blocks the calling thread until the reply arrives or fails.
      return ResponseParser2.parseNewsContent(response.execute());
    } catch (IOException e) {
      // An IOException is only printed here, and control falls through to the fallback return
      // below.
      e.printStackTrace();
    }
    // On an I/O failure the caller gets a default-constructed NewsContentResult, not null and not
    // an exception.
    return new NewsContentResult();
  }

  public GetQaDetailResponse getQaDetail(GetQaDetailParams params) {
    return FileDownloader.executeForResponse(GetQaDetailResponse.class,
      service.getQaDetail(params.getMapNotNull()));
  }
  /**
   * The index list and the plain QA list below use separate params types and separate endpoints,
   * even though both return QA listings.
   */
  public GetQaIndexListResponse getQaIndexList(GetQaIndexListParams params) {
    return FileDownloader.executeForResponse(GetQaIndexListResponse.class,
      service.getQaIndexList(params.getMapNotNull()));
  }
  public GetQaListResponse getQaList(GetQaListParams params) {
    return FileDownloader.executeForResponse(GetQaListResponse.class,
      service.getQaList(params.getMapNotNull()));
  }

  public GetUnitListResponse getUnitList(GetUnitListParams params) {
    return FileDownloader.executeForResponse(GetUnitListResponse.class,
      service.getUnitList(params.getMapNotNull()));
  }
  /**
   * The satisfaction value is sent as the params map, and only the common status response comes
   * back.
   */
  public CommonResponse setSatisfy(SetSatisfyParams params) {
    return FileDownloader.executeForResponse(CommonResponse.class,
      service.setSatisfy(params.getMapNotNull()));
  }

}
