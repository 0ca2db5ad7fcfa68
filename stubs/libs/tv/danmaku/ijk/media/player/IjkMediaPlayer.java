// Stand-in for ijkplayer (tv.danmaku.ijk.media:ijkplayer-java). The real class wraps a native FFmpeg
// player (.so), a device/renderer not available here; only its option constants are used.
package tv.danmaku.ijk.media.player;

/** ijkplayer's option categories, as passed with each player option. */
public class IjkMediaPlayer {
    public static final int OPT_CATEGORY_FORMAT = 1;
    public static final int OPT_CATEGORY_CODEC = 2;
    public static final int OPT_CATEGORY_SWS = 3;
    public static final int OPT_CATEGORY_PLAYER = 4;

    private IjkMediaPlayer() {
    }
}
