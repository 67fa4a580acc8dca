package com.misano.epsy.ui.activity.unrestricted

import android.view.View
import android.widget.Button
import android.widget.TextView
import com.misano.epsy.R
import com.misano.epsy.StartApp
import com.misano.epsy.ui.view.AutomatedCarousel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Starts the app as the README's start command does: with no stored session the launcher opens
 * the launch screen, its intro carousel and the create-account and log-in buttons.
 */
@RunWith(RobolectricTestRunner::class)
class LaunchActivityTest {

    @Test
    fun startWithoutSession_showsIntroCarouselAndAccountButtons() {
        val activity = StartApp.launch()
        assertTrue(activity is LaunchActivity)

        val carousel = activity.findViewById<AutomatedCarousel>(R.id.launch_carousel)!!
        assertEquals(View.VISIBLE, carousel.visibility)
        assertTrue(carousel.adapter!!.count > 0)
        assertEquals(
            activity.getString(R.string.launch_create_account),
            activity.findViewById<Button>(R.id.launch_create_account_button)!!.text.toString()
        )
        assertEquals(
            activity.getString(R.string.launch_log_in),
            activity.findViewById<TextView>(R.id.launch_login_text)!!.text.toString()
        )
    }
}
