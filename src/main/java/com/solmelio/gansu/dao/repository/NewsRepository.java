/*
 * Wraps the NewsApi service inherited from BaseApi: each public method turns a parameter object
 * into a synchronous Retrofit call and returns a parsed result bean. Calls that return a raw
 * ResponseBody are run with execute() and parsed by ResponseParser or ResponseParser2, and an
 * IOException is logged and replaced by an empty result object. Most other calls are passed to
 * FileDownloader.executeForResponse together with the target class. Some requests go to absolute
 * URLs (a recommendation host, an activity host, the theme base URL or ApiConstants.API_BASE_URL),
 * and several readers choose between a static JSON file and a live API call. The only field
 * besides the constant is cachedResult, which getPagedNewsContent fills and reads across page
 * requests, so the order of those page calls matters.
 */
package com.solmelio.gansu.dao.repository;

import android.content.Context;
import android.text.TextUtils;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.config.ApiConstants;
import com.solmelio.gansu.common.util.StringUtils2;
import com.solmelio.gansu.dao.api.FileDownloader;
import com.solmelio.gansu.dao.api.NewsApi;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.model.params.BaseParam;
import com.solmelio.gansu.dao.model.params.allive.NewsLiveSendGiftParams;
import com.solmelio.gansu.dao.model.params.live.AddLiveCommentParams;
import com.solmelio.gansu.dao.model.params.live.DoAdvanceParams;
import com.solmelio.gansu.dao.model.params.live.LiveAdListParams;
import com.solmelio.gansu.dao.model.params.live.LiveCommentListParams;
import com.solmelio.gansu.dao.model.params.live.LivePraiseCountParams;
import com.solmelio.gansu.dao.model.params.live.LiveReportParams;
import com.solmelio.gansu.dao.model.params.live.ReportParams;
import com.solmelio.gansu.dao.model.params.live.RequestLiveListParams;
import com.solmelio.gansu.dao.model.params.main.FirstInstallationParams;
import com.solmelio.gansu.dao.model.params.main.NewsVersionParams;
import com.solmelio.gansu.dao.model.params.main.PopNewsParams;
import com.solmelio.gansu.dao.model.params.news.AddCollectParams;
import com.solmelio.gansu.dao.model.params.news.AddCommentParams;
import com.solmelio.gansu.dao.model.params.news.AddIntegralParam;
import com.solmelio.gansu.dao.model.params.news.AddPraiseCountParams;
import com.solmelio.gansu.dao.model.params.news.AddReadCountParams;
import com.solmelio.gansu.dao.model.params.news.AddShareCountParams;
import com.solmelio.gansu.dao.model.params.news.CancelCollectParams;
import com.solmelio.gansu.dao.model.params.news.CarouseListParams;
import com.solmelio.gansu.dao.model.params.news.CollectListParams;
import com.solmelio.gansu.dao.model.params.news.CommentListParams;
import com.solmelio.gansu.dao.model.params.news.EntryDetailParams;
import com.solmelio.gansu.dao.model.params.news.EntryListParams;
import com.solmelio.gansu.dao.model.params.news.EntryParams;
import com.solmelio.gansu.dao.model.params.news.GetArticlesTxtInfoParams;
import com.solmelio.gansu.dao.model.params.news.GetAudioListParams;
import com.solmelio.gansu.dao.model.params.news.GetChannelAllContentsParams;
import com.solmelio.gansu.dao.model.params.news.GetChildCommentListParams;
import com.solmelio.gansu.dao.model.params.news.GetFirstCommentListParams;
import com.solmelio.gansu.dao.model.params.news.GetHotSearchListParams;
import com.solmelio.gansu.dao.model.params.news.GetLabelListParams;
import com.solmelio.gansu.dao.model.params.news.GetNewsBySiteCodeParams;
import com.solmelio.gansu.dao.model.params.news.GetNewsRecommmentDataParams;
import com.solmelio.gansu.dao.model.params.news.Hot24Params;
import com.solmelio.gansu.dao.model.params.news.LiveAddPraiseParams;
import com.solmelio.gansu.dao.model.params.news.LiveImAddrParams;
import com.solmelio.gansu.dao.model.params.news.LiveNoticeListParams;
import com.solmelio.gansu.dao.model.params.news.LiveUserSignParams;
import com.solmelio.gansu.dao.model.params.news.NewsAddPraiseParams;
import com.solmelio.gansu.dao.model.params.news.NewsContentListParams;
import com.solmelio.gansu.dao.model.params.news.NewsDetailParams;
import com.solmelio.gansu.dao.model.params.news.NewsLiveProgramParams;
import com.solmelio.gansu.dao.model.params.news.NewsPropertiesParams;
import com.solmelio.gansu.dao.model.params.news.NewsRecommParams;
import com.solmelio.gansu.dao.model.params.news.NewsStyleCardParams;
import com.solmelio.gansu.dao.model.params.news.NewsVoteIdsParams;
import com.solmelio.gansu.dao.model.params.news.NewsVoteParams;
import com.solmelio.gansu.dao.model.params.news.NormalCommentPraiseParams;
import com.solmelio.gansu.dao.model.params.news.OtherSiteParams;
import com.solmelio.gansu.dao.model.params.news.RecommNewsParams;
import com.solmelio.gansu.dao.model.params.news.RelatedContentParams;
import com.solmelio.gansu.dao.model.params.news.RelatedListParams;
import com.solmelio.gansu.dao.model.params.news.SearchNewsParams;
import com.solmelio.gansu.dao.model.params.news.StyleCardContentsParams;
import com.solmelio.gansu.dao.model.params.news.SurveyDetailParams;
import com.solmelio.gansu.dao.model.params.news.TopicInfoParams;
import com.solmelio.gansu.dao.model.params.news.VideoNewsParams;
import com.solmelio.gansu.dao.model.params.news.VideoSwitchParams;
import com.solmelio.gansu.dao.model.params.news.VoteDetailParams;
import com.solmelio.gansu.dao.model.params.subscribe.CommonParams;
import com.solmelio.gansu.dao.model.params.subscribe.GetTopicAudioAroundParams;
import com.solmelio.gansu.dao.model.params.subscribe.SearchLiveTypeParams;
import com.solmelio.gansu.dao.model.response.allive.ALImAddrResponse;
import com.solmelio.gansu.dao.model.response.allive.SendGiftResponse;
import com.solmelio.gansu.dao.model.response.live.ADDetailResponse;
import com.solmelio.gansu.dao.model.response.live.ADListResponse;
import com.solmelio.gansu.dao.model.response.live.DoAdvanceResult;
import com.solmelio.gansu.dao.model.response.live.GetAdvanceCountResponse;
import com.solmelio.gansu.dao.model.response.live.LiveChoseListResponse;
import com.solmelio.gansu.dao.model.response.live.LiveCommentListResult;
import com.solmelio.gansu.dao.model.response.live.LivePraiseCountResult;
import com.solmelio.gansu.dao.model.response.live.LiveReportListResult;
import com.solmelio.gansu.dao.model.response.live.NewsLiveBean;
import com.solmelio.gansu.dao.model.response.live.NewsLiveListResult;
import com.solmelio.gansu.dao.model.response.live.NewsLiveUserSigBean;
import com.solmelio.gansu.dao.model.response.main.NewsVersionResponse;
import com.solmelio.gansu.dao.model.response.main.RunTypeJsonResponse;
import com.solmelio.gansu.dao.model.response.news.AddCommentResponse;
import com.solmelio.gansu.dao.model.response.news.AddIntegralResponse;
import com.solmelio.gansu.dao.model.response.news.ArticleDetailResult;
import com.solmelio.gansu.dao.model.response.news.CollectListResult;
import com.solmelio.gansu.dao.model.response.news.CommentListResult;
import com.solmelio.gansu.dao.model.response.news.EntryDetailResult;
import com.solmelio.gansu.dao.model.response.news.EntryListResult;
import com.solmelio.gansu.dao.model.response.news.EntryReasonDetail;
import com.solmelio.gansu.dao.model.response.news.GetArticlesTxtInfoResponse;
import com.solmelio.gansu.dao.model.response.news.Hot24ListBean;
import com.solmelio.gansu.dao.model.response.news.LiveNoticeListResponse;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.news.NewsDetailResult;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.news.NewsPraiseBean;
import com.solmelio.gansu.dao.model.response.news.NewsPropertiesResult;
import com.solmelio.gansu.dao.model.response.news.NewsVideoListResult;
import com.solmelio.gansu.dao.model.response.news.OtherSiteResult;
import com.solmelio.gansu.dao.model.response.news.PopNewsBean;
import com.solmelio.gansu.dao.model.response.news.PraisedCollectedResponse;
import com.solmelio.gansu.dao.model.response.news.SurveyDetailResult;
import com.solmelio.gansu.dao.model.response.news.TimeStampResult;
import com.solmelio.gansu.dao.model.response.news.VoteDetailListBean;
import com.solmelio.gansu.dao.model.response.news.VoteDetailResult;
import com.solmelio.gansu.dao.model.response.practice.NewsLiveProgramResponse;
import com.solmelio.gansu.dao.model.response.subscribe.CommentPraiseBean;
import com.solmelio.gansu.dao.model.response.uar.GetHotSearchListResponse;
import com.solmelio.gansu.dao.model.response.uar.GetLabelListResponse;
import com.solmelio.gansu.dao.utils.DesUtils;
import com.solmelio.gansu.dao.utils.ResponseParser;
import com.solmelio.gansu.dao.utils.ResponseParser2;
import com.solmelio.module_uar.bean.param.GetRelatedRecomListParams;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;

