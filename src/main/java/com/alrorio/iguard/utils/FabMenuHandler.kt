/*
 * Drives a floating action button menu: the main button toggles two secondary buttons and their
 * labels between shown and hidden, with open, close and rotate animations. setupFabMenu wires
 * every listener and must run first; after that the main button and closeFabMenu share the isOpen
 * flag, so the menu can also be closed from outside. Taps on the secondary buttons or their labels
 * go to the two constructor callbacks.
 */
package com.alrorio.iguard.utils

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import com.alrorio.iguard.R
import com.alrorio.iguard.databinding.ContentMainBinding

class FabMenuHandler(
    private val context: Context,
    private val binding: ContentMainBinding,
    private val onSetTimeClick: () -> Unit,
    private val onNotificationClick: () -> Unit
) {
    /**
     * True while the secondary buttons are shown.
     */
    private var isOpen = false

    fun setupFabMenu() {
        val fabMain = binding.fab
        val fab1 = binding.fab1
        val fab2 = binding.fab2
        val txtSetSchedule = binding.txtSetSchedule
        val txtNotification = binding.txtNotification

        val fabOpen = AnimationUtils.loadAnimation(context, R.anim.fab_open)
        val fabClose = AnimationUtils.loadAnimation(context, R.anim.fab_close)
        val fabClock = AnimationUtils.loadAnimation(context, R.anim.fab_rotate_clock)
        val fabAnticlock = AnimationUtils.loadAnimation(context, R.anim.fab_rotate_anticlock)

        // Closing reuses closeFabMenu with these same animations, so both paths keep isOpen in
        // step.
        fabMain.setOnClickListener {
            if (isOpen) {
                closeFabMenu(fab1, fab2, txtSetSchedule, txtNotification, fabMain, fabClose, fabAnticlock)
            } else {
                txtSetSchedule.visibility = View.VISIBLE
                txtNotification.visibility = View.VISIBLE

                fab1.startAnimation(fabOpen)
                fab2.startAnimation(fabOpen)
                fabMain.setImageResource(R.drawable.ic_add)
                fabMain.startAnimation(fabClock)

                // The secondary buttons only take clicks while the menu is open; closeFabMenu
                // turns this off again.
                fab1.isClickable = true
                fab2.isClickable = true
                isOpen = true
            }
        }

        fab1.setOnClickListener { onSetTimeClick() }
        txtSetSchedule.setOnClickListener { onSetTimeClick() }
        fab2.setOnClickListener { onNotificationClick() }
        txtNotification.setOnClickListener { onNotificationClick() }
    }

    /**
     * Each default reads the view from the binding or loads a new animation, so outside callers
     * can close the menu with no arguments. Does nothing when the menu is already closed.
     */
    fun closeFabMenu(
        fab1: View = binding.fab1,
        fab2: View = binding.fab2,
        txtSetSchedule: View = binding.txtSetSchedule,
        txtNotification: View = binding.txtNotification,
        fabMain: ImageView = binding.fab,
        fabClose: Animation = AnimationUtils.loadAnimation(context, R.anim.fab_close),
        fabAnticlock: Animation = AnimationUtils.loadAnimation(context, R.anim.fab_rotate_anticlock)
    ) {
        if (isOpen) {
            txtSetSchedule.visibility = View.INVISIBLE
            txtNotification.visibility = View.INVISIBLE

            fab1.startAnimation(fabClose)
            fab2.startAnimation(fabClose)
            fabMain.setImageResource(R.drawable.ic_settings)
            fabMain.startAnimation(fabAnticlock)

            fab1.isClickable = false
            fab2.isClickable = false
            isOpen = false
        }
    }
}
