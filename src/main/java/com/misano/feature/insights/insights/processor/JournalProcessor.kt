/*
 * Builds journal insights as flows. Both subscribe and reportCard watch the latest journal event,
 * skip emissions whose id has not changed, and restart their downstream work through flatMapLatest
 * whenever it does change. reportCard joins each last-thirty-days emission to a report card
 * through JournalCardMapper, and getReportCard derives that card's time text, body text and mood
 * icon.
 */
package com.misano.feature.insights.insights.processor

import com.amplifyframework.core.model.temporal.Temporal
import com.amplifyframework.datastore.generated.model.JournalEvent
import com.amplifyframework.datastore.generated.model.JournalMoodEnum
import com.misano.epsy.core.amplify.moodLabelRes
import com.misano.epsy.core.amplify.parseMood
import com.misano.feature.insights.insights.processor.subprocessor.most
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import com.misano.feature.insights.insights.ui.InsightsDetailsRoute
import com.misano.epsy.core.ui.components.Mood
import com.misano.epsy.core.ui.components.MoodDrawable
import com.misano.epsy.core.ui.components.IconTint
import com.misano.feature.insights.R
import com.misano.feature.insights.insights.core.DataRanges
import com.misano.feature.insights.insights.core.LastEventUseCase
import com.misano.feature.insights.insights.core.LastThirtyDaysUseCase
import com.misano.feature.insights.insights.processor.subprocessor.InsightCardMapper
import com.misano.feature.insights.insights.processor.subprocessor.TotalsGraphProcessor
import com.misano.feature.insights.insights.processor.subprocessor.report.JournalReportProcessor
import com.misano.feature.insights.insights.processor.subprocessor.reportcard.ReportCardInputs
import com.misano.feature.insights.insights.ui.ReportCardState
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import timber.log.Timber

internal class JournalProcessor(
    private val repository: LastEventUseCase,
    internal val profileStore: LastThirtyDaysUseCase,
    internal val eventFormatter: TotalsGraphProcessor,
    private val reportCardSubprocessor: ReportCardInputs,
    internal val eventSubprocessor: InsightCardMapper,
    val reportSubprocessor: JournalReportProcessor
) {
    companion object {
        /**
         * Throws IllegalStateException when lastEvent is null or when the time cannot be
         * formatted.
         */
        fun getReportCard(
            journalProcessor: JournalProcessor,
            lastEvent: JournalEvent?,
            lastThirtyDaysEvents: DataRanges<JournalEvent>
        ): ReportCardState {
            val reportCardBuilder =
                journalProcessor.reportCardSubprocessor

            // error throws, so from here on lastEvent is smart-cast to non-null.
            if (lastEvent == null) {
                error(
                    "No lastEvent available, and no content string to fall back on"
                )
            }
            val lastEventDate = lastEvent.eventAt

            // The pattern yields an abbreviated month, two-digit day, year and 12-hour time with
            // an AM/PM marker; a null result aborts with the raw formatted timestamp in the
            // message.
            val formattedLastTime =
                reportCardBuilder.config.formatDateTime(
                    lastEventDate,
                    "MMM dd yyyy, h:mm a"
                ) ?: error("Invalid time format provided - ${lastEvent.eventAt.format()}")

            val finalTime = formattedLastTime
            // Entries whose mood cannot be parsed are dropped before the mood is chosen.
            val filteredEvents =
                lastThirtyDaysEvents.lastThirty.mapNotNull { it.parseMood() }
            // A null here, or a mood without a label resource, leads to the empty summary text
            // below.
            val topMoodName =
                filteredEvents.most()
            val titleRes = topMoodName?.let {
                it.moodLabelRes()
            }
            val resources = reportCardBuilder.repository
            // The mood label string is placed into the summary_body_with_mood template; for
            // example, a top mood of GOOD inserts GOOD's label text.
            val body = when {
                topMoodName == null || titleRes == null ->
                    resources.getString(R.string.summary_body_empty)

                else ->
                    resources.getString(
                        R.string.summary_body_with_mood,
                        resources.getString(titleRes)
                    )
            }

            // Face icon for the prevailing mood; the default stays when no icon matches
            var moodFace: Mood = IconTint
            if (topMoodName != null) {
                // Moods other than the five listed map to null, which keeps the IconTint default.
                val drawableRes = when (topMoodName) {
                    JournalMoodEnum.TERRIBLE -> R.drawable.ic_mood_face_terrible
                    JournalMoodEnum.BAD -> R.drawable.ic_mood_face_bad
                    JournalMoodEnum.OK -> R.drawable.ic_mood_face_ok
                    JournalMoodEnum.GOOD -> R.drawable.ic_mood_face_good
                    JournalMoodEnum.GREAT -> R.drawable.ic_mood_face_great
                    else -> null
                }
                if (drawableRes != null) {
                    moodFace = MoodDrawable(drawableRes)
                }
            }

            // Arguments are positional: formatted time, body text, then mood icon.
            return ReportCardState(
                finalTime,
                body,
                moodFace
            )
        }
    }

    /**
     * Each distinct last-event id, null included, starts a new flow running
     * SubscribeFlatMapLatest, and flatMapLatest cancels the one started for the previous id.
     */
    suspend fun subscribe(): Flow<InsightsDetailsRoute> = run {
        Timber.v("Initializing JournalProcessor")
        (repository(JournalEvent::class) as Flow<JournalEvent?>)
            .distinctUntilChangedBy { it?.id }
            .flatMapLatest { lastEvent ->
                flow { SubscribeFlatMapLatest(this@JournalProcessor)(this, lastEvent) }
            }
    }

    /**
     * An updated event that keeps the same id does not restart the pipeline, because only id
     * changes pass distinctUntilChangedBy.
     */
    suspend fun reportCard(): Flow<Pair<Temporal.DateTime, ReportCardState>?> =
        (repository(JournalEvent::class) as Flow<JournalEvent?>)
            .distinctUntilChangedBy { it?.id }
            .flatMapLatest { lastEvent ->
                // As in the other processors, no journal entry gives a single null, so the
                // last-event report leaves the journal out.
                if (lastEvent == null) return@flatMapLatest flowOf(null)
                // The thirty-day ranges flow is requested once per distinct last event, and each
                // of its emissions becomes one dated card.
                val dataRanges = profileStore(JournalEvent::class)
                // The inner flow's own collector is handed to the mapper, so the mapped pairs are
                // emitted downstream of flatMapLatest.
                flow<Pair<Temporal.DateTime, ReportCardState>?> {
                    dataRanges.collect(
                        JournalCardMapper(
                            this,
                            lastEvent,
                            this@JournalProcessor
                        )
                    )
                }
            }
}
