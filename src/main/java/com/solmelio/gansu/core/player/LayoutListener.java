package com.solmelio.gansu.core.player;

/**
 * Playback progress forwarded by the players on every progress tick.
 */
public interface LayoutListener {
    void onLayoutChanged(int progress, int secProgress, int currentPosition, int duration);
}
