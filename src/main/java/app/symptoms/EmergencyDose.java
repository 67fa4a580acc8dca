/*
 * Supplies the four tints for the emergency dose entry, and all four return the same
 * emergencyDoseColor from the ThemeColors provided by ThemeColorsLocals.LocalThemeColors. No
 * preference flag is read, so the methods differ only in the key of their outer replace group.
 * Each one opens an outer group, opens an inner group just around the consume call, ends the inner
 * group, reads the color and then ends the outer group. The Composer argument must be a
 * ComposerImpl, since each method casts it.
 */
package app.symptoms;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

public final class EmergencyDose implements TintSource {
    public static final EmergencyDose INSTANCE = new EmergencyDose();

    @Override
    public final long resolveTintA(Composer $composer) {
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        // The outer group key is different in each method; its endReplaceGroup comes after the
        // color is read, so each start has exactly one end on the single path through the method.
        composerImpl.startReplaceGroup(1871302477);
        // The same 960523326 key precedes every LocalThemeColors read across these classes. It
        // stays paired with the endReplaceGroup() right after the read.
        composerImpl.startReplaceGroup(960523326);
        ThemeColors colors = (ThemeColors) composerImpl.consume(ThemeColorsLocals.LocalThemeColors);
        composerImpl.endReplaceGroup();
        // Only the consume call sits in the inner group; the color getter runs after that group
        // has ended but while the outer group is still open.
        long color = colors.emergencyDoseColor();
        composerImpl.endReplaceGroup();
        return color;
    }

    @Override
    public final long resolveTintB(Composer $composer) {
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        composerImpl.startReplaceGroup(-1550782611);
        composerImpl.startReplaceGroup(960523326);
        ThemeColors colors = (ThemeColors) composerImpl.consume(ThemeColorsLocals.LocalThemeColors);
        composerImpl.endReplaceGroup();
        long color = colors.emergencyDoseColor();
        composerImpl.endReplaceGroup();
        return color;
    }

    @Override
    public final long resolveTintC(Composer $composer) {
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        composerImpl.startReplaceGroup(2027269813);
        composerImpl.startReplaceGroup(960523326);
        ThemeColors colors = (ThemeColors) composerImpl.consume(ThemeColorsLocals.LocalThemeColors);
        composerImpl.endReplaceGroup();
        long color = colors.emergencyDoseColor();
        composerImpl.endReplaceGroup();
        return color;
    }

    /**
     * D does the same as A, B and C, so callers get one color whichever tint they ask for.
     */
    @Override
    public final long resolveTintD(Composer $composer) {
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        composerImpl.startReplaceGroup(246955061);
        composerImpl.startReplaceGroup(960523326);
        ThemeColors colors = (ThemeColors) composerImpl.consume(ThemeColorsLocals.LocalThemeColors);
        composerImpl.endReplaceGroup();
        long color = colors.emergencyDoseColor();
        composerImpl.endReplaceGroup();
        return color;
    }

    /**
     * Every EmergencyDose instance is equal to every other, consistent with hashCode returning one
     * constant.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof EmergencyDose;
    }

    @Override
    public final int hashCode() {
        return 641217570;
    }

    @Override
    public final String toString() {
        return "EmergencyDose";
    }
}
