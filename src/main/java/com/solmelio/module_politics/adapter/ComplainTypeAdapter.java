/*
 * Single-choice list of complaint types, each row showing the name of one CodeListBean. The choice
 * is held both as selectedPosition (-1 for none) and as selectedView, the row view currently
 * showing it. Taps toggle or move the choice by setting the views' selected state directly. Each
 * tap ends with onSelectionChanged, so a caller can then read getSelectedPosition.
 */
package com.solmelio.module_politics.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solmelio.gansu.dao.model.response.politics.CodeListBean;
import com.solmelio.module_politics.R;

import java.util.List;

public class ComplainTypeAdapter extends RecyclerView.Adapter<ComplainTypeAdapter.ComplainTypeViewHolder> {

    private final List<CodeListBean> data;
    private int selectedPosition = -1; // 当前被选中的position
    private View selectedView = null; // 当前被选中的项
    private OnSelectListener listener;
    Context context;

    public ComplainTypeAdapter(List<CodeListBean> data) {
        this.data = data;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public View getSelectedView() {
        return selectedView;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public void onBindViewHolder(ComplainTypeViewHolder holder, int position) {
        CodeListBean item = data.get(position);
        holder.bean = item;
        holder.nameText.setText(item.getName());
        // Rebinding restores the selected state from selectedPosition, because a recycled row view
        // may still carry the state of the row it showed before.
        holder.itemView.setSelected(position == selectedPosition);
        if (position == selectedPosition) {
            selectedView = holder.itemView;
        } else if (selectedView == holder.itemView) {
            selectedView = null;
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: with row 2 selected and its view still on screen, tapping row 5 clears
                // row 2's view, marks row 5 and sets selectedPosition to 5. Tapping row 5 again
                // sets it back to -1.
                if (selectedView == null) {
                    // 当前没有项被选中，选中当前项
                    holder.itemView.setSelected(true);
                    selectedView = view;
                    // The position used here is the one captured when this row was last bound.
                    selectedPosition = position;
                } else if (selectedView == view) {
                    // 当前有项被选中，并且选中的是当前项，取消选中
                    holder.itemView.setSelected(false);
                    selectedView = null;
                    selectedPosition = -1;
                } else {
                    // 当前有项被选中，且选中的不是当前项，取消之前的选中，选中当前项
                    selectedView.setSelected(false);
                    view.setSelected(true);
                    selectedView = view;
                    selectedPosition = position;
                }
                if (listener != null) {
                    listener.onSelectionChanged();
                }
            }
        });
    }

    @Override
    public ComplainTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is taken from the parent, so it is only set once the first holder has been
        // created.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_politic_complain_type, parent, false);
        return new ComplainTypeViewHolder(view);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    public class ComplainTypeViewHolder extends RecyclerView.ViewHolder {

        public CodeListBean bean;
        public final TextView nameText;
        public final View itemView;

        public ComplainTypeViewHolder(View view) {
            super(view);
            this.itemView = view;
            this.nameText = view.findViewById(R.id.tv_complain_type);
        }
    }

    public interface OnSelectListener {
        void onSelectionChanged();
    }
}
