/*
 * Runs the politics home screen: a carousel banner at the top, three tabbed list pages below it,
 * ranking and help entries, and an expandable set of buttons for starting a new consultation,
 * complaint or letter. Views are bound in onCreateView, and onLazyLoad then styles them, builds
 * the tabs and asks the presenter for carousel data. The presenter answers through
 * handlePoliticCarouses or handleError, which fill the shared image and title lists and redraw the
 * banner. Pull-to-refresh repeats the carousel request and refreshes only the visible tab.
 * onDestroyView unbinds the views, so any callback arriving later must null-check them.
 */
package com.solmelio.module_politics.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.appbar.AppBarLayout;
import com.solmelio.gansu.common.util.pattern.PatternConfig;
import com.solmelio.gansu.common.widget.SmartRefreshHeaderView;
import com.solmelio.gansu.core.adapter.FragmentTabAdapter2;
import com.solmelio.gansu.core.base.BaseFragment;
import com.solmelio.gansu.core.utils.BannerImageLoader2;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.core.utils.NewsListExtractor;
import com.solmelio.gansu.core.widget.CustomColorTransitionPagerTitleView;
import com.solmelio.gansu.core.widget.CustomLinePageIndicator;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.logic.politics.GetPoliticCarousesLogic;
import com.solmelio.gansu.dao.logic.politics.GetQaIndexListLogic;
import com.solmelio.gansu.dao.model.events.PatternChangeEvent;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.politics.GetQaIndexListResponse;
import com.solmelio.gansu.dao.presenter.politics.NewPoliticPresenter;
import com.solmelio.gansu.dao.wrapper.politics.NewPoliticWrapper;
import com.solmelio.module_politics.R;
import com.solmelio.module_politics.R2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 新版政务名主
 *
 */
@Route(path = "/politics/newPoliticFragment")
public class NewPoliticFragment extends BaseFragment implements NewPoliticWrapper.View, OnBannerListener {

    @BindView(R2.id.banner)
    Banner banner;
    @BindView(R2.id.iv_question)
    ImageView ivQuestion;
    @BindView(R2.id.iv_letter)
    ImageView ivLetter;

    @BindView(R2.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R2.id.view_pager)
    ViewPager viewPager;
    @BindView(R2.id.tv_my_politic)
    TextView tvMyPolitic;
    @BindView(R2.id.tv_check_all)
    TextView tvCheckAll;
    @BindView(R2.id.tv_name_2nd)
    TextView tvName2nd;
    @BindView(R2.id.tv_index_2nd)
    TextView tvIndex2nd;
    @BindView(R2.id.tv_name_1st)
    TextView tvName1st;
    @BindView(R2.id.tv_index_1st)
    TextView tvIndex1st;
    @BindView(R2.id.tv_name_3nd)
    TextView tvName3nd;
    @BindView(R2.id.tv_index_3rd)
    TextView tvIndex3rd;
    @BindView(R2.id.ll_politic_idx)
    LinearLayout llPoliticIdx;
    @BindView(R2.id.iv_politic_add)
    ImageView ivPoliticAdd;
    @BindView(R2.id.iv_politic_letter)
    ImageView ivPoliticLetter;
    @BindView(R2.id.iv_politic_consult)
    ImageView ivPoliticConsult;
    @BindView(R2.id.iv_politic_complain)
    ImageView ivPoliticComplain;

    /**
     * Handle returned by ButterKnife.bind in onCreateView; onDestroyView calls unbind on it, which
     * sets every bound view field back to null.
     */
    Unbinder unbinder;
    @BindView(R2.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R2.id.app_bar)
    AppBarLayout appBarLayout;
    @BindView(R2.id.tv_politic_title)
    TextView tvPoliticTitle;
    @BindView(R2.id.iv_rank_first)
    ImageView ivRankFirst;
    @BindView(R2.id.iv_rank_second)
    ImageView ivRankSecond;
    /**
     * The field name differs from its view id: ivRankThird is bound to R2.id.iv_politic_idx3.
     */
    @BindView(R2.id.iv_politic_idx3)
    ImageView ivRankThird;


