/*
 * Replays a stored thickness into ChartsKt.ShimmerBox when invoked with a Composer, setting bit 0
 * on the stored changed bits each time.
 */
package app.chart.date;

import androidx.compose.runtime.Composer;
import functions.Action2;
import kotlin.Unit;

public final class ThicknessRenderer implements Action2 {
    public final float thickness;
    public final int changedBits;

    /**
     * The constructor takes changedBits first and thickness second.
     */
    public ThicknessRenderer(int changedBits, float thickness) {
        this.thickness = thickness;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        int changed = androidx.compose.runtime.d_2.f0(changedBits | 1);
        ChartsKt.ShimmerBox(thickness, composer, changed);
        return Unit.INSTANCE;
    }

}
