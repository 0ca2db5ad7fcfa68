/*
 * Maps each news feed item to one of many registered row styles for a multi-type list. The
 * constructor pairs integer view types with a layout and a holder class. It picks left or right
 * thumbnail layouts from the app theme's list view type. getTypeOf then works out each item's view
 * type from its content type, its list pattern, nested beans and the adapter's listMode.
 * getLayoutId gives any type without a registered layout the plain no-picture row and registers
 * that holder for the type. Paging, header and footer flags, ids and a request listener are stored
 * here for callers and holders to read.
 */
package com.solmelio.gansu.core.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.holder.CardHot24Holder;
import com.solmelio.gansu.core.holder.ChannelStyleCardHolder;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.core.holder.BaseItemHolder;
import com.solmelio.gansu.core.holder.NewsActivity41Holder;
import com.solmelio.gansu.core.holder.NewsBigPicHolder;
import com.solmelio.gansu.core.holder.NewsFianceMediumRootHolder;
import com.solmelio.gansu.core.holder.NewsFourPicHolder;
import com.solmelio.gansu.core.holder.NewsHotTopicHolder;
import com.solmelio.gansu.core.holder.NewsNoPicHolder;
import com.solmelio.gansu.core.holder.NewsPosterHolder;
import com.solmelio.gansu.core.holder.NewsRecommendFlashHolder;
import com.solmelio.gansu.core.holder.NewsRecommendHolder;
import com.solmelio.gansu.core.holder.NewsRecommendHorizontalVideoHolder;
import com.solmelio.gansu.core.holder.NewsRecommendVerticalVideoHolder;
import com.solmelio.gansu.core.holder.NewsRelatedContentHolder;
import com.solmelio.gansu.core.holder.NewsShortVideoHolder;
import com.solmelio.gansu.core.holder.NewsSmallPicRightHolder;
import com.solmelio.gansu.core.holder.NewsStyleCardService1;
import com.solmelio.gansu.core.holder.NewsStyleCardService2;
import com.solmelio.gansu.core.holder.NewsStyleCardService3;
import com.solmelio.gansu.core.holder.NewsStyleCardService4;
import com.solmelio.gansu.core.holder.NewsSubRecommendHolder;
import com.solmelio.gansu.core.holder.NewsSubscribeLiveHolder;
import com.solmelio.gansu.core.holder.NewsSubscribeQAHolder;
import com.solmelio.gansu.core.holder.NewsSubscribeTakeHandHolder;
import com.solmelio.gansu.core.holder.NewsThreePicHolder;
import com.solmelio.gansu.core.holder.NewsTopicAudioHolder;
import com.solmelio.gansu.core.holder.NewsTwoPicHolder;
import com.solmelio.gansu.core.holder.NewsVideoHolder;
import com.solmelio.gansu.core.holder.NewsVideoListHolder;
import com.solmelio.gansu.core.holder.ServiceItemBigPicHolder;
import com.solmelio.gansu.core.holder.ServiceNoPicHolder;
import com.solmelio.gansu.core.holder.ServicePictureHolder;
import com.solmelio.gansu.core.holder.ServiceStyleHolder;
import com.solmelio.gansu.core.holder.TopicChannelHolder;
import com.solmelio.gansu.core.holder.TopicNoPicHolder;
import com.solmelio.gansu.core.holder.TopicStyleHolder;
import com.solmelio.gansu.core.holder.TopicStyleLiveHolder;
import com.solmelio.gansu.core.holder.TopicThreePicHolder;
import com.solmelio.gansu.core.holder.TopicWithPicRootHolder;
import com.solmelio.gansu.core.holder.VerticalVideoHolder;
import com.solmelio.gansu.core.holder.VoteHolder;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.model.response.config.FootListBean;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.news.NewsRecommBean;
import com.solmelio.gansu.dao.model.response.news.StyleCardBean;
import com.solmelio.gansu.dao.model.response.news.UarDataBean;
import com.solmelio.gansu.dao.model.response.news.VoteItemBean;
import com.solmelio.gansu.dao.model.response.topic.NewsTopicBean;

