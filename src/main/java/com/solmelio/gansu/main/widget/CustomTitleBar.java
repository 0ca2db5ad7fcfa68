/*
 * Builds a themed top navigation bar. It inflates the bar layout into itself, binds the child
 * views with ButterKnife, and sizes the inner constrainLayout so it sits below the status bar.
 * Callers drive it through bindTheme, which first hides every slot and rebuilds navViews from the
 * children. Then applyBackground picks a background from night, festive or hpb state or from the
 * theme colors, and bindNavList walks the selected tab's nav entries to fill the side slots and
 * the middle area. Each filled view gets its toolType string as its tag, and click forwards that
 * tag to the registered listener; refreshHeadIcon redraws the avatar slot remembered during
 * binding.
 */
package com.solmelio.gansu.main.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.IdRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.tools.ScreenUtils;
import com.solmelio.gansu.common.util.ClickUtils;
import com.solmelio.gansu.common.util.ColorUtils;
import com.solmelio.gansu.common.util.DensityUtils;
import com.solmelio.gansu.common.util.Downloader;
import com.solmelio.gansu.common.util.ImageLoader2;
import com.solmelio.gansu.common.util.ThemeManager;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.constant.AppConstants;
import com.solmelio.gansu.dao.model.response.config.AppTheme;
import com.solmelio.gansu.dao.model.response.config.AppTheme.ToolType;
import com.solmelio.gansu.dao.model.response.config.FootListBean;
import com.solmelio.gansu.dao.model.response.config.NavListBean;
import com.solmelio.gansu.dao.model.response.config.TopNavFont;
import com.solmelio.gansu.main.R;
import com.solmelio.gansu.main.R2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Every constructor runs initViews once, so the bound views exist before any public method is
 * called.
 */
public class CustomTitleBar extends ConstraintLayout {
    private static final String TAG = "CustomTitleBar";

    /**
     * Parent of the nav slot containers. resetNavViews casts every child of it to RelativeLayout,
     * so the layout may only place RelativeLayout children directly inside it.
     */
    @BindView(R2.id.constrain_layout)
    ConstraintLayout constrainLayout;
    @BindView(R2.id.search_nav_top_middle)
    TextView searchNavTopMiddle;
    @BindView(R2.id.iv_nav_top_middle)
    ImageView ivNavTopMiddle;
    @BindView(R2.id.rly_nav_top_middle)
    RelativeLayout rlyNavTopMiddle;
    @BindView(R2.id.tv_nav_top_middle)
    TextView tvNavTopMiddle;
    @BindView(R2.id.llyNavTopMiddle)
    LinearLayout llyNavTopMiddle;
    @BindView(R2.id.magicIndicator_nav_top_middle)
    MagicIndicator magicIndicatorNavTopMiddle;
    @BindView(R2.id.tv_pull_channel)
    TextView tvPullChannel;
    @BindView(R2.id.magic_indicator_content)
    MagicIndicator magicIndicatorContent;
    @BindView(R2.id.iv_add_channel)
    ImageView ivAddChannel;
    @BindView(R2.id.iv_nav_top_left1)
    ImageView ivNavTopLeft1;
    @BindView(R2.id.iv_nav_top_left2)
    ImageView ivNavTopLeft2;
    @BindView(R2.id.iv_nav_top_right1)
    ImageView ivNavTopRight1;
    @BindView(R2.id.iv_nav_top_right2)
    ImageView ivNavTopRight2;
    @BindView(R2.id.rly_nav_top_left1)
    RelativeLayout rlyNavTopLeft1;
    @BindView(R2.id.rly_nav_top_left2)
    RelativeLayout rlyNavTopLeft2;
    @BindView(R2.id.rly_nav_top_right1)
    RelativeLayout rlyNavTopRight1;
    @BindView(R2.id.rly_nav_top_right2)
    RelativeLayout rlyNavTopRight2;
    @BindView(R2.id.llTabContent)
    LinearLayout llTabContent;
    @BindView(R2.id.viewFlipper)
    ViewFlipper viewFlipper;
    @BindView(R2.id.iv_search_box)
    ImageView ivSearchBox;
    @BindView(R2.id.iv_flipper_search)
    ImageView iv_flipper_search;
    @BindView(R2.id.ll_flipper)
    LinearLayout ll_flipper;
    /**
     * Header picture used when hpb is switched on for tab position 0. applyBackground sizes it to
     * the full bar height and fills it either from the downloaded file or from the URL.
     */
    @BindView(R2.id.hpb_img)
    ImageView hpb_img;

