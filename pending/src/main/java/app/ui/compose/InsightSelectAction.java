/*
 * Turns a callback that takes no arguments into one call of onSelected with a value fixed by
 * caseId. invoke reads caseId, builds or picks the value, passes it to onSelected and returns
 * Unit.INSTANCE, discarding what onSelected returns. Cases 0 to 2 and 12 to 15 build a new event
 * tagged with an InsightType on each call. The other branches pass a shared INSTANCE, an enum
 * constant or null.
 */
package app.ui.compose;

import com.amplifyframework.datastore.generated.model.JournalMoodEnum;
import com.misano.feature.home.ui.LogAllMedsClickedAction;
import com.misano.feature.insights.InsightType;
import com.misano.feature.insights.insights.core.MenstruationLinesCardType;
import com.misano.feature.insights.insights.ui.DateRangeChangeClick;
import com.misano.feature.insights.insights.ui.GenericInsightClick;
import com.misano.feature.insights.insights.ui.LaunchReportSheetClick;
import com.misano.feature.insights.insights.ui.ListObjectsV2Output;
import com.misano.feature.insights.insights.ui.TotalGraphNextDateClick;
import com.misano.feature.insights.insights.ui.TotalGraphPreviousDateClick;
import com.misano.feature.logging.appointment.ui.DeleteClicked;
import com.misano.feature.logging.appointment.ui.SaveClicked;

import functions.Action;
import functions.Action1;

import kotlin.Unit;

/**
 * Sends one fixed value to onSelected, chosen by caseId; invoke takes no input. Several ids send
 * the same value: 3 and 17 send GenericInsightClick, and 27 and 28 send SaveClicked. The seizure
 * screen's cases (4 to 11) stand as lambdas at SeizureScreen's call sites.
 */
public final class InsightSelectAction implements Action {
    /**
     * Called exactly once on each invoke, whatever caseId is. It may receive null, and any
     * exception it throws passes straight out of invoke.
     */
    public final Action1 onSelected;
    /**
     * Read on every call and never changed, so one instance always sends the same kind of value.
     */
    public final int caseId;

    /**
     * caseId is not range-checked; ids outside 0 to 28 fall to the default branch.
     */
    public InsightSelectAction(Action1 onSelected, int caseId) {
        // Both parameters are stored as given. A null onSelected is not caught here and only
        // fails, with NullPointerException, when invoke calls it.
        this.caseId = caseId;
        this.onSelected = onSelected;
    }

    /**
     * Every branch returns Unit.INSTANCE after onSelected returns, so the result carries no
     * information about which value was sent.
     */
    @Override
    public final Object invoke() {
        switch (caseId) {
            case 0: {
                // A new event object is built on every call, unlike the cases that pass a shared
                // INSTANCE.
                TotalGraphNextDateClick event = new TotalGraphNextDateClick(InsightType.Medication);
                this.onSelected.invoke(event);
                return Unit.INSTANCE;
            }
            // Cases 1 and 2 work like case 0: each call builds a fresh event tagged with
            // InsightType.Medication.
            case 1: {
                DateRangeChangeClick event = new DateRangeChangeClick(InsightType.Medication);
                this.onSelected.invoke(event);
                return Unit.INSTANCE;
            }
            case 2: {
                LaunchReportSheetClick event = new LaunchReportSheetClick(InsightType.Medication);
                this.onSelected.invoke(event);
                return Unit.INSTANCE;
            }
            case 3: {
                GenericInsightClick action = GenericInsightClick.INSTANCE;
                this.onSelected.invoke(action);
                return Unit.INSTANCE;
            }
            // Cases 12 to 15 repeat the events of cases 0 to 2 for InsightType.SideEffect. Case 12
            // adds a previous-date event, which no Medication case sends.
            case 12: {
                TotalGraphPreviousDateClick event = new TotalGraphPreviousDateClick(InsightType.SideEffect);
                this.onSelected.invoke(event);
                return Unit.INSTANCE;
            }
            case 13: {
                TotalGraphNextDateClick event = new TotalGraphNextDateClick(InsightType.SideEffect);
                this.onSelected.invoke(event);
                return Unit.INSTANCE;
            }
            case 14: {
                DateRangeChangeClick event = new DateRangeChangeClick(InsightType.SideEffect);
                this.onSelected.invoke(event);
                return Unit.INSTANCE;
            }
            case 15: {
                LaunchReportSheetClick event = new LaunchReportSheetClick(InsightType.SideEffect);
                this.onSelected.invoke(event);
                return Unit.INSTANCE;
            }
            case 16: {
                // Reads the shared ListObjectsV2Output.INSTANCE, so each call passes the value
                // held in that static field rather than building a new one.
                ListObjectsV2Output action = ListObjectsV2Output.INSTANCE;
                this.onSelected.invoke(action);
                return Unit.INSTANCE;
            }
            case 17: {
                GenericInsightClick action = GenericInsightClick.INSTANCE;
                this.onSelected.invoke(action);
                return Unit.INSTANCE;
            }
            case 18: {
                // onSelected receives null here and in cases 19 and 21 to 23, so the callback must
                // accept a null argument.
                this.onSelected.invoke(null);
                return Unit.INSTANCE;
            }
            case 19: {
                this.onSelected.invoke(null);
                return Unit.INSTANCE;
            }
            case 20: {
                LogAllMedsClickedAction action = LogAllMedsClickedAction.INSTANCE;
                this.onSelected.invoke(action);
                return Unit.INSTANCE;
            }
            case 21: {
                this.onSelected.invoke(null);
                return Unit.INSTANCE;
            }
            case 22: {
                this.onSelected.invoke(null);
                return Unit.INSTANCE;
            }
            case 23: {
                this.onSelected.invoke(null);
                return Unit.INSTANCE;
            }
            case 24: {
                // Cases 24 and 25 pass MenstruationLinesCardType constants, Seizure and Aura,
                // instead of an event object.
                MenstruationLinesCardType type = MenstruationLinesCardType.Seizure;
                this.onSelected.invoke(type);
                return Unit.INSTANCE;
            }
            case 25: {
                MenstruationLinesCardType type = MenstruationLinesCardType.Aura;
                this.onSelected.invoke(type);
                return Unit.INSTANCE;
            }
            case 26: {
                DeleteClicked action = DeleteClicked.INSTANCE;
                this.onSelected.invoke(action);
                return Unit.INSTANCE;
            }
            case 27: {
                SaveClicked action = SaveClicked.INSTANCE;
                this.onSelected.invoke(action);
                return Unit.INSTANCE;
            }
            case 28: {
                SaveClicked action = SaveClicked.INSTANCE;
                this.onSelected.invoke(action);
                return Unit.INSTANCE;
            }
            // Any unmatched caseId, negative ones included, sends JournalMoodEnum.TERRIBLE.
            default: {
                // No case label covers ids 4 to 11, so those ids also reach this branch and send
                // TERRIBLE.
                JournalMoodEnum jme = JournalMoodEnum.TERRIBLE;
                this.onSelected.invoke(jme);
                return Unit.INSTANCE;
            }
        }
    }
}
