// Stand-in for GSYVideoPlayer (com.shuyu:gsyVideoPlayer). The real library is a native (FFmpeg/ijkplayer)
// video player, a device/renderer not available here: this stand-in plays nothing.
package com.shuyu.gsyvideoplayer.player;

/** Android MediaPlayer kernel: no media renderer here either. */
public class SystemPlayerManager implements IPlayerManager {
}
