/*
 * Holds every argument of a column chart call and replays it when invoked with a Composer and an
 * integer, passing the stored values unchanged to ChartsKt.ColumnChart. The constructor captures
 * the values once, and invoke may then run any number of times. On each run the changed flags are
 * rebuilt from the stored bits with bit 0 set, while the stored default bits go through as they
 * are.
 */
package app.chart.date;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import chartconfig.ColumnChartConfig;
import kotlinx.collections.immutable.ImmutableList;
import functions.Action2;
import kotlin.Unit;

public final class ChartEntryRenderer implements Action2 {
    public final com.patrykandpatrick.vico.core.entry.d_2 entryModel;
    public final ColumnChartConfig config;
    /**
     * Filled from the constructor's allLinesData argument and passed to ColumnChart in the slot
     * after height.
     */
    public final ImmutableList transition;
    public final float width;
    /**
     * Filled from the constructor's dataPoints argument, so the field and parameter names differ.
     */
    public final ImmutableList chartData;
    public final Modifier modifier;
    public final boolean animated;
    public final float height;
    public final int defaultBits;
    public final int changedBits;

    public ChartEntryRenderer(com.patrykandpatrick.vico.core.entry.d_2 entryModel, ColumnChartConfig config, ImmutableList dataPoints, Modifier modifier, boolean animated, float width, float height, ImmutableList allLinesData, int changedBits, int defaultBits) {
        this.entryModel = entryModel;
        this.config = config;
        this.chartData = dataPoints;
        this.modifier = modifier;
        this.animated = animated;
        this.width = width;
        this.height = height;
        this.transition = allLinesData;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // A first argument that is not a Composer or a second that is not a Number throws here,
        // and the unboxed integer is then discarded.
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        int changed = androidx.compose.runtime.d_2.f0(changedBits | 1);
        com.patrykandpatrick.vico.core.entry.d_2 entryModel = this.entryModel;
        ImmutableList transition = this.transition;
        int defaults = this.defaultBits;
        ChartsKt.ColumnChart(
                entryModel,
                config,
                chartData,
                modifier,
                animated,
                width,
                height,
                transition,
                composer,
                changed,
                defaults);
        return Unit.INSTANCE;
    }
}