/**
 * 描述     新闻Model层，实现新闻相关数据的处理和中转
 */
public class NewsRepository extends BaseApi<NewsApi> {
    /**
     * 每次从服务器获取的页数，取回后在客户端通过Collections.sort按publishTime排序
     */
    public static final int pagesPerFetch = 3;
    /**
     * Sorted batch of pagesPerFetch pages kept between calls to getPagedNewsContent. It is null
     * until the first batch is fetched and is replaced only when a new batch is fetched and
     * parsed. It is not keyed by channel or params, so pages 2 and 3 of a batch are sliced from
     * whatever batch was loaded last.
     */
    private NewsContentResult cachedResult;

    /**
     * Passes NewsApi.class to BaseApi. The service field that every method here uses to build its
     * calls is not declared in this class, so it comes from BaseApi.
     */
    public NewsRepository(Context context) {
        super(context, NewsApi.class);
    }

    //获取推荐内容，参数拼接为url查询串
    public NewsContentResult getRecommendedNews(NewsRecommParams newsRecommParams) {
        NewsContentResult response;
        // getMap() may return null, and a null or empty map leaves the bare base URL with no query
        // string.
        HashMap<String, String> dataMap = newsRecommParams.getMap();
        StringBuilder urlBuilder = new StringBuilder("https://rev.recommend.example/recom");
        if (dataMap != null && dataMap.size() > 0) {
            // The "?" is added as soon as the map has entries, so if every value is empty the URL
            // ends with a bare "?".
            urlBuilder.append("?");
            // first stays true until the first non-empty value is written, so "&" goes only
            // between pairs and skipped keys leave no stray separator. For example, {a=1, b="",
            // c=2} gives recom?a=1&c=2 in HashMap iteration order, with keys and values appended
            // as they are.
            boolean first = true;
            for (String key : dataMap.keySet()) {
                String value = dataMap.get(key);
                if (!TextUtils.isEmpty(value)) {
                    if (!first) {
                        urlBuilder.append("&");
                    }
                    first = false;
                    urlBuilder.append(key);
                    urlBuilder.append("=");
                    urlBuilder.append(value);
                }
            }
        }
        // The full URL built above replaces the service base URL for this one request.
        Call<ResponseBody> call = service.fetchRecommendByUrl(urlBuilder.toString());
        try {
            // A network failure yields an empty NewsContentResult instead of an exception, so
            // callers see no items rather than a thrown error.
            response = ResponseParser2.parseRecommendNewsResult(call.execute());
        } catch (IOException e) {
            e.printStackTrace();
            return new NewsContentResult();
        }
        return response;
    }

    //获取推荐内容
    public NewsContentResult getRecommendData(GetNewsRecommmentDataParams param) {
        NewsContentResult response;
        // Sends the non-null parameter map to the recommendation API base given here, not to the
        // service default.
        Call<ResponseBody> call = service.getPersonalizedContentList("https://recommend.example/recommendapi/", param.getMapNotNull());
        try {
            response = ResponseParser2.parseNewsContent(call.execute());
        } catch (IOException e) {
            e.printStackTrace();
            return new NewsContentResult();
        }
        return response;
    }

    //获取推荐标签
    public GetLabelListResponse getLabelList(GetLabelListParams getLabelListParams) {
        // A null result from executeForResponse is replaced with an empty GetLabelListResponse, so
        // this method never returns null.
        GetLabelListResponse response = FileDownloader.executeForResponse(GetLabelListResponse.class,
                service.getLabelList("https://recommend.example/recommendapi/", getLabelListParams.getMapNotNull()));
        if (response == null) {
            return new GetLabelListResponse();
        } else {
            return response;
        }
    }

