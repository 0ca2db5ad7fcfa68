/*
 * Shows a paged list of answers backed by an AnswerPresenter. initRecyclerView creates the
 * presenter, shows a loading state and calls refresh. The presenter reports back through
 * handleRefreshList, handleLoadMoreList or handleError, and pull-to-refresh and load-more call
 * back into the presenter. Tapping a row's audio view plays that answer's file. Tapping the row
 * itself stops playback, posts a count event and opens the question detail screen. When the view
 * is destroyed, the presenter and any current playback are stopped.
 */
package com.solmelio.gansu.me.fragment;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.adapter.BaseItemAdapter;
import com.solmelio.gansu.core.base.BaseRecyclerViewFragment;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.core.widget.media.PdmiRecordPlayer;
import com.solmelio.gansu.core.widget.media.PdmiVideoManager;
import com.solmelio.gansu.dao.model.events.AddCountEvent;
import com.solmelio.gansu.dao.model.response.subscribe.AnswerBean;
import com.solmelio.gansu.dao.presenter.subscribe.AnswerPresenter;
import com.solmelio.gansu.dao.wrapper.subscribe.AnswerWrapper;
import com.solmelio.gansu.me.R;
import com.solmelio.gansu.me.adapter.AnswerAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * <p>
 *  *     /me/activity/AnswerFragment
 *  
 */
@Route(path = "/me/activity/AnswerFragment")
public class AnswerFragment extends BaseRecyclerViewFragment implements AnswerWrapper.View {

    /**
     * Created in initRecyclerView and may be replaced through setPresenter. It is null until the
     * recycler view has been set up.
     */
    private AnswerPresenter presenter;

	@Override
	public boolean onBackPressed() {
		return false;
	}

	@Override
    protected BaseItemAdapter createAdapter() {
        // The adapter list holds AnswerBean items, and both click handlers below cast to that
        // type.
        return new AnswerAdapter(getActivity());
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        // Injects route arguments before the presenter is created and the first request goes out.
        ARouter.getInstance().inject(this);
        presenter = new AnswerPresenter(getActivity(), this);
        // Tapping the empty or error layout shows the loading state again and repeats the refresh.
        emptyLayout.setOnLayoutClickListener(v -> {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            presenter.refresh();
        });
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        // The first page is loaded here through refresh, while loadFirstPage does nothing.
        presenter.refresh();
        // Only a click on the rpv_title view is handled; it sets the answer's file URL on that
        // player and starts it.
        adapter.setItemViewClickListener((holder,view,position) -> {
            AnswerBean answerBean = (AnswerBean) adapter.getItems().get(position);
            if (view.getId() == R.id.rpv_title) {
                PdmiRecordPlayer recordPlayer = (PdmiRecordPlayer) view;
                recordPlayer.setUp(answerBean.getFileUrl(), false, "");
                recordPlayer.startPlayLogic();
            }
        });
        recyclerView.removeItemDecoration(itemDecoration);
    }

    @Override
    public void setPresenter(AnswerWrapper.Presenter presenter) {
        this.presenter = (AnswerPresenter) presenter;
    }

    @Override
    protected void loadFirstPage() {

    }

    @Override
    protected void loadMore() {
        presenter.loadMore();
    }

    @Override
    public void handleRefreshList(ArrayList<AnswerBean> items) {
        // true marks a refresh, as opposed to the false used for load-more below.
        adapter.updateItems(true, items);
        // Reports how many items arrived so the recycler view can end its refresh or loading
        // indicator.
        recyclerView.refreshComplete(items.size());
        // An empty refresh sets state 9. Otherwise state 4 is set, and a page shorter than
        // listPageSize ends paging; e.g. 12 items with a page size of 20.
        if (items.size() == 0) {
            emptyLayout.setErrorType(EmptyLayout.NODATA);
        } else {
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            if (items.size() < listPageSize) {
                recyclerView.setNoMore(true);
            }
        }
    }

    @Override
    public void handleLoadMoreList(ArrayList<AnswerBean> items) {
        // Passes false so the adapter treats these items as a load-more page. A page shorter than
        // listPageSize ends paging, e.g. 7 items with a page size of 10.
        adapter.updateItems(false, items);
        recyclerView.refreshComplete(items.size());
        if (items.size() < listPageSize) {
            recyclerView.setNoMore(true);
        }
    }

    @Override
    public void handleError(boolean isRefresh, String action, int code, String errorMsg) {
        // Drops isRefresh and action and hands only the code and message to the base handler.
        super.handleError(code, errorMsg);
    }

    @Override
    public void onRefresh() {
        presenter.refresh();
    }

    @Override
    public void itemClick(int position, Object object) {
        // Stops any playing record before leaving for the detail screen.
        PdmiVideoManager.notifyCompletion();
        AnswerBean answerBean = (AnswerBean) object;
        Bundle bundle = new Bundle();
        bundle.putString("id", answerBean.getId());
        bundle.putString("mediaId", answerBean.getMediaId());
        // The id, mediaId and fixed questionFrom value travel to the detail activity in the
        // bundle.
        bundle.putInt("questionFrom", 2);
        EventBus.getDefault().post(new AddCountEvent(answerBean.getId(), 42, 0));
        NavigationUtils.navigateWithBundle("/subscribe/QuestionDetailActivity", bundle);
    }

    @Override
    public void onDestroyView() {
        // The presenter can be null if the view is destroyed before initRecyclerView has run.
        if (presenter != null) {
            presenter.stop();
        }
        PdmiVideoManager.notifyCompletion();
        super.onDestroyView();
    }
}
