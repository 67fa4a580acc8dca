package com.misano.feature.insights.insights.processor

import com.amplifyframework.core.model.temporal.Temporal
import com.amplifyframework.datastore.generated.model.JournalEvent
import com.amplifyframework.datastore.generated.model.JournalMoodEnum
import com.misano.epsy.core.amplify.ModelMappers
import com.misano.epsy.core.ui.components.Mood
import com.misano.epsy.core.ui.components.MoodDrawable
import com.misano.epsy.core.ui.components.ThemeColors
import com.misano.feature.insights.R
import com.misano.feature.insights.insights.core.DataRanges
import com.misano.feature.insights.insights.core.LastEventUseCase
import com.misano.feature.insights.insights.core.LastThirtyDaysUseCase
import com.misano.feature.insights.insights.processor.subprocessor.InsightCardMapper
import com.misano.feature.insights.insights.processor.subprocessor.TotalsGraphProcessor
import com.misano.feature.insights.insights.processor.subprocessor.report.JournalReportProcessor
import com.misano.feature.insights.insights.processor.subprocessor.reportcard.ReportCardInputs
import com.misano.feature.insights.insights.ui.ReportCardState
import com.google.android.gms.internal.mlkit_vision_face.r4_2
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import timber.log.Timber

class JournalProcessor(
    private val repository: LastEventUseCase,
    private val profileStore: LastThirtyDaysUseCase,
    private val eventFormatter: TotalsGraphProcessor,
    private val reportCardSubprocessor: ReportCardInputs,
    private val eventSubprocessor: InsightCardMapper,
    private val reportSubprocessor: JournalReportProcessor
) {
    companion object {
        fun getReportCard(
            journalProcessor: JournalProcessor,
            lastEvent: JournalEvent?,
            lastThirtyDaysEvents: DataRanges
        ): ReportCardState {
            val reportCardBuilder =
                journalProcessor.reportCardSubprocessor

            // A null lastEvent throws IllegalStateException. After this check the compiler treats
            // lastEvent as non-null for the rest of the method.
            if (lastEvent == null) {
                error(
                    "No lastEvent available, and no content string to fall back on"
                )
            }
            val lastEventDate = lastEvent.eventAt

            // A null result from formatDateTime also throws. The message carries the raw event
            // time so the failing value can be seen.
            val formattedLastTime =
                reportCardBuilder.config.formatDateTime(
                    lastEventDate,
                    "MMM dd yyyy, h:mm a"
                ) ?: error("Invalid time format provided - ${lastEvent.eventAt.format()}")

            val finalTime = formattedLastTime
            // Entries that parseMood maps to null are dropped. If none parse, the list is empty
            // and the card takes the same path as having no mood.
            val filteredEvents =
                lastThirtyDaysEvents.lastThirty.mapNotNull { ModelMappers.parseMood(it) }
            val topMoodName =
                r4_2.a(filteredEvents) as JournalMoodEnum?
            val titleRes = topMoodName?.let {
                ModelMappers.moodLabelRes(
                    it
                )
            }
            val resources = reportCardBuilder.repository
            val body = when {
                // A mood without a label resource also falls back to the empty-summary body, so
                // the body never shows a blank mood name.
                topMoodName == null || titleRes == null ->
                    resources.getString(R.string.summary_body_empty)

                else ->
                    resources.getString(
                        R.string.summary_body_with_mood,
                        resources.getString(titleRes)
                    )
            }

            // Face icon for the prevailing mood; the default stays when no icon matches
            var moodFace: Mood = ThemeColors.defaultMood
            if (topMoodName != null) {
                // Only these five moods get an icon. Any other value leaves drawableRes null and
                // the default face in place.
                val drawableRes = when (topMoodName) {
                    JournalMoodEnum.TERRIBLE -> 2131231402
                    JournalMoodEnum.BAD -> 2131231404
                    JournalMoodEnum.OK -> 2131231410
                    JournalMoodEnum.GOOD -> 2131231406
                    JournalMoodEnum.GREAT -> 2131231408
                    else -> null
                }
                if (drawableRes != null) {
                    moodFace = MoodDrawable(drawableRes)
                }
            }

            return ReportCardState(
                finalTime,
                body,
                moodFace
            )
        }
    }

    suspend fun subscribe() = run {
        Timber.Forest.a("Initializing JournalProcessor")
        // Repeats of the same event id, or repeated nulls, don't restart the inner flows.
        // flatMapLatest cancels the previous inner flow once a different event arrives.
        repository(JournalEvent::class)
            .distinctUntilChangedBy { it?.id }
            .flatMapLatest { lastEvent ->
                eventSubprocessor.latestAndActive(lastEvent)
                    .distinctUntilChanged()
                    .flatMapLatest(
                        JournalMapper(
                            this@JournalProcessor,
                            lastEvent
                        )
                    )
            }
    }

    /**
     * Each new last-event id recomputes the thirty-day ranges from that event's time. With no
     * event, compose gets a null time.
     */
    suspend fun reportCard() =
        repository(JournalEvent::class)
            .distinctUntilChangedBy { it?.id }
            .flatMapLatest { lastEvent ->
                val lastEventTime = lastEvent?.eventAt
                val dataRanges = profileStore.compose(lastEventTime)
                // The flow is cold: dataRanges is collected only while flatMapLatest collects this
                // flow, and that stops when a newer event replaces it.
                flow<Pair<Temporal.DateTime, ReportCardState>> {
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
