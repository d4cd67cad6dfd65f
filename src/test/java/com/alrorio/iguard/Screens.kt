package com.alrorio.iguard

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import backend.Backend
import com.alrorio.iguard.data.remote.ApiClient
import com.alrorio.iguard.presentation.view.activity.MainActivity
import com.alrorio.iguard.presentation.view.activity.auth.LoginActivity
import com.alrorio.iguard.presentation.view.fragment.utilities.Utilities
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import me.ibrahimsn.lib.SmoothBottomBar
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

// Helpers shared by the screen tests.

/** Runs the main looper, the fake clock moving on [ms]. */
fun idleFor(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

/** Like waitFor, but lets the fake clock run [stepMs] a round too, so layout frames and short delays happen. */
fun AppTest.settle(what: String, stepMs: Long = 20, done: () -> Boolean) = waitFor(what) { idleFor(stepMs); done() }

/** Waits for [activity] to start another screen (the clock running [stepMs] a round) and returns its intent. */
fun AppTest.nextScreen(activity: Activity, stepMs: Long = 0): Intent {
    settle("next screen", stepMs) { shadowOf(activity).peekNextStartedActivity() != null }
    return shadowOf(activity).nextStartedActivity
}

/** MainActivity after a sign-in, in a started app process, as sign-in or a notification tap ([intent]) opens it. */
fun AppTest.openMain(intent: Intent? = null): MainActivity {
    startAppProcess(app)
    signedIn()
    return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
}

/** Signs in, opens MainActivity and taps bottom-bar item [index]. */
fun AppTest.openTab(index: Int): MainActivity = openMain().also { it.tapTab(index) }

/** Signs in, opens MainActivity and taps the tile [title] on the Home module grid. */
fun AppTest.openModule(title: String): MainActivity = openMain().also { tapModule(it, title) }

/** Taps bottom-bar item [index] (0 Home, 1 Activity, 2 Profile, 3 More) with a finger. */
fun MainActivity.tapTab(index: Int) {
    idleFor()
    val bar = findViewById<SmoothBottomBar>(R.id.bottom_navigation)
    val x = bar.width * (index + 0.5f) / 4
    val now = SystemClock.uptimeMillis()
    for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
        MotionEvent.obtain(now, now, action, x, bar.height / 2f, 0).also { bar.dispatchTouchEvent(it) }.recycle()
    }
    idleFor()
}

val MainActivity.navHost: NavHostFragment
    get() = supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment

val MainActivity.nav: NavController get() = navHost.navController

/** The fragment the nav host shows now. */
val MainActivity.screen: Fragment? get() = navHost.childFragmentManager.primaryNavigationFragment

private val MainActivity.grid get() = (screen as? Utilities)?.view?.findViewById<RecyclerView>(R.id.recyclerView)

/** The tile titles of the Home grid, once the seeded user's four have loaded. */
fun AppTest.modules(main: MainActivity): List<String> {
    waitFor("module grid") { main.grid?.adapter?.itemCount == 4 }
    return main.grid!!.rows().map { it.text(R.id.txtTittle) }
}

/** Taps the Home grid tile titled [title]. */
fun AppTest.tapModule(main: MainActivity, title: String) {
    modules(main)
    main.grid!!.rows().single { it.text(R.id.txtTittle) == title }.performClick()
    idleFor()
}

/** Lays the list out on a tall phone screen and returns its rows. */
fun RecyclerView.rows(): List<View> {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 5000)
    return (0 until childCount).map { getChildAt(it) }
}

/** The row at adapter position [i], the list laid out as [rows] does. */
fun RecyclerView.row(i: Int): View = rows().let { findViewHolderForAdapterPosition(i)!!.itemView }

fun View.text(id: Int): String = findViewById<TextView>(id).text.toString()

/** Picks [name] in a spinner, as a tap on the dropdown does. */
fun Spinner.pick(name: String) {
    setSelection((0 until count).first { getItemAtPosition(it) == name })
}

/** The pull gesture's end: the layout's refresh listener runs. */
fun SwipeRefreshLayout.pull() {
    val f = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
    (f.get(this) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
}

/** Sends every later request to a closed loopback port, as a lost connection would. */
fun cutNetwork() {
    System.setProperty(ApiClient.API_URL_PROPERTY, "http://127.0.0.1:9/")
}

/** Waits for a dialog holding view [id] to show on top, other than [besides]. */
fun AppTest.dialogWith(id: Int, besides: Dialog? = null): Dialog {
    waitFor("dialog with ${app.resources.getResourceEntryName(id)}") {
        ShadowDialog.getLatestDialog()?.let { it !== besides && it.isShowing && it.findViewById<View>(id) != null } == true
    }
    return ShadowDialog.getLatestDialog()
}

fun Dialog.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

fun Dialog.tap(id: Int) = findViewById<View>(id).performClick()

/** Types [code] into the six OTP boxes, one digit each (a shorter code leaves the last ones), and presses Continue. */
fun Dialog.enterOtp(code: String) {
    listOf(R.id.edtNumberOne, R.id.edtNumberTwo, R.id.edtNumberThree, R.id.edtNumberFour, R.id.edtNumberFive,
        R.id.edtNumberSix).zip(code.toList()) { id, digit -> type(id, digit.toString()) }
    tap(R.id.btnContinue)
}

fun LoginActivity.signIn(emailOrPhone: String, password: String) {
    binding.edtUserEmail.setText(emailOrPhone)
    binding.edtPassword.setText(password)
    binding.btnLoginIn.performClick()
}

/** Text of the newest snackbar on [activity], or null. */
fun Activity.snackbar(): String? {
    fun find(v: View): List<TextView> = when {
        v.id == com.google.android.material.R.id.snackbar_text -> listOf(v as TextView)
        v is ViewGroup -> (0 until v.childCount).flatMap { find(v.getChildAt(it)) }
        else -> emptyList()
    }
    return find(window.decorView).lastOrNull()?.text?.toString()
}

/** Restarts the stand-in on seed.json as changed by [edit]. */
fun AppTest.reseed(edit: (JsonObject) -> Unit) {
    backend.stop()
    val seed = JsonParser.parseString(File(Backend.DEFAULT_SEED).readText()).asJsonObject.also(edit)
    val file = File.createTempFile("seed", ".json").apply { deleteOnExit(); writeText(seed.toString()) }
    backend = Backend.start(file.toPath())
    System.setProperty(ApiClient.API_URL_PROPERTY, backend.url())
}

fun JsonObject.user(): JsonObject = getAsJsonArray("users")[0].asJsonObject

fun JsonObject.branch(id: Int): JsonObject =
    getAsJsonArray("branches").map { it.asJsonObject }.first { it["id"].asInt == id }
