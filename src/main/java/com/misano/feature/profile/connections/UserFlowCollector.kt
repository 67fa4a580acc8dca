/*
 * Two FlowCollectors that write each emission straight into ConnectionsViewModel.uiState. Each one
 * clears isLoading, so whichever flow emits first ends the loading state.
 */
package com.misano.feature.profile.connections

import com.amplifyframework.datastore.generated.model.User
import com.misano.core.ext.getInitials
import com.misano.epsy.core.ui.components.ImageData
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import timber.log.Timber

internal class UserFlowCollector(
    private val viewModel: ConnectionsViewModel,
) : FlowCollector<User?> {
    /**
     * A null user leaves activeUserName as an empty string.
     */
    override suspend fun emit(user: User?) {
        Timber.v("Got new value for active user -> " + user)
        viewModel.uiState.update { value ->
            value.copy(
                isLoading = false,
                activeUserName = user?.name ?: ""
            )
        }
    }
}

internal class AvailableUsersFlowCollector(
    private val viewModel: ConnectionsViewModel,
) : FlowCollector<List<User>> {
    override suspend fun emit(users: List<User>) {
        Timber.v("Got new value for available users -> " + users.joinToString { user -> user.epsyIdentifier })

        viewModel.uiState.update { value ->
            val isPatient = viewModel.connectionsDependencies.userDataSource.getUserBlocking().isPatient
            value.copy(
                isLoading = false,
                canSwitchProfile = if (isPatient) users.size >= 2 else users.size >= 3,
                caredForUsers = users.drop(1).map { user ->
                    UserData(
                        user,
                        user.name,
                        ImageData.Text(getInitials(user.name))
                    )
                }.toPersistentList(),
            )
        }
    }

}
