/*
 * Gives the app one shared object for fetching and updating news, live, paper, burst, subscription
 * and related data, and passes nearly every call on to a repository or API object for that area.
 * Several list and card lookups first check LocalCacheRepository. An entry counts as fresh for
 * five minutes, and a pull refresh skips it when the caller's version differs from the cached one
 * or is zero. fetchPagedContent applies this rule to paged lists through a ContentSource callback
 * that supplies the cache key and the remote fetch. Praise and collect calls copy successful
 * server results into SubscriptionCache. A successful loadRunTypeJson sets a flag that from then
 * on makes getNewsProperties return a failed result without sending a request.
 */
package com.solmelio.gansu.dao.repository;

import android.content.Context;
import android.text.TextUtils;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.network.client.source.DataSource;
import com.solmelio.gansu.common.config.HttpClient.UploadProgressListener;
import com.solmelio.gansu.dao.api.FileDownloader;
import com.solmelio.gansu.dao.api.GansuApiService;
import com.solmelio.gansu.dao.model.params.allive.NewsLiveSendGiftParams;
import com.solmelio.gansu.dao.model.params.alrecord.CreatALPaipaiParams;
import com.solmelio.gansu.dao.model.params.alrecord.GetALFileInfoParams;
import com.solmelio.gansu.dao.model.params.alrecord.GetMyPaipaiParams;
import com.solmelio.gansu.dao.model.params.alrecord.PublishPaipaiParams;
import com.solmelio.gansu.dao.model.params.alrecord.UploadFileParams;
import com.solmelio.gansu.dao.model.params.burst.BurstDetailParams;
import com.solmelio.gansu.dao.model.params.burst.MyBurstParams;
import com.solmelio.gansu.dao.model.params.burst.UploadBurstInfoParams;
import com.solmelio.gansu.dao.model.params.live.AddLiveCommentParams;
import com.solmelio.gansu.dao.model.params.live.DoAdvanceParams;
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
import com.solmelio.gansu.dao.model.params.news.SearchNewsParams;
import com.solmelio.gansu.dao.model.params.news.StyleCardContentsParams;
import com.solmelio.gansu.dao.model.params.news.SurveyDetailParams;
import com.solmelio.gansu.dao.model.params.news.TopicInfoParams;
import com.solmelio.gansu.dao.model.params.news.VideoNewsParams;
import com.solmelio.gansu.dao.model.params.news.VoteDetailParams;
import com.solmelio.gansu.dao.model.params.paper.PaperArticleInfoParams;
import com.solmelio.gansu.dao.model.params.paper.PaperPeriodParams;
import com.solmelio.gansu.dao.model.params.subscribe.CommonParams;
import com.solmelio.gansu.dao.model.params.subscribe.FollowListParams;
import com.solmelio.gansu.dao.model.params.subscribe.GetTopicAudioAroundParams;
import com.solmelio.gansu.dao.model.params.subscribe.HotListParams;
import com.solmelio.gansu.dao.model.params.subscribe.SearchLiveTypeParams;
import com.solmelio.gansu.dao.model.params.txlive.GetLiveCommentParams;
import com.solmelio.gansu.dao.model.params.txlive.GetLiveDetailParams;
import com.solmelio.gansu.dao.model.params.txlive.GetLiveListParams;
import com.solmelio.gansu.dao.model.params.txlive.GetUserImInfoParams;
import com.solmelio.gansu.dao.model.params.user.MyCommentsParams;
import com.solmelio.gansu.dao.model.response.allive.ALImAddrResponse;
import com.solmelio.gansu.dao.model.response.allive.SendGiftResponse;
import com.solmelio.gansu.dao.model.response.alrecord.ALImputFileInfoResponse;
import com.solmelio.gansu.dao.model.response.alrecord.CreatPaipaiResponse;
import com.solmelio.gansu.dao.model.response.alrecord.InputFileResponse;
import com.solmelio.gansu.dao.model.response.burst.BurstDetailResult;
import com.solmelio.gansu.dao.model.response.burst.MyBurstResult;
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
import com.solmelio.gansu.dao.model.response.paper.PaperArticleResult;
import com.solmelio.gansu.dao.model.response.paper.PaperLastPeriodResult;
import com.solmelio.gansu.dao.model.response.paper.PaperPeriodResult;
import com.solmelio.gansu.dao.model.response.practice.NewsLiveProgramResponse;
import com.solmelio.gansu.dao.model.response.subscribe.CommentPraiseBean;
import com.solmelio.gansu.dao.model.response.subscribe.MediaCommentListResponse;
import com.solmelio.gansu.dao.model.response.topic.TopicDetailResult;
import com.solmelio.gansu.dao.model.response.txlive.CommentListResponse;
import com.solmelio.gansu.dao.model.response.txlive.LiveDetailResponse;
import com.solmelio.gansu.dao.model.response.txlive.TxLiveListResponse;
import com.solmelio.gansu.dao.model.response.txlive.UserImInfoResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A singleton facade, obtained only through getInstance. It owns one LocalCacheRepository that
 * backs the paged, carousel, style-card and sticky-news caches and is also handed to the channel
 * and article repositories.
 */
