/*
 * Shows a paged list of review records fetched through AuthInfoPresenter, with pull-to-refresh and
 * load-more on the recycler view. loadFirstPage creates the presenter and the shared params
 * object. loadMore and onRefresh reuse that params with the current listPageIndex, so they depend
 * on loadFirstPage having run first. handleReviewList rewrites each record's audit reason into
 * display text, fills the adapter and advances listPageIndex, while handleError chooses between
 * hiding the empty layout and showing a network error. Tapping an item opens the detail screen,
 * and an id returned from it marks the matching item as read.
 */
package com.solmelio.certification.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.adapter.BaseItemAdapter;
import com.solmelio.gansu.core.base.BaseRecyclerViewFragment;
import com.solmelio.gansu.core.widget.media.PdmiVideoManager;
import com.solmelio.gansu.core.widget.media.PdmiVideoPlayer;
import com.solmelio.gansu.dao.logic.subscribe.AuthInfoListLogic;
import com.solmelio.gansu.dao.model.params.subscribe.AuthInfoParams;
import com.solmelio.gansu.dao.model.response.subscribe.AuthInfoResponse;
import com.solmelio.gansu.dao.presenter.subscribe.AuthInfoPresenter;
import com.solmelio.gansu.dao.wrapper.subscribe.AuthInfoWrapper;
import com.solmelio.modle_media_certification.R;

import media.certification.list.adapter.AuthInfoAdapter;

@Route(path = "/mc/activity/AuthInfoFragment")
public class AuthInfoFragment extends BaseRecyclerViewFragment implements AuthInfoWrapper.View {

  private AuthInfoPresenter presenter;
  /**
   * Null until loadFirstPage runs; recreated by each loadFirstPage call and then changed in place
   * by loadMore and onRefresh.
   */
  private AuthInfoParams params;

  @Override
  protected BaseItemAdapter createAdapter() {
    return new AuthInfoAdapter<>(activity);
  }

