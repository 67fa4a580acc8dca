package com.misano.epsy.network;

import J8.RemoteMessage;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.collection.U_2;

import com.google.firebase.messaging.FirebaseMessagingService;

import i0.NotificationBuilder;

import i0.NotificationManagerCompat;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;

import timber.log.Timber;

/**
 * Handles incoming push messages and the device token refresh. A visible notification is only
 * posted when the message carries a notification object.
 */
public class PushService extends FirebaseMessagingService {
    /**
     * Shared with the recommended-notifications check for delivery-tracked messages.
     */
    public final SerdeProvider serdeProvider = new SerdeProvider();

    @Override
    public final void c(RemoteMessage remoteMessage) {
        Timber.d("Message received from: %s", new Object[]{remoteMessage.c.getString("from")});
        if (((U_2) remoteMessage.b()).e > 0) {
            Timber.d("Message data payload: %s", new Object[]{remoteMessage.b()});
        }

        if (remoteMessage.c() != null) {
            Timber.d("Message Notification Body: %s", new Object[]{remoteMessage.c().d});
        }

        Context mContext = getApplicationContext();
        NotificationManagerCompat notificationManagerCompat = new NotificationManagerCompat(mContext);
        // When the user has turned notifications off, the whole message is dropped, including any
        // deep link and delivery tracking.
        if (!notificationManagerCompat.b.areNotificationsEnabled()) {
            Timber.w("Customer IO messaged ignored: notifications are not permitted by user");
            return;
        }

        // build an intent to launch the app on tap. included deep link if present.
        Intent intent = mContext.getPackageManager()
                .getLaunchIntentForPackage(mContext.getPackageName())
                .setPackage(null)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

        // The deep link is read from the data payload under this exact key.
        boolean hasDeeplink = remoteMessage.b().containsKey("DEEPLINK.KEY_TARGET");
        // Both keys must be present. If either is missing, the message skips the
        // recommended-notifications check and gets no delivery extras.
        boolean hasDeliveryTracking = remoteMessage.b().containsKey("CIO-Delivery-Token") && remoteMessage.b().containsKey("CIO-Delivery-ID");

        // Add deep link to intent if link exists
        if (hasDeeplink) {
            intent.setData(Uri.parse((String) remoteMessage.b().get("DEEPLINK.KEY_TARGET")));
        }

        if (hasDeliveryTracking) {
            PushServiceMessageValidator$showRecommendedNotifications$1 showRecommendedNotifications =
                    new PushServiceMessageValidator$showRecommendedNotifications$1(serdeProvider, null);
            // A false result drops the message before any notification is built.
            if (!(Boolean) BuildersKt.H(EmptyCoroutineContext.INSTANCE, showRecommendedNotifications)) {
                Timber.w("Customer IO messaged ignored: recommended notifications disabled");
                return;
            }
            // The delivery values go on the launch intent as extras under the same key names they
            // had in the payload.
            intent.putExtra("CIO-Delivery-ID", (String) remoteMessage.b().get("CIO-Delivery-ID"));
            intent.putExtra("CIO-Delivery-Token", (String) remoteMessage.b().get("CIO-Delivery-Token"));
        }

        // FLAG_IMMUTABLE: Android 12 and later reject a PendingIntent created without a mutability
        // flag.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                mContext,
                1,
                intent,
                PendingIntent.FLAG_IMMUTABLE
        );

        // If message contains notification object, build a notification
        if (remoteMessage.c() != null) {
            String messageBody = remoteMessage.c().d;

            // On Android 8 and later, the notification only appears if a channel with id "General"
            // exists.
            NotificationBuilder notificationBuilder = new NotificationBuilder(mContext, "General");
            notificationBuilder.v.icon = 2131231278;
            notificationBuilder.e = NotificationBuilder.c(mContext.getString(2132018632));
            notificationBuilder.f = NotificationBuilder.c(messageBody);
            notificationBuilder.g = pendingIntent;
            notificationBuilder.j = 2;
            notificationBuilder.d(16, true);

            // Define notification ID
            int notificationId = 1007;

            NotificationManagerCompat notificationManager = new NotificationManagerCompat(mContext);
            // Every push uses the fixed ID 1007, so a new notification replaces any one still
            // showing.
            Timber.a.k("Sending notification ID: %s", notificationId);
            notificationManager.a(null, notificationId, notificationBuilder.b());
        } else {
            // Data-only messages end here, so nothing is shown even when a deep link is present.
            Timber.w("No notification body available");
        }
    }

    @Override
    public final void d(String s) {
        // The refreshed token is only logged here and is not sent anywhere.
        Timber.d("Refreshed token: %s", new Object[]{s});
    }
}
