/*
 * Shows a radio program detail screen: a radio player, the episode summary, a two-tab pager
 * (episode list and chat fragment) and a popup list of channel activities. initData reads the
 * program from the intent. If the shared PdmiVideoManager list player is playing a radio program
 * that matches, or no program was passed, the screen adopts that playback through transferPlayer.
 * onBackPressed does the reverse and hands source and progress back to a new list player held by
 * the manager. Presenter callbacks fill the activity popup and live info, and EventBus events
 * switch episodes or update list play state; vodProgram is the current episode that all of these
 * read and write.
 */
package com.solmelio.gansu.rft.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.luck.picture.lib.tools.ScreenUtils;
import com.solmelio.gansu.common.util.DensityUtils;
import com.solmelio.gansu.common.util.StatusBarUtils;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.adapter.ActivityAdapter;
import com.solmelio.gansu.core.adapter.FragmentTabAdapter2;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.core.utils.ShareDialogHelper;
import com.solmelio.gansu.core.utils.StatisticsUtils;
import com.solmelio.gansu.core.widget.CustomColorTransitionPagerTitleView;
import com.solmelio.gansu.core.widget.CustomLinePageIndicator;
import com.solmelio.gansu.core.widget.floatUtil.FloatWindowUtils;
import com.solmelio.gansu.core.widget.media.BaseListPlayer;
import com.solmelio.gansu.core.widget.media.MediaType2;
import com.solmelio.gansu.core.widget.media.PdmiRadioPlayer;
import com.solmelio.gansu.core.widget.media.PdmiVideoManager;
import com.solmelio.gansu.core.widget.media.RadioProgramListPlayer;
import com.solmelio.gansu.core.widget.media.ResultListener;
import com.solmelio.gansu.core.widget.notification.MediaNotificationManager;
import com.solmelio.gansu.dao.constant.AppConstants;
import com.solmelio.gansu.dao.logic.rtf.RequestRTFLiveInfoLogic;
import com.solmelio.gansu.dao.model.events.ChangeVodProgramEvent;
import com.solmelio.gansu.dao.model.events.VodProgramBeanEvent;
import com.solmelio.gansu.dao.model.others.ShareInfo;
import com.solmelio.gansu.dao.model.params.rft.AddPlayCountParams;
import com.solmelio.gansu.dao.model.params.rft.RftActivityParams;
import com.solmelio.gansu.dao.model.response.allive.ALImAddrResponse;
import com.solmelio.gansu.dao.model.response.live.NewsLiveUserSigBean;
import com.solmelio.gansu.dao.model.response.news.RadioTelevisionBean;
import com.solmelio.gansu.dao.model.response.rtf.ProgramBean;
import com.solmelio.gansu.dao.model.response.rtf.ProgramListResult;
import com.solmelio.gansu.dao.model.response.rtf.RTFLiveInfoResult;
import com.solmelio.gansu.dao.model.response.rtf.RftActivityListResult;
import com.solmelio.gansu.dao.model.response.rtf.RftBaseActivityResult;
import com.solmelio.gansu.dao.model.response.rtf.VodProgramBean;
import com.solmelio.gansu.dao.presenter.rtf.ProgramVodDetailPresenter;
import com.solmelio.gansu.dao.wrapper.rtf.ProgramVodDetailWrapper;
import com.solmelio.gansu.rft.R;
import com.solmelio.gansu.rft.fragment.RftProgramVodListFragment;
import com.solmelio.module_uar.bean.param.PageInfoBean;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 节目详情页 广播
 *
 */
@Route(path = "/rft/RadioProgramActivity")
public class RadioProgramActivity extends BaseActivity<ProgramVodDetailPresenter> implements ProgramVodDetailWrapper.View {

