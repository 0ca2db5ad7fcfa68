/*
 * Draws a fixed number of indicator images for a carousel and marks one of them as selected.
 * Binding compares each position with selectedPosition, which starts at 0, to pick the selected or
 * normal drawable and tint. Every setter rebinds all items through notifyDataSetChanged.
 */
package com.solmelio.gansu.core.widget.carouse;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solmelio.gansu.core.R;

public class IndicatorAdapter extends RecyclerView.Adapter<IndicatorAdapter.IndicatorViewHolder> {
    private int count;
    private int normalResId;
    private int selectedResId;
    private int selectedPosition;
    private int normalColor;
    private int selectedColor;

    IndicatorAdapter(int count, int normalResId, int selectedResId, int normalColor, int selectedColor) {
        this.count = count;
        this.normalResId = normalResId;
        this.selectedResId = selectedResId;
        this.normalColor = normalColor;
        this.selectedColor = selectedColor;
    }

    @Override
    public void onBindViewHolder(@NonNull IndicatorViewHolder holder, int position) {
        ImageView indicatorView = holder.indicatorView;
        if (position == selectedPosition) {
            indicatorView.setImageResource(selectedResId);
            // A color of 0 means no tint. Clearing the filter matters because a recycled view may
            // still carry the tint from its last binding.
            if (selectedColor != 0) {
                // ImageView.setColorFilter(int) tints with SRC_ATOP, so the drawable's shape stays
                // and its colors are replaced.
                indicatorView.setColorFilter(selectedColor);
            } else {
                indicatorView.clearColorFilter();
            }
        } else {
            indicatorView.setImageResource(normalResId);
            if (normalColor != 0) {
                indicatorView.setColorFilter(normalColor);
            } else {
                indicatorView.clearColorFilter();
            }
        }
    }

    @NonNull
    @Override
    public IndicatorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new IndicatorViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_carousel_indicators, parent, false));
    }

    void setColors(int normalColor, int selectedColor) {
        this.normalColor = normalColor;
        this.selectedColor = selectedColor;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // count is fixed at construction; no method here changes it.
        return count;
    }

    void setImages(int normalResId, int selectedResId) {
        this.normalResId = normalResId;
        this.selectedResId = selectedResId;
        notifyDataSetChanged();
    }

    void setSelectedPosition(int position) {
        // Positions below 0 or greater than count are ignored, leaving the selection and the drawn
        // indicators unchanged.
        if (position < 0 || position > count) {
            return;
        }
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    class IndicatorViewHolder extends RecyclerView.ViewHolder {
        ImageView indicatorView;

        IndicatorViewHolder(View itemView) {
            super(itemView);
            indicatorView = itemView.findViewById(R.id.iv_carousel_indicator);
        }
    }
}
