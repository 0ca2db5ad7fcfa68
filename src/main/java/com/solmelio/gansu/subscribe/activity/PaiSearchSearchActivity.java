/*
 * Keeps a keyword history stored through SpUtils under one key, and switches the screen between
 * that history list and a results container. Every change reads the stored list fresh, edits a
 * copy, saves it back and redraws. A search moves its keyword to the front, saves the history,
 * then routes a new PaiFragment and swaps it into the results container while hiding the history.
 */
package com.solmelio.gansu.subscribe.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.common.util.SpUtils;
import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.dao.constant.DoctorSearchKeys;
import com.solmelio.gansu.subscribe.R;
import com.solmelio.gansu.subscribe.adapter.SearchHistoryAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：搜索我的拍拍 (search the paipai of one media account). Keywords are kept in a history of
 * MAX_HISTORY entries, newest first; tapping one searches it again, its delete mark removes it.
 * Results are a PaiFragment of type 210 (search) for the media account passed under
 * DoctorSearchKeys.doctorSearchMediaIdKey.
 */
@Route(path = "/subscribe/PaiSearchSearchActivity")
public class PaiSearchSearchActivity extends BaseActivity {

    /**
     * Key under which the keyword list is stored.
     */
    private static final String HISTORY_KEY = "pai_search_history";
    /**
     * History cap; each search drops entries past this count from the oldest end.
     */
    private static final int MAX_HISTORY = 10;

    private ImageButton leftBtn;
    private EditText searchEdit;
    private TextView searchBtn;
    private RecyclerView historyList;
    private FrameLayout resultContainer;

    private SearchHistoryAdapter historyAdapter;
    private String mediaId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pai_search;
    }

    @Override
    protected void initData() {
        leftBtn = findViewById(R.id.left_btn);
        searchEdit = findViewById(R.id.et_pai_search);
        searchBtn = findViewById(R.id.tv_pai_search);
        historyList = findViewById(R.id.rv_pai_search_history);
        resultContainer = findViewById(R.id.fl_pai_search_result);

        // May be null; it is passed unchanged to the result fragment.
        mediaId = getIntent() != null ? getIntent().getStringExtra(DoctorSearchKeys.doctorSearchMediaIdKey) : null;

        leftBtn.setOnClickListener(v -> finish());
        searchBtn.setOnClickListener(v -> search(searchEdit.getText().toString()));
        // Only the keyboard's search action searches; other actions return false so their default
        // handling still runs.
        searchEdit.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(searchEdit.getText().toString());
                return true;
            }
            return false;
        });

        historyAdapter = new SearchHistoryAdapter(this);
        historyList.setLayoutManager(new LinearLayoutManager(this));
        historyList.setAdapter(historyAdapter);
        // Tapping an entry fills the box and searches it, which also moves that entry to the front
        // of the history.
        historyAdapter.setItemClickListener((position, item) -> {
            searchEdit.setText((String) item);
            search((String) item);
        });
        // Deletes by position in a freshly read list; a position past its size only redraws.
        historyAdapter.setItemViewClickListener((adapter, view, position) -> {
            List<String> history = history();
            if (position < history.size()) {
                history.remove(position);
                SpUtils.saveList(this, HISTORY_KEY, history);
            }
            showHistory();
        });
        showHistory();
    }

    /**
     * Returns a mutable copy, empty when nothing is saved, so callers can edit and save it without
     * touching the stored list.
     */
    private List<String> history() {
        List<String> history = SpUtils.getList(this, HISTORY_KEY);
        return history == null ? new ArrayList<>() : new ArrayList<>(history);
    }

    private void showHistory() {
        historyAdapter.updateItems(true, history());
        historyList.setVisibility(View.VISIBLE);
        resultContainer.setVisibility(View.GONE);
    }

    private void search(String text) {
        // Null and whitespace-only input are refused with a toast; the keyword is stored trimmed.
        String keyword = text == null ? "" : text.trim();
        if (TextUtils.isEmpty(keyword)) {
            ToastUtils.showShortRes(R.string.string_write_content);
            return;
        }
        List<String> history = history();
        // Removing before inserting keeps the entries unique. For example, [a, b, c] searched for
        // "b" becomes [b, a, c]; with ten entries, a new keyword makes eleven and the last one is
        // dropped.
        history.remove(keyword);
        history.add(0, keyword);
        while (history.size() > MAX_HISTORY) {
            history.remove(history.size() - 1);
        }
        SpUtils.saveList(this, HISTORY_KEY, history);

        // The fragment reads its arguments from the bundle passed under "bundle".
        Bundle bundle = new Bundle();
        bundle.putInt("type", 210);
        bundle.putString("mediaId", mediaId);
        bundle.putString("keyword", keyword);
        Fragment result = (Fragment) ARouter.getInstance()
                .build("/subscribe/PaiFragment")
                .withBundle("bundle", bundle)
                .navigation(this);
        historyList.setVisibility(View.GONE);
        resultContainer.setVisibility(View.VISIBLE);
        // replace drops the previous results fragment, so each search starts fresh.
        // commitAllowingStateLoss still commits after the state is saved, at the cost of the
        // change being lost on restore.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_pai_search_result, result)
                .commitAllowingStateLoss();
    }
}
