package com.misano.library.toaster

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.misano.epsy.EpsyApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ToasterTest {

    private val application = ApplicationProvider.getApplicationContext<EpsyApplication>()

    @Test
    fun toasterTypesShowTheirMessages_oneAtATime() {
        val toaster = get<ToasterInterface>(ToasterInterface::class.java)

        toaster.popToast(application, ToasterType.MED_TAKEN)
        assertEquals(application.getString(ToasterType.MED_TAKEN.messageRes), ShadowToast.getTextOfLatestToast())

        // A second toast waits for the one on screen to end.
        toaster.popToast(application, ToasterType.SEIZURE)
        assertEquals(1, ShadowToast.shownToastCount())
        ShadowSystemClock.advanceBy(Duration.ofMillis(2_100))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, ShadowToast.shownToastCount())
        assertEquals(application.getString(ToasterType.SEIZURE.messageRes), ShadowToast.getTextOfLatestToast())
    }

    @After
    fun tearDown() = stopKoin()
}
