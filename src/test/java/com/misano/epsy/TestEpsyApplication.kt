package com.misano.epsy

import android.Manifest
import org.robolectric.Shadows.shadowOf

/**
 * The app as the tests start it (robolectric.properties): Android grants the normal permissions
 * that the manifest asks for when the app is installed, Robolectric grants none, so this grants
 * them before the app starts.
 */
class TestEpsyApplication : EpsyApplication() {
    override fun onCreate() {
        shadowOf(this).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE)
        super.onCreate()
    }
}
