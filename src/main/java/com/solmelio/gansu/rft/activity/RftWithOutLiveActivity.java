/*
 * Shows a channel's programs as a swipeable card strip and as a full-list popup, loaded page by
 * page through the presenter. A two-tab pager displays the selected program's on-demand list and a
 * chat fragment. Choosing a program, by tap or by the first page's default, copies its room id and
 * chat settings into inherited fields. sendStartTimeEvent then either requests a user signature,
 * which leads to entering an IM chat room or opening a socket, or posts a start-time event.
 * Presenter callbacks feed lists, chat credentials and channel info back, and EventBus carries
 * count, refresh and header-offset events between components. initData must run first, because it
 * builds the adapters and popup that the listeners and callbacks use.
 */
package com.solmelio.gansu.rft.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.luck.picture.lib.tools.ScreenUtils;
import com.solmelio.gansu.common.util.AppContext;
import com.solmelio.gansu.common.util.DensityUtils;
import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.CoreApplication;
import com.solmelio.gansu.core.adapter.ActivityAdapter;
import com.solmelio.gansu.core.adapter.FragmentTabAdapter2;
import com.solmelio.gansu.core.adapter.BaseItemAdapter;
import com.solmelio.gansu.core.gift.fragment.LivePresentActivity;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.core.widget.CustomColorTransitionPagerTitleView;
import com.solmelio.gansu.core.widget.CustomLinePageIndicator;
import com.solmelio.gansu.core.widget.floatUtil.FloatWindowUtils;
import com.solmelio.gansu.core.widget.media.PdmiVideoManager;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.logic.rtf.GetRftImAddrLogic;
import com.solmelio.gansu.dao.logic.rtf.GetRftImUserSignLogic;
import com.solmelio.gansu.dao.logic.rtf.RequestAllProgramListLogic;
import com.solmelio.gansu.dao.model.events.AddCountEvent;
import com.solmelio.gansu.dao.model.events.LoginSuccessEvent;
import com.solmelio.gansu.dao.model.events.RftChatRefreshEvent;
import com.solmelio.gansu.dao.model.events.RftStartTimeEvent;
import com.solmelio.gansu.dao.model.events.RftUpdateCommentHeightEvent;
import com.solmelio.gansu.dao.model.events.RtfFinishVodNettyEvent;
import com.solmelio.gansu.dao.model.events.RtfLiveChatReceiveMsgEvent;
import com.solmelio.gansu.dao.model.events.RtfUpdateActivityEvent;
import com.solmelio.gansu.dao.model.others.PdmiMsgBean;
import com.solmelio.gansu.dao.model.params.news.LiveImAddrParams;
import com.solmelio.gansu.dao.model.params.news.LiveUserSignParams;
import com.solmelio.gansu.dao.model.params.rft.AddPlayCountParams;
import com.solmelio.gansu.dao.model.params.rft.ProgramListParams;
import com.solmelio.gansu.dao.model.params.rft.RTFLiveInfoParams;
import com.solmelio.gansu.dao.model.params.rft.RftActivityParams;
import com.solmelio.gansu.dao.model.response.allive.ALImAddrResponse;
import com.solmelio.gansu.dao.model.response.live.NewsLiveBean;
import com.solmelio.gansu.dao.model.response.live.NewsLiveUserSigBean;
import com.solmelio.gansu.dao.model.response.rtf.ChoiceListResult;
import com.solmelio.gansu.dao.model.response.rtf.ProgramBean;
import com.solmelio.gansu.dao.model.response.rtf.RTFLiveInfoResult;
import com.solmelio.gansu.dao.model.response.rtf.RftActivityListResult;
import com.solmelio.gansu.dao.model.response.rtf.RftBaseActivityResult;
import com.solmelio.gansu.dao.model.response.rtf.RtfChannelBean;
import com.solmelio.gansu.dao.model.response.rtf.VodProgramBean;
import com.solmelio.gansu.dao.presenter.rtf.RftWithOutLivePresenter;
import com.solmelio.gansu.dao.utils.DesUtils;
import com.solmelio.gansu.dao.utils.DeviceIdUtils;
import com.solmelio.gansu.dao.wrapper.rtf.RftWithOutLiveWrapper;
import com.solmelio.gansu.rft.R;
import com.solmelio.gansu.rft.R2;
import com.solmelio.gansu.rft.adapter.AllProgramAdapter;
import com.solmelio.gansu.rft.discretescrollview.CardItemTransformer;
import com.solmelio.gansu.rft.discretescrollview.DiscreteScrollLayoutManager;
import com.solmelio.gansu.rft.discretescrollview.DiscreteScrollView;
import com.solmelio.gansu.rft.discretescrollview.ProgramCardAdapter;
import com.solmelio.gansu.rft.fragment.RftProgramVodListFragment;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.Arrays;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

/**
 * Abstract: subclasses supply the player through getPlayer. Fields such as roomId, pageIndex,
 * token and the chat hooks are not declared here, so they come from the superclass and are shared
 * with it.
 */
public abstract class RftWithOutLiveActivity extends LivePresentActivity<RftWithOutLivePresenter> implements RftWithOutLiveWrapper.View {

