/*
 * Variant of the report list that handles an empty result with its own no-data layout inside a
 * nested scroll view instead of the base empty layout. newInstance stores the live item under
 * "live_bean", the key that loadFirstPage reads.
 */
package com.solmelio.gansu.news.live;

import android.os.Bundle;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.dao.model.response.live.NewsLiveBean;
import com.solmelio.gansu.news.R2;

public class LiveOnlineChildFragment extends LiveOnlineFragment {

    @BindView(R2.id.nestedscrollview)
    NestedScrollView nestedscrollview;

    @BindView(R2.id.empty_view_no_data)
    EmptyLayout empty_view_no_data;

    public static LiveOnlineChildFragment newInstance(NewsLiveBean liveBean) {
        LiveOnlineChildFragment fragment = new LiveOnlineChildFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("live_bean", liveBean);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public boolean childControl() {
        // Returning true tells handleLiveReportList the empty case is handled, so it does not set
        // NODATA on the base emptyLayout.
        empty_view_no_data.setErrorType(EmptyLayout.NODATA);
        nestedscrollview.setVisibility(View.VISIBLE);
        return true;
    }
}
