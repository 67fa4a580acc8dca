/*
 * Dispatches on a fixed index to one of five behaviours that read or reset a shared Compose state
 * and pass a typed value to the callback; because the class is a () -> Unit, an instance can be
 * handed straight to any click handler.
 */
package app.actions2

import androidx.compose.runtime.MutableState
import app.verification.DayNightDomain
import com.amplifyframework.datastore.generated.model.SideEffectsEnum
import com.misano.feature.logging.components.SearchItem
import com.misano.feature.signup.ui.LegacyTermsAndConditionsOptions

/**
 * Runs one of several actions, chosen by [index], that pass the current [state] value to [callback].
 */
class ActionHandler(
    private val callback: (Any?) -> Unit,
    private val state: MutableState<*>,
    private val index: Int,
) : () -> Unit {

    override fun invoke() {
        return when (index) {
            0 -> {
                // A null selection fails here with IllegalArgumentException, so the callback only
                // ever receives a non-null terms option.
                require((state.value as LegacyTermsAndConditionsOptions?) != null) { "Terms must be selected" }
                val value: LegacyTermsAndConditionsOptions = (state.value as LegacyTermsAndConditionsOptions?)!!
                callback(value)
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                (state as MutableState<String>).value = ""
                callback("")
            }
            2 -> callback(state.value as Enum<*>)
            3 -> callback(state.value as DayNightDomain)
            else -> {
                // Any index other than 0 to 3, negatives included, lands here; the list follows
                // the set's iteration order.
                @Suppress("UNCHECKED_CAST")
                val value: Set<SearchItem> = state.value as Set<SearchItem>
                val list = value.map { it.obj as SideEffectsEnum }
                callback(list)
            }
        }
    }
}
