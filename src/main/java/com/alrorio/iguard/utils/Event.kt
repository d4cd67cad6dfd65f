package com.alrorio.iguard.utils

/**
 * Wraps a value that should be acted on once, such as a navigation or a toast sent through
 * LiveData. EventObserver delivers it through getContentIfNotHandled.
 */
open class Event<out T>(private val content: T) {

    private var hasBeenHandled = false

    /**
     * Returns the content the first time and null on every later call.
     */
    fun getContentIfNotHandled(): T? {
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }
}
