/*
 * Static helpers that turn news items, services, comments, live reports, push messages and app
 * links into ARouter page navigations. Several news entry points build a NewsItemBean and hand it
 * to dispatchNewsItem. That method drops rapid repeat taps, sends paid items from another site to
 * a pay page, posts count and integral events on the default EventBus, and closes the floating
 * window or stops current playback. It then records read history and only after that switches on
 * the content type to pick a route. Login gating runs through UserManager: a missing user id
 * starts startOneKeyLogin, while a present id that fails isLoggedIn opens the bind-phone page.
 * Shared state lives in outside singletons such as UserManager, FloatWindowUtils,
 * ReadHistoryManager and CoreApplication, so callers observe the order of these side effects.
 */
package com.solmelio.gansu.core.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.g.gysdk.GYManager;
import com.g.gysdk.GYResponse;
import com.g.gysdk.GyCallBack;
import com.solmelio.gansu.common.util.AppContext;
import com.solmelio.gansu.common.util.ClickUtils;
import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.common.util.LogUtils;
import com.solmelio.gansu.common.util.MiniAppRouter;
import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.core.CoreApplication;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.widget.floatUtil.FloatWindowUtils;
import com.solmelio.gansu.core.widget.media.PdmiVideoManager;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.events.AddCountEvent;
import com.solmelio.gansu.dao.model.events.AddIntegralEvent;
import com.solmelio.gansu.dao.model.events.MiniAppEvent;
import com.solmelio.gansu.dao.model.others.NotifyMessage;
import com.solmelio.gansu.dao.model.others.OpenAppBean;
import com.solmelio.gansu.dao.model.others.WebBean;
import com.solmelio.gansu.dao.model.response.ChannelListResult;
import com.solmelio.gansu.dao.model.response.config.FootListBean;
import com.solmelio.gansu.dao.model.response.live.LiveReportBean;
import com.solmelio.gansu.dao.model.response.news.CommentActionBean;
import com.solmelio.gansu.dao.model.response.news.NewsArticleBean;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.news.PopNewsBean;
import com.solmelio.gansu.dao.model.response.news.UarDataBean;
import com.solmelio.gansu.dao.model.response.paper.LastPeriodBean;
import com.solmelio.gansu.dao.model.response.subscribe.AudioBean;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;
import com.solmelio.gansu.dao.model.response.subscribe.SubscribeBean;
import com.solmelio.gansu.dao.model.response.topic.NewsTopicBean;
import com.solmelio.gansu.dao.model.response.uar.GetHotSearchListResponse;
import com.solmelio.gansu.dao.model.response.user.ServiceBean;
import com.solmelio.gansu.dao.utils.ReadHistoryManager;
import com.solmelio.module_uar.bean.param.PageInfoBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 *  页面跳转通用方法
 */
public class NavigationUtils {
    public static Context appContext;

    public static void trackNewsClick(NewsItemBean newsItemBean) {
        // Same as trackNewsClickWithSource with both source values left null.
        trackNewsClickWithSource(null, null, newsItemBean);
    }

    /**
     * A null item returns at once. Any item whose content type is not 102 posts an AddCountEvent
     * with 0 as its third argument. The work sits in a try block, so a failure while reading the
     * item is only logged through LogUtils and never stops the caller's navigation.
     */
    public static void trackNewsClickWithSource(String stat_v1, String stat_v2, NewsItemBean newsItemBean) {
        if (null == newsItemBean) return;

        if (newsItemBean.getContentType() != 102){
            // 新闻统计准备
            try {
                int contentType = newsItemBean.getContentType();
                String itemId = newsItemBean.getId();
                String itemTitle = newsItemBean.getTitle();
                String itemUrl = newsItemBean.getUrl();

                int listpattern = -1;
                // Types up to 4 and types 7, 8 and 9 read the article bean. If it is null the next
                // line throws, the catch below logs it, and no count event is posted for that
                // click.
                if (contentType <= 4 || contentType == 7 || contentType == 8 || contentType == 9) {
                    NewsArticleBean article = newsItemBean.getArticleBean();
                    listpattern = article.getMListpattern();
                }

                AddCountEvent addCountEvent = new AddCountEvent(newsItemBean.getId(), contentType, 0);
                EventBus.getDefault().post(addCountEvent);
            } catch (Exception ex) {
                LogUtils.logError(ex.getMessage());
            }
        }

    }

    /**
     * Builds a bare item from id, type, list pattern and title, and tags a new AudioBean with
     * fromType 1. Both go through dispatchNewsItem with the free-small-video flag off, so the full
     * dispatch rules apply, including the type-5 audio route.
     */
    public static void openNewsAudio(String id, int contentType, int listpattern, String title) {
        NewsItemBean newsItemBean = new NewsItemBean(id, contentType);
        newsItemBean.setTitle(title);
        newsItemBean.setListpattern(listpattern);
        AudioBean audioBean = new AudioBean();
        audioBean.setFromType(1);
        dispatchNewsItem(newsItemBean, audioBean, false);
    }

