/*
 * Describes each event category shown in the home screen's "today" row as a singleton that knows
 * four things: the tag it sends to analytics, the one field of EventCount it displays, the label
 * and icon resources for its row, and the callback method that opens its flow. The adapter's
 * onBindViewHolder calls bind with the adapter's current EventCount and a holder, and bind
 * forwards everything to the holder's bind. Because bind wraps `this` in the click listener, a tap
 * on the row comes back to the same object: the listener logs `analytics` and later calls
 * openFlow. A new category needs its own object here and an entry in the adapter's list before it
 * can appear on screen.
 */
package com.misano.epsy.ui.home

import com.misano.epsy.core.strings.R
import com.misano.epsy.core.ui.R as UiR

internal sealed interface HomeTodayItems {
    /**
     * Sent as the "type" value of the click analytics event, so tapping the Seizures row logs type
     * "seizure". Keep these values stable, since they identify the category in analytics.
     */
    val analytics: String

    /**
     * Builds the whole row in one call: the label, the number from selection(count), three
     * drawables and a click listener. The holder then picks the zero or the non-zero drawables
     * from that number.
     */
    fun bind(
        count: EventCount,
        holder: HomeTodayLoggedEventsAdapter.EventListItemHolder,
        callback: HomeTodayEventsAdapterCallback
    )

    /**
     * Picks out this category's own field of EventCount; bind uses the result as the number shown
     * in the row.
     */
    fun selection(count: EventCount): Int
    /**
     * The click listener calls this after its delay, on the main thread; each object sends the tap
     * to one navigation method on the callback.
     */
    fun openFlow(callback: HomeTodayEventsAdapterCallback)
    /**
     * Aura row: it shows auraCount and a tap goes to callback.sendToAura.
     */
    data object Auras : HomeTodayItems {
        override val analytics: String
            get() = "aura"

        override fun bind(
            count: EventCount,
            holder: HomeTodayLoggedEventsAdapter.EventListItemHolder,
            callback: HomeTodayEventsAdapterCallback
        ) {
            // The listener holds `this`, so its analytics tag and its openFlow target always
            // belong to the same category as the row being bound.
            holder.bind(
                labelText = R.string.home_card_events_aura,
                selection(count),
                iconZero = UiR.drawable.ic_home_event_aura_zero,
                iconWithNumber = UiR.drawable.ic_home_event_aura,
                counterWithNumber = UiR.drawable.ic_home_event_aura_counter,
                eventTotalOnClickListener = HomeTodayLoggedEventsAdapter.EventTotalOnClickListener(
                    this,
                    callback = callback,
                )
            )
        }

        override fun selection(count: EventCount): Int {
            // For example, an EventCount with auraCount 2 shows "2" here with the non-zero aura
            // icon and counter.
            return count.auraCount
        }

        override fun openFlow(callback: HomeTodayEventsAdapterCallback) {
            callback.sendToAura()
        }
    }

    /**
     * Seizure row: it shows seizureCount and opens the seizures flow.
     */
    data object Seizures : HomeTodayItems {
        override val analytics: String
            get() = "seizure"

        override fun bind(
            count: EventCount,
            holder: HomeTodayLoggedEventsAdapter.EventListItemHolder,
            callback: HomeTodayEventsAdapterCallback
        ) {
            // The second argument is passed by position, after a named one, and it fills the
            // holder's `count` parameter.
            holder.bind(
                labelText = R.string.home_card_events_seizure,
                selection(count),
                iconZero = UiR.drawable.ic_home_event_seizure_zero,
                iconWithNumber = UiR.drawable.ic_home_event_seizure,
                counterWithNumber = UiR.drawable.ic_home_event_seizure_counter,
                eventTotalOnClickListener = HomeTodayLoggedEventsAdapter.EventTotalOnClickListener(
                    this,
                    callback = callback,
                )
            )
        }

        override fun selection(count: EventCount): Int {
            return count.seizureCount
        }

        override fun openFlow(callback: HomeTodayEventsAdapterCallback) {
            callback.sendToSeizures()
        }
    }

    /**
     * Medication row: it counts medCount, but a tap opens the timeline, not a logging flow of its
     * own.
     */
    data object Meds : HomeTodayItems {
        override val analytics: String
            get() = "medication"

        override fun bind(
            count: EventCount,
            holder: HomeTodayLoggedEventsAdapter.EventListItemHolder,
            callback: HomeTodayEventsAdapterCallback
        ) {
            holder.bind(
                labelText = R.string.home_card_events_medication,
                selection(count),
                iconZero = UiR.drawable.ic_home_event_meds_zero,
                iconWithNumber = UiR.drawable.ic_home_event_meds,
                counterWithNumber = UiR.drawable.ic_home_event_meds_counter,
                eventTotalOnClickListener = HomeTodayLoggedEventsAdapter.EventTotalOnClickListener(
                    this,
                    callback = callback,
                )
            )
        }

        override fun selection(count: EventCount): Int {
            return count.medCount
        }

        override fun openFlow(callback: HomeTodayEventsAdapterCallback) {
            // Meds is the category whose tap goes to callback.sendToTimeline.
            callback.sendToTimeline()
        }
    }

    /**
     * Single medication dose row: it counts singleDoseMedicationCount, tagged "single_dose" in
     * analytics.
     */
    data object SingleMedDose : HomeTodayItems {
        override val analytics: String
            get() = "single_dose"

