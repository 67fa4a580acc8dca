/*
 * Forwards each call unchanged to the given ViewStructure, so results and the handling of null
 * arguments are the platform's.
 */
package app.view.structure;

import android.os.Bundle;
import android.view.ViewStructure;

// Static wrappers around ViewStructure calls.
public abstract class ViewStructureHelper {
    public static void setClassName(ViewStructure structure, String className) {
        structure.setClassName(className);
    }

    public static void setContentDescription(ViewStructure structure, CharSequence contentDescription) {
        structure.setContentDescription(contentDescription);
    }

    /**
     * Arguments must follow the platform's order of left, top, scrollX, scrollY, width, height;
     * swapping scroll and size values still compiles but records wrong bounds.
     */
    public static void setDimens(ViewStructure structure, int left, int top, int scrollX, int scrollY, int width, int height) {
        structure.setDimens(left, top, scrollX, scrollY, width, height);
    }

    public static Bundle getExtras(ViewStructure structure) {
        return structure.getExtras();
    }

    public static void setText(ViewStructure structure, CharSequence text) {
        structure.setText(text);
    }

    /**
     * Size, foreground colour, background colour and style flags pass through in that order.
     */
    public static void setTextStyle(ViewStructure structure, float size, int fgColor, int bgColor, int flags) {
        structure.setTextStyle(size, fgColor, bgColor, flags);
    }
}
