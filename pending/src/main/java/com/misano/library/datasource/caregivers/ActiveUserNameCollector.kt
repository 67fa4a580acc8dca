package com.misano.library.datasource.caregivers

import com.amplifyframework.datastore.generated.model.User
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector used in [ActiveUserRepository.activeUserName].
 * Emits the name of the given user, or the name of the repository's user in case of null.
 */
@Suppress("FunctionName")
internal class ActiveUserNameCollector(
    private val downstream: FlowCollector<String>,
    private val activeUserRepository: ActiveUserRepository,
) : FlowCollector<User?> {
    /**
     * A null user falls back to the repository's active user, so downstream never receives null;
     * that lookup repeats on every null.
     */
    override suspend fun emit(value: User?) = downstream.emit(
        value?.name ?: activeUserRepository.userRepository.activeUser().name,
    )
}
