/*
 * Shows the user's event sign-ups in a paged, pull-to-refresh list and lets them act on each
 * entry. initData sets up the title and list, then asks the presenter for the first page. Results
 * and failures come back through the handle* callbacks, which fill the adapter and switch the
 * empty view's state. Row buttons either open the entry detail page with an action parameter or
 * send refund, cancel-refund, cancel-entry or refund-reason requests. Each apply-refund,
 * cancel-entry or cancel-refund reply reloads page 1. A one-second Timer updates the payment
 * countdown on visible waiting rows, and onDestroy stops it.
 */
package com.solmelio.gansu.me.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.solmelio.gansu.common.R;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.adapter.BaseItemAdapter;
import com.solmelio.gansu.core.adapter.EntryAdapter;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.core.holder.NewsEntryListHolder;
import com.solmelio.gansu.core.widget.ConfirmTitlePopup;
import com.solmelio.gansu.core.widget.SelectStringPopup;
import com.solmelio.gansu.core.widget.TitleConfirmPopup2;
import com.solmelio.gansu.dao.model.events.AddCountEvent;
import com.solmelio.gansu.dao.model.params.news.EntryListParams;
import com.solmelio.gansu.dao.model.params.news.EntryParams;
import com.solmelio.gansu.dao.model.response.news.EntryBean;
import com.solmelio.gansu.dao.model.response.news.EntryListResult;
import com.solmelio.gansu.dao.model.response.news.EntryReasonDetail;
import com.solmelio.gansu.dao.model.response.news.NewsArticleBean;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.presenter.user.EntryListPresenter;
import com.solmelio.gansu.dao.utils.ReadHistoryManager;
import com.solmelio.gansu.dao.wrapper.user.EntryListWrapper;
import com.solmelio.gansu.me.R2;

import java.util.Arrays;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 我的报名
 */

@Route(path = "/me/MyEntryActivity")
public class MyEntryActivity extends BaseActivity<EntryListPresenter> implements EntryListWrapper.View {
  @BindView(R2.id.left_btn)
  ImageButton leftBtn;
  @BindView(R2.id.title_tv)
  TextView titleTv;
  @BindView(R2.id.right_tv)
  TextView rightTv;
  @BindView(R2.id.recycler_view)
  LRecyclerView recyclerView;
  @BindView(R2.id.empty_view)
  EmptyLayout emptyView;

  /**
   * Divider between rows; its colour is transparent, so it only adds spacing.
   */
  protected DividerDecoration divider;
  /**
   * Wrapper handed to the LRecyclerView; rows are still read from adapter.
   */
  private LRecyclerViewAdapter lRecyclerViewAdapter;
  /**
   * Holds the loaded entries. Row clicks, the countdown task and the result handlers all read it,
   * so it must exist before the first request or timer tick.
   */
  private EntryAdapter adapter;
  /**
   * Each of these popup fields is replaced by a new popup on every matching click, and the
   * listeners dismiss through the field.
   */
  private TitleConfirmPopup2 cancelRefundDialog;
  private SelectStringPopup applyRefundDialog;
  private ConfirmTitlePopup reasonDetailDialog;
  /**
   * Created on the first request and reused; only the page number and size are rewritten on each
   * call.
   */
  private EntryListParams listParams;

  /**
   * Created once by startRefreshTimer; a non-null value also means payTimeTask has been scheduled.
   */
  private Timer refreshTimer;
  // Refreshes the remaining pay time of entries waiting for payment (state 1) every second
  private TimerTask payTimeTask = new TimerTask() {
    @Override
    public void run() {
      // run executes on the Timer's background thread, so all adapter and view access is posted to
      // the UI thread.
      activity.runOnUiThread(() -> {
        if (adapter.getItems() != null && adapter.getItems().size() >= 1) {
          for (int i = 0; i < adapter.getItems().size(); i++) {
            if (adapter.getItems().get(i).getState() == 1) {
              // Rows for which getEntryHolder returns no holder are skipped on this tick.
              NewsEntryListHolder holder = adapter.getEntryHolder(1, adapter.getItems().get(i).getEntryId());
              if (holder != null) {
                holder.setPayTime(adapter.getItems().get(i), i);
              }
            }
          }
        }
      });
    }
  };

