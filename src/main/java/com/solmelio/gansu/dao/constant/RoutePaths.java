/*
 * Declares public static final String constants, each a slash-separated path such as /main/url, so
 * other code can name a screen or page through a field instead of repeating the literal. The class
 * has no instance state and no methods, and no call order applies. Because each field is a
 * compile-time constant, Java copies its value into every class that reads it, so a changed value
 * reaches those classes only after they are recompiled. A value starts with a group segment, may
 * have a middle segment such as activity, fragment or account, and ends in a page name. The
 * @SuppressWarnings("all") annotation turns off warnings for the whole class.
 */
package com.solmelio.gansu.dao.constant;

/**
 * 类 描 述：路由中心
 *
 */
@SuppressWarnings("all")
public class RoutePaths {
    //------------------------------  主页面服务(main) Start  ------------------------------
    //  二维码扫描页面
    public static final String mainScanQRCodeActivity = "/main/ScanQRCodeActivity";
    // url链接
    public static final String mainUrl = "/main/url";
    // TBS文档浏览链接
    public static final String mainTbsReaderUrl = "/main/TbsReaderurl";
    // 主页面
    public static final String mainNewsActivity = "/main/NewsActivity";
    // 引导页面
    public static final String mainGuideActivity = "/main/GuideActivity";
    // 隐私引导页面
    public static final String mainPrivacyActivity = "/main/PrivacyActivity";
    // 主页面
    public static final String mainMainFragment = "/main/MainFragment";
    //　主页非滚动布局
    public static final String mainMainNoScollFragment = "/main/MainNoScollFragment";
    // 子栏目Fragment
    public static final String mainChildChannelFragment = "/main/fragment/ChildChannelFragment";
    // 常用服务列
    public static final String mainServiceListFragment = "/main/serviceListFragment";//二级目录
    // 首页服务栏目
    public static final String mainServiceContentFragment = "/main/ServiceContentFragment";
    //    热门搜索
    public static final String mainHotSearchFragment = "/main/HotSearchFragment";
    //短视频fragment
    public static final String mainShortVideoFragment = "/main/shortVideoFragment";
    //短视频竖屏Activity
    public static final String mainVerticalShortVideoFragment = "/main/VerticalShortVideoFragment";
    //    单个短视频详情
    public static final String mainShortVideoSingleDetail = "/main/shortVideoSingleDetail";
    //    URL跳转
    public static final String mainUrlFragment = "/main/UrlFragment";
    //    风格卡片More界面
    public static final String mainStyleCardMoreActivity = "/main/styleCardMoreActivity";
    //新闻界面
    public static final String mainMain = "/main/main";
    //切换频道
    public static final String mainSelectChannelActivity = "/main/selectChannelActivity";
    //年报界面
    public static final String mainYearReportActivity = "/main/yearReportActivity";
    //年录制介绍界面
    public static final String mainYearReportFragment = "/main/yearReportFragment";
    //电子版界面
    public static final String mainEpaperActivity = "/main/epaperActivity";
    //    多报纸目录介绍界面
    public static final String mainPaperFragment = "/main/paperFragment";
    //    资讯短视频界面
    public static final String mainNewsShortVideoFragment = "/main/NewsShortVideoFragment";
    //  短视频详情页
    public static final String mainShortVideoDetailActivity = "/main/ShortVideoDetailActivity";
    //    搜索界面
    public static final String mainSearchActivity = "/main/searchActivity";
    //    引导页面
    public static final String mainAgreeMentActivity = "/main/agreeMentActivity";
    //------------------------------  主页面服务(main) End  ------------------------------
    //  ---------------------------------点播（rft）Start ---------------------------------
    //    栏目列表 Fragment
    public static final String rftRftFragment = "/rft/rftFragment";
    //    点播搜索
    public static final String rftRftSerachFragment = "/rft/rftSerachFragment";
    //    点播首页子点播列表
    public static final String rftRftProgramVodListFragment = "/rft/RftProgramVodListFragment";
    //    子点播列表
    public static final String rftRftVodListFragment = "/rft/RftVodListFragment";
    //    点播跳转直播介绍界面
    public static final String rftRftLiveDetailActivity = "/rft/RftLiveDetailActivity";
    //    点播跳转直播没有聊天室
    public static final String rftRftWithOutLiveActivity = "/rft/RftWithOutLiveActivity";
    //点播跳转直播，有聊天室的
    public static final String rftRftChatFragment = "/rft/RftChatFragment";
    //点播跳转视频详情
    public static final String rftRftVodDetailActivity = "/rft/RftVodDetailActivity";
    //    点播列表更多
    public static final String rftRftVodMoreActivity = "/rft/RftVodMoreActivity";
    // 甘肃点播首页频道
    public static final String rftRftChannelFragment = "/rft/RftChannelFragment";
    // 甘肃点播首页
    public static final String rftGansuRftFragment = "/rft/GansuRftFragment";
    // 电视节目单
    public static final String rftTelevisionActivity = "/rft/TelevisionActivity";
    // 直播跟首页listview关联的
    public static final String rftRadioLiveActivity = "/rft/RadioLiveActivity";
    // 电视频道直播
    public static final String rftTelevisionLiveActivity = "/rft/TelevisionLiveActivity";
    // 广播直播
    public static final String rftRadioActivity = "/rft/RadioActivity";
    // 广播节目单
    public static final String rftRadioProgramActivity = "/rft/RadioProgramActivity";
    // 广播点播详情
    public static final String rftRADIOVodDetailActivity = "/rft/RADIOVodDetailActivity";
    // 电视点播
    public static final String rftTelevisionVodDetailActivity = "/rft/TelevisionVodDetailActivity";
    //广播频道
    public static final String rftRadioFragment = "/rft/RadioFragment";
    //电子节目单
    public static final String rftEPGFragment = "/rft/EPGFragment";
    //------------------------------  点播服务(rft) End  ------------------------------


    //  ---------------------------------tx录制 Start ---------------------------------

