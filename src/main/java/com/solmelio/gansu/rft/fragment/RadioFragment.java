/*
 * Shows a radio screen with a horizontal, snapping carousel of live channels above an on-demand
 * program list, which is either a category list or a two-column grid, with pull-to-refresh and
 * paging. On the first resume of each view, a presenter is asked for the live channels and for
 * whether on-demand content is categorised. Its handle* callbacks fill the adapters, pick the list
 * mode and then request page 1. Choosing a channel in the carousel, tapping the play control or
 * receiving a matching channel event plays it through the shared PdmiVideoManager. EventBus play
 * events keep the title, cover and play icon in step. pageIndex, isCategory, channelList and
 * currentBean are shared across these callbacks, and needsLoad limits the initial load to once per
 * created view.
 */
package com.solmelio.gansu.rft.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.solmelio.gansu.common.util.DensityUtils;
import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.common.widget.CustomerScrollView;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.common.widget.SmartRefreshHeaderView;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.core.base.BaseFragment;
import com.solmelio.gansu.core.utils.RtfNavigation;
import com.solmelio.gansu.core.widget.media.BaseListPlayer;
import com.solmelio.gansu.core.widget.media.PdmiVideoManager;
import com.solmelio.gansu.core.widget.media.MediaType2;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.logic.rtf.RequestRTFChannelLevelLogic;
import com.solmelio.gansu.dao.logic.rtf.RequestVodIsCategoryLogic;
import com.solmelio.gansu.dao.model.events.AddCountEvent;
import com.solmelio.gansu.dao.model.events.RadioChannelPlayEvent;
import com.solmelio.gansu.dao.model.events.RefreshEvent;
import com.solmelio.gansu.dao.model.params.rft.ChoiceListParams;
import com.solmelio.gansu.dao.model.params.rft.LiveListParams;
import com.solmelio.gansu.dao.model.response.rtf.ChoiceListResult;
import com.solmelio.gansu.dao.model.response.rtf.LiveListResult;
import com.solmelio.gansu.dao.model.response.rtf.ProgramBean;
import com.solmelio.gansu.dao.model.response.rtf.RtfChannelBean;
import com.solmelio.gansu.dao.model.response.rtf.RtfChannelLevelListResponse;
import com.solmelio.gansu.dao.model.response.rtf.RtfChannelListResponse;
import com.solmelio.gansu.dao.model.response.rtf.VodIsClassificationResult;
import com.solmelio.gansu.dao.model.response.rtf.VodProgramBaseResult;
import com.solmelio.gansu.dao.presenter.rtf.RtfListPresenter;
import com.solmelio.gansu.dao.wrapper.rtf.RtfListWrapper;
import com.solmelio.gansu.rft.R;
import com.solmelio.gansu.rft.activity.RadioProgramActivity;
import com.solmelio.gansu.rft.adapter.AllChannelAdapter;
import com.solmelio.gansu.rft.adapter.ChoiceChannelAdapter;
import com.solmelio.gansu.rft.adapter.VodCategoryAdapter;
import com.solmelio.gansu.rft.widget.ChannelSnapHelper;
import com.solmelio.gansu.rft.widget.EdgeSpacingItemDecoration;
import com.solmelio.gansu.rft.widget.LooperLinearLayoutManager;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

import razerdp.blur.BlurHelper;

@Route(path = "/rft/RadioFragment")
public class RadioFragment extends BaseFragment implements RtfListWrapper.View {
    /**
     * mainEmptyLayout stands in for the whole screen when nothing has loaded, while vodEmptyLayout
     * covers only the on-demand list.
     */
    private EmptyLayout mainEmptyLayout;
    private EmptyLayout vodEmptyLayout;

    private RecyclerView vodRecyclerView;
    private ChoiceChannelAdapter programAdapter;
    private VodCategoryAdapter categoryAdapter;


    private RefreshLayout refreshLayout;
    private LinearLayout vodFootView;
    private CustomerScrollView scrollView;

