/*
 * Shows the channels of one channel level or one area, and in area mode hosts a row of area tabs
 * that each open a nested copy of this fragment. onLazyLoad binds the views, injects the route
 * fields and calls initViews, which sets up the list and sends the first request. requestData uses
 * the injected fields to pick one of three presenter calls, and the presenter answers through the
 * handle callbacks. Those callbacks fill the adapter, toggle the search and empty views, and can
 * start playback in the parent GansuRFTFragment. playingChannel is shared state, so the
 * highlighted item is re-applied after every by-code load.
 */
package com.solmelio.gansu.rft.fragment;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.common.util.ColorUtils;
import com.solmelio.gansu.common.util.DensityUtils;
import com.solmelio.gansu.common.util.ListUtils;
import com.solmelio.gansu.common.util.LogUtils;
import com.solmelio.gansu.common.util.ThemeManager;
import com.solmelio.gansu.core.base.BaseFragment;
import com.solmelio.gansu.core.widget.CustomColorTransitionPagerTitleView;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.model.params.rft.GetChannelInAreaParams;
import com.solmelio.gansu.dao.model.params.rft.GetRftChannelListByRegionParams;
import com.solmelio.gansu.dao.model.params.rft.RtfChannelByCodeParams;
import com.solmelio.gansu.dao.model.response.rtf.GanSuAreaBean;
import com.solmelio.gansu.dao.model.response.rtf.GanSuAreaListResponse;
import com.solmelio.gansu.dao.model.response.rtf.RtfChannelBean;
import com.solmelio.gansu.dao.model.response.rtf.RtfChannelLevelBean;
import com.solmelio.gansu.dao.model.response.rtf.RtfChannelListResponse;
import com.solmelio.gansu.dao.presenter.rtf.RftChannelFragmentPresenter;
import com.solmelio.gansu.dao.wrapper.rtf.RftChannelFragmentWrapper;
import com.solmelio.gansu.rft.R;
import com.solmelio.gansu.rft.adapter.RftChannelAdapter;
import com.solmelio.gansu.rft.widget.ColorItemDecoration;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

/**
 * 各个直播频道切换界面
 */
@Route(path = "/rft/RftChannelFragment")
public class RftChannelFragment extends BaseFragment implements RftChannelFragmentWrapper.View {
    /**
     * Sent unchanged in every request and passed on to each nested area fragment.
     */
    @Autowired
    public int type;

    /**
     * Picks the behaviour when rtfChannelLevelBean is set: 2 builds area tabs, 0 lets the first
     * page auto-play in the parent, and any other value just lists the channels.
     */
    @Autowired
    public int index;

    /**
     * When non-null, this takes priority over ganSuAreaBean in requestData.
     */
    @Autowired
    public RtfChannelLevelBean rtfChannelLevelBean;

    /**
     * Set on the nested area fragments and read only when rtfChannelLevelBean is null, to request
     * that area's channels at level 3.
     */
    @Autowired
    public GanSuAreaBean ganSuAreaBean;

