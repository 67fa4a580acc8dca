/*
 * Supplies the body of one seizure logging navigation destination per instance, picked by
 * caseIndex when invoke runs. Each call casts its four arguments to the composable scope, the
 * back-stack entry, the Composer and a Number. It then reads the SeizureLoggingViewModel through
 * getValue on the fragment's viewModel field. Cases 0 to 3 cache a NavigateAction built around the
 * NavHostController held in argument and hand it to their page as its Function0. The default case
 * instead passes argument, cast to SeizureToastCallback, to SeizureLoggingPageView. All
 * destinations read the view model from the same fragment.
 */
package com.misano.feature.logging.seizure;

import kotlin.jvm.functions.Function4;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import com.misano.epsy.ui.learning.ui.StringHelpers;
import com.misano.feature.logging.components.SearchPageViewModel;
import com.misano.feature.logging.seizure.core.SeizureTriggersPageViewKt;
import com.misano.feature.logging.seizure.type.SeizureNewTypeViewKt;
import com.misano.feature.logging.seizure.ui.SeizureLoggingPageViewKt;
import com.misano.feature.logging.seizure.ui.SeizureLoggingViewModel;
import com.misano.feature.logging.seizure.ui.component.SeizureEventComponents;

import kotlin.y;

import app.navigation.routes.NavigateAction;

/**
 * Content of the seizure logging navigation routes, chosen by {@code caseIndex}.
 */
public final class SeizureComposableContent implements p_2 {
    /**
     * Selects the destination: 0 is the triggers page (NavigateAction code 5), 1 the new seizure
     * type view (code 6), 2 the discard dialog (code 7) and 3 the video view (code 8). Any other
     * value, negatives included, renders SeizureLoggingPageView.
     */
    public final int caseIndex;
    public final SeizureLoggingFragment fragment;
    /**
     * Must be a NavHostController for cases 0 to 3 and a SeizureToastCallback for every other
     * case. A wrong type fails with ClassCastException when invoke runs, not at construction.
     */
    public final Object argument;