    /**
     * Video-only routing: it repeats dispatchNewsItem's gate, event, floating-window and history
     * steps on a freshly built item. It then chooses only between the subscribe video page (type
     * 14) and the short-video, VR or regular video detail pages, whatever the content type is.
     */
    public static void openNewsItem(String id, final int contentType, int listpattern, String title) {
        final NewsItemBean newsItemBean = new NewsItemBean(id, contentType);
        newsItemBean.setTitle(title);
        newsItemBean.setListpattern(listpattern);
        final AudioBean audioBean = new AudioBean();
        audioBean.setFromType(1);
        // A tap that ClickUtils reports as too fast after the previous one ends here, with no
        // events posted and no page opened.
        if (ClickUtils.isFastClick()) {
            return;
        }
        // A type-8 item whose article type is 3 is dropped silently; without an article bean the
        // check is skipped.
        if (newsItemBean.getContentType() == 8) {
            if (newsItemBean.getArticleBean() != null) {
                NewsArticleBean articleBean = newsItemBean.getArticleBean();
                int type = articleBean.getType();
                if (type == 3) {
                    return;
                }
            }
        }
        // A priced item that is not from the same original site opens the other-site pay page
        // instead of the content, with its detail site id under otherSite. No events or history
        // are recorded for it.
        if (newsItemBean.getPayAmount() > 0 && !newsItemBean.fromSameOriginalSite()) {
            Bundle bundle = new Bundle();
            bundle.putString("otherSite", newsItemBean.getDetailSiteId());
            navigateWithBundle("/news/OherSitePayActivity", bundle);
            return;
        }

        // Types 102, 42 and 43 are left out of the view count. The integral event below is still
        // posted for every type that reaches this point.
        if (newsItemBean.getContentType() != 102
                && newsItemBean.getContentType() != 42
                && newsItemBean.getContentType() != 43) {
            AddCountEvent addCountEvent = new AddCountEvent(newsItemBean.getId(), newsItemBean.getContentType(), 0);
            EventBus.getDefault().post(addCountEvent);
        }
        AddIntegralEvent addIntegralEvent = new AddIntegralEvent(newsItemBean.getId(), newsItemBean.getContentType(), 0);

        EventBus.getDefault().post(addIntegralEvent);
//浮窗处理并关闭当前播放音频
        if (FloatWindowUtils.isShowing()) {
            closeFloatForType(contentType);
        } else {
            PdmiVideoManager.stopCurrent();
            CoreApplication.instance().removeMsg();
        }
        // Types 20, 102 and 21 are kept out of read history; every other type is recorded before
        // navigation.
        if (contentType != 20
                && contentType != 102
                && contentType != 21) {
            ReadHistoryManager.getInstance().addHistory(newsItemBean);
        }
        // Type 14 goes to the subscribe video page. Every other type, not only video, is sent down
        // the video routes below.
        if (contentType != 14) {
            // List patterns 5 and 8 open the single short-video page.
            if (newsItemBean.getMListpattern() == 5
                    || 8 == newsItemBean.getMListpattern()) {
                ARouter.getInstance().build("/main/shortVideoSingleDetail")
                        .withParcelable("newsItemBean", newsItemBean)
                        .navigation();
            } else {
                if (newsItemBean.getArticleBean() != null) {
                    NewsArticleBean article = newsItemBean.getArticleBean();
                    // An article whose tally contains VR opens the VR player. The item's praise
                    // count is copied into the article first, because only the article is passed
                    // to that page.
                    if (!TextUtils.isEmpty(article.getTally()) && article.getTally().contains("VR")) {
                        article.setPraiseCount(newsItemBean.getPraiseCount());
                        ARouter.getInstance().build("/news/VRVideoActivity")
                                .withParcelable("data", article)
                                .navigation();
                        return;
                    }
                }
                // With no floating window, the page gets the item under both the data and
                // newsItemBean keys. When a window is still open because its type was not in the
                // close list, only newsItemBean is sent.
                if (!FloatWindowUtils.isShowing()) {
                    ARouter.getInstance().build("/news/videoDetail")
                            .withParcelable("data", newsItemBean)
                            .withParcelable("newsItemBean", newsItemBean)
                            .navigation();
                } else {
                    ARouter.getInstance().build("/news/videoDetail")
                            .withParcelable("newsItemBean", newsItemBean)
                            .navigation();
                }
            }
        } else {
            // The subscribe video page takes a MediaBean. An item without one gets a new MediaBean
            // holding just the item id, which is attached to the item.
            if (newsItemBean.getMediaBean() == null) {
                MediaBean mediaBean = new MediaBean();
                mediaBean.setId(newsItemBean.getId());
                newsItemBean.setMediaBean(mediaBean);
            }
            ARouter.getInstance().build("/subscribe/videoDetailActivity")
                    .withParcelable("live_media_bean", newsItemBean.getMediaBean())
                    .withString("contentId", newsItemBean.getId())
                    .withString("cId", newsItemBean.getContentId())
                    .withBoolean("SMALL_VIDEO_SWITCH", newsItemBean.isVideoSwitch())
                    .navigation();
        }
    }

    /**
     * 打开微视频列表
     */
    public static void openShortVideoDetail(ArrayList<NewsItemBean> shortVideoList, int mPosition) {
        // Any floating window is closed here, whatever the content type.
        if (FloatWindowUtils.isShowing()) {
            FloatWindowUtils.close();
        }
        // Only the tapped entry goes into read history. mPosition must be a valid index into
        // shortVideoList, or get throws before navigating. The whole list goes to the page
        // together with the start index.
        ReadHistoryManager.getInstance().addHistory(shortVideoList.get(mPosition));
        ARouter.getInstance().build("/main/ShortVideoDetailActivity")
                .withParcelableArrayList("short_video_list", shortVideoList)
                .withInt("mPosition", mPosition)
                .navigation();
    }

    public static void openLeCastDevice(String url, long position) {
        // A null or empty url shows a short toast and stops; nothing is opened.
        if (TextUtils.isEmpty(url)) {
            ToastUtils.showShort("无播放链接");
            return;
        }
        // The position value is forwarded unchanged as a long extra beside the url.
        ARouter.getInstance().build("/core/LeCastDeviceActivity")
                .withString("url", url)
                .withLong("position", position)
                .navigation();
    }

    //以下类型打开时关闭浮窗
    private static void closeFloatForType(int contentType) {
        // Any type not listed returns without closing. For example, a type-4 video keeps an
        // existing floating window open, and the caller then routes with the window still up.
        if (contentType == 5
                || contentType == 7
                || contentType == 13
                || contentType == 15
                || contentType == 17
                || contentType == 22
                || contentType == 23
                || contentType == 26
                || contentType == 27
                || contentType == 1002
                || contentType == 1001
                || contentType == 1003
                || contentType == 1000 ) {
            FloatWindowUtils.close();
        }
    }

    public static void openLiveReport(LiveReportBean liveReportBean, int photoIndex) {
        // Fast repeat taps are ignored before the report is read; the report itself must not be
        // null.
        if (ClickUtils.isFastClick()) {
            return;
        }

        // Picture reports (types 2 and 3) that carry their own report url open that url in the web
        // page titled 详情, with getHtmlTitle false. The picture viewer cases below run only when
        // that url is empty.
        if (!TextUtils.isEmpty(liveReportBean.getReportUrl()) && (liveReportBean.getReportType() == 2 || liveReportBean.getReportType() == 3)) {
            ARouter.getInstance().build("/main/url").withParcelable("web_bean", new WebBean(4, "详情", liveReportBean.getReportUrl())).withBoolean("getHtmlTitle", false).navigation();
        } else {
            ArrayList<String> photoList = new ArrayList<>();
            String videoUrl = "";
            // Report types other than 2 through 6 match no case and open nothing.
            switch (liveReportBean.getReportType()) {
                case 2: // 一张图片
                    // A single picture: a list holding only a.jpg becomes picString a.jpg. The
                    // viewer also receives the report's video path and the caller's photo index.
                    photoList.add(liveReportBean.getReportImg1());
                    ARouter.getInstance().build("/news/photoDetail")
                            .withString("videoUrl", liveReportBean.getVideoPath())
                            .withString("picString", joinWithComma(photoList))
                            .withInt("photo_index", photoIndex)
                            .navigation();
                    break;
                case 3: // 多张图片
                    // Image type "1" gives one picture, "5" gives two, and "6" gives four. Any
                    // other value, null or empty included, opens the viewer with an empty picString.
                    if ("1".equals(liveReportBean.getImgType())) {
                        photoList.add(liveReportBean.getReportImg1());
                    } else if ("5".equals(liveReportBean.getImgType())) {
                        photoList.add(liveReportBean.getReportImg1());
                        photoList.add(liveReportBean.getReportImg2());
                    } else if ("6".equals(liveReportBean.getImgType())) {
                        photoList.add(liveReportBean.getReportImg1());
                        photoList.add(liveReportBean.getReportImg2());
                        photoList.add(liveReportBean.getReportImg3());
                        photoList.add(liveReportBean.getReportImg4());
                    }
                    // For example, imgType 5 with images a and b gives picString a,b. Unlike case
                    // 2, no videoUrl is sent.
                    ARouter.getInstance().build("/news/photoDetail")
                            .withInt("photo_index", photoIndex)
                            .withString("picString", joinWithComma(photoList))
                            .navigation();
                    break;
                case 4: // 视频
                case 5:
                case 6:
                    // Types 4, 5 and 6 all open the single video page with the report's video path
                    // and cover image.
                    videoUrl = liveReportBean.getVideoPath();
                    ARouter.getInstance().build("/news/videoSingleDetail")
                            .withString("videoUrl", videoUrl)
                            .withString("videoImg", liveReportBean.getVideoCover_s())
                            .navigation();
                    break;
            }
        }
    }

