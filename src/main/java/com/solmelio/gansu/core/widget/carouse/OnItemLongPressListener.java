/*
 * Receives a long press on a carousel item and its position.
 */
package com.solmelio.gansu.core.widget.carouse;

import android.view.View;

public interface OnItemLongPressListener {

    void onItemLongPress(View view, CarouselAdapter adapter, int position);

}
