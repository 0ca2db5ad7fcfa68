/*
 * Shows a paged list of shots fetched through ShotListPresenter, optionally filtered by a
 * "keyword" argument. loadFirstPage reads that keyword, wires the floating buttons and a scroll
 * listener, and requests page listPageIndex. loadMore asks for the next page and onRefresh
 * restarts at page 1. handleShotList and handleError take the presenter's results and update the
 * adapter, the empty layout and the recycler state. With a keyword, the adapter highlights it in
 * titles and the add button stays hidden. The camera and my-list buttons open their screens only
 * after the UserManager checks pass.
 */
package com.solmelio.gansu.me.shot;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.adapter.BaseItemAdapter;
import com.solmelio.gansu.core.base.BaseRecyclerViewFragment;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.events.AddCountEvent;
import com.solmelio.gansu.dao.model.params.shot.ListParams;
import com.solmelio.gansu.dao.model.response.shot.ShotBean;
import com.solmelio.gansu.dao.model.response.shot.ShotListResoponse;
import com.solmelio.gansu.dao.presenter.shot.ShotListPresenter;
import com.solmelio.gansu.dao.wrapper.shot.ShotListWrapper;
import com.solmelio.gansu.me.R;
import com.solmelio.gansu.me.R2;
import com.solmelio.gansu.me.adapter.BurstShotAdapter;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/me/videoListFragment")
public class VideoListFragment extends BaseRecyclerViewFragment implements ShotListWrapper.View {
    @BindView(R2.id.iv_camera)
    ImageView ivCreame;
    @BindView(R2.id.iv_my_light_house)
    ImageView ivMyLightHouse;
    @BindView(R2.id.iv_add)
    ImageView ivAdd;

    private Activity activity;

    private BurstShotAdapter shotAdapter;
    private ShotListWrapper.Presenter presenter;


    /**
     * Uses the bound views, so it must run after view binding; loadFirstPage calls it. The add
     * icon follows the theme's normal-mode flag: 0 picks the blue icon and any other value the red
     * one.
     */
    private void initViews() {
        if (AppThemeInstance.getInstance().getNormalModeFlag() == 0) {
            ivAdd.setImageResource(R.mipmap.ic_politic_add_blue);
        } else {
            ivAdd.setImageResource(R.mipmap.ic_politic_add_red);
        }
        // Each tap on add toggles the two action buttons independently, each between GONE and
        // VISIBLE.
        ivAdd.setOnClickListener(v -> {
            ivCreame.setVisibility(ivCreame.getVisibility() == View.GONE ?View.VISIBLE:View.GONE);
            ivMyLightHouse.setVisibility(ivMyLightHouse.getVisibility() == View.GONE?View.VISIBLE:View.GONE);
        });
        ivCreame.setOnClickListener(this);
        ivMyLightHouse.setOnClickListener(this);
    }

    private String keyword;