public final class DataRepository extends BaseApi {

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built object: a
     * thread that sees a non-null reference outside the lock also sees every field the constructor
     * set.
     */
    private static volatile DataRepository instance;
    /**
     * Each repository field stays null until its getter runs. The constructor fills the news,
     * burst, paper, alRecord, live and article fields; the others are created on the first call to
     * their getter.
     */
    private ShotRepository topicRepository;
    private MainRepository channelRepository;
    private PracticeRepository mediaRepository;
    private PoliticsRepository menuRepository;
    private NewsRepository newsRepository;
    private RftRepository extraRepository;
    /**
     * Created first in the constructor because getArticleRepository and getChannelRepository pass
     * it on. It stores page lists under ContentSource keys, carousel and style-card results under
     * their params, the sticky list, and the save times used by the five-minute freshness checks.
     */
    private LocalCacheRepository newsCache;
    private UserApi commentRepository;
    private LiveApi collectRepository;
    private CommunityRepository settingsRepository;
    private TopicRepository voteRepository;
    private BurstApi burstRepository;
    private PaperRepository paperRepository;
    private SubscribeService subscribeRepository;
    private LiveRepository liveRepository;
    private PaipaiRepository alRecordRepository;
    private StatRepository articleRepository;
    private UarApi cacheRepository;

    /**
     * Set to true only by a successful loadRunTypeJson and never cleared in this class, so once
     * set it lasts as long as the singleton; while it is true, getNewsProperties sends no request.
     */
    private boolean runTypeLoaded;

    /**
     * Private so that instances come only from getInstance. Order matters: newsCache must exist
     * before getArticleRepository runs, because StatRepository receives it. The getter calls make
     * sure the newsRepository, burstRepository, paperRepository, alRecordRepository and
     * liveRepository fields are non-null, and many methods below read those fields directly
     * instead of calling their getters.
     */
    private DataRepository(Context context) {
        super(context);

        newsCache = new LocalCacheRepository(context);

        getNewsRepository();
        getBurstRepository();
        getPaperRepository();
        getAlRecordRepository();
        getLiveRepository();
        getArticleRepository();
    }

    /**
     * Double-checked locking: the first test, outside the lock, keeps later calls lock-free, and
     * the second test inside the lock stops two threads that both saw null from each building an
     * instance. Only the call that creates the instance uses its context; later calls ignore their
     * argument.
     */
    public static DataRepository getInstance(Context context) {
        if (instance == null) {
            synchronized (DataRepository.class) {
                if (instance == null) {
                    instance = new DataRepository(context);
                }
            }
        }
        return instance;
    }

    /**
     * Returns page pageNum of pageSize items for one source, and caches only the remote result for
     * the first page, under source.getKey(). Page 1 reuses the cached list unless it is missing,
     * stale or outdated for a pull refresh. Later pages are cut from that cached list and fetched
     * directly, without caching, only when the list is too short.
     */
    private NewsContentResult fetchPagedContent(int pageSize, ContentSource source,
                                                int pageNum, boolean pullRefresh, long version) {
        if (pageNum == 1) {
            long curTime = System.currentTimeMillis();
            long lastTime = newsCache.getTime(source.getKey());
            NewsContentResult cached = newsCache.getNewsContent(source.getKey());
            NewsContentResult result = cached;

            // Example: an entry saved 180 000 ms ago with version 7 is reused when pullRefresh is
            // false, or when it is true and version is 7. It is refetched when a pull refresh
            // passes version 8 or 0, and any entry older than 300 000 ms is refetched. Callers
            // that always pass version 0 therefore go remote on every page-1 pull refresh.
            if (result == null || (curTime - lastTime > 5 * 60 * 1000)
                    || (pullRefresh && (version != result.getVersion() || version == 0))) {
                result = source.fetchRemote();
                // Only a successful response overwrites the cached content and its time stamp, so
                // a failure leaves the previous entry and its age as they were.
                if (result._success) {
                    newsCache.saveTime(source.getKey(), curTime);
                    newsCache.saveNewsContent(source.getKey(), result);
                } else if (cached != null) {
                    // fall back to the stale cache when the request fails
                    result = cached;
                }
            }
            // Returns an empty NewsContentResult instead of null when there is no content at all.
            if (result == null) {
                return new NewsContentResult();
            }
            // Trims the first page to pageSize items: with 50 items and pageSize 20 the caller
            // gets items 0 to 19, and with 12 items it gets all 12.
            List<NewsItemBean> list = result.getList();
            if (list != null && !list.isEmpty()) {
                result.setList(list.subList(0, pageSize > list.size() ? list.size() : pageSize));
            }
            return result;
        }
        // Pages after the first are read from the list saved for page 1 instead of being requested
        // page by page.
        NewsContentResult content = newsCache.getNewsContent(source.getKey());
        List<NewsItemBean> list = content == null ? null : content.getList();
        // The cached list must hold more than (pageNum - 1) * pageSize items for the page to
        // exist; page 3 of size 20 needs at least 41. Otherwise resetRequestFlag runs and then
        // fetchRemote, and that remote result is returned without being cached.
        if (list == null || list.isEmpty() || list.size() <= (pageNum - 1) * pageSize) {
            int catchSize = 0;
            if (list != null && content.getJsonPresetSize() != 0) {
                catchSize = (content.getJsonPresetSize() - list.size()) / pageSize;
            }
            source.resetRequestFlag();
            return source.fetchRemote();
        }
        // Example: pageNum 3, pageSize 20 and 50 cached items give s = 40 and subList(40, 50), the
        // last ten items; Math.min keeps the end index inside the list.
        int s = (pageNum - 1) * pageSize;
        content.setList(list.subList(s, Math.min(pageSize + s, list.size())));
        return content;
    }

