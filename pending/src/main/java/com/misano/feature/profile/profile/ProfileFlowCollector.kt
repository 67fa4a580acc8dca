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

    /**
     * Each kind casts owner and value to fixed types, so a collector built with a mismatched
     * pairing throws ClassCastException on its first emission, not at construction.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Here the value only decides the flag on the medication card.
                val hasRecordedMedication = value as Boolean
                val viewModel: ProfileViewModel = owner as ProfileViewModel

                // update may rerun this lambda if the state changes concurrently, so it must only
                // read. All sections are rebuilt on every emission, and viewEvent is carried over
                // from the previous state.
                viewModel._uiState.update { previous ->
                    // The tooltip is shown at most once a day, until dismissed or its view limit is reached.
                    val shouldShowTooltip = if (viewModel.remoteConfig.getBoolean(RemoteConfigValueBoolean.ENABLE_TOOLTIPS)) {
                        val tooltip = Tooltip.MedicationReminder
                        val preferences = viewModel.tooltipPreferences.store.preferences
                        val lastShown = preferences.getLong("key_last_tooltip_timestamp", 0L)
                        // A stored timestamp of 0 means the tooltip was never shown. Days are
                        // whole UTC days since the epoch: 86,399,999 ms is day 0 and 86,400,000 ms
                        // is day 1. So the tooltip can appear again just after midnight UTC.
                        if (lastShown != 0L &&
                            TimeUnit.MILLISECONDS.toDays(lastShown) >= TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis())
                        ) {
                            false
                        } else if (preferences.getBoolean(TooltipStore.buildKey(tooltip.key, "key_tooltip_never_show"), false)) {
                            false
                        } else {
                            // For example, with maxViews of 3 the tooltip is offered while
                            // times_shown is 0, 1 or 2.
                            preferences.getInt(TooltipStore.buildKey(tooltip.key, "key_tooltip_times_shown"), 0) < tooltip.maxViews
                        }
                    } else {
                        false
                    }

                    // This blocking read runs on the collecting dispatcher, which is
                    // Dispatchers.IO when the collection starts from ScreenLoadedAction.
                    val user = viewModel.userRepository.getUserBlocking()
                    val isCaregiver = user.isCaregiver()
                    val isPatient = user.isPatient()

                    val carePortalEnabled = viewModel.remoteConfig.getBoolean(RemoteConfigValueBoolean.ENABLE_CARERS)

                    // The goals card is flagged while there are no favourites.
                    val trainingEmpty = viewModel.learningRepository.favourites.value.toList().isEmpty()

                    val stringResources = viewModel.stringResources
                    val manageHeader = stringResources.formatString(R.string.profile_section_personal)
                    // LinkedHashSet keeps cards in insertion order. Equal CardData values collapse
                    // into one card.
                    val manageCards = LinkedHashSet<CardData>()
                    // The title checks isNotBlank but the avatar checks isNotEmpty. A name made
                    // only of spaces therefore gets the fallback title and still an ImageText
                    // avatar.
                    val manageTitle = user.name.takeIf { it.isNotBlank() } ?: stringResources.getString(R.string.default_anonymous_name)
                    manageCards.add(
                        CardData(
                            title = manageTitle,
                            subtitle = stringResources.getString(R.string.profile_manage_subtitle),
                            iconRes = CardType.Personal,
                            showFlag = !user.hasCompletedPersonalProfile,
                            showAvatar = if (user.name.isNotEmpty()) {
                                ImageText(t4.b(user.name))
                            } else {
                                ComponentMarker
                            }
                        )
                    )
                    // A user can be both caregiver and patient. The subtitle picks its variant by
                    // isPatient.
                    if (isCaregiver) {
                        manageCards.add(
                            CardData(
                                title = stringResources.getString(R.string.profile_title_training),
                                subtitle = stringResources.getString(if (isPatient) R.string.profile_caregiver_subtitle else R.string.profile_caregiver_subtitle_self_managed),
                                iconRes = CardType.Logging,
                            )
                        )
                    }
                    if (isPatient) {
                        manageCards.add(
                            CardData(
                                title = stringResources.getString(R.string.profile_goals_title),
                                subtitle = stringResources.getString(R.string.profile_goals_subtitle),
                                iconRes = CardType.Goals,
                                showFlag = trainingEmpty
                            )
                        )
                    }
                    // The personal section is always present, even for users who are neither
                    // caregiver nor patient. Insertion order makes the sections Personal, then
                    // Logging, then Carers.
                    val sections = mutableSetOf(Section(header = manageHeader, cards = g0_2.k(manageCards)))

                    if (isPatient) {
                        val loggingHeader = stringResources.getString(R.string.profile_section_logging)
                        val loggingCards = LinkedHashSet<CardData>()
                        loggingCards.add(
                            CardData(
                                title = stringResources.getString(R.string.profile_track_medication_title),
                                subtitle = stringResources.getString(R.string.profile_track_medication_subtitle),
                                iconRes = CardType.Medication,
                                showFlag = !hasRecordedMedication,
                            )
                        )
                        loggingCards.add(
                            CardData(
                                title = stringResources.getString(R.string.profile_devices_title),
                                subtitle = stringResources.getString(R.string.profile_devices_subtitle),
                                iconRes = CardType.MedicalDevices,
                            )
                        )
                        loggingCards.add(
                            CardData(
                                title = stringResources.getString(R.string.profile_seizure_diary_title),
                                subtitle = stringResources.getString(R.string.profile_seizure_diary_subtitle),
                                iconRes = CardType.Seizure,
                                showFlag = !user.isProfileComplete,
                            )
                        )
                        loggingCards.add(
                            CardData(
                                title = stringResources.getString(R.string.profile_appointments_title),
                                subtitle = stringResources.getString(R.string.profile_appointments_subtitle),
                                iconRes = CardType.Appointments,
                            )
                        )
                        sections.add(Section(header = loggingHeader, cards = g0_2.k(loggingCards)))
                    }
                    if (isPatient) {
                        val carersHeader = stringResources.getString(R.string.profile_section_carers)
                        val carersCards = LinkedHashSet<CardData>()
                        // Every patient gets a carers section, but its card appears only when
                        // carers are enabled and the user is not a caregiver. Otherwise the
                        // section holds only its header.
                        if (carePortalEnabled && !isCaregiver) {
                            carersCards.add(
                                CardData(
                                    title = stringResources.getString(R.string.profile_carers_title),
                                    subtitle = stringResources.getString(R.string.profile_carers_subtitle),
                                    iconRes = CardType.Caregivers,
                                )
                            )
                        }
                        sections.add(Section(header = carersHeader, cards = g0_2.k(carersCards)))
                    }

                    // Loading ends only with the first emission.
                    previous.copy(
                        isLoading = false,
                        showMedReminderTooltip = shouldShowTooltip,
                        sections = g0_2.k(sections),
                    )
                }
            }
            1 -> {
                val dayNightTimes = value as DayNightTimes
                val viewModel: DayNightTimeViewModel = owner as DayNightTimeViewModel

                // The strings are built outside update, so a retried lambda only copies state.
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
                // Indices accumulate as a set union. They are never removed, and repeats are
                // ignored.
                colIndex.value = colIndex.value + visibleItems.map { it.index }.toSet()
            }
            3 -> {
                val month = value as YearMonth
                val onMonthChange = owner as (YearMonth) -> Unit

                onMonthChange(month)
            }
            4 -> {
                // Only the type is checked. Any LDValue triggers a refresh, whatever its content.
                value as LDValue
                val learningRepository = owner as LearningRepository

                learningRepository.refreshRecommendations()
            }
            5 -> {
                val map = value as Map<*, *>
                val remoteConfig = owner as RemoteConfigController

                // Keys of any other type are dropped.
                val booleanFlags = map.filterKeys { it is RemoteConfigValueBoolean }.mapKeys { it.key as RemoteConfigValueBoolean }
                val stringFlags = map.filterKeys { it is RemoteConfigValueString }.mapKeys { it.key as RemoteConfigValueString }
                val jsonFlags = map.filterKeys { it is RemoteConfigValueJson }.mapKeys { it.key as RemoteConfigValueJson }
                val numberFlags = map.filterKeys { it is RemoteConfigValueNumber }.mapKeys { it.key as RemoteConfigValueNumber }

                remoteConfig.flagOverrides.apply {
                    // The overrides are replaced, not merged, so a flag missing from the latest
                    // map loses its override. If keys share a remoteFlagName, the later putAll
                    // wins, with number over json over string over boolean.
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
                if (!isInProgress) picker.d()
            }
            7 -> {
                val container = owner as MutableCollection<Any?>

                // Every value is kept in emission order, nulls included.
                container.add(value)
            }
            8 -> {
                val ref = owner as Ref.ObjectRef<Any?>

                // Only the latest value is kept.
                ref.element = value
            }
            else -> {
                val emitter = owner as ObservableEmitter<Any>

                // A null emission throws at this cast.
                emitter.onNext(value as Any)
            }
        }
    }
}