    /**
     * Adapts the module's GetRelatedRecomListParams into RelatedListParams and sends getMap()
     * rather than getMapNotNull(). It calls the recommendation host, unlike getRelatedContent.
     */
    public NewsContentResult getRelatedRecom(GetRelatedRecomListParams params) {
        NewsContentResult response;
        Call<ResponseBody> call = service.getRelateContentList("https://recommend.example/recommendapi/",
                new RelatedListParams(params).getMap());
        try {
            response = ResponseParser2.parseNewsContent(call.execute());
        } catch (IOException e) {
            e.printStackTrace();
            return new NewsContentResult();
        }
        return response;
    }

    /**
     * Reads the hot list from the JSON path in the params through fetchRootPage2 and parses it
     * with ResponseParser. An IOException gives an empty Hot24ListBean.
     */
    public Hot24ListBean getHot24List(Hot24Params params) {
        Hot24ListBean response;
        Call<ResponseBody> call = service.fetchRootPage2(params.getJsonPath());
        try {
            response = ResponseParser.parseHot24List(call.execute());
        } catch (IOException e) {
            e.printStackTrace();
            return new Hot24ListBean();
        }
        return response;
    }

    /**
     * Shares the fetchRootPage2 endpoint with getHot24List, but takes a full JSON URL and parses
     * it with ResponseParser2 into a PopNewsBean.
     */
    public PopNewsBean getPopNews(PopNewsParams params) {
        PopNewsBean response;
        Call<ResponseBody> call = service.fetchRootPage2(params.getJsonUrl());
        try {
            response = ResponseParser2.parsePopNewsBean(call.execute());
        } catch (IOException e) {
            e.printStackTrace();
            return new PopNewsBean();
        }
        return response;
    }

    /**
     * Queries the carousel API with the params map. Compare getCarouselFromFile, which reads the
     * same kind of list from a static JSON file.
     */
    public NewsContentResult getCarouselList(CarouseListParams params) {
        NewsContentResult response;
        Call<ResponseBody> call = service.getCarouselContentList(params.getMapNotNull());

        try {
            response = ResponseParser2.parseNewsContent(call.execute());
        } catch (IOException e) {
            e.printStackTrace();
            return new NewsContentResult();
        }
        return response;
    }

    /**
     * Posts a content praise and returns the FileDownloader result unchanged, with no empty-object
     * fallback of the kind getLabelList applies.
     */
    public NewsPraiseBean addNewsPraise(NewsAddPraiseParams params) {
        return FileDownloader.executeForResponse(NewsPraiseBean.class,
                service.addContentPraise(params.getMapNotNull()));

    }

    /**
     * Takes the same params as addNewsPraise but routes them to delContentPraise, which removes
     * the praise.
     */
    public NewsPraiseBean cancelNewsPraise(NewsAddPraiseParams params) {
        return FileDownloader.executeForResponse(NewsPraiseBean.class,
                service.delContentPraise(params.getMapNotNull()));
    }

    /**
     * The carousel JSON path is expanded by StringUtils2.buildJsonPath before the request, and the
     * reply is then parsed like the API carousel list.
     */
    public NewsContentResult getCarouselFromFile(CarouseListParams params) {
        Call<ResponseBody> call = service.fetchRootPage7(StringUtils2.buildJsonPath(params.getCarouselJsonPath()));
        NewsContentResult response;
        try {
            response = ResponseParser2.parseNewsContent(call.execute());
        } catch (IOException e) {
            e.printStackTrace();
            return new NewsContentResult();
        }
        return response;
    }

    /**
     * Adds a praise to a comment; cancelCommentPraise sends the same params type to the delete
     * endpoint.
     */
    public CommentPraiseBean praiseComment(NormalCommentPraiseParams params) {
        return FileDownloader.executeForResponse(CommentPraiseBean.class,
                service.addCommentPraise(params.getMapNotNull()));
    }

    /**
     * Removes a comment praise through delCommentPraise and returns the same CommentPraiseBean
     * type.
     */
    public CommentPraiseBean cancelCommentPraise(NormalCommentPraiseParams params) {
        return FileDownloader.executeForResponse(CommentPraiseBean.class,
                service.delCommentPraise(params.getMapNotNull()));
    }

    /**
     * Loads the replies under a comment into the same CommentListResult type that getCommentList
     * and getFirstComments use.
     */
    public CommentListResult getChildComments(GetChildCommentListParams params) {
        return FileDownloader.executeForResponse(CommentListResult.class,
                service.getChildCommentList(params.getMapNotNull()));
    }

    /**
     * The site config is read from the theme base URL plus "/json/config/" + site +
     * "/site.sitejson". For example, site "abc" gives base + "/json/config/abc/site.sitejson".
     */
    public OtherSiteResult getOtherSite(OtherSiteParams params) {
        OtherSiteResult response = FileDownloader.executeForResponse(OtherSiteResult.class,
                service.fetchByUrl(AppThemeInstance.getInstance().getAppTheme().getBaseUrl() + "/json/config/" + params.getOtherSite() + "/site.sitejson"));
        // statusOK() is applied to any non-null parse, so success here means only that the file
        // was fetched and parsed; a null result is passed back as null.
        if (response != null) {
            response.statusOK();
        }
        return response;
    }

    /**
     * Reads the version file from the JSON path built by StringUtils2.buildJsonPath.
     */
    public NewsVersionResponse getNewsVersion(NewsVersionParams params) {
        NewsVersionResponse response = FileDownloader.executeForResponse(NewsVersionResponse.class,
                service.getNewsVersion(StringUtils2.buildJsonPath(params.getJsonPath())));
        // The status is marked OK only when at least one of C, S and L is non-zero. For example,
        // c=0, s=0, l=3 passes, while all three zero leaves the parsed status as it was.
        if (response != null && (response.getC() != 0 || response.getS() != 0 || response.getL() != 0)) {
            response.statusOK();
        }
        return response;
    }

    //投票详情
    public VoteDetailResult getVoteDetail(VoteDetailParams params) {
        // Vote detail is fetched from the activity host, which is passed as an explicit base URL.
        return FileDownloader.executeForResponse(VoteDetailResult.class,
                service.getVote("https://activity.example/", params.getMapNotNull()));
    }

    /**
     * Posts a comment to a live room through doComment.
     */
    public CommonResponse addLiveComment(AddLiveCommentParams params) {
        return FileDownloader.executeForResponse(CommonResponse.class,
                service.doComment(params.getMapNotNull()));
    }

    /**
     * The video list is parsed straight into NewsVideoListResult by FileDownloader, and null is
     * not replaced.
     */
    public NewsVideoListResult getVideoNewsList(VideoNewsParams params) {
        NewsVideoListResult response = FileDownloader.executeForResponse(NewsVideoListResult.class,
                service.getNewsVideoList(params.getMapNotNull()));
        return response;
    }

