/*
 * Shows a politics screen with up to two short lists, a Q&A list and a content list, selected by
 * politicType: type 1 and type 3 show both, and type 2 shows only a pageable Q&A list.
 * onCreateView binds the views, fills politicType from the arguments and registers for EventBus,
 * then onLazyLoad sets titles, theme tints, adapters and the refresh layout and makes the first
 * load. loadData sends one or two presenter requests using the base fragment's pageIndex.
 * handleGetQaList, handleGetContentList and handleError then update the adapters, the "more" links
 * and the three empty layouts. A matching AddPoliticEvent reloads page 1; onDestroyView
 * unregisters and unbinds, and onDestroy stops the presenter.
 */
package com.solmelio.module_politics.fragment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.luck.picture.lib.decoration.RecycleViewDivider;
import com.solmelio.gansu.common.util.ColorUtils;
import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.common.widget.SmartRefreshHeaderView;
import com.solmelio.gansu.core.adapter.BaseItemAdapter;
import com.solmelio.gansu.core.base.BaseFragment;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.others.WebBean;
import com.solmelio.gansu.dao.model.params.politics.GetContentListParams;
import com.solmelio.gansu.dao.model.params.politics.GetQaListParams;
import com.solmelio.gansu.dao.model.response.config.PoliticFont;
import com.solmelio.gansu.dao.model.response.politics.GetContentListResponse;
import com.solmelio.gansu.dao.model.response.politics.GetQaListResponse;
import com.solmelio.gansu.dao.model.response.politics.PoliticContentBean;
import com.solmelio.gansu.dao.model.response.politics.QaBean;
import com.solmelio.gansu.dao.presenter.politics.PoliticListPresenter;
import com.solmelio.gansu.dao.wrapper.politics.PoliticListWrapper;
import com.solmelio.module_politics.R;
import com.solmelio.module_politics.R2;
import com.solmelio.module_politics.adapter.PoliticMultiTypeAdapter;
import com.solmelio.module_politics.event.AddPoliticEvent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * QA碎片
 */
@Route(path = "/politics/politicFragment")
public class PoliticFragment extends BaseFragment implements PoliticListWrapper.View {

    @BindView(R2.id.tv_more_qa)
    TextView tvMoreQa;
    @BindView(R2.id.tv_title_qa)
    TextView tvQa;
    @BindView(R2.id.recycler_view_qa)
    RecyclerView recyclerQa;
    @BindView(R2.id.tv_more_content)
    TextView tvMoreContent;
    @BindView(R2.id.tv_title_content)
    TextView tvContent;
    @BindView(R2.id.recycler_view_content)
    RecyclerView recyclerContent;
    @BindView(R2.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R2.id.ll_add_qa)
    LinearLayout llAddQa;
    @BindView(R2.id.tv_add_qa)
    TextView tvAddQa;
    /**
     * emptyLayout covers the whole screen in place of refreshLayout, while emptyLayoutQa and
     * emptyLayoutContent only mark their own section as empty.
     */
    @BindView(R2.id.empty_view)
    EmptyLayout emptyLayout;
    @BindView(R2.id.empty_view_qa)
    EmptyLayout emptyLayoutQa;
    @BindView(R2.id.empty_view_content)
    EmptyLayout emptyLayoutContent;

    Unbinder unbinder;
    private static final String POLITIC_TYPE_KEY = "type";

    @Autowired(name = "type")
    int politicType;

    /**
     * The large size is used only for type 2, the one type that pages; 5 is both the preview size
     * and the item count at which a "more" link appears.
     */
    private static final int PAGE_SIZE_LARGE = 20;
    private static final int PAGE_SIZE = 5;
    /**
     * Supported politicType values; loadData sends no request for any other value.
     */
    private static final int TYPE_CONTENT_QA = 1;
    private static final int TYPE_QA_ONLY = 2;
    private static final int TYPE_LETTER = 3;

    private PoliticListWrapper.Presenter presenter;
    private PoliticMultiTypeAdapter qaAdapter;
    private PoliticMultiTypeAdapter contentAdapter;
    private RecycleViewDivider divider;

