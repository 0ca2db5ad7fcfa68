/*
 * Binds one service group row: an optional header with the group name and a nested four-column
 * grid of the group's services. Each bind creates a new ServiceItemAdapter inside an
 * LRecyclerViewAdapter and fills it with the bound group's list. A tap on a service opens it
 * through NavigationUtils, unless ClickUtils reports it as a fast click. The header's side line
 * color comes from the global app theme.
 */
package com.solmelio.gansu.main.holder;

import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.tools.ScreenUtils;
import com.solmelio.gansu.common.util.ColorUtils;
import com.solmelio.gansu.common.util.ClickUtils;
import com.solmelio.gansu.core.holder.BaseViewHolder2;
import com.solmelio.gansu.core.holder.BaseAdapterHolder;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.model.response.config.ServeFont;
import com.solmelio.gansu.dao.model.response.user.ServiceBean;
import com.solmelio.gansu.dao.model.response.user.ServiceGroupBean;
import com.solmelio.gansu.main.R;
import com.solmelio.gansu.main.adapter.ServiceGroupAdapter;
import com.solmelio.gansu.main.adapter.ServiceItemAdapter;

public class ServiceListHolder extends BaseAdapterHolder<ServiceGroupAdapter, BaseViewHolder2, ServiceGroupBean> {

    /**
     * Both fields are overwritten on each bind, so they refer only to the grid of the most
     * recently bound row.
     */
    LRecyclerView recyclerView;
    ServiceItemAdapter adapter;
    boolean isFirst = true;
    public ServiceListHolder(ServiceGroupAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(BaseViewHolder2 holder, ServiceGroupBean item, int position) {
        // The bottom spacer shows only under the last group, for example index 2 of 3 groups.
        if(position==getAdapter().getItems().size()-1){
            holder.getView(R.id.view_bottom).setVisibility(View.VISIBLE);
        }else{
            holder.getView(R.id.view_bottom).setVisibility(View.GONE);
        }

        recyclerView = (LRecyclerView) holder.getView(R.id.recyclerview_comment);
        setThemeColor(holder);
        GridLayoutManager mmanager = new GridLayoutManager(holder.getContext(),4);
        mmanager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(mmanager);
        // isFirst lives on this holder object, so the spacing decoration is added only during the
        // first bind through this object.
        if(isFirst) {
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(3,0,true));
            isFirst = false;
        }
        adapter = new ServiceItemAdapter(holder.getContext());
        LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(lRecyclerViewAdapter);
        // The inner grid cannot be refreshed by pulling and does not take part in nested scrolling
        // with its parent.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setNestedScrollingEnabled(false);
        adapter.setItemClickListener((pos, item1) -> {
            // A tap that ClickUtils judges too fast is dropped before navigation.
            if (ClickUtils.isFastClick()) {
                return;
            }
            NavigationUtils.openService((ServiceBean) item1);
        });
        adapter.updateItems(true,item.getServiceList());
        // The cast assumes the grid's parent is a LinearLayout; any other parent type throws
        // ClassCastException.
        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
        // With no group name, the header is hidden and the grid gets a 10dp top margin in its
        // place. Otherwise the header shows the name and the margin is set back to 0, because the
        // same params object keeps the value from an earlier bind.
        if(TextUtils.isEmpty(item.getGroupname())){
            holder.getView(R.id.ll_live_hood_view).setVisibility(View.GONE);
            param.topMargin = ScreenUtils.dip2px(holder.getContext(), 10);
            recyclerView.setLayoutParams(param);
        }else{
            holder.getView(R.id.ll_live_hood_view).setVisibility(View.VISIBLE);
            holder.setTextOrHide(R.id.tv_item_name, item.getGroupname());
            param.topMargin = 0;
            recyclerView.setLayoutParams(param);
        }
    }

    /**
     * Colors the header's side line from the theme's serve style. If the style or its line color
     * is missing, the view keeps its existing background.
     */
    private void setThemeColor(BaseViewHolder2 holder) {
        ServeFont serve = AppThemeInstance.getInstance().getAppTheme().getStyle().getServe();
        if(serve!=null){
            if(!TextUtils.isEmpty(serve.getListLeftLine())) {
                GradientDrawable drawable = new GradientDrawable();
                drawable.setShape(GradientDrawable.RECTANGLE);
                drawable.setColor(ColorUtils.parseColor(serve.getListLeftLine()));
                holder.getView(R.id.view_line).setBackground(drawable);
            }

        }
    }
}
