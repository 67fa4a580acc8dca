package com.misano.epsy

import android.Manifest
import android.content.ContentProvider
import android.content.pm.PackageManager
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The app as the tests start it (robolectric.properties): Android grants the normal permissions
 * that the manifest asks for when the app is installed, Robolectric grants none, so this grants
 * them before the app starts. Android also creates the manifest's content providers (Firebase's
 * start-up among them) before the Application's onCreate; Robolectric does not, so this does.
 */
class TestEpsyApplication : EpsyApplication() {
    override fun onCreate() {
        shadowOf(this).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE)
        packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS).providers?.forEach { provider ->
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(provider.name) as Class<ContentProvider>).create(provider)
        }
        super.onCreate()
    }
}
