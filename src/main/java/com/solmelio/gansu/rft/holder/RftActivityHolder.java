package com.solmelio.gansu.rft.holder;

import com.solmelio.gansu.core.holder.BaseItemHolder;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.dao.model.response.rtf.RftActivityListResult;
import com.solmelio.gansu.rft.adapter.ActivityAdapter;

/**
 * Keeps one activity of a channel or programme: the row is tagged with its activity id, which the
 * popup reads on a tap.
 */
public class RftActivityHolder extends BaseItemHolder<ActivityAdapter, CommonViewHolder, RftActivityListResult> {

    public RftActivityHolder(ActivityAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(CommonViewHolder viewHolder, RftActivityListResult item, int position) {
        viewHolder.setTag(item.getActivityId());
    }
}
