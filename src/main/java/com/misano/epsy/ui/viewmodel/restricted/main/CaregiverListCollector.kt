/*
 * Pushes each new caregiver list into ProfileViewModel, then rebuilds the profile status while
 * keeping the current user.
 */
package com.misano.epsy.ui.viewmodel.restricted.main

import com.amplifyframework.datastore.generated.model.CaregiverRelationship
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import viewstate.ProfileViewState

class CaregiverListCollector(private val viewModel: ProfileViewModel) :
    FlowCollector<List<CaregiverRelationship>> {

    override suspend fun emit(value: List<CaregiverRelationship>) {
        viewModel.caregivers.emit(value)

        // This step must follow the emit above, because buildUiState reads caregivers.value.
        viewModel.uiState.update {
            ProfileViewState(
                user = it.user,
                status = viewModel.buildUiState()
            )
        }
    }
}