    public static final String txRecordAudioActivity = "/tx/RecordAudioActivity";
    //------------------------------  录制(tx) End  ------------------------------

    //------------------------------  视频选择页面(txrecor) start  ------------------------------
    //视频录制页面
    public static final String txrecordTCLoginActivity = "/txrecord/activity/TCLoginActivity";
    /**
     * Paths in the txrecord group add a middle segment between the group and the name. For
     * example, /txrecord/activity/TCMainActivity splits into txrecord, activity and
     * TCMainActivity, which is three segments after the leading slash instead of the two used by
     * the main and rft groups.
     */
    public static final String txrecordTCMainActivity = "/txrecord/activity/TCMainActivity";
    /**
     * The value uses the spelling Editer, the same as the field name. Java string equality is
     * exact, so any path typed by hand has to match it letter for letter.
     */
    public static final String txrecordTCVideoEditerActivity = "/txrecord/activity/TCVideoEditerActivity";
    /**
     * Video and picture choosers have separate values. TCPictureChooseActivity further down
     * differs from this one only in the word Picture.
     */
    public static final String txrecordTCVideoChooseActivity = "/txrecord/activity/TCVideoChooseActivity";
    public static final String txrecordTCVodPlayerActivity = "/txrecord/activity/TCVodPlayerActivity";//短视频播放
    /**
     * In this group, names ending in Fragment sit under the fragment middle segment, as here and
     * in TCLiveListFragment and TCBGMSettingFragment. Names ending in Activity sit under activity.
     */
    public static final String txrecordTCUserInfoFragment = "/txrecord/fragment/TCUserInfoFragment";//更新用户信息
    public static final String txrecordTCPictureChooseActivity = "/txrecord/activity/TCPictureChooseActivity";
    public static final String txrecordTCVideoPublisherActivity = "/txrecord/activity/TCVideoPublisherActivity";
    public static final String txrecordTCSettingActivity = "/txrecord/activity/TCSettingActivity";//设置界面
    /**
     * The value keeps the field's spelling, TCLanguagaSettingActivity, so any reference written as
     * a literal must copy that exact text.
     */
    public static final String txrecordTCLanguagaSettingActivity = "/txrecord/activity/TCLanguagaSettingActivity";//多语言
    public static final String txrecordTCSplashActivity = "/txrecord/activity/TCSplashActivity";
    public static final String txrecordTCRegisterActivity = "/txrecord/activity/TCRegisterActivity";//注册
    public static final String txrecordTCLiveListFragment = "/txrecord/fragment/TCLiveListFragment";//展示直播间列表

    public static final String txrecordTCBGMSettingFragment = "/txrecord/fragment/TCBGMSettingFragment";//录制设置
    public static final String txrecordTCPictureJoinActivity = "/txrecord/activity/TCPictureJoinActivity";//接拍

    public static final String txrecordSelectFrameActivity = "/txrecord/activity/SelectFrameActivity";//录制
    /**
     * This value and SelectFrameActivity just above differ in spelling and in the extra capital I.
     * Using the wrong field gives a different path string, not a compile error.
     */
    public static final String txrecordSeleteIFrameActivity = "/txrecord/activity/SeleteIFrameActivity";

    public static final String txrecordShortVideoCommitActivity = "/txrecord/activity/ShortVideoCommitActivity";//短视频提交界面

    /**
     * The final name is the same as in alMediaChooseActivity, whose value is
     * /al/MediaChooseActivity. The group and middle segments differ, so the two strings are not
     * equal.
     */
    public static final String txrecordMediaChooseActivity = "/txrecord/activity/MediaChooseActivity";

    //------------------------------  视频选择页面(txrecor) end  ------------------------------

//------------------------------  新闻视频播放 start  ------------------------------

    public static final String newsVideoSwitchActivity = "/news/activity/VideoSwitchActivity";//切换

    //------------------------------  新闻视频播放 end  ------------------------------


    //  ---------------------------------订阅Subscribe Start ---------------------------------
    public static final String subscribeMediaFragment = "/subscribe/mediaFragment";//新版本精选
    /**
     * The first subscribe entries use a lower-case page name with no middle segment, such as
     * /subscribe/subscribeFragment. Later ones start upper-case or add /fragment/. Letter case is
     * part of each value.
     */
    public static final String subscribeSubscribeFragment = "/subscribe/subscribeFragment";//新版本的订阅界面
    /**
     * Compare subscribeActivityMediaFollowActivity at the end of this section, whose value is
     * /subscribe/activity/MediaFollowActivity. The two strings differ by the activity segment and
     * by the case of the M, so they are separate paths.
     */
    public static final String subscribeMediaFollowActivity = "/subscribe/mediaFollowActivity";//媒体关注列表页面
    public static final String subscribeSubscribeMoreActivity = "/subscribe/subscribeMoreActivity";//更多订阅列表页面
    public static final String subscribeSubscribeSearchFragment = "/subscribe/subscribeSearchFragment";//搜索订阅页面
    public static final String subscribeContentDetailActivity = "/subscribe/contentDetailActivity";//订阅内容详情页面
    public static final String subscribeVideoDetailActivity = "/subscribe/videoDetailActivity";//精选到媒体视频详情页面
    /**
     * This value has no Activity or Fragment suffix, so the page type cannot be read from the
     * string.
     */
    public static final String subscribeWebDetailRecommendList = "/subscribe/webDetailRecommendList";//订阅文章详情推荐

    /**
     * The value spells SubcribeMeidaFragment exactly as the field name does. Search for that exact
     * text when tracing where it is used.
     */
    public static final String subscribeSubcribeMeidaFragment = "/subscribe/fragment/SubcribeMeidaFragment";//移除订阅界面
    public static final String subscribeSubscribeListFragment = "/subscribe/fragment/SubscribeListFragment";//移除订阅精品列表界面
    public static final String subscribeQueryQuestionByMediaFragment = "/subscribe/fragment/QueryQuestionByMediaFragment";//媒体问题
    public static final String subscribeServicePrivateLettersFragment = "/subscribe/fragment/ServicePrivateLettersFragment";//政务平台我的私信
    public static final String subscribePaiPreviewActivity = "/subscribe/PaiPreviewActivity";//百媒预览

