// Stand-in for PictureSelector 2.x (com.github.LuckSiege.PictureSelector, a customised fork; not served by
// any registry here). The real library is an in-app media gallery; here picking goes through the system
// picker (ACTION_GET_CONTENT).
package com.luck.picture.lib.config;

/** Request code, selection modes and media types. */
public final class PictureConfig {
    public static final int CHOOSE_REQUEST = 188;
    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;
    public static final int TYPE_ALL = 0;
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_AUDIO = 3;

    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";
    public static final String EXTRA_PREVIEW_SELECT_LIST = "previewSelectList";
    public static final String EXTRA_POSITION = "position";
    public static final String EXTRA_MEDIA = "media";
    public static final String EXTRA_CONFIG = "PictureSelectorConfig";

    private PictureConfig() {
    }
}
