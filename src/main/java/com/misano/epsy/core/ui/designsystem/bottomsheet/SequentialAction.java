/*
 * The kind field is stored, but both branches behave the same: first is invoked, then second, and
 * Unit is returned.
 */
package com.misano.epsy.core.ui.designsystem.bottomsheet;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

// Runs two actions one after the other.
public final class SequentialAction implements Function0 {
    /**
     * 0 and every other value run identical code.
     */
    public final int kind;
    public final Function0 first;
    public final Function0 second;

    public SequentialAction(final Function0 first, final Function0 second, final int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // If first throws, second is never invoked.
                this.first.invoke();
                this.second.invoke();
                return Unit.INSTANCE;
            }
            default: {
                this.first.invoke();
                this.second.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
