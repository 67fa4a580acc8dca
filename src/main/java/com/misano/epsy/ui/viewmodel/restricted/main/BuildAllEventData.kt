/*
 * Packs nine lists of seizure type aliases and events into one AllEventData value, passing each
 * list straight through without filtering or sorting it here.
 */
package com.misano.epsy.ui.viewmodel.restricted.main

import com.amplifyframework.datastore.generated.model.AuraEvent
import com.amplifyframework.datastore.generated.model.JournalEvent
import com.amplifyframework.datastore.generated.model.MedicationEvent
import com.amplifyframework.datastore.generated.model.MoodEvent
import com.amplifyframework.datastore.generated.model.SeizureEvent
import com.amplifyframework.datastore.generated.model.SeizureTypeAlias
import com.amplifyframework.datastore.generated.model.SideEffectEvent
import com.amplifyframework.datastore.generated.model.SingleDoseImplantEvent
import com.amplifyframework.datastore.generated.model.SingleDoseMedicationEvent

/**
 * Takes lists the caller has already loaded; an empty list is handed on as is, so AllEventData can
 * hold empty lists.
 */
internal suspend fun buildAllEventData(
	seizureTypeAliases: List<SeizureTypeAlias>,
	medicationList: List<MedicationEvent>,
	auraList: List<AuraEvent>,
	seizureList: List<SeizureEvent>,
	sideEffectList: List<SideEffectEvent>,
	singleDoseList: List<SingleDoseMedicationEvent>,
	singleDoseImplantList: List<SingleDoseImplantEvent>,
	emoticonEventList: List<MoodEvent>,
	journalList: List<JournalEvent>
) : AllEventData {
	// Arguments are positional, so their order follows AllEventData's constructor parameters;
	// emoticonEventList is the one carrying MoodEvent entries.
	return AllEventData(
		seizureTypeAliases,
		medicationList,
		auraList,
		seizureList,
		sideEffectList,
		singleDoseList,
		singleDoseImplantList,
		emoticonEventList,
		journalList
	)
}
