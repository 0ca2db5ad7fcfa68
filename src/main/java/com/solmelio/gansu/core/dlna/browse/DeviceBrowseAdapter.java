/*
 * Lists cast devices as item_cast_device rows, each showing the device's display string. It
 * registers as a device registry listener. Each add, update or remove callback is posted to the
 * main looper before it touches items or refreshes, so the list changes only on the main thread.
 * There is one view type.
 */
package com.solmelio.gansu.core.dlna.browse;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.cast.dlna.dmc.OnDeviceRegistryListener;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.BaseItemAdapter;
import com.solmelio.gansu.core.holder.CommonViewHolder;

import org.fourthline.cling.model.meta.Device;

import java.util.List;

/**
 * Cast devices found by the search, one row each with the device's display name. Registry
 * callbacks may come off the main thread, so list changes are posted to it.
 */
public class DeviceBrowseAdapter extends BaseItemAdapter<Device<?, ?, ?>, CommonViewHolder>
        implements OnDeviceRegistryListener {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DeviceBrowseAdapter(Context context, List<Device<?, ?, ?>> items) {
        super(context, items);
    }

    @Override
    public void bindItem(CommonViewHolder holder, int position, Device<?, ?, ?> item) {
        holder.setText(R.id.tv_device_name, item.getDisplayString());
    }

    @Override
    public int getViewType(int position) {
        return 0;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_cast_device;
    }

    @Override
    public void onDeviceAdded(Device<?, ?, ?> device) {
        mainHandler.post(() -> {
            // This check keeps a device that is reported twice from appearing twice. It relies on
            // Device equality.
            if (!items.contains(device)) {
                items.add(device);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onDeviceUpdated(Device<?, ?, ?> device) {
        // An update leaves the list as it is and only redraws, so a changed display name shows.
        mainHandler.post(this::notifyDataSetChanged);
    }

    @Override
    public void onDeviceRemoved(Device<?, ?, ?> device) {
        mainHandler.post(() -> {
            // Refreshes only when the device was actually in the list.
            if (items.remove(device)) {
                notifyDataSetChanged();
            }
        });
    }
}