    /**
     * Card strip of programs. Its scroll listener requests the next page when the visible card
     * nears the end of the list.
     */
    @BindView(R2.id.rv_card)
    DiscreteScrollView allProgramCardRecycleView;
    @BindView(R2.id.emptyLayout)
    EmptyLayout emptyLayout;
    @BindView(R2.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R2.id.appbarLayout)
    AppBarLayout mAppBarLayout;
    /**
     * Shown only when the summary text is wider than its view, as measured by the layout listener
     * in showVodDescription. Tapping it opens the full summary popup.
     */
    @BindView(R2.id.iv_gray_down)
    ImageView mIvGrayDown;
    @BindView(R2.id.tv_description)
    TextView mTvDescription;
    /**
     * Hidden each time a program is applied and shown again by showVodDescription when the summary
     * is not empty.
     */
    @BindView(R2.id.ll_description)
    LinearLayout mLlDescription;
    /**
     * Visible in the tall header state. Its visibility also decides the on-demand fragment's
     * empty-view state on every app bar offset change.
     */
    @BindView(R2.id.rl_all_program)
    RelativeLayout mRlAllProgram;
    @BindView(R2.id.tv_more_program)
    TextView mTvMoreProgram;
    @BindView(R2.id.toolbar)
    Toolbar toolbar;
    @BindView(R2.id.viewpager)
    ViewPager viewPager;
    /**
     * Made visible only when an activity request returns a non-empty list.
     */
    @BindView(R2.id.iv_activity)
    AppCompatImageView iv_activity;
    @BindView(R2.id.rl_content)
    RelativeLayout mRlContent;


    /**
     * Created in initData before initListener, which attaches the card click listener to it.
     * setData receives the same programs list object each time.
     */
    private ProgramCardAdapter programCardAdapter;
    /**
     * Created lazily by the first initAllProgramPopup call and reused by each popup built later.
     */
    private AllProgramAdapter programListAdapter;
    /**
     * allProgramPopup is rebuilt on every "more programs" tap. activityPopup is built once, on the
     * first requestActivities.
     */
    private PopupWindow allProgramPopup, activityPopup;
    private LRecyclerView allProgramRecycler, activityRecycler;
    private ActivityAdapter activityAdapter;
    private FragmentTabAdapter2 pagerAdapter;

    /**
     * Filled once, by the first showProgram call, in step with tabFragments: index 0 is the
     * on-demand list and index 1 is the chat fragment. The indicator takes its tab count from this
     * list.
     */
    private List<String> tabTitles = new ArrayList<>();
    /**
     * updateVideoStatus relies on index 0 holding the on-demand list fragment.
     */
    private List<Fragment> tabFragments = new ArrayList<>();
    /**
     * Comes from the "rftBean" intent extra, or is built by handleRTFLiveInfo when that extra is
     * absent.
     */
    protected RtfChannelBean rtfChannel;
    /**
     * Dereferenced by showVodDescription and by the summary-arrow click, so it must be set before
     * either runs.
     */
    protected VodProgramBean currentVodProgram;
    /**
     * Stays null until the first showProgram call. That null check chooses between building the
     * tabs and refreshing them.
     */
    protected RftProgramVodListFragment programVodListFragment;
    protected String programCover;

    /**
     * Read from the "RTFType" extra (default 1), or taken from the channel's type. A value of 2
     * selects count id 26 in click events; any other value selects 27.
     */
    protected int rtfType;

    protected boolean vodFlag = false;
    protected long lastPlayPosition = 0;

    /**
     * Master program list. Both adapters are handed this list, and the selection flags live on its
     * elements.
     */
    private List<ProgramBean> programs = new ArrayList<>();
    /**
     * Created on the first request and reused afterwards, with only the channel, page and size
     * overwritten.
     */
    private ProgramListParams programListParams;


    /**
     * Read from the intent, then replaced by the channel's own id when a channel bean was passed.
     */
    private String channelId;
    /**
     * Page count from the last successful list response. Comparing it with pageIndex gates loading
     * more pages.
     */
    private int totalPages;
    /**
     * True until the first list result arrives. The first request asks for 20 items; later
     * requests use the inherited pageSize.
     */
    private boolean isFirstPageLoad = true;
    /**
     * Stops the card strip's scroll callbacks from firing duplicate page requests. It is cleared
     * when a list result arrives or when the list request fails.
     */
    private boolean isLoadingMore = false;
    /**
     * Makes sure the description's global layout listener is registered once, not once per
     * program.
     */
    private boolean descriptionListenerAdded = false;

    /**
     * The program whose on-demand list and chat are on screen. The RtfFinishVodNettyEvent handler
     * reads it.
     */
    private ProgramBean currentProgram;

    /**
     * Created once, by the first sendStartTimeEvent call, then re-posted with its flag changed.
     * handleError, handleGetUserSig and the page listener dereference it, so they rely on that
     * call having happened.
     */
    private RftStartTimeEvent startTimeEvent;
    /**
     * Mirrors the last value passed to setAppBarDraggable. The offset listener reads it to lock
     * the header only once.
     */
    private boolean appBarDraggable;


    /**
     * Sends one play-count request per call. showVodDescription calls it each time it runs.
     */
    private void addPlayCount(String vodId) {
        AddPlayCountParams params = new AddPlayCountParams();
        params.setVodId(vodId);
        presenter.addPlayCount(params);
    }

    /**
     * Marks only the given index as selected in programs and clears every other flag. An index
     * outside the list leaves all programs unselected.
     */
    private void selectProgram(int position) {
        for (int i = 0; i < programs.size(); i++) {
            if (position == i) {
                programs.get(i).setSelect(true);
            } else {
                programs.get(i).setSelect(false);
            }
        }
    }

    /**
     * Guests are identified by the device id. A logged-in user's own name replaces the passed-in
     * name. The reply arrives in handleGetIMRequestAddr.
     */
    private void requestImAddr(String userName) {
        LiveImAddrParams newsLiveImAddrParams = new LiveImAddrParams();
        if (!UserManager.getInstance().isUserIdPresent()) {
            newsLiveImAddrParams.setmUserId(DeviceIdUtils.getDeviceId());
        }
        newsLiveImAddrParams.setRoomId(roomId);
        newsLiveImAddrParams.setFaceUrl(userAvatar);
        newsLiveImAddrParams.setChannelType(maxRetries);
        newsLiveImAddrParams.setUserName(UserManager.getInstance().isUserIdPresent() ? UserManager.getInstance().getUserInfo().getUsername() : userName);
        presenter.getIMRequestAddr(newsLiveImAddrParams);
    }


