/*
 * Suspending check that is true when the repository's current user has past medications.
 */
package com.misano.epsy.ui.home.tasks

import com.misano.library.datasource.user.hasPastMedications

class HasPastMedicationsCheck(private val viewModel: HomeTasksViewModel):
    suspend () -> Boolean {

    override suspend fun invoke(): Boolean = viewModel.userRepository.user.hasPastMedications


}
