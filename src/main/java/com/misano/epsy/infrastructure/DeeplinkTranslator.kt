/*
 * Turns a deeplink URI, or the extras of an earlier Intent, into a Deeplink carrying a Bundle
 * keyed by "DEEPLINK.KEY_TARGET". A URI is matched on its exact path, and "/deeplinks/open" is
 * resolved further by its "screen" query parameter in translateOpenPageBundle. A URI that yields
 * no keys gives null instead of a Deeplink.
 */
package com.misano.epsy.infrastructure

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import timber.log.Timber

object DeeplinkTranslator {

    /**
     * An empty bundle is the only failure signal from translateToBundle. Examples are an unknown
     * path, an invite without a token or an unknown screen.
     */
    fun translateToDeeplink(deeplinkUri: Uri): Deeplink? {
        val translatedBundle = translateToBundle(deeplinkUri)
        if (!translatedBundle.isEmpty) {
            return Deeplink(translatedBundle, deeplinkUri)
        }
        return null
    }

    /**
     * Extras are reused as they stand when they hold the target key, with no URI available to
     * pass. The !! relies on hasExtra having just confirmed that extras exist.
     */
    fun translateToDeeplink(previousIntent: Intent): Deeplink? {
        if (previousIntent.hasExtra("DEEPLINK.KEY_TARGET")) {
            return Deeplink(previousIntent.extras!!, null)
        } else {
            return null
        }
    }

    private fun translateToBundle(deeplink: Uri): Bundle {
        Timber.d("Translating deeplink URI $deeplink")
        Timber.d("Translating deeplink path ${deeplink.path}")
            val bundle = Bundle()
            // Matching is on the whole path string, so a trailing slash or an extra segment falls
            // to the else branch and returns an empty bundle.
            when (deeplink.path) {
                "/deeplinks/open" -> {
                    bundle.putAll(translateOpenPageBundle(deeplink))
                    return bundle
                }
                "/deeplinks/invite" -> {
                    Timber.d("Link to doc invite page detected")
                    // doesn't use query params
                    bundle.putString("DEEPLINK.KEY_TARGET", "/deeplinks/invite")
                    return bundle
                }
                "/deeplinks/connection/invite" -> {
                    Timber.d("Link to caregiver invite detected")
                    // Without a token query parameter nothing is put, so translateToDeeplink
                    // returns null for this link.
                    deeplink.getQueryParameter("token")?.let {
                        bundle.putString("DEEPLINK.KEY_TARGET", "/deeplinks/connection/invite")
                        bundle.putString("caregiver_invite_code", it)
                    }
                    return bundle
                }
                else -> {
                    Timber.e("Unrecognised deeplink: $deeplink")
                    return bundle
                }
            }
    }

    /**
     * For example, screen=content&id=abc gives target "id" with id "abc", while screen=content
     * with no id or an empty id gives target "content".
     */
    private fun translateOpenPageBundle(deeplink: Uri): Bundle {
        val bundle = bundleOf()

        // A missing screen, or a value no branch handles, falls through to the error log and
        // returns the bundle still empty.
        deeplink.getQueryParameter("screen")?.let {
            when (it) {
                "timeline" -> {
                    // The nullable String equals is null-safe, so a missing flow counts as not
                    // "seizure" and opens the timeline.
                    if (deeplink.getQueryParameter("flow").equals("seizure")) {
                        Timber.d("Link to seizure logging page detected")
                        bundle.putString("DEEPLINK.KEY_TARGET", "seizure")
                    } else {
                        Timber.d("Link to timeline page detected")
                        bundle.putString("DEEPLINK.KEY_TARGET", "timeline")
                    }
                    return bundle
                }
                "profile" -> {
                    Timber.d("Link to profile page detected")
                    bundle.putString("DEEPLINK.KEY_TARGET", "profile")
                    return bundle
                }
                "insights" -> {
                    Timber.d("Link to insights page detected")
                    bundle.putString("DEEPLINK.KEY_TARGET", "insights")
                    return bundle
                }
                "content" -> {
                    if (deeplink.getQueryParameter("id").isNullOrEmpty()) {
                        Timber.d("Link to content page detected")
                        bundle.putString("DEEPLINK.KEY_TARGET", "content")
                    } else {
                        Timber.d("Link to specific content article detected")
                        val targetContentId = deeplink.getQueryParameter("id")

                        bundle.putString("DEEPLINK.KEY_TARGET", "id")
                        bundle.putString("id", targetContentId)
                    }
                    return bundle
                }
                "add-medication" -> {
                    Timber.d("Link to profile page detected")
                    bundle.putString("DEEPLINK.KEY_TARGET", "add-medication")
                    return bundle
                }
            }
        }

        Timber.e("Link to screen requested, but invalid param provided ${deeplink.getQueryParameter("screen")}")
        return bundle
    }
}
