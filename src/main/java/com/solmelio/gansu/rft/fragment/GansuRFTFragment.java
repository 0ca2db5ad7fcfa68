/*
 * Runs a broadcast page with three parts: a 16:9 live player on top, a horizontal strip of live
 * channels, and a refreshable list of on-demand programs below it. onCreateView binds the views,
 * registers with EventBus and sizes the player box, then initData sets up listeners and the player
 * and sends two requests: the live channel list and a check of whether on-demand programs are
 * grouped into categories. The presenter answers through the handle methods: the category answer
 * picks vodMode, builds the matching list and loads page 1, and each page result replaces or
 * appends items according to its page number. A channel chosen from the strip, taken as the first
 * live result, or posted on EventBus goes through changeRtfChannel or setVideoPlayer, which keep
 * rtfChannelBean current and drive the shared player and the floating window. The handlers return
 * early once mRefreshLayout is null, which happens after onDestroyView unbinds the views.
 */
package com.solmelio.gansu.rft.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.luck.picture.lib.tools.ScreenUtils;
import com.solmelio.gansu.common.util.AppContext;
import com.solmelio.gansu.common.util.AspectRatioHelper;
import com.solmelio.gansu.common.util.DensityUtils;
import com.solmelio.gansu.common.widget.CustomerScrollView;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.common.widget.SmartRefreshHeaderView;
import com.solmelio.gansu.core.CoreApplication;
import com.solmelio.gansu.core.base.BaseFragment;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.core.utils.PermissionUtils2;
import com.solmelio.gansu.core.widget.HorizontalSpaceItemDecoration;
import com.solmelio.gansu.core.widget.floatUtil.FloatWindowUtils;
import com.solmelio.gansu.core.widget.media.FloatPlayerView;
import com.solmelio.gansu.core.widget.media.PdmiRFTPlayer;
import com.solmelio.gansu.core.widget.media.PdmiVideoManager;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.logic.rtf.RequestRTFChannelLevelLogic;
import com.solmelio.gansu.dao.logic.rtf.RequestVodIsCategoryLogic;
import com.solmelio.gansu.dao.model.events.AddCountEvent;
import com.solmelio.gansu.dao.model.events.NotifyItemChangedEvent;
import com.solmelio.gansu.dao.model.events.RefreshEvent;
import com.solmelio.gansu.dao.model.params.rft.ChoiceListParams;
import com.solmelio.gansu.dao.model.params.rft.LiveListParams;
import com.solmelio.gansu.dao.model.response.rtf.ChoiceListResult;
import com.solmelio.gansu.dao.model.response.rtf.LiveListResult;
import com.solmelio.gansu.dao.model.response.rtf.ProgramBean;
import com.solmelio.gansu.dao.model.response.rtf.RtfChannelBean;
import com.solmelio.gansu.dao.model.response.rtf.RtfChannelLevelBean;
import com.solmelio.gansu.dao.model.response.rtf.RtfChannelLevelListResponse;
import com.solmelio.gansu.dao.model.response.rtf.RtfChannelListResponse;
import com.solmelio.gansu.dao.model.response.rtf.VodIsClassificationResult;
import com.solmelio.gansu.dao.model.response.rtf.VodProgramBaseResult;
import com.solmelio.gansu.dao.presenter.rtf.RtfListPresenter;
import com.solmelio.gansu.dao.wrapper.rtf.RtfListWrapper;
import com.solmelio.gansu.rft.R;
import com.solmelio.gansu.rft.R2;
import com.solmelio.gansu.rft.adapter.ChannelListAdapter;
import com.solmelio.gansu.rft.adapter.ChoiceChannelAdapter;
import com.solmelio.gansu.rft.adapter.VodCategoryAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

/**
 * Registered with ARouter under this path; when initViews calls inject, the generated injector
 * fills rtfType from the "type" argument.
 */
@Route(path = "/rft/GansuRftFragment")
public class GansuRFTFragment extends BaseFragment implements RtfListWrapper.View  {

    /**
     * Fields marked BindView are assigned by the view binding in onCreateView and set to null
     * again by unbind in onDestroyView.
     */
    @BindView(R2.id.fl_parent)
    FrameLayout fl_parent;
    @BindView(R2.id.video_framelayout)
    FrameLayout video_framelayout;
    @BindView(R2.id.vod_more)
    TextView mTvMore;

