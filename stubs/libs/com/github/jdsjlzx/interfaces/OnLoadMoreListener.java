// Stand-in for LRecyclerView (com.github.jdsjlzx), not served by any registry: load-next-page callback.
package com.github.jdsjlzx.interfaces;

public interface OnLoadMoreListener {
    void onLoadMore();
}
