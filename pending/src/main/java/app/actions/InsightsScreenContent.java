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
 * Compose content keyed by caseIndex: 0 installs the back handler, 1 builds the scaffold with its
 * nav controller, and the default wraps case 1 inside SettingsToggleContent.
 */
public final class InsightsScreenContent implements Function2 {
    public final int caseIndex;
    public final InsightsHostFragment fragment;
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
                // When the low two bits of the flags equal 2 and the composer allows it, the body
                // is skipped.
                if ((((Number) arg1).intValue() & 3) == 2 && (skippingComposer = (ComposerImpl) composer).x()) {
                    skippingComposer.L();
                } else {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    composerImpl.S(1769958083);
                    InsightsHostFragment fragment = this.fragment;
                    boolean fragmentChanged = composerImpl.h(fragment);
                    ComposeView view = this.composeView;
                    boolean invalid = fragmentChanged | composerImpl.h(view);
                    Object remembered = composerImpl.H();
                    // The back action is rebuilt only when the fragment or view changed, or when
                    // nothing was remembered yet.
                    if (invalid || remembered == androidx.compose.runtime.j_2.a) {
                        remembered = new HostBackAction(0, fragment, view);
                        composerImpl.c0(remembered);
                    }
                    Function0 onBack = (Function0) remembered;
                    composerImpl.p(false);
                    H_2.a(false, onBack, composerImpl, 0, 1);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) arg0;
                ComposerImpl skippingComposer;
                if ((((Number) arg1).intValue() & 3) == 2 && (skippingComposer = (ComposerImpl) composer).x()) {
                    skippingComposer.L();
                } else {
                    NavHostController navController = androidx.navigation.compose.j_2.l(new Navigator[0], composer, 0);
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    composerImpl.S(876592525);
                    Object remembered = composerImpl.H();
                    // The scaffold state is created once and then reused on every recomposition.
                    if (remembered == androidx.compose.runtime.j_2.a) {
                        remembered = androidx.compose.runtime.d_2.R(new ScaffoldViewState(null, null, null, false, 15), V_2.h);
                        composerImpl.c0(remembered);
                    }
                    d0_2 scaffoldState = (d0_2) remembered;
                    composerImpl.p(false);
                    Modifier modifier = io.sentry.compose.c_2.a("<anonymous>");
                    ComposeView view = this.composeView;
                    InsightsHostFragment fragment = this.fragment;
                    androidx.compose.runtime.internal.a_2 topBar = androidx.compose.runtime.internal.b_2.c(-1223817281,
                            composerImpl, new ComposeContentLambda(fragment, 0, view, scaffoldState));
                    composerImpl.S(960523326);
                    // The background color comes from the theme colors in LocalAppColors.
                    ThemeColors colors = (ThemeColors) composerImpl.k(LocalAppColors.colors);
                    composerImpl.p(false);
                    ScaffoldKt.Scaffold(modifier, topBar, null, null, null, 0, colors.getBackgroundColor(), 0L, null,
                            androidx.compose.runtime.internal.b_2.c(1252785866, composerImpl,
                                    new ScreenContentLambda(navController, fragment, view, scaffoldState, 0)),
                            composerImpl, 805306416, 445);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) arg0;
                ComposerImpl skippingComposer;
                if ((((Number) arg1).intValue() & 3) == 2 && (skippingComposer = (ComposerImpl) composer).x()) {
                    skippingComposer.L();
                } else {
                    ComposeView view = this.composeView;
                    InsightsHostFragment fragment = this.fragment;
                    // Re-enters this class with caseIndex 1, so the same fragment and view drive
                    // the inner content.
                    SettingsToggle.SettingsToggleContent(false, androidx.compose.runtime.internal.b_2.c(1746149371, composer,
                            new InsightsScreenContent(fragment, view, 1)), composer, 48);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
