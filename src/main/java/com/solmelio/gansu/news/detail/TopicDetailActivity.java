/*
 * Shows one news topic: it reads the topic id and JSON path from the route extras, asks the
 * presenter for the topic, and puts either a channel fragment or a channel-less detail fragment
 * into the content frame. Loading and error states are shown through the empty layout, which is
 * also a click target that retries the load. The presenter answers through handleTopicDetail or
 * handleTopicDetailJson, which store the result and set isChild before showing the fragment, so
 * sharing and page statistics depend on a response having arrived. Lifecycle callbacks pause,
 * resume and stop the shared video player.
 */
package com.solmelio.gansu.news.detail;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.core.utils.ShareDialogHelper;
import com.solmelio.gansu.core.utils.StatisticsUtils;
import com.solmelio.gansu.core.widget.floatUtil.FloatWindowUtils;
import com.solmelio.gansu.core.widget.media.PdmiVideoManager;
import com.solmelio.gansu.dao.constant.AppConstants;
import com.solmelio.gansu.dao.model.others.ShareInfo;
import com.solmelio.gansu.dao.model.params.topic.TopicArticleParams;
import com.solmelio.gansu.dao.model.response.news.NewsDetailResult;
import com.solmelio.gansu.dao.model.response.topic.TopicDetailJsonResponse;
import com.solmelio.gansu.dao.model.response.topic.TopicDetailResult;
import com.solmelio.gansu.dao.presenter.news.TopicDetailPresenter;
import com.solmelio.gansu.dao.wrapper.news.TopicDetailWrapper;
import com.solmelio.gansu.news.R;
import com.solmelio.gansu.news.R2;
import com.solmelio.module_uar.bean.param.PageInfoBean;

@Route(path = "/news/TopicDetailActivity")
public class TopicDetailActivity extends BaseActivity<TopicDetailPresenter> implements TopicDetailWrapper.View {

    @BindView(R2.id.left_btn)
    ImageButton leftBtn;
    @BindView(R2.id.title_tv)
    TextView titleTv;
    @BindView(R2.id.right_btn)
    ImageButton rightBtn;
    @BindView(R2.id.fl_content)
    FrameLayout flContent;
    @BindView(R2.id.empty_view)
    EmptyLayout emptyView;

    @Autowired
    String contentId;
    @Autowired
    String detailJsonPath;
    /**
     * -1 matches neither branch in showDetailFragment, so no fragment is shown until a response
     * sets it to 0 or 1.
     */
    @Autowired
    int isChild = -1;


    private TopicDetailJsonResponse topicDetailJson;
    private TopicDetailResult topicDetail;

    /**
     * Fills the statistics record from topicDetail alone; when only the JSON response has loaded,
     * or nothing has, the bean comes back without content fields.
     */
    private PageInfoBean createPageInfo() {
        PageInfoBean pageInfoBean = new PageInfoBean();
        if (topicDetail != null) {
            pageInfoBean.setContentId(topicDetail.getId());
            pageInfoBean.setTitle(topicDetail.getTitle());
            pageInfoBean.setUrl(topicDetail.getUrl());
            pageInfoBean.setPubTime(topicDetail.getPublishTime());
            pageInfoBean.setContentType(6);
            pageInfoBean.setModuleCode(AppConstants.PAGE_TOPIC_DETAIL);
        }
        return pageInfoBean;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_topic_detail;
    }

    @Override
    protected void initData() {
        // Injection has to come before loadTopicDetail, which sends contentId and detailJsonPath.
        ARouter.getInstance().inject(this);
        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setImageResource(R.drawable.ic_left_back_black);
        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText(getString(R.string.news_special));
        // Share stays hidden until a response arrives; the icon is set now so a later response
        // only has to change visibility.
        rightBtn.setVisibility(View.GONE);
        rightBtn.setImageResource(R.drawable.ic_share_black);

        loadTopicDetail();
    }

    private void loadTopicDetail() {
        emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        // Created lazily here, so retries reuse the same presenter.
        if (presenter == null) {
            presenter = new TopicDetailPresenter(this, this);
        }
        TopicArticleParams params = new TopicArticleParams();
        params.setDetailJsonPath(detailJsonPath);
        params.setTopicId(contentId);
        // Resets the inherited page index so a retry or a new intent starts again from page 1 with
        // the inherited page size.
        pageIndex = 1;
        params.setPageNum(1);
        params.setPageSize(pageSize);
        presenter.requestTopicDetail(params);
    }


