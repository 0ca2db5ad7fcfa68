/*
 * Shows the collected items as a list that the host MyCollectActivity can switch into edit mode
 * for deleting. CollectionPresenter keeps the paging: the fragment only calls refresh or loadMore,
 * and the results arrive in handleRefreshList or handleLoadMoreList. A delete action sends the
 * item id to the presenter, and the row leaves the list only when handleDeleteSuccess reports that
 * id. Several methods cast getActivity() to MyCollectActivity and report through changeState
 * whether any rows remain, so the host must be that activity.
 */
package com.solmelio.gansu.me.fragment;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.adapter.BaseItemAdapter;
import com.solmelio.gansu.core.base.BaseRecyclerViewFragment;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.dao.logic.user.CancelNewsCollectionLogic;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.user.CollectionBean;
import com.solmelio.gansu.dao.presenter.user.CollectionPresenter;
import com.solmelio.gansu.dao.wrapper.user.CollectionWrapper;
import com.solmelio.gansu.me.R;
import com.solmelio.gansu.me.activity.MyCollectActivity;
import com.solmelio.gansu.me.adapter.CollectionAdapter;

import java.util.ArrayList;

@Route(path = "/me/activity/CollectionFragment")
public class CollectionFragment extends BaseRecyclerViewFragment implements CollectionWrapper.View {

  /**
   * Created in initRecyclerView; loadFirstPage, loadMore and onRefresh call it without a null
   * check, so they need that setup to have run.
   */
  private CollectionPresenter presenter;

  @Override
  protected BaseItemAdapter createAdapter() {
    return new CollectionAdapter(getActivity());
  }

  @Override
  protected void initRecyclerView() {
    super.initRecyclerView();
    ARouter.getInstance().inject(this);
    emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
    // Drops the base class's item divider for this list.
    recyclerView.removeItemDecoration(itemDecoration);
    ((CollectionAdapter) adapter).setListener(new CollectionAdapter.OnCollectionItemListener() {
      @Override
      public void onItemAction(CollectionBean bean, int position) {
        if (presenter != null) {
          presenter.deleteCollection(bean.getId());
        }
        if (adapter.getItemCount() == 0) {
          emptyLayout.setErrorType(EmptyLayout.NODATA, getString(R.string.m_string_no_collection));
        }
      }
    });

    presenter = new CollectionPresenter(getActivity(), this);
    // Tapping the empty layout shows loading again and asks the presenter to refresh.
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
    // Reports whether rows exist each time the page becomes visible; skipped before the adapter is
    // created.
    if (adapter != null) {
      ((MyCollectActivity) getActivity()).changeState(adapter.getItems().size() > 0);
    }
  }

  @Override
  public void handleDeleteSuccess(CommonResponse data, String id) {
    // Removes the row whose id matches the deleted id and redraws the whole list.
    for (int i = 0; i < adapter.getItems().size(); i++) {
      if (TextUtils.equals(((CollectionBean) adapter.getItems().get(i)).getId(), id)) {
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
   * Called by the host to switch edit mode; before the adapter exists the call does nothing.
   */
  public void handleEditState(boolean isEditClick) {
    if (adapter != null) {
      ((CollectionAdapter) adapter).setEditMode(isEditClick);
    }
  }

  @Override
  public void handleError(boolean isCache, String className, int errorType, String msg) {
    super.handleError(errorType, msg);
    // Besides the base handling, errors reported for CancelNewsCollectionLogic also show their
    // message as a toast.
    if (TextUtils.equals(className, CancelNewsCollectionLogic.class.getName())) {
      ToastUtils.showShort(msg);
    }
  }

  @Override
  public void handleLoadMoreList(ArrayList<CollectionBean> items) {
    adapter.updateItems(false, items);
    recyclerView.refreshComplete(items.size());
    // A short page marks the end. With listPageSize=20, batches of 20, 20 and 5 stop after the third.
    // An exact multiple costs one extra empty request.
    if (items.size() < listPageSize) {
      recyclerView.setNoMore(true);
    }
  }

  @Override
  public void handleRefreshList(ArrayList<CollectionBean> items) {
    // A refresh replaces every row rather than appending.
    adapter.updateItems(true, items);
    recyclerView.refreshComplete(items.size());
    ((MyCollectActivity) getActivity()).changeState(adapter.getItems().size() > 0);
    // An empty refresh shows error type 14; otherwise the layout hides, and a first page shorter
    // than listPageSize already marks the end.
    if (items.size() == 0) {
      emptyLayout.setErrorType(14);
    } else {
      emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
      if (items.size() < listPageSize) {
        recyclerView.setNoMore(true);
      }
    }
  }

  @Override
  public void itemClick(int position, Object childView) {
    // The second argument is the row's CollectionBean, not a view. The list pattern is parsed from
    // a string, so a null or non-numeric value throws NumberFormatException.
    CollectionBean bean = (CollectionBean) childView;
    NewsItemBean itemBean = new NewsItemBean(bean.getId(), bean.getContentType());
    itemBean.setTitle(bean.getTitle());
    itemBean.setListpattern(Integer.parseInt(bean.getmListpattern()));
    NavigationUtils.openNewsItemDefault(itemBean);
  }

  @Override
  public boolean onBackPressed() {
    return false;
  }

  @Override
  public void onDestroyView() {
    // Stops the presenter before the base class tears down the view.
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
  public void setPresenter(CollectionWrapper.Presenter presenter) {
    // Must be a CollectionPresenter or the cast throws.
    this.presenter = (CollectionPresenter) presenter;
  }
}
