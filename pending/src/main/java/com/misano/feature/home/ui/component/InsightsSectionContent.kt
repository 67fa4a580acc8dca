package com.misano.feature.home.ui.component

import androidx.compose.foundation.layout.E0_2
import androidx.compose.foundation.layout.w
import androidx.compose.material3.o3_2
import androidx.compose.runtime.k_2
import androidx.compose.runtime.n0_2
import androidx.compose.runtime.p_2
import androidx.compose.ui.n_2
import androidx.compose.ui.text.L_2

import com.misano.feature.home.core.MedicationsToday
import com.misano.feature.home.core.EventsToday
import com.google.android.gms.internal.mlkit_vision_common.I_2

import com.misano.epsy.core.ui.theme.EpsyTypography
import app.symptoms.LocalAppColors
import app.symptoms.TextStyles
import app.symptoms.ThemeColors

class InsightsSectionContent(
    @JvmField val state: MedicationsToday,
    @JvmField val expanded: Boolean,
    @JvmField val onRetry: () -> Unit,
    @JvmField val onItemSelected: (Any?) -> Unit,
    @JvmField val onItemToggled: (Any?) -> Unit,
    @JvmField val onItemLongPress: (Any?) -> Unit,
    @JvmField val onDismiss: () -> Unit,
    @JvmField val model: EventsToday,
    @JvmField val onFilterChanged: (Any?) -> Unit,
) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(receiver: Any?, composerValue: Any?, changedValue: Any?) {
        // The receiver must be a w, otherwise the cast throws before anything is emitted.
        receiver as w
        val composer = composerValue as k_2
        val changed = (changedValue as Number).toInt()
        // Skip when nothing changed and the composer can reuse the previous result
        if ((changed and 0x11) == 16 && (composer as p_2).x()) {
            (composer as p_2).L()
        } else {
            val modifier = n_2.c
            val columnModifier = androidx.compose.animation.p_2.a(E0_2.c(modifier, 1.0f))
            val measurePolicy = androidx.compose.foundation.layout.u_2.a(
                androidx.compose.foundation.layout.k_2.c,
                androidx.compose.ui.b_2.o, composer, 0,
            )
            val composerImpl = composer as p_2
            val compositeKeyHash = composerImpl.P
            val localMap: n0_2 = composerImpl.m()
            val materialized = androidx.compose.ui.a_2.d(composer, columnModifier)
            val factory = androidx.compose.ui.node.g_2.b
            // Emit the column's layout node
            composerImpl.W()
            if (composerImpl.O) {
                composerImpl.l(factory)
            } else {
                composerImpl.f0()
            }
            androidx.compose.runtime.d_2.a0(androidx.compose.ui.node.g_2.g, composer, measurePolicy)
            androidx.compose.runtime.d_2.a0(androidx.compose.ui.node.g_2.f, composer, localMap)
            val setCompositeKeyHash = androidx.compose.ui.node.g_2.i
            // The composite key hash is written only when O is set or the stored value differs
            // from P. This skips a repeat write on recomposition.
            if (composerImpl.O || composerImpl.H() != compositeKeyHash) {
                Cb.a_2.C(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            androidx.compose.runtime.d_2.a0(androidx.compose.ui.node.g_2.d, composer, materialized)
            val title = I_2.c(composer, 2132017807)
            val titleComposer = composer as p_2
            titleComposer.S(708675459)
            val typography = titleComposer.k(TextStyles.LocalTextStyles) as EpsyTypography
            titleComposer.p(false)
            val style: L_2 = typography.caption1
            titleComposer.S(960523326)
            val colors = titleComposer.k(LocalAppColors) as ThemeColors
            titleComposer.p(false)
            val color = colors.textColor()
            // This 16f value sets the title's first two padding values and also the gap emitted
            // before the carousel, so changing it moves both.
            val spacing = 16f
            o3_2.b(
                title,
                E0_2.c(androidx.compose.foundation.layout.b_2.A(modifier, spacing, spacing, 0.0f, 8f, 4), 1.0f),
                color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 48, 0, 65528,
            )
            // state is read once, so hasError and items come from the same object for this pass.
            val current = state
            val hasError = current.hasError
            val isExpanded = expanded
            // An error takes precedence even when items is non-empty. An empty list shows
            // SectionTitle, and only a non-empty list builds MedicationList.
            if (hasError) {
                // Each branch opens S with its own key and closes it with p(false), so the three
                // outcomes never share a group.
                composerImpl.S(-1932185891)
                HomeEmptyState(isExpanded, onRetry, composer, 0)
                composerImpl.p(false)
            } else if (current.items.isEmpty()) {
                composerImpl.S(-1932182192)
                SectionTitle(composer, 0)
                composerImpl.p(false)
            } else {
                composerImpl.S(231953497)
                val selected = onItemSelected
                val toggled = onItemToggled
                MedicationList(current.items, isExpanded, selected, toggled, onItemLongPress, composer, 0)
                // The dismiss button appears only when the list is collapsed.
                if (!isExpanded) {
                    HomeTextButton(0, this.onDismiss, composer)
                }
                composerImpl.p(false)
            }
            androidx.compose.material3.u_2.h(null, 0.0f, 0L, composer, 0, 7)
            androidx.compose.foundation.layout.b_2.e(composer, E0_2.d(modifier, spacing))
            val events = this.model
            composerImpl.S(-1932159948)
            val filterChanged = onFilterChanged
            val filterChangedChanged = composerImpl.f(filterChanged)
            // H() returns the stored slot value. A j_2.a value or a changed listener causes a new
            // ComponentCallback to be stored through c0.
            var remembered = composerImpl.H()
            // Recreate the callback only when the filter listener changed
            if (filterChangedChanged || remembered == androidx.compose.runtime.j_2.a) {
                remembered = ComponentCallback(filterChanged, 1)
                composerImpl.c0(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val filterCallback = remembered as (Any?) -> Unit
            composerImpl.p(false)
            EventsCarousel(events.items, isExpanded, filterCallback, composer, 0)
            // This p(true) comes after the carousel and is the last call in the column, so the
            // carousel is the final child added.
            composerImpl.p(true)
        }
    }
}