    //视频相关
    PdmiRFTPlayer videoPlayer;

    @BindView(R2.id.empty_view)
    EmptyLayout emptyView;
    @BindView(R2.id.vod_empty_view)
    EmptyLayout vodEmptyView;
    @BindView(R2.id.ll_vod_foot_view)
    LinearLayout ll_vod;
    @BindView(R2.id.vod_recyclerview)
    LRecyclerView vodRecyclerView;

    @BindView(R2.id.ll_child_channel)
    LinearLayout llChildChannel;
    @BindView(R2.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R2.id.view_line_vod)
    ImageView ivVod;

    @BindView(R2.id.rl_small_cover)
    RelativeLayout rlSmallCover;
    @BindView(R2.id.recycler_view_channels)
    RecyclerView rvChannels;
    @BindView(R2.id.scrollView)
    CustomerScrollView scrollView;

    /**
     * Comes from the "type" argument. It is sent as the type of every list request, and
     * changeRtfChannel ignores channels of any other type. The value 2 selects the count code and
     * the surface hiding done on resume.
     */
    @Autowired
    int rtfType;

    /**
     * Compared with the isCategory flag from the server: 1 gives a vertical list grouped by
     * category, and any other value gives the flat two-column grid.
     */
    private static final int CATEGORY_MODE = 1;
    private static final int NO_CATEGORY_MODE = 2;
    /**
     * Stays 0 until handleVodIsClassification stores the server flag, so until then every check
     * falls to the flat grid branch.
     */
    private int vodMode;
    private ChannelListAdapter channelAdapter;
    /**
     * Cleared and refilled on each channel level result, with one RftChannelFragment per level in
     * the same order.
     */
    private List<RtfChannelLevelBean> channelLevels = new ArrayList<>();
    private List<Fragment> channelFragments = new ArrayList<>();

    //当前选中的电台、电视台
    public RtfChannelBean rtfChannelBean;
    /**
     * Assigned through setPresenter, or created on demand in initData and requestChannelLevels
     * when it is still null; stopped in onDestroy.
     */
    private RtfListWrapper.Presenter presenter;

    Unbinder unbinder;
    private ChoiceChannelAdapter vodAdapter;
    private VodCategoryAdapter classificationAdapter;
    private LRecyclerViewAdapter vodRecyclerAdapter;
    private Fragment currentFragment;

