/*
 * Binds media entries into rank rows with medal backgrounds for the first three positions and
 * number labels for the rest, plus name, count text and logo. Taps on the name or logo open the
 * media by id. When the enlarged flag is set through setEnlarged, each bind resizes the logo to
 * 45dp square, sets a darker title colour and raises the text sizes. The flag is only read during
 * binding, so it must be set before rows are bound, or the list refreshed afterwards. Every row
 * uses one view type and layout.
 */
package com.solmelio.gansu.subscribe.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.solmelio.gansu.common.util.DensityUtils;
import com.solmelio.gansu.core.adapter.BaseItemAdapter;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.core.utils.FontUtils;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;
import com.solmelio.gansu.subscribe.R;

import java.util.List;

public class MediaRankAdapter extends BaseItemAdapter<MediaBean, CommonViewHolder> {

    /**
     * False unless setEnlarged(true) is called; bindItem reads it on every bind.
     */
    private boolean enlarged;

    public MediaRankAdapter(Context context, List<MediaBean> items) {
        super(context, items);
    }

    @Override
    public void bindItem(CommonViewHolder holder, int position, final MediaBean item) {
        AppCompatTextView tvRank = holder.getView(R.id.item_street_rank);
        AppCompatImageView header = holder.getView(R.id.item_media_header);
        if (enlarged) {
            // Changes the existing layout params in place; the cast requires the logo's parent to
            // be a ConstraintLayout, otherwise a ClassCastException is thrown.
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) header.getLayoutParams();
            lp.height = DensityUtils.dp2px(45);
            lp.width = DensityUtils.dp2px(45);
            holder.setTextColorValue(R.id.item_media_title, ContextCompat.getColor(holder.getContext(), R.color.color_22));
            // The one-argument setTextSize takes sp, giving a 15sp title and 13sp count text.
            holder.getTextView(R.id.item_media_title).setTextSize(15);
            holder.getTextView(R.id.item_street_num).setTextSize(13);
        }
        // The font is applied on every bind, whether or not the row is enlarged.
        FontUtils.applyFont((TextView) holder.getView(R.id.item_media_title));
        // A recycled row may still carry a number from another rank; it is cleared so top-three
        // rows show only their medal.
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
            // Removes a medal background a recycled top-three row left; position 3 is labelled
            // "4".
            if (tvRank.getBackground() != null) {
                tvRank.setBackground(null);
            }
            tvRank.setText(String.valueOf(position + 1));
        }
        holder.setTextOrHide(R.id.item_media_title, item.getMediaName());
        holder.setTextOrHide(R.id.item_street_num, item.getNumS());
        holder.setImageOrPlaceholder(R.id.item_media_header, item.getLogo());
        holder.setOnClick(R.id.item_media_title, v -> {
            NavigationUtils.openMediaById(item.getMediaId());
        });
        holder.setOnClick(R.id.item_media_header, v -> {
            NavigationUtils.openMediaById(item.getMediaId());
        });
    }

    /**
     * Only stores the flag; rows already on screen change only when they are bound again.
     */
    public void setEnlarged(boolean enlarged) {
        this.enlarged = enlarged;
    }

    @Override
    public int getViewType(int position) {
        return 0;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_rank_layout;
    }
}
