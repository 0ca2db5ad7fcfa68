/*
 * Shows a list of activities of one kind at a time, either live or RFT. Both kinds inflate the
 * same item layout but are bound by different holders. Every item gets the type held in
 * activityType, so the caller sets that field before binding, and getItemKey casts each item to
 * the result class that matches it.
 */
package com.solmelio.gansu.core.adapter;

import android.content.Context;

import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.holder.ActivityHolder;
import com.solmelio.gansu.core.holder.ActivityRftHolder;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.dao.model.response.live.LiveActivityListResult;
import com.solmelio.gansu.dao.model.response.rtf.RftActivityListResult;

public class ActivityAdapter<T> extends MultiTypeAdapter<T, CommonViewHolder> {

    public static final int TYPE_LIVE_ACTIVITY = 1;
    public static final int TYPE_RFT_ACTIVITY = 2;

    /**
     * Starts at 0, which matches neither constant; with that value getItemKey returns null for
     * every item.
     */
    private int activityType;

    public ActivityAdapter(Context context) {
        super(context);
        registerHolder(TYPE_LIVE_ACTIVITY, R.layout.item_pop_activity, ActivityHolder.class);
        registerHolder(TYPE_RFT_ACTIVITY, R.layout.item_pop_activity, ActivityRftHolder.class);
    }

    @Override
    protected int getTypeOf(T t) {
        return activityType;
    }

    @Override
    protected String getItemKey(T t) {
        // The item's class must match activityType, otherwise this cast throws ClassCastException.
        if (activityType == TYPE_LIVE_ACTIVITY) {
            return ((LiveActivityListResult) t).getActivityId();
        }
        if (activityType == TYPE_RFT_ACTIVITY) {
            return ((RftActivityListResult) t).getActivityId();
        }
        return null;
    }

    public int getActivityType() {
        return activityType;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

}