    /**
     * Chooses the carousel source by the first non-empty setting: carousel JSON path, then site
     * code, otherwise getCarouselList. Only a successful result gets the current time as its save
     * time and is stored under these params; a failed result is returned without being cached.
     */
    private NewsContentResult fetchCarouselContent(CarouseListParams params) {
        NewsContentResult result;
        if (!TextUtils.isEmpty(params.getCarouselJsonPath())) {
            result = newsRepository.getCarouselFromFile(params);
        } else if (!TextUtils.isEmpty(params.getSiteCode())) {
            result = newsRepository.getCarouselContent(params);
        } else {
            result = newsRepository.getCarouselList(params);
        }
        if (result._success) {
            result.setSaveTime(System.currentTimeMillis());
            // Copying the params version when the server sent 0 lets a later pull refresh with the
            // same non-zero version pass the version test in getCarouselCached.
            if (result.getVersion() == 0) {
                result.setVersion(params.getVersion());
            }
            newsCache.saveCarouselList(params, result);
        }
        return result;
    }

    /**
     * Follows the same flow as fetchCarouselContent for style cards: JSON path first, then site
     * code, otherwise getStyleCardPost. Only successes are time-stamped, given a version and saved
     * for getStyleCardCached.
     */
    private NewsContentResult fetchStyleCardContent(NewsStyleCardParams params) {
        NewsContentResult result;
        if (!TextUtils.isEmpty(params.getStyleCardJsonPath())) {
            result = newsRepository.getStyleCardByPath(params);
        } else if (!TextUtils.isEmpty(params.getSiteCode())) {
            result = newsRepository.getStyleCard(params);
        } else {
            result = newsRepository.getStyleCardPost(params);
        }
        if (result._success) {
            result.setSaveTime(System.currentTimeMillis());
            if (result.getVersion() == 0) {
                result.setVersion(params.getVersion());
            }
            newsCache.saveStyleCards(params, result);
        }
        return result;
    }

    /**
     * Built in the constructor with the shared newsCache; this getter creates it again only if the
     * field is still null.
     */
    public StatRepository getArticleRepository() {
        if (articleRepository == null) {
            articleRepository = new StatRepository(context, newsCache);
        }
        return articleRepository;
    }

    public LiveChoseListResponse getLiveChoseList(CarouseListParams params) {
        return getNewsRepository().getLiveChoseList(params);
    }

    /**
     * Reads alRecordRepository directly; the field is non-null because the constructor called
     * getAlRecordRepository.
     */
    public ALImputFileInfoResponse getAlFileInfo(GetALFileInfoParams params) {
        return alRecordRepository.alrecordFileInfo(params);
    }

    public LiveCommentListResult getLiveCommentList(LiveCommentListParams params) {
        return newsRepository.getLiveCommentList(params);
    }

    /**
     * Live list from newsRepository; getTxLiveList further down uses liveRepository with its own
     * params and response types.
     */
    public NewsLiveListResult getLiveList(RequestLiveListParams params) {
        return newsRepository.getNewsLiveList(params);
    }

    public LiveDetailResponse getLiveDetail(GetLiveDetailParams params) {
        return liveRepository.getLiveDetail(params);
    }

    public LivePraiseCountResult getLivePraiseCount(LivePraiseCountParams params) {
        return newsRepository.getLivePraiseCount(params);
    }

    public TxLiveListResponse getTxLiveList(GetLiveListParams params) {
        return liveRepository.getLiveList(params);
    }

    public LiveReportListResult getLiveReportList(LiveReportParams params) {
        return newsRepository.getLiveReport(params);
    }

    public LiveNoticeListResponse getLiveNoticeList(LiveNoticeListParams params) {
        return newsRepository.getLiveNotice(params);
    }

    /**
     * Uses no repository method. It casts the service of the lazily created UserApi to
     * GansuApiService, builds the getCommentForMe call from the params' getMapNotNull map, and
     * passes it to FileDownloader.executeForResponse with MediaCommentListResponse as the target
     * type.
     */
    public MediaCommentListResponse getMediaComments(MyCommentsParams params) {
        return FileDownloader.executeForResponse(MediaCommentListResponse.class,
                ((GansuApiService) getCommentRepository().service).getCommentForMe(
                        params.getMapNotNull()));
    }

    public NewsLiveUserSigBean getLiveUserSign(LiveUserSignParams params) {
        return newsRepository.getLiveUserSign(params);
    }

    public MyBurstResult getMyBursts(MyBurstParams params) {
        return burstRepository.getMyBurst(params);
    }

    /**
     * Created on first call with the shared newsCache; most other lazily created repositories
     * receive only the context.
     */
    public MainRepository getChannelRepository() {
        if (channelRepository == null) {
            channelRepository = new MainRepository(context, newsCache);
        }
        return channelRepository;
    }

