/*
 * Turns incoming Firebase messages into a local notification that opens the app. onMessageReceived
 * logs the message and drops it if the user has blocked notifications. It then builds a launch
 * intent with an optional deep link. When both delivery keys are present, it blocks on the
 * recommended-notifications setting and either drops the message or copies those ids into the
 * intent. Only a message with a notification part is then posted, always under one fixed id, so a
 * newer message replaces the older one.
 */
package com.misano.epsy.network;

import com.google.firebase.messaging.RemoteMessage;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.firebase.messaging.FirebaseMessagingService;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.misano.epsy.R;
import com.misano.epsy.infrastructure.Constants;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;

import timber.log.Timber;

public class PushService extends FirebaseMessagingService {
    /**
     * Passed to showRecommendedNotifications, which runs only for messages that carry both
     * delivery keys.
     */
    public final SerdeProvider serdeProvider = new SerdeProvider();

    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        Timber.d("Message received from: %s", new Object[]{remoteMessage.getFrom()});
        if (remoteMessage.getData().size() > 0) {
            Timber.d("Message data payload: %s", new Object[]{remoteMessage.getData()});
        }

        if (remoteMessage.getNotification() != null) {
            Timber.d("Message Notification Body: %s", new Object[]{remoteMessage.getNotification().getBody()});
        }

        Context mContext = getApplicationContext();
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(mContext);
        // This check comes first, so when notifications are blocked no intent is built and the
        // settings lookup never runs.
        if (!notificationManagerCompat.areNotificationsEnabled()) {
            Timber.w("Customer IO messaged ignored: notifications are not permitted by user");
            return;
        }

        // build an intent to launch the app on tap. included deep link if present.
        Intent intent = mContext.getPackageManager()
                .getLaunchIntentForPackage(mContext.getPackageName())
                .setPackage(null)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

        boolean hasDeeplink = remoteMessage.getData().containsKey("DEEPLINK.KEY_TARGET");
        // A tracked message needs both keys; with only one of them it is treated as untracked and
        // no extras are added.
        boolean hasDeliveryTracking = remoteMessage.getData().containsKey("CIO-Delivery-Token") && remoteMessage.getData().containsKey("CIO-Delivery-ID");

        // Add deep link to intent if link exists
        if (hasDeeplink) {
            intent.setData(Uri.parse(remoteMessage.getData().get("DEEPLINK.KEY_TARGET")));
        }

        if (hasDeliveryTracking) {
            Boolean showRecommended;
            try {
                // runBlocking holds this thread until the suspending settings check completes,
                // because this callback cannot suspend.
                showRecommended = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                        (scope, continuation) -> ShowRecommendedNotificationsKt.showRecommendedNotifications(serdeProvider, continuation));
            } catch (InterruptedException e) {
                // runBlocking declares the interruption that Kotlin would let through unchecked.
                throw new RuntimeException(e);
            }
            // Only tracked messages consult this setting; untracked ones skip the check.
            if (!showRecommended) {
                Timber.w("Customer IO messaged ignored: recommended notifications disabled");
                return;
            }
            // Both ids travel on the launch intent as extras, so they reach whatever the
            // notification opens when tapped.
            intent.putExtra("CIO-Delivery-ID", remoteMessage.getData().get("CIO-Delivery-ID"));
            intent.putExtra("CIO-Delivery-Token", remoteMessage.getData().get("CIO-Delivery-Token"));
        }

        // FLAG_IMMUTABLE: Android 12 and later reject a PendingIntent created without a mutability
        // flag. Its own request code and FLAG_UPDATE_CURRENT: the launch intents of the reminders
        // (code 1) and of the message this one replaces match it but for extras, and an existing
        // match would keep its extras (another message's delivery id).
        PendingIntent pendingIntent = PendingIntent.getActivity(
                mContext,
                1007,
                intent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
        );

        // If message contains notification object, build a notification
        if (remoteMessage.getNotification() != null) {
            String messageBody = remoteMessage.getNotification().getBody();

            // Posted on the General channel; on Android 8 and later the notification is shown only
            // if a channel with that id already exists.
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(mContext, "General");
            notificationBuilder.setSmallIcon(R.drawable.ic_push_notification);
            notificationBuilder.setContentTitle(mContext.getString(R.string.push_notification_title));
            notificationBuilder.setContentText(messageBody);
            notificationBuilder.setContentIntent(pendingIntent);
            // PRIORITY_MAX applies before Android 8; on later versions the channel's importance
            // decides how the notification appears.
            notificationBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
            notificationBuilder.setAutoCancel(true);

            // Define notification ID
            int notificationId = Constants.TASK_ID.CLOUD_NOTIFICATION_ID;

            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(mContext);
            Timber.i("Sending notification ID: %s", notificationId);
            notificationManager.notify(null, notificationId, notificationBuilder.build());
        } else {
            // Data-only messages end here, so the pending intent built above goes unused.
            Timber.w("No notification body available");
        }
    }

    @Override
    public final void onNewToken(String token) {
        // The refreshed token is only logged; this method makes no registration call.
        Timber.d("Refreshed token: %s", new Object[]{token});
    }
}
