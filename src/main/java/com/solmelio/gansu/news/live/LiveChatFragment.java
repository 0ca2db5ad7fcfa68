/*
 * Shows the comments of one live broadcast. Further pages arrive through pull-to-refresh, because
 * load-more is turned off. requestComments chooses between a JSON file at a URL and a paged API
 * call. handleCommentList merges each reply into the adapter: a changed first page rebuilds the
 * list, and later replies are added at the front after dropping ids already shown. The version,
 * nextJsonUrl and listPageIndex fields carry state between these two methods. Posted-comment
 * events and refreshComment re-run the starting request.
 */
package com.solmelio.gansu.news.live;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.adapter.BaseItemAdapter;
import com.solmelio.gansu.core.adapter.LiveCommentAdapter;
import com.solmelio.gansu.core.base.BaseRecyclerViewFragment;
import com.solmelio.gansu.dao.model.events.CommentSuccessEvent;
import com.solmelio.gansu.dao.model.params.live.LiveCommentListParams;
import com.solmelio.gansu.dao.model.response.live.LiveCommentBean;
import com.solmelio.gansu.dao.model.response.live.LiveCommentListResult;
import com.solmelio.gansu.dao.model.response.live.NewsLiveBean;
import com.solmelio.gansu.dao.presenter.news.LiveGetCommontPresenter;
import com.solmelio.gansu.dao.wrapper.news.LiveGetCommentWrapper;
import com.solmelio.gansu.news.R;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 直播评论
 */

public class LiveChatFragment extends BaseRecyclerViewFragment implements LiveGetCommentWrapper.View{

    private LiveGetCommentWrapper.Presenter commentPresenter;
    private LiveCommentListParams commentParams;
    private NewsLiveBean liveBean;
    private String liveId;
    /**
     * JSON URL taken from the live bean. It is the starting source for the first load and for
     * reloads after a comment is posted, and an empty value falls back to the paged API.
     */
    private String liveCommentJson;
    /**
     * Next JSON URL from the last first-page or JSON reply. onRefresh requests it, and an empty
     * value turns that into a paged API call.
     */
    private String nextJsonUrl;
    /**
     * Version from the last first-page reply. It is sent with paged requests and compared on page
     * 1 so an unchanged list is not rebuilt.
     */
    private String version;
    /**
     * Made visible whenever the empty or error state is shown, and hidden once comments are
     * displayed.
     */
    private NestedScrollView scrollView;

    /**
     * An empty url means a paged API request by live id, page size and last seen version.
     * Otherwise the JSON at url is fetched. The page number always comes from listPageIndex.
     */
    private void requestComments(String url) {
        // Calls made before the fragment is attached and initialized are dropped, not queued.
        if (!isAdded() || !initialized) return;
        // A missing bean or any nonzero shield flag shows the no-comment state without sending a
        // request.
        if (null == liveBean || liveBean.getIsShield() != 0) {
            emptyLayout.showError(10, getString(R.string.string_no_comment));
            scrollView.setVisibility(View.VISIBLE);
            return;
        }
        // Nothing is sent until loadFirstPage has created both the params and the presenter.
        if (null != commentParams && null != commentPresenter) {
            if (TextUtils.isEmpty(url)) {
                commentParams.setLiveId(liveId);
                commentParams.setPageSize(listPageSize);
                commentParams.setVersion(version);
                commentParams.setRequestJson(false);
            }else {
                // This branch leaves live id, size and version as any earlier paged call set them,
                // because the same params object is reused.
                commentParams.setRequestJson(true);
                commentParams.setJsonPath(url);
            }
            commentParams.setPageNum(listPageIndex);
            commentPresenter.requestCommentList(commentParams);
        }
    }
    /**
     * The bean travels as a Parcelable argument under "liveBean", and initRecyclerView expects to
     * read it back from there.
     */
    public static LiveChatFragment newInstance(NewsLiveBean liveBean){
        LiveChatFragment liveChatFragment = new LiveChatFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("liveBean", liveBean);
        liveChatFragment.setArguments(bundle);
        return liveChatFragment;
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_live_chat;
    }

    @Override
    protected BaseItemAdapter createAdapter() {
        return new LiveCommentAdapter(context);
    }

    @Override
    protected void loadFirstPage() {
        // Fixed at 20 before the first request. It is both the request size and the full-page
        // threshold that advances listPageIndex.
        listPageSize = 20;
        rootView.setBackgroundColor(ContextCompat.getColor(context, R.color.color_bg_f6_1d1d1e));
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        scrollView.setVisibility(View.VISIBLE);
        // A presenter supplied earlier through setPresenter is kept.
        if (null == commentPresenter) commentPresenter = new LiveGetCommontPresenter(context, this);
        // Decoration and load-more are switched off, and further pages come through onRefresh
        // instead.
        recyclerView.removeItemDecoration(itemDecoration);
        recyclerView.setLoadMoreEnabled(false);
        // New params on each first load, so no JSON flag or path carries over from earlier
        // requests.
        commentParams = new LiveCommentListParams();
        requestComments(liveCommentJson);
    }
    /**
     * Left empty because load-more is disabled in loadFirstPage.
     */
    @Override
    protected void loadMore(){

    }

    @Override
    protected void initRecyclerView() {
        // Expects the arguments set by newInstance. liveBean and scrollView are read before the
        // base setup runs, so requestComments can rely on them.
        liveBean = getArguments().getParcelable("liveBean");
        scrollView = rootView.findViewById(R.id.nestedScrollView);
        if(null!=liveBean){
            liveCommentJson = liveBean.getLiveCommentJson();
            liveId = liveBean.getId();
        }
        super.initRecyclerView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Guarded because onStart can run again while the fragment is still registered, and
        // EventBus rejects a second registration of the same subscriber. onDestroyView unregisters
        // it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void itemClick(int s, Object o) {

    }