    public static VideoListFragment newInstance() {
        Bundle args = new Bundle();
        VideoListFragment fragment = new VideoListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BaseItemAdapter createAdapter() {
        // Uses the activity stored in onAttach, so the fragment must already be attached when the
        // adapter is created.
        shotAdapter = new BurstShotAdapter(activity);
        shotAdapter.setViewType(3);
        return shotAdapter;
    }


    @Override
    protected void loadFirstPage() {
        // Without arguments, keyword stays null, which TextUtils.isEmpty treats the same as an
        // empty keyword.
        if (getArguments() != null) {
            keyword = getArguments().getString("keyword", "");
        }
        initViews();
        if(TextUtils.isEmpty(keyword)){
            ivAdd.setVisibility(View.VISIBLE);
        }else {
            // Setting the adapter's current name is what makes ShotListHolder colour the keyword
            // in each title.
            shotAdapter.setCurrentName(keyword);
            ivAdd.setVisibility(View.INVISIBLE);
        }
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        loadPage(listPageIndex);
        // Any scroll state change closes the two action buttons. Without a keyword, the add button
        // is shown only while the list is idle.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                ivCreame.setVisibility(View.GONE);
                ivMyLightHouse.setVisibility(View.GONE);
                if(TextUtils.isEmpty(keyword)){
                    ivAdd.setVisibility(newState==RecyclerView.SCROLL_STATE_IDLE ?View.VISIBLE:View.GONE);
                }else {
                    ivAdd.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    @Override
    protected void loadMore() {
        // listPageIndex is not advanced here; it moves only when handleShotList copies the page
        // number from the response.
        loadPage(listPageIndex + 1);
    }

    /**
     * The presenter is created on the first request unless setPresenter already supplied one.
     * Every request carries the keyword, so a null or empty keyword asks for the unfiltered list.
     */
    void loadPage(int page) {
        if (presenter == null) {
            presenter = new ShotListPresenter(getContext(), this);
        }
        ListParams listParams = new ListParams();
        listParams.setPageSize(listPageSize);
        listParams.setPageNum(page);
        listParams.setSearchKey(keyword);
        presenter.requestShotList(listParams);
    }


    @Override
    protected int getContentView() {
        return R.layout.fragment_home_shot_list;
    }

    @Override
    public void handleError(boolean isCache, String status, int updateLocation, String message) {
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // refreshComplete gets the unchanged page index because no new page arrived.
        recyclerView.refreshComplete(listPageIndex);
        // An empty list shows the full network error layout. When items are already shown, only a
        // toast appears so the list stays visible.
        if (adapter.getItemCount() == 0) {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        } else {
            ToastUtils.showShort(message);
        }
    }

    @Override
    public void handleShotList(ShotListResoponse shotBeans) {
        // The response's page number becomes the current index, so loadMore after page 2 requests
        // page 3. Page 1 tells the adapter this is the first page.
        listPageIndex = shotBeans.getPageNum();
        boolean isFirst = listPageIndex == 1;
        adapter.updateItems(isFirst, shotBeans.getList());
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        recyclerView.refreshComplete(listPageSize, shotBeans.getPages());
        // With pageNum 3 and 3 pages, the list is marked as having no more pages.
        recyclerView.setNoMore(listPageIndex >= shotBeans.getPages());
        if (adapter.getItemCount() == 0) {
            // An empty result picks one of two empty-layout types, depending on whether a keyword
            // search is active.
            emptyLayout.setErrorType(TextUtils.isEmpty(keyword)?9:17);

        }
    }

    @Override
    public void itemClick(int position, Object data) {
        ShotBean shotBean = (ShotBean) adapter.getItems().get(position);

        // A count event for the shot is posted before its detail screen opens, and that screen
        // receives the id as SHOT_ID.
        EventBus.getDefault().post(new AddCountEvent(shotBean.getId(), 47,0));
        ARouter.getInstance().build("/me/ShotDetailActivity").withString("SHOT_ID",shotBean.getId()).navigation();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host context is not an Activity.
        this.activity = (Activity) context;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == ivCreame.getId() || v.getId() == ivMyLightHouse.getId()) {
            // A user without an id goes to one-key login. One with an id who is not logged in is
            // sent to the bind-phone route. Only a logged-in user reaches the create or my-list
            // screen.
            if (UserManager.getInstance().isUserIdPresent()) {
                if (UserManager.getInstance().isLoggedIn()) {
                    if (v.getId() == ivCreame .getId()) {
                        CreateShotActivity.startAction(activity);
                    } else if (v.getId() == ivMyLightHouse.getId()) {
                        MyShotListActivity.startAction(activity);
                    }
                } else {
                    NavigationUtils.navigate("/me/bindPhone");
                }
            } else {
                NavigationUtils.startOneKeyLogin();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is stopped only if one was created or set.
        if (presenter != null)
            presenter.stop();
    }

    @Override
    public void onRefresh() {
        listPageIndex = 1;
        loadPage(listPageIndex);
    }


    @Override
    public void setPresenter(ShotListWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

}
