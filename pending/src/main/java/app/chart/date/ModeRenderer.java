/*
 * Replays a stored map, timestamp and includeSeconds flag into one of two date charts when invoked
 * with a Composer. The type value fixed at construction picks the chart on every call. Both
 * branches set bit 0 on the stored changed bits before the call and return Unit.
 */
package app.chart.date;

import androidx.compose.runtime.Composer;
import kotlinx.collections.immutable.ImmutableMap;
import functions.Action2;
import kotlin.Unit;

public final class ModeRenderer implements Action2 {
    public final long timestamp;
    public final int changedBits;
    // 0 renders the week chart, any other value the month chart
    public final int type;
    public final boolean includeSeconds;
    public final ImmutableMap map;

    /**
     * The type index comes last among the parameters but is assigned first; the order of the
     * assignments has no effect.
     */
    public ModeRenderer(ImmutableMap map, long timestamp, boolean includeSeconds, int changedBits, int typeIndex) {
        this.type = typeIndex;
        this.map = map;
        this.timestamp = timestamp;
        this.includeSeconds = includeSeconds;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // A type of 1, or any other nonzero or negative value, falls into the default branch.
        switch (this.type) {
            case 0: {
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                DateChartViews.WeekColumnChart(
                        this.map,
                        timestamp,
                        includeSeconds,
                        composer,
                        androidx.compose.runtime.d_2.f0(changedBits | 1));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                DateChartViews.MonthColumnChart(
                        this.map,
                        timestamp,
                        includeSeconds,
                        composer,
                        androidx.compose.runtime.d_2.f0(changedBits | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
