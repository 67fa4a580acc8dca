/*
 * Collects user values from a flow and initialises the widget controller with the user's id,
 * falling back to the controller's user data source when the flow emits null.
 */
package com.misano.feature.medicationwidget

import com.amplifyframework.datastore.generated.model.User
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class UserFlowCollector(private val controller: MedicationWidgetController) :
    FlowCollector<User?> {
    override suspend fun emit(value: User?) {
        handleUser(value)
    }

    private suspend fun handleUser(user: User?) {
        // On a null emission, the blocking lookup runs only if the data source reports a user.
        // Otherwise nothing is initialised and a warning is logged.
        val hasUser = when (user) {
            null -> {
                if (controller.userDataSource.hasUser()) {
                    val fallbackUser = controller.userDataSource.getUserBlocking()
                    controller.initialise(fallbackUser.id)
                    true
                } else {
                    false
                }
            }

            else -> {
                controller.initialise(user.id)
                true
            }
        }

        if (!hasUser) {
            Timber.w("Not initialising widget. User not available.")
        }
    }
}