    /**
     * isRequestJson() decides the source: either a static JSON file at the built path or the
     * content-list API. Both replies go through the same parser.
     */
    public NewsContentResult getNewsContentList(NewsContentListParams params) {
        NewsContentResult response;
        Call<ResponseBody> call;
        if (params.isRequestJson()) {
            call = service.fetchRootPage15(StringUtils2.buildJsonPath(params.getJsonPath()));
        } else {
            call = service.getContentList(params.getMapNotNull());
        }
        try {
            response = ResponseParser2.parseNewsContent(call.execute());
        } catch (IOException e) {
            e.printStackTrace();
            return new NewsContentResult();
        }
        return response;
    }

    /**
     * Fetches the carousel list from the share endpoint and parses it like the other content
     * lists.
     */
    public NewsContentResult getCarouselContent(CarouseListParams params) {
        NewsContentResult response;
        Call<ResponseBody> call = service.getShareCarouselList(params.getMapNotNull());
        try {
            response = ResponseParser2.parseNewsContent(call.execute());
        } catch (IOException e) {
            e.printStackTrace();
            return new NewsContentResult();
        }
        return response;
    }


    /**
     * Serves one client page out of a server batch of pagesPerFetch pages that is sorted newest
     * first on the client. Paging order therefore follows publish time across the whole batch
     * rather than the server's order.
     */
    public NewsContentResult getPagedNewsContent(NewsContentListParams params) {
        // Page numbers below 1 return an empty result without touching cachedResult.
        if (params.getPageNum() < 1) {
            return new NewsContentResult();
        }
        //每次取3页数据做一次排序缓存
        if (params.getPageNum() % pagesPerFetch == 1 || cachedResult == null) {
            // The params are cloned so that changing the page number and size for the server
            // request does not alter the caller's object. The original values are still needed for
            // slicing below.
            NewsContentListParams fetchParams = (NewsContentListParams) params.clone();
            //当前第几页除以3在向上取整
            fetchParams.setPageNum(params.getPageNum() / pagesPerFetch + (params.getPageNum() % pagesPerFetch > 0 ? 1 : 0)); // ceil
            // For example, page 4 with size 10 becomes server page 2 (4 / 3 = 1, plus 1 for the
            // remainder) with size 30. That covers items 31 to 60, which are client pages 4, 5 and
            // 6.
            fetchParams.setPageSize(pagesPerFetch * params.getPageSize());
            Call<ResponseBody> call = service.getContentListByPublishTime(fetchParams.getMapNotNull());
            try {
                // The whole batch is parsed into cachedResult and then sorted in place, so every
                // slice taken later shares this one ordering.
                cachedResult = ResponseParser2.parseNewsContent(call.execute());
                //由大到小排序
                Collections.sort(cachedResult.getList(), (newsItemBean1, newsItemBean2) ->
                        newsItemBean2.getPublishTime().compareTo(newsItemBean1.getPublishTime()));
            } catch (IOException e) {
                // execute() throws before cachedResult is assigned, so a failed fetch keeps the
                // previous batch (or null) and the method returns an empty result.
                e.printStackTrace();
                return new NewsContentResult();
            }
        }
        // The items are copied into a new list because subList is only a view of the cached list;
        // the returned result then does not share that list.
        List<NewsItemBean> items = new ArrayList<>();
        // This is the offset of the page inside the batch. For example, page 5 with size 10 gives
        // ((5 - 1) % 3) * 10 = 10, the second slice.
        int fromIndex = ((params.getPageNum() - 1) % pagesPerFetch) * params.getPageSize();
        int toIndex;
        // When the batch is short, the slice stops at its end. With 25 cached items, page 6 of
        // size 10 gives indexes 20 to 25, which is five items.
        if (cachedResult.getList().size() < fromIndex + params.getPageSize()) {
            //剩下的数据不足以满足需求，所以只返回到最后
            toIndex = cachedResult.getList().size();
        } else {
            //剩下的数据可以满足需求
            toIndex = fromIndex + params.getPageSize();
        }
        items.addAll(cachedResult.getList().subList(fromIndex, toIndex));
        // The clone keeps the batch's other fields, such as total, and only the list is swapped
        // for this page's slice.
        NewsContentResult _result = (NewsContentResult) cachedResult.clone();
        _result.setList(items);
        //请求后总页数要变回来
        _result.setPageNum(params.getPageNum());
        // The server page size is divided back to the client size, for example 30 / 3 = 10.
        _result.setPageSize(cachedResult.getPageSize() / pagesPerFetch);
        // The page count is the total divided by the client page size, rounded up. For example,
        // total 45 with size 10 gives 4 + 1 = 5 pages.
        _result.setPages(cachedResult.getTotal() / params.getPageSize() + ((cachedResult.getTotal() % params.getPageSize() > 0) ? 1 : 0));
        return _result;
    }

    /**
     * Sends the same params type as getRecommNewsList to the getIsTopContentList endpoint.
     */
    public NewsContentResult getIsTopContentList(RecommNewsParams params) {
        NewsContentResult response;
        Call<ResponseBody> call = service.getIsTopContentList(params.getMapNotNull());
        try {
            response = ResponseParser2.parseNewsContent(call.execute());
        } catch (IOException e) {
            e.printStackTrace();
            return new NewsContentResult();
        }
        return response;
    }

    /**
     * Fetches the recommended list from the content API, not from the recommendation host that
     * getRecommendedNews uses.
     */
    public NewsContentResult getRecommNewsList(RecommNewsParams params) {
        NewsContentResult response;
        Call<ResponseBody> call = service.getRecommendContentList(params.getMapNotNull());
        try {
            response = ResponseParser2.parseNewsContent(call.execute());
        } catch (IOException e) {
            e.printStackTrace();
            return new NewsContentResult();
        }
        return response;
    }

    /**
     * Requests the channel list by site code and parses it as a content list.
     */
    public NewsContentResult getNewsBySiteCode(GetNewsBySiteCodeParams params) {
        NewsContentResult response;
        Call<ResponseBody> call = service.getSiteChannelListByCode(params.getMapNotNull());
        try {
            response = ResponseParser2.parseNewsContent(call.execute());
        } catch (IOException e) {
            e.printStackTrace();
            return new NewsContentResult();
        }
        return response;
    }

    /**
     * Lists all contents of a channel through getChannelAllContents.
     */
    public NewsContentResult getChannelAllContents(GetChannelAllContentsParams params) {
        NewsContentResult response;
        Call<ResponseBody> call = service.getChannelAllContents(params.getMapNotNull());
        try {
            response = ResponseParser2.parseNewsContent(call.execute());
        } catch (IOException e) {
            e.printStackTrace();
            return new NewsContentResult();
        }
        return response;
    }

