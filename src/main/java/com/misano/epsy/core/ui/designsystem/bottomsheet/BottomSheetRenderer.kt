package com.misano.epsy.core.ui.designsystem.bottomsheet

import android.os.Build
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.button.ButtonIcon
import com.misano.epsy.core.ui.components.TextFieldVariantsLambda
import com.misano.epsy.core.ui.designsystem.cards.MedicationTakenItem
import com.misano.epsy.core.ui.designsystem.cards.MedicationTakenRow
import com.misano.feature.insights.InsightType
import com.misano.feature.insights.insights.ui.ChangeDayNightTimeState
import com.misano.feature.insights.insights.ui.InsightTypeClickAdapter
import com.misano.feature.insights.insights.ui.InsightsEventCallback
import com.misano.feature.insights.insights.ui.LoadedInsightsState
import com.misano.feature.insights.insights.ui.PopulatedCauseState
import com.misano.feature.insights.insights.ui.PopulatedFifthInsightState
import com.misano.feature.insights.insights.ui.PopulatedLinesState
import com.misano.feature.insights.insights.ui.PopulatedOverviewState
import com.misano.feature.insights.insights.ui.PopulatedSecondInsightState
import com.misano.feature.insights.insights.ui.PopulatedSeventhInsightState
import com.misano.feature.insights.insights.ui.PopulatedSixthInsightState
import com.misano.feature.insights.insights.ui.PopulatedThirdInsightState
import com.misano.feature.insights.insights.ui.component.TimeChangeLambda
import com.misano.feature.insights.insights.ui.component.TimeSelectionRow
import com.misano.feature.logging.aura.AuraActionCallback
import com.misano.feature.logging.aura.UnitLabelContent
import com.misano.feature.logging.aura.UnitSelectCallback
import com.misano.feature.logging.sideeffect.SideEffectUiState
import com.misano.feature.medication.medicationdetail.view.components.UnitSelectAction
import com.misano.feature.settings.dataexport.DataExportSheetContent
import com.misano.feature.settings.dataexport.HideSheetAction
import com.misano.feature.signup.SignupCallback
import com.misano.feature.signup.SignupNavContent
import com.misano.feature.signup.SignupState
import com.misano.library.datasource.medication.MedicationUnit
import daynightsheet.DayNightSheetAction
import insightchip.InsightChipClick
import insightchip.InsightChipContent
import kotlinx.coroutines.CoroutineScope
import lazycontent.LazyItemsLambda
import selection.OptionSelectLambda
import textfield.TextFieldConfig
import theme.AppColors
import app.symptoms.LocalAppColors
import theme.LocalAppTypography

/**
 * Composable lambda bodies for several sheets, menus and cards; [kind] selects which one runs.
 */
@Suppress("UNCHECKED_CAST")
class BottomSheetRenderer : Function3<Any?, Any?, Any?, Unit> {

    /**
     * What primary, state and secondary hold depends on kind. Each branch casts them to the type
     * it expects, so a renderer built with the wrong kind for its arguments fails on first
     * composition.
     */
    val kind: Int
    val primary: Any?
    val state: Any?
    val secondary: Any?

    @Suppress("UNUSED_PARAMETER")
    constructor(kind: Int, primary: Any?, state: Any?, secondary: Any?, marker: Boolean) {
        // The first constructor takes kind first and ignores marker.
        this.kind = kind
        this.primary = primary
        this.state = state
        this.secondary = secondary
    }

