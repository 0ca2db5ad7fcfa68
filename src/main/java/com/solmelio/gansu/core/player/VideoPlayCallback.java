package com.solmelio.gansu.core.player;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

/**
 * Player callbacks with empty defaults: a screen overrides only the events it follows
 * (preparing, completion, ...).
 */
public class VideoPlayCallback extends GSYSampleCallBack {
}