    private LinearLayout childChannelLayout;

    /**
     * The isCategory value that selects the paged category list; any other value, including the
     * default 0 before the server replies, selects the grid of uncategorised programs.
     */
    private static final int CATEGORY_YES = 1;

    /**
     * Set only from the classification result, and read by refresh, paging, retry and
     * initRecyclerView to decide which list to request and show.
     */
    private int isCategory;

    /**
     * Created lazily by loadLiveList or onResume and dropped in onDestroyView; checkIsCategory and
     * the load methods use it without a null check, so one of those creators must run first.
     */
    private RtfListWrapper.Presenter presenter;

    /**
     * Filled from the fragment argument "type" by ARouter.inject in initListeners; sent with every
     * on-demand request and compared with the type of incoming channel events.
     */
    @Autowired
    int type;

    private RecyclerView channelRecyclerView;
    /**
     * Holds the same items as the carousel adapter, in display order; onSelected maps carousel
     * positions back into this list.
     */
    private List<RtfChannelBean> channelList = new ArrayList<>();
    private ChannelSnapHelper snapHelper;
    private View playerLayout;
    /**
     * Channel last chosen for playback; the play control falls back to it when no radio channel
     * owns the shared player.
     */
    public RtfChannelBean rtfLiveBean;
    /**
     * Channel whose title and cover are shown; updatePlayState compares against it by identity to
     * skip reloading, and onDestroyView clears it so new views get filled.
     */
    RtfChannelBean currentBean;
    private ImageView coverBgImage;
    private ImageView coverImage;
    private TextView titleView;
    private TextView statusView;
    private LottieAnimationView playingAnimationView;
    private AllChannelAdapter channelAdapter;
    /**
     * State value from the player or from play events that counts as playing; every other state
     * shows the paused look.
     */
    private static final int STATE_PLAYING = 2;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_radio,
                container,
                false);
        // Guarded because registration outlives the view: onDestroyView does not unregister, only
        // onDestroy does, so a recreated view would otherwise register twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mainEmptyLayout = view.findViewById(R.id.empty_view);

        vodEmptyLayout = view.findViewById(R.id.vod_empty_view);

        ViewGroup.LayoutParams layoutParams = vodEmptyLayout.getLayoutParams();
        // The on-demand empty view is sized to half the screen height, for example 1000 px on a
        // 2000 px tall screen.
        layoutParams.height = DensityUtils.getScreenHeight(requireContext()) / 2;
        vodEmptyLayout.setLayoutParams(layoutParams);

        vodRecyclerView = view.findViewById(R.id.vod_recyclerview);

        refreshLayout = view.findViewById(R.id.refreshLayout);
        vodFootView = view.findViewById(R.id.ll_vod_foot_view);
        scrollView = view.findViewById(R.id.scrollView);


        childChannelLayout = view.findViewById(R.id.ll_child_channel);

        channelRecyclerView = view.findViewById(R.id.recycler_view_channels);
        titleView = view.findViewById(R.id.tv_title);
        statusView = view.findViewById(R.id.tv_status);
        playingAnimationView = view.findViewById(R.id.view_playing);
        View subBg = view.findViewById(R.id.v_background);
        View cl = view.findViewById(R.id.view_bg);
        ImageView playView = view.findViewById(R.id.view_line_vod);

        // A flag of 0 picks the first icon and background set; any other value picks the second
        // set and also gives the channel info area its own background.
        if (AppThemeInstance.getInstance().getNormalModeFlag() == 0) {
            playView.setImageResource(R.drawable.ic_select_show);
            subBg.setBackgroundResource(R.drawable.vc_radio_channel_bg_blue);
        } else {
            playView.setImageResource(R.drawable.ic_select_show_red);
            subBg.setBackgroundResource(R.drawable.vc_radio_channel_bg);
            cl.setBackgroundResource(R.drawable.ic_radio_channel_info);
        }

        // If a radio channel already owns the shared player, clicking its start button toggles
        // that playback; otherwise the last chosen channel is started.
        playingAnimationView.setOnClickListener(v -> {
            BaseListPlayer player = PdmiVideoManager.getInstance().getListPlayer();
            if (player != null) {
                String currentPlayTag = PdmiVideoManager.getInstance().getPlayTag();
                if (!TextUtils.isEmpty(currentPlayTag) && currentPlayTag.startsWith(MediaType2.radioChannel.name())) {
                    player.getStartButton().performClick();
                    return;
                }
            }
            setVideoPlayer(rtfLiveBean);
        });

        playerLayout = view.findViewById(R.id.constraint_layout_player);

        // Opens the channel whose title and cover are currently displayed.
        cl.setOnClickListener(v -> RtfNavigation.openRtfChannelByType(currentBean));
        coverImage = view.findViewById(R.id.iv_cover);
        coverBgImage = view.findViewById(R.id.iv_cover_bg);

        initListeners();

    }

    protected void initListeners() {
        // Must run before any request because it sets type from the arguments; the first loads
        // come later, in onResume.
        ARouter.getInstance().inject(this);

        refreshLayout.setRefreshHeader(new SmartRefreshHeaderView(getContext()));

        refreshLayout.setOnRefreshLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Requests the page after the last one a result reported; pageIndex only advances
                // when a result handler stores the server's page number, so a failed request
                // retries the same page.
                if (CATEGORY_YES == isCategory) {
                    loadCategoryList(pageIndex + 1);
                } else {
                    loadNoCategoryList(pageIndex + 1);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh reloads the carousel and resets pageIndex to 1 before requesting the
                // first page of the current list mode.
                loadLiveList();
                if (CATEGORY_YES == isCategory) {
                    loadCategoryList((pageIndex = 1));
                } else {
                    loadNoCategoryList((pageIndex = 1));
                }
            }
        });

        mainEmptyLayout.setOnLayoutClickListener(v -> {
            // loadLiveList goes first because it creates the presenter that checkIsCategory needs;
            // the content is shown again because updateEmptyState hid it.
            loadLiveList();
            checkIsCategory();
            refreshLayout.getLayout().setVisibility(View.VISIBLE);
        });

        vodEmptyLayout.setOnLayoutClickListener(v -> {
            // Retrying the on-demand list always starts again from page 1 of the current mode.
            if (CATEGORY_YES == isCategory) {
                loadCategoryList(1);
            } else {
                loadNoCategoryList(1);
            }
        });
        channelAdapter = new AllChannelAdapter(getContext());
        channelRecyclerView.setAdapter(channelAdapter);

        // Jumping and then smoothly scrolling lets the snap helper settle on the tapped item, and
        // its onSelected callback then starts playback.
        channelAdapter.setOnChannelClickListener(position -> {
            // 当点击item的时候，滑动到指定位置
            channelRecyclerView.scrollToPosition(position);
            // 平滑滚动到指定位置
            channelRecyclerView.smoothScrollToPosition(position);
        });
        setupSnapHelper();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeRadioPlayState(RadioChannelPlayEvent event) {
        if (event != null) {
            handlePlayEvent(event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeRtfChannel(RtfChannelBean rtfChannelBean) {
        // Ignores null, the channel already chosen (compared by identity, not equals) and channels
        // whose type differs from this fragment's type.
        if (rtfChannelBean != null) {
            if (rtfChannelBean != rtfLiveBean) {
                if (rtfChannelBean.getType() == type) {
                    setVideoPlayer(rtfChannelBean);
                }
            }
        }

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }


    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void setPresenter(RtfListWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * 加载直播（频道）数据
     */
    private void loadLiveList() {
        // Creates the presenter if needed, which makes this the call that has to come first after
        // the view is recreated.
        if (presenter == null) {
            presenter = new RtfListPresenter(getContext(), this);
        }
        LiveListParams liveListParams = new LiveListParams();
        liveListParams.setType(2);
        presenter.requestLiveList(liveListParams);
    }

    /**
     * 是否分类
     */
    private void checkIsCategory() {
        LiveListParams liveListParams = new LiveListParams();
        liveListParams.setType(type);
        // Uses the presenter without a null check, so callers run loadLiveList or onResume's setup
        // before this.
        presenter.requestVodIsClassification(liveListParams);
    }

    /**
     * 加载点播分类列表数据
     */
    private void loadCategoryList(int pageIndex) {
        ChoiceListParams params = new ChoiceListParams();
        params.setPageNum(pageIndex);
        // Category mode fetches three categories per page, whereas loadNoCategoryList uses the
        // shared pageSize.
        params.setPageSize(3);
        params.setType(type);
        presenter.requestVodClassificationList(params);
    }

    /**
     * 加载点播不分类列表数据
     */
    private void loadNoCategoryList(int pageInt) {
        ChoiceListParams params = new ChoiceListParams();
        params.setPageNum(pageInt);
        params.setPageSize(pageSize);
        params.setType(type);
        presenter.requestVodNoCategoryList(params);
    }

    private void initRecyclerView() {
        // Both adapters are rebuilt on every call, which drops earlier data; updateEmptyState
        // needs both to be non-null even though only one is attached.
        categoryAdapter = new VodCategoryAdapter(getContext());
        categoryAdapter.setRtfType(type);
        programAdapter = new ChoiceChannelAdapter(getContext());

        if (CATEGORY_YES == isCategory) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            vodRecyclerView.setLayoutManager(linearLayoutManager);
            vodRecyclerView.setAdapter(categoryAdapter);
        } else {
            // Uncategorised programs appear as a two-column vertical grid.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
            gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            vodRecyclerView.setLayoutManager(gridLayoutManager);
            vodRecyclerView.setAdapter(programAdapter);

        }
        // Items whose isLiving is 1 open the live route with channelId and RTFType, and all others
        // open the program page. Each click also posts an AddCountEvent whose second value depends
        // on whether type is 2.
        programAdapter.setItemClickListener((position, t) -> {
            ProgramBean bean = (ProgramBean) t;

            if (1 == bean.getIsLiving()) {
                ARouter.getInstance().build("/rft/RadioLiveActivity").withString("channelId", bean.getChannelId()).withInt("RTFType", type).navigation();
            } else {
                RadioProgramActivity.startAction(getContext(), bean);
            }
            if (2 == type) {
                EventBus.getDefault().post(new AddCountEvent(bean.getId(), 27, 0));
            } else {
                EventBus.getDefault().post(new AddCountEvent(bean.getId(), 26, 0));
            }
        });

        vodRecyclerView.setVisibility(View.VISIBLE);
    }


    @Override
    public void handleLiveListResult(LiveListResult result) {
        boolean channelAvailable = result.getList() != null && !result.getList().isEmpty();
        // A null or empty list hides the player area and leaves the carousel, channelList and
        // header as they were.
        playerLayout.setVisibility(channelAvailable ? View.VISIBLE : View.GONE);
        // 有直播频道数据
        if (channelAvailable) {
            boolean playingTypeChannel = false;
            // 获取当前播放项
            final BaseListPlayer player = PdmiVideoManager.getInstance().getListPlayer();
            if (player != null) {
                String currentPlayTag = PdmiVideoManager.getInstance().getPlayTag();
                if (!TextUtils.isEmpty(currentPlayTag) && currentPlayTag.startsWith(MediaType2.radioChannel.name())) {
                    // 根据正在播放的频道，更新显示，如果有正在播放，则优先显示正在播放的频道
                    playingTypeChannel = true;
                    // The radioChannel tag marks the player's item as a channel, so it is cast to
                    // RtfChannelBean; moveToFront then rotates the list so that channel comes
                    // first.
                    RtfChannelBean playingBean = (RtfChannelBean) player.getPlayItem();
                    updatePlayState(playingBean, player.getCurrentState() == STATE_PLAYING);
                    // 并将该频道放到第一个
                    result.setList(moveToFront(result.getList(), playingBean));
                }
            }

            // Without a playing radio channel, the first channel is shown in its paused state.
            if (!playingTypeChannel) {
                // 否则显示第一个
                updatePlayState(result.getList().get(0), false);
            }

            channelList.clear();
            channelList.addAll(result.getList());
            // Only one decoration is ever added, so removing index 0 keeps spacings from stacking
            // across refreshes.
            if (channelRecyclerView.getItemDecorationCount() > 0) {
                channelRecyclerView.removeItemDecorationAt(0);
            }
            // 频道不超过2个时使用普通布局，否则使用循环滚动布局
            if (channelList.size() <= 2) {
                // One or two channels use a plain horizontal list, whose edge spacing's first
                // value is half the screen width, for example 540 px on a 1080 px wide screen.
                channelRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
                channelRecyclerView.addItemDecoration(new EdgeSpacingItemDecoration(
                        DensityUtils.getScreenWidth(getContext()) / 2, DensityUtils.dpToPx(15)));
            } else {
                // Three or more channels use the looping layout manager; onSelected reduces its
                // positions modulo the channelList size.
                channelRecyclerView.setLayoutManager(new LooperLinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
                channelRecyclerView.addItemDecoration(new EdgeSpacingItemDecoration(DensityUtils.dpToPx(20), DensityUtils.dpToPx(20)));
            }
            channelAdapter.updateItems(true, channelList);

            // Waits 200 ms for layout. The first channel then becomes rtfLiveBean, and the first
            // attached child at adapter position 0 is styled as selected and scrolled by its
            // distance to centre after a further 100 ms. Every other attached child is reset to
            // the normal style.
            channelRecyclerView.postDelayed(() -> {
                rtfLiveBean = channelList.get(0);
                View view = null;
                int scrollNum = 0;
                boolean scrollFlag = false;
                // 获取item数量
                int firstPosition = channelRecyclerView.getLayoutManager().getChildCount();
                // The loop walks only the attached children, not the whole channel list.
                for (int i = 0; i < firstPosition; i++) {
                    // 遍历item调整尺寸
                    view = channelRecyclerView.getLayoutManager().getChildAt(i);
                    if (view != null) {
                        int position = channelRecyclerView.getLayoutManager().getPosition(view);
                        if (position == 0) {
                            // scrollFlag limits the centring scroll to one child when more than
                            // one attached view reports position 0.
                            if (!scrollFlag) {
                                scrollFlag = true;
                                // 获取应该滚动的距离
                                scrollNum = snapHelper.distanceToCenter(view, snapHelper.getHorizontalHelper(channelRecyclerView.getLayoutManager()));
                                int finalScrollNum = scrollNum;
                                // 略微延迟下实现滚动
                                channelRecyclerView.postDelayed(() -> {
                                    channelRecyclerView.scrollBy(finalScrollNum, 0);
                                }, 100);
                                applyItemStyle(view, true, R.color.color_center_tit_22_dd, 1.2f);
                            }
                        } else {
                            applyItemStyle(view, false, R.color.color_center_text_99_66, 1.0f);
                        }
                    }
                }
            }, 200);
        }
    }


    @Override
    public void handleVodClassificationResult(VodProgramBaseResult result) {
        mainEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // pageIndex comes from the server's page number, and updateItems receives true only when
        // the result is page 1.
        pageIndex = result.getPageNum();
        categoryAdapter.updateItems(pageIndex == 1, result.getList());

        if (categoryAdapter.getItemCount() > 0) {
            vodEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        } else {
            vodEmptyLayout.setErrorType(EmptyLayout.NODATA);
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // >= also passes false when the page number is past the total, e.g. an empty result with 0 pages.
        if (pageIndex >= result.getPages()) {
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }
        // true marks a successful load, so a screen where every list is empty shows NODATA rather
        // than NETWORK_ERROR.
        updateEmptyState(true);
    }


    @Override
    public void handleChoiceListResult(ChoiceListResult result) {
        if (programAdapter == null) {
            // Builds the lists if a grid result arrives before initRecyclerView has run.
            initRecyclerView();
        }
        mainEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        List<ProgramBean> list = result.getList();
        pageIndex = result.getPageNum();
        programAdapter.updateItems(pageIndex == 1, list);

        if (programAdapter.getItemCount() > 0) {
            vodEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        } else {
            vodEmptyLayout.setErrorType(EmptyLayout.NODATA);
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // For example, page 3 of 3 disables load-more, while page 1 of 3 keeps it enabled.
        if (pageIndex >= result.getPages()) {
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }
        updateEmptyState(true);
    }

    /**
     * 处理是否分类的结果，1 为分类节目
     */
    @Override
    public void handleVodIsClassification(VodIsClassificationResult result) {
        if (result != null) {
            // Any value other than CATEGORY_YES selects the grid; a null result requests nothing.
            isCategory = result.getIsCategory();
            initRecyclerView();
            if (CATEGORY_YES == isCategory) {
                // In category mode the footer below the list is hidden before the first category
                // page is requested.
                vodFootView.setVisibility(View.GONE);
                loadCategoryList(1);
            } else {
                loadNoCategoryList(1);
            }
        }
    }

    @Override
    public void handleChannelLevelResult(RtfChannelLevelListResponse result) {
        // 空实现,什么都不处理
    }

    @Override
    public void handleRadioChannelList(RtfChannelListResponse rtfChannelListResponse) {
        // 空实现,什么都不处理
    }

    @Override
    public void handleError(boolean handledInLogic, String cmdId, int errCode, String errMsg) {
        // 子频道层级
        if (cmdId.equalsIgnoreCase(RequestRTFChannelLevelLogic.class.getName())) {
            childChannelLayout.setVisibility(View.GONE);
        }
        // 是否分类
        else if (cmdId.equalsIgnoreCase(RequestVodIsCategoryLogic.class.getName())) {
            // If the classification check fails, grid mode is set up and its list is requested
            // with page number 0.
            initRecyclerView();
            loadNoCategoryList(0);
        }
        // false marks a failure, so a screen where every list is empty shows NETWORK_ERROR.
        updateEmptyState(false);
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // needsLoad starts true and is set again in onDestroyView, so the live list and
        // classification are requested once per created view, on its first resume.
        if (needsLoad) {
            needsLoad = false;
            if (presenter == null) {
                presenter = new RtfListPresenter(getContext(), RadioFragment.this);
            }
            loadLiveList();
            checkIsCategory();
        }
    }

    /**
     * 全部刷新事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(RefreshEvent refreshEvent) {
        // Refreshes only a created, resumed fragment, and, when nested, only while its parent
        // reports itself visible. autoRefresh(100) starts the refresh after 100 ms, which ends in
        // onRefresh.
        if (viewCreated && isResumed()) {
            Fragment parentFragment = getParentFragment();
            if (parentFragment != null) {
                //父Fragment可见时才刷新
                if (parentFragment.getUserVisibleHint()) {
                    scrollView.scrollTo(0, 0);
                    refreshLayout.autoRefresh(100);
                }
            } else {
                scrollView.scrollTo(0, 0);
                refreshLayout.autoRefresh(100);
            }

        }
    }

    @Override
    public void onFragmentPause() {
        super.onFragmentPause();
    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stopping and dropping the presenter makes onResume create a new one for the new views;
        // needsLoad and currentBean are reset so the next view reloads data and redraws the cover.
        if (presenter != null) {
            presenter.stop();
            presenter = null;
        }
        currentBean = null;
        needsLoad = true;
    }


    /**
     * Marks t as chosen and shows it as playing before deciding whether to play. Without a URL,
     * playback goes ahead only when a radio channel tag owns the player; for example, switching to
     * a stream-less channel while another channel plays still calls playRadioChannel. Otherwise
     * nothing is played and the no-stream text stays.
     */
    public void setVideoPlayer(RtfChannelBean t) {
        rtfLiveBean = t;
        updatePlayState(t, true);
        // 无直播流时，仅在电台频道正在使用播放器时继续播放
        boolean canPlay = true;
        if (TextUtils.isEmpty(t.getUrl())) {
            canPlay = false;
            if (PdmiVideoManager.getInstance().getListPlayer() != null) {
                String currentPlayTag = PdmiVideoManager.getInstance().getPlayTag();
                if (!TextUtils.isEmpty(currentPlayTag) && currentPlayTag.startsWith(MediaType2.radioChannel.name())) {
                    canPlay = true;
                }
            }
        }
        if (!canPlay) {
            return;
        }
        List<RtfChannelBean> list = new ArrayList<>();
        list.add(t);
        // The manager receives a one-item list at index 0, so each call plays exactly the given
        // channel.
        PdmiVideoManager.getInstance().playRadioChannel((BaseActivity) activity, list, 0, MediaType2.radioChannel);
    }

    private void setupSnapHelper() {
        snapHelper = new ChannelSnapHelper();
        snapHelper.attach(channelRecyclerView, new ChannelSnapHelper.SnapCallback() {
            @Override
            public void onUnselected(View view) {
                applyItemStyle(view, false, R.color.color_center_text_99_66, 1.0f);
            }

            @Override
            public void onSelected(View snapView) {
                int position = channelRecyclerView.getLayoutManager().getPosition(snapView);
                // The looping layout can report positions past the end of the list, so the index
                // wraps: with 4 channels, position 9 maps to 1.
                position %= channelList.size();
                RtfChannelBean item = channelList.get(position);
                // A missing URL shows a toast, but setVideoPlayer still runs so that the header
                // switches to this channel.
                if (TextUtils.isEmpty(item.getUrl())) {
                    ToastUtils.showShort("暂无直播流");
                }
                // 重点：当切换到某一个频道时，直接设置正在播放的信息，然后重新开始播放即可
                setVideoPlayer(item);

                ViewGroup grandparent = (ViewGroup) snapView.getParent().getParent();
                // Clipping is turned off on the grandparent so the item scaled to 1.2x can draw
                // past its bounds.
                grandparent.setClipChildren(false);
                applyItemStyle(snapView, true, R.color.color_center_tit_22_dd, 1.2f);
            }
        });
    }

    private void applyItemStyle(View snapView, boolean selected, int colorRes, float scale) {
        // 设置频道项样式
        TextView textView = (TextView) snapView;
        // Every carousel item view has to be a TextView, because the style is applied through this
        // cast.
        textView.setTextColor(ContextCompat.getColor(getContext(), colorRes));
        snapView.setScaleX(scale);
        snapView.setScaleY(scale);
        snapView.invalidate();
    }

    /**
     * 将要播放的移至第一个
     */
    private List<RtfChannelBean> moveToFront(List<RtfChannelBean> list, RtfChannelBean playingBean) {
        // Rotates instead of moving one item, which keeps the cyclic order: [A,B,C,D] with C
        // playing becomes [C,D,A,B]. When the bean is first or absent (index 0 or -1), the
        // original list is returned; indexOf uses equals.
        int index = list.indexOf(playingBean);
        if (index > 0) {
            List<RtfChannelBean> finalList = new ArrayList<>();
            finalList.addAll(list.subList(index, list.size()));
            finalList.addAll(list.subList(0, index));
            return finalList;
        } else {
            return list;
        }
    }

    private boolean needsLoad = true;

    private void updateEmptyState(boolean adapterDataIsNew) {
        // Does nothing when called before the views exist.
        if (refreshLayout == null) {
            return;
        }
        // Until initRecyclerView has run, the content is hidden behind NODATA, whatever the
        // carousel holds.
        if (programAdapter == null || categoryAdapter == null || channelAdapter == null) {
            refreshLayout.getLayout().setVisibility(View.GONE);
            mainEmptyLayout.setErrorType(EmptyLayout.NODATA);
            return;
        }
        // 判断所有列表均无数据
        if (programAdapter.getItemCount() == 0 && categoryAdapter.getItemCount() == 0 && channelAdapter.getItemCount() == 0) {
            // adapterDataIsNew is true after successful results and false from handleError; it
            // chooses between NODATA and NETWORK_ERROR when all three lists are empty.
            if (adapterDataIsNew) {
                mainEmptyLayout.setErrorType(EmptyLayout.NODATA);
                refreshLayout.getLayout().setVisibility(View.GONE);
            } else {
                mainEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                refreshLayout.getLayout().setVisibility(View.GONE);
            }
        } else {
            mainEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            refreshLayout.getLayout().setVisibility(View.VISIBLE);
        }
    }

    private void updatePlayState(RtfChannelBean liveBean, boolean isPlaying) {
        // 如果播放地址为空，则显示无直播流提示
        if (TextUtils.isEmpty(liveBean.getUrl())) {
            playingAnimationView.setVisibility(View.GONE);
            statusView.setText("暂无直播流");
            statusView.setVisibility(View.VISIBLE);
        } else {
            playingAnimationView.setVisibility(View.VISIBLE);
            // The status text is still set below, but it stays hidden while the animation is
            // shown.
            statusView.setVisibility(View.GONE);
            // 否则根据是否正在播放，显示播放图标或暂停图标
            if (isPlaying) {
                statusView.setText("正在播放");
                // The static image is cleared so the Lottie animation is drawn instead; the theme
                // mode picks the animation asset.
                playingAnimationView.setImageResource(0);
                if(!AppThemeInstance.getInstance().isSolemnOrPartyMode()){
                    playingAnimationView.setAnimation("anim_radio_play.json");
                }else{
                    playingAnimationView.setAnimation("anim_radio_play_blue.json");
                }
                playingAnimationView.playAnimation();
            } else {
                statusView.setText("暂停播放");
                playingAnimationView.cancelAnimation();
                if (AppThemeInstance.getInstance().isSolemnOrPartyMode()) {
                    playingAnimationView.setImageResource(R.drawable.vc_radio_channel_play_blue);
                }else{
                    playingAnimationView.setImageResource(R.drawable.vc_radio_channel_play);
                }
            }
        }
        // Title and cover reload only when a different bean object arrives, so repeated play-state
        // events for the same channel only switch the icon.
        if (currentBean != liveBean) {
            currentBean = liveBean;
            titleView.setSelected(true);
            titleView.setText(liveBean.getChannelName());
            Glide.with(requireContext())
                    .asBitmap()
                    .load(liveBean.getCoverImg_s())
                    // 设置默认图
                    .placeholder(ContextCompat.getDrawable(requireContext(), R.drawable.vc_image_loading_1_1))
                    // 设置错误图
                    .error(ContextCompat.getDrawable(requireContext(), R.drawable.vc_image_loading_1_1))
                    .into(new BitmapImageViewTarget(coverBgImage) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            // The loaded bitmap goes unblurred into coverImage and is set on
                            // coverBgImage before that view is passed to BlurHelper. The blurred
                            // result then replaces it, with 6 dp rounded corners.
                            if (resource != null) {
                                Context context = coverBgImage.getContext();
                                coverImage.setImageBitmap(resource);
                                coverBgImage.setImageBitmap(resource);

                                Bitmap realBitmap = BlurHelper.blur(context, coverBgImage, 1f, 8f);

                                RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(context.getResources(), realBitmap);
                                // 设置圆角弧度
                                drawable.setCornerRadius(DensityUtils.dpToPx(6));
                                coverBgImage.setImageDrawable(drawable);
                            }
                        }
                    });
        }
    }

    private void handlePlayEvent(RadioChannelPlayEvent event) {
        int state = event.getState();
        // 根据事件中的播放状态更新显示
        updatePlayState(event.getRtfChannelBean(), state == STATE_PLAYING);
    }
}
