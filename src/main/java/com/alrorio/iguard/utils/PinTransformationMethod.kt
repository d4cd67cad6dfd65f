/*
 * Masks text shown in a text view so every character appears as the same dot, while the real text
 * and its length stay unchanged; the view asks getTransformation for a display sequence that wraps
 * the real one.
 */
package com.alrorio.iguard.utils

import android.graphics.Rect
import android.text.method.TransformationMethod
import android.view.View

class PinTransformationMethod : TransformationMethod {

    override fun getTransformation(source: CharSequence?, view: View?): CharSequence {
        // A null source displays as empty text.
        return source?.let { PinCharSequence(it) } ?: ""
    }

    override fun onFocusChanged(
        view: View?,
        sourceText: CharSequence?,
        focused: Boolean,
        direction: Int,
        previouslyFocusedRect: Rect?
    ) {
        // No action needed for focus change in this implementation.
    }

    /**
     * Length and sub-sequences follow the wrapped text, so cursor and selection offsets still line
     * up, but get ignores the index and never returns a real character.
     */
    private class PinCharSequence(private val source: CharSequence) : CharSequence {
        override val length: Int
            get() = source.length

        override fun get(index: Int): Char {
            return '\u25CF' // Black circle
        }

        override fun subSequence(startIndex: Int, endIndex: Int): CharSequence {
            return PinCharSequence(source.subSequence(startIndex, endIndex))
        }
    }
}
