package app.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.model.NotificationPayload;

/**
 * Posts the app's own notifications (DailyWorker's free-trial reminder): the channel of the type is
 * created on first use, the payload gives title, text and notification id, and a tap opens
 * contentIntent (the login screen with the payload).
 */
public final class AppNotifier {
    public final Context context;

    public AppNotifier(Context context) {
        this.context = context;
    }

    public void showNotification(NotificationChannelType type, PendingIntent contentIntent, NotificationPayload payload) {
        final NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 26 && manager.getNotificationChannel(type.channelId) == null) {
            manager.createNotificationChannel(new NotificationChannel(type.channelId, type.channelName, NotificationManager.IMPORTANCE_DEFAULT));
        }
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(context, type.channelId)
                .setSmallIcon(R.drawable.ic_synchronization_service_icon)
                .setContentTitle(payload.getTitle())
                .setContentText(payload.getMessage())
                .setStyle(new NotificationCompat.BigTextStyle().bigText(payload.getMessage()))
                .setContentIntent(contentIntent)
                .setAutoCancel(true);
        manager.notify(payload.getId(), builder.build());
    }
}
