// Stand-in for android-cast-dlna (DLNA/UPnP casting over the local network, built on Cling). The real
// library searches the LAN for renderers (TVs, boxes): none are reachable here, so no device is ever
// found and nothing is cast.
package org.fourthline.cling.model.types;

/** A UPnP device type (namespace, type, version). */
public class DeviceType {
    private final String namespace;
    private final String type;
    private final int version;

    public DeviceType(String namespace, String type, int version) {
        this.namespace = namespace;
        this.type = type;
        this.version = version;
    }

    public String getNamespace() { return namespace; }
    public String getType() { return type; }
    public int getVersion() { return version; }

    @Override
    public String toString() {
        return "urn:" + namespace + ":device:" + type + ":" + version;
    }
}
