/*
 * Holds the onboarding state. Medications are observed from DataStore on a background dispatcher
 * and posted to LiveData, and the user's goal picks are toggled in a set. On continue, an
 * analytics event is sent, followed by one event per chosen goal.
 */
package com.misano.epsy.ui.viewmodel.unrestricted

import analytics.AnalyticsTracker
import app.analytics.events.AppAnalyticsEvent
import com.misano.epsy.infrastructure.Constants
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.amplifyframework.core.model.query.ObserveQueryOptions
import com.amplifyframework.datastore.DataStoreQuerySnapshot
import com.amplifyframework.datastore.generated.model.Medication
import com.misano.epsy.core.amplify.observeQuery
import com.misano.epsy.model.Goal
import com.misano.library.datasource.user.UserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class OnboardingViewModel(
    val userRepository: UserRepository,
    private val preferencesStore: AnalyticsTracker
) : ViewModel() {

    /**
     * Being a set, each goal appears at most once, however often it is tapped.
     */
    val selectedOptions = MutableStateFlow<Set<Goal>>(emptySet())

    val medications = MutableLiveData<List<Medication>>()

    init {
        // Assigned on the main thread before observation starts, so observers see an empty list at
        // once.
        medications.value = emptyList()
        // The collection runs off the main thread, which is why the snapshot is delivered with
        // postValue.
        viewModelScope.launch(Dispatchers.Default) {
            initialise()
        }
    }

    private suspend fun initialise() = observeQuery(
        Medication::class,
        ObserveQueryOptions()
    ).collect {
        // Each snapshot replaces the whole list with the current query items.
        @Suppress("UNCHECKED_CAST")
        medications.postValue((it as DataStoreQuerySnapshot<Medication>).items)
    }

    /**
     * A tap on a goal button adds the goal to the selection, or takes it out when it is already
     * there.
     */
    fun selectGoal(goal: Goal) {
        // For example, tapping LEARN with {LEARN, APPOINTMENTS} selected leaves {APPOINTMENTS},
        // and tapping it again gives back both.
        selectedOptions.update { if (goal in it) it - goal else it + goal }
    }

    /**
     * Continue on the goal picker: reports the continue tap and one submitted event for each
     * selected goal.
     */
    fun submitGoals() {
        // Sent even when no goal is selected, in which case the loop below tracks nothing.
        preferencesStore.track(AppAnalyticsEvent().apply { eventName = Constants.ANALYTICS.ONBOARDING_V2_GOALS_CONTINUE })
        for (goal in selectedOptions.value) {
            // Because this is a when expression, it must cover every Goal value, so adding a goal
            // fails to compile until it is mapped here.
            val name = when (goal) {
                Goal.MED_REMINDERS -> Constants.ANALYTICS.ONBOARDING_V2_GOAL_SUBMIT_MED
                Goal.LEARN -> Constants.ANALYTICS.ONBOARDING_V2_GOAL_SUBMIT_LEARN
                Goal.SEIZURE_TRACKING -> Constants.ANALYTICS.ONBOARDING_V2_GOAL_SUBMIT_SEIZURES
                Goal.APPOINTMENTS -> Constants.ANALYTICS.ONBOARDING_V2_GOAL_SUBMIT_APPOINTMENT
            }
            preferencesStore.track(AppAnalyticsEvent().apply { eventName = name })
        }
    }
}
