package com.misano.feature.home.ui

import app.analytics.events.AppAnalyticsEvent
import app.analytics.events.FlowAnalyticsEvent
import com.misano.feature.home.hometasks.ui.TasksRefresh
import com.misano.library.toaster.ToasterType
import kotlinx.coroutines.delay

private suspend fun HomeViewModel.runAction(action: HomeActions) {
  when (action) {
    LogAllMedsClickedAction -> {
      analytics.track(
        AppAnalyticsEvent().apply { name = "log_all_meds_today.clicked" },
        null,
      )
      // One flow event is tracked per medication id across all of today's entries, so an entry
      // with three ids yields three events.
      todayMedications().forEach { medToday ->
        medToday.medicationIds.forEach { _ ->
          analytics.track(FlowAnalyticsEvent(true, false), null)
        }
      }
      logMedicationsSource(todayMedications())
    }
    is LogMedAction -> {
      navigation.show(context, ToasterType.MED_TAKEN)
      action.medToday.medicationIds.forEach { _ ->
        analytics.track(
          FlowAnalyticsEvent(true, false),
          null,
        )
      }
      logMedicationsSource(listOf(action.medToday))
    }
    ShowAllMedsAction -> {
      // Only the first of today's entries is logged; an empty list logs nothing.
      logMedicationsSource(todayMedications().take(1))
      navigation.show(context, ToasterType.MED_TAKEN)
      // The task refresh is requested 200 ms after the toaster is shown.
      delay(200)
      homeTaskActionHandler(TasksRefresh)
    }
    is TaskAction -> {
      homeTaskActionHandler(action.action)
    }
    // Toggles the bookmark; only adding one is tracked.
    is BookmarkArticle -> with(articlesSource) {
      if (learningRepository.bookmarkedIds().contains(action.articleId)) {
        learningRepository.unbookmark(action.articleId)
      } else {
        learningSource.track(
          AppAnalyticsEvent(action.articleId),
          null,
        )
        learningRepository.bookmark(action.articleId)
      }
    }
  }
}
