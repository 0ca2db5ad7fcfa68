/*
 * Shows a list of audio news items, one row per NewsItemBean, and marks the row whose bean reports
 * isSelect() as the one playing. onCreateViewHolder inflates the row and the holder looks up its
 * views once; onBindViewHolder then sets text, visibility and colour from the bean at that
 * position. Row taps and delete-icon taps both go to the single OnItemClickListener, which must be
 * set before any row is tapped. The list passed to the constructor is kept by reference, so
 * callers change it and then notify the adapter.
 */
package com.solmelio.gansu.news.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.common.util.StringUtils2;
import com.solmelio.gansu.core.widget.VolumeView;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.news.R;

import java.util.List;

public class AudioListAdapter extends RecyclerView.Adapter<AudioListAdapter.AudioViewHolder> {

    /**
     * Backing list, kept by reference; when it is null the adapter reports zero rows.
     */
    private List<NewsItemBean> beans;
    private Context context;
    private OnItemClickListener listener;
    private LayoutInflater inflater;


    public AudioListAdapter(Context context, List<NewsItemBean> beans) {
        this.context = context;
        this.beans = beans;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public void onBindViewHolder(@NonNull AudioViewHolder holder, int position) {
        // Every visibility and colour below is set in both branches, because recycled holders keep
        // the state left by a previous row.
        NewsItemBean bean = beans.get(position);
        holder.titleView.setText(StringUtils2.stripHtml(bean.getTitle()));

        // The selected row swaps the static play icon for the VolumeView tag, so exactly one of
        // the two is visible.
        if (bean.isSelect()) {
            holder.playButton.setVisibility(View.GONE);
            holder.playTagView.setVisibility(View.VISIBLE);
        } else {
            holder.playButton.setVisibility(View.VISIBLE);
            holder.playTagView.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(bean.getSourceName())) {
            holder.sourceView.setVisibility(View.GONE);
        } else {
            holder.sourceView.setVisibility(View.VISIBLE);
            holder.sourceView.setText(bean.getSourceName());
        }
        // A duration of zero or below hides the label instead of showing a formatted zero.
        if (bean.getDuration() <= 0) {
            holder.durationView.setVisibility(View.GONE);
        } else {
            holder.durationView.setVisibility(View.VISIBLE);
            holder.durationView.setText(DateUtils2.formatDuration(bean.getDuration()));
        }
        // Selected titles are red, or use a fixed colour when the theme instance reports solemn or
        // party mode; unselected titles use the normal title colour.
        if (bean.isSelect()) {
            if(!AppThemeInstance.getInstance().isSolemnOrPartyMode()){
                holder.titleView.setTextColor(Color.RED);
            }else{
                holder.titleView.setTextColor(Color.parseColor("#06A5DF"));
            }
        } else {
            holder.titleView.setTextColor(ContextCompat.getColor(context, R.color.color_center_tit_22_dd));
        }
        // Both listeners pass the same position, so the receiver tells a row tap from a delete tap
        // by the view it gets.
        holder.itemView.setOnClickListener((View view) -> {
            listener.onClickListener(view, position);
        });
        holder.deleteView.setOnClickListener((View view) -> {
            listener.onClickListener(view, position);
        });
        // With only one item the delete icon is INVISIBLE, not GONE, so it keeps its space and the
        // row layout does not shift.
        if (getItemCount() == 1) {
            holder.deleteView.setVisibility(View.INVISIBLE);
        } else {
            holder.deleteView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return beans == null ? 0 : beans.size();
    }

    @Override
    public @NonNull
    AudioViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so layout params are applied.
        View view = inflater.inflate(R.layout.item_audio_pop_list, parent, false);
        return new AudioViewHolder(view);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onClickListener(View view, int position);
    }

    /**
     * Holds the row's views, found once per inflated row so binding needs no repeated lookups.
     */
    public class AudioViewHolder extends RecyclerView.ViewHolder {
        ImageView playButton, deleteView;
        TextView titleView, sourceView, durationView;
        VolumeView playTagView;


        public AudioViewHolder(@NonNull View itemView) {
            super(itemView);
            playButton = itemView.findViewById(R.id.iv_audio_btn);
            playTagView = itemView.findViewById(R.id.play_tag_img);
            durationView = itemView.findViewById(R.id.aduio_time);
            sourceView = itemView.findViewById(R.id.aduio_from);
            deleteView = itemView.findViewById(R.id.audio_del);
            if(AppThemeInstance.getInstance().isSolemnOrPartyMode()){
                playButton.setImageResource(R.mipmap.aduio_list_un_select);
            }else{
                playButton.setImageResource(R.mipmap.aduio_list_un_select);
            }

            titleView = itemView.findViewById(R.id.tv_audio_list_name);
        }
    }
}
