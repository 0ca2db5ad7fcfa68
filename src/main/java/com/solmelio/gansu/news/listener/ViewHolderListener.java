/*
 * Adds a recycled-holder callback to the item-move callback it extends.
 */
package com.solmelio.gansu.news.listener;

import androidx.recyclerview.widget.RecyclerView;

public interface ViewHolderListener extends ItemMoveListener {

    void onHolderRecycled(RecyclerView.ViewHolder holder);

}
