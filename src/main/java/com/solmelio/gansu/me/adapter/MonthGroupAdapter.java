/*
 * Splits CreateTimeBean items into grouped RecyclerView sections, one GoldListMonthBean per month
 * of creation time, each with a header and no footer. groupByMonth adds items to the group for
 * their month, creating groups as needed, and then refreshes the list. With showHeader set, group
 * 0 is an empty placeholder whose header takes headerViewType, and that value is also inflated as
 * its layout id. onCreateViewHolder picks the layout from lastPosition, so it depends on
 * getItemViewType having just run for the same position.
 */
package com.solmelio.gansu.me.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.solmelio.gansu.common.util.DateUtils;
import com.solmelio.gansu.dao.model.response.user.CreateTimeBean;
import com.solmelio.gansu.dao.model.response.user.GoldListMonthBean;
import com.solmelio.gansu.me.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

/**
 * Groups items by the month of their creation time, one section per month.
 */
public class MonthGroupAdapter<T extends CreateTimeBean> extends com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter {

    /**
     * Returned as the type of group 0's header when showHeader is true, and inflated by
     * getHeaderLayoutId as a layout id.
     */
    private int headerViewType = -1;
    /**
     * When true, the first group is a placeholder whose header shows the layout given as
     * headerViewType instead of a month caption.
     */
    public boolean showHeader;
    /**
     * Each entry holds a month label from formatMonth and the items created in that month.
     */
    protected ArrayList<GoldListMonthBean<T>> groups;

    public MonthGroupAdapter(Context context) {
        super(context);
        groups = new ArrayList<>();
    }

    public MonthGroupAdapter(Context context, ArrayList<GoldListMonthBean<T>> groups) {
        super(context);
        this.groups = groups;
    }

    @Override
    public int getGroupCount() {
        // A null list counts as zero groups.
        return groups == null ? 0 : groups.size();
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        return true;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group with a null list counts as having no children.
        LinkedList<T> list = groups.get(groupPosition).getList();
        return list == null ? 0 : list.size();
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.item_account_child;
    }

    @Override
    public int getHeaderLayout(int groupPosition) {
        // Not used for inflation here, since onCreateViewHolder resolves header layouts through
        // getHeaderLayoutId.
        return groupPosition == -1 || !showHeader ? R.layout.item_list_header : groupPosition;
    }

    @Override
    public int getFooterLayout(int viewType) {
        return 0;
    }

