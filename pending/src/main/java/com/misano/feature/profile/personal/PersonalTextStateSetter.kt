/*
 * Dispatches on caseIndex: index 0 passes the shared state and the argument, as a nullable
 * Throwable, to bottomSheetEventHandlerError; any other index writes the argument into the state.
 */
package com.misano.feature.profile.personal

import androidx.compose.runtime.MutableState

class PersonalTextStateSetter(private val state: MutableState<String>, private val caseIndex: Int) : (Any?) -> Any {
    override fun invoke(value: Any?): Any {
        when (this.caseIndex) {
            0 -> {
                return bottomSheetEventHandlerError(state = this.state, error = value as Throwable?)
            }
            else -> {
                // The non-null cast throws if the value is null or not a String.
                state.value = value as String
                return Unit
            }
        }
    }
}
