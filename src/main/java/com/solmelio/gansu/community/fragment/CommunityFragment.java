/*
 * Shows a street's neighborhood boards as swipeable tabs, or a channel's sub-boards, depending on
 * the community_type argument. In community mode, onFragmentFirstVisible asks for location
 * permission, the BdLocationListener stores latitude and longitude and calls requestStreets, and
 * handleOptimalStreet passes the street to showStreet, which requests that street's board list. A
 * StreetBean posted on EventBus restarts the same path from showStreet. Outside community mode,
 * requestChannels asks for the sub-boards of the channel argument. Board lists arrive in
 * setCommunityChannelList, which fills the shared channelList and fragments lists that the pager
 * adapter, the tab navigator and the publish button all read.
 */
package com.solmelio.gansu.community.fragment;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.luck.picture.lib.media.permission.PermissionUtils;
import com.luck.picture.lib.media.utils.AndroidUtil;
import com.luck.picture.lib.media.widget.PermissionDialog;
import com.solmelio.gansu.common.util.ClickUtils;
import com.solmelio.gansu.common.util.ColorUtils;
import com.solmelio.gansu.common.util.DensityUtils;
import com.solmelio.gansu.common.util.ThemeManager;
import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.community.R;
import com.solmelio.gansu.community.R2;
import com.solmelio.gansu.community.adapter.FragmentListPagerAdapter;
import com.solmelio.gansu.core.base.LazyPresenterFragment;
import com.solmelio.gansu.core.utils.MagicIndicatorBinder;
import com.solmelio.gansu.core.utils.PermissionUtils2;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.params.community.CommunityChannelParams;
import com.solmelio.gansu.dao.model.params.community.RequestSpecifyStreetParams;
import com.solmelio.gansu.dao.model.response.ChannelBean;
import com.solmelio.gansu.dao.model.response.community.CommunityChannelBean;
import com.solmelio.gansu.dao.model.response.community.StreetBean;
import com.solmelio.gansu.dao.model.response.config.ChannelNavFont;
import com.solmelio.gansu.dao.presenter.community.CommunityPresenter;
import com.solmelio.gansu.dao.wrapper.community.CommunityWrapper;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/community/fragment/community")
public class CommunityFragment extends LazyPresenterFragment<CommunityPresenter> implements CommunityWrapper.View {

    /**
     * R2 ids exist so ButterKnife annotations can use constant ids in a library module, while the
     * runtime id checks in onViewClicked compare against R ids.
     */
    @BindView(R2.id.location_street)
    TextView location_street;
    @BindView(R2.id.empty_view)
    EmptyLayout empty_view;
    @BindView(R2.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R2.id.view_pager)
    ViewPager viewPager;
    @BindView(R2.id.public_img)
    ImageView public_img;


    /**
     * Street currently shown, set by handleOptimalStreet or onEvent; the publish button refuses to
     * open the publish screen while it is null.
     */
    private StreetBean street;
    /**
     * Pager adapter over the fragments list, created once in initData and replaced by a fresh one
     * each time setCommunityChannelList receives a non-empty board list.
     */
    private FragmentListPagerAdapter channelPagerAdapter;
    /**
     * 是否为小区频道-视图是否显示
     */
    private boolean communityType;
    private String streetName;
    /**
     * Channel from the arguments, used only outside community mode: its alias becomes the pCode of
     * the sub-board request, and a null channel shows the no-data state instead.
     */
    private ChannelBean channel;
    private CommonNavigator commonNavigator;
    private LocationClient locationClient;
    /**
     * Coordinates sent by requestStreets; they are 0 when permission is denied or location fails,
     * and otherwise come from the location listener or from a street received in onEvent.
     */
    private double latitude, longitude;
    public BdLocationListener myListener = new BdLocationListener();

    /**
     * Coordinate type handed to the location SDK, so the latitude and longitude later passed to
     * requestStreets are in this system.
     */
    private final String coordType = "bd09ll";

