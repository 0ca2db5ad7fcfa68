// Stand-in for LRecyclerView (com.github.jdsjlzx), not served by any registry: tap on the
// "network error" footer to retry.
package com.github.jdsjlzx.interfaces;

public interface OnNetWorkErrorListener {
    void reload();
}