    @Override
    public void setPresenter(RtfListWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Requests one page of the flat program list, using the page size held by the base class; the
     * grid adapter is filled from handleChoiceListResult.
     */
    private void loadNoCategoryVods(int pageNumber) {
        ChoiceListParams choiceListParams = new ChoiceListParams();
        choiceListParams.setPageNum(pageNumber);
        choiceListParams.setPageSize(pageSize);
        choiceListParams.setType(rtfType);
        presenter.requestVodNoCategoryList(choiceListParams);
    }

    /**
     * Creates both adapters anew on every call, so earlier items are dropped, but wraps only the
     * one that matches vodMode: category mode gets a vertical list over VodCategoryAdapter, and
     * any other mode gets a two-column grid over ChoiceChannelAdapter. Both adapters must exist
     * before the refresh listener does anything.
     */
    private void setupVodList() {
        classificationAdapter = new VodCategoryAdapter(getContext());
        classificationAdapter.setRtfType(rtfType);
        vodAdapter = new ChoiceChannelAdapter(getContext());
        if (CATEGORY_MODE == vodMode) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            vodRecyclerView.setLayoutManager(layoutManager);
            vodRecyclerAdapter = new LRecyclerViewAdapter(classificationAdapter);
        } else {
            LinearLayoutManager manager = new GridLayoutManager(getContext(), 2);
            manager.setOrientation(RecyclerView.VERTICAL);
            vodRecyclerAdapter = new LRecyclerViewAdapter(vodAdapter);
            vodRecyclerView.setLayoutManager(manager);
        }
        // Only the grid adapter gets a click handler here. A program with isLiving equal to 1
        // opens the live activity with its chat room data; any other program opens the on-demand
        // detail page with its cover, name and share link.
        vodAdapter.setItemClickListener((position, item) -> {
            ProgramBean programBean = (ProgramBean) item;
            if (1 == programBean.getIsLiving()) {
                Bundle bundle = new Bundle();
                bundle.putString("channelId", programBean.getChannelId());
                bundle.putString("roomId", programBean.getRoomId());
                bundle.putInt("chatRoomType", programBean.getChatRoomType());
                bundle.putInt("chatType", programBean.getChatType());
                bundle.putInt("RTFType", rtfType);
                NavigationUtils.navigateWithBundle("/rft/TelevisionLiveActivity", bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("channelId", programBean.getChannelId());
                bundle.putString("programId", programBean.getId());
                bundle.putString("programCover", programBean.getCover());
                bundle.putInt("RTFType", rtfType);
                bundle.putString("programName", programBean.getProgramName());
                bundle.putString("share_url", programBean.getShareUrl());
                bundle.putString("roomId", programBean.getRoomId());
                bundle.putInt("chatRoomType", programBean.getChatRoomType());
                bundle.putInt("chatType", programBean.getChatType());
                NavigationUtils.navigateWithBundle("/rft/TelevisionVodDetailActivity", bundle);
            }
            //发送通知，加1
            if (2 == rtfType) {
                EventBus.getDefault().post(new AddCountEvent(programBean.getId(), 27, 0));
            } else {
                EventBus.getDefault().post(new AddCountEvent(programBean.getId(), 26, 0));
            }
        });
        vodRecyclerView.setAdapter(vodRecyclerAdapter);
        vodRecyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * The grouped list uses a fixed page size of 3 instead of the base page size; its results go
     * to handleVodClassificationResult.
     */
    private void loadClassificationVods(int pageNumber) {
        ChoiceListParams choiceListParams = new ChoiceListParams();
        choiceListParams.setPageNum(pageNumber);
        choiceListParams.setPageSize(3);
        choiceListParams.setType(rtfType);
        presenter.requestVodClassificationList(choiceListParams);
    }

    /**
     * 判断是否有分类
     */
    private void checkVodClassification() {
        LiveListParams liveListParams = new LiveListParams();
        liveListParams.setType(rtfType);
        presenter.requestVodIsClassification(liveListParams);
    }

    /**
     * 电台频道、电视台频道分类列表
     */
    private void requestChannelLevels() {
        if (presenter == null) {
            presenter = new RtfListPresenter(getContext(), this);
        }
        presenter.requestChannelLevel();
    }

    /**
     * If both adapters exist and both are empty, the refresh layout is hidden only when the
     * argument is false, which is what handleError passes; the success handlers pass true and
     * leave the layout as it is. If either adapter is still null, the layout is made visible.
     */
    private void updateEmptyState(final boolean isNeedHideRecycler) {
        //隐藏点唱、点播为空的场景
        if (vodAdapter != null && classificationAdapter != null) {
            if (vodAdapter.getItemCount() == 0 && classificationAdapter.getItemCount() == 0) {
                if (!isNeedHideRecycler) {
                    mRefreshLayout.getLayout().setVisibility(View.GONE);
                }
            }
        } else {
            mRefreshLayout.getLayout().setVisibility(View.VISIBLE);
        }
    }

    /**
     * Rebinds the small-window button to this channel on every channel change. With overlay
     * permission, a click stops inline playback and stores the channel in CoreApplication so that
     * initViews can restore it later. It then plays the stream in a FloatPlayerView and shows a
     * 224x126 dp floating window whose right edge meets the screen edge. For example, on a 1080 px
     * wide screen at density 3, x = 1080 - 672 = 408. Without permission the click does nothing
     * here.
     */
    private void setupSmallWindow(RtfChannelBean channel) {
        videoPlayer.getmIvShowSmall().setOnClickListener(view -> {
            if (PermissionUtils2.checkOverlayPermission(videoPlayer.getContext())) {
                PdmiVideoManager.stopCurrent();
                FloatPlayerView floatPlayerView = new FloatPlayerView(AppContext.getContext());
                CoreApplication.instance().setRtfChannelBean(channel);
                floatPlayerView.playVideoLive(channel.getUrl(), channel.getId(), 22,
                        channel.getChannelName(), 0L, true);
                floatPlayerView.getVideoPlayer().findViewById(R.id.surface_container).setVisibility(View.GONE);

                FloatWindowUtils.with(AppContext.getContext())
                        .setView(floatPlayerView)
                        .setWidth(DensityUtils.dp2px(224.0F))
                        .setHeight(DensityUtils.dp2px(126.0F))
                        .setX(DensityUtils.getScreenWidth(AppContext.getContext()) - DensityUtils.dp2px(224.0F))
                        .setY(DensityUtils.getScreenHeight(AppContext.getContext()) - DensityUtils.dp2px(226.0F))
                        .setMoveType(2)
                        .setDesktopShow(false)
                        .build();
                FloatWindowUtils.get().show();
            }
        });
    }

    private void initVideoPlayer() {
        PdmiVideoManager.getInstance();
        // The player is kept by PdmiVideoManager under this fragment's hash code. Because of that,
        // it can still be attached to a previous parent and is detached before being added here.
        videoPlayer = PdmiVideoManager.getRftPlayer(hashCode(),requireActivity());
        ViewGroup parent = (ViewGroup) videoPlayer.getParent();
        if (parent != null) {
            parent.removeAllViews();
        }

        video_framelayout.removeAllViews();
        // The player's size is copied from the frame's own layout params, so it takes whatever
        // width and height the frame declares, including the constant MATCH_PARENT or WRAP_CONTENT
        // values.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                video_framelayout.getLayoutParams().width,
                video_framelayout.getLayoutParams().height);

        videoPlayer.setLayoutParams(params);

        video_framelayout.addView(videoPlayer);
        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        videoPlayer.getBackButton().setVisibility(View.GONE);
        // Shows the empty state until setVideoPlayer gets a channel; the page tag ties the player
        // to this fragment's hash code.
        videoPlayer.showEmptyState(0,null,null);
        videoPlayer.setPageTag(hashCode());
        videoPlayer.setVisibility(View.VISIBLE);
    }

    /**
     * Must run after ButterKnife has bound the views, because every step uses them. inject comes
     * first so that rtfType is set before any request reads it.
     */
    protected void initViews() {
        ARouter.getInstance().inject(this);
        int redSwitch = AppThemeInstance.getInstance().getNormalModeFlag();
        // A theme flag of 0 selects the normal icon, and any other value selects the red variant.
        if (redSwitch == 0) {
            ivVod.setImageResource(R.drawable.ic_select_show);
        } else {
            ivVod.setImageResource(R.drawable.ic_select_show_red);
        }
        // Load more starts switched off. The result handlers switch it on only while the returned
        // page is not the last one.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setRefreshHeader(new SmartRefreshHeaderView(getContext()));
        // Refresh reloads page 1 of whichever list vodMode selected. Before the category answer
        // has created the adapters, it just ends the refresh animation.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            if (vodAdapter == null || classificationAdapter == null) {
                mRefreshLayout.finishRefresh();
                return;
            }
            if (CATEGORY_MODE == vodMode) {
                loadClassificationVods(1);
            } else {
                loadNoCategoryVods(1);
            }
        });
        // Asks for the page after pageIndex, which the result handlers set from the server's
        // pageNum. For example, after page 2 arrives the next load requests page 3.
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            if (CATEGORY_MODE == vodMode) {
                loadClassificationVods(pageIndex + 1);
            } else {
                loadNoCategoryVods(pageIndex + 1);
            }
        });

        //空数据时点击重新请求
        emptyView.setOnLayoutClickListener(v -> {
            checkVodClassification();
            mRefreshLayout.getLayout().setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        });
        // A click on the list's empty view reloads page 1 of the current mode.
        vodEmptyView.setOnLayoutClickListener(v -> {
            if (CATEGORY_MODE == vodMode) {
                loadClassificationVods(1);
            } else {
                loadNoCategoryVods(1);
            }
        });

        initVideoPlayer();

        //初始化Rv和电台电视栏目相关的逻辑
        channelAdapter = new ChannelListAdapter(getContext());
        // A tapped channel is marked for auto-play so setVideoPlayer starts it at once. If it is
        // the very object already playing, changeRtfChannel drops it, but it is still marked as
        // selected.
        channelAdapter.setItemClickListener((position, item) -> {
            RtfChannelBean rtfChannelBean = (RtfChannelBean) item;
            rtfChannelBean.setAutoPlay(true);
            changeRtfChannel(rtfChannelBean);
            channelAdapter.setSelectedChannel(rtfChannelBean);
        });
        rvChannels.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // Guards against adding the spacing decoration a second time to the same RecyclerView.
        if (rvChannels.getItemDecorationCount() <= 0) {
            rvChannels.addItemDecoration(new HorizontalSpaceItemDecoration(DensityUtils.dp2px(14.0F), DensityUtils.dp2px(5.0F)));
        }
        rvChannels.setAdapter(channelAdapter);
        // While a floating window is still playing, its channel is selected and loaded without
        // auto-play. The cover is shown over the inline player, and the final showEmptyState call
        // hides the empty state that setVideoPlayer showed for a channel without auto-play.
        if (FloatWindowUtils.isShowing()) {
            RtfChannelBean smallChannel = CoreApplication.instance().getRtfChannelBean();
            if (smallChannel != null) {
                channelAdapter.setSelectedChannel(smallChannel);
                smallChannel.setAutoPlay(false);
                setVideoPlayer(CoreApplication.getGsInstance().getRtfChannelBean());
                rlSmallCover.setVisibility(View.VISIBLE);
                videoPlayer.showEmptyState(View.GONE,smallChannel.getChannelName(),smallChannel.getUrl());
            }
        }
    }

    /**
     * Called from onCreateView after binding and sizing. The live list answer selects the first
     * channel, and the category answer builds the program list.
     */
    protected void initData() {
        initViews();
        if (presenter == null) {
            presenter = new RtfListPresenter(getContext(), this);
        }
        LiveListParams liveListParams = new LiveListParams();
        liveListParams.setType(rtfType);
        presenter.requestLiveList(liveListParams);

        //判断是否有分类
        checkVodClassification();
    }

    /**
     * Reached from channel taps and from RtfChannelBean events posted on EventBus, delivered on
     * the main thread. It ignores null, the object already current (compared by reference, so an
     * equal copy still passes) and channels whose type differs from rtfType. Switching destroys
     * any floating window and hides its cover before loading the new channel.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeRtfChannel(RtfChannelBean rtfChannelBean) {
        if (rtfChannelBean == null || rtfChannelBean == this.rtfChannelBean ||
                rtfChannelBean.getType() != rtfType) {
            return;
        }
        if (FloatWindowUtils.isShowing()) {
            FloatWindowUtils.destroy();
        }
        if (rlSmallCover != null) {
            rlSmallCover.setVisibility(View.GONE);
        }
        setVideoPlayer(rtfChannelBean);
    }

    @Override
    public void handleChannelLevelResult(RtfChannelLevelListResponse response) {
        // Results that arrive after onDestroyView has unbound the views are dropped here, because
        // mRefreshLayout is null by then.
        if (mRefreshLayout == null) return;
        channelLevels.clear();
        channelFragments.clear();
        if (response.getList() != null && !response.getList().isEmpty()) {
            llChildChannel.setVisibility(View.VISIBLE);
            channelLevels.addAll(response.getList());
            // Builds one RftChannelFragment per level through ARouter, passing the level, the type
            // and its position, and tells each one which channel is playing. With an empty or null
            // list, the child channel row is hidden instead.
            for (final RtfChannelLevelBean channelLevelBean : channelLevels) {
                RftChannelFragment rftChannelFragment = (RftChannelFragment) ARouter.getInstance().build(
                        "/rft/RftChannelFragment").withParcelable("rtfChannelLevelBean", channelLevelBean)
                        .withInt("type", rtfType).withInt("index", channelLevels.indexOf(channelLevelBean))
                        .navigation();
                rftChannelFragment.updatePlayingChannel(rtfChannelBean);
                channelFragments.add(rftChannelFragment);
            }
        } else {
            llChildChannel.setVisibility(View.GONE);
        }
    }

    @Override
    public void handleRadioChannelList(final RtfChannelListResponse response) {
        //无用
    }

    @Override
    public void handleChoiceListResult(final ChoiceListResult liveListResult) {
        if (mRefreshLayout == null) return;
        emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        //根据pageNum区分加载更多与刷新
        List<ProgramBean> programBeans = liveListResult.getList();
        pageIndex = liveListResult.getPageNum();
        vodAdapter.updateItems(pageIndex == 1, programBeans);
        ll_vod.setVisibility(View.VISIBLE);
        if (vodAdapter.getItemCount() > 0) {
            vodEmptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        } else {
            vodEmptyView.setErrorType(EmptyLayout.NODATA);
        }
        mRefreshLayout.finishRefresh();
        mRefreshLayout.resetNoMoreData();
        mRefreshLayout.finishLoadMore();
        // Load more is turned off only when pageNum equals pages exactly.
        if (pageIndex == liveListResult.getPages()) {
            mRefreshLayout.setEnableLoadMore(false);
        } else {
            mRefreshLayout.setEnableLoadMore(true);
        }
        updateEmptyState(true);
    }

    @Override
    public void handleLiveListResult(LiveListResult liveListResult) {
        if (mRefreshLayout == null) return;
        // The first channel is selected and loaded without auto-play only while nothing is
        // selected yet, so a channel restored from the floating window in initViews is kept. The
        // channel list is then replaced in full.
        if (liveListResult.getList() != null && !liveListResult.getList().isEmpty() && channelAdapter.getSelectedChannel() == null) {
            RtfChannelBean rtfChannelBean = liveListResult.getList().get(0);
            rtfChannelBean.setAutoPlay(false);
            channelAdapter.setSelectedChannel(rtfChannelBean);
            setVideoPlayer(rtfChannelBean);
        }
        channelAdapter.updateItems(true, liveListResult.getList());
    }

    @Override
    public void handleError(boolean isNetworkConnected, final String tag, final int errorType, String errorText) {
        if (mRefreshLayout == null) return;
        if (tag.equalsIgnoreCase(RequestRTFChannelLevelLogic.class.getName())) {
            llChildChannel.setVisibility(View.GONE);
        } else if (tag.equalsIgnoreCase(RequestVodIsCategoryLogic.class.getName())) {
            setupVodList();
            loadNoCategoryVods(0);
        }
        updateEmptyState(false);
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void handleVodClassificationResult(VodProgramBaseResult vodProgramBaseResult) {
        if (mRefreshLayout == null) return;
        emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // Same paging rules as handleChoiceListResult, applied to the category adapter. ll_vod
        // keeps the hidden state set for category mode.
        pageIndex = vodProgramBaseResult.getPageNum();
        classificationAdapter.updateItems(pageIndex == 1, vodProgramBaseResult.getList());
        if (classificationAdapter.getItemCount() > 0) {
            vodEmptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        } else {
            vodEmptyView.setErrorType(EmptyLayout.NODATA);
        }
        mRefreshLayout.finishRefresh();
        mRefreshLayout.resetNoMoreData();
        mRefreshLayout.finishLoadMore();
        if (pageIndex == vodProgramBaseResult.getPages()) {
            mRefreshLayout.setEnableLoadMore(false);
        } else {
            mRefreshLayout.setEnableLoadMore(true);
        }
        updateEmptyState(true);
    }


    /**
     * 获取是否有分类的
     */
    @Override
    public void handleVodIsClassification(VodIsClassificationResult liveIsClassificationResult) {
        if (mRefreshLayout == null) return;
        // A null result changes nothing, so the adapters stay null and a later refresh only ends
        // its animation.
        if (liveIsClassificationResult != null) {
            // A flag of 1 hides ll_vod and loads page 1 of the category list; any other value
            // shows ll_vod and loads page 1 of the grid.
            vodMode = liveIsClassificationResult.getIsCategory();
            setupVodList();
            if (CATEGORY_MODE == vodMode) {
                ll_vod.setVisibility(View.GONE);
                loadClassificationVods(1);
            } else {
                ll_vod.setVisibility(View.VISIBLE);
                loadNoCategoryVods(1);
            }
        }
    }

    @Override
    public boolean onBackPressed() {
        // Always returns false; this fragment takes no action of its own on back.
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gansu_rft, container, false);

        // Binding must come first, because initData at the end reads the bound views. The
        // isRegistered check prevents a second EventBus registration, which EventBus rejects with
        // an exception.
        unbinder = ButterKnife.bind(this, view);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // 默认16:9
        final ViewGroup.LayoutParams layoutParams = fl_parent.getLayoutParams();
        int screenWidth = ScreenUtils.getScreenWidth(requireActivity());
        int renderViewWidth = screenWidth;
        // Gives the player box full width and a 16:9 height using integer division. For example,
        // 1080 px wide gives 1080 * 9 / 16 = 607 px high.
        int renderViewHeight = renderViewWidth * 9 / 16;
        layoutParams.width = renderViewWidth;
        layoutParams.height = renderViewHeight;
        fl_parent.setLayoutParams(layoutParams);

        initData();
        return view;
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
        if (presenter != null) {
            presenter.stop();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the current channel means a recreated view does not treat the old channel as
        // already playing. Unbinding nulls the view fields, so late presenter callbacks return
        // early.
        rtfChannelBean = null;
        unbinder.unbind();
    }



    @Override
    public void onFragmentPause() {
        super.onFragmentPause();
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        // For rtfType 2 with a channel loaded, the player's surface container is hidden again on
        // every resume.
        if (videoPlayer != null && rtfChannelBean != null && rtfType == 2) {
            videoPlayer.getSurface_container().setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(RefreshEvent event) {
        // Acts only when the view exists and is visible. If there is no parent fragment, or the
        // parent is visible to the user, it scrolls to the top and starts a refresh after a 100 ms
        // delay.
        if (viewCreated && isVisible() && getUserVisibleHint()) {
            //父Fragment可见或没有父Fragment时回到顶部
            Fragment fragment = getParentFragment();
            if (fragment != null && fragment.getUserVisibleHint()) {
                scrollView.scrollTo(0, 0);
                mRefreshLayout.autoRefresh(100);
            } else if (fragment == null) {
                scrollView.scrollTo(0, 0);
                mRefreshLayout.autoRefresh(100);
            }
        }
    }



    /**
     * Makes the given channel current and reconfigures the shared player; the channel must not be
     * null. The empty state is shown when the URL is empty or auto-play is off, and any current
     * playback is stopped. With no URL it returns after setting the ratio, leaving the cover,
     * controls and small-window button as they were. Otherwise it loads the cover, sets up live
     * mode and controls, rebinds the small-window button, and with auto-play hands the player to
     * PdmiVideoManager and presses start.
     */
    public void setVideoPlayer(RtfChannelBean rtfChannelBean) {
        this.rtfChannelBean = rtfChannelBean;

        videoPlayer.setVisibility(View.VISIBLE);
        videoPlayer.showEmptyState(TextUtils.isEmpty(rtfChannelBean.getUrl()) || !rtfChannelBean.isAutoPlay()
                ? View.VISIBLE : View.GONE,rtfChannelBean.getChannelName(),rtfChannelBean.getUrl());
        videoPlayer.setPlayTag("isPlayAudioBackground="+rtfChannelBean.getIsPlayAudioBackground());
        PdmiVideoManager.stopCurrent();

        AspectRatioHelper.getInstance().setVideoPlayerRatio(getContext(), videoPlayer, 1, "16:9", 0.0F);

        if (TextUtils.isEmpty(rtfChannelBean.getUrl())) {
            return;
        }
        AspectRatioHelper.getInstance().setImageRatio(getContext(), videoPlayer.getmCoverImage(),
                1, "16:9", 0);

        if(!TextUtils.isEmpty(rtfChannelBean.getCoverImg_s())){
            videoPlayer.loadCover( rtfChannelBean.getCoverImg_s(),R.drawable.vc_image_loading_2_1);
        }

        videoPlayer.playChannel(rtfChannelBean);
        videoPlayer.setLive(true);
        videoPlayer.hideTitleAndControls();
        videoPlayer.getBackButton().setVisibility(View.INVISIBLE);
        // The fullscreen listener is replaced on each call, so it always refers to the current
        // player.
        videoPlayer.getFullscreenButton().setOnClickListener(view -> {
            videoPlayer.startWindowFullscreen(getContext(), false, true);
        });
        videoPlayer.setAutoFullWithSize(true);
        videoPlayer.setShowPauseCover(true);
        videoPlayer.setReleaseWhenLossAudio(false);
        videoPlayer.setShowFullAnimation(true);
        videoPlayer.setIsTouchWiget(false);
        videoPlayer.setShowSmall(true);
        videoPlayer.setShowTVCast(true);
        setupSmallWindow(rtfChannelBean);

        if (rtfChannelBean.isAutoPlay()) {
            PdmiVideoManager.getInstance().setVideoPlayer(videoPlayer);
            videoPlayer.getStartButton().performClick();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showSmallVideo(NotifyItemChangedEvent event) {
        if (rtfChannelBean != null && TextUtils.equals(event.getContentId(), rtfChannelBean.getId())) {
            if (rlSmallCover != null) {
                rlSmallCover.setVisibility(FloatWindowUtils.isShowing() ? View.VISIBLE : View.GONE);
            }
        }
    }
}
