/*
 * Shows the gift records for one live session in a paged list, with totals above it and an
 * empty-state image when there are no rows. setLiveInfo supplies the session id, and onResume or
 * pull-to-refresh then loads page 1. Load-more requests the next page. The presenter answers
 * through handleGiftRecord or handleError, and pageNum is the shared counter between the request
 * and its response. It rises by one only after a successful response.
 */
package com.solmelio.gansu.core.gift.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.base.BaseFragment;
import com.solmelio.gansu.core.recycler.LiveMultiTypeAdapter;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.params.allive.LiveGiftRecordParams;
import com.solmelio.gansu.dao.model.params.user.MyAccountListParams;
import com.solmelio.gansu.dao.model.response.user.PresentListResponse;
import com.solmelio.gansu.dao.presenter.allive.ALGiftRecordPresenter;
import com.solmelio.gansu.dao.wrapper.allive.ALGiftRecordWrapper;

public class AlLiveGiftRecordFragment extends BaseFragment implements ALGiftRecordWrapper.View {
    /**
     * Can come from setPresenter; if none has been set by the time the views are created,
     * initViews builds its own.
     */
    private ALGiftRecordWrapper.Presenter presenter;
    private LiveMultiTypeAdapter adapter;
    private String contentId;//当前直播ID
    private LiveGiftRecordParams requestParams;
    /**
     * This is the page the next request asks for. Reset to 1 on refresh and resume, and
     * incremented only in handleGiftRecord.
     */
    private int pageNum = 1;
    /**
     * The page size is sent with each request and also passed to refreshComplete, so the list
     * widget and the server work with the same count of 100.
     */
    private int recordPageSize = 100;

    //当前直播标题
    private String liveTitle;

    @BindView(R.id.recycler_view)
    LRecyclerView mRecyclerView;

    @BindView(R.id.iv_no_gift)
    ImageView noGift;

    @BindView(R.id.tv_gift_count)
    TextView tv_gift_count;

    @BindView(R.id.tv_gift_user_count)
    TextView tv_gift_user_count;

    private View rootView;
    private Unbinder unbinder;

    @Override
    public void setPresenter(ALGiftRecordWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Binds the fields with ButterKnife before initViews runs, because initViews uses noGift and
     * mRecyclerView right away.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_live_gift_record, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initViews();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.stop();
        }
    }

    /**
     * Creates the adapter, which onResume checks to decide whether to load. The first load
     * therefore waits until the views exist.
     */
    protected void initViews() {
        if (presenter == null) {
            presenter = new ALGiftRecordPresenter(getContext(), this);
        }

        // Tapping the empty-state image retries the request with the current pageNum, with no
        // reset to page 1.
        noGift.setOnClickListener((v) -> requestGiftRecord());

        initRecyclerView();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Must be called before the first load, because requestGiftRecord reads contentId at request
     * time and sends whatever value it holds, even null.
     */
    public void setLiveInfo(String contentID, String liveTitle) {
        contentId = contentID;
        this.liveTitle = liveTitle;
    }

    /**
     * On each resume the list reloads from page 1, but only once initViews has created the
     * adapter.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (adapter != null) {
            pageNum = 1;
            requestGiftRecord();
        }
    }

    private void initRecyclerView() {
        adapter = new LiveMultiTypeAdapter<>(getContext());
        adapter.setViewType(4);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        mRecyclerView.setAdapter(lRecyclerViewAdapter);
        // A refresh goes back to page 1 and re-enables load-more, which an earlier last-page
        // response may have turned off.
        mRecyclerView.setOnRefreshListener(() -> {
            pageNum = 1;
            mRecyclerView.setNoMore(false);
            requestGiftRecord();
        });
        // Load-more sends the current pageNum, which handleGiftRecord has already moved past the
        // last page it received.
        this.mRecyclerView.setOnLoadMoreListener(() -> requestGiftRecord());
    }

    /**
     * Reads pageNum but does not change it, so two requests sent before a response comes back ask
     * for the same page.
     */
    private void requestGiftRecord() {
        MyAccountListParams params = new MyAccountListParams();
        params.setClientType(2);
        params.setType(0);
        params.setPageNum(pageNum);
        params.setPageSize(recordPageSize);
        params.setContentId(contentId);
        params.setMediaId(UserManager.getInstance().getMediaId());
        presenter.getGiftRecord(params);
    }

    /**
     * Example: a refresh sets pageNum to 1, this call passes true to updateItems and sets pageNum
     * to 2, and the next load-more then asks for page 2 and passes false.
     */
    @Override
    public void handleGiftRecord(PresentListResponse response) {
        // A response that comes in after onDestroyView has cleared the bindings is ignored, and
        // pageNum stays as it was.
        if (mRecyclerView == null) {
            return;
        }
        mRecyclerView.refreshComplete(recordPageSize);
        adapter.updateItems(pageNum == 1, response.getList());
        // Load-more is turned off when the server reports no next page.
        mRecyclerView.setNoMore(!response.isNextPage());

        pageNum++;

        // Only the counts are wrapped in a font color tag, and Html.fromHtml renders them in that
        // color inside the plain label text.
        String giftTotal = "本场礼物总数：" + "<font color='#F8CC37'>" + response.getPresentTotal() + "</font>个";
        String sendUserNum = "打赏人数：" + "<font color='#F8CC37'>" + response.getSendUserNum() + "</font>人";
        tv_gift_count.setText(Html.fromHtml(giftTotal));
        tv_gift_user_count.setText(Html.fromHtml(sendUserNum));

        // The empty state depends on the total rows the adapter holds, not on the size of this
        // page, so an empty later page keeps the earlier rows visible.
        if (adapter.getItemCount() == 0) {
            mRecyclerView.setVisibility(View.INVISIBLE);
            noGift.setVisibility(View.VISIBLE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            noGift.setVisibility(View.GONE);
        }
    }

    /**
     * Ends the refresh or load-more and updates the empty state from the rows already held. The
     * message, state and paging arguments are unused, and pageNum is unchanged, so the next request
     * asks for the same page.
     */
    @Override
    public void handleError(boolean isLoadMore, String msg, int state, String totalPage) {
        // Uses the same guard as handleGiftRecord, so an error that comes in after the view is
        // destroyed does nothing.
        if (mRecyclerView == null) {
            return;
        }
        mRecyclerView.refreshComplete(recordPageSize);
        if (adapter.getItemCount() == 0) {
            mRecyclerView.setVisibility(View.INVISIBLE);
            noGift.setVisibility(View.VISIBLE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            noGift.setVisibility(View.GONE);
        }
    }
}
