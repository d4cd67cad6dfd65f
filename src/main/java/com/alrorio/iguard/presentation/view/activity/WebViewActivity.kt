package com.alrorio.iguard.presentation.view.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.alrorio.iguard.databinding.ActivityWebViewBinding

class WebViewActivity : AppCompatActivity() {

    private lateinit var binding: ActivityWebViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupWebView()

        val url = "https://webapp.example:8016/"
        binding.webView.loadUrl(url)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        val webSettings = binding.webView.settings

        // Enable image loading and JavaScript
        webSettings.loadsImagesAutomatically = true
        webSettings.javaScriptEnabled = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true

        // Disallow file access and universal access from file URLs
        webSettings.allowFileAccessFromFileURLs = false
        webSettings.allowUniversalAccessFromFileURLs = false

        // Enable plugins
        webSettings.pluginState = WebSettings.PluginState.ON

        // Allow auto media playback without user interaction
        webSettings.mediaPlaybackRequiresUserGesture = false

        // Disallow file access and enable DOM storage for web page data
        webSettings.allowFileAccess = false
        webSettings.domStorageEnabled = true

        // Cached resources are used only while still fresh; expired ones are fetched again
        webSettings.cacheMode = WebSettings.LOAD_DEFAULT

        // Mixed content mode to allow both HTTP and HTTPS content in the WebView
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE

        // Enable responsive layouts and auto-fit pages to screen
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true

        // Set custom WebViewClient and scroll bar style
        binding.webView.apply {
            webViewClient = MyBrowser()
            scrollBarStyle = WebView.SCROLLBARS_INSIDE_OVERLAY
        }
    }

    private class MyBrowser : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            view.loadUrl(url)
            return true
        }
    }
}
