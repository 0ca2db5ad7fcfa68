/*
 * Shows a web page in an X5 web view, with a progress bar that tracks loading. Nothing loads until
 * onLazyLoad runs. It finds the web view, runs the base class setup, and then loads the URL passed
 * under "web_url" in the arguments. Pressing back closes the whole activity.
 */
package com.solmelio.gansu.news.fragment;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.core.base.BaseWebViewFragment;
import com.solmelio.gansu.core.widget.X5WebView;
import com.solmelio.gansu.news.R;
import com.solmelio.gansu.news.R2;
import com.tencent.smtt.sdk.WebView;

@Route(path = "/news/WebLiveDetailFragment")
public class WebLiveDetailFragment extends BaseWebViewFragment {
    @BindView(R2.id.progress_bar)
    ProgressBar progressBar;

    private String webUrl;

    @Override
    public int getContentView() {
        return R.layout.fragment_web_live_detail;
    }

    @Override
    protected void onLazyLoad() {
        ARouter.getInstance().inject(this);
        // The web view is assigned before the base setup runs and before any URL is loaded.
        webView = (X5WebView) rootView.findViewById(R.id.webView);
        super.onLazyLoad();
        loadFromArguments();
    }

    protected void loadFromArguments() {

        // Requires arguments to be set. A missing "web_url" key makes getString return null, and
        // that null is passed to loadUrl.
        webUrl = getArguments().getString("web_url");
        loadWebUrl();
    }

    private void loadWebUrl() {
        webView.loadUrl(webUrl);
    }

    /**
     * Returning true consumes the back press. The activity finishes instead of stepping back
     * through web history.
     */
    @Override
    public boolean onBackPressed() {
        getActivity().finish();
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The bar is hidden at 100 or above and shown below that. Example: 40 leaves it visible, 100
     * hides it. INVISIBLE keeps its layout space.
     */
    @Override
    public void onProgressChanged(int newProgress) {
        progressBar.setProgress(newProgress);
        progressBar.setVisibility(newProgress >= 100 ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Also hides the bar when the page finishes, even if the last progress value reported was
     * below 100.
     */
    @Override
    public void onWebViewPageFinished(WebView view, String url) {
        progressBar.setVisibility(View.INVISIBLE);
    }
}
