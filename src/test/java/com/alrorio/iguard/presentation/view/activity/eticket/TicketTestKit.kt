package com.alrorio.iguard.presentation.view.activity.eticket

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alrorio.iguard.AppTest
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Like waitFor, but lets the fake clock run too, so layout frames and short delays happen. */
fun AppTest.settle(what: String, done: () -> Boolean) = waitFor(what) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    done()
}

/** Row [i] of a list, after laying the list out on a phone-sized screen. */
fun RecyclerView.row(i: Int): View {
    measure(
        View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY)
    )
    layout(0, 0, 1080, 2400)
    return findViewHolderForAdapterPosition(i)!!.itemView
}

fun View.text(id: Int): String = findViewById<TextView>(id).text.toString()