    private void showDetailFragment() {
        // Both branches pass the same two parcelables, one of which may still be null depending on
        // which handler ran; any isChild other than 0 or 1 shows nothing.
        if (isChild == 0) {
            Fragment fragment = (Fragment) ARouter.getInstance().build("/news/TopicDetailWithoutChannelFragment")
                    .withParcelable("topicDetail", topicDetail)
                    .withParcelable("topicDetailJsonResponse", topicDetailJson)
                    .navigation(context);
            showFragment(R.id.fl_content, fragment);
        } else if (isChild == 1) {
            Fragment fragment = (Fragment) ARouter.getInstance().build("/news/TopicDetailWithChannelFragment")
                    .withParcelable("topicDetail", topicDetail)
                    .withParcelable("topicDetailJsonResponse", topicDetailJson)
                    .navigation(context);
            showFragment(R.id.fl_content, fragment);
        }
    }


    @OnClick({R2.id.left_btn, R2.id.right_btn, R2.id.empty_view})
    public void onViewClicked(View view) {
        int id = view.getId();

        if (id == R.id.left_btn) {
            finish();
        } else if (id == R.id.right_btn) {
            // Prefers the detail from handleTopicDetail and falls back to the one inside the JSON
            // response; with neither loaded the tap does nothing.
            if (topicDetail != null) {
                ShareInfo shareInfo = ShareInfo.getShareInfo(topicDetail);
                ShareDialogHelper.getInstance().showShare(activity, shareInfo, false);
            } else if (topicDetailJson != null) {
                ShareInfo shareInfo = ShareInfo.getShareInfo(topicDetailJson.getTopicDetail());
                ShareDialogHelper.getInstance().showShare(activity, shareInfo, false);
            }
        } else if (id == R.id.empty_view) {
            // The empty layout becomes the retry target once handleError has shown the network
            // error state.
            loadTopicDetail();
        }

    }

    @Override
    public void setPresenter(TopicDetailWrapper.Presenter presenter) {
        this.presenter = (TopicDetailPresenter) presenter;
    }

    @Override
    public void handleError(boolean isRefresh, String type, int hashCode, String error) {
        rightBtn.setVisibility(View.GONE);
        emptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
    }

    @Override
    public void handleTopicDetail(NewsDetailResult topicDetail) {
        // The state layout is hidden before the null check, so a null result leaves the content
        // frame as it was.
        emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        if (topicDetail != null && topicDetail.getTopicDetailResult() != null) {
            rightBtn.setVisibility(View.VISIBLE);
            // The server's child flag picks the fragment and must be assigned before
            // showDetailFragment reads it.
            isChild = topicDetail.getTopicDetailResult().getIschild();
            this.topicDetail = topicDetail.getTopicDetailResult();
            showDetailFragment();
            StatisticsUtils.reportPageView(createPageInfo());
        }
    }

    @Override
    public void handleTopicDetailJson(TopicDetailJsonResponse topicDetail) {
        emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        if (topicDetail != null) {
            rightBtn.setVisibility(View.VISIBLE);
            // hasChild true maps to 1, the channel fragment; false maps to 0, the fragment without
            // channels.
            isChild = topicDetail.isHasChild() ? 1 : 0;
            this.topicDetailJson = topicDetail;
            showDetailFragment();
            // topicDetail is not set on this path, so unless an earlier call set it, the reported
            // page info has no content fields.
            StatisticsUtils.reportPageView(createPageInfo());
        }
    }

    @Override
    public void onBackPressed() {
        // A back press while a video is fullscreen leaves fullscreen and keeps the activity open.
        if (PdmiVideoManager.exitFullscreen(this)) {
            return;
        }

        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        PdmiVideoManager.resumeVideo();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reruns injection and the full reload on a reused instance, with the new intent.
        setIntent(intent);
        // initData also hides share again, so the previous topic cannot be shared before the new
        // response arrives.
        initData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        PdmiVideoManager.pauseVideo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Reports time on screen using the same page info that was sent with the page view.
        StatisticsUtils.reportPageStay(createPageInfo(), 1.0, enterTime);
        // Playback is left running while the floating window is showing, so a video moved into it
        // survives this activity.
        if (!FloatWindowUtils.isShowing()) {
            PdmiVideoManager.stopCurrent();
        }
    }
}
