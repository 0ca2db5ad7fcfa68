// Stand-in for the muugi "Shortcut" helper (pinned launcher shortcuts). Not served by any registry;
// this stand-in asks Android itself (androidx ShortcutManagerCompat) to pin the shortcut.
package com.muugi.shortcut.core;

import android.content.Context;

/** The app's reaction to a pin attempt. */
public abstract class ShortcutAction {
    /** requestPinShortcut: whether Android accepted the request; check: 0 ok, -1 not supported. */
    public abstract void onCreateAction(boolean requestPinShortcut, int check, Executor executor);

    /** An existing shortcut with that id was updated. */
    public abstract void onUpdateAction(boolean updatePinShortcut);

    /** The launcher needs a permission the user must grant in settings. */
    public abstract void showPermissionDialog(Context context, int check, Executor executor);
}
