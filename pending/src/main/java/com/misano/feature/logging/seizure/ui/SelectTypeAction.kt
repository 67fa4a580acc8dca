/*
 * Marks one seizure type as the only selected entry in the UI state's type list and, when that
 * type is an alias label, takes the awareness answer from the alias.
 */
package com.misano.feature.logging.seizure.ui

import aws.sdk.kotlin.services.s3.serde.g0_2
import com.amplifyframework.datastore.generated.model.YesNoEnum
import com.misano.feature.logging.seizure.core.SeizureType
import com.misano.feature.logging.seizure.core.TypeAliasLabel
import kotlinx.coroutines.flow.update

private class SelectTypeAction(
    private val vm: SeizureLoggingViewModel
) : (SeizureType) -> Unit {
    override operator fun invoke(p1: SeizureType) {
        with(vm) {
            mutableUiState.update {
                // An alias carries its own awareness; unknown values map to null
                val newAwareness = when (p1) {
                    is TypeAliasLabel -> try {
                        // valueOf matches only an exact constant name, so any other text throws
                        // and the awareness becomes null instead of keeping the old value.
                        YesNoEnum.valueOf(p1.alias.aware)
                    } catch (e: IllegalArgumentException) {
                        null
                    }
                    else -> it.awareness
                }

                // Every entry is rebuilt with its flag true only when its label equals the chosen
                // type, which unsets any earlier pick; choosing the second of three gives false,
                // true, false.
                val newList = it.seizureTypes.map { (seizureLabel, _) ->
                    seizureLabel to (seizureLabel == p1)
                }

                it.copy(
                    seizureTypes = g0_2.i(newList),
                    awareness = newAwareness
                )
            }
        }
    }
}
