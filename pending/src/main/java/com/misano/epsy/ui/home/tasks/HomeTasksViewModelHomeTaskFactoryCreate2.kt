package com.misano.epsy.ui.home.tasks

import com.amplifyframework.core.model.query.Where
import com.amplifyframework.datastore.generated.model.Medication
import com.misano.epsy.core.amplify.AmplifyDataStore
import kotlinx.coroutines.flow.firstOrNull

/**
 * Checks if the user has medications.
 *
 * @return true if user has medications.
 */
private suspend fun HomeTasksViewModel.homeTaskFactoryCreate2(): Boolean = AmplifyDataStore
        .query(Medication::class, Where.matches(Medication.ARCHIVED_AT.eq(null).and(Medication.USER_ID.eq(activeUserId))))
        .firstOrNull() != null
