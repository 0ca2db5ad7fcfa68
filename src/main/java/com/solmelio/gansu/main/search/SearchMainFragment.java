/*
 * Shows search results for one keyword as swipeable tabs, one per channel that supports search. On
 * view creation it reads the channel id and keyword from its arguments and asks the presenter for
 * that channel's list of channels. handleChannelResult turns the reply into three parallel lists
 * (titles, fragments, statistics), gives them to a FragmentTabAdapter2 on the ViewPager and builds
 * the tab strip from the titles. A combined tab for the given channel always comes first; if the
 * reply has no channels, it is the only tab and the strip is hidden. Create the fragment through
 * newInstance so its arguments exist.
 */
package com.solmelio.gansu.main.search;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.util.ColorUtils;
import com.solmelio.gansu.common.util.ThemeManager;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.adapter.FragmentTabAdapter2;
import com.solmelio.gansu.core.base.BaseFragment;
import com.solmelio.gansu.core.widget.CustomColorTransitionPagerTitleView;
import com.solmelio.gansu.core.widget.CustomLinePageIndicator;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.model.params.main.ChannelListParams;
import com.solmelio.gansu.dao.model.response.ChannelBean;
import com.solmelio.gansu.dao.model.response.ChannelListResult;
import com.solmelio.gansu.dao.model.response.config.ChannelNavFont;
import com.solmelio.gansu.dao.model.response.uar.GetHotSearchListResponse;
import com.solmelio.gansu.dao.presenter.main.MainNewsFragmentPresenter;
import com.solmelio.gansu.dao.wrapper.main.MainNewsFragmentWrapper;
import com.solmelio.gansu.main.R;
import com.solmelio.module_uar.statistic.ModuleInfo;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class SearchMainFragment extends BaseFragment implements MainNewsFragmentWrapper.View {

    @BindView(R.id.magic_indicator_search)
    MagicIndicator magicIndicatorSearch;
    @BindView(R.id.add_channel_iv)
    ImageView addChannelIv;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.empty_view)
    EmptyLayout emptyView;
    /**
     * Set in onCreateView and used in onDestroyView, which nulls the four bound views.
     */
    Unbinder unbinder;
    /**
     * Created in loadChannelData, replaceable through setPresenter, and stopped in onDestroy.
     */
    private MainNewsFragmentWrapper.Presenter presenter;
    /**
     * Both values come from the arguments written by newInstance and are passed to every search
     * tab.
     */
    private String channelId;
    private String searchKey;
    /**
     * titles, fragments and statistics are parallel: index i in each describes tab i, so they are
     * filled and cleared together. titles stays null until the first channel result, and the
     * navigator is attached only after it is filled.
     */
    private List<String> titles;
    private List<Fragment> fragments = new ArrayList<>();
    private List<ModuleInfo> statistics = new ArrayList<>();
    /**
     * Created on the first result and refilled through updateFragments on later ones.
     */
    private FragmentTabAdapter2 pagerAdapter;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_main_news, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // The request starts as soon as the views are bound, and its reply arrives in
        // handleChannelResult.
        loadChannelData();
        return rootView;
    }

    private void loadChannelData() {
        addChannelIv.setVisibility(View.GONE);
        emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        // getArguments() is non-null only if arguments were set, as newInstance does.
        channelId = getArguments().getString("channel_id");
        searchKey = getArguments().getString("search_key");

        presenter = new MainNewsFragmentPresenter(getContext(), this);
        ChannelListParams params = new ChannelListParams();
        params.setPid(channelId);
        presenter.requestChannelResult(params);

    }

    @Override
    public void handleChannelResult(ChannelListResult channelListResult) {
        // viewPager is null once onDestroyView has unbound the views, so a reply that arrives
        // after that is ignored.
        if (viewPager == null) return;
        // A null result or an empty list goes to the single-tab branch below.
        if (null != channelListResult && channelListResult.getList().size() > 0) {
            titles = new ArrayList<>();
            fragments.clear();
            statistics.clear();
            // The fixed first tab searches the whole channelId with the keyword, and its
            // statistics entry has an empty name and id.
            titles.add("综合");
            statistics.add(new ModuleInfo(null, "", ""));
            fragments.add(SearchNewsFragment.newInstance(channelId, searchKey));
            // Each channel gives at most one fragment, chosen by source type. A case that leaves
            // fragment null adds no tab, and unknown source types match no case. For example,
            // [inner channel of type 3 "Video", link channel "Web"] gives the tabs: combined,
            // Video.
            for (ChannelBean channel : channelListResult.getList()) {
                Fragment fragment = null;

                switch (channel.getSourceType()) {
                    // 内容来自于系统内部，分为：live/ topic/ other }
                    case "inner":
                    case "live":
                    case "topic":
                    case "other":
                        //栏目打开推荐模块栏目，则不反显搜索结果
                        if (channel.getIsOpenRecommend() == 1) break;
                        // With isShowSub 0, the channel type picks the fragment: 2 passes the
                        // extra value 101, 3 uses the short-video search, 5 gets no tab, and 4 or
                        // any other type gets the plain news search. Any other isShowSub value
                        // gets the plain news search.
                        if (0 == channel.getIsShowSub()) {
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("channel", channel);
                            if (channel.getChannelType() == 2) {
                                fragment = SearchNewsFragment.newInstance(channel, searchKey, 101);
                            } else if (channel.getChannelType() == 3) {
                                fragment = SearchNewsShortVideoFragment.newInstance(channel.getId(), channel.getName(), searchKey);
                            } else if (channel.getChannelType() == 4) {
                                fragment = SearchNewsFragment.newInstance(channel, searchKey);
                            } else if (channel.getChannelType() == 5) {
                                // This break leaves the switch with fragment still null, so no tab
                                // is added.
                                break;
                            } else {
                                fragment = SearchNewsFragment.newInstance(channel, searchKey);
                            }
                        } else {
                            fragment = SearchNewsFragment.newInstance(channel, searchKey);
                        }
                        break;
                    case "link":
                        break;
                    case "party":
                        break;
                    case "rft":
                        // Only rft types 3 and 4 get a tab, both through the same route with type
                        // 1 and type 2 respectively. The route result must be a BaseFragment, or
                        // the cast throws.
                        if (channel.getRftType() == 3) {
                            fragment = (BaseFragment) ARouter.getInstance()
                                    .build("/rft/rftSerachFragment")
                                    .withString("searchKey", searchKey)
                                    .withInt("type", 1)
                                    .navigation();
                        } else if (channel.getRftType() == 4) {
                            fragment = (BaseFragment) ARouter.getInstance()
                                    .build("/rft/rftSerachFragment")
                                    .withString("searchKey", searchKey)
                                    .withInt("type", 2)
                                    .navigation();
                        }
                        break;
                    case "paipai":
                    case "mppp":
                        // The routed fragment gets its channel id, alias, JSON path and keyword in
                        // a nested bundle under "bundle". A null navigation result adds no tab.
                        Bundle bundle = new Bundle();
                        bundle.putString("channelId", channel.getId());
                        bundle.putString("channel_alias", channel.getAlias());
                        bundle.putString("json_path", channel.getJsonPath());
                        bundle.putString("keyword", searchKey);
                        fragment = (Fragment) ARouter.getInstance()
                                .build("/subscribe/PaiFragment")
                                .withBundle("bundle", bundle)
                                .navigation();
                        break;
                    case "showlive":
                        break;
                }
                // The three lists grow only here and all together, which keeps their lengths
                // equal.
                if (null != fragment) {
                    titles.add(channel.getName());
                    statistics.add(new ModuleInfo(null, channel.getName(), channel.getId()));
                    fragments.add(fragment);
                }
            }
            if (pagerAdapter == null) {
                pagerAdapter = new FragmentTabAdapter2(getChildFragmentManager(), fragments, titles);
            } else {
                pagerAdapter.updateFragments(fragments, titles);
            }
            pagerAdapter.setStatisticsList(statistics);
            // Setting the adapter again each time makes the pager rebuild its pages from the
            // updated lists.
            viewPager.setAdapter(pagerAdapter);
            setupIndicator();
            setupPageListener();
            emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        } else {
            // With no channels there is one untitled tab that searches channelId, with statistics
            // recorded under channelId, and the tab strip is hidden.
            titles = new ArrayList<>();
            fragments.clear();
            titles.add("");
            statistics.clear();
            statistics.add(new ModuleInfo(null, "", channelId));
            fragments.add(SearchNewsFragment.newInstance(channelId, searchKey));
            if (pagerAdapter == null) {
                pagerAdapter = new FragmentTabAdapter2(getChildFragmentManager(), fragments, titles);
            } else {
                pagerAdapter.updateFragments(fragments, titles);
            }
            pagerAdapter.setStatisticsList(statistics);
            viewPager.setAdapter(pagerAdapter);
            setupIndicator();
            setupPageListener();
            emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
            magicIndicatorSearch.setVisibility(View.GONE);
        }
    }

    /**
     * Feeds the tab strip from titles, which must be non-null before this adapter is asked for a
     * count.
     */
    private CommonNavigatorAdapter navigatorAdapter = new CommonNavigatorAdapter() {
        @Override
        public int getCount() {
            return titles.size();
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            LinePagerIndicator linePagerIndicator = new CustomLinePageIndicator(context);
            // The underline color comes from the theme's channel nav style; without that style the
            // indicator keeps its default colors.
            if (magicIndicatorSearch != null && AppThemeInstance.getInstance().getAppTheme().getStyle().getChannelNav() != null) {
                linePagerIndicator.setColors(ColorUtils.parseColor(AppThemeInstance.getInstance().getAppTheme().getStyle().getChannelNav().getUnderLineColor()));
            }
            return linePagerIndicator;
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int position) {
            CustomColorTransitionPagerTitleView simplePagerTitleView = new CustomColorTransitionPagerTitleView(context);
            // Size and colors are applied only while the strip is still bound. In night mode,
            // fixed resource colors replace the theme's default and active colors.
            if (magicIndicatorSearch != null) {
                simplePagerTitleView.setTextSize(15);
                ChannelNavFont channelNav = AppThemeInstance.getInstance().getAppTheme().getStyle().getChannelNav();
                if (channelNav != null) {
                    if (ThemeManager.getInstance().isNightMode()) {
                        simplePagerTitleView.setNormalColor(getResources().getColor(R.color.color_99));
                        simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.color_dd));
                    } else {
                        simplePagerTitleView.setNormalColor(ColorUtils.parseColor(channelNav.getDefaultColor()));
                        simplePagerTitleView.setSelectedColor(ColorUtils.parseColor(channelNav.getActiveColor()));
                    }
                }
            }
            simplePagerTitleView.setText(titles.get(position));
            simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping a title jumps straight to its page without the scroll animation.
                    viewPager.setCurrentItem(position, false);
                }
            });
            return simplePagerTitleView;
        }

    };

    /**
     * Rebuilds the navigator from the current titles and links it to the pager so that swipes move
     * the selection. It does nothing once the views are unbound.
     */
    private void setupIndicator() {
        if (magicIndicatorSearch != null) {
            CommonNavigator commonNavigator = new CommonNavigator(activity);
            commonNavigator.setAdapter(navigatorAdapter);
            magicIndicatorSearch.setNavigator(commonNavigator);
            ViewPagerHelper.bind(magicIndicatorSearch, viewPager);
        }
    }

    /**
     * Registers a listener whose three callbacks are empty, so page changes do no further work
     * here.
     */
    private void setupPageListener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * The hot search, invite code and error callbacks are overrides with empty bodies in this
     * fragment.
     */
    @Override
    public void handleHotSearchResult(GetHotSearchListResponse result) {

    }

    @Override
    public void handleSetInviteCodeResult(CommonResponse result) {

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void handleError(boolean isRefresh, String msg, int code, String errorModelCode) {

    }

    @Override
    public void setPresenter(MainNewsFragmentWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The presenter is stopped only here and not when the view goes away. A reply that arrives
     * between the two reaches handleChannelResult, where the viewPager check drops it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.stop();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views; the binding throws if unbind is called a second time.
        unbinder.unbind();
    }

    /**
     * These argument keys must match the ones loadChannelData reads.
     */
    public static SearchMainFragment newInstance(String channelId, String key) {
        SearchMainFragment fragment = new SearchMainFragment();
        Bundle bundle = new Bundle();
        bundle.putString("channel_id", channelId);
        bundle.putString("search_key", key);
        fragment.setArguments(bundle);
        return fragment;
    }
}