  /**
   * Replaces the superclass setup without calling it, so every adapter wrapping, divider, listener
   * and the initialized flag must be set here.
   */
  @Override
  protected void initRecyclerView() {
    if (adapter == null) {
      adapter = createAdapter();
    }
    adapter.setItemClickListener(this);
    adapter.setItemLongClickListener(this);
    wrapperAdapter = new com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter(adapter);
    recyclerView.setAdapter(wrapperAdapter);
    itemDecoration = new DividerDecoration.Builder(activity)
        .setHeight(com.solmelio.gansu.core.R.dimen.lrecyclerview_divider_height)
        .setPadding(com.solmelio.gansu.core.R.dimen.lrecyclerview_divider_padding)
        .setColor(ContextCompat.getColor(activity, R.color.common_line))
        .build();
    recyclerView.addItemDecoration(itemDecoration);
    recyclerView.setLayoutManager(new LinearLayoutManager(context));
    recyclerView.setRefreshProgressStyle(23);
    recyclerView.setArrowImageView(com.solmelio.gansu.core.R.drawable.ic_pulltorefresh_arrow);
    recyclerView.setLoadingMoreProgressStyle(23);
    recyclerView
        .setFooterViewHint(getString(com.solmelio.gansu.core.R.string.list_footer_loading),
            getString(com.solmelio.gansu.core.R.string.list_footer_end),
            getString(com.solmelio.gansu.core.R.string.list_footer_network_error));
    recyclerView.setOnRefreshListener(this::onRefresh);
    recyclerView.setOnLoadMoreListener(this::loadMore);
    emptyLayout.setOnLayoutClickListener(this);
    initialized = true;
    // When a row holding a video view attaches while its player is not fullscreen, a fullscreen
    // player is exited first and nothing else happens; otherwise, if that row's player is in a
    // playing state, all videos are released.
    recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
      @Override
      public void onChildViewAttachedToWindow(View view) {
        PdmiVideoPlayer jzVideo = view.findViewById(com.solmelio.gansu.core.R.id.video_view);
        if (jzVideo != null && !jzVideo.isIfCurrentIsFullscreen()) {
          if (PdmiVideoManager.exitFullscreen(activity)) {
            return;
          }
          if (jzVideo.isInPlayingState()) {
            PdmiVideoManager.releaseAllVideos();
          }
        }

      }

      @Override
      public void onChildViewDetachedFromWindow(View view) {

      }
    });
    // Tints the base_root view of the fragment layout, which the list sits on.
    rootView.findViewById(R.id.base_root)
        .setBackgroundColor(ContextCompat.getColor(activity, R.color.color_bg_f6_262628));
  }

  @Override
  protected void loadFirstPage() {
    ARouter.getInstance().inject(this);
    listPageSize = 20;
    // The presenter is created and started once per view; onDestroyView nulls it, so the next
    // first-page load builds and starts a new one.
    if (presenter == null) {
      presenter = new AuthInfoPresenter(activity, this);
      presenter.start();
    }
    params = new AuthInfoParams();
    params.setPageNum(listPageIndex);
    params.setPageSize(listPageSize);
    presenter.requestReviewList(params);
    // Shows the loading state until handleReviewList or handleError replaces it.
    emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
  }

  @Override
  protected void loadMore() {
    // listPageIndex was already advanced by the previous handleReviewList, so this requests the
    // next page.
    params.setPageNum(listPageIndex);
    presenter.requestReviewList(params);
  }

  @Override
  public void handleError(boolean isLoadCache, String API, int errorCode, String message) {
    // 我的审核消息列表接口
    if (TextUtils.equals(API, AuthInfoListLogic.class.getName())) {
      // Existing items stay visible and the refresh indicator is closed; only an empty list shows
      // the network error page.
      if (adapter.getItemCount() > 0) {
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        recyclerView.refreshComplete(listPageSize);
      } else {
        emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
      }
    }
  }

  @Override
  public void handleReviewList(AuthInfoResponse result) {
    recyclerView.refreshComplete(listPageSize);
    for (int i = 0; i < result.getList().size(); i++) {
      AuthInfoResponse response = (AuthInfoResponse) result
          .getList().get(i);
      // Statuses "0" and "2" put a status label before the server reason with a comma, e.g. reason
      // "X" becomes label + "," + "X", or just the label when the reason is empty; status "1"
      // replaces the reason outright; any other status is left as sent.
      switch (response.getAuditStatus()) {
        case "0":   //审核中
          if (TextUtils.isEmpty(response.getAuditReason())) {
            response.setAuditReason(getString(R.string.mc_checking));
          } else {
            response.setAuditReason(String
                .format("%s%s%s", getString(R.string.mc_checking), ",",
                    response.getAuditReason()));
          }
          break;
        case "1":   //审核通过
          response.setAuditReason(getString(R.string.check_success,
              getString(R.string.mc_media_link)));
          break;
        case "2":   //审核失败
          if (TextUtils.isEmpty(response.getAuditReason())) {
            response.setAuditReason(getString(R.string.check_failuer));
          } else {
            response.setAuditReason(String
                .format("%s%s%s", getString(R.string.check_failuer), ",",
                    response.getAuditReason()));
          }
          break;
      }
    }
    // The flag is true only when the page just loaded is page 1.
    adapter.updateItems(listPageIndex == 1, result.getList());
    if (adapter.getItemCount() > 0) {
      emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
    } else {
      emptyLayout.setErrorType(EmptyLayout.NODATA);
    }
    // E.g. with 3 pages in total, loading page 3 sets noMore to true and then listPageIndex
    // becomes 4.
    recyclerView.setNoMore(listPageIndex >= result.getPages());
    listPageIndex++;
  }

  @Override
  public void itemClick(int position, Object object) {
    // Request code 1000 matches the value onActivityResult tests.
    AuthInfoResponse response = (AuthInfoResponse) object;
    ARouter.getInstance()
        .build("/mc/activity/AuthInfoDetailActivity")
        .withParcelable("AuthInfoResponse", response)
        .navigation(activity, 1000);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Acts only on result code 1000 and marks every item whose id equals the returned read_TAG as
    // read, redrawing just those rows.
    if (resultCode == 1000) {
      String string = data.getStringExtra("read_TAG");
      if (!TextUtils.isEmpty(string)) {
        for (int i = 0; i < adapter.getItems().size(); i++) {
          AuthInfoResponse item = (AuthInfoResponse) adapter.getItems().get(i);
          if (TextUtils.equals(item.getId(), string)) {
            item.setReadStatus(AuthInfoResponse.STATUS_READ);
            adapter.notifyItemChanged(i);
          }
        }
      }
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

  @Override
  public boolean onBackPressed() {
    return false;
  }

  @Override
  public void onRefresh() {
    // Resetting to page 1 makes handleReviewList pass true to updateItems and recompute noMore
    // from the first page.
    listPageIndex = 1;
    params.setPageNum(1);
    presenter.requestReviewList(params);
  }

  @Override
  public void setPresenter(AuthInfoWrapper.Presenter presenter) {

  }
}
