package com.solmelio.gansu.core.holder;

import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.ActivityAdapter;
import com.solmelio.gansu.dao.model.response.live.LiveActivityListResult;

/**
 * One activity (vote, survey or entry) of a scene live in the activities popup: what it is and
 * when it ends. The row is tagged with the activity id.
 */
public class ActivityHolder extends BaseItemHolder<ActivityAdapter, CommonViewHolder, LiveActivityListResult> {

    public ActivityHolder(ActivityAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(CommonViewHolder holder, LiveActivityListResult item, int position) {
        holder.setTag(item.getActivityId());
        String kind;
        if ("1".equals(item.getType())) {
            kind = "投票";
        } else if ("2".equals(item.getType())) {
            kind = "问卷";
        } else {
            kind = "报名";
        }
        holder.setText(R.id.tv_activity_type, kind);
        holder.setText(R.id.tv_activity_end, item.getEndtime() == null ? "" : "截止 " + item.getEndtime());
    }
}
