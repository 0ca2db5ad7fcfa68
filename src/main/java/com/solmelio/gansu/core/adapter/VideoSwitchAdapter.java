/*
 * Shows video news items with one row type and refreshes parts of a row through partial binds
 * whose first payload is an integer code. Code 0 refreshes the praise label, 1 refreshes praise,
 * comment and their visibility, and 2 and 3 show or hide un_select_bg and refresh the player. Code
 * 4 starts playback. Rows report back to the screen through VideoActionCallback, and
 * selectedPosition and autoPlay hold state that the screen sets and reads.
 */
package com.solmelio.gansu.core.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.solmelio.gansu.common.util.StringUtils2;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.core.holder.VideoSwitchListHolder;
import com.solmelio.gansu.core.widget.media.PdmiVideoPlayer;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;

import java.util.List;

public class VideoSwitchAdapter extends MultiTypeAdapter<NewsItemBean, CommonViewHolder> {

    public static final int TYPE_VIDEO = 0;
    private VideoActionCallback listener;
    /**
     * -1 means no row is selected yet.
     */
    private int selectedPosition = -1;
    /**
     * Public and also reachable through isAutoPlay and setAutoPlay.
     */
    public boolean autoPlay = true;

    {
        registerHolder(TYPE_VIDEO, R.layout.item_video_switch_list, VideoSwitchListHolder.class);
    }

    public VideoSwitchAdapter(Context context) {
        super(context);
    }

