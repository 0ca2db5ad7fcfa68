package com.solmelio.gansu.core.player;

/**
 * Network state for players: 0 connected, 1 lost, 2 validated Wi-Fi, 3 validated non-Wi-Fi
 * (see NetworkStateCallback).
 */
public interface PositionListener {
    void onPositionChanged(int position);
}
