/*
 * Renders one of three home-screen cards from a ReadyState2 state and a HomeNavigation, chosen by
 * contentId: 0 builds the appointments card with CardsKt.AppointmentsView, 1 builds the weekly
 * medication card with CardsKt.MedicationTakenCard, and any other value builds the insights
 * content with HomeScreenComponentsKt.HomeContent. invoke receives the composer as its first
 * argument and an int flag word as its second, and each branch checks that word first and may
 * return early. Handlers given to the cards are built from navigation and stored with c0. They are
 * rebuilt only when the composer reports a change or H() returns the j_2.a sentinel.
 */
package com.misano.feature.home.ui;

import androidx.compose.runtime.V_2;

import com.misano.epsy.core.ui.designsystem.cards.CardsKt;
import com.misano.feature.home.core.HomeSignal;
import com.misano.feature.home.core.WeeklyMedications;
import com.misano.feature.home.ui.component.HomeScreenComponentsKt;

import kotlin.Unit;

// Composable content of the home screen cards, selected by contentId.
public final class HomeContentLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Selects the branch in invoke and is fixed at construction, so an instance renders the same
     * card on every call.
     */
    public final int contentId;
    /**
     * Read only after a cast to ReadyState2, so any other HomeUiState makes invoke throw
     * ClassCastException.
     */
    public final HomeUiState state;
    /**
     * Supplies every callback passed to the cards, and is also given to composer.f so that the
     * handlers built from it are rebuilt when it reports a change.
     */
    public final HomeNavigation navigation;

    public HomeContentLambda(HomeUiState state, HomeNavigation navigation, int contentId) {
        this.contentId = contentId;
        this.state = state;
        this.navigation = navigation;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        int i = contentId;
        if (i == 0) {
            androidx.compose.runtime.k_2 composerRef = (androidx.compose.runtime.k_2) arg1;
            // When the low two bits of the flag word equal 2 and composer.x() returns true, L() is
            // called and nothing is rendered; any other bit pattern renders. For example, a flag
            // of 6 has low bits 2 and may skip, while 7 has low bits 3 and never skips.
            if ((((Number) arg2).intValue() & 3) == 2) {
                androidx.compose.runtime.p_2 composer = (androidx.compose.runtime.p_2) composerRef;
                if (composer.x()) { composer.L(); return Unit.INSTANCE; }
            }
            // Modifier built from n_2.c with the arguments 16, 0f and 2; the medication branch
            // builds the same one.
            androidx.compose.ui.q_2 m = androidx.compose.foundation.layout.b_2.y(
                    androidx.compose.ui.n_2.c, 16, 0f, 2);
            HomeUiState st = state;
            boolean readOnly = ((ReadyState2) st).isReadOnly;
            com.misano.feature.home.core.AppointmentState apps =
                    ((ReadyState2) st).appointments;
            String str;
            com.misano.epsy.core.ui.designsystem.cards.AppointmentDetails details = null;
            // With no next appointment, details stays null and the card gets none. Otherwise a
            // missing title or subtitle becomes an empty string, so AppointmentDetails never
            // receives null text.
            if (apps.hasNextAppointment) {
                String title = apps.title;
                str = title != null ? title : "";
                String subtitle = apps.subTitle;
                String subStr = subtitle != null ? subtitle : "";
                details = new com.misano.epsy.core.ui.designsystem.cards.AppointmentDetails(
                        str, subStr, apps.showAddQuestioner);
            }
            HomeNavigation nav = navigation;
            // openAppointments is passed straight through as the third argument of
            // AppointmentsView; it is not wrapped or stored with c0.
            com.misano.epsy.ui.home.HomeFragmentRunnable createNewApt = nav.openAppointments;
            androidx.compose.runtime.p_2 composer = (androidx.compose.runtime.p_2) composerRef;
            // Each S(...) is closed by p(false) before the next one opens; keep these pairs
            // balanced and in this order when adding or moving handlers.
            composer.S(-770939519);
            boolean changed1 = composer.f(nav);
            Object actionObj = composer.H();
            V_2 empty = androidx.compose.runtime.j_2.a;
            if (changed1 || actionObj == empty) {
                // HomeNavigationAction with id 1 calls createNewAppointment with a null argument
                // when invoked.
                actionObj = new HomeNavigationAction(nav, 1);
                composer.c0(actionObj);
            }
            kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) actionObj;
            composer.p(false);
            composer.S(-770936609);
            HomeNavigation nav2 = navigation;
            // Uses bitwise | rather than || so that both f(nav2) and h(st) always run; the effect
            // is rebuilt if either the navigation or the state reports a change.
            boolean changed2 = composer.f(nav2) | composer.h(st);
            Object effectObj = composer.H();
            if (changed2 || effectObj == empty) {
                effectObj = new HomeScreenEffectHandler(1, nav2, st);
                composer.c0(effectObj);
            }
            kotlin.jvm.functions.Function1 effect = (kotlin.jvm.functions.Function1) effectObj;
            composer.p(false);
            composer.S(-770932737);
            boolean changed3 = composer.f(navigation);
            Object callbackObj = composer.H();
            if (changed3 || callbackObj == empty) {
                callbackObj = new HomeCallbackHandler(navigation, 2);
                composer.c0(callbackObj);
            }
            composer.p(false);
            CardsKt.AppointmentsView(readOnly, details, createNewApt, action, effect,
                    (kotlin.jvm.functions.Function1) callbackObj, m, composer, 1572864, 0);
            return Unit.INSTANCE;
        }
        // Medication branch: the same skip check, then a single handler that is rebuilt only when
        // f(nav) reports a change.
        if (i == 1) {
            androidx.compose.runtime.k_2 composerRef = (androidx.compose.runtime.k_2) arg1;
            if ((((Number) arg2).intValue() & 3) == 2) {
                androidx.compose.runtime.p_2 composer = (androidx.compose.runtime.p_2) composerRef;
                if (composer.x()) { composer.L(); return Unit.INSTANCE; }
            }
            WeeklyMedications weekly =
                    ((ReadyState2) state).weeklyMedications;
            androidx.compose.ui.q_2 m = androidx.compose.foundation.layout.b_2.y(
                    androidx.compose.ui.n_2.c, 16, 0f, 2);
            androidx.compose.runtime.p_2 composer = (androidx.compose.runtime.p_2) composerRef;
            composer.S(-770921888);
            HomeNavigation nav = navigation;
            boolean changed = composer.f(nav);
            Object actionObj = composer.H();
            if (changed || actionObj == androidx.compose.runtime.j_2.a) {
                actionObj = new HomeCallbackHandler(nav, 3);
                composer.c0(actionObj);
            }
            kotlin.jvm.functions.Function1 action = (kotlin.jvm.functions.Function1) actionObj;
            composer.p(false);
            // Only weekly.meds is handed to the card; a null weeklyMedications throws
            // NullPointerException here.
            CardsKt.MedicationTakenCard(weekly.meds, m, action, composer, 48);
            return Unit.INSTANCE;
        }
        // Any other contentId: insights
        androidx.compose.runtime.k_2 composerRef2 = (androidx.compose.runtime.k_2) arg1;
        if ((((Number) arg2).intValue() & 3) == 2) {
            androidx.compose.runtime.p_2 composer2 = (androidx.compose.runtime.p_2) composerRef2;
            if (composer2.x()) { composer2.L(); return Unit.INSTANCE; }
        }
        HomeSignal insights =
                ((ReadyState2) state).insightsState;
        HomeNavigation nav2 = navigation;
        // The insights branch stores nothing with c0: showLoggingFan and openInsights are passed
        // directly, and composerRef2 goes through without a cast to p_2.
        HomeScreenComponentsKt.HomeContent(insights, nav2.showLoggingFan, nav2.openInsights,
                composerRef2, 0);
        return Unit.INSTANCE;
    }
}
