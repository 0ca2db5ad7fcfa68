/*
 * Keeps a process-wide list of live NettyActivity instances in creation order, so the network
 * service can find the most recent one. Activities push themselves when created and remove
 * themselves when destroyed.
 */
package com.solmelio.gansu.core.netty;

import java.util.Stack;

public class ActivityStack {

    private static ActivityStack instance = new ActivityStack();

    public static ActivityStack getInstance() {
        return instance;
    }

    public Stack<NettyActivity> activities = new Stack<NettyActivity>();

    public void push(NettyActivity activity) {
        if (activity == null) {
            return;
        }
        activities.add(activity);
    }

    public Stack<NettyActivity> getActivities() {
        return activities;
    }

    /**
     * Returns the last pushed activity, or null when none are registered.
     */
    public NettyActivity getTop() {

        if (activities.size() > 0) {
            return activities.get(activities.size() - 1);
        }
        return null;

    }

    public void remove(NettyActivity activity) {
        if (activity == null) {
            return;
        }
        activities.remove(activity);
    }
}
