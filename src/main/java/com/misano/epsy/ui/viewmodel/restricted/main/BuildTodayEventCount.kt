/*
 * Turns seven event collections plus a collection of media files into one EventCount of their
 * sizes, so callers must pass collections already limited to the period they want shown.
 */
package com.misano.epsy.ui.viewmodel.restricted.main

import com.amplifyframework.datastore.generated.model.AuraEvent
import com.amplifyframework.datastore.generated.model.JournalEvent
import com.amplifyframework.datastore.generated.model.MediaFile
import com.amplifyframework.datastore.generated.model.MedicationEvent
import com.amplifyframework.datastore.generated.model.SeizureEvent
import com.amplifyframework.datastore.generated.model.SideEffectEvent
import com.amplifyframework.datastore.generated.model.SingleDoseImplantEvent
import com.amplifyframework.datastore.generated.model.SingleDoseMedicationEvent
import com.misano.epsy.ui.home.EventCount

/**
 * Same mapping as buildInsightsEventCount, plus videoCount. Nothing here filters by date, so the
 * counts cover only today if the collections passed in do.
 */
internal suspend fun buildTodayEventCount(
	medicationEvents: Collection<MedicationEvent>,
	auraEvents: Collection<AuraEvent>,
	seizureEvents: Collection<SeizureEvent>,
	sideEffectEvents: Collection<SideEffectEvent>,
	singleDoseEvents: Collection<SingleDoseMedicationEvent>,
	singleDoseImplantEvents: Collection<SingleDoseImplantEvent>,
	journalEvents: Collection<JournalEvent>,
	mediaEvents: Collection<MediaFile>
): EventCount {
	// For example, two journal events and one media file give journalCount = 2 and videoCount = 1;
	// an empty media collection gives videoCount = 0.
	return EventCount(
		medCount = medicationEvents.size,
		auraCount = auraEvents.size,
		seizureCount = seizureEvents.size,
		sideEffectCount = sideEffectEvents.size,
		singleDoseMedicationCount = singleDoseEvents.size,
		singleDoseImplantCount = singleDoseImplantEvents.size,
		journalCount = journalEvents.size,
		videoCount = mediaEvents.size
	)
}
