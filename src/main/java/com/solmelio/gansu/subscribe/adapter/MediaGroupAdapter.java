/*
 * Lists MediaGroupItemBean entries in an AdapterView, each as a title row whose look follows the
 * bean's select flag. A selected row takes the category active color from the app theme's wemedia
 * style and a highlighted background. Any other row uses common_title on a transparent background.
 * Items arrive through setItems, and until then the adapter reports zero rows.
 */
package com.solmelio.gansu.subscribe.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solmelio.gansu.common.util.ColorUtils;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.model.response.config.WeMediaFont;
import com.solmelio.gansu.dao.model.response.subscribe.MediaGroupItemBean;
import com.solmelio.gansu.subscribe.R;

import java.util.List;

public class MediaGroupAdapter extends BaseAdapter {

    private List<MediaGroupItemBean> items;
    private Context context;
    private final WeMediaFont wemediaFont;

    public MediaGroupAdapter(Context context) {
        this.context = context;
        // The theme chain is read once at construction, so a theme change made afterwards is not
        // picked up by this adapter.
        wemediaFont = AppThemeInstance.getInstance().getAppTheme().getStyle().getWemedia();
    }

    public void setItems(List<MediaGroupItemBean> items) {
        // The list is kept by reference, and the caller must notify the AdapterView after changing
        // it.
        this.items = items;
    }

    @Override
    public int getCount() {
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        if (items == null) {
            // Without items this returns a boxed 0 rather than a bean.
            return 0;
        }
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is ignored, so the tag set below is
        // never read back within this adapter.
        MediaGroupViewHolder holder = new MediaGroupViewHolder();
        View view = View.inflate(context, R.layout.item_subs_title, null);
        holder.title = view.findViewById(R.id.tv_title);
        view.setTag(holder);
        holder.title.setText(items.get(position).getName());
        if (items.get(position).isSelect()) {
            holder.title.setTextColor(ColorUtils.parseColor(wemediaFont.getCategoryActiveColor()));
            holder.title.setBackgroundResource(R.color.login_register_bg);
        } else {
            holder.title.setTextColor(context.getResources().getColor(R.color.common_title));
            holder.title.setBackgroundResource(R.color.transparent);
        }
        return view;
    }

    class MediaGroupViewHolder {
        TextView title;
    }
}