    @Override
    public void setPresenter(LiveGetCommentWrapper.Presenter presenter) {
        this.commentPresenter = presenter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != commentPresenter) {
            commentPresenter.stop();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onRefresh() {
        // Continues from the last reply's next URL. With no URL, this becomes a paged API request
        // at the current listPageIndex.
        requestComments(nextJsonUrl);
    }

    @Override
    public void handleCommentList(LiveCommentListResult data) {
        // refreshComplete is told a full page arrived here. The empty-reply paths below call it
        // again with 0.
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        scrollView.setVisibility(View.GONE);
        recyclerView.refreshComplete(listPageSize);
        // The server's page number replaces the local one before the size check at the end can
        // advance it.
        listPageIndex = data.getPageNum();
        // JSON replies and first pages carry their comments in getData. They are copied into list
        // so the shared code below reads from one place.
        if (commentParams.isRequestJson() || listPageIndex == 1) {
            data.setList(data.getData());
            nextJsonUrl = data.getNextJsonUrl();
            if (data.getList() == null || data.getList().size() <= 0) {
                // If comments are already shown, an empty reply is ignored; otherwise the
                // no-comment state appears.
                if (adapter.getItemCount() > 0) {//有数据
                    recyclerView.refreshComplete(0);
                    return;
                } else {
                    emptyLayout.showError(10, getString(R.string.string_no_comment));
                    scrollView.setVisibility(View.VISIBLE);
                    return;
                }
            }
            if (listPageIndex == 1) {
                // Rebuilt only when no version is known or the server's version differs. Each
                // comment is added at the front, so a reply of A, B, C is shown as C, B, A.
                if (TextUtils.isEmpty(version) || !version.equals(data.getVersion())) {
                    adapter.clearItems();
                    for (LiveCommentBean commentBean : data.getList()) {
                        adapter.addItemFirst(commentBean);
                    }
                    // The position equals the item count, which targets the bottom of the list.
                    recyclerView.scrollToPosition(adapter.getItemCount());
                    recyclerView.setPullRefreshEnabled(data.getHasNext());
                }
                // Stored even when unchanged, so the next paged request sends it.
                version = data.getVersion();

            } else {
                int itemCount = adapter.getItemCount();
                // Maps the ids already shown, so a comment returned again is not added twice. Ids
                // repeated within one reply are not checked against each other.
                Map<String, Integer> hashMap = new HashMap<>();
                for (int i = 0; i < adapter.getItems().size(); i++) {
                    hashMap.put(((LiveCommentBean) adapter.getItems().get(i)).getId(), i);
                }
                for (LiveCommentBean commentBean : data.getList()) {
                    if (!hashMap.containsKey(commentBean.getId())) {
                        adapter.addItemFirst(commentBean);
                    }
                }
                recyclerView.setPullRefreshEnabled(data.getHasNext());
                // With n items before and k added, the target is k + 1; for example, 20 and 5 give
                // 6. The check k + 1 < n + k holds only when n is above 1.
                if ((adapter.getItemCount() - itemCount + 1) < adapter.getItemCount()) {
                    recyclerView.scrollToPosition(adapter.getItemCount() - itemCount + 1);
                }
            }
        } else {
            if (data.getList() == null || data.getList().size() <= 0) {
                if (adapter.getItemCount() > 0) {//有数据
                    recyclerView.refreshComplete(0);
                    return;
                } else {
                    emptyLayout.showError(10, getString(R.string.string_no_comment));
                    scrollView.setVisibility(View.VISIBLE);
                    return;
                }
            }
            int itemCount = adapter.getItemCount();
            Map<String, Integer> hashMap = new HashMap<>();
            for (int i = 0; i < adapter.getItems().size(); i++) {
                hashMap.put(((LiveCommentBean) adapter.getItems().get(i)).getId(), i);
            }
            for (LiveCommentBean commentBean : data.getList()) {
                if (!hashMap.containsKey(commentBean.getId())) {
                    adapter.addItemFirst(commentBean);
                }
            }
            // This branch takes a full page of listPageSize as the sign that more exist, instead
            // of reading hasNext.
            recyclerView.setPullRefreshEnabled(data.getList().size() == listPageSize);
            if ((adapter.getItemCount() - itemCount + 1) < adapter.getItemCount()) {
                recyclerView.scrollToPosition(adapter.getItemCount() - itemCount + 1);
            }
        }
        // Advances only after a full page. For example, 20 comments on page 3 make the next
        // request page 4, while 12 leave it at 3, so the same page is asked for again.
        if (data.getList().size() >= listPageSize) listPageIndex++;
    }

    /**
     * Only whether items exist matters here; the code and message are not shown.
     */
    @Override
    public void handleError(boolean createDate, String devId, int code, String message) {
        if (adapter.getItemCount() > 0) {//有数据
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            scrollView.setVisibility(View.GONE);
            recyclerView.refreshComplete(0);
        } else {
            emptyLayout.setErrorType(EmptyLayout.NODATA);
            scrollView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs on the main thread after a comment is posted. It reloads from the starting source at
     * whatever listPageIndex is current.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerComment(CommentSuccessEvent result) {
        requestComments(liveCommentJson);
    }

    /**
     * The same reload, for callers outside the event bus.
     */
    public void refreshComment() {
        requestComments(liveCommentJson);
    }


}
