/*
 * Binds a picked local media tile in the publish grid and handles its removal. After layout it
 * squares the tile and loads the file path into it. A tap on the image goes to the adapter's view
 * click listener. The delete icon removes the item from the adapter's list, and if fewer than nine
 * items remain and none has type 1, it appends a type 1 entry that serves as the add slot.
 */
package com.solmelio.gansu.community.holder;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.luck.picture.lib.entity.LocalMedia;
import com.solmelio.gansu.common.util.ImageLoader2;
import com.solmelio.gansu.community.R;
import com.solmelio.gansu.community.adapter.NeighborPublicAdapter;
import com.solmelio.gansu.core.adapter.BaseItemAdapter;
import com.solmelio.gansu.core.holder.BaseViewHolder2;
import com.solmelio.gansu.core.holder.BaseAdapterHolder;
import com.solmelio.gansu.dao.model.response.community.NeighborPublicBean;

public class NeighborPublicMediaHolder extends BaseAdapterHolder<NeighborPublicAdapter,
        BaseViewHolder2, NeighborPublicBean> {
    public NeighborPublicMediaHolder(NeighborPublicAdapter adapter) {
        super(adapter);
    }


    @Override
    public void bindData(final BaseViewHolder2 holder, final NeighborPublicBean item,
                         final int position) {
        final FrameLayout contentLayout = holder.getFrameLayout(R.id.public_content_layout);
        contentLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                contentLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ViewGroup.LayoutParams params = contentLayout.getLayoutParams();
                params.height = contentLayout.getWidth();
                contentLayout.setLayoutParams(params);

                // The image loads only after the tile has been squared, and only if the bean holds
                // a LocalMedia.
                LocalMedia media = item.getLocalMedia();
                if (media != null) {
                    ImageLoader2.loadImageWithScale(2, holder.getContext(), holder.getImageView(R.id.public_content_img), media.getPath(), 10);
                }
            }
        });
        holder.getImageView(R.id.public_content_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getAdapter().getViewClickListener() != null) {
                    getAdapter().getViewClickListener().itemViewClick((BaseItemAdapter) getAdapter(), holder.getImageView(R.id.public_content_img), position);
                }
            }
        });

        holder.setViewVisibility(R.id.public_del_img, View.VISIBLE);
        holder.getView(R.id.public_del_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // remove with an int removes by index, here the position captured when this row
                // was bound.
                getAdapter().getItems().remove(position);


                // Example: with nine media items and no add slot, deleting one leaves eight, the
                // scan finds no type 1 entry, and an add slot is appended at index 8. If an add
                // slot is already present, nothing is appended.
                if (getAdapter().getItems().size() < 9) {
                    boolean isAddImg = false;
                    for (int i = 0; i < getAdapter().getItems().size(); i++) {
                        if (getAdapter().getItems().get(i).getType() == 1) {
                            isAddImg = true;
                        }
                    }
                    if (!isAddImg) {
                        NeighborPublicBean addBean = new NeighborPublicBean();
                        addBean.setType(1);
                        getAdapter().addItem(getAdapter().getItems().size(), addBean);
                    }
                }
                // A full refresh rebinds the rows, so each captured position again matches the
                // shortened list.
                getAdapter().notifyDataSetChanged();
            }
        });
    }
}
