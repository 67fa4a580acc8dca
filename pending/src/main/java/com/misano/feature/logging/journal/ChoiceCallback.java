/*
 * Turns a fixed-choice tap into one call of a one-argument callback. The int kind, set once in the
 * constructor, picks which constant or newly built result object invoke() passes on. Kinds 0–3
 * send the moods BAD, OK, GOOD and GREAT. Kinds 4–8 send medication prompt outcomes and booleans,
 * 9–12 questionnaire events, 13–15 yes, no and not-sure answers, 16–18 seizure intensities, and
 * 19–28 medication detail results. Any other kind, including negative ones, goes to the default
 * branch, and invoke() always returns Unit.INSTANCE whatever the callback returns.
 */
package com.misano.feature.logging.journal;

import com.amplifyframework.datastore.generated.model.JournalMoodEnum;
import com.amplifyframework.datastore.generated.model.SeizureEventIntensityEnum;
import com.amplifyframework.datastore.generated.model.YesNoEnum;
import com.misano.feature.logging.medication.view.MedicationConfirmed;
import com.misano.feature.logging.medication.view.MedicationDeclined;
import com.misano.feature.logging.medication.view.MedicationDismissed;
import com.misano.feature.logging.questionnaire.ui.QuestionnaireDismissed;
import com.misano.feature.logging.questionnaire.ui.QuestionnaireRestarted;
import com.misano.feature.logging.questionnaire.ui.QuestionnaireSkipped;
import com.misano.feature.logging.questionnaire.ui.QuestionnaireSubmitted;
import com.misano.feature.medication.medication.MedicationBackPressed;
import com.misano.feature.medication.medicationdetail.view.ConfirmDeleteResult;
import com.misano.feature.medication.medicationdetail.view.ConfirmStopResult;
import com.misano.feature.medication.medicationdetail.view.ExitResult;
import com.misano.feature.medication.medicationdetail.view.StopMedicationChoice;
import com.misano.feature.medication.medicationdetail.view.StopMedicationChoicePressed;
import kotlin.Unit;

// Each kind forwards one fixed value to the callback
public final class ChoiceCallback implements kotlin.jvm.functions.Function0 {
    /**
     * Selects the branch in invoke(); because it is final, one instance always emits the same
     * value, so a caller needing a different choice has to create another ChoiceCallback.
     */
    public final int kind;
    /**
     * Receives the chosen value; invoke() calls it exactly once per invocation and ignores what it
     * returns.
     */
    public final kotlin.jvm.functions.Function1 callback;

    /**
     * Argument order is callback first, then kind: new ChoiceCallback(onMood, 2) gives a function
     * that sends JournalMoodEnum.GOOD to onMood.
     */
    public ChoiceCallback(kotlin.jvm.functions.Function1 callback, int kind) {
        super();
        this.kind = kind;
        this.callback = callback;
    }

