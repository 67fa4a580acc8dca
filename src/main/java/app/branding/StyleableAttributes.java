/*
 * Holds five constant arrays of attribute ids, grouped as status, card, stroke, padding and size;
 * a caller reading an entry by index depends on the order listed here.
 */
package app.branding;

public abstract class StyleableAttributes {
    public static final int[] statusAttrs = {
            16842766,
            2130970048,
            2130970049,
            2130970054
    };
    public static final int[] cardAttrs = {
            2130970050,
            2130970051,
            2130970053
    };
    public static final int[] strokeAttrs = {
            16843087,
            2130970052
    };
    public static final int[] paddingAttrs = {
            16843091,
            16843104,
            16843296
    };
    public static final int[] sizeAttrs = {
            2130970055,
            2130970056
    };

}
