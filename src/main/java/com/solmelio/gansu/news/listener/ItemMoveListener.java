/*
 * Callback reporting that an item moved from one position to another.
 */
package com.solmelio.gansu.news.listener;

public interface ItemMoveListener {

    void onItemMoved(int fromPosition, int toPosition);

}
