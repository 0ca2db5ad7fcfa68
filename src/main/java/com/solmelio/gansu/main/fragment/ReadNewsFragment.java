/*
 * Shows a newspaper reading page in a web view. On lazy load it requests the list of paper
 * periods, loads the first period's URL and name, and lets the user switch to another period or
 * share the page. The static lastPeriodBean and isSelected are shared across instances; when
 * isSelected is set, onResume clears it and reloads lastPeriodBean. Every period load marks the
 * web history for clearing, which onWebViewPageFinished applies once the page has finished.
 * AudioStateHolder audio is paused on pause and on a handled back press, and released when the
 * view is destroyed.
 */
package com.solmelio.gansu.main.fragment;

import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.solmelio.gansu.common.util.AudioStateHolder;
import com.solmelio.gansu.common.util.ThemeManager;
import com.solmelio.gansu.common.util.ColorUtils;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.base.BaseWebViewFragment;
import com.solmelio.gansu.core.utils.ShareDialogHelper;
import com.solmelio.gansu.core.widget.X5WebView;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.model.others.ShareInfo;
import com.solmelio.gansu.dao.model.response.config.TopNavFont;
import com.solmelio.gansu.dao.model.response.paper.LastPeriodBean;
import com.solmelio.gansu.dao.model.response.paper.PaperLastPeriodResult;
import com.solmelio.gansu.dao.presenter.main.ReadNewsPaperPresenter;
import com.solmelio.gansu.dao.wrapper.main.ReadNewsPaperWrapper;
import com.solmelio.gansu.main.R;
import com.solmelio.gansu.main.R2;
import com.solmelio.gansu.main.activity.SelectedNewsPaperActivity;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import java.util.ArrayList;

/**
 * @desction 阅读模块
 */
@Route(path = "/main/paperFragment")
public class ReadNewsFragment extends BaseWebViewFragment implements ReadNewsPaperWrapper.View {
    @BindView(R2.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R2.id.iv_back)
    ImageView ivBack;
    @BindView(R2.id.tv_name)
    TextView tvName;
    @BindView(R2.id.iv_read_pic)
    ImageView ivReadPic;
    @BindView(R2.id.ll_change)
    LinearLayout llChange;
    @BindView(R2.id.iv_share)
    ImageView ivShare;
    @BindView(R2.id.rec_read)
    LRecyclerView rec_read;
    /**
     * Shows loading, error, no-data or hidden states; setupViews makes a tap on it repeat the
     * period request.
     */
    @BindView(R2.id.empty_view)
    EmptyLayout emptyView;
    public static LastPeriodBean lastPeriodBean; //当前选择的期数
    /**
     * Static: set true to make the next onResume of any instance reload lastPeriodBean; onResume
     * resets it to false.
     */
    public static boolean isSelected = false;
    /**
     * Taken from the SHOW_LEFT_BACK argument; it picks between the back-button header and the
     * themed header.
     */
    private boolean showBackButton = false;
    /**
     * Every list received is appended without clearing; the change button hands it to the period
     * selector and does nothing while it is empty.
     */
    private ArrayList<LastPeriodBean> paperList = new ArrayList<>();
    private ReadNewsPaperWrapper.Presenter presenter;
    /**
     * Set by updateUI and consumed by onWebViewPageFinished, so the back stack is cleared once the
     * new period's page has loaded and back cannot return to the previous period.
     */
    private boolean clearHistoryPending;
    /**
     * Last non-empty title reported by the web view; sharing falls back to the period name while
     * it is empty.
     */
    private String pageTitle;
    private String currentUrl; // 保存当前加载的URL

    @Override
    public void setPresenter(ReadNewsPaperWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_read_news;
    }

    /**
     * Errors from any request show the network error state.
     */
    @Override
    public void handleError(boolean isNetWork, String requestTag, int status, String errorMsg) {
        //刷新或请求数据接口有错误的时候
        emptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
    }

    @Override
    public void handlePaperLastPeriod(PaperLastPeriodResult paperLastPeriodResult) {
        // Loads the first entry of a non-empty list as the current period; a null or empty list
        // shows no data.
        emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        if (paperLastPeriodResult.getList() != null) {
            paperList.addAll(paperLastPeriodResult.getList());
        }
        if (paperLastPeriodResult.getList() != null && !paperLastPeriodResult.getList().isEmpty()) {
            lastPeriodBean = (LastPeriodBean) paperLastPeriodResult.getList().get(0);
            updateUI(lastPeriodBean);
        } else {
            emptyView.setErrorType(EmptyLayout.NODATA);
        }
    }

