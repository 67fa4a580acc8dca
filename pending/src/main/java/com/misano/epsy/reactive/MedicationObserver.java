/*
 * Drives medication work from the user flow as one suspending pipeline. initialize wraps the user
 * flow in a SwitchingFlowCollector and passes it, with an inlined transform that captures this
 * observer, through nested FlowKt calls. The resulting flow, a second step object that also
 * captures this, and the caller's continuation go to a final FlowKt call. The step objects receive
 * this, which gives them the three public fields set by the constructor.
 */
package com.misano.epsy.reactive;

import com.misano.epsy.core.amplify.SwitchingFlowCollector;
import com.misano.library.datasource.medication.MedicationRepository;
import com.misano.library.datasource.user.UserRepository;
import com.misano.library.medreminders.MedRemindersListener;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.FlowKt;

public final class MedicationObserver {
    public final MedicationRepository medicationDataSource;
    public final UserRepository userDataSource;
    public final MedRemindersListener medicationReminders;

    public MedicationObserver(
            MedicationRepository medicationDataSource,
            MedRemindersListener medicationReminders,
            UserRepository userDataSource
    ) {
        this.medicationDataSource = medicationDataSource;
        this.medicationReminders = medicationReminders;
        this.userDataSource = userDataSource;
    }

    public final Object initialize(Continuation<? super Unit> continuation) {
        Object result = FlowKt.k(
                FlowKt.n(
                        FlowKt.J(
                                new SwitchingFlowCollector(this.userDataSource.userFlow, 29),
                                new MedicationObserver$initialize$$inlined$flatMapLatest$1(null, this)
                        )
                ),
                new MedicationObserver$initialize$3(this, null),
                continuation
        );
        // The suspension marker must be handed back unchanged so the coroutine machinery can
        // resume this call later; any other result means the pipeline ended without suspending.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.a;
    }
}
