/*
 * Asks the presenter for pages of PAGE_SIZE show-lives, appends each reply to the list the adapter
 * draws from, and shows or hides the empty view. pageNum is the next page to ask for, and pages is
 * the total the server last reported. loading keeps a second request from going out while one is
 * pending, so scroll events that fire during a request are dropped. The presenter is started
 * before the first request and stopped in onDestroy.
 */
package com.solmelio.gansu.allive;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.dao.model.params.allive.GetALLiveListParams;
import com.solmelio.gansu.dao.model.response.allive.ALLiveListResponse;
import com.solmelio.gansu.dao.model.response.allive.AlLiveDetailResponse;
import com.solmelio.gansu.dao.presenter.allive.ALGetLiveListPresenter;
import com.solmelio.gansu.dao.wrapper.allive.ALGetLiveListWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Show-lives of the media accounts (a service-hall entry; its name comes as "title"). Pages load as
 * the list reaches its end; a row opens the show-live.
 */
@Route(path = "/allive/ALLiveListActivity")
public class ALLiveListActivity extends BaseActivity implements ALGetLiveListWrapper.View {

    /**
     * Rows asked for in every page request.
     */
    static final int PAGE_SIZE = 10;

    private ALGetLiveListWrapper.Presenter presenter;
    /**
     * Shared by reference with the adapter, so every change here must be followed by a notify call
     * on the adapter.
     */
    private final List<AlLiveDetailResponse> lives = new ArrayList<>();
    private final AlLiveAdapter adapter = new AlLiveAdapter(lives);
    private TextView emptyView;
    /**
     * Next page to request. It advances only after a reply, so a page whose request failed is
     * asked for again on the next scroll to the end.
     */
    private int pageNum = 1;
    /**
     * Total page count from the last reply. Starting at 1 lets the first request through before
     * any reply is known.
     */
    private int pages = 1;
    private boolean loading;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_al_live_list;
    }

    @Override
    protected void initData() {
        ImageView back = findViewById(R.id.left_btn);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(v -> finish());
        TextView title = findViewById(R.id.title_tv);
        String name = getIntent().getStringExtra("title");
        // A missing or empty title extra falls back to a fixed label.
        title.setText(TextUtils.isEmpty(name) ? "直播" : name);
        emptyView = findViewById(R.id.tv_empty);

        RecyclerView list = findViewById(R.id.recycler_view);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // canScrollVertically(1) is false once the list cannot move further down, that is,
                // when its last row is in view.
                if (!recyclerView.canScrollVertically(1)) {
                    loadNextPage();
                }
            }
        });

        presenter = new ALGetLiveListPresenter(this, this);
        presenter.start();
        requestPage(1);
    }

    private void loadNextPage() {
        // Example: after the page 1 reply reports pages 3, pageNum is 2, so pages 2 and 3 load on
        // later scrolls. After page 3, pageNum is 4 and no more requests go out.
        if (!loading && pageNum <= pages) {
            requestPage(pageNum);
        }
    }

    private void requestPage(int page) {
        loading = true;
        GetALLiveListParams params = new GetALLiveListParams();
        params.setPageNum(page);
        params.setPageSize(PAGE_SIZE);
        presenter.getLiveList(params);
    }

    @Override
    public void handleLiveList(ALLiveListResponse response) {
        loading = false;
        pages = response.getPages();
        // pageNum is still the page just answered here, so only a first-page reply replaces the
        // list; later pages append.
        if (pageNum == 1) {
            lives.clear();
        }
        if (response.getList() != null) {
            lives.addAll(response.getList());
        }
        pageNum++;
        adapter.notifyDataSetChanged();
        emptyView.setVisibility(lives.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void handleCanLive(CommonResponse response) {
    }

    @Override
    public void handleError(boolean isServerDataError, String codeOrUrl, int errNo, String errMsg) {
        loading = false;
        // Rows already loaded stay; the empty view appears only when nothing has loaded at all.
        emptyView.setVisibility(lives.isEmpty() ? View.VISIBLE : View.GONE);
        if (!TextUtils.isEmpty(errMsg)) {
            ToastUtils.showShort(errMsg);
        }
    }

    @Override
    public void setPresenter(ALGetLiveListWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.stop();
        }
    }

    /**
     * Returns the same list the adapter shows, not a copy.
     */
    List<AlLiveDetailResponse> getLives() {
        return lives;
    }
}
