/*
 * Shows a fixed list of related items taken from the ArticleDetailResult passed as the
 * "article_detail_result" argument. initView reads that argument and either sets the empty layout
 * to no data or fills a list that has no refresh and no load-more, through an LRecyclerViewAdapter
 * wrapper. Tapping an item opens it as a news item.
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

@Route(path = "/subscribe/fragment/SpecialListFragment")
public class SpecialListFragment extends BasePresenterFragment {

    private DividerDecoration divider;


    private NewsRelatedAdapter adapter;

    private LRecyclerViewAdapter wrapperAdapter;

    @BindView(R.id.recyclerview_about_list)
    LRecyclerView mRecycler;
    private ArticleDetailResult article;

    @BindView(R.id.empty_view)
    EmptyLayout emptyLayout;


    public static SpecialListFragment newInstance(ArticleDetailResult articleDetailResult) {
        return (SpecialListFragment) ARouter
                .getInstance().build("/subscribe/fragment/SpecialListFragment")
                .withParcelable("article_detail_result", articleDetailResult)
                .navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recommend_list;
    }

    @Override
    protected void initView() {

        // getArguments() is used without a null check, so the fragment must be created with
        // arguments, as newInstance does through ARouter.
        article = getArguments().getParcelable("article_detail_result");


        divider = DividerUtils.createDivider();


        adapter = new NewsRelatedAdapter(activity);
        adapter.viewType = 3;


        // The recycler is given the wrapper, while items are always put into adapter, which the
        // wrapper holds.
        wrapperAdapter = new LRecyclerViewAdapter(adapter);

        wrapperAdapter.removeHeaderView();

        adapter.setItemClickListener((position, data) -> {
            NewsItemBean newsItemBean = (NewsItemBean) data;
            NavigationUtils.openNewsItemDefault(newsItemBean);
        });

        // A null article, a null related list and an empty list all end in the no-data state, and
        // in that case the recycler gets no adapter or layout manager.
        if (article == null || article.getRelateTopic() == null || article.getRelateTopic().isEmpty()) {
            emptyLayout.setErrorType(EmptyLayout.NODATA);
        } else {

            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);

            mRecycler.setAdapter(wrapperAdapter);
            mRecycler.addItemDecoration(divider);
            // With no-more set and pull refresh off, the list is never paged or refreshed; every
            // related item is shown at once by updateItems below.
            mRecycler.setNoMore(true);
            mRecycler.setPullRefreshEnabled(false);

            mRecycler.setLayoutManager(new LinearLayoutManager(activity));

            adapter.updateItems(true, article.getRelateTopic());
        }

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
