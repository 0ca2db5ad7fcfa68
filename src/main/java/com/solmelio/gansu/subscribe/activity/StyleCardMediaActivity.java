/*
 * Shows media recommended for a style card, together with a search box. initData injects
 * styleCardId from the intent, binds the views and builds the search area. A SubscribeListFragment
 * is created once with that card id and shown in fl_content. The keyboard search action and the
 * clear icon reuse that same fragment, and a new keyword reaches it through search.
 */
package com.solmelio.gansu.subscribe.activity;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.subscribe.R;
import com.solmelio.gansu.subscribe.fragment.SubscribeListFragment;

/**
 *
 * 风格卡片推荐的媒体列表
 *
 */
@Route(path = "/subscribe/StyleCardMediaActivity")
public class StyleCardMediaActivity extends BaseActivity {
    @BindView(R.id.searchkey)
    EditText etSearch;
    @BindView(R.id.iv_clear)
    ImageView delete_key;
    /**
     * Filled by ARouter.inject from the "styleCardId" intent extra and read when the fragment is
     * created.
     */
    @Autowired
    String styleCardId;
    @BindView(R.id.fl_content)
    FrameLayout flContent;

    private InputMethodManager inputMethodManager;
    /**
     * One fragment instance serves the whole screen; both creation sites check for null, so it is
     * built at most once.
     */
    private SubscribeListFragment searchFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_subsribe_search;
    }

    @Override
    protected void initData() {
        // Must run before initSearch, which passes styleCardId into the fragment.
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        initSearch();
    }

    private void initSearch() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable arg0) {
                // Shows the clear icon once the text has a non-blank character; only the clear
                // click hides it again.
                if (!TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                    delete_key.setVisibility(View.VISIBLE);
                }
            }
        });
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Returning false for the search action leaves further handling of it to the system;
            // returning true for any other action consumes it.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (searchFragment == null)
                    searchFragment = SubscribeListFragment.newInstance(1, etSearch.getText().toString(), styleCardId);

                // If the fragment's transaction has not been applied yet, isAdded is false and the
                // keyword is not forwarded; the keyboard is hidden only for non-empty text.
                showFragment(R.id.fl_content, searchFragment);
                if (!TextUtils.isEmpty(etSearch.getText().toString())) {
                    if (searchFragment.isAdded()) {
                        searchFragment.search(etSearch.getText().toString());
                    }
                    inputMethodManager.hideSoftInputFromWindow(etSearch.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                return false;
            }
            return true;
        });

        // Runs during setup, so the fragment already exists, built from the starting text, before
        // any search action fires.
        if (searchFragment == null)
            searchFragment = SubscribeListFragment.newInstance(2, etSearch.getText().toString(), styleCardId);
        flContent.setVisibility(View.VISIBLE);
        showFragment(R.id.fl_content, searchFragment);
    }


    @Override
    protected String getStatusBarColorHex() {
        return null;
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
    }

    @OnClick({R.id.iv_clear, R.id.iv_back})
    public void onViewClicked(View v) {
        int id = v.getId();
        if (id == R.id.iv_clear) {
            // Clearing sends no empty search to the fragment; it only shows the existing fragment
            // again.
            etSearch.setText(null);
            delete_key.setVisibility(View.GONE);
            showFragment(R.id.fl_content, searchFragment);
        } else if (id == R.id.iv_back) {
            finish();
        }
    }
}
