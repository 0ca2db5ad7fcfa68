/*
 * Groups fast-news items by publication day for a grouped RecyclerView: each FastNewsDayBean is
 * one group with a date header and its items as children. Items come in through addNewsItems,
 * which turns each publish time into a day key and appends the item to the day with that key,
 * creating the day if there is none; addDay adds a whole group. Headers label today and yesterday
 * specially, and the last child in each day gets a rounded bottom. Tapping an item opens it
 * together with an audio bean bound to this adapter's channel id.
 */
package com.solmelio.gansu.news.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.dao.model.response.news.FastNewsDayBean;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.subscribe.AudioBean;
import com.solmelio.gansu.news.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class FastNewsAdapter extends com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter {
    /**
     * Day groups in display order; the adapter holds this list by reference, so the caller's list
     * changes with it.
     */
    protected ArrayList<FastNewsDayBean> days;

    private String channelId;

    public FastNewsAdapter(Context context, ArrayList<FastNewsDayBean> days,String channelid) {
        super(context);
        this.days = days;
        channelId = channelid;
    }

    /**
     * Only empties the list; no notify call is made here.
     */
    public void clearDays() {
        days.clear();
    }

    /**
     * Sums the children across all days, e.g. two days of 3 and 4 items give 7.
     */
    public int getTotalItemCount() {
        int count = 0;
        for (FastNewsDayBean day : days) {
            count += day.getList().size();
        }
        return count;
    }

    @Override
    public int getGroupCount() {
        return (days == null) ? 0 : days.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        ArrayList<NewsItemBean> list = (ArrayList<NewsItemBean>) days.get(groupPosition).getList();
        return (list == null) ? 0 : list.size();
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    @Override
    public int getHeaderLayout(int groupPosition) {
        return R.layout.item_fast_news_out;
    }


    @Override
    public int getFooterLayout(int groupPosition) {
        return 0;
    }

    @Override
    public void onBindFooterViewHolder(com.donkingliang.groupedadapter.holder.BaseViewHolder holder, int groupPosition) {
    }

    @Override
    public void onBindHeaderViewHolder(com.donkingliang.groupedadapter.holder.BaseViewHolder  holder, int groupPosition) {
        holder.setText(
                R.id.tv_date,
                DateUtils2.formatSmartDate(days.get(groupPosition).getDate()));
        // The day keys are built by formatDate in the same yyyy年MM月dd日 layout, which is why that
        // pattern is passed here. Today and yesterday show an alias and keep the full date
        // visible; older days show the shortened date as the alias and hide the full date.
        if (DateUtils2.isToday(days.get(groupPosition).getDate(), "yyyy年MM月dd日")) {
            holder.setText(R.id.tv_date_alias, "今天");
            holder.get(R.id.tv_date).setVisibility(View.VISIBLE);
        } else if (DateUtils2.isYesterday(days.get(groupPosition).getDate(), "yyyy年MM月dd日")) {
            holder.setText(R.id.tv_date_alias, "昨天");
            holder.get(R.id.tv_date).setVisibility(View.VISIBLE);
        } else {
            holder.setText(R.id.tv_date_alias, DateUtils2.stripYearIfCurrent(days.get(groupPosition).getDate()));
            holder.get(R.id.tv_date).setVisibility(View.GONE);
        }
        ((TextView) holder.get(R.id.tv_date)).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        ((TextView) holder.get(R.id.tv_date_alias)).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    @Override
    public int getChildLayout(int groupPosition) {
        return R.layout.item_fast_news_child;
    }

    @Override
    public void onBindChildViewHolder(com.donkingliang.groupedadapter.holder.BaseViewHolder holder, final int groupPosition, final int childPosition) {
        final NewsItemBean bean = days.get(groupPosition).getList().get(childPosition);
        // Takes the part after the first space and keeps its first five characters, e.g. "…
        // 14:35:20" becomes "14:35"; a null time gives an empty, hidden label.
        String time = bean.getPublishTime() != null ? bean.getPublishTime().split(" ")[1].substring(0, 5) : "";
        holder.setText(R.id.tv_time, bean.getPublishTime() != null ? time : "");
        holder.setVisible(R.id.tv_time, bean.getPublishTime() != null ? View.VISIBLE : View.GONE);
        holder.setText(R.id.tv_description, bean.getTitle());

        View root = holder.get(R.id.root);
        // The last child of a day gets the rounded bottom background and the divider, so the day
        // reads as one card; other children get a flat colour.
        if (childPosition == days.get(groupPosition).getList().size() - 1) {
            root.setBackground(mContext.getResources().getDrawable(R.drawable.shape_bottom_radius_white));
            holder.get(R.id.v_divider).setVisibility(View.VISIBLE);
        } else {
            root.setBackgroundColor(mContext.getColor(R.color.comment_child_bg));
            holder.get(R.id.v_divider).setVisibility(View.GONE);
        }
        holder.get(R.id.tv_description).setOnClickListener((View v) -> {

            // A NullPointerException while opening the item is logged, and the tap does
            // nothing.
            try {
               // Each tap builds a new audio bean carrying this adapter's channel id for the item
               // being opened.
               AudioBean audio = new AudioBean(2);
                audio.setChannelId(channelId);
               NavigationUtils.openNewsItemWithAudio(bean, audio);
            } catch (NullPointerException e) {
                Log.w("FastNewsAdapter", "Failed to open fast news item", e);
            }
        });
    }

    /**
     * 添加一天的快讯
     */
    public void addDay(FastNewsDayBean day) {
        days.add(day);
        notifyDataChanged();
    }


    /**
     * Parses "yyyy-MM-dd HH:mm" and rebuilds the day key with the month zero-padded but the day
     * not, e.g. month 3 and day 5 give "…年03月5日".
     */
    public String formatDate(String date) {
        Date dateValue = DateUtils2.parseDate(date, "yyyy-MM-dd HH:mm");
        Calendar c = Calendar.getInstance();
        c.setTime(dateValue);
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH) + 1;
        int day = c.get(Calendar.DAY_OF_MONTH);
        return String.format("%d年%s月%d日", year, month < 10 ?  "0" + month : month, day);
    }

    public void addNewsItems(List<NewsItemBean> items) {
        if (items != null && !items.isEmpty()) {
            for (NewsItemBean item : items) {
                String dateStr = formatDate(item.getPublishTime());
                boolean isTagedDate = false;
                // Scans from the newest day back and appends the item to each day whose key
                // matches; only when none matches is a new day added at the end.
                for (int i = days.size() - 1; i >= 0; i--) {
                    FastNewsDayBean day = days.get(i);
                    if (TextUtils.equals(day.getDate(), dateStr)) {
                        day.getList().add(item);
                        isTagedDate = true;
                    }
                }
                if (!isTagedDate) {
                    FastNewsDayBean newDay = new FastNewsDayBean();
                    newDay.setDate(dateStr);
                    newDay.getList().add(item);
                    days.add(newDay);
                }
            }
            // A single notify after the whole batch, and none when the input is null or empty.
            notifyDataChanged();
        }
    }
}
