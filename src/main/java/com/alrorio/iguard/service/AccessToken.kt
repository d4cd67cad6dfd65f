/*
 * Turns an inline service-account JSON document into Google credentials scoped to Firebase Cloud
 * Messaging, and exchanges them for an OAuth access token string. The JSON is converted to a UTF-8
 * byte stream because GoogleCredentials reads credentials from a stream. Failures while reading
 * the credentials or fetching the token are logged and returned as null.
 */
package com.alrorio.iguard.service

import android.content.Context
import android.util.Log
import com.google.auth.oauth2.GoogleCredentials
import java.io.ByteArrayInputStream
import java.io.IOException
import java.nio.charset.StandardCharsets

class AccessToken(private val context: Context) {

    private val firebaseMessagingScope = "https://www.googleapis.com/auth/firebase.messaging"

    /**
     * Blocks while the token is fetched over the network, so it must be called off the main
     * thread. Returns null only for IOException, and any other exception reaches the caller.
     */
    fun getAccessToken(): String? {
        return try {
            val jsonData =
                """
                {
                  "type": "service_account",
                  "project_id": "<PROJECT_ID>",
                  "private_key_id": "<PRIVATE_KEY_ID>",
                  "private_key": "<PRIVATE_KEY>",
                  "client_email": "<CLIENT_EMAIL>",
                  "client_id": "<CLIENT_ID>",
                  "auth_uri": "https://accounts.google.com/o/oauth2/auth",
                  "token_uri": "https://oauth2.googleapis.com/token",
                  "auth_provider_x509_cert_url": "https://www.googleapis.com/oauth2/v1/certs",
                  "client_x509_cert_url": "https://www.googleapis.com/robot/v1/metadata/x509/<CLIENT_EMAIL>",
                  "universe_domain": "googleapis.com"
                }

            """.trimIndent()

            val stream = ByteArrayInputStream(jsonData.toByteArray(StandardCharsets.UTF_8))
            val googleCredentials = GoogleCredentials
                .fromStream(stream)
                .createScoped(listOf(firebaseMessagingScope))

            // Performs the token request to the document's token_uri. Without it, accessToken has
            // no value to read.
            googleCredentials.refresh()
            googleCredentials.accessToken.tokenValue
        } catch (e: IOException) {
            Log.e("AccessToken", "Error fetching access token: ${e.message}")
            null
        }
    }

}
