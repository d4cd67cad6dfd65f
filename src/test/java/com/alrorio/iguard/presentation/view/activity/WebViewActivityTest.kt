/*
 * Checks that WebViewActivity is declared in the manifest and that, once started, it loads its
 * fixed page into the WebView with the default cache mode.
 */
package com.alrorio.iguard.presentation.view.activity

import android.content.Intent
import android.webkit.WebSettings
import android.webkit.WebView
import com.alrorio.iguard.AppTest
import com.alrorio.iguard.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class WebViewActivityTest : AppTest() {

    @Test
    fun loadsItsPageIntoTheWebView() {
        val intent = Intent(app, WebViewActivity::class.java)
        // resolveActivity returns null for an activity absent from the manifest, which a real
        // launch would reject.
        assertNotNull("declared in the manifest", intent.resolveActivity(app.packageManager))

        val activity = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        // ShadowWebView records the request and fetches nothing.
        val web = activity.findViewById<WebView>(R.id.webView)
        assertEquals("https://webapp.example:8016/", shadowOf(web).lastLoadedUrl)
        assertEquals("an expired cached page is fetched again", WebSettings.LOAD_DEFAULT, web.settings.cacheMode)
    }
}
