/*
 * Renders a channel's program guide and classifies each row against the current clock. Rows not
 * yet started are greyed and disabled, the on-air row shows its tag, and finished rows are
 * selectable only when they have a replay URL. One program can be selected at a time: a tap on
 * another enabled row makes it the selection, redraws the list and passes the program and its
 * position to the listener. The selection colour comes from the app theme, with a fallback.
 */
package com.solmelio.gansu.rft.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solmelio.gansu.common.util.ColorUtils;
import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.core.widget.VolumeView;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.model.response.rtf.EPGBean;
import com.solmelio.gansu.rft.R;
import com.solmelio.gansu.rft.fragment.EPGFragment;

import java.util.List;

public class EpgAdapter extends RecyclerView.Adapter<EpgAdapter.EpgViewHolder> {

    private final List<EPGBean> programs;
    private final EPGFragment.ProgramClickListener listener;
    private Context context;
    /**
     * Compared by id, not by reference, so a program object from a freshly loaded list still
     * matches.
     */
    private EPGBean selectedProgram = null;
    /**
     * Set during binding to the last on-air row that was bound.
     */
    private EPGBean playingProgram = null;

    public EpgAdapter(List<EPGBean> programs, EPGFragment.ProgramClickListener listener) {
        this.programs = programs;
        this.listener = listener;
    }


    @Override
    public int getItemCount() {
        return programs.size();
    }

    public EPGBean getSelectedProgram() {
        return selectedProgram;
    }

    @Override
    public void onBindViewHolder(EpgViewHolder holder, @SuppressLint("RecyclerView") int position) {
        holder.program = programs.get(position);
        holder.timeView.setText(DateUtils2.formatDateWithPattern(holder.program.getStartTime(), "HH:mm"));
        holder.titleView.setText(holder.program.getTitle());
        // Tag and status views are hidden first because rows are recycled; only the branches below
        // show them again.
        holder.tagLayout.setVisibility(View.GONE);
        holder.statusView.setVisibility(View.GONE);
        // The clock is read on each bind, so a row's state changes only when it is bound again.
        // Example: a program from 10:00 to 11:00 is not started at 09:50, on air at 10:30 and
        // finished at 11:05.
        long now = System.currentTimeMillis();
        String detailProgramPlay = AppThemeInstance.getInstance().getAppTheme().getStyle().getRft().getDetailProgramPlay();
        // An empty theme value falls back to #F54D42.
        if (TextUtils.isEmpty(detailProgramPlay)){
            detailProgramPlay = "#F54D42";
        }
        if (holder.program.getStartTime() > now) {//未开始
            holder.timeView.setTextColor(context.getResources().getColor(R.color.color_tit_99_66));
            holder.titleView.setTextColor(context.getResources().getColor(R.color.color_tit_99_66));
            holder.itemView.setEnabled(false);
        } else if (holder.program.getEndTime() > now) {//正在播出
            // An on-air row always gets its tag; it is tinted only when it is also the selection.
            if (selectedProgram != null && selectedProgram.getId().equals(holder.program.getId())) {
                holder.timeView.setTextColor(ColorUtils.parseColor(detailProgramPlay));
                holder.titleView.setTextColor(ColorUtils.parseColor(detailProgramPlay));
            } else {
                holder.timeView.setTextColor(context.getResources().getColor(R.color.common_title));
                holder.titleView.setTextColor(context.getResources().getColor(R.color.common_title));
            }
            holder.tagLayout.setVisibility(View.VISIBLE);
            playingProgram = holder.program;
            holder.itemView.setEnabled(true);
        } else {
            // A selected finished row also shows the status view, tinted in the highlight colour.
            if (selectedProgram != null && selectedProgram.getId().equals(holder.program.getId())) {
                holder.timeView.setTextColor(ColorUtils.parseColor(detailProgramPlay));
                holder.titleView.setTextColor(ColorUtils.parseColor(detailProgramPlay));
                holder.statusView.setVisibility(View.VISIBLE);
                holder.statusView.setColors(ColorUtils.parseColor(detailProgramPlay));
            } else {
                holder.timeView.setTextColor(context.getResources().getColor(R.color.common_title));
                holder.titleView.setTextColor(context.getResources().getColor(R.color.common_title));
            }
            //已播出
            holder.itemView.setEnabled(true);
            // Runs after the selection styling, so a finished row without a replay URL is greyed
            // and disabled even when it is selected.
            if (TextUtils.isEmpty(holder.program.getPlayUrl())) {
                //没有回看地址
                holder.timeView.setTextColor(context.getResources().getColor(R.color.color_tit_99_66));
                holder.titleView.setTextColor(context.getResources().getColor(R.color.color_tit_99_66));
                holder.itemView.setEnabled(false);
            }
        }
        // Disabled rows deliver no clicks, so only the on-air row and finished rows with a replay
        // URL reach this handler. A tap on the current selection does nothing; otherwise the
        // selection changes, every row is redrawn and the listener receives the program with the
        // position captured at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    if (selectedProgram == null || !selectedProgram.getId().equals(holder.program.getId())) {
                        selectedProgram = holder.program;
                        notifyDataSetChanged();
                        listener.onProgramClick(holder.program, position);
                    }
                }
            }
        });

    }

    @Override
    public EpgViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Cached for the colour lookups in onBindViewHolder.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_pragram_item, parent, false);
        return new EpgViewHolder(view);
    }

    /**
     * Only stores the selection: the caller has to refresh the list for the highlight to appear,
     * and the listener is not called.
     */
    public void setSelectedProgram(EPGBean program) {
        this.selectedProgram = program;
    }

    public class EpgViewHolder extends RecyclerView.ViewHolder {
        public EPGBean program;
        public View itemView;
        public TextView timeView;
        public TextView titleView;
        public VolumeView statusView;
        public View tagLayout;


        public EpgViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            timeView = itemView.findViewById(R.id.tv_time);
            titleView = itemView.findViewById(R.id.tv_title);
            statusView = itemView.findViewById(R.id.iv_status);
            tagLayout = itemView.findViewById(R.id.tag_layout);

        }
    }

}
