/*
 * Holds two composable lambdas that draw DayEventsCardView with a fixed list of sample events, and
 * the same content inside a Material 3 Surface. The list has events of many DayEvent kinds with
 * filled-in ids, times, notes, tags and medication text. Both lambdas pass the same constant
 * arguments: navigatorForPreview, two false flags and an empty callback. Editing the list in
 * lambda1 changes what both lambdas show, because lambda2 only calls lambda1.
 */
package com.misano.feature.timeline.day.ui

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import com.misano.core.ext.now
import com.misano.epsy.core.ui.R
import com.misano.feature.timeline.day.DayEvent
import com.misano.feature.timeline.day.Media
import com.misano.feature.timeline.day.MedicationEventType
import com.misano.feature.timeline.day.Tag
import com.misano.feature.timeline.day.navigatorForPreview
import kotlinx.collections.immutable.persistentListOf

/**
 * Kotlin creates an object and its properties once, so both lambdas are built a single time and
 * reused.
 */
internal object DayEventsCardViewSingletons { 
  /**
   * DayEvent.MedicationReminder and DayEvent.Loading are passed as bare references with no id or
   * time. Each other entry gets its timeStamp from `now` but shows a fixed time string such as
   * "14:30", so the two need not match. Appointment is built by position: id, timestamp, time,
   * four nulls, then a note. Reordering its constructor parameters would shift these values
   * without an error.
   */
  val lambda1: @Composable () -> Unit = {
      DayEventsCardView(false, persistentListOf(DayEvent.MedicationEvent(id = "123", timeStamp = now, time = "14:30", type = MedicationEventType.UPCOMING, due = "13:45", medAndDose = persistentListOf("Keppra 500mg", "Larazepam 200mg"), medAndTimeIds = persistentListOf(), medEventsIds = persistentListOf()), DayEvent.MedicationReminder, DayEvent.Seizure(id = "126", timeStamp = now, time = "12:44", type = "Focal myoclonic", duration = "1 min 4 sec", emergencyMed = "Keppra 200mg", notes = "Had a stressful meeting at work, it was also a hot day. So the seizure happened, but it went away fairly quickly somethi...", awarenessAndIntensity = persistentListOf(Tag(text = "Aware", iconId = R.drawable.awarness_icon_16_filled_violet), Tag(text = "Mild", iconId = R.drawable.intensity_icon_16_filled_violet)), triggers = persistentListOf("Hot weather", "Stress", "Trigger 3"), media = Media(null)), DayEvent.Aura(id = "127", timeStamp = now, time = "12:44", duration = "1 min 4 sec", notes = "Hera are some notes\nsome of them is very long so i know how it behaves", emergencyMed = "Keppra 200mg" ), DayEvent.SideEffect(id = "128", timeStamp = now, time = "12:44", notes = "Some notes", cause = "Medication", sideEffects = persistentListOf( "Some cause", "Another", "Last cause" )), DayEvent.Journal(id = "129", timeStamp = now, time = "12:44", notes = "Some Notes", tags = persistentListOf( Tag(text = "Great", iconId = R.drawable.mood_great_size_16_mode), Tag(text = "Illness", iconId = R.drawable.life_event_16_filled), Tag(text = "SomeReason", iconId = R.drawable.life_event_16_filled), Tag(text = "Another Reason", iconId = R.drawable.life_event_16_filled)) ), DayEvent.AsNeededMedication(id = "130", timeStamp = now, time = "12:44", medication = "Keppra 200mg", isEmergency = false, notes = "Note about the medication, why had to take it, what happened"), DayEvent.AsNeededDevice(id = "131", timeStamp = now, time = "12:44"), DayEvent.Appointment("132", now, "12:44", null, null, null, null, "Remember to talk to Dr about my new triggers"), DayEvent.Loading), navigatorForPreview, false, { })
  }

  /**
   * With its default arguments, Surface draws the theme's surface color behind lambda1's card.
   */
  val lambda2: @Composable () -> Unit = {
    Surface() { lambda1() }
  }
}
