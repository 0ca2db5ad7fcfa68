/*
 * Shows a paged list of media items that match a keyword and a style card id, and lets the user
 * follow or unfollow each item from its row. The router builds the fragment with its type, keyword
 * and card id as arguments, and initRecyclerView reads them back before any page is requested.
 * Every first load, load-more, refresh and search goes through requestStyleCardMedia, which
 * creates the presenter on first use. The presenter answers through the handle callbacks, which
 * update the shared listPageIndex, the adapter and the empty layout. Follow and unfollow replies
 * patch the matching rows in place instead of reloading the list.
 */
package com.solmelio.gansu.subscribe.fragment;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.adapter.BaseItemAdapter;
import com.solmelio.gansu.core.base.BaseRecyclerViewFragment;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.logic.subscribe.DelFollowMediaLogic;
import com.solmelio.gansu.dao.logic.subscribe.FollowMediaLogic;
import com.solmelio.gansu.dao.logic.subscribe.SearchMediaItemLogic;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaParams;
import com.solmelio.gansu.dao.model.params.subscribe.SearchMediaItemParams;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.subscribe.SubscribeBean;
import com.solmelio.gansu.dao.model.response.subscribe.SubscribeRecommendListResult;
import com.solmelio.gansu.dao.presenter.subscribe.SubscribeSearchKeywordPresenter;
import com.solmelio.gansu.dao.wrapper.subscribe.SubscribeSearchKeywordWrapper;
import com.solmelio.gansu.subscribe.R;
import com.solmelio.gansu.subscribe.adapter.NewsMoreAdapter;

@Route(path = "/subscribe/fragment/SubscribeListFragment")
public class SubscribeListFragment extends BaseRecyclerViewFragment implements SubscribeSearchKeywordWrapper.View, BaseItemAdapter.ItemViewClickListener {

    /**
     * Values for the type argument. TYPE_SEARCH selects a different empty-list error type in
     * updateErrorState, and search switches the fragment to it.
     */
    public static final int TYPE_SEARCH = 1;
    public static final int TYPE_NORMAL = 2;

    /**
     * Argument keys shared by newInstance, which writes them, and initRecyclerView, which reads
     * them.
     */
    private static final String KEY_KEYWORD = "keyword";
    private static final String KEY_TYPE = "type";
    private static final String KEY_STYLE_CARD_ID = "styleCardId";

    private SubscribeSearchKeywordPresenter presenter;
    private String keyword;
    private String styleCardId;
    private int type;

    /**
     * Builds the fragment through router navigation so the three values arrive as arguments. The
     * cast assumes the route resolves to this class.
     */
    public static SubscribeListFragment newInstance(int type, String keyword, String styleCardId) {
        return (SubscribeListFragment)
                ARouter.getInstance().build("/subscribe/fragment/SubscribeListFragment")
                        .withString(KEY_KEYWORD, keyword)
                        .withInt(KEY_TYPE, type)
                        .withString(KEY_STYLE_CARD_ID, styleCardId)
                        .navigation();
    }

    @Override
    protected BaseItemAdapter createAdapter() {
        // Reuses an existing adapter, so repeated calls return the same instance that
        // initRecyclerView later configures.
        if (adapter == null) {
            adapter = new NewsMoreAdapter(context, 0);
        }
        return adapter;
    }

    @Override
    protected void initRecyclerView() {
        // Set before the super call, where the base setup can read it.
        useDefaultDivider = false;
        super.initRecyclerView();
        // Without arguments, keyword and styleCardId stay null and type stays 0, so neither type
        // constant applies.
        if (getArguments() != null) {
            keyword = getArguments().getString(KEY_KEYWORD);
            type = getArguments().getInt(KEY_TYPE);
            styleCardId = getArguments().getString(KEY_STYLE_CARD_ID);
            if (adapter != null) {
                ((NewsMoreAdapter) adapter).setSourceId(keyword);
                adapter.setItemViewClickListener(this);
            }
        }
    }

    @Override
    protected void loadFirstPage() {
        // Paging starts at 1. handleStyleCardMediaResult later overwrites listPageIndex with the
        // page number the reply reports.
        listPageIndex = 1;
        requestStyleCardMedia(1);
    }

    @Override
    protected void loadMore() {
        // Asks for the page after the last one confirmed by a reply; for example, after page 2
        // arrives this requests page 3.
        requestStyleCardMedia(listPageIndex + 1);
    }

    /**
     * isSubscribe is the current state, so true sends an unfollow and false a follow. The reply
     * returns through handleDelSubscribe or handleAddSubscribe with these same params.
     */
    private void toggleSubscribe(String newsItemId, boolean isSubscribe) {
        FollowMediaParams params = new FollowMediaParams();
        params.setMediaId(newsItemId);
        params.setUserId(UserManager.getInstance().getUserId());
        if (isSubscribe) {
            presenter.requestDelSubscribe(params);
        } else {
            presenter.requestAddSubscribe(params);
        }
    }

