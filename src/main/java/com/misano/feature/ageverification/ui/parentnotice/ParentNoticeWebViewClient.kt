/*
 * Web view client for the notice page: a failed host lookup reports an error to the screen, and
 * links opened from the page go to outside apps.
 */
package com.misano.feature.ageverification.ui.parentnotice

import android.content.ActivityNotFoundException
import android.content.Intent
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class ParentNoticeWebViewClient(
    private val onError: () -> Unit
) : WebViewClient() {

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)
        // Only a host lookup failure counts; other errors leave the screen state unchanged.
        if (error?.errorCode == ERROR_HOST_LOOKUP) {
            onError()
        }
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        val url = request!!.url
        val intent = Intent(Intent.ACTION_VIEW, url)
        try {
            view!!.context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No installed app handles this link; the notice stays shown.
        }
        // Returning true keeps the web view from loading the link itself.
        return true
    }
}