    public SeizureComposableContent(SeizureLoggingFragment seizureLoggingFragment, Object obj, int i) {
        this.caseIndex = i;
        this.fragment = seizureLoggingFragment;
        this.argument = obj;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.caseIndex) {
            case 0:
                androidx.compose.animation.f_2 composable = (androidx.compose.animation.f_2) obj;
                NavBackStackEntry it = (NavBackStackEntry) obj2;
                Composer $composer = (Composer) obj3;
                // The fourth argument must be a Number, or the cast throws before requireArgs is
                // reached. The scope and back-stack entry are passed alongside the strings
                // "$this$composable" and "it".
                StringHelpers.requireArgs((Number) obj4, composable, "$this$composable", it, "it");
                SeizureLoggingFragment seizureLoggingFragment = this.fragment;
                SeizureLoggingViewModel seizureLoggingViewModel = (SeizureLoggingViewModel) ((kotlin.g_2) seizureLoggingFragment.viewModel).getValue();
                // Only this case also reads triggerEnumProvider, cast to SearchPageViewModel, and
                // gives it to the triggers page beside the shared view model.
                SearchPageViewModel searchPageViewModel = (SearchPageViewModel) ((kotlin.g_2) seizureLoggingFragment.triggerEnumProvider).getValue();
                androidx.compose.runtime.p_2 composerImpl = (androidx.compose.runtime.p_2) $composer;
                // In every case that builds a NavigateAction, the cache lookup sits between S(...)
                // and p(false). Keep edits to the lookup inside that pair.
                composerImpl.S(1394195348);
                NavHostController navHostController = (NavHostController) this.argument;
                boolean changed = composerImpl.h(navHostController);
                Object rememberedValue = composerImpl.H();
                // A new NavigateAction is built only when h reports true for the controller or H
                // returns the j_2.a marker. Otherwise the object from the earlier call is reused,
                // so the page receives the same Function0 instance while the controller stays the
                // same.
                if (changed || rememberedValue == androidx.compose.runtime.j_2.a) {
                    // Codes 5 to 8 differ per case; copying a case without changing the code
                    // creates a NavigateAction with the same code as the triggers page.
                    rememberedValue = new NavigateAction(navHostController, 5);
                    composerImpl.c0(rememberedValue);
                }
                composerImpl.p(false);
                SeizureTriggersPageViewKt.SeizureTriggersPageView(seizureLoggingViewModel, searchPageViewModel, (kotlin.jvm.functions.Function0) rememberedValue, composerImpl, 0);
                return y.a;
            case 1:
                androidx.compose.animation.f_2 composable2 = (androidx.compose.animation.f_2) obj;
                NavBackStackEntry it2 = (NavBackStackEntry) obj2;
                Composer $composer2 = (Composer) obj3;
                StringHelpers.requireArgs((Number) obj4, composable2, "$this$composable", it2, "it");
                SeizureLoggingViewModel seizureLoggingViewModel2 = (SeizureLoggingViewModel) ((kotlin.g_2) this.fragment.viewModel).getValue();
                androidx.compose.runtime.p_2 composerImpl2 = (androidx.compose.runtime.p_2) $composer2;
                composerImpl2.S(1394210196);
                NavHostController navHostController2 = (NavHostController) this.argument;
                boolean changed2 = composerImpl2.h(navHostController2);
                Object rememberedValue2 = composerImpl2.H();
                if (changed2 || rememberedValue2 == androidx.compose.runtime.j_2.a) {
                    rememberedValue2 = new NavigateAction(navHostController2, 6);
                    composerImpl2.c0(rememberedValue2);
                }
                composerImpl2.p(false);
                SeizureNewTypeViewKt.SeizureNewTypeView(seizureLoggingViewModel2, null, (kotlin.jvm.functions.Function0) rememberedValue2, composerImpl2, 0);
                return y.a;
            case 2:
                androidx.compose.animation.f_2 composable3 = (androidx.compose.animation.f_2) obj;
                NavBackStackEntry it3 = (NavBackStackEntry) obj2;
                Composer $composer3 = (Composer) obj3;
                StringHelpers.requireArgs((Number) obj4, composable3, "$this$composable", it3, "it");
                SeizureLoggingViewModel seizureLoggingViewModel3 = (SeizureLoggingViewModel) ((kotlin.g_2) this.fragment.viewModel).getValue();
                androidx.compose.runtime.p_2 composerImpl3 = (androidx.compose.runtime.p_2) $composer3;
                composerImpl3.S(1394224916);
                NavHostController navHostController3 = (NavHostController) this.argument;
                boolean changed3 = composerImpl3.h(navHostController3);
                Object rememberedValue3 = composerImpl3.H();
                if (changed3 || rememberedValue3 == androidx.compose.runtime.j_2.a) {
                    rememberedValue3 = new NavigateAction(navHostController3, 7);
                    composerImpl3.c0(rememberedValue3);
                }
                composerImpl3.p(false);
                SeizureNewTypeViewKt.DiscardDialog(seizureLoggingViewModel3, false, (kotlin.jvm.functions.Function0) rememberedValue3, composerImpl3, 0);
                return y.a;
            case 3:
                androidx.compose.animation.f_2 composable4 = (androidx.compose.animation.f_2) obj;
                NavBackStackEntry it4 = (NavBackStackEntry) obj2;
                Composer $composer4 = (Composer) obj3;
                StringHelpers.requireArgs((Number) obj4, composable4, "$this$composable", it4, "it");
                SeizureLoggingViewModel seizureLoggingViewModel4 = (SeizureLoggingViewModel) ((kotlin.g_2) this.fragment.viewModel).getValue();
                androidx.compose.runtime.p_2 composerImpl4 = (androidx.compose.runtime.p_2) $composer4;
                composerImpl4.S(1394239636);
                NavHostController navHostController4 = (NavHostController) this.argument;
                boolean changed4 = composerImpl4.h(navHostController4);
                Object rememberedValue4 = composerImpl4.H();
                if (changed4 || rememberedValue4 == androidx.compose.runtime.j_2.a) {
                    rememberedValue4 = new NavigateAction(navHostController4, 8);
                    composerImpl4.c0(rememberedValue4);
                }
                composerImpl4.p(false);
                // SeizureVideoView gets only the shared view model and the cached code-8 action,
                // with no second view model or flag argument.
                SeizureEventComponents.SeizureVideoView(seizureLoggingViewModel4, (kotlin.jvm.functions.Function0) rememberedValue4, composerImpl4, 0);
                return y.a;
            default:
                androidx.compose.animation.f_2 composable5 = (androidx.compose.animation.f_2) obj;
                NavBackStackEntry it5 = (NavBackStackEntry) obj2;
                Composer $composer5 = (Composer) obj3;
                StringHelpers.requireArgs((Number) obj4, composable5, "$this$composable", it5, "it");
                // No action is cached here. argument is cast straight to SeizureToastCallback, so
                // a NavHostController given with this index fails the cast.
                SeizureLoggingPageViewKt.SeizureLoggingPageView((SeizureLoggingViewModel) ((kotlin.g_2) this.fragment.viewModel).getValue(), (SeizureToastCallback) this.argument, $composer5, 0);
                return y.a;
        }
    }
}
