/*
 * Holds two fixed composable lambdas that each call Render with sample journal data, so the view
 * can be drawn without live screen state. Both pass mood GREAT, three offered reasons with two of
 * them selected, callbacks that do nothing, an isEvent that always returns true and an onAction
 * that ignores its input. The two lambdas differ only in showSave and notes.
 */
package com.misano.feature.logging.journal

import androidx.compose.runtime.Composable
import com.amplifyframework.datastore.generated.model.JournalEventReasonEnum
import com.amplifyframework.datastore.generated.model.JournalMoodEnum
import java.util.Calendar
import kotlinx.collections.immutable.toImmutableList

/**
 * Each lambda is created once as a field of this object and reused on every access.
 */
internal object ComposableSingletonsJournalLoggingViewKt {
  /**
   * Calendar.getInstance() runs each time this lambda runs, so the date shown follows the current
   * clock rather than a fixed value.
   */
  internal val lambda1: @Composable () -> Unit = {
      Render(
          showSave = false,
          date = Calendar.getInstance(),
          notes = "",
          mood = JournalMoodEnum.GREAT,
          reasons = listOf(
              JournalEventReasonEnum.SCHOOL,
              JournalEventReasonEnum.ALCOHOL,
              JournalEventReasonEnum.BAD_SLEEP
          ).toImmutableList(),
          selectedReasons = listOf(
              JournalEventReasonEnum.SCHOOL,
              JournalEventReasonEnum.ALCOHOL
          ).toImmutableList(),
          callbacks = object : JournalLoggingCallback {
              // Every override here has an empty body, so any call through these callbacks has no
              // effect.
              override fun addReason() {
              }

              override fun close() {
              }

              override fun deleteEvent() {
              }

              override fun editNotes() {
              }

              override fun onEventSaved() {
              }
          },
          isEvent = { true },
          onAction = { })
  }

  /**
   * Same inputs as lambda1 except showSave is true and notes is non-empty.
   */
  internal val lambda2: @Composable () -> Unit = {
      Render(
          showSave = true,
          date = Calendar.getInstance(),
          notes = "Some notes",
          mood = JournalMoodEnum.GREAT,
          reasons = listOf(
              JournalEventReasonEnum.SCHOOL,
              JournalEventReasonEnum.ALCOHOL,
              JournalEventReasonEnum.BAD_SLEEP
          ).toImmutableList(),
          selectedReasons = listOf(
              JournalEventReasonEnum.SCHOOL,
              JournalEventReasonEnum.ALCOHOL
          ).toImmutableList(),
          callbacks = object : JournalLoggingCallback {
              override fun addReason() {
              }

              override fun close() {
              }

              override fun deleteEvent() {
              }

              override fun editNotes() {
              }

              override fun onEventSaved() {
              }
          },
          isEvent = { true },
          onAction = { })
  }
}
