/*
 * Holds two fixed composable lambdas, and each one calls Render with a hand-built UIState and
 * callbacks that do nothing, except onLogTakenMedication, which returns true. The first shows an
 * empty new entry with grams selected, four search results in a persistent set and existingLog
 * false. The second fills in the name, an amount of "100" and the notes, and sets existingLog to
 * true. It leaves out searchResults, so it relies on the default that UIState declares for that
 * parameter. Both lambdas call Calendar.getInstance() each time they run, so the timestamp shown
 * is the current time at that moment rather than a fixed value.
 */
package com.misano.feature.logging.singlemeddose

import androidx.compose.runtime.Composable
import com.misano.feature.logging.medicationUnitsList
import com.misano.feature.logging.singlemeddose.core.MedicationDomain
import com.misano.library.datasource.medication.MedicationUnit
import java.util.Calendar
import kotlinx.collections.immutable.persistentSetOf

/**
 * The lambdas are vals on an object, so each is created once, when the object is first used, and
 * the same instance is reused after that.
 */
internal object `ComposableSingletons$SingleMedDoseLoggingViewKt` {
    // New log with medication search results and no-op callbacks
    internal val `lambda-1`: @Composable () -> Unit = {
        Render(
            state = UIState(
                timestamp = Calendar.getInstance(),
                medicationName = "",
                amount = "",
                unit = MedicationUnit.Grams,
                unitMeasurements = medicationUnitsList,
                searchResults = persistentSetOf(MedicationDomain("Test Medication", null, null), MedicationDomain("Test Medication1", null, null), MedicationDomain("Test Medication2", null, null), MedicationDomain("Test Medication3", null, null)),
                isLoading = false,
                userNotes = "",
                existingLog = false
            ),
            onResetState = { },
            onUpdateTime = { },
            clearMedicationSearch = { },
            updateMedicationName = { },
            onUpdateUnit = { },
            onLogTakenMedication = { true }
        )
    }

    // Editing an existing log with no-op callbacks
    internal val `lambda-2`: @Composable () -> Unit = {
        Render(
            state = UIState(
                timestamp = Calendar.getInstance(),
                medicationName = "Test Name",
                amount = "100",
                unit = MedicationUnit.Grams,
                unitMeasurements = medicationUnitsList,
                isLoading = false,
                userNotes = "Some user notes",
                existingLog = true
            ),
            onResetState = { },
            onUpdateTime = { },
            clearMedicationSearch = { },
            updateMedicationName = { },
            onUpdateUnit = { },
            onLogTakenMedication = { true }
        )
    }
}
