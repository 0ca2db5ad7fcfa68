/*
 * Shows a two-column, paged list of programs for one category, with pull-to-refresh and load-more.
 * initData reads RTFType, categoryId and title from the intent, sets up the title bar and list,
 * then requests page 1. loadPage sends the parameters through the presenter, and the reply comes
 * back to handleChoiceListResult or handleError, which update the adapter, the no-more flag and
 * the empty layout. pageIndex holds the last page the server returned and drives load-more.
 * Tapping an item opens a live or program screen, chosen by its live flag and rftType, and posts
 * an AddCountEvent.
 */
package com.solmelio.gansu.rft.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.core.widget.floatUtil.FloatWindowUtils;
import com.solmelio.gansu.dao.model.events.AddCountEvent;
import com.solmelio.gansu.dao.model.params.rft.VodMoreListParams;
import com.solmelio.gansu.dao.model.response.rtf.ChoiceListResult;
import com.solmelio.gansu.dao.model.response.rtf.ProgramBean;
import com.solmelio.gansu.dao.presenter.rtf.VodMoreListPresenter;
import com.solmelio.gansu.dao.wrapper.rtf.VodMoreListWrapper;
import com.solmelio.gansu.rft.R;
import com.solmelio.gansu.rft.adapter.ChoiceChannelAdapter;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Registered under this ARouter path, so other screens can open it by that string.
 */
@Route(path = "/rft/RftVodMoreActivity")
public class RftVodMoreActivity extends BaseActivity<VodMoreListPresenter> implements VodMoreListWrapper.View {

