/*
 * Bundles seizure type aliases, media files and ten sets of records into one TodayData.
 * DailyTimelineCollector casts each value it receives to this type. The builder has no state, and
 * each invoke call only converts and passes its arguments along. It does no filtering, sorting or
 * merging.
 */
package com.misano.epsy.ui.viewmodel.restricted.main

import com.amplifyframework.datastore.generated.model.Appointment
import com.amplifyframework.datastore.generated.model.AuraEvent
import com.amplifyframework.datastore.generated.model.JournalEvent
import com.amplifyframework.datastore.generated.model.MediaFile
import com.amplifyframework.datastore.generated.model.Medication
import com.amplifyframework.datastore.generated.model.MedicationEvent
import com.amplifyframework.datastore.generated.model.MoodEvent
import com.amplifyframework.datastore.generated.model.SeizureEvent
import com.amplifyframework.datastore.generated.model.SeizureTypeAlias
import com.amplifyframework.datastore.generated.model.SideEffectEvent
import com.amplifyframework.datastore.generated.model.SingleDoseImplantEvent
import com.amplifyframework.datastore.generated.model.SingleDoseMedicationEvent
import com.misano.epsy.ui.timeline.TodayData

internal class TodayDataBuilder {

    /**
     * The four List parameters are handed over as given, while the eight Collection parameters are
     * each turned into a new list with toList().
     */
    suspend operator fun invoke(
        seizureTypes: List<SeizureTypeAlias>,
        mediaFiles: List<MediaFile>,
        medications: Collection<Medication>,
        medicationEvents: Collection<MedicationEvent>,
        auraEvents: Collection<AuraEvent>,
        seizureEvents: Collection<SeizureEvent>,
        sideEffectEvents: Collection<SideEffectEvent>,
        singleDoseMedicationEvents: Collection<SingleDoseMedicationEvent>,
        singleDoseImplantEvents: Collection<SingleDoseImplantEvent>,
        moodEvents: Collection<MoodEvent>,
        appointments: List<Appointment>,
        journalEvents: List<JournalEvent>
    ): TodayData {

        // Arguments here are positional, unlike the named ones in MonthlyCalendarBuilder. Their
        // order has to follow TodayData's parameter order.
        return TodayData(
            seizureTypes, mediaFiles,
            medications.toList(), medicationEvents.toList(),
            auraEvents.toList(), seizureEvents.toList(),
            sideEffectEvents.toList(), singleDoseMedicationEvents.toList(),
            singleDoseImplantEvents.toList(), moodEvents.toList(),
            appointments, journalEvents
        )
    }
}