    /**
     * From here the subscribe values leave out the fragment segment even for fragments, as
     * MediaLiveNewsListFragment, MediaRankListFragment and PaiFragment show. The entries near the
     * end of the section add /subscribe/fragment/ back.
     */
    public static final String subscribeMediaDetailActivity = "/subscribe/MediaDetailActivity";//媒体详情页
    public static final String subscribeQuestionDetailActivity = "/subscribe/QuestionDetailActivity";//问答详情页
    public static final String subscribePrivateLettersDetailActivity = "/subscribe/PrivateLettersDetailActivity";//私信详情页
    public static final String subscribeInputQuestionActivity = "/subscribe/InputQuestionActivity";//输入问题
    public static final String subscribeSendAndReplyMsgActivity = "/subscribe/SendAndReplyMsgActivity";//问答、私信回复界面
    public static final String subscribeMediaVerticalVideoActivity = "/subscribe/MediaVerticalVideoActivity";//新闻模块视频詳情
    public static final String subscribeSubsSearchActivity = "/subscribe/SubsSearchActivity";//订阅搜索
    public static final String subscribeReplyQuestionActivity = "/subscribe/ReplyQuestionActivity";//公众号问答回复
    public static final String subscribePaiPublishActivity = "/subscribe/PaiPublishActivity";//百媒发布页面
    public static final String subscribeMediaLiveNewsListFragment = "/subscribe/MediaLiveNewsListFragment";//直播新闻列表
    /**
     * Search is repeated in both the field name and the value. The related result list is
     * PaiSearchFragment, under /subscribe/fragment/.
     */
    public static final String subscribePaiSearchSearchActivity = "/subscribe/PaiSearchSearchActivity";//百媒搜索
    public static final String subscribeMediaRankListFragment = "/subscribe/MediaRankListFragment";//百媒排行榜
    /**
     * This value and MediaCommentDetailActivity two lines down have almost the same trailing
     * comment, but they are different strings. Each field has to be used for its own page.
     */
    public static final String subscribeMCommentsDetailActivity = "/subscribe/MCommentsDetailActivity";//媒体评论详情
    public static final String subscribeMediaCommentDetailActivity = "/subscribe/MediaCommentDetailActivity";//媒体评论详情页
    public static final String subscribeMCommentsActivity = "/subscribe/MCommentsActivity";//媒体评论
    public static final String subscribeStyleCardOfficeActivity = "/subscribe/StyleCardOfficeActivity";//公众号媒体风格卡片
    public static final String subscribeStyleCardMediaActivity = "/subscribe/StyleCardMediaActivity";//媒体风格卡片
    public static final String subscribePaiFragment = "/subscribe/PaiFragment";//百媒栏目
    /**
     * The trailing comment matches the one on alliveShopUrlActivity, but the values differ: this
     * is /subscribe/XCLiveFragment and that one is /allive/shopUrlActivity.
     */
    public static final String subscribeXCLiveFragment = "/subscribe/XCLiveFragment";//小创
    public static final String subscribeMyPaiListActivity = "/subscribe/MyPaiListActivity";//我的百媒列表
    public static final String subscribeMediaNewsDetailFragment = "/subscribe/fragment/MediaNewsDetailFragment";//媒体新闻详情

    public static final String subscribeMediaShortVideoListActivity = "/subscribe/MediaShortVideoListActivity";//媒体
    public static final String subscribeMediaNewsListFragment= "/subscribe/fragment/MediaNewsListFragment";// 媒体详情得新闻Fragment
    public static final String subscribeRecommendListFragment = "/subscribe/fragment/RecommendListFragment";//榜单推荐
    public static final String subscribeSubscribeNewsFragment = "/subscribe/fragment/SubscribeNewsFragment";//新版的订阅界面文章展示列表
    /**
     * SpecialListFragment and SubscribeListFragment earlier in this section have similar trailing
     * comments, but they are different values under /subscribe/fragment/.
     */
    public static final String subscribeSpecialListFragment = "/subscribe/fragment/SpecialListFragment";//精品列表界面
    public static final String subscribePaiSearchFragment = "/subscribe/fragment/PaiSearchFragment";//百媒搜索结果

    /**
     * Activity appears twice in the field name because the activity segment is folded into the
     * prefix. The value differs from subscribeMediaFollowActivity only by /activity/ and the
     * capital M.
     */
    public static final String subscribeActivityMediaFollowActivity = "/subscribe/activity/MediaFollowActivity";//关注列表


    //------------------------------  订阅服务(Subscribe) end  ------------------------------
    //  ---------------------------------我的(me) Start ---------------------------------
    public static final String mePromotionActivity = "/me/PromotionActivity";//政务平台推广界面
    /**
     * The me group mixes three depths: two segments such as /me/ModifyInfoActivity, three such as
     * /me/activity/..., and four such as /me/activity/account/.... A field's prefix does not tell
     * how many segments its value has.
     */
    public static final String meModifyInfoActivity = "/me/ModifyInfoActivity";//修改单位认证信息
    public static final String meHistoryActivity = "/me/HistoryActivity";//问答历史界面
    public static final String meReceivedCommentActivity = "/me/ReceivedCommentActivity";//收到评论
    public static final String meMyEntryActivity = "/me/MyEntryActivity";//我的参与
    public static final String meShotDetailActivity = "/me/ShotDetailActivity";//抓拍详情界面
    /**
     * Three collection-related values exist: /me/MyCollectActivity,
     * /me/activity/CollectionFragment and /me/activity/CollectionMediaFragment. None is built from
     * another, so each is referenced through its own field.
     */
    public static final String meMyCollectActivity = "/me/MyCollectActivity";//我的收藏
    public static final String meMapActivity = "/me/MapActivity";//地图
    public static final String meMyCommentActivity = "/me/MyCommentActivity";//我的评论
    public static final String meModifyPwdActivity = "/me/ModifyPwdActivity";//政务平台


