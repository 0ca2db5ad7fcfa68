/*
 * Receives a confirmed single tap on a carousel item and its position.
 */
package com.solmelio.gansu.core.widget.carouse;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, CarouselAdapter adapter, int position);
}