    /**
     * Views are assigned by RadioProgramActivity_ViewBinding and set back to null by its unbind.
     */
    @BindView(R.id.ibt_back)
    ImageButton ibtBack;
    @BindView(R.id.ibt_video_share)
    ImageButton ivShare;
    /**
     * On-screen player; it receives source and progress from the manager's list player in
     * transferPlayer and gives them back in onBackPressed.
     */
    @BindView(R.id.player)
    PdmiRadioPlayer videoPlayer;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.iv_show_more)
    ImageView showMore;
    @BindView(R.id.tv_summary)
    TextView summary;
    @BindView(R.id.tv_summary_more)
    TextView summaryMore;
    @BindView(R.id.empty_view)
    EmptyLayout emptyLayout;
    /**
     * Shown only when the activity request returns a non-empty list; clicking it opens
     * activityPopup.
     */
    @BindView(R.id.iv_activity)
    AppCompatImageView iv_activity;

    /**
     * Recreated on every initActivityPopup call, together with activityPopup, while
     * activityAdapter is kept once created.
     */
    private LRecyclerView activityList;
    private ActivityAdapter activityAdapter;
    /**
     * Comes from the intent or is built from the playing item in initData; later methods
     * dereference it without null checks.
     */
    private ProgramBean programBean;
    /**
     * Current episode; it stays null until one is adopted, passed as "RTFFrom", selected by event
     * or created by handleRTFLiveInfo, so the share button and buildPageInfo check it.
     */
    private VodProgramBean vodProgram;
    private List<String> tabTitles = new ArrayList<>();
    private List<Fragment> tabFragments = new ArrayList<>();
    private RftProgramVodListFragment programListFragment;
    private FragmentTabAdapter2 pagerAdapter;
    /**
     * Set in onPause when the player state was 2 and cleared again in onResume.
     */
    private boolean pausedWhilePlaying = false;
    private RadioTelevisionBean radioTelevision;
    private String pageUrl;
    /**
     * Defaults to 2 unless the "RTFType" extra overrides it; it goes to both tab fragments and
     * picks the statistics content type and the share type.
     */
    private int rtfType = 2;
    private PopupWindow activityPopup;
    private TextView cancelButton;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_radio_program;
    }

    @Override
    public void setPresenter(ProgramVodDetailWrapper.Presenter presenter) {
        this.presenter = (ProgramVodDetailPresenter) presenter;
    }

    /**
     * Releases all videos unless the manager's play tag starts with the radioProgram enum name, so
     * a running radio program survives the launch and initData can adopt it; an empty tag or any
     * other prefix releases everything.
     */
    public static void startAction(Context context, ProgramBean bean) {
        String playTag = PdmiVideoManager.getInstance().getPlayTag();
        //当前播放的不是广播节目时，先释放正在播放的内容
        if (TextUtils.isEmpty(playTag) || !playTag.startsWith(MediaType2.radioProgram.name())) {
            PdmiVideoManager.getInstance();
            PdmiVideoManager.releaseAllVideos();
        }
        Intent intent = new Intent(context, RadioProgramActivity.class);
        intent.putExtra("programBean", bean);
        context.startActivity(intent);
    }

    /**
     * Called from every updateSummary, so each episode bind or switch asks the presenter to count
     * one play for that id.
     */
    private void recordPlay(String vid) {
        AddPlayCountParams addPlayCountParams = new AddPlayCountParams();
        addPlayCountParams.setVodId(vid);
        presenter.addPlayCount(addPlayCountParams);
    }

    /**
     * 播放器交接工作：转移播放源地址，转移播放进度
     *
     * @param playerProgram 播放源地址，与播放进度
     */
    private void transferPlayer(RadioProgramListPlayer playerProgram) {
        //交接下播放源地址与播放进度
        videoPlayer.cloneParams(playerProgram, videoPlayer);
        // Retags the cloned player with this episode's id so the tag checks in startAction,
        // initData and onEvent match it; vodProgram must already be set, which initData does
        // before calling.
        videoPlayer.setMediaTypeAndTag(MediaType2.radioProgram, vodProgram.getId());
        // Playback restarts only when the cloned state is 2; any other state is left as cloned.
        if (videoPlayer.getCurrentState() == 2) {
            videoPlayer.startPlayLogic();
        }
        bindPlayer(vodProgram);
        //释放原播放器，并清空列表播放器
        playerProgram.releaseVideos();
        // Clearing the manager's list player after releasing it keeps initData and onEvent from
        // finding the old player.
        PdmiVideoManager.getInstance().setListPlayer(null);
    }

    /**
     * Built both at onPageStart and at onPageEnd; publish time is empty while no episode is known,
     * and content type is 27 when rtfType is 2 and 26 otherwise, e.g. rtfType 1 gives 26.
     */
    private PageInfoBean buildPageInfo() {
        PageInfoBean bean = new PageInfoBean();
        bean.setContentId(programBean.getId());
        bean.setUrl(pageUrl);
        bean.setTitle(programBean.getProgramName());
        bean.setPubTime(vodProgram != null ? vodProgram.getCreatetime() : "");
        bean.setContentType(rtfType == 2 ? 27 : 26);
        bean.setParentId(AppConstants.openedTopicId);
        return bean;
    }

    /**
     * The popup and its adapter are rebuilt before the request so handleActivityResult has an
     * adapter to fill; it asks for the first page of up to 60 channel activities, stamped with the
     * current time.
     */
    private void requestActivities() {
        initActivityPopup();
        RftActivityParams params = new RftActivityParams();
        params.setChannelId(programBean.getChannelId());
        params.setPageNum(1);
        params.setCurrentTimeMillis(System.currentTimeMillis());
        params.setPageSize(60);
        presenter.requestActivityResult(params);
    }

    /**
     * Inflates the popup list; the popup is created focusable, and its dismiss listener restores
     * window alpha to 1 after showActivityPopup dimmed it to 0.5.
     */
    private void initActivityPopup() {
        View chartView = LayoutInflater.from(context).inflate(R.layout.pop_activity_chart, null, false);
        activityList = (LRecyclerView) chartView.findViewById(R.id.irc_activity);
        cancelButton = (TextView) chartView.findViewById(R.id.tv_chart_cancel);
        cancelButton.setOnClickListener(view -> activityPopup.dismiss());
        activityList.setLayoutManager(new LinearLayoutManager(context));
        if (activityAdapter == null) {
            activityAdapter = new ActivityAdapter<>(context);
        }
        activityAdapter.setActivityType(2);
        LRecyclerViewAdapter fileAdapter = new LRecyclerViewAdapter(activityAdapter);
        activityList.setAdapter(fileAdapter);
        activityList.setRefreshProgressStyle(23);
        activityList.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        activityList.setLoadingMoreProgressStyle(23);
        activityList.setFooterViewHint(getString(R.string.list_footer_loading), getString(R.string.list_footer_end), getString(R.string.list_footer_network_error));
        // With load-more and pull-refresh both off, the list shows only the single page that
        // requestActivities fetched.
        activityList.setLoadMoreEnabled(false);
        activityList.setPullRefreshEnabled(false);
        activityPopup = new PopupWindow(chartView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        activityPopup.setOutsideTouchable(false);
        activityPopup.setTouchable(true);
        activityPopup.setAnimationStyle(R.style.dialog_style);
        activityPopup.setOnDismissListener(() -> {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.alpha = 1f;
            activity.getWindow().setAttributes(lp);
        });

        // Only RftActivityListResult items react: they open the vote detail route with their
        // activity id and type, then close the popup.
        activityAdapter.setItemClickListener((position, item) -> {
            if (item instanceof RftActivityListResult) {
                RftActivityListResult resultModel = (RftActivityListResult) item;
                ARouter.getInstance()
                        .build("/news/voteDetail")
                        .withString("contentId", resultModel.getActivityId())
                        .withInt("contentType", resultModel.getActivityType())
                        .navigation();
                activityPopup.dismiss();
            }
        });
    }

    /**
     * A null result leaves the icon as it is; a non-empty list goes to the adapter and shows the
     * icon, while a null or empty list hides it.
     */
    @Override
    public void handleActivityResult(RftBaseActivityResult rftBaseActivityResult) {
        if (rftBaseActivityResult != null) {
            if (rftBaseActivityResult.getList() != null && rftBaseActivityResult.getList().size() > 0) {
                activityAdapter.updateItems(true, rftBaseActivityResult.getList());
                iv_activity.setVisibility(View.VISIBLE);
            } else {
                iv_activity.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Titles and fragments are appended in matching order so index 0 is the episode list and index
     * 1 the routed chat fragment; initData calls this once, and a second call would append
     * duplicate tabs to the same lists.
     */
    private void initViewPager() {

        tabTitles.add("点播");
        tabTitles.add("聊天室");

        // An empty id tells the list fragment no episode is current yet.
        String id = vodProgram == null ? "" : vodProgram.getId();
        programListFragment = RftProgramVodListFragment.newInstance(programBean.getId(), id, rtfType);
        tabFragments.add(programListFragment);
        Bundle args = new Bundle();
        args.putString("channelId", programBean.getChannelId());
        args.putString("programId", programBean.getId());
        args.putInt("RTFType", rtfType);
        Fragment chatFragment = NavigationUtils.getFragmentWithBundle("/rft/RftChatFragment", args);
        tabFragments.add(chatFragment);
        // The adapter is created once and wraps the same tabFragments list.
        if (pagerAdapter == null) {
            pagerAdapter = new FragmentTabAdapter2(getSupportFragmentManager(), tabFragments);
        }
        viewPager.setAdapter(pagerAdapter);
        initMagicIndicator();
    }

    /**
     * Tab count follows tabTitles; clicking a title selects that page, and ViewPagerHelper moves
     * the indicator when the pager is swiped.
     */
    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return tabTitles == null ? 0 : tabTitles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return new CustomLinePageIndicator(context);
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                CustomColorTransitionPagerTitleView colorTransitionPagerTitleView = new CustomColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(RadioProgramActivity.this.context, R.color.news_related_title));
                colorTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(RadioProgramActivity.this.context, R.color.common_title));
                colorTransitionPagerTitleView.setTextSize(16);
                // 30 dp of padding on each side of every tab title.
                colorTransitionPagerTitleView.setPadding(DensityUtils.dp2px(30f), 0, DensityUtils.dp2px(30f), 0);
                colorTransitionPagerTitleView.setText(tabTitles.get(position));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        viewPager.setCurrentItem(position);
                    }
                });

                return colorTransitionPagerTitleView;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * onNext and onError both make the reported episode current, mark it in the episode list and
     * refresh the summary, while start, complete and cancel are ignored; the final updateSummary
     * dereferences bean, so it must not be null.
     */
    private void bindPlayer(VodProgramBean bean) {
        videoPlayer.setPlayerClickListener(new ResultListener<VodProgramBean>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onComplete(VodProgramBean data) {

            }

            @Override
            public void onNext(VodProgramBean data) {
                vodProgram = data;
                if (programListFragment != null) {
                    programListFragment.setListState(new VodProgramBeanEvent(data));
                }
                updateSummary(data);
            }

            @Override
            public void onError(VodProgramBean data) {
                vodProgram = data;
                if (programListFragment != null) {
                    programListFragment.setListState(new VodProgramBeanEvent(data));
                }
                updateSummary(data);

            }

            @Override
            public void onCancel(VodProgramBean data) {

            }
        });
        updateSummary(bean);
    }

    /**
     * Clickable tail of the expanded summary: a tap hides the expanded text and shows the expand
     * arrow again, and the underline is turned off.
     */
    class SummaryMoreSpan extends ClickableSpan {

        @Override
        public void onClick(View view) {
            summaryMore.setVisibility(View.GONE);
            showMore.setVisibility(View.VISIBLE);
        }

        @Override
        public void updateDrawState(TextPaint textPaint) {
            textPaint.setUnderlineText(false);
        }
    }

    /**
     * Only reveals the expanded summary; the collapsed summary and the arrow keep their
     * visibility.
     */
    private void showSummaryMore() {
        summaryMore.setVisibility(View.VISIBLE);
    }

    /**
     * Dims the window to 0.5 and sizes the popup by item count: on an 1800 px screen, 2 items give
     * 600 px, while 5 items or 0 items give 900 px.
     */
    private void showActivityPopup(int size) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 0.5f;
        activity.getWindow().setAttributes(lp);
        int height;

        if (size <= 3 && size != 0) {
            height = ScreenUtils.getScreenHeight(context) / 3;
        } else {
            height = ScreenUtils.getScreenHeight(context) / 2;
        }
        activityPopup.setHeight(height);
        activityPopup.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Retags the player with the episode id and shows its title; the collapsed summary and expand
     * arrow appear only when the summary text is non-empty.
     */
    private void updateSummary(VodProgramBean data) {
        videoPlayer.setMediaTypeAndTag(MediaType2.radioProgram, data.getId());
        videoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        summary.setText(data.getSummary());
        if (!TextUtils.isEmpty(data.getSummary())) {
            summary.setVisibility(View.VISIBLE);
            showMore.setVisibility(View.VISIBLE);
        } else {
            summary.setVisibility(View.GONE);
            showMore.setVisibility(View.GONE);
        }

        // Four spaces are appended and the span covers length-2 to length-1, i.e. the third space:
        // for "abc" the text is "abc    " (length 7) and both the arrow image and the click span
        // sit on [5,6).
        final SpannableString summarySpan = new SpannableString(data.getSummary() + "    ");
        final SummaryMoreSpan summaryMoreSpan = new SummaryMoreSpan();
        summarySpan.setSpan(new ImageSpan(context, R.drawable.ic_gray_up_row), summarySpan.toString().length() - 2, summarySpan.toString().length() - 1, SpannableString.SPAN_EXCLUSIVE_INCLUSIVE);
        summarySpan.setSpan(summaryMoreSpan, summarySpan.toString().length() - 2, summarySpan.toString().length() - 1, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod is what lets the ClickableSpan receive taps inside the TextView.
        summaryMore.setMovementMethod(LinkMovementMethod.getInstance());
        summaryMore.setText(summarySpan);

        recordPlay(data.getId());
        ivShare.setVisibility(View.VISIBLE);
    }

    @Override
    protected boolean isFloatWindowEnabled() {
        return true;
    }

    /**
     * Adoption of a running player comes before initViewPager so the episode list fragment gets
     * the adopted episode id.
     */
    @Override
    protected void initData() {
        if (Build.VERSION.SDK_INT >= 21) {
            StatusBarUtils.setTranslucentStatus(this);
        }
        // The floating player window is closed because this screen shows the player itself.
        if (FloatWindowUtils.isShowing()) {
            FloatWindowUtils.dismiss();
        }
        Intent intent = getIntent();
        if (intent != null) {
            programBean = intent.getParcelableExtra("programBean");
            rtfType = intent.getIntExtra("RTFType", 2);
            // The "RTFFrom" extra, when present, gives the starting episode.
            vodProgram = intent.getParcelableExtra("RTFFrom");
        }
        // Adoption needs a manager list player whose tag starts with radioProgram; with no program
        // in the intent one is rebuilt from the playing item's ids, with a program only matching
        // program ids adopt, and otherwise the player stays with the manager; the casts assume a
        // VodProgramBean item and a RadioProgramListPlayer.
        BaseListPlayer mediaPlayer = PdmiVideoManager.getInstance().getListPlayer();
        if (mediaPlayer != null) {
            String playTag = PdmiVideoManager.getInstance().getPlayTag();
            if (!TextUtils.isEmpty(playTag) && playTag.startsWith(MediaType2.radioProgram.name())) {
                VodProgramBean playingProgram = (VodProgramBean) mediaPlayer.getPlayItem();
                if (programBean == null) {
                    programBean = new ProgramBean();
                    programBean.setChannelId(playingProgram.getChannelId());
                    programBean.setId(playingProgram.getProgramId());
                    vodProgram = playingProgram;
                    transferPlayer((RadioProgramListPlayer) mediaPlayer);
                } else if (TextUtils.equals(programBean.getId(), playingProgram.getProgramId())) {
                    vodProgram = playingProgram;
                    transferPlayer((RadioProgramListPlayer) mediaPlayer);
                }
            }
        }
        // With the translucent status bar the content starts under it, so a zero top margin on the
        // back button is replaced by the status bar height.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) ibtBack.getLayoutParams();
        if (params.topMargin == 0) {
            params.topMargin = DensityUtils.getStatusBarHeight(context);
        }
        ibtBack.setLayoutParams(params);

        // An empty listener makes the empty layout clickable, so taps on it are consumed there.
        emptyLayout.setOnClickListener(view -> {
        });

        ibtBack.setOnClickListener(view -> onBackPressed());

        // Shares the current episode when known, otherwise the program using pageUrl and rtfType;
        // with both null the click does nothing.
        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (vodProgram != null) {
                    ShareInfo shareInfo = new ShareInfo();
                    shareInfo.setShareUrl(vodProgram.getShareUrl());
                    shareInfo.setShareTitle(vodProgram.getTitle());
                    shareInfo.setShareSummary(vodProgram.getSummary());
                    shareInfo.setType(vodProgram.getType());
                    shareInfo.setId(vodProgram.getId());
                    ShareDialogHelper.getInstance().showShare(activity, shareInfo, false);
                } else if (programBean != null) {
                    ShareInfo shareInfo = new ShareInfo();
                    shareInfo.setShareUrl(pageUrl);
                    shareInfo.setShareTitle(programBean.getProgramName());
                    shareInfo.setType(rtfType);
                    shareInfo.setId(programBean.getId());
                    ShareDialogHelper.getInstance().showShare(activity, shareInfo, false);
                }
            }
        });

        initViewPager();
        showMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSummaryMore();
            }
        });

        // Paired with onPageEnd in onDestroy; both take their fields from buildPageInfo.
        StatisticsUtils.onPageStart(buildPageInfo());

        requestActivities();
    }

    /**
     * Back first leaves full screen if active; otherwise a non-empty playlist is cloned into a new
     * RadioProgramListPlayer that is restarted on state 2 and registered with the manager before
     * the on-screen player is released, which initData can later adopt.
     */
    @Override
    public void onBackPressed() {
        if (PdmiVideoManager.exitFullscreen(this)) {
            return;
        }

        if (videoPlayer != null && videoPlayer.getPlayList().size() > 0) {
            RadioProgramListPlayer newPlayer = new RadioProgramListPlayer(this);
            //交接下播放源地址与播放进度
            newPlayer.cloneParams(videoPlayer, newPlayer);
            if (videoPlayer.getCurrentState() == 2) {
                newPlayer.startPlayLogic();
            }
            PdmiVideoManager.getInstance().setListPlayer(newPlayer);
            videoPlayer.releaseVideos();
        }

        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in onStart; the page end report uses enterTime as the start
        // time.
        EventBus.getDefault().unregister(this);
        StatisticsUtils.onPageEnd(buildPageInfo(), 1.0, enterTime);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Later getIntent calls see the new extras, but initData does not run again here.
        setIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (videoPlayer != null) {
            // The state is read before onVideoPause, which would otherwise change it.
            if (videoPlayer.getCurrentState() == 2) {
                pausedWhilePlaying = true;
            }
            videoPlayer.onVideoPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set on every resume.
        MediaNotificationManager.sharedText = "/rft/RftVodDetailActivity";
        if (videoPlayer != null && pausedWhilePlaying) {
            pausedWhilePlaying = false;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on each return to the screen, so registration is guarded against
        // registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Selecting the episode already tagged on the player clicks its start button; any other
     * episode releases the manager's list player, waits 50 ms (0 if there was none), starts the
     * new episode at its index in the event list and rebinds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final ChangeVodProgramEvent event) {
        if (!TextUtils.isEmpty(videoPlayer.getPlayTag()) && videoPlayer.getPlayTag().contains(event.getVodProgramBean().getId())) {
            videoPlayer.getStartButton().performClick();
        } else {
            int delay = 0;
            if (PdmiVideoManager.getInstance().getListPlayer() != null) {
                PdmiVideoManager.getInstance().getListPlayer().releaseVideos();
                PdmiVideoManager.getInstance().setListPlayer(null);
                delay = 50;
            }

            vodProgram = event.getVodProgramBean();
            videoPlayer.setPlayList(event.getList(), event.getList().indexOf(vodProgram));
            videoPlayer.setUp(vodProgram.getPath(), false, vodProgram.getTitle());
            videoPlayer.postDelayed(() -> videoPlayer.startPlayLogic(), delay);
            bindPlayer(vodProgram);

        }

    }

    @Subscribe
    public void playState(VodProgramBeanEvent event) {
        if (event != null) {
            VodProgramBean vodProgram = event.getVodProgramBean();
            if (vodProgram != null) {
                programListFragment.setVideoListStatus(vodProgram.getId(), event.getState() == 2);
            }
        }
    }

    @OnClick(R.id.iv_activity)
    public void onViewClick(View view) {
        if (view.getId() == R.id.iv_activity) {
            // Popup height follows the adapter's current item count.
            showActivityPopup(activityAdapter.getItemCount());
        }
    }


    @Override
    public void handleGetIMRequestAddr(ALImAddrResponse aLMsgRequest) {

    }


    @Override
    public void handleGetUserSig(NewsLiveUserSigBean bean) {
    }


    @Override
    public void handleError(boolean showErrorDialog, String logic, int code, String msg) {
        // Only failures of the live info request hide the empty layout; other errors leave it
        // unchanged.
        if (TextUtils.equals(RequestRTFLiveInfoLogic.class.getName(), logic)) {
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        }
    }

    /**
     * Creates vodProgram if needed so sharing has data; the title falls back to the channel name
     * when the live program name is empty, e.g. name "" with channel "X" gives "X", and a null
     * result leaves a blank episode.
     */
    @Override
    public void handleRTFLiveInfo(RTFLiveInfoResult rtfLiveInfoResult) {
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        if (vodProgram == null) {
            vodProgram = new VodProgramBean();
        }
        if (rtfLiveInfoResult != null) {
            vodProgram.setShareUrl(rtfLiveInfoResult.getShareUrl());
            vodProgram.setType(rtfLiveInfoResult.getType());
            vodProgram.setId(rtfLiveInfoResult.getId());
            vodProgram.setTitle(TextUtils.isEmpty(rtfLiveInfoResult.getLiveProgramName()) ? rtfLiveInfoResult.getChannelName() : rtfLiveInfoResult.getLiveProgramName());
            vodProgram.setSummary(rtfLiveInfoResult.getChannelName());

        }
    }

    @Override
    public void handleVodProgramList(ProgramListResult programListResult) {
        // Only hides the empty layout; the list itself is not read here.
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
    }
}
