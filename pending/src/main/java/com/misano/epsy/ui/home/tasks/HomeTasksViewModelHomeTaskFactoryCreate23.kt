/*
 * Reports whether the DataStore holds any Appointment records at all, with no user filter,
 * collecting the whole query flow first.
 */
package com.misano.epsy.ui.home.tasks

import com.amplifyframework.datastore.generated.model.Appointment
import com.misano.epsy.core.amplify.AmplifyDataStore
import kotlinx.coroutines.flow.toList

private suspend fun HomeTasksViewModel.homeTaskFactoryCreate23(): Boolean {
    return try {
        AmplifyDataStore.query(Appointment::class).toList().isNotEmpty()
    } catch (e: Throwable) {
        // Any thrown error during the query counts as having no appointments.
        false
    }
}