    public NewsDetailResult getNewsDetail(NewsDetailParams newsDetailParams) {
        // Starts from an empty NewsDetailResult, so a type that matches no branch, or a failed
        // request, still returns a non-null object unless the parser itself returns null.
        NewsDetailResult newsDetailResult = new NewsDetailResult();
        try {
            int contentType = newsDetailParams.getContentType();
            // The JSON-path branch runs for any content type, and the same parser reads both
            // sources.
            if (newsDetailParams.isRequestJson()) {
                Call<ResponseBody> call = service.fetchRootPage11(newsDetailParams.getJsonPath());
                newsDetailResult = ResponseParser2.parseTopicDetailResult(call.execute(), contentType);
            } else {
                // The API branch runs only when this chain holds, and the chain reduces to
                // contentType <= 10; higher types keep the empty default.
                if ((contentType <= 6) || (contentType == 7) || (contentType == 8) || (contentType == 9) || (contentType == 10)) {
                    Call<ResponseBody> call = service.getContentDetail(newsDetailParams.getMapNotNull());
                    newsDetailResult = ResponseParser2.parseTopicDetailResult(call.execute(), contentType);
                }
            }
            // The parser's result is checked for null before its sub-results are read.
            if (newsDetailResult != null) {
                ArticleDetailResult articleDetailResult = newsDetailResult.getArticleDetailResult();
                NewsLiveBean liveDetailResult = newsDetailResult.getLiveDetailResult();
                // For articles (type 1), the collected and praised flags come from the local
                // SubscriptionCache, keyed by id, not from the server response.
                if (newsDetailParams.getContentType() == 1) {
                    if (articleDetailResult != null) {
                        articleDetailResult.setIsCollect(SubscriptionCache.getInstance().containsItem(SubscriptionCache.collectedNewsKey, articleDetailResult.getId()));
                        articleDetailResult.setIsPraise(SubscriptionCache.getInstance().containsItem(SubscriptionCache.praisedNewsKey, articleDetailResult.getId()));
                        //如果文章的内容为付费状态的话，即收费金额大于0
                        if (articleDetailResult.getPayAmount() > 0) {
                            // For a paid article, the body at the article URL is downloaded, and
                            // that text plus the article id go to DesUtils.saveDecryptedHtml.
                            // fetchRawBody returns null on failure, and that null is passed on.
                            String baseUrl = fetchRawBody(articleDetailResult.getUrl());
                            String html = DesUtils.saveDecryptedHtml(articleDetailResult.getId(), baseUrl);
                            // The URL is replaced only when a non-empty string comes back, so the
                            // original URL stays otherwise.
                            if (!TextUtils.isEmpty(html)) {
                                articleDetailResult.setUrl(html);
                            }

                        }
                    }
                } else if (newsDetailParams.getContentType() == 7) {
                    if (liveDetailResult != null) {
                        // For type 7, the live bean's collect flag is looked up under the same
                        // collectedNewsKey as articles, while its praise flag uses praisedLiveKey.
                        liveDetailResult.setIsCollect(SubscriptionCache.getInstance().containsItem(SubscriptionCache.collectedNewsKey, liveDetailResult.getId()));
                        liveDetailResult.setIsPraise(SubscriptionCache.getInstance().containsItem(SubscriptionCache.praisedLiveKey, liveDetailResult.getId()));
                    }
                }
            }

        } catch (IOException e) {
            // An IOException aborts the rest of the processing, and whatever result had been
            // assigned so far is returned. That is the empty default if the request itself failed.
            e.printStackTrace();
        }
        return newsDetailResult;
    }


