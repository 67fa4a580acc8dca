/*
 * A no-argument callback that, when invoked, builds a seizure insight sheet-launch event from the
 * overview state's card data, passes it to onSelected, and returns Unit. The caseId given at
 * construction picks the event: 0 opens the triggers sheet, and every other value opens the
 * duration sheet.
 */
package app.ui.compose;

import com.misano.feature.insights.InsightType;
import com.misano.feature.insights.insights.ui.LaunchDurationSheetClick;
import com.misano.feature.insights.insights.ui.LaunchSeizureTriggersSheetClick;
import com.misano.feature.insights.insights.ui.PopulatedOverviewState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class SeizureInsightSelectAction implements Function0 {
    public final PopulatedOverviewState source;
    public final Function1 onSelected;
    /**
     * Only 0 is singled out in invoke, so values such as 1, 5 or -1 all take the duration branch.
     */
    public final int caseId;

    public SeizureInsightSelectAction(Function1 onSelected, PopulatedOverviewState source, int caseId) {
        this.caseId = caseId;
        this.onSelected = onSelected;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (caseId) {
            case 0: {
                // Card line data is read from source when invoke runs, not when the callback is
                // constructed.
                LaunchSeizureTriggersSheetClick event = new LaunchSeizureTriggersSheetClick(InsightType.Seizure, this.source.getTriggersCardState().getAllLinesData());
                this.onSelected.invoke(event);
                return Unit.INSTANCE;
            }
            default: {
                LaunchDurationSheetClick event = new LaunchDurationSheetClick(InsightType.Seizure, this.source.getDurationCardState().getAllLinesData());
                this.onSelected.invoke(event);
                return Unit.INSTANCE;
            }
        }
    }
}
