/*
 * Shows reporters in a RecyclerView, each with a name, an avatar and a cover whose background
 * takes the dominant color of the reporter's head image. The list is held by reference and is
 * either replaced or appended to by updateReporters, followed by a full redraw. Taps go to an
 * optional listener along with the bound bean. Each bound bean is stored as a tag on its row, so a
 * color result that arrives after the row was recycled can be dropped.
 */
package com.solmelio.gansu.core.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.solmelio.gansu.common.util.DrawableUtils;
import com.solmelio.gansu.common.util.ImageLoader2;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.dao.model.response.news.ReporterArrBean;

import java.util.List;

public class ReporterAdapter extends RecyclerView.Adapter<ReporterAdapter.ReporterViewHolder> {

    private Context context;
    private List<ReporterArrBean> reporters;
    private ReporterViewHolder lastHolder;
    private OnReporterClickListener listener;

    public ReporterAdapter(Context context, List<ReporterArrBean> items){
        this.reporters=items;
        this.context = context;
    }

    /**
     * A refresh swaps in the given list object itself. Paging appends to the current list, so that
     * list must be mutable, and it is shared with whoever passed it in.
     */
    public void updateReporters(boolean isRefresh,List<ReporterArrBean> items){
        if(isRefresh) {
            reporters=items;
        }else{
            reporters.addAll(items);
        }
        notifyDataSetChanged();
    }

    public List<ReporterArrBean> getReporters() {
        return reporters;
    }

    @Override
    public int getItemCount() {
        return reporters.size();
    }

    @Override
    public void onBindViewHolder(ReporterViewHolder holder, int position) {
        ReporterArrBean bean = reporters.get(position);
        // The tag keyed by R.id.icon_bg marks which bean this row shows now; the palette callback
        // compares against it by identity.
        holder.rootView.setTag(R.id.icon_bg, bean);
        // The listener is read at click time, so a later setListener also applies to rows that are
        // already bound.
        holder.rootView.setOnClickListener((v)->{if (listener != null) listener.onReporterClick(bean);});

        holder.nameView.setText(bean.getReporterName());
        // With no head image, the cover gets a flat color, and the avatar icon depends on the
        // media id: the media icon if one is present, the generic report icon if not.
        if(TextUtils.isEmpty(bean.getReporterHeadImg())) {
            holder.coverView.setBackgroundResource(R.color.login_register_bg);
            holder.avatarView.setImageResource(TextUtils.isEmpty(bean.getReporterMediaId()) ? R.drawable.ic_report:R.mipmap.ic_media_report);
        }else{
            ImageLoader2.loadImageWithScale(3,context,holder.avatarView,bean.getReporterHeadImg(),50.0F);
        }


        // Inside this branch the head image is non-empty, so the load always uses the image URL.
        if(!TextUtils.isEmpty(bean.getReporterHeadImg())) {
            ImageLoader2.loadImageIntoTarget(3, context, holder.coverView, TextUtils.isEmpty(bean.getReporterHeadImg())?(TextUtils.isEmpty(bean.getReporterMediaId()) ? R.drawable.ic_report:R.mipmap.ic_media_report):bean.getReporterHeadImg(), new SimpleTarget() {
                @Override
                public void onResourceReady(@NonNull Object o, @Nullable Transition transition) {
                    // Palette needs a Bitmap, so the drawable is converted first; a null result
                    // skips coloring and leaves the cover background as it was.
                    Drawable drawable = (Drawable) o;
                    Bitmap bitmap = DrawableUtils.getInstance().drawableToBitmap(drawable);
                    if (bitmap != null) {
                        androidx.palette.graphics.Palette.from(bitmap).generate(new androidx.palette.graphics.Palette.PaletteAsyncListener() {
                            @Override
                            public void onGenerated(androidx.palette.graphics.Palette palette) {
                                // The cover background comes from the loaded image, with
                                // color_bg_ff_1d1d1e passed to palette.getDominantColor. It is set only if
                                // drawableToBitmap returns non-null.
                                if (holder.rootView.getTag(R.id.icon_bg) != bean) {
                                    return;
                                }
                                // If palette finds no dominant swatch, getDominantColor returns
                                // the given color.
                                int color = palette.getDominantColor(ContextCompat.getColor(context,R.color.color_bg_ff_1d1d1e));
                                holder.coverView.setBackgroundColor(color);
                            }
                        });
                    }
                }
            });
         }
    }

    @Override
    public ReporterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_news_report, parent, false);
        // A background set in code replaces whatever the layout gives the row root.
        v.setBackgroundResource(R.drawable.shape_horizontal_video_bg);
        // Only the most recently created holder is kept.
        lastHolder = new ReporterViewHolder(v);
        return lastHolder;
    }

    public void setListener(OnReporterClickListener listener) {
        this.listener = listener;
    }

    static class ReporterViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        ImageView avatarView;
        ImageView coverView;
        TextView nameView;
        RelativeLayout rootLayout;

        public ReporterViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            avatarView = itemView.findViewById(R.id.img_icon);
            coverView = itemView.findViewById(R.id.icon_bg);
            nameView = itemView.findViewById(R.id.tv_name);
            rootLayout = itemView.findViewById(R.id.ll_root);
        }
    }

    /**
     * Receives the bean of the tapped row; it is set with setListener and may stay null, in which
     * case taps do nothing.
     */
    public interface OnReporterClickListener{
        void onReporterClick(ReporterArrBean bean);
    }
}
