/*
 * Requests one page of questions when the screen opens and shows the answer in a QaAdapter list.
 * The adapter and the activity share a single list, which the handlers fill in place before
 * notifying. The EmptyLayout goes from loading to no-data, hidden or error, depending on the
 * result. Each row opens the detail screen with the question id.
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
import com.solmelio.gansu.dao.model.params.politics.GetQaListParams;
import com.solmelio.gansu.dao.model.response.politics.GetContentListResponse;
import com.solmelio.gansu.dao.model.response.politics.GetQaListResponse;
import com.solmelio.gansu.dao.model.response.politics.QaBean;
import com.solmelio.gansu.dao.presenter.politics.PoliticListPresenter;
import com.solmelio.gansu.dao.wrapper.politics.PoliticListWrapper;
import com.solmelio.module_politics.R;
import com.solmelio.module_politics.adapter.QaAdapter;

import java.util.ArrayList;
import java.util.List;

/** The signed-in user's own questions of every type, newest first; a row opens its detail. */
@Route(path = "/politics/MyPoliticsActivity")
public class MyPoliticsActivity extends BaseActivity<PoliticListPresenter> implements PoliticListWrapper.View {

    /**
     * The same list object is given to QaAdapter, so it is only cleared and refilled, never
     * replaced.
     */
    private final List<QaBean> items = new ArrayList<>();
    private QaAdapter adapter;
    private EmptyLayout emptyView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_politic_list;
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.politic_my);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        emptyView = findViewById(R.id.empty_view);
        RecyclerView list = findViewById(R.id.recycler_view);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new QaAdapter(this, items);
        // The detail screen reads this id under the extra "contentId".
        adapter.setOnItemClickListener((position, item) -> ARouter.getInstance()
                .build("/politics/politicDetailActivity").withString("contentId", item.getId()).navigation());
        list.setAdapter(adapter);
        // Shown before the request so that the first handler call replaces it.
        emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        GetQaListParams params = new GetQaListParams();
        params.setPageNum(1);
        // One request for page 1 of size 50, with no later pages, so at most 50 questions from the
        // server are listed.
        params.setPageSize(50);
        presenter.getQaList(params);
    }

    @Override
    public void handleGetQaList(GetQaListResponse res) {
        // Each response replaces the rows; a null list leaves them empty, which then selects
        // NODATA.
        items.clear();
        if (res.getList() != null) {
            items.addAll(res.getList());
        }
        adapter.notifyDataSetChanged();
        emptyView.setErrorType(items.isEmpty() ? EmptyLayout.NODATA : EmptyLayout.HIDE_LAYOUT);
    }

    /**
     * Left empty because initData requests only getQaList.
     */
    @Override
    public void handleGetContentList(GetContentListResponse res) {
    }

    @Override
    public void setPresenter(PoliticListWrapper.Presenter presenter) {
    }

    @Override
    public void handleError(boolean showError, String errorCode, int errResult, String msg) {
        ToastUtils.showShort(msg);
        // Rows already shown stay visible after a failure; the error view appears only when there
        // are none.
        emptyView.setErrorType(items.isEmpty() ? EmptyLayout.NETWORK_ERROR : EmptyLayout.HIDE_LAYOUT);
    }
}
