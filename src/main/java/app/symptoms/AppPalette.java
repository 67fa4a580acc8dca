/*
 * Implements ThemeColors as a singleton with thirty-seven color methods. Each method returns one
 * of thirty-seven public static longs, and each field backs exactly one method. All of the values
 * are derived in the static block from ColorValues.unspecifiedColor(). DarkPalette and
 * LightPalette copy several of these fields directly into their own constants.
 */
package app.symptoms;

/**
 * Palette in which every color holds the same value.
 */
public final class AppPalette implements ThemeColors {
    /**
     * INSTANCE is created before the static block assigns the values. This works because each
     * method reads its field when called rather than at construction.
     */
    public static final AppPalette INSTANCE = new AppPalette();

    /**
     * The letters of methods and fields don't line up: colorA reads valueL, and no valueA exists.
     * Look up the field before editing a method.
     */
    @Override
    public long colorA() { return valueL; }

    @Override
    public long colorB() { return valueN; }

    @Override
    public long colorC() { return valueP; }

    @Override
    public long colorD() { return valueD; }

    @Override
    public long colorE() { return valueAC; }

    @Override
    public long colorF() { return valueAH; }

    @Override
    public long colorG() { return valueAA; }

    @Override
    public long colorH() { return valueF; }

    @Override
    public long colorI() { return valueJ; }

    @Override
    public long colorJ() { return valueAK; }

    @Override
    public long colorK() { return valueH; }

    @Override
    public long colorL() { return valueU; }

    @Override
    public long colorM() { return valueY; }

    @Override
    public long colorN() { return valueG; }

    @Override
    public long colorO() { return valueQ; }

    @Override
    public long colorP() { return valueZ; }

    @Override
    public long colorQ() { return valueAI; }

    @Override
    public long colorR() { return valueAG; }

    @Override
    public long colorS() { return valueB; }

    @Override
    public long colorT() { return valueK; }

    @Override
    public long colorU() { return valueAB; }

    @Override
    public long colorV() { return valueV; }

    @Override
    public long colorW() { return valueAL; }

    @Override
    public long colorX() { return valueAE; }

    @Override
    public long colorY() { return valueR; }

    @Override
    public long colorZ() { return valueAF; }

    @Override
    public long colorAA() { return valueE; }

    @Override
    public long colorAB() { return valueS; }

    @Override
    public long colorAC() { return valueC; }

    @Override
    public long colorAD() { return valueI; }

    @Override
    public long colorAE() { return valueW; }

    @Override
    public long colorAF() { return valueAD; }

    @Override
    public long colorAG() { return valueAJ; }

    @Override
    public long colorAH() { return valueM; }

    @Override
    public long colorAI() { return valueO; }

    @Override
    public long colorAJ() { return valueT; }

    @Override
    public long colorAK() { return valueX; }

    /**
     * These are blank finals, so each must be assigned exactly once in the static block. They are
     * public because other palettes read them. For example, DarkPalette.backgroundValue copies
     * valueAJ, which backs colorAG here. Reading them from DarkPalette first initializes this
     * class, so those copies see the assigned values.
     */
    public static final long valueB;
    public static final long valueC;
    public static final long valueD;
    public static final long valueE;
    public static final long valueF;
    public static final long valueG;
    public static final long valueH;
    public static final long valueI;
    public static final long valueJ;
    public static final long valueK;
    public static final long valueL;
    public static final long valueM;
    public static final long valueN;
    public static final long valueO;
    public static final long valueP;
    public static final long valueQ;
    public static final long valueR;
    public static final long valueS;
    public static final long valueT;
    public static final long valueU;
    public static final long valueV;
    public static final long valueW;
    public static final long valueX;
    public static final long valueY;
    public static final long valueZ;
    public static final long valueAA;
    public static final long valueAB;
    public static final long valueAC;
    public static final long valueAD;
    public static final long valueAE;
    public static final long valueAF;
    public static final long valueAG;
    public static final long valueAH;
    public static final long valueAI;
    public static final long valueAJ;
    public static final long valueAK;
    public static final long valueAL;

    static {
        // Every value after valueB copies its predecessor, so all of them equal Color.Unspecified. Changing
        // one assignment, say valueM, also changes valueN through valueAL. That in turn changes
        // colorB(), colorAI() and every other method that reads a later field.
        valueB = com.misano.epsy.core.ui.theme.ColorValues.unspecifiedColor();
        valueC = valueB;
        valueD = valueC;
        valueE = valueD;
        valueF = valueE;
        valueG = valueF;
        valueH = valueG;
        valueI = valueH;
        valueJ = valueI;
        valueK = valueJ;
        valueL = valueK;
        valueM = valueL;
        valueN = valueM;
        valueO = valueN;
        valueP = valueO;
        valueQ = valueP;
        valueR = valueQ;
        valueS = valueR;
        valueT = valueS;
        valueU = valueT;
        valueV = valueU;
        valueW = valueV;
        valueX = valueW;
        valueY = valueX;
        valueZ = valueY;
        valueAA = valueZ;
        valueAB = valueAA;
        valueAC = valueAB;
        valueAD = valueAC;
        valueAE = valueAD;
        valueAF = valueAE;
        valueAG = valueAF;
        valueAH = valueAG;
        valueAI = valueAH;
        valueAJ = valueAI;
        valueAK = valueAJ;
        valueAL = valueAK;
    }
}
