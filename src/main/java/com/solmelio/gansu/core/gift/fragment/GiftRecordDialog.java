/*
 * Shows a bottom dialog listing gifts sent during a live session, with totals for gift count and
 * senders. initData builds the adapter, and each onResume then reloads from page 1.
 * Pull-to-refresh restarts at page 1, load-more continues from pageNum, and tapping the empty
 * image retries. Each successful response advances pageNum, so it always names the next page to
 * fetch. The presenter is stopped in onDestroy.
 */
package com.solmelio.gansu.core.gift.fragment;

import android.content.DialogInterface;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.recycler.LiveMultiTypeAdapter;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.params.user.MyAccountListParams;
import com.solmelio.gansu.dao.model.response.user.PresentListResponse;
import com.solmelio.gansu.dao.presenter.allive.ALGiftRecordPresenter;
import com.solmelio.gansu.dao.wrapper.allive.ALGiftRecordWrapper;

public class GiftRecordDialog extends BaseBottomDialog implements ALGiftRecordWrapper.View {

    private LiveMultiTypeAdapter adapter;
    /**
     * The next page to request; refresh and onResume reset it to 1, and each successful page adds
     * one.
     */
    private int pageNum = 1;
    /**
     * Also passed to refreshComplete so the list's loading state ends with the same page size.
     */
    private int pageSize = 100;

    private ALGiftRecordWrapper.Presenter presenter;
    private MyAccountListParams params;

    private LRecyclerView recyclerView;
    private TextView giftCountView;
    private TextView giftUserCountView;
    private String mediaId;
    private String contentId;
    private ImageView noGiftView;
    private View dialogView;

    /**
     * Builds fresh params on every call from the current pageNum. contentId comes from
     * setLiveInfo, while the media id is read from UserManager.
     */
    private void loadGiftRecord() {
        if (presenter == null) {
            presenter = new ALGiftRecordPresenter(activity, this);
        }
        params = new MyAccountListParams();
        params.setClientType(2);
        params.setType(0);
        params.setPageNum(pageNum);
        params.setPageSize(pageSize);
        params.setContentId(contentId);
        params.setMediaId(UserManager.getInstance().getMediaId());
        presenter.getGiftRecord(params);
    }

    private void initList() {
        adapter = new LiveMultiTypeAdapter<>(activity);
        adapter.setViewType(4);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(new LRecyclerViewAdapter(adapter));
        recyclerView.setOnRefreshListener(() -> {
            pageNum = 1;
            // Clears the no-more flag so load-more works again after the end of the list was
            // reached earlier.
            recyclerView.setNoMore(false);
            loadGiftRecord();
        });
        recyclerView.setOnLoadMoreListener(() -> loadGiftRecord());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_gift_record_dialog;
    }

    @Override
    protected void initExtra() {

    }

    @Override
    protected void initData() {
        initList();
    }

    @Override
    protected void bindViews(View view) {
        dialogView = view;
        recyclerView = dialogView.findViewById(R.id.recycler_view);
        giftCountView = dialogView.findViewById(R.id.tv_gift_count);
        giftUserCountView = dialogView.findViewById(R.id.tv_gift_user_count);
        noGiftView = dialogView.findViewById(R.id.iv_no_gift);
        noGiftView.setOnClickListener(v -> loadGiftRecord());
    }

    @Override
    public void handleError(boolean showError, String tag, int errorCode, String msg) {
        // Ends the refresh or load indicator on failure too, so the list does not stay in its
        // loading state.
        ToastUtils.showShort(msg);
        recyclerView.refreshComplete(pageSize);
        if (adapter.getItemCount() == 0) {
            recyclerView.setVisibility(View.INVISIBLE);
            noGiftView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            noGiftView.setVisibility(View.GONE);
        }
    }

    @Override
    public void handleGiftRecord(PresentListResponse response) {
        recyclerView.refreshComplete(pageSize);
        // Page 1 replaces the items and later pages append. For example, after page 1 loads,
        // pageNum becomes 2, so the next load-more asks for page 2 and adds up to 100 more rows.
        adapter.updateItems(pageNum == 1, response.getList());
        // When the response says there is no next page, further load-more calls stop.
        recyclerView.setNoMore(!response.isNextPage());
        pageNum++;
        String str = "本场礼物总数：<font color='#F8CC37'>" + response.getPresentTotal() + "</font>个";
        String userStr = "打赏人数：<font color='#F8CC37'>" + response.getSendUserNum() + "</font>人";
        giftCountView.setText(Html.fromHtml(str));
        giftUserCountView.setText(Html.fromHtml(userStr));
        if (adapter.getItemCount() == 0) {
            recyclerView.setVisibility(View.INVISIBLE);
            noGiftView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            noGiftView.setVisibility(View.GONE);
        }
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
        // dismissListener is optional: a dialog restored with its screen has none set.
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The adapter exists only after initData has run. Every resume reloads page 1 and replaces
        // the list, so the totals are refreshed each time the dialog comes back.
        if (adapter != null) {
            pageNum = 1;
            loadGiftRecord();
        }
    }

    /**
     * Must be called before the dialog is shown so the first load has a contentId. mediaId is
     * stored, but it is not what loadGiftRecord sends.
     */
    public void setLiveInfo(String contentId, String mediaId) {
        this.contentId = contentId;
        this.mediaId = mediaId;

    }

    @Override
    public void setPresenter(ALGiftRecordWrapper.Presenter presenter) {
        this.presenter = presenter;
    }
}
