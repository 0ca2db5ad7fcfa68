/*
 * Loads one question by id and fills the text views, the handling state, the reply and any rating.
 * Rating sends a SetSatisfyParams and then loads the detail again, so the screen always shows the
 * server's state. The EmptyLayout covers loading, no data and load failures, and a tap on it
 * retries. A failure turns into the error view only while the layout is in its loading state.
 */
package com.solmelio.module_politics.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.params.politics.GetQaDetailParams;
import com.solmelio.gansu.dao.model.params.politics.SetSatisfyParams;
import com.solmelio.gansu.dao.model.response.politics.GetQaDetailResponse;
import com.solmelio.gansu.dao.model.response.politics.QaDetailBean;
import com.solmelio.gansu.dao.presenter.politics.PoliticDetailPresenter;
import com.solmelio.gansu.dao.wrapper.politics.PoliticDetailWrapper;
import com.solmelio.module_politics.R;

/**
 * A politics question with its unit, state and reply (extra "contentId"). The asker of a replied,
 * not yet rated question rates it: satisfied (1) or not satisfied (2).
 */
@Route(path = "/politics/politicDetailActivity")
public class PoliticDetailActivity extends BaseActivity<PoliticDetailPresenter> implements PoliticDetailWrapper.View {

    /**
     * The same id is used to load the detail and to rate it.
     */
    private String contentId;
    private EmptyLayout emptyView;
    private View llSatisfy;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_politic_detail;
    }

    @Override
    protected void initData() {
        contentId = getIntent().getStringExtra("contentId");
        emptyView = findViewById(R.id.empty_view);
        llSatisfy = findViewById(R.id.ll_satisfy);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_satisfied).setOnClickListener(v -> satisfy(1));
        findViewById(R.id.tv_unsatisfied).setOnClickListener(v -> satisfy(2));
        // A tap on the empty or error layout retries the load.
        emptyView.setOnLayoutClickListener(v -> loadDetail());
        loadDetail();
    }

    private void loadDetail() {
        // handleError uses this state to tell a failed load from a failed rating.
        emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        GetQaDetailParams params = new GetQaDetailParams();
        params.setId(contentId);
        presenter.getQaDetail(params);
    }

    /**
     * Nothing changes locally; handleSatisfy reloads the detail, and the rating row then hides
     * because the rating is no longer 0.
     */
    private void satisfy(int satisfy) {
        SetSatisfyParams params = new SetSatisfyParams();
        params.setId(contentId);
        params.setSatisfy(satisfy);
        presenter.setSatisfy(params);
    }

    @Override
    public void handleGetQaDetail(GetQaDetailResponse response) {
        QaDetailBean data = response.getData();
        // A response without data shows no-data and leaves the views as they were.
        if (data == null) {
            emptyView.setErrorType(EmptyLayout.NODATA);
            return;
        }
        emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        ((TextView) findViewById(R.id.tv_qa_title)).setText(data.getTitle());
        ((TextView) findViewById(R.id.tv_unit)).setText(data.getHandleUnitName());
        ((TextView) findViewById(R.id.tv_time)).setText(data.getCreatetime());
        ((TextView) findViewById(R.id.tv_content)).setText(data.getContent());
        // Only handle state 2 counts as replied; any other value shows as pending, with the
        // no-reply text.
        boolean replied = data.getHandleState() == 2;
        ((TextView) findViewById(R.id.tv_status)).setText(getString(R.string.handle_status, replied ? "已回复" : "待处理"));
        ((TextView) findViewById(R.id.tv_reply)).setText(replied
                ? getString(R.string.politic_reply, data.getReply()) : getString(R.string.politic_no_reply));
        TextView tvSatisfy = findViewById(R.id.tv_satisfy);
        // A rating of 0 hides the label; 1 shows satisfied, and any other nonzero value, such as
        // 2, shows not satisfied.
        tvSatisfy.setVisibility(data.getSatisfy() == 0 ? View.GONE : View.VISIBLE);
        tvSatisfy.setText(getString(R.string.politic_satisfy_done, getString(data.getSatisfy() == 1
                ? R.string.politic_satisfied : R.string.politic_unsatisfied)));
        // only the asker rates a replied question, once
        boolean mine = !TextUtils.isEmpty(data.getUserId())
                && TextUtils.equals(data.getUserId(), UserManager.getInstance().getUserId());
        // An empty user id never matches, so such a question never offers rating.
        llSatisfy.setVisibility(replied && mine && data.getSatisfy() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void handleSatisfy(CommonResponse commonResponse) {
        // Reloads the detail after rating, which also sets the loading state again.
        loadDetail();
    }

    @Override
    public void setPresenter(PoliticDetailWrapper.Presenter presenter) {
    }

    @Override
    public void handleError(boolean showError, String errorCode, int errResult, String msg) {
        ToastUtils.showShort(msg);
        // A failed load shows the error view; a failed rating only shows the toast and keeps the
        // detail on screen.
        if (emptyView.getErrorType() == EmptyLayout.NETWORK_LOADING) {
            emptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
    }
}
