package com.solmelio.gansu.core.dlna;

import org.fourthline.cling.model.meta.Device;

/**
 * A picked cast device with what to play on it: name carries the video url, position the start
 * point. Handed from the device list to the cast screen as a sticky event.
 */
public class DeviceEntry {

    private Device<?, ?, ?> device;
    private String name;
    private long position;

    public Device<?, ?, ?> getDevice() {
        return device;
    }

    public void setDevice(Device<?, ?, ?> device) {
        this.device = device;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getPosition() {
        return position;
    }

    public void setPosition(long position) {
        this.position = position;
    }
}
