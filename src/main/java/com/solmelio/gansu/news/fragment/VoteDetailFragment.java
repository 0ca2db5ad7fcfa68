/*
 * Shows a vote page in an X5 web view. onLazyLoad finds and clears the web view's background, then
 * initViews reads the arguments and loads a given content URL at once. It also asks the presenter
 * for the vote detail and a server timestamp. The detail result loads its own URL only if none was
 * loaded, shows the share button when sharing is allowed, and feeds page-view statistics; the
 * timestamp goes to the JS bridge. onResume adds device and user ids to the web view's user agent.
 */
package com.solmelio.gansu.news.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.base.BaseWebViewFragment;
import com.solmelio.gansu.core.utils.ShareDialogHelper;
import com.solmelio.gansu.core.utils.StatisticsUtils;
import com.solmelio.gansu.core.widget.X5WebView;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.constant.AppConstants;
import com.solmelio.gansu.dao.logic.news.RequestVoteDetailLogic;
import com.solmelio.gansu.dao.model.others.ShareInfo;
import com.solmelio.gansu.dao.model.params.news.VoteDetailParams;
import com.solmelio.gansu.dao.model.response.news.TimeStampResult;
import com.solmelio.gansu.dao.model.response.news.VoteDetailResult;
import com.solmelio.gansu.dao.presenter.news.VoteDetailPresenter;
import com.solmelio.gansu.dao.utils.DeviceIdUtils;
import com.solmelio.gansu.dao.wrapper.news.VoteDetailWrapper;
import com.solmelio.gansu.news.R;
import com.solmelio.gansu.news.R2;
import com.solmelio.module_uar.bean.param.PageInfoBean;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

@Route(path = "/news/VoteDetailFragment")
public class VoteDetailFragment extends BaseWebViewFragment implements VoteDetailWrapper.View {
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
     * Null until the detail response arrives; sharing and page statistics read it, so a share tap
     * before that passes null to ShareInfo.getShareInfo.
     */
    private VoteDetailResult detailResult;
    private String contentId;
    private String contentUrl;
    private int contentType;
    private VoteDetailWrapper.Presenter presenter;
    /**
     * Set only when initViews loads a URL from the arguments; it keeps the detail response from
     * loading a second page.
     */
    private boolean urlLoaded;
    /**
     * Read from the "code_flag" argument; page views are tracked only when it is 0.
     */
    private int codeFlag;
    /**
     * The web view's user agent before the app suffix is appended.
     */
    private String baseUserAgent;

    /**
     * Called on first load and again on each empty-layout tap, and each call sends both the detail
     * and timestamp requests.
     */
    private void loadVoteDetail() {
        if (presenter == null) {
            presenter = new VoteDetailPresenter(getContext(), this);
        }
        VoteDetailParams params = new VoteDetailParams();
        params.setVoteId(contentId);
        presenter.requestVoteDetailResult(params);
        presenter.requestVoteTimeStamp();
    }

    /**
     * Returns an empty bean while no detail has arrived, so duration tracking in onDestroy still
     * gets an object.
     */
    private PageInfoBean buildPageInfo() {
        PageInfoBean pageInfoBean = new PageInfoBean();
        if (detailResult != null) {
            pageInfoBean.setContentType(contentType);
            pageInfoBean.setContentId(detailResult.getId());
            pageInfoBean.setPubTime(detailResult.getPublishTime());
            pageInfoBean.setUrl(detailResult.getUrl());
            pageInfoBean.setTitle(detailResult.getTitle());
            // Parent id is the topic id that list screens store before opening an item.
            pageInfoBean.setParentId(AppConstants.openedTopicId);
        }
        return pageInfoBean;
    }

