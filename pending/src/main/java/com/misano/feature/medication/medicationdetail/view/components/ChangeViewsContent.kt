/*
 * Builds one of two edit forms chosen by `variant`: 0 is the frequency form and any other value
 * the name form. Each branch runs in a single invoke pass. It opens a column node, emits a title
 * and detail text, and binds a text input to the shared `text` state. It then adds a done button
 * whose click object is built from controller, scope, sheetState, onDone and that same state.
 * Every W() node opening is matched by a later p(true) and every S(key) block by a p(false), so
 * these calls must stay in order. The payload's type differs per variant and is cast only inside
 * its own branch.
 */
package com.misano.feature.medication.medicationdetail.view.components

import androidx.compose.foundation.layout.E0_2
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.Q_2
import androidx.compose.foundation.layout.VerticalAlignElement
import androidx.compose.foundation.layout.u_2
import androidx.compose.foundation.layout.v
import androidx.compose.foundation.layout.y0_2
import androidx.compose.foundation.layout.z0_2
import androidx.compose.foundation.text.y
import androidx.compose.material3.D2_2
import androidx.compose.material3.o3_2
import androidx.compose.runtime.V_2
import androidx.compose.runtime.d0_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.n0_2
import androidx.compose.runtime.p_2
import androidx.compose.ui.platform.J0_2
import androidx.compose.ui.q_2
import androidx.compose.ui.text.L_2
import aws.sdk.kotlin.services.s3.serde.l0_2
import com.misano.epsy.core.ui.components.SwitchedContentLambda
import com.google.android.gms.internal.mlkit_vision_common.I_2
import com.google.android.gms.internal.mlkit_vision_common.h2_2
import com.google.android.gms.internal.mlkit_vision_common.j3_2
import compose.LayoutNodes
import functions.Action0
import functions.Action1
import functions.Action2
import kotlin.text.o_2
import app.actions.StateSetterLambda

/**
 * Action2 whose behaviour is picked by `variant`. The primary constructor is private, so a variant
 * can only be set through the two secondary constructors. These pair variant 1 with an ordered-set
 * payload and variant 0 with a String payload, which keeps the casts in invoke consistent with
 * what was stored.
 */
