/*
 * Shows the children of one parent channel, chosen by the parent's subChannelShowStyle. Style 3
 * shows a picture-channel page at once, with no request. Style 2 fetches the child list and gives
 * all of it to one news page. Style 1 fetches the list and builds one tab and one page per child.
 * Each show method clears and refills the channels, fragments and statistics lists, hands the
 * fragments to the pager adapter, and tells the title navigator to rebuild from channels. The
 * presenter is created lazily in requestChannels and answers through handleChannelListByCode or
 * handleError; onDestroyView stops it and drops it.
 */
package com.solmelio.gansu.main.fragment;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.common.util.ColorUtils;
import com.solmelio.gansu.common.util.DensityUtils;
import com.solmelio.gansu.common.util.ThemeManager;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.adapter.FragmentTabAdapter;
import com.solmelio.gansu.core.base.BasePresenterFragment;
import com.solmelio.gansu.core.utils.MagicIndicatorBinder;
import com.solmelio.gansu.core.widget.CustomColorTransitionPagerTitleView;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.logic.main.RequestChannelListByCodeLogic;
import com.solmelio.gansu.dao.model.params.main.ChannelListParams;
import com.solmelio.gansu.dao.model.response.ChannelBean;
import com.solmelio.gansu.dao.model.response.ChannelListResult;
import com.solmelio.gansu.dao.model.response.config.ChannelNavFont;
import com.solmelio.gansu.dao.presenter.main.ChildChannelPresenter;
import com.solmelio.gansu.dao.wrapper.main.ChildChannelWrapper;
import com.solmelio.gansu.main.R;
import com.solmelio.gansu.main.launch.ChannelFragmentFactory;
import com.solmelio.module_uar.statistic.ModuleInfo;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

