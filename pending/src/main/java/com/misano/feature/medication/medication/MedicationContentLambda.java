/*
 * Composable body that shows one of two buttons, picked by kind. Each has a string-resource label
 * and a click callback that reports to onEvent. Kind 0 builds its callback as ChoiceCallback with
 * selector 19. Any other kind builds MedicationDetailClickLambda kind 3, which sends
 * StopEvent.INSTANCE, and also passes AlertButtonStyle and an EndIcon. Both branches keep the
 * callback in the composer's remembered slot, so recompositions with the same onEvent reuse one
 * callback object. Both return Unit.INSTANCE whether they rendered or skipped.
 */
package com.misano.feature.medication.medication;

import aws.sdk.kotlin.services.s3.serde.l0_2;
import aws.sdk.kotlin.services.s3.serde.m0_2;

import app.button.AlertButtonStyle;
import app.button.EndIcon;

import com.misano.feature.logging.journal.ChoiceCallback;
import com.misano.feature.medication.medicationdetail.view.MedicationDetailClickLambda;

import com.google.android.gms.internal.mlkit_vision_common.G_2;
import com.google.android.gms.internal.mlkit_vision_common.I_2;

import functions.Action;
import functions.Action1;
import functions.Action2;

import kotlin.Unit;

public final class MedicationContentLambda implements Action2 {
    /**
     * Only 0 selects the first button; every other value, negatives included, falls to the default
     * branch.
     */
    public final int kind;

    public MedicationContentLambda(Action1 onEvent, int kind) {

        this.kind = kind;
        this.onEvent = onEvent;
    }

    /**
     * The changed check compares this handler, so a new Action1 rebuilds the remembered callback
     * on the next composition.
     */
    public final Action1 onEvent;

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Each branch repeats the same skip test and remember pattern; they differ only in the
        // resource ids, the group key, the callback type and the rendering call.
        switch (this.kind) {
            case 0:
        {
            androidx.compose.runtime.k_2 composer = (androidx.compose.runtime.k_2) p0;
            androidx.compose.runtime.p_2 composerImpl;
            // Skip when nothing changed and the composer allows skipping
            if ((((Number) p1).intValue() & 3) == 2 && (composerImpl = (androidx.compose.runtime.p_2) composer).x()) {
                composerImpl.L();
            } else {
                // The string resource id is specific to this branch; the default branch uses a
                // different one.
                String label = I_2.c(composer, 2132018475);
                androidx.compose.runtime.p_2 groupComposer = (androidx.compose.runtime.p_2) composer;
                groupComposer.S(-1706660500);
                // Copied to a local so the same reference is used both for the change check and
                // inside the new callback.
                Action1 onEvent = this.onEvent;
                boolean changed = groupComposer.f(onEvent);
                Object remembered = groupComposer.H();
                // Create the click callback only when the handler changed or nothing is remembered yet
                if (changed || remembered == androidx.compose.runtime.j_2.a) {
                    // The new callback closes over the current onEvent, which is why a changed
                    // handler must replace it.
                    remembered = new ChoiceCallback(onEvent, 19);
                    groupComposer.c0(remembered);
                }
                Action onClick = (Action) remembered;
                // Runs after the remembered block, mirroring the S call with its group key above.
                groupComposer.p(false);
                l0_2.b(label, onClick, io.sentry.compose.c_2.a("Render"), false, false, null, null, groupComposer, 0, 124);
            }
            return Unit.INSTANCE;
        }
            default:
        {
            androidx.compose.runtime.k_2 composer = (androidx.compose.runtime.k_2) p0;
            androidx.compose.runtime.p_2 composerImpl;
            // Skip when nothing changed and the composer allows skipping
            if ((((Number) p1).intValue() & 3) == 2 && (composerImpl = (androidx.compose.runtime.p_2) composer).x()) {
                composerImpl.L();
            } else {
                // The label resource id here differs from kind 0's.
                String label = I_2.c(composer, 2132018518);
                androidx.compose.runtime.p_2 groupComposer = (androidx.compose.runtime.p_2) composer;
                groupComposer.S(-353744658);
                Action1 onEvent = this.onEvent;
                boolean changed = groupComposer.f(onEvent);
                Object remembered = groupComposer.H();
                // Create the click callback only when the handler changed or nothing is remembered yet
                if (changed || remembered == androidx.compose.runtime.j_2.a) {
                    // Selector 3 makes a click send StopEvent.INSTANCE to onEvent.
                    remembered = new MedicationDetailClickLambda(onEvent, 3);
                    groupComposer.c0(remembered);
                }
                Action onClick = (Action) remembered;
                groupComposer.p(false);
                // Unlike kind 0's call, this one also passes AlertButtonStyle.INSTANCE and an
                // EndIcon built from a drawable resource id, with different trailing integers.
                m0_2.b(label, onClick, io.sentry.compose.c_2.a("Render"), false, AlertButtonStyle.INSTANCE,
                        new EndIcon(G_2.d(2131231340, groupComposer, 0)), groupComposer, 262144, 12);
            }
            return Unit.INSTANCE;
        }
        }
    }
}
