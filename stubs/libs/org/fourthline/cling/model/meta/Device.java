// Stand-in for android-cast-dlna (DLNA/UPnP casting over the local network, built on Cling). The real
// library searches the LAN for renderers (TVs, boxes): none are reachable here, so no device is ever
// found and nothing is cast.
package org.fourthline.cling.model.meta;

import org.fourthline.cling.model.types.DeviceType;

/** A UPnP device found on the network (never, here). */
public abstract class Device<DI extends DeviceIdentity, D extends Device, S> {
    protected final DI identity;
    protected final DeviceType type;
    protected final DeviceDetails details;

    protected Device(DI identity, DeviceType type, DeviceDetails details) {
        this.identity = identity;
        this.type = type;
        this.details = details;
    }

    public DI getIdentity() { return identity; }
    public DeviceType getType() { return type; }
    public DeviceDetails getDetails() { return details; }

    public String getDisplayString() {
        return details != null && details.getFriendlyName() != null ? details.getFriendlyName()
                : String.valueOf(identity);
    }
}
