/*
 * Shows a media-control notification with play/pause, previous, next and close buttons plus a
 * title and cover image, and routes button clicks back to a MediaActionListener through an
 * AudioReceiver. The constructor registers the receiver on the application context. show rebuilds
 * the RemoteViews and Notification, then updateViews fills them and posts them under a fixed id,
 * while the cover loads asynchronously and triggers a second post. cancel is the only place the
 * receiver is unregistered, and it also removes the notification and clears any pending cover
 * load.
 */
package com.solmelio.gansu.core.widget.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.solmelio.gansu.core.R;

public class MediaNotification {


    /**
     * A fixed id means each show replaces the same notification instead of adding another;
     * MediaNotificationManager uses 257, so the two do not overwrite each other.
     */
    private static final int NOTIFICATION_ID = 256;
    private String channelId = "112233"; // 渠道ID
    private AudioReceiver receiver;

    private RemoteViews remoteViews;
    private Notification notification;
    private NotificationManager notificationManager;
    /**
     * Handle to the in-flight cover request, kept so that a later show or cancel can clear it.
     */
    private FutureTarget<Bitmap> coverTarget;

    private Context context;

    public MediaNotification(Context context, MediaActionListener listener) {
        // The application context keeps no Activity alive; the receiver registered on it stays
        // registered until cancel.
        this.context = context.getApplicationContext();
        if (receiver == null) {
            receiver = new AudioReceiver(listener);
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(AudioReceiver.ACTION_CLOSE);
            intentFilter.addAction(AudioReceiver.ACTION_PLAY_PAUSE);
            intentFilter.addAction(AudioReceiver.ACTION_DETAIL);
            intentFilter.addAction(AudioReceiver.ACTION_NEXT);
            intentFilter.addAction(AudioReceiver.ACTION_PREV);
            this.context.registerReceiver(receiver, intentFilter);
        }
    }

    /**
     * 创建发送广播的 PendingIntent
     *
     * @param action 广播 action
     * @return PendingIntent
     */
    private PendingIntent createPendingIntent(String action) {
        Intent audioIntent = new Intent(action);
        // Request code 0 is shared by all buttons, but the Intents differ by action, so each
        // button gets its own PendingIntent; FLAG_UPDATE_CURRENT refreshes an existing one in
        // place.
        return PendingIntent.getBroadcast(context, 0, audioIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * 更新 通知 上的控件
     */
    private void updateViews(boolean play, boolean canPrev, boolean canNext, String info, String bitmap) {
        // RemoteViews calls setEnabled reflectively on these buttons when the notification view is
        // applied.
        remoteViews.setBoolean(R.id.iv_audio_next, "setEnabled", canNext);
        remoteViews.setBoolean(R.id.iv_audio_prev, "setEnabled", canPrev);
        // play true shows the notify_audio_play image and false shows notify_audio_pause.
        remoteViews.setImageViewResource(R.id.iv_audio_play,
                play ? R.mipmap.notify_audio_play : R.mipmap.notify_audio_pause);
        remoteViews.setTextViewText(R.id.tv_audio_title, info);
        // Glide loads the cover asynchronously and writes it into remoteViews. The notification is
        // then posted again so the cover appears.
        if (coverTarget != null) {
            Glide.with(context.getApplicationContext()).clear(coverTarget);
        }
        // The current views and notification are captured so that a late cover can be checked
        // against the fields at callback time.
        final RemoteViews views = remoteViews;
        final Notification posted = notification;
        coverTarget = Glide.with(context.getApplicationContext()).asBitmap().load(bitmap).listener(new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                // On failure no cover bitmap is set, and returning false leaves Glide's default
                // handling in place.
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                views.setImageViewBitmap(R.id.iv_audio_cover, resource);
                NotificationManager manager = notificationManager;
                // Reposts only if no later show has replaced remoteViews and cancel has not nulled
                // the manager; e.g. after two quick show calls, the first cover's callback sees a
                // different remoteViews and skips its post.
                if (manager != null && views == remoteViews) {
                    manager.notify(NOTIFICATION_ID, posted);
                }
                return false;
            }
        }).into(Integer.MIN_VALUE, Integer.MIN_VALUE);
        // Posted right away with text and button states; the cover follows in a second post from
        // the callback.
        notificationManager.notify(NOTIFICATION_ID, notification);
    }

    /**
     * 注销广播并取消通知
     */
    public void cancel() {
        if(receiver != null) {
            // receiver is nulled afterwards so a repeated cancel skips unregisterReceiver, which
            // throws for a receiver that is not registered.
            context.unregisterReceiver(receiver);
            receiver = null;
        }
        if (notificationManager != null) {
            notificationManager.cancel(NOTIFICATION_ID);
            // Nulling the manager also stops a cover callback that is still pending from
            // reposting.
            notificationManager = null;
        }
        if (coverTarget != null) {
            Glide.with(context.getApplicationContext()).clear(coverTarget);
            coverTarget = null;
        }
    }

    /**
     * 初始化并显示 通知
     */
    public void show(boolean play, boolean canPrev, boolean canNext, String info, String bitmap) {
        String title = context.getString(R.string.app_name);
        // Every show builds fresh views and a fresh notification, discarding the previous cover
        // bitmap and button state.
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        remoteViews = new RemoteViews(context.getPackageName(), R.layout.layout_audio_notification);
        remoteViews.setOnClickPendingIntent(R.id.iv_audio_play, createPendingIntent(AudioReceiver.ACTION_PLAY_PAUSE));
        remoteViews.setOnClickPendingIntent(R.id.iv_audio_next, createPendingIntent(AudioReceiver.ACTION_NEXT));
        remoteViews.setOnClickPendingIntent(R.id.iv_audio_prev, createPendingIntent(AudioReceiver.ACTION_PREV));
        remoteViews.setOnClickPendingIntent(R.id.iv_audio_close, createPendingIntent(AudioReceiver.ACTION_CLOSE));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId, title, NotificationManager.IMPORTANCE_LOW);
            notificationManager.createNotificationChannel(channel);
            Notification.Builder builder = new Notification.Builder(context, channelId);
            builder.setContentIntent(createPendingIntent(AudioReceiver.ACTION_DETAIL));
            builder.setSmallIcon(R.mipmap.navdesktopdefaulticon);
            builder.setCustomContentView(remoteViews);
            builder.setOngoing(false);
            notification = builder.build();
        } else {
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);
            builder.setContentIntent(createPendingIntent(AudioReceiver.ACTION_DETAIL));
            builder.setSmallIcon(R.mipmap.navdesktopdefaulticon);
            builder.setCustomContentView(remoteViews);
            builder.setOngoing(false);
            notification = builder.build();
        }
        // The assignment replaces all flags the builder set, so the posted notification is ongoing
        // despite setOngoing(false) and cannot be swiped away.
        notification.flags = Notification.FLAG_ONGOING_EVENT;
        updateViews(play, canPrev, canNext, info, bitmap);
    }
}
