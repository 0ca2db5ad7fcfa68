/*
 * Lists share targets with ShareHolder in one of three layouts; setShareStyle picks the layout for
 * all items at once.
 */
package com.solmelio.gansu.core.adapter;

import android.content.Context;

import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.core.holder.ShareHolder;
import com.solmelio.gansu.core.utils.ShareDialogHelper;

public class ShareAdapter extends MultiTypeAdapter<ShareDialogHelper.ShareItem, CommonViewHolder> {
    {
        registerHolder(TYPE_SHARE_ITEM, R.layout.share_item, ShareHolder.class);
        registerHolder(TYPE_SHARE_POSTER, R.layout.share_poster_item, ShareHolder.class);
        registerHolder(TYPE_SHARE_VERTICAL, R.layout.share_item_vertical, ShareHolder.class);
    }

    public static final int TYPE_SHARE_ITEM = 1;
    public static final int TYPE_SHARE_POSTER = 2;
    public static final int TYPE_SHARE_VERTICAL = 3;
    private int shareStyle;

    public ShareAdapter(Context context) {
        super(context);
    }

    @Override
    protected String getItemKey(ShareDialogHelper.ShareItem item) {
        // Built from the item's hashCode, so it depends on how ShareItem defines hashCode.
        return item.hashCode() + "";
    }

    @Override
    protected int getTypeOf(ShareDialogHelper.ShareItem item) {
        // A style of 0 falls back to TYPE_SHARE_ITEM; any other style is used as the type
        // directly, so it should be one of the three registered types.
        return shareStyle == 0 ? TYPE_SHARE_ITEM : shareStyle;
    }

    public void setShareStyle(int shareStyle) {
        this.shareStyle = shareStyle;
    }
}
