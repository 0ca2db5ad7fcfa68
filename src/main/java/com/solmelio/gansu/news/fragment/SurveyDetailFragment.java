/*
 * Shows a survey as a web page in a transparent web view, with a back button, a share button and a
 * retryable loading or error layout. onLazyLoad prepares the views and exit dialog, then reads the
 * arguments and asks the presenter for the survey detail and a timestamp. The presenter answers
 * through handleSurveyDetailResult, handleSurveyTimeStamp and handleError. If a URL was passed in,
 * it is loaded at once; otherwise the detail result supplies it. Leaving the page steps back
 * through web history first, then asks the page whether to show a confirm dialog before finishing
 * the activity.
 */
package com.solmelio.gansu.news.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.common.widget.CommonDialogFragment;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.base.BaseWebViewFragment;
import com.solmelio.gansu.core.utils.StatisticsUtils;
import com.solmelio.gansu.core.utils.ShareDialogHelper;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.constant.AppConstants;
import com.solmelio.gansu.dao.logic.news.RequestSurveyDetailLogic;
import com.solmelio.gansu.dao.model.events.EntryUserIdEvent;
import com.solmelio.gansu.dao.model.others.ShareInfo;
import com.solmelio.gansu.dao.model.params.news.SurveyDetailParams;
import com.solmelio.gansu.dao.model.response.news.SurveyDetailResult;
import com.solmelio.gansu.dao.model.response.news.TimeStampResult;
import com.solmelio.gansu.dao.presenter.news.SurveyDetailPresenter;
import com.solmelio.gansu.dao.wrapper.news.SurveyDetailWrapper;
import com.solmelio.gansu.news.R;
import com.solmelio.gansu.news.R2;
import com.solmelio.module_uar.bean.param.PageInfoBean;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/news/SurveyDetailFragment")
public class SurveyDetailFragment extends BaseWebViewFragment implements SurveyDetailWrapper.View {
    @BindView(R2.id.left_btn)
    ImageButton leftBtn;
    @BindView(R2.id.right_btn)
    ImageButton rightBtn;
    @BindView(R2.id.empty_view)
    EmptyLayout emptyView;
    @BindView(R2.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R2.id.fl_video)
    FrameLayout mLayout;
    /**
     * Built once in onLazyLoad; checkAlertAndExit relies on it being non-null.
     */
    private CommonDialogFragment commonDialog; //提示弹出框


    private String surveyId;
    private int contentType;
    private String contentUrl;
    /**
     * Set when the URL came from the arguments, so the detail result does not load a second page
     * over it.
     */
    private boolean urlLoaded;  // contentUrl 是否已经加载

    private SurveyDetailResult surveyDetailResult;
    private SurveyDetailWrapper.Presenter presenter;
    /**
     * Read from the "code_flag" argument; 0 means a page-open event is reported on each detail
     * result.
     */
    private int codeFlag;// 阅读量统计

    @Override
    protected void onLazyLoad() {
        ARouter.getInstance().inject(this);
        webView = rootView.findViewById(R.id.webView);
        // Colour 0 is fully transparent, and the background alpha is cleared as well, so the
        // layout behind the web view shows through.
        webView.setBackgroundColor(0);
        webView.getBackground().setAlpha(0);
        super.onLazyLoad();
        leftBtn.setVisibility(View.VISIBLE);
        rightBtn.setImageResource(R.drawable.ic_share_black);
        // Must run before any back press can reach checkAlertAndExit, which calls showDialog on
        // this dialog.
        showConfirmDialog();
        loadArgumentsAndData();
    }

