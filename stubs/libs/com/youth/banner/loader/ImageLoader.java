// Stand-in for Banner 1.x, customised fork (com.youth.banner), not served by any registry: makes the view of one banner page and shows an image in it.
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

public abstract class ImageLoader {

    /** isItem: the page is shown as an item (gallery look) rather than a plain full-width page. */
    public abstract View createImageView(Context context, boolean isItem);

    /** Shows path (url, file, resource...) in the view made by createImageView; isCard: card look. */
    public abstract void displayImage(Context context, Object path, boolean isItem, View view, boolean isCard);
}
