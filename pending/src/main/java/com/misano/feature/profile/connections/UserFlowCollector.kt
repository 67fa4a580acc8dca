package com.misano.feature.profile.connections

import aws.sdk.kotlin.services.s3.serde.g0_2
import com.amplifyframework.datastore.generated.model.User
import com.misano.epsy.core.ui.components.ImageText
import com.google.android.gms.internal.mlkit_vision_face.t4
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import timber.log.Timber

internal class UserFlowCollector(
    private val viewModel: ConnectionsViewModel,
) : FlowCollector<User?> {
    /**
     * A null user sets activeUserName to an empty string but still ends loading.
     */
    override suspend fun emit(user: User?) {
        Timber.a.a("Got new value for active user -> " + user)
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
        Timber.a.a("Got new value for available users -> " + users.joinToString { user -> user.epsyIdentifier })

        viewModel.uiState.update { value ->
            val isPatient = viewModel.userRules.epsyUserDataSource.getUserBlocking().isPatient
            value.copy(
                isLoading = false,
                canSwitchProfile = if (isPatient) users.size >= 2 else users.size >= 3,
                caredForUsers = g0_2.i(users.drop(1).map { user ->
                    UserData(
                        user,
                        user.name,
                        ImageText(t4.b(user.name))
                    )
                }),
            )
        }
    }

}
