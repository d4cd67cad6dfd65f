/*
 * Plays one of two short raw sound clips through players held in a singleton, one slot per clip,
 * so at most one copy of each clip plays at a time. Starting a clip first stops and releases the
 * previous player in its slot. A finished clip releases itself and clears its slot, and stopAll
 * frees both slots.
 */
package com.alrorio.iguard.utils

import android.content.Context
import android.media.MediaPlayer
import com.alrorio.iguard.R

object SoundUtil {

    private var beepPlayer: MediaPlayer? = null
    private var successPlayer: MediaPlayer? = null

    fun playBeep(context: Context) {
        stopBeep()

        // create returns null when the player cannot be built; the safe calls below then do
        // nothing.
        beepPlayer = MediaPlayer.create(context, R.raw.beep)
        beepPlayer?.setOnCompletionListener {
            it.release()
            beepPlayer = null
        }
        try {
            beepPlayer?.start()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    fun playOff(context: Context) {
        stopSuccess()

        successPlayer = MediaPlayer.create(context, R.raw.off)
        successPlayer?.setOnCompletionListener {
            it.release()
            successPlayer = null
        }
        try {
            successPlayer?.start()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    private fun stopBeep() {
        // stop throws IllegalStateException in states where stopping is invalid; the exception is
        // ignored so the finally block still releases the player and clears the slot.
        try {
            beepPlayer?.stop()
        } catch (e: IllegalStateException) {

        } finally {
            beepPlayer?.release()
            beepPlayer = null
        }
    }

    private fun stopSuccess() {
        try {
            successPlayer?.stop()
        } catch (e: IllegalStateException) {

        } finally {
            successPlayer?.release()
            successPlayer = null
        }
    }

    fun stopAll() {
        stopBeep()
        stopSuccess()
    }
}
