// Stand-in for Banner 1.x, customised fork (com.youth.banner), not served by any registry: click on a banner page.
package com.youth.banner.listener;

public interface OnBannerListener {
    /** position: index of the clicked image in the list given to update(). */
    void OnBannerClick(int position);
}