    /**
     * Goes straight to newsRepository with no local caching; loadNewsContentList is the cached
     * path for the same params type.
     */
    public NewsContentResult getNewsContentList(NewsContentListParams params) {
        return newsRepository.getPagedNewsContent(params);
    }

    public NewsContentResult getMyPaipai(GetMyPaipaiParams params) {
        return alRecordRepository.myPaipai(params);
    }

    /**
     * Cached channel list keyed by channel id, with the caller's version used in the pull-refresh
     * test. On page 1, when requestStickyNews is set, sticky items are placed in front of the
     * channel items.
     */
    public NewsContentResult loadNewsContentList(NewsContentListParams params) {
        // requestJson starts true only when a JSON path is set. The source's resetRequestFlag
        // clears it before the uncached fetch for a page beyond the cached list, so that fetch
        // runs with requestJson false.
        params.setRequestJson(!TextUtils.isEmpty(params.getJsonPath()));
        NewsContentResult result = fetchPagedContent(params.getPageSize(),
                new ContentSource() {
                    @Override
                    public void resetRequestFlag() {
                        params.setRequestJson(false);
                    }

                    @Override
                    public NewsContentResult fetchRemote() {
                        return newsRepository.getNewsContentList(params);
                    }

                    @Override
                    public String getKey() {
                        return params.getChannelId();
                    }
                }, params.getPageNum(), params.isPullRefresh(), params.getVersion());
        // Sticky news is merged only on page 1 and only when requested; later pages return their
        // slice unchanged.
        if (!params.isRequestStickyNews() || params.getPageNum() != 1) {
            return result;
        }
        NewsContentResult another = loadStickyNews(params.isPullRefresh());
        // A non-empty sticky list marks the combined result successful even if the channel request
        // failed, and adds its size to total. For example, 20 channel items with total 100 plus 2
        // sticky items give 22 items, sticky first, with total 102.
        if (another._success && another.getList() != null && !another.getList().isEmpty()) {
            result._success = true;
            if (result.getList() == null) {
                result.setList(new ArrayList<>());
            }
            result.getList().addAll(0, another.getList());
            result.setTotal(result.getTotal() + another.getList().size());
        }
        return result;
    }

    /**
     * Same flow as loadNewsContentList, keyed by channel code followed by site code. Version 0 is
     * passed, so every page-1 pull refresh refetches, and resetRequestFlag does nothing here.
     */
    public NewsContentResult loadNewsBySiteCode(GetNewsBySiteCodeParams params) {
        NewsContentResult result = fetchPagedContent(params.getPageSize(),
                new ContentSource() {
                    @Override
                    public void resetRequestFlag() {

                    }

                    @Override
                    public NewsContentResult fetchRemote() {
                        return newsRepository.getNewsBySiteCode(params);
                    }

                    @Override
                    public String getKey() {
                        return params.getChannelCode() + params.getSiteCode();
                    }
                }, params.getPageNum(), params.isPullRefresh(), 0);
        if (!params.isRequestStickyNews() || params.getPageNum() != 1) {
            return result;
        }
        NewsContentResult another = loadStickyNews(params.isPullRefresh());
        if (another._success && another.getList() != null && !another.getList().isEmpty()) {
            result._success = true;
            if (result.getList() == null) {
                result.setList(new ArrayList<>());
            }
            result.getList().addAll(0, another.getList());
            result.setTotal(result.getTotal() + another.getList().size());
        }
        return result;
    }

    /**
     * Fetches the detail, then makes sure the part that matches params' content type is non-null,
     * so callers can read that part without a null check.
     */
    public NewsDetailResult getNewsDetail(NewsDetailParams params) {
        NewsDetailResult result = newsRepository.getNewsDetail(params);
        // When the user has praised (isPraise 1) but the count is 0, the count is set to 1; any
        // other count is kept as received.
        if (result != null && result.getArticleDetailResult() != null) {
            result.getArticleDetailResult()
                    .setPraiseCount(
                            result.getArticleDetailResult().getIsPraise() == 1 &&
                                    result.getArticleDetailResult().getPraiseCount() == 0 ?
                                    1 : result.getArticleDetailResult().getPraiseCount());
        }
        //每次打开新闻前，判断数据类型
        int type = params.getContentType();
        // Content types 1 to 5 and 8 to 10 use the article detail, 6 the topic detail, 7 the live
        // detail, and every other value, including 0, negatives and values above 10, the comment
        // list. A placeholder is created only when the response left that part null.
        if ((type > 0 && type < 6) || (type >= 8 && type <= 10)) {
            if (result.getArticleDetailResult() == null) {
                result.setArticleDetailResult(new ArticleDetailResult(false));
            }
        } else if (type == 6) {
            if (result.getTopicDetailResult() == null) {
                result.setTopicDetailResult(new TopicDetailResult());
            }
        } else if (type == 7) {
            if (result.getLiveDetailResult() == null) {
                result.setLiveDetailResult(new NewsLiveBean(false));
            }
        } else {
            if (result.getCommentListResult() == null) {
                result.setCommentListResult(new CommentListResult(false));
            }
        }
        return result;
    }

    /**
     * Created in the constructor; most methods read the newsRepository field directly and rely on
     * this.
     */
    public NewsRepository getNewsRepository() {
        if (newsRepository == null) {
            newsRepository = new NewsRepository(context);
        }
        return newsRepository;
    }

