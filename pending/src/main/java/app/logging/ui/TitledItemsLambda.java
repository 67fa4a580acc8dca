/*
 * Stores a title, a b_2 items collection, a callback and changed flags. When invoked it passes
 * them with the composer to v.a if kind is 0, or to v.c for any other kind. The second invoke
 * argument is unboxed and its value discarded. Both branches pass d_2.f0(1 | changedFlags) and
 * return Unit.INSTANCE.
 */
package app.logging.ui;

import functions.Action1;
import functions.Action2;

import androidx.compose.runtime.d_2;
import androidx.compose.runtime.k_2;

import com.google.android.gms.internal.mlkit_vision_common.v;

import kotlin.Unit;

import kotlinx.collections.immutable.implementations.persistentOrderedSet.b_2;

/**
 * Composable lambda whose kind selects which of two content functions receives the captured arguments.
 */
public final class TitledItemsLambda implements Action2 {
    public final int kind;
    public final int changedFlags;
    public final String title;
    public final b_2 items;
    public final Action1 onAction;

    public TitledItemsLambda(String title, b_2 items, Action1 onAction, int changedFlags, int kind) {
        this.kind = kind;
        this.title = title;
        this.items = items;
        this.onAction = onAction;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int kind = this.kind;
        k_2 composer = (k_2) p0;
        ((Integer) p1).intValue();
        // Only 0 has its own case; 1, 2 or -1 all reach v.c.
        switch (kind) {
            case 0: {
                int num = d_2.f0(1 | this.changedFlags);
                v.a(title, items, onAction, composer, num);
                return Unit.INSTANCE;
            }
            default: {
                int num = d_2.f0(1 | this.changedFlags);
                v.c(title, items, onAction, composer, num);
            }
        }
        return Unit.INSTANCE;
    }
}