    /**
     * Image view of the slot bound to a personal or personal2 entry. It stays null until such an
     * entry is bound, and refreshHeadIcon does nothing while it is null.
     */
    ImageView headIcon;

    /**
     * Set by bindTheme. While it is null, click ignores every tap and skips the fast-click check
     * as well.
     */
    private OnNavClickListener listener;
    private AppTheme theme;
    private Unbinder unbinder;
    /**
     * Slot containers in the child order of constrainLayout, rebuilt by resetNavViews on every
     * bindTheme and indexed by the slot counter in bindNavList. Index 2 is the slot that gets
     * centered for icon entries with layout 1.
     */
    List<RelativeLayout> navViews = new ArrayList<>();
    private Context context;
    /**
     * Icon name of the personal entry, passed to loadIcon when no user is logged in.
     */
    private String headIconUrl;

    /**
     * Receives the tag of the tapped view. bindNavList sets that tag to the entry's toolType name,
     * and the add-channel button sends addChannel. A tapped view that was never tagged yields
     * null.
     */
    public interface OnNavClickListener {
        void onNavClick(String toolType);
    }

    /**
     * All three constructors defer to initViews, so the bar is inflated and sized the same way
     * whether it is created in code or from XML.
     */
    public CustomTitleBar(Context context) {
        super(context);
        initViews(context);
    }

