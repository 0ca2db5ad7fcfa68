/*
 * Shows one public-account entry as a web page in the X5 web view, with a share button and page
 * statistics. onLazyLoad sets up the web view, calls the base class, then loadArguments, which
 * loads the argument URL if one is given and asks the presenter for the entry detail and a vote
 * timestamp. The presenter answers through handleEntryDetailResult, handleEntryTimeStamp and
 * handleError. Those callbacks fill entryDetail and flip urlLoaded, and the share click, the
 * statistics reports and the URL fallback all read that shared state. Full-screen custom views
 * from the base class are swapped into a separate frame layout in place of the web view.
 */
package com.solmelio.gansu.news.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.base.BaseWebViewFragment;
import com.solmelio.gansu.core.utils.ShareDialogHelper;
import com.solmelio.gansu.core.utils.StatisticsUtils;
import com.solmelio.gansu.core.widget.X5WebView;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.constant.AppConstants;
import com.solmelio.gansu.dao.logic.news.RequestEntryDetailLogic;
import com.solmelio.gansu.dao.model.events.EntryUserIdEvent;
import com.solmelio.gansu.dao.model.events.ShowShareEvent;
import com.solmelio.gansu.dao.model.others.ShareInfo;
import com.solmelio.gansu.dao.model.params.news.EntryDetailParams;
import com.solmelio.gansu.dao.model.response.news.EntryDetailResult;
import com.solmelio.gansu.dao.model.response.news.TimeStampResult;
import com.solmelio.gansu.dao.presenter.news.EntryDetailPresenter;
import com.solmelio.gansu.dao.wrapper.news.EntryDetailWrapper;
import com.solmelio.gansu.news.R;
import com.solmelio.module_uar.bean.param.PageInfoBean;
import com.tencent.smtt.sdk.WebView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description: 入驻公众号信息流;
 */
@Route(path = "/news/EntryDetailFragment")
public class EntryDetailFragment extends BaseWebViewFragment implements EntryDetailWrapper.View {
    @BindView(R.id.left_btn)
    ImageButton leftBtn;
    @BindView(R.id.appbar_layout)
    RelativeLayout appbar_layout;
    @BindView(R.id.right_btn)
    ImageButton rightBtn;
    @BindView(R.id.empty_view)
    EmptyLayout emptyView;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    /**
     * Created lazily in loadEntryDetail unless setPresenter has already supplied one, and stopped
     * in onDestroy.
     */
    private EntryDetailWrapper.Presenter presenter;

    /**
     * 入驻公众号详情
     */
    private String contentId;
    /**
     * Optional argument: when non-empty it is loaded at once, and the URL in the detail result is
     * then never loaded.
     */
    private String contentUrl;
    private int contentType;
    /**
     * Page-enter statistics are reported only when this argument is 0.
     */
    private int codeFlag;
    /**
     * Latest detail result, possibly null. buildPageInfo and the share button both read it.
     */
    private EntryDetailResult entryDetail;

    private Map pageParams = new HashMap<>();
    /**
     * Set when the argument URL has been loaded, so handleEntryDetailResult does not load a second
     * page over it.
     */
    private boolean urlLoaded;

    @BindView(R.id.fl_video)
    FrameLayout mLayout;

    /**
     * Serves both the first load and each empty-layout retry, so every retry re-requests both the
     * detail and the vote timestamp.
     */
    private void loadEntryDetail() {
        if (presenter == null) {
            presenter = new EntryDetailPresenter(getContext(), this);
        }
        EntryDetailParams params = new EntryDetailParams();
        params.setEntryId(contentId);
        presenter.requestEntryDetailResult(params);
        presenter.requestVoteTimeStamp();
    }

    /**
     * With no detail yet, only a default bean is returned. For example, a page destroyed before
     * the response arrives reports its leave event with an empty bean.
     */
    private PageInfoBean buildPageInfo() {
        PageInfoBean pageInfoBean = new PageInfoBean();
        if (entryDetail != null) {
            pageInfoBean.setContentType(contentType);
            pageInfoBean.setContentId(entryDetail.getId());
            pageInfoBean.setPubTime(entryDetail.getPublishTime());
            pageInfoBean.setUrl(entryDetail.getUrl());
            pageInfoBean.setTitle(entryDetail.getTitle());
            // Parent id is read from the shared static AppConstants.openedTopicId at build time,
            // not at page entry.
            pageInfoBean.setParentId(AppConstants.openedTopicId);
        }
        return pageInfoBean;
    }

    /**
     * Reverses showCustomView: drops the custom view, hides the frame and shows the web view
     * again.
     */
    @Override
    protected void removeCustomView(View view) {
        mLayout.removeView(view);
        mLayout.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
    }

    /**
     * The web view becomes INVISIBLE rather than GONE, so it keeps its layout while the custom
     * view covers it.
     */
    @Override
    protected void showCustomView(View view) {
        mLayout.addView(view);
        mLayout.setVisibility(View.VISIBLE);
        webView.setVisibility(View.INVISIBLE);
    }

