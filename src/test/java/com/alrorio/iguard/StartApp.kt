package com.alrorio.iguard

import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.content.ContentProvider
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.google.firebase.FirebaseApp
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import java.io.File
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Starts the app as a device would, against the backend stand-in (README, "Start the app"):
 * `mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false`.
 * Prints each screen reached and writes the last one to target/start.png. A dialog is answered
 * with its negative button (Cancel, Not Now, Continue), as a user who declines would.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp : AppTest() {

    @Test
    fun start() {
        startAppProcess(app)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var controller = launch(launch)
        var shown = ""
        var quiet = 0
        while (quiet < 60) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
            val activity = controller.get()
            val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
            val screen = describe(activity) + (dialog?.let { "\n  dialog: " + texts(it.window!!.decorView) } ?: "")
            if (screen != shown) {
                println(screen); shown = screen; quiet = 0
            } else quiet++
            (dialog as? AlertDialog)?.getButton(DialogInterface.BUTTON_NEGATIVE)?.let {
                println("  (taps ${it.text})"); it.performClick()
            }
            val next = shadowOf(activity).nextStartedActivity ?: continue
            if (activity.isFinishing) controller.pause().stop().destroy()
            controller = launch(next)
        }
        ShadowLog.getLogs().filter { it.tag in setOf("TAG", "AccessToken") }
            .forEach { println("log ${it.tag}: ${it.msg} ${it.throwable ?: ""}") }
        println("requests to other hosts, refused: ${LoopbackOnly.refused.distinct()}")
        val decor = controller.get().window.decorView
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("last screen written to target/start.png")
    }

    private fun launch(intent: android.content.Intent): ActivityController<out Activity> =
        Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent)
            .setup()

    private fun describe(activity: Activity): String {
        val fragments = (activity as? FragmentActivity)?.let { fragments(it.supportFragmentManager) }.orEmpty()
        return activity.javaClass.simpleName + fragments.joinToString("") { " > $it" } +
            ": " + texts(activity.window.decorView)
    }

    private fun fragments(fm: FragmentManager): List<String> =
        fm.fragments.filter { it.isVisible }.flatMap { listOf(it.javaClass.simpleName) + fragments(it.childFragmentManager) }

    private fun texts(v: View): String = when {
        v.visibility != View.VISIBLE -> ""
        v is ViewGroup -> (0 until v.childCount).map { texts(v.getChildAt(it)) }.filter { it.isNotEmpty() }.joinToString(" | ")
        v is EditText -> "[" + v.text.ifEmpty { v.hint ?: "" } + "]"
        v is TextView -> v.text.toString().trim()
        else -> ""
    }
}

/**
 * The host's part of an app start: the device's only route is the loopback (the stand-in), a new
 * process has no FirebaseApp yet, and the manifest's content providers are installed in their
 * init order (Robolectric installs none; FirebaseInitProvider creates the default FirebaseApp).
 */
fun startAppProcess(app: Application) {
    ProxySelector.setDefault(LoopbackOnly)
    FirebaseApp.clearInstancesForTest()
    app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS or PackageManager.GET_META_DATA)
        .providers.sortedByDescending { it.initOrder }
        .forEach { Robolectric.buildContentProvider(Class.forName(it.name).asSubclass(ContentProvider::class.java)).create(it) }
}

/**
 * Sends every URL connection (HttpURLConnection, OkHttp) to a host other than the loopback to a
 * closed loopback port, and notes it: Firebase Installations asks its server for a token before
 * FirebaseMessaging finds no Play services. Stays set for the rest of the JVM, as Firebase's
 * background tasks outlive a test.
 */
object LoopbackOnly : ProxySelector() {
    val refused = CopyOnWriteArrayList<String>()
    private val closedPort = Proxy(Proxy.Type.HTTP, InetSocketAddress("127.0.0.1", 9))

    override fun select(uri: URI): List<Proxy> =
        if (uri.host == "127.0.0.1" || uri.host == "localhost") listOf(Proxy.NO_PROXY) else listOf(closedPort).also { refused += "${uri.scheme}://${uri.host}" }

    override fun connectFailed(uri: URI?, sa: SocketAddress?, ioe: IOException?) {}
}
