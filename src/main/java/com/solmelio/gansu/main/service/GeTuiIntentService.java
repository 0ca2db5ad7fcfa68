/*
 * Only a pass-through payload that parses to a PushBean with a non-null custom part leads to a
 * notification. All other SDK callbacks do nothing apart from logging the client id.
 */
package com.solmelio.gansu.main.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.solmelio.gansu.common.config.json.JsonUtils;
import com.solmelio.gansu.dao.model.notification.PushBean;
import com.solmelio.gansu.main.guide.SplashActivity;

/**
 * Receives the push SDK's callbacks. A pass-through message carries the PushBean JSON; it is shown
 * as a notification whose tap opens SplashActivity with the JSON in the "data" extra, where
 * SplashActivity.handlePushIntent turns it into the NotifyMessage that MainActivity opens.
 */
public class GeTuiIntentService extends GTIntentService {

    private static final String TAG = "GeTuiIntentService";
    /**
     * Channel id used both to create the channel and to build each notification, so the two must
     * stay equal.
     */
    private static final String CHANNEL_ID = "push";

    /**
     * Required by GTIntentService, but left empty along with the other no-op callbacks.
     */
    @Override
    public void onReceiveServicePid(Context context, int pid) {
    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        // Only logs the id. It is not stored anywhere in the code shown.
        Log.d(TAG, "onReceiveClientId -> clientid = " + clientid);
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        // A null message or payload ends here quietly, so nothing below has to check for null.
        byte[] payload = msg == null ? null : msg.getPayload();
        if (payload == null) {
            return;
        }
        // Decodes the bytes with the platform's default charset.
        String data = new String(payload);
        PushBean pushBean = JsonUtils.fromJson(data, PushBean.class);
        // Payloads that fail to parse, or that lack the custom part, are dropped without a
        // notification.
        if (pushBean == null || pushBean.getCustom() == null) {
            return;
        }
        // The raw JSON string is passed on rather than the parsed bean, so the tap Intent carries
        // the payload exactly as it arrived.
        showNotification(context, pushBean, data);
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {
    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {
    }

    private void showNotification(Context context, PushBean pushBean, String data) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Without a NotificationManager nothing can be shown, so the push is dropped.
        if (manager == null) {
            return;
        }
        // Channels exist only from Android 8.0 on. Creating one whose id already exists does not
        // add a second channel, so calling this on every push is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "push",
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent intent = new Intent(context, SplashActivity.class);
        // NEW_TASK is needed to start an activity from a service context. CLEAR_TOP removes
        // activities above an existing SplashActivity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("data", data);
        // Keeps the low 28 bits of the current time, so the value always fits a non-negative int:
        // at most 0xFFFFFFF, which is 268435455. It serves as both the PendingIntent request code
        // and the notification id. Each push therefore gets its own notification, and
        // FLAG_UPDATE_CURRENT does not overwrite the data extra of an earlier one. Two pushes in
        // the same millisecond share a value, and the later one replaces the earlier.
        int requestCode = (int) (System.currentTimeMillis() & 0xFFFFFFF);
        // An explicit mutability flag is required when targeting Android 12 and later. IMMUTABLE
        // keeps the extras fixed once the PendingIntent is created.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // Falls back to the app's label when the push has no title, so the notification never
        // shows an empty title.
        String title = TextUtils.isEmpty(pushBean.getTitle()) ? context.getApplicationInfo().loadLabel(context.getPackageManager()).toString() : pushBean.getTitle();
        // Uses the app icon as the small icon. Auto-cancel removes the notification once it is
        // tapped.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(title)
                .setContentText(pushBean.getContent())
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        manager.notify(requestCode, builder.build());
    }
}