    /**
     * Dispatches on kind to a single callback call, then returns Unit.INSTANCE so the object
     * satisfies Function0 for callers that expect a return value.
     */
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // Kinds 0 to 3 map to moods in ascending order, so kind 0 sends BAD and kind 3
                // sends GREAT.
                this.callback.invoke(JournalMoodEnum.BAD);
                return Unit.INSTANCE;
            }
            case 1: {
                this.callback.invoke(JournalMoodEnum.OK);
                return Unit.INSTANCE;
            }
            case 2: {
                this.callback.invoke(JournalMoodEnum.GOOD);
                return Unit.INSTANCE;
            }
            case 3: {
                this.callback.invoke(JournalMoodEnum.GREAT);
                return Unit.INSTANCE;
            }
            case 4: {
                // Singleton event objects are passed as they are, so every invocation of the same
                // kind hands over the identical instance.
                this.callback.invoke(MedicationConfirmed.INSTANCE);
                return Unit.INSTANCE;
            }
            case 5: {
                this.callback.invoke(MedicationDeclined.INSTANCE);
                return Unit.INSTANCE;
            }
            case 6: {
                // Kinds 6 and 7 pass boxed Boolean constants rather than an event type, so the
                // callback given for these kinds must accept a Boolean.
                this.callback.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 7: {
                this.callback.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 8: {
                this.callback.invoke(MedicationDismissed.INSTANCE);
                return Unit.INSTANCE;
            }
            case 9: {
                this.callback.invoke(QuestionnaireDismissed.INSTANCE);
                return Unit.INSTANCE;
            }
            case 10: {
                this.callback.invoke(QuestionnaireSubmitted.INSTANCE);
                return Unit.INSTANCE;
            }
            case 11: {
                this.callback.invoke(QuestionnaireSkipped.INSTANCE);
                return Unit.INSTANCE;
            }
            case 12: {
                this.callback.invoke(QuestionnaireRestarted.INSTANCE);
                return Unit.INSTANCE;
            }
            case 13: {
                // Kinds 13 to 15 cover the three YesNoEnum answers, and kinds 16 to 18 the three
                // intensities from MILD to SEVERE.
                this.callback.invoke(YesNoEnum.YES);
                return Unit.INSTANCE;
            }
            case 14: {
                this.callback.invoke(YesNoEnum.NO);
                return Unit.INSTANCE;
            }
            case 15: {
                this.callback.invoke(YesNoEnum.NOT_SURE);
                return Unit.INSTANCE;
            }
            case 16: {
                this.callback.invoke(SeizureEventIntensityEnum.MILD);
                return Unit.INSTANCE;
            }
            case 17: {
                this.callback.invoke(SeizureEventIntensityEnum.MEDIUM);
                return Unit.INSTANCE;
            }
            case 18: {
                this.callback.invoke(SeizureEventIntensityEnum.SEVERE);
                return Unit.INSTANCE;
            }
            case 19: {
                this.callback.invoke(MedicationBackPressed.INSTANCE);
                return Unit.INSTANCE;
            }
            case 20: {
                // From kind 20 onward, most branches build a new result object on every invoke
                // rather than reusing one; MedicationBackPressed at kind 19 is the last singleton.
                this.callback.invoke(new ExitResult(true));
                return Unit.INSTANCE;
            }
            case 21: {
                // Kinds 21 to 23 wrap the StopMedicationChoice values None, Stop and Delete, in
                // that order, in a StopMedicationChoicePressed.
                this.callback.invoke(new StopMedicationChoicePressed(StopMedicationChoice.None));
                return Unit.INSTANCE;
            }
            case 22: {
                this.callback.invoke(new StopMedicationChoicePressed(StopMedicationChoice.Stop));
                return Unit.INSTANCE;
            }
            case 23: {
                this.callback.invoke(new StopMedicationChoicePressed(StopMedicationChoice.Delete));
                return Unit.INSTANCE;
            }
            case 24: {
                // Confirm results carry a boolean. Kind 24 sends ConfirmStopResult(false) and 25
                // sends ConfirmStopResult(true); kinds 26 and 27 do the same with
                // ConfirmDeleteResult.
                this.callback.invoke(new ConfirmStopResult(false));
                return Unit.INSTANCE;
            }
            case 25: {
                this.callback.invoke(new ConfirmStopResult(true));
                return Unit.INSTANCE;
            }
            case 26: {
                this.callback.invoke(new ConfirmDeleteResult(false));
                return Unit.INSTANCE;
            }
            case 27: {
                this.callback.invoke(new ConfirmDeleteResult(true));
                return Unit.INSTANCE;
            }
            case 28: {
                // Kind 28 sends ConfirmDeleteResult(false), the same value as kind 26 and the
                // default.
                this.callback.invoke(new ConfirmDeleteResult(false));
                return Unit.INSTANCE;
            }
            default: {
                // Reached for any kind outside 0 to 28, for example 29 or -1.
                this.callback.invoke(new ConfirmDeleteResult(false));
                return Unit.INSTANCE;
            }
        }
    }
}
