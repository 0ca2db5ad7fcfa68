/*
 * Renders the EPG date strip as a single-selection list. One row is highlighted at a time, and a
 * tap on another row moves the highlight, redraws every row and reports the chosen date to the
 * listener. setSelectedPosition sets the selection from outside and redraws without calling the
 * listener. The highlight colour comes from the app theme.
 */
package com.solmelio.gansu.rft.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.solmelio.gansu.common.util.ColorUtils;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.rft.R;
import com.solmelio.gansu.rft.fragment.EPGFragment;

import java.util.List;

public class DateAdapter extends RecyclerView.Adapter<DateAdapter.DateViewHolder> {

    private final List<EPGFragment.DateInfo> dates;
    private final EPGFragment.DateSelectListener listener;
    /**
     * Starts at 0, so the first date is highlighted before any tap.
     */
    private int selectedPosition = 0;
    private Context context;

    public DateAdapter(List<EPGFragment.DateInfo> dates, EPGFragment.DateSelectListener listener) {
        this.dates = dates;
        this.listener = listener;
    }

    @Override
    public DateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Cached here because onBindViewHolder and applyActiveStyle need it for colours, and
        // binding always follows creation.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_pragram_date_item, parent, false);
        return new DateViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DateViewHolder holder, int position) {
        holder.date = dates.get(position);
        // Shows the week label when one is present, otherwise falls back to formatMonthDay().
        holder.dateView.setText(holder.date.weekLabel==null? holder.date.formatMonthDay():holder.date.weekLabel);
        if (selectedPosition == position) {
            applyActiveStyle(holder);
        } else {
            holder.dateView.setBackgroundColor(context.getResources()
                    .getColor(R.color.transparent));
            holder.dateView.setTextColor(ContextCompat.getColor(context,
                    R.color.color_tit_22_dd));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored without a listener or on the row already selected, so the
                // listener hears only real changes. The whole list is redrawn so the old row loses
                // its highlight; position is the value captured at bind time.
                if (listener != null && position != selectedPosition) {
                    selectedPosition = position;
                    notifyDataSetChanged();
                    listener.onDateSelected(holder.date);
                }
            }
        });
    }

    private void applyActiveStyle(DateViewHolder holder) {
        String detailDateActive = AppThemeInstance.getInstance().getAppTheme().getStyle()
                .getRft().getDetailDateActive();

        // An empty theme value falls back to #06A5DF. The background is a rectangle with an 8 px
        // radius on every corner, the array holding an x and a y radius for each of the four
        // corners.
        String color = TextUtils.isEmpty(detailDateActive) ? "#06A5DF" : detailDateActive;

        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadii(new float[]{8, 8, 8, 8, 8, 8, 8, 8});
        drawable.setColor(ColorUtils.parseColor(color));
        holder.dateView.setBackground(drawable);
        holder.dateView.setTextColor(ContextCompat.getColor(context, R.color.white));
    }

    @Override
    public int getItemCount() {
        return dates.size();
    }

    /**
     * Selects a row from code and redraws all rows; unlike a tap it does not notify the listener
     * and does not check the range.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public class DateViewHolder extends RecyclerView.ViewHolder {
        public final TextView dateView;
        public final View itemView;
        public EPGFragment.DateInfo date;

        public DateViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            dateView = itemView.findViewById(R.id.tv_date);
        }
    }

}
