package com.misano.epsy.ui.profile.settings

import androidx.compose.runtime.Composable

/**
 * One shared instance of the preview lambda, created once.
 */
internal object ComposableSingletonsDeleteAccountPageViewKt {
    // Delete account view with no-op callbacks, used for previewing
    internal val `lambda-1`: @Composable () -> Unit = {
        DeleteAccountView({}, {}, {})
    }
}