    /**
     * Needs webView already assigned, because it calls updateUserAgent and may call loadUrl;
     * onLazyLoad therefore calls it last.
     */
    protected void loadArguments() {
        skipNavigation = true;
        contentId = getArguments().getString("contentId");
        contentType = getArguments().getInt("contentType");
        codeFlag = getArguments().getInt("code_flag");
        contentUrl = getArguments().getString("contentUrl");
        webView.updateUserAgent();

        // Without an argument URL the layout shows loading until the detail result supplies a URL
        // or an error.
        if (TextUtils.isEmpty(contentUrl)) {
            emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        } else {
            webView.loadUrl(contentUrl);
            urlLoaded = true;
            emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        }
        emptyView.setOnLayoutClickListener(view -> loadEntryDetail());

        // The detail is requested even when a URL is already loaded, since it still drives the
        // share button and the statistics.
        loadEntryDetail();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeTextSize(ShowShareEvent event) {
        if (event != null) {
            if (event.isShowShare()) {
                rightBtn.setVisibility(View.VISIBLE);
            } else {
                rightBtn.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_entry_detail;
    }

    @Override
    public void handleEntryDetailResult(EntryDetailResult entryDetailResult) {
        entryDetail = entryDetailResult;
        if (codeFlag == 0) {
            StatisticsUtils.reportPageEnter(buildPageInfo());
        }

        if (entryDetail == null) {
            // 显示错误布局
            emptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
        } else {
            emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);

            // Example: the arguments had no contentUrl, so urlLoaded is false and the URL from the
            // result is loaded here.
            if (!urlLoaded) {
                webView.loadUrl(entryDetailResult.getUrl());
            }

            if (entryDetail.getIsShare() == 1) {
                rightBtn.setVisibility(View.VISIBLE);
            } else {
                rightBtn.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void handleEntryTimeStamp(TimeStampResult timeStampResult) {
        // The timestamp is handed to the JS bridge; it is dropped if the bridge does not exist yet
        // or the result is null.
        if (jsBridge != null && timeStampResult != null) {
            jsBridge.setTimestamp(timeStampResult.getTimestamp());
        }
    }

    @Override
    public void handleError(boolean isLogicSuccess, String logicName, int errorType, String responseMsg) {
        // Only failures of the detail request reach the empty layout; a failed timestamp request
        // shows nothing.
        if (logicName.equals(RequestEntryDetailLogic.class.getName())) {
            emptyView.showErrorMessage(9, responseMsg);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The leave report uses enterTime kept by the base class, and the presenter is stopped
        // afterwards.
        StatisticsUtils.reportPageLeave(buildPageInfo(), 1.0, enterTime);
        if (presenter != null) {
            presenter.stop();
        }
    }

    @Override
    public void onProgressChanged(int progress) {
        progressBar.setProgress(progress);
        // Example: progress 60 keeps the bar visible, while 100 or more hides it.
        progressBar.setVisibility(progress >= 100 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posts an event carrying the web login id first and the native user id second, only when
        // both are non-empty.
        if (webView != null && jsBridge != null) {
            if (!TextUtils.isEmpty(UserManager.getInstance().getUserId())
                && !TextUtils.isEmpty(jsBridge.getWebLoginUserId())) {
                EventBus.getDefault().post(new EntryUserIdEvent(jsBridge.getWebLoginUserId(), UserManager.getInstance()
                    .getUserId()));
            }
        }
    }

    @OnClick({R.id.left_btn, R.id.right_btn})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.left_btn) {
            // Steps back through the web history first and finishes the activity only when there
            // is no history left.
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                getActivity().finish();
            }
        } else if (id == R.id.right_btn) {
            // Builds the share data from whatever detail result is current at click time.
            ShareInfo shareInfo = ShareInfo.getShareInfo(entryDetail);
            ShareDialogHelper.getInstance().showShare(getActivity(), shareInfo, false);
        }
    }

    @Override
    public void onWebViewPageFinished(WebView view, String url) {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    protected void onLazyLoad() {
        // Lets ARouter inject routed fields before the views and arguments are used.
        ARouter.getInstance().inject(this);

        // The web view is looked up and given a fully transparent background before
        // super.onLazyLoad runs; loadArguments later depends on this field.
        webView = (X5WebView) rootView.findViewById(R.id.webView);
        appbar_layout.setBackgroundResource(R.drawable.ic_entry_header_bg);
        webView.setBackgroundColor(0);
        webView.getBackground().setAlpha(0);
        super.onLazyLoad();

        leftBtn.setVisibility(View.VISIBLE);
        rightBtn.setImageResource(R.drawable.ic_share_white);

        loadArguments();
    }

    @Override
    public void setPresenter(EntryDetailWrapper.Presenter presenter) {
        this.presenter = presenter;
    }
}
