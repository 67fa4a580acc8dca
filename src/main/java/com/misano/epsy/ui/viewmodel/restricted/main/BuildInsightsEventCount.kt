/*
 * Turns seven event collections into a single EventCount of their sizes for insights counts, with
 * no filtering or date logic of its own.
 */
package com.misano.epsy.ui.viewmodel.restricted.main

import com.amplifyframework.datastore.generated.model.AuraEvent
import com.amplifyframework.datastore.generated.model.JournalEvent
import com.amplifyframework.datastore.generated.model.MedicationEvent
import com.amplifyframework.datastore.generated.model.SeizureEvent
import com.amplifyframework.datastore.generated.model.SideEffectEvent
import com.amplifyframework.datastore.generated.model.SingleDoseImplantEvent
import com.amplifyframework.datastore.generated.model.SingleDoseMedicationEvent
import com.misano.epsy.ui.home.EventCount

/**
 * Each count is the collection's size, so an empty collection gives zero and duplicates are
 * counted. No media is taken, so videoCount keeps EventCount's default.
 */
internal suspend fun buildInsightsEventCount(
	medicationEvents: Collection<MedicationEvent>,
	auraEvents: Collection<AuraEvent>,
	seizureEvents: Collection<SeizureEvent>,
	sideEffectEvents: Collection<SideEffectEvent>,
	singleDoseEvents: Collection<SingleDoseMedicationEvent>,
	singleDoseImplantEvents: Collection<SingleDoseImplantEvent>,
	journalEvents: Collection<JournalEvent>,
): EventCount {
	// For example, three seizure events and an empty aura collection give seizureCount = 3 and
	// auraCount = 0; named arguments keep each size on its matching EventCount field whatever
	// order EventCount declares them in.
	return EventCount(
		medCount = medicationEvents.size,
		auraCount = auraEvents.size,
		seizureCount = seizureEvents.size,
		sideEffectCount = sideEffectEvents.size,
		singleDoseMedicationCount = singleDoseEvents.size,
		singleDoseImplantCount = singleDoseImplantEvents.size,
		journalCount = journalEvents.size
	)
}
