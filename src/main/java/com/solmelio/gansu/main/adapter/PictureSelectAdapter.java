/*
 * Shows picked media as a grid of thumbnails followed by an add cell, which stays while fewer than
 * maxCount items are held. The add cell calls the OnAddPictureClickListener given to the
 * constructor. Picture cells load the crop, compressed or original path, can be deleted in place,
 * and report taps to an optional OnPictureItemClickListener. The media list is set from outside by
 * reference, and deletes change that same list.
 */
package com.solmelio.gansu.main.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.solmelio.gansu.common.util.DensityUtils;
import com.solmelio.gansu.common.util.ImageLoader2;
import com.solmelio.gansu.main.R;
import com.solmelio.gansu.main.launch.AppConfigUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PictureSelectAdapter extends RecyclerView.Adapter<PictureSelectAdapter.PictureViewHolder> {
    public final static String TAG = "PictureSelector";
    public final static int TYPE_ADD = 1;
    public final static int TYPE_PICTURE = 2;
    private LayoutInflater inflater;
    private List<LocalMedia> mediaList = new ArrayList<>();
    /**
     * Upper bound on pictures; reaching it removes the add cell. The default is 3.
     */
    private int maxCount = 3;
    private boolean compressEnabled;


    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    private boolean isAddPosition(int position) {
        // The add cell sits right after the last picture, at index mediaList.size(); with 2
        // pictures it is position 2.
        return position == (mediaList.size() == 0 ? 0 : mediaList.size());
    }

    @Override
    public int getItemCount() {
        // With maxCount 3, two pictures give 3 cells (2 plus the add cell), and three pictures
        // give 3 cells with no add cell.
        if (mediaList.size() < maxCount) {
            return mediaList.size() + 1;
        } else {
            return mediaList.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isAddPosition(position)) {
            return TYPE_ADD;
        }
        return TYPE_PICTURE;

    }

    public PictureSelectAdapter(Context context, OnAddPictureClickListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.addPicClickListener = listener;
        // Read once here; a later change to the app setting does not reach this adapter.
        compressEnabled = AppConfigUtils.isCompressEnabled();
    }

    @Override
    public void onBindViewHolder(PictureViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ADD) {

            holder.ivPicture.setImageResource(R.drawable.ic_common_add_photo);
            holder.ivPicture.setOnClickListener(v -> addPicClickListener.onAddPicClick());
            holder.ivDelete.setVisibility(View.INVISIBLE);
        } else {
            holder.ivDelete.setVisibility(View.VISIBLE);
            //删除图片
            holder.ivDelete.setOnClickListener(v -> {
                // Uses the holder's current adapter position rather than the bound position,
                // because earlier deletes shift the cells.
                int index = holder.getAdapterPosition();
                // 这里有时会返回-1造成数据下标越界异常
                if (index != -1 && mediaList.size() > index) {
                    mediaList.remove(index);
                    notifyItemRemoved(index);
                    // Dropping below maxCount brings the add cell back after the last picture.
                    if (mediaList.size() == maxCount - 1) {
                        notifyItemInserted(mediaList.size());
                    }
                    // Redraws the cells that moved up so they show the items at their new indices.
                    notifyItemRangeChanged(index, mediaList.size());
                }
            });

            LocalMedia media = mediaList.get(position);
            if (media == null
                    || TextUtils.isEmpty(media.getPath())) {
                // A null entry or an empty path ends binding after the delete button is set up,
                // with no image load and no tap listener.
                return;
            }
            int mimeType = media.getMimeType();
            String path = "";
            // Picks the display path: an item cropped but not compressed uses the crop path, any
            // compressed item uses the compressed path, and all others use the original path.
            if (media.isCut() && !media.isCompressed()) {
                // 裁剪过
                path = media.getCutPath();
            } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                path = media.getCompressPath();
            } else {
                path = media.getPath();
            }

            if (media.isCut()) {
                Log.i(TAG, "裁剪地址::" + media.getCutPath());
            }

            if (media.isCompressed()) {
                Log.i(TAG, "压缩地址::" + media.getCompressPath());
                // Size is logged in whole kilobytes by integer division, so 1536 bytes logs as 1k.
                Log.i(TAG, "压缩后文件大小::" + (new File(media.getCompressPath()).length() / 1024) + "k");
            }

            // 图片
            //是否使用原图 ，若使用，将原图路径包装成Uri
            Object imageUrl = path;
            // Applies only to items neither cropped nor compressed; all other items load the plain
            // path string.
            if (compressEnabled && !media.isCut() && !media.isCompressed()) {
                imageUrl = Uri.parse(path);
            }
            // Audio items show the duration view and a fixed drawable in place of a loaded
            // thumbnail.
            if (mimeType == PictureMimeType.ofAudio()) {
                holder.tvDuration.setVisibility(View.VISIBLE);
                holder.tvDuration.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.live_view_num, 0, 0, 0);

            } else {
                holder.tvDuration.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.live_view_num, 0, 0, 0);
            }
            if (mimeType == PictureMimeType.ofAudio()) {
                holder.ivPicture.setImageResource(R.drawable.live_view_num);
            } else {
                ImageLoader2.loadImageWithPlaceholder(2, holder.itemView.getContext(), holder.ivPicture,
                        imageUrl, R.color.Cr_99, R.color.Cr_99);
            }
            // The tap listener is attached only if one was set before this cell was bound.
            if (pictureClickListener != null) {
                holder.itemView.setOnClickListener(v -> {
                    int index = holder.getAdapterPosition();
                    pictureClickListener.onPictureClick(index, v);
                });
            }
        }

    }


    @Override
    public PictureViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_report_img, parent, false);

        return new PictureViewHolder(view);
    }


    protected OnPictureItemClickListener pictureClickListener;

    public interface OnPictureItemClickListener {
        void onPictureClick(int position, View view);
    }

    public void setMediaList(List<LocalMedia> mediaList) {
        // Stores the caller's list itself without copying or notifying, so the caller has to
        // refresh the adapter afterwards.
        this.mediaList = mediaList;
    }

    public void setOnPictureClickListener(OnPictureItemClickListener listener) {
        this.pictureClickListener = listener;
    }

    public class PictureViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPicture;
        ImageView ivDelete;
        TextView tvDuration;

        public PictureViewHolder(View view) {
            super(view);
            ivPicture = view.findViewById(R.id.fiv);
            ivDelete = view.findViewById(R.id.iv_del);
            tvDuration = view.findViewById(R.id.tv_duration);
            int margin = DensityUtils.dipToPx(35.0F);
            // Thumbnails are square, a third of the screen width minus 35dp. For a 1080px screen
            // where 35dp is 105px, each side is 975 / 3 = 325px.
            int width = DensityUtils.getScreenWidth(inflater.getContext()) - margin;
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width / 3, width / 3);
            ivPicture.setLayoutParams(lp);


        }
    }

    private OnAddPictureClickListener addPicClickListener;

    public interface OnAddPictureClickListener {
        void onAddPicClick();
    }
}