    /**
     * Boards of the current street or channel; it sets the tab count and titles and is handed to
     * the publish screen, which is why it is an ArrayList, as withParcelableArrayList requires.
     */
    private ArrayList<CommunityChannelBean> channelList = new ArrayList<>();
    /**
     * One list instance, reused across loads and passed to the adapter again through setFragments
     * after each change.
     */
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Both bound views route here; a click that follows another too quickly is ignored by
     * ClickUtils.isFastClick.
     */
    @OnClick({R2.id.location_street, R2.id.public_img})
    public void onViewClicked(View view) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        int viewId = view.getId();
        if (viewId == R.id.location_street) {
            ARouter.getInstance().build("/community/activity/StreetSelectionActivity").navigation();
        } else if (viewId == R.id.public_img) {
            // Publishing goes ahead only when both login checks pass, a street is known and at
            // least one board exists; otherwise it returns, opening phone binding or showing a
            // short toast for the later checks.
            if (NavigationUtils.isNotLoggedIn()) return;
            if (!UserManager.getInstance().isLoggedIn()) {
                NavigationUtils.openBindPhone();
                return;
            }
            if (street == null) {
                ToastUtils.showShort("未获取到接到接到信息");
                return;
            }
            if (channelList.size() <= 0) {
                ToastUtils.showShort("当前街道暂无板块，无法发布");
                return;
            }

            // The publish screen receives the board list to choose from and the current street's
            // plate id.
            ARouter.getInstance().build("/community/activity/CommunityPublicActivity")
                    .withParcelableArrayList("neighborPlateList", channelList)
                    .withString("plateId", street.getPlateId())
                    .navigation();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_community;
    }

