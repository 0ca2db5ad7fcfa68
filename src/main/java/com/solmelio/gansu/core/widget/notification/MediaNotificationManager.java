/*
 * Keeps one process-wide media notification that is created lazily and reposted under id 257 as
 * playback state changes. The constructor builds a single RemoteViews and Notification and
 * registers an AudioReceiver with the listener from the first getInstance call. Later getInstance
 * calls return the same object and ignore their listener until release drops the instance. update
 * and updatePlayState change the views and post, while a cover that arrives later from Glide
 * reposts only while the static posted flag is true. release unregisters the receiver, drops the
 * instance and cancels the notification, while cancelNotification alone only hides it.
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
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.solmelio.gansu.common.base.BaseApplication;
import com.solmelio.gansu.core.R;

/**
 * 媒体通知管理类
 */
public class MediaNotificationManager {

    public static String sharedText;

    /**
     * volatile so that double-checked getInstance publishes a fully constructed object to other
     * threads.
     */
    private volatile static MediaNotificationManager instance;

    /**
     * Static so the static cancelNotification can reach it; it is set in initNotification and
     * never cleared, so cancelNotification still works after release.
     */
    private static NotificationManager notificationManager;
    /**
     * Cleared by cancelNotification, so a cover that arrives afterwards does not post it again.
     */
    private static volatile boolean posted;
    private AudioReceiver receiver;

    private RemoteViews remoteViews;
    private Notification notification;
    /**
     * Also serves as the channel id through getChannelId, which gives the string "257".
     */
    private static int NOTIFICATION_ID = 257;

    public static MediaNotificationManager getInstance(MediaActionListener listener) {
        // The unlocked first check skips the lock once an instance exists; the second check inside
        // the lock stops two threads from both constructing one.
        if (instance == null) {
            synchronized (MediaNotificationManager.class) {
                if (instance == null) {
                    instance = new MediaNotificationManager(listener);
                }
            }
        }
        return instance;
    }

    private MediaNotificationManager(MediaActionListener listener) {
        initNotification();
        // receiver is null in every new object, so each instance registers once on the application
        // and stays registered until release.
        if (receiver == null) {
            receiver = new AudioReceiver(listener);
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(AudioReceiver.ACTION_CLOSE);
            intentFilter.addAction(AudioReceiver.ACTION_PLAY_PAUSE);
            intentFilter.addAction(AudioReceiver.ACTION_DETAIL);
            intentFilter.addAction(AudioReceiver.ACTION_NEXT);
            intentFilter.addAction(AudioReceiver.ACTION_PREV);
            BaseApplication.instance().registerReceiver(receiver, intentFilter);
        }
    }

    private String getChannelId() {
        return String.valueOf(NOTIFICATION_ID);
    }

