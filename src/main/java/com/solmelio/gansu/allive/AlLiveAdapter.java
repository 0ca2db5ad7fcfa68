/*
 * Binds each entry of the list it is given, which it keeps by reference, to one row view, and
 * routes a tap to the detail screen with that entry's content id. Whoever owns the list must
 * notify the adapter after changing it.
 */
package com.solmelio.gansu.allive;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.common.util.ImageLoader2;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.dao.model.response.allive.AlLiveDetailResponse;

import java.util.List;

/**
 * Rows of show-lives (logo, title, start time, state); a row opens the show-live.
 */
class AlLiveAdapter extends RecyclerView.Adapter<AlLiveAdapter.Row> {

    private final List<AlLiveDetailResponse> lives;

    AlLiveAdapter(List<AlLiveDetailResponse> lives) {
        this.lives = lives;
    }

    /**
     * Looks up the row's four views once, when the holder is created, so binding only sets values.
     */
    static class Row extends RecyclerView.ViewHolder {
        final ImageView logo;
        final TextView title;
        final TextView time;
        final TextView state;

        Row(View v) {
            super(v);
            logo = v.findViewById(R.id.iv_media_logo);
            title = v.findViewById(R.id.tv_live_title);
            time = v.findViewById(R.id.tv_start_time);
            state = v.findViewById(R.id.tv_live_state);
        }
    }

    @NonNull
    @Override
    public Row onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed so layout params resolve, while attachToRoot stays false because
        // RecyclerView attaches the row itself.
        return new Row(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_al_live, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Row row, int position) {
        final AlLiveDetailResponse live = lives.get(position);
        row.title.setText(live.getTitle());
        row.time.setText(live.getStartTime());
        // castState: 1 live now, 2 ended (replay), anything else not started
        row.state.setText(live.getCastState() == 1 ? "直播中" : live.getCastState() == 2 ? "回放" : "预告");
        ImageLoader2.loadImage(3, row.itemView.getContext(), row.logo, live.getMediaLogo());
        // A holder is rebound for other positions, so the listener is set on every bind and
        // captures this position's entry. The content_id extra is what the detail screen reads.
        row.itemView.setOnClickListener(v -> ARouter.getInstance().build("/allive/AlLiveDetailActivity")
                .withString("content_id", live.getContentId()).navigation());
    }

    @Override
    public int getItemCount() {
        return lives.size();
    }
}