    @BindView(R.id.ll_rft_channel)
    LinearLayout llRFTChannel;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ll_smart_refresh)
    LinearLayout llSmartRefresh;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.empty_view)
    LinearLayout emptyLayout;
    @BindView(R.id.ll_area)
    LinearLayout llArea;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;

    Unbinder unbinder;
    View rootView;
    /**
     * Page size sent with each by-code request.
     */
    private int channelPageSize = 10;

    private RftChannelFragmentWrapper.Presenter presenter;
    private RftChannelAdapter channelAdapter;
    /**
     * Unfiltered first page, kept so the clear button can restore it without a request. It is
     * filled only while no keyword is active.
     */
    private List<RtfChannelBean> channelList = new ArrayList<>();
    /**
     * Last channel passed to updatePlayingChannel, re-highlighted after each by-code load.
     */
    private RtfChannelBean playingChannel;
    /**
     * Overwritten by the page number the response reports, not by the page that was requested.
     */
    private int pageNum;
    /**
     * Trimmed search text. A non-empty value switches handleChannelListByCode into the
     * search-result layout.
     */
    private String keyword;

    ColorItemDecoration itemDecoration;
    /**
     * Replaced by the response list; the navigator's tab count reads from it.
     */
    private List<GanSuAreaBean> areaList = new ArrayList<>();
    /**
     * One nested fragment per area, in the same order as areaList, so a tab position indexes both
     * lists.
     */
    private List<Fragment> fragments;
    private Fragment currentFragment;
    private CommonNavigator commonNavigator;
    /**
     * Updated by the navigator's onEnter and used after an area reload to reopen the same tab. It
     * starts at 0.
     */
    private int currentIndex = 0;

    /**
     * Builds one tab per area. getIndicator returns null, so the selected tab is shown only by
     * swapping its background.
     */
    private CommonNavigatorAdapter navigatorAdapter = new CommonNavigatorAdapter() {
        @Override
        public int getCount() {
            return areaList.size();
        }

        @Override
        public IPagerTitleView getTitleView(Context context, int position) {
            final GanSuAreaBean areaBean = areaList.get(position);
            CustomColorTransitionPagerTitleView colorTransitionPagerTitleView = new CustomColorTransitionPagerTitleView(context) {
                @Override
                public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                    super.onEnter(index, totalCount, enterPercent, leftToRight);
                    Drawable dwSelected = ContextCompat.getDrawable(getContext(), R.drawable.shape_child_channel_bg_selected);
                    String subChannelActiveBgColor = AppThemeInstance.getInstance().getAppTheme().getStyle().getChannelNav().getSubChannelActiveBgColor();
                    if (!TextUtils.isEmpty(subChannelActiveBgColor)) {
                        DrawableCompat.setTint(dwSelected, ColorUtils.parseColor(subChannelActiveBgColor));
                    }
                    setBackground(dwSelected);
                }

                @Override
                public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                    super.onLeave(index, totalCount, leavePercent, leftToRight);
                    Drawable dwSelected = ContextCompat.getDrawable(getContext(), R.drawable.shape_child_channel_bg_unselect);
                    String subChannelDefaultBgColor = AppThemeInstance.getInstance().getAppTheme().getStyle().getChannelNav().getSubChannelDefaultBgColor();
                    if (!TextUtils.isEmpty(subChannelDefaultBgColor)) {
                        DrawableCompat.setTint(dwSelected, ThemeManager.getInstance().isDarkMode() ? getResources().getColor(R.color.color_272728) : ColorUtils.parseColor(subChannelDefaultBgColor));
                    }
                    setBackground(dwSelected);
                }
            };
            int padding = DensityUtils.dp2px(12.0F);
            int paddingTop = DensityUtils.dp2px(8.0F);
            colorTransitionPagerTitleView.setPadding(padding, paddingTop, padding, paddingTop);
            colorTransitionPagerTitleView.setTextSize(12);
            colorTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(getContext(), R.color.color_66));
            colorTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(getContext(), R.color.white));
            colorTransitionPagerTitleView.setText(areaBean.getName());
            // No pager drives the indicator, so a click sets the child fragment and then settles
            // the indicator on this position by hand, with a scroll offset of 0.
            colorTransitionPagerTitleView.setOnClickListener(view -> {
                if (fragments != null && fragments.size() > position) {
                    showFragment(fragments.get(position));
                }
                magicIndicator.onPageSelected(position);
                magicIndicator.onPageScrolled(position, 0, 0);
            });
            return colorTransitionPagerTitleView;
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            return null;
        }
    };

    /**
     * The adapter and the decoration are created once behind null checks, and the method ends by
     * loading page 1.
     */
    private void initViews() {
        if (channelAdapter == null) {
            channelAdapter = new RftChannelAdapter(getContext());
            // Two spans in a horizontal grid give two rows that scroll sideways.
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(channelAdapter);
        }
        if (itemDecoration == null) {
            itemDecoration = new ColorItemDecoration(ContextCompat.getColor(getContext(), R.color.common_line), DensityUtils.dp2px(1.0F));
            recyclerView.addItemDecoration(itemDecoration);
        }

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit updates keyword but sends no request. The icon check uses the
                // untrimmed text, so "  " leaves keyword empty yet still shows the clear icon.
                keyword = editable.toString().trim();
                if (TextUtils.isEmpty(editable.toString())) {
                    ivClear.setVisibility(View.GONE);
                } else {
                    ivClear.setVisibility(View.VISIBLE);
                }
            }
        });

        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            boolean handled = false;
            // 3 为 EditorInfo.IME_ACTION_SEARCH
            if (actionId == 3) {
                // A search always restarts at page 1 with the current trimmed keyword.
                etSearch.clearFocus();
                keyword = etSearch.getText().toString().trim();
                pageNum = 1;
                requestData(pageNum);
                handled = true;
            }
            return handled;
        });

        // Tapping the empty view retries page 1.
        emptyLayout.setOnClickListener(v -> {
            pageNum = 1;
            requestData(pageNum);
        });
        pageNum = 1;
        requestData(pageNum);
    }

    /**
     * Builds the navigator once. Its onEnter mirrors the entered tab into currentIndex so an area
     * reload can return to that tab.
     */
    private void initMagicIndicator() {
        if (commonNavigator == null) {
            commonNavigator = new CommonNavigator(getContext()) {
                @Override
                public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                    super.onEnter(index, totalCount, enterPercent, leftToRight);
                    RftChannelFragment.this.currentIndex = index;

                }
            };
            commonNavigator.setAdapter(navigatorAdapter);
            magicIndicator.setNavigator(commonNavigator);
        }
    }

    /**
     * The presenter is created here on first use. page is used only by the by-code branch. A
     * nested area fragment has index 2 but no level bean, so it takes the region branch instead of
     * building tabs again.
     */
    private void requestData(int page) {
        if (presenter == null) {
            presenter = new RftChannelFragmentPresenter(getContext(), this);
        }
        if (rtfChannelLevelBean != null) {
            if (index == 2) {
                llArea.setVisibility(View.VISIBLE);
                // Must run before the area request, because handleChannelInArea uses
                // commonNavigator.
                initMagicIndicator();
                GetChannelInAreaParams areaParams = new GetChannelInAreaParams();
                areaParams.setType(type);
                presenter.requestChannelInArea(areaParams);
            } else {
                RtfChannelByCodeParams params = new RtfChannelByCodeParams();
                params.setChannelType(type);
                params.setCode(rtfChannelLevelBean.getCode());
                params.setPageNum(page);
                params.setPageSize(channelPageSize);
                params.setKeyword(keyword);
                presenter.requestChannelListByCode(params);
            }
        } else if (ganSuAreaBean != null) {
            GetRftChannelListByRegionParams areaBean = new GetRftChannelListByRegionParams();
            areaBean.setAreaId(ganSuAreaBean.getId());
            areaBean.setType(type);
            areaBean.setLevel(3);
            presenter.requestChannelListByRegion(areaBean);
        }
    }

    /**
     * 切换Fragment
     */
    protected void switchFragment(Fragment fragment) {
        if (currentFragment != null) {
            showFragment(fragment);
            return;
        }
        if (fragment != null) {
            try {
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                if (fragment.isAdded()) {
                    if (currentFragment != null) {
                        transaction.hide(currentFragment).show(fragment);
                    } else {
                        transaction.show(fragment);
                    }
                } else {
                    if (currentFragment != null) {
                        transaction.hide(currentFragment).add(R.id.fl_channel, fragment);
                    } else {
                        transaction.add(R.id.fl_channel, fragment);
                    }
                }
                currentFragment = fragment;
                transaction.commit();
            } catch (Exception e) {
                LogUtils.logError(e);
            }
        }
    }

    /**
     * replace removes whatever fragment fl_channel holds, so each tab switch re-attaches the
     * chosen fragment. currentFragment is set before the commit.
     */
    protected void showFragment(Fragment fragment) {
        if (fragment != null) {
            try {
                currentFragment = fragment;
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                transaction.replace(R.id.fl_channel, fragment);
                transaction.commit();
            } catch (Exception e) {
                LogUtils.logError(e);
            }
        }
    }

    @Override
    public void handleChannelInArea(GanSuAreaListResponse response) {
        // A null list leaves the current tabs and fragments untouched.
        List<GanSuAreaBean> areaBeans = response.getList();
        if (areaBeans != null) {
            fragments = new ArrayList<>();
            areaList = areaBeans;
            for (GanSuAreaBean gansuAreaBean : areaBeans) {
                // Each area gets its own fragment carrying the area, type and index, which sends
                // it down the region branch of requestData.
                RftChannelFragment channelFragment = (RftChannelFragment) ARouter.getInstance()
                        .build("/rft/RftChannelFragment")
                        .withParcelable("ganSuAreaBean", gansuAreaBean)
                        .withInt("type", type)
                        .withInt("index", index)
                        .navigation();
                fragments.add(channelFragment);
            }
            commonNavigator.notifyDataSetChanged();
            LinearLayout titleContainer = commonNavigator.getTitleContainer();
            titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
            // A blank drawable whose intrinsic width is 12dp works only as a spacer between the
            // tabs.
            titleContainer.setDividerDrawable(new ColorDrawable() {
                @Override
                public int getIntrinsicWidth() {
                    return UIUtil.dip2px(getContext(), 12);
                }
            });
            // Reopens the remembered tab only if it still exists. For example, currentIndex 3 with
            // 2 areas switches nothing.
            if (fragments.size() > currentIndex) {
                switchFragment(fragments.get(currentIndex));
            }
        }
    }

    @Override
    public void handleChannelListByCode(RtfChannelListResponse response) {
        // The update flag is true for page 1 or lower, the same value used by the full refreshes
        // in handleChannelListByRegion and onClick.
        pageNum = response.getPageNum();
        List<RtfChannelBean> rtfChannelBeans = response.getList();
        channelAdapter.updateItems(pageNum <= 1, rtfChannelBeans);
        if (TextUtils.isEmpty(keyword)) {
            if (pageNum == 1) {
                channelList.clear();
                if (rtfChannelBeans != null) {
                    channelList.addAll(rtfChannelBeans);
                }
            }

            // Auto-plays the first channel only on the first unfiltered page of index 0, and only
            // when the parent has no channel yet.
            if (index == 0 && pageNum == 1 && !ListUtils.isNullOrEmpty(rtfChannelBeans) && getParentFragment() != null
                    && getParentFragment() instanceof GansuRFTFragment) {
                GansuRFTFragment gansuRFTFragment = (GansuRFTFragment) getParentFragment();
                if (gansuRFTFragment.rtfChannelBean == null) {
                    RtfChannelBean rtfChannelBean = rtfChannelBeans.get(0);
                    rtfChannelBean.setSelected(true);
                    gansuRFTFragment.setVideoPlayer(rtfChannelBean);
                }
            }
            llRFTChannel.setVisibility(channelAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
            // The search bar appears only for larger lists: a total of 49 hides it and 50 shows
            // it.
            llSearch.setVisibility(response.getTotal() < 50 ? View.GONE : View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            llSmartRefresh.setVisibility(View.VISIBLE);
        } else {
            // In search mode the bar stays visible so the user can clear it, and an empty result
            // shows the empty view in place of the list.
            llRFTChannel.setVisibility(View.VISIBLE);
            llSearch.setVisibility(View.VISIBLE);
            if (channelAdapter.getItemCount() <= 0) {
                emptyLayout.setVisibility(View.VISIBLE);
                llSmartRefresh.setVisibility(View.GONE);
            } else {
                emptyLayout.setVisibility(View.GONE);
                llSmartRefresh.setVisibility(View.VISIBLE);
            }
        }
        // Re-applies the highlight, because freshly loaded items carry their own selected flags.
        if (playingChannel != null) {
            updatePlayingChannel(playingChannel);
        }
    }

    /**
     * 处理根据地区获取的频道列表
     */
    @Override
    public void handleChannelListByRegion(RtfChannelListResponse response) {
        // A non-empty list replaces the adapter contents and a null or empty list clears it. This
        // mode toggles no search or empty views.
        List<RtfChannelBean> channelBeans = response.getList();
        if (channelBeans != null && !channelBeans.isEmpty()) {
            channelAdapter.updateItems(true, channelBeans);
        } else {
            channelAdapter.clearItems();
        }

    }

    @OnClick({R.id.iv_clear})
    public void onClick(View view) {
        // setText("") fires the text watcher, which empties keyword and hides the clear icon
        // before the cached list is restored.
        etSearch.setText("");
        etSearch.clearFocus();
        channelAdapter.updateItems(true, channelList);
        llSmartRefresh.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept and returned again on re-creation. Views are bound in
        // onLazyLoad, not here.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_rft_channel, container, false);
        }
        return rootView;
    }

    @Override
    public void handleError(boolean success, String msg, int code, String method) {

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding nulls every bound view field. The presenter is then stopped.
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (this.presenter != null) {
            this.presenter.stop();
        }
    }

    @Override
    public void setPresenter(RftChannelFragmentWrapper.Presenter presenter) {
        // Replaces any presenter that requestData created on its own.
        this.presenter = presenter;
    }

    /**
     * Stores the channel even when it is null, then marks the item with the same id and clears
     * every other item. Only changed rows are notified: with B selected among A, B and C, playing
     * C gives exactly two notifications.
     */
    public void updatePlayingChannel(RtfChannelBean rtfChannelBean) {
        playingChannel = rtfChannelBean;
        if (rtfChannelBean != null && channelAdapter != null && !ListUtils.isNullOrEmpty(channelAdapter.getItems())) {
            for (RtfChannelBean channelBean : channelAdapter.getItems()) {
                if (rtfChannelBean != null) {
                    if (TextUtils.equals(rtfChannelBean.getId(), channelBean.getId())) {
                        if (!channelBean.isSelected()) {
                            channelBean.setSelected(true);
                            channelAdapter.notifyItemChanged(channelAdapter.getItems().indexOf(channelBean));
                        }
                    } else {
                        if (channelBean.isSelected()) {
                            channelBean.setSelected(false);
                            channelAdapter.notifyItemChanged(channelAdapter.getItems().indexOf(channelBean));
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void onLazyLoad() {
        // Order matters here: initViews needs both the bound views and the injected route fields.
        super.onLazyLoad();
        unbinder = ButterKnife.bind(this, rootView);
        ARouter.getInstance().inject(this);
        initViews();
    }
}
