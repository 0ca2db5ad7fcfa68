/*
 * Searches media by keyword and lets the user subscribe or unsubscribe from the result rows.
 * initData binds views, registers with EventBus and creates the presenter and a
 * FollowMoreListAdapter wrapped in an LRecyclerViewAdapter. It then wires the search field and
 * focuses it with the keyboard. The keyboard search action sends the trimmed keyword through
 * searchMedia, and handleMediaList puts the results into the adapter and switches the empty
 * layout. A row's button or a SubscribeEvent on the bus becomes an add or delete request, and its
 * callback flips isSubscribe on every row with that media id.
 */
package com.solmelio.gansu.subscribe.activity;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.adapter.BaseItemAdapter;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.core.utils.StatisticsUtils;
import com.solmelio.gansu.dao.appConifg.UserManager;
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

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 搜索媒体
 */
@Route(path = "/subscribe/SubsSearchActivity")
public class SubsSearchActivity extends BaseActivity implements SubscribeSearchKeywordWrapper.View, BaseItemAdapter.ItemClickListener {
    @BindView(R.id.searchkey)
    EditText searchkey;
    @BindView(R.id.iv_clear)
    ImageView delete_key;
    @BindView(R.id.rv_subs)
    LRecyclerView rv_subs;
    @BindView(R.id.error_layout)
    EmptyLayout emptyLayout;


    private InputMethodManager inputMethodManager;
    /**
     * Created directly in initData; setPresenter does nothing, so this is the only presenter
     * reference.
     */
    private SubscribeSearchKeywordPresenter searchPresenter;
    private FollowMoreListAdapter subscribeAdapter;
    private LRecyclerViewAdapter lRecyclerViewAdapter;

    private String keyword;
    private int position;
    /**
     * Replaced in initData by a new empty list, which becomes the adapter's first content.
     */
    private List<SubscribeBean> subscribeList = new ArrayList<>();
    /**
     * Holds the last list from handleMediaList; a response with a null list leaves it null and the
     * rows unchanged.
     */
    private List<SubscribeBean> searchResults;
    /**
     * Compared with searchType in searchMedia to choose the paged style-card request.
     */
    private int styleCardType = 1; // 属于风格卡片

    private int searchType;



