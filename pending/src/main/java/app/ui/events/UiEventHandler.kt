/*
 * One Action class holds many UI callbacks and picks the behaviour by kind, casting the untyped
 * subject, state and callback fields to whatever that branch needs. Each caller must pair a kind
 * with matching argument types, because a mismatch only fails with ClassCastException when invoke
 * runs. Most branches write a MutableState, forward values to another Action, or do both, then
 * return Unit. Kind 0 instead returns an object resolved from the Koin root scope.
 */
package app.ui.events

import android.content.Context
import android.net.Uri
import androidx.compose.material3.w3_2
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.J0_2
import androidx.compose.ui.platform.b0_2
import androidx.navigation.C_2
import androidx.navigation.v
import app.coordinator.NavigationCoordinator
import app.di.context.GlobalDependencyContext
import app.di.qualifier.DependencyQualifier
import app.function.Action
import app.function.Action1
import app.function.Action2
import app.toaster.SeizureToaster
import aws.sdk.kotlin.services.s3.serde.g0_2
import com.amplifyframework.datastore.generated.model.SideEffectCauseEnum
import com.misano.feature.insights.insights.ui.HealthDataTypeValue
import com.misano.feature.logging.components.SearchPageViewModel
import com.misano.feature.logging.seizure.SeizureToastCallback
import com.misano.feature.logging.seizure.core.SeizureTypeLabel
import com.misano.feature.logging.seizure.type.SeizureTypeUiState
import com.misano.feature.logging.seizure.ui.SeizureLoggingViewModel
import com.misano.feature.logging.seizure.ui.SeizureUiState
import com.misano.feature.medication.MedicationDetailHostFragment
import com.misano.feature.settings.daynighttime.ui.TimeChangedEvent
import com.misano.feature.settings.daynighttime.ui.TimePickerState
import com.misano.library.toaster.ToasterType
import com.google.android.gms.internal.mlkit_vision_common.o2_2
import kotlin.collections.I_2
import kotlin.collections.w
import kotlinx.coroutines.flow.update

class UiEventHandler(
    val subject: Any?,
    val kind: Int,
    val state: Any?,
    val callback: Any?,
) : Action {
    /**
     * Fixes kind at 7, the branch that applies the seizure-type selection held in state to the
     * view model's ui state and then runs callback.
     */
    constructor(subject: SeizureLoggingViewModel, callback: Action, state: MutableState<*>) : this(subject, 7, state, callback)

    override fun invoke(): Any? = when (this.kind) {
        0 -> {
            // Resolves an instance of the given class from the root scope
            val kClass = (this.subject as Class<*>).kotlin
            // This branch can only succeed after Koin has started; before that it throws instead
            // of returning null.
            val application = GlobalDependencyContext.application
                ?: throw IllegalStateException("KoinApplication has not been started")
            // Here state is the optional qualifier and callback the optional parameters Action
            // passed to the lookup.
            application.container.rootScope.get(kClass, this.state as DependencyQualifier?, this.callback as Action?)
        }

        // The enum is stored first and then read back from the same state, so the Action1 always
        // receives the value just written, null included.
        1 -> {
            (this.callback as MutableState<Any?>).value = this.subject as Enum<*>?
            (this.state as Action1).invoke(this.callback.value as Enum<*>?)
            Unit
        }

        // Only the type of the stored HealthDataTypeValue is forwarded, not the whole value.
        2 -> {
            (this.callback as MutableState<Any?>).value = this.subject as HealthDataTypeValue
            (this.state as Action1).invoke((this.callback.value as HealthDataTypeValue).type)
            Unit
        }

        // The boolean state is cleared before the Action2 runs, so it is already false when the
        // callback executes.
        3 -> {
            (this.callback as MutableState<Any?>).value = false
            val pickerState = this.state as w3_2
            (this.subject as Action2).invoke(pickerState.h(), pickerState.e.j())
            Unit
        }

        4 -> {
            // A null subject skips its call, but the focus call and the callback still run.
            val subject = this.subject as J0_2?
            if (subject != null) {
                (subject as b0_2).a()
            }
            ((this.state as androidx.compose.ui.focus.g_2) as androidx.compose.ui.focus.k_2).c(8, true, true)
            (this.callback as Action).invoke()
            Unit
        }

        // The Action2 gets the Uri first and the boolean read from callback second.
        5 -> {
            val terms = (this.callback as MutableState<*>).value as Boolean
            val privacy = this.state as Uri
            (this.subject as Action2).invoke(privacy, terms)
            Unit
        }

        6 -> {
            // displayTriggers is built from both the current displayTriggers and this selection,
            // while selectedTriggers becomes exactly the new selection.
            val list = (this.state as SearchPageViewModel).collectSelectedEnums()
            (this.subject as SeizureLoggingViewModel).mutableUiState.update { uiState ->
                uiState.copy(
                    displayTriggers = g0_2.k(I_2.f(uiState.displayTriggers, list)),
                    selectedTriggers = g0_2.k(list),
                )
            }
            (this.callback as Action).invoke()
            Unit
        }

        7 -> {
            val selectedType = ((this.state as MutableState<*>).value as SeizureTypeUiState).selected?.item
            (this.subject as SeizureLoggingViewModel).mutableUiState.update { uiState ->
                // The selected type goes first and is marked selected, all others are unselected
                val seizureTypes = if (selectedType != null) {
                    w.Y(
                        o2_2.c(SeizureTypeLabel(selectedType) to true) as Collection<*>,
                        SeizureLoggingViewModel.filterTriggers(uiState).map { (k, _) -> k to false },
                    )
                } else {
                    // With nothing selected, the filtered entries are kept together with their own
                    // flags.
                    SeizureLoggingViewModel.filterTriggers(uiState)
                }
                uiState.copy(
                    seizureTypes = g0_2.i(seizureTypes),
                )
            }
            (this.callback as Action).invoke()
            Unit
        }

        // A null toaster type is forwarded as is, and the boolean state is then set to false.
        8 -> {
            val type = (this.state as MutableState<*>).value as ToasterType?
            ((this.subject as SeizureUiState) as SeizureToastCallback).onToasterTypeSelected(type)
            (this.callback as MutableState<Any?>).value = false
            Unit
        }

        // Acts as a toggle: with state A, choosing A passes null to the callback, while choosing B
        // passes B.
        9 -> {
            val cause = this.subject as SideEffectCauseEnum?
            if (cause == this.state as SideEffectCauseEnum?) {
                (this.callback as Action1).invoke(null)
            } else {
                (this.callback as Action1).invoke(cause)
            }
            Unit
        }

        // Kind 11 (the saved callback of the medication detail destination) stands in MedicationGraphLambda.
        12 -> {
            (this.state as MutableState<Any?>).value = this.subject as String?
            (this.callback as MutableState<Any?>).value = false
            Unit
        }

        else -> {
            // The else branch serves every kind not listed above, including 10 and 11; the time
            // frame comes from callback as a TimePickerState.
            val pickerState = this.state as w3_2
            val event = TimeChangedEvent(
                pickerState.h(),
                pickerState.e.j(),
                (this.callback as TimePickerState).timeFrame,
            )
            (this.subject as Action1).invoke(event)
            Unit
        }
    }
}
