/*
 * Restarts either TodayOverview or JournalEntryForm with arguments captured when the instance is
 * built. Each constructor fixes variant at 0 or 1 and stores its nine arguments in shared fields
 * whose types differ by variant. That is why most fields are Object and invoke casts them back.
 * invoke reads a k_2 from its first argument and unboxes and drops its second. It then sets the
 * lowest bit of changed, passes it through d_2.f0, and forwards every stored field in the order
 * the target expects.
 */
package com.misano.feature.home.ui.component;

import androidx.compose.runtime.d_2;
import androidx.compose.runtime.k_2;

import com.amplifyframework.datastore.generated.model.JournalMoodEnum;
import com.misano.feature.home.core.EventsToday;
import com.misano.feature.home.core.MedicationsToday;
import com.misano.feature.logging.journal.JournalComposables;
import com.misano.feature.logging.journal.ViewBundle;

import kotlinx.collections.immutable.ImmutableList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.time.ZonedDateTime;

import kotlin.Unit;

public final class HomeDeferredContent implements Function2 {
    // 0: today's events and medications, 1: journal entry form.
    public final int variant;

    /**
     * EventsToday in variant 0, ZonedDateTime initialDate in variant 1.
     */
    public final Object eventsOrDate;

    /**
     * MedicationsToday in variant 0, the initial String text in variant 1.
     */
    public final Object medicationsOrText;

    /**
     * isLoadingMedications for variant 0, isEditing for variant 1.
     */
    public final boolean loadingOrEditing;

    /**
     * onEventClick or onSpokenToAiClick; both are Function1, so invoke passes this field without a
     * cast.
     */
    public final Function1 eventOrSpokenClick;

    public final Function0 manageOrAddSymptom;

    /**
     * Function1 onTakeAllClick in variant 0, JournalMoodEnum initialMood in variant 1.
     */
    public final Object takeAllOrMood;

    /**
     * Function0 onLogNow in variant 0, ViewBundle journalEntry in variant 1.
     */
    public final Object logNowOrEntry;

    /**
     * Function1 onTimeClick in variant 0, ImmutableList highlightedLines in variant 1.
     */
    public final Object timeClickOrHighlights;

    /**
     * Function1 onMedicationClick in variant 0, ImmutableList symptomLines in variant 1.
     */
    public final Object medicationClickOrSymptoms;

    public final int changed;

    /**
     * Variant 0 stores the TodayOverview arguments. The four callbacks after onManageClick sit in
     * Object fields and are cast back to Function1 or Function0 in invoke.
     */
    public HomeDeferredContent(EventsToday events, MedicationsToday medications, boolean isLoadingMedications, Function1 onEventClick, Function0 onManageClick, Function1 onTakeAllClick, Function0 onLogNow, Function1 onTimeClick, Function1 onMedicationClick, int changed) {
        this.variant = 0;
        this.eventsOrDate = events;
        this.medicationsOrText = medications;
        this.loadingOrEditing = isLoadingMedications;
        this.eventOrSpokenClick = onEventClick;
        this.manageOrAddSymptom = onManageClick;
        this.takeAllOrMood = onTakeAllClick;
        this.logNowOrEntry = onLogNow;
        this.timeClickOrHighlights = onTimeClick;
        this.medicationClickOrSymptoms = onMedicationClick;
        this.changed = changed;
    }

    /**
     * Sets variant to 1. It maps the journal arguments onto the shared fields so each value sits
     * where the journal branch of invoke reads it back; for example, isEditing goes into
     * loadingOrEditing and initialMood into takeAllOrMood.
     */
    public HomeDeferredContent(boolean isEditing, ZonedDateTime initialDate, String initialText, JournalMoodEnum initialMood, ImmutableList highlightedLines, ImmutableList symptomLines, ViewBundle journalEntry, Function0 onAddSymptom, Function1 onSpokenToAiClick, int changed) {
        this.variant = 1;
        this.loadingOrEditing = isEditing;
        this.eventsOrDate = initialDate;
        this.medicationsOrText = initialText;
        this.takeAllOrMood = initialMood;
        this.timeClickOrHighlights = highlightedLines;
        this.medicationClickOrSymptoms = symptomLines;
        this.logNowOrEntry = journalEntry;
        this.manageOrAddSymptom = onAddSymptom;
        this.eventOrSpokenClick = onSpokenToAiClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                k_2 composer = (k_2) obj;
                ((Integer) obj2).intValue();
                int $dirty = d_2.f0(this.changed | 1);
                // Each cast matches what the variant 0 constructor stored, so the casts hold for
                // instances built through it.
                HomeScreenComponentsKt.TodayOverview((EventsToday) this.eventsOrDate, (MedicationsToday) this.medicationsOrText, this.loadingOrEditing, this.eventOrSpokenClick, this.manageOrAddSymptom, (Function1) this.takeAllOrMood, (Function0) this.logNowOrEntry, (Function1) this.timeClickOrHighlights, (Function1) this.medicationClickOrSymptoms, composer, $dirty);
                return Unit.INSTANCE;
            }
            // Only the two constructors set variant, to 0 or 1, and the field is final, so this
            // branch always sees variant 1.
            default: {
                k_2 composer = (k_2) obj;
                ((Integer) obj2).intValue();
                int $dirty = d_2.f0(this.changed | 1);
                JournalComposables.JournalEntryForm(this.loadingOrEditing, (ZonedDateTime) this.eventsOrDate, (String) this.medicationsOrText, (JournalMoodEnum) this.takeAllOrMood, (ImmutableList) this.timeClickOrHighlights, (ImmutableList) this.medicationClickOrSymptoms, (ViewBundle) this.logNowOrEntry, this.manageOrAddSymptom, this.eventOrSpokenClick, composer, $dirty);
                return Unit.INSTANCE;
            }
        }
    }
}
