/*
 * Shows the user's followed streets above a paged set of street groups, and lets the user pick or
 * unfollow a street. initView draws the edit button and asks the presenter for the followed
 * streets and for the groups. onLazyLoad builds the followed-street list and its adapter. The
 * group result builds one StreetsFragment page per group, and a follow made on a page reaches
 * onFollowStreet as an EventBus StreetBean and is appended here. In edit mode a tap unfollows the
 * street, and the attached pages reload when the presenter reports back; otherwise the tap posts
 * the street on EventBus and closes the activity.
 */
package com.solmelio.gansu.community.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.util.ClickUtils;
import com.solmelio.gansu.community.R;
import com.solmelio.gansu.community.R2;
import com.solmelio.gansu.community.adapter.ManagedFragmentPagerAdapter;
import com.solmelio.gansu.community.adapter.StreetCheckAdapter;
import com.solmelio.gansu.community.widget.CommunityStreetPagerTitleView;
import com.solmelio.gansu.community.widget.FlowLayoutManager.FlowDragLayoutManager;
import com.solmelio.gansu.community.widget.MaxHeightRecyclerView;
import com.solmelio.gansu.core.adapter.BaseItemAdapter;
import com.solmelio.gansu.core.base.BasePresenterFragment;
import com.solmelio.gansu.core.utils.StatisticsUtils;
import com.solmelio.gansu.core.widget.CustomLinePageIndicator;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.params.community.CancelFollowCommunityParams;
import com.solmelio.gansu.dao.model.params.community.RequestMyStreetParams;
import com.solmelio.gansu.dao.model.response.community.StreetBean;
import com.solmelio.gansu.dao.model.response.community.StreetGroupBean;
import com.solmelio.gansu.dao.model.response.community.StreetGroupListResponse;
import com.solmelio.gansu.dao.model.response.community.StreetListResponse;
import com.solmelio.gansu.dao.presenter.community.StreetSelectionPresenter;
import com.solmelio.gansu.dao.wrapper.community.StreetSelectionWrapper;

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
 * 选择街道
 */
@Route(path = "/community/fragment/StreetSelectionFragment")
public class StreetSelectionFragment extends BasePresenterFragment<StreetSelectionPresenter> implements StreetSelectionWrapper.View, BaseItemAdapter.ItemClickListener<StreetBean> {

    /**
     * 关闭
     */
    @BindView(R2.id.iv_close)
    ImageView ivClose;

    /**
     * 编辑
     */
    @BindView(R2.id.tv_edit)
    TextView tvEdit;

    /**
     * 我的街道列表
     */
    @BindView(R2.id.rv_my_street)
    MaxHeightRecyclerView rvMyStreet;

    /**
     * 街道分类指示器
     */
    @BindView(R2.id.magic_indicator)
    MagicIndicator magicIndicator;

    /**
     * 街道分页
     */
    @BindView(R2.id.vp_street)
    ViewPager vpStreet;
    /**
     * 是否编辑
     */
    private boolean editMode = false;
    /**
     * Adapter for the followed streets; it is created in onLazyLoad and used by the click, result
     * and event handlers below.
     */
    private StreetCheckAdapter myStreetAdapter;

    /**
     * 街道列表
     */
    private List<StreetBean> streetList;
    /**
     * 用户id
     */
    private String userId;

    /**
     * 分页列表
     */
    private List<Fragment> fragments;

    /**
     * 适配器
     */
    private ManagedFragmentPagerAdapter pagerAdapter;

    /**
     * 街道分类列表
     */
    private List<StreetGroupBean> streetGroupList;

