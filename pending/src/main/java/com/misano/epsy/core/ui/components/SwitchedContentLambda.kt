/*
 * Runs one three-argument function whose constant kind picks what to emit. Kinds 0 to 14 each have
 * their own body, and any other kind falls through to the text-field decoration branch. Each call
 * casts receiver, composerArg and changedArg to the types its branch expects, then casts
 * firstCaptured and secondCaptured the same way, so a kind built with captures of the wrong type
 * fails with ClassCastException when invoked. Most bodies either take the skip path or build
 * layout nodes and remembered click callbacks; kinds 12 and 14 go to private helpers. Every branch
 * returns Unit except kind 1, which returns the modifier it derives.
 */
package com.misano.epsy.core.ui.components

import androidx.compose.foundation.layout.A0_2
import androidx.compose.foundation.layout.B0_2
import androidx.compose.foundation.layout.E0_2
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.b0_2
import androidx.compose.foundation.layout.r0_2
import androidx.compose.foundation.layout.t0_2
import androidx.compose.foundation.layout.y0_2
import androidx.compose.material3.l3_2
import androidx.compose.material3.o3_2
import androidx.compose.runtime.R0
import androidx.compose.runtime.d0_2
import androidx.compose.runtime.k_2
import androidx.compose.runtime.p_2
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.a0
import androidx.navigation.c0_2
import aws.sdk.kotlin.services.s3.serde.C0_2
import aws.sdk.kotlin.services.s3.serde.D0_2
import aws.sdk.kotlin.services.s3.serde.l0_2
import aws.sdk.kotlin.services.s3.serde.m0_2
import callbacks.CapturedCallback
import com.misano.epsy.ui.learning.ui.LearningSearchCallback
import com.misano.epsy.ui.learning.ui.LearningSearchFragment
import com.misano.feature.home.core.LocalInsightData
import com.misano.feature.insights.insights.ui.component.DataSection
import com.misano.feature.insights.insights.ui.component.DataSectionContent
import com.misano.feature.logging.components.ActionRunner
import com.misano.feature.logging.components.SearchItem
import com.misano.feature.logging.components.SearchPageViewModel
import com.misano.feature.logging.journal.ChoiceCallback
import com.misano.feature.logging.journal.JournalActions
import com.misano.feature.logging.journal.ViewBundle
import com.misano.feature.logging.medication.view.MedicationLoggingActions
import com.misano.feature.logging.medication.view.UIState
import com.misano.feature.logging.questionnaire.ui.QuestionnaireFooter
import com.misano.feature.logging.questionnaire.ui.QuestionnaireFooterChoice
import com.misano.feature.logging.questionnaire.ui.QuestionnaireFooterHidden
import com.misano.feature.logging.questionnaire.ui.QuestionnaireFooterSubmit
import com.misano.feature.logging.singlemeddose.SingleMedDoseCallbacks
import com.misano.feature.profile.interests.Interest
import com.misano.feature.profile.interests.InterestChip
import com.misano.feature.profile.interests.UiState
import com.misano.feature.timeline.FilterOptionsEnum
import com.google.android.gms.internal.mlkit_vision_common.g2_2
import com.google.android.gms.internal.mlkit_vision_common.j3_2
import composition.CompositeKeyHash
import lambdas.PairAction
import lambdas.PairCallback
import theme.AppColors
import theme.ThemeLocals

/**
 * Composable content lambda shared by several screens; [kind] selects which content is emitted,
 * [firstCaptured] and [secondCaptured] hold the values captured for that content.
 */
