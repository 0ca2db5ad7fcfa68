/*
 * Callback contract with three no-argument notifications: prompt, authorization and authorization
 * status.
 */
package com.solmelio.gansu.me.widget;

public interface AuthorizationCallback {
    void onPromptCallback();

    void onAuthorizationCallback();
    void onAuthorizationStatusCallback();
}
