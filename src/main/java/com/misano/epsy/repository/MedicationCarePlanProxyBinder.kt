/*
 * Reminder-reset step that refreshes care plans for the current timezone. It waits for the first
 * active user id and queries that user's medications with no archivedAt value. It then gathers
 * them into a list and hands them, with the context, to the care plan repository.
 */
package com.misano.epsy.repository

import android.content.Context
import com.amplifyframework.core.model.query.Where
import com.amplifyframework.datastore.generated.model.Medication
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.library.datasource.caregivers.CaregiverAccessChecker
import com.misano.library.medreminders.ReminderResetStep
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList

class MedicationCarePlanProxyBinder(
    val caregiverDataSource: CaregiverAccessChecker,
    val carePlanProxyBinder: CareplanRepository,
    val context: Context,
    val amplifyClient: AmplifyDataStore
) : ReminderResetStep() {

    override suspend fun await() {
        // Suspends until the active-user flow emits once, then stops collecting.
        val userId = caregiverDataSource.observeActiveUserId().first()
        val medicationsQuery = Where.matches(
            Medication.ARCHIVED_AT.eq(null).and(
                Medication.USER_ID.eq(userId)
            )
        )
        val medications = amplifyClient.query(
            Medication::class,
            medicationsQuery
        ).toList()

        carePlanProxyBinder.updateForCurrentTimezone(context, medications)
    }
}