    public static PoliticFragment newInstance(int politicType) {
        PoliticFragment fragment = new PoliticFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(POLITIC_TYPE_KEY, politicType);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_politic, container, false);
        unbinder = ButterKnife.bind(this, v);
        // Runs after binding and before onLazyLoad, which reads politicType to choose titles and
        // requests.
        ARouter.getInstance().inject(this);
        // The guard matters because EventBus throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Called directly, so setup and the first load repeat every time the view is recreated.
        onLazyLoad();
        return v;
    }

    @Override
    protected void onLazyLoad() {
        String[] qas = getResources().getStringArray(R.array.politic_string_array_qa);
        String[] contents = getResources().getStringArray(R.array.politic_string_array_content);
        String[] addQas = getResources().getStringArray(R.array.politic_string_array_add);
        // politicType is 1-based; for example, type 2 reads index 1 of each array. Values outside
        // the range of the Q&A array leave the layout's default texts.
        if (politicType <= qas.length && politicType >= 1) {
            tvQa.setText(qas[politicType - 1]);
            tvContent.setText(contents[politicType - 1]);
            tvAddQa.setText(addQas[politicType - 1]);
        }
        if (politicType == TYPE_QA_ONLY) {
            tvQa.setVisibility(View.GONE);
            tvContent.setVisibility(View.GONE);
        }
        // When the theme defines a floating action bar color, that color tints three drawables and
        // fills the add button's background. The background cast assumes a GradientDrawable, and
        // Color.parseColor throws on a string it cannot parse.
        PoliticFont politicFont = AppThemeInstance.getInstance().getAppTheme().getStyle().getPolitic();
        if (politicFont != null && !TextUtils.isEmpty(politicFont.getFloatActionBar())) {
            Drawable drawableAddQa = ContextCompat.getDrawable(activity, R.drawable.politic_shape_add_qa);
            DrawableCompat.setTint(drawableAddQa, ColorUtils.parseColor(politicFont.getFloatActionBar()));

            Drawable drawableComplainTypeSelected = ContextCompat.getDrawable(activity, R.drawable.politic_shape_complain_type_selected);
            DrawableCompat.setTint(drawableComplainTypeSelected, ColorUtils.parseColor(politicFont.getFloatActionBar()));

            Drawable drawableUnitSelected = ContextCompat.getDrawable(activity, R.drawable.politic_shape_unit_selected);
            DrawableCompat.setTint(drawableUnitSelected, ColorUtils.parseColor(politicFont.getFloatActionBar()));
            GradientDrawable drawable = (GradientDrawable) llAddQa.getBackground();
            drawable.setColor(Color.parseColor(politicFont.getFloatActionBar()));
        }
        //问答列表
        recyclerQa.setLayoutManager(new LinearLayoutManager(activity));
        qaAdapter = new PoliticMultiTypeAdapter(getContext());
        qaAdapter.setItemClickListener(new BaseItemAdapter.ItemClickListener() {
            @Override
            public void itemClick(int position, Object item) {
                QaBean data = (QaBean) item;
                ARouter.getInstance()
                        .build("/politics/politicDetailActivity")
                        .withString("contentId", data.getId())
                        .navigation();
            }
        });
        // A single divider instance is shared by both lists.
        divider = new RecycleViewDivider(
                getContext(), LinearLayoutManager.HORIZONTAL, 0, getResources().getColor(R.color.white));
        recyclerQa.addItemDecoration(divider);
        recyclerQa.setAdapter(qaAdapter);

        //内容列表
        recyclerContent.setLayoutManager(new LinearLayoutManager(activity));
        contentAdapter = new PoliticMultiTypeAdapter(getContext());
        // Tapping a content item opens its share URL in a web page, titled with the item's title.
        contentAdapter.setItemClickListener(new BaseItemAdapter.ItemClickListener() {
            @Override
            public void itemClick(int position, Object item) {
                PoliticContentBean data = (PoliticContentBean) item;
                ARouter.getInstance().build("/main/url")
                        .withParcelable("web_bean",
                                new WebBean(1, data.getTitle(), data.getShareUrl()))
                        .navigation();
            }
        });
        recyclerContent.addItemDecoration(divider);
        recyclerContent.setAdapter(contentAdapter);

        //init Smart RefreshLayout
        refreshLayout.setRefreshHeader(new SmartRefreshHeaderView(getContext()));
        // Load-more starts disabled; handleGetQaList turns it on only for type 2 while pages
        // remain.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadData(pageIndex + 1);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull refresh resets the shared pageIndex to 1 before loading, so both
                // responses treat the result as a first page.
                pageIndex = 1;
                loadData(pageIndex);
            }
        });

        // Retry from the full-screen error: show the lists again, hide the error view and reload
        // the current page.
        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshLayout.setVisibility(View.VISIBLE);
                emptyLayout.setVisibility(View.GONE);
                loadData(pageIndex);
            }
        });

        loadData(pageIndex);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddPolitic(AddPoliticEvent event) {
        // Reloads only for a successful addition of this fragment's own type.
        if (this.politicType == event.getPoliticType() && !event.isFailed()) {
            pageIndex = 1;
            loadData(1);
        }
    }

    /**
     * The parameter shadows the pageIndex field and does not change it; the field is updated only
     * from the Q&A response or by refresh code. Type 1 requests 5 Q&A items plus 5 items of
     * content type 1. Type 2 requests 20 Q&A items only. Type 3 requests 5 Q&A items plus 5 items
     * of content type 2.
     */
    private void loadData(int pageIndex) {
        if (presenter == null) {
            presenter = new PoliticListPresenter(activity, this);
        }
        GetQaListParams getQaListParams = new GetQaListParams();
        getQaListParams.setPageNum(pageIndex);
        getQaListParams.setPoliticType(politicType);
        GetContentListParams getContentParams = new GetContentListParams();
        getContentParams.setPageNum(pageIndex);
        if (politicType == TYPE_CONTENT_QA) {
            getQaListParams.setPageSize(PAGE_SIZE);
            presenter.getQaList(getQaListParams);
            getContentParams.setContentType(1);

            getContentParams.setPageSize(PAGE_SIZE);
            presenter.getContentList(getContentParams);
        } else if (politicType == TYPE_QA_ONLY) {
            getQaListParams.setPageSize(PAGE_SIZE_LARGE);
            presenter.getQaList(getQaListParams);
        } else if (politicType == TYPE_LETTER) {
            getQaListParams.setPageSize(PAGE_SIZE);
            presenter.getQaList(getQaListParams);

            getContentParams.setContentType(2);
            getContentParams.setPageSize(PAGE_SIZE);
            presenter.getContentList(getContentParams);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onCreateView, which registers again when the view is
        // recreated.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void setPresenter(PoliticListWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter may still be null if no load ever ran.
        if (presenter != null) {
            presenter.stop();
        }
    }

    /**
     * Both "more" links pass the fragment's politicType as CONTENT_TYPE; POLITIC_TYPE is 1 for the
     * Q&A section's link and 2 for the content section's.
     */
    @OnClick(R2.id.tv_more_qa)
    void consultMoreClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("CONTENT_TYPE", politicType);
        bundle.putInt("POLITIC_TYPE", 1);
        NavigationUtils.navigateWithBundle("/politics/PoliticMoreActivity", bundle);
    }

    @OnClick(R2.id.tv_more_content)
    void questionMoreClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("CONTENT_TYPE", politicType);
        bundle.putInt("POLITIC_TYPE", 2);
        NavigationUtils.navigateWithBundle("/politics/PoliticMoreActivity", bundle);
    }

    @OnClick(R2.id.ll_add_qa)
    void addQa(View view) {
        // A user who is not logged in is sent to one-key login instead of the add screen.
        if (UserManager.getInstance().isUserIdPresent()) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", politicType);
            bundle.putBoolean("reply", false);
            NavigationUtils.navigateWithBundle("/politics/PoliticAddQaActivity", bundle);
        } else {
            NavigationUtils.startOneKeyLogin();
        }
    }

    @Override
    public void handleError(boolean globalError, String tag, int code, String errMsg) {
        // Code and message are joined without a separator; for example, 500 and "error" show as
        // "500error". The tag is ignored, so a failure of either request replaces both lists with
        // the full-screen network error, which showEmptyError sets after the HIDE_LAYOUT line.
        ToastUtils.showShort(code + errMsg);
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        showEmptyError(false);
    }

    @Override
    public void handleGetQaList(GetQaListResponse res) {
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        // Only a 200 status changes the list and the page cursor. Other statuses still stop the
        // refresh indicators and re-run the visibility checks below.
        if (res.status == 200) {
            this.pageIndex = res.getPageNum();
            qaAdapter.updateItems(this.pageIndex == 1, res.getList());
            if (politicType == TYPE_QA_ONLY) {
                // For example, page 2 of 3 keeps load-more enabled, and page 3 of 3 turns it off.
                refreshLayout.setEnableLoadMore(pageIndex < res.getPages());
            }
        }
        //type 2 时，只显示问答 不显示更多
        if (qaAdapter.getItemCount() >= PAGE_SIZE && politicType != TYPE_QA_ONLY) {
            tvMoreQa.setVisibility(View.VISIBLE);
        } else {
            tvMoreQa.setVisibility(View.GONE);
        }
        // A successful reply clears the full-screen error and the Q&A empty marker; the marker
        // comes back below only when the adapter has no items.
        emptyLayout.setVisibility(View.GONE);
        emptyLayoutQa.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.VISIBLE);
        if (qaAdapter.getItemCount() == 0) {
            showEmptyQa();
        }
    }

    @Override
    public void handleGetContentList(GetContentListResponse res) {
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        if (res.status == 200) {
            // Uses the pageIndex that the Q&A response or a refresh last set, because the content
            // response's page number is never read.
            contentAdapter.updateItems(this.pageIndex == 1, res.getList());
        }
        // Same rule as the Q&A link: the content link appears at PAGE_SIZE (5) items or more.
        if (contentAdapter.getItemCount() >= PAGE_SIZE) {
            tvMoreContent.setVisibility(View.VISIBLE);
        } else {
            tvMoreContent.setVisibility(View.GONE);
        }
        emptyLayout.setVisibility(View.GONE);
        emptyLayoutContent.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.VISIBLE);
        if (contentAdapter.getItemCount() == 0) {
            showEmptyContent();
        }
    }

    /**
     * Hides the lists and shows the full-screen layout as either no-data (true) or network error
     * (false).
     */
    private void showEmptyError(boolean isEmptyTip) {
        refreshLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
        if (isEmptyTip) {
            emptyLayout.setErrorType(EmptyLayout.NODATA);
        } else {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
    }

    /**
     * Type 2 has no section titles, so an empty Q&A list uses the full-screen layout; types 1 and
     * 3 mark only the Q&A section, each with its own prompt.
     */
    private void showEmptyQa() {
        if (politicType == TYPE_QA_ONLY) {
            showEmptyError(true);
            emptyLayout.setErrorType(EmptyLayout.NODATA);
            emptyLayout.setImgBg(R.mipmap.politic_no_content_qa);
            emptyLayout.setErrorMessage("暂无内容,快来投诉吧～");
        } else if (politicType == TYPE_CONTENT_QA) {
            emptyLayoutQa.setVisibility(View.VISIBLE);
            emptyLayoutQa.setErrorType(EmptyLayout.NODATA);
            emptyLayoutQa.setImgBg(R.mipmap.politic_no_content_qa);
            emptyLayoutQa.setErrorMessage("暂无内容，快来咨询吧～");
        } else if (politicType == TYPE_LETTER) {
            emptyLayoutQa.setVisibility(View.VISIBLE);
            emptyLayoutQa.setErrorType(EmptyLayout.NODATA);
            emptyLayoutQa.setImgBg(R.mipmap.politic_no_content_qa);
            emptyLayoutQa.setErrorMessage("暂无内容，快来写信吧～");
        }
    }

    /**
     * Type 2 never loads content, so only types 1 and 3 have a content section to mark empty.
     */
    private void showEmptyContent() {
        if (politicType == TYPE_CONTENT_QA) {
            emptyLayoutContent.setVisibility(View.VISIBLE);
            emptyLayoutContent.setErrorType(EmptyLayout.NODATA);
            emptyLayoutContent.setImgBg(R.mipmap.politic_no_content_qestion);
            emptyLayoutContent.setErrorMessage("暂无内容");
        } else if (politicType == TYPE_LETTER) {
            emptyLayoutContent.setVisibility(View.VISIBLE);
            emptyLayoutContent.setErrorType(EmptyLayout.NODATA);
            emptyLayoutContent.setImgBg(R.mipmap.politic_no_content_letter);
            emptyLayoutContent.setErrorMessage("暂无内容");
        }

    }

    public interface QaClickListener {
        void onQaClick(QaBean qa);
    }

    public interface ContentClickListener {
        void onContentClick(PoliticContentBean content);
    }

}
