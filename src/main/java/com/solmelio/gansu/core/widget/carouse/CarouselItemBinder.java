package com.solmelio.gansu.core.widget.carouse;

import android.view.View;

/**
 * CarouselAdapter calls getLayoutId for each new view holder and bindItem for each position.
 */
public interface CarouselItemBinder<E>{
    /**
     * get layoutID to build itemView
     */
    int getLayoutId();

    /**
     * bind data to itemView
     */
    void bindItem(View itemView, E data, int position);



}