class ChangeViewsContent private constructor(
    @JvmField val variant: Int,
    @JvmField val controller: J0_2,
    @JvmField val scope: kotlinx.coroutines.internal.c_2,
    @JvmField val sheetState: D2_2,
    @JvmField val onDone: Action1,
    @JvmField val text: d0_2<String>,
    @JvmField val payload: Any?
) : Action2 {

    // Name variant: the payload holds the set shown as choices below the input.
    constructor(
        controller: J0_2,
        scope: kotlinx.coroutines.internal.c_2,
        sheetState: D2_2,
        onDone: Action1,
        text: d0_2<String>,
        names: kotlinx.collections.immutable.implementations.persistentOrderedSet.b_2<*>
    ) : this(1, controller, scope, sheetState, onDone, text, names)

    // Frequency variant: the payload holds the name formatted into the subtitle.
    constructor(
        name: String,
        controller: J0_2,
        scope: kotlinx.coroutines.internal.c_2,
        sheetState: D2_2,
        onDone: Action1,
        text: d0_2<String>
    ) : this(0, controller, scope, sheetState, onDone, text, name)

    /**
     * Takes the composer and the changed flags as untyped arguments and always returns Unit. Any
     * variant other than 0, not just 1, falls into the name branch.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        when (variant) {
            0 -> {
                val composer = composerArg as androidx.compose.runtime.k_2
                // The body is bypassed only when the changed value masked with 3 equals 2 and x()
                // returns true; then just L() runs. For example, changed 6 gives 6 and 3 = 2, so
                // x() decides, while changed 7 gives 3 and the body always runs.
                if (((changedArg as Number).toInt() and 3) == 2 && (composer as p_2).x()) {
                    (composer as p_2).L()
                } else {
                    val companion: androidx.compose.ui.n_2 = androidx.compose.ui.n_2.c
                    val tag: q_2 = io.sentry.compose.c_2.a("ChangeFrequencyView")
                    // The same 16 is reused for the column spacing, for both side values of the
                    // outer modifier and for the last value of the button modifier.
                    val padding = 16f
                    // Chains the io.sentry value with E0_2.c(…, 1.0f) applied over
                    // b_2.z(companion, 16, 32, 16, 0); the 32 is the only value not taken from
                    // padding.
                    val modifierOuter: q_2 = tag.x(
                        E0_2.c(
                            androidx.compose.foundation.layout.b_2.z(companion, padding, 32f, padding, 0f),
                            1.0f
                        )
                    )
                    val columnPolicy: v = u_2.a(
                        androidx.compose.foundation.layout.k_2.g(padding),
                        androidx.compose.ui.b_2.o,
                        composer,
                        6
                    )
                    val composerImpl = composer as p_2
                    // The key hash and local map are read before W() opens the node and are
                    // written into it by the setter calls that follow.
                    val currentCompositeKeyHash: Int = composerImpl.P
                    val currentCompositionLocalMap: n0_2 = composerImpl.m()
                    val composeModifier: q_2 = androidx.compose.ui.a_2.d(composer, modifierOuter)
                    val factory: Action0 = androidx.compose.ui.node.g_2.b
                    // Column node
                    composerImpl.W()
                    // O picks between creating the node through l(factory) and the other path,
                    // f0(); the setter calls below run in both cases.
                    if (composerImpl.O) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.f0()
                    }
                    val setMeasurePolicy: Action2 = androidx.compose.ui.node.g_2.g
                    // The measure policy, the local map and, further down, the modifier are each
                    // handed to d_2.a0 together with their g_2 setter, in that fixed order.
                    androidx.compose.runtime.d_2.a0(setMeasurePolicy, composer, columnPolicy)
                    val setCompositionLocalMap: Action2 = androidx.compose.ui.node.g_2.f
                    androidx.compose.runtime.d_2.a0(setCompositionLocalMap, composer, currentCompositionLocalMap)
                    val setCompositeKeyHash: Action2 = androidx.compose.ui.node.g_2.i
                    // The hash setter is called only when O is true or the value from H() differs
                    // from the captured hash, so an unchanged hash is not passed again.
                    if (composerImpl.O || composerImpl.H() != currentCompositeKeyHash) {
                        LayoutNodes.setCompositeKeyHash(
                            currentCompositeKeyHash,
                            composerImpl,
                            currentCompositeKeyHash,
                            setCompositeKeyHash
                        )
                    }
                    val setModifier: Action2 = androidx.compose.ui.node.g_2.d
                    androidx.compose.runtime.d_2.a0(setModifier, composer, composeModifier)
                    val title = I_2.c(composer, 2132018503)
                    // Title, subtitle and example text all take their styles from j3_2.d: field b
                    // for the title and field d for the other two. Their colours come from F() for
                    // title and example and from x() for the subtitle.
                    val titleStyle: L_2 = j3_2.d(composer).b
                    val titleColor: Long = j3_2.b(composer).F()
                    o3_2.b(
                        title,
                        io.sentry.compose.c_2.a("ChangeFrequencyView"),
                        titleColor,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        titleStyle,
                        composer,
                        0,
                        0,
                        65530
                    )
                    // This S block wraps only the conditional subtitle and is closed by the
                    // p(false) after the if. The block is opened and closed whether or not the
                    // subtitle is emitted.
                    composerImpl.S(-580739465)
                    // The cast holds because the frequency constructor stores the name String as
                    // payload; the name constructor's set payload would throw ClassCastException
                    // here.
                    val name = payload as String
                    // Subtitle only when a name is present
                    if (!o_2.J(name)) {
                        // The subtitle is a formatted string resource: I_2.b receives a
                        // one-element argument array holding the name.
                        val subtitle = I_2.b(2132018500, arrayOf<Any?>(name), composer)
                        val subtitleStyle: L_2 = j3_2.d(composer).d
                        val subtitleColor: Long = j3_2.b(composer).x()
                        o3_2.b(
                            subtitle,
                            io.sentry.compose.c_2.a("ChangeFrequencyView"),
                            subtitleColor,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            subtitleStyle,
                            composer,
                            0,
                            0,
                            65530
                        )
                    }
                    composerImpl.p(false)
                    io.sentry.compose.c_2.a("ChangeFrequencyView")
                    val rowPolicy: z0_2 = y0_2.b(
                        androidx.compose.foundation.layout.k_2.g(8f),
                        androidx.compose.ui.b_2.l,
                        composer,
                        6
                    )
                    // The row is a separate node, so its hash and local map are read afresh after
                    // the column is open. Its modifier is built from the bare companion, without
                    // padding or fill.
                    val rowKeyHash: Int = composerImpl.P
                    val rowLocalMap: n0_2 = composerImpl.m()
                    val rowModifier: q_2 = androidx.compose.ui.a_2.d(composer, companion)
                    // Row node with the input and the example text
                    composerImpl.W()
                    if (composerImpl.O) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.f0()
                    }
                    androidx.compose.runtime.d_2.a0(setMeasurePolicy, composer, rowPolicy)
                    androidx.compose.runtime.d_2.a0(setCompositionLocalMap, composer, rowLocalMap)
                    if (composerImpl.O || composerImpl.H() != rowKeyHash) {
                        LayoutNodes.setCompositeKeyHash(rowKeyHash, composerImpl, rowKeyHash, setCompositeKeyHash)
                    }
                    androidx.compose.runtime.d_2.a0(setModifier, composer, rowModifier)
                    // The current text is read once here for the input. The done button further
                    // down reads textState.value again rather than reusing this local.
                    val textState = this.text
                    val value: String = textState.value
                    val label = I_2.c(composer, 2132018501)
                    composerImpl.S(-1738069965)
                    // The setter is built only when H() returns the j_2.a sentinel and is then
                    // stored with c0. Later passes get the same StateSetterLambda instance back,
                    // created with id 4 in this branch.
                    var rememberedValue2: Any? = composerImpl.H()
                    val empty: V_2 = j_2.a
                    if (rememberedValue2 === empty) {
                        rememberedValue2 = StateSetterLambda(textState, 4)
                        composerImpl.c0(rememberedValue2)
                    }
                    val onValueChange = rememberedValue2 as Action1
                    composerImpl.p(false)
                    // The input receives the current value, the label resource and the remembered
                    // setter. The y(...) argument and the trailing integers are passed through
                    // unchanged.
                    h2_2.a(
                        value,
                        label,
                        onValueChange,
                        io.sentry.compose.c_2.a("ChangeFrequencyView"),
                        null,
                        false,
                        null,
                        null,
                        y(null, 3, 0, 123),
                        null,
                        null,
                        composer,
                        100663680,
                        0,
                        1784
                    )
                    val example = I_2.c(composer, 2132018502)
                    val exampleStyle: L_2 = j3_2.d(composer).d
                    val exampleColor: Long = j3_2.b(composer).F()
                    // The example text is placed beside the input inside the row and is aligned
                    // within it through VerticalAlignElement(b_2.m).
                    val alignment: androidx.compose.ui.i_2 = androidx.compose.ui.b_2.m
                    val element = VerticalAlignElement(alignment)
                    o3_2.b(
                        example,
                        io.sentry.compose.c_2.a("ChangeFrequencyView").x(element),
                        exampleColor,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        exampleStyle,
                        composer,
                        0,
                        0,
                        65528
                    )
                    // Pairs with the row's W() call, so the done button that follows is emitted
                    // into the column, not the row.
                    composerImpl.p(true)
                    val doneLabel = I_2.c(composer, 2132018806)
                    composerImpl.S(-580696794)
                    val controller = this.controller
                    // The four change checks are joined with `or` rather than `||`. All of them
                    // run on every pass, even after an earlier one is true: f for controller,
                    // sheetState and onDone, and h for scope.
                    val changedController = composerImpl.f(controller)
                    val scope = this.scope
                    val changedScope = changedController or composerImpl.h(scope)
                    val sheetState = this.sheetState
                    val changedSheetState = changedScope or composerImpl.f(sheetState)
                    val onDone = this.onDone
                    val changedInputs = changedSheetState or composerImpl.f(onDone)
                    var rememberedValue: Any? = composerImpl.H()
                    // The click object is rebuilt when any of the four inputs changed or when
                    // nothing has been stored yet. Otherwise the stored instance is reused.
                    if (changedInputs || rememberedValue === empty) {
                        // Its last argument is 0 here and 1 in the name branch. It holds textState
                        // itself rather than a copied string.
                        rememberedValue = ChangeFrequencyOrNameClick(controller, scope, sheetState, onDone, textState, 0)
                        composerImpl.c0(rememberedValue)
                    }
                    val onClick = rememberedValue as Action0
                    composerImpl.p(false)
                    val buttonTag: q_2 = io.sentry.compose.c_2.a("ChangeFrequencyView")
                    // The button modifier is b_2.A with 24 and padding (16) as its second and
                    // fourth values, chained with a horizontal alignment element built from b_2.p.
                    val buttonPadding: q_2 = androidx.compose.foundation.layout.b_2.A(companion, 0.0f, 24f, 0.0f, padding, 5)
                    val horizontal: androidx.compose.ui.h = androidx.compose.ui.b_2.p
                    // Done is enabled only for non-blank input
                    l0_2.b(
                        doneLabel,
                        onClick,
                        buttonTag.x(buttonPadding.x(HorizontalAlignElement(horizontal))),
                        !o_2.J(textState.value),
                        false,
                        null,
                        null,
                        composer,
                        0,
                        112
                    )
                    // Pairs with the column's W() call at the top of this branch, closing the
                    // frequency form.
                    composerImpl.p(true)
                }
            }
            else -> {
                // The name form uses the same skip test as the frequency form: changed masked with
                // 3 equal to 2 plus a true x() result.
                val composer = composerArg as androidx.compose.runtime.k_2
                if (((changedArg as Number).toInt() and 3) == 2 && (composer as p_2).x()) {
                    (composer as p_2).L()
                } else {
                    val companion: androidx.compose.ui.n_2 = androidx.compose.ui.n_2.c
                    val tag: q_2 = io.sentry.compose.c_2.a("ChangeNameView")
                    val padding = 16f
                    val modifierOuter: q_2 = tag.x(
                        E0_2.c(
                            androidx.compose.foundation.layout.b_2.z(companion, padding, 32f, padding, 0f),
                            1.0f
                        )
                    )
                    // The column uses the same 16 spacing and b_2.o alignment as the frequency
                    // form.
                    val columnPolicy: v = u_2.a(
                        androidx.compose.foundation.layout.k_2.g(padding),
                        androidx.compose.ui.b_2.o,
                        composer,
                        6
                    )
                    val composerImpl = composer as p_2
                    val currentCompositeKeyHash: Int = composerImpl.P
                    val currentCompositionLocalMap: n0_2 = composerImpl.m()
                    val composeModifier: q_2 = androidx.compose.ui.a_2.d(composer, modifierOuter)
                    val factory: Action0 = androidx.compose.ui.node.g_2.b
                    // Column node
                    composerImpl.W()
                    if (composerImpl.O) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.f0()
                    }
                    // The g_2 setters are passed directly rather than through locals, in the same
                    // order as before: measure policy, local map, conditional hash, then modifier.
                    androidx.compose.runtime.d_2.a0(androidx.compose.ui.node.g_2.g, composer, columnPolicy)
                    androidx.compose.runtime.d_2.a0(androidx.compose.ui.node.g_2.f, composer, currentCompositionLocalMap)
                    val setCompositeKeyHash: Action2 = androidx.compose.ui.node.g_2.i
                    if (composerImpl.O || composerImpl.H() != currentCompositeKeyHash) {
                        LayoutNodes.setCompositeKeyHash(
                            currentCompositeKeyHash,
                            composerImpl,
                            currentCompositeKeyHash,
                            setCompositeKeyHash
                        )
                    }
                    androidx.compose.runtime.d_2.a0(androidx.compose.ui.node.g_2.d, composer, composeModifier)
                    // Unlike the frequency form, the detail text is fixed and always shown, so no
                    // S block surrounds it.
                    val title = I_2.c(composer, 2132017546)
                    val titleStyle: L_2 = j3_2.d(composer).b
                    val titleColor: Long = j3_2.b(composer).F()
                    o3_2.b(
                        title,
                        io.sentry.compose.c_2.a("ChangeNameView"),
                        titleColor,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        titleStyle,
                        composer,
                        0,
                        0,
                        65530
                    )
                    val detail = I_2.c(composer, 2132017542)
                    val detailStyle: L_2 = j3_2.d(composer).d
                    val detailColor: Long = j3_2.b(composer).x()
                    o3_2.b(
                        detail,
                        io.sentry.compose.c_2.a("ChangeNameView"),
                        detailColor,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        detailStyle,
                        composer,
                        0,
                        0,
                        65530
                    )
                    // The text is read once for the input; the done button reads textState.value
                    // again later.
                    val textState = this.text
                    val value: String = textState.value
                    val label = I_2.c(composer, 2132017545)
                    composerImpl.S(733574005)
                    var rememberedValue2: Any? = composerImpl.H()
                    val empty: V_2 = j_2.a
                    if (rememberedValue2 === empty) {
                        // Same remember-once pattern as the frequency input, but the setter is
                        // created with id 5.
                        rememberedValue2 = StateSetterLambda(textState, 5)
                        composerImpl.c0(rememberedValue2)
                    }
                    val onValueChange = rememberedValue2 as Action1
                    composerImpl.p(false)
                    // There is no row here: the input sits directly in the column and fills its
                    // width through E0_2.c(companion, 1.0f).
                    h2_2.a(
                        value,
                        label,
                        onValueChange,
                        io.sentry.compose.c_2.a("ChangeNameView").x(E0_2.c(companion, 1.0f)),
                        null,
                        false,
                        null,
                        null,
                        y.a(y.g, 3, 0, 0, 126),
                        null,
                        null,
                        composer,
                        3456,
                        0,
                        1776
                    )
                    // Flowing choices taken from the payload set
                    Q_2.a(
                        io.sentry.compose.c_2.a("ChangeNameView"),
                        androidx.compose.foundation.layout.k_2.g(8f),
                        androidx.compose.foundation.layout.k_2.g(padding),
                        3,
                        0,
                        null,
                        androidx.compose.runtime.internal.b_2.c(
                            -378994782,
                            composer,
                            SwitchedContentLambda(
                                11,
                                payload as kotlinx.collections.immutable.implementations.persistentOrderedSet.b_2<*>,
                                textState
                            )
                        ),
                        composer,
                        1576368,
                        49
                    )
                    // Both forms use the same resource for the done label.
                    val doneLabel = I_2.c(composer, 2132018806)
                    composerImpl.S(733602065)
                    val controller = this.controller
                    val changedController = composerImpl.f(controller)
                    val scope = this.scope
                    val changedScope = changedController or composerImpl.h(scope)
                    val sheetState = this.sheetState
                    val changedSheetState = changedScope or composerImpl.f(sheetState)
                    val onDone = this.onDone
                    val changedInputs = changedSheetState or composerImpl.f(onDone)
                    var rememberedValue3: Any? = composerImpl.H()
                    // The click object is rebuilt under the same rule as the frequency form: any
                    // of the four inputs changed, or nothing stored yet.
                    if (changedInputs || rememberedValue3 === empty) {
                        // The only difference from the frequency branch's click object is the
                        // final argument, 1 instead of 0.
                        rememberedValue3 = ChangeFrequencyOrNameClick(controller, scope, sheetState, onDone, textState, 1)
                        composerImpl.c0(rememberedValue3)
                    }
                    val onClick = rememberedValue3 as Action0
                    composerImpl.p(false)
                    val buttonTag: q_2 = io.sentry.compose.c_2.a("ChangeNameView")
                    val buttonPadding: q_2 = androidx.compose.foundation.layout.b_2.A(companion, 0.0f, 24f, 0.0f, padding, 5)
                    val horizontal: androidx.compose.ui.h = androidx.compose.ui.b_2.p
                    // Done is enabled only for non-blank input
                    l0_2.b(
                        doneLabel,
                        onClick,
                        buttonTag.x(buttonPadding.x(HorizontalAlignElement(horizontal))),
                        !o_2.J(textState.value),
                        false,
                        null,
                        null,
                        composer,
                        0,
                        112
                    )
                    // Pairs with this branch's W() call and closes the name form's column.
                    composerImpl.p(true)
                }
            }
        }
        return Unit
    }

}
