/*
 * Lists live recordings, each with a play or pause icon, a title and a duration. The row whose
 * name equals currentName, given through setCurrentName, shows the pause icon.
 */
package com.solmelio.gansu.me.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.solmelio.gansu.core.adapter.BaseItemAdapter;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.dao.model.response.subscribe.LiveRecordBean;
import com.solmelio.gansu.me.R;

public class LiveSwitchAdapter extends BaseItemAdapter<LiveRecordBean, CommonViewHolder> {
    private String currentName;

    public LiveSwitchAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_live_switch;
    }

    @Override
    public void bindItem(CommonViewHolder holder, int position, LiveRecordBean bean) {
        // TextUtils.equals treats two nulls as equal, so while currentName is unset any record
        // with a null name also shows the pause icon.
        holder.setImageRes(R.id.iv_play, TextUtils.equals(currentName, bean.getName()) ?
                R.drawable.ic_live_switch_pause :R.drawable.ic_live_switch_play);
        holder.setTextOrHide(R.id.tv_title, bean.getName());
        holder.setTextOrHide(R.id.tv_duration, bean.getDuration());
    }

    @Override
    public int getViewType(int position) {
        // All rows share one view type and the item_live_switch layout.
        return 0;
    }

    /**
     * This does not refresh rows, so the icons change only when the list is rebound.
     */
    public void setCurrentName(String currentName) {
        this.currentName = currentName;
    }
}
