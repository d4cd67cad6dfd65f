/*
 * Passes whatever getContentIfNotHandled returns to the callback and skips null results.
 */
package com.alrorio.iguard.utils

import androidx.lifecycle.Observer

class EventObserver<T>(
    private val onEventUnhandledContent: (T) -> Unit
) : Observer<Event<T?>> {
    override fun onChanged(value: Event<T?>) {
        value.getContentIfNotHandled()?.let { content ->
            onEventUnhandledContent(content)
        }
    }
}
