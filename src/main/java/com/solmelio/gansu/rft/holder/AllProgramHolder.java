/*
 * Fills an "all programmes" row from a ProgramBean: a 3:2 cover, the name and the start and end
 * time, hiding the text views whose value is null. The title's selected state follows the bean's
 * select flag.
 */
package com.solmelio.gansu.rft.holder;

import com.solmelio.gansu.core.holder.BaseItemHolder;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.dao.model.response.rtf.ProgramBean;
import com.solmelio.gansu.rft.R;
import com.solmelio.gansu.rft.adapter.AllProgramAdapter;

/**
 * Binds one programme of the "all programmes" list: cover on the left, name and start to end time.
 */
public class AllProgramHolder extends BaseItemHolder<AllProgramAdapter, CommonViewHolder, ProgramBean> {

    public AllProgramHolder(AllProgramAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(CommonViewHolder viewHolder, ProgramBean item, int position) {
        viewHolder.loadImageRatio3To2(R.id.iv_news_pic, item.getCover());
        viewHolder.setTextOrHide(R.id.tv_news_title, item.getProgramName());
        // Start "10:00" and end "11:00" give "10:00-11:00"; no end gives "10:00"; no start gives
        // null, so the time view is hidden.
        String time = item.getStartTimeStr() == null ? null
                : item.getStartTimeStr() + (item.getEndTimeStr() == null ? "" : "-" + item.getEndTimeStr());
        viewHolder.setTextOrHide(R.id.tv_news_time, time);
        // Only the title's selected state changes with the selection; the row itself is not
        // marked.
        viewHolder.getTextView(R.id.tv_news_title).setSelected(item.isSelect());
    }
}
