/*
 * Declares three no-argument callbacks, share, shareImg and doAdvance, for a host to implement.
 */
package com.solmelio.gansu.news.live;

public interface NewsActionCallback {

        void share();

        void shareImg();

        void doAdvance();
}
