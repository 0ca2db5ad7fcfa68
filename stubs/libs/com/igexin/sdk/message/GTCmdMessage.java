// Stand-in for the Getui push SDK (com.getui:gtsdk). The real SDK is a push service talking to
// Getui's servers: not available here. It registers nothing, gets no client id and delivers no message.
package com.igexin.sdk.message;

/** A command result. */
public class GTCmdMessage extends GTPushMessage {
    private int action;

    public int getAction() { return action; }
    public void setAction(int action) { this.action = action; }
}
