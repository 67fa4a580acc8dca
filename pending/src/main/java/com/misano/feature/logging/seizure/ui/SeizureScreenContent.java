/*
 * Holds the seizure screen's state, an enabled flag, its handlers, a trailing content value and
 * two change masks, all fixed at construction. Its two-argument invoke takes a Composer and an
 * Integer and replays SeizureLoggingPageViewKt.Render with these values. Render gets the stored
 * fields in constructor order, then the composer, then both masks after updateChangedFlags.
 */
package com.misano.feature.logging.seizure.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

/**
 * Keeps every argument of SeizureLoggingPageViewKt.Render, so invoke can repeat the same call with
 * whatever composer it receives.
 */
public final class SeizureScreenContent implements n_2 {

    public final n_2 content;
    /**
     * changed and changedDefault are Compose change masks kept from the first call; invoke adjusts
     * changed and passes changedDefault through updateChangedFlags unchanged.
     */
    public final int changed;

    public final int changedDefault;

    public final a_2 onAdd;

    public final a_2 onBack;

    public final a_2 onDismiss;

    public final k_2 onChange;

    public final k_2 onDelete;

    public final k_2 onEdit;

    public final k_2 onSave;

    public final k_2 onSelect;

    public final k_2 onToggle;

    public final SeizureLoggingUiState state;

    public final SeizureUiState uiState;

    public final boolean enabled;

    /**
     * Parameters follow Render's argument order, not the field order. Several handlers share a
     * type, so swapping two of the same type still compiles but wires the wrong action to a
     * button.
     */
    public SeizureScreenContent(SeizureLoggingUiState state, SeizureUiState uiState, boolean enabled, k_2 onSelect, a_2 onBack, a_2 onDismiss, k_2 onChange, a_2 onAdd, k_2 onEdit, k_2 onDelete, k_2 onToggle, k_2 onSave, n_2 content, int changed, int changedDefault) {
        this.state = state;
        this.uiState = uiState;
        this.enabled = enabled;
        this.onSelect = onSelect;
        this.onBack = onBack;
        this.onDismiss = onDismiss;
        this.onChange = onChange;
        this.onAdd = onAdd;
        this.onEdit = onEdit;
        this.onDelete = onDelete;
        this.onToggle = onToggle;
        this.onSave = onSave;
        this.content = content;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }

    @Override
    public final Object invoke(Object ver, Object versionInfo) {
        // A first argument that is not a Composer fails this cast with ClassCastException. The
        // second argument is only unboxed and its value is not used, so a null there throws
        // NullPointerException.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) ver;
        ((Integer) versionInfo).intValue();

        // changed is OR-ed with 1 before f0, while changedDefault passes through f0 as stored. For
        // example, changed 6 becomes 7, and an odd value stays the same.
        SeizureLoggingPageViewKt.Render(this.state, this.uiState, this.enabled, this.onSelect, this.onBack, this.onDismiss, this.onChange, this.onAdd, this.onEdit, this.onDelete, this.onToggle, this.onSave, this.content, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedDefault));
        // Render's result is dropped, and Unit is returned as a Kotlin function type expects.
        return Unit.INSTANCE;
    }
}
