/*
 * Binds one program item into a list row whose layout depends on the adapter's view type. View
 * type 1 gets a 16:9 cover, the title and a marker that shows only while the item is both playing
 * and selected. Every other view type gets a thumbnail, a short creation date, the title and a
 * play/pause icon. All of this state is read from the item's isSelect and isPlaying flags. The
 * adapter must change those flags and rebind the row for the marker, icon or title colour to
 * change.
 */
package com.solmelio.gansu.rft.holder;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solmelio.gansu.common.util.AspectRatioHelper;
import com.solmelio.gansu.common.util.ImageLoader2;
import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.core.holder.BaseItemHolder;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.model.response.rtf.VodProgramBean;
import com.solmelio.gansu.rft.R;
import com.solmelio.gansu.rft.adapter.ProgramListAdapter;

public class RftProgramListHolder extends BaseItemHolder<ProgramListAdapter, CommonViewHolder, VodProgramBean> {
    ImageView iv;
    TextView videoName;
    TextView audioName;
    ImageView audioStateIv;
    public RftProgramListHolder(ProgramListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(CommonViewHolder viewHolder, VodProgramBean item, int position) {
        // The adapter's view type picks the branch, and the view ids used in each branch must
        // exist in the matching item layout.
        if (getAdapter().getViewType() == 1) {
            iv = viewHolder.getImageView(R.id.iv_news_pic);
            AppThemeInstance.getInstance().getAppTheme().getListviewRatio();
            AspectRatioHelper.getInstance().setImageRatio(viewHolder.getContext(), iv, 3, "16:9", 0);
            // The cover loads only when the item has a non-empty cover URL.
            if (!TextUtils.isEmpty(item.getCoverImg())) {
                viewHolder.loadImageRatio3To2(R.id.iv_news_pic, item.getCoverImg());
            }
            videoName = viewHolder.getTextView(R.id.tv_news_title);
            videoName.setText(item.getTitle());
            // The marker is visible only when the item is both playing and selected; in every
            // other case it is set to GONE so it takes no space.
            if (item.isPlaying() && item.isSelect() && getAdapter().isCompact()) {
                viewHolder.setViewVisibility(R.id.select_tv, View.VISIBLE);
            } else if (item.isPlaying() && item.isSelect()) {
                viewHolder.setViewVisibility(R.id.select_tv, View.VISIBLE);
            } else {
                viewHolder.setViewVisibility(R.id.select_tv, View.GONE);
            }
        } else {
            iv = viewHolder.getImageView(R.id.report_thumb);
            if (!TextUtils.isEmpty(item.getCoverImg())) {
                ImageLoader2.loadImage(3, viewHolder.getContext(), iv, item.getCoverImg());
            }
            viewHolder.setTextOrHide(R.id.report_time, DateUtils2.formatShortDate(item.getCreatetime()));
            audioName = viewHolder.getTextView(R.id.report_des);
            audioStateIv = viewHolder.getImageView(R.id.report_play_state);
            audioName.setText(item.getTitle());
            // A selected item shows pause while playing and play while paused, with its title in
            // the theme's voice-play colour. An unselected item always shows play and the default
            // title colour, which resets a reused row that last showed a selected item.
            if (item.isSelect()) {
                if (item.isPlaying()) {
                    audioStateIv.setImageResource(R.drawable.dkplayer_ic_action_pause);
                } else {
                    audioStateIv.setImageResource(R.drawable.dkplayer_ic_action_play_arrow);
                }
                // Color.parseColor throws IllegalArgumentException when the theme string is not a
                // valid colour.
                audioName.setTextColor(Color.parseColor(AppThemeInstance.getInstance().getDetailVoicePlay()));
            } else {
                audioName.setTextColor(viewHolder.getContext().getResources().getColor(R.color.common_title));
                audioStateIv.setImageResource(R.drawable.dkplayer_ic_action_play_arrow);
            }
        }
    }
}
