// Stand-in for GSYVideoPlayer (com.shuyu:gsyVideoPlayer). The real library is a native (FFmpeg/ijkplayer)
// video player, a device/renderer not available here: this stand-in plays nothing.
package com.shuyu.gsyvideoplayer.player;

/** A playback kernel (ijk, system, exo). Here every kernel is a device that is not available. */
public interface IPlayerManager {
    /** Why nothing plays: the kernel (native media player) is not in this build. */
    String NOT_AVAILABLE = "video player kernel not available";
}
