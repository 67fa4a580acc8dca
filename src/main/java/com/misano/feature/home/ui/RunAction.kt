/*
 * Routes each home action to its effects: medication actions send analytics events and pass
 * entries to the logging use case, task actions go to the tasks intent handler, and bookmark
 * actions change the articles repository. Because runAction suspends, its waits, including the
 * delay, hold up the caller.
 */
package com.misano.feature.home.ui

import app.analytics.events.AppAnalyticsEvent
import app.analytics.events.FlowAnalyticsEvent
import com.misano.feature.home.hometasks.ui.Refresh
import com.misano.library.toaster.ToasterType
import kotlinx.coroutines.delay

internal suspend fun HomeViewModel.runAction(action: HomeActions) {
  when (action) {
    LogAllMedsClickedAction -> {
      analyticsTracker.track(
        AppAnalyticsEvent().apply { eventName = "log_all_meds_today.clicked" },
        null,
      )
      // One flow event is sent per medication id across all current entries, so entries with two
      // ids and one id give three events.
      HomeViewModel.currentMedications(this).forEach { medToday ->
        medToday.medicationIds.forEach { _ ->
          analyticsTracker.track(FlowAnalyticsEvent(true, false), null)
        }
      }
      logMedicationUseCase(HomeViewModel.currentMedications(this))
    }
    is LogMed -> {
      navigationCoordinator.showToast(application, application.getString(ToasterType.MED_TAKEN.messageRes))
      action.medToday.medicationIds.forEach { _ ->
        analyticsTracker.track(
          FlowAnalyticsEvent(true, false),
          null,
        )
      }
      logMedicationUseCase(listOf(action.medToday))
    }
    ShowAllMedsAction -> {
      // Only the first current entry is logged, and with no entries an empty list is passed.
      logMedicationUseCase(HomeViewModel.currentMedications(this).take(1))
      navigationCoordinator.showToast(application, application.getString(ToasterType.MED_TAKEN.messageRes))
      // The refresh is requested 200 ms after the toast.
      delay(200)
      tasksIntentHandler.handleIntent(Refresh)
    }
    is TaskAction -> {
      tasksIntentHandler.handleIntent(action.action)
    }
    // Toggles the bookmark; only adding one is tracked.
    is BookmarkArticle -> with(articlesUseCase) {
      if (articlesRepository.getBookmarks().contains(action.id)) {
        articlesRepository.removeBookmark(action.id)
      } else {
        analyticsTracker.track(
          AppAnalyticsEvent(action.id),
          null,
        )
        articlesRepository.addBookmark(action.id)
      }
    }
  }
}