    public static final String meUserMsgActivity = "/me/activity/UserMsgActivity";//编辑用户信息界面
    /**
     * This value ends in Fragment yet sits under /me/activity/, as UserFeedBackFragment and
     * CollectionFragment do. In this group the middle segment does not show whether a page is an
     * activity or a fragment.
     */
    public static final String meUserMsgFragment = "/me/activity/UserMsgFragment";//编辑用户信息界面Fragment
    public static final String meUserFeedBackFragment = "/me/activity/UserFeedBackFragment";//用户反馈
    public static final String meLeaveMessageActivity = "/me/LeaveMessageActivity";//留言
    public static final String meRegisterByPhoneActivity = "/me/RegisterByPhoneActivity";//注册
    /**
     * loginByPhone, bindPhone and loginByPhoneOneKey start lower-case and have no type suffix.
     * /me/loginByPhone is a prefix of /me/loginByPhoneOneKey, so a startsWith test on the first
     * string also matches the second.
     */
    public static final String meLoginByPhone = "/me/loginByPhone";//登录
    public static final String meBindPhone = "/me/bindPhone";//绑定手机号
    public static final String meLoginByPhoneOneKey = "/me/loginByPhoneOneKey";//一键登录
    public static final String meFindPwdActivity = "/me/FindPwdActivity";//找回密码
    public static final String meSetPassActivity = "/me/SetPassActivity";//设置密码
    public static final String meFeedBackActivity = "/me/FeedBackActivity";//反馈页面
    public static final String meAboutUsActivity = "/me/AboutUsActivity";//关于我们
    public static final String meDepartmentActivity = "/me/activity/DepartmentActivity";//选择部门界面
    public static final String meEditDepartmentActivity = "/me/activity/EditDepartmentActivity";//编辑部门
    public static final String meCollectionFragment = "/me/activity/CollectionFragment";//我的收藏
    public static final String meExaminationListFragment = "/me/activity/ExaminationListFragment";//我的考试
    /**
     * The value starts lower-case with no middle segment, /me/videoListFragment, unlike the
     * capitalised /me/activity/ fragments around it.
     */
    public static final String meVideoListFragment = "/me/videoListFragment";//我的短视频投搞

    //工分
    public static final String meIntegralFragment = "/me/activity/IntegralFragment";//工分
    /**
     * meIntegralFragment, just above, sits under /me/activity/. This daily-task value has no
     * middle segment: /me/IntegralDaysTaskFragment.
     */
    public static final String meIntegralDaysTaskFragment = "/me/IntegralDaysTaskFragment";//工分每日任务
    public static final String meAnswerFragment = "/me/activity/AnswerFragment";//好问
    public static final String meNewsCommentFragment = "/me/activity/NewsCommentFragment";//新闻评论
    public static final String meMediaCommentFragment = "/me/activity/MediaCommentFragment";//评论媒体
    public static final String meInviteCodeActivity = "/me/activity/InviteCodeActivity";//邀请码界面
    /**
     * This value and meExaminationListFragment share /me/activity/ExaminationList and differ only
     * in the Activity or Fragment suffix.
     */
    public static final String meExaminationListActivity = "/me/activity/ExaminationListActivity";//考试列表
    public static final String meLightHouseActivity = "/me/activity/LightHouseActivity";//灯塔联盟
    public static final String meIntegralDetailActivity = "/me/activity/IntegralDetailActivity";//公示
    public static final String meIntegralRuleActivity = "/me/activity/IntegralRuleActivity";//积分规则
    public static final String meIntegralRankActivity = "/me/activity/IntegralRankActivity";//积分榜单
    /**
     * Account entries use four segments. For example,
     * /me/activity/account/PrepareInAccountListActivity splits into me, activity, account and
     * PrepareInAccountListActivity.
     */
    public static final String mePrepareInAccountListActivity = "/me/activity/account/PrepareInAccountListActivity";//余额明细
    public static final String meRewardCashListActivity = "/me/activity/account/RewardCashListActivity";//现金悬赏收支明细
    public static final String meRewardGoldListActivity = "/me/activity/account/RewardGoldListActivity";//金币悬赏收支明细
    public static final String meGoldDetailListActivity = "/me/activity/account/GoldDetailListActivity";//金币明细界面
    public static final String meConsumptionDetailActivity = "/me/activity/account/ConsumptionDetailActivity";//消费明细
    public static final String meCashExpendListActivity ="/me/activity/account/CashExpendListActivity";//现金详情
    public static final String mePresentListActivity ="/me/activity/account/PresentListActivity";//礼物列表
    //我的好问
    public static final String meAnswerActivity = "/me/AnswerActivity";//我的发布
    /**
     * burstFragment and burstActivity are lower-case. The detail pages further down are
     * capitalised and sit at different depths: /me/activity/BurstDetailFragment and
     * /me/BurstDetailActivity.
     */
    public static final String meBurstFragment = "/me/burstFragment";//爆料界面
    public static final String meBurstActivity = "/me/burstActivity";//快闪界面
    public static final String meBurstDetailFragment = "/me/activity/BurstDetailFragment";//爆料界面
    //首页投稿
    public static final String meLeaveMessageFragment ="/me/activity/LeaveMessageFragment";//首页投稿我的资料列表
    // 政务直播间
    public static final String meReporterLiveDetailActivity ="/me/ReporterLiveDetailActivity";//政务直播间
    /**
     * Although it is listed in the me block, this value's group segment is reporter, and the field
     * prefix matches that. It is the one /reporter/ path in the class.
     */
    public static final String reporterLivePushActivity = "/reporter/LivePushActivity";//直播推流
    //我的
    public static final String meMeFragment = "/me/meFragment";//me
    public static final String meMeActivity = "/me/meActivity";//我的集中版
    public static final String meMeFragmentNewStyle = "/me/MeFragmentNewStyle";//我的
    public static final String meBurstDetailActivity = "/me/BurstDetailActivity";//爆料详情界面
    public static final String meBurstSubmitActivity = "/me/BurstSubmitActivity";//爆料发布界面