  /**
   * Configures the list and installs the row-tap and row-button handlers. The adapter is created
   * only when null, so a second call keeps the items already loaded.
   */
  private void initRecyclerView() {
    divider =
        new DividerDecoration.Builder(context).setHeight(R.dimen.lrecyclerview_divider_height)
            .setPadding(R.dimen.lrecyclerview_divider_padding).setColorResource(R.color.transparent).build();
    recyclerView.addItemDecoration(divider);
    recyclerView.setLayoutManager(new LinearLayoutManager(context));
    recyclerView.setRefreshProgressStyle(23);
    recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
    recyclerView.setLoadingMoreProgressStyle(23);
    recyclerView.setFooterViewHint(getString(R.string.list_footer_loading),
        getString(R.string.list_footer_end),
        getString(R.string.list_footer_network_error));
    // The list shows this view when it has no rows; initData and the result handlers set which
    // state it displays.
    recyclerView.setEmptyView(emptyView);
    if (adapter == null) {
      adapter = new EntryAdapter(this);
      adapter.setChecked(true);
    }
    lRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
    recyclerView.setAdapter(lRecyclerViewAdapter);
    // Scrolling to the end calls loadMore and pulling down calls refresh; both go through
    // requestEntryList.
    recyclerView.setOnLoadMoreListener(this::loadMore);
    recyclerView.setOnRefreshListener(this::refresh);

    // A row tap posts a count event, saves the entry to read history, and then opens the entry
    // detail page.
    adapter.setItemClickListener(new BaseItemAdapter.ItemClickListener() {
      @Override
      public void itemClick(int position, Object data) {
        //处理item点击事件
        EntryBean entryBean = adapter.getItems().get(position);
        // Posted on the default EventBus, so any registered subscriber receives it.
        org.greenrobot.eventbus.EventBus.getDefault().post(new AddCountEvent(entryBean.getEntryId(), 9, 0));

        // The history item reuses the entry id and uses the source URL for both the item and the
        // article.
        NewsItemBean mNewsItemBean = new NewsItemBean();
        mNewsItemBean.setContentType(9);
        mNewsItemBean.setId(entryBean.getEntryId());
        mNewsItemBean.setUrl(entryBean.getSource());

        NewsArticleBean mNewsArticleBean = new NewsArticleBean();
        mNewsArticleBean.setTitle(entryBean.getTitle());
        mNewsArticleBean.setUrl(entryBean.getSource());
        mNewsItemBean.setArticleBean(mNewsArticleBean);

        ReadHistoryManager.getInstance().addHistory(mNewsItemBean);
        // The detail URL is userEntryUrl with "&action=detail" appended. For example, "u?id=5"
        // becomes "u?id=5&action=detail". The other buttons use the same pattern with other action
        // values.
        ARouter.getInstance()
            .build("/news/entryDetail")
            .withString(
                "contentId", entryBean.getEntryId())
            .withInt("contentType", 9)
            .withString("webUrl", entryBean.getUserEntryUrl() + "&action=detail")
            .navigation();
      }
    });

    // Dispatches on the id of the tapped button. entryParams starts with the entry id, but every
    // branch that sends a request first swaps in the record id.
    adapter.setItemViewClickListener(new BaseItemAdapter.ItemViewClickListener() {
      @Override
      public void itemViewClick(BaseItemAdapter baseAdapter, View v, int position) {
        EntryBean entryBean = (EntryBean) baseAdapter.getItem(position);
        EntryParams entryParams = new EntryParams();
        entryParams.setId(entryBean.getEntryId());
        if (v.getId() == com.solmelio.gansu.me.R.id.btn_apply_refund) {
          //申请退款
          applyRefundDialog = new SelectStringPopup(context, Arrays.asList(getResources().getStringArray(com.solmelio.gansu.me.R.array.string_apply_refund)),
              new SelectStringPopup.OnStringSelectedListener() {
                @Override
                public void onSelected(String string) {
                  entryParams.setId(entryBean.getRecordId());
                  entryParams.setReason(string);
                  presenter.requestApplyRefund(entryParams);
                  // This closes whichever popup is currently held in applyRefundDialog.
                  applyRefundDialog.onDismiss();
                }
              });
          if (!applyRefundDialog.isShowing()) {
            applyRefundDialog.showPopupWindow();
          }
        } else if (v.getId() == com.solmelio.gansu.me.R.id.btn_cancel_refund) {
          //取消申请退款
          //退款申请取消对话框
          cancelRefundDialog = new TitleConfirmPopup2(context, "确定取消退款申请吗？", "取消", "确定", new TitleConfirmPopup2.TitleConfirmClickListener() {
            @Override
            public void onRightClick() {
              entryParams.setId(entryBean.getRecordId());
              presenter.requestCancelRefund(entryParams);
              cancelRefundDialog.dismiss();
            }

            @Override
            public void onleftClick() {
              cancelRefundDialog.dismiss();
            }
          });
          if (!cancelRefundDialog.isShowing()) {
            cancelRefundDialog.showPopupWindow();
          }
        } else if (v.getId() == com.solmelio.gansu.me.R.id.btn_refund_option) {
          //退款说明
          entryParams.setId(entryBean.getRecordId());
          // The reply arrives in handleReasonDetail, which shows it in a popup.
          presenter.requestReasonDetail(entryParams);
        } else if (v.getId() == com.solmelio.gansu.me.R.id.btn_re_apply_one) {
          //重新申请退款
          applyRefundDialog = new SelectStringPopup(context, Arrays.asList(getResources().getStringArray(com.solmelio.gansu.me.R.array.string_apply_refund)),
              new SelectStringPopup.OnStringSelectedListener() {
                @Override
                public void onSelected(String string) {
                  //重新申请退款
                  entryParams.setId(entryBean.getRecordId());
                  entryParams.setReason(string);
                  presenter.requestApplyRefund(entryParams);
                  applyRefundDialog.onDismiss();
                }
              });
          if (!applyRefundDialog.isShowing()) {
            applyRefundDialog.showPopupWindow();
          }
        } else if (v.getId() == com.solmelio.gansu.me.R.id.btn_detail) {
          //报名详情
          ARouter.getInstance()
              .build("/news/entryDetail")
              .withString(
                  "contentId", entryBean.getEntryId())
              .withInt("contentType", 9)
              .withString("webUrl", entryBean.getUserEntryUrl() + "&action=detail")
              .navigation();
        } else if (v.getId() == com.solmelio.gansu.me.R.id.btn_re_apply) {
          //重新报名
          ARouter.getInstance()
              .build("/news/entryDetail")
              .withString(
                  "contentId", entryBean.getEntryId())
              .withInt("contentType", 9)
              .withString("webUrl", entryBean.getUserEntryUrl() + "&action=reEntry")
              .navigation();
        } else if (v.getId() == com.solmelio.gansu.me.R.id.btn_e_ticket) {
          //电子票
          ARouter.getInstance()
              .build("/news/entryDetail")
              .withString(
                  "contentId", entryBean.getEntryId())
              .withInt("contentType", 9)
              .withString("webUrl", entryBean.getUserEntryUrl() + "&action=tickets")
              .navigation();
        } else if (v.getId() == com.solmelio.gansu.me.R.id.btn_goto_play) {
          //去支付
          ARouter.getInstance()
              .build("/news/entryDetail")
              .withString(
                  "contentId", entryBean.getEntryId())
              .withInt("contentType", 9)
              .withString("webUrl", entryBean.getUserEntryUrl() + "&action=doPay")
              .navigation();
        } else if (v.getId() == com.solmelio.gansu.me.R.id.btn_cancel_apply) {
          //取消报名
          applyRefundDialog = new SelectStringPopup(context, Arrays.asList(getResources().getStringArray(com.solmelio.gansu.me.R.array.string_apply_refund)),
              new SelectStringPopup.OnStringSelectedListener() {
                @Override
                public void onSelected(String string) {
                  entryParams.setId(entryBean.getRecordId());
                  entryParams.setReason(string);
                  // Cancelling an entry offers the same reason list as a refund but calls
                  // requestCancelApply, whose reply goes to handleCancelApply.
                  presenter.requestCancelApply(entryParams);
                  applyRefundDialog.onDismiss();
                }
              });
          if (!applyRefundDialog.isShowing()) {
            applyRefundDialog.showPopupWindow();
          }
        }
      }
    });
  }

