/*
 * Captures the text, style, font, icon, action and slot arguments of a date chart label and
 * replays them into DateChartViews.DateChart when invoked with a Composer. Each run sets bit 0 on
 * changedBits and passes both changedBits and defaultBits through f0. extraBits is forwarded
 * untouched. The stored values never change after construction, so repeated invocations make
 * identical calls.
 */
package app.chart.date;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import chartdata.ChartData;
import functions.Action;
import functions.Action2;
import kotlin.Unit;

public final class LabelRenderer implements Action2 {
    public final Action leadingIcon;
    public final int extraBits;
    public final boolean bold;
    public final Action action;
    public final long fontSize;
    public final boolean enabled;
    public final int defaultBits;
    public final int changedBits;
    public final String text;
    public final Action trailingIcon;
    public final ChartData textStyle;
    public final String fontFamily;
    public final Modifier modifier;
    public final Action2 leading;
    public final Action2 trailing;

    public LabelRenderer(String text, boolean bold, ChartData textType, String fontFamily, long fontSize, Action leadingIcon, Action trailingIcon, Action action, Modifier modifier, boolean enabled, final Action2 leading, final Action2 trailing, int changedBits, int defaultBits, int extraBits) {
        this.text = text;
        this.bold = bold;
        // Filled from the constructor's textType argument.
        this.textStyle = textType;
        this.fontFamily = fontFamily;
        this.fontSize = fontSize;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.action = action;
        this.modifier = modifier;
        this.enabled = enabled;
        this.leading = leading;
        this.trailing = trailing;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
        this.extraBits = extraBits;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Only the Composer is used; the second argument must still be a Number or the cast
        // throws.
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // The arguments follow the constructor's order rather than the field declaration order,
        // and the composer comes between the slot lambdas and the three bit values.
        DateChartViews.DateChart(
                this.text,
                this.bold,
                this.textStyle,
                this.fontFamily,
                this.fontSize,
                this.leadingIcon,
                this.trailingIcon,
                this.action,
                this.modifier,
                this.enabled,
                this.leading,
                this.trailing,
                composer,
                androidx.compose.runtime.d_2.f0(changedBits | 1),
                androidx.compose.runtime.d_2.f0(defaultBits),
                extraBits);
        return Unit.INSTANCE;
    }

}
