package com.alrorio.iguard

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import backend.Backend
import com.alrorio.iguard.data.local.StoreInfoKey
import com.alrorio.iguard.data.local.StoreInformationUtil
import com.alrorio.iguard.data.remote.ApiClient
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** Runs the app under Robolectric against the backend stand-in, on a validated network. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    lateinit var backend: Backend
    val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun startBackend() {
        backend = Backend.start()
        System.setProperty(ApiClient.API_URL_PROPERTY, backend.url())
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    @After
    fun stopBackend() {
        // A snackbar still showing stays current in Material's static SnackbarManager, and the next
        // test's first one would wait behind it, held only weakly; letting it time out clears it.
        idleFor(4_000)
        System.clearProperty(ApiClient.API_URL_PROPERTY)
        backend.stop()
    }

    /** Stores the login as LoginActivity does after a successful sign-in. */
    fun signedIn(user: String = SEEDED_EMAIL) {
        val u = backend.user(user)
        StoreInformationUtil.saveData(app, StoreInfoKey.ID_TOKEN, backend.tokenFor(user))
        StoreInformationUtil.saveData(app, StoreInfoKey.USER_ID, u.get("id").asString)
        StoreInformationUtil.saveData(app, StoreInfoKey.USER_EMAIL, u.get("email").asString)
        StoreInformationUtil.saveData(app, StoreInfoKey.USER_PHONE, u.get("phone").asString)
        StoreInformationUtil.saveData(app, StoreInfoKey.USER_NAME, u.get("first_name").asString + " " + u.get("last_name").asString)
        StoreInformationUtil.saveBoolData(app, StoreInfoKey.IS_LOGGED_IN, true)
    }

    /** Runs the main looper until [done] holds; network replies come in on other threads. */
    fun waitFor(what: String = "condition", timeoutMs: Long = 15000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    companion object {
        const val SEEDED_EMAIL = "rahim.uddin@example.com"
        const val SEEDED_PASSWORD = "Guard@2025"
    }
}
