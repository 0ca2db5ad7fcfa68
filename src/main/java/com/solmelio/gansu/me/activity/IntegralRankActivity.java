/*
 * Shows the overall points ranking: a header built from the user profile and the points response
 * passed in the launch intent, above a paged list of ranked users. initData sets up the header,
 * the adapter and a scroll listener, then requests the first page. Each response lands in
 * handleRequestRank, and reaching the bottom of the list asks for the next range. The loading flag
 * blocks overlapping scroll-driven requests until a reply or error arrives. Tapping the empty view
 * clears the list and starts again from the first range.
 */
package com.solmelio.gansu.me.activity;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solmelio.gansu.common.util.ImageLoader2;
import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.params.user.RequestUserRankParams;
import com.solmelio.gansu.dao.model.response.user.PersonalIntegralResponse;
import com.solmelio.gansu.dao.model.response.user.RankResponse;
import com.solmelio.gansu.dao.model.response.user.UserRankResult;
import com.solmelio.gansu.dao.presenter.user.IntegralRankPresenter;
import com.solmelio.gansu.dao.wrapper.user.IntegralRankWrapper;
import com.solmelio.gansu.me.R;
import com.solmelio.gansu.me.R2;
import com.solmelio.gansu.me.adapter.RankAdapter;

import java.util.List;

@Route(path = "/me/activity/IntegralRankActivity")
public class IntegralRankActivity extends BaseActivity<IntegralRankPresenter> implements IntegralRankWrapper.View {
    @BindView(R2.id.left_btn)
    View left_btn;
    @BindView(R2.id.title_tv)
    TextView title_tv;
    @BindView(R2.id.tv_rank)
    TextView tv_rank;
    @BindView(R2.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R2.id.tv_integral)
    TextView tv_integral;
    @BindView(R2.id.empty_view)
    EmptyLayout empty_view;
    @BindView(R2.id.integral_recycler)
    RecyclerView integralRecycler;
    @BindView(R2.id.iv_user_logo)
    ImageView iv_user_logo;
    @BindView(R2.id.tv_earn_integral)
    View tv_earn_integral;

    /**
     * Read from the launch extra. showUserInfo dereferences it, so the launching screen must
     * supply it.
     */
    private PersonalIntegralResponse personalIntegral;

    private RankAdapter rankAdapter;

    /**
     * True from sending a scroll-driven page request until its result or error arrives.
     */
    private boolean loading;


    private void showUserInfo() {
        ImageLoader2.loadImage(3, this, iv_user_logo, UserManager.getInstance().getUserInfo().getHeadimg());
        // Ranks above 100 show the not-ranked text instead of a number.
        if (personalIntegral.getCurrentRanking() > 100) {
            tv_rank.setText("暂时未上榜");
        } else {
            tv_rank.setText("积分排名：" + personalIntegral.getCurrentRanking());
        }
        tv_user_name.setText(UserManager.getInstance().getUserInfo().getUsername());
        tv_integral.setText(String.valueOf(personalIntegral.getIntegral()));
    }

    private void requestRank() {
        RequestUserRankParams requestUserRankParams = new RequestUserRankParams();
        // Start and end are derived from the number of items held: an empty list asks for 0 to 9,
        // while a list of 10 items asks for 9 to 19.
        requestUserRankParams.setStart(rankAdapter.getItems().size() == 0 ? 0 : rankAdapter.getItems().size() - 1);
        requestUserRankParams.setEnd(rankAdapter.getItems().size() + 9);
        // Set before the call so scroll events during the request do not send another one.
        loading = true;
        presenter.requestRank(requestUserRankParams);
    }

    @OnClick({R2.id.tv_earn_integral, R2.id.left_btn})
    public void click(View v) {
        int id = v.getId();
        // The back button is matched by reference and the other button by id.
        if (left_btn == v ) {
            finish();
        } else if (id == R.id.tv_earn_integral) {
            NavigationUtils.navigate("/me/activity/IntegralDetailActivity");
        }
    }

    @Override
    public void handleError(boolean error, String tag, int code, String message) {
        // Clears the loading flag so scrolling can request again, and shows the network error
        // state, whose tap handler reloads from the start.
        loading = false;
        empty_view.setErrorType(EmptyLayout.NETWORK_ERROR);
        ToastUtils.showShort(message);
    }

    @Override
    public void handleRequestRank(UserRankResult rankResponses) {
        loading = false;
        empty_view.setErrorType(EmptyLayout.HIDE_LAYOUT);
        List<RankResponse> rankResponse = rankResponses.getList();
        // A page of exactly 100 entries gets an extra entry with rank -1 appended after it.
        if (rankResponse.size() == 100) {
            RankResponse r = new RankResponse();
            r.setRank(-1);
            rankResponse.add(r);
        }
        rankAdapter.updateItems(true, rankResponse);
        // The no-data state is shown only when the adapter holds no items after the update.
        if (rankAdapter.getItems().size() == 0) {
            empty_view.setErrorType(EmptyLayout.NODATA);
        }
    }

    @Override
    protected void initData() {
        ((GradientDrawable)(tv_earn_integral.getBackground())).setColor(ContextCompat.getColor(this, AppThemeInstance.getInstance().isSolemnOrPartyMode() ? R.color.color_01a6ea : R.color.color_F54D42));
        left_btn.setVisibility(View.VISIBLE);
        title_tv.setText("总积分排名");
        // Must be read before showUserInfo, which uses it straight away.
        personalIntegral = getIntent().getParcelableExtra("PersonalIntegralResponse");
        showUserInfo();
        empty_view.setErrorType(EmptyLayout.NETWORK_LOADING);
        // Retry discards the held items and requests the first range, 0 to 9, directly through the
        // presenter.
        empty_view.setOnLayoutClickListener(v -> {
            empty_view.setErrorType(EmptyLayout.NETWORK_LOADING);
            rankAdapter.getItems().clear();
            RequestUserRankParams requestUserRankParams = new RequestUserRankParams();
            requestUserRankParams.setStart(0);
            requestUserRankParams.setEnd(9);
            presenter.requestRank(requestUserRankParams);
        });
        integralRecycler.setLayoutManager(new LinearLayoutManager(this));
        // The adapter must exist before the scroll listener and requestRank read its items.
        rankAdapter = new RankAdapter(this);
        integralRecycler.setAdapter(rankAdapter);
        // onScrollStateChanged only defers to the superclass; paging is driven by onScrolled.
        integralRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                boolean canScrollVertically = integralRecycler.canScrollVertically(1);
                // Loads more when the list can no longer scroll down and at most 100 items are held.
                if (!loading && !canScrollVertically && rankAdapter.getItems().size() <= 100) {
                    requestRank();
                }
            }
        });
        // First page request; later pages come from the scroll listener.
        requestRank();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_integral_rank;
    }

    @Override
    public void setPresenter(IntegralRankWrapper.Presenter presenter) {
        this.presenter = (IntegralRankPresenter) presenter;
    }
}
