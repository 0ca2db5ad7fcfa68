/*
 * Binds department ranking rows. Each row shows its 1-based place, the unit name, a count line
 * built from total and reply count, and a reply-rate line; both lines come from string resources.
 * The adapter keeps its own list, filled by the constructor and replaced as a whole by
 * setRankList. Row taps go to an optional listener, with the row's current position and bean.
 */
package com.solmelio.module_politics.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solmelio.gansu.dao.model.response.politics.GetQaIndexListResponse;
import com.solmelio.module_politics.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Department response ranking: one row a unit, numbered from 1 in list order.
 */
public class RankListAdapter extends RecyclerView.Adapter<RankListAdapter.RankViewHolder> {

    private final Context context;
    /**
     * The adapter's own list: addAll copies the caller's elements in, so later changes to the
     * caller's list do not reach the rows until setRankList is called.
     */
    private final List<GetQaIndexListResponse.PoliticIndexBean> items = new ArrayList<>();
    private OnRankItemClickListener onRankItemClickListener;

    /**
     * A null list gives an empty adapter instead of failing.
     */
    public RankListAdapter(Context context, List<GetQaIndexListResponse.PoliticIndexBean> items) {
        this.context = context;
        if (items != null) {
            this.items.addAll(items);
        }
    }

    /**
     * Replaces the rows with a copy of the given list.
     */
    public void setRankList(List<GetQaIndexListResponse.PoliticIndexBean> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setOnRankItemClickListener(OnRankItemClickListener listener) {
        this.onRankItemClickListener = listener;
    }

    @NonNull
    @Override
    public RankViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_politic_rank, parent, false);
        return new RankViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RankViewHolder holder, int position) {
        // The rank is position plus one, so it follows list order and no field of the bean; row 0
        // shows 1.
        holder.rank.setText(String.valueOf(position + 1));
        GetQaIndexListResponse.PoliticIndexBean item = items.get(position);
        holder.name.setText(item.getName());
        // Total and reply count fill the two placeholders of politic_rank_count, in that order.
        holder.count.setText(context.getString(R.string.politic_rank_count, item.getTotal(), item.getReplyCount()));
        holder.rate.setText(context.getString(R.string.politic_rank_rate, item.getReplyRate()));
        holder.itemView.setOnClickListener(v -> {
            // The position is read when the tap happens, not captured at bind time, so a tap after
            // rows move still reports the right bean. NO_POSITION, for a row being removed, and a
            // missing listener both drop the tap.
            int pos = holder.getAdapterPosition();
            if (onRankItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                onRankItemClickListener.onRankItemClick(pos, items.get(pos));
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnRankItemClickListener {
        void onRankItemClick(int position, GetQaIndexListResponse.PoliticIndexBean item);
    }

    /**
     * Looks up the four text views of item_politic_rank once per inflated row.
     */
    static class RankViewHolder extends RecyclerView.ViewHolder {
        final TextView rank;
        final TextView name;
        final TextView count;
        final TextView rate;

        RankViewHolder(View itemView) {
            super(itemView);
            rank = itemView.findViewById(R.id.tv_rank);
            name = itemView.findViewById(R.id.tv_name);
            count = itemView.findViewById(R.id.tv_count);
            rate = itemView.findViewById(R.id.tv_rate);
        }
    }
}
