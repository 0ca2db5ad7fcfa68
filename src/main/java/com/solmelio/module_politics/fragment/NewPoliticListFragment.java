/*
 * Shows a paged list of Q&A items filtered by keyword and politic type. initRecyclerView fills
 * both filters from the route arguments and sets up the list, the empty view and the divider.
 * loadFirstPage, onRefresh and loadMore all go through loadData, which builds GetOpenQaListParams
 * and hands them to the presenter. Results come back through handleGetPublicPolitic or
 * handleError, which update the adapter, the empty layout and the recycler's refresh and no-more
 * state. listPageIndex is the shared page cursor: it is reset to 1 before a fresh load and
 * replaced by the page number each response reports.
 */
package com.solmelio.module_politics.fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.solmelio.gansu.common.util.AppContext;
import com.solmelio.gansu.common.util.ThemeManager;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.BaseItemAdapter;
import com.solmelio.gansu.core.base.BaseRecyclerViewFragment;
import com.solmelio.gansu.dao.logic.politics.GetOpenQaListLogic;
import com.solmelio.gansu.dao.model.events.AddCountEvent;
import com.solmelio.gansu.dao.model.params.politics.GetOpenQaListParams;
import com.solmelio.gansu.dao.model.response.politics.GetOpenQaListResponse;
import com.solmelio.gansu.dao.model.response.politics.QaBean;
import com.solmelio.gansu.dao.presenter.politics.NewPoliticListPresenter;
import com.solmelio.gansu.dao.wrapper.politics.NewPoliticListWrapper;
import com.solmelio.module_politics.adapter.PoliticMultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/politics/NewPoliticListFragment")
public class NewPoliticListFragment extends BaseRecyclerViewFragment implements NewPoliticListWrapper.View {

    @Autowired
    String keyword;

    @Autowired
    int politicType;

    private NewPoliticListPresenter presenter;

    @Override
    protected void initRecyclerView() {
        // Must run before any load, because loadData sends keyword and politicType exactly as they
        // are at that moment.
        ARouter.getInstance().inject(this);
        super.initRecyclerView();
        // Tapping the empty view switches it to the loading state and reloads from page 1.
        emptyLayout.setOnLayoutClickListener(view -> {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            onRefresh();
        });
        // Divider color follows the current theme: a dark gray in dark mode, a light gray
        // otherwise.
        int color = ThemeManager.getInstance().isDarkMode() ?
                AppContext.getContext().getResources().getColor(R.color.color_313136) :
                AppContext.getContext().getResources().getColor(R.color.color_f2);
        itemDecoration = new DividerDecoration.Builder(AppContext.getContext())
                .setHeight(R.dimen.lrecyclerview_divider_height)
                .setColor(color)
                .build();
        recyclerView.addItemDecoration(itemDecoration);
        emptyLayout.setClickable(false);
        emptyLayout.setImagClickable(false);
    }

    @Override
    protected BaseItemAdapter createAdapter() {
        PoliticMultiTypeAdapter adapter = new PoliticMultiTypeAdapter(getContext());
        adapter.setSelectable(true);
        return adapter;
    }

    @Override
    protected void loadFirstPage() {
        this.listPageIndex = 1;
        loadData(1);
    }

    @Override
    protected void loadMore() {
        // Asks for the page after the last one the server confirmed; for example, listPageIndex 3
        // requests page 4.
        loadData(this.listPageIndex + 1);
    }

    private void loadData(int pageIndex) {
        recyclerView.setPullRefreshEnabled(false);
        // The presenter is created lazily on the first load unless setPresenter has already
        // supplied one.
        if (presenter == null) {
            presenter = new NewPoliticListPresenter(getContext(), this);
        }
        GetOpenQaListParams params = new GetOpenQaListParams();
        params.setKeyword(keyword);
        params.setPageNum(pageIndex);
        params.setPageSize(pageSize);
        params.setPoliticType(politicType);
        presenter.getPublicPolitic(params);
    }

    @Override
    public void setPresenter(NewPoliticListWrapper.Presenter presenter) {
        // Any presenter that is not a NewPoliticListPresenter fails here with a
        // ClassCastException.
        this.presenter = (NewPoliticListPresenter) presenter;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void handleError(boolean globalError, String tag, int code, String errMsg) {
        // Only failures of the open Q&A list request are handled; errors carrying any other tag
        // are ignored.
        if (GetOpenQaListLogic.class.getName().equals(tag)) {
            recyclerView.refreshComplete(this.pageSize);
            // With nothing shown yet, the whole view becomes a network error; otherwise the loaded
            // items stay and the list's network-error retry calls loadMore.
            if (adapter.getItemCount() <= 0) {
                emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            } else {
                recyclerView.setOnNetWorkErrorListener(this::loadMore);
            }
        }
    }

    @Override
    public void handleGetPublicPolitic(GetOpenQaListResponse res) {
        // Taking the page number from the response keeps the next loadMore in step with what the
        // server actually returned.
        this.listPageIndex = res.getPageNum();
        // The first argument is true only for page 1, so the adapter can tell a fresh load from a
        // further page.
        adapter.updateItems(this.listPageIndex == 1, res.getList());
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        recyclerView.refreshComplete(this.pageSize, res.getPages());
        // Paging stops once the current page reaches the total; for example, page 3 of 3 sets
        // no-more, and so does page 1 when the server reports 0 pages.
        recyclerView.setNoMore(listPageIndex >= res.getPages());
        // The empty layout is hidden first and then switched to no-data only when the adapter
        // ended up empty.
        if (adapter.getItemCount() == 0) {
            emptyLayout.setErrorType(EmptyLayout.NODATA);
        }
    }

    @Override
    public void itemClick(int position, Object item) {
        QaBean qaBean = (QaBean) item;
        ARouter.getInstance().build("/politics/politicDetailActivity")
                .withString("contentId", qaBean.getId())
                .navigation();
        // Besides opening the detail screen, every tap posts a count event carrying the item's id.
        EventBus.getDefault().post(new AddCountEvent(qaBean.getId(), 49, 0));
    }

    @Override
    public void onRefresh() {
        this.listPageIndex = 1;
        loadData(1);
    }
}