  private void startRefreshTimer() {
    // The null check matters because a TimerTask can be scheduled only once; scheduling
    // payTimeTask again would throw IllegalStateException.
    if (refreshTimer == null) {
      refreshTimer = new Timer();
      // The first tick runs after 1000 ms, then one tick every 1000 ms.
      refreshTimer.schedule(payTimeTask, 1000, 1000);
    }
  }

  private void initTitleBar() {
    titleTv.setVisibility(View.VISIBLE);
    titleTv.setText("我的报名");
    leftBtn.setVisibility(View.VISIBLE);
  }

  @Override
  protected int getLayoutId() {
    // This layout must contain every id bound above.
    return com.solmelio.gansu.me.R.layout.activity_my_collect;
  }

  @Override
  protected String getStatusBarColorHex() {
    return null;
  }

  private void loadMore() {
    // pageIndex holds the current page number and advances only when a result arrives. Two
    // load-more calls before a response both ask for the same next page.
    requestEntryList(pageIndex + 1);
  }

  private void refresh() {
    // Reset before the request; handleEntryListResult then overwrites it with the page number from
    // the response.
    pageIndex = 1;
    requestEntryList(pageIndex);
  }

  @Override
  protected void initData() {
    ARouter.getInstance().inject(this);
    initTitleBar();
    initRecyclerView();
    // Shows a loading state until the first result or error replaces it.
    emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
    requestEntryList(pageIndex);
    // Started after initRecyclerView because each tick reads adapter.
    startRefreshTimer();
  }

