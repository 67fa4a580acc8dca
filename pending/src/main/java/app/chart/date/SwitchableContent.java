/*
 * Replays one of two stored composable calls, chosen by which constructor built the object. The
 * first constructor sets kind to 1 and stores the arguments for h2_2.a, and the second sets kind
 * to 0 and stores the arguments for DateChartViews.RenderChartView. Several fields are typed
 * Object or kotlin.Function because the two constructors put different types in the same field.
 * invoke casts them back according to kind. In both branches bit 0 is set on changedBits,
 * changedBits and defaultBits pass through f0, and extraBits goes through raw.
 */
package app.chart.date;

import androidx.compose.foundation.text.x;
import androidx.compose.foundation.text.y;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.google.android.gms.internal.mlkit_vision_common.h2_2;

import fields.FieldIcon;
import functions.Action;
import functions.Action1;
import functions.Action2;
import kotlin.Unit;

public final class SwitchableContent implements Action2 {
    public final int changedBits;
    public final int defaultBits;
    /**
     * Holds a y in kind 1 and an a_2 in kind 0.
     */
    public final Object fieldStyle;
    public final int kind; // 0 calls RenderChartView, any other value h2_2.a
    /**
     * Holds a FieldIcon in kind 1 and an Action in kind 0.
     */
    public final Object icon;
    public final boolean selected;
    /**
     * Holds an Action1 in kind 1 and an Action in kind 0; invoke casts it to the matching type.
     */
    public final kotlin.Function callback;
    public final Modifier modifier;
    public final String title;
    public final String subtitle;
    public final String label;
    /**
     * Holds an x in kind 1 and an Action in kind 0.
     */
    public final Object textStyle;
    public final int extraBits;
    public final Action2 content;
    public final Action2 trailing;

    /**
     * Builds the kind 1 variant, whose parameter order matches the argument order of h2_2.a.
     */
    public SwitchableContent(String title, String subtitle, Action1 callback, Modifier modifier, FieldIcon icon, boolean selected, String label, x textStyle, y fieldStyle, final Action2 content, final Action2 trailing, int changedBits, int defaultBits, int extraBits) {
        this.kind = 1;
        this.title = title;
        this.subtitle = subtitle;
        this.callback = callback;
        this.modifier = modifier;
        this.icon = icon;
        this.selected = selected;
        this.label = label;
        this.textStyle = textStyle;
        this.fieldStyle = fieldStyle;
        this.content = content;
        this.trailing = trailing;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
        this.extraBits = extraBits;
    }

    /**
     * Builds the kind 0 variant, whose parameter order matches RenderChartView. A value stored
     * here will not satisfy the casts in the default branch.
     */
    public SwitchableContent(String title, boolean selected, Action callback, Action icon, String subtitle, Action textStyle, String label, Modifier modifier, final Action2 content, final Action2 trailing, androidx.compose.runtime.internal.a_2 fieldStyle, int changedBits, int defaultBits, int extraBits) {
        this.kind = 0;
        this.title = title;
        this.selected = selected;
        this.callback = callback;
        this.icon = icon;
        this.subtitle = subtitle;
        this.textStyle = textStyle;
        this.label = label;
        this.modifier = modifier;
        this.content = content;
        this.trailing = trailing;
        this.fieldStyle = fieldStyle;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
        this.extraBits = extraBits;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                // These casts hold only because kind 0 is set solely by the second constructor,
                // which stores these exact types.
                DateChartViews.RenderChartView(
                        this.title,
                        this.selected,
                        (Action) this.callback,
                        (Action) this.icon,
                        this.subtitle,
                        (Action) this.textStyle,
                        this.label,
                        this.modifier,
                        this.content,
                        this.trailing,
                        (androidx.compose.runtime.internal.a_2) this.fieldStyle,
                        composer,
                        androidx.compose.runtime.d_2.f0(changedBits | 1),
                        androidx.compose.runtime.d_2.f0(defaultBits),
                        extraBits);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                // This branch also handles any kind other than 0, which only the first constructor
                // produces.
                h2_2.a(
                        this.title,
                        this.subtitle,
                        (Action1) this.callback,
                        this.modifier,
                        (FieldIcon) this.icon,
                        this.selected,
                        this.label,
                        (x) this.textStyle,
                        (y) this.fieldStyle,
                        this.content,
                        this.trailing,
                        composer,
                        androidx.compose.runtime.d_2.f0(changedBits | 1),
                        androidx.compose.runtime.d_2.f0(defaultBits),
                        extraBits);
                return Unit.INSTANCE;
            }
        }
    }

}