    public static final String meServicePoliticActivity ="/me/activity/ServicePoliticActivity";//政务平台注册

    /**
     * This settings value lives under /me/activity/. The txrecord group has its own
     * /txrecord/activity/TCSettingActivity, which is a different string.
     */
    public static final String meSettingActivity = "/me/activity/SettingActivity";//设置界面
    public static final String meSettingUserInfoActivity="/me/activity/SettingUserInfoActivity";//用户信息界面
    public static final String meExaminationActivity= "/me/activity/ExaminationActivity";//考试界面

    public static final String meCollectionMediaFragment="/me/activity/CollectionMediaFragment";//媒体收藏界面

    /**
     * These entries share the /me/activity/account/ stem with the earlier account lists. The three
     * pay-password values differ only in Forget, Modify and Setting.
     */
    public static final String meMyAccountActivity= "/me/activity/account/MyAccountActivity";//开户界面
    public static final String meWxSettingActivity= "/me/activity/account/WxSettingActivity";//微信设置
    public static final String meAccountSettingActivity= "/me/activity/account/AccountSettingActivity";//账户设置界面
    public static final String meZfbSettingActivity= "/me/activity/account/ZfbSettingActivity";//支付宝设置
    public static final String mePayForgetPasswordActivity= "/me/activity/account/PayForgetPasswordActivity";//忘记支付密码
    public static final String mePayModifyPasswordActivity= "/me/activity/account/PayModifyPasswordActivity";//修改支付密码
    public static final String mePaySettingPasswordActivity= "/me/activity/account/PaySettingPasswordActivity";//设置支付密码
    /**
     * The withdrawal values DrawDetail, DrawType, DrawList and DrawSuccess share the Draw stem and
     * the account segment, and each ends in Activity.
     */
    public static final String meDrawDetailActivity= "/me/activity/account/DrawDetailActivity";//提现明细
    public static final String meDrawTypeActivity= "/me/activity/account/DrawTypeActivity";//选中提现方式
    public static final String meDrawListActivity= "/me/activity/account/DrawListActivity";//提现列表
    public static final String meDrawSuccessActivity= "/me/activity/account/DrawSuccessActivity";//提现成功
    //------------------------------  我的(me) end  ------------------------------
    //  ---------------------------------新闻 Start ---------------------------------

    public static final String newsNewsVRVideoActivity = "/news/VRVideoActivity";
    /**
     * FastNewsActivity and NewsFlashActivity are different values even though both comments
     * describe flash news. NewsFlashMoreActivity adds More to the NewsFlash name.
     */
    public static final String newsFastNewsActivity = "/news/FastNewsActivity";//快讯
    public static final String newsNewsFlashActivity = "/news/NewsFlashActivity";// 首页快讯
    public static final String newsNewsFlashMoreActivity = "/news/NewsFlashMoreActivity";// 首页快讯更多
    /**
     * A few news entries add a /fragment/ segment, such as /news/fragment/NewsFragment. Most
     * others in the group do not, such as /news/NewsDetailFragment.
     */
    public static final String newsNewsFragment = "/news/fragment/NewsFragment";// 新闻fragment多个频道新闻列表
    public static final String newsFirstNewsFragment = "/news/fragment/FirstNewsFragment";// 首页新闻Fragment
    public static final String newsRecommFragment = "/news/fragment/RecommFragment";// 首页推荐fragment,相当于第二个界面
    public static final String newsTopicStyleCardFragment = "/news/fragment/TopicStyleCardFragment";// 首页专题风格化列表fragment
    public static final String newsTopicStyleCardActivity = "/news/TopicStyleCardActivity";// 首页专题风格化详情页


    /**
     * The live-notice list has an activity value and a fragment value that differ only in their
     * suffix: /news/liveNoticeListActivity and /news/liveNoticeListFragment.
     */
    public static final String newsLiveNoticeListActivity = "/news/liveNoticeListActivity";//直播预告多个接口
    public static final String newsLiveNoticeListFragment = "/news/liveNoticeListFragment";//直播预告多个接口

    /**
     * These two topic-detail fragments differ by With versus Without. The texts split right after
     * With, so neither value is a prefix of the other.
     */
    public static final String newsTopicDetailWithChannelFragment = "/news/TopicDetailWithChannelFragment";//专题,有频道图片的专题
    public static final String newsTopicDetailWithoutChannelFragment = "/news/TopicDetailWithoutChannelFragment";//专题,无频道图片的专题


    /**
     * TopicDetailActivity, topicDetail and topicFragment all name topic pages but are distinct
     * values. topicDetail and TopicDetailActivity also differ in the case of their first letter.
     */
    public static final String newsTopicDetailActivity = "/news/TopicDetailActivity";//专题
    public static final String newsTopicDetail = "/news/topicDetail";//专题详情
    public static final String newsNewsChannelActivity = "/news/NewsChannelActivity";
    public static final String newsTopicFragment = "/news/topicFragment";
    public static final String newsAdDetailActivity = "/news/AdDetailActivity";//广告详情
    public static final String newsAudioDetail = "/news/AudioDetail";//音频
    public static final String newsCommentDetail = "/news/CommentDetail";//跳转一条信息的所有评论
    public static final String newsNewsCommentsActivity = "/news/NewsCommentsActivity";//当前新闻的所有评论
    public static final String newsNewsCommentDetailActivity = "/news/NewsCommentDetailActivity";//一条评论的所有回复

    public static final String newsChangeChannel = "/news/changeChannel";

    public static final String newsNewsDetailFragment = "/news/NewsDetailFragment";
    public static final String newsHotNewsFragment = "/news/HotNewsFragment";
    public static final String newsLiveFragment = "/news/liveFragment";
    /**
     * liveDetail is a short name with no suffix. It is distinct from /news/WebLiveDetailFragment
     * and from the live-detail values in the rft, allive and netty groups.
     */
    public static final String newsLiveDetail = "/news/liveDetail";//直播详情（详情，聊天室）
    public static final String newsLiveChatFragment = "/news/LiveChatFragment";
    public static final String newsLiveNotice = "/news/liveNotice";//预约
    public static final String newsWebLiveDetailFragment = "/news/WebLiveDetailFragment";//直播页面（内部有详情和聊天）

