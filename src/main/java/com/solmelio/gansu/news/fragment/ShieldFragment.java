/*
 * Runs a dialog that lets the user hide a news item and pick interest labels. Labels arrive four
 * per page from a shield presenter; each result replaces the shown labels and advances the page,
 * so the refresh button fetches the next page. Confirm is enabled once the shield toggle is
 * selected or any label is checked. Pressing it notifies the listener and the statistics when
 * shielding, reports the checked labels as a comma-separated list, and closes the dialog.
 */
package com.solmelio.gansu.news.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.solmelio.gansu.core.adapter.BaseItemAdapter;
import com.solmelio.gansu.core.utils.StatisticsUtils;
import com.solmelio.gansu.dao.model.params.news.GetLabelListParams;
import com.solmelio.gansu.dao.model.response.main.LabelBean;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.uar.GetLabelListResponse;
import com.solmelio.gansu.dao.presenter.uar.ShieldPresenter;
import com.solmelio.gansu.dao.utils.DeviceIdUtils;
import com.solmelio.gansu.dao.wrapper.uar.ShieldWrapper;
import com.solmelio.gansu.news.R;
import com.solmelio.gansu.news.adapter.LabelListAdapter;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/news/ShieldFragment")
public class ShieldFragment extends DialogFragment implements ShieldWrapper.View, BaseItemAdapter.ItemClickListener {

    private static final String NEWS_ITEM_KEY = "newsitembean";

    @BindView(9889)
    LRecyclerView recyclerView;
    @BindView(10425)
    TextView tvShield;
    @BindView(10269)
    TextView tvConfirm;
    Unbinder unbinder;

    /**
     * Read from the NEWS_ITEM_KEY argument in onCreate. Confirming with shield selected calls
     * getId on it, so it must be present for that path.
     */
    private NewsItemBean newsItem;
    private ShieldPresenter presenter;
    private LabelListAdapter adapter;
    /**
     * The page of labels to request next; it starts at 1 and goes up by one after each result.
     */
    private int pageNumber = 1;
    /**
     * The labels shown in the grid; both the confirm state and the reported label list are
     * computed from it.
     */
    private List<LabelBean> labels = new ArrayList<>();
    private ShieldListener listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            newsItem = (NewsItemBean) getArguments().getParcelable(NEWS_ITEM_KEY);
        }
        ARouter.getInstance().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shield, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The label request is sent before the views are set up; handleLabelListResult checks that
        // the text views are bound before it touches them.
        loadInitialData();
        initViews();
        return view;
    }

    private void loadInitialData() {
        requestLabels();
    }

    private void initViews() {
        ARouter.getInstance().inject(this);
        tvShield.setSelected(false);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        if (adapter == null) {
            adapter = new LabelListAdapter(getContext());
        }
        adapter.setItemClickListener(this);
        recyclerView.setAdapter(new LRecyclerViewAdapter(adapter));
    }

    private void requestLabels() {
        if (presenter == null) {
            presenter = new ShieldPresenter(getContext(), this);
        }
        GetLabelListParams params = new GetLabelListParams();
        params.setPlatformId("7df30a9fb9ce4c5d9cac6918bba13c7c");
        params.setDevId(DeviceIdUtils.getDeviceId());
        params.setItemNumber(4);
        params.setPageNumber(pageNumber);
        presenter.requestLableList(params);
    }

    private void refreshConfirmState() {
        // Confirm is enabled when shielding is selected or at least one label is checked. For
        // example, with shield off and one of four labels checked, confirm is enabled with white
        // text; with nothing chosen it shows color_33 text.
        boolean enable = tvShield.isSelected();
        for (LabelBean label : labels) {
            if (label.isChecked()) {
                enable = true;
            }
        }
        tvConfirm.setEnabled(enable);
        tvConfirm.setTextColor(enable ? getResources().getColor(R.color.white) : getResources().getColor(R.color.color_33));
    }

    @Override
    public void setPresenter(ShieldWrapper.Presenter presenter) {
        this.presenter = (ShieldPresenter)presenter;
    }

    public void setListener(ShieldListener listener) {
        this.listener = listener;
    }

    @Override
    public void handleLabelListResult(GetLabelListResponse result) {
        // Each label is copied into a new bean whose checked state is true when isSub is 1, and
        // the copies replace the previous list.
        if (result != null) {
            labels.clear();
            if (result.getList() != null && !result.getList().isEmpty()) {
                for (LabelBean labelBean : result.getList()) {
                    LabelBean labelBeanItem = new LabelBean();
                    labelBeanItem.setLabel(labelBean.getLabel());
                    labelBeanItem.setChecked(labelBean.getIsSub() == 1);
                    labels.add(labelBeanItem);
                }
            }
            adapter.updateItems(true, labels);
            if (tvShield != null && tvConfirm != null) {
                refreshConfirmState();
            }
        }
        // The page advances even for a null result, so the next refresh asks for the following
        // page.
        pageNumber++;
    }

    /**
     * Failures are ignored: the labels and the page number stay as they were.
     */
    @Override
    public void handleError(boolean requestMore, String url, int code, String message) {

    }

    @Override
    public void itemClick(int position, Object item) {
        LabelBean label = (LabelBean) item;
        label.setChecked(!label.isChecked());//反向操作
        // Redraws only the tapped cell, then recomputes whether confirm is enabled.
        adapter.notifyItemChanged(position);
        refreshConfirmState();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({9367, 10425, 10403, 10269})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_close) {
            dismiss();
        } else if (id == R.id.tv_shield) {
            // Toggling shield also switches its text between white and color_33 and re-evaluates
            // confirm.
            tvShield.setSelected(!tvShield.isSelected());
            tvShield.setTextColor(tvShield.isSelected() ?
                    getResources().getColor(R.color.white) : getResources().getColor(R.color.color_33)
            );
            refreshConfirmState();
        } else if (id == R.id.tv_refresh) {
            // Refresh requests the page after the one last shown.
            requestLabels();
        } else if (id == R.id.tv_confirm) {
            //回调屏蔽文章新闻id
            if (tvShield.isSelected()) {
                if (listener != null) {
                    listener.onShield(newsItem);
                }
                StatisticsUtils.shieldNews(newsItem.getId());
            }
            // Checked labels are joined with commas, so labels "A" and "B" give "A,B". The report
            // is sent only when at least one label is checked, and the dialog closes either way.
            StringBuilder labelSb = new StringBuilder();
            for (LabelBean label : labels) {
                if (label != null && label.isChecked()) {
                    if (!TextUtils.isEmpty(labelSb) ) {
                        labelSb.append(",");
                    }
                    labelSb.append(label.getLabel());
                }
            }
            if (!TextUtils.isEmpty(labelSb)) {
                StatisticsUtils.reportLabels(true, 3, labelSb.toString());
            }
            dismiss();
        }
    }

    /**
     * Callback for the host, called with the news item when confirm is pressed while shield is
     * selected.
     */
    public interface ShieldListener {
        void onShield(NewsItemBean newsItem);
    }
}
