/*
 * Shows collected media items in a list that the host MyCollectActivity can put into edit mode for
 * deletion, and opens a tapped item on the audio news screen. CollectionMediaPresenter keeps the
 * paging; the fragment calls refresh or loadMore and receives rows in handleRefreshList or
 * handleLoadMoreList. A delete action passes the collection id and media id to the presenter, and
 * handleDeleteSuccess later removes the matching row. The host must be MyCollectActivity, because
 * visibility, refresh and delete results are reported to it through changeState.
 */
package com.solmelio.gansu.me.fragment;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.adapter.BaseItemAdapter;
import com.solmelio.gansu.core.base.BaseRecyclerViewFragment;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.dao.model.response.user.CollectionMediaBean;
import com.solmelio.gansu.dao.presenter.user.CollectionMediaPresenter;
import com.solmelio.gansu.dao.wrapper.user.CollectionMediaWrapper;
import com.solmelio.gansu.me.R;
import com.solmelio.gansu.me.activity.MyCollectActivity;
import com.solmelio.gansu.me.adapter.CollectionMediaAdapter;

import java.util.ArrayList;

@Route(path = "/me/activity/CollectionMediaFragment")
public class CollectionMediaFragment extends BaseRecyclerViewFragment implements CollectionMediaWrapper.View {

    /**
     * Set up in initRecyclerView; the load methods use it without a null check, so they depend on
     * that setup.
     */
    private CollectionMediaPresenter presenter;

    /**
     * No arguments are set, and this class reads none.
     */
    public static CollectionMediaFragment newInstance() {
        return new CollectionMediaFragment();
    }

    @Override
    protected BaseItemAdapter createAdapter() {
        return new CollectionMediaAdapter(getActivity());
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        ARouter.getInstance().inject(this);
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        // Removes the base class's item divider.
        recyclerView.removeItemDecoration(itemDecoration);
        ((CollectionMediaAdapter) adapter).setListener(new CollectionMediaAdapter.OnCollectionMediaItemListener() {
            @Override
            public void onItemAction(CollectionMediaBean bean, int position) {
                if (presenter != null) {
                    // A delete needs both the collection id and the media id. When data is null,
                    // as itemClick also allows, the media id is passed on as null.
                    presenter.deleteCollection(bean.getId(),
                            bean.getData() != null ? bean.getData().getMediaId() : null);
                }
                if (adapter.getItemCount() == 0) {
                    emptyLayout.setErrorType(14);
                }
            }
        });

        presenter = new CollectionMediaPresenter(getActivity(), this);
        // A tap on the empty layout shows loading and refreshes.
        emptyLayout.setOnLayoutClickListener(view -> {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            presenter.refresh();
        });
    }

    @Override
    protected void loadFirstPage() {
        presenter.refresh();
    }

    @Override
    protected void loadMore() {
        presenter.loadMore();
    }

    @Override
    protected void onVisibleToUser() {
        // Tells the host whether rows exist each time the page becomes visible.
        if (adapter != null) {
            ((MyCollectActivity) getActivity()).changeState(adapter.getItems().size() > 0);
        }
    }

    @Override
    public void handleDeleteSuccess(CommonResponse data, String id) {
        // Matches rows by collection id, the same id the delete request carried, and redraws the
        // list after a removal.
        for (int i = 0; i < adapter.getItems().size(); i++) {
            if (TextUtils.equals(((CollectionMediaBean) adapter.getItems().get(i)).getId(), id)) {
                adapter.getItems().remove(i);
                adapter.notifyDataSetChanged();
            }
        }
        ((MyCollectActivity) getActivity()).changeState(adapter.getItems().size() > 0);
        // An empty list after the delete shows the no-collection message.
        if (adapter.getItems().size() == 0) {
            emptyLayout.setErrorType(EmptyLayout.NODATA, getString(R.string.m_string_no_collection));
        }
    }

    /**
     * Host-driven edit toggle; a no-op if the adapter has not been created yet.
     */
    public void handleEditState(boolean isEditClick) {
        if (adapter != null) {
            ((CollectionMediaAdapter) adapter).setEditMode(isEditClick);
        }
    }

    @Override
    public void handleError(boolean isCache, String className, int errorType, String msg) {
        // Only the base handling runs; delete failures get no separate toast here.
        super.handleError(errorType, msg);
    }

    @Override
    public void handleLoadMoreList(ArrayList<CollectionMediaBean> items) {
        adapter.updateItems(false, items);
        recyclerView.refreshComplete(items.size());
        // A page with fewer than listPageSize rows marks the end of the list.
        if (items.size() < listPageSize) {
            recyclerView.setNoMore(true);
        }
    }

    @Override
    public void handleRefreshList(ArrayList<CollectionMediaBean> beans) {
        // A refresh replaces all rows instead of appending.
        adapter.updateItems(true, beans);
        recyclerView.refreshComplete(beans.size());
        ((MyCollectActivity) getActivity()).changeState(adapter.getItems().size() > 0);
        // Empty results show error type 14; otherwise the layout hides, and a short page also ends
        // paging.
        if (beans.size() == 0) {
            emptyLayout.setErrorType(14);
        } else {
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            if (beans.size() < listPageSize) {
                recyclerView.setNoMore(true);
            }
        }
    }

    @Override
    public void itemClick(int position, Object childView) {
        // The second argument is the row's bean. Its id, content type and list pattern go to the
        // audio screen as they are, and the title is null when the bean has no data.
        CollectionMediaBean bean = (CollectionMediaBean) childView;
        String title = bean.getData() != null ? bean.getData().getTitle() : null;
        NavigationUtils.openNewsAudio(bean.getId(), bean.getContentType(), bean.getmListpattern(), title);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onDestroyView() {
        // Stops the presenter before the base class removes the view.
        if (presenter != null) {
            presenter.stop();
        }

        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
        presenter.refresh();
    }

    @Override
    public void setPresenter(CollectionMediaWrapper.Presenter presenter) {
        // Must be a CollectionMediaPresenter or the cast throws.
        this.presenter = (CollectionMediaPresenter) presenter;
    }
}
