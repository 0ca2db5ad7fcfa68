/*
 * Callbacks for connection status changes and received text, plus status codes.
 */
package com.solmelio.gansu.core.netty.connection;

public interface ConnectionListener {
    void onConnectStatus(int statusCode);

    void onMessage(String message);

    byte STATE_IDLE = 0;
    byte STATE_CONNECTED = 1;
    byte STATE_FAILED = 2;

}
