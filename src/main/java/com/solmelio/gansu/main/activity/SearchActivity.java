/*
 * Runs a search screen for one tool type. It shows saved search history as wrapping chips and an
 * optional hot-search list, and once a keyword is searched it shows a results fragment in
 * fl_body_search. Routed extras set the behaviour: toolType picks both the history storage key and
 * the results fragment, hideSearchKey becomes the input hint and turns on hot search, and isSearch
 * runs a search at once. The fields searchKey and searchHistory are shared by the keyboard action,
 * the search button, history chips and hot items, and each of these sets searchKey and then calls
 * doSearch.
 */
package com.solmelio.gansu.main.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.luck.picture.lib.media.utils.AndroidUtil;
import com.solmelio.gansu.common.util.NetworkUtils2;
import com.solmelio.gansu.common.util.SpUtils;
import com.solmelio.gansu.common.util.StringUtils2;
import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.adapter.BaseItemAdapter;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.core.base.BaseFragment;
import com.solmelio.gansu.core.utils.StatisticsUtils;
import com.solmelio.gansu.dao.model.response.config.AppTheme;
import com.solmelio.gansu.dao.model.response.uar.GetHotSearchListResponse;
import com.solmelio.gansu.main.R;
import com.solmelio.gansu.main.R2;
import com.solmelio.gansu.main.adapter.SearchHistoryAdapter;
import com.solmelio.gansu.main.search.SearchMainFragment;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/main/searchActivity")
public class SearchActivity extends BaseActivity {

    @BindView(R2.id.searchkey)
    EditText etSearchkey;
    @BindView(R2.id.iv_clear)
    ImageView ivClear;
    @BindView(R2.id.iv_history_clear)
    ImageView clearHistory;
    @BindView(R2.id.tv_search)
    TextView tvSearch;
    @BindView(R2.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R2.id.fl_body_search)
    FrameLayout flBodySearch;
    @BindView(R2.id.empty_view)
    EmptyLayout emptyView;

    @BindView(R2.id.rl_serarch_history)
    RelativeLayout rlSearchHistory;

    @BindView(R2.id.rv_hot_search)
    RecyclerView rvHotSearch;
    @BindView(R2.id.ll_hot_search)
    LinearLayout llHotSearch;
    @BindView(R2.id.v_line)
    View v_line;

    @Autowired(name = "channelId")
    String channelId;
    @Autowired(name = "toolType")
    String toolType;

    @Autowired(name = "hideSearchKey")
    String hideSearchKey;
    @Autowired(name = "type")
    int type;

    @Autowired(name = "HotSearchListResponse")
    GetHotSearchListResponse hotSearchListResponse;

    @Autowired(name = "isSearch")
    boolean isSearch;

    /**
     * searchHistoryAdapter shows the history chips; hotSearchAdapter is created only when
     * hideSearchKey was non-empty in initData.
     */
    private SearchHistoryAdapter searchHistoryAdapter;
    private SearchHistoryAdapter hotSearchAdapter;
    private String searchKey;
    /**
     * In-memory history, newest first. loadSearchHistory replaces it with the stored list, and
     * saveSearchHistory and the delete handlers write it back.
     */
    private List<String> searchHistory = new ArrayList<>();//搜索记录

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initData() {
        // Injection must come first, because everything below reads the routed fields.
        ARouter.getInstance().inject(this);
        emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);

        if (!TextUtils.isEmpty(hideSearchKey)) {
            etSearchkey.setHint(hideSearchKey);
            etSearchkey.setEllipsize(TextUtils.TruncateAt.END);
            initHotSearch();
        }

        // initSearchView creates searchHistoryAdapter, which loadSearchHistory fills, so this
        // order is required. The divider check comes after both panels have their visibility set.
        initSearchView();
        loadSearchHistory();

        updateDividerVisibility();

