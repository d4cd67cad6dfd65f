package com.alrorio.iguard.service

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.MediaPlayer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.alrorio.iguard.AppTest
import com.alrorio.iguard.R
import com.alrorio.iguard.data.local.StoreInfoKey
import com.alrorio.iguard.data.local.StoreInformationUtil
import com.alrorio.iguard.idleFor
import com.alrorio.iguard.nav
import com.alrorio.iguard.nextScreen
import com.alrorio.iguard.openMain
import com.alrorio.iguard.presentation.view.activity.MainActivity
import com.alrorio.iguard.presentation.view.activity.SplashScreen
import com.alrorio.iguard.presentation.view.activity.auth.LoginActivity
import com.alrorio.iguard.signIn
import com.alrorio.iguard.startAppProcess
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer

class MyFirebaseMessagingServiceTest : AppTest() {
    private val controller by lazy { Robolectric.buildService(MyFirebaseMessagingService::class.java).create() }
    private val service get() = controller.get()
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    /** The siren the service holds, or null. */
    private val siren: MediaPlayer?
        get() = MyFirebaseMessagingService::class.java.getDeclaredField("mediaPlayer")
            .apply { isAccessible = true }.get(service) as MediaPlayer?

    @Before
    fun sirenPlays() = ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }

    private fun push(alarmSound: Boolean, to: MyFirebaseMessagingService = service) {
        StoreInformationUtil.saveBoolData(app, StoreInfoKey.checkboxAlarmSound, alarmSound)
        to.onMessageReceived(RemoteMessage.Builder("1234@fcm.googleapis.com")
            .addData("title", "Security Alert").addData("message", "Main door opened while armed").build())
        idleFor()
    }

    @Test
    fun aPushNotifiesAsksForAReloadAndLoopsTheSirenByTheAlarmSetting() {
        var reloads = 0
        val acknowledgeReceivers = {
            (LocalBroadcastManager::class.java.getDeclaredField("mActions").apply { isAccessible = true }
                .get(LocalBroadcastManager.getInstance(app)) as Map<*, List<*>>)[MyFirebaseMessagingService.ACTION_LOCATION_BROADCAST_SOUND]?.size ?: 0
        }
        val receiversBefore = acknowledgeReceivers()
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { if (intent.getStringExtra("API") == "reload") reloads++ }
        }, IntentFilter(MyFirebaseMessagingService.ACTION_LOCATION_BROADCAST))

        push(alarmSound = true)
        val shown = notifications.single()
        assertEquals("default_channel_id", shown.channelId)
        assertEquals("Security Alert", shown.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Main door opened while armed", shown.extras.getString(Notification.EXTRA_TEXT))
        assertEquals(1, reloads)
        assertTrue(siren!!.isPlaying && siren!!.isLooping)

        // The bell on the Security screen (SecurityTest) sends this.
        LocalBroadcastManager.getInstance(app).sendBroadcast(
            Intent(MyFirebaseMessagingService.ACTION_LOCATION_BROADCAST_SOUND).putExtra("STATUS", "clicked"))
        idleFor()
        assertNull(siren)

        push(alarmSound = true)
        assertTrue(siren!!.isPlaying)
        push(alarmSound = false)
        assertNull("the alarm sound turned off stops the siren", siren)
        assertEquals(3, notifications.size)
        assertTrue("one acknowledge receiver, however many pushes", acknowledgeReceivers() - receiversBefore <= 1)
    }

    @Test
    fun theNextServiceStopsASirenThatAStoppedOneLeftPlaying() {
        push(alarmSound = true)
        val playing = siren!!
        controller.destroy()
        push(alarmSound = false, to = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get())
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(playing).state)
    }

    @Test
    fun aTapOnTheNotificationOpensTheActivityTab() {
        push(alarmSound = false)
        val tap = shadowOf(notifications.single().contentIntent).savedIntent
        startAppProcess(app)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        signedIn()
        val splash = Robolectric.buildActivity(SplashScreen::class.java, tap).setup().get()
        val next = nextScreen(splash, 1000)
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertEquals(R.id.navigation_activity, openMain(next).nav.currentDestination!!.id)
    }

    @Test
    fun aNewTokenIsUploadedAtTheNextSignIn() {
        service.onNewToken("fcm-token-new")
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.signIn(SEEDED_EMAIL, SEEDED_PASSWORD)
        waitFor("token uploaded") { backend.user(SEEDED_EMAIL).get("fcm_token")?.asString == "fcm-token-new" }
    }
}