@Route(path = "/main/fragment/ChildChannelFragment")
public class ChildChannelFragment extends BasePresenterFragment implements ChildChannelWrapper.View {
    /**
     * Pager adapter; it receives the fragments list and the statistics list that runs beside it.
     */
    private FragmentTabAdapter mAdapter;
    private static final String ARG_CHANNEL = "Channel";
    /**
     * Filled by ARouter injection and replaced from the arguments in initView; initView reads it
     * without a null check, so it must be set by then.
     */
    @Autowired(name = ARG_CHANNEL) public ChannelBean mChannel;
    /**
     * In style 1, index i in fragments, channels and statistics all refer to the same sub-channel;
     * in styles 2 and 3 channels stays empty while fragments holds one page, so the navigator
     * shows no titles.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<ChannelBean> channels = new ArrayList<>();
    private List<ModuleInfo> statistics = new ArrayList<>();
    /**
     * Null until requestChannels creates it or setPresenter assigns it; set back to null in
     * onDestroyView.
     */
    private ChildChannelPresenter channelPresenter;
    @BindView(R.id.magic_indicator) MagicIndicator magicIndicator;
    @BindView(R.id.view_pager) ViewPager viewPager;
    @BindView(R.id.empty_view) EmptyLayout emptyLayout;
    @BindView(R.id.ll_content) LinearLayout llContent;
    /**
     * Built in initMagicIndicator and replaced in showSubChannels when the long code has four or
     * more segments.
     */
    private CommonNavigator commonNavigator;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_child_channel;
    }

    @Override
    protected void initView() {
        // The child fragment manager ties the pages to this fragment's lifecycle.
        mAdapter = new FragmentTabAdapter(getChildFragmentManager());
        mAdapter.setFragments(fragments);
        mAdapter.setStatistics(statistics);
        viewPager.setAdapter(mAdapter);
        initMagicIndicator();
        // Retry tap: the layout is hidden here and requestChannels makes it visible again with the
        // loading state.
        emptyLayout.setOnLayoutClickListener(v -> {
            emptyLayout.setVisibility(View.GONE);
            requestChannels();
        });
        // When arguments are present, their parcelable takes precedence over the autowired value.
        if (getArguments() != null) {
            mChannel = getArguments().getParcelable(ARG_CHANNEL);
        }

        // Style 3 needs no network request; the picture page is built straight from the parent
        // channel.
        if (mChannel.getSubChannelShowStyle() == 3) {//图集
            showPictureFragment(mChannel);
        } else {
            requestChannels();
        }
    }

    @Override
    public void setPresenter(ChildChannelWrapper.Presenter presenter) {
        // The presenter passed in must be a ChildChannelPresenter, or the cast throws
        // ClassCastException.
        channelPresenter = (ChildChannelPresenter) presenter;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void handleChannelListByCode(ChannelListResult channelResult) {
        // The view binder nulls emptyLayout on unbind, so a result that arrives after the view is
        // torn down is dropped here.
        if (emptyLayout == null) return;
        emptyLayout.setVisibility(View.GONE);
        if (channelResult != null) {
            if (channelResult.getList() != null) {
                // A null result only hides the layout. A non-null list with a style other than 1,
                // 2 or 3 changes nothing.
                if (mChannel.getSubChannelShowStyle() == 2) {
                    // The cast requires the presenter to return an ArrayList, because
                    // showNewsFragment passes it to withParcelableArrayList.
                    showNewsFragment((ArrayList<ChannelBean>) channelResult.getList());
                } else if (mChannel.getSubChannelShowStyle() == 1) {
                    showSubChannels(channelResult.getList());
                } else if (mChannel.getSubChannelShowStyle() == 3) {
                    showPictureFragment(mChannel);
                }
            } else {
                emptyLayout.setErrorType(EmptyLayout.NODATA);
            }
        }
    }

    @Override
    public void handleError(boolean refresh,String logicName, int ret, String message) {
        // Only failures whose logic name matches the channel-list logic class (case ignored)
        // change the layout; other errors are ignored.
        if(logicName.equalsIgnoreCase(RequestChannelListByCodeLogic.class.getName()))
        {
            if (emptyLayout != null) emptyLayout.setErrorType(EmptyLayout.NODATA_DELETED);
        }
    }

    @Override
    public void onDestroyView() {
        // Nulling the presenter makes requestChannels create and start a new one if the view is
        // created again.
        super.onDestroyView();
        if (channelPresenter != null) {
            channelPresenter.stop();
            channelPresenter = null;
        }
    }

    /**
     * The first navigator uses channelNavAdapter and is bound to the pager so that page swipes and
     * title selection follow each other.
     */
    private void initMagicIndicator() {
        commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(channelNavAdapter);
        magicIndicator.setNavigator(commonNavigator);
        MagicIndicatorBinder.bind(magicIndicator, viewPager);
    }

    /**
     * Pill-style titles whose colours come from the app theme's channel-nav config; getCount reads
     * channels, so notifyDataSetChanged must follow each refill.
     */
    private CommonNavigatorAdapter channelNavAdapter = new CommonNavigatorAdapter() {
        @Override
        public int getCount() {
            return channels.size();
        }

        @Override
        public IPagerTitleView getTitleView(Context context, int index) {
            // The config is read each time a title is created, so a theme change shows on the next
            // rebuild.
            ChannelNavFont channelNav = AppThemeInstance.getInstance().getAppTheme().getStyle().getChannelNav();
            CustomColorTransitionPagerTitleView simplePagerTitleView = new CustomColorTransitionPagerTitleView(context){
                @Override
                public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                    super.onEnter(index, totalCount, enterPercent, leftToRight);
                    Drawable drawable;
                    if (AppThemeInstance.getInstance().isFestiveMode()) {
                        drawable = ContextCompat.getDrawable(getContext(), R.drawable.festive_child_tab_bg);
                    } else {
                        drawable = ContextCompat.getDrawable(getContext(), R.drawable.shape_child_channel_bg_selected);
                        String colorHex = channelNav.getSubChannelActiveBgColor();
                        if (!TextUtils.isEmpty(colorHex)) {
                            DrawableCompat.setTint(drawable, ColorUtils.parseColor(colorHex));
                        }
                    }
                    setBackground(drawable);
                }

                @Override
                public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                    super.onLeave(index, totalCount, leavePercent, leftToRight);
                    Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.shape_child_channel_bg_unselect);
                    String colorHex = channelNav.getSubChannelDefaultBgColor();
                    if (!TextUtils.isEmpty(colorHex)) {
                        DrawableCompat.setTint(drawable, ThemeManager.getInstance().isDarkMode() ? getResources().getColor(R.color.color_272728) : ColorUtils.parseColor(colorHex));
                    }
                    setBackground(drawable);
                }
            };
            simplePagerTitleView.setTextSize(12);
            int normalColor = ContextCompat.getColor(getContext(), R.color.color_66);
            // Each text colour falls back to a resource colour when the config value is empty.
            simplePagerTitleView.setNormalColor(TextUtils.isEmpty(channelNav.getSubChannelDefaultColor()) ? normalColor : ColorUtils.parseColor(channelNav.getSubChannelDefaultColor()));
            int selectColor = ContextCompat.getColor(getContext(), R.color.white);
            simplePagerTitleView.setSelectedColor(TextUtils.isEmpty(channelNav.getSubChannelActiveColor()) ? selectColor : ColorUtils.parseColor(channelNav.getSubChannelActiveColor()));
            ChannelBean channelBean = channels.get(index);
            // Virtual entries, such as the prepended clone of the parent, show their virtual name
            // instead of the real name.
            simplePagerTitleView.setText(channelBean.isVirtual() ? channelBean.getVirtualName() : channelBean.getName());
            // Passing false switches the page without the smooth-scroll animation.
            simplePagerTitleView.setOnClickListener(view -> viewPager.setCurrentItem(index, false));
            return simplePagerTitleView;
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            // No indicator is drawn; selection shows only through title colours and backgrounds.
            return null;
        }
    };

    /**
     * Shows one news page that gets the parent channel and the whole child list, with the tabs
     * hidden.
     */
    private void showNewsFragment(ArrayList<ChannelBean> root) {
        channels.clear();
        fragments.clear();
        statistics.clear();
        magicIndicator.setVisibility(View.GONE);
        Fragment fragment = (Fragment) ARouter.getInstance().build("/news/fragment/NewsFragment")
                .withParcelable("channel", mChannel)
                .withParcelableArrayList("arg_child_channel", root)
                .navigation();
        fragments.add(fragment);

        // The single statistics entry uses the parent's name and id.
        statistics.add(new ModuleInfo(null, mChannel.getName(), mChannel.getId()));

        mAdapter.setFragments(fragments);
    }

    /**
     * Both callers pass mChannel, so channelBean and the parent used for statistics are the same
     * bean.
     */
    private void showPictureFragment(ChannelBean channelBean) {
        channels.clear();
        fragments.clear();
        statistics.clear();
        magicIndicator.setVisibility(View.GONE);

        Fragment fragment = (Fragment) ARouter.getInstance()
                .build("/news/fragment/PictureChannelFragment")
                .withParcelable("channel", channelBean)
                .navigation();
        fragments.add(fragment);

        statistics.add(new ModuleInfo(null, mChannel.getName(), mChannel.getId()));

        mAdapter.setFragments(fragments);
    }

    /**
     * The parameter hides the field, so inside this method plain channels is the received list and
     * this.channels is the field the navigators read.
     */
    private void showSubChannels(List<ChannelBean> channels) {
        this.channels.clear();
        fragments.clear();
        statistics.clear();

        Fragment fragment;
        // With isSubShowAll equal to 1, a virtual clone of the parent is inserted at the front of
        // the received list. For example, parent P with children A and B gives the tabs [P clone,
        // A, B].
        if (mChannel.getIsSubShowAll()==1) {
            ChannelBean cloneData = (ChannelBean)mChannel.clone();
            cloneData.setVirtualName("全部");
            cloneData.setVirtual(true);
            channels.add(0, cloneData);
        }
        for (ChannelBean node : channels) {
            this.channels.add(node);
            // An entry whose id equals the parent's id, such as the virtual clone, gets a news
            // page built from that entry; every other entry goes through ChannelFragmentFactory.
            if (TextUtils.equals(node.getId(), mChannel.getId())) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("channel", node);
                fragment = (Fragment) ARouter.getInstance()
                        .build("/news/fragment/NewsFragment")
                        .with(bundle)
                        .navigation();
                statistics.add(new ModuleInfo(null, node.getName(), node.getId()));
                fragments.add(fragment);

            }
            else {
                // This changes the bean the factory reads next; when node is mChannel, the flag
                // also stays cleared on the parent.
                if (mChannel == node && node.getIsShowSub() == 1) {  // 当前栏目自身不再显示子栏目
                    node.setIsShowSub(0);
                }
                fragment = ChannelFragmentFactory.createFragment(node);
                statistics.add(new ModuleInfo(null, node.getName(), node.getId()));
                fragments.add(fragment);
            }
        }
        mAdapter.setFragments(fragments);
        //只有一个子栏目的时候，不显示tab
        if (channels.size() == 1&&mChannel.getIsSubShowAll()==1) {
            magicIndicator.setVisibility(View.GONE);
        } else {
            String code = mChannel.getLongCode();
            magicIndicator.setVisibility(View.VISIBLE);
            channelNavAdapter.notifyDataSetChanged();
            // A long code that splits on dashes into at least four parts, such as "a-b-c-d",
            // switches to a new navigator that uses subChannelNavAdapter and binds it to the pager
            // again.
            if (!TextUtils.isEmpty(code) && code.split("-").length >= 4) {
                commonNavigator = new CommonNavigator(getContext());
                commonNavigator.setAdapter(subChannelNavAdapter);
                magicIndicator.setNavigator(commonNavigator);
                MagicIndicatorBinder.bind(magicIndicator, viewPager);
                subChannelNavAdapter.notifyDataSetChanged();
            }
        }
        // SHOW_DIVIDER_MIDDLE (2) puts a 12dp gap between titles: a ColorDrawable with no colour,
        // given a fixed intrinsic width. It applies to whichever navigator is current, even when
        // the indicator is hidden.
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(2);
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return UIUtil.dip2px(getContext(), 12);
            }
        });
    }

    /**
     * Titles with a rounded, lightly coloured selected background and theme-coloured selected
     * text, used for deeper channel codes.
     */
    private CommonNavigatorAdapter subChannelNavAdapter = new CommonNavigatorAdapter() {
        @Override
        public int getCount() {
            return channels.size();
        }

        @Override
        public IPagerTitleView getTitleView(Context context, int index) {
            CustomColorTransitionPagerTitleView simplePagerTitleView = new CustomColorTransitionPagerTitleView(context){
                @Override
                public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                    super.onEnter(index, totalCount, enterPercent, leftToRight);
                    // One of two fixed colours, chosen by solemn/party mode.
                    int selectedBgColor = AppThemeInstance.getInstance().isSolemnOrPartyMode() ? ColorUtils.parseColor("#0F01A6EA") : ColorUtils.parseColor("#1AE2534B");
                    // The shape is created on the first selection; later selections only clear the
                    // tint that onLeave applied, which brings back the shape's own colour.
                    if (getBackground() == null) {
                        GradientDrawable shape = new GradientDrawable();
                        shape.setCornerRadius(DensityUtils.dpToPx(3));
                        shape.setShape(GradientDrawable.RECTANGLE);
                        shape.setColor(selectedBgColor);
                        setBackground(shape);
                    } else {
                        // 清除未选中时设置的透明着色
                        getBackground().setTintList(null);
                    }

                }

                @Override
                public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                    super.onLeave(index, totalCount, leavePercent, leftToRight);
                    // A transparent tint hides the background but keeps the shape for the next
                    // selection; a title that was never selected has no background to tint.
                    if (getBackground() != null) {
                        getBackground().setTint(ContextCompat.getColor(context, R.color.transparent));
                    }
                }
            };
            simplePagerTitleView.setPadding(DensityUtils.dpToPx(10), DensityUtils.dpToPx(5), DensityUtils.dpToPx(10), DensityUtils.dpToPx(5));
            simplePagerTitleView.setTextSize(12);
            simplePagerTitleView.setNormalColor(ContextCompat.getColor(getContext(), R.color.color_99));

            // The theme colour is parsed each time a title is created.
            String themeColor = AppThemeInstance.getInstance().getThemeColorHexValue();
            int theme = ColorUtils.parseColor(themeColor);
            simplePagerTitleView.setSelectedColor(theme);
            ChannelBean channelBean = channels.get(index);
            simplePagerTitleView.setText(channelBean.isVirtual() ? channelBean.getVirtualName() : channelBean.getName());
            simplePagerTitleView.setOnClickListener(view -> viewPager.setCurrentItem(index, false));
            return simplePagerTitleView;
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            return null;
        }
    };

    /**
     * Shows the loading state, creates and starts the presenter if needed, then requests the child
     * list by alias, JSON path and long code, with the cache allowed.
     */
    private void requestChannels() {
        emptyLayout.setVisibility(View.VISIBLE);
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        if (channelPresenter == null) {
            channelPresenter = new ChildChannelPresenter(getContext(), this);
            channelPresenter.start();
        }

        ChannelListParams params = new ChannelListParams();
        params.setCode(mChannel.getAlias());
        params.setJsonPath(mChannel.getChannelInfoJsonPath());
        params.setUseCache(true);
        params.setLongCode(mChannel.getLongCode());
        channelPresenter.requestChannelListByCode(params);
    }

}