    private void initNotification() {
        notificationManager = (NotificationManager) BaseApplication.instance().getSystemService(Context.NOTIFICATION_SERVICE);
        String title = BaseApplication.instance().getString(R.string.app_name);
        remoteViews = new RemoteViews(BaseApplication.instance().getPackageName(), R.layout.layout_audio_notification);
        // Request code 0 is shared, but the differing actions keep these PendingIntents distinct,
        // and each one broadcasts a string AudioReceiver listens for.
        remoteViews.setOnClickPendingIntent(R.id.iv_audio_next, createPendingIntent(AudioReceiver.ACTION_NEXT));
        remoteViews.setOnClickPendingIntent(R.id.iv_audio_prev, createPendingIntent(AudioReceiver.ACTION_PREV));
        remoteViews.setOnClickPendingIntent(R.id.iv_audio_play, createPendingIntent(AudioReceiver.ACTION_PLAY_PAUSE));
        remoteViews.setOnClickPendingIntent(R.id.iv_audio_close, createPendingIntent(AudioReceiver.ACTION_CLOSE));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(getChannelId(), title, NotificationManager.IMPORTANCE_LOW);
            notificationManager.createNotificationChannel(channel);
            Notification.Builder builder = new Notification.Builder(BaseApplication.instance(), getChannelId());
            builder.setContentIntent(createPendingIntent(AudioReceiver.ACTION_DETAIL));
            builder.setSmallIcon(R.mipmap.navdesktopdefaulticon);
            builder.setCustomContentView(remoteViews);
            builder.setOngoing(false);
            notification = builder.build();
        } else {
            NotificationCompat.Builder builder = new NotificationCompat.Builder(BaseApplication.instance(), getChannelId());
            builder.setContentIntent(createPendingIntent(AudioReceiver.ACTION_DETAIL));
            builder.setSmallIcon(R.mipmap.navdesktopdefaulticon);
            builder.setCustomContentView(remoteViews);
            builder.setOngoing(false);
            notification = builder.build();
        }
        // Replaces every flag the builder set, so the notification is ongoing regardless of
        // setOngoing(false).
        notification.flags = Notification.FLAG_ONGOING_EVENT;
    }

    /**
     * 创建发送广播的 PendingIntent
     *
     * @param action 广播 action
     * @return PendingIntent
     */
    private PendingIntent createPendingIntent(String action) {
        Intent audioIntent = new Intent(action);
        return PendingIntent.getBroadcast(BaseApplication.instance(), 0, audioIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * 释放资源
     */
    public void release() {
        if (receiver != null) {
            BaseApplication.instance().unregisterReceiver(receiver);
            receiver = null;
        }
        // The singleton is dropped, so the next getInstance builds a new one with a registered
        // receiver.
        instance = null;
        cancelNotification();
    }

    /**
     * 关闭通知
     */
    public static void cancelNotification() {
        if (notificationManager != null) {
            // posted is cleared before the cancel so that a cover callback arriving afterwards
            // sees false and does not post again.
            posted = false;
            notificationManager.cancel(NOTIFICATION_ID);
        }
    }

    /**
     * 更新播放状态
     *
     * @param play 是否播放
     */
    public void updatePlayState(boolean play) {
        remoteViews.setImageViewResource(R.id.iv_audio_play,
                play ? R.mipmap.notify_audio_play : R.mipmap.notify_audio_pause);
        // Marks the notification as shown so later cover loads may repost; only the play icon
        // changes, and the other views keep the values from the last update.
        posted = true;
        notificationManager.notify(NOTIFICATION_ID, notification);
    }

    /**
     * 更新 通知 上的控件
     */
    public void update(boolean play, boolean canPrev, boolean canNext, String info, String bitmap) {
        updateViews(play, canPrev, canNext, info, bitmap);
    }

    /**
     * 更新 通知 上的控件
     */
    private void updateViews(boolean play, boolean canPrev, boolean canNext, String info, String bitmap) {
        remoteViews.setBoolean(R.id.iv_audio_next, "setEnabled", canNext);
        remoteViews.setBoolean(R.id.iv_audio_prev, "setEnabled", canPrev);
        remoteViews.setImageViewResource(R.id.iv_audio_play,
                play ? R.mipmap.notify_audio_play : R.mipmap.notify_audio_pause);
        remoteViews.setTextViewText(R.id.tv_audio_title, info);
        // Each call starts a full-size load (Integer.MIN_VALUE is Target.SIZE_ORIGINAL) whose
        // result is written into the shared remoteViews.
        Glide.with(BaseApplication.instance().getApplicationContext())
                .asBitmap()
                .load(bitmap)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        remoteViews.setImageViewBitmap(R.id.iv_audio_cover, resource);
                        // Reposts only while shown; e.g. if update is followed by
                        // cancelNotification before the cover is ready, posted is false and the
                        // notification stays hidden.
                        if (posted) {
                            notificationManager.notify(NOTIFICATION_ID, notification);
                        }
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        // A failed load falls back to the app icon. It shows only after the next
                        // notify.
                        remoteViews.setImageViewResource(R.id.iv_audio_cover, R.mipmap.navdesktopdefaulticon);
                        return false;
                    }
                }).into(Integer.MIN_VALUE, Integer.MIN_VALUE);
        // Set before the first post so that a cover callback, which may run later, knows it may
        // repost.
        posted = true;
        notificationManager.notify(NOTIFICATION_ID, notification);
    }
}
