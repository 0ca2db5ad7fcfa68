/*
 * Lists one page of up to 50 content rows of the kind named by the "type" extra; tapping a row
 * opens its share URL in the web screen. initData sets up the title, the list and the click route,
 * shows the loading state and then asks the presenter. handleQuestionList refills items and sets
 * the empty layout. handleError shows the message as a toast and shows the network error only when
 * no rows are on screen.
 */
package com.solmelio.module_politics.activity;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.dao.model.others.WebBean;
import com.solmelio.gansu.dao.model.params.politics.GetContentListParams;
import com.solmelio.gansu.dao.model.response.politics.GetContentListResponse;
import com.solmelio.gansu.dao.model.response.politics.PoliticContentBean;
import com.solmelio.gansu.dao.presenter.politics.PoliticCommonQuestionPresenter;
import com.solmelio.gansu.dao.wrapper.politics.PoliticCommonQuestionsWrapper;
import com.solmelio.module_politics.R;
import com.solmelio.module_politics.adapter.PoliticContentAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Common questions (extra "type" 1) or published letters (type 2); a row opens its web page, as
 * the content rows of the politics list do.
 */
@Route(path = "/politics/PoliticsCommonQuestionsActivity")
public class PoliticsCommonQuestionsActivity extends BaseActivity<PoliticCommonQuestionPresenter>
        implements PoliticCommonQuestionsWrapper.View {

    private final List<PoliticContentBean> items = new ArrayList<>();
    private PoliticContentAdapter adapter;
    private EmptyLayout emptyView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_politic_list;
    }

    @Override
    protected void initData() {
        // A missing extra defaults to 1. The same value picks the title and is sent as the content
        // type, so 2 gives the letters title and any other value the common-questions title.
        int type = getIntent().getIntExtra("type", 1);
        ((TextView) findViewById(R.id.tv_title)).setText(type == 2 ? R.string.politic_letters : R.string.politic_common_questions);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        emptyView = findViewById(R.id.empty_view);
        RecyclerView list = findViewById(R.id.recycler_view);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PoliticContentAdapter(this, items);
        // Each row's title and share URL build the WebBean handed to the web screen route.
        adapter.setOnItemClickListener((position, item) -> ARouter.getInstance().build("/main/url")
                .withParcelable("web_bean", new WebBean(1, item.getTitle(), item.getShareUrl())).navigation());
        list.setAdapter(adapter);
        // Set before the request, so loading shows until handleQuestionList or handleError
        // replaces it.
        emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        GetContentListParams params = new GetContentListParams();
        params.setContentType(type);
        params.setPageNum(1);
        params.setPageSize(50);
        // Only page 1 with 50 rows is requested; there is no later paging.
        presenter.getQuestionList(params);
    }

    @Override
    public void handleQuestionList(GetContentListResponse res) {
        // Clearing first makes a repeated response replace the rows; a null list counts as empty
        // and gives the no-data state.
        items.clear();
        if (res.getList() != null) {
            items.addAll(res.getList());
        }
        adapter.notifyDataSetChanged();
        emptyView.setErrorType(items.isEmpty() ? EmptyLayout.NODATA : EmptyLayout.HIDE_LAYOUT);
    }

    @Override
    public void setPresenter(PoliticCommonQuestionsWrapper.Presenter presenter) {
    }

    @Override
    public void handleError(boolean showError, String errorCode, int errResult, String msg) {
        ToastUtils.showShort(msg);
        // Rows already loaded stay visible after a later error; the error layout covers only an
        // empty list.
        emptyView.setErrorType(items.isEmpty() ? EmptyLayout.NETWORK_ERROR : EmptyLayout.HIDE_LAYOUT);
    }
}
