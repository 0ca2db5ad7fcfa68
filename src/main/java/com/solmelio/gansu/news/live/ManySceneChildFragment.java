/*
 * ManySceneFragment variant with its own layout that, when the passed scene list is empty, hides
 * the recycler view and shows a no-data layout inside a nested scroll view. newInstance stores the
 * list under LIVE_LIST, the key that the parent's initRecyclerView reads.
 */
package com.solmelio.gansu.news.live;

import android.os.Bundle;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.dao.model.response.live.LiveReportBean;
import com.solmelio.gansu.news.R;
import com.solmelio.gansu.news.R2;

import java.util.ArrayList;

public class ManySceneChildFragment extends ManySceneFragment {

    @BindView(R2.id.nestedscrollview)
    NestedScrollView nestedscrollview;

    @BindView(R2.id.empty_view_no_data)
    EmptyLayout empty_view_no_data;


    public static ManySceneChildFragment newInstance(ArrayList<LiveReportBean> list) {
        ManySceneChildFragment fragment = new ManySceneChildFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(LIVE_LIST, list);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentView() {
        // Replaces the parent's layout so the nested scroll view and no-data layout exist to be
        // bound.
        return R.layout.fragment_many_scene_child;
    }


    @Override
    public void handleNoData() {
        recyclerView.setVisibility(View.GONE);
        empty_view_no_data.setErrorType(EmptyLayout.NODATA);
        nestedscrollview.setVisibility(View.VISIBLE);

    }


}
