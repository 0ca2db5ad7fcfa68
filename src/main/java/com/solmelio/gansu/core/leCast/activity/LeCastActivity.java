/*
 * Shown while a video is cast over DLNA: it waits for a sticky DeviceEntry on the event bus,
 * stores the device and URL from it and starts casting. It also offers buttons to stop the cast or
 * to pick another device. The cast service is bound in initData and unbound in onDestroy, and the
 * back key is swallowed so it does not leave this screen.
 */
package com.solmelio.gansu.core.leCast.activity;

import android.os.Build;
import android.view.KeyEvent;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.android.cast.dlna.dmc.DLNACastManager;
import com.solmelio.gansu.common.util.ScreenUtils2;
import com.solmelio.gansu.common.util.StatusBarUtils;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.core.dlna.DeviceEntry;

import org.fourthline.cling.model.meta.Device;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/core/LeCastActivity")
public class LeCastActivity extends BaseActivity {

    LinearLayout quietLayout;
    LinearLayout changeDeviceLayout;
    private Device<?, ?, ?> castDevice;
    private String url;
    private long position;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_le_cast;
    }

    @Override
    public boolean isEventBus() {
        return true;
    }


    private void startCast() {
        // The cast item reports zero size, duration and bitrate and a fixed id; only the URI and
        // the name come from other data.
        DLNACastManager.getInstance().cast(castDevice, new com.android.cast.dlna.core.ICast.ICastVideo() {
            @Override
            public long getSize() {
                return 0;
            }

            @Override
            public String getName() {
                return ScreenUtils2.getName();
            }

            @NonNull
            @Override
            public String getUri() {
                // receiveDevice assigns url before it calls startCast, so the URI is set by the
                // time the cast is requested.
                return url;
            }

            @Override
            public long getDurationMillSeconds() {
                return 0;
            }

            @Override
            public long getBitrate() {
                return 0;
            }

            @Override
            @NonNull
            public String getId() {
                return "101";
            }
        });
    }

    public void changeDevice() {

        // Reopens the device picker with this screen's own extras, so the picker still has the url
        // and position it needs to start a new cast.
        ARouter.getInstance()
                .build("/core/LeCastDeviceActivity")
                .with(getIntent().getExtras())
                .navigation();
    }

    @Override
    protected void initData() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            StatusBarUtils.initStatusBar(this);
            StatusBarUtils.setStatusBarStyle(this);
        }


        quietLayout = findViewById(R.id.ll_quiet);
        quietLayout.setOnClickListener(v -> {
            // Stops the DLNA cast first, then closes the screen.
            DLNACastManager.getInstance().stop();
            finish();
        });
        changeDeviceLayout = findViewById(R.id.ll_change_device);
        changeDeviceLayout.setOnClickListener(v -> {
            // changeDevice navigates first and then this screen closes; the current cast is not
            // stopped on this path.
            changeDevice();
            finish();
        });
        DLNACastManager.getInstance().bindCastService(this);
    }

    @Override
    protected void onDestroy() {
        DLNACastManager.getInstance().unbindCastService(this);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Consuming the back key keeps the screen open, which leaves ll_quiet and ll_change_device
        // as its exits.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * The sticky subscription delivers a DeviceEntry sent with postSticky even if it was posted
     * before this activity subscribed. Removing the sticky event afterwards keeps it from being
     * delivered again; a null entry is ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void receiveDevice(DeviceEntry entry) {

        if (entry != null) {
            castDevice = entry.getDevice();
            url = entry.getName();
            position = entry.getPosition();
            EventBus.getDefault().removeStickyEvent(entry);
            startCast();
        }

    }

}
