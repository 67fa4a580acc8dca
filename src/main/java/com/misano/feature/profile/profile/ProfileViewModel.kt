/*
 * Builds the profile screen's card sections from the user record, remote config flags, tooltip
 * preferences and saved favourites, and exposes them as one StateFlow. ScreenLoaded starts
 * collecting the medication setup flow on Dispatchers.IO. Each emission calls onMedicationSetUp,
 * which rebuilds every section inside a single state update. Other actions change state
 * synchronously: tooltip actions record the event and hide the tooltip, and card presses set a
 * navigation event that the UI clears with ObservedViewEvent.
 */
package com.misano.feature.profile.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.misano.epsy.core.strings.R
import com.misano.feature.profile.profile.core.HasUserSetupMedicationUseCase
import com.misano.library.datasource.learning.ContentFavouritesRepository
import com.misano.library.datasource.tooltips.Tooltip
import com.misano.library.datasource.tooltips.TooltipRepository
import com.misano.library.datasource.user.UserRepository
import com.misano.library.datasource.user.isProfileComplete
import com.misano.library.remoteconfig.RemoteConfigController
import com.misano.library.remoteconfig.RemoteConfigValueBoolean
import com.misano.core.ext.getInitials
import com.misano.epsy.core.ui.components.ImageText

import kotlinx.collections.immutable.persistentSetOf
import kotlinx.collections.immutable.toImmutableSet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import resources.ResourceProvider
import analytics.AnalyticsTracker
import app.analytics.BaseAnalyticsEvent

/**
 * Holds the profile screen state. The UI reads uiStateFlow and sends ViewActions to
 * handleViewAction.
 */
