/*
 * Shows picked LocalMedia images in a RecyclerView, one item_img cell per entry. An entry with an
 * empty path is drawn as a placeholder picture with its close button hidden. A real entry shows
 * its compressed file when one exists, and otherwise its original path. Clicks on the image and on
 * the close button are passed, with the bound position, to an optional OnItemActionListener set
 * after construction. With no listener set, clicks do nothing. The media list is held by
 * reference, so the caller changes it and then notifies the adapter.
 */
package com.solmelio.gansu.subscribe.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.entity.LocalMedia;
import com.solmelio.gansu.common.util.ImageLoader2;
import com.solmelio.gansu.subscribe.R;

import java.util.List;

public class LocalMediaAdapter extends RecyclerView.Adapter<LocalMediaAdapter.LocalMediaViewHolder> {

    private LayoutInflater inflater;
    private List<LocalMedia> media;
    private OnItemActionListener listener;
    private Activity activity;

    public LocalMediaAdapter(List<LocalMedia> media, Activity activity) {
        this.media = media;
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
    }

    @Override
    public void onBindViewHolder(@NonNull LocalMediaViewHolder holder, int position) {
        LocalMedia localMedia = media.get(position);
        // The close button appears only on entries that have a path, so the placeholder entry
        // offers no close action.
        if (!TextUtils.isEmpty(localMedia.getPath())) {
            holder.closeButton.setVisibility(View.VISIBLE);
        } else {
            holder.closeButton.setVisibility(View.GONE);
        }
        // Both click listeners are set again on every bind because holders are recycled across
        // positions. The position each one reports is the one passed to this bind.
        holder.closeButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.itemClose(holder.closeButton, position);
            }
        });
        holder.image.setOnClickListener(v -> {
            if (listener != null) {
                listener.itemClick(holder.image, position);
            }
        });
        if (!TextUtils.isEmpty(localMedia.getPath())) {
            ImageLoader2.loadImage(0, activity, holder.image, TextUtils.isEmpty(localMedia.getCompressPath()) ? localMedia.getPath() : localMedia.getCompressPath());
        } else {
            // For a path-less entry the chooser placeholder drawable is loaded instead of a file.
            ImageLoader2.loadImage(0, activity, holder.image, R.drawable.vc_pic_choose_replace);
        }
    }

    @Override
    public int getItemCount() {
        return media.size();
    }

    @NonNull
    @Override
    public LocalMediaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LocalMediaViewHolder(inflater.inflate(R.layout.item_img, parent, false));
    }

    public void setOnItemActionListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    public interface OnItemActionListener {
        /**
         * The int passed as state is the adapter position of the clicked entry.
         */
        void itemClick(View view, int state);

        void itemClose(View view, int state);
    }

    public static class LocalMediaViewHolder extends RecyclerView.ViewHolder {

        private ImageView image;
        private ImageView closeButton;

        /**
         * Looks up both views once per holder, so binding does not repeat findViewById.
         */
        public LocalMediaViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.img);
            closeButton = itemView.findViewById(R.id.iv_close);
        }
    }
}
