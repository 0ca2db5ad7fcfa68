// Stand-in for android-cast-dlna (DLNA/UPnP casting over the local network, built on Cling). The real
// library searches the LAN for renderers (TVs, boxes): none are reachable here, so no device is ever
// found and nothing is cast.
package com.android.cast.dlna.dmc;

import android.content.Context;

import com.android.cast.dlna.core.ICast;

import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.types.DeviceType;

import java.util.ArrayList;
import java.util.List;

/** Casting entry point. Searches find nothing; cast/stop have no device to act on. */
public class DLNACastManager {

    private static final DLNACastManager INSTANCE = new DLNACastManager();

    private final List<OnDeviceRegistryListener> mListeners = new ArrayList<>();
    private boolean mBound;

    private DLNACastManager() {
    }

    public static DLNACastManager getInstance() {
        return INSTANCE;
    }

    public void bindCastService(Context context) {
        mBound = true;
    }

    public void unbindCastService(Context context) {
        mBound = false;
    }

    public void registerDeviceListener(OnDeviceRegistryListener listener) {
        if (listener != null && !mListeners.contains(listener)) mListeners.add(listener);
    }

    public void unregisterListener(Object listener) {
        mListeners.remove(listener);
    }

    /** Searches for type (null: any) for maxSeconds; no device answers. */
    public void search(DeviceType type, int maxSeconds) {
    }

    /** The devices found so far: always none. */
    public List<Device<?, ?, ?>> getDevices() {
        return new ArrayList<>();
    }

    public void cast(Device<?, ?, ?> device, ICast object) {
    }

    public void stop() {
    }

    public void pause() {
    }
}
