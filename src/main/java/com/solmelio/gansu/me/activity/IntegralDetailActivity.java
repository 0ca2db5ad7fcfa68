/*
 * Shows the signed-in user's points screen: a header with available points, a grade label and a
 * progress bar toward the next grade, above a two-tab pager of fragments fetched by route path. On
 * every resume, a logged-in user triggers the presenter's personal-points request.
 * handlePersonalIntegral stores that response and fills the header. When the theme supplies a
 * config path, it then chains a rank request, and handleRank uses the result to reveal the ranking
 * line. That line reads personalIntegral, so it depends on the points response arriving first.
 * Tapping it opens the rank screen with the stored response as a parcelable extra.
 */
package com.solmelio.gansu.me.activity;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.common.util.ColorUtils;
import com.solmelio.gansu.common.util.DensityUtils;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.adapter.FragmentTabAdapter2;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.core.utils.StatusBarUtil;
import com.solmelio.gansu.core.widget.CustomColorTransitionPagerTitleView;
import com.solmelio.gansu.core.widget.CustomLinePageIndicator;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.logic.user.PersonalIntegralLogic;
import com.solmelio.gansu.dao.model.params.user.UserRankParams;
import com.solmelio.gansu.dao.model.response.user.IntegralRuleData;
import com.solmelio.gansu.dao.model.response.user.PersonalIntegralResponse;
import com.solmelio.gansu.dao.model.response.user.RankShowData;
import com.solmelio.gansu.dao.model.response.user.RankShowResponse;
import com.solmelio.gansu.dao.presenter.user.IntegralDetailActivityPresenter;
import com.solmelio.gansu.dao.wrapper.user.IntegralDetailActivityWrapper;
import com.solmelio.gansu.me.R;
import com.solmelio.gansu.me.R2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

