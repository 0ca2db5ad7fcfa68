// Stand-in for android-cast-dlna (DLNA/UPnP casting over the local network, built on Cling). The real
// library searches the LAN for renderers (TVs, boxes): none are reachable here, so no device is ever
// found and nothing is cast.
package com.android.cast.dlna.core;

/** Media to cast: id, uri, name; ICastVideo adds duration, size and bitrate. */
public interface ICast {
    String getId();

    String getUri();

    String getName();

    interface ICastVideo extends ICast {
        long getDurationMillSeconds();

        long getSize();

        long getBitrate();
    }
}
