// Stand-in for the muugi "Shortcut" helper (pinned launcher shortcuts). Not served by any registry;
// this stand-in asks Android itself (androidx ShortcutManagerCompat) to pin the shortcut.
package com.muugi.shortcut.core;

/** What the app may do next after a pin attempt: open the launcher settings or give up. */
public interface Executor {
    void executeSetting();

    void cancel();
}