    /**
     * webDetail, entryDetail, voteDetail, videoDetail and photoDetail form a family of lower-case
     * two-segment values. Some have a capitalised fragment value alongside, such as
     * /news/EntryDetailFragment or /news/PhotoDetailFragment.
     */
    public static final String newsWebDetail = "/news/webDetail";//详情包括图文，视频，专题
    public static final String newsEntryDetail = "/news/entryDetail";//参与（专题参与，参与主体是资讯，活动，话题。）
    public static final String newsEntryDetailFragment = "/news/EntryDetailFragment";//参与的详情内容
    public static final String newsVoteDetailFragment = "/news/VoteDetailFragment";//投票的详情内容
    public static final String newsNonPublicFragment = "/news/NonPublicFragment";//未公开的参与的详情
    public static final String newsSurveyDetailFragment = "/news/SurveyDetailFragment";//问卷调查的详情内容
    public static final String newsShieldFragment = "/news/ShieldFragment";//屏蔽的内容
    public static final String newsLabelSelectionFragment = "/news/LabelSelectionFragment";//标签
    /**
     * This value's group segment is new, not news, and the field prefix is new to match. It is the
     * one path under /new/ in the class.
     */
    public static final String newPartyFragment = "/new/PartyFragment";//党建

    public static final String newsVoteDetail = "/news/voteDetail";//投票
    /**
     * videoDetail and videoSingleDetail are separate values. /main/shortVideoSingleDetail in the
     * main group is a third, with a different group and name.
     */
    public static final String newsVideoDetail = "/news/videoDetail";//视频
    public static final String newsPhotoDetail = "/news/photoDetail";//图集
    public static final String newsPhotoDetailFragment = "/news/PhotoDetailFragment";//图集详情内容
    public static final String newsVideoFragment = "/news/videoFragment";
    public static final String newsPictureChannelFragment = "/news/fragment/PictureChannelFragment";//图集不带slideTabLayout，非第一个tab使用
    public static final String newsVideoSingleDetail = "/news/videoSingleDetail";//视频
    public static final String newsTopicChannelList = "/news/topicChannelList";//图集与专题
    public static final String newsGanSuHotNewsActivity = "/news/GanSuHotNewsActivity";//甘肃热点新闻
    /**
     * The value uses the same spelling, OherSitePayActivity, as the field name. References must
     * use that exact text.
     */
    public static final String newsOherSitePayActivity = "/news/OherSitePayActivity";//第三方直播间支付方式

    //------------------------------  新闻 end  ------------------------------
    //  ---------------------------------社区（community）Start ---------------------------------
    public static final String communityStreetsFragment = "/community/fragment/StreetsFragment"; //街道
    public static final String communityStreetSelectionFragment = "/community/fragment/StreetSelectionFragment";//选择街道
    public static final String communityStreetSelectionActivity = "/community/activity/StreetSelectionActivity";
    public static final String communityCommunitySearchFragment = "/community/fragment/CommunitySearchFragment";
    /**
     * This value ends in the bare word community, not in a name like CommunityFragment. The string
     * to match when tracing it is /community/fragment/community.
     */
    public static final String communityCommunityFragment = "/community/fragment/community";//供询社区
    public static final String communityCommunitySearchActivity = "/community/activity/CommunitySearchActivity";
    public static final String communityCommunityPublicActivity = "/community/activity/CommunityPublicActivity";
    public static final String communityCommunityItemFragment = "/community/fragment/CommunityItemFragment";//社区子项
    public static final String communityNeighborDetailedActivity = "/community/activity/NeighborDetailedActivity";
    public static final String communityCommunityActivity = "/community/activity/CommunityActivity";
    public static final String communityCommunityPhotoPreviewActivity = "/community/activity/CommunityPhotoPreviewActivity";


    //------------------------------  社区（community） end  ------------------------------
    //------------------------------  直播（txlive） -----------------------------------
    public static final String txliveLiveFragment = "/txlive/LiveFragment";
    public static final String txliveTCPlaybackActivity = "/txlive/TCPlaybackActivity";//直播回放界面
    public static final String txliveTCAudienceActivity = "/txlive/TCAudienceActivity";//观众观看界面
    /**
     * Although it is listed with the txlive paths, this value and the next use activity as their
     * group segment, and their field names start with activity to match.
     */
    public static final String activityTxLiveListActivity = "/activity/TxLiveListActivity";//直播列表
    public static final String activityLiveReportActivity = "/activity/LiveReportActivity";//直播举报
    //------------------------------  直播（txlive） end  ------------------------------

    //------------------------------  可灵政务 start  ------------------------------
    public static final String politicsPoliticFragment = "/politics/politicFragment";//政务
    public static final String politicsPoliticSearchFragment = "/politics/politicSearchFragment";//政务搜索列表
    public static final String politicsPoliticsRankListActivity = "/politics/PoliticsRankListActivity";//政民互动排行榜
    public static final String politicsNewPoliticFragment = "/politics/newPoliticFragment";//政务
    /**
     * PoliticMoreFragment here and PoliticMoreActivity at the end of this block are the same up to
     * their suffix.
     */
    public static final String politicsPoliticMoreFragment = "/politics/PoliticMoreFragment";//政务更多列表
    public static final String politicsPoliticDetailActivity = "/politics/politicDetailActivity";//政务单独一个部门
    public static final String politicsPoliticsCommonQuestionsActivity = "/politics/PoliticsCommonQuestionsActivity";//常见问答
    public static final String politicsPoliticsQuestionSearchActivity = "/politics/PoliticsQuestionSearchActivity";