    //政务互动入口展开闭合
    private boolean qaExpanded = false;
    @BindView(R2.id.tab_title)
    TextView tab_title;
    //banner的相关参数
    private List<String> floatingImgs = new ArrayList<>();
    /**
     * Kept in parallel with floatingImgs, and both are handed together to banner.update;
     * handlePoliticCarouses replaces both references rather than filling them.
     */
    private List<String> floatingTitles = new ArrayList<>();
    /**
     * Kept so a banner click position can be mapped back to the news item, e.g. clicking page 2
     * opens carouselResult.getList().get(2).
     */
    private NewsContentResult carouselResult;
    private FragmentTabAdapter2 pagerAdapter;
    private NewPoliticPresenter presenter;
    /**
     * Tab pages in ViewPager order; the refresh listener indexes into this with the pager's
     * current item.
     */
    private ArrayList<Fragment> pageFragments;

    /**
     * Sets an empty arguments Bundle, so getArguments() returns non-null even though nothing is
     * stored.
     */
    public static NewPoliticFragment newInstance() {
        NewPoliticFragment fragment = new NewPoliticFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public boolean onBackPressed() {
        // Returns false unconditionally, so this fragment never claims the back press.
        return false;
    }

    @Override
    public void OnBannerClick(int position) {
        // Assumes the banner pages were built from carouselResult's list in the same order, so the
        // position is also a list index.
        NewsItemBean item = carouselResult.getList().get(position);
        NavigationUtils.openNewsItemDefault(item);
    }


    /**
     * Creates one list fragment per politicType 1, 2 and 3 through the router, in that order. The
     * adapter is created only on the first call; later calls reuse it.
     */
    private void setupTabs() {
        pageFragments = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            Fragment fragment = (Fragment) ARouter.getInstance().build("/politics/NewPoliticListFragment")
                    .withInt("politicType", i)
                    .navigation(activity);
            pageFragments.add(fragment);
        }
        if (null == pagerAdapter) {
            pagerAdapter = new FragmentTabAdapter2(getChildFragmentManager(), pageFragments);
        }
        viewPager.setAdapter(pagerAdapter);
        //导航栏
        String[] titles = getResources().getStringArray(R.array.politic_string_array_add);

        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setLeftPadding(0);
        commonNavigator.setRightPadding(0);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                CustomLinePageIndicator indicator = new CustomLinePageIndicator(context);

                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CustomColorTransitionPagerTitleView colorTransitionPagerTitleView = new CustomColorTransitionPagerTitleView(context) {

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                        //选中tab后，设置导航字体变大
                        super.onEnter(index, totalCount, enterPercent, leftToRight);
                        // A selected tab grows to 18sp, and onLeave shrinks it back to the 15sp
                        // base size.
                        setTextSize(18);
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float enterPercent, boolean leftToRight) {
                        //未选中状态，设置导航条字体变小
                        super.onLeave(index, totalCount, enterPercent, leftToRight);
                        setTextSize(15);
                    }

                };
                colorTransitionPagerTitleView.setTextSize(15);
                colorTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(activity, R.color.news_related_title));
                colorTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(activity, R.color.common_title));
                colorTransitionPagerTitleView.setText(titles[index]);
                colorTransitionPagerTitleView.setOnClickListener(view -> {
                    // Passing false jumps straight to the page with no scroll animation;
                    // ViewPagerHelper then moves the indicator.
                    viewPager.setCurrentItem(index, false);
                });
                return colorTransitionPagerTitleView;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Links pager scroll events to the indicator so the underline and title colours follow
        // swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager);

    }

    @Override
    protected void onLazyLoad() {
        tvPoliticTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tab_title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvIndex1st.setTextColor(ContextCompat.getColor(activity, R.color.color_FF851D));
        // Flag 0 shows the blue add icon; any other value shows the red one.
        if (AppThemeInstance.getInstance().getNormalModeFlag() == 0) {
            ivPoliticAdd.setImageResource(R.mipmap.ic_politic_add_blue);
        } else {
            ivPoliticAdd.setImageResource(R.mipmap.ic_politic_add_red);
        }
        setupTabs();
        loadCarousels();
        // Posted so it runs after the current layout pass; the null check skips it when the app
        // bar has no behavior attached. The callback lets the app bar be dragged by touch in every
        // case.
        appBarLayout.post(new Runnable() {
            @Override
            public void run() {
                CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
                AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) layoutParams.getBehavior();
                if (behavior != null) {
                    behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                        @Override
                        public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                            //始终允许拖动AppBarLayout
                            return true;
                        }
                    });
                }
            }
        });

        refreshLayout.setRefreshHeader(new SmartRefreshHeaderView(getContext()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh reloads the banner and calls onRefresh on the visible tab only. The cast
                // requires every page to be a NewPoliticListFragment.
                loadCarousels();
                if (pageFragments.get(viewPager.getCurrentItem()) != null) {
                    ((NewPoliticListFragment) pageFragments.get(viewPager.getCurrentItem())).onRefresh();
                }
            }
        });
    }

    /**
     * The presenter is created lazily with this fragment as its view, unless setPresenter has
     * already supplied one; results come back through handlePoliticCarouses or handleError.
     */
    private void loadCarousels() {
        if (null == presenter) {
            presenter = new NewPoliticPresenter(getContext(), this);
        }
        presenter.getPoliticCarouses();
    }

    private void refreshBanner() {
        // With no images the banner is removed from layout (GONE) instead of showing an empty
        // carousel.
        if (floatingImgs.isEmpty()) {
            banner.setVisibility(View.GONE);
        } else {
            banner.setVisibility(View.VISIBLE);
            banner.setBannerStyle(AppThemeInstance.getInstance().getCarouselType());
            banner.setImageLoader(new BannerImageLoader2(false, AppThemeInstance.getInstance().getCarouselType()));
            banner.setOnBannerListener(this);
            banner.setTitleBg(R.drawable.bg_banner_title);
            // The page number text uses the theme colour string, parsed with Color.parseColor.
            banner.getBannerNum().setTextColor(Color.parseColor(AppThemeInstance.getInstance().getThemeColorValue()));
            banner.setBannerNumBg(getResources().getColor(R.color.color_f9_141415), getResources().getDrawable(R.drawable.banner_bg),
                    getResources().getColor(R.color.common_title),
                    getResources().getColor(R.color.color_CBCFD3),
                    getResources().getColor(R.color.color_bg_f9_141415),
                    getResources().getColor(R.color.color_bg_ff_1d1d1e));
            // Text size follows the current display pattern setting; patternChange re-applies it
            // when that setting changes.
            banner.changeTextSize(PatternConfig.getTextSizeFor(requireActivity()));
            banner.update(floatingImgs, floatingTitles, AppThemeInstance.getInstance().getNormalModeFlag());
        }
    }

    @Override
    public void setPresenter(NewPoliticWrapper.Presenter presenter) {
        // The cast requires the supplied presenter to be a NewPoliticPresenter, because
        // loadCarousels assigns and calls that concrete type.
        this.presenter = (NewPoliticPresenter) presenter;
    }

    @Override
    public void handleError(boolean isNetError, String logicName, int code, String msg) {
        // The failing request is identified by comparing logicName with the logic class's full
        // name. A carousel failure hides the banner, null-checked since the views may already be
        // unbound.
        if (GetPoliticCarousesLogic.class.getName().equals(logicName)) {
            if (banner != null) {
                banner.setVisibility(View.GONE);
            }
        } else if (GetQaIndexListLogic.class.getName().equals(logicName)) {

        }
    }

    @Override
    public void handlePoliticCarouses(NewsContentResult result) {
        carouselResult = result;
        // The lists are cleared first, so a null or empty result leaves both empty and
        // refreshBanner hides the banner.
        floatingImgs.clear();
        floatingTitles.clear();
        if (result != null && result.getList() != null && !result.getList().isEmpty()) {
            floatingImgs = NewsListExtractor.getCarouselImgs(result);
            floatingTitles = NewsListExtractor.getNonNullTitleList(result);
        }
        // banner is null after onDestroyView, so a response that arrives late only updates the
        // lists.
        if (banner != null) {
            refreshBanner();
        }
    }

    @Override
    public void handleQaIndexList(GetQaIndexListResponse response) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false; the framework adds the returned view to the container
        // itself.
        View view = inflater.inflate(R.layout.fragment_new_politic, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears all bound view fields; the callbacks and patternChange check banner for null for
        // this reason.
        unbinder.unbind();
    }

    @OnClick({R2.id.iv_question, R2.id.iv_letter, R2.id.tv_my_politic, R2.id.tv_check_all, R2.id.iv_politic_add,
            R2.id.iv_politic_complain, R2.id.iv_politic_consult, R2.id.iv_politic_letter})
    public void onViewClicked(View view) {
        // Clicks are wired through R2 ids but compared against R ids here, so both must resolve to
        // the same values.
        int id = view.getId();
        if (id == R.id.iv_question) {
            // The question icon opens the common-questions screen with type 1, and the letter icon
            // opens it with type 2.
            openCommonQuestions(1);
        } else if (id == R.id.iv_letter) {
            openCommonQuestions(2);
        } else if (id == R.id.tv_my_politic) {
            openMyPolitics();
        } else if (id == R.id.tv_check_all) {
            openRankList();
        } else if (id == R.id.iv_politic_add) {
            toggleQaButtons();
        } else if (id == R.id.iv_politic_complain) {
            // The three post buttons share one pattern: a logged-in user opens the add screen with
            // type 2 (complaint), 1 (consult) or 3 (letter) and reply false, and the buttons
            // collapse. A user who is not logged in goes to one-key login, and the buttons stay
            // open.
            if (UserManager.getInstance().isUserIdPresent()) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 2);
                bundle.putBoolean("reply", false);
                NavigationUtils.navigateWithBundle("/politics/PoliticAddQaActivity", bundle);
                toggleQaButtons();
            } else {
                NavigationUtils.startOneKeyLogin();
            }

        } else if (id == R.id.iv_politic_consult) {
            if (UserManager.getInstance().isUserIdPresent()) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                bundle.putBoolean("reply", false);
                NavigationUtils.navigateWithBundle("/politics/PoliticAddQaActivity", bundle);
                toggleQaButtons();
            } else {
                NavigationUtils.startOneKeyLogin();
            }

        } else if (id == R.id.iv_politic_letter) {
            if (UserManager.getInstance().isUserIdPresent()) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 3);
                bundle.putBoolean("reply", false);
                NavigationUtils.navigateWithBundle("/politics/PoliticAddQaActivity", bundle);
                toggleQaButtons();
            } else {
                NavigationUtils.startOneKeyLogin();
            }

        }
    }

    /**
     * Delivered on the main thread by EventBus, so touching views here is allowed. The adapter
     * check skips the call until the banner has been populated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void patternChange(PatternChangeEvent event) {
        if (banner != null && banner.getAdapter() != null) {
            //刷新页面
            banner.changeTextSize(PatternConfig.getTextSizeFor(requireActivity()));
            banner.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * The three post buttons always share one visibility. Since qaExpanded starts false, the first
     * toggle shows them and the next hides them.
     */
    private void toggleQaButtons() {
        qaExpanded = !qaExpanded;
        ivPoliticComplain.setVisibility(qaExpanded ? View.VISIBLE : View.GONE);
        ivPoliticConsult.setVisibility(qaExpanded ? View.VISIBLE : View.GONE);
        ivPoliticLetter.setVisibility(qaExpanded ? View.VISIBLE : View.GONE);
    }

    private void openMyPolitics() {
        // My politics needs a logged-in user; otherwise login is started, but only while the
        // fragment is still attached to a context.
        if (UserManager.getInstance().isUserIdPresent()) {
            ARouter.getInstance().build("/politics/MyPoliticsActivity").navigation();
        } else {
            if (getContext() != null) {
                NavigationUtils.startOneKeyLogin();
            }
        }
    }


    private void openRankList() {
        ARouter.getInstance().build("/politics/PoliticsRankListActivity").navigation();
    }

    private void openCommonQuestions(int type) {
        // The type extra tells the questions screen which entry opened it: 1 from the question
        // icon, 2 from the letter icon.
        ARouter.getInstance().build("/politics/PoliticsCommonQuestionsActivity")
                .withInt("type", type).navigation();
    }


}