  /**
   * The reply arrives asynchronously in handleEntryListResult or handleError.
   */
  private void requestEntryList(int pageNum) {
    if (listParams == null) {
      listParams = new EntryListParams();
    }
    listParams.setPageNum(pageNum);
    // The same pageSize is passed to refreshComplete.
    listParams.setPageSize(pageSize);
    presenter.requestEntryList(listParams);
  }

  @OnClick({R2.id.left_btn})
  public void onViewClicked(View view) {
    if (view.getId() == com.solmelio.gansu.me.R.id.left_btn) {
      finish();
    }
  }

  @Override
  public void handleApplyRefund(CommonResponse response) {
    // The server message is shown and page 1 reloaded whatever the response status, so row states
    // come from a fresh list.
    ToastUtils.showShort(response.msg);
    pageIndex = 1;
    requestEntryList(pageIndex);
  }

  @Override
  public void handleCancelApply(CommonResponse response) {
    ToastUtils.showShort(response.msg);
    pageIndex = 1;
    requestEntryList(pageIndex);
  }

  @Override
  public void handleCancelRefund(CommonResponse response) {
    ToastUtils.showShort(response.msg);
    pageIndex = 1;
    requestEntryList(pageIndex);
  }

  @Override
  public void handleEntryListResult(EntryListResult result) {
    // A status other than 200 changes nothing: the list, the empty view and the refresh indicator
    // stay as they were.
    if (result.status == 200) {
      // The page number comes from the response, not the request, so pageIndex matches the page
      // last shown.
      pageIndex = result.getPageNum();
      // Passes whether this is the first page, so the adapter can tell a fresh list from a further
      // page.
      adapter.updateItems((pageIndex == 1), result.getList());
      emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
      // Ends the pull-to-refresh or load-more animation.
      recyclerView.refreshComplete(pageSize, result.getPages());
      // Example: page 2 of 3 keeps load-more on, while page 3 of 3 turns it off.
      recyclerView.setNoMore(pageIndex >= result.getPages());
      // Checked after HIDE_LAYOUT so that an empty first page shows the no-data state.
      if (adapter.getItemCount() == 0) {
        emptyView.setErrorType(EmptyLayout.NODATA);
      }
    }
  }

  @Override
  public void handleError(boolean isLoadMore, String key, int code, String msg) {
    // The error state is shown only when there are no rows, so a failed load-more leaves loaded
    // rows visible.
    if (adapter.getItemCount() == 0) {
      emptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
    }
    // Stops the spinner on both paths, whether or not rows exist.
    recyclerView.refreshComplete(pageSize);
    ToastUtils.showShort(msg);
  }

  @Override
  public void handleReasonDetail(EntryReasonDetail result) {
    // Shows the refund explanation with an empty left label; either button just closes it.
    reasonDetailDialog = new ConfirmTitlePopup(context, "退款说明", result.getRefundExp(), "", "我知道了", new ConfirmTitlePopup.ConfirmTitleClickListener() {
      @Override
      public void onRightClick() {
        reasonDetailDialog.dismiss();
      }

      @Override
      public void onleftClick() {
        reasonDetailDialog.dismiss();
      }
    });
    if (!reasonDetailDialog.isShowing()) {
      reasonDetailDialog.showPopupWindow();
    }
  }

  @Override
  public void setPresenter(EntryListWrapper.Presenter presenter) {
    // The presenter passed in must be an EntryListPresenter, or the cast throws
    // ClassCastException.
    this.presenter = (EntryListPresenter) presenter;
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Cancelling the timer stops future ticks, so no countdown updates are posted after
    // destruction; purge drops the cancelled task from the queue.
    if (refreshTimer != null) {
      refreshTimer.cancel();
      refreshTimer.purge();
      payTimeTask.cancel();
    }
  }
}
