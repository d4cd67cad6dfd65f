package com.alrorio.iguard.presentation.view.activity

import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.alrorio.iguard.AppTest
import com.alrorio.iguard.R
import com.alrorio.iguard.data.remote.ApiClient
import com.alrorio.iguard.startAppProcess
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import me.ibrahimsn.lib.SmoothBottomBar
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

// Helpers shared by the main-screen tests (MainActivityTest, SecurityTest, DetailsActivityTest).

internal fun idleFor(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

/** MainActivity as sign-in or a notification tap ([intent]) opens it; the caller has signed in. */
internal fun AppTest.launchMain(intent: Intent? = null): MainActivity {
    startAppProcess(app)
    return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
}

internal val MainActivity.nav: NavController
    get() = (supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment).navController

internal val MainActivity.shown: Fragment
    get() = supportFragmentManager.findFragmentById(R.id.fragmentContainerView)!!.childFragmentManager.primaryNavigationFragment!!

/** Taps bottom-bar item [index] (0 Home, 1 Activity, 2 Profile, 3 More) with a finger. */
internal fun MainActivity.tapBar(index: Int) {
    idleFor()
    val bar = findViewById<SmoothBottomBar>(R.id.bottom_navigation)
    val x = bar.width * (index + 0.5f) / 4
    val now = SystemClock.uptimeMillis()
    for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
        MotionEvent.obtain(now, now, action, x, bar.height / 2f, 0).also { bar.dispatchTouchEvent(it) }.recycle()
    }
    idleFor()
}

/** Lays the list out as a phone screen would and returns its rows. */
internal fun RecyclerView.rows(): List<View> {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 4000)
    return (0 until childCount).map { getChildAt(it) }
}

internal fun View.text(id: Int): String = findViewById<TextView>(id).text.toString()

/** The module titles of the Home grid, once they have loaded. */
internal fun AppTest.modules(main: MainActivity): List<String> {
    val grid = { main.shown.requireView().findViewById<RecyclerView>(R.id.recyclerView) }
    waitFor("module grid") { main.shown.view != null && (grid().adapter?.itemCount ?: 0) > 0 }
    return grid().rows().map { it.text(R.id.txtTittle) }
}

/** Taps the Home grid tile titled [title]. */
internal fun AppTest.tapModule(main: MainActivity, title: String) {
    val index = modules(main).indexOf(title)
    main.shown.requireView().findViewById<RecyclerView>(R.id.recyclerView).rows()[index].performClick()
    idleFor()
}

/** Waits for a dialog holding view [id] to show, other than [besides]. */
internal fun AppTest.dialogWith(id: Int, besides: Dialog? = null): Dialog {
    waitFor("dialog with ${app.resources.getResourceEntryName(id)}") {
        ShadowDialog.getLatestDialog()?.let { it !== besides && it.isShowing && it.findViewById<View>(id) != null } == true
    }
    return ShadowDialog.getLatestDialog()
}

/** Restarts the stand-in on seed.json as changed by [edit]. */
internal fun AppTest.reseed(edit: (JsonObject) -> Unit) {
    backend.stop()
    val seed = JsonParser.parseString(File(Backend.DEFAULT_SEED).readText()).asJsonObject.also(edit)
    val file = File.createTempFile("seed", ".json").apply { deleteOnExit(); writeText(seed.toString()) }
    backend = Backend.start(file.toPath())
    System.setProperty(ApiClient.API_URL_PROPERTY, backend.url())
}

internal fun JsonObject.user(): JsonObject = getAsJsonArray("users")[0].asJsonObject

internal fun JsonObject.branch(id: Int): JsonObject =
    getAsJsonArray("branches").map { it.asJsonObject }.first { it["id"].asInt == id }
