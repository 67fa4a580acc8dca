/*
 * Supplies the four TintSource colors for one more entry kind. A, C and D return what the
 * same-named method of LoadError.INSTANCE gives for this composer. Only B is resolved here: it
 * reads colorA from the ThemeColors under LocalAppColors.LocalAppColorsState, with no flag lookup.
 */
package app.symptoms;

import androidx.compose.runtime.k_2;
import androidx.compose.runtime.p_2;

public final class VideoTint implements TintSource {
    public static final VideoTint INSTANCE = new VideoTint();

    @Override
    public long resolveTintA(k_2 $composer) {
        p_2 composer = (p_2) $composer;
        composer.S(-1432640262);
        // Because A, C and D delegate, any change to LoadError's A, C or D changes these results
        // too.
        long a = LoadError.INSTANCE.resolveTintA(composer);
        composer.p(false);
        return a;
    }

    @Override
    public long resolveTintB(k_2 $composer) {
        p_2 composer = (p_2) $composer;
        composer.S(55895322);
        composer.S(765432292);
        composer.S(960523326);
        ThemeColors colors = (ThemeColors) composer.k(LocalAppColors.LocalAppColorsState);
        composer.p(false);
        // This is the only tint in this class that reads ThemeColors directly.
        long colorA = colors.colorA();
        composer.p(false);
        composer.p(false);
        return colorA;
    }

    @Override
    public long resolveTintC(k_2 $composer) {
        p_2 composer = (p_2) $composer;
        composer.S(1255238754);
        long c = LoadError.INSTANCE.resolveTintC(composer);
        composer.p(false);
        return c;
    }

    @Override
    public long resolveTintD(k_2 $composer) {
        p_2 composer = (p_2) $composer;
        composer.S(-858162718);
        long d = LoadError.INSTANCE.resolveTintD(composer);
        composer.p(false);
        return d;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Every VideoTint equals every other, matching the constant hashCode.
        if (!(other instanceof VideoTint)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 934031183;
    }

    @Override
    public String toString() {
        return "Video";
    }
}
