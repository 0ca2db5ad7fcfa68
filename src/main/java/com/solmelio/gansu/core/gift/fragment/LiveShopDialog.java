/*
 * Shows a bottom dialog listing products for a live session, with a total count and per-item
 * explain states. The list mode comes from the "type" argument set by newInstance: 7 loads every
 * product for one shop id at once, and 5 and 6 page through two different list queries. The first
 * request goes out from onResume while the adapter is empty. Later requests come from
 * pull-to-refresh, load-more or a tap on the empty layout, and the presenter replies through
 * handleShopList or handleError. Callers set setLiveInfo for paged types or setShopId for type 7,
 * and setItemListener before the view is created.
 */
package com.solmelio.gansu.core.gift.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.recycler.LiveMultiTypeAdapter;
import com.solmelio.gansu.core.listener.ShopActionListener;
import com.solmelio.gansu.core.utils.DividerUtils;
import com.solmelio.gansu.dao.model.params.allive.LiveShopListParams;
import com.solmelio.gansu.dao.model.response.allive.ShopBean;
import com.solmelio.gansu.dao.model.response.allive.ShopListResponse;
import com.solmelio.gansu.dao.presenter.allive.ALLiveShopPresenter;
import com.solmelio.gansu.dao.wrapper.allive.ALLiveShopWrapper;

public class LiveShopDialog extends BaseBottomDialog implements ALLiveShopWrapper.View {

    /**
     * The next page to request; handleShopList sets it to the response page plus one.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private LiveMultiTypeAdapter adapter;
    /**
     * The last total shown, kept so onResume can restore the count label.
     */
    private int total;

    private ALLiveShopWrapper.Presenter presenter;
    private LiveShopListParams params;

    private LRecyclerView recyclerView;


    private TextView productCountView;
    private EmptyLayout emptyLayout;
    private View dialogView;
    private ShopActionListener listener;
    private String shopId;
    /**
     * Read from the arguments; 7, 5 and 6 each pick a different loading path in loadShops.
     */
    private int type;