    /**
     * Joins the strings by appending each one plus a comma, then cutting the last character: a and
     * b give a,b, and then a,b. A null entry is written as null, and a null list throws.
     */
    public static String joinWithComma(List<String> photoList)
    {
        String returnString="";
        for(String s:photoList)
        {
            returnString=returnString+s+",";
        }
        // An empty list returns the empty string here; the cut below would otherwise call
        // substring with an end of -1.
        if (returnString.isEmpty()) {
            return returnString;
        }
        return returnString.substring(0,returnString.length()-1);
    }
//页面跳转
    public static void navigate(String routeUrl) {
        // Opens the route with no extras; ARouter resolves the path to its registered page.
        ARouter.getInstance().build(routeUrl).navigation();
    }

    public static void navigateWithBundle(String routeUrl, Bundle bundle) {
        // Attaches the bundle as the route's extras before navigating.
        ARouter.getInstance().build(routeUrl).with(bundle).navigation();
    }

    public static Fragment getFragment(String routeUrl) {
        // A null or empty route returns null. Otherwise the ARouter result is cast straight to
        // Fragment, so the route is expected to resolve to a Fragment.
        if (TextUtils.isEmpty(routeUrl)) return null;
        return (Fragment) ARouter.getInstance().build(routeUrl).navigation();
    }

    public static Fragment getFragmentWithArgs(String routeUrl, Bundle bundle) {
        // Same as getFragment, with the bundle attached to the route.
        if (TextUtils.isEmpty(routeUrl)) return null;
        return (Fragment) ARouter.getInstance().build(routeUrl).with(bundle).navigation();
    }

    /**
     * Unlike getFragmentWithArgs, there is no empty-route check here; the route goes straight to
     * ARouter.
     */
    public static Fragment getFragmentWithBundle(String routeUrl, Bundle bundle) {
        return (Fragment) ARouter.getInstance().build(routeUrl).with(bundle).navigation();
    }

    public static void openBindPhone() {
        // The bind-phone page opens with BIND_PHONE false. navigateWithBindCheck and
        // isLoggedInOrPrompt land here, while openService opens the same route without this extra.
        Bundle bundle = new Bundle();
        bundle.putBoolean("BIND_PHONE", false);
        navigateWithBundle("/me/bindPhone", bundle);
    }

    /**
     * There are three outcomes. No user id starts the one-key login flow, and a user id that fails
     * isLoggedIn opens the bind-phone page. The route opens only when both checks pass. An empty
     * route does nothing, not even the login prompt.
     */
    public static void navigateWithBindCheck(String routeUrl) {
        if (!TextUtils.isEmpty(routeUrl)) {
            if (UserManager.getInstance().isUserIdPresent()) {
                if (UserManager.getInstance().isLoggedIn()) {
                    navigate(routeUrl);
                } else {
                    openBindPhone();
                }
            } else {
                startOneKeyLogin();
            }
        }
    }

    //页面在有登录状态才允许跳页面
    public static void navigateIfLoggedIn(String routeUrl) {
        // Only checks that a user id is present, so a user without a bound phone still reaches the
        // page. An empty route is ignored.
        if (!TextUtils.isEmpty(routeUrl)) {
            if (UserManager.getInstance().isUserIdPresent()) {
                navigate(routeUrl);
            } else {
                startOneKeyLogin();
            }
        }
    }
//页面在有登录状态才允许跳页面
    public static void navigateIfLoggedInWithActivity(String routeUrl, Activity activity) {
        // Like navigateIfLoggedIn, but ARouter starts the page from the given activity.
        if (!TextUtils.isEmpty(routeUrl)) {
            if (UserManager.getInstance().isUserIdPresent()) {
                ARouter.getInstance().build(routeUrl).navigation(activity);
            } else {
                startOneKeyLogin();
            }
        }
    }

    public static void navigateIfLoggedInWithArgs(String routeUrl, Activity activity, Bundle bundle) {
        // Starts the page from the given activity with extras from the bundle; only the user-id
        // check gates it.
        if (!TextUtils.isEmpty(routeUrl)) {
            if (UserManager.getInstance().isUserIdPresent()) {
                ARouter.getInstance().build(routeUrl).with(bundle).navigation(activity);
            } else {
                startOneKeyLogin();
            }
        }
    }

    public static void navigateWithBundleIfLoggedIn(String routeUrl, Bundle bundle) {
        // Same user-id gate, then navigateWithBundle, which starts the page without a caller
        // activity.
        if (!TextUtils.isEmpty(routeUrl)) {
            if (UserManager.getInstance().isUserIdPresent()) {
                navigateWithBundle(routeUrl, bundle);
            } else {
                startOneKeyLogin();
            }
        }
    }

    public static void openMediaDetail(MediaBean mediaBean) {
        // Null media beans are ignored. Otherwise the media id, source type and site id go to
        // openMediaDetailPage.
        if (null != mediaBean) {
            openMediaDetailPage(mediaBean.getMediaId(), mediaBean.getSourceType(), mediaBean.getSiteId());
        }
    }

    public static void openSubscribeDetail(SubscribeBean subscribeBean){
        // A SubscribeBean supplies its own id as the media id.
        if (null != subscribeBean) {
            openMediaDetailPage(subscribeBean.getId(), subscribeBean.getSourceType(), subscribeBean.getSiteId());
        }
    }

    public static void openMediaById(String mediaId) {
        // No type and no site; openMediaDetailPage turns the missing type into 0.
        openMediaByType(mediaId, null);
    }

    public static void openMediaByType(String mediaId, String typeValue) {
        // The site id is left null, so the otherSite extra is null.
        openMediaDetailPage(mediaId, typeValue, null);
    }