    @Override
    protected void removeCustomView(View customView) {
        // Reverses showCustomView by removing the video view and showing the web page again.
        mLayout.removeView(customView);
        mLayout.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void showCustomView(View customView) {
        // Full-screen web content is placed in the fl_video container; the web view becomes
        // INVISIBLE rather than GONE.
        mLayout.addView(customView);
        mLayout.setVisibility(View.VISIBLE);
        webView.setVisibility(View.INVISIBLE);
    }

    protected void initViews() {
        contentId = getArguments().getString("contentId");
        contentType = getArguments().getInt("contentType");
        codeFlag = getArguments().getInt("code_flag");
        contentUrl = getArguments().getString("contentUrl");
        // Without a URL argument the loading state is shown until the detail response brings its
        // URL.
        if (TextUtils.isEmpty(contentUrl)) {
            emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        } else {
            webView.loadUrl(contentUrl);
            urlLoaded = true;
            emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        }
        emptyView.setOnLayoutClickListener(v -> loadVoteDetail());
        loadVoteDetail();
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_vote_detail;
    }

    @Override
    public void handleError(boolean isReport, String codeFlag, int errorCode, String msg) {
        // Only failures tagged with the detail logic's class name show an error message; a null
        // tag would throw here.
        if (codeFlag.equals(RequestVoteDetailLogic.class.getName())) {
            emptyView.setErrorMessage(9, msg);
        }
    }

    @Override
    public void handleVoteDetailResult(VoteDetailResult result) {
        detailResult = result;
        // Statistics run before the null check, so a null result still records a page view with an
        // empty PageInfoBean.
        if (codeFlag == 0) {
            StatisticsUtils.trackPageView(buildPageInfo());
        }
        if (detailResult == null) {
            emptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
        } else {
            emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
            if (!urlLoaded) {
                webView.loadUrl(result.getUrl());
            }
            // Sharing is offered only when the result's share flag is exactly 1.
            if (detailResult.getIsShare() == 1) {
                rightBtn.setVisibility(View.VISIBLE);
            } else {
                rightBtn.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void handleVoteTimeStamp(TimeStampResult timeStamp){
        // The timestamp is dropped if the bridge is not ready or the response is null.
        if(jsBridge!=null&&timeStamp!=null){
            jsBridge.setTimestamp(timeStamp.getTimestamp());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Duration is measured from the base class's enterTime and sent with the current page
        // info.
        StatisticsUtils.trackPageDuration(buildPageInfo(), 1.0, enterTime);
        if (null != presenter) {
            presenter.stop();
        }
    }

    @Override
    public void onProgressChanged(int progress) {
        progressBar.setProgress(progress);
        // The bar hides at 100 percent or more and shows for anything less.
        progressBar.setVisibility(progress >= 100 ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            WebSettings webSettings = webView.getSettings();
            String userId = "";
            if (!TextUtils.isEmpty(UserManager.getInstance().getUserId())) {
                userId = UserManager.getInstance().getUserId();
            }
            // The original agent is captured once, so repeated resumes add the suffix to the same
            // base each time and never stack it.
            if (baseUserAgent == null) {
                baseUserAgent = webSettings.getUserAgentString();
            }
            // For example, base "UA" becomes "UA pdmiryun appId/<device id> userId/<user id>",
            // with an empty user id when no one is logged in.
            webSettings.setUserAgentString(baseUserAgent + " pdmiryun appId/"
                    + DeviceIdUtils.getDeviceId() + " userId/" + userId);
        }
    }

    @OnClick({R2.id.left_btn, R2.id.right_btn})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.left_btn) {
            // Back walks the web history first and finishes the activity only when there is none
            // left.
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                getActivity().finish();
            }
        } else if (id == R.id.right_btn) {
            ShareInfo shareInfo = ShareInfo.getShareInfo(detailResult);
            ShareDialogHelper.getInstance().showShare(getActivity(), shareInfo, false);
        }
    }

    @Override
    public void onWebViewPageFinished(WebView wv, String url) {
        progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onLazyLoad() {
        // The web view is assigned and made transparent before the base lazy load runs and before
        // initViews loads any URL.
        webView = (X5WebView) rootView.findViewById(R.id.webView);
        webView.setBackgroundColor(0);
        webView.getBackground().setAlpha(0);
        super.onLazyLoad();
        leftBtn.setVisibility(View.VISIBLE);
        rightBtn.setImageResource(R.drawable.ic_share_black);
        initViews();
    }

    @Override
    public void setPresenter(VoteDetailWrapper.Presenter presenter) {
        this.presenter = presenter;
    }
}
