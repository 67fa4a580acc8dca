package com.misano.epsy.infrastructure

import android.net.Uri
import android.os.Bundle

/**
 * A deep link translated for the app's screens: bundle holds the target extras
 * ("DEEPLINK.KEY_TARGET" and its arguments) that are put on the next screen's intent, and uri is
 * the link it came from, or null when it was read back from an intent.
 */
data class Deeplink(
    val bundle: Bundle,
    val uri: Uri?
)
