/*
 * Lists media accounts that match a search keyword and lets the user subscribe to or unsubscribe
 * from each one. onCreateView binds the views, registers with EventBus, reads "searchKey" from the
 * arguments and creates the presenter before initViews sends the search. Results arrive in
 * handleMediaList. Add and delete results change the isSubscribe flag of the matching rows through
 * updateSubscribeState. Requests come from a row's subscribe button and from SubscribeEvent posts
 * with target 2.
 */
package com.solmelio.gansu.subscribe.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.adapter.BaseItemAdapter;
import com.solmelio.gansu.core.base.BaseFragment;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.core.utils.StatisticsUtils;
import com.solmelio.gansu.core.widget.media.PdmiVideoManager;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.logic.subscribe.SearchMediaItemLogic;
import com.solmelio.gansu.dao.model.events.SubscribeEvent;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaParams;
import com.solmelio.gansu.dao.model.params.subscribe.SearchMediaItemParams;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.subscribe.SubscribeBean;
import com.solmelio.gansu.dao.model.response.subscribe.SubscribeRecommendListResult;
import com.solmelio.gansu.dao.presenter.subscribe.SubscribeSearchKeywordPresenter;
import com.solmelio.gansu.dao.wrapper.subscribe.SubscribeSearchKeywordWrapper;
import com.solmelio.gansu.subscribe.R;
import com.solmelio.gansu.subscribe.adapter.FollowMoreListAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/subscribe/fragment/SubcribeMeidaFragment")
public class SubcribeMeidaFragment extends BaseFragment implements SubscribeSearchKeywordWrapper.View, BaseItemAdapter.ItemClickListener {


    @BindView(R.id.news_recyclerView)
    LRecyclerView recyclerView;

    @BindView(R.id.empty_view)
    EmptyLayout mEmptyLayout;

    private String searchKey;

    private FollowMoreListAdapter adapter;

    private LRecyclerViewAdapter lRecyclerAdapter;
    private SubscribeSearchKeywordPresenter presenter;

    private int clickPosition;

    private List<SubscribeBean> subscribeList;

    public static SubcribeMeidaFragment getNewInstance(String searchKey) {
        return (SubcribeMeidaFragment) ARouter.getInstance().build("/subscribe/fragment/SubcribeMeidaFragment")
                .withString("searchKey", searchKey).navigation();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news_list, container, false);
        ButterKnife.bind(this, view);

        // The check keeps a recreated view from registering the same subscriber twice, which
        // EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        Bundle bundle = getArguments();

        if (null != bundle) {
            searchKey = bundle.getString("searchKey");
        }

        // The presenter survives view recreation, and it must exist before initViews, whose first
        // step sends the search.
        if (presenter == null) {
            presenter = new SubscribeSearchKeywordPresenter(getContext(), this);
        }
        initViews();

