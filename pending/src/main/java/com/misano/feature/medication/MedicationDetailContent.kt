package com.misano.feature.medication

import app.actions.LambdaDispatcher
import androidx.compose.foundation.layout.r0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.p_2
import androidx.compose.ui.n_2
import androidx.compose.ui.graphics.E_2
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.NavHostController
import app.symptoms.LocalAppColors
import app.symptoms.ThemeColors

/** Content that hosts the medication detail navigation graph inside the given padding. */
class MedicationDetailContent(
    val navController: NavHostController,
    val composeView: ComposeView,
    val hostFragment: MedicationDetailHostFragment
) : Va.o_2<r0_2, Composer, Int, Unit> {

    override fun invoke(
        paddingValues: r0_2,
        composer: Composer,
        changed: Int
    ) {
        // Bit pair 1-2 of changed caches whether paddingValues differs: 4 means changed, 2 means
        // same, 0 means not yet known.
        var dirty = changed
        if ((changed and 6) == 0) {
            dirty = changed or (if ((composer as p_2).f(paddingValues)) 4 else 2)
        }
        // Skip when nothing changed and the composer allows skipping.
        if ((dirty and 0x13) == 18 && (composer as p_2).x()) {
            composer.L()
        } else {
            val sentryTag = io.sentry.compose.c_2.a("<anonymous>")
            // Only the top inset from paddingValues is applied as padding; the other sides are
            // passed as zero.
            val clipped = androidx.compose.ui.draw.a_2.c(
                androidx.compose.foundation.layout.b_2.A(n_2.c, 0.0f, paddingValues.d(), 0.0f, 0.0f, 13),
                t.g_2.b(12, 0.0f, 0.0f, 0.0f, 14)
            )
            val composerImpl = composer as p_2
            composerImpl.S(960523326)
            val colors = composerImpl.k(LocalAppColors.LocalAppColorsState) as ThemeColors
            composerImpl.p(false)
            val content = sentryTag.x(androidx.compose.foundation.f_2.f(clipped, colors.background, E_2.a))

            // Remembered graph builder, recreated when the view or fragment instance changes.
            composerImpl.S(449672940)
            // Uses non-short-circuit or so both instances are always checked and recorded in the
            // slot table in a fixed order.
            val changedInstances = composerImpl.h(composeView) or composerImpl.h(hostFragment)
            var remembered = composerImpl.H()
            // j_2.a marks an empty slot, so the builder is created on first composition even when
            // neither instance changed.
            if (changedInstances || remembered === androidx.compose.runtime.j_2.a) {
                remembered = LambdaDispatcher(23, composeView, hostFragment)
                composerImpl.c0(remembered)
            }
            val navFeatureHandler = remembered as Va.k_2<*, *>
            composerImpl.p(false)

            // The graph starts at the "MedicationDetail" route.
            androidx.navigation.compose.j_2.d(
                navController,
                "MedicationDetail",
                content,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                navFeatureHandler,
                composerImpl,
                48,
                0,
                1016
            )
        }
    }
}
