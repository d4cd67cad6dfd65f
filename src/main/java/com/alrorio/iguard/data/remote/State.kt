/*
 * Sealed outcome of an API call: loading, success with a possibly null body, or error with
 * optional field errors.
 */
package com.alrorio.iguard.data.remote

sealed class State<out T> {
    class Loading<out T>: State<T>()

    data class Success<out T>(
        val code: Int,
        val data: T?,
        val message: String?
    ): State<T>()

    data class Error<out T>(
        val code: Int,
        val message: String,
        val errors: Map<String, String>? = null
    ): State<T>()
}
