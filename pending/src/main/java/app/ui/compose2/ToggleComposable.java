/*
 * Holds a text, a boolean and a flags int. When invoked with a Composer and an Integer, it calls
 * q2_2.a for kind 0 or I_2.a for any other kind. Each call gets the text, the boolean, the
 * composer and flags made by setting bit 1 and applying d_2.f0. The Integer is unboxed, so a null
 * throws, but its value is ignored.
 */
package app.ui.compose2;

import functions.Action2;

import androidx.compose.runtime.Composer;

import com.google.android.gms.internal.mlkit_vision_common.q2_2;

import kotlin.collections.I_2;
import kotlin.Unit;

public final class ToggleComposable implements Action2 {

    public final int kind;
    public final String text;
    public final boolean enabled;
    public final int flags;

    /**
     * Parameter order (text, flags, kind, enabled) differs from field order; a caller that swaps
     * flags and kind gets the wrong branch.
     */
    public ToggleComposable(String text, int flags, int kind, boolean enabled) {
        this.kind = kind;
        this.text = text;
        this.enabled = enabled;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        int kind = this.kind;
        Composer typedComposer = (Composer) composer;
        ((Integer) flags).intValue();
        switch (kind) {
            case 0: {
                int updatedFlags = androidx.compose.runtime.d_2.f0(this.flags | 1);
                q2_2.a(this.text, this.enabled, typedComposer, updatedFlags);
                return Unit.INSTANCE;
            }
            default: {
                int updatedFlags = androidx.compose.runtime.d_2.f0(this.flags | 1);
                I_2.a(this.text, this.enabled, typedComposer, updatedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
