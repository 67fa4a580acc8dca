/*
 * Compose content lambda for the patient name screen. It reads the current state from the State
 * holder and remembers two callbacks bound to the view model, one for text changes and one for
 * confirming. It passes the state and both callbacks to PatientNameContent. Each callback sits in
 * its own replace group, so each keeps a separate remembered slot that survives recomposition.
 */
package com.misano.feature.ageverification.ui.patientname;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PatientNameScreenLambda implements Function2<Object, Object, Object> {
    public final PatientNameViewModel $callback;
    public final State<PatientNameUiState> $stateHolder;

    public PatientNameScreenLambda(PatientNameViewModel patientNameViewModel, State<PatientNameUiState> state) {
        this.$callback = patientNameViewModel;
        this.$stateHolder = state;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedFlags) {
        Composer composerRef = (Composer) composerObj;
        Composer composer;
        // When the low two bits of changedFlags equal 2 and the composer is skipping, only skipToGroupEnd() runs and the
        // content is not called.
        if ((((Number) changedFlags).intValue() & 3) == 2 && (composer = composerRef).getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Reading the State value inside composition subscribes this scope, so a new state
            // triggers recomposition here.
            PatientNameUiState state = this.$stateHolder.getValue();
            Composer composer2 = composerRef;
            // The distinct group keys keep the two remembered callbacks in separate slots, so
            // neither overwrites the other.
            composer2.startReplaceGroup(-1564391937);
            PatientNameViewModel patientNameViewModel = this.$callback;
            boolean changedForChange = composer2.changed(patientNameViewModel);
            Object value = composer2.rememberedValue();
            // The Empty sentinel is fetched once and used by both groups to detect a slot that
            // holds no value yet.
            Object empty = Composer.Companion.getEmpty();
            // A new callback is built only when changed() reports a different view model or
            // rememberedValue() returned Empty; otherwise the remembered object is reused.
            if (changedForChange || value == empty) {
                value = new UpdatePatientNameReference(patientNameViewModel);
                composer2.updateRememberedValue(value);
            }
            composer2.endReplaceGroup();
            Function1<String, Unit> onValueChange = (Function1<String, Unit>) value;
            // The second group repeats the same keyed-on-view-model check for the confirm
            // callback.
            composer2.startReplaceGroup(-1564390023);
            boolean changedForSubmit = composer2.changed(patientNameViewModel);
            Object value2 = composer2.rememberedValue();
            if (changedForSubmit || value2 == empty) {
                value2 = new ConfirmNameReference(patientNameViewModel);
                composer2.updateRememberedValue(value2);
            }
            composer2.endReplaceGroup();
            // Passes 0 as flags, so PatientNameContent never sees the incoming changedFlags.
            PatientNameScreenKtKt.PatientNameContent(state, onValueChange, (Function0<Unit>) value2, composer2, 0);
        }
        return Unit.INSTANCE;
    }
}