    /**
     * Requests whatever pageIndex currently holds. Load-more callers increment it before calling;
     * initData and the empty-layout retry use it as is. The reply arrives in
     * handleChoiceListResult, or in handleError on failure.
     */
    private void requestProgramList() {
        if (programListParams == null) {
            programListParams = new ProgramListParams();
        }
        programListParams.setChannelId(channelId);
        programListParams.setPageNum(pageIndex);
        programListParams.setPageSize(isFirstPageLoad ? 20 : pageSize);
        presenter.requestProgramList(programListParams);
    }

    private void requestUserSig() {
        LiveUserSignParams params = new LiveUserSignParams();
        // Type "1" marks a logged-in user and "0" a guest. Guests are also sent the device id
        // below, while the head image and name are still read from getUserInfo.
        params.setType(UserManager.getInstance().isUserIdPresent() ? "1" : "0");
        params.setHeadImg(UserManager.getInstance().getUserInfo().getHeadimg());
        params.setChannelType(maxRetries);
        params.setUserName(UserManager.getInstance().getUserInfo().getUsername());
        if (!UserManager.getInstance().isUserIdPresent()) {
            params.setMyUserId(DeviceIdUtils.getDeviceId());
        }
        presenter.getUserSig(params);
    }

    /**
     * Returns without doing anything when there is no presenter. Otherwise it builds the popup
     * first, so activityAdapter exists when handleActivityResult fills it. It fetches the first
     * page of up to 60 activities, stamped with the current time.
     */
    private void requestActivities() {
        if (presenter == null) {
            return;
        }
        if (activityPopup == null) {
            initActivityPopup();
        }
        RftActivityParams activityParams = new RftActivityParams();
        activityParams.setChannelId(channelId);
        activityParams.setPageNum(1);
        activityParams.setCurrentTimeMillis(System.currentTimeMillis());
        activityParams.setPageSize(60);
        presenter.requestActivityResult(activityParams);
    }


