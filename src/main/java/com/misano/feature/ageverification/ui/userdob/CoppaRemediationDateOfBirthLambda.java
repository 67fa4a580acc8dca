/*
 * Compose content lambda for the remediation date-of-birth form. It reads the name, date text and
 * invalid flag from the form state holder. It remembers two callbacks bound to the view model, one
 * for date changes and one for moving on, each in its own replace group. It then calls DobForm
 * with these values. A callback is replaced only when the view model changes or its slot is empty,
 * so DobForm receives the same objects across recompositions.
 */
package com.misano.feature.ageverification.ui.userdob;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CoppaRemediationDateOfBirthLambda implements Function2<Object, Object, Object> {
    public final CoppaRemediationDateOfBirthViewModel $callback;
    public final State<DobUiState> $formDataHolder;

    public CoppaRemediationDateOfBirthLambda(CoppaRemediationDateOfBirthViewModel coppaRemediationDateOfBirthViewModel, State<DobUiState> state) {
        this.$callback = coppaRemediationDateOfBirthViewModel;
        this.$formDataHolder = state;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedFlags) {
        Composer composerRef = (Composer) composerObj;
        Composer composer;
        // When the low two bits of changedFlags equal 2 and the composer is skipping, the body is
        // skipped and only skipToGroupEnd() is called.
        if ((((Number) changedFlags).intValue() & 3) == 2 && (composer = composerRef).getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Each field is read through getValue separately. The three calls see one snapshot
            // within a composition, and reading them subscribes this scope to form state changes.
            String name = this.$formDataHolder.getValue().getName();
            String dobText = this.$formDataHolder.getValue().getDobText();
            boolean invalidDob = this.$formDataHolder.getValue().getInvalidDob();
            Composer composer2 = composerRef;
            // Group keys differ between the two groups, so each group keeps its own remembered
            // callback slot.
            composer2.startReplaceGroup(-1043955251);
            CoppaRemediationDateOfBirthViewModel coppaRemediationDateOfBirthViewModel = this.$callback;
            boolean changedForDate = composer2.changed(coppaRemediationDateOfBirthViewModel);
            Object value = composer2.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The date callback is rebuilt only when changed() reports a different view model or
            // rememberedValue() returned Empty; otherwise the stored object is reused.
            if (changedForDate || value == empty) {
                value = new UpdateDobReference(coppaRemediationDateOfBirthViewModel);
                composer2.updateRememberedValue(value);
            }
            composer2.endReplaceGroup();
            // The cast is unchecked; the value is either the freshly built UpdateDobReference or
            // the one remembered earlier from this same group.
            Function1 onDateChanged = (Function1) value;
            // Same rule as the first group: the submit callback is rebuilt only for a new view
            // model or an empty slot.
            composer2.startReplaceGroup(-1043953647);
            boolean changedForSubmit = composer2.changed(coppaRemediationDateOfBirthViewModel);
            Object value2 = composer2.rememberedValue();
            if (changedForSubmit || value2 == empty) {
                value2 = new OnNextClickedReference(coppaRemediationDateOfBirthViewModel);
                composer2.updateRememberedValue(value2);
            }
            composer2.endReplaceGroup();
            // Passes 0 as flags, so DobForm never sees the incoming changedFlags.
            CoppaRemediationDateOfBirthScreenKtKt.DobForm(name, dobText, invalidDob, onDateChanged, (Function0) value2, composer2, 0);
        }
        // Kotlin's Function2 must return a value, so Unit is returned on both the skip path and
        // the content path.
        return Unit.INSTANCE;
    }
}
