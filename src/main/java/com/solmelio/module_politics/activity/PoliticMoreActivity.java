/*
 * Shows one whole section of the politics list from a single request. initData reads the two
 * extras, picks the title, adapter and query, and asks the presenter for the first 50 rows. The
 * presenter answers through handleGetQaList or handleGetContentList, which refill their backing
 * list and end in shown() to refresh the adapter and the empty layout. Only one of the two lists
 * is bound, chosen once by POLITIC_TYPE. A failed request shows the server message as a toast and
 * switches the empty layout to its network-error state.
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
import com.solmelio.gansu.dao.model.params.politics.GetQaListParams;
import com.solmelio.gansu.dao.model.response.politics.GetContentListResponse;
import com.solmelio.gansu.dao.model.response.politics.GetQaListResponse;
import com.solmelio.gansu.dao.model.response.politics.PoliticContentBean;
import com.solmelio.gansu.dao.model.response.politics.QaBean;
import com.solmelio.gansu.dao.presenter.politics.PoliticListPresenter;
import com.solmelio.gansu.dao.wrapper.politics.PoliticListWrapper;
import com.solmelio.module_politics.R;
import com.solmelio.module_politics.adapter.PoliticContentAdapter;
import com.solmelio.module_politics.adapter.QaAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * "More" of one section of the politics list: extras CONTENT_TYPE (the list's politic type, 1
 * consult, 2 complain, 3 letter) and POLITIC_TYPE (1 the questions, 2 the content rows: common
 * questions for type 1, letters for type 3).
 */
@Route(path = "/politics/PoliticMoreActivity")
public class PoliticMoreActivity extends BaseActivity<PoliticListPresenter> implements PoliticListWrapper.View {

    private final List<QaBean> questions = new ArrayList<>();
    private final List<PoliticContentBean> contents = new ArrayList<>();
    /**
     * Holds whichever of the two adapters initData chose, typed loosely so shown() can refresh
     * either one; it stays null until initData has run.
     */
    private RecyclerView.Adapter<?> adapter;
    private EmptyLayout emptyView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_politic_list;
    }

    @Override
    protected void initData() {
        // Defaults to 1 when the extra is missing. The question query uses it as is, and the
        // content branch maps it to a content type below.
        int politicType = getIntent().getIntExtra("CONTENT_TYPE", 1);
        // Any POLITIC_TYPE other than 1, not only 2, takes the content branch.
        boolean qa = getIntent().getIntExtra("POLITIC_TYPE", 1) == 1;
        // Only the first entry of the chosen string array is used, as the screen title.
        String[] titles = getResources().getStringArray(qa ? R.array.politic_string_array_qa : R.array.politic_string_array_content);
        ((TextView) findViewById(R.id.tv_title)).setText(titles[0]);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        emptyView = findViewById(R.id.empty_view);
        RecyclerView list = findViewById(R.id.recycler_view);
        list.setLayoutManager(new LinearLayoutManager(this));
        // The loading state stays until a callback replaces it with rows, no-data or error.
        emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        if (qa) {
            QaAdapter qaAdapter = new QaAdapter(this, questions);
            // The detail route gets only the question's id, under "contentId"; the position is not
            // used.
            qaAdapter.setOnItemClickListener((position, item) -> ARouter.getInstance()
                    .build("/politics/politicDetailActivity").withString("contentId", item.getId()).navigation());
            adapter = qaAdapter;
            GetQaListParams params = new GetQaListParams();
            params.setPoliticType(politicType);
            params.setPageNum(1);
            // Only page 1 with up to 50 rows is ever asked for; no further pages are loaded on
            // this screen.
            params.setPageSize(50);
            presenter.getQaList(params);
        } else {
            PoliticContentAdapter contentAdapter = new PoliticContentAdapter(this, contents);
            contentAdapter.setOnItemClickListener((position, item) -> ARouter.getInstance().build("/main/url")
                    .withParcelable("web_bean", new WebBean(1, item.getTitle(), item.getShareUrl())).navigation());
            adapter = contentAdapter;
            GetContentListParams params = new GetContentListParams();
            // Politic type 3 maps to content type 2 and every other value to 1; for example
            // CONTENT_TYPE 3 sends 2, while CONTENT_TYPE 1 or 2 sends 1.
            params.setContentType(politicType == 3 ? 2 : 1);
            params.setPageNum(1);
            params.setPageSize(50);
            presenter.getContentList(params);
        }
        list.setAdapter(adapter);
    }

    @Override
    public void handleGetQaList(GetQaListResponse res) {
        // Cleared before adding, so a repeated response replaces the rows instead of appending; a
        // null list leaves the section empty and leads to the no-data state.
        questions.clear();
        if (res.getList() != null) {
            questions.addAll(res.getList());
        }
        shown(questions.isEmpty());
    }

    @Override
    public void handleGetContentList(GetContentListResponse res) {
        contents.clear();
        if (res.getList() != null) {
            contents.addAll(res.getList());
        }
        shown(contents.isEmpty());
    }

    /**
     * Shared end of both success callbacks: it refreshes the bound adapter, then shows the no-data
     * layout for an empty list or hides the layout otherwise.
     */
    private void shown(boolean empty) {
        adapter.notifyDataSetChanged();
        emptyView.setErrorType(empty ? EmptyLayout.NODATA : EmptyLayout.HIDE_LAYOUT);
    }

    @Override
    public void setPresenter(PoliticListWrapper.Presenter presenter) {
    }

    @Override
    public void handleError(boolean showError, String errorCode, int errResult, String msg) {
        ToastUtils.showShort(msg);
        // The error layout is set even when rows from an earlier response are already shown.
        emptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
    }
}
