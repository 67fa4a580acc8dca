/*
 * Renders the parent consent form from a view model and its UI state. On each run that is not
 * skipped, it reads the current ParentConsentUiState and builds or reuses one callback per form
 * field plus a confirm action. Each callback forwards to a free function that takes the view
 * model. The state and all seven callbacks then go to ParentConsentUiKt.ParentConsentContent.
 * Reading the State during composition is what ties recomposition of this body to changes in it.
 */
package com.misano.feature.ageverification.ui.parentconsent;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Composable body that remembers one callback per view model handler and renders the consent form.
public final class ParentConsentContent implements Function2<Object, Object, Object> {
    public final State<ParentConsentUiState> uiState;
    /**
     * Captured by every remembered callback. A different instance on a later run makes each
     * changed() check report true, so all seven callbacks are rebuilt around it.
     */
    public final ParentConsentViewModel viewModel;

    public ParentConsentContent(ParentConsentViewModel parentConsentViewModel, State<ParentConsentUiState> state) {
        this.viewModel = parentConsentViewModel;
        this.uiState = state;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedFlags) {
        Composer composer = (Composer) composerObject;
        // Assigned inside the if test only when the low-bits check passes. The else branch reaches
        // the composer through composerImpl2 instead, because this local may be unassigned there.
        Composer composerImpl;
        // When the low two bits of changedFlags equal 2 and the composer is skipping, only
        // skipToGroupEnd() runs and the form is not drawn.
        if ((((Number) changedFlags).intValue() & 3) == 2 && (composerImpl = composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // Read once and handed to the form at the end. The callbacks never read it; they only
            // forward user input to the view model.
            ParentConsentUiState parentConsentUiState = this.uiState.getValue();
            Composer composerImpl2 = composer;
            // Seven remember blocks follow, one per handler. Each is rebuilt only when changed()
            // reports a different view model or the slot still holds Composer.Empty.
            composerImpl2.startReplaceGroup(1192836385);
            ParentConsentViewModel parentConsentViewModel = this.viewModel;
            // changed() both compares the value and records it in this group's slot. It must
            // therefore be called once per group, in the same order on every run; adding or
            // removing a call shifts the slots that later groups read.
            boolean changed1 = composerImpl2.changed(parentConsentViewModel);
            // Gives back whatever updateRememberedValue stored in this group on an earlier run, or
            // Composer.Empty on the first run.
            Object remembered1 = composerImpl2.rememberedValue();
            // Fetched once and reused for all seven checks, which compare against it by reference
            // (==).
            Object empty = Composer.Companion.getEmpty();
            if (changed1 || remembered1 == empty) {
                // Captures the local parentConsentViewModel, so the callback keeps the instance
                // from the run that created it until changed() forces a rebuild.
                remembered1 = (Function1<String, Unit>) value -> {
                    ParentConsentScreenUpdateYourFirstNameKt.updateYourFirstName(parentConsentViewModel, value);
                    return Unit.INSTANCE;
                };
                // Without this store, the next run would see Composer.Empty again and build a new
                // lambda. The form would then get a fresh callback instance on every
                // recomposition.
                composerImpl2.updateRememberedValue(remembered1);
            }
            composerImpl2.endReplaceGroup();
            // Each remembered object is cast to Function1; the cast throws if the stored object
            // is not one.
            Function1 onYourFirstNameChange = (Function1) remembered1;
            composerImpl2.startReplaceGroup(1192838464);
            boolean changed2 = composerImpl2.changed(parentConsentViewModel);
            Object remembered2 = composerImpl2.rememberedValue();
            if (changed2 || remembered2 == empty) {
                remembered2 = (Function1<String, Unit>) value -> {
                    ParentConsentScreenUpdateYourLastNameKt.updateYourLastName(parentConsentViewModel, value);
                    return Unit.INSTANCE;
                };
                composerImpl2.updateRememberedValue(remembered2);
            }
            composerImpl2.endReplaceGroup();
            Function1 onYourLastNameChange = (Function1) remembered2;
            composerImpl2.startReplaceGroup(1192840578);
            boolean changed3 = composerImpl2.changed(parentConsentViewModel);
            Object remembered3 = composerImpl2.rememberedValue();
            if (changed3 || remembered3 == empty) {
                remembered3 = (Function1<String, Unit>) value -> {
                    ParentConsentScreenUpdateChildFirstNameKt.updateChildFirstName(parentConsentViewModel, value);
                    return Unit.INSTANCE;
                };
                composerImpl2.updateRememberedValue(remembered3);
            }
            composerImpl2.endReplaceGroup();
            Function1 onChildFirstNameChange = (Function1) remembered3;
            composerImpl2.startReplaceGroup(1192842721);
            boolean changed4 = composerImpl2.changed(parentConsentViewModel);
            Object remembered4 = composerImpl2.rememberedValue();
            if (changed4 || remembered4 == empty) {
                remembered4 = (Function1<String, Unit>) value -> {
                    ParentConsentScreenUpdateChildLastNameKt.updateChildLastName(parentConsentViewModel, value);
                    return Unit.INSTANCE;
                };
                composerImpl2.updateRememberedValue(remembered4);
            }
            composerImpl2.endReplaceGroup();
            Function1 onChildLastNameChange = (Function1) remembered4;
            composerImpl2.startReplaceGroup(1192844701);
            boolean changed5 = composerImpl2.changed(parentConsentViewModel);
            Object remembered5 = composerImpl2.rememberedValue();
            if (changed5 || remembered5 == empty) {
                remembered5 = (Function1<String, Unit>) value -> {
                    ParentConsentScreenUpdateYourEmailKt.updateYourEmail(parentConsentViewModel, value);
                    return Unit.INSTANCE;
                };
                composerImpl2.updateRememberedValue(remembered5);
            }
            composerImpl2.endReplaceGroup();
            Function1 onYourEmailChange = (Function1) remembered5;
            composerImpl2.startReplaceGroup(1192846497);
            boolean changed6 = composerImpl2.changed(parentConsentViewModel);
            Object remembered6 = composerImpl2.rememberedValue();
            if (changed6 || remembered6 == empty) {
                // Unlike the five text handlers, this one takes a Boolean: the new state of the
                // consent tick.
                remembered6 = (Function1<Boolean, Unit>) value -> {
                    ParentConsentScreenUpdateConsentTickedKt.updateConsentTicked(parentConsentViewModel, value);
                    return Unit.INSTANCE;
                };
                composerImpl2.updateRememberedValue(remembered6);
            }
            composerImpl2.endReplaceGroup();
            Function1 onConsentTickedChange = (Function1) remembered6;
            composerImpl2.startReplaceGroup(1192848412);
            boolean changed7 = composerImpl2.changed(parentConsentViewModel);
            Object remembered7 = composerImpl2.rememberedValue();
            if (changed7 || remembered7 == empty) {
                // Takes no argument; confirmConsent receives only the view model.
                remembered7 = (Function0<Unit>) () -> {
                    ParentConsentScreenConfirmConsentKt.confirmConsent(parentConsentViewModel);
                    return Unit.INSTANCE;
                };
                composerImpl2.updateRememberedValue(remembered7);
            }
            composerImpl2.endReplaceGroup();
            // Argument order must match the parameters: parent first and last name, child first
            // and last name, email, consent tick, then the no-argument action from the seventh
            // block.
            ParentConsentUiKt.ParentConsentContent(parentConsentUiState, onYourFirstNameChange, onYourLastNameChange, onChildFirstNameChange, onChildLastNameChange, onYourEmailChange, onConsentTickedChange, (Function0<Unit>) remembered7, composerImpl2, 0);
        }
        return Unit.INSTANCE;
    }
}
