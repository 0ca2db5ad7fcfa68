/*
 * Shows a selectable list of media services fetched once through AuthPermissionPresenter, with
 * pull-to-refresh and load-more turned off. initRecyclerView starts the request and reads
 * previously chosen codes from the serviceAuthority argument, and handleGetMediaService
 * pre-selects the matching items before filling the adapter. Each tap toggles an item and reports
 * the comma-joined selected codes to the DataObserver, which also hears whether loading succeeded.
 */
package com.solmelio.certification.fragment;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.adapter.BaseItemAdapter;
import com.solmelio.gansu.core.base.BaseRecyclerViewFragment;
import com.solmelio.gansu.dao.logic.subscribe.MediaServiceLogic;
import com.solmelio.gansu.dao.model.params.subscribe.CommonParams;
import com.solmelio.gansu.dao.model.response.subscribe.MediaServiceListResponse;
import com.solmelio.gansu.dao.model.response.user.MediaServiceBean;
import com.solmelio.gansu.dao.presenter.subscribe.AuthPermissionPresenter;
import com.solmelio.gansu.dao.wrapper.subscribe.AuthPermissionWrapper;

import media.certification.list.adapter.MediaServiceAdapter;

@Route(path = "/mc/activity/AuthPermissionListFragment")
public class AuthPermissionListFragment extends BaseRecyclerViewFragment
    implements AuthPermissionWrapper.View {
  private AuthPermissionPresenter presenter;
  /**
   * Holds the codes from the arguments until results arrive; after that, each tap overwrites it
   * through joinSelectedCodes.
   */
  private String selectedCodes;
  private DataObserver dataObserver;

  /**
   * Callbacks for the host; loadDataError fires both on a request error and on an empty result.
   */
  public interface DataObserver {
    void serviceItemSelect(String joinSelectedCodes);
    void loadDataError();
    void loadSuccess();
  }

  /**
   * Each selected code is followed by a comma, e.g. selected "a" and "c" give "a,c,"; the result
   * is an empty string when nothing is selected.
   */
  private String joinSelectedCodes() {
    //将选中的服务列拼接,用英文逗号分割
    selectedCodes = "";
    for (int i = 0; i < adapter.getItems().size(); i++) {
      MediaServiceBean item = (MediaServiceBean) adapter.getItems().get(i);
      if (item.isSelsect()) {
        selectedCodes += item.getCode() + ",";
      }
    }
    return selectedCodes;
  }

  @Override
  public void setPresenter(AuthPermissionWrapper.Presenter presenter) {
    this.presenter = (AuthPermissionPresenter)presenter;
  }

  @Override
  protected BaseItemAdapter createAdapter() {
    // Sets the field as well as returning the adapter, so it is usable even before the superclass
    // stores it.
    return adapter = new MediaServiceAdapter(activity);
  }

  @Override
  public void onRefresh() {

  }

  @Override
  protected void loadMore() {

  }

  @Override
  protected void loadFirstPage() {

  }

  @Override
  protected void initRecyclerView() {
    super.initRecyclerView();
    // The presenter has to exist before the arguments are read and the single request below is
    // sent.
    ARouter.getInstance().inject(this);
    recyclerView.setPullRefreshEnabled(false);
    recyclerView.setLoadMoreEnabled(false);
    emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
    presenter = new AuthPermissionPresenter(activity,this);
    // Without arguments selectedCodes stays null, and nothing is pre-selected.
    if (getArguments() != null) {
      selectedCodes = getArguments().getString("serviceAuthority");
    }
    presenter.start();
    CommonParams params = new CommonParams();
    presenter.getMediaService(params);
  }

  @Override
  public void handleError(boolean isLoadCache, String API, int errorCode, String message) {
    if (TextUtils.equals(MediaServiceLogic.class.getName(), API)) {
      emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
      if (dataObserver != null) {
        dataObserver.loadDataError();
      }
    }
  }

  @Override
  public boolean onBackPressed() {
    return false;
  }

  @Override
  public void handleGetMediaService(MediaServiceListResponse result) {
    // A null or empty list shows NODATA, reports loadDataError and returns without changing the
    // adapter.
    if (result.getList() != null && !result.getList().isEmpty()) {
      emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
      if (dataObserver != null) {
        dataObserver.loadSuccess();
      }
    } else {
      emptyLayout.setErrorType(EmptyLayout.NODATA);
      if (dataObserver != null) {
        dataObserver.loadDataError();
      }
      return;
    }
    if (!TextUtils.isEmpty(selectedCodes)) {
      // split drops trailing empty strings, so "a,c," yields just "a" and "c".
      String[] codeArray = selectedCodes.split(",");
      for (int i = 0; i < codeArray.length; i++) {
        for (int j = 0; j < result.getList().size(); j++) {
          if (TextUtils.equals(codeArray[i],
              ((MediaServiceBean) result.getList().get(j)).getCode())) {
            ((MediaServiceBean) result.getList().get(j)).setSelsect(true);
          }
        }
      }
    }
    // Always replaces the list, since only one request is ever made.
    adapter.updateItems(true, result.getList());
  }

  @Override
  public void itemClick(int position, Object object) {
    MediaServiceBean item = (MediaServiceBean) object;
    // Flips the selection in place on the adapter's own item, so joinSelectedCodes sees the new
    // state.
    if (item.isSelsect()) {
      item.setSelsect(false);
    }else {
      item.setSelsect(true);
    }
    if (dataObserver != null) {
      dataObserver.serviceItemSelect(joinSelectedCodes());
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    if (presenter != null) {
      presenter.stop();
      presenter = null;
    }
  }

  public void setDataObserver(DataObserver dataObserver) {
    this.dataObserver = dataObserver;
  }
}
