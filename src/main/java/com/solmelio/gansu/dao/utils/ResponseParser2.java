/*
 * Turns Retrofit HTTP responses, and one raw JSON string, into the app's response beans for ads,
 * live rooms, rankings, gifts, splash ads, news, topics, media accounts, version updates and
 * shops. Most parsers follow one pattern. They start from a fresh result, read the body once on
 * success, deserialize it with JsonUtils, Gson or org.json, and mark it with statusOK. On an HTTP
 * error they copy the error body text and code into the result. They print exceptions and return
 * whatever was filled in so far. News lists go through parseNewsItemList and parseNewsItemBean,
 * which dispatch on contentType and recurse for topics and style cards. SubscriptionCache supplies
 * the local follow and praise flags.
 */
package com.solmelio.gansu.dao.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solmelio.gansu.common.config.json.JsonUtils;
import com.solmelio.gansu.dao.repository.SubscriptionCache;
import com.solmelio.gansu.dao.model.response.ChannelBean;
import com.solmelio.gansu.dao.model.response.allive.GiftListResponse;
import com.solmelio.gansu.dao.model.response.allive.QueryFansRankResponse;
import com.solmelio.gansu.dao.model.response.allive.ShopBean;
import com.solmelio.gansu.dao.model.response.allive.ShopListResponse;
import com.solmelio.gansu.dao.model.response.live.ADDetailResponse;
import com.solmelio.gansu.dao.model.response.live.ADListResponse;
import com.solmelio.gansu.dao.model.response.live.LiveActivityBaseResult;
import com.solmelio.gansu.dao.model.response.live.LiveCommentListResult;
import com.solmelio.gansu.dao.model.response.live.LiveReportListResult;
import com.solmelio.gansu.dao.model.response.live.NewsLiveBean;
import com.solmelio.gansu.dao.model.response.main.SplashADResult;
import com.solmelio.gansu.dao.model.response.main.VersionUpdateResult;
import com.solmelio.gansu.dao.model.response.news.ArticleDetailResult;
import com.solmelio.gansu.dao.model.response.news.NewsArticleBean;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.news.NewsDetailResult;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.news.NewsRecommBean;
import com.solmelio.gansu.dao.model.response.news.PopNewsBean;
import com.solmelio.gansu.dao.model.response.news.RadioTelevisionBean;
import com.solmelio.gansu.dao.model.response.news.StyleCardBean;
import com.solmelio.gansu.dao.model.response.news.UarDataBean;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;
import com.solmelio.gansu.dao.model.response.subscribe.SubscribeBean;
import com.solmelio.gansu.dao.model.response.subscribe.SubscribeQABean;
import com.solmelio.gansu.dao.model.response.topic.NewsTopicBean;
import com.solmelio.gansu.dao.model.response.topic.TopicDetailResult;
import com.solmelio.gansu.dao.model.response.user.RankShowResponse;
import com.solmelio.gansu.dao.model.response.user.ServiceBean;
import com.solmelio.module_uar.bean.response.UarBaseResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class ResponseParser2 {

    public static ADListResponse parseAdListResponse(Response<ResponseBody> res) {
        // Fresh result used for the error branch, and returned as is if reading or parsing throws
        // before it is replaced.
        ADListResponse response = new ADListResponse();
        try {
            if (res.isSuccessful()) {
                String json = res.body().string();
                // The parsed object replaces the default wholesale, so none of the fields set on
                // the default survive on success.
                response = JsonUtils.fromJson(json, ADListResponse.class);
                if (response != null) {
                    response.statusOK();
                } else {
                    // A null parse result becomes an empty bean without statusOK, so a caller gets
                    // an object whose status was never marked rather than null.
                    response = new ADListResponse();
                }
            } else {
                // OkHttp's errorBody holds the server's error payload; its text and the HTTP code
                // are what callers use to report the failure.
                response._response = res.errorBody().string();
                response._responseCode = res.code();
                response._success = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }

    public static ADDetailResponse parseAdDetailResponse(Response<ResponseBody> res) {
        // Same flow as parseAdListResponse: whole-body deserialization, status marked only when
        // parsing yields an object, and the error body and code copied on failure.
        ADDetailResponse response = new ADDetailResponse();
        try {
            if (res.isSuccessful()) {
                String json = res.body().string();
                response = JsonUtils.fromJson(json, ADDetailResponse.class);
                if (response != null) {
                    response.statusOK();
                } else {
                    response = new ADDetailResponse();
                }
            } else {
                response._response = res.errorBody().string();
                response._responseCode = res.code();
                response._success = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }

    //获取放送
    public static NewsDetailResult parsePlayLiveResult(Response<ResponseBody> response, int contentType) {
        // Only JSONException and IOException are caught here, so any other runtime exception
        // raised while converting the payload leaves this method.
        NewsDetailResult res = new NewsDetailResult();
        try {
            if (response.isSuccessful()) {
                // Success is flagged as soon as the HTTP call succeeds, before the body is parsed,
                // so a response with no "data" key still reports success with no live bean
                // attached.
                res._success = true;
                String json = response.body().string();
                JSONObject jsonObj = new JSONObject(json);
                if (jsonObj.has("data")) {
                    // The live payload sits under "data". getString returns the nested object as
                    // JSON text, which is then deserialized as a NewsLiveBean.
                    String dataJson = jsonObj.getString("data");
                    NewsLiveBean result = JsonUtils.fromJson(dataJson, NewsLiveBean.class);
                    if (result != null) {
                        res.statusOK();
                        res.setLiveDetailResult(result);
                    }
                }
            } else {
                res._response = response.errorBody().string();
                res._responseCode = response.code();
                res._success = false;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return res;
    }

    public static RankShowResponse parseRankShowResponse(Response<ResponseBody> res) {
        // Differs from the other whole-body parsers: statusOK is applied even when deserialization
        // yields null, so an empty body still counts as success with an empty bean.
        RankShowResponse response = new RankShowResponse();
        try {
            if (res.isSuccessful()) {
                String json = res.body().string();
                response = JsonUtils.fromJson(json, RankShowResponse.class);
                if (response == null) {
                    response = new RankShowResponse();
                }
                response.statusOK();
            } else {
                response._response = res.errorBody().string();
                response._responseCode = res.code();
                response._success = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }

    public static QueryFansRankResponse parseFansRankResponse(Response<ResponseBody> res) {
        QueryFansRankResponse response = new QueryFansRankResponse();
        try {
            if (res.isSuccessful()) {
                String json = res.body().string();
                // Uses a plain Gson instance instead of JsonUtils, so any settings JsonUtils
                // applies do not affect this response.
                response = new Gson().fromJson(json, QueryFansRankResponse.class);
                if (response != null) {
                    response.statusOK();
                } else {
                    response = new QueryFansRankResponse();
                }
            } else {
                response._response = res.errorBody().string();
                response._responseCode = res.code();
                response._success = false;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }


    public static LiveCommentListResult parseLiveCommentListResult(Response<ResponseBody> response) {
        // Whole-body parse into LiveCommentListResult: status is marked only when an object comes
        // back, and a null result is swapped for an empty one.
        LiveCommentListResult res = new LiveCommentListResult();
        try {
            if (response.isSuccessful()) {
                res = JsonUtils.fromJson(response.body().string(), LiveCommentListResult.class);
                if (res != null) {
                    res.statusOK();
                } else {
                    res = new LiveCommentListResult();
                }
            } else {
                res._response = response.errorBody().string();
                res._responseCode = response.code();
                res._success = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    public static LiveReportListResult parseLiveReportListResult(Response<ResponseBody> response) {
        // Same flow as parseLiveCommentListResult, for the live report list.
        LiveReportListResult res = new LiveReportListResult();
        try {
            if (response.isSuccessful()) {
                res = JsonUtils.fromJson(response.body().string(), LiveReportListResult.class);
                if (res != null) {
                    res.statusOK();
                } else {
                    res = new LiveReportListResult();
                }
            } else {
                res._response = response.errorBody().string();
                res._responseCode = response.code();
                res._success = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    public static GiftListResponse parseGiftListResponse(Response<ResponseBody> res) {
        GiftListResponse response = new GiftListResponse();
        // The list is set before any I/O, so callers get a non-null, possibly empty list even on
        // HTTP failure or a parse exception.
        response.setList(new ArrayList<>());
        Gson gson = new Gson();
        try {
            if (res.isSuccessful()) {
                String json = res.body().string();
                JSONObject jToken = new JSONObject(json);
                // A body without a "list" key is still treated as success, with zero gifts.
                if (jToken.has("list")) {
                    JSONArray gifts = jToken.getJSONArray("list");
                    for (int i = 0; i < gifts.length(); i++) {
                        Object obj = gifts.get(i);
                        // Each array element is turned back into JSON text and deserialized on its
                        // own. An exception on element n stops the loop, keeps elements 0 to n-1
                        // and skips the success flags below.
                        GiftListResponse.GiftBean gift = gson.fromJson(obj.toString(), GiftListResponse.GiftBean.class);
                        response.getList().add(gift);
                    }
                }
                // Status 200 and _success are set by hand here instead of through statusOK.
                response.status = 200;
                response._success = true;
            } else {
                response._response = res.errorBody().string();
                response._responseCode = res.code();
                response._success = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }

    /**
     * 解析启动页广告
     */
    public static SplashADResult parseSplashAdResult(Response<ResponseBody> response) {
        // Only JSONException and IOException are caught, so other runtime exceptions from the body
        // or from JsonUtils leave the method.
        SplashADResult res = new SplashADResult();
        try {
            if (response.isSuccessful()) {
                String result = response.body().string();
                JSONObject jsonObj = new JSONObject(result);
                if (jsonObj.has("data")) {
                    // Only the "data" payload becomes the result. A body without "data" returns
                    // the default object without statusOK.
                    res = JsonUtils.fromJson(jsonObj.getString("data"), SplashADResult.class);
                    if (res != null) {
                        res.statusOK();
                    } else {
                        res = new SplashADResult();
                    }
                }
            } else {
                res._response = response.errorBody().string();
                res._responseCode = response.code();
                res._success = false;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * 获取活动详情
     */
    public static LiveActivityBaseResult parseLiveActivityResult(Response<ResponseBody> response) {
        // The activity details are wrapped in "data" and handled like parseSplashAdResult: no
        // "data" key means a default result that was never marked OK.
        LiveActivityBaseResult res = new LiveActivityBaseResult();
        try {
            if (response.isSuccessful()) {
                String json = response.body().string();
                JSONObject jsonObj = new JSONObject(json);
                if (jsonObj.has("data")) {
                    res = JsonUtils.fromJson(jsonObj.getString("data"), LiveActivityBaseResult.class);
                    if (res != null) {
                        res.statusOK();
                    } else {
                        res = new LiveActivityBaseResult();
                    }
                }
            } else {
                res._response = response.errorBody().string();
                res._responseCode = response.code();
                res._success = false;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * 解析主题结果
     */
    public static NewsDetailResult parseTopicDetailResult(Response<ResponseBody> response, int contentType) {
        // An unsuccessful HTTP response has no branch here and returns this fresh result
        // unchanged, with no error text or code copied.
        NewsDetailResult res = new NewsDetailResult();
        try {
            if (response.isSuccessful()) {
                // _success is set before the content type is checked, so a contentType that
                // matches no branch (for example 11) still reports success with no detail
                // attached.
                res._success = true;
                String topicJson = response.body().string();
                //文章，视频，组图
                if (contentType < 6 || contentType == 8 || contentType == 9 || contentType == 10) {
                    // Chosen for contentType below 6 (including 0 and negative values) and for 8,
                    // 9 and 10; type 6 goes to the topic branch and 7 to the live branch.
                    ArticleDetailResult detailResult = JsonUtils.fromJson(topicJson, ArticleDetailResult.class);
                    if (detailResult != null) {
                        res.statusOK();
                        // The related lists are parsed again from the same body text through
                        // parseNewsItemList, so each entry gets the same per-type dispatch as feed
                        // items.
                        detailResult.setRelateNews(parseNewsItemList(topicJson, "relateNews"));
                        detailResult.setRelateTopic(parseNewsItemList(topicJson, "relateTopic"));
                        res.setArticleDetailResult(detailResult);
                    }
                }
                //主题
                else if (contentType == 6) {
                    // Topic detail for type 6: the carousel and cover arrays are rebuilt from the
                    // raw JSON so that their items carry typed beans.
                    TopicDetailResult topicResult = JsonUtils.fromJson(topicJson, TopicDetailResult.class);
                    if (topicResult != null) {
                        res.statusOK();
                        topicResult.setCarouselList(parseNewsItemList(topicJson, "carouselList"));
                        topicResult.setCoverList(parseNewsItemList(topicJson, "coverList"));
                        res.setTopicDetailResult(topicResult);
                    }
                }
                //直播
                else if (contentType == 7) {
                    // Live detail for type 7 is the whole body deserialized as a NewsLiveBean,
                    // with no nested lists re-parsed.
                    NewsLiveBean liveResult = JsonUtils.fromJson(topicJson, NewsLiveBean.class);
                    if (liveResult != null) {
                        res.statusOK();
                        res.setLiveDetailResult(liveResult);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * 获取号详细信息
     */
    public static MediaBean parseMediaBean(Response<ResponseBody> response) {
        // An unsuccessful response returns this empty bean with no error text or code recorded. If
        // deserialization yields null, that null is what is returned.
        MediaBean result = new MediaBean();
        if (response.isSuccessful()) {
            try {
                // The body text is kept in a local because an OkHttp ResponseBody can be read only
                // once, and the related lists below parse the same text again.
                String json = response.body().string();
                result = JsonUtils.fromJson(json, MediaBean.class);
                if (result != null) {
                    //本地控制成功
                    result._success = true;
                    //本地是否关注
                    int isFollowed =
                            SubscriptionCache.getInstance().isFollowed(result.getMediaId());
                    // The follow flag comes from the local SubscriptionCache keyed by mediaId, not
                    // from the server payload.
                    result.setIsSubScribe(isFollowed);

                    //相关阅读
                    result.setRelatedContentList(parseNewsItemList(json, "relatedContentList"));
                    //相关专题
                    result.setRelatedTopicList(parseNewsItemList(json, "relatedTopicList"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return result;
    }


    /**
     * 解析 数组数据
     */
    public static List<NewsItemBean> parseNewsItemList(String json, String key) throws JSONException {
        // Returns an empty list for empty text or a missing key. getJSONArray throws JSONException
        // when the key holds something other than an array.
        List<NewsItemBean> itemList = new ArrayList<>();
        if (TextUtils.isEmpty(json)) {
            return itemList;
        }
        JSONObject jsonObject = new JSONObject(json);
        if (jsonObject.has(key)) {
            JSONArray array = jsonObject.getJSONArray(key);
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    // Each element must be a JSON object; the cast fails on strings or numbers in
                    // the array.
                    JSONObject jsonObj = (JSONObject) array.get(i);
                    NewsItemBean item = parseNewsItemBean(jsonObj);
                    // parseNewsItemBean returns null for items with no "id", for unknown content
                    // types and for any parse exception, and those entries are silently left out.
                    // For example, three inputs of which one lacks "id" give a two-item list.
                    if (item != null) {
                        itemList.add(item);
                    }

                }
            }
        }
        return itemList;
    }

    /**
     * 解析 数组数据
     */
    public static List<NewsItemBean> parseTopicItemList(String json, String key) throws JSONException {
        // Builds feed items from an array of topics. Each topic is wrapped in a NewsItemBean with
        // contentType 6 and the topic's id, so it renders like a topic entry from the news feed.
        List<NewsItemBean> itemList = new ArrayList<>();
        if (TextUtils.isEmpty(json)) {
            return itemList;
        }
        JSONObject jsonObject = new JSONObject(json);
        if (jsonObject.has(key)) {
            JSONArray array = jsonObject.getJSONArray(key);
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    JSONObject jsonObj = (JSONObject) array.get(i);
                    NewsTopicBean topic = JsonUtils.parseObject(jsonObj.toString(), NewsTopicBean.class);
                    // The nested carousel and cover arrays are re-parsed through parseNewsItemList
                    // only when present, so topics without them keep whatever JsonUtils produced.
                    if (topic != null && jsonObj.has("carouselList")) {
                        topic.setCarouselList(parseNewsItemList(jsonObj.toString(), "carouselList"));
                    }

                    if (topic != null && jsonObj.has("coverList")) {
                        topic.setCoverList(parseNewsItemList(jsonObj.toString(), "coverList"));
                    }

                    if (topic != null) {
                        // A topic that fails to parse (null) adds no item at all.
                        NewsItemBean item = new NewsItemBean();
                        item.setTopicBean(topic);
                        item.setContentType(6);
                        item.setId(topic.getId());
                        itemList.add(item);
                    }
                }
            }
        }
        return itemList;
    }

    /**
     * 解析 数组数据
     */
    private static List<ChannelBean> parseChannelList(String json, String key) throws JSONException {
        // Used for style cards of cardType 7, whose "list" holds channels rather than news items.
        // Elements that deserialize to null are skipped.
        List<ChannelBean> itemList = new ArrayList<>();
        if (TextUtils.isEmpty(json)) {
            return itemList;
        }
        JSONObject jsonObject = new JSONObject(json);
        if (jsonObject.has(key)) {
            JSONArray array = jsonObject.getJSONArray(key);
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    JSONObject jsonObj = (JSONObject) array.get(i);
                    ChannelBean item = JsonUtils.fromJson(jsonObj.toString(), ChannelBean.class);
                    if (item != null) {
                        itemList.add(item);
                    }

                }
            }
        }
        return itemList;
    }

    /**
     * 解析 主题对象
     */
    private static NewsTopicBean parseTopicBean(JSONObject jsonObj) throws JSONException {
        // Expects the whole item object and reads its "data" member. Without "data" it returns
        // null, and the item carries no topic bean.
        NewsTopicBean topic = null;
        if (jsonObj.has("data")) {
            String topicJson = jsonObj.getString("data");
            topic = JsonUtils.parseObject(topicJson, NewsTopicBean.class);
            // The three item lists are rebuilt from the same "data" text, with "list" becoming the
            // content list, so the nested items go through the same type dispatch.
            topic.setCarouselList(parseNewsItemList(topicJson, "carouselList"));
            topic.setCoverList(parseNewsItemList(topicJson, "coverList"));
            topic.setContentList(parseNewsItemList(topicJson, "list"));
        }
        return topic;
    }

    /**
     * 解析头条新闻列表
     */
    public static NewsContentResult parseNewsContent(Response<ResponseBody> response) {
        // The feed comes back at top level with paging fields beside "list". Each optional field
        // is copied only when present, so missing ones keep the result's defaults.
        NewsContentResult result = new NewsContentResult();
        try {
            if (response.isSuccessful()) {
                // statusOK comes before the body is read. A JSON or I/O exception below therefore
                // returns a result that is already marked OK, with whatever fields were set up to
                // that point.
                result.statusOK();
                String resultJson = response.body().string();
                JSONObject jsonObj = new JSONObject(resultJson);
                if (jsonObj.has("status")) {
                    // The body's own status replaces the field's current value, whatever statusOK
                    // left there.
                    result.status = jsonObj.getInt("status");
                }

                if (jsonObj.has("msg")) {
                    result.msg = jsonObj.getString("msg");
                }
                if (jsonObj.has("pages")) {
                    result.setPages(jsonObj.getInt("pages"));
                }
                if (jsonObj.has("pageNum")) {
                    result.setPageNum(jsonObj.getInt("pageNum"));
                }
                if (jsonObj.has("pageSize")) {
                    result.setPageSize(jsonObj.getInt("pageSize"));
                }
                if (jsonObj.has("version")) {
                    result.setVersion(jsonObj.getLong("version"));
                }
                if (jsonObj.has("total")) {
                    result.setTotal(jsonObj.getInt("total"));
                }
                if (jsonObj.has("jsonPresetSize")) {
                    result.setJsonPresetSize(jsonObj.getInt("jsonPresetSize"));
                }
                // The list is parsed last, from the same body text, so a JSONException thrown
                // there leaves the paging fields filled and no list set.
                result.setList(parseNewsItemList(resultJson, "list"));
            }
            //404 成功有数据，但是没有列表
            else if (response.code() == 404) {
                // A 404 is turned into an OK result with an empty list, so callers see an empty
                // page instead of an error.
                result.statusOK();
                result.setList(new ArrayList<NewsItemBean>());
            } else {
                result._response = response.errorBody().string();
                result._responseCode = response.code();
                result._success = false;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 解析 Item对象
     */
    public static NewsItemBean parseNewsItemBean(JSONObject jsonObj) {
        // Converts one feed entry into a NewsItemBean whose typed bean depends on contentType. Any
        // exception, including NumberFormatException from a non-numeric isTop, sort or isFreeze,
        // makes the whole item null.
        try {
            NewsItemBean item = new NewsItemBean();
            // An entry without "id" is rejected: control skips to the final return null.
            if (jsonObj.has("id")) {
                item.setId(jsonObj.getString("id"));

                if (jsonObj.has("contentId")) {
                    item.setContentId(jsonObj.getString("contentId"));
                }
                // A missing contentType stays 0, which matches no type branch and leaves only the
                // stylrCardType check.
                int contentType = 0;
                if (jsonObj.has("contentType")) {
                    contentType = jsonObj.getInt("contentType");
                }

                if (jsonObj.has("carouselImgUrl")) {
                    item.setCarouselImgUrl(jsonObj.getString("carouselImgUrl"));
                }
                if (jsonObj.has("isTop")) {
                    String isTop = jsonObj.getString("isTop");
                    // getString turns a numeric JSON value into text, so both 1 and "1" give 1. An
                    // empty string gives 0, while text such as "x" throws and drops the item.
                    item.setIsTop(TextUtils.isEmpty(isTop) ? 0 : Integer.valueOf(isTop));
                }
                if (jsonObj.has("sort")) {
                    String sort = jsonObj.getString("sort");
                    item.setSort(TextUtils.isEmpty(sort) ? 0 : Integer.valueOf(sort));
                }
                if (jsonObj.has("isFreeze")) {
                    String isFreeze = jsonObj.getString("isFreeze");
                    item.setIsFreeze(TextUtils.isEmpty(isFreeze) ? 0 : Integer.valueOf(isFreeze));
                }

                // The style-card type is only consulted when contentType matches none of the
                // listed branches.
                int stylrCardType = 0;
                if (jsonObj.has("stylrCardType")) {
                    stylrCardType = jsonObj.getInt("stylrCardType");

                }

                if (jsonObj.has("siteId")) {
                    item.setSiteId(jsonObj.getString("siteId"));
                }
                if (jsonObj.has("isTopCarousel")) {
                    item.setIsTopCarousel(jsonObj.getInt("isTopCarousel"));
                }
                String formatType = "";
                if (jsonObj.has("creatorType")) {
                    // Kept in a local so the media branch can copy a non-empty creatorType onto
                    // the MediaBean as well.
                    formatType = jsonObj.optString("creatorType");
                    item.setCreatorType(formatType);
                }


                // The content type is stored even when the branch below drops the item by
                // returning null.
                item.setContentType(contentType);
                String data = "";
                if (jsonObj.has("data")) {
                    JSONObject dataObj = jsonObj.getJSONObject("data");
                    // 将 widgetCfg 以字符串形式存回
                    if (dataObj.has("widgetCfg")) {
                        // getString renders a nested widgetCfg object as JSON text. Putting that
                        // text back makes the later "data" string carry it as a string value; for
                        // example {"a":1} becomes "{\"a\":1}".
                        String widgetCfg = dataObj.getString("widgetCfg");
                        dataObj.put("widgetCfg", widgetCfg);
                        jsonObj.put("data", dataObj);

                    }
                    data = jsonObj.getString("data");
                }
                // Types 1 to 5 are articles whose praise flag comes from the local praised-news
                // set, keyed by the article's own id.
                if (contentType > 0 && contentType < 6) {
                    NewsArticleBean article = JsonUtils.parseObject(data, NewsArticleBean.class);
                    // containsItem's int result is stored directly as the praise flag.
                    int isPraised =
                            SubscriptionCache.getInstance().containsItem(SubscriptionCache.praisedNewsKey, article.getId());
                    article.setIsPraise(isPraised);
                    item.setArticleBean(article);
                } else if (contentType == 6) {
                    // Topics take the whole item object because parseTopicBean reads "data" from
                    // it itself.
                    item.setTopicBean(parseTopicBean(jsonObj));
                } else if (contentType == 7) {
                    NewsLiveBean liveBean = JsonUtils.parseObject(data, NewsLiveBean.class);
                    item.setLiveBean(liveBean);
                } else if (contentType == 8 || contentType == 9 || contentType == 10) {

                    NewsArticleBean article = JsonUtils.parseObject(data, NewsArticleBean.class);
                    item.setArticleBean(article);
                } else if (contentType == 11 || contentType == 13 || contentType == 14 || contentType == 15 || contentType == 17 || contentType == 18) {
                    // Media-style types 11, 13, 14, 15, 17 and 18 share one MediaBean. Follow
                    // state is keyed by mediaId, while praise state is keyed by the item's
                    // contentId, not a media field.
                    MediaBean media = JsonUtils.parseObject(data, MediaBean.class);
                    if (media != null){
                        //本地是否关注
                        int isFollowed =
                                SubscriptionCache.getInstance().isFollowed(media.getMediaId());
                        media.setIsSubScribe(isFollowed);
                        int isPraised =
                                SubscriptionCache.getInstance().containsItem(SubscriptionCache.praisedNewsKey, item.getContentId());
                        media.setIsPraise(isPraised);

                        // A creatorType from the item overrides the bean's value only when it is
                        // non-empty.
                        if (!TextUtils.isEmpty(formatType)){
                            media.setCreatorType(formatType);
                        }
                    }

                    item.setMediaBean(media);
                } else if (contentType == 20) {
                    StyleCardBean card = JsonUtils.parseObject(data, StyleCardBean.class);
                    // Card type 7 carries channels in "list"; every other card type carries nested
                    // news items, which recurse through parseNewsItemList and parseNewsItemBean.
                    if (card.getCardType() == 7) {
                        List<ChannelBean> list = parseChannelList(data, "list");
                        card.setChannelList(list);
                    } else {
                        List<NewsItemBean> newList = parseNewsItemList(data, "list");
                        card.setContentList(newList);
                    }
                    item.setStyleCardBean(card);
                } else if (contentType == 21) {
                    item.setServiceBean(JsonUtils.parseObject(data, ServiceBean.class));
                }
                else if (contentType == 22 || contentType == 23 || contentType == 26 || contentType == 27) {
                    // Types 22, 23, 26 and 27 all map to one RadioTelevisionBean; no local state
                    // is applied.
                    RadioTelevisionBean curBean = JsonUtils.parseObject(data, RadioTelevisionBean.class);
                    item.setRadioTelevisionBean(curBean);
                } else if (contentType == 30) {
                    item.setUarDataBean(JsonUtils.parseObject(data, UarDataBean.class));

                } else if (contentType == 46) {
                    // Subscription entries get their follow flag from the cache keyed by the
                    // bean's id.
                    SubscribeBean curBean = JsonUtils.parseObject(data, SubscribeBean.class);
                    if (curBean != null) {
                        int isSub =
                                SubscriptionCache.getInstance().isFollowed(curBean.getId());
                        curBean.setIsSubscribe(isSub);
                    }
                    item.setSubscribeBean(curBean);
                } else if (contentType == 42) {
                    SubscribeQABean curBean = JsonUtils.parseObject(data, SubscribeQABean.class);
                    item.setSubscribeQABean(curBean);
                } else if (stylrCardType > 0 && stylrCardType <= 6) {

                    // Fallback for entries whose contentType matched nothing but whose
                    // stylrCardType is 1 to 6. The card is built from the item's own top-level
                    // "list", recursing into parseNewsItemBean for each element.
                    StyleCardBean card = new StyleCardBean();
                    if (jsonObj.has("list")) {

                        JSONArray array = jsonObj.getJSONArray("list");
                        if (array != null) {

                            List<NewsItemBean> itemList = new ArrayList<>();
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject cardItemJson = (JSONObject) array.get(i);
                                NewsItemBean cardItem = parseNewsItemBean(cardItemJson);
                                if (cardItem != null) {
                                    itemList.add(cardItem);
                                }
                            }
                            card.setContentList(itemList);
                            card.setCardType(stylrCardType);
                            // The card takes the entry's own id, and the type value read from
                            // stylrCardType.
                            card.setId(jsonObj.getString("id"));
                        }

                        // Without a "list" key no card is attached, but the item is still
                        // returned.
                        item.setStyleCardBean(card);
                    }
                } else {
                    // Any other combination drops the entry; list parsers skip null items.
                    item = null;
                }
                return item;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached when "id" is missing or an exception was caught above.
        return null;
    }


    /**
     * 热点新闻接口 数据 data字段
     */
    public static NewsContentResult parseRecommendNewsResult(Response<ResponseBody> response) {
        // Parses the recommendation service reply, which uses its own envelope ("recomandStatus",
        // "result_list", "errorMessage") instead of the feed's "status" and "list".
        NewsContentResult result = new NewsContentResult();
        if (response.isSuccessful()) {
            try {
                String resJson = response.body().string();
                JSONObject responesObj = new JSONObject(resJson);
                List<NewsItemBean> newsList = new ArrayList<>();
                String token = responesObj.toString();
                // getInt and getJSONArray throw when these keys are missing. The array is fetched
                // before the status check, so a reply without "result_list" fails even when the
                // status is not 1.
                int status = responesObj.getInt("recomandStatus");
                JSONArray resultArray = responesObj.getJSONArray("result_list");
                if (status == 1) {
                    if (resultArray != null && resultArray.length() > 0) {
                        for (int i = 0; i < resultArray.length(); i++) {
                            JSONObject jsonObj = resultArray.getJSONObject(i);
                            JSONObject nativeObj = null;
                            if (jsonObj.has("nativeData")) {
                                // A blank nativeData string is treated as absent. A non-blank
                                // value that is not an object makes getJSONObject throw, and the
                                // whole batch ends in the catch below.
                                String nativeTxt = jsonObj.getString("nativeData");
                                if (!TextUtils.isEmpty(nativeTxt) && !TextUtils.isEmpty(nativeTxt.trim())) {
                                    nativeObj = jsonObj.getJSONObject("nativeData");
                                }
                            }

                            // The recommendation metadata is always deserialized from the full
                            // element, whether or not native content exists.
                            NewsRecommBean dataBean = new Gson().fromJson(jsonObj.toString(), NewsRecommBean.class);
                            NewsItemBean obj = null;
                            if (nativeObj != null) {
                                // With native content, the item is a normal feed item carrying the
                                // recommendation bean. If parseNewsItemBean rejects it, the
                                // element is dropped.
                                obj = parseNewsItemBean(nativeObj);
                                if (obj != null)
                                    obj.setNewsRecommBean(dataBean);
                            } else {
                                // Without native content, a placeholder item with contentType 999
                                // carries only the recommendation bean and its itemId as the id.
                                obj = new NewsItemBean();
                                obj.setId(dataBean.getItemId());
                                obj.setContentType(999);
                                obj.setNewsRecommBean(dataBean);
                            }

                            if (obj != null) {
                                newsList.add(obj);
                            }
                        }
                    }
                    result.statusOK();
                    result.setList(newsList);
                } else {
                    // A status other than 1 is a service-level failure; its errorMessage becomes
                    // the response text with code 0.
                    String msg = responesObj.getString("errorMessage");
                    result._response = msg;
                    result._responseCode = 0;
                    result._success = false;
                }
            } catch (JSONException | IOException e) {
                // Parse and I/O failures are reported as a failed result with a fixed message and
                // code 0, instead of being printed like elsewhere in the file.
                result._response = "大数据接口数据解析异常";
                result._responseCode = 0;
                result._success = false;
            }
        } else {
            try {
                result._response = response.errorBody().string();
            } catch (IOException e) {
                e.printStackTrace();
            }
            result._responseCode = response.code();
            result._success = false;
        }
        return result;
    }


    /**
     * 解析新闻数组
     */
    public static NewsContentResult parseNewsItemArray(Response<ResponseBody> response) {
        // Handles a body that is a bare JSON array of feed entries. Unlike parseNewsItemBean,
        // entries are kept even when "id" is missing or the type matches nothing, so every entry
        // that parses becomes an item.
        NewsContentResult result = new NewsContentResult();
        try {
            if (response.isSuccessful()) {
                String resJson = response.body().string();
                JSONArray resultArray = new JSONArray(resJson);

                List<NewsItemBean> newsList = new ArrayList<>();
                for (int i = 0; i < resultArray.length(); i++) {
                    // optJSONObject gives null for non-object elements, and the has() call below
                    // then throws. That ends the whole parse with no status marked.
                    JSONObject jsonObj = resultArray.optJSONObject(i);
                    NewsItemBean obj = new NewsItemBean();


                    if (jsonObj.has("id")) {
                        obj.setId(jsonObj.getString("id"));
                    }

                    if (jsonObj.has("contentId")) {
                        obj.setContentId(jsonObj.getString("contentId"));
                    }
                    // contentType is set on the item only when present, so entries without it keep
                    // the bean's default and reach only the stylrCardType check.
                    int contentType = 0;
                    if (jsonObj.has("contentType")) {
                        contentType = jsonObj.getInt("contentType");
                        obj.setContentType(contentType);
                    }

                    if (jsonObj.has("carouselImgUrl")) {
                        obj.setCarouselImgUrl(jsonObj.getString("carouselImgUrl"));
                    }
                    try {
                        if (jsonObj.has("isTop")) {
                            String isTop = jsonObj.getString("isTop");
                            obj.setIsTop(TextUtils.isEmpty(isTop) ? 0 : Integer.valueOf(isTop));
                        }
                        if (jsonObj.has("sort")) {
                            String sort = jsonObj.getString("sort");
                            obj.setSort(TextUtils.isEmpty(sort) ? 0 : Integer.valueOf(sort));
                        }
                        if (jsonObj.has("isFreeze")) {
                            String isFreeze = jsonObj.getString("isFreeze");
                            obj.setIsFreeze(TextUtils.isEmpty(isFreeze) ? 0 : Integer.valueOf(isFreeze));
                        }
                    } catch (NumberFormatException e) {
                        // Non-numeric text drops this element only, as in parseNewsItemBean.
                        continue;
                    }


                    if (jsonObj.has("siteId")) {
                        obj.setSiteId(jsonObj.getString("siteId"));
                    }

                    // Here the element itself is the payload, not a nested "data" member as in
                    // parseNewsItemBean.
                    String data = jsonObj.toString();
                    if (contentType > 0 && contentType < 6) {
                        NewsArticleBean article = JsonUtils.parseObject(data, NewsArticleBean.class);
                        int isPraised =
                                SubscriptionCache.getInstance().containsItem(SubscriptionCache.praisedNewsKey, article.getId());
                        article.setIsPraise(isPraised);
                        obj.setArticleBean(article);
                    } else if (contentType == 6) {
                        // parseTopicBean still looks for a "data" member inside the element, so a
                        // topic entry without one gets a null topic bean.
                        obj.setTopicBean(parseTopicBean(jsonObj));
                    } else if (contentType == 7) {
                        NewsLiveBean liveBean = JsonUtils.parseObject(data, NewsLiveBean.class);
                        obj.setLiveBean(liveBean);
                    } else if (contentType == 8 || contentType == 9 || contentType == 10) {

                        NewsArticleBean article = JsonUtils.parseObject(data, NewsArticleBean.class);
                        obj.setArticleBean(article);
                    } else if (contentType == 11 || contentType == 13 || contentType == 14 || contentType == 15 || contentType == 17) {
                        // Type 18 is not listed here, unlike parseNewsItemBean, so such entries
                        // fall through to the stylrCardType check or stay as plain items.
                        MediaBean media = JsonUtils.parseObject(data, MediaBean.class);
                        if (media != null){
                            //本地是否关注
                            int isFollowed =
                                    SubscriptionCache.getInstance().isFollowed(media.getMediaId());
                            media.setIsSubScribe(isFollowed);
                            int isPraised =
                                    SubscriptionCache.getInstance().containsItem(SubscriptionCache.praisedNewsKey, obj.getContentId());
                            media.setIsPraise(isPraised);

                            // creatorType is read straight from the element and copied only when
                            // non-empty.
                            if (jsonObj.has("creatorType") && !TextUtils.isEmpty(jsonObj.getString("creatorType"))){
                                media.setCreatorType(jsonObj.getString("creatorType"));
                            }
                        }

                        obj.setMediaBean(media);
                    } else if (contentType == 20) {
                        StyleCardBean card = JsonUtils.parseObject(data, StyleCardBean.class);
                        if (card.getCardType() == 7) {
                            List<ChannelBean> list = parseChannelList(data, "list");
                            card.setChannelList(list);
                        } else {
                            List<NewsItemBean> newList = parseNewsItemList(data, "list");
                            card.setContentList(newList);
                        }
                        obj.setStyleCardBean(card);
                    } else if (contentType == 21) {
                        obj.setServiceBean(JsonUtils.parseObject(data, ServiceBean.class));
                    }
                    else if (contentType == 22 || contentType == 23 || contentType == 26 || contentType == 27) {
                        RadioTelevisionBean curBean = JsonUtils.parseObject(data, RadioTelevisionBean.class);
                        obj.setRadioTelevisionBean(curBean);
                    } else if (contentType == 30) {
                        obj.setUarDataBean(JsonUtils.parseObject(data, UarDataBean.class));

                    } else if (contentType == 46) {
                        SubscribeBean curBean = JsonUtils.parseObject(data, SubscribeBean.class);
                        if (curBean != null) {
                            int isSub =
                                    SubscriptionCache.getInstance().isFollowed(curBean.getId());
                            curBean.setIsSubscribe(isSub);
                        }
                        obj.setSubscribeBean(curBean);
                    } else if (contentType == 42) {
                        SubscribeQABean curBean = JsonUtils.parseObject(data, SubscribeQABean.class);
                        obj.setSubscribeQABean(curBean);
                    } else if (jsonObj.has("stylrCardType") && jsonObj.getInt("stylrCardType") <= 6 && jsonObj.getInt("stylrCardType") > 0) {
                        StyleCardBean card = new StyleCardBean();
                        if (jsonObj.has("list")) {

                            JSONArray array = jsonObj.getJSONArray("list");
                            if (array != null) {

                                List<NewsItemBean> itemList = new ArrayList<>();
                                for (int j = 0; j < array.length(); j++) {
                                    JSONObject cardItemJson = (JSONObject) array.get(j);
                                    NewsItemBean cardItem = parseNewsItemBean(cardItemJson);
                                    if (cardItem != null) {
                                        itemList.add(cardItem);
                                    }
                                }
                                card.setContentList(itemList);
                                card.setCardType(jsonObj.getInt("stylrCardType"));
                                card.setId(jsonObj.getString("id"));
                            }

                            obj.setStyleCardBean(card);
                        }
                    }
                    // Added unconditionally, including entries that got no typed bean.
                    newsList.add(obj);
                }
                result.statusOK();
                result.setList(newsList);
            }
            //404 成功有数据，但是没有列表
            else if (response.code() == 404) {
                result.statusOK();
                result.setList(new ArrayList<NewsItemBean>());
            } else {
                result._response = response.errorBody().string();
                result._responseCode = response.code();
                result._success = false;
            }
        } catch (JSONException | IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 解析弹窗新闻
     */
    public static PopNewsBean parsePopNewsBean(Response<ResponseBody> response) {
        // Whole-body parse with the same null-to-empty and error-copy handling as the ad parsers.
        PopNewsBean res = new PopNewsBean();
        try {
            if (response.isSuccessful()) {
                String result = response.body().string();
                res = JsonUtils.fromJson(result, PopNewsBean.class);
                if (res != null) {
                    res.statusOK();
                } else {
                    res = new PopNewsBean();
                }
            } else {
                res._response = response.errorBody().string();
                res._responseCode = response.code();
                res._success = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * 通过分发接口解析头条新闻列表
     */
    public static NewsContentResult parseUarNewsResult(String response) {
        // Takes raw text from the distribution module. Empty input or an envelope that does not
        // parse returns a default result with no error details.
        NewsContentResult result = new NewsContentResult();
        if (TextUtils.isEmpty(response)) {
            return result;
        }
        // The envelope's own _success decides the branch; its result string holds the feed JSON
        // with paging fields and "list".
        UarBaseResponse res = JsonUtils.fromJson(response, UarBaseResponse.class);
        if (res == null) {
            return result;
        }
        try {
            if (res._success) {
                String json = res.getResult();
                JSONObject jsonObj = new JSONObject(json);

                if (jsonObj.has("status")) {
                    result.status = jsonObj.getInt("status");
                }

                if (jsonObj.has("msg")) {
                    result.msg = jsonObj.getString("msg");
                }
                if (jsonObj.has("pages")) {
                    result.setPages(jsonObj.getInt("pages"));
                }
                if (jsonObj.has("pageNum")) {
                    result.setPageNum(jsonObj.getInt("pageNum"));
                }
                if (jsonObj.has("pageSize")) {
                    result.setPageSize(jsonObj.getInt("pageSize"));
                }
                if (jsonObj.has("version")) {
                    result.setVersion(jsonObj.getLong("version"));
                }
                if (jsonObj.has("total")) {
                    result.setTotal(jsonObj.getInt("total"));
                }
                result._success = true;
                // Unlike parseNewsContent, jsonPresetSize is not copied here. The list is parsed
                // from the same result text again.
                result.setList(parseNewsItemList(res.getResult(), "list"));
            } else {
                result._response = res._response;
                result._responseCode = res._responseCode;
                result._success = false;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 解析版本更新信息
     */
    public static VersionUpdateResult parseVersionUpdateResult(Response<ResponseBody> response) {
        // The update info sits under data.android. A body without "data" returns the default
        // result without statusOK.
        VersionUpdateResult res = new VersionUpdateResult();
        try {
            if (response.isSuccessful()) {
                String result = response.body().string();
                JSONObject jsonObj = new JSONObject(result);
                if (jsonObj.has("data")) {
                    // getString renders the "data" object as text, which is parsed again here so
                    // the "android" member can be checked.
                    JSONObject jsonObject = new JSONObject(jsonObj.getString("data"));
                    if (jsonObject.has("android")) {

                        VersionUpdateResult detailResult = JsonUtils.fromJson(jsonObject.getString("android"), VersionUpdateResult.class);
                        if (detailResult != null) {
                            res = detailResult;
                        }
                    }
                    // Marked OK whenever "data" exists, even without an "android" entry; callers
                    // then get an empty VersionUpdateResult that still reports success.
                    res.statusOK();
                }
            } else {
                res._response = response.errorBody().string();
                res._responseCode = response.code();
                res._success = false;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * The shop body is a top-level JSON array of shops rather than an object.
     */
    public static ShopListResponse parseShopListResponse(Response<ResponseBody> res) {
        ShopListResponse response = new ShopListResponse();
        try {
            if (res.isSuccessful()) {
                String json = res.body().string();
                // The anonymous TypeToken subclass keeps the generic List<ShopBean> type at
                // runtime, which Gson needs to build ShopBean elements instead of maps.
                List<ShopBean> shops = new Gson().fromJson(
                        json,
                        new TypeToken<List<ShopBean>>() {
                        }.getType()
                );
                response.setList(shops);
                response.statusOK();
            } else {
                response._response = res.errorBody().string();
                response._responseCode = res.code();
                response._success = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }
}
