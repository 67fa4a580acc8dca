/*
 * Initialises the view model for each emitted user, and falls back to the user repository's own
 * user id when the emission is null.
 */
package com.misano.epsy.ui.viewmodel.restricted.main

import com.amplifyframework.datastore.generated.model.User
import kotlinx.coroutines.flow.FlowCollector

private class UserCollector(private val viewModel: TimelineViewModel) : FlowCollector<User?> {
    override suspend fun emit(value: User?) {

        if (value == null) {
            val defaultUserId = viewModel.userRepository.getUser().id
            viewModel.initialise(defaultUserId)
        } else {
            viewModel.initialise((value.id))
        }
    }
}
