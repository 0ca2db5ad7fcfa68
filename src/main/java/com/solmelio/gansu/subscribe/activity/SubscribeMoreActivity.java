/*
 * On start, the presenter is asked for the group list; the first group is selected, and up to 100
 * of its accounts are requested in one page. Tapping a group re-runs that request for the tapped
 * group and marks only it as selected. A follow-button tap needs a signed-in user and sends an add
 * or a delete based on the item's current flag. The reply, like follow events from other screens,
 * flips matching rows in place. The EmptyLayout shows loading, no-data and network-error states,
 * and a tap on it restarts from the group request.
 */
package com.solmelio.gansu.subscribe.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.events.MediaFollowEvent;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaParams;
import com.solmelio.gansu.dao.model.params.subscribe.GetGroupListByCodeParams;
import com.solmelio.gansu.dao.model.params.subscribe.MediaItemListParams;
import com.solmelio.gansu.dao.model.response.subscribe.MediaGroupItemBean;
import com.solmelio.gansu.dao.model.response.subscribe.MediaGroupListResult;
import com.solmelio.gansu.dao.model.response.subscribe.SubscribeBean;
import com.solmelio.gansu.dao.model.response.subscribe.SubscribeRecommendListResult;
import com.solmelio.gansu.dao.presenter.subscribe.SubscribeMorePresenter;
import com.solmelio.gansu.dao.wrapper.subscribe.SubscribeMoreWrapper;
import com.solmelio.gansu.subscribe.R;
import com.solmelio.gansu.subscribe.adapter.FollowMoreAdapter;
import com.solmelio.gansu.subscribe.adapter.MediaGroupAdapter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * 描述：更多媒体号 (all media accounts by group): the groups on the left, the accounts of the
 * selected group on the right, each with a follow button. A follow from any screen
 * (MediaFollowEvent) updates the button here too.
 */
@Route(path = "/subscribe/subscribeMoreActivity")
public class SubscribeMoreActivity extends BaseActivity<SubscribeMorePresenter> implements SubscribeMoreWrapper.View {

    private ImageButton leftBtn;
    private TextView titleTv;
    private ListView groupList;
    private LRecyclerView recyclerView;
    private EmptyLayout emptyView;