        // Immediate search on open uses the typed text. When that text is empty and the hint is
        // not the default placeholder string, it uses the hint. For example, with hideSearchKey
        // "weather" and an empty box, "weather" is written into the box, saved and searched.
        if (isSearch) {
            tvSearch.setEnabled(false);
            searchKey = StringUtils2.getText(etSearchkey);
            if (TextUtils.isEmpty(searchKey) && !etSearchkey.getHint().equals(getString(R.string.main_write_search_key))) {
                searchKey = etSearchkey.getHint().toString();
            }
            etSearchkey.setText(searchKey);
            saveSearchHistory();
            doSearch();
            etSearchkey.clearFocus();
            ivClear.setVisibility(View.GONE);
        }
    }


    /**
     * 保存搜索历史
     */
    private void saveSearchHistory() {
        // Moves searchKey to the front of the history. An existing copy is removed first, so
        // repeating a search reorders the list instead of adding a duplicate.
        if (TextUtils.isEmpty(searchKey)) {
            return;
        }
        if (searchHistory.contains(searchKey)) {
            searchHistory.remove(searchKey);
            searchHistory.remove(searchKey);
        }
        // When the list holds exactly 10 entries, the one at index 9 (the oldest) is dropped. Ten
        // saved keys plus a new one therefore still leave ten, with the new key first.
        if (searchHistory.size() == 10) {
            searchHistory.remove(9);
        }
        searchHistory.add(0, searchKey);

        // The storage key ends with toolType, so each tool type keeps its own history.
        SpUtils.saveList(context, "HISTOTY_" + toolType, searchHistory);
    }

    /**
     * 加载搜索历史并显示
     */
    private void loadSearchHistory() {
        // Replaces the in-memory list with the stored one for this tool type. When it is empty,
        // the history panel is hidden and empty state 18 is shown only if there is no hint
        // keyword.
        searchHistory = SpUtils.getList(context, "HISTOTY_" + toolType);
        if (searchHistory.isEmpty()) {
            rlSearchHistory.setVisibility(View.GONE);
            if (TextUtils.isEmpty(hideSearchKey)) {
                emptyView.setErrorType(18);
            } else {
                emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
            }
        } else {
            rlSearchHistory.setVisibility(View.VISIBLE);
            emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
            searchHistoryAdapter.updateItems(true, searchHistory);
        }
    }


    private void initHotSearch() {
        hotSearchAdapter = new SearchHistoryAdapter(context);
        hotSearchAdapter.setType(3);
        rvHotSearch.setAdapter(hotSearchAdapter);
        rvHotSearch.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        hotSearchAdapter.setItemClickListener((position, data) -> {
            searchKey = (String) data;
            etSearchkey.setText(searchKey);
            saveSearchHistory();
            doSearch();
            etSearchkey.clearFocus();
        });
        // hotSearchListResponse must be non-null here, because its string list fills the
        // hot-search adapter; tapping a hot item both saves and searches it.
        hotSearchAdapter.updateItems(true, hotSearchListResponse.getStringList());

        llHotSearch.setVisibility(View.VISIBLE);
    }

    /**
     * 初始化搜索记录显示
     */
    private void initSearchView() {
        searchHistoryAdapter = new SearchHistoryAdapter(context);
        searchHistoryAdapter.setType(2);
        recyclerview.setAdapter(searchHistoryAdapter);

        recyclerview.setLayoutManager(new FlexboxLayoutManager(this, FlexDirection.ROW));

        // A history chip searches directly without saving, so its place in the list does not
        // change.
        searchHistoryAdapter.setItemClickListener((position, data) -> {
            searchKey = (String) data;
            etSearchkey.setText(searchKey);
            doSearch();
            etSearchkey.clearFocus();
            ivClear.setVisibility(View.GONE);
        });
        searchHistoryAdapter.setItemViewClickListener(new BaseItemAdapter.ItemViewClickListener() {
            @Override
            public void itemViewClick(BaseItemAdapter adapter, View view, int position) {
                // Only the delete view inside an item acts. The entry is removed at the same index
                // from searchHistory and from the adapter's items, which were filled from
                // searchHistory, and the shorter list is stored. When none remain and there is no
                // hint keyword, empty state 18 is shown.
                if (view.getId() == R.id.del) {
                    searchHistory.remove(position);
                    adapter.getItems().remove(position);
                    adapter.notifyDataSetChanged();
                    SpUtils.saveList(context, "HISTOTY_" + toolType, searchHistory);
                    if (adapter.getItems().size() <= 0 && TextUtils.isEmpty(hideSearchKey)) {
                        emptyView.setErrorType(18);
                    }
                }
            }
        });

        etSearchkey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The button label doubles as its mode: empty input shows 取消 and any text shows
                // 搜索. onViewClicked chooses its action by comparing against these exact strings.
                if (TextUtils.isEmpty(s)) {
                    tvSearch.setText("取消");
                    ivClear.setVisibility(View.GONE);
                } else {
                    ivClear.setVisibility(View.VISIBLE);
                    tvSearch.setText("搜索");
                }

            }
        });

        //搜索输入框键盘搜索功能
        etSearchkey.setOnEditorActionListener((v, actionId, event) -> {
            // Only action id 3 searches, using the same text-or-hint rule as the isSearch path. It
            // then returns false, which lets the editor's default handling run; any other action
            // returns true and is consumed.
            if (actionId == 3) {
                tvSearch.setEnabled(false);
                //以关键字搜索
                searchKey = StringUtils2.getText(etSearchkey);
                if (TextUtils.isEmpty(searchKey) && !etSearchkey.getHint().equals(getString(R.string.main_write_search_key))) {
                    searchKey = etSearchkey.getHint().toString();
                }
                etSearchkey.setText(searchKey);
                saveSearchHistory();
                doSearch();
                etSearchkey.clearFocus();
                ivClear.setVisibility(View.GONE);
                return false;
            }
            return true;
        });


        etSearchkey.setFocusable(true);
        etSearchkey.setFocusableInTouchMode(true);
        etSearchkey.requestFocus();

        etSearchkey.postDelayed(() -> {
            AndroidUtil.showSoftInput(SearchActivity.this, etSearchkey);
        }, 200);

        etSearchkey.setOnFocusChangeListener((v, hasFocus) -> {
            // Regaining focus hides the results and shows history again, reloaded from storage so
            // deletions and new saves appear. Losing focus hides the clear button.
            if (hasFocus) {
                if (!TextUtils.isEmpty(etSearchkey.getText().toString())) {
                    ivClear.setVisibility(View.VISIBLE);
                }
                flBodySearch.setVisibility(View.GONE);
                loadSearchHistory();
                updateDividerVisibility();
            } else {
                ivClear.setVisibility(View.GONE);
            }
        });
    }

    private void doSearch() {
        // Callers disable tvSearch before calling, and every path re-enables it, the network
        // branch just before its early return. An empty key only shows a toast.
        if (TextUtils.isEmpty(searchKey)) {
            ToastUtils.showShort("搜索内容不能为空");
        } else {
            // Without a network connection the error state is shown, and the method returns before
            // switching fragments or recording the search.
            if (!NetworkUtils2.isNetworkAvailable(this)) {
                emptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
                tvSearch.setEnabled(true);
                return;
            }
            toggleKeyboard(false);
            emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
            flBodySearch.setVisibility(View.VISIBLE);
            // After a successful search the button reads 取消, so the next tap on it closes the
            // screen.
            tvSearch.setText("取消");

            // toolType must be the exact name of an AppTheme.ToolType constant; Enum.valueOf
            // throws IllegalArgumentException for any other name and NullPointerException for
            // null. Each case builds a results fragment, mostly through an ARouter path with the
            // keyword under the extra name that fragment reads, and shows it in fl_body_search.
            switch (AppTheme.ToolType.valueOf(toolType)) {
                case news:
                    showFragment(R.id.fl_body_search, SearchMainFragment.newInstance(channelId, searchKey));
                    break;
                case rft:
                    BaseFragment rftSerachFragment = (BaseFragment) ARouter.getInstance()
                            .build("/rft/rftSerachFragment")
                            .withString("searchKey", searchKey)
                            .withInt("type", type)
                            .navigation();
                    showFragment(R.id.fl_body_search, rftSerachFragment);
                    break;
                case scene:
                    BaseFragment liveFragment = (BaseFragment) ARouter.getInstance()
                            .build("/news/liveFragment")
                            .withString("searchKey", searchKey)
                            .navigation();
                    showFragment(R.id.fl_body_search, liveFragment);
                    break;
                // This fragment gets channelId and keyword packed in a Bundle under "bundle"
                // instead of as separate extras.
                case paipai:
                    Bundle bundle = new Bundle();
                    bundle.putString("channelId", channelId);
                    bundle.putString("keyword", searchKey);
                    Fragment paipaiFrgment = (Fragment) ARouter.getInstance()
                            .build("/subscribe/PaiFragment")
                            .withBundle("bundle", bundle)
                            .navigation();
                    showFragment(R.id.fl_body_search, paipaiFrgment);
                    break;
                case wemedia:

                    BaseFragment subscribeSearchFragment = (BaseFragment) ARouter.getInstance()
                            .build("/subscribe/subscribeSearchFragment")
                            .withString("searchKey", searchKey)
                            .withString("code", "gansuhao")
                            .navigation();
                    showFragment(R.id.fl_body_search, subscribeSearchFragment);
                    break;
                case community:

                    Fragment communitySearchFragment = (Fragment) ARouter.getInstance()
                            .build("/community/fragment/CommunitySearchFragment")
                            .withString("channelId", channelId)
                            .withString("search_key", searchKey)
                            .navigation();
                    showFragment(R.id.fl_body_search, communitySearchFragment);
                    break;
                case topic:
                    BaseFragment topicFragment = (BaseFragment) ARouter.getInstance().build("/news/topicFragment").withString("searchKey", searchKey).navigation();
                    showFragment(R.id.fl_body_search, topicFragment);
                    break;
                case lighthouse:
                    Fragment videoListFragment = (Fragment) ARouter.getInstance()
                            .build("/me/videoListFragment")
                            .withString("keyword", searchKey)
                            .navigation();
                    showFragment(R.id.fl_body_search, videoListFragment);
                    break;
                case video:
                    BaseFragment videoFragment = (BaseFragment) ARouter.getInstance()
                            .build("/news/videoFragment")
                            .withString("searchKey", searchKey)
                            .navigation();
                    showFragment(R.id.fl_body_search, videoFragment);
                    break;
                case politic:
                    BaseFragment politicSearchFragment = (BaseFragment) ARouter.getInstance()
                            .build("/politics/politicSearchFragment")
                            .withString("searchKey", searchKey)
                            .withInt("type", this.type)
                            .navigation();
                    showFragment(R.id.fl_body_search, politicSearchFragment);
                    break;
            }
            // 记录搜索
            StatisticsUtils.recordSearch(searchKey);
        }
        tvSearch.setEnabled(true);

    }

    /**
     * The divider shows only when the history panel and the hot-search panel are both visible.
     */
    private void updateDividerVisibility() {
        if (rlSearchHistory.getVisibility() == View.VISIBLE && llHotSearch.getVisibility() == View.VISIBLE) {
            v_line.setVisibility(View.VISIBLE);
        } else {
            v_line.setVisibility(View.GONE);
        }
    }


    @OnClick({R2.id.iv_clear, R2.id.tv_search, R2.id.iv_history_clear, R2.id.searchkey})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        // Clearing the text hides the results and reloads history.
        if (viewId == R.id.iv_clear) {
            etSearchkey.setText("");
            flBodySearch.setVisibility(View.GONE);
            loadSearchHistory();
        } else if (viewId == R.id.tv_search) {
            // The action depends on the current label: 取消 closes the screen and 搜索 saves and
            // searches the raw text. A click on the search box itself matches no branch.
            if (tvSearch.getText().toString().equals("取消")) {
                finish();
            } else if (tvSearch.getText().toString().equals("搜索")) {
                tvSearch.setEnabled(false);
                searchKey = etSearchkey.getText().toString();
                saveSearchHistory();
                doSearch();
            }
        } else if (viewId == R.id.iv_history_clear) {
            // Empties memory, adapter and storage together. It then sets the empty view by the
            // same hint rule as loadSearchHistory and rechecks the divider.
            searchHistory.clear();
            searchHistoryAdapter.clearItems();
            SpUtils.saveList(context, "HISTOTY_" + toolType, searchHistory);

            emptyView.setErrorType(18);
            rlSearchHistory.setVisibility(View.GONE);
            if (TextUtils.isEmpty(hideSearchKey)) {
                emptyView.setErrorType(18);
            } else {
                emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
            }

            updateDividerVisibility();
        }
    }
}
