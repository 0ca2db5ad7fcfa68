/*
 * Shows the newspaper periods passed in the "papers" intent extra as a three-column grid. A tap
 * hands the chosen period back to ReadNewsFragment through its static fields, then closes the
 * screen. startPaperActivity launches it. initData builds the grid before filling it, because the
 * adapter has to exist before updateItems.
 */
package com.solmelio.gansu.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageButton;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.dao.model.response.paper.LastPeriodBean;
import com.solmelio.gansu.main.R;
import com.solmelio.gansu.main.R2;
import com.solmelio.gansu.main.adapter.PaperAdapter;
import com.solmelio.gansu.main.fragment.ReadNewsFragment;

import java.util.ArrayList;
import java.util.List;

public class SelectedNewsPaperActivity extends BaseActivity {

    @BindView(R2.id.rec_read)
    LRecyclerView rec_read;
    @BindView(R2.id.btn_close)
    ImageButton btnClose;

    private PaperAdapter paperAdapter;
    private LRecyclerViewAdapter recyclerAdapter;
    private List<LastPeriodBean> paperList = new ArrayList<>();

    /**
     * 初始化报纸列表
     */
    private void initRecyclerView() {
        // Three columns with vertical scrolling, so seven papers fill rows of 3, 3 and 1.
        GridLayoutManager layoutManager = new GridLayoutManager(context,3);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rec_read.setLayoutManager(layoutManager);
        paperAdapter = new PaperAdapter(context);
        // The LRecyclerViewAdapter wraps PaperAdapter, and clicks are taken from PaperAdapter's
        // own listener.
        recyclerAdapter = new LRecyclerViewAdapter(paperAdapter);

        rec_read.setAdapter(recyclerAdapter);
        // No result intent is used. The choice goes back by setting isSelected and lastPeriodBean
        // on ReadNewsFragment before finishing.
        paperAdapter.setItemClickListener((position, item)->{
            ReadNewsFragment.isSelected = true;
            ReadNewsFragment.lastPeriodBean = ((LastPeriodBean) item);
            finish();
        });

    }

    /**
     * Sends the list as a parcelable extra and plays activity_open as the enter animation, with no
     * exit animation for the caller.
     */
    public static void startPaperActivity(Activity activity, ArrayList<LastPeriodBean> paperList) {
        Intent intent = new Intent(activity, SelectedNewsPaperActivity.class);
        intent.putExtra("papers", paperList);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.activity_open,0);
    }

    @Override
    protected void initData() {
        // Must come first, because it creates paperAdapter, which is used below.
        initRecyclerView();
        if (getIntent() != null){
            // Replaces the empty default list with the list read from the launch extra.
            paperList = getIntent().getParcelableArrayListExtra("papers");
            paperAdapter.updateItems(true,paperList);
        }

        btnClose.setOnClickListener(v-> finish());

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_selected_read_news_paper;
    }
}
