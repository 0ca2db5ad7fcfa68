/*
 * Receives a completed double tap on a carousel item and its position.
 */
package com.solmelio.gansu.core.widget.carouse;

import android.view.View;

public interface OnItemDoubleTapListener {
    void onItemDoubleTap(View view, CarouselAdapter adapter, int position);
}
