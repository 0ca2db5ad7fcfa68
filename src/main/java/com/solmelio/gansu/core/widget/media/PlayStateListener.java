package com.solmelio.gansu.core.widget.media;

/**
 * A player that follows its page's lifecycle: the page pauses and resumes it.
 */
public interface PlayStateListener {
    void onPause();

    void onResume();
}
