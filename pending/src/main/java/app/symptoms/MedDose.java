/*
 * Supplies the four tints for the medication dose entry, mostly by delegating to
 * TakenMedicationTint. A, C and D forward to that object's method of the same letter inside one
 * extra S and p(false) pair, each with its own key. B reads ThemeColors from LocalThemeColors and
 * returns takenMedicationColor itself. Apart from its keys, hashCode and name, the code matches
 * DeviceDose, so both give the same tints in the same composition.
 */
package app.symptoms;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

public final class MedDose implements TintSource {
    public static final MedDose INSTANCE = new MedDose();

    @Override
    public final long resolveTintA(Composer $composer) {
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        composerImpl.S(1862097992);
        long resolveTintA = TakenMedicationTint.INSTANCE.resolveTintA(composerImpl);
        composerImpl.p(false);
        return resolveTintA;
    }

    @Override
    public final long resolveTintB(Composer $composer) {
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        composerImpl.S(2120684648);
        // The 1980323797 key is the same one used in DeviceDose.resolveTintB; the three p(false)
        // calls below pair off with these three S calls.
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
        composerImpl.S(-656479824);
        long resolveTintC = TakenMedicationTint.INSTANCE.resolveTintC(composerImpl);
        composerImpl.p(false);
        return resolveTintC;
    }

    @Override
    public final long resolveTintD(Composer $composer) {
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        composerImpl.S(-115763408);
        long resolveTintD = TakenMedicationTint.INSTANCE.resolveTintD(composerImpl);
        composerImpl.p(false);
        return resolveTintD;
    }

    /**
     * Any MedDose equals any other, consistent with the constant hashCode.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof MedDose;
    }

    @Override
    public final int hashCode() {
        return 442707421;
    }

    @Override
    public final String toString() {
        return "MedDose";
    }
}
