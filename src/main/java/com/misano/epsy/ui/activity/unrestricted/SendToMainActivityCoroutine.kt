/*
 * Opens the main activity. If a deeplink is pending, its bundle goes into the extras and the
 * activity starts plainly. With no pending link, it starts with a scene transition animation and
 * no extras.
 */
package com.misano.epsy.ui.activity.unrestricted

import android.app.ActivityOptions
import android.content.Intent
import com.misano.epsy.ui.activity.restricted.MainActivity

@Suppress("DEPRECATION")
internal fun LaunchActivity.sendToMainActivityCoroutine() {
    val intent = Intent(this, MainActivity::class.java)
    pending?.also { link ->
        intent.putExtras(link.bundle)
        startActivity(intent)
    } ?: run {
        startActivity(
            intent,
            ActivityOptions.makeSceneTransitionAnimation(this).toBundle()
        )
    }
}
