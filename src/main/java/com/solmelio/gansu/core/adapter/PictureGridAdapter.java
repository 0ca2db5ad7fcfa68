/*
 * Shows picked media as a grid, one thumbnail tile with a delete control per LocalMedia. While
 * fewer than maxSelectNum items are held and an add listener exists, one extra add tile follows
 * the last picture. getItemCount and isAddItem decide whether that tile exists, and
 * onBindViewHolder fills either it or a media tile. The delete handler edits the medias list in
 * place and sends the matching remove, insert and range notifications. Audio gets a placeholder
 * image; other media load from the cut, compressed or original path.
 */
package com.solmelio.gansu.core.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DateUtils;
import com.luck.picture.lib.tools.StringUtils;
import com.solmelio.gansu.common.util.ImageLoader2;
import com.solmelio.gansu.core.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PictureGridAdapter extends RecyclerView.Adapter<PictureGridAdapter.PictureViewHolder> {
    public static final int TYPE_ADD = 1;//添加按钮
    public static final int TYPE_PICTURE = 2;//普通item
    private LayoutInflater inflater;
    private Context context;
    private OnAddPicClickListener addPicListener;
    /**
     * Held by reference: setMedias shares the caller's list, so deletes here shrink that list too,
     * and setMedias itself notifies nothing.
     */
    private List<LocalMedia> medias = new ArrayList<>();
    /**
     * Number of media at which the add tile disappears; setMaxSelectNum changes it without
     * notifying.
     */
    private int maxSelectNum = 9;
    /**
     * 0 means the add tile uses ic_common_add_photo.
     */
    private int placeholderRes;//占位图
    protected OnItemClickListener itemClickListener;

    public void setPlaceholderRes(int plRes) {
        placeholderRes = plRes;
    }

    public interface OnAddPicClickListener {
        void onAddPicClick();
    }

    //item点击事件
    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public void setMedias(List<LocalMedia> medias) {
        this.medias = medias;
    }

    public PictureGridAdapter(Context context, OnAddPicClickListener mAddPicClickListener) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.addPicListener = mAddPicClickListener;
    }

    public class PictureViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPicture;
        LinearLayout delLayout;
        TextView durationText;

        public PictureViewHolder(View itemView) {
            super(itemView);
            ivPicture = (ImageView) itemView.findViewById(R.id.fiv);
            delLayout = (LinearLayout) itemView.findViewById(R.id.ll_del);
            durationText = (TextView) itemView.findViewById(R.id.tv_duration);
        }
    }

    @Override
    public PictureViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_grid_img, parent, false);
        return new PictureViewHolder(view);
    }

    /**
     * With max 9 and 3 medias the count is 4, so only position 3 is the add tile; with 9 medias
     * the count equals the size and no position qualifies.
     */
    private boolean isAddItem(int position) {
        int size = medias.size() == 0 ? 0 : medias.size();
        return position == size && getItemCount() != medias.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (isAddItem(position)) {
            //末尾一项为添加按钮
            return TYPE_ADD;
        } else {
            return TYPE_PICTURE;
        }
    }

    @Override
    public void onBindViewHolder(final PictureViewHolder holder, final int position) {
        final int viewType = getItemViewType(position);
        if (viewType == TYPE_ADD) {
            //显示添加图片
            holder.ivPicture.setImageResource(placeholderRes == 0 ? R.drawable.ic_common_add_photo : placeholderRes);
            // addPicListener is non-null here, because getItemCount only adds this tile when the
            // listener exists.
            holder.ivPicture.setOnClickListener(view -> addPicListener.onAddPicClick());
            // INVISIBLE rather than GONE keeps the delete area's space in the layout.
            holder.delLayout.setVisibility(View.INVISIBLE);
        } else {
            holder.delLayout.setVisibility(View.VISIBLE);
            holder.delLayout.setOnClickListener(v -> {
                // The position is read at click time, not captured at bind, because earlier
                // deletes shift positions.
                int index = holder.getAdapterPosition();
                // 这里有时会返回-1造成数据下标越界异常
                if (index != RecyclerView.NO_POSITION) {
                    medias.remove(index);
                    notifyItemRemoved(index);
                    // Dropping below the maximum brings the add tile back after the last picture.
                    if (medias.size() == maxSelectNum - 1 && addPicListener != null) {
                        notifyItemInserted(medias.size());
                    }
                    // Rebinds from the removed index onward so later tiles get listeners and data
                    // for their new positions.
                    notifyItemRangeChanged(index, medias.size());
                }
            });
            LocalMedia media = medias.get(position);
            int mimeType = media.getMimeType();
            String path = "";
            // Cut but not compressed uses the cut path, any compressed item uses the compressed
            // path whether or not it was cut, and everything else uses the original path.
            if (media.isCut() && !media.isCompressed()) {
                // 裁剪过
                path = media.getCutPath();
            } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                path = media.getCompressPath();
            } else {
                // 原图
                path = media.getPath();
            }


            if (media.isCompressed()) {
                Log.i("compress image result:", new File(media.getCompressPath()).length() / 1024 + "k");
                Log.i("压缩地址::", media.getCompressPath());
            }
            Log.i("原图地址::", media.getPath());

            int pictureType = PictureMimeType.isPictureType(media.getPictureType());
            if (media.isCut()) {
                Log.i("裁剪地址::", media.getCutPath());
            }
            long duration = media.getDuration();
            // The duration label shows when PictureMimeType returns 2, and always for audio below.
            holder.durationText.setVisibility(pictureType == 2 ? View.VISIBLE : View.GONE);
            if (mimeType == PictureMimeType.ofAudio()) {
                holder.durationText.setVisibility(View.VISIBLE);
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.picture_audio);
                StringUtils.modifyTextViewDrawable(holder.durationText, drawable, 0);
            } else {
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.video_icon);
                StringUtils.modifyTextViewDrawable(holder.durationText, drawable, 0);
            }
            // The duration is formatted even when the label is hidden.
            holder.durationText.setText(DateUtils.timeParse(duration));
            if (mimeType == PictureMimeType.ofAudio()) {
                holder.ivPicture.setImageResource(R.drawable.audio_placeholder);
            } else {
                // Non-audio media load from the chosen path, with color_f6 passed for both
                // trailing image arguments.
                ImageLoader2.loadImageSized(1, holder.itemView.getContext(), holder.ivPicture, path, R.color.color_f6, R.color.color_f6);
            }
            //itemView 的点击事件
            if (itemClickListener != null) {
                holder.itemView.setOnClickListener(v -> {
                    int adapterPosition = holder.getAdapterPosition();
                    itemClickListener.onItemClick(adapterPosition, v);
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // Adds a slot for the add tile only below the cap and with an add listener: with max 9, 8
        // medias give 9 items and 9 medias also give 9.
        return medias.size() < maxSelectNum && addPicListener != null ? medias.size() + 1 : medias.size();
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setMaxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
    }
}
