package com.solmelio.gansu.subscribe.holder;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.solmelio.gansu.core.holder.BaseItemHolder;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.dao.model.response.user.MediaIdListBean;
import com.solmelio.gansu.subscribe.R;

/**
 * A row of the paipai media filter: the account name, with a check mark and a highlighted name on
 * the selected row (select == 1).
 */
public class MediaPaiNameHolder extends BaseItemHolder<RecyclerView.Adapter, CommonViewHolder, MediaIdListBean> {

    public MediaPaiNameHolder(RecyclerView.Adapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(CommonViewHolder holder, MediaIdListBean bean, int position) {
        boolean selected = bean.getSelect() == 1;
        holder.setText(R.id.tv_media_name, bean.getName());
        holder.getTextView(R.id.tv_media_name).setTextColor(ContextCompat.getColor(holder.getContext(),
                selected ? R.color.color_f36b49 : R.color.color_tit_99_66));
        holder.setViewVisibility(R.id.iv_media_select, selected ? View.VISIBLE : View.INVISIBLE);
    }
}
