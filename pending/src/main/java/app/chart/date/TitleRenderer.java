/*
 * Replays a stored id, name and icon action into DateChartViews.NoDataDateChart when invoked with
 * a Composer. On each call bit 0 is set on the stored changed bits. The second argument must be a
 * Number but is otherwise ignored.
 */
package app.chart.date;

import androidx.compose.runtime.Composer;
import functions.Action;
import functions.Action2;
import kotlin.Unit;

public final class TitleRenderer implements Action2 {
    public final Action icon;
    public final long id;
    public final int changedBits;
    public final String name;

    public TitleRenderer(long id, String name, Action icon, int changedBits) {
        this.id = id;
        this.name = name;
        this.icon = icon;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        DateChartViews.NoDataDateChart(this.id, this.name, this.icon, composer, androidx.compose.runtime.d_2.f0(changedBits | 1));
        return Unit.INSTANCE;
    }

}
