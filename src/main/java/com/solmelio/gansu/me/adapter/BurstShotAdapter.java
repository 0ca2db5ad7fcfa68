/*
 * Shows a mixed list of BurstBean and ShotBean items and chooses among three registered holders.
 * BurstBean items always use the burst holder. Every other item uses the adapter-wide viewType
 * last passed to setViewType, so the caller must set TYPE_MY_SHOT or TYPE_SHOT before shot data is
 * shown.
 */
package com.solmelio.gansu.me.adapter;

import android.content.Context;

import com.solmelio.gansu.core.adapter.MultiTypeAdapter;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.dao.model.response.burst.BurstBean;
import com.solmelio.gansu.dao.model.response.shot.ShotBean;
import com.solmelio.gansu.me.R;
import com.solmelio.gansu.me.holder.BurstListHolder;
import com.solmelio.gansu.me.shot.MyShotHolder;
import com.solmelio.gansu.me.shot.ShotListHolder;

public class BurstShotAdapter<T> extends MultiTypeAdapter<T, CommonViewHolder> {
    public static final int TYPE_BURST = 0X01;
    public static final int TYPE_MY_SHOT = 0X02;
    public static final int TYPE_SHOT = 0X03;
    public int viewType;
    /**
     * Held only for callers through its getter and setter; nothing in this class reads it.
     */
    private String currentName;

    public BurstShotAdapter(Context context) {
        super(context);
        registerHolder(TYPE_BURST, R.layout.item_burst_bean, BurstListHolder.class);
        // Items from the caller's own list reuse the burst item layout but bind through a
        // different holder.
        registerHolder(TYPE_MY_SHOT, R.layout.item_burst_bean, MyShotHolder.class);
        registerHolder(TYPE_SHOT, R.layout.item_shot_video, ShotListHolder.class);
    }

    @Override
    protected String getItemKey(T bean) {
        if (bean instanceof BurstBean) {
            return ((BurstBean) bean).getId();
        } else if (bean instanceof ShotBean) {
            return ((ShotBean) bean).getId();
        }
        // Items that are neither bean type get a null key.
        return null;
    }

    @Override
    protected int getTypeOf(T bean) {
        if (bean instanceof BurstBean) {
            return TYPE_BURST;
        }
        // The item is not inspected here, so all non-burst items in one list share a type.
        return viewType;
    }

    public String getCurrentName() {
        return currentName;
    }

    public void setCurrentName(String currentName) {
        this.currentName = currentName;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
