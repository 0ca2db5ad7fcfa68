/*
 * Callback contract with three hooks, each given the Uri that was opened, closed or redirected.
 */
package com.solmelio.gansu.subscribe.support;

import android.net.Uri;

public interface UriListener {

    void onOpen(Uri uri);

    void onClose(Uri uri);

    void onRedirect(Uri uri);
}
