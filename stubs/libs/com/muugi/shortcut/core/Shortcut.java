// Stand-in for the muugi "Shortcut" helper (pinned launcher shortcuts). Not served by any registry;
// this stand-in asks Android itself (androidx ShortcutManagerCompat) to pin the shortcut.
package com.muugi.shortcut.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Pins launcher shortcuts through Android's ShortcutManagerCompat. */
public class Shortcut {

    /** Told when a shortcut made asynchronously by the launcher arrives. */
    public interface Callback {
        void onAsyncCreate(String id, String label);
    }

    private static final Shortcut INSTANCE = new Shortcut();

    private final List<Callback> mCallbacks = new ArrayList<>();

    private Shortcut() {
    }

    public static Shortcut getSingleInstance() {
        return INSTANCE;
    }

    public void addShortcutCallback(Callback callback) {
        if (callback != null && !mCallbacks.contains(callback)) mCallbacks.add(callback);
    }

    public void removeShortcutCallback(Callback callback) {
        mCallbacks.remove(callback);
    }

    /**
     * Pins info. With updateIfExist an already pinned shortcut of the same id is updated instead
     * (onUpdateAction). autoCreate is kept for the real library's ROM-specific path.
     */
    public void requestPinShortcut(final Context context, ShortcutInfoCompat info, boolean updateIfExist,
                                   boolean autoCreate, ShortcutAction action) {
        if (updateIfExist && isPinned(context, info.getId())) {
            boolean updated = ShortcutManagerCompat.updateShortcuts(context, Collections.singletonList(info));
            if (action != null) action.onUpdateAction(updated);
            return;
        }
        boolean supported = ShortcutManagerCompat.isRequestPinShortcutSupported(context);
        boolean requested = supported && ShortcutManagerCompat.requestPinShortcut(context, info, null);
        if (action != null) {
            action.onCreateAction(requested, supported ? 0 : -1, new Executor() {
                @Override
                public void executeSetting() {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.parse("package:" + context.getPackageName()));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        context.startActivity(intent);
                    } catch (Exception e) {
                        // no settings screen on this device
                    }
                }

                @Override
                public void cancel() {
                }
            });
        }
    }

    private static boolean isPinned(Context context, String id) {
        try {
            for (ShortcutInfoCompat s : ShortcutManagerCompat.getShortcuts(context,
                    ShortcutManagerCompat.FLAG_MATCH_PINNED)) {
                if (s.getId().equals(id)) return true;
            }
        } catch (Throwable e) {
            return false;
        }
        return false;
    }
}