class ProfileViewModel(
    val userRepository: UserRepository,
    val hasUserSetupMedication: HasUserSetupMedicationUseCase,
    val learningRepository: ContentFavouritesRepository,
    val tooltipPreferences: TooltipRepository,
    val analytics: AnalyticsTracker,
    val remoteConfig: RemoteConfigController,
    val stringResources: ResourceProvider
) : ViewModel() {
    /**
     * The screen starts in loading with no sections until the first emission arrives in
     * onMedicationSetUp.
     */
    internal val _uiState = MutableStateFlow(
        UIState(
            isLoading = true,
            showMedReminderTooltip = false,
            sections = persistentSetOf(),
            viewEvent = null,
        )
    )

    /**
     * The UI gets a read-only view, and writes go through _uiState.
     */
    internal val uiStateFlow: StateFlow<UIState> = _uiState.asStateFlow()

    /**
     * This is kept so a later ScreenLoaded can cancel the running collection. It stays null until
     * the first ScreenLoaded.
     */
    private var medicationSetUpJob: Job? = null

    internal fun handleViewAction(viewAction: ViewAction) {
        when (viewAction) {
            ViewAction.ScreenLoaded -> {
                // An analytics event is sent on every ScreenLoaded, repeats included, with null as
                // the second argument.
                analytics.track(BaseAnalyticsEvent().apply {
                    eventName = "profile.viewed"
                }, null)

                // Every ScreenLoaded replaces the previous collection with a new one, which
                // runs until the next ScreenLoaded or until viewModelScope is cleared.
                medicationSetUpJob?.cancel()
                medicationSetUpJob = viewModelScope.launch(Dispatchers.IO) {
                    // Each emitted Boolean rebuilds the whole screen, and no other path in this
                    // class sets the sections.
                    hasUserSetupMedication().collect { onMedicationSetUp(it) }
                }
            }

            ViewAction.TooltipSeen -> {
                // Storing today's timestamp makes the daily check hide the tooltip for the rest of
                // this UTC day, and the tooltip's count goes up by one.
                tooltipPreferences.seenTooltip(Tooltip.MedicationReminder)
                _uiState.update {
                    it.copy(
                        showMedReminderTooltip = false,
                    )
                }
            }

            ViewAction.TooltipDismissed -> {
                // This records a dismissal rather than a view. Both tooltip actions hide the
                // tooltip in state straight away, without waiting for a rebuild.
                tooltipPreferences.dismissedTooltip(Tooltip.MedicationReminder)
                _uiState.update {
                    it.copy(
                        showMedReminderTooltip = false,
                    )
                }
            }

            is ViewAction.CardPressed -> when (viewAction.card) {
                // Each press stores one navigation event in state. A second press before
                // ObservedViewEvent overwrites the first, so only the latest one is seen.
                CardType.Personal -> _uiState.update { it.copy(viewEvent = ViewEvent.NavigateToPersonal) }
                CardType.Logging -> _uiState.update { it.copy(viewEvent = ViewEvent.NavigateToLogging) }
                CardType.Goals -> _uiState.update { it.copy(viewEvent = ViewEvent.NavigateToGoals) }
                // The navigator picks the medication list or the add-medication flow.
                CardType.Medication -> _uiState.update { it.copy(viewEvent = ViewEvent.NavigateToMedication) }
                CardType.MedicalDevices -> _uiState.update { it.copy(viewEvent = ViewEvent.NavigateToMedicalDevices) }
                CardType.Seizure -> _uiState.update { it.copy(viewEvent = ViewEvent.NavigateToSeizure) }
                CardType.Appointments -> _uiState.update { it.copy(viewEvent = ViewEvent.NavigateToAppointments) }
                CardType.Caregivers -> _uiState.update { it.copy(viewEvent = ViewEvent.NavigateToCaregivers) }
            }

            ViewAction.ObservedViewEvent -> {
                // After clearing, later state emissions carry no event, so a UI that collects the
                // state again does not see the same navigation twice.
                _uiState.update {
                    it.copy(viewEvent = null)
                }
            }
        }
    }

    /**
     * Rebuilds the sections for each emission of whether the user has set up medication; that
     * value only decides the flag on the medication card.
     */
    private fun onMedicationSetUp(hasRecordedMedication: Boolean) {
        // MutableStateFlow.update may run this lambda more than once if another update lands
        // between its read and its compare-and-set. Every read below, including the blocking user
        // fetch, can then repeat.
        _uiState.update { previous ->
            // The tooltip is shown at most once a day, until dismissed or its view limit is reached.
            val shouldShowTooltip = if (remoteConfig.getBoolean(RemoteConfigValueBoolean.ENABLE_TOOLTIPS)) {
                tooltipPreferences.shouldShowTooltip(Tooltip.MedicationReminder)
            } else {
                false
            }

            // This blocking read runs on the collecting dispatcher, which is
            // Dispatchers.IO when the collection starts from ScreenLoaded.
            val user = userRepository.getUserBlocking()
            // Caregiver and patient are independent flags: a user can be both, either or neither,
            // and each flag decides which cards appear below.
            val isCaregiver = user.isCaregiver
            val isPatient = user.isPatient

            val carePortalEnabled = remoteConfig.getBoolean(RemoteConfigValueBoolean.ENABLE_CARERS)

            // Favourites are read once per rebuild, so a change to them alone does not refresh the
            // cards until the next medication emission.
            val trainingEmpty = learningRepository.favourites.value.toList().isEmpty()

            val manageHeader = stringResources.getString(R.string.profile_section_personal)
            // LinkedHashSet keeps insertion order, and the immutable copy made from it keeps that
            // order too.
            val manageCards = LinkedHashSet<CardData>()
            // A blank name, whether empty or only spaces, falls back to the anonymous name string.
            val manageTitle = user.name.takeIf { it.isNotBlank() } ?: stringResources.getString(R.string.default_anonymous_name)
            manageCards.add(
                CardData(
                    title = manageTitle,
                    body = stringResources.getString(R.string.profile_manage_subtitle),
                    cardType = CardType.Personal,
                    showFlag = !user.hasCompletedPersonalProfile,
                    imageData = if (user.name.isNotEmpty()) {
                        // The check here is isNotEmpty, not isNotBlank. A name of only spaces gets
                        // the anonymous title but still has initials computed from it, while an
                        // empty name gets no image.
                        ImageText(getInitials(user.name))
                    } else {
                        null
                    }
                )
            )
            // Caregivers get a card with the training title that presses as CardType.Logging. Its
            // body text depends on whether the user is also a patient.
            if (isCaregiver) {
                manageCards.add(
                    CardData(
                        title = stringResources.getString(R.string.profile_title_training),
                        body = stringResources.getString(if (isPatient) R.string.profile_caregiver_subtitle else R.string.profile_caregiver_subtitle_self_managed),
                        cardType = CardType.Logging,
                    )
                )
            }
            // Patients get the goals card, which is flagged when no favourites are saved.
            if (isPatient) {
                manageCards.add(
                    CardData(
                        title = stringResources.getString(R.string.profile_goals_title),
                        body = stringResources.getString(R.string.profile_goals_subtitle),
                        cardType = CardType.Goals,
                        showFlag = trainingEmpty
                    )
                )
            }
            // The manage section comes first because mutableSetOf keeps insertion order, and for
            // patients the logging and carers sections follow it.
            val sections = mutableSetOf(Section(title = manageHeader, cards = manageCards.toImmutableSet()))

            if (isPatient) {
                val loggingHeader = stringResources.getString(R.string.profile_section_logging)
                val loggingCards = LinkedHashSet<CardData>()
                // For example, an emission of false flags this card, and a later true clears the
                // flag on the next rebuild.
                loggingCards.add(
                    CardData(
                        title = stringResources.getString(R.string.profile_track_medication_title),
                        body = stringResources.getString(R.string.profile_track_medication_subtitle),
                        cardType = CardType.Medication,
                        showFlag = !hasRecordedMedication,
                    )
                )
                loggingCards.add(
                    CardData(
                        title = stringResources.getString(R.string.profile_devices_title),
                        body = stringResources.getString(R.string.profile_devices_subtitle),
                        cardType = CardType.MedicalDevices,
                    )
                )
                // This flag follows isProfileComplete on the user, not the personal-profile flag
                // used by the first card.
                loggingCards.add(
                    CardData(
                        title = stringResources.getString(R.string.profile_seizure_diary_title),
                        body = stringResources.getString(R.string.profile_seizure_diary_subtitle),
                        cardType = CardType.Seizure,
                        showFlag = !user.isProfileComplete(),
                    )
                )
                loggingCards.add(
                    CardData(
                        title = stringResources.getString(R.string.profile_appointments_title),
                        body = stringResources.getString(R.string.profile_appointments_subtitle),
                        cardType = CardType.Appointments,
                    )
                )
                sections.add(Section(title = loggingHeader, cards = loggingCards.toImmutableSet()))
            }
            // For patients the carers section is always added, even with no cards. It is empty
            // when the care portal flag is off or the user is also a caregiver.
            if (isPatient) {
                val carersHeader = stringResources.getString(R.string.profile_section_carers)
                val carersCards = LinkedHashSet<CardData>()
                if (carePortalEnabled && !isCaregiver) {
                    carersCards.add(
                        CardData(
                            title = stringResources.getString(R.string.profile_carers_title),
                            body = stringResources.getString(R.string.profile_carers_subtitle),
                            cardType = CardType.Caregivers,
                        )
                    )
                }
                sections.add(Section(title = carersHeader, cards = carersCards.toImmutableSet()))
            }

            // Only isLoading, the tooltip flag and the sections are replaced, so a pending
            // viewEvent survives the rebuild.
            previous.copy(
                isLoading = false,
                showMedReminderTooltip = shouldShowTooltip,
                sections = sections.toImmutableSet(),
            )
        }
    }
}