    @Override
    protected void onLazyLoad() {
        // webView is assigned from the layout before the superclass lazy load runs. After it,
        // skipNavigation is set, the views are set up and periods are requested, and each
        // non-empty page title is kept for sharing.
        webView = (X5WebView) rootView.findViewById(R.id.webView);
        super.onLazyLoad();
        skipNavigation = true;
        setupViews();
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (!TextUtils.isEmpty(title)) {
                    pageTitle = title;
                }
            }
        });
    }

    @OnClick({R2.id.iv_back, R2.id.ll_change, R2.id.iv_share})
    public void onViewClicked(View view) {
        // Back finishes the host activity. Change opens the selector only when periods are loaded.
        // Share uses the web view's current URL, the page title or else the period name, and the
        // period id.
        if (view.getId() == R.id.iv_back) {
            getActivity().finish();
        } else if (view.getId() == R.id.ll_change) {
            if (paperList.size() > 0) {
                SelectedNewsPaperActivity.startPaperActivity(activity, paperList);
            }
        } else if (view.getId() == R.id.iv_share) {
            ShareInfo shareInfo = new ShareInfo();
            shareInfo.shareUrl = webView.getUrl();
            shareInfo.shareTitle = TextUtils.isEmpty(pageTitle) ? lastPeriodBean.getName() : pageTitle;
            shareInfo.shareSummary = null;
            shareInfo.id = lastPeriodBean.getId();
            shareInfo.hideReport = true;
            ShareDialogHelper.getInstance().showShare(getActivity(), shareInfo, false);
        }
    }

    @Override
    public boolean onBackPressed() {
        // Pauses audio only when the superclass consumed the back press.
        if (super.onBackPressed()) {
            AudioStateHolder.getInstance().pause();
            return true;
        }
        return false;
    }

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
        // Audio is released together with the view, while onPause only pauses it.
        AudioStateHolder.getInstance().release();
    }

    @Override
    public void onPause() {
        super.onPause();
        AudioStateHolder.getInstance().pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isSelected) {
            isSelected = false;
            updateUI(lastPeriodBean);
        }
    }

    private void setupViews() {
        // Shows loading, injects router arguments, creates the presenter if none was set and
        // requests periods, then styles the header. getArguments() must not be null here. The
        // back-button header uses fixed resources, the other follows the app theme, and both take
        // the title color from night mode.
        emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        ARouter.getInstance().inject(this);
        if (presenter == null) {
            presenter = new ReadNewsPaperPresenter(getContext(), this);
        }
        presenter.requestPaperLastPeriod();
        showBackButton = getArguments().getBoolean("SHOW_LEFT_BACK", false);
        if (showBackButton) {
            ivBack.setVisibility(View.VISIBLE);
            rlHead.setBackgroundResource(R.color.color_center_bg_ff_141415);
            ivShare.setBackgroundResource(R.drawable.ic_share_black);
            tvName.setTextColor(ThemeManager.getInstance().isNightMode() ? getResources().getColor(R.color.color_tit_22_dd) : getResources().getColor(R.color.color_22));
            ivReadPic.setImageResource(R.drawable.ic_read_top);
        } else {
            applyTopNavStyle();
            tvName.setTextColor(ThemeManager.getInstance().isNightMode() ? getResources().getColor(R.color.color_tit_22_dd) : getResources().getColor(R.color.white));
            ivShare.setBackgroundResource(R.drawable.share_white_img);
            ivReadPic.setImageResource(R.drawable.ic_read_top_white);
        }
        emptyView.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.requestPaperLastPeriod();
            }
        });
    }

    private void applyTopNavStyle() {
        // In night mode a fixed dark background is used and the theme is ignored. Otherwise the
        // nav background type picks one of the three styles. A null top nav or any other type
        // leaves the background unchanged.
        TopNavFont topNavFont = AppThemeInstance.getInstance().getAppTheme().getStyle().getTopNav();
        if (ThemeManager.getInstance().isNightMode()) {
            rlHead.setBackgroundColor(ContextCompat.getColor(activity, R.color.color_bg_ff_1d1d1e));
        } else if (topNavFont != null) {
            // 1: 纯色, 2: 上下渐变, 3: 左右渐变
            if (topNavFont.getNavBgColorType() == 1) {
                rlHead.setBackgroundColor(ColorUtils.parseColor(topNavFont.getNavBgColor()));
            } else if (topNavFont.getNavBgColorType() == 2) {
                GradientDrawable gradientDrawable = ColorUtils.createGradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                        topNavFont.getNavBgColor(), topNavFont.getNavBgColorTarget());
                rlHead.setBackground(gradientDrawable);
            } else if (topNavFont.getNavBgColorType() == 3) {
                GradientDrawable gradientDrawable = ColorUtils.createGradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                        topNavFont.getNavBgColor(), topNavFont.getNavBgColorTarget());
                rlHead.setBackground(gradientDrawable);
            }
        }
    }

    @Override
    public void onWebViewPageFinished(WebView view, String url) {
        // History is cleared only for the first page that finishes after updateUI, and the flag is
        // then reset so later in-page navigation keeps its history. The empty layout is hidden and
        // the font size is applied again.
        if (clearHistoryPending) {
            view.clearHistory();
        }
        clearHistoryPending = false;
        if (emptyView != null) {
            emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        }
        initFontSize();
    }

    public void updateUI(LastPeriodBean lastPeriodBean) {
        tvName.setText(lastPeriodBean.getName());
        // The flag is set before the load starts, so the finish callback for this URL sees it.
        clearHistoryPending = true;
        webView.loadUrlWithTheme(lastPeriodBean.getUrl(), true);
        currentUrl = lastPeriodBean.getUrl(); // 记录当前URL
        ivShare.setVisibility(View.VISIBLE);
    }

    @Override
    public void onProgressChanged(int newProgress) {
    }
}
