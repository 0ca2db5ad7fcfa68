/*
 * Shows one of several exam lists, chosen by the injected int type: types 1 to 3 are paged exam
 * lists, type 4 is a single unpaged special list, and type 5 is paged question-and-answer scores
 * under a score description. Every response from ExamListPresenter goes through handleList, which
 * replaces or appends rows and advances listPageIndex. onRefresh and the empty-layout retry reset
 * the index to 1 before requesting. Tapping a row of type 1 to 4 opens its URL on the web page
 * route.
 */
package com.solmelio.gansu.me.fragment;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.common.util.DensityUtils;
import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.adapter.BaseItemAdapter;
import com.solmelio.gansu.core.base.BaseRecyclerViewFragment;
import com.solmelio.gansu.dao.logic.user.CancelNewsCollectionLogic;
import com.solmelio.gansu.dao.model.others.WebBean;
import com.solmelio.gansu.dao.model.params.user.ExamListParams;
import com.solmelio.gansu.dao.model.params.user.ExamParams;
import com.solmelio.gansu.dao.model.response.user.ExamBean;
import com.solmelio.gansu.dao.model.response.user.ExamListBean;
import com.solmelio.gansu.dao.model.response.user.ExamScoreListBean;
import com.solmelio.gansu.dao.model.response.user.ExamSpecialBean;
import com.solmelio.gansu.dao.model.response.user.ExamSpecialListBean;
import com.solmelio.gansu.dao.presenter.user.ExamListPresenter;
import com.solmelio.gansu.dao.wrapper.user.ExamListWrapper;
import com.solmelio.gansu.me.R;
import com.solmelio.gansu.me.R2;
import com.solmelio.gansu.me.adapter.ExamListAdapter;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/me/activity/ExaminationListFragment")
public class ExaminationListFragment extends BaseRecyclerViewFragment implements ExamListWrapper.View {

    /**
     * Package-private so the ARouter injector can assign it from the type argument; values outside
     * 1 to 5 make loadFirstPage request nothing.
     */
    @Autowired(name = "type")
    int type;

    List items = new ArrayList<>();

    /**
     * Visible only for type 5 while the list has rows.
     */
    @BindView(R2.id.tv_score_desc)
    TextView tvScoreDesc;

    private ExamListPresenter presenter;

    @Override
    protected BaseItemAdapter createAdapter() {
        // The adapter takes type as it is when this runs; the field is 0 until injection.
        ExamListAdapter adapter = new ExamListAdapter(getActivity());
        adapter.setType(type);
        return adapter;
    }

    @Override
    protected void initRecyclerView() {
        // Injection runs before the base setup so that type is already set for anything that setup
        // calls.
        ARouter.getInstance().inject(this);
        super.initRecyclerView();
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        recyclerView.removeItemDecoration(itemDecoration);
        presenter = new ExamListPresenter(getActivity(), this);
        emptyLayout.setOnLayoutClickListener(view -> {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            // The retry goes through onRefresh so the page index resets to 1.
            onRefresh();
        });
        // Row taps reach itemClick with the row's bean as the second argument.
        adapter.setItemClickListener(this);
        emptyLayout.setBackgroundColor(getResources().getColor(R.color.color_bg_f6_1d1d1e));
        if (type == 5) {
            // The recycler's layout params must be ConstraintLayout params, or this cast throws.
            ViewGroup.MarginLayoutParams marginLayoutParams = (ConstraintLayout.LayoutParams) recyclerView.getLayoutParams();
            marginLayoutParams.topMargin = DensityUtils.dp2px(35.0F);
            recyclerView.setLayoutParams(marginLayoutParams);
            // Type 5 uses pages of 20. This is set here, before the first request reads listPageSize.
            listPageSize = 20;
        }
        // #00000000 has zero alpha, so the root is fully transparent.
        emptyLayout.getRoot().setBackgroundColor(Color.parseColor("#00000000"));
    }