    public void appendItems(List<NewsItemBean> items) {
        // Rows already shown keep their positions, so only the new range is announced; e.g. 10
        // existing items and 5 new ones notify an insert of 5 starting at 10. Null items throws.
        int start = getItems().size();
        getItems().addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    public VideoActionCallback getListener() {
        return listener;
    }

    @Override
    protected String getItemKey(NewsItemBean item) {
        return item.getId();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    protected int getTypeOf(NewsItemBean item) {
        return TYPE_VIDEO;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    @Override
    public void onBindViewHolder(@NonNull CommonViewHolder holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list means a full bind through the two-argument onBindViewHolder.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            // The views are looked up by id and may be null in a layout without them, so each use
            // below is checked.
            TextView praise = (TextView) holder.getView(R.id.video_praise);
            View viewBg = holder.getView(R.id.un_select_bg);
            PdmiVideoPlayer videoPlayer = (PdmiVideoPlayer) holder.getView(R.id.video_view);
            // Only the first payload is read and it must be an Integer; a code outside 0 to 4
            // changes nothing.
            int type = (int) payloads.get(0);
            switch (type) {
                case 0:
                    if (praise != null) {
                        bindPraise(holder.getContext(), praise, getItems().get(position));
                    }
                    break;
                case 1:
                    if (praise != null) {
                        bindPraise(holder.getContext(), praise, getItems().get(position));
                    }
                    TextView comment = (TextView) holder.getView(R.id.video_comment);
                    if (comment != null) {
                        // A count of 0 shows the audio_detail_comment string instead of a number.
                        comment.setText(getItems().get(position).getCommentCount() == 0 ?
                                holder.getActivity().getResources().getString(R.string.audio_detail_comment) : StringUtils2.formatCountShort(getItems().get(position).getCommentCount()));
                    }
                    if (praise == null || comment == null) {
                        break;
                    }
                    // Articles show praise and comment by their article bean's openPraise and
                    // isComment flags; other items with a media bean show praise and take the
                    // comment flag from it; a missing bean leaves visibility unchanged.
                    if (getItems().get(position).isArticle()) {
                        if (getItems().get(position).getArticleBean() == null) {
                            break;
                        }
                        praise.setVisibility(getItems().get(position).getArticleBean().getOpenPraise() == 1 ? View.VISIBLE : View.GONE);
                        comment.setVisibility(getItems().get(position).getArticleBean().getIsComment() == 1 ? View.VISIBLE : View.GONE);
                    } else {
                        if (getItems().get(position).getMediaBean() == null) {
                            break;
                        }
                        praise.setVisibility(View.VISIBLE);
                        comment.setVisibility(getItems().get(position).getMediaBean().getIsComment() == 1 ? View.VISIBLE : View.GONE);
                    }
                    break;
                case 2:
                    if (viewBg != null) {
                        viewBg.setVisibility(View.VISIBLE);
                    }
                    if (videoPlayer != null) {
                        videoPlayer.refreshPlayerState();
                    }
                    break;
                case 3:
                    if (viewBg != null) {
                        viewBg.setVisibility(View.GONE);
                    }
                    if (videoPlayer != null) {
                        videoPlayer.refreshPlayerState();
                    }
                    break;
                case 4:
                    if (videoPlayer != null) {
                        videoPlayer.startPlayLogic();
                        videoPlayer.refreshPlayerState();
                    }
                    if (viewBg != null) {
                        viewBg.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    }

    public void setListener(VideoActionCallback listener) {
        this.listener = listener;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    private void bindPraise(Context context, TextView textView, NewsItemBean item) {
        // Subscribed items take praise state and count from the media bean and others from the
        // article bean, and a missing bean leaves the label unchanged; this choice uses
        // isSubscribe, while payload code 1 picks the bean for visibility by isArticle.
        if (item.isSubscribe()) {
            if (item.getMediaBean() == null) {
                return;
            }
            Drawable image;
            // isPraise equal to 1 gives color_red and ic_praise; any other value gives color_66
            // and ic_un_praise.
            if (item.getMediaBean().getIsPraise() == 1) {
                textView.setTextColor(context.getResources().getColor(R.color.color_red));
                image = ContextCompat.getDrawable(context, R.drawable.ic_praise);
            } else {
                textView.setTextColor(context.getResources().getColor(R.color.color_66));
                image = ContextCompat.getDrawable(context, R.drawable.ic_un_praise);
            }
            // setCompoundDrawables draws a drawable only within its bounds, so they are set to its
            // minimum size first.
            image.setBounds(0, 0, image.getMinimumWidth(), image.getMinimumHeight());
            textView.setCompoundDrawables(image, null, null, null);
            // A count of 0 or less shows the praise string; larger counts go through
            // StringUtils2.formatCountShort.
            textView.setText(item.getMediaBean().getPraiseCount() <= 0 ? context.getResources().getString(R.string.praise) : StringUtils2.formatCountShort(item.getMediaBean().getPraiseCount()));
        } else {
            if (item.getArticleBean() == null) {
                return;
            }
            Drawable image;
            if (item.getArticleBean().getIsPraise() == 1) {
                textView.setTextColor(context.getResources().getColor(R.color.color_red));
                image = ContextCompat.getDrawable(context, R.drawable.ic_praise);
            } else {
                textView.setTextColor(context.getResources().getColor(R.color.color_66));
                image = ContextCompat.getDrawable(context, R.drawable.ic_un_praise);
            }
            image.setBounds(0, 0, image.getMinimumWidth(), image.getMinimumHeight());
            textView.setCompoundDrawables(image, null, null, null);
            textView.setText(item.getArticleBean().getPraiseCount() <= 0 ? context.getResources().getString(R.string.praise) : StringUtils2.formatCountShort(item.getArticleBean().getPraiseCount()));
        }
    }

    /**
     * What the rows report to the screen: near the end of a video, a row to switch to, fullscreen
     * changes and auto-play.
     */
    public interface VideoActionCallback {

        /** 5 s or less left in the video at position. */
        void onNearEnd(int position, boolean nearEnd);

        void onNotNearEnd();

        void onFullscreenChanged(boolean isFullscreen);

        void onVideoPrepared(int position);

        /** Make position the selected row and play it; scroll tells whether to scroll it to the top. */
        void switchToPosition(int position, boolean scroll);

        void onQuitFullscreen();

        void onAutoPlayStarted();

        void onPlayError(int position);

    }
}
