/*
 * Builds a flow of day-timeline journal entries for one user between start and end, turning each
 * JournalEvent into a DayEvent.Journal with a formatted time, the user's notes and a tag list.
 * journalTags builds the tags by putting the optional mood tag from getMoodTag ahead of one tag
 * per reason. Entries left with blank notes and no tags get placeholder text.
 */
package com.misano.feature.timeline.day.core

import android.content.Context
import com.amplifyframework.core.model.temporal.Temporal
import com.amplifyframework.datastore.generated.model.JournalEvent
import com.amplifyframework.datastore.generated.model.JournalMoodEnum
import com.misano.core.ext.TimeUtils
import com.misano.core.strings.StringsWrapper
import com.misano.epsy.core.amplify.AmplifyModelsUtils
import com.misano.epsy.core.amplify.utils.getDisplayName
import com.misano.feature.timeline.day.DayEvent
import com.misano.feature.timeline.day.Tag
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.Flow

internal class ObserveJournalsUseCase(
  private val context: Context,
  private val timelineUtils: TimelineUtils,
  private val timeUtils: TimeUtils,
  private val stringsWrapper: StringsWrapper
) {
  suspend operator fun invoke(start: Temporal.DateTime, end: Temporal.DateTime, activeUserId: String): Flow<List<DayEvent.Journal>> {
    // The lambda maps each JournalEvent. JournalEvent.EVENT_AT is the field handed to observeEvent
    // alongside the range and user id.
    return timelineUtils.observeEvent(start, end, activeUserId, JournalEvent::class, JournalEvent.EVENT_AT) {
      // Tags are built before the empty check, so an entry with only a mood or a reason keeps its
      // null or blank notes.
      DayEvent.Journal(it.id, it.eventAt, timeUtils.formatToUserTime(it.eventAt), it.userNotes, journalTags(it))
        .let { journal ->
          // An entry with neither notes nor tags gets a placeholder text
          if (journal.notes.isNullOrBlank() && journal.tags.isEmpty()) {
            journal.copy(notes = stringsWrapper.stringFor(com.misano.epsy.core.strings.R.string.timeline_event_journal_empty))
          } else journal
        }
    }
  }

  private fun journalTags(journalEvent: JournalEvent): PersistentList<Tag> {
    // Mood comes first: a GOOD mood plus two reasons yields three tags, the mood tag then the two
    // reason tags in their returned order.
    return (
        getMoodTag(journalEvent) +
            with(AmplifyModelsUtils) { journalEvent.reasonEnums() }.map {
              // Every reason shares the same life-event icon; only the text differs.
              Tag(text = it.getDisplayName(context), iconId = com.misano.epsy.core.ui.R.drawable.life_event_16_filled)
            })
      .toPersistentList()
  }

  /**
   * Returns zero or one tag so the result can be joined to the reason tags with plus.
   */
  private fun getMoodTag(journalEvent: JournalEvent): List<Tag> {
    return with(AmplifyModelsUtils) { journalEvent.moodEnum() }?.let { jme ->
      val icon = when (jme) {
        JournalMoodEnum.TERRIBLE -> com.misano.epsy.core.ui.R.drawable.mood_aweful_size_16_mode
        JournalMoodEnum.BAD      -> com.misano.epsy.core.ui.R.drawable.mood_bad_size_16_mode
        JournalMoodEnum.OK       -> com.misano.epsy.core.ui.R.drawable.mood_ok_size_16_mode
        JournalMoodEnum.GOOD     -> com.misano.epsy.core.ui.R.drawable.mood_good_size_16_mode
        JournalMoodEnum.GREAT    -> com.misano.epsy.core.ui.R.drawable.mood_great_size_16_mode
      }
      listOf(
        Tag(
          text = with(AmplifyModelsUtils) { jme.getDisplayName(context) },
          iconId = icon
        )
      )
    } ?: emptyList()
  }
}