    @OnClick({R2.id.left_btn, R2.id.right_btn})
    public void onViewClicked(View view) {
        int resId = view.getId();
        if (resId == R.id.left_btn) {
            // The back button first walks back through the page history and only then considers
            // leaving.
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                checkAlertAndExit();  //检测是否需要弹窗提示
            }
        } else if (resId == R.id.right_btn) {
            // surveyDetailResult is null until the first detail response; handleSurveyDetailResult
            // makes this button visible only when isShare is 1.
            ShareInfo shareInfo = ShareInfo.getShareInfo(surveyDetailResult);
            ShareDialogHelper.getInstance().showShare(getActivity(), shareInfo, false);
        }
    }

    /**
     * 父布局传参给本页面
     */
    public static SurveyDetailFragment newInstance(String contentId, int contentType) {
        // An empty URL is treated as absent by loadArgumentsAndData, which then waits for the
        // detail result to supply one.
        return newInstance(contentId, contentType, "");
    }

    /**
     * The keys must match those read in loadArgumentsAndData; "code_flag" is not set here, so it
     * reads as 0 there.
     */
    public static SurveyDetailFragment newInstance(String contentId, int contentType, String contentUrl) {
        Bundle bundle = new Bundle();
        bundle.putString("contentId", contentId);
        bundle.putInt("contentType", contentType);
        bundle.putString("contentUrl", contentUrl);
        SurveyDetailFragment fragment = new SurveyDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void removeCustomView(View customView) {
        // Paired with showCustomView: the custom view is removed from fl_video and the web view
        // shown again.
        mLayout.removeView(customView);
        mLayout.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void showCustomView(View customView) {
        mLayout.addView(customView);
        mLayout.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the web view's layout space while the custom view
        // covers it.
        webView.setVisibility(View.INVISIBLE);
    }

    /**
     * 检测是否需要弹窗提示
     */
    private void checkAlertAndExit() {
        // The page's isAlert() result arrives asynchronously as a string; only the exact value "1"
        // shows the confirm dialog, and any other value finishes the activity.
        webView.evaluateJavascript("javascript:isAlert()", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                if (value.equals("1")) {
                    commonDialog.showDialog(getChildFragmentManager());
                } else {
                    getActivity().finish();
                }
            }
        });
    }

    /**
     * 提示退出弹出框
     */
    private void showConfirmDialog() {
        commonDialog = new CommonDialogFragment.Builder().setLayoutId(R.layout.pop_confirm).build(view -> {
            // The left button only dismisses the dialog and keeps the user on the page; the right
            // button finishes the activity.
            view.findViewById(R.id.tv_left).setOnClickListener(v -> commonDialog.dismissDialog());
            view.findViewById(R.id.tv_right).setOnClickListener(v -> getActivity().finish());
        });
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_vote_detail;
    }

    /**
     * 读取传过来的参数,加载数据
     */
    protected void loadArgumentsAndData() {
        surveyId = getArguments().getString("contentId");
        contentType = getArguments().getInt("contentType");
        // Bundle.getInt returns 0 when the key is absent, as with arguments built by newInstance.
        codeFlag = getArguments().getInt("code_flag");  // 用于页面统计
        contentUrl = getArguments().getString("contentUrl");
        // Without a URL the loading state stays up until the detail result arrives; with one, the
        // page loads immediately and the loading layout is hidden.
        if (TextUtils.isEmpty(contentUrl)) {
            emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        } else {
            webView.loadUrl(contentUrl);
            urlLoaded = true;
            emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        }
        // Tapping the empty layout retries both requests.
        emptyView.setOnLayoutClickListener(v -> loadSurveyData());
        loadSurveyData();
    }

    /**
     * 加载数据,请求接口
     */
    private void loadSurveyData() {
        // Created once and reused on retries; setPresenter can replace it.
        if (presenter == null) {
            presenter = new SurveyDetailPresenter(getContext(), this);
        }
        SurveyDetailParams params = new SurveyDetailParams();
        params.setSurveyId(surveyId);
        presenter.requestSurveyDetailResult(params);
        presenter.requestSurveyTimeStamp();
    }

    @Override
    public void setPresenter(SurveyDetailWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    /*
    * 错误处理
    * */
    @Override
    public void handleError(boolean isListLoadMore, String logicTag, int errorType, String errMsg) {
        // Only failures of the detail request show the error layout; other failures, such as the
        // timestamp request, leave the screen as it is.
        if (logicTag.equals(RequestSurveyDetailLogic.class.getName())) {
            emptyView.showError(9, errMsg);
        }
    }

    /**
     * 设置详情数据
     *
     * @param result 详情结果
     */
    @Override
    public void handleSurveyDetailResult(SurveyDetailResult result) {
        surveyDetailResult = result;
        // Because this runs on every detail result, each successful retry with codeFlag 0 reports
        // another page open.
        if (codeFlag == 0) {
            StatisticsUtils.reportPageOpen(buildPageInfo());
        }
        if (surveyDetailResult == null) {
            emptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
        } else {
            emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
            // The result's URL is used only when no URL came from the arguments.
            if (!urlLoaded) {
                webView.loadUrl(result.getUrl());
            }
            if (surveyDetailResult.getIsShare() == 1) {
                rightBtn.setVisibility(View.VISIBLE);
            } else {
                rightBtn.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void handleSurveyTimeStamp(TimeStampResult result) {
        // The timestamp is dropped if the bridge is not ready yet or the response is null.
        if (jsBridge != null && result != null) {
            jsBridge.setTimestamp(result.getTimestamp());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Reported after super.onDestroy; if no detail result ever arrived, buildPageInfo returns
        // an empty bean.
        StatisticsUtils.reportPageDuration(buildPageInfo(), 1.0, enterTime);

        if (presenter != null) {
            presenter.stop();
        }
    }

    /**
     * 回退判断
     */
    @Override
    public boolean onBackPressed() {
        // When a web view exists, back is always consumed; leaving then goes only through
        // checkAlertAndExit, either by the dialog or by finishing the activity.
        if (webView != null) {
            if (webView.canGoBack()) {  //可以回退
                webView.goBack();
                // Back is consumed here once the web view has stepped back.
                return true;
            } else {   //不可以返回
                checkAlertAndExit();  //检测是否需要弹窗提示
                return true;
            }
        } else {
            return super.onBackPressed();
        }

    }

/*-----------------------------------------------  Web监听接口 ---------------------------------------------------------------------*/

    /**
     * webView加载完成
     */
    @Override
    public void onWebViewPageFinished(WebView view, String url) {
        progressBar.setVisibility(View.INVISIBLE);
        // Runs script in the loaded page that passes the page body's rendered height to
        // App.resize.
        view.loadUrl("javascript:App.resize(document.body.getBoundingClientRect().height)");
    }

    @Override
    public void onProgressChanged(int newProgress) {
        progressBar.setProgress(newProgress);
        // The bar is hidden once progress reaches 100, for example at 100 it becomes INVISIBLE and
        // at 40 it stays VISIBLE.
        progressBar.setVisibility(newProgress >= 100 ? View.INVISIBLE : View.VISIBLE);
    }

    private PageInfoBean buildPageInfo() {
        PageInfoBean pageInfoBean = new PageInfoBean();
        // With no detail result yet, every field is left unset, including contentType.
        if (surveyDetailResult != null) {
            pageInfoBean.setContentType(contentType);
            pageInfoBean.setContentId(surveyDetailResult.getId());
            pageInfoBean.setPubTime(surveyDetailResult.getPublishTime());
            pageInfoBean.setUrl(surveyDetailResult.getUrl());
            pageInfoBean.setTitle(surveyDetailResult.getTitle());
            // The group name comes from the shared static AppConstants.openedTopicId, not from the
            // survey itself.
            pageInfoBean.setGroupName(AppConstants.openedTopicId);
        }
        return pageInfoBean;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The event is posted only when both the app's user id and the web page's login user id
        // are non-empty; it carries the web id first and the app id second.
        if (webView != null && jsBridge != null && !TextUtils.isEmpty(UserManager.getInstance().getUserId()) && !TextUtils.isEmpty(jsBridge.getWebLoginUserId())) {
            EventBus.getDefault().post(new EntryUserIdEvent(jsBridge.getWebLoginUserId(), UserManager.getInstance().getUserId()));
        }
    }
}