import java.util.List;

public class NewsListAdapter extends MultiTypeAdapter<NewsItemBean, CommonViewHolder> {

    /**
     * View type constants; getTypeOf returns several of them by name. Most of them (15, 14, 101,
     * 102, 103, 104, 17, 105, 91 to 95, 8, 13) match numbers registered in the constructor.
     */
    public static final int SMALL_PIC_RIGHT = 15;
    public static final int VIDEO = 14;
    public static final int VIDEO_LIST = 101;
    public static final int TOPIC_CHANNEL = 102;
    public static final int VIDEO_ITEM = 103;
    public static final int RELATED_CONTENT = 104;

    public static final int TYPE_106 = 106;
    public static final int LIVE_VIDEO = 17;
    public static final int SHORT_VIDEO = 105;
    public static final int TYPE_107 = 107;
    public static final int TOPIC_VERTICAL = 91;
    public static final int TOPIC_HORIZONTAL = 92;//大图
    public static final int TOPIC_STYLE_THIRD = 93;//三图
    public static final int TOPIC_AUDIO = 94;//语音
    public static final int TOPIC_LIVE = 95;//直播
    public static final int TYPE_111 = 111;
    public static final int VERTICAL_VIDEO = 8;
    public static final int TYPE_11 = 11;
    public static final int SUBSCRIBE_TAKE_HAND = 13; //用户订阅直播
    /**
     * getTypeOf reads this for each item. When it is 101, every article of content type 4 gets the
     * video list row whatever its list pattern, so it must be set before items are typed.
     */
    public int listMode;


    /**
     * Callback for vote detail and finance content requests. It is null until setRequestListener
     * is called, and this class only hands it out through getRequestListener.
     */
    private RequestListener2 requestListener;
    /**
     * The page, the topic and category ids, the more-data flag, the header and footer flags and
     * the footer bean are plain state for callers. Nothing in this class reads them except their
     * getters.
     */
    private int page;
    private String topicId;
    private String categoryId;

    private boolean hasMore; //有无更多数据
    private boolean showHeader; //是否显示headerView
    private boolean showFooter; //是否显示footerView
    private FootListBean footer;

    /**
     * Exposes the superclass holder lookup publicly. Its second argument is a String, unlike the
     * int listMode field.
     */
    public BaseItemHolder getHolder2(int itemType, String listMode) {
        return getHolder(itemType, listMode);
    }

    public RequestListener2 getRequestListener() {
        return requestListener;
    }

