/*
 * Builds the fragment through its ARouter route with two arguments, reads them back in initView,
 * and shows the article's related news in a one-page LRecyclerView. NewsRelatedAdapter holds the
 * items and is wrapped in an LRecyclerViewAdapter before the recycler gets it. A tap on an item
 * opens that item through NavigationUtils. When there are no related items, only the empty
 * layout's no-data state shows and the recycler is left without an adapter.
 */
package com.solmelio.gansu.subscribe.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import butterknife.BindView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.adapter.NewsRelatedAdapter;
import com.solmelio.gansu.core.base.BasePresenterFragment;
import com.solmelio.gansu.core.utils.DividerUtils;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.dao.model.response.news.ArticleDetailResult;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.subscribe.R;

/**
 * Lists the related news of the article passed under "article_detail_result" (the "related news"
 * tab of NewsRecommendListActivity). Nothing is fetched; contentId names the article they relate to.
 */
@Route(path = "/subscribe/fragment/RecommendListFragment")
public class RecommendListFragment extends BasePresenterFragment {

    private DividerDecoration divider;

    private NewsRelatedAdapter adapter;

    private LRecyclerViewAdapter wrapperAdapter;

    @BindView(R.id.recyclerview_about_list)
    LRecyclerView mRecycler;

    @BindView(R.id.empty_view)
    EmptyLayout emptyLayout;

    private ArticleDetailResult article;

    private String contentId;

    /**
     * The route fills the fragment's argument bundle, and initView reads it back under the same
     * two keys, so the keys here and there must stay equal.
     */
    public static RecommendListFragment newInstance(String contentId, ArticleDetailResult articleDetailResult) {
        return (RecommendListFragment) ARouter
                .getInstance().build("/subscribe/fragment/RecommendListFragment")
                .withString("content_id", contentId)
                .withParcelable("article_detail_result", articleDetailResult)
                .navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recommend_list;
    }

    @Override
    protected void initView() {
        // Arguments are required: a fragment made without newInstance or the route has no bundle,
        // and this call would throw.
        contentId = getArguments().getString("content_id");
        article = getArguments().getParcelable("article_detail_result");

        divider = DividerUtils.createDivider();
        adapter = new NewsRelatedAdapter(activity);
        adapter.viewType = 3;
        wrapperAdapter = new LRecyclerViewAdapter(adapter);
        wrapperAdapter.removeHeaderView();

        // The cast assumes every item handed to updateItems is a NewsItemBean.
        adapter.setItemClickListener((position, data) -> {
            NewsItemBean newsItemBean = (NewsItemBean) data;
            NavigationUtils.openNewsItemDefault(newsItemBean);
        });

        // A null article, a null list and an empty list all take the no-data branch.
        if (article == null || article.getRelateNews() == null || article.getRelateNews().isEmpty()) {
            emptyLayout.setErrorType(EmptyLayout.NODATA);
        } else {
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            mRecycler.setAdapter(wrapperAdapter);
            mRecycler.addItemDecoration(divider);
            // The whole list arrives with the article, so there is no further page to load and
            // nothing to refresh.
            mRecycler.setNoMore(true);
            mRecycler.setPullRefreshEnabled(false);
            mRecycler.setLayoutManager(new LinearLayoutManager(activity));
            // Items are given last, after the adapter, divider and layout manager are attached.
            adapter.updateItems(true, article.getRelateNews());
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
