/*
 * Lets the user pick a DLNA device to cast to. Each search registers the DeviceBrowseAdapter as
 * device listener and clears the list; after 5000 ms it unregisters the adapter and shows either
 * the device list or a not-found hint. Picking a device navigates to LeCastActivity with this
 * screen's extras. On arrival it posts a sticky DeviceEntry carrying the device, url and position,
 * then finishes. The cast service is bound in onStart and unbound in onStop.
 */
package com.solmelio.gansu.core.leCast.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.android.cast.dlna.dmc.DLNACastManager;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.BaseItemAdapter;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.core.dlna.DeviceEntry;
import com.solmelio.gansu.core.dlna.browse.DeviceBrowseAdapter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.fourthline.cling.model.meta.Device;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/core/LeCastDeviceActivity")
public class LeCastDeviceActivity extends BaseActivity {

    @BindView(R.id.tv_status) TextView tvStatus;
    @BindView(R.id.iv_refresh) ImageView ivRefresh;
    @BindView(R.id.recycler) RecyclerView recycler;
    @BindView(R.id.ll_hint) ScrollView llHint;
    @BindView(R.id.progress) ProgressBar progress;
    @BindView(R.id.left_btn) ImageButton ibLeft;
    @BindView(R.id.title_tv) TextView tvTitle;

    /**
     * Handed to the adapter at construction; startSearch clears it and refreshStatusView reads it
     * to choose between the list and the hint.
     */
    private List<Device<?, ?, ?>> devices = new ArrayList<>();
    private DeviceBrowseAdapter adapter;
    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that creates
     * the activity; its only use is the delayed end-of-search task, which onDestroy cancels.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    private void refreshStatusView() {
        // A null or empty list shows the not-found text and hint; otherwise the list is shown. In
        // both cases the progress bar is hidden and the refresh button shown.
        if (devices == null || devices.size() == 0) {
            tvStatus.setText("未搜索到可投屏的设备");
            progress.setVisibility(View.GONE);
            recycler.setVisibility(View.GONE);
            llHint.setVisibility(View.VISIBLE);
            ivRefresh.setVisibility(View.VISIBLE);
        } else {
            tvStatus.setText("选择要投屏的设备");
            ivRefresh.setVisibility(View.VISIBLE);
            progress.setVisibility(View.GONE);
            llHint.setVisibility(View.GONE);
            recycler.setVisibility(View.VISIBLE);
        }
    }

    private void startSearch() {
        DLNACastManager.getInstance().registerDeviceListener(adapter);
        DLNACastManager.getInstance().search(null, 5);
        tvStatus.setText("正在搜索投屏的设备...");
        ivRefresh.setVisibility(View.GONE);
        progress.setVisibility(View.VISIBLE);
        llHint.setVisibility(View.GONE);
        recycler.setVisibility(View.GONE);
        // Clearing the list and pushing it empty to the adapter drops devices from any earlier
        // search.
        devices.clear();
        adapter.updateItems(true, devices);
        // After 5000 ms the adapter stops listening and the view switches on whatever the list
        // then holds. Pressing refresh within that time starts another search and queues a second
        // delayed task.
        handler.postDelayed(() -> {
            DLNACastManager.getInstance().unregisterListener(adapter);
            refreshStatusView();
        }, 5000L);
    }

    /**
     * Keeps the first device for each UDN and drops later ones, preserving input order; for
     * example [A udn1, B udn2, C udn1] gives [A, B]. The UDN is turned into a string with +"", so
     * every device with a null UDN shares the key "null" and only the first of them is kept.
     */
    public static List removeDuplicateWithOrder(List<Device<?, ?, ?>> list) {
        Set<String> set = new HashSet<>();

        List<Device<?, ?, ?>> result = new ArrayList<>();

        for (Device<?, ?, ?> entity:list) {
            if (set.add(entity.getIdentity().getUdn()+"")) {
                result.add(entity);
            }
        }

        return result;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_le_cast_device;
    }

    @Override
    protected void initData() {

        ARouter.getInstance().inject(this);

        // Each view field is assigned here from the layout by id.
        tvStatus = findViewById(R.id.tv_status);
        ivRefresh = findViewById(R.id.iv_refresh);
        recycler = findViewById(R.id.recycler);
        progress = findViewById(R.id.progress);
        ibLeft = findViewById(R.id.left_btn);
        tvTitle = findViewById(R.id.title_tv);
        llHint = findViewById(R.id.ll_hint);

        ibLeft.setVisibility(View.VISIBLE);
        ibLeft.setImageResource(R.drawable.ic_left_back_black);
        ibLeft.setOnClickListener(v -> {
            finish();
        });

        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("投电视");

        ivRefresh.setOnClickListener(v -> startSearch());
        adapter = new DeviceBrowseAdapter(this, devices);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
        adapter.setItemClickListener(new BaseItemAdapter.ItemClickListener() {
            @Override
            public void itemClick(int position, Object item) {
                DLNACastManager.getInstance().unregisterListener(adapter);
                useDevice((Device) adapter.getItems().get(position));
            }
        });


        startSearch();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pending end-of-search task so it does not touch views or unregister again
        // after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        DLNACastManager.getInstance().unregisterListener(adapter);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Binding in onStart and unbinding in onStop keeps the cast service connection tied to the
        // time this screen is started.
        DLNACastManager.getInstance().bindCastService(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        DLNACastManager.getInstance().unbindCastService(this);
    }


    /**
     * Shows the same not-found state that refreshStatusView shows for an empty list.
     */
    public void searchError() {
        tvStatus.setText("未搜索到可投屏的设备");
        progress.setVisibility(View.GONE);
        recycler.setVisibility(View.GONE);
        llHint.setVisibility(View.VISIBLE);
        ivRefresh.setVisibility(View.VISIBLE);
    }

    /**
     * Expects the launching intent to carry extras with "url" and "position"; they are copied into
     * the bundle for LeCastActivity and read again in onArrival.
     */
    public void useDevice(Device<?, ?, ?> device) {

        Bundle bundle = new Bundle();
        bundle.putAll(getIntent().getExtras());

        ARouter.getInstance()
                .build("/core/LeCastActivity")
                .with(bundle)
                .navigation(this, new NavigationCallback() {
                    @Override
                    public void onFound(Postcard postcard) {

                    }

                    @Override
                    public void onLost(Postcard postcard) {

                    }

                    @Override
                    public void onArrival(Postcard postcard) {

                        // The entry is built only once navigation has arrived. The sticky post
                        // lets LeCastActivity's sticky subscriber receive it whenever it
                        // subscribes, and that subscriber removes it.
                        DeviceEntry entry = new DeviceEntry();
                        entry.setDevice(device);
                        entry.setName(getIntent().getExtras().getString("url"));
                        entry.setPosition(getIntent().getExtras().getInt("position"));

                        EventBus.getDefault().postSticky(entry);

                        // The picker closes only after the cast screen has been reached; onFound,
                        // onLost and onInterrupt leave it open.
                        finish();
                    }

                    @Override
                    public void onInterrupt(Postcard postcard) {

                    }
                });


    }

}
