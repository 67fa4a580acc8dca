package com.misano.epsy.ui.viewmodel.unrestricted

import analytics.AnalyticsTracker
import app.analytics.events.AppAnalyticsEvent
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
    private val userRepository: UserRepository,
    private val preferencesStore: AnalyticsTracker
) : ViewModel() {

    private val selectedOptions = MutableStateFlow<Set<Goal>>(emptySet())

    val medications = MutableLiveData<List<Medication>>()

    init {
        // Set synchronously so observers see an empty list before the query first emits.
        medications.value = emptyList()
        viewModelScope.launch(Dispatchers.Default) {
            initialise()
        }
    }

    /**
     * A tap on a goal adds it to the selection, or takes it out again when it was already there.
     */
    fun selectGoal(goal: Goal) {
        selectedOptions.update { if (goal in it) it - goal else it + goal }
    }

    /**
     * Sends the chosen goals as the user's onboarding goal properties, one flag for each goal.
     */
    fun submitGoals() {
        val goals = selectedOptions.value
        preferencesStore.track(
            AppAnalyticsEvent(
                onboardingGoalAppointment = Goal.APPOINTMENTS in goals,
                onboardingGoalLearn = Goal.LEARN in goals,
                onboardingGoalMedication = Goal.MED_REMINDERS in goals,
                onboardingGoalSeizures = Goal.SEIZURE_TRACKING in goals,
            ),
            null
        )
    }

    private suspend fun initialise() = observeQuery(
        Medication::class,
        ObserveQueryOptions()
    ).collect {
        // postValue is used because it is safe from any thread, while assigning value is allowed
        // only on the main thread.
        @Suppress("UNCHECKED_CAST")
        medications.postValue((it as DataStoreQuerySnapshot<Medication>).items)
    }
}