    public String getTopicId() {
        return topicId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public FootListBean getFooter() {
        return footer;
    }

    /**
     * Casts the looked-up holder, so a ClassCastException is thrown unless the holder for itemType
     * is a NewsSubRecommendHolder. Type 204 is the one registered with that class.
     */
    public NewsSubRecommendHolder getSubRecommendHolder(int itemType, String listMode) {
        return (NewsSubRecommendHolder) getHolder(itemType, listMode);
    }

    public NewsListAdapter(Context context) {
        super(context);
        // A theme list view type of 2 puts the single thumbnail on the right for types 1, 105, 31
        // and 211. Any other value uses the left-hand layouts with the same holder classes.
        if (AppThemeInstance.getInstance().getAppTheme().getListviewType() == 2) {
            registerHolder(1, R.layout.news_item_one_photo_right, NewsSmallPicRightHolder.class);
            registerHolder(SHORT_VIDEO, R.layout.news_item_short_video_right, NewsShortVideoHolder.class);
            registerHolder(31, R.layout.news_item_one_photo_right, NewsSmallPicRightHolder.class);
            registerHolder(211, R.layout.service_item_photo_right, ServicePictureHolder.class);
        } else {
            registerHolder(1, R.layout.news_item_one_photo_left, NewsSmallPicRightHolder.class);
            registerHolder(SHORT_VIDEO, R.layout.news_item_short_video_left, NewsShortVideoHolder.class);
            registerHolder(31, R.layout.news_item_one_photo_left, NewsSmallPicRightHolder.class);
            registerHolder(211, R.layout.service_item_photo_left, ServicePictureHolder.class);
        }


        // Types that share one layout and holder (2, 7 and 10 for the big picture; 4 and 30 for no
        // picture; 3 and 32 for three pictures; 14 and 103 for the full-width video) differ only
        // in which getTypeOf branch produces them.
        registerHolder(4, R.layout.news_item_no_pic, NewsNoPicHolder.class);
        registerHolder(5, R.layout.news_item_two_photo, NewsTwoPicHolder.class);
        registerHolder(3, R.layout.news_item_three_photo, NewsThreePicHolder.class);
        registerHolder(6, R.layout.news_item_four_photo, NewsFourPicHolder.class);
        registerHolder(12, R.layout.topic_item_three_photo, TopicThreePicHolder.class);

        registerHolder(2, R.layout.news_item_one_photo_big, NewsBigPicHolder.class);
        registerHolder(7, R.layout.news_item_one_photo_big, NewsBigPicHolder.class);

        //活动
        registerHolder(71, R.layout.news_item_activity_41, NewsActivity41Holder.class);
        registerHolder(10, R.layout.news_item_one_photo_big, NewsBigPicHolder.class);
        registerHolder(103, R.layout.news_item_video, NewsVideoHolder.class);//全图视频
        registerHolder(8, R.layout.item_vertical_video, VerticalVideoHolder.class);
        //正文相关内容
        registerHolder(RELATED_CONTENT, R.layout.news_item_related_content, NewsRelatedContentHolder.class);
        registerHolder(14, R.layout.news_item_video, NewsVideoHolder.class);//全图视频
        registerHolder(15, R.layout.news_item_one_photo_right, NewsSmallPicRightHolder.class);
        //用户订阅直播流
        registerHolder(13, R.layout.item_subscribe_take_hand, NewsSubscribeTakeHandHolder.class);
        //视频直播流
        registerHolder(17, R.layout.item_subscribe_live_video, NewsSubscribeLiveHolder.class);
        //用户订阅问答
        registerHolder(42, R.layout.item_subscribe_qa, NewsSubscribeQAHolder.class);
        //用户订阅新闻流
        registerHolder(201, R.layout.news_item_flash, NewsRecommendFlashHolder.class);
        //用户订阅视频流
        registerHolder(202, R.layout.news_item_recommend_video, NewsRecommendHorizontalVideoHolder.class);
        // Style card types 202, 203 and 204 share one layout and differ only in holder class.
        registerHolder(203, R.layout.news_item_recommend_video, NewsRecommendVerticalVideoHolder.class);
        registerHolder(204, R.layout.news_item_recommend_video, NewsSubRecommendHolder.class);

        //订阅单feed流
        registerHolder(2051, R.layout.topic_item_new_style, TopicNoPicHolder.class);
        // Card type 5 rows: 2051 is the default for any show type, 2052 is used for show type "2"
        // and 2053 for show type "5".
        registerHolder(2052, R.layout.topic_item_new_style, TopicWithPicRootHolder.class);
        registerHolder(2053, R.layout.topic_item_hot, NewsHotTopicHolder.class);

        //服务 cardType 6
        registerHolder(206, R.layout.service_item_style_card_one, ServiceStyleHolder.class);
        //服务订制流
        registerHolder(2061, R.layout.news_item_style_card_service_1, NewsStyleCardService1.class);
        // Types 2061 to 2064 follow show types "6" to "9" of card type 6; any other show type uses
        // 206.
        registerHolder(2062, R.layout.news_item_style_card_service_2, NewsStyleCardService2.class);
        registerHolder(2063, R.layout.news_item_style_card_service_3, NewsStyleCardService3.class);
        registerHolder(2064, R.layout.news_item_style_card_service_4, NewsStyleCardService4.class);

        //频道订阅1条
        registerHolder(207, R.layout.style_card_item_channel, ChannelStyleCardHolder.class);
        //自媒体行业类订阅推荐
        registerHolder(208, R.layout.style_card_item_recommend, NewsRecommendHolder.class);
        //热榜流
        registerHolder(108, R.layout.news_item_hot_24, CardHot24Holder.class);
        //海报卡片
        registerHolder(215, R.layout.news_item_poster, NewsPosterHolder.class);



        //专题根据 Coverstyle 来设置样式
        // 1 四图 2 一大图（五张图）3 三图
        registerHolder(91, R.layout.news_item_topic_style_vertical, TopicStyleHolder.class);
        // Cover styles 2 and 3 share the horizontal layout with TopicStyleHolder; only cover style
        // 1 (type 91) uses the vertical layout.
        registerHolder(92, R.layout.news_item_topic_style_horizontal, TopicStyleHolder.class);
        registerHolder(93, R.layout.news_item_topic_style_horizontal, TopicStyleHolder.class);
        registerHolder(94, R.layout.news_item_topic_audio, NewsTopicAudioHolder.class);
        registerHolder(95, R.layout.news_item_topic_style_horizontal, TopicStyleLiveHolder.class);//视频直播流、轻直播
        // Type 102 is returned for items whose content type is 102, since that branch uses the
        // content type itself as the view type.
        registerHolder(102, R.layout.topic_item_more, TopicChannelHolder.class);

        //视频频道专用
        registerHolder(VIDEO_LIST, R.layout.news_item_video_list, NewsVideoListHolder.class);

        //热点互动流对应的实体类：反馈
        registerHolder(30, R.layout.news_item_no_pic, NewsNoPicHolder.class);
        //热点互动流对应的实体类：有图有文反馈
        registerHolder(32, R.layout.news_item_three_photo, NewsThreePicHolder.class);

        //对应实体类：服务-纯文本条目
        registerHolder(210, R.layout.service_item_no_pic, ServiceNoPicHolder.class);
        //对应实体类：服务-全幅大图条目
        registerHolder(212, R.layout.service_item_photo_big, ServiceItemBigPicHolder.class);
        // 实体类：热点
        registerHolder(108, R.layout.news_item_hot_24, CardHot24Holder.class);

        // Type 800 is produced only for vote items; see the content type 7 and activity branch of
        // getTypeOf.
        registerHolder(800, R.layout.item_news_vote_list, VoteHolder.class);

        //富媒体落地页item
        registerHolder(109, R.layout.item_news_finance_medium_root, NewsFianceMediumRootHolder.class);
    }


    /**
     * Style cards (content type 20) put the item's position before its id, so one card id shown at
     * two positions gets two keys. For example, position 3 and id "77" give "377". All other items
     * are keyed by id alone.
     */
    @Override
    protected String getItemKey(NewsItemBean item) {
        if (item.getContentType() == 20) {
            return item.getPosition() + item.getId();
        }
        return item.getId();
    }


    public int getPage() {
        return page;
    }

    public int getListMode() {
        return listMode;
    }

    /**
     * Branches are tested in order, so the first match wins. isArticle() is checked before any
     * content type, and isSubscribeQA() is reached only when none of the content types tested
     * before it match. Most branches pass the item's list pattern through unchanged as the view
     * type, so pattern 2, for example, maps straight to the big picture row.
     */
    @Override
    protected int getTypeOf(NewsItemBean item) {
        int type = 17;
        if (item.isArticle()) {
            // Article videos in the video list mode (101) use the list holder. Otherwise patterns
            // 10 and 8 become VIDEO_ITEM (103): pattern 8 gives 103, not the vertical video type
            // 8.
            if (item.getContentType() == 4) {
                if (listMode == 101) {
                    type = 101;
                } else if (item.getMListpattern() == 10 || item.getMListpattern() == 8) {
                    type = VIDEO_ITEM;
                } else {
                    type = item.getMListpattern();
                }
            } else {
                type = item.getMListpattern();
            }
        } else if (item.getContentType() == 6) {
            // Topic items must carry a topic bean, because it is dereferenced without a null
            // check. An audio topic (topic type 2 with topic pattern 9) takes precedence over
            // everything else, and item pattern 12 keeps the three-picture topic row.
            NewsTopicBean topicBean = item.getTopicBean();
            if (topicBean.getTopicType() == 2 && topicBean.getMListpattern() == 9) {
                type = TOPIC_AUDIO;
            } else if (item.getMListpattern() == 12) {
                type = item.getMListpattern();
            } else {
                // With item pattern 9, cover styles 1, 2 and 3 give 91, 92 and 93. Any other cover
                // style returns 9. This constructor registers nothing for 9, so getLayoutId gives
                // it the no-picture row.
                if (item.getMListpattern() == 9) {
                    //1表示四图的，2表示大图的，3为三图的
                    if (topicBean.getCoverStyle() == 1) {
                        type = TOPIC_VERTICAL;
                    } else if (topicBean.getCoverStyle() == 2) {
                        type = TOPIC_HORIZONTAL;
                    } else if (topicBean.getCoverStyle() == 3) {
                        type = TOPIC_STYLE_THIRD;
                    } else {
                        type = item.getMListpattern();
                    }
                } else {
                    type = item.getMListpattern();
                }
            }
        } else if (item.getContentType() == 7 || item.isActivity()) {
            if (item.getContentType() == 8 && item.getArticleBean() != null && item.getArticleBean().getType() == 3) {
                type = 800;
            } else {
                type = item.getMListpattern();
            }
        } else if (item.getContentType() == 11) {
            type = item.getMListpattern();
        } else if (item.getContentType() == 14) {
            if (item.getMListpattern() == 10 || item.getMListpattern() == 8) {
                type = VIDEO_ITEM;
            } else {
                type = item.getMListpattern();
            }
        } else if (item.getContentType() == 15) {
            type = item.getMListpattern();
        } else if (item.getContentType() == 13 || item.getContentType() == 18) {
            if (item.getMListpattern() == 8) {
                type = VIDEO_ITEM;
            } else {
                type = item.getMListpattern();
            }
        } else if (item.getContentType() == 17) {
            type = LIVE_VIDEO;
        } else if (item.getContentType() == 102) {
            type = item.getContentType();
        } else if (item.getContentType() == 20) {
            // Style cards ignore the list pattern, and the card type picks the row. For card types
            // 5 and 6 the show type refines it, compared with TextUtils.equals, so a null show
            // type falls to the default (2051 or 206). Unknown card types become the plain row 4.
            // The style card bean must be non-null.
            StyleCardBean styleCardBean = item.getStyleCardBean();
            int cardType = styleCardBean.getCardType();
            String showType = styleCardBean.getShowType();
            if (cardType == 1) {
                type = 201;
            } else if (cardType == 2) {
                type = 202;
            } else if (cardType == 3) {
                type = 203;
            } else if (cardType == 4) {
                type = 204;
            } else if (cardType == 5) {
                //专题订阅
                if (TextUtils.equals("2", showType)) {
                    type = 2052;
                } else if (TextUtils.equals("5", showType)) {
                    type = 2053;
                } else {
                    type = 2051;
                }
            } else if (cardType == 6) {
                // 服务订制
                if (TextUtils.equals("6", showType)) {
                    type = 2061;
                } else if (TextUtils.equals("7", showType)) {
                    type = 2062;
                } else if (TextUtils.equals("8", showType)) {
                    type = 2063;
                } else if (TextUtils.equals("9", showType)) {
                    type = 2064;
                } else {
                    type = 206;
                }
            } else if (cardType == 7) {
                //频道订阅
                type = 207;
            } else if (cardType == 9) {
                //热榜

                type = 108;
            } else if (cardType == 11) {
                //海报卡片
                type = 215;
            } else if (cardType == 12) {
                //财经中心卡片
                type = 109;
            } else {
                type = 4;
            }
        } else if (item.getContentType() == 21) {
            //服务订制
            if (1 == item.getMListpattern()) {
                // Service items: pattern 1 gives the photo row 211, whose side follows the theme
                // choice in the constructor. Pattern 10 gives the full-width row 212, and any
                // other pattern the text-only row 210.
                type = 211;
            } else if (10 == item.getMListpattern()) {
                type = 212;
            } else {
                type = 210;
            }
        } else if (item.getContentType() == 30) {
            // These items take the pattern from their UarDataBean, not from the item. Patterns 4,
            // 1 and 3 map to 30, 31 and 32, which reuse the no-picture, thumbnail and
            // three-picture layouts; a null bean or any other pattern gives 4.
            UarDataBean uarDataBean = item.getUarDataBean();
            if (uarDataBean != null) {
                if (uarDataBean.getmListpattern() == 4) {
                    type = 30;
                } else if (uarDataBean.getmListpattern() == 1) {
                    type = 31;
                } else if (uarDataBean.getmListpattern() == 3) {
                    type = 32;
                } else {
                    type = 4;
                }
            } else {
                type = 4;
            }
        } else if (item.getContentType() == 22 ||
                item.getContentType() == 23 ||
                item.getContentType() == 26 ||
                item.getContentType() == 27) {
            type = item.getMListpattern();
        } else if (item.isSubscribeQA()) {
            type = 42;
        } else if (item.getContentType() == 999) {
            // Recommendation items are typed by picture count. A null or empty list gives 4, one
            // picture gives 1, two give 5, three give 3, and four or more fall back to 4. For
            // example, two pictures yield the two-picture row 5. The recommendation bean itself
            // must be non-null.
            NewsRecommBean newsRecommBean = item.getNewsRecommBean();
            if (newsRecommBean.getPicList() == null || newsRecommBean.getPicList().isEmpty()) {
                type = 4;
            } else if (newsRecommBean.getPicList().size() == 1) {
                type = 1;
            } else if (newsRecommBean.getPicList().size() == 2) {
                type = 5;
            } else if (newsRecommBean.getPicList().size() == 3) {
                type = 3;
            } else {
                type = 4;
            }
        } else {
            type = 4;
        }

        // Covers the branches that pass a pattern through: a list pattern of 0 or below is shown
        // as the plain row 4.
        if (type <= 0) {
            return 4;
        }

        return type;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public boolean isShowHeader() {
        return showHeader;
    }

    public boolean isShowFooter() {
        return showFooter;
    }

    public void setRequestListener(RequestListener2 listener) {
        this.requestListener = listener;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setFooter(FootListBean footer) {
        this.footer = footer;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setShowHeader(boolean showHeader) {
        this.showHeader = showHeader;
    }

    public void setListMode(int listMode) {
        this.listMode = listMode;
    }

    public void setShowFooter(boolean showFooter) {
        this.showFooter = showFooter;
    }

    /**
     * When the superclass reports no layout (0) for a view type, NewsNoPicHolder is registered for
     * that type before the no-picture layout is returned. That keeps the type's holder class
     * consistent with the layout handed back here.
     */
    @Override
    public int getLayoutId(int viewType) {
        int layoutId = super.getLayoutId(viewType);
        if (layoutId == 0) {
            registerHolder(viewType, R.layout.news_item_no_pic, NewsNoPicHolder.class);
        }
        return layoutId == 0 ? R.layout.news_item_no_pic : layoutId;
    }

    /**
     * Callbacks handed out through getRequestListener. One takes a type, the vote items and an
     * article id for vote details; the other takes a type and an article id for finance-style
     * content.
     */
    public interface RequestListener2 {
        //VoteType
        void requestVoteDetail(String type, List<VoteItemBean> voteItemBeans, int articleId);

        //请求富媒体正文数据
        void requestFinanceStyle(String type, int articleId);
    }

}
