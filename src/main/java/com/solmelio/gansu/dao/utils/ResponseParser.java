/*
 * Turns raw Retrofit responses into result beans for area lists, 24-hour hot lists and live choice
 * lists. The two list parsers read the body as a JSON array, convert each element through
 * JsonUtils, and mark the bean OK with statusOK. The live parser converts the whole body into its
 * response type. JSON and I/O errors are caught instead of thrown, so callers inspect the returned
 * bean's status fields; the live parser may also return null.
 */
package com.solmelio.gansu.dao.utils;

import com.solmelio.gansu.common.config.json.JsonUtils;
import com.solmelio.gansu.dao.model.response.live.LiveChoseListResponse;
import com.solmelio.gansu.dao.model.response.news.Hot24ListBean;
import com.solmelio.gansu.dao.model.response.news.Hot24Response;
import com.solmelio.gansu.dao.model.response.subscribe.AreaBean;
import com.solmelio.gansu.dao.model.response.subscribe.AreaListBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Response;

public class ResponseParser {


    public static AreaListBean parseAreaList(Response<ResponseBody> response) {
        AreaListBean areaListResponse = new AreaListBean();
        try {
            if (response.isSuccessful()) {
                ResponseBody body = response.body();
                // string() reads and consumes the body, so it can be read only once.
                String str_json = body.string();
                JSONArray jsonArray = new JSONArray(str_json);
                List<AreaBean> areaBeans = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    AreaBean areaBean = JsonUtils.fromJson(jsonArray.optJSONObject(i).toString(), AreaBean.class);
                    areaBeans.add(areaBean);
                }
                areaListResponse.statusOK();
                areaListResponse.setAreas(areaBeans);
            } else {
                // On an HTTP error the bean records the error body text and the status code and is
                // marked unsuccessful.
                areaListResponse._response = response.errorBody().string();
                areaListResponse._responseCode = response.code();
                areaListResponse._success = false;
            }
        } catch (JSONException e) {
            // A malformed body leaves the bean as first constructed, without statusOK or areas;
            // the exception is only printed.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return areaListResponse;
    }

    public static Hot24ListBean parseHot24List(Response<ResponseBody> response) {
        Hot24ListBean data = new Hot24ListBean();
        try {
            if (response.isSuccessful()) {
                ResponseBody body = response.body();
                String str_json = body.string();
                JSONArray jsonArray = new JSONArray(str_json);
                List<Hot24Response> areaBeans = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    Hot24Response areaBean = JsonUtils.fromJson(jsonArray.optJSONObject(i).toString(), Hot24Response.class);
                    areaBeans.add(areaBean);
                }
                data.statusOK();
                data.setList(areaBeans);
            } else if (response.code() == 404) {
                data.statusOK();
                data.setList(new ArrayList<>());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return data;
    }

    public static LiveChoseListResponse parseLiveChoseList(Response<ResponseBody> response) {
        LiveChoseListResponse listResponse = new LiveChoseListResponse();
        try {
            if (response.isSuccessful()) {
                // The parsed object replaces the preallocated one. An exception anywhere in this
                // block returns the current instance without statusOK being called.
                listResponse = JsonUtils.fromJson(response.body().string(), LiveChoseListResponse.class);
            } else {
                listResponse._response = response.errorBody().string();
                listResponse._responseCode = response.code();
                listResponse._success = false;
                return listResponse;
            }
        } catch (Exception e) {
            return listResponse;
        }
        try {
            // If JsonUtils produced null, this call throws and the method returns null, so callers
            // need a null check.
            listResponse.statusOK();
        } catch (Exception e) {
            // parsed result may be null
        }
        return listResponse;

    }

}
