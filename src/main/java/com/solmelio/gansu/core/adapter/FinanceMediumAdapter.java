/*
 * Binds a list of news items as icon-and-title cells and highlights one selected item.
 * updateSelection moves the highlight and asks for only the old and new rows to be rebound.
 * bindItem then colours the title and dims the icon according to whether the row is the selected
 * one.
 */
package com.solmelio.gansu.core.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.solmelio.gansu.common.util.ImageLoader2;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;

import java.util.List;

/**
 * FinanceMediumAdapter
 */
public class FinanceMediumAdapter extends BaseItemAdapter<NewsItemBean, CommonViewHolder> {

    //前一个点击的位置
    private int previousPosition = -1;
    //选中item的位置
    private int selectedPosition = 0;

    /**
     * The first item starts out selected, because selectedPosition begins at 0.
     */
    public FinanceMediumAdapter(Context context, List<NewsItemBean> list) {
        super(context, list);
    }

    /**
     * 设置内容
     *
     * @param holder
     * @param position
     * @param bean
     */
    @Override
    public void bindItem(CommonViewHolder holder, final int position, NewsItemBean bean) {
        // A selected title uses one colour in solemn or party mode and the theme red otherwise;
        // other titles use the grey title colour. The selected icon is fully opaque, and the rest
        // are drawn at 0.6 alpha.
        boolean isNight = AppThemeInstance.getInstance().isSolemnOrPartyMode();
        ImageLoader2.loadImageSized(0, context, (ImageView) holder.getView(R.id.item_finance_medium_icon), bean.getMCoverImg(), R.drawable.vc_image_loading_1_1, R.drawable.vc_image_loading_1_1);
        holder.setTextOrHide(R.id.item_finance_medium_name, bean.getLongTitle());
        holder.setTextColorValue(R.id.item_finance_medium_name,ContextCompat.getColor(holder.getContext(), position == selectedPosition ? (isNight ? R.color.color_01A6EA : R.color.color_theme_red) : R.color.color_tit_99_66));
        holder.getImageView(R.id.item_finance_medium_icon).setAlpha(position == selectedPosition? 1.0f : 0.6f);
    }

    /**
     * 更新选中位置
     *
     * @param formPosition
     * @param toPosition
     */
    public void updateSelection(int formPosition, int toPosition) {
        // A formPosition of -1 means there was no earlier selection, so only the new row is
        // refreshed. The R.id value is passed as a payload, which requests a partial rebind of
        // that row.
        previousPosition = formPosition;
        selectedPosition = toPosition;
        if (previousPosition != -1) {
            notifyItemChanged(formPosition, R.id.item_finance_medium_name);
        }
        notifyItemChanged(toPosition, R.id.item_finance_medium_name);
    }


    @Override
    public int getViewType(int position) {
        return 0;
    }

    @Override
    public int getLayoutId(int position) {
        return R.layout.item_news_finance_medium;
    }

    @Override
    public boolean isRefreshOnClick() {
        return false;
    }
}
