/*
 * Keeps the home-screen medication widget in step with the DataStore. On construction it follows
 * the caregiver repository's active user, and for each value it restarts two live queries scoped
 * to that user: one over medications and one over medication events from the start of today. Any
 * emission from either query, a sign-out or an explicit fetch launches a refresh. A refresh asks
 * WidgetDataRepository to rewrite the widget's Glance state, then redraws the widget when one is
 * placed. The lock methods only pass a flag through to the repository, which keeps it in memory.
 */
package com.misano.epsy.ui.widget

import android.app.Application
import android.content.Context

import com.amplifyframework.core.model.query.ObserveQueryOptions
import com.amplifyframework.core.model.temporal.Temporal
import com.amplifyframework.datastore.generated.model.Medication
import com.amplifyframework.datastore.generated.model.MedicationEvent
import com.misano.core.coroutines.AppIoCoroutineScope
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.epsy.core.amplify.filterByUserId
import com.misano.core.ext.startOfToday
import com.misano.epsy.ui.widget.medication.MedicationWidget
import com.misano.library.datasource.caregivers.CaregiversRepository
import com.misano.library.datasource.user.UserRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import timber.log.Timber

class WidgetController(private val application: Application,
                       private val coroutineScope: AppIoCoroutineScope,
                       private val dataRepository: WidgetDataRepository,
                       private val caregiversRepository: CaregiversRepository,
                       private val userRepository: UserRepository){

    private val medWidget = MedicationWidget()

    private var medicationJob: Job? = null
    private var medicationEventJob: Job? = null

    /**
     * The collector lives as long as the scope, so every change of active user re-runs initialise
     * and the observed user follows the selection; when the value is null and no user is signed
     * in, only a log line is written and any queries already running are left alone.
     */
    init {
        coroutineScope.launch(Dispatchers.Default) {
            caregiversRepository.activeUser.collect { activeUser ->
                when(activeUser){
                    null -> {
                        // Fall back to the signed-in user when no active user is set
                        if (userRepository.hasUser()) initialise(userRepository.getUserBlocking().id)
                        else Timber.i("Not initialising widget. User not available.")
                    }
                    else -> initialise(activeUser.id)
                }
            }
        }
    }



    /**
     * Sign-out only triggers a refresh; the repository then recomputes the widget content for
     * whatever user id it resolves at that moment.
     */
    fun onSignOut() {
        coroutineScope.launch {
            refreshWidget(WidgetType.MEDICATION, application)
        }
    }

    fun fetchWidgetData(widget: WidgetType){
        coroutineScope.launch {
            refreshWidget(widget, application)
        }
    }

    /**
     * Always locks the medication widget, whatever the caller is editing; onWidgetReady clears it,
     * and nothing in this class reads the flag except isLocked.
     */
    fun onMedicationEventDataChanging() {
        dataRepository.setMedWidgetLocked(WidgetType.MEDICATION, true)
    }

    fun onWidgetReady(widgetType: WidgetType) {
        dataRepository.setMedWidgetLocked(widgetType, false)
    }

    fun isLocked(widgetType: WidgetType): Boolean {
        return dataRepository.isMedWidgetLocked(widgetType)
    }

    private fun onMedicationDataChanged() {
        coroutineScope.launch {
            refreshWidget(WidgetType.MEDICATION, application)
        }
    }

    /**
     * The repository returns null when no medication widget is placed, so the redraw is skipped
     * and only placed widgets are updated.
     */
    private suspend fun refreshWidget(widget: WidgetType, context: Context) {
        val glanceId = dataRepository.refreshWidgetData(widget, context)
        if (glanceId != null) {
            medWidget.update(context, glanceId)
        }
    }

    /**
     * Cancelling both jobs first means only one user's queries drive refreshes; without it,
     * switching users would leave the previous user's collectors running and refreshing alongside
     * the new ones.
     */
    private fun initialise(activeUserId: String) {
        medicationJob?.cancel()
        medicationEventJob?.cancel()
        medicationJob = coroutineScope.launch {
            val query = AmplifyDataStore.observeQuery(Medication::class, ObserveQueryOptions())
                .filterByUserId(activeUserId)
            // Every snapshot triggers a full refresh, including the first one that observeQuery
            // emits, so the widget is filled in right after initialise runs.
            query.collect()
            { onMedicationDataChanged() }
        }
        medicationEventJob = coroutineScope.launch {
            // The window opens at the start of this day and stays open, so the next days' events
            // still refresh the widget when the process outlives midnight.
            val todayStart: Temporal.DateTime = startOfToday()
            val query = AmplifyDataStore
                .observeQuery(MedicationEvent::class, ObserveQueryOptions(
                    MedicationEvent.EVENT_AT.ge(todayStart),null))
                .filterByUserId(activeUserId)

            // Any added, changed or deleted event from today onwards recomputes the counts and the
            // next dose.
            query.collect() { onMedicationDataChanged() }
        }
    }


}