@Suppress("UNCHECKED_CAST")
class SwitchedContentLambda(
    @JvmField val kind: Int,
    @JvmField val firstCaptured: Any?,
    @JvmField val secondCaptured: Any?
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Body for kind 12. It hosts the navigation graph starting at "RouteProfile" on the controller
     * held in firstCaptured. The graph builder captures that controller and the state in
     * secondCaptured. It follows the same call shape as kind 2, but kind 2 creates its controller
     * itself instead of receiving it.
     */
    private fun profileContent(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // The receiver must be an r0_2. Its d() value is passed as the second value to b_2.A
        // below, and no other part of the receiver is read.
        val padding = receiver as r0_2
        val composer = composerArg as k_2
        val changed = (changedArg as Number).toInt()
        // The receiver's status is folded into changed before the skip test, but only when bits 6
        // are still zero. Example: changed 16 with impl.f(padding) false becomes 18, and 18 and
        // 0x13 is 18, so impl.L() runs when impl.x() is true. With impl.f(padding) true it becomes
        // 20, and 20 and 0x13 is 16, so the content is emitted.
        if (((if ((changed and 6) == 0) changed or (if ((composer as p_2).f(padding)) 4 else 2) else changed) and 0x13)
            == 18 && (composer as p_2).x()
        ) {
            (composer as p_2).L()
        } else {
            val modifier = androidx.compose.ui.n_2.c
            val tagged = io.sentry.compose.c_2.a("<anonymous>")
            // Order matters: the receiver padding is applied to the base modifier first, and a_2.c
            // then wraps that padded modifier together with the g_2 value built from 12.0f.
            val clipped = androidx.compose.ui.draw.a_2.c(
                androidx.compose.foundation.layout.b_2.A(modifier, 0.0f, padding.d(), 0.0f, 0.0f, 13),
                t.g_2.b(12.0f, 0.0f, 0.0f, 0.0f, 14)
            )
            val impl = composer as p_2
            impl.S(960523326)
            // The AppColors instance is read from ThemeLocals.LocalColors inside its own
            // S/p(false) pair. Only its background() is used, and that value goes into the f_2.f
            // call.
            val colors = impl.k(ThemeLocals.LocalColors) as AppColors
            impl.p(false)
            // hostModifier chains the tagged value with the clipped, background-filled modifier,
            // and the host receives all of them as one argument.
            val hostModifier = tagged.x(
                androidx.compose.foundation.f_2.f(clipped, colors.background(), androidx.compose.ui.graphics.E_2.a)
            )
            impl.S(-488662313)
            val navController = firstCaptured as androidx.navigation.L_2
            val changedController = impl.h(navController)
            var remembered = impl.H()
            // The builder is rebuilt only when impl.h(navController) reports true or impl.H()
            // returns the j_2.a sentinel. Otherwise the stored PairCallback is reused. Only
            // navController is checked, so a new secondCaptured alone does not rebuild it.
            if (changedController || remembered === androidx.compose.runtime.j_2.a) {
                remembered = PairCallback(27, navController, secondCaptured as d0_2<*>)
                impl.c0(remembered)
            }
            val graphBuilder = remembered as (Any?) -> Unit
            impl.p(false)
            // Passes the controller, the start route string, hostModifier and the remembered
            // builder. The seven null slots and the trailing 48, 0 and 1016 are passed unchanged,
            // exactly as kind 2 passes them.
            androidx.navigation.compose.j_2.d(
                navController, "RouteProfile", hostModifier, null, null, null, null, null, null, null, graphBuilder,
                impl, 48, 0, 1016
            )
        }
        return Unit
    }

    /**
     * Body for kind 14. For every FilterOptionsEnum entry, in declaration order, it emits one h.a
     * item. Each item gets the filter, its count from the map in firstCaptured, whether the
     * selection state in secondCaptured contains that filter, and a remembered click callback.
     */
    private fun filterRow(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        receiver as b0_2
        val composer = composerArg as k_2
        val changed = (changedArg as Number).toInt()
        // Only the 0x11 bits are tested here. Example: changed 16 gives 16, so impl.L() runs when
        // impl.x() is true. Changed 17 gives 17 and changed 0 gives 0, and both emit the items.
        if ((changed and 0x11) == 16 && (composer as p_2).x()) {
            (composer as p_2).L()
        } else {
            for (filter in FilterOptionsEnum.entries) {
                var count = (firstCaptured as db.h<Any?, *>).get(filter)
                // A filter missing from the map makes get return null, which is replaced with 0.
                // Example: an empty map shows 0 for every entry. The value is then read as a
                // Number, so a non-numeric entry throws ClassCastException.
                if (count == null) {
                    count = 0
                }
                val countValue = (count as Number).toInt()
                val selection: R0<*> = secondCaptured as d0_2<*>
                // selection.value is read again for each filter, and its contains decides the
                // selected flag passed to h.a.
                val selected = (selection.value as db.j_2<Any?>).contains(filter)
                val impl = composer as p_2
                impl.S(-1436257696)
                // The click callback is keyed on impl.f(filter) alone. SingleMedDoseCallbacks with
                // tag 20 captures the filter and the selection state, so a new selection state
                // object by itself does not rebuild it.
                val changedFilter = impl.f(filter)
                var remembered = impl.H()
                if (changedFilter || remembered === androidx.compose.runtime.j_2.a) {
                    remembered = SingleMedDoseCallbacks(20, filter, selection)
                    impl.c0(remembered)
                }
                val onClick = remembered as () -> Unit
                impl.p(false)
                aws.sdk.kotlin.services.s3.serde.h.a(filter, countValue, selected, onClick, impl, 0)
            }
        }
        return Unit
    }

    /**
     * Every branch casts changedArg to Number before emitting anything, so a non-Number argument
     * throws first. Branches 1, 5 and 6 read it but never use it, so they have no skip path and
     * run fully on every call.
     */
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (kind) {
            // Kind 0 builds a column node from the k_2.c arrangement and start alignment. The node
            // holds two texts: firstCaptured is the title and secondCaptured is the subtitle, both
            // cast to nullable String. The node opened by impl.W() is closed by the impl.p(true)
            // at the end of this branch.
            0 -> {
                receiver as A0_2
                val composer = composerArg as k_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as p_2).x()) {
                    (composer as p_2).L()
                } else {
                    val modifier = androidx.compose.ui.n_2.c
                    io.sentry.compose.c_2.a("GroupButton")
                    val start = androidx.compose.ui.b_2.o
                    val columnPolicy = androidx.compose.foundation.layout.u_2.a(
                        androidx.compose.foundation.layout.k_2.c, start, composer, 48
                    )
                    val impl = composer as p_2
                    // keyHash, the local map and the materialized modifier are all read before
                    // impl.W(). They are written into the node right after it. This five-step
                    // sequence repeats for every layout node in this class.
                    val keyHash = impl.P
                    val localMap = impl.m()
                    val materialized = androidx.compose.ui.a_2.d(composer, modifier)
                    val constructor = androidx.compose.ui.node.g_2.b
                    impl.W()
                    // impl.O chooses between impl.l(constructor) and impl.f0(). The same flag also
                    // forces the key-hash write below, whatever impl.H() returns.
                    if (impl.O) {
                        impl.l(constructor)
                    } else {
                        impl.f0()
                    }
                    // The node.g_2 setters always run in this order: measure policy (g), local map
                    // (f), key hash (i, conditional), then modifier (d). The materialized modifier
                    // comes last in every node built here.
                    androidx.compose.runtime.d_2.a0(androidx.compose.ui.node.g_2.g, composer, columnPolicy)
                    androidx.compose.runtime.d_2.a0(androidx.compose.ui.node.g_2.f, composer, localMap)
                    val setKeyHash = androidx.compose.ui.node.g_2.i
                    // The key hash is written when impl.O is true or when impl.H() returns
                    // something other than keyHash. On a later pass where the stored value equals
                    // keyHash, the update is skipped.
                    if (impl.O || impl.H() != keyHash) {
                        CompositeKeyHash.update(keyHash, impl, keyHash, setKeyHash)
                    }
                    androidx.compose.runtime.d_2.a0(androidx.compose.ui.node.g_2.d, composer, materialized)
                    // The title and subtitle calls differ only in their text, the j3_2.d style
                    // field (j versus f) and the j3_2.b color accessor (z versus s). Every other
                    // argument, including 65530, is the same.
                    val titleStyle = j3_2.d(composer).j
                    val titleColor = j3_2.b(composer).z()
                    val titleModifier = io.sentry.compose.c_2.a("GroupButton")
                    o3_2.b(
                        firstCaptured as String?, titleModifier, titleColor, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, titleStyle, composer, 0, 0, 65530
                    )
                    val subtitleStyle = j3_2.d(composer).f
                    val subtitleColor = j3_2.b(composer).s()
                    val subtitleModifier = io.sentry.compose.c_2.a("GroupButton")
                    o3_2.b(
                        secondCaptured as String?, subtitleModifier, subtitleColor, 0L, null, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, subtitleStyle, composer, 0, 0, 65530
                    )
                    impl.p(true)
                }
                return Unit
            }
            // Kind 1 returns a modifier instead of Unit. It chains an s_2.p callback and then an
            // a_2.u callback onto the receiver modifier, and both callbacks are tied to one node
            // built from the two captures. It opens the group with impl.S(-754346634) and closes
            // it with impl.p(false) just before returning.
            1 -> {
                val modifier = receiver as androidx.compose.ui.q_2
                val composer = composerArg as k_2
                (changedArg as Number).toInt()
                val impl = composer as p_2
                impl.S(-754346634)
                val autofill = impl.k(a0.b) as F.c_2
                // A new node is built from firstCaptured, a nullable list, and secondCaptured, a
                // nullable one-argument function, on every call. It is then put into the a field
                // of the value read through a0.c, keyed by the node's d.
                val autofillNode = F.g_2(firstCaptured as List<Any?>?, secondCaptured as ((Any?) -> Unit)?)
                (impl.k(a0.c) as F.h).a.put(autofillNode.d, autofillNode)
                impl.S(1640194740)
                val changedNode = impl.h(autofillNode)
                var onPositioned = impl.H()
                val empty = androidx.compose.runtime.j_2.a
                // CapturedCallback with tag 23 wraps the node. The stored one is reused only when
                // impl.h(autofillNode) is false and the slot does not hold the j_2.a sentinel.
                if (changedNode || onPositioned === empty) {
                    onPositioned = CapturedCallback(autofillNode, 23)
                    impl.c0(onPositioned)
                }
                val positionCallback = onPositioned as (Any?) -> Unit
                impl.p(false)
                val positioned = androidx.compose.ui.layout.s_2.p(modifier, positionCallback)
                impl.S(1640197357)
                // `or` does not short-circuit, so impl.h runs for both autofill and autofillNode
                // on every pass, even when the first already reports a change. Either change
                // rebuilds PairCallback with tag 8.
                val changedAutofill = impl.h(autofill) or impl.h(autofillNode)
                var onFocus = impl.H()
                if (changedAutofill || onFocus === empty) {
                    onFocus = PairCallback(8, autofill, autofillNode)
                    impl.c0(onFocus)
                }
                val focusCallback = onFocus as (Any?) -> Unit
                impl.p(false)
                // The position callback is applied before the focus callback, and result is the
                // outermost modifier from a_2.u. The inner groups S(1640194740) and S(1640197357)
                // are each closed before the next step begins.
                val result = androidx.compose.ui.focus.a_2.u(positioned, focusCallback)
                impl.p(false)
                return result
            }
            // Kind 2 creates its own controller through j_2.l with an empty c0_2 array. It applies
            // the receiver padding to the base modifier with b_2.v and hosts the graph starting at
            // "LearnSearch". The graph builder captures the fragment and the ComposeView.
            2 -> {
                val padding = receiver as r0_2
                val composer = composerArg as k_2
                val changed = (changedArg as Number).toInt()
                // This uses the same folding of bits 6 as profileContent. A receiver that impl.f
                // reports as changed yields 20 when changed is 16, and 20 and 0x13 is 16, so the
                // host is always emitted in that case.
                if (((if ((changed and 6) == 0) changed or (if ((composer as p_2).f(padding)) 4 else 2) else changed)
                        and 0x13) == 18 && (composer as p_2).x()
                ) {
                    (composer as p_2).L()
                } else {
                    val navController = androidx.navigation.compose.j_2.l(emptyArray<c0_2>(), composer, 0)
                    val modifier = androidx.compose.ui.n_2.c
                    val hostModifier = io.sentry.compose.c_2.a("<anonymous>")
                        .x(androidx.compose.foundation.layout.b_2.v(modifier, padding))
                    val impl = composer as p_2
                    impl.S(-727743319)
                    val fragment = firstCaptured as LearningSearchFragment
                    val changedFragment = impl.h(fragment)
                    val composeView = secondCaptured as ComposeView
                    // `or` runs impl.h for both the fragment and composeView. A change in either,
                    // or an empty slot, rebuilds LearningSearchCallback with tag 0.
                    val changedAll = changedFragment or impl.h(composeView)
                    var remembered = impl.H()
                    if (changedAll || remembered === androidx.compose.runtime.j_2.a) {
                        remembered = LearningSearchCallback(fragment, composeView, 0)
                        impl.c0(remembered)
                    }
                    val graphBuilder = remembered as (Any?) -> Unit
                    impl.p(false)
                    androidx.navigation.compose.j_2.d(
                        navController, "LearnSearch", hostModifier, null, null, null, null, null, null, null,
                        graphBuilder, impl, 48, 0, 1016
                    )
                }
                return Unit
            }
            // Kind 3 draws a card from the LocalInsightData in secondCaptured. It uses an outer
            // column spaced 16f, a row containing a box, and an inner column of title, value rows,
            // a label and a trend, with an image and a button after them. The button's click is
            // PairAction with tag 19 over the callback in firstCaptured and the insight.
            3 -> {
                receiver as androidx.compose.foundation.layout.w
                val composer = composerArg as k_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as p_2).x()) {
                    (composer as p_2).L()
                } else {
                    val modifier = androidx.compose.ui.n_2.c
                    val spacing = 16f
                    // spacing 16f feeds both b_2.w and the k_2.g arrangement of the outer column,
                    // so changing it moves both together. E0_2.c adds the 1.0f step after b_2.w.
                    val contentModifier = E0_2.c(androidx.compose.foundation.layout.b_2.w(modifier, spacing), 1.0f)
                    val verticalArrangement = androidx.compose.foundation.layout.k_2.g(spacing)
                    val start = androidx.compose.ui.b_2.o
                    val columnPolicy = androidx.compose.foundation.layout.u_2.a(verticalArrangement, start, composer, 6)
                    val impl = composer as p_2
                    val keyHash = impl.P
                    val localMap = impl.m()
                    val materialized = androidx.compose.ui.a_2.d(composer, contentModifier)
                    val constructor = androidx.compose.ui.node.g_2.b
                    impl.W()
                    if (impl.O) {
                        impl.l(constructor)
                    } else {
                        impl.f0()
                    }
                    // The setter constants are kept in locals because the row, box, inner column
                    // and both value rows below reuse them in the same order.
                    val setMeasurePolicy = androidx.compose.ui.node.g_2.g
                    androidx.compose.runtime.d_2.a0(setMeasurePolicy, composer, columnPolicy)
                    val setLocalMap = androidx.compose.ui.node.g_2.f
                    androidx.compose.runtime.d_2.a0(setLocalMap, composer, localMap)
                    val setKeyHash = androidx.compose.ui.node.g_2.i
                    if (impl.O || impl.H() != keyHash) {
                        CompositeKeyHash.update(keyHash, impl, keyHash, setKeyHash)
                    }
                    val setModifier = androidx.compose.ui.node.g_2.d
                    androidx.compose.runtime.d_2.a0(setModifier, composer, materialized)
                    val rowArrangement = androidx.compose.foundation.layout.k_2.a
                    val rowPolicy = y0_2.b(rowArrangement, androidx.compose.ui.b_2.l, composer, 0)
                    val rowKeyHash = impl.P
                    val rowLocalMap = impl.m()
                    val rowMaterialized = androidx.compose.ui.a_2.d(composer, modifier)
                    impl.W()
                    if (impl.O) {
                        impl.l(constructor)
                    } else {
                        impl.f0()
                    }
                    androidx.compose.runtime.d_2.a0(setMeasurePolicy, composer, rowPolicy)
                    androidx.compose.runtime.d_2.a0(setLocalMap, composer, rowLocalMap)
                    if (impl.O || impl.H() != rowKeyHash) {
                        CompositeKeyHash.update(rowKeyHash, impl, rowKeyHash, setKeyHash)
                    }
                    androidx.compose.runtime.d_2.a0(setModifier, composer, rowMaterialized)
                    // The box gets E0_2.c with 1.0f and a policy from o_2.e with alignment c and
                    // false, then goes through the same five-step sequence as the other nodes.
                    val boxModifier = E0_2.c(modifier, 1.0f)
                    val boxPolicy = androidx.compose.foundation.layout.o_2.e(androidx.compose.ui.b_2.c, false)
                    val boxKeyHash = impl.P
                    val boxLocalMap = impl.m()
                    val boxMaterialized = androidx.compose.ui.a_2.d(composer, boxModifier)
                    impl.W()
                    if (impl.O) {
                        impl.l(constructor)
                    } else {
                        impl.f0()
                    }
                    androidx.compose.runtime.d_2.a0(setMeasurePolicy, composer, boxPolicy)
                    androidx.compose.runtime.d_2.a0(setLocalMap, composer, boxLocalMap)
                    if (impl.O || impl.H() != boxKeyHash) {
                        CompositeKeyHash.update(boxKeyHash, impl, boxKeyHash, setKeyHash)
                    }
                    androidx.compose.runtime.d_2.a0(setModifier, composer, boxMaterialized)
                    // boxScope is read here but used only later, to place the image after the
                    // inner column has been closed.
                    val boxScope = androidx.compose.foundation.layout.r_2.a
                    val smallSpacing = 8f
                    // The inner column uses the 8f smallSpacing instead of 16f. The same value
                    // later offsets the button, so the two stay in step.
                    val innerColumnPolicy = androidx.compose.foundation.layout.u_2.a(
                        androidx.compose.foundation.layout.k_2.g(smallSpacing), start, composer, 6
                    )
                    val innerKeyHash = impl.P
                    val innerLocalMap = impl.m()
                    val innerMaterialized = androidx.compose.ui.a_2.d(composer, modifier)
                    impl.W()
                    if (impl.O) {
                        impl.l(constructor)
                    } else {
                        impl.f0()
                    }
                    androidx.compose.runtime.d_2.a0(setMeasurePolicy, composer, innerColumnPolicy)
                    androidx.compose.runtime.d_2.a0(setLocalMap, composer, innerLocalMap)
                    if (impl.O || impl.H() != innerKeyHash) {
                        CompositeKeyHash.update(innerKeyHash, impl, innerKeyHash, setKeyHash)
                    }
                    androidx.compose.runtime.d_2.a0(setModifier, composer, innerMaterialized)
                    val insight = secondCaptured as LocalInsightData
                    val title = insight.title
                    val titleStyle = j3_2.d(composer).h
                    o3_2.b(
                        title, null, j3_2.b(composer).z(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, titleStyle, composer, 0, 0, 65530
                    )
                    val centerVertically = androidx.compose.ui.b_2.m
                    // Both value rows use the same arrangement a and vertical alignment m with
                    // flag 48. Only their content differs: the first row holds primaryValue, and
                    // the second holds secondaryValue followed by the trend.
                    val firstRowPolicy = y0_2.b(rowArrangement, centerVertically, composer, 48)
                    val firstRowKeyHash = impl.P
                    val firstRowLocalMap = impl.m()
                    val firstRowMaterialized = androidx.compose.ui.a_2.d(composer, modifier)
                    impl.W()
                    if (impl.O) {
                        impl.l(constructor)
                    } else {
                        impl.f0()
                    }
                    androidx.compose.runtime.d_2.a0(setMeasurePolicy, composer, firstRowPolicy)
                    androidx.compose.runtime.d_2.a0(setLocalMap, composer, firstRowLocalMap)
                    if (impl.O || impl.H() != firstRowKeyHash) {
                        CompositeKeyHash.update(firstRowKeyHash, impl, firstRowKeyHash, setKeyHash)
                    }
                    androidx.compose.runtime.d_2.a0(setModifier, composer, firstRowMaterialized)
                    val primaryStyle = j3_2.d(composer).e
                    // The value texts pass 0L for color and the flag 65534, while the title and
                    // label pass a j3_2.b color and 65530.
                    o3_2.b(
                        insight.primaryValue, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        primaryStyle, composer, 0, 0, 65534
                    )
                    // This closes only the first value row. The inner column, box, row and outer
                    // column are still open, so the u_2.h call and the label that follow go into
                    // the inner column.
                    impl.p(true)
                    androidx.compose.material3.u_2.h(E0_2.c(modifier, 0.7f), 0.0f, 0L, composer, 6, 6)
                    val label = com.google.android.gms.internal.mlkit_vision_common.I_2.c(composer, 2132017789)
                    val labelStyle = j3_2.d(composer).h
                    o3_2.b(
                        label, null, j3_2.b(composer).z(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, labelStyle, composer, 0, 0, 65530
                    )
                    val secondRowPolicy = y0_2.b(rowArrangement, centerVertically, composer, 48)
                    val secondRowKeyHash = impl.P
                    val secondRowLocalMap = impl.m()
                    val secondRowMaterialized = androidx.compose.ui.a_2.d(composer, modifier)
                    impl.W()
                    if (impl.O) {
                        impl.l(constructor)
                    } else {
                        impl.f0()
                    }
                    androidx.compose.runtime.d_2.a0(setMeasurePolicy, composer, secondRowPolicy)
                    androidx.compose.runtime.d_2.a0(setLocalMap, composer, secondRowLocalMap)
                    if (impl.O || impl.H() != secondRowKeyHash) {
                        CompositeKeyHash.update(secondRowKeyHash, impl, secondRowKeyHash, setKeyHash)
                    }
                    androidx.compose.runtime.d_2.a0(setModifier, composer, secondRowMaterialized)
                    val secondaryStyle = j3_2.d(composer).e
                    o3_2.b(
                        insight.secondaryValue, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, secondaryStyle, composer, 0, 0, 65534
                    )
                    // TrendIndicator receives insight.trend, null and 0.0f. It follows
                    // secondaryValue inside the second row.
                    TrendIndicator(insight.trend, null, 0.0f, composer, 0, 6)
                    // The first p(true) closes the second value row and the next closes the inner
                    // column. That puts the image that follows in the box, after the text column.
                    impl.p(true)
                    impl.p(true)
                    // The image is loaded by G_2.d from a resource id. It is placed through
                    // boxScope.a with alignment b_2.e, and the null content description is passed
                    // as is.
                    androidx.compose.foundation.f_2.c(
                        com.google.android.gms.internal.mlkit_vision_common.G_2.d(2131231180, composer, 0), null,
                        boxScope.a(modifier, androidx.compose.ui.b_2.e), null, null, 0.0f, null, composer, 48, 120
                    )
                    // These close the box and then the row, which leaves only the outer column
                    // open for the button.
                    impl.p(true)
                    impl.p(true)
                    val buttonText = com.google.android.gms.internal.mlkit_vision_common.I_2.c(composer, 2132017791)
                    impl.S(-1257769222)
                    val onAction = firstCaptured as (Any?) -> Unit
                    // Both onAction and insight are checked with f, and `or` runs both checks on
                    // every pass. A change in either rebuilds the PairAction, which is otherwise
                    // reused.
                    val changedCallbacks = impl.f(onAction) or impl.f(insight)
                    var remembered = impl.H()
                    if (changedCallbacks || remembered === androidx.compose.runtime.j_2.a) {
                        remembered = PairAction(19, onAction, insight)
                        impl.c0(remembered)
                    }
                    val onClick = remembered as () -> Unit
                    impl.p(false)
                    val end = androidx.compose.ui.b_2.p
                    // The button is placed with HorizontalAlignElement(end), and b_2.A receives
                    // smallSpacing as its second value with flag 13, the same shape profileContent
                    // uses to apply the receiver padding.
                    l0_2.a(
                        buttonText, onClick,
                        androidx.compose.foundation.layout.b_2.A(
                            HorizontalAlignElement(end), 0.0f, smallSpacing, 0.0f, 0.0f, 13
                        ),
                        false, false, null, null, composer, 0, 120
                    )
                    // This closes the outer column opened at the start of the branch. Every
                    // impl.W() in this branch is matched by one impl.p(true) in reverse order, so
                    // removing or moving one changes which node later content is placed in.
                    impl.p(true)
                }
                return Unit
            }
            // Kind 4 builds a column spaced 16f with two rows. The first row holds a weighted
            // column of two resource texts and an image. The second row, spaced 24f, holds two
            // buttons: m0_2.a gets firstCaptured and l0_2.a gets secondCaptured, each cast to a
            // no-argument function and passed straight through without being remembered.
            4 -> {
                receiver as androidx.compose.foundation.layout.w
                val composer = composerArg as k_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as p_2).x()) {
                    (composer as p_2).L()
                } else {
                    val modifier = androidx.compose.ui.n_2.c
                    val spacing = 16f
                    val contentModifier = androidx.compose.foundation.layout.b_2.w(modifier, spacing)
                    val verticalArrangement = androidx.compose.foundation.layout.k_2.g(spacing)
                    val start = androidx.compose.ui.b_2.o
                    val columnPolicy = androidx.compose.foundation.layout.u_2.a(verticalArrangement, start, composer, 6)
                    val impl = composer as p_2
                    val keyHash = impl.P
                    val localMap = impl.m()
                    val materialized = androidx.compose.ui.a_2.d(composer, contentModifier)
                    val constructor = androidx.compose.ui.node.g_2.b
                    impl.W()
                    if (impl.O) {
                        impl.l(constructor)
                    } else {
                        impl.f0()
                    }
                    val setMeasurePolicy = androidx.compose.ui.node.g_2.g
                    androidx.compose.runtime.d_2.a0(setMeasurePolicy, composer, columnPolicy)
                    val setLocalMap = androidx.compose.ui.node.g_2.f
                    androidx.compose.runtime.d_2.a0(setLocalMap, composer, localMap)
                    val setKeyHash = androidx.compose.ui.node.g_2.i
                    if (impl.O || impl.H() != keyHash) {
                        CompositeKeyHash.update(keyHash, impl, keyHash, setKeyHash)
                    }
                    val setModifier = androidx.compose.ui.node.g_2.d
                    androidx.compose.runtime.d_2.a0(setModifier, composer, materialized)
                    val rowArrangement = androidx.compose.foundation.layout.k_2.a
                    val top = androidx.compose.ui.b_2.l
                    val rowPolicy = y0_2.b(rowArrangement, top, composer, 0)
                    val rowKeyHash = impl.P
                    val rowLocalMap = impl.m()
                    val rowMaterialized = androidx.compose.ui.a_2.d(composer, modifier)
                    impl.W()
                    if (impl.O) {
                        impl.l(constructor)
                    } else {
                        impl.f0()
                    }
                    androidx.compose.runtime.d_2.a0(setMeasurePolicy, composer, rowPolicy)
                    androidx.compose.runtime.d_2.a0(setLocalMap, composer, rowLocalMap)
                    if (impl.O || impl.H() != rowKeyHash) {
                        CompositeKeyHash.update(rowKeyHash, impl, rowKeyHash, setKeyHash)
                    }
                    androidx.compose.runtime.d_2.a0(setModifier, composer, rowMaterialized)
                    // B0_2.a.a with 1.0f and true weights the text column, so it is built from
                    // weighted instead of the bare modifier.
                    val weighted = B0_2.a.a(modifier, 1.0f, true)
                    val textColumnPolicy = androidx.compose.foundation.layout.u_2.a(
                        androidx.compose.foundation.layout.k_2.g(8f), start, composer, 6
                    )
                    val textKeyHash = impl.P
                    val textLocalMap = impl.m()
                    val textMaterialized = androidx.compose.ui.a_2.d(composer, weighted)
                    impl.W()
                    if (impl.O) {
                        impl.l(constructor)
                    } else {
                        impl.f0()
                    }
                    androidx.compose.runtime.d_2.a0(setMeasurePolicy, composer, textColumnPolicy)
                    androidx.compose.runtime.d_2.a0(setLocalMap, composer, textLocalMap)
                    if (impl.O || impl.H() != textKeyHash) {
                        CompositeKeyHash.update(textKeyHash, impl, textKeyHash, setKeyHash)
                    }
                    androidx.compose.runtime.d_2.a0(setModifier, composer, textMaterialized)
                    // Both texts use the color F(). The first uses style c with the extra
                    // arguments 1, 3072 and 57338. The second uses style f with 0, 0 and 65530.
                    o3_2.b(
                        com.google.android.gms.internal.mlkit_vision_common.I_2.c(composer, 2132017787), null,
                        j3_2.b(composer).F(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null,
                        j3_2.d(composer).c, composer, 0, 3072, 57338
                    )
                    o3_2.b(
                        com.google.android.gms.internal.mlkit_vision_common.I_2.c(composer, 2132017786), null,
                        j3_2.b(composer).F(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        j3_2.d(composer).f, composer, 0, 0, 65530
                    )
                    // The first p(true) closes the weighted text column, so the image follows it
                    // in the same row. The second closes that row before the button row opens.
                    impl.p(true)
                    androidx.compose.foundation.f_2.c(
                        com.google.android.gms.internal.mlkit_vision_common.G_2.d(2131231180, composer, 0), null, null,
                        null, null, 0.0f, null, composer, 48, 124
                    )
                    impl.p(true)
                    val buttonRowPolicy = y0_2.b(androidx.compose.foundation.layout.k_2.g(24f), top, composer, 6)
                    val buttonKeyHash = impl.P
                    val buttonLocalMap = impl.m()
                    val buttonMaterialized = androidx.compose.ui.a_2.d(composer, modifier)
                    impl.W()
                    if (impl.O) {
                        impl.l(constructor)
                    } else {
                        impl.f0()
                    }
                    androidx.compose.runtime.d_2.a0(setMeasurePolicy, composer, buttonRowPolicy)
                    androidx.compose.runtime.d_2.a0(setLocalMap, composer, buttonLocalMap)
                    if (impl.O || impl.H() != buttonKeyHash) {
                        CompositeKeyHash.update(buttonKeyHash, impl, buttonKeyHash, setKeyHash)
                    }
                    androidx.compose.runtime.d_2.a0(setModifier, composer, buttonMaterialized)
                    m0_2.a(
                        com.google.android.gms.internal.mlkit_vision_common.I_2.c(composer, 2132017788),
                        firstCaptured as () -> Unit, null, false, null, null, composer, 0, 60
                    )
                    l0_2.a(
                        com.google.android.gms.internal.mlkit_vision_common.I_2.c(composer, 2132017785),
                        secondCaptured as () -> Unit, null, false, false, null, null, composer, 0, 124
                    )
                    // These close the button row and then the outer column, matching the four W()
                    // openings in reverse order.
                    impl.p(true)
                    impl.p(true)
                }
                return Unit
            }
            // Kind 5 runs in an animation scope and has no skip path. It wraps secondCaptured, a
            // two-argument function, and the DataSection in PairCallback with tag 20, which is
            // rebuilt when either reports a change through f. It then renders section.data with
            // that callback.
            5 -> {
                receiver as androidx.compose.animation.n_2
                val composer = composerArg as k_2
                (changedArg as Number).toInt()
                val section = firstCaptured as DataSection
                val impl = composer as p_2
                impl.S(-1129531588)
                val onEvent = secondCaptured as (Any?, Any?) -> Unit
                val changedCallbacks = impl.f(onEvent) or impl.f(section)
                var remembered = impl.H()
                if (changedCallbacks || remembered === androidx.compose.runtime.j_2.a) {
                    remembered = PairCallback(20, onEvent, section)
                    impl.c0(remembered)
                }
                val onChange = remembered as (Any?) -> Unit
                impl.p(false)
                DataSectionContent(section.data, onChange, impl, 0)
                return Unit
            }
            // Kind 6 has no skip path either. DurationPicker gets firstCaptured as a nullable Int,
            // so null passes through unchanged, and secondCaptured as its callback. The picker is
            // aligned to end and receives 16.0f as the fifth value of b_2.A with flag 7.
            6 -> {
                receiver as androidx.compose.animation.n_2
                val composer = composerArg as k_2
                (changedArg as Number).toInt()
                val tagged = io.sentry.compose.c_2.a("DurationView")
                val end = androidx.compose.ui.b_2.p
                val pickerModifier = tagged.x(
                    androidx.compose.foundation.layout.b_2.A(HorizontalAlignElement(end), 0.0f, 0.0f, 0.0f, 16.0f, 7)
                )
                DurationPicker(firstCaptured as Int?, secondCaptured as (Any?) -> Unit, pickerModifier, composer, 0, 0)
                return Unit
            }
            // Kind 7 emits one D0_2.a entry for each SearchItem in the set held by the state in
            // firstCaptured, in the set's iteration order. An empty set emits nothing.
            7 -> {
                receiver as b0_2
                val composer = composerArg as k_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as p_2).x()) {
                    (composer as p_2).L()
                } else {
                    // The for loop evaluates value once before the first pass, so every entry
                    // comes from the same set even if the state changes while the loop runs.
                    for (item in (firstCaptured as d0_2<*>).value as Set<SearchItem>) {
                        val label = item.label
                        val impl = composer as p_2
                        impl.S(-1006592716)
                        val viewModel = secondCaptured as SearchPageViewModel
                        // `or` runs impl.h for both the view model and the item. ActionRunner with
                        // tag 2 is rebuilt whenever either changes, and each item gets its own
                        // remembered callback inside its S/p pair.
                        val changedAll = impl.h(viewModel) or impl.h(item)
                        var remembered = impl.H()
                        if (changedAll || remembered === androidx.compose.runtime.j_2.a) {
                            remembered = ActionRunner(viewModel, item, 2)
                            impl.c0(remembered)
                        }
                        val onClick = remembered as () -> Unit
                        impl.p(false)
                        D0_2.a(label, onClick, null, impl, 0, 4)
                    }
                }
                return Unit
            }
            // Kind 8 emits one l0_2.b button with a resource text. It is placed by scope.a at
            // b_2.j and then through b_2.w with 16f. Its click is ChoiceCallback with tag 1 over
            // the one-argument event callback and the ViewBundle.
            8 -> {
                val scope = receiver as androidx.compose.foundation.layout.q_2
                val composer = composerArg as k_2
                val changed = (changedArg as Number).toInt()
                if (((if ((changed and 6) == 0) changed or (if ((composer as p_2).f(scope)) 4 else 2) else changed)
                        and 0x13) == 18 && (composer as p_2).x()
                ) {
                    (composer as p_2).L()
                } else {
                    val text = com.google.android.gms.internal.mlkit_vision_common.I_2.c(composer, 2132018293)
                    val impl = composer as p_2
                    impl.S(-1431659302)
                    val onEvent = firstCaptured as (Any?) -> Unit
                    val changedCallback = impl.f(onEvent)
                    val bundle = secondCaptured as ViewBundle
                    // The callback is checked with f and the bundle with h, and `or` runs both.
                    // Either change rebuilds ChoiceCallback, which is otherwise reused.
                    val changedAll = changedCallback or impl.h(bundle)
                    var remembered = impl.H()
                    if (changedAll || remembered === androidx.compose.runtime.j_2.a) {
                        remembered = ChoiceCallback(onEvent, bundle, 1)
                        impl.c0(remembered)
                    }
                    val onClick = remembered as () -> Unit
                    impl.p(false)
                    val modifier = androidx.compose.ui.n_2.c
                    l0_2.b(
                        text, onClick,
                        io.sentry.compose.c_2.a("Render")
                            .x(androidx.compose.foundation.layout.b_2.w(scope.a(modifier, androidx.compose.ui.b_2.j), 16f)),
                        false, false, null, null, impl, 0, 120
                    )
                }
                return Unit
            }
            // Kind 9 reads only isSaving from the UIState in firstCaptured, so no other UIState
            // field reaches MedicationLoggingActions. secondCaptured is cast to a one-argument
            // function and passed as its callback.
            9 -> {
                val scope = receiver as androidx.compose.foundation.layout.q_2
                val composer = composerArg as k_2
                val changed = (changedArg as Number).toInt()
                if (((if ((changed and 6) == 0) changed or (if ((composer as p_2).f(scope)) 4 else 2) else changed)
                        and 0x13) == 18 && (composer as p_2).x()
                ) {
                    (composer as p_2).L()
                } else {
                    val isSaving = (firstCaptured as UIState).isSaving
                    val modifier = androidx.compose.ui.n_2.c
                    MedicationLoggingActions(
                        isSaving,
                        io.sentry.compose.c_2.a("Render").x(scope.a(modifier, androidx.compose.ui.b_2.j)),
                        secondCaptured as (Any?) -> Unit, composer, 0
                    )
                }
                return Unit
            }
            // Kind 10 picks the footer by the QuestionnaireFooter subtype in firstCaptured. Hidden
            // opens and closes an empty group, Submit shows one button, Choice shows a row of two
            // buttons, and any other subtype throws the value returned by Q_2.t.
            10 -> {
                val scope = receiver as androidx.compose.foundation.layout.q_2
                val composer = composerArg as k_2
                val changed = (changedArg as Number).toInt()
                if (((if ((changed and 6) == 0) changed or (if ((composer as p_2).f(scope)) 4 else 2) else changed)
                        and 0x13) == 18 && (composer as p_2).x()
                ) {
                    (composer as p_2).L()
                } else {
                    val footer = firstCaptured as QuestionnaireFooter
                    if (footer is QuestionnaireFooterHidden) {
                        // The Hidden case still runs impl.S and impl.p(false) with its own key and
                        // emits nothing between them.
                        val impl = composer as p_2
                        impl.S(1797493581)
                        impl.p(false)
                    } else {
                        // The alignment, sentinel, base modifier and event callback are shared by
                        // both visible footers, so they are computed once before the split.
                        val isSubmit = footer is QuestionnaireFooterSubmit
                        val bottomCenter = androidx.compose.ui.b_2.j
                        val empty = androidx.compose.runtime.j_2.a
                        val modifier = androidx.compose.ui.n_2.c
                        val onEvent = secondCaptured as (Any?) -> Unit
                        if (isSubmit) {
                            val impl = composer as p_2
                            impl.S(1797495545)
                            val text = com.google.android.gms.internal.mlkit_vision_common.I_2.c(impl, 2132019150)
                            // A nested group, S(1797499385), holds only the remembered
                            // JournalActions with tag 10. It is closed by the p(false) right after
                            // the cast, while the outer group stays open for the button.
                            impl.S(1797499385)
                            val changedCallback = impl.f(onEvent)
                            var remembered = impl.H()
                            if (changedCallback || remembered === empty) {
                                remembered = JournalActions(onEvent, 10)
                                impl.c0(remembered)
                            }
                            val onClick = remembered as () -> Unit
                            impl.p(false)
                            val buttonModifier = io.sentry.compose.c_2.a("Render")
                                .x(androidx.compose.foundation.layout.b_2.w(scope.a(modifier, bottomCenter), 16f))
                            val submit = footer as QuestionnaireFooterSubmit
                            // The fourth argument is submit.selectedAnswer != null, and
                            // submit.isLoading is passed as the fifth. Example: with no answer
                            // selected and loading true, the call receives false and true.
                            l0_2.b(
                                text, onClick, buttonModifier, submit.selectedAnswer != null, submit.isLoading, null,
                                null, impl, 0, 96
                            )
                            // This closes the outer group S(1797495545) after the button, matching
                            // the single p(false) that the Hidden case uses.
                            impl.p(false)
                        } else {
                            // This point is reached only when footer is neither Hidden nor Submit.
                            // The check leaves the Choice branch below as the only path that emits
                            // content.
                            if (footer !is QuestionnaireFooterChoice) {
                                throw androidx.navigation.Q_2.t(1797493262, composer as p_2, false)
                            }
                            val impl = composer as p_2
                            impl.S(1797512096)
                            val rowModifier = io.sentry.compose.c_2.a("Render")
                                .x(androidx.compose.foundation.layout.b_2.w(scope.a(modifier, bottomCenter), 16f))
                            val rowPolicy = y0_2.b(
                                androidx.compose.foundation.layout.k_2.g(8f), androidx.compose.ui.b_2.l, impl, 6
                            )
                            val keyHash = impl.P
                            val localMap = impl.m()
                            val materialized = androidx.compose.ui.a_2.d(impl, rowModifier)
                            val constructor = androidx.compose.ui.node.g_2.b
                            impl.W()
                            if (impl.O) {
                                impl.l(constructor)
                            } else {
                                impl.f0()
                            }
                            androidx.compose.runtime.d_2.a0(androidx.compose.ui.node.g_2.g, impl, rowPolicy)
                            androidx.compose.runtime.d_2.a0(androidx.compose.ui.node.g_2.f, impl, localMap)
                            val setKeyHash = androidx.compose.ui.node.g_2.i
                            if (impl.O || impl.H() != keyHash) {
                                CompositeKeyHash.update(keyHash, impl, keyHash, setKeyHash)
                            }
                            androidx.compose.runtime.d_2.a0(androidx.compose.ui.node.g_2.d, impl, materialized)
                            // Both choice buttons get rowScope.a(modifier, 1.0f, true), the same
                            // call with equal values. The first is an m0_2.b button and the second
                            // an l0_2.b button.
                            val rowScope = B0_2.a
                            val firstText = com.google.android.gms.internal.mlkit_vision_common.I_2.c(impl, 2132019147)
                            impl.S(1196238796)
                            val changedFirst = impl.f(onEvent)
                            var firstRemembered = impl.H()
                            if (changedFirst || firstRemembered === empty) {
                                // JournalActions tags 11 and 12 tell the two buttons apart, though
                                // both wrap the same onEvent. Each callback has its own group key
                                // and its own remembered slot.
                                firstRemembered = JournalActions(onEvent, 11)
                                impl.c0(firstRemembered)
                            }
                            val onFirstClick = firstRemembered as () -> Unit
                            impl.p(false)
                            m0_2.b(
                                firstText, onFirstClick,
                                io.sentry.compose.c_2.a("Render").x(rowScope.a(modifier, 1.0f, true)), false, null,
                                null, impl, 0, 56
                            )
                            val secondText = com.google.android.gms.internal.mlkit_vision_common.I_2.c(impl, 2132019146)
                            impl.S(1196247947)
                            val changedSecond = impl.f(onEvent)
                            var secondRemembered = impl.H()
                            if (changedSecond || secondRemembered === empty) {
                                secondRemembered = JournalActions(onEvent, 12)
                                impl.c0(secondRemembered)
                            }
                            val onSecondClick = secondRemembered as () -> Unit
                            impl.p(false)
                            l0_2.b(
                                secondText, onSecondClick,
                                io.sentry.compose.c_2.a("Render").x(rowScope.a(modifier, 1.0f, true)), false, false,
                                null, null, impl, 0, 120
                            )
                            // p(true) closes the row node, and p(false) then closes the group
                            // opened by impl.S(1797512096).
                            impl.p(true)
                            impl.p(false)
                        }
                    }
                }
                return Unit
            }
            // Kind 11 walks the persistent ordered set in firstCaptured through its iterator, cast
            // to D.c_2, and emits one C0_2.a chip for each option. The loop stops when hasNext()
            // is false, so an empty set emits nothing.
            11 -> {
                receiver as b0_2
                val composer = composerArg as k_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as p_2).x()) {
                    (composer as p_2).L()
                } else {
                    val iterator: Iterator<*> =
                        (firstCaptured as kotlinx.collections.immutable.implementations.persistentOrderedSet.b_2<*>)
                            .iterator()
                    while (true) {
                        val setIterator = iterator as D.c_2<*>
                        if (!setIterator.hasNext()) {
                            break
                        }
                        val option = setIterator.next() as String?
                        val selection: R0<*> = secondCaptured as d0_2<*>
                        // Options are compared to the state value with ==, so a null option
                        // matches a null state value and is shown as selected.
                        val selected = (selection.value as String?) == option
                        val chipModifier = E0_2.u(androidx.compose.ui.n_2.c)
                        val impl = composer as p_2
                        impl.S(-1039577580)
                        val changedOption = impl.f(option)
                        var remembered = impl.H()
                        // The callback is keyed on impl.f(option) alone. SingleMedDoseCallbacks
                        // with tag 4 captures the option and the selection state, and C0_2.a
                        // receives E0_2.u applied to the base modifier, with flags 384 and 24.
                        if (changedOption || remembered === androidx.compose.runtime.j_2.a) {
                            remembered = SingleMedDoseCallbacks(4, option, selection)
                            impl.c0(remembered)
                        }
                        val onClick = remembered as () -> Unit
                        impl.p(false)
                        C0_2.a(option, selected, chipModifier, null, false, onClick, impl, 384, 24)
                    }
                }
                return Unit
            }
            12 -> return profileContent(receiver, composerArg, changedArg)
            // Kind 13 emits an InterestChip for each interest in UiState.interests, in iteration
            // order. The toggle is SingleMedDoseCallbacks with tag 10 over onToggle and the
            // interest, rebuilt when either reports a change through f.
            13 -> {
                receiver as b0_2
                val composer = composerArg as k_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as p_2).x()) {
                    (composer as p_2).L()
                } else {
                    for (interest in (firstCaptured as UiState).interests) {
                        val impl = composer as p_2
                        impl.S(583525571)
                        val onToggle = secondCaptured as (Any?) -> Unit
                        val changedAll = impl.f(onToggle) or impl.f(interest)
                        var remembered = impl.H()
                        if (changedAll || remembered === androidx.compose.runtime.j_2.a) {
                            remembered = SingleMedDoseCallbacks(10, onToggle, interest)
                            impl.c0(remembered)
                        }
                        val onClick = remembered as () -> Unit
                        impl.p(false)
                        InterestChip(interest as Interest, onClick, impl, 0)
                    }
                }
                return Unit
            }
            14 -> return filterRow(receiver, composerArg, changedArg)
            else -> {
                // Any kind other than 0 to 14 lands here. The receiver is a composable taking k_2
                // and Int. It is passed to l3_2.a's b together with firstCaptured as a nullable
                // String and secondCaptured cast to interaction.m_2?.
                val innerTextField = receiver as (k_2, Int) -> Unit
                val composer = composerArg as k_2
                var changed = (changedArg as Number).toInt()
                // Unlike the other branches, this one folds impl.h(innerTextField) into bits 6,
                // not f. Example: changed 0 with h true becomes 4, and 4 and 0x13 is 0, so the
                // decoration is emitted. Changed 16 with h false becomes 18, which skips when
                // impl.x() is true.
                if ((changed and 6) == 0) {
                    changed = changed or (if ((composer as p_2).h(innerTextField)) 4 else 2)
                }
                if ((changed and 0x13) == 18 && (composer as p_2).x()) {
                    (composer as p_2).L()
                } else {
                    val defaults = l3_2.a
                    val visualTransformation = androidx.compose.ui.text.input.K_2.c
                    val zero = 0f
                    // t0_2 receives the same 0f four times, and that value is passed as the
                    // contentPadding argument.
                    val contentPadding = t0_2(zero, zero, zero, zero)
                    val colors = g2_2.a(composer)
                    // The first flags argument shifts changed left by 3 and masks with 0x70,
                    // moving the receiver's bits into the next field. Example: changed 4 gives 32,
                    // and 32 or 0x6d80 is passed. The other two ints are passed unchanged.
                    defaults.b(
                        firstCaptured as String?, innerTextField, true, true, visualTransformation,
                        secondCaptured as androidx.compose.foundation.interaction.m_2?, false, null, null, null, null,
                        null, null, null, null, colors, contentPadding, null, composer,
                        ((changed shl 3) and 0x70) or 0x6d80, 100663296, 163776
                    )
                }
                return Unit
            }
        }
    }
}
