/*
 * Receives Firebase Cloud Messaging data messages and turns each one into a high-priority
 * notification that reopens SplashScreen. It also starts or stops a looping siren according to a
 * stored toggle, and broadcasts a reload request. The siren player and its stop receiver live in
 * the companion object, so every service instance in the process shares them. A local broadcast
 * with STATUS "clicked" on ACTION_LOCATION_BROADCAST_SOUND stops the siren. New FCM tokens are
 * saved locally.
 */
package com.alrorio.iguard.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.alrorio.iguard.R
import com.alrorio.iguard.data.local.StoreInformationUtil
import com.alrorio.iguard.presentation.view.activity.SplashScreen
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class MyFirebaseMessagingService : FirebaseMessagingService() {
    /**
     * Reads title and message from the data payload, and a missing key falls back to a placeholder
     * rather than skipping the notification.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        val data = remoteMessage.data
        val title = data["title"] ?: "No Title"
        val message = data["message"] ?: "No Message"
        Log.d("FCM_DATA", "Title: $title")
        Log.d("FCM_DATA", "Message: $message")
        showNotification(title, message)
    }

    private fun showNotification(title: String, message: String) {
        val channelId = "default_channel_id"
        val channelName = "Default Channel"
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // CLEAR_TOP plus the notificationFragment extra lets SplashScreen route to the activity
        // screen.
        val intent = Intent(this, SplashScreen::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            putExtra("notificationFragment", "ActivityFragment")
        }

        // Request code 0 with FLAG_UPDATE_CURRENT means every notification shares one
        // PendingIntent whose extras are refreshed each time.
        val pendingIntent = PendingIntent.getActivity(
            this,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        )

        // Channels exist only from API 26. Android ignores later changes to importance, sound or
        // vibration for an existing channel id, so edits below reach installed apps only under a
        // new id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                channelId,
                channelName,
                NotificationManager.IMPORTANCE_HIGH
            ).apply {
                description = "App notification channel"
                enableLights(true)
                lightColor = Color.BLUE
                enableVibration(true)
                // Waits 0 ms, vibrates 1500 ms, pauses 1000 ms, vibrates 1500 ms, then pauses 1000
                // ms.
                vibrationPattern = longArrayOf(
                    0, 1500, 1000, 1500, 1000
                )
                setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), null)
            }
            notificationManager.createNotificationChannel(channel)
        }

        // On API 26 and above the channel's settings override this builder's defaults, vibration
        // and sound.
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
            .setAutoCancel(true)
            .setDefaults(Notification.DEFAULT_ALL)
            .setWhen(System.currentTimeMillis())
            .setSmallIcon(R.drawable.shwapno_logo)
            .setContentTitle(title)
            .setContentText(message)
            .setContentInfo("Info")
            .setVibrate(longArrayOf(0, 1500, 1000, 1500, 1000))
            .setContentIntent(pendingIntent)
            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))


        val alarmToggleStatus =
            StoreInformationUtil.getBoolData(this, "checkboxAlarmSound")

        Log.e(TAG,"Alarm toggle status: $alarmToggleStatus")

        // The player is kept for the process, not the service instance, so a later message, even
        // to a new instance, reuses or stops it rather than starting a second siren.
        if (alarmToggleStatus) {
            if (mediaPlayer == null) {
                // MediaPlayer.create returns null if the resource cannot be prepared, and the let
                // below then does nothing.
                mediaPlayer = MediaPlayer.create(applicationContext, R.raw.fire_truck_siren_full)
            }
            mediaPlayer?.let { player ->
                if (!player.isPlaying) {
                    player.start()
                    player.isLooping = true
                }
            }
        } else {
            // Turning the toggle off stops and releases the siren on the next message.
            mediaPlayer?.let { player ->
                if (player.isPlaying) {
                    player.stop()
                }
                // Released even when already stopped, since a stopped player still holds native
                // resources.
                player.release()
                mediaPlayer = null
            }
        }

        // Stops the siren when the user acknowledges the alarm. One receiver serves the process,
        // so later messages do not add more.
        if (soundReceiver == null) soundReceiver =
            object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent?) {
                    val status = intent?.getStringExtra("STATUS")
                    if (status == "clicked") {
                        mediaPlayer?.let { player ->
                            if (player.isPlaying) {
                                player.stop()
                                player.release()
                                mediaPlayer = null
                            }
                        }

                    }
                }
            }.also {
                // Registered on the application context and never unregistered, so it lasts as
                // long as the process.
                LocalBroadcastManager.getInstance(applicationContext)
                    .registerReceiver(it, IntentFilter(ACTION_LOCATION_BROADCAST_SOUND))
            }

        // Tells listeners in the app to reload their data for the new message.
        val intentToSend = Intent(ACTION_LOCATION_BROADCAST)
        intentToSend.putExtra("API", "reload")
        LocalBroadcastManager.getInstance(this).sendBroadcast(
            intentToSend
        )

        // A time-based id makes each message add a new notification instead of replacing the last.
        // toInt keeps only the low 32 bits of the millisecond count.
        notificationManager.notify(System.currentTimeMillis().toInt(), notificationBuilder.build())
    }

    companion object {
        private const val TAG = "MyFirebaseMessaging"
        const val ACTION_LOCATION_BROADCAST = "com.alrorio.bletemp.LOCATION_BROADCAST"
        const val ACTION_LOCATION_BROADCAST_SOUND = "com.alrorio.bletemp.LOCATION_BROADCAST_SOUND"
        /**
         * Shared by every instance so a siren started by one message can be stopped later.
         */
        private var mediaPlayer: MediaPlayer? = null
        private var soundReceiver: BroadcastReceiver? = null

    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Log.d("FCM", "New token: $token")
        // Kept under USER_FCM_TOKEN so other code can read the current token.
        StoreInformationUtil.saveData(this, "USER_FCM_TOKEN", token)
    }

}
