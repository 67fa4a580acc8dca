/*
 * Supplies Compose content for the insights host, with caseIndex choosing the content. Case 0
 * builds a HostBackAction for the fragment and compose view, keeps it across recompositions
 * through the composer's remembered slot, and passes it to H_2.a. The content follows the composer
 * protocol: one S call on entry, the remembered value read with H and stored with c0 when it must
 * change, and p(false) before the call that uses it. Any other caseIndex composes nothing.
 */
package app.actions;

import androidx.compose.material3.ScaffoldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.V_2;
import androidx.compose.runtime.d0_2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.ComposeView;
import androidx.navigation.NavHostController;
import androidx.navigation.Navigator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import com.misano.feature.insights.InsightsHostFragment;
import com.google.android.gms.internal.mlkit_vision_common.H_2;

import app.symptoms.LocalAppColors;
import app.symptoms.SettingsToggle;
import app.symptoms.ThemeColors;

import kotlin.Unit;

import scaffold.ScaffoldViewState;

/**
 * Compose content keyed by caseIndex: 0 installs the back handler. (The scaffold with its nav
 * controller and its theme wrapper, cases 1 and 2, stand in InsightsHostFragment.)
 */
public final class InsightsScreenContent implements Function2 {
    public final int caseIndex;
    public final InsightsHostFragment fragment;
    /**
     * Passed with the fragment into every HostBackAction this content builds.
     */
    public final ComposeView composeView;

    public InsightsScreenContent(InsightsHostFragment fragment, ComposeView composeView, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
        this.composeView = composeView;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        switch (this.caseIndex) {
            case 0: {
                Composer composer = (Composer) arg0;
                ComposerImpl skippingComposer;
                // arg1 carries the composition flags. With flags 6, 6 & 3 is 2, so when x() also
                // returns true the branch calls L() and emits nothing else; flags 7 give 3 and
                // always run the full body.
                if ((((Number) arg1).intValue() & 3) == 2 && (skippingComposer = (ComposerImpl) composer).x()) {
                    skippingComposer.L();
                } else {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    // This S call with its fixed key is paired with the p(false) call below;
                    // adding a return between them would leave the two unbalanced.
                    composerImpl.S(1769958083);
                    InsightsHostFragment fragment = this.fragment;
                    boolean fragmentChanged = composerImpl.h(fragment);
                    ComposeView view = this.composeView;
                    // The single bar makes both h calls run on every composition; switching to ||
                    // would skip the call for the view whenever the fragment result is already
                    // true.
                    boolean invalid = fragmentChanged | composerImpl.h(view);
                    Object remembered = composerImpl.H();
                    // A new HostBackAction is built only when either h result is true or H()
                    // returned the j_2.a marker for an empty slot; otherwise the object from the
                    // last composition is reused.
                    if (invalid || remembered == androidx.compose.runtime.j_2.a) {
                        remembered = new HostBackAction(0, fragment, view);
                        composerImpl.c0(remembered);
                    }
                    Function0 onBack = (Function0) remembered;
                    composerImpl.p(false);
                    // The remembered action is handed to H_2.a along with false and the flag
                    // values 0 and 1.
                    H_2.a(false, onBack, composerImpl, 0, 1);
                }
                return Unit.INSTANCE;
            }
        }
        // Every caseIndex other than 0 reaches this line and returns Unit without touching the
        // composer.
        return Unit.INSTANCE;
    }
}