    private MediaGroupAdapter groupAdapter;
    private FollowMoreAdapter mediaAdapter;
    /**
     * The last group list from the server, handed by reference to groupAdapter so that selection
     * flags set here show after a notify. It is null until the first reply, which selectGroup
     * guards against.
     */
    private List<MediaGroupItemBean> groups;
    private String groupCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_subscribe_more;
    }

    @Override
    public boolean isEventBus() {
        return true;
    }

    @Override
    protected void initData() {
        leftBtn = findViewById(R.id.left_btn);
        titleTv = findViewById(R.id.title_tv);
        groupList = findViewById(R.id.lv_media_group);
        recyclerView = findViewById(R.id.recycler_view);
        emptyView = findViewById(R.id.empty_view);

        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setOnClickListener(v -> finish());
        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText(getString(R.string.string_more_media));

        groupAdapter = new MediaGroupAdapter(this);
        groupList.setAdapter(groupAdapter);
        groupList.setOnItemClickListener((parent, view, position, id) -> selectGroup(position));

        mediaAdapter = new FollowMoreAdapter(this, 0);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new LRecyclerViewAdapter(mediaAdapter));
        // Paging is off: each group is fetched in one request, so a group shows at most its first
        // 100 accounts.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadMoreEnabled(false);
        recyclerView.setEmptyView(emptyView);
        // The cast assumes every row item is a SubscribeBean.
        mediaAdapter.setItemClickListener((position, item) -> NavigationUtils.openSubscribeDetail((SubscribeBean) item));
        mediaAdapter.setItemViewClickListener((adapter, view, position) -> {
            // Only the follow button acts; clicks on any other child view of a row are ignored.
            if (view.getId() != R.id.btn_subs) {
                return;
            }
            // Without a user id, the one-key login screen opens and no request is sent; the tap is
            // not replayed after login.
            if (!UserManager.getInstance().isUserIdPresent()) {
                NavigationUtils.startOneKeyLogin();
                return;
            }
            SubscribeBean bean = mediaAdapter.getItems().get(position);
            FollowMediaParams params = new FollowMediaParams();
            params.setMediaId(bean.getId());
            params.setUserId(UserManager.getInstance().getUserId());
            // isSubscribe 1 means followed, so the tap unfollows; any other value follows. The row
            // is not changed here and only flips when the reply arrives.
            if (bean.getIsSubscribe() == 1) {
                presenter.requestDelSubscribe(params);
            } else {
                presenter.requestAddSubscribe(params);
            }
        });
        emptyView.setOnClickListener(v -> loadGroups());
        loadGroups();
    }

    private void loadGroups() {
        // With no presenter, nothing is requested and the empty view keeps its state.
        if (presenter == null) {
            return;
        }
        emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        presenter.requestGroupListByCode(new GetGroupListByCodeParams());
    }

    private void selectGroup(int position) {
        if (groups == null || position >= groups.size()) {
            return;
        }
        // Exactly one group ends up selected; for example, tapping position 2 of four sets the
        // flags to false, false, true, false.
        for (int i = 0; i < groups.size(); i++) {
            groups.get(i).setSelect(i == position);
        }
        groupAdapter.notifyDataSetChanged();
        groupCode = groups.get(position).getCode();
        MediaItemListParams params = new MediaItemListParams();
        params.setCode(groupCode);
        params.setPageNum(1);
        params.setPageSize(100);
        presenter.requestGroupMediaList(params);
    }

    @Override
    public void handleGroupListByCode(MediaGroupListResult result) {
        groups = result.getList();
        groupAdapter.setItems(groups);
        groupAdapter.notifyDataSetChanged();
        // A null or empty list shows NODATA, and no account request is made.
        if (groups == null || groups.isEmpty()) {
            emptyView.setErrorType(EmptyLayout.NODATA);
            return;
        }
        // The first group is chosen automatically, which triggers its account request.
        selectGroup(0);
    }

    @Override
    public void handleGroupMediaListByCode(SubscribeRecommendListResult result) {
        // Passes true, the same flag the questions tab uses for its first page, since each group
        // reply is a complete list.
        mediaAdapter.updateItems(true, result.getList());
        recyclerView.refreshComplete(100);
        // The empty view is hidden once rows exist; otherwise it shows NODATA.
        emptyView.setErrorType(mediaAdapter.getItemCount() == 0 ? EmptyLayout.NODATA : EmptyLayout.HIDE_LAYOUT);
    }

    @Override
    public void handleAddSubscribe(CommonResponse response, FollowMediaParams params) {
        // The new state comes from the request parameters; the response body is not read.
        updateSubscribeState(params.getMediaId(), true);
    }

    @Override
    public void handleDelSubscribe(CommonResponse response, FollowMediaParams params) {
        updateSubscribeState(params.getMediaId(), false);
    }

    /** BasePresenter posts this on every follow/unfollow reply, from any screen */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMediaFollow(MediaFollowEvent event) {
        // An event flag of 1 is treated as followed, matching the isSubscribe convention of the
        // click handler.
        updateSubscribeState(event.getMediaId(), event.getIsSubscribe() == 1);
    }

    private void updateSubscribeState(String mediaId, boolean followed) {
        List<SubscribeBean> items = mediaAdapter.getItems();
        // Every row with a matching id is updated, not just the first. TextUtils.equals treats two
        // nulls as equal, so a null mediaId matches rows with a null id.
        for (int i = 0; items != null && i < items.size(); i++) {
            if (TextUtils.equals(mediaId, items.get(i).getId())) {
                items.get(i).setIsSubscribe(followed ? 1 : 0);
                mediaAdapter.notifyItemChanged(i);
            }
        }
    }

    @Override
    public void handleError(boolean popError, String logicName, int code, String msg) {
        ToastUtils.showShort(msg);
        // Rows already shown stay on screen with only a toast; the error state appears only when
        // the list is empty.
        if (mediaAdapter.getItemCount() == 0) {
            emptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
    }

    @Override
    public void setPresenter(SubscribeMoreWrapper.Presenter presenter) {
        // Any presenter that is not a SubscribeMorePresenter fails here with a ClassCastException.
        this.presenter = (SubscribeMorePresenter) presenter;
    }
}
