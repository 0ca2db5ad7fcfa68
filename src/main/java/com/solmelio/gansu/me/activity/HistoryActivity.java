/*
 * Shows the reading history held by ReadHistoryManager in a list with an empty state. show reloads
 * the list from the manager and switches the empty layout and the clear button to match. It runs
 * at setup, after clearing and on every resume. Tapping a row opens the stored content through
 * NavigationUtils.openNewsItem.
 */
package com.solmelio.gansu.me.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.dao.model.others.ReadHistoryBean;
import com.solmelio.gansu.dao.utils.ReadHistoryManager;
import com.solmelio.gansu.me.R;
import com.solmelio.gansu.me.adapter.ReadHistoryAdapter;

/**
 * 浏览历史: what I read on this device (ReadHistoryManager keeps it), newest first; "清空" clears it.
 */
@Route(path = "/me/HistoryActivity")
public class HistoryActivity extends BaseActivity {
    private ReadHistoryAdapter adapter;
    private EmptyLayout emptyLayout;
    private TextView rightTv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_read_history;
    }

    @Override
    protected void initData() {
        ImageButton leftBtn = findViewById(R.id.left_btn);
        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setOnClickListener(v -> finish());
        TextView titleTv = findViewById(R.id.title_tv);
        titleTv.setText("浏览历史");
        rightTv = findViewById(R.id.right_tv);
        rightTv.setText("清空");
        // After clearing, show reloads the now-empty history, which shows the empty layout and
        // hides the clear button.
        rightTv.setOnClickListener(v -> {
            ReadHistoryManager.getInstance().clearHistory();
            show();
        });
        emptyLayout = findViewById(R.id.empty_view);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ReadHistoryAdapter(this);
        adapter.setItemClickListener((position, data) -> {
            // The bean is taken from the adapter's current items by position, and its id, type,
            // list pattern and title are passed on to open it.
            ReadHistoryBean bean = adapter.getItems().get(position);
            NavigationUtils.openNewsItem(bean.getContentId(), bean.getContentType(), bean.getmListpattern(), bean.getTitle());
        });
        recyclerView.setAdapter(adapter);
        show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The refresh is skipped until initData has built the adapter; after that, each return to
        // the page picks up new history.
        if (adapter != null) {
            show();
        }
    }

    private void show() {
        // A new ArrayList copy of the history goes in, so the adapter does not hold the manager's
        // own list.
        adapter.updateItems(true, new java.util.ArrayList<>(ReadHistoryManager.getInstance().getHistory()));
        boolean empty = adapter.getItemCount() == 0;
        emptyLayout.setErrorType(empty ? EmptyLayout.NODATA : EmptyLayout.HIDE_LAYOUT);
        rightTv.setVisibility(empty ? View.GONE : View.VISIBLE);
    }
}