    /**
     * This value and MyPoliticsFragment a few lines down are the same up to their suffix.
     */
    public static final String politicsMyPoliticsActivity = "/politics/MyPoliticsActivity";
    public static final String politicsNewPoliticActivity = "/politics/NewPoliticActivity";
    public static final String politicsNewPoliticListFragment = "/politics/NewPoliticListFragment";
    public static final String politicsMyPoliticsFragment = "/politics/MyPoliticsFragment";
    public static final String politicsPoliticAddQaActivity = "/politics/PoliticAddQaActivity";
    public static final String politicsPoliticMoreActivity = "/politics/PoliticMoreActivity";


    //------------------------------  可灵政务 end  ------------------------------

    //------------------------------  公共界面服务(allive) Start  ------------------------------
    public static final String alliveALLiveListFragment = "/allive/ALLiveListFragment";//多人直播列表
    public static final String alliveAlLivingFragment="/allive/AlLivingFragment";//活动直播
    /**
     * LiveAnnounceDetailFragment and LiveAnnounceDetailActivity further down share the
     * /allive/LiveAnnounceDetail stem and differ only in the suffix.
     */
    public static final String alliveLiveAnnounceDetailFragment="/allive/LiveAnnounceDetailFragment";//直播预告详情
    public static final String alliveAlLivingCloseFragment="/allive/AlLivingCloseFragment";//直播结束界面
    public static final String alliveALLiveBeginFragment="/allive/ALLiveBeginFragment";//直播开始界面
    public static final String alliveALLiveChatFragment="/allive/ALLiveChatFragment";//多人直播者观众聊天室
    public static final String alliveALLiveDetailFragment="/allive/ALLiveDetailFragment";//多人直播间详情
    public static final String alliveALLiveDetailPlayFragment="/allive/ALLiveDetailPlayFragment";//多人直播间详情视频播放
    public static final String alliveALLivePlayBackFragment="/allive/ALLivePlayBackFragment";//多人直播观众回放界面
    public static final String alliveAlCreateLiveFragment = "/allive/AlCreateLiveFragment";// 创建多人直播
    public static final String alliveAlCreateAnnounceActivity = "/allive/AlCreateAnnounceActivity";
    public static final String alliveAlLiveDetailActivity = "/allive/AlLiveDetailActivity";//多人直播详情
    public static final String alliveAlLiveFinishActivity = "/allive/AlLiveFinishActivity";//多人直播结束
    public static final String alliveAlMediaLiveFragment = "/allive/AlMediaLiveFragment";//多人直播媒体直播已開啟筛选列表
    public static final String alliveAlMeLiveListActivity = "/allive/AlMeLiveListActivity";//多人直播我进入过的直播
    public static final String alliveAlMeLiveSearchListActivity = "/allive/AlMeLiveSearchListActivity";//多人直播我进入过的直播搜索列表
    public static final String alliveLiveAnnounceDetailActivity = "/allive/LiveAnnounceDetailActivity";//直播预告商户详情
    /**
     * LiveActivity2 is LiveActivity with a trailing 2. A startsWith test on /allive/LiveActivity
     * therefore matches both values.
     */
    public static final String alliveLiveActivity2 = "/allive/LiveActivity2";//直播
    public static final String alliveLiveActivity = "/allive/LiveActivity";//多人直播间详情
    /**
     * This value and ALLiveListFragment at the top of the block are the same up to their suffix.
     */
    public static final String alliveALLiveListActivity = "/allive/ALLiveListActivity";//多人直播媒体直播列表
    public static final String alliveALLiveDetailControlFragment = "/allive/ALLiveDetailControlFragment";//多人直播直播类视屏播放(新版)


    //------------------------------  云直播(allive) end  ------------------------------

    //------------------------------  公共界面服务(Shop) Start  ------------------------------
    public static final String alliveShopUrlActivity = "/allive/shopUrlActivity";//小创
    //------------------------------  公共界面服务(Shop) end  ------------------------------

    //------------------------------  公共界面服务(core) Start  ------------------------------
    public static final String coreLeCastActivity = "/core/LeCastActivity";//录屏直播投屏界面
    public static final String coreLeCastDeviceActivity="/core/LeCastDeviceActivity";//投屏设备连接界面
    //------------------------------  投屏代码(core) end  ------------------------------

    //------------------------------  认证服务(MC Module)start  ------------------------------
    public static final String mcMCertificationActivity = "/mc/activity/MCertificationActivity";//认证申请界面
    public static final String mcRegisterCertificationActivity = "/mc/activity/RegisterCertificationActivity";//注册申请界面
    public static final String mcAuthGroupActivity = "/mc/activity/AuthGroupActivity";//认证群界面
    public static final String mcLetterOfResidenceActivity = "/mc/activity/LetterOfResidenceActivity";//常驻号界面
    /**
     * AuthInfoFragment, AuthInfoDetailActivity and AuthInfoActivity at the end of this block are
     * three separate values sharing the AuthInfo stem.
     */
    public static final String mcAuthInfoFragment = "/mc/activity/AuthInfoFragment";//认证信息界面
    public static final String mcAuthInfoDetailActivity = "/mc/activity/AuthInfoDetailActivity";//认证信息详情界面
    /**
     * The AuthPermissionList fragment and activity values differ only in their suffix, and both
     * sit under /mc/activity/.
     */
    public static final String mcAuthPermissionListFragment ="/mc/activity/AuthPermissionListFragment";//已认证信息列表
    public static final String mcAuthPermissionListActivity ="/mc/activity/AuthPermissionListActivity";//限权界面
    public static final String mcMcPersonalFragment = "/mc/activity/McPersonalFragment";//个人信息申请界面
    public static final String mcMcCompanyFragment = "/mc/activity/McCompanyFragment";
    public static final String mcMcGovernmentFragment = "/mc/activity/McGovernmentFragment";
    public static final String mcAuthInfoActivity = "/mc/activity/AuthInfoActivity";
    //------------------------------  认证服务 end  ------------------------------

    //------------------------------  云通讯录制 Start  ------------------------------