    @Override
    protected void initData() {
        // Created here only if setPresenter has not already supplied one.
        if (presenter == null) {
            presenter = new CommunityPresenter(activity, this);
        }
        //接收传进来的类型
        if (getArguments() != null) {
            communityType = getArguments().getBoolean("community_type");
            channel = getArguments().getParcelable("channel");
        }
        // Starts in the loading state; the click listener below turns this layout into a retry
        // button that repeats the request used by the current mode.
        empty_view.setErrorType(EmptyLayout.NETWORK_LOADING);
        empty_view.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Community mode retries with the latitude and longitude already stored, which are
                // still 0 if no location ever arrived.
                if (communityType) {
                    empty_view.setErrorType(EmptyLayout.NETWORK_LOADING);
                    requestStreets();
                } else {
                    requestChannels();
                }
            }
        });

        if (communityType) {
            // Theme flag 0 picks the blue publish icon and any other value the red one; the same
            // split chooses the tab colors and the location icon.
            if (AppThemeInstance.getInstance().getNormalModeFlag() == 0) {
                public_img.setImageResource(R.drawable.community_public_blue);
            } else {
                public_img.setImageResource(R.drawable.community_public_red);
            }
            public_img.setVisibility(View.VISIBLE);
            location_street.setVisibility(View.VISIBLE);
        } else {
            public_img.setVisibility(View.GONE);
            location_street.setVisibility(View.GONE);
        }
        //初始化adapter
        if (channelPagerAdapter == null) {
            channelPagerAdapter = new FragmentListPagerAdapter(getChildFragmentManager());
        }
        channelPagerAdapter.setFragments(fragments);
        viewPager.setAdapter(channelPagerAdapter);
        // Offline, the error state replaces the loading state at once, and tapping it runs the
        // retry listener above.
        if (!AndroidUtil.isNetworkConnected(activity)) {
            // 显示无网新式
            empty_view.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
    }

    @Override
    public void onDestroy() {
        // Stops location so the listener does not call requestStreets after the fragment is
        // destroyed.
        if (locationClient != null) {
            locationClient.stop();
        }
        super.onDestroy();
    }

    /**
     * Runs on the main thread because it changes views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StreetBean streetBean) {
        if (streetBean == null) {
            return;
        }
        if (streetBean != null) {
            // Old pages and titles are cleared and the navigator is rebuilt with zero tabs before
            // showStreet requests the new street's boards, so the previous street's tabs do not
            // remain while loading.
            street = streetBean;
            fragments.clear();
            channelPagerAdapter.setFragments(fragments);
            channelList.clear();
            initNavigator();
            empty_view.setErrorType(EmptyLayout.NETWORK_LOADING);
            showStreet(streetBean);
            // Stored so that a later retry through requestStreets uses this street's position.
            longitude = TextUtils.isEmpty(streetBean.getLongitude()) ? 0 : Double.parseDouble(streetBean.getLongitude());
            // An empty string becomes 0, so "" gives 0.0 and "36.05" gives 36.05; a non-empty
            // value that is not a number makes parseDouble throw.
            latitude = TextUtils.isEmpty(streetBean.getLatitude()) ? 0 : Double.parseDouble(streetBean.getLatitude());
        } else {
            empty_view.setErrorType(EmptyLayout.NODATA);
        }
    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        if (communityType) {
            // The in-app dialog explains the permission first; its onOk, or an immediate onOk when
            // the permission is already held, starts the system request, while cancelling leaves
            // the loading state unchanged.
            checkPermission(new PermissionDialog.OnPermissionClickListener() {
                @Override
                public void onCancle() {

                }

                @Override
                public void onOk() {
                    PermissionUtils2.requestPermissions(CommunityFragment.this, new PermissionUtils2.PermissionCallback() {
                        @Override
                        public void permissionGranted() {
                            // An exception while starting location is printed, and no street
                            // request follows it.
                            try {
                                setLocationInfo();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void permissionDenied(boolean foreverDenied) {
                            // Without permission the street lookup still runs, with both
                            // coordinates at 0.
                            latitude = 0;
                            longitude = 0;
                            requestStreets();
                        }

                        @Override
                        public void onSettingsClick() {

                        }
                    }, "android.permission.ACCESS_FINE_LOCATION");
                }
            }, "android.permission.ACCESS_FINE_LOCATION");
        } else {
            requestChannels();
        }
    }

    private void initNavigator() {
        // A new navigator is built on each call; this is how the tab titles follow a changed
        // channelList, since getCount and getTitleView read it.
        commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(navigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);
        // Ties the indicator to the pager so swipes move the highlighted tab.
        MagicIndicatorBinder.bind(magicIndicator, viewPager);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        // Spacing goes only between tab titles, not at the ends. It is an empty ColorDrawable
        // whose width is UIUtil.dip2px(activity, 12).
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return UIUtil.dip2px(activity, 12);
            }
        });
    }

    private void requestStreets() {
        RequestSpecifyStreetParams params = new RequestSpecifyStreetParams();
        params.setUserId(UserManager.getInstance().getUserId());
        // Coordinates are sent as strings built by concatenation, so 0 becomes "0.0" and 36.05
        // becomes "36.05".
        params.setLatitude(latitude + "");
        params.setLongitude(longitude + "");
        presenter.requestStreets(params);
    }


    private void requestChannels() {
        // Outside community mode the request needs the channel argument; its alias is sent as
        // pCode.
        if (channel != null) {
            CommunityChannelParams params = new CommunityChannelParams();
            params.setpCode(channel.getAlias());
            presenter.requestChildPlateResult(params);
        } else {
            empty_view.setErrorType(EmptyLayout.NODATA);
        }
    }

    /**
     * 权限检查
     *
     * @param permissions 权限
     */
    private void checkPermission(PermissionDialog.OnPermissionClickListener callback, String... permissions) {
        // The explanation dialog appears only when a permission is missing; when all are held the
        // callback's onOk runs straight away.
        if (!PermissionUtils.hasPermission(permissions)) {
            PermissionDialog mPermissionDialog = new PermissionDialog(activity, permissions);
            mPermissionDialog.show();
            mPermissionDialog.setOnDeleteClickListener(callback);
        } else {
            if (callback != null) {
                callback.onOk();
            }
        }
    }


    /**
     * Supplies one title per entry of channelList; since getIndicator returns none, each title
     * marks its own selection by changing its background in onEnter and onLeave.
     */
    private net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter navigatorAdapter = new net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter() {
        @Override
        public int getCount() {
            return channelList.size();
        }

        @Override
        public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView getTitleView(Context context, int i) {
            // Theme navigation colors are read once per title and used by the channel-mode
            // branches below.
            ChannelNavFont channelNav = AppThemeInstance.getInstance().getAppTheme().getStyle().getChannelNav();
            SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context) {
                @Override
                public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                    super.onLeave(index, totalCount, leavePercent, leftToRight);
                    if (communityType) {
                        setBackground(ContextCompat.getDrawable(getContext(), R.drawable.item_community_channel_un_select));
                    } else {
                        Drawable channelBg = ContextCompat.getDrawable(getContext(), R.drawable.shape_child_channel_bg_unselect);
                        String textColor = channelNav.getSubChannelDefaultBgColor();
                        if (!TextUtils.isEmpty(textColor)) {
                            DrawableCompat.setTint(channelBg,
                                    ThemeManager.getInstance().isDarkMode()
                                            ? getResources().getColor(R.color.color_272728)
                                            : ColorUtils.parseColor(textColor));
                        }
                        setBackground(channelBg);
                    }
                }

                @Override
                public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                    super.onEnter(index, totalCount, enterPercent, leftToRight);
                    if (communityType) {
                        // Radii come in x,y pairs for top-left, top-right, bottom-right and
                        // bottom-left, so this array rounds every corner by 8dp except top-right,
                        // which stays square.
                        float cornerRadius = DensityUtils.dpToPx(8);
                        GradientDrawable gd = new GradientDrawable();
                        gd.setCornerRadii(new float[]{cornerRadius, cornerRadius, 0, 0, cornerRadius, cornerRadius, cornerRadius, cornerRadius});
                        // The 1px border and the fill follow the same theme flag split as the
                        // icons.
                        if (AppThemeInstance.getInstance().getNormalModeFlag() == 0) {
                            gd.setStroke(1, getResources().getColor(R.color.color_community_tab_border));
                            gd.setColor(getResources().getColor(R.color.color_community_tab));
                        } else {
                            gd.setStroke(1, getResources().getColor(R.color.color_community_tab_other_border));
                            gd.setColor(getResources().getColor(R.color.color_community_tab_other));
                        }
                        setBackground(gd);
                    } else {
                        Drawable channelBg;
                        // Festive mode uses its own drawable untinted; otherwise the selected
                        // drawable is tinted with the theme's active sub-channel color when one is
                        // set.
                        if (AppThemeInstance.getInstance().isFestiveMode()) {
                            channelBg = ContextCompat.getDrawable(getContext(), R.drawable.festive_child_tab_bg);
                        } else {
                            channelBg = ContextCompat.getDrawable(getContext(), R.drawable.shape_child_channel_bg_selected);
                            String textColor = channelNav.getSubChannelActiveBgColor();
                            if (!TextUtils.isEmpty(textColor)) {
                                DrawableCompat.setTint(channelBg, ColorUtils.parseColor(textColor));
                            }
                        }
                        setBackground(channelBg);
                    }
                }
            };
            simplePagerTitleView.setTextSize(12);
            simplePagerTitleView.setNormalColor(ContextCompat.getColor(getContext(), R.color.color_community_un_select_text));
            // Text color follows selection through the title view's normal and selected colors,
            // apart from the background changes above.
            simplePagerTitleView.setSelectedColor(ContextCompat.getColor(getContext(), AppThemeInstance.getInstance().getNormalModeFlag() == 0 ? R.color.color_community_tab_selected_blue : R.color.color_community_tab_selected_red));
            simplePagerTitleView.setText(channelList.get(i).getName());
            // Tapping a title jumps to its page without scroll animation; the tab index matches
            // the page index because fragments and channelList are filled in the same order.
            simplePagerTitleView.setOnClickListener(view -> viewPager.setCurrentItem(i, false));
            return simplePagerTitleView;
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            // No indicator line is drawn; the title backgrounds show the selection.
            return null;
        }
    };

    public void setLocationInfo() throws Exception {
        // Privacy consent is set before the client is constructed, as the location SDK requires.
        LocationClient.setAgreePrivacy(true);
        locationClient = new LocationClient(activity);
        //设置定位条件
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);           // 是否打开GPS
        option.setCoorType(coordType);      // 设置返回值的坐标类型。
        option.setIsNeedAddress(true);      // 设置是否需要地址信息
        // A span of 0 asks for a single fix rather than repeated updates.
        option.setScanSpan(0);    //设置发起定位请求的间隔时间
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //设置定位
        locationClient.setLocOption(option);
        //注册位置监听器
        locationClient.registerLocationListener(myListener);
        //开启定位
        locationClient.start();
    }

    private void showStreet(StreetBean streetBean) {
        Drawable drawable;
        if (AppThemeInstance.getInstance().getNormalModeFlag() == 0) {
            drawable = activity.getResources().getDrawable(R.drawable.ic_community_location_blue);
        } else {
            drawable = activity.getResources().getDrawable(R.drawable.ic_community_location_red);
        }
        // Bounds must be set by hand because setCompoundDrawables draws the drawable at its own
        // bounds, unlike setCompoundDrawablesWithIntrinsicBounds.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        location_street.setCompoundDrawables(drawable, null, null, null);
        location_street.setText(streetBean.getName());
        // A street without a plate id has no boards to load, so publishing is hidden and the
        // no-data state shows.
        if (!TextUtils.isEmpty(streetBean.getPlateId())) {
            requestCommunityChannelList(streetBean.getPlateId());
        } else {
            public_img.setVisibility(View.GONE);
            empty_view.setErrorType(EmptyLayout.NODATA);
        }
    }

    @Override
    public void handleError(boolean refresh, String message, int code, String result) {
        // Every request error shows the network error state, whose tap handler from initData
        // retries.
        empty_view.setErrorType(EmptyLayout.NETWORK_ERROR);
    }

    @Override
    public void setPresenter(CommunityWrapper.Presenter presenter) {
        // The cast requires the supplied presenter to be a CommunityPresenter.
        this.presenter = (CommunityPresenter) presenter;
    }

    @Override
    public boolean onBackPressed() {
        // Back presses are not consumed here.
        return false;
    }

    @Override
    public boolean isEventBus() {
        // Opts this fragment into EventBus, which onEvent needs to receive StreetBean posts.
        return true;
    }

    public void requestCommunityChannelList(String streetPlateId) {
        CommunityChannelParams params = new CommunityChannelParams();
        // The street's plate id goes in plateId, unlike requestChannels, which sends pCode.
        params.setPlateId(streetPlateId);
        presenter.requestCommunityListResult(params);
    }

    @Override
    public void handleOptimalStreet(StreetBean street) {
        // A null street shows the no-data state; otherwise it becomes the current street and its
        // boards are requested through showStreet.
        if (street != null) {
            this.street = street;
            showStreet(street);
        } else {
            empty_view.setErrorType(EmptyLayout.NODATA);
        }
    }

    /**
     * 获取板块数据
     */
    @Override
    public void setCommunityChannelList(List<CommunityChannelBean> channels) {
        if (channels != null && channels.size() > 0) {
            // The publish button comes back only in community mode; channel mode keeps it hidden.
            if (communityType) {
                public_img.setVisibility(View.VISIBLE);
            }
            empty_view.setErrorType(EmptyLayout.HIDE_LAYOUT);
            // Each non-empty list gets a new adapter, attached before its fragments are built.
            if (channelPagerAdapter != null) {
                channelPagerAdapter = null;
            }
            if (channelPagerAdapter == null) {
                channelPagerAdapter = new FragmentListPagerAdapter(getChildFragmentManager());
            }
            viewPager.setAdapter(channelPagerAdapter);

            fragments.clear();
            //生成频道
            for (int i = 0; i < channels.size(); i++) {
                Fragment fragment = (Fragment) ARouter.getInstance().build("/community/fragment/CommunityItemFragment")
                        .withString("childPlateId", channels.get(i).getId())
                        .withBoolean("community_type", communityType)
                        .navigation();
                fragments.add(fragment);
            }
            channelPagerAdapter.setFragments(fragments);
            // Filled before initNavigator, which reads it for the tab count and titles.
            channelList.clear();
            channelList.addAll(channels);
            initNavigator();
            if (fragments.size() > 0) {
                viewPager.setCurrentItem(0, false);
            }
        } else {
            // A null or empty list hides publishing in community mode and shows no data; the
            // existing tabs and pages are left as they are.
            if (communityType) {
                public_img.setVisibility(View.GONE);
            }
            empty_view.setErrorType(EmptyLayout.NODATA);
        }
    }

    /**
     * 加载频道数据出错
     */
    @Override
    public void setCommunityChannelErrpr() {
        // A board loading failure gets its own empty state, separate from NODATA.
        empty_view.setErrorType(EmptyLayout.NODATA_DELETED);
    }

    /**
     * Receives results from the client started in setLocationInfo; each callback below ends in
     * requestStreets.
     */
    public class BdLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // A null location still triggers the street lookup, with both coordinates at 0, so the
            // page is not left loading.
            if (location == null) {
                latitude = 0;
                longitude = 0;
                requestStreets();
                return;
            }
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            requestStreets();
        }

        @Override
        public void onLocDiagnosticMessage(int locType, int diagnosticType, String diagnosticMessage) {
            // Diagnostic messages also reset both coordinates and request streets.
            latitude = 0;
            longitude = 0;
            requestStreets();
        }
    }
}
