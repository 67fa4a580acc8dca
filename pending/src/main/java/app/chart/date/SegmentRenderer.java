/*
 * Captures the data, modifier, angles, radii and content slot of a donut chart call and replays
 * them into ChartsKt.DonutChart when invoked with a Composer. On each call bit 0 is set on the
 * stored changed bits, and the default bits are passed as stored.
 */
package app.chart.date;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import functions.Action2;
import kotlin.Unit;

public final class SegmentRenderer implements Action2 {
    public final float startAngle;
    public final Modifier modifier;
    public final float sweepAngle;
    public final int changedBits;
    public final float innerRadius;
    public final int defaultBits;
    public final DonutSlices value;
    public final float outerRadius;
    public final Action2 content;

    public SegmentRenderer(DonutSlices value, Modifier modifier, float startAngle, float sweepAngle, float innerRadius, float outerRadius, Action2 content, int changedBits, int defaultBits) {
        this.value = value;
        this.modifier = modifier;
        this.startAngle = startAngle;
        this.sweepAngle = sweepAngle;
        this.innerRadius = innerRadius;
        this.outerRadius = outerRadius;
        this.content = content;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // This is the only derived value in the call; every other argument comes straight from the
        // fields.
        int changed = androidx.compose.runtime.d_2.f0(changedBits | 1);
        DonutSlices value = this.value;
        Action2 content = this.content;
        int defaults = this.defaultBits;
        ChartsKt.DonutChart(value, modifier, startAngle, sweepAngle, innerRadius, outerRadius, content, composer, changed, defaults);
        return Unit.INSTANCE;
    }
}
