/*
 * Shows two message pages in a ViewPager under a MagicIndicator title bar. The title texts come
 * from the msg_item_title string array, and the two fragments are fetched by route path. Titles
 * and pages match by index: tapping a title moves the pager to that position, and
 * MagicIndicatorBinder links the indicator to the pager. The back image calls onBackPressed.
 */
package com.solmelio.gansu.me.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.core.utils.MagicIndicatorBinder;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.me.R;
import com.solmelio.gansu.me.R2;
import com.solmelio.gansu.me.adapter.TabFragmentAdapter;
import com.solmelio.gansu.me.adapter.TitleNavigatorAdapter;

import java.util.Arrays;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * 个人消息界面
 */
@Route(path = "/me/activity/UserMsgActivity")
public class UserMsgActivity extends BaseActivity {
    @BindView(R2.id.left_back_iv)
    ImageView left_back_iv;
    /**
     * These views are assigned by UserMsgActivity_ViewBinding.
     */
    @BindView(R2.id.magic_title)
    MagicIndicator mIndicatorTitle;
    @BindView(R2.id.viewpager)
    ViewPager mViewPager;

    private TabFragmentAdapter pagerAdapter;
    /**
     * This holds the two page fragments in tab order. Index 0 is the message list and index 1 is
     * feedback, matching the title order.
     */
    private Fragment[] fragments;

    @Override
    protected void initData() {
        // The navigator is set on the indicator before the pager gets its adapter and binding.
        initTitle();
        initViewPager();
    }

    @OnClick({R2.id.left_back_iv})
    public void onViewClick(View view) {
        int i = view.getId();
        if (i == R.id.left_back_iv) {
            onBackPressed();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_msg;
    }

    private void initViewPager() {
        // The fragments are fetched by route path. Their order fixes which title index opens which
        // page.
        fragments = new Fragment[]{NavigationUtils.getFragment("/me/activity/UserMsgFragment"),NavigationUtils.getFragment("/me/activity/UserFeedBackFragment")};
        pagerAdapter = new TabFragmentAdapter(getSupportFragmentManager(), Arrays.asList(fragments));
        mViewPager.setAdapter(pagerAdapter);
        MagicIndicatorBinder.bind(mIndicatorTitle, mViewPager);
    }

    private void initTitle() {
        String[] arrTitle = getResources().getStringArray(R.array.msg_item_title);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        TitleNavigatorAdapter titleNavigatorAdapter = new TitleNavigatorAdapter(Arrays.asList(arrTitle)
                , (position -> mViewPager.setCurrentItem(position))
                , this);
        commonNavigator.setAdapter(titleNavigatorAdapter);
        mIndicatorTitle.setNavigator(commonNavigator);
    }
}
