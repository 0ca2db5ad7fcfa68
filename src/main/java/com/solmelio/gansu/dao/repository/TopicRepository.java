/*
 * Loads topic lists, channel articles and topic-detail pages through TopicApi, parsing raw
 * response bodies by hand with org.json and ResponseParser2. A detail request fetches a JSON
 * document by path and parses it in parseTopicDetailResponse. Pages 2 to 5 are then cut from the
 * stored full content list by paginate, while later pages come from a paged endpoint and borrow
 * the header fields of the stored detail. getTopicDetail keeps firstPageResponse and
 * getCachedTopicDetail keeps topicDetailCache, so each path sees only its own cache. Every network
 * call uses call.execute(), which blocks the calling thread.
 */
package com.solmelio.gansu.dao.repository;

import android.content.Context;
import android.text.TextUtils;

import com.solmelio.gansu.common.config.json.JsonUtils;
import com.solmelio.gansu.dao.api.TopicApi;
import com.solmelio.gansu.dao.model.params.news.TopicChannelArticleParams;
import com.solmelio.gansu.dao.model.params.news.TopicChildrenArticleParams;
import com.solmelio.gansu.dao.model.params.news.TopicListParams;
import com.solmelio.gansu.dao.model.params.topic.TopicArticleParams;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.topic.TopicChannelArticleListResponse;
import com.solmelio.gansu.dao.model.response.topic.TopicChannelBean;
import com.solmelio.gansu.dao.model.response.topic.TopicDetailJsonResponse;
import com.solmelio.gansu.dao.model.response.topic.TopicDetailResult;
import com.solmelio.gansu.dao.utils.ResponseParser2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class TopicRepository extends BaseApi<TopicApi> {
    // Topic detail last loaded by getCachedTopicDetail()
    private TopicDetailJsonResponse topicDetailCache;
    // Topic detail loaded for page 1 in getTopicDetail()
    private TopicDetailJsonResponse firstPageResponse;

    public TopicRepository(Context context) {
        super(context, TopicApi.class);
    }


    /**
     * Builds one TopicChannelBean per entry of the channelList array. Each optional field is
     * copied only when the entry has that key, so absent keys leave the bean's defaults in place.
     */
    private List<TopicChannelBean> parseChannelList(JSONObject jsonObject) throws JSONException {
        JSONArray channelArr = jsonObject.getJSONArray("channelList");
        List<TopicChannelBean> channelList = null;
        if (channelArr != null) {
            channelList = new ArrayList<>();
            for (int i = 0; i < channelArr.length(); i++) {
                JSONObject arrayObj = (JSONObject) channelArr.get(i);
                TopicChannelBean item = new TopicChannelBean();
                if (arrayObj.has("groupDesc")) {
                    item.setGroupDesc(arrayObj.getString("groupDesc"));
                }
                if (arrayObj.has("id")) {
                    item.setId(arrayObj.getString("id"));
                }

                if (arrayObj.has("name")) {
                    item.setName(arrayObj.getString("name"));
                }
                if (arrayObj.has("topicid")) {
                    item.setTopicid(arrayObj.getString("topicid"));
                }
                if (arrayObj.has("groupJsonUrl")) {
                    item.setGroupJsonUrl(arrayObj.getString("groupJsonUrl"));
                }
                if (arrayObj.has("topicGroupType")) {
                    item.setTopicGroupType(arrayObj.getInt("topicGroupType"));
                }
                if (arrayObj.has("version")) {
                    item.setVersion(arrayObj.getLong("version"));
                }
                // Unlike the fields above, contentList is required: getJSONArray throws
                // JSONException when the key is missing, which stops parsing of the whole channel
                // list and is caught by the calling parse method.
                JSONArray contentList = arrayObj.getJSONArray("contentList");
                List<NewsItemBean> newsItemList = new ArrayList<>();
                for (int j = 0; j < contentList.length(); j++) {
                    // Each article object becomes a NewsItemBean through ResponseParser2, keeping
                    // the order of the array.
                    newsItemList.add(ResponseParser2.parseNewsItemBean(contentList.getJSONObject(j)));
                }
                item.setContentList(newsItemList);
                channelList.add(item);

            }
        }
        return channelList;
    }

    /**
     * A successful HTTP status marks the result successful before the body is parsed. A later JSON
     * error is therefore only printed, and the caller gets the success flag with whatever status,
     * msg or channel list was set before the failure.
     */
    private TopicChannelArticleListResponse parseChannelArticleResponse(Response<ResponseBody> response) {

        TopicChannelArticleListResponse responseData = new TopicChannelArticleListResponse();
        try {
            if (response.isSuccessful()) {
                // An OkHttp response body can be read only once, so its text is kept in a string
                // for the JSONObject below.
                String json = response.body().string();
                responseData._success = true;
                JSONObject rootObj = new JSONObject(json);
                if (rootObj.has("status")) {
                    responseData.status = rootObj.getInt("status");
                }
                if (rootObj.has("msg")) {
                    responseData.msg = rootObj.getString("msg");
                }
                if (rootObj.has("channelList")) {
                    responseData.setChannelList(parseChannelList(rootObj));
                }
            } else {
                // On a non-2xx status the raw error body and HTTP code are kept for the caller in
                // place of parsed fields.
                responseData._response = response.errorBody().string();
                responseData._responseCode = response.code();
                responseData._success = false;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return responseData;
    }


    /**
     * Fills each header field of a TopicDetailJsonResponse only when its key is present. On a
     * failed HTTP status it stores the error body and code and sets _success to false. JSON and IO
     * errors are printed, and the partly filled response is returned.
     */
    private TopicDetailJsonResponse parseTopicDetailResponse(Response<ResponseBody> response) {

        final TopicDetailJsonResponse responseData = new TopicDetailJsonResponse();
        try {
            if (response.isSuccessful()) {
                // statusOK() is called before the body is read, so its effect stays in place if
                // parsing later throws.
                responseData.statusOK();
                String json = response.body().string();
                JSONObject rootObj = new JSONObject(json);
                if (rootObj.has("status")) {
                    responseData.status = rootObj.getInt("status");
                }
                if (rootObj.has("msg")) {
                    responseData.msg = rootObj.getString("msg");
                }
                if (rootObj.has("contentType")) {
                    responseData.setContentType(rootObj.getInt("contentType"));
                }
                if (rootObj.has("isHasChild")) {
                    responseData.setHasChild(rootObj.getBoolean("isHasChild"));
                }
                if (rootObj.has("total")) {
                    responseData.setTotal(rootObj.getInt("total"));
                }
                if (rootObj.has("jsonSize")) {
                    responseData.setJsonSize(rootObj.getInt("jsonSize"));
                }
                if (rootObj.has("topicDetail")) {
                    // topicDetail is mapped to TopicDetailResult by JsonUtils from its JSON text;
                    // getCachedTopicDetail later compares topic ids against this object's id.
                    responseData.setTopicDetail(JsonUtils.fromJson(rootObj.getJSONObject("topicDetail").toString(), TopicDetailResult.class));
                }
                if (rootObj.has("channelList")) {
                    responseData.setChannelList(parseChannelList(rootObj));
                }

                if (rootObj.has("carouselList")) {
                    // ResponseParser2 receives the whole body text plus the key to read, not the
                    // already parsed object.
                    responseData.setCarouseList(ResponseParser2.parseNewsItemList(json, "carouselList"));
                }

                if (rootObj.has("dataList")) {
                    List<NewsItemBean> allNewsList = ResponseParser2.parseNewsItemList(json, "dataList");
                    responseData.setContentList(allNewsList);
                    // When dataList is present, its item count replaces any jsonSize read above: a
                    // body with jsonSize 30 and 25 dataList items ends with jsonSize 25.
                    responseData.setJsonSize(allNewsList.size());
                }
            } else {
                responseData._response = response.errorBody().string();
                responseData._responseCode = response.code();
                responseData._success = false;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return responseData;
    }


    // Cuts the requested page out of the full content list of a copy of jsonData
    private TopicDetailJsonResponse paginate(TopicArticleParams params, TopicDetailJsonResponse jsonData) {
        // Works on the object returned by jsonData.clone(), so the page's list and paging numbers
        // are set on that copy and not on the stored response.
        TopicDetailJsonResponse pageData = (TopicDetailJsonResponse) jsonData.clone();
        final int pageNum = params.getPageNum();
        final int pageSize = params.getPageSize();
        List<NewsItemBean> all = new ArrayList<>();
        List<NewsItemBean> allNews = pageData.getContentList();
        // Both subList bounds are clamped to the list size. With 25 items and pageSize 10, page 2
        // takes items 10 to 19, page 3 takes 20 to 24, and page 4 gets an empty list. pageNum must
        // be at least 1, since page 0 gives a start of -10 and subList throws. The items are
        // copied into a new list so the page is not a view over the full list.
        all.addAll(allNews.subList(Math.min((pageNum - 1) * pageSize, allNews.size()), Math.min(pageNum * pageSize, allNews.size())));
        pageData.setContentList(all);
        pageData.setPageNum(pageNum);
        pageData.setPageSize(pageSize);
        return pageData;
    }


    /**
     * Fetches one page of child articles from getTopicChannelContentList and parses it with
     * ResponseParser2. On an IOException, the empty NewsContentResult created up front is
     * returned.
     */
    public NewsContentResult fetchChildrenArticles(TopicChildrenArticleParams params) {
        Call<ResponseBody> call = service.getTopicChannelContentList(params.getMapNotNull());
        NewsContentResult data = new NewsContentResult();
        try {
            Response<ResponseBody> response = call.execute();
            data = ResponseParser2.parseNewsContent(response);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * Same flow as fetchChildrenArticles, but against getTopicContents with the topic params as
     * given.
     */
    public NewsContentResult fetchArticles(TopicArticleParams params) {
        Call<ResponseBody> call = service.getTopicContents(params.getMapNotNull());
        NewsContentResult data = new NewsContentResult();
        try {
            Response<ResponseBody> response = call.execute();
            data = ResponseParser2.parseNewsContent(response);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return data;
    }


    /**
     * Hands the raw response to parseChannelArticleResponse; a network IOException leaves the
     * empty default response.
     */
    public TopicChannelArticleListResponse getChannelArticles(TopicChannelArticleParams params) {
        Call<ResponseBody> call = service.getTopicChannels(params.getMapNotNull());
        TopicChannelArticleListResponse data = new TopicChannelArticleListResponse();
        try {
            Response<ResponseBody> response = call.execute();
            data = parseChannelArticleResponse(response);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * Page 1 fetches the detail and stores it in firstPageResponse. Pages 2 to 5 are cut from that
     * stored response, so page 1 must have been requested first. Page 6 and later take their
     * header fields from that stored response as well.
     */
    public TopicDetailJsonResponse getTopicDetail(TopicArticleParams params) {
        //获取当前页的主题文章
        int requestPageNumber = params.getPageNum();

        TopicDetailJsonResponse pageResponse;
        // Page 1 always refetches, replacing the stored response even when the same topic was
        // loaded before.
        if (requestPageNumber == 1) {
            TopicDetailJsonResponse data = fetchTopicDetail(params);
            firstPageResponse = data;
            pageResponse = paginate(params, data);
        } else if (requestPageNumber <= 5) {
            // Any page number up to 5 other than 1 lands here, including 0 or negative values,
            // which paginate rejects.
            pageResponse = paginate(params, firstPageResponse);
        } else {
            // Pages beyond 5 switch to the paged children endpoint, using the topic id as the
            // group id and passing page, size and version through.
            TopicChildrenArticleParams mobiParams = new TopicChildrenArticleParams();
            mobiParams.setGroupId(params.getTopicId());
            mobiParams.setPageNum(params.getPageNum());
            mobiParams.setPageSize(params.getPageSize());
            mobiParams.setVersion(params.getVersion());
            NewsContentResult responseData = fetchChildrenArticles(mobiParams);

            // The stored page-1 response supplies the header fields; the content list and paging
            // numbers are replaced with those the server returned for this page.
            TopicDetailJsonResponse tempData = (TopicDetailJsonResponse) firstPageResponse.clone();
            tempData.setContentList(responseData.getList());
            tempData.setTotal(responseData.getTotal());
            tempData.setPageNum(responseData.getPageNum());
            tempData.setPageSize(responseData.getPageSize());
            tempData.setPages(responseData.getPages());
            pageResponse = tempData;
        }
        return pageResponse;
    }

    public TopicDetailJsonResponse fetchTopicDetail(TopicArticleParams params) {
        // The detail document is fetched from the path held in params through fetchBaseUrl, not
        // through a query map.
        String endPoint = params.getDetailJsonPath();
        Call<ResponseBody> call = service.fetchBaseUrl(endPoint);
        TopicDetailJsonResponse data = new TopicDetailJsonResponse();
        try {
            Response<ResponseBody> response = call.execute();
            data = parseTopicDetailResponse(response);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * Parses the list array with ResponseParser2.parseTopicItemList into the content list of a
     * TopicDetailJsonResponse. Success and error handling match parseTopicDetailResponse.
     */
    public TopicDetailJsonResponse getTopicList(TopicListParams params) {
        TopicDetailJsonResponse data = new TopicDetailJsonResponse();
        Call<ResponseBody> call = service.getTopicList(params.getMapNotNull());
        try {
            Response<ResponseBody> response = call.execute();

            if (response.isSuccessful()) {
                data.statusOK();
                String json = response.body().string();
                JSONObject rootObj = new JSONObject(json);
                if (rootObj.has("status")) {
                    data.status = rootObj.getInt("status");
                }
                if (rootObj.has("msg")) {
                    data.msg = rootObj.getString("msg");
                }
                if (rootObj.has("list")) {
                    data.setContentList(ResponseParser2.parseTopicItemList(json, "list"));
                }
            } else {
                data._response = response.errorBody().string();
                data._responseCode = response.code();
                data._success = false;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return data;
    }

    public TopicDetailJsonResponse getCachedTopicDetail(final TopicArticleParams params) {
        TopicDetailJsonResponse responseData;
        final int currentPage = params.getPageNum();
        // The cache serves a request only when the page is not the first and the cached
        // topicDetail has the same id as params. Page 1 or a different topic id falls through to a
        // fresh fetch.
        if (currentPage != 1 && topicDetailCache != null && TextUtils.equals(params.getTopicId(), topicDetailCache.getTopicDetail().getId())) {
            if (currentPage <= 5) {
                responseData = paginate(params, topicDetailCache);
            } else {
                // Pages beyond 5 come from getTopicContents with the same params, wrapped in a
                // clone of the cached detail so the header fields stay those of the cached topic.
                NewsContentResult result = fetchArticles(params);
                TopicDetailJsonResponse tempData = (TopicDetailJsonResponse) topicDetailCache.clone();
                tempData.setContentList(result.getList());
                tempData.setTotal(result.getTotal());
                tempData.setPageNum(result.getPageNum());
                tempData.setPageSize(result.getPageSize());
                tempData.setPages(result.getPages());
                responseData = tempData;
            }
        } else {
            // A fresh fetch replaces the cache even when the request failed, so the next call
            // compares ids against that response.
            topicDetailCache = fetchTopicDetail(params);
            // A topic with children is returned whole, without paging its content list. Otherwise
            // the requested page is cut out: page 1 with size 10 gets the first 10 items.
            responseData = topicDetailCache.isHasChild() ? topicDetailCache : paginate(params, topicDetailCache);
        }
        return responseData;
    }

}
