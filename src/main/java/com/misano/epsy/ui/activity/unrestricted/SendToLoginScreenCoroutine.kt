/*
 * Opens the login screen with a fade in and fade out transition, copying any pending deeplink's
 * bundle into the intent extras.
 */
package com.misano.epsy.ui.activity.unrestricted

import android.content.Intent
import com.misano.epsy.R

@Suppress("DEPRECATION")
internal fun LaunchActivity.sendToLoginScreenCoroutine() {
    val intent = Intent(this, LoginActivity::class.java)
    pending?.also { intent.putExtras(it.bundle) }
    startActivity(intent)
    overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
}