    /**
     * Pixel radius and pixel stroke width for the outline drawable that updateEditButton builds
     * around the edit label.
     */
    private final int cornerRadius = 130;  // 圆角弧度
    private final int strokeWidth = 2;     // 线条宽度

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_street_selection;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * update edit button status
     */
    private void updateEditButton() {
        // The label reads "complete" while editing and "edit" otherwise; the outline and the text
        // share one theme colour.
        tvEdit.setText(editMode ? R.string.community_complete : R.string.community_edit);
        // Color.parseColor throws IllegalArgumentException if the theme string is not in a colour
        // format it accepts.
        int btnEditColor = Color.parseColor(AppThemeInstance.getInstance().getChannelSubscribe().getEditBtn());
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(cornerRadius);
        drawable.setStroke(strokeWidth, btnEditColor);
        tvEdit.setTextColor(btnEditColor);
        drawable.setColor(ContextCompat.getColor(activity, R.color.color_bg_ff_1d1d1e));
        tvEdit.setBackground(drawable);
    }

    /**
     * 设置组件
     *
     */
    private void setupPagers() {
        Fragment fragment;
        // One page per group, in the same order as streetGroupList, so page index i and title
        // index i refer to the same group.
        fragments = new ArrayList<>();
        for (StreetGroupBean bean : streetGroupList) {
            // Each page gets the user id and the group id as arguments, and StreetsFragment reads
            // them in initView to build its request.
            fragment = (Fragment) ARouter.getInstance().build("/community/fragment/StreetsFragment")
                    .withString("user_id", userId)
                    .withString("group_id", bean.getId()).navigation();
            fragments.add(fragment);
        }
        // The child fragment manager keeps the pages nested inside this fragment.
        pagerAdapter = new ManagedFragmentPagerAdapter(this.getChildFragmentManager());
        pagerAdapter.setFragments(fragments);
        vpStreet.setAdapter(pagerAdapter);
        final CommonNavigator commonNavigator = new CommonNavigator(this.getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            /**
             * 条目数量
             */
            @Override
            public int getCount() {
                return streetGroupList.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return new CustomLinePageIndicator(context);
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommunityStreetPagerTitleView streetPagerTitleView = new CommunityStreetPagerTitleView(context);
                streetPagerTitleView.setNormalColor(getResources().getColor(R.color.color_tit_47_dd));
                // Flag 0 selects the blue highlight for the current title; any other value selects
                // the theme red.
                if (AppThemeInstance.getInstance().getNormalModeFlag() == 0) {
                    streetPagerTitleView.setSelectedColor(getResources().getColor(R.color.color_469bf7));
                } else {
                    streetPagerTitleView.setSelectedColor(getResources().getColor(R.color.color_theme_red));
                }
                streetPagerTitleView.setText(streetGroupList.get(index).getName());
                streetPagerTitleView.setTextSize(16.0F);
                // Tapping a title jumps the pager to that page, while ViewPagerHelper.bind below
                // moves the indicator when the user swipes.
                streetPagerTitleView.setOnClickListener(view -> vpStreet.setCurrentItem(index));

                return streetPagerTitleView;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, vpStreet);
    }

    /**
     * 请求街道分类列表
     */
    private void requestStreetGroups() {
        presenter.requestStreetGroupList();
    }

    /**
     * 请求我关注的街道
     */
    private void requestMyStreets() {
        RequestMyStreetParams params = new RequestMyStreetParams();
        // Reads the id from UserManager rather than from the userId field, which is only filled in
        // onLazyLoad.
        params.setUserId(UserManager.getInstance().getUserId());
        presenter.requestFollowedStreets(params);
    }

    /**
     * 取消关注街道返回
     *
     * @param response 响应
     * @param params   参数
     */
    @Override
    public void handleCancelFollowStreet(CommonResponse response, CancelFollowCommunityParams params) {
        // There is nothing to refresh until setupPagers has built the group pages.
        if (fragments == null || fragments.isEmpty()) return;
        // Every page that is added and not detached re-requests its whole street list. The cast
        // holds because setupPagers only builds StreetsFragment pages. The params are passed on,
        // but updateStreets only uses the call as a trigger.
        for (Fragment f : fragments) {
            if (f != null && f.isAdded() && !f.isDetached()) {
                ((StreetsFragment) f).updateStreets(params);
            }
        }
    }

    @Override
    public void handleError(boolean isError, String requestName, int code, String message) {

    }

    /**
     * 我关注的街道返回
     *
     * @param response 响应
     */
    @Override
    public void handleMyStreetListResult(StreetListResponse response) {
        streetList = response.getList();
        // A null or empty result returns early and leaves the adapter's current items in place.
        if (streetList == null || streetList.isEmpty()) return;
        myStreetAdapter.updateItems(true, streetList);
    }

    /**
     * 街道分类返回
     *
     * @param response 响应
     */
    @Override
    public void handleStreetGroupListResult(StreetGroupListResponse response) {
        streetGroupList = response.getList();
        // With no groups, no pages or titles are built.
        if (streetGroupList == null || streetGroupList.isEmpty()) return;
        setupPagers();
    }

    @OnClick({R2.id.iv_close, R2.id.tv_edit})
    public void onClick(View view) {
        // Taps that ClickUtils reports as too fast are dropped, on top of the debouncing added by
        // the binding's listener.
        if (ClickUtils.isFastClick()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.iv_close) {
            getActivity().finish();
        } else if (id == R.id.tv_edit) {
            // Toggling edit mode shows or hides the check marks on the followed streets and
            // redraws the button label and outline.
            editMode = !editMode;
            myStreetAdapter.setShowCheckMark(editMode);
            updateEditButton();
        }
    }

    @Override
    public boolean isEventBus() {
        return true;
    }

    @Override
    public void onDestroyView() {
        // Stops the presenter before the view is torn down.
        if (presenter != null) presenter.stop();
        super.onDestroyView();
    }

    /**
     * Receives StreetBean events on the main thread; StreetsFragment posts one after a follow
     * succeeds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowStreet(StreetBean data) {
        // contains ends true when no listed street shares the event's id, and only then is the
        // street appended at the end. Example: with items whose ids are 5 and 9, an event for 9
        // sets contains to false, so nothing is added.
        boolean contains = true;
        if (data != null) {
            for (int i = 0; i < myStreetAdapter.getItems().size(); i++) {
                if (myStreetAdapter.getItems().get(i).getId().equals(data.getId())) {
                    contains = false;
                }
            }
        }
        if (contains) {
            myStreetAdapter.addItem(myStreetAdapter.getItems().size(), data);
        }
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        userId = UserManager.getInstance().getUserId();
        FlowDragLayoutManager flowDragLayoutManager = new FlowDragLayoutManager();
        // The followed streets lay out as a flow of at most four rows.
        flowDragLayoutManager.setMaxRows(4);
        rvMyStreet.setLayoutManager(flowDragLayoutManager);
        myStreetAdapter = new StreetCheckAdapter(getContext());
        myStreetAdapter.setItemClickListener(this);
        rvMyStreet.setAdapter(myStreetAdapter);
    }

    @Override
    protected void initView() {
        // Draws the button in its non-editing state, then starts both requests; their results
        // arrive in handleMyStreetListResult and handleStreetGroupListResult.
        updateEditButton();
        streetList = new ArrayList<>();
        streetGroupList = new ArrayList<>();
        requestMyStreets();
        requestStreetGroups();
    }

    /**
     * 点击我的街道：编辑时取消关注，否则选中并关闭
     */
    @Override
    public void itemClick(int position, StreetBean data) {
        // In edit mode the street leaves the list at once, before the presenter reports the
        // unfollow; handleCancelFollowStreet then reloads the group pages.
        if (editMode) {
            CancelFollowCommunityParams params = new CancelFollowCommunityParams();
            params.setUserId(userId);
            params.setCommunityId(data.getId());
            presenter.cancelFollowStreet(params);
            StatisticsUtils.recordCommunityFollow(false, 2, data.getId());
            myStreetAdapter.removeItem(position);
        } else {
            // The picked street is posted with from set to false, while StreetsFragment sets it to
            // true before posting a follow.
            data.setFrom(false);
            EventBus.getDefault().post(data);
            getActivity().finish();
        }
    }

    /**
     * 设置逻辑处理层
     *
     * @param presenter 逻辑处理层
     */
    @Override
    public void setPresenter(StreetSelectionWrapper.Presenter presenter) {
        // The cast throws ClassCastException if any other Presenter implementation is supplied.
        this.presenter = (StreetSelectionPresenter) presenter;
    }

}