    public static void openMediaDetailPage(String mediaId, String typeValue, String siteId) {
        // Fast repeat taps are dropped before anything is parsed.
        if (ClickUtils.isFastClick()) {
            return;
        }

        // A null or empty type defaults to source type 0.
        if (TextUtils.isEmpty(typeValue)) {
            typeValue = "0";
        }

        // The type string must be a decimal integer. 2 sends sourceType 2, while abc throws
        // NumberFormatException, which is caught and printed. No page opens and the caller is not
        // told.
        try {
            ARouter.getInstance()
                    .build("/subscribe/MediaDetailActivity")
                    .withString("mediaId", mediaId)
                    .withInt("sourceType", Integer.parseInt(typeValue))
                    .withString("otherSite", siteId)
                    .navigation();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a MediaBean holding only an id and a title.
     */
    private static MediaBean buildMediaBean(String id, String name) {
        MediaBean item = new MediaBean();
        item.setId(id);
        item.setTitle(name);
        return item;
    }

    public static final void openCommentsActivity(CommentActionBean comment, Activity activity, PageInfoBean pageInfoBean) {
        // The four comment openers differ only in route. Each drops fast taps and starts its page
        // for result from the given activity with request code 10001. The code alone therefore
        // does not show which of the four pages returned to onActivityResult.
        if (ClickUtils.isFastClick()) {
            return;
        }

        ARouter.getInstance()
                .build("/subscribe/MCommentsActivity")
                .withParcelable("comment_article", comment)
                .withParcelable("comment_pageinfo", pageInfoBean)
                .navigation(activity, 10001);
    }

    public static final void openCommentsDetailActivity(CommentActionBean comment, Activity activity, PageInfoBean pageInfoBean) {
        if (ClickUtils.isFastClick()) {
            return;
        }

        // Detail variant of the subscribe comment page, with the same extras and request code.
        ARouter.getInstance()
                .build("/subscribe/MCommentsDetailActivity")
                .withParcelable("comment_article", comment)
                .withParcelable("comment_pageinfo", pageInfoBean)
                .navigation(activity, 10001);
    }

    public static final void openNewsComments(CommentActionBean comment, Activity activity, PageInfoBean pageInfoBean) {
        if (ClickUtils.isFastClick()) {
            return;
        }

        // News comment list; it takes the same comment and page-info extras as the subscribe
        // pages.
        ARouter.getInstance()
                .build("/news/NewsCommentsActivity")
                .withParcelable("comment_article", comment)
                .withParcelable("comment_pageinfo", pageInfoBean)
                .navigation(activity, 10001);
    }

    public static final void openNewsCommentDetail(CommentActionBean comment, Activity activity, PageInfoBean pageInfoBean) {
        if (ClickUtils.isFastClick()) {
            return;
        }

        // News comment detail, again with request code 10001.
        ARouter.getInstance()
                .build("/news/NewsCommentDetailActivity")
                .withParcelable("comment_article", comment)
                .withParcelable("comment_pageinfo", pageInfoBean)
                .navigation(activity, 10001);
    }
//按服务的登录要求打开服务
    public static void openService(ServiceBean service) {
        // Login state 1 needs a user id, and state 2 also needs a bound phone; any other value
        // opens the service directly. The service must not be null, because its state is read
        // first.
        if (1 == service.getLoginState()) {//需要登录
            // When isNotLoggedIn returns true it has already started the login flow, so this only
            // stops.
            if (isNotLoggedIn()) return;

            openServiceAction(service);
        } else if (2 == service.getLoginState()) {//需要登录并绑定手机
            if (isNotLoggedIn()) return;

            // A user id that fails isLoggedIn goes to the bind-phone route directly, without the
            // BIND_PHONE extra that openBindPhone adds.
            if (!UserManager.getInstance().isLoggedIn()) {
                ARouter.getInstance().build("/me/bindPhone").navigation();
                return;
            }
            openServiceAction(service);
        } else {//不需要登录
            openServiceAction(service);
        }
    }
//打开服务
    private static void openServiceAction(ServiceBean service) {
        // Every service is reported to StatisticsUtils as a PageInfoBean with content type 21
        // before routing on its type. Type 1 opens a web page, 2 opens nothing, and 3 opens a
        // built-in page chosen by code. Type 4 opens a mini program, and 99 posts a MiniAppEvent
        // after a login check. Other types are reported but open nothing.
        PageInfoBean info = new PageInfoBean();
        info.setContentId(service.getId());
        info.setPubTime(DateUtils2.getCurrentDateTime());
        info.setTitle(service.getServicename());
        info.setUrl(service.getUrl());
        // This second setPubTime replaces the current time set above, so the reported time is the
        // service's create time.
        info.setPubTime(service.getCreatetime());
        info.setContentType(21);
        StatisticsUtils.report(info);
        // Type 1 needs a non-null url, because contains is called on it.
        if (1 == service.getType()) {
            // A url containing the fixed annual-report prefix opens the year-report page with
            // getHtmlTitle false. That page is handed the fixed prefix, not the service's full
            // url. Any other url opens the generic web page with the service name as title and the
            // page info.
            if(service.getUrl().contains("https://m.news-portal.example/statics/annualReport/index.html#/?type=yearReport&siteId=")){
                ARouter.getInstance().build("/main/yearReportActivity")
                        .withParcelable("web_bean", new WebBean(4, "", "https://m.news-portal.example/statics/annualReport/index.html#/?type=yearReport&siteId="))
                        .withBoolean("getHtmlTitle", false)
                        .navigation();
            }else {
                ARouter.getInstance().build("/main/url")
                        .withParcelable("web_bean", new WebBean(4, service.getServicename(), service.getUrl()))
                        .withParcelable("page_info", info)
                        .navigation();
            }
        } else if (2 == service.getType()) {
            // 类型2不做跳转
        } else if (3 == service.getType()) {
            // Built-in codes are matched exactly. Lighthouse, community and paipai share
            // LightHouseActivity and differ only in the dateType extra (lighthouse, community,
            // pai). An unknown code opens nothing.
            if (TextUtils.equals("showlive", service.getBuiltinCode())) {
                ARouter.getInstance().build("/allive/ALLiveListActivity").withString("title",service.getServicename()).navigation();
            } else if (TextUtils.equals("lighthouse", service.getBuiltinCode())) {
                ARouter.getInstance().build("/me/activity/LightHouseActivity")
                        .withString("dateType", "lighthouse").withString("service_name", service.getServicename()).navigation();
            } else if (TextUtils.equals("politic", service.getBuiltinCode())) {
                ARouter.getInstance().build("/politics/NewPoliticActivity")
                        .withString("service_name", service.getServicename()).navigation();
            } else if (TextUtils.equals("community", service.getBuiltinCode())) {
                ARouter.getInstance().build("/me/activity/LightHouseActivity")
                        .withString("dateType", "community").withString("service_name", service.getServicename()).navigation();
            } else if (TextUtils.equals("paipai", service.getBuiltinCode())) {
                ARouter.getInstance().build("/me/activity/LightHouseActivity")
                        .withString("dateType", "pai").withString("service_name", service.getServicename()).navigation();
            }
        } else if (4 == service.getType()) {//小程序
            // Mini programs open through MiniAppRouter with the context from AppContext, not a
            // caller activity.
            MiniAppRouter.openMiniProgram(AppContext.getContext(), service.getMiniProgramId(), service.getMiniProgramHomePage());
        } else if (99 == service.getType()) {
            // isLoggedInOrPrompt needs both a user id and a bound phone, and opens login or
            // bind-phone itself when it returns false. Only after it returns true is the
            // MiniAppEvent posted to EventBus subscribers.
            if (isLoggedInOrPrompt()) {//需要登录
                MiniAppEvent miniAppEvent = new MiniAppEvent(service);
                EventBus.getDefault().post(miniAppEvent);
            }
        }
    }

    /**
     * 搜索-热点搜索
     */
    public static void openSearch(FootListBean clientConfigBean, int from) {
        // The config bean must not be null. Its tool type and channel id, plus the from value
        // under type, are the only extras.
        ARouter.getInstance().build("/main/searchActivity")
                .withString("toolType", clientConfigBean.getToolType())
                .withString("channelId",clientConfigBean.getChannelId())
                .withInt("type",from).navigation();
    }

    public static void openSearchWithHint(FootListBean clientConfigBean, int from, String contentValue, GetHotSearchListResponse response, boolean isSearch) {
        // Opens the same search page and adds three extras: the hint keyword under hideSearchKey,
        // the hot-search response and the isSearch flag.
        ARouter.getInstance().build("/main/searchActivity")
                .withString("toolType", clientConfigBean.getToolType())
                .withString("channelId",clientConfigBean.getChannelId()).withInt("type",from)
                .withString("hideSearchKey", contentValue)
                .withParcelable("HotSearchListResponse", response)
                .withBoolean("isSearch", isSearch)
                .navigation();
    }

    public static boolean isPartnerSiteUrl(String url) {
        // A plain substring test on the whole url, so the partner host text counts anywhere,
        // including in a path or query. Null and empty give false.
        return !TextUtils.isEmpty(url) && url.contains("partner-site.example");
    }



/*电子报---------------------------------*/

    public static void openEpaper(){
        // Opens the e-paper page without a period; openFromAppLink uses the same route with a
        // LastPeriod extra.
        ARouter.getInstance().build("/main/epaperActivity").navigation();
    }
    public static boolean isLoggedInOrPrompt() {
        // Returns true only when a user id is present and isLoggedIn holds. In the other two cases
        // it opens bind-phone or starts login and returns false, so callers just stop on false.
        if (UserManager.getInstance().isUserIdPresent()) {
            if (UserManager.getInstance().isLoggedIn()) {
                return true;
            } else {
                openBindPhone();
            }
        } else {
            startOneKeyLogin();
        }
        return false;
    }

    //登录页面
    public static void startOneKeyLogin() {
        // When the SDK still holds a valid pre-login result, the one-key page opens at once.
        if (GYManager.getInstance().isPreLoginResultValid()) {
            navigate("/me/loginByPhoneOneKey");
        } else {
            // Otherwise a pre-login is requested with the 5000 timeout value, and the callback
            // makes the choice. Success opens the one-key page, and failure falls back to the
            // phone login page. Navigation therefore happens after this method has returned.
            GYManager.getInstance().ePreLogin(5000, new GyCallBack() {
                @Override
                public void onSuccess(GYResponse gyResponse) {
                    navigate("/me/loginByPhoneOneKey");
                }

                @Override
                public void onFailed(GYResponse gyResponse) {
                    navigate("/me/loginByPhone");
                }
            });
        }
    }

    public static boolean requireLogin(Context context){
        // Returns true when it had to open a login page, so callers go on only on false. Unlike
        // the other gates, it skips one-key login. It opens the phone login page from the given
        // context with the isAnimation flag and a custom open transition.
        if (!UserManager.getInstance().isUserIdPresent()) {
            ARouter.getInstance().build("/me/loginByPhone").withBoolean("isAnimation", true).withTransition(R.anim.activity_open, R.anim.activity_un_anim)
                    .navigation(context);
            return true;
        }
        return false;
    }

    public static boolean isNotLoggedIn() {
        // True means there is no user id and the one-key login flow has started. A present id
        // returns false without checking whether a phone is bound.
        if (!UserManager.getInstance().isUserIdPresent()) {
            startOneKeyLogin();
            return true;
        }
        return false;
    }

    public static void openPopNews(PopNewsBean.DataBean msgBean) {
        // Null messages are ignored. Source type 2 relies on the message's outUrl. Content type 0
        // or below opens a web page, and anything else builds an item that is dispatched with a
        // null AudioBean. Other source types build the item without a url and dispatch it with an
        // AudioBean of fromType 1.
        if (msgBean == null) return;

        int sourceType = msgBean.getSourceType();
        if (sourceType == 2) {
            int contentType = msgBean.getContentType();
            if (contentType <= 0) {
                // outUrl must not be null here. The annual-report prefix opens the year-report
                // page with the fixed prefix as its url. Other urls open the generic web page as
                // WebBean type 10 with no title and getHtmlTitle false.
                if(msgBean.getOutUrl().contains("https://m.news-portal.example/statics/annualReport/index.html#/?type=yearReport&siteId=")){
                    ARouter.getInstance().build("/main/yearReportActivity")
                            .withParcelable("web_bean", new WebBean(4, "", "https://m.news-portal.example/statics/annualReport/index.html#/?type=yearReport&siteId="))
                            .withBoolean("getHtmlTitle", false)
                            .navigation();
                }else {
                    ARouter.getInstance().build("/main/url")
                            .withParcelable("web_bean", new WebBean(10, null, msgBean.getOutUrl()))
                            .withBoolean("getHtmlTitle", false)
                            .navigation();
                }
            } else {
                NewsItemBean newsItemBean = new NewsItemBean(msgBean.getContentId(), msgBean.getContentType());
                newsItemBean.setTitle(msgBean.getTitle());
                newsItemBean.setUrl(msgBean.getOutUrl());
                newsItemBean.setListpattern(msgBean.getListpattern());
                newsItemBean.setIsChild(msgBean.getIsChild());
                // Types 7 and 6 keep their detail json path on the nested live or topic bean,
                // which is where dispatchNewsItem reads it for those routes. This relies on the
                // item carrying that nested bean.
                if (msgBean.getContentType() == 7) {
                    newsItemBean.getLiveBean().setDetailJsonPath(msgBean.getDetailJsonPath());
                }
                if (msgBean.getContentType() == 6) {
                    newsItemBean.getTopicBean().setDetailJsonPath(msgBean.getDetailJsonPath());
                }
                // The item-level detail path is also set, on this branch only.
                newsItemBean.setDetailJsonPath(msgBean.getDetailJsonPath());
                openNewsItemWithAudio(newsItemBean, null);
            }
        } else {
            int contentType = msgBean.getContentType();
            // This branch sets no url and no item-level detail path, unlike the source-type 2
            // branch.
            NewsItemBean newsItemBean = new NewsItemBean(msgBean.getContentId(), msgBean.getContentType());
            newsItemBean.setTitle(msgBean.getTitle());
            newsItemBean.setListpattern(msgBean.getListpattern());
            newsItemBean.setIsChild(msgBean.getIsChild());
            if (msgBean.getContentType() == 7) {
                newsItemBean.getLiveBean().setDetailJsonPath(msgBean.getDetailJsonPath());
            }
            if (msgBean.getContentType() == 6) {
                newsItemBean.getTopicBean().setDetailJsonPath(msgBean.getDetailJsonPath());
            }
            AudioBean audio = new AudioBean();
            audio.setFromType(1);
            dispatchNewsItem(newsItemBean, audio, false);
        }
    }

    public static void openAudioDetail(String channelName, String channelId, List<NewsItemBean> data, int position, boolean isPlaying) {
        // A fast repeat tap ends before any tracking.
        if (ClickUtils.isFastClick()) return;
        // The tapped entry is tracked and added to history, so position must be a valid index into
        // data.
        trackNewsClickWithSource(channelName, channelId, data.get(position));

        ReadHistoryManager.getInstance().addHistory(data.get(position));
        // data must be an ArrayList at run time because of this cast, or it throws
        // ClassCastException. needLoadNet is false while the whole list and the start position are
        // passed along.
        ARouter.getInstance().build("/news/AudioDetail")
                .withInt("position", position).withParcelableArrayList("NewsItemBeans", (ArrayList<? extends Parcelable>) data)
                .withBoolean("needLoadNet", false)
                .withBoolean("isPlaying", isPlaying)
                .navigation();
    }

    public static void openAudioDetailSimple(List<NewsItemBean> data, int position, boolean isPlaying) {
        // Same as openAudioDetail with both tracking source values null.
        openAudioDetail(null, null, data, position, isPlaying);
    }

    public static void openChangeChannel(ChannelListResult channelResult) {
        // Wraps the channel result under the channel key and opens the change-channel page.
        Bundle bundle = new Bundle();
        bundle.putParcelable("channel", channelResult);
        navigateWithBundle("/news/changeChannel", bundle);
    }

    public static void openNotifyMessage(NotifyMessage msgBean) {
        // Same build as the non-type-2 branch of openPopNews, but with the message's pubUrl set as
        // the item url. The message must not be null.
        NewsItemBean newsItemBean = new NewsItemBean(msgBean.getId(), msgBean.getContentType());
        newsItemBean.setTitle(msgBean.getTitle());
        newsItemBean.setUrl(msgBean.getPubUrl());
        newsItemBean.setListpattern(msgBean.getListpattern());
        newsItemBean.setIsChild(msgBean.getIsChild());
        if (msgBean.getContentType() == 7) {
            newsItemBean.getLiveBean().setDetailJsonPath(msgBean.getDetailJsonPath());
        }
        if (msgBean.getContentType() == 6) {
            newsItemBean.getTopicBean().setDetailJsonPath(msgBean.getDetailJsonPath());
        }
        AudioBean audio = new AudioBean();
        audio.setFromType(1);
        dispatchNewsItem(newsItemBean, audio, false);
    }

    /**
     * 外部预览功能
     */
    public static void openFromAppLink(OpenAppBean openAppBean) {
        // Null beans and empty content types do nothing. The content type must be a decimal
        // integer; a non-numeric value throws NumberFormatException out of this method.
        if(openAppBean!=null) {
            if (!TextUtils.isEmpty(openAppBean.getContentType())) {
                int type = Integer.parseInt(openAppBean.getContentType());
                // Types 1 through 18 open as news items through the default dispatch. The list
                // pattern is applied only when present, and it too must parse as an integer. Types
                // 22 and 23 are accepted but open nothing. Type 46 opens the media page by media
                // id, and 106 and 107 open the e-paper page for the given period id and url. Other
                // types are ignored.
                if (type > 0 && type <= 18) {
                    NewsItemBean newsItemBean = new NewsItemBean(openAppBean.getId(),
                            type);
                    if (!TextUtils.isEmpty(openAppBean.getmListPattern())) {
                        newsItemBean.setListpattern(Integer.parseInt(openAppBean.getmListPattern()));
                    }
                    openNewsItemDefault(newsItemBean);
                } else if (type == 22 || type == 23) {
                } else if (type == 46) {
                    openMediaById(openAppBean.getMediaId());
                } else if (type == 106 || type == 107) {
                    LastPeriodBean periodBean = new LastPeriodBean();
                    periodBean.setId(openAppBean.getId());
                    periodBean.setUrl(openAppBean.getUrl());
                    ARouter.getInstance().build("/main/epaperActivity").withParcelable("LastPeriod", periodBean).navigation();
                }
            }
        }
    }

    public static void openNewsItemDefault(NewsItemBean newsItemBean) {
        // Dispatches with no AudioBean and the free-small-video flag off, so type 5 and 15 pages
        // receive a null audio_connect_type.
        dispatchNewsItem(newsItemBean, null, false);
    }

    public static void openNewsItemWithAudio(NewsItemBean newsItemBean, AudioBean audioBean) {
        // Dispatches with the caller's AudioBean; the free-small-video flag stays off.
        dispatchNewsItem(newsItemBean, audioBean, false);
    }

    public static void dispatchNewsItem(NewsItemBean newsItemBean, AudioBean audioBean, boolean isFreeSmallVideo) {
        // The item must not be null. A tap that ClickUtils reports as too fast ends the dispatch
        // before any event, history or navigation step.
        if (ClickUtils.isFastClick()) return;
        // A type-8 item whose article type is 3 opens nothing and records nothing.
        if (newsItemBean.getContentType() == 8) {
            if (newsItemBean.getArticleBean() != null) {
                NewsArticleBean articleBean = newsItemBean.getArticleBean();
                int type = articleBean.getType();
                if (type == 3) {
                    return;
                }
            }
        }

        // A paid item from another original site opens the pay page with its detail site id, and
        // the rest of the dispatch is skipped. No count, integral or history is recorded for it.
        if (newsItemBean.getPayAmount() > 0 && !newsItemBean.fromSameOriginalSite()) {
            Bundle bundle = new Bundle();
            bundle.putString("otherSite", newsItemBean.getDetailSiteId());
            navigateWithBundle("/news/OherSitePayActivity", bundle);
            return;
        }

        // Order matters: events, floating-window handling and history all run before the switch.
        // Even a content type with no case below is counted and, unless it is 20, 102 or 21, added
        // to read history.
        if (newsItemBean.getContentType() != 102
                && newsItemBean.getContentType() != 42
                && newsItemBean.getContentType() != 43) {
            AddCountEvent addCountEvent = new AddCountEvent(newsItemBean.getId(), newsItemBean.getContentType(), 0);
            EventBus.getDefault().post(addCountEvent);
        }
        // The integral event goes out for every type, including 42, 43 and 102, which the count
        // skips.
        AddIntegralEvent addIntegralEvent = new AddIntegralEvent(newsItemBean.getId(), newsItemBean.getContentType(), 0);

        EventBus.getDefault().post(addIntegralEvent);

        final int contentType = newsItemBean.getContentType();
        final String itemId = newsItemBean.getId();
        // 关闭当前浮窗
        if (FloatWindowUtils.isShowing()) {
            // Only types listed in closeFloatForType close an open floating window. For the rest
            // the window stays, and the type-4 route below then adds task flags.
            closeFloatForType(contentType);
        } else {
            PdmiVideoManager.stopCurrent();
            CoreApplication.instance().removeMsg();
        }
        if (contentType != 20
                && contentType != 102
                && contentType != 21) {
            ReadHistoryManager.getInstance().addHistory(newsItemBean);
        }
        // Routes by content type; a type without a case opens nothing after the side effects
        // above.
        switch (contentType) {
            case 1: {
                NewsArticleBean articleBean = newsItemBean.getArticleBean();
                // An article of link type 1 whose url contains application=dtk opens the web page
                // as WebBean type 8 and takes its title from the HTML. Every other type-1 item
                // opens the web detail page with the whole item.
                if (articleBean != null
                        && articleBean.getLinkType() == 1
                        && !TextUtils.isEmpty(articleBean.getUrl())
                        && articleBean.getUrl().contains("application=dtk")) {
                    ARouter.getInstance().build("/main/url")
                            .withParcelable("web_bean", new WebBean(8, null, articleBean.getUrl()))
                            .withBoolean("getHtmlTitle", true)
                            .navigation();
                    return;
                }
                ARouter.getInstance().build("/news/webDetail")
                        .withParcelable("newsItemBean", newsItemBean).navigation();
            }
            break;
            case 2:
                // Photo sets pass only the item id, with photo type 1.
                ARouter.getInstance().build("/news/photoDetail")
                        .withString("mArticleId", itemId)
                        .withInt("mPhotoType", 1)
                        .navigation();
                break;
            case 4:
                // Type 4 uses the same video routing as openNewsItem, plus two rules. The
                // free-small-video flag opens VideoSwitchActivity, and with a floating window
                // still open the detail page starts with NEW_TASK and SINGLE_TOP flags.
                if (newsItemBean.getMListpattern() == 5
                        || 8 == newsItemBean.getMListpattern()) {
                    ARouter.getInstance().build("/main/shortVideoSingleDetail")
                            .withParcelable("newsItemBean", newsItemBean)
                            .navigation();
                } else {
                    if (newsItemBean.getArticleBean() != null) {
                        NewsArticleBean article = newsItemBean.getArticleBean();
                        if (!TextUtils.isEmpty(article.getTally()) && article.getTally().contains("VR")) {
                            article.setPraiseCount(newsItemBean.getPraiseCount());
                            ARouter.getInstance().build("/news/VRVideoActivity")
                                    .withParcelable("data", article)
                                    .navigation();
                            return;
                        }
                    }
                    if (!FloatWindowUtils.isShowing()) {
                        if (isFreeSmallVideo) {
                            ARouter.getInstance().build("/news/activity/VideoSwitchActivity")
                                    .withParcelable("data", newsItemBean)
                                    .navigation();
                        } else {
                            ARouter.getInstance().build("/news/videoDetail")
                                    .withParcelable("data", newsItemBean)
                                    .withParcelable("newsItemBean", newsItemBean)
                                    .navigation();
                        }
                    } else {
                        ARouter.getInstance().build("/news/videoDetail")
                                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                                .withParcelable("newsItemBean", newsItemBean)
                                .navigation();
                    }
                }
                break;
            case 5:
                // For items of list type 1, the caller's AudioBean is switched to fromType 0
                // before it is sent, which changes the caller's object. A null AudioBean is passed
                // as it is.
                if (newsItemBean != null && audioBean != null && newsItemBean.getListType() == 1) {
                    audioBean.setFromType(0);
                }
                ARouter.getInstance().build("/news/AudioDetail")
                        .withParcelable("newsItemBean", newsItemBean)
                        .withParcelable("audio_connect_type", audioBean)
                        .withBoolean("needLoadNet", true)
                        .navigation();
                break;
            case 6: {
                // The item's topic bean must not be null; its detail json path and child flag go
                // to the topic page.
                NewsTopicBean topicBean = newsItemBean.getTopicBean();
                ARouter.getInstance().build("/news/TopicDetailActivity")
                        .withString("contentId", newsItemBean.getId())
                        .withString("detailJsonPath", topicBean.getDetailJsonPath())
                        .withInt("isChild", topicBean.getIschild())
                        .navigation();
            }
            break;
            case 7:
                // Live items need a live bean, which supplies the detail json path and live state.
                ARouter.getInstance().build("/news/liveDetail")
                        .withString("contentId", itemId)
                        .withString("detailJsonPath", newsItemBean.getLiveBean().getDetailJsonPath())
                        .withInt("liveState", newsItemBean.getLiveBean().getState())
                        .navigation();
                break;
            case 8:
            case 10: {
                // Without an article bean the related news url stays empty. Types 8 and 10 share
                // the vote page and each sends its own type as contentType.
                String url = "";
                if (newsItemBean.getArticleBean() != null) {
                    url = newsItemBean.getArticleBean().getRelNewsUrl();
                }
                ARouter.getInstance().build("/news/voteDetail")
                        .withString("contentId", itemId)
                        .withInt("contentType", newsItemBean.getContentType())
                        .withString("webUrl", url)
                        .navigation();
            }
            break;
            case 9: {
                // Same url rule as the vote case, for the entry page.
                String url = "";
                if (newsItemBean.getArticleBean() != null) {
                    url = newsItemBean.getArticleBean().getRelNewsUrl();
                }
                ARouter.getInstance().build("/news/entryDetail")
                        .withString("contentId", itemId)
                        .withInt("contentType", newsItemBean.getContentType())
                        .withString("webUrl", url)
                        .navigation();
            }
            break;
            case 11:
                // The subscribe content page receives the whole item.
                ARouter.getInstance().build("/subscribe/contentDetailActivity")
                        .withParcelable("newsItemBean", newsItemBean)
                        .navigation();
                break;
            case 13: {
                // Types 13, 14 and 17 fill in a MediaBean holding only the item id when one is
                // missing, so their pages always get one. This changes the item in place.
                if (newsItemBean.getMediaBean() == null) {
                    MediaBean mediaBean = new MediaBean();
                    mediaBean.setId(newsItemBean.getId());
                    newsItemBean.setMediaBean(mediaBean);
                }
                ARouter.getInstance().build("/subscribe/MediaVerticalVideoActivity")
                        .withParcelable("live_media_bean", newsItemBean.getMediaBean())
                        .navigation();
            }
            break;
            case 14:
                if (newsItemBean.getMediaBean() == null) {
                    MediaBean mediaBean = new MediaBean();
                    mediaBean.setId(newsItemBean.getId());
                    newsItemBean.setMediaBean(mediaBean);
                }
                // Type 14 also sends the content id, cId and the small-video switch flag, as
                // openNewsItem does.
                ARouter.getInstance().build("/subscribe/videoDetailActivity")
                        .withParcelable("live_media_bean", newsItemBean.getMediaBean())
                        .withString("contentId", newsItemBean.getId())
                        .withString("cId", newsItemBean.getContentId())
                        .withBoolean("SMALL_VIDEO_SWITCH", newsItemBean.isVideoSwitch())
                        .navigation();
                break;
            case 15:
                // Type 15 opens the same audio page as type 5, but leaves the AudioBean's fromType
                // untouched.
                ARouter.getInstance().build("/news/AudioDetail")
                        .withParcelable("newsItemBean", newsItemBean)
                        .withParcelable("audio_connect_type", audioBean)
                        .withBoolean("needLoadNet", true)
                        .navigation();
                break;
            case 17: {
                if (newsItemBean.getMediaBean() == null) {
                    MediaBean mediaBean = new MediaBean();
                    mediaBean.setId(newsItemBean.getId());
                    newsItemBean.setMediaBean(mediaBean);
                }
                ARouter.getInstance().build("/me/ReporterLiveDetailActivity")
                        .withParcelable("live_media_bean", newsItemBean.getMediaBean())
                        .navigation();
            }
            break;

            case 18: {
                // Type 18 does not fill in a missing MediaBean the way 13, 14 and 17 do, so the
                // item's media bean must already be set.
                ARouter.getInstance().build("/allive/AlLiveDetailActivity")
                        .withString("content_id", newsItemBean.getMediaBean().getId())
                        .navigation();
            }
            break;
            case 21:
                // Service items go through the login rules in openService, and the statistics
                // report happens there as well.
                openService(newsItemBean.getServiceBean());
                break;
            case 22:
            case 23:
                // Radio and television items are handed to RtfNavigation with the item's bean.
                RtfNavigation.openRtfChannel(newsItemBean.getRadioTelevisionBean());
                break;
            case 26:
            case 27:
                RtfNavigation.openVodDetail(newsItemBean.getRadioTelevisionBean());
                break;
            case 28:
                // Needs only a user id. Without one, the login flow starts and the auth page is
                // not opened.
                if (!isNotLoggedIn()) {
                    ARouter.getInstance().build("/mc/activity/AuthInfoActivity").navigation();
                }
                break;
            case 999:
                // Recommendation items need a recommend bean, whose title and url build the web
                // page.
                ARouter.getInstance().build("/main/url")
                        .withParcelable("web_bean", new WebBean(4, newsItemBean.getNewsRecommBean().getTitle(), newsItemBean.getNewsRecommBean().getUrl()))
                        .navigation();
                break;
            case 1000:
                // For type 1000, the item id itself is the video url.
                ARouter.getInstance().build("/news/videoSingleDetail")
                        .withString("videoUrl", itemId)
                        .withBoolean("showSmall", true)
                        .navigation();
                break;
            case 1001: {
                // The live bean comes from CoreApplication rather than from the item, and RTFType
                // is fixed at 1.
                Bundle rtfBundle = new Bundle();
                rtfBundle.putInt("RTFType", 1);
                rtfBundle.putParcelable("RTFLiveBean", CoreApplication.instance().getRtfLiveBean());
                navigateWithBundle("/rft/TelevisionLiveActivity", rtfBundle);
            }
            break;
            case 1002:
                // Types 1002 and 1003 also read their beans from CoreApplication, not from the
                // item.
                RtfNavigation.openVodProgram(CoreApplication.instance().getVodProgramBean());
                break;
            case 1003:
                RtfNavigation.openRtfChannelByType(CoreApplication.instance().getRtfLiveBean());
                break;

            case 43:
                //私信详情
                Bundle bundle = new Bundle();
                bundle.putString("id",newsItemBean.getId());
                // The private-letter page always gets the id. When the user has a media id, it
                // also gets that id and the MESSAGE marker.
                if (TextUtils.isEmpty(UserManager.getInstance().getMediaId())){
                    ARouter.getInstance()
                            .build("/subscribe/PrivateLettersDetailActivity")
                            .with(bundle)
                            .navigation();
                }else {
                    bundle.putString("mediaId",UserManager.getInstance().getMediaId());
                    bundle.putString("MESSAGE","MESSAGE");
                    ARouter.getInstance()
                            .build("/subscribe/PrivateLettersDetailActivity")
                            .with(bundle)
                            .navigation();
                }

                break;
            case 42:
                //提问详情
                Bundle bundles = new Bundle();
                bundles.putString("id",newsItemBean.getId());
                // questionFrom is 2 for a user without a media id. It is 111 for a user with one,
                // and the media id is also sent.
                if (TextUtils.isEmpty(UserManager.getInstance().getMediaId())){
                    bundles.putInt("questionFrom",2);
                    ARouter.getInstance()
                            .build("/subscribe/QuestionDetailActivity")
                            .with(bundles)
                            .navigation();
                }else {
                    bundles.putInt("questionFrom",111);
                    bundles.putString("mediaId",UserManager.getInstance().getMediaId());
                    ARouter.getInstance()
                            .build("/subscribe/QuestionDetailActivity")
                            .with(bundles)
                            .navigation();
                }
                break;

            //问政
            case 100:
                // Politics items pass only the content id.
                ARouter.getInstance().build("/politics/politicDetailActivity")
                        .withString("contentId",newsItemBean.getId())
                        .navigation();
                break;
            case 102: {
                NewsTopicBean topicBean = newsItemBean.getTopicBean();
                // A topic version of 0 is replaced with the current time in milliseconds before
                // the bean is sent, so the page never receives 0. The item's topic bean is changed
                // in place.
                if (topicBean.getVersion() == 0L) {
                    topicBean.setVersion(System.currentTimeMillis());
                }
                ARouter.getInstance().build("/news/topicChannelList")
                        .withParcelable("topicBean", newsItemBean.getTopicBean())
                        .navigation();
            }
            break;
            case 30:
                UarDataBean uarDataBean=newsItemBean.getUarDataBean();
                // A missing uar data bean opens nothing.
                if (uarDataBean!=null){
                    ARouter.getInstance()
                        .build("/main/url")
                            .withParcelable("web_bean", new WebBean(4, uarDataBean.getTitle(), uarDataBean.getUrl()))
                            .navigation();
                }

                break;
        }
    }

    /**
     * Whether the url is one of the platform's own web pages (portal pages and the configured web
     * host), which receive the signed-in user's name and phone in the user agent.
     */
    public static boolean isGansuJslUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String host = android.net.Uri.parse(url).getHost();
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        // The configured base url's host also counts, compared exactly.
        String ownHost = android.net.Uri.parse(com.solmelio.gansu.common.config.ApiConstants.BASE_URL).getHost();
        // Each portal domain matches exactly or as a dot-prefixed subdomain. A host that only ends
        // with the domain text without the dot does not match.
        return TextUtils.equals(host, "portal.example") || host.endsWith(".portal.example")
                || TextUtils.equals(host, "news-portal.example") || host.endsWith(".news-portal.example")
                || TextUtils.equals(host, ownHost);
    }

}
