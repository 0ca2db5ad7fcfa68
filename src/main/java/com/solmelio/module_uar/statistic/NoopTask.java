/*
 * A Runnable whose run does nothing, for when a task is required.
 */
package com.solmelio.module_uar.statistic;

public class NoopTask implements Runnable {
    @Override
    public void run() {
        // do nothing
    }
}