    public NewsLiveProgramResponse getNewsLiveProgram(NewsLiveProgramParams params) {
        return newsRepository.getLiveProgram(params);
    }

    public NewsContentResult getRecommendedNews(GetNewsRecommmentDataParams params) {
        return getNewsRepository().getRecommendData(params);
    }

    /**
     * Sends the request only until loadRunTypeJson has succeeded. After that it returns a new
     * result with _success false and makes no request.
     */
    public NewsPropertiesResult getNewsProperties(NewsPropertiesParams params) {
        if (!runTypeLoaded) {
            return newsRepository.getNewsProperties(params);
        } else {
            NewsPropertiesResult result = new NewsPropertiesResult();
            result.set_success(false);
            return result;
        }
    }

    public PaperRepository getPaperRepository() {
        if (paperRepository == null) {
            paperRepository = new PaperRepository(context);
        }
        return paperRepository;
    }

    public CommentListResult getMyCommentList(MyCommentsParams params) {
        return FileDownloader.executeForResponse(CommentListResult.class,
                ((GansuApiService) getCommentRepository().service).getAtMeCommentList(
                        params.getMapNotNull()));
    }

    /**
     * Created only on the first call to this getter; the constructor does not build it.
     */
    public PoliticsRepository getMenuRepository() {
        if (menuRepository == null) {
            menuRepository = new PoliticsRepository(context);
        }
        return menuRepository;
    }

    public NewsVersionResponse getNewsVersion(NewsVersionParams params) {
        return newsRepository.getNewsVersion(params);
    }

    public PracticeRepository getMediaRepository() {
        if (mediaRepository == null) {
            mediaRepository = new PracticeRepository(context);
        }
        return mediaRepository;
    }

    public OtherSiteResult getOtherSite(OtherSiteParams params) {
        return newsRepository.getOtherSite(params);
    }

    /**
     * On success, passes each server list to SubscriptionCache.replaceItems under its key:
     * collectedNewsKey, praisedNewsKey, collectedSubNewsKey, praisedSubNewsKey, praisedSubQaKey
     * and praisedLiveKey. A null or failed response leaves SubscriptionCache unchanged.
     */
    public PraisedCollectedResponse getPraisedCollected(CommonParams params) {
        PraisedCollectedResponse res = newsRepository.getPraisedCollected(params);
        if (res != null && res._success) {
            SubscriptionCache.getInstance()
                    .replaceItems(SubscriptionCache.collectedNewsKey,
                            res.getContentCollectList());
            SubscriptionCache.getInstance()
                    .replaceItems(SubscriptionCache.praisedNewsKey,
                            res.getContentPraiseList());
            SubscriptionCache.getInstance()
                    .replaceItems(SubscriptionCache.collectedSubNewsKey,
                            res.getMpContentCollectList());
            SubscriptionCache.getInstance()
                    .replaceItems(SubscriptionCache.praisedSubNewsKey,
                            res.getMpContentPraiseList());
            SubscriptionCache.getInstance()
                    .replaceItems(SubscriptionCache.praisedSubQaKey,
                            res.getMpQuestionPraiseList());
            SubscriptionCache.getInstance()
                    .replaceItems(SubscriptionCache.praisedLiveKey,
                            res.getLivePraiseList());
        }
        return res;
    }

    public PaperArticleResult getPaperArticle(PaperArticleInfoParams params) {
        return paperRepository.getPaperArticle(params);
    }

    public RftRepository getExtraRepository() {
        if (extraRepository == null) {
            extraRepository = new RftRepository(context);
        }
        return extraRepository;
    }

    public PaperLastPeriodResult getLastPaperPeriod() {
        return paperRepository.getLastPaperPeriod();
    }

    public PaipaiRepository getAlRecordRepository() {
        if (alRecordRepository == null) {
            alRecordRepository = new PaipaiRepository(context);
        }
        return alRecordRepository;
    }

    public PaperPeriodResult getPaperPeriod(PaperPeriodParams params) {
        return paperRepository.getPaperPeriods(params);
    }

    public ShotRepository getTopicRepository() {
        if (topicRepository == null) {
            topicRepository = new ShotRepository(context);
        }
        return topicRepository;
    }

    public NewsContentResult getRecommendedNewsList(NewsRecommParams params) {
        return newsRepository.getRecommendedNews(params);
    }

    public SubscribeService getSubscribeRepository() {
        if (subscribeRepository == null) {
            subscribeRepository = new SubscribeService(context);
        }
        return subscribeRepository;
    }

    public PopNewsBean getPopNews(PopNewsParams params) {
        return newsRepository.getPopNews(params);
    }

    public NewsContentResult getRecommNews(RecommNewsParams params) {
        return newsRepository.getRecommNewsList(params);
    }

    public NewsContentResult getRecommNewsByType(RecommNewsParams params) {
        return newsRepository.getIsTopContentList(params);
    }

    public TopicRepository getVoteRepository() {
        if (voteRepository == null) {
            voteRepository = new TopicRepository(context);
        }

        return voteRepository;
    }

    public NewsContentResult getRelatedContent(RelatedContentParams params) {
        return newsRepository.getRelatedContent(params);
    }

    public LiveRepository getLiveRepository() {
        if (liveRepository == null) {
            liveRepository = new LiveRepository(context);
        }
        return liveRepository;
    }

