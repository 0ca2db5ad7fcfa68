// Stand-in for LRecyclerView (com.github.jdsjlzx), not served by any registry: item long click on a
// LRecyclerViewAdapter (position is the inner adapter's position).
package com.github.jdsjlzx.interfaces;

import android.view.View;

public interface OnItemLongClickListener {
    void onItemLongClick(View view, int position);
}
