// Stand-in for PictureSelector 2.x (com.github.LuckSiege.PictureSelector, a customised fork; not served by
// any registry here). The real library is an in-app media gallery; here picking goes through the system
// picker (ACTION_GET_CONTENT).
package com.luck.picture.lib.tools;

import android.content.Context;

import java.io.File;

/** The picker's cache files (compressed/cropped copies). */
public class PictureFileUtils {

    /** Deletes the picker's cached pictures in the app's external pictures folder. */
    public static void deleteCacheDirFile(Context mContext) {
        File cutDir = mContext.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES);
        if (cutDir == null) return;
        File[] files = cutDir.listFiles();
        if (files == null) return;
        for (File file : files) {
            if (file.isFile()) {
                //noinspection ResultOfMethodCallIgnored
                file.delete();
            }
        }
    }
}
