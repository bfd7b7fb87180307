/*
 * Handles Firebase Cloud Messaging callbacks: a token refresh is logged without the token value,
 * and on Android O and later each incoming message's notification title and body are posted as a
 * high-importance system notification.
 */
package com.melnelix.adr.ui.app.notifications

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.media.RingtoneManager
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationManagerCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.melnelix.adr.R

class PushService : FirebaseMessagingService() {

    private val TAG = "FirebaseMessagingService"
    private val PRIMARY_CHANNEL = "default"

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Log.d(TAG, "Refreshed token")
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        // A message with no notification payload yields an empty title and body, and a
        // notification is still posted.
        val title = remoteMessage.notification?.title ?: ""
        val message = remoteMessage.notification?.body ?: ""

        val channelId = "HEADS_UP_NOTIFICATION"

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // IMPORTANCE_HIGH lets the notification show as a heads-up banner; the channel is
            // created again on every message.
            val channel = NotificationChannel(channelId, "Heads Up Notification", NotificationManager.IMPORTANCE_HIGH)
            getSystemService(NotificationManager::class.java)?.createNotificationChannel(channel)

            channel.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), Notification.AUDIO_ATTRIBUTES_DEFAULT)

            val notification = Notification.Builder(this, channelId)
                .setContentTitle(title)
                .setContentText(message)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setAutoCancel(true)

            // With the fixed id 1, each new push replaces the previous notification instead of
            // adding another.
            NotificationManagerCompat.from(this).notify(1, notification.build())
        } else {
            TODO("VERSION.SDK_INT < O")
        }
    }

}
