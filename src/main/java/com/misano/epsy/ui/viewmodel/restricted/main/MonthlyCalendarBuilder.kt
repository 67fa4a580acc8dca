/*
 * Packs the month being shown and ten collections of medication, event, appointment and journal
 * records into one CalendarViewData. The builder keeps only that month, fixed at construction.
 * Each invoke call copies its inputs into lists without filtering, sorting or merging them, so no
 * restriction to the month happens here.
 */
package com.misano.epsy.ui.viewmodel.restricted.main

import com.amplifyframework.datastore.generated.model.Appointment
import com.amplifyframework.datastore.generated.model.AuraEvent
import com.amplifyframework.datastore.generated.model.JournalEvent
import com.amplifyframework.datastore.generated.model.Medication
import com.amplifyframework.datastore.generated.model.MedicationEvent
import com.amplifyframework.datastore.generated.model.MoodEvent
import com.amplifyframework.datastore.generated.model.SeizureEvent
import com.amplifyframework.datastore.generated.model.SideEffectEvent
import com.amplifyframework.datastore.generated.model.SingleDoseImplantEvent
import com.amplifyframework.datastore.generated.model.SingleDoseMedicationEvent
import com.misano.epsy.ui.view.CalendarViewData
import java.util.Calendar

/**
 * currentDate goes unchanged into monthInView in every result this instance builds.
 */
internal class MonthlyCalendarBuilder(private val currentDate: Calendar) {

    /**
     * Each Collection is copied with toList(), so later changes to the caller's collections do not
     * show in the returned data.
     */
    suspend operator fun invoke(
        medications: Collection<Medication>,
        medicationEvents: Collection<MedicationEvent>,
        auraEvents: Collection<AuraEvent>,
        seizureAlias: Collection<SeizureEvent>,
        sideEffectEvents: Collection<SideEffectEvent>,
        singleDoseMedicationEvents: Collection<SingleDoseMedicationEvent>,
        singleDoseImplantEvents: Collection<SingleDoseImplantEvent>,
        moodEvents: Collection<MoodEvent>,
        appointments: Collection<Appointment>,
        journalEvents: Collection<JournalEvent>
    ): CalendarViewData {

        // Named arguments join inputs to fields with other names: moodEvents fill lifeEvents,
        // seizureAlias fills seizures, and medications fill medication.
        return CalendarViewData(
            monthInView = currentDate,
            auras = auraEvents.toList(),
            seizures = seizureAlias.toList(),
            sideEffects = sideEffectEvents.toList(),
            lifeEvents = moodEvents.toList(),
            singleDoseImplantEvents = singleDoseImplantEvents.toList(),
            singleDoseMedEvents = singleDoseMedicationEvents.toList(),
            medicationEvents = medicationEvents.toList(),
            medication = medications.toList(),
            appointments = appointments.toList(),
            journals = journalEvents.toList()
        )
    }
}
