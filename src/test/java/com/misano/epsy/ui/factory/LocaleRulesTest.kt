package com.misano.epsy.ui.factory

import androidx.test.core.app.ApplicationProvider
import com.misano.epsy.EpsyApplication
import com.misano.epsy.ui.viewmodel.restricted.EditMedicationViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import java.util.Calendar
import java.util.Locale

/**
 * Text the app sends or stores keeps its fixed form on a phone set to a language with its own
 * digits (Arabic here): the insights request dates and the older add-medication flow's default
 * reminder times ("HH:mm <zone>", as the reminders and the newer flow read and write them).
 */
@RunWith(RobolectricTestRunner::class)
class LocaleRulesTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun arabicDevice_sendsAndStoresAsciiDigits() {
        val app = ApplicationProvider.getApplicationContext<EpsyApplication>()
        val default = Locale.getDefault()
        try {
            Locale.setDefault(Locale("ar"))
            val day = Calendar.getInstance().apply { set(2024, Calendar.MARCH, 5) }
            assertEquals("2024-03-05", FormatFactory.getAPIQueryTimestamp(day))

            val steps = get<EditMedicationViewModel>(EditMedicationViewModel::class.java)
            steps.setFrequency(app, "2")
            assertEquals(listOf("08:00", "20:00"), steps.state.value.times.map { it.time.substringBefore(" ") })
        } finally {
            Locale.setDefault(default)
        }
    }
}
