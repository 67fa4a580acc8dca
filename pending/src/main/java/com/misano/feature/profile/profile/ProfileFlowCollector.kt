/*
 * Routes each value a Flow emits to one of several consumers, chosen by the fixed integer kind,
 * with owner cast to whatever type that case needs. The collector keeps no state of its own, and
 * every effect lands on the owner. Each emit makes an unchecked cast of owner, and usually of
 * value. A mismatched kind and owner pair therefore fails with a ClassCastException on the first
 * emission rather than at construction.
 */
package com.misano.feature.profile.profile

import android.util.Log

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.runtime.MutableState

import aws.sdk.kotlin.services.s3.serde.g0_2

import com.misano.epsy.core.ui.components.ComponentMarker
import com.misano.epsy.core.ui.components.ImageText
import com.misano.feature.profile.R
import com.misano.feature.settings.daynighttime.ui.DayNightTimeViewModel
import com.misano.library.datasource.learning.LearningRepository
import com.misano.library.datasource.tooltips.Tooltip
import com.misano.library.datasource.user.isProfileComplete
import com.misano.library.remoteconfig.RemoteConfigController
import com.misano.library.remoteconfig.RemoteConfigValueBoolean
import com.misano.library.remoteconfig.RemoteConfigValueJson
import com.misano.library.remoteconfig.RemoteConfigValueNumber
import com.misano.library.remoteconfig.RemoteConfigValueString
import com.google.android.gms.internal.mlkit_vision_face.t4
import com.launchdarkly.sdk.LDValue

import daynighttimes.DayNightTimes

import io.reactivex.rxjava3.core.ObservableEmitter

import java.time.YearMonth
import java.util.concurrent.TimeUnit

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

import tooltipstore.TooltipStore

/** Flow collector shared by several screens; [kind] selects what is done with each emitted value. */
class ProfileFlowCollector(
    private val owner: Any,
    private val kind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Kind is checked on every emission. Any kind other than 1 through 8, including zero and
        // negative values, takes the else branch.
        when (kind) {
            1 -> {
                val dayNightTimes = value as DayNightTimes
                val viewModel: DayNightTimeViewModel = owner as DayNightTimeViewModel

                // Both minute counts are converted before the state update, so the update lambda
                // only copies ready strings and stays cheap if it reruns.
                val nightTimeStartStr = viewModel.convertMinutesToTimeString(dayNightTimes.nightTimeStart)
                val dayTimeStartStr = viewModel.convertMinutesToTimeString(dayNightTimes.dayTimeStart)

                viewModel._uiState.update { currentState ->
                    currentState.copy(
                        nightTimeStarts = nightTimeStartStr,
                        dayTimeStarts = dayTimeStartStr
                    )
                }
            }
            2 -> {
                val visibleItems = value as List<LazyListItemInfo>
                val colIndex = owner as MutableState<Set<Int>>
                // Indices accumulate, because the new set is the union of what was stored and what
                // is visible now, so items scrolled away stay recorded. For example, a stored {0,
                // 1} with visible items 1, 2 and 3 gives {0, 1, 2, 3}.
                colIndex.value = colIndex.value + visibleItems.map { it.index }.toSet()
            }
            3 -> {
                val month = value as YearMonth
                val onMonthChange = owner as (YearMonth) -> Unit

                onMonthChange(month)
            }
            4 -> {
                // The payload is only type-checked. Any LDValue triggers the same refresh, and a
                // value of another type throws here.
                value as LDValue
                val learningRepository = owner as LearningRepository

                learningRepository.refreshRecommendations()
            }
            5 -> {
                val map = value as Map<*, *>
                val remoteConfig = owner as RemoteConfigController

                // Keys are split by their type, and keys of any other type are dropped along with
                // their values.
                val booleanFlags = map.filterKeys { it is RemoteConfigValueBoolean }.mapKeys { it.key as RemoteConfigValueBoolean }
                val stringFlags = map.filterKeys { it is RemoteConfigValueString }.mapKeys { it.key as RemoteConfigValueString }
                val jsonFlags = map.filterKeys { it is RemoteConfigValueJson }.mapKeys { it.key as RemoteConfigValueJson }
                val numberFlags = map.filterKeys { it is RemoteConfigValueNumber }.mapKeys { it.key as RemoteConfigValueNumber }

                remoteConfig.flagOverrides.apply {
                    // Clearing first makes the overrides mirror only the latest map, so flags
                    // missing from it stop being overridden. If two keys share a remote flag name,
                    // the later putAll wins, in the order boolean, string, json, number.
                    clear()
                    putAll(booleanFlags.mapKeys { it.key.remoteFlagName })
                    putAll(stringFlags.mapKeys { it.key.remoteFlagName })
                    putAll(jsonFlags.mapKeys { it.key.remoteFlagName })
                    putAll(numberFlags.mapKeys { it.key.remoteFlagName })
                }
            }
            6 -> {
                val isInProgress = value as Boolean
                val picker: com.sd.lib.compose.wheel_picker.e_2 = owner as com.sd.lib.compose.wheel_picker.e_2

                if (picker.a) Log.i("FWheelPicker", "isScrollInProgress:$isInProgress")
                // The follow-up call on the owner runs only when the emitted Boolean is false,
                // that is, once scrolling has stopped.
                if (!isInProgress) picker.d()
            }
            7 -> {
                val container = owner as MutableCollection<Any?>

                // Every value is appended in emission order, null included.
                container.add(value)
            }
            8 -> {
                val ref = owner as Ref.ObjectRef<Any?>

                // Only the latest value is kept, and earlier ones are overwritten.
                ref.element = value
            }
            else -> {
                val emitter = owner as ObservableEmitter<Any>

                // A null value fails the cast to Any and throws before it reaches the emitter.
                emitter.onNext(value as Any)
            }
        }
    }
}
