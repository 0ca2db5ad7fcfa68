/*
 * Backs a vertical short-video feed in which subscribed items and normal items share one layout
 * but use different holders. Full binds go through the base adapter. A partial bind carrying the
 * integer payload 1 only refreshes the other-app badge: it shows the logo and name when the item
 * has an other-site result and hides both otherwise. User actions in the feed are reported through
 * OnVideoActionListener, which callers set and which is exposed again through getListener.
 */
package com.solmelio.gansu.core.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.solmelio.gansu.common.util.BitmapTransformer;
import com.solmelio.gansu.common.util.ImageLoader2;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.holder.MediaVerticalVideoHolder;
import com.solmelio.gansu.core.holder.NormalVerticalVideoHolder;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.core.holder.BaseItemHolder;
import com.solmelio.gansu.core.widget.media.PdmiVerticalPlayer;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.news.OtherSiteResult;

import java.util.List;

public class ShortVideoAdapter extends MultiTypeAdapter<NewsItemBean, CommonViewHolder> {

    public static final int TYPE_VIDEO_SUBSCRIBED = 1;
    public static final int TYPE_VIDEO_NORMAL = 2;
    /**
     * One second, in milliseconds.
     */
    public static final long PROGRESS_INTERVAL_MS = 1000;

    private OnVideoActionListener listener;

    public ShortVideoAdapter(Context context) {
        super(context);
        registerHolder(TYPE_VIDEO_SUBSCRIBED, R.layout.item_short_video,
                MediaVerticalVideoHolder.class);
        registerHolder(TYPE_VIDEO_NORMAL, R.layout.item_short_video,
                NormalVerticalVideoHolder.class);
    }

    @Override
    protected int getTypeOf(NewsItemBean news) {
        // Subscription state picks the holder, so a change in isSubscribe needs a rebind before
        // the row switches holder class.
        return news.isSubscribe() ? TYPE_VIDEO_SUBSCRIBED : TYPE_VIDEO_NORMAL;
    }

    @Override
    protected String getItemKey(NewsItemBean news) {
        return news.getId();
    }

    /**
     * Delegates unchanged to the base lookup of a holder by view type and item key.
     */
    @Override
    public BaseItemHolder getHolder(int viewType, String itemKey) {
        return super.getHolder(viewType, itemKey);
    }

    @Override
    public void onBindViewHolder(@NonNull CommonViewHolder holder, int position, @NonNull List<Object> payloads) {
        // The base payload bind runs first on every call; when there are no payloads, the plain
        // two-argument bind is also called.
        super.onBindViewHolder(holder, position, payloads);

        if (payloads.isEmpty()){
            onBindViewHolder(holder, position);
        }else {
            // Only the first payload is read, and it must be an Integer, because the cast to int
            // unboxes it; e.g. notifyItemChanged(pos, 1) lands here. Any value other than 1
            // changes nothing.
            Object o = payloads.get(0);
            int payload = (int) o;
            PdmiVerticalPlayer player = (PdmiVerticalPlayer) holder.findView(R.id.video_view);
            NewsItemBean newsItemBean = items.get(position);

            if (payload == 1) {
                //切换app的布局处理
                OtherSiteResult result = newsItemBean.getResult();
                if (result != null) {
                    holder.setViewVisibility(R.id.other_app_logo, View.VISIBLE);
                    holder.setViewVisibility(R.id.other_app_name, View.VISIBLE);
                    ImageView logoView = (ImageView) holder.getView(R.id.other_app_logo);
                    // The logo is loaded as a Bitmap so that BitmapTransformer can build a new
                    // image from it and the download URL; if that returns null, the view keeps
                    // whatever it showed before.
                    ImageLoader2.loadImageAsClass(Bitmap.class, 1, holder.getContext(), result.getLogo(), new CustomViewTarget<ImageView,Bitmap>(logoView) {
                        @Override
                        public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                            Bitmap newB = BitmapTransformer.transform(context,result.getDownloadUrl(),bitmap);
                            if (newB != null) {
                                logoView.setImageBitmap(newB);
                            }
                        }
                        // A cleared load leaves the current logo in place.
                        @Override
                        protected void onResourceCleared(@Nullable Drawable placeholder) {

                        }
                        // A failed load is ignored as well, so no error image replaces the logo.
                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {

                        }
                    });

                    // Long-pressing the logo opens the download URL with ACTION_VIEW, to be
                    // handled by whichever app claims that URI. An empty URL returns false, so the
                    // long press is not consumed.
                    logoView.setOnLongClickListener(view -> {
                        if (result != null && !TextUtils.isEmpty(result.getDownloadUrl())) {
                            Uri uri = Uri.parse(result.getDownloadUrl());
                            Intent it = new Intent();
                            it.setAction(Intent.ACTION_VIEW);
                            it.setData(uri);
                            holder.getActivity().startActivity(it);
                            return true;
                        }
                        return false;
                    });

                    TextView nameView = holder.getTextView(R.id.other_app_name);
                    nameView.setText(result.getName());
                }else{
                    // GONE rather than INVISIBLE, so the badge takes no space when the item has no
                    // result.
                    holder.setViewVisibility(R.id.other_app_logo, View.GONE);
                    holder.setViewVisibility(R.id.other_app_name, View.GONE);
                }

            }
        }
    }

    public void setListener(OnVideoActionListener listener) {
        this.listener = listener;
    }

    public OnVideoActionListener getListener() {
        return listener;
    }

    /**
     * Callbacks for per-item video actions, each naming the item by its adapter position.
     */
    public interface OnVideoActionListener {
        void onShareClick(int position);
        void onBackClick(int position);
        void onFollowClick(int position);
        /** Opens the item's detail (media page), with the playback position reached. */
        void onMediaClick(int position, long currentPosition);
        void onPraiseClick(int position);
        /** The user let go of the seek bar at time (ms). */
        void onSeekStop(long time, int position);
        /** Playback of the item with this id is about to start on player. */
        void onPlayClick(String itemId, PdmiVerticalPlayer player);
    }

}