    //请求成功时返回响应体文本，否则返回null
    private String fetchRawBody(String url) {
        // Returns null on a non-2xx response or an IOException; string() reads the entire body
        // into memory at once.
        Call<ResponseBody> call = service.fetchRootPage5(url);
        try {
            retrofit2.Response<ResponseBody> resp = call.execute();
            if (resp.isSuccessful()) {
                return resp.body().string();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }


    public CommonResponse addReadCount(AddReadCountParams addReadCountParams) {
        try {
            // Types "8", "9" and "10" log the read on the activity host, and all other types go to
            // the ordinary read-count endpoint. Neither reply body is read.
            if (addReadCountParams.getType().equals(String.valueOf(8)) ||
                    addReadCountParams.getType().equals(String.valueOf(9)) ||
                    addReadCountParams.getType().equals(String.valueOf(10))) {

                Call<Void> call = service.addReadCountByLog("https://activity.example/", addReadCountParams.getMapNotNull());
                call.execute();
            } else {
                service.addReadCount(addReadCountParams.getMapNotNull()).execute();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return new CommonResponse();
        }
        // A new empty CommonResponse is returned on both success and failure, so callers cannot
        // tell the two apart from the return value.
        return new CommonResponse();
    }

    /**
     * Reports a share for the content described by the params.
     */
    public CommonResponse addShareCount(AddShareCountParams params) {
        return FileDownloader.executeForResponse(CommonResponse.class,
                service.addShareCount(params.getMapNotNull()));

    }

    /**
     * Increments the praise count; unlike addNewsPraise, the reply is a plain CommonResponse.
     */
    public CommonResponse addPraiseCount(AddPraiseCountParams params) {
        return FileDownloader.executeForResponse(CommonResponse.class,
                service.addPraiseCount(params.getMapNotNull()));
    }

    /**
     * Posts a comment and returns the AddCommentResponse parsed by FileDownloader.
     */
    public AddCommentResponse addComment(AddCommentParams addCommentParams) {
        return FileDownloader.executeForResponse(AddCommentResponse.class,
                service.addComment(addCommentParams.getMapNotNull()));
    }

    /**
     * Loads the collection list for the given params.
     */
    public CollectListResult getCollectList(CollectListParams params) {
        return FileDownloader.executeForResponse(CollectListResult.class,
                service.getCollectList(params.getMapNotNull()));

    }

    /**
     * Adds content to the collection through collectContent; cancelCollect undoes it through
     * deleteCollect.
     */
    public CommonResponse addCollect(AddCollectParams params) {
        return FileDownloader.executeForResponse(CommonResponse.class,
                service.collectContent(params.getMapNotNull()));
    }

    public CommonResponse cancelCollect(CancelCollectParams params) {
        return FileDownloader.executeForResponse(CommonResponse.class,
                service.deleteCollect(params.getMapNotNull()));
    }

    /**
     * A single request returns both the praise and collect states for the params.
     */
    public PraisedCollectedResponse getPraisedCollected(CommonParams params) {
        return FileDownloader.executeForResponse(PraisedCollectedResponse.class,
                service.getPraisesAndCollect(params.getMapNotNull()));
    }

    /**
     * Search results are parsed as a content list, and an IOException gives an empty result.
     */
    public NewsContentResult searchNews(SearchNewsParams params) {
        NewsContentResult response;
        Call<ResponseBody> call = service.searchContent(params.getMapNotNull());
        try {
            response = ResponseParser2.parseNewsContent(call.execute());
        } catch (IOException e) {
            e.printStackTrace();
            return new NewsContentResult();
        }
        return response;
    }


    /**
     * Calls getAllLiveList and parses the reply into NewsLiveListResult.
     */
    public NewsLiveListResult getNewsLiveList(RequestLiveListParams params) {
        return FileDownloader.executeForResponse(NewsLiveListResult.class,
                service.getAllLiveList(params.getMapNotNull()));
    }

    /**
     * Reads the getUserConfig reply into NewsLiveUserSigBean.
     */
    public NewsLiveUserSigBean getLiveUserSign(LiveUserSignParams params) {
        return FileDownloader.executeForResponse(NewsLiveUserSigBean.class,
                service.getUserConfig(params.getMapNotNull()));
    }

    /**
     * Fetches the comment list; getFirstComments uses a separate endpoint that returns the same
     * type.
     */
    public CommentListResult getCommentList(CommentListParams params) {
        return FileDownloader.executeForResponse(CommentListResult.class,
                service.getCommentList(params.getMapNotNull()));
    }

    public CommentListResult getFirstComments(GetFirstCommentListParams params) {
        return FileDownloader.executeForResponse(CommentListResult.class,
                service.getFirstCommentList(params.getMapNotNull()));
    }

    /**
     * The live praise count comes from the getLiveStatistics endpoint.
     */
    public LivePraiseCountResult getLivePraiseCount(LivePraiseCountParams params) {
        return FileDownloader.executeForResponse(LivePraiseCountResult.class,
                service.getLiveStatistics(params.getMapNotNull()));
    }

    /**
     * Requests getChannelLivingProgram with the program params.
     */
    public NewsLiveProgramResponse getLiveProgram(NewsLiveProgramParams params) {
        return FileDownloader.executeForResponse(NewsLiveProgramResponse.class,
                service.getChannelLivingProgram(params.getMapNotNull()));
    }

    public RunTypeJsonResponse getRunType() {
        // The run-type file is read from the theme base URL + "json/runType.json".
        RunTypeJsonResponse response = FileDownloader.executeForResponse(RunTypeJsonResponse.class, service.fetchRootPage10(AppThemeInstance.getInstance().getAppTheme().getBaseUrl() + "json/runType.json"));
        if (response != null) {
            // _success is set true only when runType equals "high", ignoring case; a null or
            // different value sets it false.
            response._success = "high".equalsIgnoreCase(response.getRunType());
        }
        return response;
    }

    /**
     * Requests the live notice list through getLiveListByState.
     */
    public LiveNoticeListResponse getLiveNotice(LiveNoticeListParams params) {
        return FileDownloader.executeForResponse(LiveNoticeListResponse.class,
                service.getLiveListByState(params.getMapNotNull()));
    }


    public LiveChoseListResponse getLiveChoseList(CarouseListParams params) {
        // Uses the carousel JSON path as it is, without buildJsonPath, and parses the reply with
        // ResponseParser. An IOException gives an empty response.
        Call<ResponseBody> call = service.fetchRootPage12(params.getCarouselJsonPath());
        try {
            return ResponseParser.parseLiveChoseList(call.execute());
        } catch (IOException e) {
            e.printStackTrace();
            return new LiveChoseListResponse();
        }
    }

    public NewsContentResult searchLiveType(SearchLiveTypeParams params) {
        NewsContentResult response;
        // Searches live content by code and parses the reply as a content list.
        Call<ResponseBody> call = service.searchLiveByCode(params.getMapNotNull());
        try {
            response = ResponseParser2.parseNewsContent(call.execute());
        } catch (IOException e) {
            e.printStackTrace();
            return new NewsContentResult();
        }
        return response;
    }

    public LiveReportListResult getReport(ReportParams params) {
        // TextUtils.isEmpty treats null and "" alike, so a missing path selects the API request
        // and any other path reads the static report file.
        if (TextUtils.isEmpty(params.getJsonPath())) {
            return FileDownloader.executeForResponse(LiveReportListResult.class,
                    service.getNoLiveReportList(params.getMapNotNull()));

        } else {
            Call<ResponseBody> callReport = service.fetchRootPage14(params.getJsonPath());
            try {
                return ResponseParser2.parseLiveReportListResult(callReport.execute());
            } catch (IOException e) {
                e.printStackTrace();
                return new LiveReportListResult();
            }
        }
    }

    public LiveReportListResult getLiveReport(LiveReportParams params) {
        // Makes the same choice as getReport, but uses the live report endpoint and
        // fetchRootPage4.
        if (TextUtils.isEmpty(params.getJsonPath())) {
            return FileDownloader.executeForResponse(LiveReportListResult.class,
                    service.getLiveReportList(params.getMapNotNull()));
        } else {
            Call<ResponseBody> call = service.fetchRootPage4(params.getJsonPath());
            try {
                return ResponseParser2.parseLiveReportListResult(call.execute());
            } catch (IOException e) {
                e.printStackTrace();
                return new LiveReportListResult();
            }
        }
    }

    public EntryListResult getEntryList(EntryListParams params) {
        // Fetches the entry list from the activity host.
        return FileDownloader.executeForResponse(EntryListResult.class,
                service.getMyEntryList("https://activity.example/", params.getMapNotNull()));
    }

    public EntryReasonDetail getEntryReasonDetail(EntryParams params) {
        // Fetches the reason detail from the activity host.
        return FileDownloader.executeForResponse(EntryReasonDetail.class,
                service.getReasonDetail("https://activity.example/", params.getMapNotNull()));
    }

    public CommonResponse getEntryReason(EntryParams params) {
        // Despite its name, this posts to cancelApplyRefund on the activity host.
        return FileDownloader.executeForResponse(CommonResponse.class,
                service.cancelApplyRefund("https://activity.example/", params.getMapNotNull()));
    }

    public CommonResponse getEntryStatus(EntryParams params) {
        // Despite its name, this calls cancelOrderRecord on the activity host.
        return FileDownloader.executeForResponse(CommonResponse.class,
                service.cancelOrderRecord("https://activity.example/", params.getMapNotNull()));
    }

    public EntryDetailResult getEntryDetail(EntryDetailParams params) {
        // Fetches the entry detail from the activity host.
        return FileDownloader.executeForResponse(EntryDetailResult.class,
                service.getEntryDetail("https://activity.example/", params.getMapNotNull()));
    }

    public CommonResponse getEntryInfo(EntryParams params) {
        // Despite its name, this calls applyRefund on the activity host.
        return FileDownloader.executeForResponse(CommonResponse.class,
                service.applyRefund("https://activity.example/", params.getMapNotNull()));
    }

    public TimeStampResult getServerTime() {
        // Sends an empty BaseParam map to the vote timestamp endpoint. getTimeStamp and
        // getTimeStampNow read two other timestamp endpoints into the same TimeStampResult.
        return FileDownloader.executeForResponse(TimeStampResult.class,
                service.getVoteTimestamp(new BaseParam().getMapNotNull()));
    }

    //风格卡片切换
    public NewsContentResult getStyleCardContents(StyleCardContentsParams params) {
        NewsContentResult response;
        // Fetches the style-card contents from the API and parses them as a content list.
        Call<ResponseBody> call = service.getStyleCardContentList(params.getMapNotNull());
        try {
            response = ResponseParser2.parseNewsContent(call.execute());
        } catch (IOException e) {
            e.printStackTrace();
            return new NewsContentResult();
        }
        return response;
    }

    public VoteDetailListBean getNewsVote(NewsVoteParams params) {
        // Fetches the vote item rows through getVoteItemRows.
        return FileDownloader.executeForResponse(VoteDetailListBean.class,
                service.getVoteItemRows(params.getMapNotNull()));

    }

    public SendGiftResponse sendGift(NewsLiveSendGiftParams giftParams) {
        // Sends a gift through givePresent and returns the SendGiftResponse.
        return FileDownloader.executeForResponse(SendGiftResponse.class,
                service.givePresent(giftParams.getMapNotNull()));
    }

    public ALImAddrResponse getLiveImAddr(LiveImAddrParams imAddrParams) {
        // Requests the IM address through getIMRequestAddr.
        return FileDownloader.executeForResponse(ALImAddrResponse.class,
                service.getIMRequestAddr(imAddrParams.getMapNotNull()));

    }


    public SurveyDetailResult getSurveyDetail(SurveyDetailParams params) {
        // Fetches the survey detail from the activity host.
        return FileDownloader.executeForResponse(SurveyDetailResult.class,
                service.getSurvey("https://activity.example/", params.getMapNotNull()));
    }

    public CommonResponse getNewsVoteIds(NewsVoteIdsParams params) {
        // Despite its name, this submits a vote through doVote.
        return FileDownloader.executeForResponse(CommonResponse.class,
                service.doVote(params.getMapNotNull()));

    }

    public NewsPraiseBean addLivePraise(LiveAddPraiseParams addPraiseParams) {
        // Adds a live praise through addLivePraise.
        return FileDownloader.executeForResponse(NewsPraiseBean.class,
                service.addLivePraise(addPraiseParams.getMapNotNull()));

    }

    public NewsPraiseBean addLivePraiseForm(LiveAddPraiseParams addPraiseParams) {
        // Despite its name, this removes a live praise through delLivePraise.
        return FileDownloader.executeForResponse(NewsPraiseBean.class,
                service.delLivePraise(addPraiseParams.getMapNotNull()));

    }

    public TimeStampResult getTimeStamp() {
        // Sends empty params to fetchRootPage4Timestamp.
        return FileDownloader.executeForResponse(TimeStampResult.class,
                service.fetchRootPage4Timestamp(new BaseParam().getMapNotNull()));
    }

    public TimeStampResult getTimeStampNow() {
        // Sends empty params to getEntryTimestamp.
        return FileDownloader.executeForResponse(TimeStampResult.class,
                service.getEntryTimestamp(new BaseParam().getMapNotNull()));
    }


    public CommonResponse reportFirstInstall(FirstInstallationParams firstInstallationParams) {
        // Reports the first installation through saveOperationStatistics.
        return FileDownloader.executeForResponse(CommonResponse.class,
                service.saveOperationStatistics(firstInstallationParams.getMapNotNull()));
    }

    public GetHotSearchListResponse getHotSearchList(GetHotSearchListParams getHotSearchListParams) {

        // Sends an empty BaseParam map, and a null reply becomes an empty
        // GetHotSearchListResponse, so this method never returns null.
        GetHotSearchListResponse response = FileDownloader.executeForResponse(GetHotSearchListResponse.class,
                service.getHotWordList(new BaseParam().getMapNotNull()));
        if (response == null) {
            return new GetHotSearchListResponse();
        } else {
            return response;
        }
    }

    public NewsContentResult getStyleCard(NewsStyleCardParams params) {
        NewsContentResult response;
        // Fetches the style-card list from the API endpoint.
        Call<ResponseBody> call = service.getStyleCardList(params.getMapNotNull());

        try {
            response = ResponseParser2.parseNewsContent(call.execute());
        } catch (IOException e) {
            e.printStackTrace();
            return new NewsContentResult();
        }
        return response;
    }

    //通过文件路径获取切换风格文件数据
    public NewsContentResult getStyleCardByPath(NewsStyleCardParams params) {
        NewsContentResult response;
        // Reads the style-card list from a static file at the JSON path built by StringUtils2.
        Call<ResponseBody> call = service.fetchRootPage6(StringUtils2.buildJsonPath(params.getStyleCardJsonPath()));
        try {
            response = ResponseParser2.parseNewsContent(call.execute());
        } catch (IOException e) {
            e.printStackTrace();
            return new NewsContentResult();
        }
        return response;
    }

    public NewsContentResult getStyleCardPost(NewsStyleCardParams params) {
        NewsContentResult response;
        // Fetches the style-card list by channel id.
        Call<ResponseBody> call = service.getStyleCardListByChannelId(params.getMapNotNull());
        try {
            response = ResponseParser2.parseNewsContent(call.execute());
        } catch (IOException e) {
            e.printStackTrace();
            return new NewsContentResult();
        }
        return response;
    }

    //获取新闻属性状态
    public NewsPropertiesResult getNewsProperties(NewsPropertiesParams propertiesParams) {
        // Reads the content properties into NewsPropertiesResult.
        return FileDownloader.executeForResponse(NewsPropertiesResult.class,
                service.getContentProperties(propertiesParams.getMapNotNull()));
    }

    // 音视频列表
    public NewsContentResult getAudioList(GetAudioListParams params) {
        // Requests the audio list through getAudioListBySort and parses it as a content list.
        Call<ResponseBody> call = service.getAudioListBySort(params.getMapNotNull());
        NewsContentResult response;
        try {
            response = ResponseParser2.parseNewsContent(call.execute());
        } catch (IOException e) {
            e.printStackTrace();
            return new NewsContentResult();
        }
        return response;
    }


    public GetArticlesTxtInfoResponse getArticlesTxtInfo(GetArticlesTxtInfoParams infoParams) {
        // Fetches article text info through getArticlesTxtInfo.
        return FileDownloader.executeForResponse(GetArticlesTxtInfoResponse.class,
                service.getArticlesTxtInfo(infoParams.getMapNotNull()));
    }

    public NewsContentResult getStickyTask() {
        NewsContentResult response;
        // Reads the sticky task list from a fixed file under API_BASE_URL.
        Call<ResponseBody> call = service.fetchRootPage8(ApiConstants.API_BASE_URL + "json/linkage/stickyTask.linkageContentjson");
        try {
            response = ResponseParser2.parseNewsContent(call.execute());
        } catch (IOException e) {
            e.printStackTrace();
            return new NewsContentResult();
        }
        return response;
    }

    public long getStickyVersion() {
        long response;
        Call<ResponseBody> call = service.fetchRootPage9(ApiConstants.API_BASE_URL + "json/linkage/stickyVersion.stickyVersionJson");
        try {
            // The version file is parsed by the content parser, and only its version is kept. An
            // IOException makes the method return 0.
            response = ResponseParser2.parseNewsContent(call.execute()).getVersion();
        } catch (IOException e) {
            e.printStackTrace();
            return 0;
        }
        return response;
    }

    public AddIntegralResponse addIntegral(AddIntegralParam addIntegralParam) {
        // Posts an integral event through addIntegralEvent.
        return FileDownloader.executeForResponse(AddIntegralResponse.class,
                service.addIntegralEvent(addIntegralParam.getMapNotNull()));
    }

    public ADListResponse getLiveAdList(LiveAdListParams adListParams) {
        // Reads the ad list from the JSON URL. getLiveAdDetail hits the same endpoint with the
        // same params but uses a detail parser.
        Call<ResponseBody> call = service.fetchRootPage3(adListParams.getJsonUrl());
        ADListResponse response;
        try {
            response = ResponseParser2.parseAdListResponse(call.execute());
        } catch (IOException e) {
            e.printStackTrace();
            return new ADListResponse();
        }
        return response;
    }

    public ADDetailResponse getLiveAdDetail(LiveAdListParams adListParams) {
        Call<ResponseBody> call = service.fetchRootPage3(adListParams.getJsonUrl());
        ADDetailResponse response;
        try {
            // The same fetchRootPage3 reply is parsed as a single ad detail.
            response = ResponseParser2.parseAdDetailResponse(call.execute());
        } catch (IOException e) {
            e.printStackTrace();
            return new ADDetailResponse();
        }
        return response;
    }

    public LiveCommentListResult getLiveCommentList(LiveCommentListParams commentListParams) {
        // isRequestJson picks either the static JSON file through fetchRootPage13 or the API
        // through FileDownloader. Only the JSON branch has an empty-object fallback on
        // IOException.
        if (commentListParams.isRequestJson()) {
            Call<ResponseBody> call = service.fetchRootPage13(commentListParams.getJsonPath());
            try {
                return ResponseParser2.parseLiveCommentListResult(call.execute());
            } catch (IOException e) {
                e.printStackTrace();
                return new LiveCommentListResult();
            }
        } else {
            return FileDownloader.executeForResponse(LiveCommentListResult.class,
                    service.getLiveCommentList(commentListParams.getMapNotNull()));
        }
    }

    public DoAdvanceResult doAdvance(DoAdvanceParams params) {
        // doAdvance and cancelAdvance share their params and result type and differ only in the
        // endpoint called.
        return FileDownloader.executeForResponse(DoAdvanceResult.class,
                service.doAdvance(params.getMapNotNull()));
    }

    public DoAdvanceResult cancelAdvance(DoAdvanceParams params) {
        return FileDownloader.executeForResponse(DoAdvanceResult.class,
                service.cancelAdvance(params.getMapNotNull()));
    }

    public GetAdvanceCountResponse getAdvanceCount() {
        // Requests the advance count with an empty CommonParams map.
        return FileDownloader.executeForResponse(GetAdvanceCountResponse.class,
                service.getAdvanceCount(new CommonParams().getMapNotNull()));
    }

    public NewsContentResult getTopicInfo(TopicInfoParams params) {
        NewsContentResult response;
        // Fetches topic info from getListTopicsInfo; getTopicInfoAlt uses getTopicInfo instead.
        Call<ResponseBody> call = service.getListTopicsInfo(params.getMapNotNull());
        try {
            response = ResponseParser2.parseNewsContent(call.execute());
        } catch (IOException e) {
            e.printStackTrace();
            return new NewsContentResult();
        }
        return response;
    }

    public NewsContentResult getTopicInfoAlt(TopicInfoParams params) {
        NewsContentResult response;
        // Uses the getTopicInfo endpoint with the same params type as getTopicInfo above.
        Call<ResponseBody> call = service.getTopicInfo(params.getMapNotNull());
        try {
            response = ResponseParser2.parseNewsContent(call.execute());
        } catch (IOException e) {
            e.printStackTrace();
            return new NewsContentResult();
        }
        return response;
    }

    public NewsContentResult getTopicAudioAround(GetTopicAudioAroundParams params) {
        NewsContentResult response;
        // Fetches topic audio contents and parses them as a content list.
        Call<ResponseBody> call = service.getTopicAudioContents(params.getMapNotNull());
        try {
            response = ResponseParser2.parseNewsContent(call.execute());
        } catch (IOException e) {
            e.printStackTrace();
            return new NewsContentResult();
        }
        return response;
    }

    // 获取视频和轮播切换列表
    public NewsContentResult getVideoSwitch(VideoSwitchParams params) {
        Call<ResponseBody> call = service.getContentVideoList(params.getMapNotNull());
        try {
            // Returns the parsed list directly and falls back to an empty result on an
            // IOException.
            return ResponseParser2.parseNewsContent(call.execute());
        } catch (IOException e) {
            e.printStackTrace();
            return new NewsContentResult();
        }

    }

    //获取相关内容
    public NewsContentResult getRelatedContent(RelatedContentParams params) {
        NewsContentResult response;
        // Uses the content API's related endpoint, not the recommendation host that
        // getRelatedRecom calls.
        Call<ResponseBody> call = service.getRelatedContent(params.getMapNotNull());
        try {
            response = ResponseParser2.parseNewsContent(call.execute());
        } catch (IOException e) {
            e.printStackTrace();
            return new NewsContentResult();
        }
        return response;
    }

    //获取兜底数据
    public NewsContentResult getDefaultContents() {
        NewsContentResult response;
        // Fetches fallback content from getBreakingNews with an empty CommonParams map.
        Call<ResponseBody> call = service.getBreakingNews(new CommonParams().getMapNotNull());
        try {
            response = ResponseParser2.parseNewsContent(call.execute());
        } catch (IOException e) {
            e.printStackTrace();
            return new NewsContentResult();
        }
        return response;
    }
}
