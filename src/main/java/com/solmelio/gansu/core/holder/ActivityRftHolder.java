package com.solmelio.gansu.core.holder;

import com.solmelio.gansu.core.adapter.ActivityAdapter;
import com.solmelio.gansu.dao.model.response.rtf.RftActivityListResult;

/**
 * One activity of a channel or programme in the activities popup; the row is tagged with its
 * activity id.
 */
public class ActivityRftHolder extends BaseItemHolder<ActivityAdapter, CommonViewHolder, RftActivityListResult> {

    public ActivityRftHolder(ActivityAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(CommonViewHolder holder, RftActivityListResult item, int position) {
        holder.setTag(item.getActivityId());
    }
}
