/*
 * Builds one bottom-navigation tab from the app theme. The constructor picks a layout from the
 * levitation and arc flags, then sets the tab's name and shows or hides it by foot type and by
 * whether the tab is the middle one. Callers read the public view, iconView and nameView fields
 * afterwards; the icon view is looked up but not filled here.
 */
package com.solmelio.gansu.main.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solmelio.gansu.common.util.ColorUtils;
import com.solmelio.gansu.dao.model.response.config.AppTheme;
import com.solmelio.gansu.dao.model.response.config.FootListBean;
import com.solmelio.gansu.main.R;

import java.util.List;

public class FootNavHolder {
    public View view;
    public ImageView iconView;
    public TextView nameView;
    private List<FootListBean> footList;

    /**
     * position must be a valid index into the theme's foot list. The view is inflated without a
     * parent, so the caller has to attach it.
     */
    public FootNavHolder(Context context, int position, AppTheme appTheme) {
        footList = appTheme.getFootList();
        if(appTheme.getFootLevitation()==1){
            view = LayoutInflater.from(context).inflate(R.layout.item_foot_nav1, null, false);
        }else {
            // The middle index is size/2: with 5 tabs it is index 2, and with 4 tabs it is also
            // index 2, the third tab.
            if (appTheme.getFootAcr() == 1 && position == footList.size()/2) {
                view = LayoutInflater.from(context).inflate(R.layout.item_foot_acr_nav, null, false);
            } else {
                view = LayoutInflater.from(context).inflate(R.layout.item_foot_nav, null, false);
            }
        }
        iconView = view.findViewById(R.id.iv_foot_icon);
        nameView = view.findViewById(R.id.tv_foot_name);
        nameView.setText(footList.get(position).getName());
        nameView.setTextColor(ColorUtils.parseColor(appTheme.getStyle().getFootNav().getDefaultFont()));
        // Type 1 hides the name, type 2 shows it, and type 3 hides it only on the middle tab.
        // Other types keep the layout's default visibility.
        if (footList.get(position).getFootType() == 1) {
            nameView.setVisibility(View.GONE);
        } else {
            if (footList.get(position).getFootType() == 2) {
                nameView.setVisibility(View.VISIBLE);
                nameView.setText(footList.get(position).getName());
            } else {
                if (footList.get(position).getFootType() == 3) {
                    boolean isMiddlePos = position == footList.size() / 2;
                    nameView.setVisibility(isMiddlePos ? View.GONE : View.VISIBLE);
                    nameView.setText(footList.get(position).getName());
                }
            }
        }

        // This runs last, so the arc middle tab of a non-levitating bar loses its name whatever
        // its foot type chose above.
        if (appTheme.getFootAcr() == 1 && position == footList.size() / 2&& appTheme.getFootLevitation()!=1) {
            nameView.setVisibility(View.GONE);
        }
    }
}
