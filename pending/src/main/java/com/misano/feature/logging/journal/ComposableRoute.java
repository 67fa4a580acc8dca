/*
 * Supplies the content of two navigation destinations as a four-argument function. Kind 0 shows
 * the journal discard dialog, and any other kind shows the journal reasons page. Each branch reads
 * its view model from a kotlin.Lazy property on the held fragment. It then builds or reuses a
 * no-argument callback through the composer's remembered value. That callback is replaced only
 * when a captured input, the fragment or the NavHostController, reports a change.
 */
package com.misano.feature.logging.journal;

import androidx.navigation.NavHostController;

import app.actions.UiCallbacks;
import app.navigation.routes.NavigateAction;
import com.misano.epsy.ui.learning.ui.StringHelpers;
import com.misano.feature.logging.components.SearchPageViewModel;
import kotlin.Lazy;
import kotlin.Unit;

public final class ComposableRoute implements kotlin.jvm.functions.Function4 {
    /**
     * Value 0 selects the discard dialog; every other value selects the reasons page.
     */
    public final int kind;
    public final JournalLoggingFragment fragment;
    public final NavHostController navController;

    public ComposableRoute(JournalLoggingFragment fragment, NavHostController navController, int kind) {
        super();
        this.kind = kind;
        this.fragment = fragment;
        this.navController = navController;
    }

    /**
     * Arguments arrive untyped and are cast in each branch, the third to Composer and the fourth
     * to Number, so a caller passing other types gets a ClassCastException.
     */
    public final Object invoke(Object a, Object b, Object c, Object d) {
        switch (this.kind) {
            case 0: {
                androidx.compose.animation.f_2 composable = (androidx.compose.animation.f_2) a;
                androidx.navigation.q_2 type = (androidx.navigation.q_2) b;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) c;
                StringHelpers.requireArgs((Number) d, composable, "$this$composable", type, "it");
                // getValue() on the kotlin.Lazy creates the journal view model on first access and
                // returns the same instance on later calls.
                JournalLoggingViewModel journalViewModel = (JournalLoggingViewModel) ((Lazy) this.fragment.journalViewModel).getValue();
                androidx.compose.runtime.p_2 composerImpl = (androidx.compose.runtime.p_2) composer;
                composerImpl.S(1140229016);
                NavHostController navController = this.navController;
                // Only the NavHostController is checked here. A new NavigateAction is built when
                // the controller changes, and the view model does not affect reuse.
                boolean changed = composerImpl.h(navController);
                Object remembered = composerImpl.H();
                // Reuse the remembered callback unless its inputs changed
                if (changed || remembered == androidx.compose.runtime.j_2.a) {
                    // NavigateAction with kind 4 captures the controller and is passed to
                    // JournalDiscardDialog as its second argument.
                    remembered = new NavigateAction(navController, 4);
                    composerImpl.c0(remembered);
                }
                kotlin.jvm.functions.Function0 onNavigate = (kotlin.jvm.functions.Function0) remembered;
                composerImpl.p(false);
                JournalComposablesKt.JournalDiscardDialog(journalViewModel, onNavigate, composerImpl, 0);
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.animation.f_2 composable2 = (androidx.compose.animation.f_2) a;
                androidx.navigation.q_2 type3 = (androidx.navigation.q_2) b;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) c;
                StringHelpers.requireArgs((Number) d, composable2, "$this$composable", type3, "it");
                JournalLoggingFragment fragment = this.fragment;
                // The reasons page uses the fragment's search view model, also read through its
                // Lazy, rather than the journal view model that kind 0 uses.
                SearchPageViewModel symptom = (SearchPageViewModel) ((Lazy) fragment.searchViewModel).getValue();
                androidx.compose.runtime.p_2 composerImpl = (androidx.compose.runtime.p_2) composer;
                composerImpl.S(1140244100);
                boolean fragmentChanged = composerImpl.h(fragment);
                NavHostController navController2 = this.navController;
                // The non-short-circuit | makes both h() checks run every time, even when the
                // fragment check already returns true.
                boolean changed = fragmentChanged | composerImpl.h(navController2);
                Object remembered = composerImpl.H();
                if (changed || remembered == androidx.compose.runtime.j_2.a) {
                    // UiCallbacks with kind 23 captures both the fragment and the controller,
                    // which is why both feed the change check above.
                    remembered = new UiCallbacks(23, fragment, navController2);
                    composerImpl.c0(remembered);
                }
                kotlin.jvm.functions.Function0 onAction = (kotlin.jvm.functions.Function0) remembered;
                composerImpl.p(false);
                JournalComposablesKt.JournalReasonsPage(symptom, onAction, composerImpl, 0);
                return Unit.INSTANCE;
            }
        }
    }
}
