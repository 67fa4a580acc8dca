/*
 * Decides what a medication tap does. When the active user has a Medication record, it logs a
 * medication; otherwise it shows a bottom sheet offering to add one.
 */
package com.misano.epsy.ui.home.tasks

import androidx.lifecycle.viewModelScope
import com.amplifyframework.core.model.query.Where
import com.amplifyframework.datastore.generated.model.Medication
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.epsy.ui.activity.restricted.MainActivity
import com.misano.epsy.ui.components.EpsyBottomSheetDialog
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

internal class CheckMedicationTask(
    private val viewModel: HomeTasksViewModel,
    private val activity: MainActivity,
) {
    suspend operator fun invoke() {
        // Only the first emitted record matters. firstOrNull yields null when the query emits
        // nothing, and that selects the dialog branch.
        val medication = AmplifyDataStore.query(
            Medication::class,
            Where.matches(Medication.USER_ID.eq(viewModel.activeUserId)),
        ).firstOrNull()
        if (medication != null) {
            val scope = viewModel.viewModelScope
            // Logging runs in a separate coroutine in the view model scope, so invoke returns
            // without waiting for it.
            scope.launch { viewModel.logMedication() }
        } else {
            // The last argument is a callback that opens the add-medication screen through the
            // activity.
            val dialog = EpsyBottomSheetDialog(
                "Want to log a medication?",
                "You’ll need to add your medication to be able to log it",
                null,
                "Yes, I want to add my meds",
                null,
                { activity.openAddMedication() },
            )
            dialog.show(activity.supportFragmentManager, "WantToLogMedicationDialog")
        }
    }
}