    public LiveReportListResult getReportList(ReportParams params) {
        return newsRepository.getReport(params);
    }

    public UserApi getCommentRepository() {
        if (commentRepository == null) {
            commentRepository = new UserApi(context);
        }
        return commentRepository;
    }

    /**
     * A null or failed response leaves runTypeLoaded as it was; a success sets it for good, which
     * turns off the request in getNewsProperties.
     */
    public RunTypeJsonResponse loadRunTypeJson() {
        RunTypeJsonResponse result = newsRepository.getRunType();
        if (result != null && result._success) {
            runTypeLoaded = true;
        }
        return result;
    }

    public UserImInfoResponse getUserImInfo(GetUserImInfoParams params) {
        return liveRepository.getUserImInfo(params);
    }

    public NewsContentResult searchLiveType(SearchLiveTypeParams params) {
        return newsRepository.searchLiveType(params);
    }

    /**
     * Records the live id under praisedLiveKey only after a successful response; a failure leaves
     * SubscriptionCache unchanged.
     */
    public NewsPraiseBean addLivePraise(LiveAddPraiseParams params) {
        NewsPraiseBean res = newsRepository.addLivePraise(params);
        if (res != null && res._success) {
            SubscriptionCache.getInstance()
                    .addItem(SubscriptionCache.praisedLiveKey, params.getLiveId());
        }
        return res;
    }

    /**
     * Returns the cached sticky list when it is at most 300 000 ms old and either this is not a
     * pull refresh, or its version equals newsRepository.getStickyVersion() and is non-zero.
     * Otherwise it refetches through getStickyTask.
     */
    public NewsContentResult loadStickyNews(boolean isPullRefresh) {
        NewsContentResult result = newsCache.getStickyNews();
        if (result != null &&
                System.currentTimeMillis() - result.getSaveTime() <= 5 * 60 * 1000 &&
                (!isPullRefresh ||
                        (result.getVersion() == newsRepository.getStickyVersion() &&
                                result.getVersion() != 0))) {
            return result;
        }
        result = newsRepository.getStickyTask();
        // On success the list is time-stamped, each non-null item gets list type 1, and the whole
        // result is cached. A failed result is returned without touching the cache, and the load
        // methods then skip the merge.
        if (result._success) {
            result.setSaveTime(System.currentTimeMillis());
            if (result.getList() != null && !result.getList().isEmpty()) {
                for (NewsItemBean item : result.getList()) {
                    if (item != null) {
                        item.setListType(1);
                    }
                }
            }
            newsCache.saveStickyNews(result);
        }
        return result;
    }

    @Override
    public DataSource getDataSource(String type) {
        return super.getDataSource(type);
    }

    /**
     * Calls addLivePraiseForm and, on success, removes the live id from praisedLiveKey, the
     * reverse of the bookkeeping in addLivePraise.
     */
    public NewsPraiseBean removeLivePraise(LiveAddPraiseParams params) {
        NewsPraiseBean res = newsRepository.addLivePraiseForm(params);
        if (res != null && res._success) {
            SubscriptionCache.getInstance()
                    .removeItem(SubscriptionCache.praisedLiveKey, params.getLiveId());
        }
        return res;
    }

    public NewsContentResult getStyleCardContents(StyleCardContentsParams params) {
        return newsRepository.getStyleCardContents(params);
    }

    public InputFileResponse uploadFile(UploadFileParams params) {
        return alRecordRepository.uploadFile(params);
    }

    /**
     * Reuses the cache only for an entry saved within 300 000 ms and, on a pull refresh, only when
     * params' version is non-zero and equals the cached one. For example, cached version 4 with
     * params version 4 is reused, while params version 0 always refetches on a pull refresh.
     */
    public NewsContentResult getStyleCardCached(NewsStyleCardParams params) {
        NewsContentResult result = newsCache.getStyleCards(params);
        if (result != null && (System.currentTimeMillis() - result.getSaveTime() <= 5 * 60 * 1000)
                && (!params.isPullRefresh() || (params.getVersion() == result.getVersion() &&
                params.getVersion() != 0))) {
            return result;
        }
        return fetchStyleCardContent(params);
    }

    public ALImAddrResponse getLiveImAddr(LiveImAddrParams params) {
        return newsRepository.getLiveImAddr(params);
    }

    /**
     * Adds params.getId() under praisedNewsKey only after a successful response.
     */
    public NewsPraiseBean addNewsPraise(NewsAddPraiseParams params) {
        NewsPraiseBean res = newsRepository.addNewsPraise(params);
        if (res != null && res._success) {
            SubscriptionCache.getInstance()
                    .addItem(SubscriptionCache.praisedNewsKey, params.getId());
        }
        return res;
    }

    /**
     * Paged cache under the fixed key "FollowListParams", the class's simple name, so every
     * follow-list request shares one cache entry whatever its other fields. Version 0 means every
     * page-1 pull refresh refetches.
     */
    public NewsContentResult getFollowList(FollowListParams params) {
        String key = FollowListParams.class.getSimpleName();
        return fetchPagedContent(params.getPageSize(), new ContentSource() {
            @Override
            public NewsContentResult fetchRemote() {
                return getSubscribeRepository().getFollowList(params);
            }

            @Override
            public String getKey() {
                return key;
            }

            @Override
            public void resetRequestFlag() {
            }
        }, params.getPageNum(), params.isPullRefresh(), 0);
    }