    /**
     * Keeping type in the arguments bundle preserves it when the fragment is recreated, unlike
     * values passed through setters.
     */
    public static LiveShopDialog newInstance(int type) {
        LiveShopDialog dialog = new LiveShopDialog();
        Bundle args = new Bundle();
        args.putInt("type", type);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * 初始化列表
     */
    private void initList() {
        if (adapter == null) {
            adapter = new LiveMultiTypeAdapter<>(activity);
        }
        type = getArguments().getInt("type");
        adapter.setViewType(type);
        // The adapter gets whatever listener is set at this moment, so a later setItemListener
        // call does not reach existing rows.
        adapter.setActionListener(listener);
        com.github.jdsjlzx.ItemDecoration.DividerDecoration itemDecoration = DividerUtils.getDivider();
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.activity));
        recyclerView.setAdapter(new LRecyclerViewAdapter(adapter));
        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                recyclerView.setNoMore(false);
                // Reloads from page 1 and clears the no-more flag so paging can continue
                // afterwards.
                pageNum = 1;
                loadShops(pageNum);
            }
        });
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadShops(pageNum);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_shop;
    }

    @Override
    protected void initData() {
        initList();
    }

    @Override
    protected void bindViews(View view) {
        // Created before the views so that onResume and loadShops always have a presenter.
        if (presenter == null) {
            presenter = new ALLiveShopPresenter(activity,this );
        }
        dialogView = view;
        recyclerView = dialogView.findViewById(R.id.recycler_view);
        emptyLayout = dialogView.findViewById(R.id.empty_view);
        productCountView = dialogView.findViewById(R.id.tv_product_count);
        emptyLayout.setOnClickListener(v -> loadShops(1));
    }

    /**
     * Gives the item at position explain state 3 and every other item state 2, then redraws all
     * rows. For example, position 1 in a list of 3 gives states 2, 3, 2; a position outside the
     * list leaves all items at 2.
     */
    public void highlightItem(int position) {
        if(adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // The cast assumes every adapter item is a ShopBean.
            ShopBean shop = (ShopBean) adapter.getItem(i);
            shop.setExplainState(i == position ? 3 : 2);
        }
        adapter.notifyDataSetChanged();
    }

    public void highlightShop(String shopId) {
        if(adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getItemCount(); i++) {
            ShopBean shop = (ShopBean) adapter.getItem(i);
            // Matches by id instead of position; an unmatched shopId leaves every item at state 2.
            shop.setExplainState(shop.getId().equals(shopId) ? 3 : 2);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Returns every item to explain state 1.
     */
    public void resetExplainState() {
        if(adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getItemCount(); i++) {
            ShopBean shop = (ShopBean) adapter.getItem(i);
            shop.setExplainState(1);
        }
        adapter.notifyDataSetChanged();
    }

    public String getShopId() {
        return shopId;
    }

    /**
     * Type 7 ignores the page argument. Without a shopId it shows the no-goods message and sends
     * nothing; otherwise it makes one request and turns off refresh and load-more. Types 5 and 6
     * send the page request built on params, and any other type sends nothing.
     */
    public void loadShops(int pageNum) {
        // 类型 7 按商品 id 一次取全部商品，其余类型分页查询
        if(type == 7) {
            if(TextUtils.isEmpty(shopId)) {
                emptyLayout.showError(EmptyLayout.NODATA, getResources().getString(R.string.live_no_goods));
            } else {
                presenter.getShopList(shopId);
                emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                recyclerView.setNoMore(true);
                recyclerView.setPullRefreshEnabled(false);
            }
        } else {
            if (presenter == null) {
                presenter = new ALLiveShopPresenter(activity, this);
            }
            // params is created only in setLiveInfo, which must have run before any paged load.
            params.setPageNum(pageNum);
            params.setPageSize(pageSize);
            if (type == 5) {
                presenter.getAnchorShopList(params);
            } else if (type == 6) {
                presenter.getCustomerShopList(params);
            }
        }
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    @Override
    public void handleError(boolean showError, String tag, int errorCode, String msg) {
        ToastUtils.showShort(msg);
        if (adapter.getItemCount() == 0) {
            recyclerView.setVisibility(View.INVISIBLE);
            emptyLayout.setErrorType(14);
        } else {

            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void handleShopList(ShopListResponse response) {
        recyclerView.refreshComplete( response.getPageSize());
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        if(type == 7) {
            // Type 7 always replaces the whole list and counts items locally, because its response
            // is a single unpaged list.
            adapter.updateItems(true, response.getList());
            int total = adapter.getItemCount();
            this.total = total;
            productCountView.setText(getString(R.string.live_all_product) + "  " + total);
        }else {
            // A response for page 1 replaces the items, and later pages append.
            adapter.updateItems(response.getPageNum() == 1, response.getList());
            int total = response.getTotal();
            this.total = total;
            productCountView.setText(getString(R.string.live_all_product) + "  " + total);
            // More pages are expected only when the response page size equals 10, the same as
            // pageSize. For example, a page size of 7 marks the end of the list.
            recyclerView.setNoMore(response.getPageSize() != 10);
            // For example, a response for page 2 sets pageNum to 3 for the next load-more.
            pageNum = response.getPageNum() + 1;
            if (adapter.getItemCount() == 0) {
                // Switches to the empty message when even the accumulated list holds no items.
                emptyLayout.setErrorType(13);
                emptyLayout.setErrorMessage("这里一个宝贝也没有~");
            }
        }
    }

    @Override
    protected void initExtra() {

    }

    public void setItemListener(ShopActionListener listener) {
        this.listener = listener;
    }

    /**
     * Clearing the items makes onResume's empty-adapter check start a fresh load. If the dialog is
     * not resumed, the load waits until the next onResume.
     */
    public void refresh() {
        if (adapter != null) {
            adapter.clearItems();
        }
        if (this.isResumed()) {
            this.onResume();
        }
    }

    @Override
    public void setPresenter(ALLiveShopWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.stop();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adapter != null) {
            type = getArguments().getInt("type");
            if(type == 7) {
                // Loads only while the list is empty, so returning to a filled dialog keeps its
                // items and highlight states.
                if(adapter.getItemCount() == 0) {
                    if(TextUtils.isEmpty(shopId)) {
                        emptyLayout.showError(EmptyLayout.NODATA, getResources().getString(R.string.live_no_goods));
                    } else {
                        presenter.getShopList(shopId);
                        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                        recyclerView.setNoMore(true);
                        recyclerView.setPullRefreshEnabled(false);
                    }
                }
            } else {
                if (adapter.getItemCount() == 0) {
                    emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                    pageNum = 1;
                    loadShops(pageNum);
                }
            }
            // Restores the count from the last response; for example, a total of 12 shows the
            // label followed by two spaces and 12.
            if(productCountView != null && total > 0) {
                productCountView.setText(getString(R.string.live_all_product) + "  " + total);
            }

        }
    }

    /**
     * Builds fresh params carrying the content and media ids; loadShops later adds page fields to
     * this object.
     */
    public void setLiveInfo(String contentId, String mediaId) {
        params = new LiveShopListParams();
        params.setContentId(contentId);
        params.setMediaId(mediaId);
    }

}
