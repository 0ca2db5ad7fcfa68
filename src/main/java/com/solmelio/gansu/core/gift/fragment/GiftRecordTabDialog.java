/*
 * Shows a bottom dialog with tabbed pages: an optional fan ranking page and an
 * AlLiveGiftRecordFragment page, held in a ViewPager under a MagicIndicator tab bar. setLiveInfo
 * creates both child fragments and passes them their parameters before the dialog is shown.
 * bindViews creates them only if they are still missing. initData then builds the titles and the
 * pages using the same getPayAbility check, so the ranking tab and its page appear together only
 * when that value is 1. ViewPager scroll callbacks are forwarded to the indicator.
 */
package com.solmelio.gansu.core.gift.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.FragmentTabAdapter2;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.model.response.allive.QueryFansRankResponse;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class GiftRecordTabDialog extends BaseBottomDialog implements ViewPager.OnPageChangeListener {

    ViewPager viewPager;
    MagicIndicator magicIndicator;

    protected AlLiveGiftRecordFragment giftRecordFragment;
    protected FansRankFragment fansRankFragment;
    private FragmentTabAdapter2 pagerAdapter;
    private QueryFansRankResponse fansRank;
    /**
     * Passed on to the ranking fragment; 7 also picks the history title in buildTitles.
     */
    private int type;
    private View dialogView;
    /**
     * Must stay parallel to fragments, because titles index i labels page i.
     */
    private List<String> titles = new ArrayList<>();
    private String contentId;
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * List order sets tab order: ranking first when enabled, then gift records. The list is
     * cleared first so a repeat call does not duplicate pages.
     */
    private void setupPager() {
        fragments.clear();
        if(AppThemeInstance.getInstance().getPayAbility() == 1) {
            fragments.add(fansRankFragment);
        }
        fragments.add(giftRecordFragment);

        // The child fragment manager ties the pages' lifecycle to this dialog rather than to the
        // activity.
        pagerAdapter = new FragmentTabAdapter2(this.getChildFragmentManager(), fragments);

        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(this);

        setupIndicator();
    }

    private void setupIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count comes from titles, so it matches the pager only while buildTitles
                // and setupPager apply the same condition.
                return titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // The selected tab gets a fixed 25dp by 2dp underline, coloured according to the
                // theme mode.
                indicator.setLineWidth(UIUtil.dip2px(context, 25));
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                if(AppThemeInstance.getInstance().isSolemnOrPartyMode()) {
                    indicator.setColors(Color.parseColor("#469BF7"));
                } else {
                    indicator.setColors(Color.parseColor("#F54D42"));
                }
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setNormalColor(ContextCompat.getColor(activity, R.color.color_88));
                titleView.setSelectedColor(ContextCompat.getColor(activity, R.color.white));
                titleView.setTextSize(16);
                titleView.setText(titles.get(index));
                // Tapping a title moves the pager to the page with the same index.
                titleView.setOnClickListener(view -> {
                    viewPager.setCurrentItem(index);
                });
                return titleView;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * Runs before setupPager. With pay ability 1 and type 7 the titles are fan rank history, then
     * gift record; with pay ability 1 and any other type, fan rank, then gift record; otherwise
     * gift record alone.
     */
    private void buildTitles() {
        titles.clear();
        if(AppThemeInstance.getInstance().getPayAbility() == 1) {
            if(type == 7) {
                titles.add(getString(R.string.live_fans_rank_history));
            } else {
                titles.add(getString(R.string.live_fans_rank));
            }
        }
        titles.add(getString(R.string.live_gift_record));
    }

    @Override
    protected void initExtra() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_gift_record_fans_dialog;
    }

    @Override
    protected void initData() {
        buildTitles();
        setupPager();
    }

    @Override
    protected void bindViews(View view) {
        dialogView = view;
        magicIndicator = dialogView.findViewById(R.id.magic_title);
        viewPager = dialogView.findViewById(R.id.viewpager);

        // Usually already created by setLiveInfo; creating them here keeps the pager from holding
        // null pages, although such pages get no live parameters.
        if (fansRankFragment == null) {
            fansRankFragment = new FansRankFragment();
        }
        if (giftRecordFragment == null) {
            giftRecordFragment = new AlLiveGiftRecordFragment();
        }
    }

    /**
     * Call this before the dialog is shown, because the ranking fragment reads its parameters when
     * its view is created; mediaId goes only to the gift record page.
     */
    public void setLiveInfo(String contentId, String mediaId, int type) {
        if (giftRecordFragment == null) {
            giftRecordFragment = new AlLiveGiftRecordFragment();
        }
        if (fansRankFragment == null) {
            fansRankFragment = new FansRankFragment();
        }
        this.type = type;
        fansRankFragment.setRankParams(contentId, type);
        giftRecordFragment.setLiveInfo(contentId, mediaId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Set only through setOnDismissListener, so it may be absent.
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        magicIndicator.onPageScrollStateChanged(state);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    /**
     * Left empty; the tab bar follows selection through ViewPagerHelper.bind in setupIndicator.
     */
    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
