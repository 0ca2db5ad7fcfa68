/*
 * Shows a fan ranking page with total coins, the number of senders and a ranked list. onCreateView
 * finds the views and calls initView, which sets up the list and at once asks the presenter for
 * data through loadFansRank. The presenter replies through handleQueryFansRank or handleError.
 * setRankParams has to be called before the view is created, because loadFansRank reads contentId
 * and type at that moment.
 */
package com.solmelio.gansu.core.gift.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.solmelio.gansu.common.config.ApiConstants;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.recycler.LiveMultiTypeAdapter;
import com.solmelio.gansu.dao.model.params.allive.QueryFansRankParams;
import com.solmelio.gansu.dao.model.response.allive.QueryFansRankResponse;
import com.solmelio.gansu.dao.presenter.allive.ALFansRankPresenter;
import com.solmelio.gansu.dao.wrapper.allive.ALFansRankWrapper;

public class FansRankFragment extends Fragment implements ALFansRankWrapper.View {

    protected Activity activity;

    private LiveMultiTypeAdapter adapter;
    private ALFansRankWrapper.Presenter presenter;
    /**
     * The latest response; showRankData reads its totals and list.
     */
    private QueryFansRankResponse fansRank;
    /**
     * 7 makes loadFansRank read the ranking from a JSON file; any other value uses the paged
     * query.
     */
    private int type;
    private String contentId;
    LRecyclerView recyclerView;
    ImageView emptyImage;
    TextView priceCountView;
    TextView priceUserCountView;

    private void initView() {
        adapter = new LiveMultiTypeAdapter<>(activity);
        adapter.setViewType(9);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(new LRecyclerViewAdapter(adapter));
        // The whole ranking comes back in one response, so load-more and pull-to-refresh are
        // turned off and the footer is hidden.
        recyclerView.setNoMore(true);
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.getmFootView().setVisibility(View.GONE);
        loadFansRank();
    }

    /**
     * Replaces every list item with the response list, because updateItems is passed true. If the
     * adapter is empty afterwards, the list becomes INVISIBLE, keeping its layout space, and the
     * empty image is shown.
     */
    private void showRankData() {
        // Only the number is wrapped in a font tag. For a total of 120, Html.fromHtml draws the
        // label in the default colour and only 120 in gold.
        String str = "总金币：<font color='#F8CC37'>" + fansRank.getTotalPrice() + "</font>";
        String userStr = "打赏人数：<font color='#F8CC37'>" + fansRank.getSendUserNum() + "</font>人";
        if (priceCountView != null) {
            priceUserCountView.setText(Html.fromHtml(userStr));
        }
        if (priceCountView != null) {
            priceCountView.setText(Html.fromHtml(str));
        }
        adapter.updateItems(true, fansRank.getList());
        if(adapter.getItemCount() == 0) {
            recyclerView.setVisibility(View.INVISIBLE);
            emptyImage.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyImage.setVisibility(View.GONE);
        }
    }

    @Override
    public void handleError(boolean isSuccess, String tag, int errorCode, String msg) {
        // On failure the list keeps its current items, and the empty image is switched by the
        // existing item count only.
        if(adapter.getItemCount() == 0) {
            recyclerView.setVisibility(View.INVISIBLE);
            emptyImage.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyImage.setVisibility(View.GONE);
        }
    }

    @Override
    public void handleQueryFansRank(QueryFansRankResponse response) {
        this.fansRank = response;
        showRankData();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = (Activity) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_live_fans_rank, container, false);

        recyclerView = v.findViewById(R.id.recycler_view);
        emptyImage = v.findViewById(R.id.iv_no_gift);
        priceCountView = v.findViewById(R.id.tv_price_count);
        priceUserCountView = v.findViewById(R.id.tv_price_user_count);

        initView();

        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    protected void loadFansRank() {
        // Created lazily on the first load unless setPresenter already supplied one.
        if(presenter == null) {
            presenter = new ALFansRankPresenter(activity, this);
        }
        QueryFansRankParams params = new QueryFansRankParams();
        // 类型 7 从 json 文件读取榜单，其余类型按分页接口查询
        if(type == 7){
            // For example, a contentId of "abc" requests FANS_RANK_URL followed by "abc.json".
            params.setJsonUrl(ApiConstants.FANS_RANK_URL + contentId + ".json");
        }else{
            params.setPageNum(1);
            // A single page of at most 100 entries is requested, and no later page is ever
            // fetched.
            params.setPageSize(100);
            params.setContentId(contentId);
        }
        presenter.queryFansRank(params);

    }

    /**
     * Only stores the values, so it takes effect only if called before onCreateView triggers the
     * load.
     */
    public void setRankParams(String contentId, int type) {
        this.contentId = contentId;
        this.type = type;
    }

    @Override
    public void setPresenter(ALFansRankWrapper.Presenter presenter) {
        this.presenter = presenter;
    }
}
