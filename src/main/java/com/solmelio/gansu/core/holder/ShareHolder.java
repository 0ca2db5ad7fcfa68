/*
 * Binds one share option by setting its icon from the ShareItem's drawable resource id and passing
 * its text as the label to setTextOrHide.
 */
package com.solmelio.gansu.core.holder;

import android.widget.ImageView;

import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.ShareAdapter;
import com.solmelio.gansu.core.utils.ShareDialogHelper;

public class ShareHolder extends BaseAdapterHolder<ShareAdapter, BaseViewHolder2, ShareDialogHelper.ShareItem> {

    public ShareHolder(ShareAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(BaseViewHolder2 holder, ShareDialogHelper.ShareItem shareItem, int position) {

        ImageView imageView = holder.getView(R.id.share_icon);
        imageView.setImageResource(shareItem.getIcon());
        holder.setTextOrHide(R.id.share_name, shareItem.getText());
    }
}