    public CustomTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public CustomTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        this.context = context;
        // With a non-null root and no attach flag, inflate attaches the layout to this view and
        // returns this view. ButterKnife therefore binds the fields against children of this bar,
        // and the Unbinder is kept for onDetachedFromWindow.
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_nav_top, this);
        unbinder = ButterKnife.bind(this, rootView);
        // The height becomes 49dp plus the status bar, and the status bar height becomes top
        // padding, so the 49dp content row sits under the status bar. For example, a 72 px status
        // bar and a dp2px(49) of 147 give a 219 px bar with 72 px padding.
        int statusBarHeight = DensityUtils.getStatusBarHeight(context);

        ConstraintLayout.LayoutParams layoutParams = (LayoutParams) constrainLayout.getLayoutParams();
        layoutParams.height = DensityUtils.dp2px(49.0F) + statusBarHeight;
        constrainLayout.setLayoutParams(layoutParams);
        constrainLayout.setPadding(0, statusBarHeight, 0, 0);
    }

    /**
     * 设置顶部导航栏背景
     *
     * @param theme                主题
     * @param selectedFootListItem 选中的 footListItem
     */
    private void applyBackground(AppTheme theme, int selectedFootListItem) {
        // A null theme, or one without a topNav style, leaves the current background unchanged.
        // theme.getStyle() is dereferenced, so a non-null theme must also have a non-null style.
        if (theme == null) {
            return;
        }
        TopNavFont topNavFont = theme.getStyle().getTopNav();
        if (topNavFont == null) {
            return;
        }

        // Night mode is checked first, so it wins over festive mode. Within night mode only the
        // hpb-on-tab-0 case gets the header picture; every other tab gets the fixed dark color.
        if (ThemeManager.getInstance().isNightMode()) {
            if (AppThemeInstance.getInstance().getIsOpenHpb() == 1 && selectedFootListItem == 0) {
                int statusBarHeight = DensityUtils.getStatusBarHeight(context);
                // Both gradient stops use the same color string, which replaces any theme gradient
                // with a single uniform layer. hpb_img is then stretched to the full bar height,
                // including the status bar area.
                GradientDrawable drawable =
                        ColorUtils.createGradient(GradientDrawable.Orientation.LEFT_RIGHT,
                                "#00000000", "#00000000");
                constrainLayout.setBackground(drawable);
                ConstraintLayout.LayoutParams layoutParams = (LayoutParams) hpb_img.getLayoutParams();
                layoutParams.height = DensityUtils.dp2px(49.0F) + statusBarHeight;
                hpb_img.setLayoutParams(layoutParams);

                // A bind without a cached copy shows the picture straight from its URL and starts
                // a download into hpbDirPath with no callback. Later binds find the file and load
                // it from disk, under the name Downloader.getFileName derives from the same URL.
                if (!Downloader.isDownloaded(AppThemeInstance.getInstance().getHpbUrl(), AppConstants.hpbDirPath)) {
                    ImageLoader2.loadImageSized(0, context, hpb_img, AppThemeInstance.getInstance().getHpbUrl(), R.drawable.vc_image_loading_1_1,
                            R.drawable.vc_image_loading_1_1);

                    Downloader.getInstance().startDownload(AppThemeInstance.getInstance().getHpbUrl()
                            , AppConstants.hpbDirPath, null);
                } else {
                    File img = new File(AppConstants.hpbDirPath, Downloader.getFileName(AppThemeInstance.getInstance().getHpbUrl()));
                    ImageLoader2.loadImageSized(0, context, hpb_img, img, R.drawable.vc_image_loading_1_1,
                            R.drawable.vc_image_loading_1_1);
                }

            } else {
                constrainLayout.setBackgroundColor(getContext().getColor(R.color.color_1d1d1e));
            }
        } else if (AppThemeInstance.getInstance().isFestiveMode()) {
            constrainLayout.setBackgroundResource(R.drawable.status_bar_bg);
            ViewGroup.LayoutParams lp = constrainLayout.getLayoutParams();
            lp.height = ScreenUtils.dip2px(context, 60.0F);
            constrainLayout.setLayoutParams(lp);
            constrainLayout.setPadding(0, ScreenUtils.dip2px(context, 30.0F), 0, 0);

        } else if (AppThemeInstance.getInstance().getIsOpenHpb() == 1 && selectedFootListItem == 0) {

            // Day-mode copy of the night-mode hpb handling. It is reached only outside festive
            // mode and only when the selected tab is position 0.
            int statusBarHeight = DensityUtils.getStatusBarHeight(context);

            GradientDrawable drawable =
                    ColorUtils.createGradient(GradientDrawable.Orientation.LEFT_RIGHT,
                            "#00000000", "#00000000");
            constrainLayout.setBackground(drawable);
            ConstraintLayout.LayoutParams layoutParams = (LayoutParams) hpb_img.getLayoutParams();
            layoutParams.height = DensityUtils.dp2px(49.0F) + statusBarHeight;
            hpb_img.setLayoutParams(layoutParams);
            if (!Downloader.isDownloaded(AppThemeInstance.getInstance().getHpbUrl(),AppConstants.hpbDirPath)) {
                ImageLoader2.loadImageSized(0, context, hpb_img, AppThemeInstance.getInstance().getHpbUrl(),R.drawable.vc_image_loading_1_1,R.drawable.vc_image_loading_1_1);
                Downloader.getInstance().startDownload(AppThemeInstance.getInstance().getHpbUrl(),AppConstants.hpbDirPath, null);
            } else {
                File img = new File(AppConstants.hpbDirPath, Downloader.getFileName(AppThemeInstance.getInstance().getHpbUrl()));
                ImageLoader2.loadImageSized(0, context, hpb_img, img, R.drawable.vc_image_loading_1_1,R.drawable.vc_image_loading_1_1);
            }
        } else {
            // Any navBgColorType other than 1, 2 or 3 leaves the previous background in place, and
            // a null gradient from createGradient does the same.
            if (topNavFont.getNavBgColorType() == 1) {// 1-纯色
                constrainLayout.setBackgroundColor(ColorUtils.parseColor(theme.getStyle().getTopNav().getNavBgColor()));
            } else if (topNavFont.getNavBgColorType() == 2) {// 2-渐变色，从上到下
                GradientDrawable drawable =
                        ColorUtils.createGradient(GradientDrawable.Orientation.TOP_BOTTOM,
                                topNavFont.getNavBgColor(), topNavFont.getNavBgColorTarget());
                if (drawable != null)
                    constrainLayout.setBackground(drawable);
            } else if (topNavFont.getNavBgColorType() == 3) {// 3-渐变色，从左到右
                GradientDrawable drawable =
                        ColorUtils.createGradient(GradientDrawable.Orientation.LEFT_RIGHT,
                                topNavFont.getNavBgColor(), topNavFont.getNavBgColorTarget());
                if (drawable != null)
                    constrainLayout.setBackground(drawable);
            }
        }
    }

    /**
     * 绑定Nav数据
     *
     * @param footListPos footList对应的item
     */
    private void bindNavList(AppTheme theme, int footListPos, boolean isHasUpdated) {
        // footListPos must be a valid index into the theme's foot list, and that entry must have a
        // topNav. The whole bar hides when the tab has no nav entries or is a serve tab.
        FootListBean footListBean = theme.getFootList().get(footListPos);
        List<NavListBean> navList = footListBean.getTopNav().getNavList();

        if (navList == null || navList.size() <= 0) {
            constrainLayout.setVisibility(GONE);
            return;
        }
        // ToolType.valueOf throws IllegalArgumentException for a toolType name that is not in the
        // enum, both here and for every nav entry below.
        if (ToolType.valueOf(footListBean.getToolType()) == ToolType.serve) {
            constrainLayout.setVisibility(GONE);
            return;
        } else {
            constrainLayout.setVisibility(VISIBLE);
        }

        // Slot counter into navViews. Icon entries fill slots in order from 0, and middle entries
        // jump it to 3 so later icons land in slots from index 3 on. For [logo, navCenter,
        // personal], logo fills slot 0 and sets i to 1, navCenter sets i to 3, and personal fills
        // slot 3.
        int i = 0;
        for (int j = 0; j < navList.size(); j++) {
            NavListBean data = navList.get(j);
            switch (ToolType.valueOf(data.getToolType())) {
                case logo:
                case personal:
                case burst:
                case personal2:
                case epaper:
                    // An entry without an icon neither shows a slot nor advances the counter.
                    if (!TextUtils.isEmpty(data.getIcon())) {
                        // Layout 1 centers slot 2 and moves the counter there, so this icon and
                        // any later icons continue from index 2.
                        if (data.getLayout() == 1) {
                            setLayoutInCenter(navViews.get(2).getId());
                            i = 2;
                        }
                        if (ToolType.valueOf(data.getToolType()) == ToolType.logo) {
                            // Only logo entries honor isClick; other icon slots keep whatever
                            // clickability the layout gives them.
                            navViews.get(i).setClickable(data.getIsClick() != 0);
                        }
                        navViews.get(i).setVisibility(VISIBLE);
                        navViews.get(i).setTag(data.getToolType());
                        // Only the first ImageView child of the slot is shown and loaded, because
                        // the break stops the scan.
                        for (int k = 0; k < navViews.get(i).getChildCount(); k++) {
                            View view = navViews.get(i).getChildAt(k);
                            if (view instanceof ImageView) {
                                view.setVisibility(VISIBLE);
                                ImageView imageView = (ImageView) view;
                                setImgColorFilter(imageView);
                                // Personal slots are remembered so that refreshHeadIcon can later
                                // switch between the avatar and the nav icon, for example after a
                                // login.
                                if (ToolType.valueOf(data.getToolType()) == ToolType.personal || ToolType.valueOf(data.getToolType()) == ToolType.personal2) {
                                    headIcon = imageView;
                                    headIconUrl = data.getIcon();
                                    refreshHeadIcon();
                                } else {
                                    loadIcon(context, imageView, data.getIcon(), isHasUpdated);
                                }
                                break;
                            }
                        }
                        i++;
                    }
                    break;
                case navCenter:
                    // Wemedia tabs with wemediaType 1 and rft tabs with wemediaType 5 show the
                    // middle indicator instead of a title or icon. Any other tab shows the name as
                    // text when there is no icon, and the icon otherwise.
                    if (ToolType.valueOf(footListBean.getToolType()) == ToolType.wemedia && footListBean.getWemediaType() == 1) {
                        rlyNavTopMiddle.setVisibility(VISIBLE);
                        magicIndicatorNavTopMiddle.setVisibility(VISIBLE);
                    } else if (ToolType.valueOf(footListBean.getToolType()) == ToolType.rft && footListBean.getWemediaType() == 5) {
                        rlyNavTopMiddle.setVisibility(VISIBLE);
                        magicIndicatorNavTopMiddle.setVisibility(VISIBLE);
                    } else {
                        if (TextUtils.isEmpty(data.getIcon())) {
                            rlyNavTopMiddle.setVisibility(VISIBLE);
                            tvNavTopMiddle.setVisibility(VISIBLE);
                            tvNavTopMiddle.setText(data.getName());
                            if (AppThemeInstance.getInstance().isFestiveMode()) {
                                tvNavTopMiddle.setTextColor(getResources().getColor(R.color.white));
                            } else {
                                tvNavTopMiddle.setTextColor(ColorUtils.parseColor(theme.getStyle().getTopNav().getTitleColor()));
                            }
                        } else {
                            rlyNavTopMiddle.setVisibility(VISIBLE);
                            ivNavTopMiddle.setVisibility(VISIBLE);
                            setImgColorFilter(ivNavTopMiddle);
                            loadIcon(context, ivNavTopMiddle, data.getIcon(), isHasUpdated);
                        }
                    }
                    // Centering and tagging happen in all three cases. The counter jumps to 3 so
                    // that icons after the middle use the slots from index 3 on.
                    setLayoutInCenter(R.id.rly_nav_top_middle);
                    rlyNavTopMiddle.setTag(data.getToolType());
                    i = 3;
                    break;
                case search:
                    // A lone search entry becomes the middle search box. Its background uses the
                    // head shape when hpb is on for tab 0 outside festive mode; otherwise it uses
                    // the corner3 shape tinted with the night color or the theme's searchBgColor.
                    if (navList.size() == 1) {
                        rlyNavTopMiddle.setVisibility(VISIBLE);
                        rlyNavTopMiddle.setTag(data.getToolType());
                        llyNavTopMiddle.setVisibility(VISIBLE);
                        // The style is read from the global AppThemeInstance theme, not from the
                        // theme argument.
                        TopNavFont navFont = AppThemeInstance.getInstance().getAppTheme().getStyle().getTopNav();
                        Drawable drawableSearch;
                        if (AppThemeInstance.getInstance().getIsOpenHpb() == 1 && footListPos == 0
                                && !AppThemeInstance.getInstance().isFestiveMode()) {
                            drawableSearch = ColorUtils.getDrawable(context, R.drawable.shape_nav_top_search_bg_head);
                        } else {
                            drawableSearch = ColorUtils.getDrawable(context, R.drawable.shape_nav_top_search_bg_corner3);
                            DrawableCompat.setTint(drawableSearch,
                                    ThemeManager.getInstance().isNightMode() ? this.getResources().getColor(R.color.color_2a2a2c) : ColorUtils.parseColor(navFont.getSearchBgColor()));
                        }

                        llyNavTopMiddle.setBackground(drawableSearch);
                        int color;
                        if (ThemeManager.getInstance().isNightMode()) {
                            color = this.getResources().getColor(R.color.color_99);
                        } else {
                            color = ColorUtils.parseColor(navFont.getSearchFontColor());
                        }

                        // The text turns white in festive mode or with hpb on tab 0, overriding
                        // the night or theme color chosen above. Outside festive mode, that hpb
                        // case also whitens the search icon and adds a shadow to the text.
                        if (AppThemeInstance.getInstance().isFestiveMode() || (AppThemeInstance.getInstance().getIsOpenHpb() == 1 && footListPos == 0)) {
                            color = this.getResources().getColor(R.color.white);
                        }
                        if (AppThemeInstance.getInstance().getIsOpenHpb() == 1 && footListPos == 0
                                && !AppThemeInstance.getInstance().isFestiveMode()) {
                            ivSearchBox.setColorFilter(Color.WHITE);
                            searchNavTopMiddle.setShadowLayer(10.0f, 1.0f, 5.0f, Color.parseColor("#80000000"));
                        }
                        searchNavTopMiddle.setTextColor(color);

                        setImgColorFilter(ivSearchBox);
                        if (!TextUtils.isEmpty(data.getIcon())) {
                            loadIcon(context, ivSearchBox, data.getIcon(), isHasUpdated);
                        }
                        i = 3;
                    } else {
                        // With several entries, a left-layout search takes the next free side slot
                        // but skips index 2, which layout-1 icons use as the centered slot.
                        if (data.getLayout() == 0) {// 0-居左
                            if (i == 2) {
                                i = 3;
                            }
                            if (!TextUtils.isEmpty(data.getIcon())) {
                                navViews.get(i).setVisibility(VISIBLE);
                                navViews.get(i).setTag(data.getToolType());
                                for (int k = 0; k < navViews.get(i).getChildCount(); k++) {
                                    View view = navViews.get(i).getChildAt(k);
                                    if (view instanceof ImageView) {
                                        view.setVisibility(VISIBLE);
                                        ImageView imageView = (ImageView) view;
                                        if (ThemeManager.getInstance().isNightMode()) {
                                            imageView.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_d8));
                                        }
                                        setImgColorFilter(imageView);
                                        loadIcon(context, imageView, data.getIcon(), isHasUpdated);
                                        break;
                                    }
                                }
                                i++;
                            }
                        } else {// 居中
                            // Centered search: the corner30 shape is tinted with the night or
                            // theme background color. Festive mode swaps in the untinted corner3
                            // resource instead. On tab 0, the hpb head shape or, in solemn or
                            // party mode, the blue head shape replaces the tinted one.
                            rlyNavTopMiddle.setVisibility(VISIBLE);
                            rlyNavTopMiddle.setTag(data.getToolType());
                            llyNavTopMiddle.setVisibility(VISIBLE);
                            Drawable drawableSearch = ColorUtils.getDrawable(context, R.drawable.shape_nav_top_search_bg_corner30);
                            TopNavFont navFont = AppThemeInstance.getInstance().getAppTheme().getStyle().getTopNav();
                            int bgcolor;
                            if (ThemeManager.getInstance().isNightMode()) {
                                bgcolor = this.getResources().getColor(R.color.color_2a2a2c);
                            } else {
                                bgcolor = ColorUtils.parseColor(navFont.getSearchBgColor());
                            }
                            int color;
                            if (ThemeManager.getInstance().isNightMode()) {
                                color = this.getResources().getColor(R.color.color_99);
                            } else {
                                color = ColorUtils.parseColor(navFont.getSearchFontColor());
                            }
                            DrawableCompat.setTint(drawableSearch, bgcolor);

                            if (AppThemeInstance.getInstance().isFestiveMode() || (AppThemeInstance.getInstance().getIsOpenHpb() == 1 && footListPos == 0)) {
                                color = this.getResources().getColor(R.color.white);
                            }
                            if (AppThemeInstance.getInstance().getIsOpenHpb() == 1 && footListPos == 0
                                    && !AppThemeInstance.getInstance().isFestiveMode()) {
                                ivSearchBox.setColorFilter(Color.WHITE);
                                searchNavTopMiddle.setShadowLayer(10.0f, 1.0f, 5.0f, Color.parseColor("#80000000"));
                            }
                            searchNavTopMiddle.setTextColor(color);
                            setImgColorFilter(ivSearchBox);
                            if (!TextUtils.isEmpty(data.getIcon())) {
                                loadIcon(context, ivSearchBox, data.getIcon(), isHasUpdated);
                            }
                            if (AppThemeInstance.getInstance().isFestiveMode()) {
                                llyNavTopMiddle.setBackgroundResource(R.drawable.shape_nav_top_search_bg_corner3);
                            } else {
                                if (!AppThemeInstance.getInstance().isFestiveMode() && footListPos == 0) {
                                    if (AppThemeInstance.getInstance().getIsOpenHpb() == 1) {
                                        drawableSearch = ColorUtils.getDrawable(context, R.drawable.shape_nav_top_search_bg_head);
                                    } else if (AppThemeInstance.getInstance().isSolemnOrPartyMode()) {
                                        drawableSearch = ColorUtils.getDrawable(context, R.drawable.shape_nav_top_search_bg_head_blue);
                                    }
                                }
                                llyNavTopMiddle.setBackground(drawableSearch);
                            }
                            i = 3;
                        }
                    }
                    break;
                case channel:
                    // Channel entries always show the middle container, but only the pull type
                    // tags it. For level and title, a tap on the middle forwards whatever tag it
                    // already carries. ChannelType.valueOf throws for names not in that enum.
                    rlyNavTopMiddle.setVisibility(VISIBLE);
                    switch (NavListBean.ChannelType.valueOf(data.getChannelType())) {
                        case level:
                            magicIndicatorNavTopMiddle.setVisibility(VISIBLE);
                            break;
                        case title:// 中间标题
                            if (TextUtils.isEmpty(data.getIcon())) {
                                tvNavTopMiddle.setVisibility(VISIBLE);
                                tvNavTopMiddle.setText(data.getName());
                                if (AppThemeInstance.getInstance().isFestiveMode()) {
                                    tvNavTopMiddle.setTextColor(getResources().getColor(R.color.white));
                                } else {
                                    tvNavTopMiddle.setTextColor(ColorUtils.parseColor(theme.getStyle().getTopNav().getTitleColor()));
                                }
                            } else {
                                ivNavTopMiddle.setVisibility(VISIBLE);
                                setImgColorFilter(ivNavTopMiddle);
                                loadIcon(context, ivNavTopMiddle, data.getIcon(), isHasUpdated);
                            }
                            setLayoutInCenter(R.id.rly_nav_top_middle);
                            break;
                        case pull:// 拉伸频道
                            tvPullChannel.setVisibility(VISIBLE);
                            rlyNavTopMiddle.setTag(data.getToolType());
                            break;
                    }
                    i = 3;
                    break;
                case scene://场景
                case wemedia:
                case politic:
                case video:
                case topic:
                    // These tab-style entries show the middle indicator, which callers fill
                    // through getMagicIndicatorNavTopMiddle.
                    rlyNavTopMiddle.setVisibility(VISIBLE);
                    rlyNavTopMiddle.setTag(data.getToolType());
                    magicIndicatorNavTopMiddle.setVisibility(VISIBLE);
                    i = 3;
                    break;
            }
        }

    }

    /**
     * 重置容器数据
     */
    private void resetNavViews() {
        // Every child is hidden together with each of its direct children, so bindNavList only
        // needs to show what the theme asks for. Tags and click states are not cleared here.
        navViews.clear();
        for (int i = 0; i < constrainLayout.getChildCount(); i++) {
            RelativeLayout container = (RelativeLayout) constrainLayout.getChildAt(i);
            container.setVisibility(GONE);// 容器部分
            for (int j = 0; j < container.getChildCount(); j++) {
                container.getChildAt(j).setVisibility(GONE);// 对应的view部分
            }
            navViews.add(container);
        }
    }

    /**
     * 加载icon
     */
    private void loadIcon(Context context, ImageView imageView, String icon, boolean isHasUpdated) {
        // isHasUpdated chooses icons downloaded to disk over icons bundled as drawables. The icon
        // string is a file name in either case.
        if (isHasUpdated) {
            loadLocalIcon(context, imageView, icon);
        } else {
            loadResourceIcon(imageView, icon);
        }
    }

    /**
     * 从本地导航图标目录加载icon
     */
    private void loadLocalIcon(Context context, ImageView imageView, String icon) {
        String iconPath = AppThemeInstance.getInstance().getCurrentNavIconPath();
        // The file path is the current nav icon directory joined with the icon name; for example,
        // a directory dir and home.png give dir/home.png.
        File imgFile = new File(iconPath + File.separator + icon);
        ImageLoader2.loadImage(1, context, imageView, imgFile);
    }

    private void loadResourceIcon(ImageView imageView, String icon) {
        // The name before the first dot gets a nav prefix, so home.png looks up the drawable
        // navhome. The icon must contain a dot, because indexOf returning -1 makes substring
        // throw.
        int resourceId = ColorUtils.getResourceId("nav" + icon.substring(0, icon.indexOf(".")));
        imageView.setImageResource(resourceId);
    }

    /**
     * 设置顶部菜单居中布局方法
     */
    private void setLayoutInCenter(@IdRes int id) {
        // Cloning copies the current constraints of all children, so applying the set changes only
        // the given view. That view is pinned to both parent edges and capped at 300dp wide.
        ConstraintSet constraintSet = new ConstraintSet();

        constraintSet.clone(constrainLayout);
        constraintSet.centerHorizontally(id, ConstraintSet.PARENT_ID);
        constraintSet.constrainMaxWidth(id, DensityUtils.dp2px(300.0F));
        constraintSet.applyTo(constrainLayout);
    }

    @OnClick({R2.id.rly_nav_top_left1, R2.id.rly_nav_top_left2, R2.id.rly_nav_top_middle,
            R2.id.rly_nav_top_right1, R2.id.rly_nav_top_right2, R2.id.iv_add_channel})
    public void click(View view) {
        if (listener != null) {
            // Taps that ClickUtils reports as too quick for this view id are dropped.
            if (ClickUtils.isFastClick(view.getId())) {
                return;
            }
            String toolType = (String) view.getTag();
            // bindNavList never tags the add-channel button, so it gets a fixed type instead.
            if (view.getId() == R.id.iv_add_channel) {
                toolType = "addChannel";
            }
            listener.onNavClick(toolType);
        }
    }

    public void setAddChannelVisible(boolean isShow) {
        // The tab row is shown even when isShow hides the button. Festive mode also swaps in the
        // festive background and the white plus icon, and leaving festive mode does not restore
        // them here.
        llTabContent.setVisibility(VISIBLE);
        ivAddChannel.setVisibility(isShow ? VISIBLE : GONE);
        if (AppThemeInstance.getInstance().isFestiveMode()) {
            llTabContent.setBackgroundResource(R.drawable.home_magic_bg);
            ivAddChannel.setImageResource(R.drawable.vc_add_white);
        }
    }

    /**
     * @param selectedFootListItem 选中的 footListItem
     */
    public void bindTheme(AppTheme theme, int selectedFootListItem, OnNavClickListener onNavClickListener) {
        // Order matters: resetNavViews must rebuild navViews before bindNavList indexes into it.
        // selectedFootListItem serves both as the foot list index and as the tab checked for the
        // hpb header, which applies only at position 0.
        resetNavViews();

        this.theme = theme;
        this.listener = onNavClickListener;

        applyBackground(theme, selectedFootListItem);
        bindNavList(theme, selectedFootListItem, AppThemeInstance.getInstance().isHasUpdated());
        // The festive text color is applied after binding, because bindNavList does not color the
        // pull channel text.
        if (AppThemeInstance.getInstance().isFestiveMode()) {
            tvPullChannel.setTextColor(getResources().getColor(R.color.white));
        }
    }

    private void setImgColorFilter(ImageView imageView) {
        // Only festive or night mode has an effect: it tints the image white and also switches the
        // flipper search icon to its white version. In other modes any earlier filter stays in
        // place.
        if (AppThemeInstance.getInstance().isFestiveMode() || ThemeManager.getInstance().isNightMode()) {
            imageView.setColorFilter(Color.WHITE);
            iv_flipper_search.setBackgroundResource(R.drawable.main_icon_search_white);
        }
    }

    /**
     * 已登录时显示用户头像，否则显示导航图标
     */
    public void refreshHeadIcon() {
        if (headIcon != null) {
            // Clearing in Glide cancels any pending avatar load, so a late result cannot overwrite
            // the image set below.
            Glide.with(context).clear(headIcon);
            String headimg = null;
            if (UserManager.getInstance().getUserInfo() != null) {
                headimg = UserManager.getInstance().getUserInfo().getHeadimg();
            }
            // Logged in: a 26dp circle with 1dp padding and a white ring background shows the
            // placeholder, then the avatar if headimg is set. The user info may be null, which
            // leaves headimg null and keeps the placeholder.
            if (UserManager.getInstance().isUserIdPresent()) {
                headIcon.setColorFilter(1);
                ViewGroup.LayoutParams headLP = headIcon.getLayoutParams();
                headLP.width = DensityUtils.dp2px(26.0F);
                headLP.height = DensityUtils.dp2px(26.0F);
                int headPadding = DensityUtils.dp2px(1.0F);
                headIcon.setPadding(headPadding, headPadding, headPadding, headPadding);
                headIcon.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_circle_line_white));
                headIcon.setImageDrawable(ContextCompat.getDrawable(headIcon.getContext(), R.drawable.ic_circle_replace));
                if (!TextUtils.isEmpty(headimg)) {
                    ImageLoader2.loadImageSized(3, context, headIcon, headimg,
                            R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);
                } else {
                    headIcon.setImageDrawable(ContextCompat.getDrawable(headIcon.getContext(), R.drawable.ic_circle_replace));
                }
            } else {
                // Logged out: the slot reverts to wrap-content size with no padding or ring and
                // reloads the nav icon. The cast holds because headIcon always comes from a
                // RelativeLayout slot.
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) headIcon.getLayoutParams();
                lp.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
                lp.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                headIcon.setPadding(0, 0, 0, 0);
                headIcon.setBackground(null);
                if (AppThemeInstance.getInstance().isFestiveMode()) {
                    headIcon.setColorFilter(Color.WHITE);
                }
                loadIcon(context, headIcon, headIconUrl, AppThemeInstance.getInstance().isHasUpdated());
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Releases the ButterKnife binding made in initViews. ButterKnife nulls the bound fields,
        // and nothing here binds them again.
        unbinder.unbind();
    }

    /**
     * These getters hand out bound inner views so callers can fill the flipper, the search box and
     * the indicators. They return null after onDetachedFromWindow unbinds.
     */
    public ConstraintLayout getConstrainLayout() {
        return constrainLayout;
    }

    public TextView getSearchNavTopMiddle() {
        return searchNavTopMiddle;
    }

    public ViewFlipper getViewFlipper() {
        return viewFlipper;
    }

    public ImageView getIvSearchBox() {
        return ivSearchBox;
    }

    public ImageView getIv_flipper_search() {
        return iv_flipper_search;
    }

    public LinearLayout getLl_flipper() {
        return ll_flipper;
    }

    public void setConstrainLayout(ConstraintLayout constrainLayout) {
        // Only the field is replaced. resetNavViews, applyBackground and setLayoutInCenter then
        // work on the given layout rather than the inflated one.
        this.constrainLayout = constrainLayout;
    }

    public MagicIndicator getMagicIndicatorNavTopMiddle() {
        return magicIndicatorNavTopMiddle;
    }

    public MagicIndicator getMagicIndicatorContent() {
        return magicIndicatorContent;
    }

    public TextView getPullChannelTV() {
        // Returns null while the pull channel text is hidden, so callers only get it when a pull
        // channel entry was bound.
        if (tvPullChannel != null && tvPullChannel.getVisibility() == VISIBLE) {
            return tvPullChannel;
        } else {
            return null;
        }
    }

    public View getTabContent() {
        // Exposes the tab row that setAddChannelVisible shows, typed as a plain View.
        return llTabContent;
    }
}
