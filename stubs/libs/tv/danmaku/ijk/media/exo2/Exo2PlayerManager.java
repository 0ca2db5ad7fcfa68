// Stand-in for GSYVideoPlayer's ExoPlayer kernel (gsyVideoPlayer-exo2). The real kernel is a media
// renderer not available here: choosing it plays nothing (the manager reports "not available").
package tv.danmaku.ijk.media.exo2;

import com.shuyu.gsyvideoplayer.player.IPlayerManager;

/** The ExoPlayer kernel choice for PlayerFactory.setPlayManager. */
public class Exo2PlayerManager implements IPlayerManager {
}