    @BindView(R.id.left_btn)
    ImageButton left_btn;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.recyclerview)
    LRecyclerView recyclerView;
    @BindView(R.id.empty_view)
    EmptyLayout emptyLayout;

    /**
     * The wrapper is what LRecyclerView is given, while item changes go through adapter.
     */
    private LRecyclerViewAdapter wrapperAdapter;
    private ChoiceChannelAdapter adapter;
    /**
     * Set through setPresenter or, if still null, created the first time loadPage runs.
     */
    private VodMoreListWrapper.Presenter listPresenter;
    /**
     * Defaults to 1 when the intent has no RTFType. A value of 1 picks the television routes, and
     * any other value picks the radio ones.
     */
    private int rftType;
    private String categoryId;
    private String title;

    @Override
    public void setPresenter(VodMoreListWrapper.Presenter presenter) {
        this.listPresenter = presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vod_more;
    }

    /**
     * Each call sends one request for the given page; the filter values are read from fields that
     * initData set.
     */
    private void loadPage(int pageNum) {
        if (listPresenter == null) {
            listPresenter = new VodMoreListPresenter(context, this);
        }
        VodMoreListParams params = new VodMoreListParams();
        params.setPageNum(pageNum);
        // The same page size is passed to refreshComplete after each result.
        params.setPageSize(pageSize);
        params.setType(rftType);
        params.setCategoryId(categoryId);
        listPresenter.requestChoiceList(params);
    }

    private void initRecyclerView() {
        // A span count of 2 gives two columns; the orientation line below makes rows stack
        // vertically.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
        //创建布局管理
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ChoiceChannelAdapter(context);
        wrapperAdapter = new LRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(wrapperAdapter);

        adapter.setItemClickListener((position, item) -> {
                    ProgramBean programBean = (ProgramBean) item;
                    // Only an isLiving value of exactly 1 opens a live screen; every other value
                    // takes the program-detail branch below.
                    if (1 == programBean.getIsLiving()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("channelId", programBean.getChannelId());
                        bundle.putInt("RTFType", rftType);
                        bundle.putString("roomId", programBean.getRoomId());
                        bundle.putInt("chatRoomType", programBean.getChatRoomType());
                        bundle.putInt("chatType", programBean.getChatType());
                        if (rftType == 1) {
                            NavigationUtils.navigateWithBundle("/rft/TelevisionLiveActivity", bundle);
                        } else {
                            NavigationUtils.navigateWithBundle("/rft/RadioLiveActivity", bundle);
                        }
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("channelId", programBean.getChannelId());
                        bundle.putString("programId", programBean.getId());
                        bundle.putString("programCover", programBean.getCover());
                        bundle.putInt("RTFType", rftType);
                        bundle.putString("programName", programBean.getProgramName());
                        bundle.putString("share_url", programBean.getShareUrl());
                        bundle.putString("roomId", programBean.getRoomId());
                        bundle.putInt("chatRoomType", programBean.getChatRoomType());
                        bundle.putInt("chatType", programBean.getChatType());
                        if (rftType == 1) {
                            NavigationUtils.navigateWithBundle("/rft/TelevisionVodDetailActivity", bundle);
                        } else {
                            // Radio programs that are not live use
                            // RadioProgramActivity.startAction with the whole bean instead of a
                            // routed bundle.
                            RadioProgramActivity.startAction(context, programBean);
                        }
                    }
                    // Runs after navigation in both branches: rftType 2 posts code 26, and any
                    // other type, including the default 1, posts 27.
                    if (2 == rftType) {
                        EventBus.getDefault().post(new AddCountEvent(programBean.getId(), 26, 0));
                    } else {
                        EventBus.getDefault().post(new AddCountEvent(programBean.getId(), 27, 0));
                    }
                }
        );

        // Refresh always asks for page 1, which handleChoiceListResult passes on to the adapter as
        // a first page.
        recyclerView.setOnRefreshListener(() -> loadPage(1));
        // Pre-increment: after page 3 was shown pageIndex is 3, so this asks for page 4.
        recyclerView.setOnLoadMoreListener(() -> loadPage(++pageIndex));

    }


    /**
     * 初始化标题
     */
    private void initTitleBar() {
        left_btn.setVisibility(View.VISIBLE);
        left_btn.setImageResource(R.drawable.ic_left_back_black);
        left_btn.setOnClickListener(view -> onBackPressed());

        // A null or empty title extra falls back to the string resource.
        if (TextUtils.isEmpty(title)) {
            title_tv.setText(getText(R.string.rft_choice_channel));
        } else {
            title_tv.setText(title);
        }
    }


    @Override
    public void handleChoiceListResult(ChoiceListResult result) {
        // Called first so the refresh or load-more indicator stops before the list changes.
        recyclerView.refreshComplete(pageSize);
        List<ProgramBean> dates = result.getList();
        // pageIndex is reset to the page the server returned, so the next load-more counts on
        // from it.
        pageIndex = result.getPageNum();
        // The first argument is true only when the returned page is 1, such as after a refresh or
        // the first load.
        adapter.updateItems(pageIndex == 1, dates);
        //判断是否到底了.
        recyclerView.setNoMore(pageIndex >= result.getPages());
        //判断是有数据.
        if (adapter.getItemCount() > 0) {
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        } else {
            emptyLayout.setErrorType(EmptyLayout.NODATA);
        }
    }

    @Override
    public void handleError(boolean isCancelled, String code, int request, String msg) {
        // The indicator is stopped on failure too. Otherwise a failed refresh or load-more would
        // keep spinning.
        recyclerView.refreshComplete(pageSize);
        ToastUtils.showShort(msg);
        // Set to the network-error state even when items from earlier pages are already listed.
        emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
    }

    @Override
    protected void initData() {
        // A floating window left showing by another screen is hidden before this list is set up.
        if (FloatWindowUtils.isShowing()) {
            FloatWindowUtils.hide();
        }
        rftType = getIntent().getIntExtra("RTFType", 1);
        categoryId = getIntent().getStringExtra("categoryId");
        title = getIntent().getStringExtra("title");
        // The title bar and list must be set up before loadPage, because a result touches adapter
        // and recyclerView.
        initTitleBar();
        initRecyclerView();
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        loadPage(1);
        // Tapping the empty layout shows the loading state again and starts over from page 1.
        emptyLayout.setOnLayoutClickListener(view -> {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            loadPage(1);
        });
    }

}
