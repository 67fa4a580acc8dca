/*
 * Supplies the four tints for the device dose entry mostly by borrowing from TakenMedicationTint.
 * A, C and D return that object's tint of the same letter, each wrapped in one extra S and
 * p(false) pair with its own key. B does not delegate: it reads ThemeColors from LocalThemeColors
 * and returns takenMedicationColor directly. No preference flag is read here, so every result
 * depends only on the theme and on what TakenMedicationTint returns.
 */
package app.symptoms;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

public final class DeviceDose implements TintSource {
    public static final DeviceDose INSTANCE = new DeviceDose();

    @Override
    public final long resolveTintA(Composer $composer) {
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        composerImpl.S(1779344488);
        long resolveTintA = TakenMedicationTint.INSTANCE.resolveTintA(composerImpl);
        composerImpl.p(false);
        return resolveTintA;
    }

    @Override
    public final long resolveTintB(Composer $composer) {
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        composerImpl.S(163084360);
        // The extra 1980323797 key also wraps the same takenMedicationColor read in
        // MedDose.resolveTintB; the three p(false) calls below match these three S calls one for
        // one.
        composerImpl.S(1980323797);
        composerImpl.S(960523326);
        ThemeColors colors = (ThemeColors) composerImpl.k(ThemeColorsLocals.LocalThemeColors);
        composerImpl.p(false);
        long takenMedicationColor = colors.takenMedicationColor();
        composerImpl.p(false);
        composerImpl.p(false);
        return takenMedicationColor;
    }

    @Override
    public final long resolveTintC(Composer $composer) {
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        composerImpl.S(-388678144);
        long resolveTintC = TakenMedicationTint.INSTANCE.resolveTintC(composerImpl);
        composerImpl.p(false);
        return resolveTintC;
    }

    @Override
    public final long resolveTintD(Composer $composer) {
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        composerImpl.S(1966710912);
        long resolveTintD = TakenMedicationTint.INSTANCE.resolveTintD(composerImpl);
        composerImpl.p(false);
        return resolveTintD;
    }

    /**
     * Equality is by type, so all DeviceDose instances are equal, consistent with the fixed
     * hashCode.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof DeviceDose;
    }

    @Override
    public final int hashCode() {
        return 47195455;
    }

    @Override
    public final String toString() {
        return "DeviceDose";
    }
}