    //    相机录制
    public static final String alRecordAudioActivity = "/al/RecordAudioActivity";
    //    多视频选择
    public static final String alMediaChooseActivity = "/al/MediaChooseActivity";
    //    视屏裁剪
    public static final String alVideoCropActivity = "/al/VideoCropActivity";
    //    封面选择
    public static final String alCoverEditActivity = "/al/CoverEditActivity";
    //    视屏编辑
    public static final String alVideoEditActivity = "/al/VideoEditActivity";
    //    直拍短视频录制
    public static final String alSVideoRecordActivity = "/al/SVideoRecordActivity";
    /**
     * shortVideoActivity is the one lower-case name in the al group. It is a separate value from
     * SVideoRecordActivity on the line above.
     */
    public static final String alShortVideoActivity = "/al/shortVideoActivity";
    //    视屏上传
    public static final String alUploadFileActivity = "/al/UploadFileActivity";
    //------------------------------  云通讯录制 end  ------------------------------

    //------------------------------  网络聊天系统 start  ------------------------------
    public static final String nettyRftNettyLiveDetailActivity = "/netty/RftNettyLiveDetailActivity";
    public static final String nettyRftNettyVodDetailActivity = "/netty/RftNettyVodDetailActivity";
    public static final String nettyRftNettyWithOutLiveActivity = "/netty/RftNettyWithOutLiveActivity";//没有聊天的
    public static final String nettyRftNettyVodMoreActivity = "/netty/RftNettyVodMoreActivity";
    public static final String nettyRftChatFragment = "/netty/RftChatFragment";

    //------------------------------  网络聊天系统 end  ------------------------------
    //------------------------------  文明实践服务(Module) start  ------------------------------
    public static final String civilizationSearchStationActivity = "/civilization/SearchStationActivity";//搜索
    public static final String civilizationSearchBaseSubsActivity ="/civilization/SearchBaseSubsActivity";//搜索活动列表
    public static final String civilizationActionDetailFragment ="/civilization/ActionDetailFragment";//活动详情
    /**
     * This value is written in upper snake case, /civilization/ACTION_SHOW_FRAGMENT, unlike the
     * field name and the other values in the class. It cannot be worked out from the field name.
     */
    public static final String civilizationActionShowFragment ="/civilization/ACTION_SHOW_FRAGMENT";//活动展示界面
    public static final String civilizationActionShowDetailsFragment ="/civilization/ActionShowDetailsFragment";//活动详情
    public static final String civilizationBaseSubsDetailsFragment ="/civilization/BaseSubsDetailsFragment";//基本信息详情
    public static final String civilizationActionPracticeFragment ="/civilization/ActionPracticeFragment";//活动注册界面
    public static final String civilizationTreeListFragment = "/civilization/TreeListFragment";//树型列表界面
    /**
     * The value is /civilization/SubscribeListFragment. subscribeSubscribeListFragment holds
     * /subscribe/fragment/SubscribeListFragment, which has the same final name but is a different
     * string.
     */
    public static final String civilizationSubscribeListFragment = "/civilization/SubscribeListFragment";//订阅列表
    public static final String civilizationTreeRightFragment = "/civilization/TreeRightFragment";//树形结构右边显示界面
    public static final String civilizationPracticeActionFragment = "/civilization/PracticeActionFragment";//实践活动界面



    /**
     * This and the following activity values start lower-case, which sets them apart from their
     * fragment counterparts. For example, /civilization/treeListActivity versus
     * /civilization/TreeListFragment.
     */
    public static final String civilizationTreeListActivity = "/civilization/treeListActivity";//树状列表界面
    public static final String civilizationActionDetailActivity = "/civilization/actionDetailActivity";//活动详情
    public static final String civilizationActionListActivity = "/civilization/actionListActivity";//活动列表
    public static final String civilizationStationListActivity = "/civilization/stationListActivity";//站所列表
    public static final String civilizationCalendarActivity = "/civilization/calendarActivity";//活动日历
    /**
     * This value says Detail, while its fragment counterpart ActionShowDetailsFragment says
     * Details. The two names differ by more than the suffix.
     */
    public static final String civilizationActionShowDetailActivity = "/civilization/actionShowDetailActivity";//活动展示详情
    public static final String civilizationSubscribeListActivity = "/civilization/subscribeListActivity";//订阅列表
    public static final String civilizationBaseSubsDetailsActivity = "/civilization/baseSubsDetailsActivity";//基本信息详情
    public static final String civilizationPracticeDetailsActivity = "/civilization/practiceDetailsActivity";//实践详情
    //------------------------------  文明实践 end  ------------------------------

    //------------------------------  问政服务(sxpolitics) start  ------------------------------
    public static final String sxpoliticsProtocolActivity = "/sxpolitics/activity/ProtocolActivity";//服务协议
    public static final String sxpoliticsChangeDepartmentActivity = "/sxpolitics/activity/ChangeDepartmentActivity";//切换部门界面
    public static final String sxpoliticsCreateQuestionActivity = "/sxpolitics/activity/CreateQuestionActivity";//发起问答
    public static final String sxpoliticsAllQuestionListActivity = "/sxpolitics/activity/AllQuestionListActivity";//全部问答列表
    public static final String sxpoliticsSearchLeaveActivity = "/sxpolitics/activity/SearchLeaveActivity";//搜索列表数据
    public static final String sxpoliticsLeaveMsgCommitActivity = "/sxpolitics/activity/LeaveMsgCommitActivity";//发起留言
    public static final String sxpoliticsLeaveDetailActivity = "/sxpolitics/activity/LeaveDetailActivity";//留言详情
    public static final String sxpoliticsMyQuestionActivity = "/sxpolitics/activity/MyQuestionActivity";//我的问答
    /**
     * The final name LeaveMessageFragment also appears in /me/activity/LeaveMessageFragment, held
     * by meLeaveMessageFragment. The group and middle segments keep the two values apart.
     */
    public static final String sxpoliticsLeaveMessageFragment ="/sxpolitics/fragment/LeaveMessageFragment";

    //------------------------------  问政服务(sxpolitics) end  ------------------------------
}
