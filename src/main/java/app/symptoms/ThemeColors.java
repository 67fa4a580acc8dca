/*
 * Defines the palette contract as 37 abstract slots, colorA through colorAK, each returning a
 * packed colour as a long. An implementation supplies only these slots. The 35 default accessors
 * forward, one each, to slots colorA through colorAI in the alphabetical order of their names.
 * Renaming, removing or reordering a slot therefore changes what the matching named accessor
 * returns on every screen.
 */
package app.symptoms;

/**
 * The colour slots of the app palette that the Compose screens read from
 * LocalAppColors.LocalAppColorsState (packed colour values). A palette implements the slots
 * colorA to colorAK; the named accessors are the names the screens use for them, each reading one
 * slot (the only palette, AppPalette, holds one colour in every slot).
 */
public interface ThemeColors {
    /**
     * The defaults bind by letter, so alertColor reads colorA, appointmentColor reads colorB, and
     * so on down to textColor, which reads colorAI.
     */
    long colorA();

    long colorB();

    long colorC();

    long colorD();

    long colorE();

    long colorF();

    long colorG();

    long colorH();

    long colorI();

    long colorJ();

    long colorK();

    long colorL();

    long colorM();

    long colorN();

    long colorO();

    long colorP();

    long colorQ();

    long colorR();

    long colorS();

    long colorT();

    long colorU();

    long colorV();

    long colorW();

    long colorX();

    long colorY();

    long colorZ();

    long colorAA();

    long colorAB();

    long colorAC();

    long colorAD();

    long colorAE();

    long colorAF();

    long colorAG();

    long colorAH();

    long colorAI();

    /**
     * colorAJ and colorAK lie past the last default, so they are reachable only through their slot
     * names.
     */
    long colorAJ();

    long colorAK();

    /**
     * Each default is a plain forward. An implementation that overrides one breaks the match
     * between that name and its slot.
     */
    default long alertColor() { return colorA(); }

    default long appointmentColor() { return colorB(); }

    default long auraColor() { return colorC(); }

    default long auraVariantColor() { return colorD(); }

    /**
     * The get-prefixed names are separate slots from their plain twins. backgroundColor reads
     * colorE while getBackgroundColor reads colorJ, and contentColor reads colorF while
     * getContentColor reads colorL.
     */
    default long backgroundColor() { return colorE(); }

    default long contentColor() { return colorF(); }

    default long defaultColor() { return colorG(); }

    default long dividerColor() { return colorH(); }

    default long emergencyDoseColor() { return colorI(); }

    default long getBackgroundColor() { return colorJ(); }

    default long getContainerColor() { return colorK(); }

    default long getContentColor() { return colorL(); }

    /**
     * In the same way, getIconColor (colorM) and getIconTint (colorN) differ from iconColor
     * (colorS) and iconTint (colorT), so changing one slot leaves its twin as it was.
     */
    default long getIconColor() { return colorM(); }

    default long getIconTint() { return colorN(); }

    default long getSelectorColor() { return colorO(); }

    default long getTint() { return colorP(); }

    default long healthDataColor() { return colorQ(); }

    default long healthDataVariantColor() { return colorR(); }

    default long iconColor() { return colorS(); }

    default long iconTint() { return colorT(); }

    default long insightsTextColor() { return colorU(); }

    default long journalColor() { return colorV(); }

    default long journalTagColor() { return colorW(); }

    default long journalVariantColor() { return colorX(); }

    default long menstruationColor() { return colorY(); }

    default long neutralColor() { return colorZ(); }

    default long notTakenMedicationColor() { return colorAA(); }

    default long notTakenMedicationVariantColor() { return colorAB(); }

    default long primaryColor() { return colorAC(); }

    default long secondaryColor() { return colorAD(); }

    default long sectionTitleColor() { return colorAE(); }

    default long sideEffectColor() { return colorAF(); }

    default long surfaceColor() { return colorAG(); }

    default long takenMedicationColor() { return colorAH(); }

    default long textColor() { return colorAI(); }
}
