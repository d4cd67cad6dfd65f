package com.alrorio.iguard.data.remote

import android.content.Context
import com.alrorio.iguard.R
import com.alrorio.iguard.domain.model.CommonResponseModel
import com.alrorio.iguard.utils.ConfigurationUtil
import com.google.gson.Gson
import retrofit2.Response

abstract class BaseApiResponse(val context: Context) {

    // A lambda to handle unauthenticated state
    private var onUnAuthenticate: (() -> Unit)? = null

    /**
     * A generic function to handle API calls and manage different response states.
     *
     * @param apiCall A suspend function that performs the Retrofit API call.
     * @return A [State] object representing the outcome of the API call.
     */
    suspend fun <T> safeApiCall(apiCall: suspend () -> Response<T>): State<T> {
        // Check for internet availability before making the API call
        if (!ConfigurationUtil.isInternetAvailable(context)) {
            val message = context.getString(R.string.no_internet_available)
            // Code 1001 is not an HTTP status, so callers can tell "no request was sent" apart
            // from a server reply. The check runs before apiCall, so nothing goes out while
            // offline.
            return error(errorCode = 1001, errorMessage = message)
        }

        // This call sits outside the try, so an exception thrown by apiCall itself reaches the
        // caller instead of becoming State.Error.
        val response = apiCall()
        try {
            // Only 200, 201 and 202 count as success. Any other 2xx, such as 204, falls through to
            // the last branch and becomes an Error.
            if (response.isSuccessful && (response.code() == 200 || response.code() == 202)) {
                return State.Success(
                    code = response.code(),
                    data = response.body(),
                    message = response.message()
                )
            } else if (response.isSuccessful && (response.code() == 201 || response.code() == 202)) {
                return State.Success(
                    code = response.code(),
                    data = response.body(),
                    message = response.message()
                )
            } else if (response.code() == 401) {
                val endpoint = response.raw().request.url.toString()

                // Only a 401 from the sign-in endpoint passes on the server's own status code,
                // message and field errors. Every other 401 becomes code 401 with
                // "UnAuthenticated".
                if(endpoint.endsWith("auth/login/email/")){
                    val responseBody = response.errorBody()?.string()
                    // If the body is null or empty, fromJson returns null, so the field access
                    // throws. If the body is not JSON, fromJson itself throws. The catch below
                    // turns both into an Error with the HTTP code.
                    val errorObj = Gson().fromJson(responseBody, CommonResponseModel::class.java)

                    return error(
                        errorCode = errorObj.statusCode,
                        errorMessage = errorObj.message ?: "Unauthorized",
                        errors = errorObj.errors
                    )
                }else{

                    return error(
                        errorCode = 401,
                        errorMessage = "UnAuthenticated"
                    )
                }

            } else {
                    response.errorBody()?.string()?.let {
                        val errorResponse = Gson().fromJson(it, CommonResponseModel::class.java)
                        return error(
                            errorCode = errorResponse.statusCode,
                            errorMessage = errorResponse.message ?: "Unknown error",
                            errors = errorResponse.errors
                        )
                    }

                // Reached only when there is no error body, e.g. "500 Internal Server Error".
                return error(
                    errorCode = response.code(),
                    errorMessage = "${response.code()} ${response.message()}"
                )
            }
        } catch (e: Exception) {
            // Handle any exception raised while processing the response
            return error(
                errorCode = response.code(),
                errorMessage = e.message ?: e.toString()
            )
        }
    }

    /**
     * A private helper function to create an error state.
     *
     * @param errorCode The HTTP error code.
     * @param errorMessage A descriptive error message.
     * @param errors A map of field errors, if any.
     * @return An error [State] object.
     */
    private fun <T> error(
        errorCode: Int,
        errorMessage: String,
        errors: Map<String, String>? = null
    ): State<T> {
        return State.Error(code = errorCode, message = errorMessage, errors = errors)
    }

    /**
     * Stores a lambda for handling the unauthenticated state.
     *
     * @param block The code block to store.
     */
    fun setUnAuthenticate(block: () -> Unit) {
        // Replaces any block stored earlier.
        onUnAuthenticate = block
    }
}
