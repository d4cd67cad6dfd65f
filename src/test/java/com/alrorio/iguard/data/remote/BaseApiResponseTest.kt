/*
 * Checks how BaseApiResponse.safeApiCall turns a Retrofit response into a State. Success codes
 * keep their code and body. Error responses become State.Error with the HTTP code and, when the
 * body parses, the server's message and per-field errors. With no network, the request lambda is
 * never invoked. The anonymous subclass is created lazily, so app is read only when a test first
 * uses api.
 */
package com.alrorio.iguard.data.remote

import android.content.Context
import android.net.ConnectivityManager
import com.alrorio.iguard.AppTest
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import retrofit2.Response

class BaseApiResponseTest : AppTest() {
    private val api by lazy { object : BaseApiResponse(app) {} }

    /**
     * Builds a Retrofit error response whose raw okhttp3.Response carries the given status code.
     * The request URL is set only because the builder requires a request.
     */
    private fun errorResponse(code: Int, body: String, url: String = "https://api.example/x/"): Response<String> =
        Response.error(
            body.toResponseBody("application/json".toMediaType()),
            okhttp3.Response.Builder().code(code).message("Status $code").protocol(Protocol.HTTP_1_1)
                .request(Request.Builder().url(url).build()).build()
        )

    @Test
    fun successCodesCarryTheBody() = runBlocking {
        // Response.success without a code reports 200, and the body is passed through unchanged as
        // data.
        val ok = api.safeApiCall { Response.success("body") } as State.Success
        assertEquals(200, ok.code)
        assertEquals("body", ok.data)
        val created = api.safeApiCall {
            Response.success(201, "made")
        } as State.Success
        assertEquals(201, created.code)
    }

    @Test
    fun errorBodiesAndBareErrorsBecomeErrors() = runBlocking {
        val parsed = api.safeApiCall {
            errorResponse(400, """{"status_code":400,"message":"Bad phone","errors":{"phone":"invalid"}}""")
        } as State.Error
        assertEquals(400, parsed.code)
        assertEquals("Bad phone", parsed.message)
        assertEquals("invalid", parsed.errors!!["phone"])

        // A body that is not JSON still yields State.Error with the HTTP status code; only the
        // code is asserted here.
        val notJson = api.safeApiCall { errorResponse(500, "<html>") } as State.Error
        assertEquals(500, notJson.code)

        // For a 401, the reported message is "UnAuthenticated" rather than the body's own message.
        val otherUnauthorised = api.safeApiCall {
            errorResponse(401, """{"status_code":401,"message":"Token expired"}""")
        } as State.Error
        assertEquals(401, otherUnauthorised.code)
        assertEquals("UnAuthenticated", otherUnauthorised.message)
    }

    @Test
    fun offlineSendsNothing() = runBlocking {
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Clearing the active network's capabilities makes safeApiCall see no connection. It then
        // returns code 1001 without running the lambda, which the called flag proves.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, null)
        var called = false
        val result = api.safeApiCall { called = true; Response.success("x") } as State.Error
        assertEquals(1001, result.code)
        assertFalse(called)
    }
}
