/*
 * Runs a program search by keyword and type and shows the results in a two-column grid with
 * pull-to-refresh and load-more. onCreateView binds the views and calls initView, which injects
 * the router arguments, creates the presenter, sets up the grid and sends the first request. The
 * presenter answers through handleSearchProgramList or handleError. Only handleSearchProgramList
 * moves the page index forward, so load-more simply repeats requestSearch. Tapping a result opens
 * a live or on-demand screen for television or radio and posts an AddCountEvent.
 */
package com.solmelio.gansu.rft.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.adapter.BaseItemAdapter;
import com.solmelio.gansu.core.base.BaseFragment;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.dao.model.events.AddCountEvent;
import com.solmelio.gansu.dao.model.params.rft.RTFSearchParams;
import com.solmelio.gansu.dao.model.response.rtf.ChoiceListResult;
import com.solmelio.gansu.dao.model.response.rtf.ProgramBean;
import com.solmelio.gansu.dao.presenter.rtf.RftSearchPresenter;
import com.solmelio.gansu.dao.wrapper.rtf.RftSearchWrapper;
import com.solmelio.gansu.rft.R;
import com.solmelio.gansu.rft.activity.RadioProgramActivity;
import com.solmelio.gansu.rft.adapter.ChoiceChannelAdapter;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 广播/电视节目搜索Fragment
 */

@Route(path = "/rft/rftSerachFragment")
public class RftSearchFragment extends BaseFragment implements RftSearchWrapper.View {

    /**
     * ARouter.inject in initView fills these from the "searchKey" and "type" arguments. They are
     * package-private because the injector assigns them directly.
     */
    @Autowired
    String searchKey;
    @Autowired
    int type;
    /**
     * The view binding assigns these from the inflated layout and sets them back to null on
     * unbind; the answer handlers check for that null.
     */
    @BindView(R.id.empty_view)
    EmptyLayout emptyView;
    @BindView(R.id.vod_recyclerview)
    LRecyclerView recyclerView;
    private ChoiceChannelAdapter adapter;
    private RftSearchWrapper.Presenter presenter;
    Unbinder unbinder;


    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Sends the current pageIndex, so a retry after an error or from the empty layout asks for the
     * same page again.
     */
    private void requestSearch() {
        RTFSearchParams params = new RTFSearchParams();
        params.setPageNum(pageIndex);
        params.setPageSize(pageSize);
        params.setKeyword(searchKey);
        params.setType(type);
        presenter.searchProgram(params);
    }

    private void initRecyclerView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new ChoiceChannelAdapter(getContext());
        LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(lRecyclerViewAdapter);
        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh starts again at page 1 and lifts the no-more flag set after the last
                // page.
                pageIndex = 1;
                recyclerView.setNoMore(false);
                requestSearch();
            }
        });
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Nothing is incremented here, because handleSearchProgramList has already moved
                // pageIndex on after a full page.
                requestSearch();
            }

        });
        adapter.setItemClickListener(new BaseItemAdapter.ItemClickListener() {
            @Override
            public void itemClick(int position, Object item) {
                ProgramBean programBean = (ProgramBean) item;
                // An isLiving value of 1 opens a live screen. Type 1 picks the television screen,
                // and any other type picks the radio screen.
                if (1 == programBean.getIsLiving()) {
                    // 去直播
                    Bundle bundle = new Bundle();
                    bundle.putString("channelId", programBean.getChannelId());
                    bundle.putInt("RTFType", type);
                    bundle.putString("roomId", programBean.getRoomId());
                    bundle.putInt("chatRoomType", programBean.getChatRoomType());
                    bundle.putInt("chatType", programBean.getChatType());
                    if (type == 1)
                        NavigationUtils.navigateWithBundle("/rft/TelevisionLiveActivity", bundle);
                    else NavigationUtils.navigateWithBundle("/rft/RadioLiveActivity", bundle);
                } else {
                    // For an on-demand program, television goes to the detail screen with this
                    // bundle, while radio starts RadioProgramActivity from the bean itself.
                    Bundle bundle = new Bundle();
                    bundle.putString("channelId", programBean.getChannelId());
                    bundle.putString("programId", programBean.getId());
                    bundle.putString("programCover", programBean.getCover());
                    bundle.putInt("RTFType", type);
                    bundle.putString("programName", programBean.getProgramName());
                    bundle.putString("share_url", programBean.getShareUrl());
                    bundle.putString("roomId", programBean.getRoomId());
                    bundle.putInt("chatRoomType", programBean.getChatRoomType());
                    bundle.putInt("chatType", programBean.getChatType());
                    if (type == 1)
                        NavigationUtils.navigateWithBundle("/rft/TelevisionVodDetailActivity", bundle);
                    else RadioProgramActivity.startAction(getContext(), programBean);
                }
                // Every tap is counted, with code 26 for type 2 and 27 otherwise.
                if (2 == type) // 统计
                    EventBus.getDefault().post(new AddCountEvent(programBean.getId(), 26, 0));
                else EventBus.getDefault().post(new AddCountEvent(programBean.getId(), 27, 0));
            }
        });

    }

    private void initView() {
        // Injection must come before requestSearch, which sends searchKey and type.
        ARouter.getInstance().inject(this);
        emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        if (presenter == null) presenter = new RftSearchPresenter(getContext(), this);
        initRecyclerView();
        requestSearch();
        // Tapping the empty layout repeats the last request.
        emptyView.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestSearch();
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rft_vod_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void handleError(boolean retry, String message, int errorCode, String stackTrace) {
        // The views are null once onDestroyView has unbound them, so a late answer is dropped.
        if (emptyView == null) return;
        emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        recyclerView.refreshComplete(pageSize);
        // An error keeps any results already shown. With no results it shows the no-result state
        // rather than a network error, and pageIndex is left unchanged.
        if (adapter.getItemCount() > 0)
            recyclerView.setVisibility(View.VISIBLE);
        else emptyView.setErrorType(EmptyLayout.NO_SEARCH_RESULT);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) presenter.stop();
    }

    @Override
    public void handleSearchProgramList(ChoiceListResult responseResult) {
        if (emptyView == null) return;
        emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        recyclerView.refreshComplete(pageSize);
        List<ProgramBean> list = responseResult.getList();
        adapter.updateItems(pageIndex == 1, list);
        if (adapter.getItemCount() > 0) recyclerView.setVisibility(View.VISIBLE);
        else emptyView.setErrorType(EmptyLayout.NO_SEARCH_RESULT);
        // Moves to the next page only after a full page and while pages remain. For example, with
        // a page size of 10 and 3 pages, page 3 ends paging. A short page also ends paging, even
        // if the server reports more pages.
        if (list != null && list.size() == pageSize && pageIndex < responseResult.getPages()) pageIndex++;
        else recyclerView.setNoMore(true);
    }

    @Override
    public void setPresenter(RftSearchWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields, which the null checks in both answer handlers rely on.
        unbinder.unbind();
    }
}
