/*
 * Binds one program tile. The image view is first sized to a 3:2 ratio, then the program cover
 * loads into it, and the name is passed through setTextOrHide.
 */
package com.solmelio.gansu.rft.holder;

import android.widget.ImageView;

import com.solmelio.gansu.common.util.AspectRatioHelper;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.core.holder.BaseItemHolder;
import com.solmelio.gansu.dao.model.response.rtf.ProgramBean;
import com.solmelio.gansu.rft.R;
import com.solmelio.gansu.rft.adapter.VodListAdapter;

public class RftVodListHolder extends BaseItemHolder<VodListAdapter, CommonViewHolder, ProgramBean> {
    ImageView iv;
    public RftVodListHolder(VodListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(CommonViewHolder viewHolder, ProgramBean item, int position) {
        iv = viewHolder.getImageView(R.id.iv_img);
        iv.setColorFilter(1);
        // The ratio is set before the image request, so the cover loads into a view that already
        // has its final proportions.
        AspectRatioHelper.getInstance().setImageRatio(viewHolder.getContext(), iv, 2, "3:2", 20);
        viewHolder.loadImageRatio3To2(R.id.iv_img, item.getCover());
        viewHolder.setTextOrHide(R.id.tv_name,item.getProgramName());
    }
}
