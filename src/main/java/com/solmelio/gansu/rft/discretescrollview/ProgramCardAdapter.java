/*
 * Holds a plain list of ProgramBean and binds each entry to one card view from
 * item_rft_program_card. Binding fills the cover, name and time range and shows the marker when
 * the bean is selected. A click listener set on each card resolves the card's current adapter
 * position at tap time and passes that entry and its position to the ProgramCardClickListener.
 */
package com.solmelio.gansu.rft.discretescrollview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solmelio.gansu.common.util.ImageLoader2;
import com.solmelio.gansu.dao.model.response.rtf.ProgramBean;
import com.solmelio.gansu.rft.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Cards of a channel's programmes: cover, name and time; the selected card shows its marker. A tap
 * reports the programme and its position.
 */
public class ProgramCardAdapter extends RecyclerView.Adapter<ProgramCardAdapter.CardHolder> {

    /**
     * Never null: setData swaps null for an empty list, and getData returns this same list object,
     * not a copy.
     */
    private List<ProgramBean> data = new ArrayList<>();
    private ProgramCardClickListener clickListener;

    public List<ProgramBean> getData() {
        return data;
    }

    public void setData(List<ProgramBean> data) {
        this.data = data == null ? new ArrayList<>() : data;
        // Rebinds every card, since the whole list may have changed.
        notifyDataSetChanged();
    }

    public void setClickListener(ProgramCardClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public CardHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rft_program_card, parent, false);
        return new CardHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CardHolder holder, int position) {
        ProgramBean bean = data.get(position);
        holder.name.setText(bean.getProgramName());
        String start = bean.getStartTimeStr();
        String end = bean.getEndTimeStr();
        // Start "08:00" and end "09:00" give "08:00-09:00"; a null end gives "08:00"; a null start
        // gives an empty line whatever the end is.
        holder.time.setText(start == null ? "" : (end == null ? start : start + "-" + end));
        holder.selected.setVisibility(bean.isSelect() ? View.VISIBLE : View.GONE);
        ImageLoader2.loadImage(0, holder.itemView.getContext(), holder.cover, bean.getCover());
        holder.itemView.setOnClickListener(v -> {
            // The position is read when the tap happens, not at bind time, so moved cards still
            // report the right entry; NO_POSITION, for a card being removed, reports nothing.
            int pos = holder.getAdapterPosition();
            if (clickListener != null && pos != RecyclerView.NO_POSITION) {
                clickListener.onCardClick(data.get(pos), pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class CardHolder extends RecyclerView.ViewHolder {
        final ImageView cover;
        final TextView name;
        final TextView time;
        final View selected;

        CardHolder(@NonNull View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.iv_card_cover);
            name = itemView.findViewById(R.id.tv_card_name);
            time = itemView.findViewById(R.id.tv_card_time);
            selected = itemView.findViewById(R.id.view_card_selected);
        }
    }

    public interface ProgramCardClickListener {
        void onCardClick(ProgramBean programBean, int position);
    }
}