    @Override
    protected int getLayoutId() {
        return R.layout.activity_subs_search;
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        // EventBus throws when the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (searchPresenter == null) {
            searchPresenter = new SubscribeSearchKeywordPresenter(this, this);
        }
        rv_subs.setLayoutManager(new LinearLayoutManager(context));
        subscribeList = new ArrayList<>();
        rv_subs.setPullRefreshEnabled(false);
        subscribeAdapter = new FollowMoreListAdapter(this,0);
        lRecyclerViewAdapter = new LRecyclerViewAdapter(subscribeAdapter);
        rv_subs.setAdapter(lRecyclerViewAdapter);
        subscribeAdapter.updateItems(false, subscribeList);
        subscribeAdapter.setItemClickListener(this);
        // The row button toggles: isSubscribe 1 means subscribed, so it sends a delete, and any
        // other value sends an add; isSubscribe 0 gives requestAddSubscribe and
        // trackSubscribe(true, ...). Without a logged-in user the login screen opens and nothing
        // is sent.
        subscribeAdapter.setItemViewClickListener((holder, v, position) -> {
            SubscribeBean item = subscribeAdapter.getItem(position);
            if (v.getId() == R.id.btn_subs) {
                if (UserManager.getInstance().isUserIdPresent()) {
                    toggleSubscribe(item.getId(), item.getIsSubscribe() == 1);
                    StatisticsUtils.trackSubscribe(item.getIsSubscribe() != 1,1,item.getId());
                } else {
                    NavigationUtils.startOneKeyLogin();
                }
            }
        });

        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        setupSearchListener();
        setupPlaceholder();
        focusSearchAndShowKeyboard();
        emptyLayout.setErrorType(18);
    }

    private void setupPlaceholder() {

    }

    /**
     * toggleSubscribe 请求订阅
     *
     * @param mediaId    媒体id
     * @param isSubscribe 当前是否订阅
     */
    private void toggleSubscribe(String mediaId, boolean isSubscribe) {
        FollowMediaParams params = new FollowMediaParams();
        params.setMediaId(mediaId);
        params.setUserId(UserManager.getInstance().getUserId());
        if (isSubscribe) {
            searchPresenter.requestDelSubscribe(params);
        } else {
            searchPresenter.requestAddSubscribe(params);
        }
    }

    /**
     * updateSubscribeState 更新订阅状态
     *
     * @param mediaId  媒体id
     * @param subscribe 是否订阅
     */
    private void updateSubscribeState(String mediaId, boolean subscribe) {
        // Nothing to update while the adapter has no list or no rows.
        if (subscribeAdapter.getItems() == null || subscribeAdapter.getItems().isEmpty()) {
            return;
        }

        // Does not stop at the first match, so every row with this media id is updated and
        // redrawn.
        for (int i = 0; i < subscribeAdapter.getItems().size(); i++) {
            SubscribeBean bean = subscribeAdapter.getItems().get(i);
            if (mediaId.equals(bean.getId())) {
                bean.setIsSubscribe(subscribe ? 1 : 0);
                subscribeAdapter.notifyItemChanged(i);
            }
        }
    }

    /**
     * searchMedia
     *
     * @param pageIndex 页码
     */
    private void searchMedia(int pageIndex) {
        SearchMediaItemParams params = new SearchMediaItemParams();
        // The keyword is trimmed; an empty keyword is still sent.
        params.setKeyword(searchkey.getText().toString().trim());
        // With searchType left at 0, which differs from styleCardType 1, the request goes to
        // requestMediaList without page fields.
        if (searchType == styleCardType) {
            params.setPageNum(pageIndex);
            params.setPageSize(pageSize);
            searchPresenter.requestStyleCardMedia(params);
        } else {
            searchPresenter.requestMediaList(params);
        }
    }

    /**
     * Left empty, so a failed search or subscribe request leaves the list and empty layout as they
     * were.
     */
    @Override
    public void handleError(boolean show, String method, int errorType, String title) {

    }

    @Override
    public void handleAddSubscribe(CommonResponse response, FollowMediaParams params) {
        // The row changes only after the request succeeds, using the media id carried in the
        // request params.
        updateSubscribeState(params.getMediaId(), true);
    }

    @Override
    public void handleDelSubscribe(CommonResponse response, FollowMediaParams params) {
        updateSubscribeState(params.getMediaId(), false);
    }

    @Override
    public void handleStyleCardMediaResult(NewsContentResult result) {

    }

    @Override
    public void handleMediaList(SubscribeRecommendListResult result) {
        // A null list returns early and keeps the previous rows on screen; an empty list replaces
        // the rows and shows the no-result layout.
        searchResults = result.getList();
        if (searchResults == null) {
            return;
        }

        subscribeAdapter.updateItems(true, result.getList());
        rv_subs.setVisibility(View.VISIBLE);
        if (searchResults.size() == 0) {
            emptyLayout.setErrorType(EmptyLayout.NO_SEARCH_RESULT);
        } else {
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        }
    }

    private void setupSearchListener() {
        searchkey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable arg0) {
                // Shows the clear icon for non-blank text; only delete hides it again.
                if (!TextUtils.isEmpty(searchkey.getText().toString().trim())) {
                    delete_key.setVisibility(View.VISIBLE);
                }
            }
        });

        searchkey.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Each new search starts again from page 1 and hides any earlier no-result
                    // view before the request.
                    emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                    pageIndex = 1;
                    searchMedia(pageIndex);
                    inputMethodManager.hideSoftInputFromWindow(searchkey.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // Returning false lets the system carry on with the search action; returning
                    // true consumes any other action.
                    return false;
                }
                return true;
            }
        });
    }

    private void focusSearchAndShowKeyboard() {
        searchkey.setFocusable(true);
        searchkey.setFocusableInTouchMode(true);
        searchkey.requestFocus();
        // The task runs once, 500 ms later on the Timer's own thread, and cancels the Timer so
        // that thread ends.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                ((InputMethodManager) searchkey.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(searchkey, 0);
                timer.cancel();
            }
        }, 500);
    }


    /**
     * Delivered on the main thread; events with a target other than 0 are ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SubscribeHandle(SubscribeEvent infoEvent) {
        if (infoEvent.getTarget() != 0) return;
        position = infoEvent.getPosition();
        FollowMediaParams followMediaParams = new FollowMediaParams();
        // The numeric item id becomes the string media id; the matching add or delete callback
        // then updates the row through updateSubscribeState.
        followMediaParams.setMediaId(String.valueOf(infoEvent.getItemId()));
        if (infoEvent.isSubs()){
            searchPresenter.requestAddSubscribe(followMediaParams);
        }else {
            searchPresenter.requestDelSubscribe(followMediaParams);
        }
    }

    @OnClick({R.id.left_btn})
    public void cancel() {
        // Hides the keyboard before closing the screen.
        inputMethodManager.hideSoftInputFromWindow(searchkey.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        finish();
    }


    @OnClick({R.id.iv_clear})
    public void delete() {
        // Empties the field and hides the list; the adapter keeps its rows until the next result
        // replaces them and shows the list again.
        searchkey.setText(null);
        delete_key.setVisibility(View.GONE);
        rv_subs.setVisibility(View.GONE);
    }

    @Override
    public void itemClick(int position, Object object) {
        // Opens the detail screen for the adapter item at the clicked position.
        NavigationUtils.openSubscribeDetail(subscribeAdapter.getItems().get(position));

    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        // Pairs with the registration in initData; the presenter is stopped as well.
        EventBus.getDefault().unregister(this);
        if (searchPresenter != null) {
            searchPresenter.stop();
        }
    }


    @Override
    public void setPresenter(SubscribeSearchKeywordWrapper.Presenter presenter) {

    }


}
