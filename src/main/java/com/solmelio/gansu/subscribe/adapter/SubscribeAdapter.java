/*
 * Turns a list of SubscribeBean into AdapterView rows showing a name, a logo and a mark for VIP
 * authentication. Each getView call inflates a new item_recommend_type_two row and ignores
 * convertView. The list is kept by reference and must not be null, because getCount calls size on
 * it.
 */
package com.solmelio.gansu.subscribe.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solmelio.gansu.common.util.ImageLoader2;
import com.solmelio.gansu.dao.model.response.subscribe.SubscribeBean;
import com.solmelio.gansu.subscribe.R;

import java.util.ArrayList;

public class SubscribeAdapter extends BaseAdapter {

    private Context context;

    private ArrayList<SubscribeBean> subscribes;

    public SubscribeAdapter(Context context, ArrayList<SubscribeBean> subscribes) {
        this.context = context;
        this.subscribes = subscribes;
    }

    @Override
    public int getCount() {
        return subscribes.size();
    }

    @Override
    public Object getItem(int position) {
        return subscribes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflating with a null parent means the layout params on the row's root are not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.item_recommend_type_two, null);
        ImageView imgIcon = view.findViewById(R.id.img_icon);
        TextView tvName = view.findViewById(R.id.tv_name);
        tvName.setText(subscribes.get(position).getName());
        // An empty or missing logo shows ic_circle_replace directly. Otherwise ic_circle_replace
        // is also passed to the loader as the fallback image.
        if (!TextUtils.isEmpty((subscribes.get(position)).getLogo())) {
            ImageLoader2.loadImageWithScale(3, context, imgIcon, (subscribes.get(position)).getLogo(), R.drawable.ic_circle_replace);
        } else
            imgIcon.setImageResource(R.drawable.ic_circle_replace);
        // iv_v is shown only when getIsVipAuthentication() returns 1. Any other value hides it.
        view.findViewById(R.id.iv_v).setVisibility((subscribes.get(position)).getIsVipAuthentication() == 1 ? View.VISIBLE : View.GONE);

        return view;
    }
}
