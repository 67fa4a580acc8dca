/*
 * Draws the chart that matches the runtime type of a stored ChartData when invoked with a Composer
 * and a flags integer. Unlike the other renderers, it reads the low two bits of the flags to
 * decide whether to skip. Week, month and year data each get their own group and column chart, and
 * any other subtype ends in a throw.
 */
package app.chart.date;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.navigation.Q_2;
import chartdata.ChartData;
import chartdata.MonthChartData;
import chartdata.WeekChartData;
import chartdata.YearChartData;
import kotlinx.collections.immutable.ImmutableMap;
import functions.Action2;
import kotlin.Unit;

public final class SliceRenderer implements Action2 {
    public final ChartData slice;
    public final long timestamp;
    public final boolean selected;

    public SliceRenderer(ChartData slice, long timestamp, boolean selected) {
        this.slice = slice;
        this.timestamp = timestamp;
        this.selected = selected;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ComposerImpl composerImpl;
        // Skip when nothing changed and the composer allows skipping
        if ((((Number) p2).intValue() & 3) == 2 && (composerImpl = ((ComposerImpl) composer)).x()) {
            composerImpl.L();
        } else {
            // Each branch runs inside its own replaceable group
            if (this.slice instanceof WeekChartData) {
                ComposerImpl groupComposer = (ComposerImpl) composer;
                groupComposer.S(-2103210243);
                ImmutableMap data = ((WeekChartData) this.slice).data;
                // The selected flag is passed in the includeSeconds position; the children receive
                // 0 as their changed flags.
                boolean includeSeconds = this.selected;
                DateChartViews.WeekColumnChart(data, timestamp, includeSeconds, groupComposer, 0);
                groupComposer.p(false);
            } else {
                if (this.slice instanceof MonthChartData) {
                    ComposerImpl groupComposer = (ComposerImpl) composer;
                    groupComposer.S(-2103204162);
                    ImmutableMap data = ((MonthChartData) this.slice).data;
                    boolean includeSeconds = this.selected;
                    DateChartViews.MonthColumnChart(data, timestamp, includeSeconds, groupComposer, 0);
                    groupComposer.p(false);
                } else {
                    if (this.slice instanceof YearChartData) {
                        ComposerImpl groupComposer = (ComposerImpl) composer;
                        groupComposer.S(-2103198124);
                        // Year charts take no flag, so selected is unused on this path.
                        DateChartViews.YearColumnChart(((YearChartData) this.slice).data, timestamp, groupComposer, 0);
                        groupComposer.p(false);
                    } else {
                        // The thrown exception is whatever Q_2.t returns for this key and
                        // composer.
                        throw Q_2.t(-2103211506, (ComposerImpl) composer, false);
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }

}
