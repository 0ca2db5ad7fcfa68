/*
 * Shows a channel's child channels as a two-column grid that supports pull-to-refresh but not
 * loading more. The first load injects the channel argument and asks a child-channel presenter for
 * the list using the channel's codes. Each result is handed to the adapter, and tapping a tile
 * opens the news screen for that child channel. The presenter is created and started on the first
 * request and stopped when the view is destroyed.
 */
package com.solmelio.gansu.news.fragment;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.adapter.BaseItemAdapter;
import com.solmelio.gansu.core.base.BaseRecyclerViewFragment;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.dao.model.params.main.ChannelListParams;
import com.solmelio.gansu.dao.model.response.ChannelBean;
import com.solmelio.gansu.dao.model.response.ChannelListResult;
import com.solmelio.gansu.dao.presenter.main.ChildChannelPresenter;
import com.solmelio.gansu.dao.wrapper.main.ChildChannelWrapper;
import com.solmelio.gansu.news.R;
import com.solmelio.gansu.news.adapter.PictureChannelAdapter;
import com.solmelio.gansu.news.widget.SizeTransform;

@Route(path = "/news/fragment/PictureChannelFragment")
public class PictureChannelFragment extends BaseRecyclerViewFragment<ChannelBean, CommonViewHolder> implements ChildChannelWrapper.View {

    /**
     * Filled by ARouter injection in loadFirstPage; requestChannelList reads it without a null
     * check, so it must be set before any request.
     */
    @Autowired(name = "channel")
    ChannelBean channel;
    private ChildChannelWrapper.Presenter presenter;

    @Override
    protected BaseItemAdapter createAdapter() {
        if (adapter == null) {
            adapter = new PictureChannelAdapter(context);
        }
        return adapter;
    }

    @Override
    protected void initRecyclerView() {
        if (adapter == null) {
            adapter = createAdapter();
        }
        adapter.setItemClickListener(this);
        adapter.setItemLongClickListener(this);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2, RecyclerView.VERTICAL, false));
        wrapperAdapter = new LRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(wrapperAdapter);
        // The spacing decoration is added only when none exists yet, so running setup again does
        // not stack spacing.
        if (recyclerView.getItemDecorationCount() == 0) {
            SizeTransform itemDecoration = new SizeTransform.Builder(getContext())
                    .setColorRes(R.color.transparent)
                    .setSpacingRes(R.dimen.dimen12)
                    .setEdgeSpacingRes(R.dimen.dimen12)
                    .build();
            recyclerView.addItemDecoration(itemDecoration);
        }

        // 设置刷新加载样式
        recyclerView.setRefreshProgressStyle(23);
        recyclerView.setArrowImageView(com.solmelio.gansu.core.R.drawable.ic_pulltorefresh_arrow);
        recyclerView.setLoadingMoreProgressStyle(23);
        recyclerView.setFooterViewHint(
                getString(com.solmelio.gansu.core.R.string.list_footer_loading),
                getString(com.solmelio.gansu.core.R.string.list_footer_end),
                getString(com.solmelio.gansu.core.R.string.list_footer_network_error));
        // 下拉刷新
        recyclerView.setOnRefreshListener(this::onRefresh);
        // Load-more is off, which is why loadMore does nothing; only pull-to-refresh reloads the
        // list.
        recyclerView.setLoadMoreEnabled(false);
        recyclerView.setPullRefreshEnabled(true);
        // 空布局的点击事件
        emptyLayout.setOnLayoutClickListener(this);

        initialized = true;
    }

    @Override
    protected void loadFirstPage() {
        // Injection must come before the request, which builds its parameters from channel.
        ARouter.getInstance().inject(this);
        requestChannelList();
    }

    @Override
    protected void loadMore() {

    }

    private void requestChannelList() {
        // The presenter is made and started only once and later refreshes reuse it. One supplied
        // by setPresenter is used without start being called.
        if (presenter == null) {
            presenter = new ChildChannelPresenter(getContext(), this);
            presenter.start();
        }
        ChannelListParams params = new ChannelListParams();
        params.setCode(channel.getAlias());
        params.setJsonPath(channel.getChannelInfoJsonPath());
        // Allows cached channel data to be used for this request.
        params.setUseCache(true);
        params.setLongCode(channel.getLongCode());
        presenter.requestChannelListByCode(params);
    }

    @Override
    public void handleChannelListByCode(ChannelListResult result) {

        recyclerView.refreshComplete(listPageSize);
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // Every result is passed with true as the first argument, the same value on each refresh.
        // If the adapter is empty afterwards, the no-data layout is shown.
        adapter.updateItems(true, result.getList());
        if (adapter.getItemCount() == 0) {
            emptyLayout.setErrorType(EmptyLayout.NODATA);
        }
    }

    @Override
    public void handleError(boolean requestMore, String url, int code, String message) {
        // Errors go to the base class's two-argument handleError with only the code and message.
        super.handleError(code, message);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is stopped together with the view, but the reference to it is kept.
        if (presenter != null) {
            presenter.stop();
        }
    }

    @Override
    public void onRefresh() {
        requestChannelList();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void itemClick(int position, ChannelBean data) {
        // Opens "/main/NewsActivity", passing the tapped child channel as the "channel"
        // parcelable.
        ARouter.getInstance().build("/main/NewsActivity").withParcelable("channel", data).navigation();
    }

    @Override
    public void setPresenter(ChildChannelWrapper.Presenter presenter) {
        this.presenter = presenter;
    }
}
