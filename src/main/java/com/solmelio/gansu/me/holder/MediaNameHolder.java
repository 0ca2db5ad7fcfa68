/*
 * Binds one media-name chip. Names longer than 6 characters are cut to their first 5 plus "...",
 * and the result is stored on the bean as its snap name before being shown. The chip background is
 * highlighted when the bean's select value is 1 and transparent otherwise.
 */
package com.solmelio.gansu.me.holder;

import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.core.holder.BaseViewHolder2;
import com.solmelio.gansu.core.holder.BaseItemHolder;
import com.solmelio.gansu.dao.model.response.user.MediaIdListBean;
import com.solmelio.gansu.me.R;

/**
 * Declared with raw generic types, so the item arrives as Object and is cast below.
 */
public class MediaNameHolder extends BaseItemHolder {
    public MediaNameHolder(RecyclerView.Adapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(BaseViewHolder2 viewHolder, Object item, int position) {
        // Items bound here must be MediaIdListBean, or the cast throws ClassCastException.
        MediaIdListBean bean = (MediaIdListBean) item;
        // For example, a 7-character name becomes its first 5 characters plus "...", while a
        // 6-character name is kept whole; a null name throws NullPointerException.
        if(bean.getName().length()>6){
            bean.setSnapName(bean.getName().substring(0,5)+"...");
        }else {
            bean.setSnapName(bean.getName());
        }
        viewHolder.getTextView(R.id.tv_media_name).setText(bean.getSnapName());

        LinearLayout linearLayout = (LinearLayout) viewHolder.getView(R.id.ll_parent);
        // Only select == 1 gets the highlight color; every other value sets a transparent
        // background, which also resets reused chips.
        if (bean.getSelect() == 1) {
            linearLayout.setBackgroundColor(ContextCompat.getColor(viewHolder.getContext(), R.color.color_bg_f6_313136));
        } else {
            linearLayout.setBackgroundColor(ContextCompat.getColor(viewHolder.getContext(), R.color.transparent));
        }
    }


}
