package com.misano.feature.medicationwidget

import android.app.Application
import android.content.Context
import androidx.glance.appwidget.updateAll
import com.amplifyframework.core.model.query.ObserveQueryOptions
import com.amplifyframework.datastore.generated.model.Medication
import com.amplifyframework.datastore.generated.model.MedicationEvent
import com.misano.core.coroutines.DefaultCoroutineScope
import com.misano.core.ext.startOfToday
import com.misano.epsy.core.amplify.observeQuery
import com.misano.feature.medicationwidget.data.WidgetDataRepository
import com.misano.feature.medicationwidget.ui.MedicationWidget
import com.misano.library.datasource.caregivers.CaregiversRepository
import com.misano.library.datasource.user.UserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.launch
import timber.log.Timber

class MedicationWidgetController(
    val application: Application,
    val scope: DefaultCoroutineScope,
    val widgetDataRepository: WidgetDataRepository,
    val caregiverDataSource: CaregiversRepository,
    val userDataSource: UserRepository,
) {
    private val widgetRenderer: MedicationWidget = MedicationWidget()

    init {
        scope.launch(Dispatchers.Default) {
            initialSetup()
        }
    }

    private fun initialSetup() {
        // The profile refresh runs in its own coroutine, and fetchWidgetData does not wait for it.
        scope.launch {
            widgetDataRepository.refreshProfileData(application)
        }
        // Forces a refresh when the app starts
        this.fetchWidgetData()
        // Each new active user refreshes the widget through initialise.
        scope.launch {
            caregiverDataSource.activeUser.collect(UserFlowCollector(this@MedicationWidgetController))
        }
        // Every change of the medications or of the doses from the start-up day on refreshes the
        // widget, so the next days' doses still do when the process outlives midnight. A query whose
        // store was cleared at log out fails on the next change; it is logged and observed again a
        // second later.
        scope.launch {
            observeQuery(Medication::class, ObserveQueryOptions())
                .retry { Timber.w(it, "[MEDICATION_WIDGET] Error observing medications"); delay(1000); true }
                .catch { Timber.w(it, "[MEDICATION_WIDGET] Error observing medications") }
                .collect(MedicationDataChangedCollector(this@MedicationWidgetController, 0))
        }
        scope.launch {
            observeQuery(MedicationEvent::class, ObserveQueryOptions(MedicationEvent.EVENT_AT.ge(startOfToday()), null))
                .retry { Timber.w(it, "[MEDICATION_WIDGET] Error observing today's doses"); delay(1000); true }
                .catch { Timber.w(it, "[MEDICATION_WIDGET] Error observing today's doses") }
                .collect(MedicationDataChangedCollector(this@MedicationWidgetController, 1))
        }
    }

    fun onMedicationDataChanged() {
        scope.launch {
            refreshWidget(application)
        }
    }

    fun initialise(trigger: String) {
        scope.launch {
            val isLoggedIn = userDataSource.hasUser()
            if (isLoggedIn) {
                // May or may not have fetched it by now.
                userDataSource.getUserBlocking()
            }
            Timber.d("[MEDICATION_WIDGET] Initialised user step $isLoggedIn for trigger (either $trigger)")
        }
        // This runs at the same time as the launch above, so the user may not be loaded yet when
        // the refresh starts.
        scope.launch {
            val isLoggedIn = userDataSource.hasUser()
            val widgetData = MedicationWidget.getDataAsync(application)
            Timber.i("[MEDICATION_WIDGET] Initialised widget step for $trigger (${widgetData.isNotEmpty()})")
            val caregiverIsPresent = caregiverDataSource.checkIfPreviousHasIndependentCaregiver()
            // When the user is signed out and no caregiver is present, neither branch runs and the
            // widget keeps its current state, unlike fetchWidgetData, which resets it.
            if (!caregiverIsPresent && isLoggedIn) {
                Timber.i("[MEDICATION_WIDGET] Loading for $trigger")
                this@MedicationWidgetController.refreshWidget(application)
            } else if (caregiverIsPresent) {
                Timber.i("[MEDICATION_WIDGET] Loading failed for $trigger; either caregivers or sign in")
                widgetRenderer.update(application, Unset)
            }
        }
    }

    private suspend fun refreshWidget(context: Context) {
        widgetDataRepository.refreshMedicationWidgetData(context)
            ?.let {
                widgetRenderer.updateAll(context)
                // The widget shows the stored data again, so a log from it may run.
                widgetDataRepository.isRefreshing = false
            }
    }

    fun fetchWidgetData() {
        scope.launch {
            val loggedIn = userDataSource.hasUser()
            val caregiverIsPresent = caregiverDataSource.checkIfPreviousHasIndependentCaregiver()
            if (!caregiverIsPresent && loggedIn) {
                Timber.i("[MEDICATION_WIDGET] Loading")
                this@MedicationWidgetController.refreshWidget(application)
            } else {
                Timber.i("[MEDICATION_WIDGET] Loading failed; either caregivers or sign in")
                widgetRenderer.update(application, Unset)
            }
        }
    }

    // The sign-out wipe waits for the returned job before it deletes the widget's stored state.
    fun onSignOut() =
        scope.launch {
            // Waits 500 ms and checks again, so the widget is reset only if the user is still
            // signed out after the wait; signing back in within that window leaves it untouched.
            delay(500)
            if (!userDataSource.hasUser()) {
                Timber.i("[MEDICATION_WIDGET] Loading failed; either caregivers or sign in")
                widgetRenderer.update(application, Unset)
            }
        }
}
