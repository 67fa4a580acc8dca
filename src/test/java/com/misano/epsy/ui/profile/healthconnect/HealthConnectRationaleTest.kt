/*
 * The test resolves the Health Connect rationale action through the package manager, then builds
 * the activity with that same intent. It checks the page the WebView loaded and that the back
 * button finishes the activity.
 */
package com.misano.epsy.ui.profile.healthconnect

import android.content.Intent
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import com.misano.epsy.EpsyApplication
import com.misano.epsy.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Health Connect's permissions rationale request resolves, through the manifest, to the app's
 * rationale screen, which shows the privacy notice and closes from its back button.
 */
@RunWith(RobolectricTestRunner::class)
class HealthConnectRationaleTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun rationaleRequestOpensThePrivacyNotice_backCloses() {
        val application = ApplicationProvider.getApplicationContext<EpsyApplication>()
        // Setting the package limits resolution to this app's own manifest entries.
        val request = Intent("androidx.health.ACTION_SHOW_PERMISSIONS_RATIONALE").setPackage(application.packageName)
        val resolved = application.packageManager.resolveActivity(request, 0)!!
        assertEquals(HealthConnectPermissionsRationaleActivity::class.java.name, resolved.activityInfo.name)

        val activity = Robolectric.buildActivity(HealthConnectPermissionsRationaleActivity::class.java, request).setup().get()
        val page = activity.findViewById<WebView>(R.id.privacy_web_view)!!
        // Only the path suffix is compared, so the check does not depend on which host serves the
        // notice.
        assertTrue(shadowOf(page).lastLoadedUrl.endsWith("/privacy/app-privacy-notice"))

        activity.findViewById<android.view.View>(R.id.back)!!.performClick()
        assertTrue(activity.isFinishing)
    }
}
