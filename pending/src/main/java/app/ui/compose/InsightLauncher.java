/*
 * Binds one fixed index to an Action1 handler and, on each invoke, sends the click event that
 * index selects, then returns Unit.INSTANCE. The same four date and report events repeat for each
 * InsightType: AsNeededMeds starts at 0, DeviceSwipe at 11 and HealthData at 17. Each group ends
 * with one or two shared click singletons.
 */
package app.ui.compose;

import callbacks.Action;
import callbacks.Action1;

import com.misano.feature.insights.InsightType;
import com.misano.feature.insights.insights.ui.CommonInsightClick;
import com.misano.feature.insights.insights.ui.DateRangeChangeClick;
import com.misano.feature.insights.insights.ui.ExtraInsightClick;
import com.misano.feature.insights.insights.ui.HealthDataClick;
import com.misano.feature.insights.insights.ui.LaunchReportSheetClick;
import com.misano.feature.insights.insights.ui.MultiSelectChipKt;
import com.misano.feature.insights.insights.ui.TotalGraphNextDateClick;
import com.misano.feature.insights.insights.ui.TotalGraphPreviousDateClick;

import kotlin.Unit;

public final class InsightLauncher implements Action {
    /**
     * Final and set once, so an instance sends the same event on every call.
     */
    public final int index;
    public final Action1 action;

    public InsightLauncher(Action1 action, int i) {
        this.index = i;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // An index with no case, such as 7 or 30, skips the switch, and the handler is not called.
        switch (this.index) {
            case 0:
                // A new event object is built on each call, so repeated taps hand the handler
                // distinct instances; the singleton cases reuse INSTANCE instead.
                this.action.invoke(new TotalGraphPreviousDateClick(InsightType.AsNeededMeds));
                return Unit.INSTANCE;
            case 1:
                this.action.invoke(new TotalGraphNextDateClick(InsightType.AsNeededMeds));
                return Unit.INSTANCE;
            case 2:
                this.action.invoke(new DateRangeChangeClick(InsightType.AsNeededMeds));
                return Unit.INSTANCE;
            case 3:
                this.action.invoke(new LaunchReportSheetClick(InsightType.AsNeededMeds));
                return Unit.INSTANCE;
            case 4:
                // Cases 4, 16 and 22 all send the same CommonInsightClick.INSTANCE, so the event
                // alone does not show which insight type sent it.
                this.action.invoke(CommonInsightClick.INSTANCE);
                return Unit.INSTANCE;
            // Cases 5 to 10 (Aura) are lambdas at their call sites in renderAuraScreen.
            // Cases 11 to 16 are DeviceSwipe: previous date, next date, date range, report sheet,
            // the extra click (15) and the common click (16).
            case 11:
                this.action.invoke(new TotalGraphPreviousDateClick(InsightType.DeviceSwipe));
                return Unit.INSTANCE;
            case 12:
                // Example: new InsightLauncher(handler, 12).invoke() hands the handler a
                // TotalGraphNextDateClick for DeviceSwipe and returns Unit.INSTANCE.
                this.action.invoke(new TotalGraphNextDateClick(InsightType.DeviceSwipe));
                return Unit.INSTANCE;
            case 13:
                this.action.invoke(new DateRangeChangeClick(InsightType.DeviceSwipe));
                return Unit.INSTANCE;
            case 14:
                this.action.invoke(new LaunchReportSheetClick(InsightType.DeviceSwipe));
                return Unit.INSTANCE;
            case 15:
                this.action.invoke(ExtraInsightClick.INSTANCE);
                return Unit.INSTANCE;
            case 16:
                this.action.invoke(CommonInsightClick.INSTANCE);
                return Unit.INSTANCE;
            case 17:
                this.action.invoke(new TotalGraphPreviousDateClick(InsightType.HealthData));
                return Unit.INSTANCE;
            case 18:
                this.action.invoke(new TotalGraphNextDateClick(InsightType.HealthData));
                return Unit.INSTANCE;
            case 19:
                this.action.invoke(new DateRangeChangeClick(InsightType.HealthData));
                return Unit.INSTANCE;
            case 20:
                this.action.invoke(new LaunchReportSheetClick(InsightType.HealthData));
                return Unit.INSTANCE;
            case 21:
                // HealthData's extra event is HealthDataClick, whereas DeviceSwipe sends
                // ExtraInsightClick in case 15.
                this.action.invoke(HealthDataClick.INSTANCE);
                return Unit.INSTANCE;
            case 22:
                this.action.invoke(CommonInsightClick.INSTANCE);
                return Unit.INSTANCE;
            // Case 23 stands alone; 24 to 28 (Journal) are lambdas at their call sites in
            // journalScreen.
            case 23:
                // The MultiSelectChipKt singleton itself is passed as the event.
                this.action.invoke(MultiSelectChipKt.INSTANCE);
                return Unit.INSTANCE;
        }
        // Any other index (Medication's previous date) is a lambda at its call site in
        // MedicationScreen.
        return Unit.INSTANCE;
    }
}
