// Stand-in for AutoScrollTextView (com.haohaohu.autoscrolltextview), not served by any registry: told when a marquee pass starts and ends.
package com.haohaohu.autoscrolltextview;

public interface IMarqueeListener {
    void onStart();

    void onFinish();
}
