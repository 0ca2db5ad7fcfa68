/*
 * Single-method callback that hands back one value as an untyped Object.
 */
package com.solmelio.gansu.core.listener;

public interface ValueCallback2   {
    void onValue(Object value);
}
