/*
 * Shows the entries of the me page, each an icon and a text, from a list passed in at
 * construction.
 */
package com.solmelio.gansu.me.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.solmelio.gansu.core.adapter.BaseItemAdapter;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.dao.model.response.subscribe.MeItemBean;
import com.solmelio.gansu.me.R;

import java.util.List;

public class MeItemAdapter extends BaseItemAdapter<MeItemBean, CommonViewHolder> {

    public MeItemAdapter(Context context, List<MeItemBean> data) {
        super(context, data);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_me;
    }

    @Override
    public void bindItem(CommonViewHolder holder, int position, MeItemBean bean) {
        ImageView imageView = holder.getView(R.id.iv_me);
        // A bean with a null or empty picture URL shows its local drawable item_pic. Otherwise the
        // holder loads the image from the URL into the same ImageView.
        if (TextUtils.isEmpty(bean.getPic_url())) {
            imageView.setImageResource(bean.getItem_pic());
        } else {
            holder.loadImageAt(0, R.id.iv_me, bean.getPic_url());
        }
        TextView textView = holder.getView(R.id.tv_content);
        // The text is set directly, so an empty value leaves the view visible but blank.
        textView.setText(bean.getItem_txt());
    }

    @Override
    public int getViewType(int position) {
        // All rows share one view type and the item_me layout.
        return 0;
    }
}
