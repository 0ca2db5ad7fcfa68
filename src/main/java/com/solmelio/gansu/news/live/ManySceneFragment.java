/*
 * Shows a fixed list of scene reports passed in the arguments under LIVE_LIST, with no network
 * loading, paging or pull refresh, and lets the user pick one. initRecyclerView fills the adapter
 * once and turns off the loading controls. itemClick moves the selection and posts a
 * LiveSceneEvent on the default EventBus for listeners elsewhere. handleNoData is an empty hook
 * that subclasses override to show an empty state.
 */
package com.solmelio.gansu.news.live;

import android.os.Bundle;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.adapter.BaseItemAdapter;
import com.solmelio.gansu.core.base.BaseRecyclerViewFragment;
import com.solmelio.gansu.dao.model.events.LiveSceneEvent;
import com.solmelio.gansu.dao.model.params.live.LiveReportParams;
import com.solmelio.gansu.dao.model.response.live.LiveReportBean;
import com.solmelio.gansu.news.R;
import com.solmelio.gansu.news.adapter.LiveSceneVideoAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ManySceneFragment extends BaseRecyclerViewFragment {

    public static final String LIVE_LIST = "liveList";


    private List<LiveReportBean> liveList = new ArrayList<>();
    private String liveSceneKey;

    private NestedScrollView scrollView;
    LiveReportParams reportParams;

    public static ManySceneFragment newInstance(ArrayList<LiveReportBean> list) {
        ManySceneFragment fragment = new ManySceneFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(LIVE_LIST, list);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected BaseItemAdapter createAdapter() {
        return new LiveSceneVideoAdapter(context);
    }


    @Override
    protected void initRecyclerView() {
        scrollView = rootView.findViewById(R.id.nestedScrollView);
        super.initRecyclerView();
        // Replaces the empty starting list with the argument list, so itemClick and the adapter
        // share the same beans.
        liveList = getArguments().getParcelableArrayList(LIVE_LIST);
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // listPageIndex is 1 at this point, so the adapter's items are replaced rather than
        // appended.
        adapter.updateItems(listPageIndex == 1, liveList);
        // The footer, pull refresh and load-more are all switched off, since every item is present
        // from the start.
        recyclerView.getmFootView().setVisibility(View.GONE);
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setNoMore(true);
        // An empty argument list goes to the hook; the base version does nothing.
        if (adapter.getItems().size() == 0) {
            handleNoData();
        }
    }


    @Override
    protected int getContentView() {
        return R.layout.fragment_live_chat;
    }

    @Override
    protected void loadFirstPage() {

    }


    public void handleNoData() {
    }

    @Override
    protected void loadMore() {

    }


    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onRefresh() {
    }


    @Override
    public void itemClick(int position, Object obj) {
        // Clears every selection, marks the clicked position and refreshes the whole list through
        // updateItems, then posts the clicked object. The position indexes liveList, which holds
        // the same items in the same order as the adapter.
        for (LiveReportBean bean : liveList) {
            bean.setSelect(false);
        }
        liveList.get(position).setSelect(true);
        adapter.updateItems(true, liveList);
        EventBus.getDefault().post(new LiveSceneEvent((LiveReportBean) obj));
    }

}
