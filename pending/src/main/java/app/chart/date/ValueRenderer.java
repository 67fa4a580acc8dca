/*
 * Draws a week column chart from the stored WeekChartData and timestamp when invoked with a
 * Composer and a flags integer. When the low two bits of the flags equal 2 and the composer's
 * check passes, it calls L instead of drawing. The type field selects a switch branch.
 */
package app.chart.date;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import chartdata.WeekChartData;
import functions.Action2;
import kotlin.Unit;

public final class ValueRenderer implements Action2 {
    public final WeekChartData slice;
    public final long timestamp;
    public final int type;

    public ValueRenderer(WeekChartData slice, long timestamp, int typeIndex) {
        this.type = typeIndex;
        this.slice = slice;
        this.timestamp = timestamp;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.type) {
            case 0: {
                Composer composer = (Composer) p1;
                ComposerImpl composerImpl;
                // Masking with 3 keeps only the low two bits, so a flags value of 2 or 6 can skip,
                // while 0, 1 or 3 always draw.
                if ((((Number) p2).intValue() & 3) == 2 && ((composerImpl = (ComposerImpl) composer).x())) {
                    composerImpl.L();
                } else {
                    // Always passes false for includeSeconds and the fixed value 390 as the
                    // child's flags, whatever the incoming flags hold.
                    DateChartViews.WeekColumnChart(this.slice.data, timestamp, false, composer, 390);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p1;
                ComposerImpl composerImpl;
                if ((((Number) p2).intValue() & 3) == 2 && ((composerImpl = (ComposerImpl) composer).x())) {
                    composerImpl.L();
                } else {
                    DateChartViews.WeekColumnChart(this.slice.data, timestamp, false, composer, 390);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
