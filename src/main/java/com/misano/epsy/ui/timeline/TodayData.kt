/*
 * Groups lists of Amplify DataStore model records into one read-only value: seizures, auras,
 * medication events, single doses, implant events, mood events, appointments and journal entries,
 * along with seizure type aliases, media files and medications.
 */
package com.misano.epsy.ui.timeline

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

/**
 * Each field is a plain list, and nothing here filters by date, sorts or removes duplicates, so
 * any order or day range comes from the code that builds it. As a data class, copy keeps the same
 * list references, and equality compares the lists field by field.
 */
data class TodayData(
    val seizureTypeAlias: List<SeizureTypeAlias>,
    val mediaFile: List<MediaFile>,
    val medication: List<Medication>,
    val medicationEvents: List<MedicationEvent>,
    val auras: List<AuraEvent>,
    val seizures: List<SeizureEvent>,
    val sideEffects:List<SideEffectEvent>,
    val singleDoseMeds: List<SingleDoseMedicationEvent>,
    val vnsEvents: List<SingleDoseImplantEvent>,
    val lifeEvents: List<MoodEvent>,
    val appointments: List<Appointment>,
    val journalEvents: List<JournalEvent>,
)
