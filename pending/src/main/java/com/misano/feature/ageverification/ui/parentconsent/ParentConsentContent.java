package com.misano.feature.ageverification.ui.parentconsent;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.V_2;
import androidx.compose.runtime.d0_2;
import androidx.compose.runtime.j_2;

import functions.Action;
import functions.Action1;
import functions.Action2;

import kotlin.Unit;

// Composable body that remembers one callback per view model handler and renders the consent form.
public final class ParentConsentContent implements Action2 {
    public final d0_2 uiState;
    public final ParentConsentViewModel viewModel;

    public ParentConsentContent(ParentConsentViewModel parentConsentViewModel, d0_2 state) {
        this.viewModel = parentConsentViewModel;
        this.uiState = state;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedFlags) {
        Composer composer = (Composer) composerObject;
        ComposerImpl composerImpl;
        // When the low two bits of changedFlags equal 2 and x() is true, only L() runs and the
        // form is not drawn.
        if ((((Number) changedFlags).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).x()) {
            composerImpl.L();
        } else {
            // uiState is read on every run that is not skipped, so the form gets the current
            // ParentConsentUiState.
            ParentConsentUiState parentConsentUiState = (ParentConsentUiState) this.uiState.getValue();
            ComposerImpl composerImpl2 = (ComposerImpl) composer;
            // Seven remember blocks follow, one per handler. Each is rebuilt only when h() reports
            // a different view model or the slot still holds j_2.a.
            composerImpl2.S(1192836385);
            ParentConsentViewModel parentConsentViewModel = this.viewModel;
            boolean changed1 = composerImpl2.h(parentConsentViewModel);
            Object remembered1 = composerImpl2.H();
            V_2 empty = j_2.a;
            if (changed1 || remembered1 == empty) {
                remembered1 = new ParentConsentScreenKt$ParentConsentScreen$2$1$1(parentConsentViewModel);
                composerImpl2.c0(remembered1);
            }
            composerImpl2.p(false);
            // Each remembered object is cast to kotlin.reflect.f_2 and then to Action1; the cast
            // throws if the stored object is not both.
            Action1 onYourFirstNameChange = (Action1) ((kotlin.reflect.f_2) remembered1);
            composerImpl2.S(1192838464);
            boolean changed2 = composerImpl2.h(parentConsentViewModel);
            Object remembered2 = composerImpl2.H();
            if (changed2 || remembered2 == empty) {
                remembered2 = new ParentConsentScreenKt$ParentConsentScreen$2$2$1(parentConsentViewModel);
                composerImpl2.c0(remembered2);
            }
            composerImpl2.p(false);
            Action1 onYourLastNameChange = (Action1) ((kotlin.reflect.f_2) remembered2);
            composerImpl2.S(1192840578);
            boolean changed3 = composerImpl2.h(parentConsentViewModel);
            Object remembered3 = composerImpl2.H();
            if (changed3 || remembered3 == empty) {
                remembered3 = new ParentConsentScreenKt$ParentConsentScreen$2$3$1(parentConsentViewModel);
                composerImpl2.c0(remembered3);
            }
            composerImpl2.p(false);
            Action1 onChildFirstNameChange = (Action1) ((kotlin.reflect.f_2) remembered3);
            composerImpl2.S(1192842721);
            boolean changed4 = composerImpl2.h(parentConsentViewModel);
            Object remembered4 = composerImpl2.H();
            if (changed4 || remembered4 == empty) {
                remembered4 = new ParentConsentScreenKt$ParentConsentScreen$2$4$1(parentConsentViewModel);
                composerImpl2.c0(remembered4);
            }
            composerImpl2.p(false);
            Action1 onChildLastNameChange = (Action1) ((kotlin.reflect.f_2) remembered4);
            composerImpl2.S(1192844701);
            boolean changed5 = composerImpl2.h(parentConsentViewModel);
            Object remembered5 = composerImpl2.H();
            if (changed5 || remembered5 == empty) {
                remembered5 = new ParentConsentScreenKt$ParentConsentScreen$2$5$1(parentConsentViewModel);
                composerImpl2.c0(remembered5);
            }
            composerImpl2.p(false);
            Action1 onYourEmailChange = (Action1) ((kotlin.reflect.f_2) remembered5);
            composerImpl2.S(1192846497);
            boolean changed6 = composerImpl2.h(parentConsentViewModel);
            Object remembered6 = composerImpl2.H();
            if (changed6 || remembered6 == empty) {
                remembered6 = new ParentConsentScreenKt$ParentConsentScreen$2$6$1(parentConsentViewModel);
                composerImpl2.c0(remembered6);
            }
            composerImpl2.p(false);
            Action1 onConsentTickedChange = (Action1) ((kotlin.reflect.f_2) remembered6);
            composerImpl2.S(1192848412);
            boolean changed7 = composerImpl2.h(parentConsentViewModel);
            Object remembered7 = composerImpl2.H();
            if (changed7 || remembered7 == empty) {
                remembered7 = new ParentConsentScreenKt$ParentConsentScreen$2$7$1(parentConsentViewModel);
                composerImpl2.c0(remembered7);
            }
            composerImpl2.p(false);
            // Argument order must match the parameters: parent first and last name, child first
            // and last name, email, consent tick, then the no-argument Action from the seventh
            // block.
            ParentConsentUi.ParentConsentContent(parentConsentUiState, onYourFirstNameChange, onYourLastNameChange, onChildFirstNameChange, onChildLastNameChange, onYourEmailChange, onConsentTickedChange, (Action) ((kotlin.reflect.f_2) remembered7), composerImpl2, 0);
        }
        return Unit.INSTANCE;
    }
}