        override fun bind(
            count: EventCount,
            holder: HomeTodayLoggedEventsAdapter.EventListItemHolder,
            callback: HomeTodayEventsAdapterCallback
        ) {
            holder.bind(
                labelText = R.string.home_card_events_single_med_dose,
                selection(count),
                iconZero = UiR.drawable.ic_home_event_single_med_dose_zero,
                iconWithNumber = UiR.drawable.ic_home_event_single_med_dose,
                counterWithNumber = UiR.drawable.ic_home_event_single_med_dose_counter,
                eventTotalOnClickListener = HomeTodayLoggedEventsAdapter.EventTotalOnClickListener(
                    this,
                    callback = callback,
                )
            )
        }

        override fun selection(count: EventCount): Int {
            return count.singleDoseMedicationCount
        }

        override fun openFlow(callback: HomeTodayEventsAdapterCallback) {
            callback.sendToSingleMedDose()
        }
    }

    /**
     * Single device dose row: its number comes from singleDoseImplantCount, and its analytics tag
     * is "single_dose_device".
     */
    data object SingleDeviceDose : HomeTodayItems {
        override val analytics: String
            get() = "single_dose_device"

        override fun bind(
            count: EventCount,
            holder: HomeTodayLoggedEventsAdapter.EventListItemHolder,
            callback: HomeTodayEventsAdapterCallback
        ) {
            holder.bind(
                labelText = R.string.home_card_events_single_device_dose,
                selection(count),
                iconZero = UiR.drawable.ic_home_event_single_device_dose_zero,
                iconWithNumber = UiR.drawable.ic_home_event_single_device_dose,
                counterWithNumber = UiR.drawable.ic_home_event_single_device_counter,
                eventTotalOnClickListener = HomeTodayLoggedEventsAdapter.EventTotalOnClickListener(
                    this,
                    callback = callback,
                )
            )
        }

        override fun selection(count: EventCount): Int {
            // Any change to how device doses are counted has to be made in the
            // singleDoseImplantCount field of EventCount.
            return count.singleDoseImplantCount
        }

        override fun openFlow(callback: HomeTodayEventsAdapterCallback) {
            callback.sendToSingleDeviceDose()
        }
    }

    /**
     * Side effect row: it shows sideEffectCount and opens the side effects flow.
     */
    data object SideEffect : HomeTodayItems {
        override val analytics: String
            get() = "side_effect"

        override fun bind(
            count: EventCount,
            holder: HomeTodayLoggedEventsAdapter.EventListItemHolder,
            callback: HomeTodayEventsAdapterCallback
        ) {
            holder.bind(
                labelText = R.string.home_card_events_side_effect,
                selection(count),
                iconZero = UiR.drawable.ic_home_event_side_effect_zero,
                iconWithNumber = UiR.drawable.ic_home_event_side_effect,
                counterWithNumber = UiR.drawable.ic_home_event_side_effect_counter,
                eventTotalOnClickListener = HomeTodayLoggedEventsAdapter.EventTotalOnClickListener(
                    this,
                    callback = callback,
                )
            )
        }

        override fun selection(count: EventCount): Int {
            return count.sideEffectCount
        }

        override fun openFlow(callback: HomeTodayEventsAdapterCallback) {
            callback.sendToSideEffects()
        }
    }

    /**
     * Video row: it shows videoCount, and a tap starts recording through
     * callback.sendToRecordVideo.
     */
    data object Video : HomeTodayItems {
        override val analytics: String
            get() = "video"

        override fun bind(
            count: EventCount,
            holder: HomeTodayLoggedEventsAdapter.EventListItemHolder,
            callback: HomeTodayEventsAdapterCallback
        ) {
            holder.bind(
                labelText = R.string.home_card_events_video,
                selection(count),
                iconZero = UiR.drawable.ic_home_event_video_zero,
                iconWithNumber = UiR.drawable.ic_home_event_video,
                counterWithNumber = UiR.drawable.ic_home_event_video_counter,
                eventTotalOnClickListener = HomeTodayLoggedEventsAdapter.EventTotalOnClickListener(
                    this,
                    callback = callback,
                )
            )
        }

        override fun selection(count: EventCount): Int {
            return count.videoCount
        }

        override fun openFlow(callback: HomeTodayEventsAdapterCallback) {
            callback.sendToRecordVideo()
        }
    }

    /**
     * Journal row: it shows journalCount and opens the journal.
     */
    data object Journal : HomeTodayItems {
        override val analytics: String
            get() = "journal"

        override fun bind(
            count: EventCount,
            holder: HomeTodayLoggedEventsAdapter.EventListItemHolder,
            callback: HomeTodayEventsAdapterCallback
        ) {
            holder.bind(
                labelText = R.string.home_card_events_journal,
                selection(count),
                iconZero = UiR.drawable.ic_home_event_journal_zero,
                iconWithNumber = UiR.drawable.ic_home_event_journal,
                counterWithNumber = UiR.drawable.ic_home_event_journal_counter,
                eventTotalOnClickListener = HomeTodayLoggedEventsAdapter.EventTotalOnClickListener(
                    this,
                    callback = callback,
                )
            )
        }

        override fun selection(count: EventCount): Int {
            return count.journalCount
        }

        override fun openFlow(callback: HomeTodayEventsAdapterCallback) {
            callback.sendToJournal()
        }
    }
}