    /**
     * Removes the id from praisedNewsKey only after a successful response, the reverse of
     * addNewsPraise.
     */
    public NewsPraiseBean cancelNewsPraise(NewsAddPraiseParams params) {
        NewsPraiseBean res = newsRepository.cancelNewsPraise(params);
        if (res != null && res._success) {
            SubscriptionCache.getInstance()
                    .removeItem(SubscriptionCache.praisedNewsKey, params.getId());
        }
        return res;
    }

    /**
     * With needCache false the request skips the cache entirely and neither reads nor writes it.
     * Otherwise it follows the getFollowList flow under the shared key "HotListParams".
     */
    public NewsContentResult getHotList(HotListParams params) {
        String key = HotListParams.class.getSimpleName();
        if (!params.isNeedCache()) {
            return getSubscribeRepository().getHotList(params);
        }
        return fetchPagedContent(params.getPageSize(), new ContentSource() {
            @Override
            public NewsContentResult fetchRemote() {
                return getSubscribeRepository().getHotList(params);
            }

            @Override
            public String getKey() {
                return key;
            }

            @Override
            public void resetRequestFlag() {
            }
        }, params.getPageNum(), params.isPullRefresh(), 0);
    }

    /**
     * Adds the content id under collectedNewsKey only after a successful response.
     */
    public CommonResponse addCollect(AddCollectParams params) {
        CommonResponse res = newsRepository.addCollect(params);
        if (res != null && res._success) {
            SubscriptionCache.getInstance()
                    .addItem(SubscriptionCache.collectedNewsKey, params.getContentId());
        }
        return res;
    }

    public SurveyDetailResult getSurveyDetail(SurveyDetailParams params) {
        return newsRepository.getSurveyDetail(params);
    }

    public AddCommentResponse addComment(AddCommentParams params) {
        return newsRepository.addComment(params);
    }

    public CommonResponse publishPaipai(PublishPaipaiParams params) {
        return alRecordRepository.publishPaipai(params);
    }

    public TimeStampResult getTimeStamp() {
        return newsRepository.getTimeStamp();
    }

    public CommentPraiseBean getCommentPraise(NormalCommentPraiseParams params) {
        return newsRepository.praiseComment(params);
    }

    public NewsContentResult getTopicAudioAround(GetTopicAudioAroundParams params) {
        return newsRepository.getTopicAudioAround(params);
    }

    public CommonResponse addLiveComment(AddLiveCommentParams params) {
        return newsRepository.addLiveComment(params);
    }

    public NewsContentResult getTopicInfo(TopicInfoParams params) {
        return newsRepository.getTopicInfo(params);
    }

    public CommonResponse addPraiseCount(AddPraiseCountParams params) {
        return newsRepository.addPraiseCount(params);
    }

    public AddIntegralResponse addIntegral(AddIntegralParam param) {
        return newsRepository.addIntegral(param);
    }

    public NewsContentResult getTopicInfoList(TopicInfoParams params) {
        return newsRepository.getTopicInfoAlt(params);
    }

    public CommonResponse addReadCount(AddReadCountParams params) {
        return newsRepository.addReadCount(params);
    }

    public GetAdvanceCountResponse getAdvanceCount() {
        return newsRepository.getAdvanceCount();
    }

    public NewsVideoListResult getVideoNews(VideoNewsParams params) {
        return newsRepository.getVideoNewsList(params);
    }

    public CommonResponse addShareCount(AddShareCountParams params) {
        return newsRepository.addShareCount(params);
    }

    public NewsContentResult getAudioList(GetAudioListParams params) {
        return newsRepository.getAudioList(params);
    }

    public VoteDetailResult getVoteDetail(VoteDetailParams params) {
        return newsRepository.getVoteDetail(params);
    }

    /**
     * Takes the txlive AddLiveCommentParams, a different type from the one addLiveComment takes,
     * and goes to liveRepository instead of newsRepository.
     */
    public CommonResponse addTxLiveComment(
            com.solmelio.gansu.dao.model.params.txlive.AddLiveCommentParams params) {
        return liveRepository.addLiveComment(params);
    }

    public NewsContentResult getDefaultNewsList() {
        return newsRepository.getDefaultContents();
    }

    public VoteDetailListBean submitVote(NewsVoteParams params) {
        return newsRepository.getNewsVote(params);
    }

    public DoAdvanceResult doAdvance(DoAdvanceParams params) {
        return newsRepository.doAdvance(params);
    }

    public BurstDetailResult getBurstDetail(BurstDetailParams params) {
        return burstRepository.getBurstDetail(params);
    }

    public CommonResponse submitVoteIds(NewsVoteIdsParams params) {
        return newsRepository.getNewsVoteIds(params);
    }

    /**
     * Content ids arrive as one comma-separated string. After a successful response each id is
     * removed from collectedNewsKey; for example, "12,34" removes "12" and "34".
     */
    public CommonResponse cancelCollect(CancelCollectParams params) {
        CommonResponse res = newsRepository.cancelCollect(params);
        if (res != null && res._success) {
            String[] all = TextUtils.split(params.getContentIds(), ",");
            SubscriptionCache.getInstance()
                    .removeItems(SubscriptionCache.collectedNewsKey, Arrays.asList(all));
        }
        return res;
    }