    @Override
    public int getHeaderViewType(int viewType) {
        // Only group 0's header gets headerViewType, and only while showHeader is true; every
        // other header keeps the library's default header type.
        return showHeader && viewType == 0 ? headerViewType : super.getHeaderViewType(viewType);
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    public void addGroup(GoldListMonthBean monthBean) {
        groups.add(monthBean);
        notifyDataChanged();
    }

    public void clearGroups() {
        groups.clear();
        notifyDataChanged();
    }

    public int getTotalItemCount() {
        int count = 0;
        for (GoldListMonthBean<T> group : groups) {
            // Counts only child rows, not headers: groups of 3 and 2 items give 5.
            count += group.getList().size();
        }
        return count;
    }

    public String getDateForPosition(int position) {
        int groupSize = 0;
        for (int i = 0; i < groups.size(); i++) {
            // Each group takes its children plus one header row. With groups of 2 and 3 children,
            // the first covers positions 0 to 2 and the second covers 3 to 6, so position 4
            // returns the second group's date. A position past the end returns an empty string.
            groupSize += groups.get(i).getList().size() + 1;
            if (groupSize > position) {
                return groups.get(i).getDate();
            }
        }
        return "";
    }

    public int getHeaderLayoutId(int viewType, int position) {
        // With showHeader, adapter position 0 inflates viewType itself as the layout, so
        // headerViewType must be a layout id. Every other header uses item_list_header.
        return showHeader && position == 0 ? viewType : R.layout.item_list_header;
    }

    @Override
    public int getItemViewType(int position) {
        // The library's empty-state row is checked before any grouping logic.
        if (isEmptyPosition(position)) {
            return TYPE_EMPTY;
        }
        // Stored because onCreateViewHolder receives only a view type and must still tell a header
        // from a child and find the header's position.
        lastPosition = position;
        int groupPosition = getGroupPositionForPosition(position);
        int type = judgeType(position);
        if (type == TYPE_HEADER) {
            return getHeaderViewType(groupPosition);
        } else if (type == TYPE_FOOTER) {
            return getFooterViewType(groupPosition);
        } else if (type == TYPE_CHILD) {
            // The adapter position is turned into a child index within its group before the type
            // is asked for.
            return getChildViewType(groupPosition, getChildPositionForPosition(groupPosition, position));
        }
        return super.getItemViewType(position);
    }


    // Position of the most recent getItemViewType call, used to pick the layout on creation
    private int lastPosition;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_EMPTY) {
            return new BaseViewHolder(getEmptyView(parent));
        } else {
            // The layout comes from the position of the last getItemViewType call, so it is right
            // only when no other type lookup comes between that call and this creation.
            View view = LayoutInflater.from(mContext).inflate(resolveLayout(lastPosition, viewType), parent, false);
            return new BaseViewHolder(view);
        }
    }

    private int resolveLayout(int position, int viewType) {
        int type = judgeType(position);
        if (type == TYPE_HEADER) {
            return getHeaderLayoutId(viewType, position);
        } else if (type == TYPE_FOOTER) {
            return getFooterLayout(viewType);
        } else if (type == TYPE_CHILD) {
            return getChildLayout(viewType);
        }
        // Any other row type gets layout 0.
        return 0;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int position) {
        // The parameter is a group index. When showHeader is true, group 0 is the placeholder and
        // is skipped. Every other header shows its group's month label.
        if (!showHeader || position != 0) {
            holder.setText(R.id.tv_date_header, groups.get(position).getDate());
        }
    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {

    }

    public void groupByMonth(List<T> dataList) {
        // Null or empty input leaves the groups unchanged and triggers no refresh.
        if (dataList == null || dataList.isEmpty()) {
            return;
        }
        // With a header shown, the first group is an empty placeholder for it
        if (showHeader && groups.size() == 0) {
                groups.add(new GoldListMonthBean<>());
        }
        for (T bean : dataList) {
            String tempDate = formatMonth(bean.getCreateTime());
            boolean contain = false;
            // Every group whose label matches the item's month receives the item. If none matches,
            // a new group for that month is appended. Items given March first and then February
            // therefore produce groups in that order.
            for (int i = groups.size() - 1; i >= 0; i--) {
                GoldListMonthBean<T> group = groups.get(i);
                if (TextUtils.equals(group.getDate(), tempDate)) {
                    contain = true;
                    group.getList().add(bean);
                }
            }
            if (!contain) {
                GoldListMonthBean<T> tGoldListMonthBean = new GoldListMonthBean<>();
                tGoldListMonthBean.setDate(tempDate);
                tGoldListMonthBean.getList().add(bean);
                groups.add(tGoldListMonthBean);
            }
        }
        // One refresh after all items are placed, not one per item.
        notifyDataChanged();
    }

    public String formatMonth(String dateStr) {
        // Parses with the pattern yyyy-MM-dd HH:mm.
        Date date = DateUtils.parseDate(dateStr, "yyyy-MM-dd HH:mm");
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        int year = c.get(Calendar.YEAR);
        // Calendar months count from 0, so one is added: January gives 1.
        int month = c.get(Calendar.MONTH) + 1;
        // Months below 10 get a leading zero, so month 3 becomes 03 and month 11 stays 11, joined
        // as year年month月.
        return String.format("%d年%s月", year, month < 10 ? "0" + month : month);
    }

    public void setShowHeader(boolean showHeader) {
        // Must be set before the first groupByMonth, because the placeholder group is added only
        // while groups is empty.
        this.showHeader = showHeader;
    }

    public void setHeaderViewType(int headerViewType) {
        // The value is used both as group 0's header view type and as the layout id inflated for
        // it.
        this.headerViewType = headerViewType;
    }
}