    private void requestStyleCardMedia(int pageIndex2) {
        // Created lazily on the first request unless setPresenter already supplied one.
        if (presenter == null) {
            presenter = new SubscribeSearchKeywordPresenter(this.context, this);
        }
        SearchMediaItemParams params = new SearchMediaItemParams();
        params.setKeyword(keyword);
        params.setPageNum(pageIndex2);
        // Fifteen items per page, with the keyword and card id passed on every page.
        params.setPageSize(15);
        params.setStyleCardId(styleCardId);
        presenter.requestStyleCardMedia(params);
    }

    @Override
    public void handleMediaList(SubscribeRecommendListResult result) {

    }

    @Override
    public void handleAddSubscribe(CommonResponse response, FollowMediaParams params) {
        // The item id was sent as the media id, so it identifies the rows to mark as followed.
        updateSubscribeState(params.getMediaId(), true);
    }

    @Override
    public void handleDelSubscribe(CommonResponse response, FollowMediaParams params) {
        updateSubscribeState(params.getMediaId(), false);
    }

    /**
     * Scans every row, sets the flag on each whose id equals mediaId and refreshes only those
     * rows. A flag of 1 is what itemViewClick treats as followed.
     */
    private void updateSubscribeState(String mediaId, boolean isSubscribe) {
        if (adapter.getItems() != null && !adapter.getItems().isEmpty()) {
            for (int i = 0; i < adapter.getItems().size(); i++) {
                NewsItemBean item = (NewsItemBean) adapter.getItems().get(i);
                if (item != null) {
                    SubscribeBean subscribeBean = item.getSubscribeBean();
                    if (mediaId.equals(item.getId())) {
                        subscribeBean.setIsSubscribe(isSubscribe ? 1 : 0);
                        adapter.notifyItemChanged(i);
                    }
                }
            }
        }
    }

    private void updateErrorState() {
        // An empty adapter shows an error layout whose kind depends on search mode; otherwise the
        // layout stays hidden.
        if (adapter.getItemCount() <= 0) {
            emptyLayout.setErrorType(type == TYPE_SEARCH ? 7 : 9);
        } else {
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        }
    }

    @Override
    public void handleStyleCardMediaResult(NewsContentResult mediaResult) {
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // Keeps the reported page so loadMore continues from it. No-more is set once pageNum
        // reaches the page count, for example page 3 of 3.
        listPageIndex = mediaResult.getPageNum();
        recyclerView.refreshComplete(mediaResult.getPageSize());
        recyclerView.setNoMore(mediaResult.getPageNum() >= mediaResult.getPages());
        if (mediaResult.getList() != null) {
            // The first argument is true only for page 1, letting the adapter tell a fresh list
            // from a later page.
            adapter.updateItems(mediaResult.getPageNum() == 1, mediaResult.getList());
            updateErrorState();
        } else {
            updateErrorState();
        }
    }

    @Override
    public void handleError(boolean showAll, String name, int error, String msg) {
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // Errors are told apart by logic class name. List errors go to the base handler; follow
        // and unfollow errors only show a toast with the message followed by the code.
        if (SearchMediaItemLogic.class.getName().equals(name)) {
            super.handleError(error, msg);
        } else if (FollowMediaLogic.class.getName().equals(name)) {
            ToastUtils.showShort(msg + error);
        } else if (DelFollowMediaLogic.class.getName().equals(name)) {
            ToastUtils.showShort(msg + error);
        }
    }

    /**
     * Returning false leaves back handling to the caller.
     */
    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void itemClick(int i, Object obj) {
        // Opens the subscription detail for the tapped item; rows without subscription data do
        // nothing.
        if (obj instanceof NewsItemBean) {
            SubscribeBean subscribeBean = ((NewsItemBean) obj).getSubscribeBean();
            if (subscribeBean != null) {
                NavigationUtils.openSubscribeDetail(subscribeBean);
            }
        }
    }

    @Override
    public void itemViewClick(BaseItemAdapter baseItemAdapter, View view, int i) {
        // Position i indexes the adapter's items directly.
        NewsItemBean item = (NewsItemBean) baseItemAdapter.getItems().get(i);
        if (item != null) {
            SubscribeBean subscribeBean = item.getSubscribeBean();
            // Only the follow button of a row with subscription data acts here, and a user without
            // a stored id is sent to login instead.
            if (subscribeBean != null && view.getId() == R.id.btn_subs) {
                if (UserManager.getInstance().isUserIdPresent()) {
                    // 订阅或取消订阅
                    toggleSubscribe(item.getId(), subscribeBean.getIsSubscribe() == 1);
                } else {
                    // 跳转到登录
                    NavigationUtils.startOneKeyLogin();
                }
            }
        }
    }

    @Override
    public void onRefresh() {
        // Refresh restarts from page 1 with the current keyword and card id.
        listPageIndex = 1;
        requestStyleCardMedia(1);
    }

    /**
     * Enters search mode with a new keyword while keeping styleCardId, shows the loading state and
     * fetches page 1.
     */
    public void search(String keyword) {
        this.keyword = keyword;
        this.type = TYPE_SEARCH;
        listPageIndex = 1;
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        requestStyleCardMedia(listPageIndex);
    }

    @Override
    public void setPresenter(SubscribeSearchKeywordWrapper.Presenter presenter) {
        // The cast requires the concrete presenter class, whose request methods this fragment
        // calls.
        this.presenter = (SubscribeSearchKeywordPresenter) presenter;
    }
}
