/*
 * Runs one of several no-argument callbacks, selected by the kind fixed at construction, each
 * acting on the stored target and item.
 */
package com.misano.feature.logging.components;

import java.util.Set;

import kotlin.Unit;

import kotlinx.coroutines.flow.X0_2;

public final class ActionRunner implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object target;
    public final LoggingItem item;

    public ActionRunner(Object target, LoggingItem item, int kind) {
        this.kind = kind;
        this.target = target;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 1 behave the same: target must be a Function1 and receives item. Any other
        // kind expects a SearchPageViewModel target and a SearchItem item, or the casts throw.
        switch (this.kind) {
            case 0:
            case 1:
                ((kotlin.jvm.functions.Function1) this.target).invoke(this.item);
                return Unit.INSTANCE;
            default:
                SearchItem it = (SearchItem) this.item;
                SearchPageViewModel viewModel = (SearchPageViewModel) this.target;
                viewModel.expanded.setValue(Boolean.FALSE);
                // retry until the selected set is swapped atomically
                while (true) {
                    X0_2 selectedFlow = viewModel.selectedSet;
                    // The value is read afresh on each pass, so the new set is always built from
                    // the latest contents. The loop exits only once selectedFlow.i accepts that
                    // pair of old and new sets.
                    Object current = selectedFlow.getValue();
                    if (selectedFlow.i(current, I_2.c((Set) current, it))) {
                        break;
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