    @Override
    protected void loadFirstPage() {
        // Types 1 to 3 send the type and the page; type 4 sends an empty ExamParams with no
        // paging; type 5 sends only the page.
        switch (type) {
            case 1:
            case 2:
            case 3:
                ExamListParams params = new ExamListParams();
                params.setType(type);
                params.setPageNum(listPageIndex);
                params.setPageSize(listPageSize);
                presenter.getExamList(params);
                break;
            case 4:
                ExamParams specialParams = new ExamParams();
                presenter.getExamSpecialList(specialParams);
                break;
            case 5:
                ExamListParams questionAnswerParams = new ExamListParams();
                questionAnswerParams.setPageNum(listPageIndex);
                questionAnswerParams.setPageSize(listPageSize);
                presenter.getQuestionAndAnswer(questionAnswerParams);
                break;
            // Other types send nothing, so the loading state stays up.
            default:
                break;
        }
    }

    @Override
    protected void loadMore() {
        // This reuses the first-page request, which relies on handleList having already advanced
        // listPageIndex to the next page.
        loadFirstPage();
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_exam_list;
    }

    @Override
    public void handleError(boolean isCache, String className, int errorType, String msg) {
        super.handleError(errorType, msg);
        // className must be non-null here. Failures from CancelNewsCollectionLogic also get a
        // toast.
        if (className.equals(CancelNewsCollectionLogic.class.getName())) {
            ToastUtils.showShort(msg);
        }
    }

    @Override
    public void handleExamList(ExamListBean data) {
        handleList(data.getList());
    }

    private void handleList(List data) {
        // Page 1 replaces the list and later pages append. listPageIndex then becomes the next page
        // to fetch; for example, after page 1 it is 2.
        adapter.updateItems(listPageIndex == 1, data);
        // Must come after updateItems, whose replace-or-append choice reads the old index.
        listPageIndex++;
        recyclerView.refreshComplete(data.size());
        // A page with fewer than listPageSize rows marks the end. For type 5 that means fewer than
        // 20.
        if (data.size() < listPageSize) {
            recyclerView.setNoMore(true);
        }
        // Emptiness is judged on all rows shown, not on this page, so an empty later page keeps
        // the earlier rows visible.
        if (adapter.getItems().size() == 0) {
            emptyLayout.setErrorType(EmptyLayout.NODATA);
        } else {
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        }
    }

    @Override
    public void handleExamSpecialList(ExamSpecialListBean data) {
        handleList(data.getList());
        // The type 4 list is not paged, so the first response holds every row.
        recyclerView.setNoMore(true);
    }

    @Override
    public void handleQuestionAndAnswer(ExamScoreListBean data) {
        // The description shows only for type 5 and only when rows exist; otherwise it stays
        // hidden.
        handleList(data.getList());
        if (adapter.getItemCount() > 0) {
            tvScoreDesc.setVisibility(type == 5 ? View.VISIBLE : View.GONE);
        } else {
            tvScoreDesc.setVisibility(View.GONE);
        }
    }

    @Override
    public void itemClick(int position, Object childView) {
        // Types up to 3, including 0 from a missing argument, and type 4 open the row's URL on the
        // web route with getHtmlTitle set; type 5 rows do nothing on tap.
        if (type <= 3) {
            ExamBean bean = (ExamBean) childView;
            ARouter.getInstance().build("/main/url")
                    .withParcelable("web_bean", new WebBean(8, null, bean.getUrl()))
                    .withBoolean("getHtmlTitle", true).navigation();
        } else if (type == 4) {
            ExamSpecialBean bean = (ExamSpecialBean) childView;
            ARouter.getInstance().build("/main/url")
                    .withParcelable("web_bean", new WebBean(8, null, bean.getUrl()))
                    .withBoolean("getHtmlTitle", true).navigation();
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onDestroyView() {
        // Stops the presenter before the base class removes the view.
        if (presenter != null) {
            presenter.stop();
        }
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
        // The index must be reset before loadFirstPage reads it.
        listPageIndex = 1;
        loadFirstPage();
    }

    @Override
    public void setPresenter(ExamListWrapper.Presenter presenter) {
        // Must be an ExamListPresenter or the cast throws.
        this.presenter = (ExamListPresenter) presenter;
    }
}