    /**
     * Same freshness and version test as getStyleCardCached, applied to the carousel entry stored
     * for these params; a miss goes to fetchCarouselContent.
     */
    public NewsContentResult getCarouselCached(CarouseListParams params) {
        NewsContentResult result = newsCache.getCarouselList(params);
        if (result != null && (System.currentTimeMillis() - result.getSaveTime() <= 5 * 60 * 1000)
                && (!params.isPullRefresh() || (params.getVersion() == result.getVersion() &&
                params.getVersion() != 0))) {
            return result;
        }
        return fetchCarouselContent(params);
    }

    public TimeStampResult getServerTimeStamp() {
        return newsRepository.getServerTime();
    }

    public CreatPaipaiResponse createPaipai(CreatALPaipaiParams params) {
        return alRecordRepository.creatPaipai(params);
    }

    /**
     * Uncached carousel request through the subscribe repository; getCarouselCached is the cached
     * path and goes through newsRepository.
     */
    public NewsContentResult getCarouselContent(CarouseListParams params) {
        return getSubscribeRepository().getCarouselList(params);
    }

    public NewsContentResult searchNews(SearchNewsParams params) {
        return newsRepository.searchNews(params);
    }

    public CommentPraiseBean cancelCommentPraise(NormalCommentPraiseParams params) {
        return newsRepository.cancelCommentPraise(params);
    }

    public CollectListResult getCollectList(CollectListParams params) {
        return newsRepository.getCollectList(params);
    }

    public SendGiftResponse sendLiveGift(NewsLiveSendGiftParams params) {
        return newsRepository.sendGift(params);
    }

    public DoAdvanceResult cancelAdvance(DoAdvanceParams params) {
        return newsRepository.cancelAdvance(params);
    }

    public CommentListResult getCommentList(CommentListParams params) {
        return newsRepository.getCommentList(params);
    }

    /**
     * Passes the progress listener unchanged to burstRepository.
     */
    public CommonResponse uploadBurstInfo(UploadBurstInfoParams params,
                                          UploadProgressListener listener) {
        return burstRepository.uploadBurstInfo(params, listener);
    }

    public LiveApi getCollectRepository() {
        if (collectRepository == null) {
            collectRepository = new LiveApi(context);
        }
        return collectRepository;
    }

    public CommonResponse submitEntry(EntryParams params) {
        return newsRepository.getEntryInfo(params);
    }

    public GetArticlesTxtInfoResponse getArticlesTxtInfo(GetArticlesTxtInfoParams params) {
        return newsRepository.getArticlesTxtInfo(params);
    }

    public CommonResponse deleteEntry(EntryParams params) {
        return newsRepository.getEntryStatus(params);
    }

    public UarApi getCacheRepository() {
        if (cacheRepository == null) {
            cacheRepository = new UarApi(context);
        }
        return cacheRepository;
    }

    public CommonResponse updateEntry(EntryParams params) {
        return newsRepository.getEntryReason(params);
    }

    public BurstApi getBurstRepository() {
        if (burstRepository == null) {
            burstRepository = new BurstApi(context);
        }
        return burstRepository;
    }

    public EntryDetailResult getEntryDetail(EntryDetailParams params) {
        return newsRepository.getEntryDetail(params);
    }

    public NewsContentResult getChannelAllContents(
            GetChannelAllContentsParams params) {
        return newsRepository.getChannelAllContents(params);
    }

    public EntryListResult getEntryList(EntryListParams params) {
        return newsRepository.getEntryList(params);
    }

    public CommentListResult getChildCommentList(GetChildCommentListParams params) {
        return newsRepository.getChildComments(params);
    }

    public EntryReasonDetail getEntryReason(EntryParams params) {
        return newsRepository.getEntryReasonDetail(params);
    }

    public CommentListResponse getLiveComments(GetLiveCommentParams params) {
        return liveRepository.getLiveComments(params);
    }

    public TimeStampResult getServerTime() {
        return newsRepository.getTimeStampNow();
    }

    public CommunityRepository getSettingsRepository() {
        if (settingsRepository == null) {
            settingsRepository = new CommunityRepository(context);
        }
        return settingsRepository;
    }

    public CommonResponse getFirstInstallation(FirstInstallationParams params) {
        return newsRepository.reportFirstInstall(params);
    }

    public CommentListResult getFirstCommentList(GetFirstCommentListParams params) {
        return newsRepository.getFirstComments(params);
    }

    public Hot24ListBean getHot24(Hot24Params params) {
        return newsRepository.getHot24List(params);
    }

    /**
     * Callback that fetchPagedContent uses for one list. getKey names the cache entry, fetchRemote
     * sends the request, and resetRequestFlag runs just before fetchRemote when a later page is
     * not in the cached list.
     */
    public interface ContentSource {

        void resetRequestFlag();

        /**
         * Must return a non-null result, because fetchPagedContent reads _success on what the
         * page-1 fetch returns.
         */
        NewsContentResult fetchRemote();

        /**
         * Keys must differ between lists, because two sources that return the same key read and
         * overwrite the same cache entry.
         */
        String getKey();
    }
}
