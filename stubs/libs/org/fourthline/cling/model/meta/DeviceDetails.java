// Stand-in for android-cast-dlna (DLNA/UPnP casting over the local network, built on Cling). The real
// library searches the LAN for renderers (TVs, boxes): none are reachable here, so no device is ever
// found and nothing is cast.
package org.fourthline.cling.model.meta;

/** A device's descriptive details. */
public class DeviceDetails {
    private final String friendlyName;

    public DeviceDetails(String friendlyName) {
        this.friendlyName = friendlyName;
    }

    public String getFriendlyName() {
        return friendlyName;
    }
}
