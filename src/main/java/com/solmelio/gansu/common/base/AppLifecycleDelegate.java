/*
 * Callbacks an application forwards to pluggable modules during its lifecycle.
 */
package com.solmelio.gansu.common.base;

public interface AppLifecycleDelegate {

    void init();

    void onLowMemory();

    void terminate();

    void onTrimMemory(int level);
}
