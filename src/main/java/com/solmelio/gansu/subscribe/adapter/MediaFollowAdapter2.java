/*
 * Binds media entries into ranked rows that show a rank badge, name, count text, logo and a follow
 * button reflecting subscription state. Positions 0 to 2 get medal backgrounds with empty text,
 * and later positions get a plain number label. Follow taps are handed to the adapter's
 * viewClickListener with the position, so the subscription change happens elsewhere. Taps on the
 * name or logo open the media by id. Every row uses one view type and one layout.
 */
package com.solmelio.gansu.subscribe.adapter;

import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.solmelio.gansu.core.adapter.BaseItemAdapter;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.core.widget.FollowButtonMedia;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;
import com.solmelio.gansu.subscribe.R;

import java.util.List;

public class MediaFollowAdapter2 extends BaseItemAdapter<MediaBean, CommonViewHolder> {


    public MediaFollowAdapter2(Context context, List<MediaBean> items) {
        super(context, items);
    }

    @Override
    public void bindItem(CommonViewHolder holder, final int position, final MediaBean item) {
        AppCompatTextView tvRank = holder.getView(R.id.item_media_rank);
        AppCompatImageView header = holder.getView(R.id.item_media_header);
        FollowButtonMedia btFollow = holder.getView(R.id.item_media_subscribe);

        // Rows are recycled, so a number left by a lower-ranked row must be cleared before a medal
        // background is shown; the check skips setText when the text is already empty.
        if (!TextUtils.isEmpty(tvRank.getText())) {
            tvRank.setText("");
        }

        if (position == 0) {
            tvRank.setBackgroundResource(R.drawable.ic_street_rank_1);
        } else if (position == 1) {
            tvRank.setBackgroundResource(R.drawable.ic_street_rank_2);
        } else if (position == 2) {
            tvRank.setBackgroundResource(R.drawable.ic_street_rank_3);
        } else {
            // Drops a medal background left over from a recycled top-three row; for example,
            // position 4 then shows the label "5".
            if (tvRank.getBackground() != null) {
                tvRank.setBackground(null);
            }
            tvRank.setText(String.valueOf(position + 1));
        }
        holder.setTextOrHide(R.id.item_media_title, item.getMediaName());
        holder.setTextOrHide(R.id.item_media_num, item.getNumS());
        holder.setImageOrPlaceholder(R.id.item_media_header, item.getLogo());
        // Only the value 1 counts as followed; any other value shows the button as not followed.
        btFollow.setFollowed(item.getIsSubScribe() == 1);

        holder.setOnClick(R.id.item_media_subscribe, v -> {
            // No listener means the follow tap does nothing.
            if (viewClickListener != null) {
                viewClickListener.itemViewClick(MediaFollowAdapter2.this, v, position);
            }
        });

        holder.setOnClick(R.id.item_media_title, v -> {
            NavigationUtils.openMediaById(item.getMediaId());
        });
        holder.setOnClick(R.id.item_media_header, v -> {
            NavigationUtils.openMediaById(item.getMediaId());
        });
    }

    @Override
    public int getViewType(int position) {
        return 0;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_media_rank_layout;
    }
}