@Route(path = "/me/activity/IntegralDetailActivity")
public class IntegralDetailActivity extends BaseActivity<IntegralDetailActivityPresenter>
        implements IntegralDetailActivityWrapper.View {
    @BindView(R2.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R2.id.view_pager)
    ViewPager viewPager;
    @BindView(R2.id.integral_rule)
    TextView mTvRule;
    @BindView(R2.id.integral)
    TextView mTvIntegral;
    @BindView(R2.id.tv_level)
    TextView mTvLevel;
    @BindView(R2.id.tv_level_des)
    TextView tvLevelDes;
    @BindView(R2.id.tv_bind_phone)
    TextView mTvBindPhone;
    @BindView(R2.id.tv_ranking_des)
    TextView tv_ranking_des;
    @BindView(R2.id.rl_bind_phone)
    RelativeLayout rlBindPhone;
    @BindView(R2.id.empty_view)
    EmptyLayout emptyView;
    @BindView(R2.id.iv_back)
    View ivBack;
    @BindView(R2.id.top_space)
    View top_space;
    @BindView(R2.id.level_progress)
    ProgressBar level_progress;
    @BindView(R2.id.cl_top)
    ConstraintLayout cl_top;

    private FragmentTabAdapter2 pagerAdapter;
    /**
     * Last points response. It stays null until handlePersonalIntegral runs, and handleRank and
     * the ranking click both read it.
     */
    private PersonalIntegralResponse personalIntegral;
    /**
     * Points threshold of the highest grade, taken from the last entry of the grade list after
     * sorting.
     */
    private int maxLevelIntegral;
    /**
     * Threshold of the grade after the user's current one; the progress bar fills toward it.
     */
    private int nextLevelIntegral;
    /**
     * Threshold of the user's own grade, treated as 0 when that grade is the first entry.
     */
    private int currentLevelIntegral;

    private void setupTabs() {
        String[] titles = new String[]{"每日任务", "积分明细"};

        // The navigator draws one title per entry in titles, and its underline colour comes from
        // the theme's detail-tab setting.
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new CustomLinePageIndicator(context);
                indicator.setColors(ColorUtils.parseColor(AppThemeInstance.getInstance().getAppTheme()
                        .getStyle().getScene().getDetailTabUnderLine()));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CustomColorTransitionPagerTitleView titleView = new CustomColorTransitionPagerTitleView(context);
                titleView.setNormalColor(ContextCompat.getColor(IntegralDetailActivity.this.context, R.color.color_center_text_99_66));
                titleView.setSelectedColor(ContextCompat.getColor(IntegralDetailActivity.this.context, R.color.color_text_00_ff));
                titleView.setTextSize(14);
                titleView.setText(titles[index]);
                // Tapping a title switches the pager to the same index, so titles and fragments
                // must stay in the same order.
                titleView.setOnClickListener(v -> viewPager.setCurrentItem(index));
                titleView.setPadding(DensityUtils.dipToPx(20), 0, DensityUtils.dipToPx(20), 0);
                return titleView;
            }

        });
        magicIndicator.setNavigator(commonNavigator);
        // Binding keeps the indicator in step with pager swipes and page changes.
        ViewPagerHelper.bind(magicIndicator, viewPager);

        // 填充pager
        List<Fragment> fragments = new ArrayList<>();
        // Each fragment is looked up by route path and cast, so each path must resolve to a
        // Fragment subclass.
        fragments.add((Fragment) ARouter.getInstance().build("/me/IntegralDaysTaskFragment").navigation());
        fragments.add((Fragment) ARouter.getInstance().build("/me/activity/IntegralFragment").navigation());
        // Only the first call creates the adapter; later calls keep the existing adapter and its
        // fragment list, and the freshly built list goes unused.
        if (pagerAdapter == null) {
            pagerAdapter = new FragmentTabAdapter2(getSupportFragmentManager(), fragments);
        }
        viewPager.setAdapter(pagerAdapter);
    }

    private void bindClickListeners() {
        ivBack.setOnClickListener(v -> onBackPressed());
        mTvRule.setOnClickListener(v -> NavigationUtils.navigate("/me/activity/IntegralRuleActivity"));
        // The cast requires the bind-phone button's background to be a GradientDrawable; any other
        // drawable throws ClassCastException here.
        GradientDrawable drawable = (GradientDrawable) mTvBindPhone.getBackground();
        drawable.setColor(AppThemeInstance.getInstance().getThemeColorInt());
        mTvBindPhone.setOnClickListener(v -> ARouter.getInstance().build("/me/bindPhone").navigation());
    }

    private void requestPersonalIntegral() {
        // The presenter may still be unset at this point, so one is built on demand before the
        // request.
        if(presenter==null){
            presenter=new IntegralDetailActivityPresenter(this,this);
        }
        presenter.getPersonalIntegral();
    }
    /**
     * Only tv_ranking_des is wired. It passes the stored points response under the key that
     * IntegralRankActivity reads back.
     */
    @OnClick({R2.id.tv_ranking_des})
    public void click(View v) {
        int id = v.getId();
        if (id == R.id.tv_ranking_des) {
            ARouter.getInstance()
                    .build("/me/activity/IntegralRankActivity")
                    .withParcelable("PersonalIntegralResponse", personalIntegral)
                    .navigation();
        }
    }

    @Override
    public void handleError(boolean error, String tag, int code, String message) {
        // Only failures tagged with the points logic class reset the header to 0 and hide the
        // grade. Failures from other requests, such as the rank lookup, leave the header as it is.
        if (TextUtils.equals(tag, PersonalIntegralLogic.class.getName())) {
            mTvIntegral.setText("0");
            mTvLevel.setVisibility(View.GONE);
        }
    }

    @Override
    public void handlePersonalIntegral(PersonalIntegralResponse response) {
        this.personalIntegral = response;
        mTvIntegral.setText(String.valueOf(personalIntegral.getAvailableIntegral()));
        mTvLevel.setText("Lv." + personalIntegral.getGrade() + " " + personalIntegral.getGradeName());
        List<IntegralRuleData> ruleDataList = personalIntegral.getGradeList();

        if (ruleDataList != null) {
            // Comparator.comparingInt needs API 24, so older devices use an equivalent lambda.
            // Either way the list is sorted in place by ascending grade number, which makes the
            // last entry the top grade.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Collections.sort(ruleDataList, Comparator.comparingInt(IntegralRuleData::getName));
            } else {
                Collections.sort(ruleDataList, (o1, o2) -> o1.getName() - o2.getName());
            }
        }

        if (ruleDataList != null && !ruleDataList.isEmpty()) {
            maxLevelIntegral = ruleDataList.get(ruleDataList.size() - 1).getIntegral();

            // At or above the top threshold, the else branch shows the top-grade text and a full
            // bar instead.
            if (personalIntegral.getIntegral() < maxLevelIntegral) {
                boolean findIntegral = false;
                for (int i = 0; i < ruleDataList.size(); i++) {
                    // Looks for the entry matching the user's grade. If none matches, findIntegral
                    // stays false and the level text is left unchanged.
                    if (ruleDataList.get(i).getName() == personalIntegral.getGrade()) {
                        findIntegral = true;
                        nextLevelIntegral = ruleDataList.get(i + 1).getIntegral();
                        currentLevelIntegral = (i == 0) ? 0 : ruleDataList.get(i).getIntegral();
                        // Progress is the share of the current band already covered, as a
                        // percentage truncated to int. With a current threshold of 100, a next
                        // threshold of 300 and 160 points, (160-100)/(300-100)*100 gives 30.
                        level_progress.setProgress((int) ((double) (personalIntegral.getIntegral() - currentLevelIntegral) / (double) (nextLevelIntegral - currentLevelIntegral) * 100));
                        break;
                    }
                }

                if (findIntegral) {
                    // Clamped at 0 so the text never shows a negative remainder.
                    int needMoreIntegral = Math.max(nextLevelIntegral - personalIntegral.getIntegral(), 0);
                    tvLevelDes.setText("距下一级还需" + needMoreIntegral + "积分");
                }
            } else {
                tvLevelDes.setText("恭喜您，已达成最高等级");
                level_progress.setProgress(100);
            }
        }

        // The rank request is sent only when the theme supplies a config path. It goes out after
        // personalIntegral is stored, so handleRank can read it.
        String implementUrl = AppThemeInstance.getInstance().getPersonOtherConfigJsonPath();
        if (!TextUtils.isEmpty(implementUrl)) {
            UserRankParams params = new UserRankParams();
            params.setUrl(implementUrl);
            presenter.requestRank(params);
        }
    }

    @Override
    public void handleRank(RankShowResponse rankShowResponse) {
        // Returns without change when the response failed or carries no entries, leaving the
        // ranking line in its previous state.
        if (rankShowResponse == null || !rankShowResponse._success || rankShowResponse.getList()==null || rankShowResponse.getList().isEmpty()) {
            return;
        }
        for (int i = 0; i < rankShowResponse.getList().size(); i++) {
            RankShowData rankShowData = (RankShowData) rankShowResponse.getList().get(i);
            // The ranking line appears only if some entry has the code integralRank. The rank
            // number itself comes from the points response, not from this entry.
            if (rankShowData.getCode().equals("integralRank")) {
                tv_ranking_des.setText("当前排名\t\t" + personalIntegral.getCurrentRanking());
                tv_ranking_des.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void initData() {
        // Injection runs first; listeners and tabs are then set up once per creation.
        ARouter.getInstance().inject(this);
        bindClickListeners();
        setupTabs();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_integral_detail;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With a transparent status bar, top_space is sized to the status bar height so the header
        // content starts below it.
        StatusBarUtil.setTransparentStatusBar(this);
        ViewGroup.LayoutParams layoutParams = top_space.getLayoutParams();
        layoutParams.height = StatusBarUtil.getStatusBarHeight(this);
        top_space.setLayoutParams(layoutParams);
        // The header background image switches with the theme's solemn or party mode.
        cl_top.setBackgroundResource(AppThemeInstance.getInstance().isSolemnOrPartyMode() ? R.mipmap.integral_head_bg_blue : R.mipmap.integral_head_bg);
    }

    @Override
    public void setPresenter(IntegralDetailActivityWrapper.Presenter presenter) {
        this.presenter = (IntegralDetailActivityPresenter) presenter;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // presenter may be null if no request was ever made, hence the check before stop.
        if (presenter != null) {
            presenter.stop();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so points refresh after returning from the bind-phone screen or
        // any other screen. Logged-out users get the error view with the bind-phone prompt and the
        // bind-phone bar instead.
        if (UserManager.getInstance().isLoggedIn()) {
            rlBindPhone.setVisibility(View.GONE);
            requestPersonalIntegral();
        } else {
            emptyView.showError(9, getResources().getString(R.string.bind_phone_prompt));
            rlBindPhone.setVisibility(View.VISIBLE);
        }
    }

}