    /**
     * Builds the activity list popup. The list only shows the single fetched page, so paging and
     * pull-to-refresh are switched off.
     */
    private void initActivityPopup() {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_activity_chart, null, false);
        activityRecycler = view.findViewById(R.id.irc_activity);
        TextView cancel = view.findViewById(R.id.tv_chart_cancel);
        cancel.setOnClickListener(v -> activityPopup.dismiss());
        activityRecycler.setLayoutManager(new LinearLayoutManager(context));
        if (activityAdapter == null) {
            activityAdapter = new ActivityAdapter(context);
        }
        activityAdapter.setActivityType(2);
        activityRecycler.setAdapter(new LRecyclerViewAdapter(activityAdapter));
        activityRecycler.setRefreshProgressStyle(23);
        activityRecycler.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        activityRecycler.setLoadingMoreProgressStyle(23);
        activityRecycler.setFooterViewHint(getString(R.string.list_footer_loading), getString(R.string.list_footer_end), getString(R.string.list_footer_network_error));
        activityRecycler.setLoadMoreEnabled(false);
        activityRecycler.setPullRefreshEnabled(false);
        // The final true makes the popup focusable, so it takes input while shown. Outside touches
        // do not dismiss it; only cancel or an item tap does.
        activityPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        activityPopup.setOutsideTouchable(false);
        activityPopup.setTouchable(true);
        activityPopup.setAnimationStyle(R.style.dialog_style);
        // Restores full window opacity, undoing the 0.5 dim applied by showActivityPopup, however
        // the popup is closed.
        activityPopup.setOnDismissListener(() -> {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.alpha = 1.0f;
            activity.getWindow().setAttributes(lp);
        });
        // Opens the tapped activity's detail route with its id and type, then closes the popup.
        activityAdapter.setItemClickListener((position, item) -> {
            if (item instanceof RftActivityListResult) {
                RftActivityListResult bean = (RftActivityListResult) item;
                ARouter.getInstance().build("/news/voteDetail")
                        .withString("contentId", bean.getActivityId())
                        .withInt("contentType", bean.getActivityType())
                        .navigation();
                activityPopup.dismiss();
            }

        });

    }

    /**
     * Called from initData and again on every "more programs" tap. Each call inflates a fresh view
     * and popup but keeps the same list adapter.
     */
    private void initAllProgramPopup() {
        View view = LayoutInflater.from(context).inflate(R.layout.item_pop_all_program, null, false);
        allProgramRecycler = view.findViewById(R.id.rv_all_program);
        ImageView close = view.findViewById(R.id.iv_close);
        close.setOnClickListener(v -> allProgramPopup.dismiss());
        allProgramRecycler.setLayoutManager(new LinearLayoutManager(context));
        if (programListAdapter == null) {
            programListAdapter = new AllProgramAdapter(context);
        }
        allProgramRecycler.setAdapter(new LRecyclerViewAdapter(programListAdapter));
        allProgramRecycler.setRefreshProgressStyle(23);
        allProgramRecycler.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        allProgramRecycler.setLoadingMoreProgressStyle(23);
        allProgramRecycler.setFooterViewHint(getString(R.string.list_footer_loading), getString(R.string.list_footer_end), getString(R.string.list_footer_network_error));
        // Paging in the popup advances the shared pageIndex, so the card strip and the popup move
        // through the same pages.
        allProgramRecycler.setOnLoadMoreListener(() -> {
            pageIndex++;
            requestProgramList();
        });
        // Reflects the paging state at build time; handleChoiceListResult updates it after each
        // page.
        allProgramRecycler.setNoMore(pageIndex >= totalPages);
        allProgramRecycler.setPullRefreshEnabled(false);
        allProgramPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        allProgramPopup.setOutsideTouchable(false);
        allProgramPopup.setTouchable(true);
        allProgramPopup.setAnimationStyle(R.style.dialog_style);
        // Pushes programs back to the card strip on close, so a selection made in the list shows
        // on the cards.
        allProgramPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                programCardAdapter.setData(programs);
                programCardAdapter.notifyDataSetChanged();

            }
        });
    }

    /**
     * Sets connectOnResume and posts a start-time event with false the first time only. When
     * retryCount is 1 and maxRetries is 3 or 1, it requests a user signature. In every other case
     * it posts the event with true. Example: chatRoomType 1 and chatType 2 post true at once;
     * chatRoomType 1 and chatType 3 request a signature.
     */
    private void sendStartTimeEvent() {
        connectOnResume = true;
        if (startTimeEvent == null) {
            startTimeEvent = new RftStartTimeEvent(false);
            EventBus.getDefault().post(startTimeEvent);
        }
        if (retryCount == 1) {
            if (maxRetries == 3) {
                requestUserSig();
            } else if (maxRetries == 1) {
                requestUserSig();
            } else {
                startTimeEvent.setStartTime(true);
                EventBus.getDefault().post(startTimeEvent);
            }
        } else {
            startTimeEvent.setStartTime(true);
            EventBus.getDefault().post(startTimeEvent);
        }
    }

    /**
     * The first call builds both tabs, the pager, its listener and the indicator. Later calls only
     * refresh the on-demand list and post a chat refresh for the new program.
     */
    private void showProgram(ProgramBean program) {
        if (programVodListFragment == null) {
            // Tab titles are added in the same order as the fragments below, so title i labels
            // fragment i.
            tabTitles.add("点播");
            tabTitles.add("聊天室");
            programVodListFragment = RftProgramVodListFragment.newInstance(program.getId(), CoreApplication.instance().getContentId(), rtfType);
            programVodListFragment.setFromNewRft(true);
            Bundle bundle = new Bundle();
            bundle.putString("channelId", program.getChannelId());
            bundle.putString("programId", program.getId());
            bundle.putInt("RTFType", rtfType);
            tabFragments.add(programVodListFragment);
            tabFragments.add(createChatFragment(program));
            if (pagerAdapter == null) {
                pagerAdapter = new FragmentTabAdapter2(getSupportFragmentManager(), tabFragments);
            }
            // The pager gets its adapter only on the first call, so tabFragments is filled before
            // it is read.
            viewPager.setAdapter(pagerAdapter);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Re-posts the shared start-time event on every tab change, with whatever flag
                    // it last carried.
                    EventBus.getDefault().post(startTimeEvent);

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            // Must run after tabTitles is filled, because the navigator takes its count and labels
            // from that list.
            initMagicIndicator();
            // Matches the tall header state, in which the program strip is visible.
            programVodListFragment.setEmptyViewState(true);
            currentProgram = program;
        } else if (programVodListFragment != null) {
            programVodListFragment.reFresh(program.getId(), rtfType);
            currentProgram = program;
            EventBus.getDefault().post(new RftChatRefreshEvent(program.getChannelId(), program.getId(), rtfType));

        }
    }

    /**
     * Each title is tinted between two colours as pages change, and a tap on a title jumps the
     * pager to that index. ViewPagerHelper keeps the indicator in step with swipes.
     */
    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return new CustomLinePageIndicator(context);
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CustomColorTransitionPagerTitleView simplePagerTitleView = new CustomColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(RftWithOutLiveActivity.this.context, R.color.news_related_title));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(RftWithOutLiveActivity.this.context, R.color.common_title));
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setText(tabTitles.get(index));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * Builds the chat tab through the router path, with channel, program and type in a bundle.
     */
    private Fragment createChatFragment(ProgramBean programBean) {
        Bundle bundle = new Bundle();
        bundle.putString("channelId", programBean.getChannelId());
        bundle.putString("programId", programBean.getId());
        bundle.putInt("RTFType", rtfType);
        return NavigationUtils.getFragmentWithBundle("/rft/RftChatFragment", bundle);
    }

    /**
     * Does nothing before the first showProgram call, since there is no list fragment to refresh
     * yet.
     */
    private void refreshProgramFragment(ProgramBean programBean) {
        if (programVodListFragment != null) {
            programVodListFragment.reFresh(programBean.getId(), rtfType);
            currentProgram = programBean;
            EventBus.getDefault().post(new RftChatRefreshEvent(programBean.getChannelId(), programBean.getId(), rtfType));
        }
    }

    /**
     * true gives a 180dp header showing the program strip and hides the toolbar. false gives a
     * 40dp header showing the toolbar instead.
     */
    private void setHeaderCollapsed(boolean isCollapsed) {
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) mAppBarLayout.getLayoutParams();
        if (isCollapsed) {
            layoutParams.height = ScreenUtils.dip2px(context, 180.0F);
            mRlAllProgram.setVisibility(View.VISIBLE);
            toolbar.setVisibility(View.GONE);
        } else {
            layoutParams.height = ScreenUtils.dip2px(context, 40.0F);
            mRlAllProgram.setVisibility(View.GONE);
            toolbar.setVisibility(View.VISIBLE);
        }
        mAppBarLayout.setLayoutParams(layoutParams);
    }

    private void initListener() {
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // alpha is the fraction of the header that is collapsed. Example: an offset of
                // -150 with a range of 200 gives 0.75, which keeps the header draggable. Beyond
                // 0.8 the header shrinks to the 40dp toolbar form.
                int maxScroll = appBarLayout.getTotalScrollRange();
                float alpha = (float) (Math.abs(verticalOffset)) / maxScroll;
                if (alpha > 0.8) {
                    setHeaderCollapsed(false);
                } else {
                    setAppBarDraggable(true);
                }

                // Once the header is fully collapsed with the toolbar showing, it is snapped shut
                // and dragging is turned off. The appBarDraggable check makes this happen once.
                // Only the close-program click brings the tall header back.
                if (alpha == 1 && toolbar.getVisibility() == View.VISIBLE && appBarDraggable) {
                    mAppBarLayout.setExpanded(false, false);
                    setAppBarDraggable(false);
                }
                // Posted on every offset change, so comment views can resize as the header moves.
                EventBus.getDefault().post(new RftUpdateCommentHeightEvent(true, verticalOffset, maxScroll));
                if (mRlAllProgram.getVisibility() == View.VISIBLE) {
                    if (programVodListFragment != null) {
                        programVodListFragment.setEmptyViewState(true);
                    }
                } else {
                    if (programVodListFragment != null) {
                        programVodListFragment.setEmptyViewState(false);
                    }
                }
            }
        });

        programCardAdapter.setClickListener(new ProgramCardAdapter.ProgramCardClickListener() {
            @Override
            public void onCardClick(ProgramBean programBean, int position) {
                CoreApplication.instance().setRftOutLiveSelectPos(position);
                if (programCardAdapter.getData().get(position).isSelect()) {
                    return;
                }
                selectProgram(position);
                ProgramBean selectedProgram = programCardAdapter.getData().get(position);
                if (2 == rtfType) {
                    // 节目点击量+1
                    EventBus.getDefault().post(new AddCountEvent(programBean.getId(), 26, 0));
                } else {
                    // 节目点击量+1
                    EventBus.getDefault().post(new AddCountEvent(programBean.getId(), 27, 0));

                }
                for (int i = 0; i < programCardAdapter.getItemCount(); i++) {
                    programCardAdapter.getData().get(i).setSelect(false);
                }

                // RecyclerView throws IllegalStateException if notified while it computes layout,
                // so in that case the update is posted to run after the current pass.
                if (!allProgramCardRecycleView.isComputingLayout()) {
                    selectedProgram.setSelect(true);
                    programCardAdapter.notifyDataSetChanged();
                } else {
                    allProgramCardRecycleView.post(new Runnable() {
                        @Override
                        public void run() {
                            selectedProgram.setSelect(true);
                            programCardAdapter.notifyDataSetChanged();
                        }
                    });
                }

                // Stops the current video before the new program's settings and lists are applied.
                PdmiVideoManager.stopCurrent();
                applyProgramInfo(selectedProgram);
                refreshProgramFragment(selectedProgram);


            }
        });

        // Unlike the card click, a tap on the already selected item still reloads it.
        programListAdapter.setItemClickListener(new BaseItemAdapter.ItemClickListener() {
            @Override
            public void itemClick(int position, Object dataBean) {
                selectProgram(position);
                ProgramBean programBean = programListAdapter.getItems().get(position);
                if (2 == rtfType) {
                    // 节目点击量+1
                    EventBus.getDefault().post(new AddCountEvent(programBean.getId(), 26, 0));
                } else {
                    // 节目点击量+1
                    EventBus.getDefault().post(new AddCountEvent(programBean.getId(), 27, 0));

                }
                for (int i = 0; i < programListAdapter.getItemCount(); i++) {
                    programListAdapter.getItems().get(i).setSelect(false);
                }
                programListAdapter.getItems().get(position).setSelect(true);
                programListAdapter.notifyDataSetChanged();
                PdmiVideoManager.stopCurrent();
                applyProgramInfo(programBean);
                refreshProgramFragment(programBean);
            }
        });

        allProgramCardRecycleView.addScrollListener(new DiscreteScrollView.ScrollListener<RecyclerView.ViewHolder>() {
            @Override
            public void onScroll(float scrollPosition, int currentPosition, int newPosition, @Nullable RecyclerView.ViewHolder currentHolder, @Nullable RecyclerView.ViewHolder newCurrentHolder) {
                // load the next page when the card list nears its end
                if (newPosition + 3 >= programCardAdapter.getItemCount() && totalPages > pageIndex && !isLoadingMore) {
                    isLoadingMore = true;
                    pageIndex++;
                    requestProgramList();
                }
            }

            @Override
            public void onScrollStart(@NonNull RecyclerView.ViewHolder currentItemHolder, int adapterPosition) {

            }

            @Override
            public void onScrollEnd(@NonNull RecyclerView.ViewHolder currentItemHolder, int adapterPosition) {


            }
        });
    }

    /**
     * Installs a new drag callback each time it is called. If the app bar has no behavior yet,
     * only the flag is updated.
     */
    private void setAppBarDraggable(boolean dragable) {
        AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) ((CoordinatorLayout.LayoutParams) mAppBarLayout.getLayoutParams()).getBehavior();
        if (behavior != null) {
            behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                @Override
                public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                    return dragable;
                }
            });
        }
        appBarDraggable = dragable;
    }

    private void setCardScrollable(boolean isScrollable) {
        if (allProgramCardRecycleView.getLayoutManager() != null
                && allProgramCardRecycleView.getLayoutManager() instanceof DiscreteScrollLayoutManager) {
            ((DiscreteScrollLayoutManager) allProgramCardRecycleView.getLayoutManager()).setScrollable(isScrollable);
        }
    }

    /**
     * The summary text ends with two spaces, and an image span of the close icon covers them. That
     * icon also carries a click span that closes the popup.
     */
    private void showSummaryPopup(String summary) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_pop_rtf, null, false);
        view.measure(0, 0);
        TextView contentText = view.findViewById(R.id.tv_content);
        contentText.setText(TextUtils.isEmpty(summary) ? "暂无简介" : "简介：" + summary + "  ");
        SpannableString spannableString = new SpannableString(contentText.getText());
        Drawable drawable = getResources().getDrawable(R.mipmap.rft_text_more_close);
        // A left bound of 3 shifts the icon slightly away from the text before it.
        drawable.setBounds(3, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
        ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
        spannableString.setSpan(imageSpan, contentText.getText().length() - 2, contentText.getText().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setClippingEnabled(false);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        };
        int start = spannableString.getSpanStart(imageSpan);
        int end = spannableString.getSpanEnd(imageSpan);
        //非点击去掉点击事件
        ClickableSpan[] spans = spannableString.getSpans(start, end, ClickableSpan.class);
        if (spans.length != 0) {
            for (ClickableSpan span : spans) {
                spannableString.removeSpan(span);
            }
        }
        spannableString.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is needed for the ClickableSpan to receive taps. A transparent
        // highlight avoids a flash on touch.
        contentText.setMovementMethod(LinkMovementMethod.getInstance());
        contentText.setHighlightColor(Color.TRANSPARENT);
        contentText.setText(spannableString);

        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setAnimationStyle(R.style.dialog_style);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            getPlayer().getGlobalVisibleRect(rect);
            // The height fills the screen below the player: screen height plus status bar, minus
            // the player's bottom edge. Example: 2000 + 60 - 700 gives 1360px.
            int height = getPlayer().getResources().getDisplayMetrics().heightPixels + DensityUtils.getStatusBarHeight(AppContext.getContext()) - rect.bottom;
            popupWindow.setHeight(height);
            popupWindow.showAsDropDown(getPlayer(), 0, 0);
        } else {
            popupWindow.showAsDropDown(getPlayer(), 0, 0);
        }
    }

    /**
     * Dims the window to half opacity; the popup's dismiss listener restores it. The popup is half
     * the screen tall when there are more than 3 items or none, otherwise a third. Example: 1 item
     * on a 1800px screen gives 600px.
     */
    private void showActivityPopup(int dateCount) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 0.5f;
        activity.getWindow().setAttributes(lp);
        int height = (dateCount > 3 || dateCount == 0) ?
                ScreenUtils.getScreenHeight(context) / 2 : ScreenUtils.getScreenHeight(context) / 3;
        activityPopup.setHeight(height);
        activityPopup.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Tells the on-demand list which item is playing. It is skipped until the tabs exist and
     * currentVodProgram is set.
     */
    protected void updateVideoStatus(boolean isStartPlay) {
        if (tabFragments != null && tabFragments.size() > 0 && tabFragments.get(0) instanceof RftProgramVodListFragment) {
            RftProgramVodListFragment programVodListFragment = (RftProgramVodListFragment) tabFragments.get(0);
            if (programVodListFragment != null && currentVodProgram != null) {
                programVodListFragment.setVideoListStatus(currentVodProgram.getId(), isStartPlay);
            }
        }
    }

    /**
     * Copies the program's room and chat settings before sendStartTimeEvent, which branches on
     * them. The description stays hidden until showVodDescription reveals it.
     */
    protected void applyProgramInfo(ProgramBean program) {
        roomId = program.getRoomId();
        retryCount = program.getChatRoomType();
        maxRetries = program.getChatType();
        sendStartTimeEvent();
        mLlDescription.setVisibility(View.GONE);
    }

    /**
     * A null result leaves the activity icon as it was. An empty list hides it.
     */
    @Override
    public void handleActivityResult(RftBaseActivityResult result) {
        if (result != null) {
            if (result.getList() != null && result.getList().size() > 0) {
                activityAdapter.updateItems(true, result.getList());
                iv_activity.setVisibility(View.VISIBLE);
            } else {
                iv_activity.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void handleChoiceListResult(ChoiceListResult result) {
        // Both flags are reset before the checks, so an empty reply still unblocks further paging.
        // result.getList() is dereferenced without a null check.
        isFirstPageLoad = false;
        isLoadingMore = false;
        if (result != null && result.getList().size() > 0) {
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            // Page 1 replaces the list and later pages append to it. pageIndex then follows the
            // page number the server reports.
            if (result.getPageNum() == 1) {
                programs.clear();
                programs.addAll(result.getList());
            } else {
                programs.addAll(result.getList());
            }
            pageIndex = result.getPageNum();
            totalPages = result.getPages();
            programListAdapter.updateItems(result.getPageNum() == 1, programs);
            programCardAdapter.setData(programs);
            if (result.getPageNum() == 1) {
                // Only page 1 picks a program. The saved position is restored when this channel
                // matches the stored live bean and the position fits; otherwise the first program
                // is used. Example: saved position 5 with 3 programs selects index 0.
                if (CoreApplication.instance().getRtfLiveBean() != null && channelId.equals(CoreApplication.instance().getRtfLiveBean().getId())) {
                    int selectPos = CoreApplication.instance().getRftOutLiveSelectPos();
                    if (selectPos < programs.size()) {
                        programs.get(selectPos).setSelect(true);
                        applyProgramInfo(programs.get(selectPos));
                        showProgram(programs.get(selectPos));
                    } else {
                        programs.get(0).setSelect(true);
                        applyProgramInfo(programs.get(0));
                        showProgram(programs.get(0));
                    }
                } else {
                    programs.get(0).setSelect(true);
                    applyProgramInfo(programs.get(0));
                    showProgram(programs.get(0));
                }
            }
            // Marks the popup list as finished once the reported page reaches the page count.
            allProgramRecycler.setNoMore(pageIndex >= result.getPages());
        } else {
            emptyLayout.setErrorType(EmptyLayout.NODATA);
        }
    }

    @Override
    public void handleError(boolean errorFlag, String method, int code, String msg) {
        // The failed request is identified by its logic class name. Chat credential failures post
        // the start-time event with no toast.
        if (method.equalsIgnoreCase(GetRftImUserSignLogic.class.getName())) {
            startTimeEvent.setStartTime(true);
            EventBus.getDefault().post(startTimeEvent);
        } else if (method.equalsIgnoreCase(GetRftImAddrLogic.class.getName())) {
            startTimeEvent.setStartTime(true);
            EventBus.getDefault().post(startTimeEvent);
        } else {
            ToastUtils.showShort(msg);
            if (TextUtils.equals(RequestAllProgramListLogic.class.getName(), method)) {
                isLoadingMore = false;
                // A failed list request frees paging and sets error type 3 for code 404, or 1 for
                // any other code.
                emptyLayout.setErrorType(code == 404 ? 3 : 1);
            }
        }
    }

    @Override
    public void handleGetIMRequestAddr(ALImAddrResponse result) {
        if (null != result) {
            // The address field is a comma-separated list. Example: "a,b" gives two room ids,
            // while an empty field gives null. The chat room is entered only when there is at
            // least one address and both token and imAccount are set.
            extraRoomIds = TextUtils.isEmpty(result.getData().getAddr()) ? null : Arrays.asList(result.getData().getAddr().split(","));
            if (!TextUtils.isEmpty(token)
                    && !TextUtils.isEmpty(imAccount)) {
                if (extraRoomIds != null && extraRoomIds.size() > 0) {
                    enterChatRoom();
                }
            }
        }
    }

    /**
     * Stores the credentials, then branches on maxRetries. A value of 1 continues to the IM
     * address request. A value of 3 expects an encrypted url. Other values stop here.
     */
    @Override
    public void handleGetUserSig(NewsLiveUserSigBean result) {
        if (result != null) {
            userId = result.getData().getUserId();
            token = result.getData().getToken();
            appId = result.getData().getAccid();
            if (maxRetries == 1) {
                imAccount = result.getData().getAccid();
                requestImAddr(result.getData().getName());
            } else if (maxRetries == 3) {
                if (TextUtils.isEmpty(result.getData().getUrl())) {
                    startTimeEvent.setStartTime(true);
                    EventBus.getDefault().post(startTimeEvent);
                } else {
                    // the decoded url has the form host:port
                    String str = DesUtils.decrypt(DeviceIdUtils.getDeviceId(), result.getData().getUrl(), DesUtils.KEY_LENGTH, "string");
                    String[] nets = str.split(":");
                    if (nets.length == 2) {
                        socketHost = nets[0];
                        try {
                            socketPort = Integer.parseInt(nets[1]);
                            useNetty = true;
                            startNetty();
                        } catch (Exception e) {
                            startTimeEvent.setStartTime(true);
                            EventBus.getDefault().post(startTimeEvent);
                        }
                    } else {
                        startTimeEvent.setStartTime(true);
                        EventBus.getDefault().post(startTimeEvent);
                    }
                }
            }
        }
    }

    @Override
    public void handleRTFLiveInfo(RTFLiveInfoResult bean) {
        // Used when the intent carried no channel bean. It builds one from the reply and
        // overwrites the room and chat settings.
        rtfChannel = new RtfChannelBean();
        rtfChannel.setUrl(bean.getUrl());
        rtfChannel.setShareUrl(bean.getShareUrl());
        rtfChannel.setId(bean.getId());
        rtfChannel.setCoverImg(bean.getCoverImg());
        rtfChannel.setChannelName(bean.getChannelName());
        rtfChannel.setType(bean.getType());
        roomId = bean.getRoomId();
        retryCount = bean.getChatRoomType();
        maxRetries = bean.getChatType();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_rft_detail;
    }

    @Override
    protected void initData() {
        // a channel has no live-show settings: its chat messages are never shielded
        liveInfo = new NewsLiveBean();
        keepScreenOn();
        if (FloatWindowUtils.isShowing()){
            FloatWindowUtils.setShowing(false);
        }
        if (presenter == null) {
            presenter = new RftWithOutLivePresenter(context, this);
        }
        // Built before the first list request, because handleChoiceListResult calls setNoMore on
        // allProgramRecycler and updates programListAdapter.
        initAllProgramPopup();
        // The intent extras set the chat defaults, each falling back to 1. A passed channel bean
        // takes the room values and overrides the channel id and type.
        channelId = getIntent().getStringExtra("channelId");
        programCover = getIntent().getStringExtra("programCover");
        rtfType = getIntent().getIntExtra("RTFType", 1);
        maxRetries = getIntent().getIntExtra("chatType", 1);
        retryCount = getIntent().getIntExtra("chatRoomType", 1);
        roomId = getIntent().getStringExtra("roomId");
        rtfChannel = getIntent().getParcelableExtra("rftBean");
        if (rtfChannel != null) {
            rtfChannel.setChatRoomType(retryCount);
            rtfChannel.setChatType(maxRetries);
            rtfChannel.setRoomId(roomId);
            channelId = rtfChannel.getId();
            rtfType = rtfChannel.getType();
        } else {
            RTFLiveInfoParams rtfLiveInfoParams = new RTFLiveInfoParams();
            rtfLiveInfoParams.setChannelId(channelId);
            presenter.requestRTFLiveInfo(rtfLiveInfoParams);
        }
        // The adapter must exist before initListener attaches its click listener. The list reply
        // is asynchronous, so the adapter is attached to the view in time.
        programCardAdapter = new ProgramCardAdapter();
        emptyLayout.setOnClickListener(v -> requestProgramList());
        requestProgramList();
        initListener();
        allProgramCardRecycleView.setSlideOnFling(true);
        allProgramCardRecycleView.setAdapter(programCardAdapter);
        allProgramCardRecycleView.setOverScrollEnabled(false);
        allProgramCardRecycleView.setItemTransformer(new CardItemTransformer.Builder()
                .setMinScale(0.85f)
                .build());
        requestActivities();
    }

    /**
     * The player view anchors the summary and all-program popups and sets their height.
     */
    protected abstract StandardGSYVideoPlayer getPlayer();

    /**
     * The text is taken from currentVodProgram, while visibility depends on the passed result's
     * summary.
     */
    protected void showVodDescription(VodProgramBean result) {
        mTvDescription.setText(String.format("%s%s", getString(R.string.string_summary), currentVodProgram.getSummary()));
        if (TextUtils.isEmpty(result.getSummary())) {
            mLlDescription.setVisibility(View.GONE);
        } else {
            mLlDescription.setVisibility(View.VISIBLE);
            if (!descriptionListenerAdded) {
                descriptionListenerAdded = true;
                // The arrow is shown when the measured text is at least as wide as the view,
                // meaning it cannot fit on one line. The listener stays registered for the view's
                // lifetime.
                mTvDescription.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
                    TextPaint textPaint = mTvDescription.getPaint();
                    textPaint.setTextSize(mTvDescription.getTextSize());
                    int textWidth = (int) textPaint.measureText(mTvDescription.getText().toString());
                    int textViewWidth = mTvDescription.getWidth();
                    if (textWidth < textViewWidth) {
                        mIvGrayDown.setVisibility(View.INVISIBLE);
                    } else {
                        mIvGrayDown.setVisibility(View.VISIBLE);
                    }
                });
            }
        }
        // Counts a play for the passed program whether or not it has a summary.
        addPlayCount(result.getId());
    }

    /**
     * Forwards the message to the chat views, and refreshes activities when the message's activity
     * type is positive.
     */
    @Override
    protected void onRoomGiftMessage(PdmiMsgBean pdmiMsgBean) {
        EventBus.getDefault().post(new RtfLiveChatReceiveMsgEvent(pdmiMsgBean));
        if(pdmiMsgBean.getDetail().getExtend().getActivityType()>0){
            requestActivities();
        }
    }

    @Override
    protected void onTextMessage(PdmiMsgBean pdmiMsgBean) {
        EventBus.getDefault().post(new RtfLiveChatReceiveMsgEvent(pdmiMsgBean));

    }

    /**
     * Notice messages only trigger an activity refresh.
     */
    @Override
    protected void onNoticeMessage(PdmiMsgBean pdmiMsgBean) {
        requestActivities();
    }

    /**
     * The first press only leaves fullscreen. A later press stops playback and clears stored
     * messages before closing.
     */
    @Override
    public void onBackPressed() {
        if (PdmiVideoManager.exitFullscreen(this)) {
            return;
        }
        PdmiVideoManager.stopCurrent();
        CoreApplication.instance().removeMsg();
        super.onBackPressed();
    }

    @Override
    public void setPresenter(RftWithOutLiveWrapper.Presenter presenter) {
        this.presenter = (RftWithOutLivePresenter) presenter;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onStart.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only when retryCount is 1 does it drop the current connection, socket or chat room, and ask
     * for a signature again under the newly logged-in identity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccessEvent(LoginSuccessEvent event) {
        if (retryCount == 1) {
            if (maxRetries == 3) {
                stopNetty();
                requestUserSig();
            } else if (maxRetries == 1) {
                leaveChatRoom();
                requestUserSig();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on every return to the screen, so the check prevents registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Re-posts a chat refresh for the program on screen. currentProgram must already be set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccessEvent(RtfFinishVodNettyEvent event) {
        EventBus.getDefault().post(new RftChatRefreshEvent(currentProgram.getChannelId(), currentProgram.getId(), rtfType));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateActivityEvent(RtfUpdateActivityEvent event) {
        requestActivities();
    }

    /**
     * Handles the summary arrow, the close-program bar, the more-programs text and the activity
     * icon.
     */
    @OnClick({R2.id.iv_gray_down, R2.id.ll_close_program, R2.id.tv_more_program, R2.id.iv_activity})
    public void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_gray_down) {
            // currentVodProgram must be non-null here.
            showSummaryPopup(currentVodProgram.getSummary());
        } else if (id == R.id.ll_close_program) {
            // Restores the tall header and expands it with animation, undoing the drag lock set by
            // the offset listener.
            setHeaderCollapsed(true);
            mAppBarLayout.setExpanded(true, true);
        } else if (id == R.id.tv_more_program) {
            // Each tap builds a fresh popup sized to the space below the player, then refreshes it
            // with the current programs.
            initAllProgramPopup();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Rect rect = new Rect();
                getPlayer().getGlobalVisibleRect(rect);
                int height = getPlayer().getResources().getDisplayMetrics().heightPixels + DensityUtils.getStatusBarHeight(AppContext.getContext()) - rect.bottom;
                allProgramPopup.setHeight(height);
                allProgramPopup.showAsDropDown(getPlayer(), 0, 0);
            } else {
                allProgramPopup.showAsDropDown(getPlayer(), 0, 0);
            }

            programListAdapter.updateItems(true, programs);
        } else if (id == R.id.iv_activity) {
            // The item count picks the popup height in showActivityPopup.
            showActivityPopup(activityAdapter.getItemCount());
        }
    }
}
