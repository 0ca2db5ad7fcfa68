// Stand-in for GSYVideoPlayer (com.shuyu:gsyVideoPlayer). The real library is a native (FFmpeg/ijkplayer)
// video player, a device/renderer not available here: this stand-in plays nothing.
package com.shuyu.gsyvideoplayer.player;

/** The ijkplayer (FFmpeg) kernel: native, not available here. */
public class IjkPlayerManager implements IPlayerManager {
}
