/*
 * Default ColorPalette that LocalSpacing.LocalSpacingState yields when no palette is supplied. All
 * five values come from one call to ColorValues.unspecifiedColor().
 */
package app.symptoms;

/**
 * Palette in which every color holds the same value.
 */
public final class FallbackPalette implements ColorPalette {
    public static final FallbackPalette INSTANCE = new FallbackPalette();

    @Override
    public long primaryColor() { return primaryValue; }

    @Override
    public long secondaryColor() { return secondaryValue; }

    @Override
    public long backgroundColor() {
        return backgroundValue;
    }

    @Override
    public long surfaceColor() {
        return surfaceValue;
    }

    @Override
    public long outlineColor() { return outlineValue; }

    /**
     * These are blank finals assigned in the static block. INSTANCE exists earlier, but each
     * getter reads its field when called.
     */
    public static final long backgroundValue;
    public static final long primaryValue;
    public static final long secondaryValue;
    public static final long surfaceValue;
    public static final long outlineValue;

    static {
        // Each field copies the one assigned before it, so changing this one value changes all
        // five.
        long defaultColor = com.misano.epsy.core.ui.theme.ColorValues.unspecifiedColor();
        backgroundValue = defaultColor;
        primaryValue = backgroundValue;
        secondaryValue = primaryValue;
        surfaceValue = secondaryValue;
        outlineValue = surfaceValue;
    }
}
