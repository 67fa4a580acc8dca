/*
 * Supplies the four tints for the questionnaire entry by leaning on AppointmentTint. A, C and D
 * return that object's tint of the same letter inside one extra S and p(false) pair with its own
 * key. B reads ThemeColors from LocalThemeColors and returns appointmentColor directly, inside two
 * extra S calls. No preference flag is read here, so the tints depend only on the theme and on
 * AppointmentTint.
 */
package app.symptoms;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

public final class Questionnaire2 implements TintSource {
    public static final Questionnaire2 INSTANCE = new Questionnaire2();

    @Override
    public final long resolveTintA(Composer $composer) {
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        composerImpl.S(272979234);
        long resolveTintA = AppointmentTint.INSTANCE.resolveTintA(composerImpl);
        composerImpl.p(false);
        return resolveTintA;
    }

    @Override
    public final long resolveTintB(Composer $composer) {
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        composerImpl.S(1145861442);
        // The three p(false) calls below match the three S calls that start this method, one each.
        composerImpl.S(47243902);
        composerImpl.S(960523326);
        ThemeColors colors = (ThemeColors) composerImpl.k(ThemeColorsLocals.LocalThemeColors);
        composerImpl.p(false);
        long i = colors.appointmentColor();
        composerImpl.p(false);
        composerImpl.p(false);
        return i;
    }

    @Override
    public final long resolveTintC(Composer $composer) {
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        composerImpl.S(428946570);
        long resolveTintC = AppointmentTint.INSTANCE.resolveTintC(composerImpl);
        composerImpl.p(false);
        return resolveTintC;
    }

    @Override
    public final long resolveTintD(Composer $composer) {
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        composerImpl.S(-1351368182);
        long resolveTintD = AppointmentTint.INSTANCE.resolveTintD(composerImpl);
        composerImpl.p(false);
        return resolveTintD;
    }

    /**
     * Equality is by type alone, which keeps it consistent with the constant hashCode.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof Questionnaire2;
    }

    @Override
    public final int hashCode() {
        return -196144009;
    }

    /**
     * The text returned is "Questionnaire" rather than the class name, so anything that matches on
     * toString sees that value.
     */
    @Override
    public final String toString() {
        return "Questionnaire";
    }
}
