/*
 * Collects the active user stream and reinitialises EventsViewModel for that user's id, falling
 * back to the repository's current user id when the emitted value is null.
 */
package com.misano.epsy.ui.viewmodel.restricted.main

import com.amplifyframework.datastore.generated.model.User

import kotlinx.coroutines.flow.FlowCollector

internal class ActiveUserCollector(
	private val model: EventsViewModel
) : FlowCollector<User?> {
    override suspend fun emit(activeUser: User?) {
        if(activeUser == null) {
            model.initForActiveUser(model.userRepository.user.id)
        } else {
            model.initForActiveUser(activeUser.id)
        }
    }
}