    /**
     * The second constructor takes primary first and state last. Callers must use the order of the
     * constructor they call, because the fields have the same type and a swap compiles silently.
     */
    constructor(primary: Any?, kind: Int, secondary: Any?, state: Any?) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
        this.state = state
    }

    /**
     * Dispatches on kind. p1 is the receiver scope or single parameter for the kinds that use one,
     * p2 is always the Composer, and p3 is the Compose changed bitmask passed as a Number. Any
     * argument of the wrong type throws ClassCastException during composition.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (kind) {
            0 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Skipping is allowed only when bit 0 of changed is clear, bit 4 is set and the
                // composer is in skipping mode. For example changed = 16 may skip, but 17 never
                // does because bit 0 forces recomposition.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = io.sentry.compose.c_2.a("BottomSheetModal")
                        .then(
                            androidx.compose.foundation.f_2.u(
                                Modifier.padding(bottom = 40.dp),
                                primary as androidx.compose.foundation.e0_2
                            )
                        )
                    val measurePolicy = androidx.compose.foundation.layout.u_2.a(
                        androidx.compose.foundation.layout.k_2.c, androidx.compose.ui.b_2.o, composer, 0
                    )
                    // The key hash and local map are read before the node is started, so they
                    // describe this call site rather than the new node.
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = androidx.compose.ui.a_2.d(composer, modifier)
                    val factory = ComposeUiNode.Constructor
                    // Every startReusableNode must be closed by exactly one endNode. While
                    // inserting a new node is created, otherwise the existing one is reused.
                    // Dropping or moving an endNode puts every later child under the wrong parent.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    androidx.compose.runtime.d_2.a0(ComposeUiNode.SetMeasurePolicy, composer, measurePolicy)
                    androidx.compose.runtime.d_2.a0(ComposeUiNode.SetResolvedCompositionLocals, composer, localMap)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The composite key hash is applied to the node only on insertion or when the
                    // remembered hash differs. An unchanged hash therefore causes no node update
                    // on recomposition.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        composer.updateRememberedValue(keyHash)
                        composer.apply(keyHash, setKeyHash)
                    }
                    // The modifier is set after the measure policy, the locals and the key hash,
                    // matching the order used by every node in this class.
                    androidx.compose.runtime.d_2.a0(ComposeUiNode.SetModifier, composer, materialized)
                    (secondary as ComposableLambda).invoke(composer, 0)
                    // This group is opened on every API level, so the slot table keeps the same
                    // shape whether or not the spacer is emitted.
                    composer.startReplaceGroup(-27980681)
                    // Below API 30 the bottom inset is added as an explicit spacer.
                    if (Build.VERSION.SDK_INT < 30) {
                        val spacerTag = io.sentry.compose.c_2.a("BottomSheetModal")
                        // state holds a height in pixels and is converted through the current
                        // density. For example 96 at density 2.0 becomes 48.dp. Reading value here
                        // makes this lambda recompose when the height changes.
                        val heightPx = ((state as MutableState<*>).value as Number).toInt()
                        // Density is consumed inside its own replace group, which is opened and
                        // closed only on the pre-30 path, nested within the outer group.
                        composer.startReplaceGroup(-310149365)
                        val spacerHeight = with(composer.consume(LocalDensity)) { heightPx.toDp() }
                        composer.endReplaceGroup()
                        androidx.compose.foundation.layout.b_2.e(composer, spacerTag.then(Modifier.height(spacerHeight)))
                    }
                    composer.endReplaceGroup()
                    composer.endNode()
                }
            }
            1 -> {
                val scope = p1 as ColumnScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = io.sentry.compose.c_2.a("BottomSheetModalM1")
                        .then(androidx.compose.foundation.f_2.u(Modifier, primary as androidx.compose.foundation.e0_2))
                    val measurePolicy = androidx.compose.foundation.layout.u_2.a(
                        androidx.compose.foundation.layout.k_2.c, androidx.compose.ui.b_2.o, composer, 0
                    )
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = androidx.compose.ui.a_2.d(composer, modifier)
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    androidx.compose.runtime.d_2.a0(ComposeUiNode.SetMeasurePolicy, composer, measurePolicy)
                    androidx.compose.runtime.d_2.a0(ComposeUiNode.SetResolvedCompositionLocals, composer, localMap)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        composer.updateRememberedValue(keyHash)
                        composer.apply(keyHash, setKeyHash)
                    }
                    androidx.compose.runtime.d_2.a0(ComposeUiNode.SetModifier, composer, materialized)
                    val handleTag = io.sentry.compose.c_2.a("BottomSheetModalM1")
                    // The handle is 4 dp tall with 16 dp above and below it, so it takes 36 dp of
                    // vertical space and is 30 dp wide.
                    val handleSpacing = 16.dp
                    // Drag handle
                    androidx.compose.foundation.layout.o_2.a(
                        handleTag.then(
                            androidx.compose.foundation.f_2.f(
                                with(scope) { Modifier.align(androidx.compose.ui.b_2.p) }
                                    .padding(top = handleSpacing, bottom = handleSpacing)
                                    .width(30.dp)
                                    .height(4.dp),
                                (state as AppColors).handleColor,
                                RoundedCornerShape(handleSpacing)
                            )
                        ),
                        composer,
                        0
                    )
                    (secondary as ComposableLambda).invoke(composer, 0)
                    composer.endNode()
                }
            }
            2 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = io.sentry.compose.c_2.a("MedicationTakenCard").then(Modifier.padding(16.dp))
                    val measurePolicy = androidx.compose.foundation.layout.u_2.a(
                        androidx.compose.foundation.layout.k_2.g(8f), androidx.compose.ui.b_2.o, composer, 6
                    )
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = androidx.compose.ui.a_2.d(composer, modifier)
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    androidx.compose.runtime.d_2.a0(setMeasurePolicy, composer, measurePolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    androidx.compose.runtime.d_2.a0(setLocals, composer, localMap)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        composer.updateRememberedValue(keyHash)
                        composer.apply(keyHash, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    androidx.compose.runtime.d_2.a0(setModifier, composer, materialized)
                    val label = com.google.android.gms.internal.mlkit_vision_common.I_2.c(composer, 2132017792)
                    val labelTag = io.sentry.compose.c_2.a("MedicationTakenCard")
                    composer.startReplaceGroup(960523326)
                    val labelColor = androidx.navigation.Q_2.c(composer, false, composer.consume(LocalAppColors), 708675459)
                    val typography = composer.consume(LocalAppTypography)
                    composer.endReplaceGroup()
                    androidx.compose.material3.o3_2.b(
                        label, labelTag, labelColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        typography.titleStyle, composer, 0, 0, 65530
                    )
                    val rowModifier = io.sentry.compose.c_2.a("MedicationTakenCard")
                        .then(
                            androidx.compose.foundation.f_2.m(
                                androidx.compose.foundation.layout.b_2.q(Modifier.fillMaxWidth(), IntrinsicSize.Max),
                                primary as androidx.compose.foundation.e0_2,
                                14
                            )
                        )
                    val rowPolicy = androidx.compose.foundation.layout.y0_2.b(
                        androidx.compose.foundation.layout.k_2.g, androidx.compose.ui.b_2.l, composer, 6
                    )
                    val rowKeyHash = composer.compoundKeyHash
                    val rowLocalMap = composer.currentCompositionLocalMap
                    val rowMaterialized = androidx.compose.ui.a_2.d(composer, rowModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    androidx.compose.runtime.d_2.a0(setMeasurePolicy, composer, rowPolicy)
                    androidx.compose.runtime.d_2.a0(setLocals, composer, rowLocalMap)
                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                        composer.updateRememberedValue(rowKeyHash)
                        composer.apply(rowKeyHash, setKeyHash)
                    }
                    androidx.compose.runtime.d_2.a0(setModifier, composer, rowMaterialized)
                    composer.startReplaceGroup(25836576)
                    // secondary must be a Collection rather than just an Iterable, because size is
                    // needed to find the last row.
                    val items = secondary as Collection<Any?>
                    // Rows are emitted in iteration order, and only the final one gets true for
                    // the last flag; with 3 items that is index 2. An empty collection emits no
                    // rows, but the label and the row container are still shown.
                    items.forEachIndexed { index, item ->
                        MedicationTakenRow(
                            item as MedicationTakenItem,
                            index == items.size - 1,
                            state as (Any?) -> Unit,
                            composer,
                            0
                        )
                    }
                    composer.endReplaceGroup()
                    // The first endNode closes the row and the second closes the column. The order
                    // mirrors the two startReusableNode calls above.
                    composer.endNode()
                    composer.endNode()
                }
            }
            3 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val cardTag = io.sentry.compose.c_2.a("NudgeCard")
                    val spacing = 8.dp
                    val boxModifier = cardTag.then(Modifier.padding(spacing))
                    val boxAlignment = androidx.compose.ui.b_2.c
                    val boxPolicy = androidx.compose.foundation.layout.o_2.e(boxAlignment, false)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = androidx.compose.ui.a_2.d(composer, boxModifier)
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    androidx.compose.runtime.d_2.a0(setMeasurePolicy, composer, boxPolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    androidx.compose.runtime.d_2.a0(setLocals, composer, localMap)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        composer.updateRememberedValue(keyHash)
                        composer.apply(keyHash, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    androidx.compose.runtime.d_2.a0(setModifier, composer, materialized)
                    val boxScope = androidx.compose.foundation.layout.r_2.a
                    val columnModifier = io.sentry.compose.c_2.a("NudgeCard")
                        .then(Modifier.padding(spacing).fillMaxWidth())
                    val columnPolicy = androidx.compose.foundation.layout.u_2.a(
                        androidx.compose.foundation.layout.k_2.g(8f), androidx.compose.ui.b_2.o, composer, 6
                    )
                    val columnKeyHash = composer.compoundKeyHash
                    val columnLocalMap = composer.currentCompositionLocalMap
                    val columnMaterialized = androidx.compose.ui.a_2.d(composer, columnModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    androidx.compose.runtime.d_2.a0(setMeasurePolicy, composer, columnPolicy)
                    androidx.compose.runtime.d_2.a0(setLocals, composer, columnLocalMap)
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        composer.updateRememberedValue(columnKeyHash)
                        composer.apply(columnKeyHash, setKeyHash)
                    }
                    androidx.compose.runtime.d_2.a0(setModifier, composer, columnMaterialized)
                    val titleStyle = com.google.android.gms.internal.mlkit_vision_common.j3_2.d(composer).titleStyle
                    val titleColor = com.google.android.gms.internal.mlkit_vision_common.j3_2.b(composer).textColor
                    val titleTag = io.sentry.compose.c_2.a("NudgeCard")
                    androidx.compose.material3.o3_2.b(
                        primary as String, titleTag, titleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, titleStyle, composer, 0, 0, 65530
                    )
                    val bodyStyle = com.google.android.gms.internal.mlkit_vision_common.j3_2.d(composer).bodyStyle
                    val bodyColor = com.google.android.gms.internal.mlkit_vision_common.j3_2.b(composer).textColor
                    val bodyTag = io.sentry.compose.c_2.a("NudgeCard")
                    androidx.compose.material3.o3_2.b(
                        state as String, bodyTag, bodyColor, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, bodyStyle, composer, 0, 0, 65530
                    )
                    // This closes the text column before the corner box is opened. The corner box
                    // is therefore a sibling inside the outer box and, being emitted later, is
                    // drawn over the column.
                    composer.endNode()
                    // secondary content is confined to a 32 dp square positioned through
                    // boxScope.a within the outer box.
                    val cornerModifier = io.sentry.compose.c_2.a("NudgeCard")
                        .then(boxScope.a(Modifier.size(32.dp), androidx.compose.ui.b_2.e))
                    val cornerPolicy = androidx.compose.foundation.layout.o_2.e(boxAlignment, false)
                    val cornerKeyHash = composer.compoundKeyHash
                    val cornerLocalMap = composer.currentCompositionLocalMap
                    val cornerMaterialized = androidx.compose.ui.a_2.d(composer, cornerModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    androidx.compose.runtime.d_2.a0(setMeasurePolicy, composer, cornerPolicy)
                    androidx.compose.runtime.d_2.a0(setLocals, composer, cornerLocalMap)
                    if (composer.inserting || composer.rememberedValue() != cornerKeyHash) {
                        composer.updateRememberedValue(cornerKeyHash)
                        composer.apply(cornerKeyHash, setKeyHash)
                    }
                    androidx.compose.runtime.d_2.a0(setModifier, composer, cornerMaterialized)
                    (secondary as ComposableLambda).invoke(composer, 0)
                    // The inner endNode closes the corner box and the outer one closes the card's
                    // root box.
                    composer.endNode()
                    composer.endNode()
                }
            }
            4 -> {
                val type = p1 as InsightType
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                // When bits 1 and 2 are both clear the caller gave no verdict for type, so it is
                // compared here and tagged 4 (changed) or 2 (same). Starting from changed = 16, an
                // equal type gives 18 and passes the 0x13 test below, while a different type gives
                // 20 and forces recomposition.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(type)) 4 else 2)
                }
                // 0x13 keeps bit 0, the two verdict bits for type, and bit 4, so only the exact
                // value 18 allows the skip.
                if ((changed and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    io.sentry.compose.c_2.a("Render")
                    val measurePolicy = androidx.compose.foundation.layout.u_2.a(
                        androidx.compose.foundation.layout.k_2.c, androidx.compose.ui.b_2.o, composer, 0
                    )
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = androidx.compose.ui.a_2.d(composer, Modifier)
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    // This column has a plain Modifier with no tag, so the materialized modifier
                    // depends only on the composer.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    androidx.compose.runtime.d_2.a0(ComposeUiNode.SetMeasurePolicy, composer, measurePolicy)
                    androidx.compose.runtime.d_2.a0(ComposeUiNode.SetResolvedCompositionLocals, composer, localMap)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        composer.updateRememberedValue(keyHash)
                        composer.apply(keyHash, setKeyHash)
                    }
                    androidx.compose.runtime.d_2.a0(ComposeUiNode.SetModifier, composer, materialized)
                    val ordinal = type.ordinal
                    val empty = Composer.Empty
                    val insights = primary as LoadedInsightsState
                    val onEvent = secondary as (Any?) -> Unit
                    val onInsightAction = state as (Any?, Any?) -> Unit
                    // Each ordinal has its own replace group key, and so does each populated or
                    // placeholder branch inside it. Switching a section between populated and
                    // placeholder therefore never reuses the other branch's slots. Any ordinal
                    // above 7 throws.
                    when (ordinal) {
                        0 -> {
                            composer.startReplaceGroup(330299263)
                            if (insights.overviewState is PopulatedOverviewState) {
                                composer.startReplaceGroup(1649387079)
                                aws.sdk.kotlin.services.s3.serde.k0_2.a(
                                    insights.overviewState as PopulatedOverviewState, onEvent, composer, 0
                                )
                                composer.endReplaceGroup()
                            } else {
                                composer.startReplaceGroup(1649482869)
                                composer.startReplaceGroup(330305534)
                                val actionChanged = composer.changed(onInsightAction)
                                // onClick is rebuilt when onInsightAction changes or on first
                                // composition, when the slot is Empty. Otherwise the same instance
                                // is reused, which lets n0_2.b skip. The constant passed to the
                                // adapter equals this branch's ordinal.
                                var onClick = composer.rememberedValue()
                                if (actionChanged || onClick == empty) {
                                    onClick = InsightTypeClickAdapter(onInsightAction, 0)
                                    composer.updateRememberedValue(onClick)
                                }
                                composer.endReplaceGroup()
                                // The mask changed and 0xe forwards only type's three state bits,
                                // so n0_2.b can skip when type is unchanged. The final 2 marks the
                                // second parameter as defaulted, which is why null is passed for
                                // it.
                                aws.sdk.kotlin.services.s3.serde.n0_2.b(
                                    type, null, onClick as (Any?) -> Unit, composer, changed and 0xe, 2
                                )
                                composer.endReplaceGroup()
                            }
                            composer.endReplaceGroup()
                        }
                        1 -> {
                            composer.startReplaceGroup(330308723)
                            if (insights.secondInsightState is PopulatedSecondInsightState) {
                                composer.startReplaceGroup(1649674573)
                                aws.sdk.kotlin.services.s3.serde.f0_2.a(
                                    insights.secondInsightState as PopulatedSecondInsightState, onEvent, composer, 0
                                )
                                composer.endReplaceGroup()
                            } else {
                                composer.startReplaceGroup(1649764597)
                                composer.startReplaceGroup(330314622)
                                val actionChanged = composer.changed(onInsightAction)
                                var onClick = composer.rememberedValue()
                                if (actionChanged || onClick == empty) {
                                    onClick = InsightTypeClickAdapter(onInsightAction, 1)
                                    composer.updateRememberedValue(onClick)
                                }
                                composer.endReplaceGroup()
                                aws.sdk.kotlin.services.s3.serde.n0_2.b(
                                    type, null, onClick as (Any?) -> Unit, composer, changed and 0xe, 2
                                )
                                composer.endReplaceGroup()
                            }
                            composer.endReplaceGroup()
                        }
                        2 -> {
                            composer.startReplaceGroup(330318027)
                            if (insights.thirdInsightState is PopulatedThirdInsightState) {
                                composer.startReplaceGroup(1649974529)
                                aws.sdk.kotlin.services.s3.serde.j0_2.b(
                                    insights.thirdInsightState as PopulatedThirdInsightState, onEvent, composer, 0
                                )
                                composer.endReplaceGroup()
                            } else {
                                composer.startReplaceGroup(1650076085)
                                composer.startReplaceGroup(330324670)
                                val actionChanged = composer.changed(onInsightAction)
                                var onClick = composer.rememberedValue()
                                if (actionChanged || onClick == empty) {
                                    onClick = InsightTypeClickAdapter(onInsightAction, 2)
                                    composer.updateRememberedValue(onClick)
                                }
                                composer.endReplaceGroup()
                                aws.sdk.kotlin.services.s3.serde.n0_2.b(
                                    type, null, onClick as (Any?) -> Unit, composer, changed and 0xe, 2
                                )
                                composer.endReplaceGroup()
                            }
                            composer.endReplaceGroup()
                        }
                        3 -> {
                            composer.startReplaceGroup(330328075)
                            if (insights.causeState is PopulatedCauseState) {
                                composer.startReplaceGroup(1650286017)
                                aws.sdk.kotlin.services.s3.serde.l0_2.c(
                                    insights.causeState as PopulatedCauseState, onEvent, composer, 0
                                )
                                composer.endReplaceGroup()
                            } else {
                                composer.startReplaceGroup(1650387573)
                                composer.startReplaceGroup(330334718)
                                val actionChanged = composer.changed(onInsightAction)
                                var onClick = composer.rememberedValue()
                                if (actionChanged || onClick == empty) {
                                    onClick = InsightTypeClickAdapter(onInsightAction, 3)
                                    composer.updateRememberedValue(onClick)
                                }
                                composer.endReplaceGroup()
                                aws.sdk.kotlin.services.s3.serde.n0_2.b(
                                    type, null, onClick as (Any?) -> Unit, composer, changed and 0xe, 2
                                )
                                composer.endReplaceGroup()
                            }
                            composer.endReplaceGroup()
                        }
                        4 -> {
                            composer.startReplaceGroup(330338015)
                            if (insights.fifthInsightState is PopulatedFifthInsightState) {
                                composer.startReplaceGroup(1650588391)
                                aws.sdk.kotlin.services.s3.serde.i0_2.b(
                                    insights.fifthInsightState as PopulatedFifthInsightState, onEvent, composer, 0
                                )
                                composer.endReplaceGroup()
                            } else {
                                composer.startReplaceGroup(1650684181)
                                composer.startReplaceGroup(330344286)
                                val actionChanged = composer.changed(onInsightAction)
                                var onClick = composer.rememberedValue()
                                if (actionChanged || onClick == empty) {
                                    onClick = InsightTypeClickAdapter(onInsightAction, 4)
                                    composer.updateRememberedValue(onClick)
                                }
                                composer.endReplaceGroup()
                                aws.sdk.kotlin.services.s3.serde.n0_2.b(
                                    type, null, onClick as (Any?) -> Unit, composer, changed and 0xe, 2
                                )
                                composer.endReplaceGroup()
                            }
                            composer.endReplaceGroup()
                        }
                        5 -> {
                            composer.startReplaceGroup(330347750)
                            if (insights.sixthInsightState is PopulatedSixthInsightState) {
                                composer.startReplaceGroup(1650892098)
                                aws.sdk.kotlin.services.s3.serde.e0_2.a(
                                    insights.sixthInsightState as PopulatedSixthInsightState, onEvent, composer, 0
                                )
                                composer.endReplaceGroup()
                            } else {
                                composer.startReplaceGroup(1650992693)
                                composer.startReplaceGroup(330354238)
                                val actionChanged = composer.changed(onInsightAction)
                                var onClick = composer.rememberedValue()
                                if (actionChanged || onClick == empty) {
                                    onClick = InsightTypeClickAdapter(onInsightAction, 5)
                                    composer.updateRememberedValue(onClick)
                                }
                                composer.endReplaceGroup()
                                aws.sdk.kotlin.services.s3.serde.n0_2.b(
                                    type, null, onClick as (Any?) -> Unit, composer, changed and 0xe, 2
                                )
                                composer.endReplaceGroup()
                            }
                            composer.endReplaceGroup()
                        }
                        6 -> {
                            composer.startReplaceGroup(330357679)
                            if (insights.seventhInsightState is PopulatedSeventhInsightState) {
                                composer.startReplaceGroup(1651205663)
                                aws.sdk.kotlin.services.s3.serde.g0_2.a(
                                    insights.seventhInsightState as PopulatedSeventhInsightState, onEvent, composer, 0
                                )
                                composer.endReplaceGroup()
                            } else {
                                composer.startReplaceGroup(1651309141)
                                composer.startReplaceGroup(330364446)
                                val actionChanged = composer.changed(onInsightAction)
                                var onClick = composer.rememberedValue()
                                if (actionChanged || onClick == empty) {
                                    onClick = InsightTypeClickAdapter(onInsightAction, 6)
                                    composer.updateRememberedValue(onClick)
                                }
                                composer.endReplaceGroup()
                                aws.sdk.kotlin.services.s3.serde.n0_2.b(
                                    type, null, onClick as (Any?) -> Unit, composer, changed and 0xe, 2
                                )
                                composer.endReplaceGroup()
                            }
                            composer.endReplaceGroup()
                        }
                        7 -> {
                            composer.startReplaceGroup(330368286)
                            if (insights.linesState is PopulatedLinesState) {
                                composer.startReplaceGroup(1651525831)
                                val linesState = insights.linesState as PopulatedLinesState
                                // This group sits inside the populated branch, so the callback is
                                // only remembered while linesState is a PopulatedLinesState.
                                composer.startReplaceGroup(330374866)
                                val actionChanged = composer.changed(onInsightAction)
                                var onAction = composer.rememberedValue()
                                if (actionChanged || onAction == empty) {
                                    // The populated lines section gets an InsightsEventCallback
                                    // built with 5, not an InsightTypeClickAdapter, and receives
                                    // it alongside onEvent.
                                    onAction = InsightsEventCallback(onInsightAction, 5)
                                    composer.updateRememberedValue(onAction)
                                }
                                composer.endReplaceGroup()
                                aws.sdk.kotlin.services.s3.serde.h0_2.a(
                                    linesState, onAction as () -> Unit, onEvent, composer, 0
                                )
                                composer.endReplaceGroup()
                            } else {
                                composer.startReplaceGroup(1651843612)
                                val message = com.google.android.gms.internal.mlkit_vision_common.I_2.c(composer, 2132017962)
                                composer.startReplaceGroup(330387582)
                                val actionChanged = composer.changed(onInsightAction)
                                var onClick = composer.rememberedValue()
                                if (actionChanged || onClick == empty) {
                                    onClick = InsightTypeClickAdapter(onInsightAction, 7)
                                    composer.updateRememberedValue(onClick)
                                }
                                composer.endReplaceGroup()
                                // Unlike the other ordinals, this branch passes a real message and
                                // a default mask of 0, so the second parameter is taken as given.
                                aws.sdk.kotlin.services.s3.serde.n0_2.b(
                                    type, message, onClick as (Any?) -> Unit, composer, changed and 0xe, 0
                                )
                                composer.endReplaceGroup()
                            }
                            composer.endReplaceGroup()
                        }
                        else -> throw androidx.navigation.Q_2.t(330299887, composer, false)
                    }
                    composer.endNode()
                }
            }
            5 -> {
                val scope = p1 as ColumnScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val sheetTag = io.sentry.compose.c_2.a("ChangeDayNightTimeBottomSheet")
                    val spacing = 16.dp
                    // The sheet is padded 16 dp on start, top and end and 40 dp at the bottom, and
                    // its children are spaced 16 dp apart.
                    val modifier = sheetTag.then(Modifier.padding(spacing, spacing, spacing, 40.dp))
                    val measurePolicy = androidx.compose.foundation.layout.u_2.a(
                        androidx.compose.foundation.layout.k_2.g(16f), androidx.compose.ui.b_2.o, composer, 6
                    )
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = androidx.compose.ui.a_2.d(composer, modifier)
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    androidx.compose.runtime.d_2.a0(ComposeUiNode.SetMeasurePolicy, composer, measurePolicy)
                    androidx.compose.runtime.d_2.a0(ComposeUiNode.SetResolvedCompositionLocals, composer, localMap)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        composer.updateRememberedValue(keyHash)
                        composer.apply(keyHash, setKeyHash)
                    }
                    androidx.compose.runtime.d_2.a0(ComposeUiNode.SetModifier, composer, materialized)
                    androidx.compose.material3.o3_2.b(
                        com.google.android.gms.internal.mlkit_vision_common.I_2.c(composer, 2132017935),
                        io.sentry.compose.c_2.a("ChangeDayNightTimeBottomSheet"),
                        com.google.android.gms.internal.mlkit_vision_common.j3_2.b(composer).textColor,
                        0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        com.google.android.gms.internal.mlkit_vision_common.j3_2.d(composer).headlineStyle,
                        composer, 0, 0, 65530
                    )
                    androidx.compose.material3.o3_2.b(
                        com.google.android.gms.internal.mlkit_vision_common.I_2.c(composer, 2132017931),
                        io.sentry.compose.c_2.a("ChangeDayNightTimeBottomSheet"),
                        com.google.android.gms.internal.mlkit_vision_common.j3_2.b(composer).textColor,
                        0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        com.google.android.gms.internal.mlkit_vision_common.j3_2.d(composer).subtitleStyle,
                        composer, 0, 0, 65530
                    )
                    val dayLabel = com.google.android.gms.internal.mlkit_vision_common.I_2.c(composer, 2132017933)
                    val sheetState = primary as ChangeDayNightTimeState
                    // The hour and minute shown come from sheetState.times. Edits go through the
                    // callbacks into editedTimes and are not read back here.
                    val dayHour = sheetState.times.dayTime.hour
                    val times = sheetState.times
                    val dayMinute = times.dayTime.minute
                    composer.startReplaceGroup(-184741707)
                    var onDayTimeChange = composer.rememberedValue()
                    val empty = Composer.Empty
                    val editedTimes = state as MutableState<*>
                    // This callback is built only when the slot is empty and is never rebuilt. It
                    // keeps whatever editedTimes it captured on first composition.
                    if (onDayTimeChange == empty) {
                        onDayTimeChange = TimeChangeLambda(editedTimes, 0)
                        composer.updateRememberedValue(onDayTimeChange)
                    }
                    composer.endReplaceGroup()
                    TimeSelectionRow(
                        dayLabel, dayHour, dayMinute, onDayTimeChange as (Any?, Any?) -> Unit, null, composer, 3072
                    )
                    androidx.compose.material3.u_2.h(
                        io.sentry.compose.c_2.a("ChangeDayNightTimeBottomSheet"), 0.0f, 0L, composer, 0, 7
                    )
                    val nightLabel = com.google.android.gms.internal.mlkit_vision_common.I_2.c(composer, 2132017932)
                    val nightTime = times.nightTime
                    val nightHour = nightTime.hour
                    val nightMinute = nightTime.minute
                    composer.startReplaceGroup(-184726477)
                    var onNightTimeChange = composer.rememberedValue()
                    // Same rule as the day callback: it is created once and keeps the first
                    // editedTimes, with 1 selecting the night field where the day callback uses 0.
                    if (onNightTimeChange == empty) {
                        onNightTimeChange = TimeChangeLambda(editedTimes, 1)
                        composer.updateRememberedValue(onNightTimeChange)
                    }
                    composer.endReplaceGroup()
                    TimeSelectionRow(
                        nightLabel, nightHour, nightMinute, onNightTimeChange as (Any?, Any?) -> Unit, null, composer,
                        3072
                    )
                    androidx.compose.material3.u_2.h(
                        io.sentry.compose.c_2.a("ChangeDayNightTimeBottomSheet"), 0.0f, 0L, composer, 0, 7
                    )
                    val saveLabel = com.google.android.gms.internal.mlkit_vision_common.I_2.c(composer, 2132017934)
                    composer.startReplaceGroup(-184715998)
                    val onSave = secondary as (Any?) -> Unit
                    val saveChanged = composer.changed(onSave)
                    var onSaveClick = composer.rememberedValue()
                    // The save action is rebuilt when onSave changes or on first composition. A
                    // change to editedTimes alone does not rebuild it.
                    if (saveChanged || onSaveClick == empty) {
                        onSaveClick = DayNightSheetAction(onSave, editedTimes, 3)
                        composer.updateRememberedValue(onSaveClick)
                    }
                    composer.endReplaceGroup()
                    val buttonTag = io.sentry.compose.c_2.a("ChangeDayNightTimeBottomSheet")
                    aws.sdk.kotlin.services.s3.serde.l0_2.b(
                        saveLabel,
                        onSaveClick as () -> Unit,
                        buttonTag.then(with(scope) { Modifier.align(androidx.compose.ui.b_2.p) }),
                        false,
                        false,
                        null,
                        null,
                        composer,
                        0,
                        120
                    )
                    composer.endNode()
                }
            }
            6 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val itemType = primary as InsightType
                    val title = com.google.android.gms.internal.mlkit_vision_common.I_2.c(composer, itemType.displayName)
                    val selectedType = secondary as InsightType
                    // Selection is decided by equality of the two InsightType values, so exactly
                    // one chip per selectedType is highlighted when types are distinct.
                    val isSelected = selectedType == itemType
                    val colors = aws.sdk.kotlin.services.s3.serde.B0_2.b(itemType.palette, composer, 0)
                    val content = androidx.compose.runtime.internal.b_2.c(
                        -182366772, composer, InsightChipContent(4, itemType, selectedType)
                    )
                    val role = androidx.compose.ui.semantics.h(3)
                    composer.startReplaceGroup(1018836960)
                    val onSelect = state as (Any?) -> Unit
                    // The click is rebuilt when either onSelect or itemType changes, so a chip
                    // reused for another type never reports the old type.
                    val selectChanged = composer.changed(onSelect) or composer.changed(itemType)
                    var onClick = composer.rememberedValue()
                    if (selectChanged || onClick == Composer.Empty) {
                        onClick = InsightChipClick(onSelect, itemType, 2)
                        composer.updateRememberedValue(onClick)
                    }
                    composer.endReplaceGroup()
                    aws.sdk.kotlin.services.s3.serde.B0_2.a(
                        title, isSelected, colors, content, role, onClick as () -> Unit, composer, 3072, 0
                    )
                }
            }
            7 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The 40 dp bottom padding applies to the whole box, so both the list and the
                    // bottom-aligned button sit above it.
                    val modifier = io.sentry.compose.c_2.a("RenderSheet").then(Modifier.padding(bottom = 40.dp))
                    val boxPolicy = androidx.compose.foundation.layout.o_2.e(androidx.compose.ui.b_2.c, false)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = androidx.compose.ui.a_2.d(composer, modifier)
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    androidx.compose.runtime.d_2.a0(ComposeUiNode.SetMeasurePolicy, composer, boxPolicy)
                    androidx.compose.runtime.d_2.a0(ComposeUiNode.SetResolvedCompositionLocals, composer, localMap)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        composer.updateRememberedValue(keyHash)
                        composer.apply(keyHash, setKeyHash)
                    }
                    androidx.compose.runtime.d_2.a0(ComposeUiNode.SetModifier, composer, materialized)
                    val boxScope = androidx.compose.foundation.layout.r_2.a
                    val listModifier = io.sentry.compose.c_2.a("RenderSheet")
                        .then(Modifier.fillMaxWidth().padding(top = 32.dp, bottom = 0.dp))
                    composer.startReplaceGroup(-132727677)
                    val selected = primary as String
                    val selectedChanged = composer.changed(selected)
                    val onSelect = secondary as (Any?) -> Unit
                    val listChanged = selectedChanged or composer.changed(onSelect)
                    var listContent = composer.rememberedValue()
                    // The list content is rebuilt when either the selected string or onSelect
                    // changes, so the highlighted item and the click target stay in step.
                    if (listChanged || listContent == Composer.Empty) {
                        listContent = LazyItemsLambda(19, onSelect, selected)
                        composer.updateRememberedValue(listContent)
                    }
                    composer.endReplaceGroup()
                    androidx.compose.foundation.lazy.b_2.a(
                        listModifier, null, null, false, null, null, null, false, listContent as (Any?) -> Unit,
                        composer, 6, 254
                    )
                    val buttonLabel = com.google.android.gms.internal.mlkit_vision_common.I_2.c(composer, 2132018166)
                    val buttonModifier = io.sentry.compose.c_2.a("RenderSheet")
                        .then(
                            boxScope.a(
                                Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                                androidx.compose.ui.b_2.j
                            )
                        )
                    val icon = ButtonIcon(
                        androidx.compose.ui.graphics.vector.b_2.f(
                            com.google.android.gms.internal.mlkit_vision_face.Y2_2.a(), composer
                        )
                    )
                    // state is used directly as the button's click handler. It is not remembered,
                    // so a new instance on each call is passed straight through.
                    aws.sdk.kotlin.services.s3.serde.l0_2.b(
                        buttonLabel, state as () -> Unit, buttonModifier, false, false, null, icon, composer, 2097152, 56
                    )
                    composer.endNode()
                }
            }
            8 -> renderMedicationUnitMenu(p1, p2, p3)
            9 -> renderLoggingScaffold(p1, p2, p3)
            10 -> renderOrderedUnitMenu(p1, p2, p3)
            11 -> renderStringMenu(p1, p2, p3)
            12 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(-804183282)
                    val coroutineScope = primary as CoroutineScope
                    // The coroutine scope is compared by instance, while sheetState and onDismiss
                    // use changed. onClose is rebuilt if any of the three differ.
                    val scopeChanged = composer.changedInstance(coroutineScope)
                    val sheetState = secondary as androidx.compose.material3.D2_2
                    val sheetChanged = scopeChanged or composer.changed(sheetState)
                    val onDismiss = state as () -> Unit
                    val anyChanged = sheetChanged or composer.changed(onDismiss)
                    var onClose = composer.rememberedValue()
                    if (anyChanged || onClose == Composer.Empty) {
                        onClose = HideSheetAction(coroutineScope, sheetState, onDismiss)
                        composer.updateRememberedValue(onClose)
                    }
                    composer.endReplaceGroup()
                    DataExportSheetContent(0, onClose as () -> Unit, composer)
                }
            }
            13 -> renderPaddedContent(p1, p2, p3)
            else -> {
                // This branch handles every kind not matched above, including negative values and
                // values above 13.
                val innerTextField = p1 as (Composer, Int) -> Unit
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                // Same resolution as for type, but innerTextField is compared by instance.
                // Starting from 16, a changed instance gives 20 and cannot skip.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changedInstance(innerTextField)) 4 else 2)
                }
                if ((changed and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val decorationDefaults = androidx.compose.material3.l3_2.a
                    val enabled = com.google.android.gms.internal.mlkit_vision_common.g2_2.b(TextFieldConfig.DEFAULT)
                    val visualTransformation = androidx.compose.ui.text.input.K_2.c
                    val placeholder = androidx.compose.runtime.internal.b_2.c(
                        -1881980573, composer, TextFieldVariantsLambda(state as String, 5)
                    )
                    val shape = RoundedCornerShape(8.dp)
                    val colors = com.google.android.gms.internal.mlkit_vision_common.g2_2.a(composer)
                    val interactionSource = secondary as androidx.compose.foundation.interaction.m_2
                    // Shifting changed left by 3 and masking with 0x70 moves innerTextField's
                    // state bits from positions 1–3 to 4–6, its slot as the second argument. For
                    // example a verdict of 4 becomes 32.
                    decorationDefaults.b(
                        primary as String, innerTextField, enabled, false, visualTransformation, interactionSource,
                        false, null, placeholder, null, null, null, null, null, shape, colors, null, null, composer,
                        ((changed shl 3) and 0x70) or 0x6c36c00, 100663302, 211520
                    )
                }
            }
        }
    }

    private fun renderOrderedUnitMenu(dropdownMenuScope: Any?, p2: Any?, p3: Any?) {
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Each unit's click is rebuilt only when that unit changes, and isExpanded and
            // selectedUnit are read only at that moment. All iterations share one group key, so
            // slots are matched by position and a reordered list rebuilds the rows whose unit
            // moved.
            for (unit in (primary as Iterable<MedicationUnit>)) {
                val label = androidx.compose.runtime.internal.b_2.c(478484854, composer, UnitLabelContent(unit, 2))
                composer.startReplaceGroup(-2001849493)
                val unitChanged = composer.changed(unit)
                var onClick = composer.rememberedValue()
                // The click does not depend on the state objects, so it stays as first built while
                // unit is equal.
                if (unitChanged || onClick == Composer.Empty) {
                    val isExpanded = state as MutableState<*>
                    val selectedUnit = secondary as MutableState<*>
                    onClick = UnitSelectAction(unit, 0, isExpanded, selectedUnit)
                    composer.updateRememberedValue(onClick)
                }
                composer.endReplaceGroup()
                androidx.compose.material3.e_2.b(
                    label, onClick as () -> Unit, null, null, null, false, null, null, null, composer, 6, 508
                )
            }
        }
    }

    private fun renderPaddedContent(padding: Any?, p2: Any?, p3: Any?) {
        val paddingValues = padding as PaddingValues
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        // Resolves an unknown verdict for paddingValues the same way as the kinds above, then
        // allows skipping only on 18 under the 0x13 mask.
        if (((if ((changed and 6) == 0) changed or (if (composer.changed(paddingValues)) 4 else 2) else changed) and 0x13) == 18
            && composer.skipping
        ) {
            composer.skipToGroupEnd()
        } else {
            composer.startReplaceGroup(-1309939670)
            var onResult = composer.rememberedValue()
            // onResult depends on no input, so it is created on first composition and reused for
            // the lifetime of this slot.
            if (onResult == Composer.Empty) {
                onResult = SignupCallback(2)
                composer.updateRememberedValue(onResult)
            }
            composer.endReplaceGroup()
            val navController = secondary as androidx.navigation.L_2
            val signupState = primary as SignupState
            val signupStep = state as MutableState<*>
            com.google.android.gms.internal.mlkit_vision_face.u3_2.a(
                onResult as (Any?) -> Unit,
                androidx.compose.runtime.internal.b_2.c(
                    579179684, composer, SignupNavContent(signupState, navController, paddingValues, signupStep)
                ),
                composer,
                54
            )
        }
    }

    private fun renderMedicationUnitMenu(dropdownMenuScope: Any?, p2: Any?, p3: Any?) {
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            for (unit in (primary as Iterable<MedicationUnit>)) {
                val label = androidx.compose.runtime.internal.b_2.c(1210430676, composer, UnitLabelContent(unit, 0))
                composer.startReplaceGroup(2120788582)
                val onSelect = secondary as (MedicationUnit) -> Unit
                val selectChanged = composer.changed(onSelect) or composer.changed(unit)
                var onClick = composer.rememberedValue()
                // The click is rebuilt when onSelect or the unit at this position changes.
                // isExpanded is captured only at rebuild time.
                if (selectChanged || onClick == Composer.Empty) {
                    val isExpanded = state as MutableState<*>
                    onClick = UnitSelectCallback(onSelect, unit, isExpanded, 0)
                    composer.updateRememberedValue(onClick)
                }
                composer.endReplaceGroup()
                androidx.compose.material3.e_2.b(
                    label, onClick as () -> Unit, null, null, null, false, null, null, null, composer, 6, 508
                )
            }
        }
    }

    private fun renderLoggingScaffold(scaffoldScope: Any?, p2: Any?, p3: Any?) {
        val scope = scaffoldScope as androidx.compose.foundation.layout.q_2
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        // Same inline resolution as for paddingValues, applied to the scaffold scope.
        if (((if ((changed and 6) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed) and 0x13) == 18
            && composer.skipping
        ) {
            composer.skipToGroupEnd()
        } else {
            val label = com.google.android.gms.internal.mlkit_vision_common.I_2.c(composer, 2132018344)
            composer.startReplaceGroup(-152096972)
            val onEditSideEffect = primary as (Any?) -> Unit
            val editChanged = composer.changed(onEditSideEffect)
            val onBack = secondary as () -> Unit
            val callbacksChanged = editChanged or composer.changed(onBack)
            var onClick = composer.rememberedValue()
            // The click is rebuilt when either onEditSideEffect or onBack changes, so it never
            // calls a stale callback.
            if (callbacksChanged || onClick == Composer.Empty) {
                onClick = AuraActionCallback(onEditSideEffect, onBack, 4)
                composer.updateRememberedValue(onClick)
            }
            composer.endReplaceGroup()
            val modifier = io.sentry.compose.c_2.a("Render")
                .then(scope.a(Modifier, androidx.compose.ui.b_2.j).padding(16.dp))
            val uiState = state as SideEffectUiState
            aws.sdk.kotlin.services.s3.serde.l0_2.b(
                label,
                onClick as () -> Unit,
                modifier,
                kotlin.collections.w.v(uiState.sideEffects) || !kotlin.text.o_2.J(uiState.notes),
                false,
                null,
                null,
                composer,
                0,
                112
            )
        }
    }

    private fun renderStringMenu(dropdownMenuScope: Any?, p2: Any?, p3: Any?) {
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            for (unit in (primary as Iterable<String>)) {
                val label = androidx.compose.runtime.internal.b_2.c(297647741, composer, TextFieldVariantsLambda(unit, 2))
                composer.startReplaceGroup(-805684310)
                val unitChanged = composer.changed(unit)
                var onClick = composer.rememberedValue()
                // As in the ordered unit menu, the click is rebuilt only when the option string at
                // this position changes. isExpanded and selectedOption are captured at that point.
                if (unitChanged || onClick == Composer.Empty) {
                    val isExpanded = state as MutableState<*>
                    val selectedOption = secondary as MutableState<*>
                    onClick = OptionSelectLambda(unit, 12, isExpanded, selectedOption)
                    composer.updateRememberedValue(onClick)
                }
                composer.endReplaceGroup()
                androidx.compose.material3.e_2.b(
                    label, onClick as () -> Unit, null, null, null, false, null, null, null, composer, 6, 508
                )
            }
        }
    }
}
