/*
 * Binds the add-photo tile in the publish screen's media grid. It hides the delete icon, shows the
 * add-photo image and, once layout has run, sets the tile's height equal to its width so the tile
 * is square.
 */
package com.solmelio.gansu.community.holder;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.solmelio.gansu.community.R;
import com.solmelio.gansu.community.adapter.NeighborPublicAdapter;
import com.solmelio.gansu.core.holder.BaseViewHolder2;
import com.solmelio.gansu.core.holder.BaseAdapterHolder;
import com.solmelio.gansu.dao.model.response.community.NeighborPublicBean;

public class NeighborPublicAddHolder extends
        BaseAdapterHolder<NeighborPublicAdapter, BaseViewHolder2, NeighborPublicBean> {
    public NeighborPublicAddHolder(NeighborPublicAdapter adapter) {
        super(adapter);
    }


    @Override
    public void bindData(BaseViewHolder2 holder, NeighborPublicBean item, final int position) {
        // The media holder uses the same view ids and makes the delete icon visible, so the icon
        // is hidden explicitly for this tile.
        holder.setViewVisibility(R.id.public_del_img, View.GONE);
        holder.getImageView(R.id.public_content_img).setImageResource(R.drawable.ic_common_add_photo);

        final FrameLayout contentLayout = holder.getFrameLayout(R.id.public_content_layout);
        contentLayout.getViewTreeObserver().addOnGlobalLayoutListener(new
                                                                              ViewTreeObserver.OnGlobalLayoutListener() {
                                                                                  // The width exists only after layout, so the
                                                                                  // listener removes itself first and then copies the
                                                                                  // width into the height; a 300 px wide tile becomes
                                                                                  // 300 px tall.
                                                                                  @Override
                                                                                  public void onGlobalLayout() {
                                                                                      contentLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                                                                      ViewGroup.LayoutParams params = contentLayout.getLayoutParams();
                                                                                      params.height = contentLayout.getWidth();
                                                                                      contentLayout.setLayoutParams(params);
                                                                                  }
                                                                              });

    }
}
