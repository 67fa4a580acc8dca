/*
 * A Paint whose text-locale and alpha handling depend on a compatMode fixed at construction. In
 * mode 0, setTextLocales does nothing, and setAlpha clamps its value to 0–255; below API 30 it
 * writes the clamped value straight into the color's top byte. Any other mode defers to Paint. The
 * no-argument and PorterDuff constructors set mode 0.
 */
package app.graphics;

import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;


public final class SafePaint extends Paint {
    private final void ignoreLocales(LocaleList list) {
    }

    public void setTextLocales(LocaleList locales) {
        switch (this.compatMode) {
            default:
                super.setTextLocales(locales);
                break;
            case 0:
                break;
        }

    }

    /** Mode 0 ignores text locales and clamps alpha; other values keep Paint's default behaviour. */
    public final int compatMode;

    public SafePaint(int flags, int compatMode) {
        super(flags);
        this.compatMode = compatMode;
    }

    public SafePaint() {
        super();
        this.compatMode = 0;
    }

    public void setAlpha(int alpha) {
        switch (this.compatMode) {
            default:
                super.setAlpha(alpha);
                break;
            case 0:
                if (Build.VERSION.SDK_INT < 30) {
                    int color = getColor();
                    // Example: color 0x80FF0000 with alpha 300 keeps RGB 0xFF0000 and gets alpha
                    // 255, giving 0xFFFF0000; alpha -5 gives 0x00FF0000.
                    this.setColor(color & 16777215 | Math.max(0, Math.min(255, alpha)) << 24);
                } else {
                    super.setAlpha(Math.max(0, Math.min(255, alpha)));
                }
                break;
        }

    }

    public SafePaint(PorterDuff.Mode mode) {
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, and the transfer mode is set after the mode field is
        // assigned.
        super(1);
        this.compatMode = 0;
        this.setXfermode(new PorterDuffXfermode(mode));
    }
}