        return view;
    }

    private void initViews() {

        searchMedia();
        // Tapping the empty layout, which is shown for no data or no results, runs the same
        // keyword search again.
        mEmptyLayout.setOnClickListener(v -> {
            searchMedia();
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new FollowMoreListAdapter(getContext(), 2);
        lRecyclerAdapter = new LRecyclerViewAdapter(adapter);
        adapter.setItemClickListener(this);
        recyclerView.setAdapter(lRecyclerAdapter);
        // Pull-to-refresh is off, so the list changes only through a new search or through
        // subscribe-state updates.
        recyclerView.setPullRefreshEnabled(false);

        adapter.setItemViewClickListener((adapter1, view, position) -> {

            SubscribeBean subscribeBean = adapter.getItem(position);

            // Only taps on btn_subs act, and clicks on any other child view are ignored.
            if (view.getId() == R.id.btn_subs) {
                if (UserManager.getInstance().isUserIdPresent()) {
                    // A row with isSubscribe 1 passes true, which sends a delete; any other value
                    // sends an add. The report receives the opposite flag, the new state, so a row
                    // with isSubscribe 1 reports false.
                    toggleSubscribe(subscribeBean.getId(), (subscribeBean.getIsSubscribe() == 1));
                    StatisticsUtils.reportSubscribe((subscribeBean.getIsSubscribe() != 1), 1, subscribeBean.getId());
                } else {
                    // With no user id, the tap opens login and no request is sent.
                    NavigationUtils.startOneKeyLogin();
                }

            }

        });

    }

    private void searchMedia() {
        SearchMediaItemParams searchMediaItem = new SearchMediaItemParams();
        searchMediaItem.setKeyword(searchKey);
        presenter.requestMediaList(searchMediaItem);
    }

    /**
     * A true toggle means unsubscribe and calls requestDelSubscribe; false calls
     * requestAddSubscribe. Either way the params carry the current user id.
     */
    private void toggleSubscribe(String mediaId, boolean toggle) {

        FollowMediaParams followMediaParams = new FollowMediaParams();
        followMediaParams.setMediaId(mediaId);
        followMediaParams.setUserId(UserManager.getInstance().getUserId());

        if (toggle) {
            presenter.requestDelSubscribe(followMediaParams);
        } else {
            presenter.requestAddSubscribe(followMediaParams);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SubscribeHandle(SubscribeEvent subscribeEvent) {
        // Events with any other target are ignored. Unlike the button path, these params set only
        // the media id, turned into a String so that it can match SubscribeBean ids later.
        if (subscribeEvent.getTarget() == 2) {
            clickPosition = subscribeEvent.getPosition();

            FollowMediaParams followMediaParams = new FollowMediaParams();
            followMediaParams.setMediaId(String.valueOf(subscribeEvent.getItemId()));
            if (subscribeEvent.isSubs()) { //订阅
                presenter.requestAddSubscribe(followMediaParams);
            } else { //取消订阅
                presenter.requestDelSubscribe(followMediaParams);
            }
        }
    }

    @Override
    public void handleStyleCardMediaResult(NewsContentResult styleCardMediaResult) {
    }

    @Override
    public void handleAddSubscribe(CommonResponse response, FollowMediaParams data) {
        // The row changes only once the presenter reports success, using the media id echoed back
        // in data.
        updateSubscribeState(data.getMediaId(), true);
    }

    @Override
    public void handleDelSubscribe(CommonResponse response, FollowMediaParams data) {
        updateSubscribeState(data.getMediaId(), false);
    }

    private void updateSubscribeState(String id, boolean isSub) {
        // Every row whose id equals the given one is updated and redrawn; for example, a delete
        // for id "7" sets isSubscribe to 0 on each row with id "7". A null or empty list makes
        // this a no-op, and id must not be null.
        if (null != adapter.getItems() && !adapter.getItems().isEmpty()) {
            for (int i = 0; i < adapter.getItems().size(); i++) {
                SubscribeBean subscribeBean = (SubscribeBean) adapter.getItems().get(i);
                if (id.equals(subscribeBean.getId())) {
                    subscribeBean.setIsSubscribe(isSub ? 1 : 0);
                    adapter.notifyItemChanged(i);
                }
            }
        }
    }

    @Override
    public void setPresenter(SubscribeSearchKeywordWrapper.Presenter presenter) {
    }

    @Override
    public void handleError(boolean loadMore, String nativeRequest, int errorCode, String msg) {
        // Only a failure tagged with the media-search logic class shows no data; failures with any
        // other tag leave the screen unchanged.
        if (TextUtils.equals(nativeRequest, SearchMediaItemLogic.class.getName())) {

            mEmptyLayout.setErrorType(EmptyLayout.NODATA);
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

        if (presenter != null) {
            presenter.stop();
        }
    }

    @Override
    public void handleMediaList(SubscribeRecommendListResult subscribeRecommendListResult) {
        // The empty layout is hidden first. A null list keeps the previous items, and if the
        // adapter is still empty the no-search-result state follows, as for a first search that
        // returns an empty list.
        mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        subscribeList = subscribeRecommendListResult.getList();
        if (subscribeList != null) {
            adapter.updateItems(true, subscribeRecommendListResult.getList());
        }

        if (adapter.getItems().isEmpty()) {
            mEmptyLayout.setErrorType(EmptyLayout.NO_SEARCH_RESULT);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void itemClick(int position, Object data) {
        NavigationUtils.openSubscribeDetail((SubscribeBean) adapter.getItems().get(position));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming hidden pauses any playing video; becoming visible does not resume it.
        if (!isVisibleToUser) {
            PdmiVideoManager.pauseVideo();
        }
    }
}
