/*
 * Renders one of several Compose layouts from a single callable object, so it can be passed
 * wherever a no-argument composable lambda is expected. The integer type picks the branch, and
 * four untyped slots (subject, secondary, extra, auxiliary) plus an onAction callback carry that
 * branch's data. invoke casts each slot to the type its branch reads, so callers must fill the
 * slots in the layout that branch expects. Interactive children get remembered wrapper objects
 * built from onAction, a save callback or a MutableState rather than inline lambdas. invoke only
 * reads the fields, so one instance can be composed repeatedly.
 */
package com.misano.epsy.core.ui.designsystem.bottomsheet

import actions.ActionForwarder
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.snapping.SnapLayoutInfoProvider
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.coerceAtLeast
import androidx.compose.ui.unit.dp
import aws.sdk.kotlin.services.s3.serde.l0_2
import aws.sdk.kotlin.services.s3.serde.m0_2
import aws.smithy.kotlin.runtime.config.a_2
import app.button.AlertButtonStyle
import app.button.ButtonIcon
import callbacks.CallbackAction
import callbacks.StateAction
import com.misano.epsy.ui.learning.ui.ArticleListBuilder
import com.misano.feature.home.ui.component.homeSnapPosition
import com.misano.feature.logging.appointment.ui.AppointmentCategorySection
import com.misano.feature.logging.appointment.ui.AppointmentProviderSection
import com.misano.feature.logging.appointment.ui.AppointmentTextField
import com.misano.feature.logging.appointment.ui.AppointmentUiState
import com.misano.feature.logging.components.LoggingSaveButton
import com.misano.feature.logging.components.sideEffectTitle
import com.misano.feature.logging.journal.ResetState
import com.misano.feature.logging.sideeffect.SideEffectActionMapper
import com.misano.feature.logging.sideeffect.SideEffectSelection
import com.misano.feature.logging.sideeffect.SideEffectUiState
import com.misano.feature.logging.sideeffect.renderCauseView
import com.google.android.gms.internal.mlkit_vision_common.j3_2
import com.google.android.gms.internal.mlkit_vision_face.w4_2
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap
import modifiers.ScrollIntoViewModifier
import selection.SelectOptionAction
import app.symptoms.LocalAppColors

/**
 * Composable content shared by several sheets and logging screens; [type] selects what is rendered
 * (the remediation sheet, once type 1, is RemediationRequirementBottomSheet):
 * 0 selection sheet, 2 snapping article row, 3 appointment form, otherwise side effect form.
 */
class BottomSheetComposable : @Composable () -> Unit {

    /**
     * Chooses the branch in invoke: 0, 2 and 3 have their own layouts, and every other value, 1
     * included, falls through to the side effect form.
     */
    val type: Int
    val subject: Any?
    val onAction: (Any?) -> Unit
    val secondary: Any?
    val extra: Any?
    val auxiliary: Any?

    constructor(
        subject: Any?,
        onAction: (Any?) -> Unit,
        secondary: Any?,
        extra: () -> Unit,
        auxiliary: MutableState<*>,
        type: Int
    ) {
        // This overload takes extra as a no-argument callback and auxiliary as a MutableState,
        // which is the shape the type 3 and side effect branches cast to.
        this.type = type
        this.subject = subject
        this.onAction = onAction
        this.secondary = secondary
        this.extra = extra
        this.auxiliary = auxiliary
    }

    /**
     * Parameters here come in a different order from the first constructor (secondary and extra
     * before onAction), so positional calls must follow the overload they target. The loose types
     * let type 0 pass a map and a MutableState, and type 2 pass a list and a function.
     */
    constructor(
        subject: Any?,
        secondary: Any?,
        extra: Any,
        onAction: (Any?) -> Unit,
        auxiliary: Any?,
        type: Int
    ) {
        this.type = type
        this.subject = subject
        this.secondary = secondary
        this.extra = extra
        this.onAction = onAction
        this.auxiliary = auxiliary
    }

    /**
     * Every cast below is unchecked. A slot of the wrong runtime class throws ClassCastException
     * during composition, but generic arguments such as the map's key type are not checked at the
     * cast.
     */
    @Composable
    override fun invoke() {
        when (type) {
            0 -> {
                // subject = title, secondary = optional subtitle, extra = options, auxiliary = selected option
                val selection = auxiliary as MutableState<*>
                Column(
                    modifier = Modifier.padding(top = 32.dp, bottom = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    Text(
                        text = subject as String,
                        modifier = Modifier.padding(horizontal = 16.dp),
                        style = j3_2.d().headline,
                        color = j3_2.b().textPrimary
                    )
                    // A null subtitle skips the second Text entirely; any value other than a
                    // String or null makes this cast throw.
                    val subtitle = secondary as String?
                    if (subtitle != null) {
                        Text(
                            text = subtitle,
                            modifier = Modifier.padding(horizontal = 16.dp),
                            style = j3_2.d().body,
                            color = j3_2.b().textSecondary
                        )
                    }
                    Column(modifier = Modifier.fillMaxWidth()) {
                        // One option row and one divider are emitted per map entry, in the map's
                        // iteration order, so an empty map leaves only the title and subtitle.
                        for ((key, label) in (extra as ImmutableMap<Enum<*>, String>).entries) {
                            // Selection is plain equality against the state's current value. Map
                            // keys are distinct, so at most one row is marked, and a value that is
                            // not among the keys marks none.
                            val isSelected = selection.value == key
                            // Keyed on the option and onAction, so each row keeps the same click
                            // object across recompositions. selection is not a key, so a different
                            // MutableState passed later for the same option is not picked up.
                            val onClick = remember(key, onAction) {
                                SelectOptionAction(key, 1, onAction, selection)
                            }
                            w4_2.a(onClick, label, isSelected)
                            HorizontalDivider(color = LocalAppColors.current.dividerColor)
                        }
                    }
                }
            }
            2 -> {
                // Horizontal row that snaps its items; the end padding lets the last item reach the start
                val listState = subject as LazyListState
                val boxScope = secondary as BoxWithConstraintsScope
                val articles = extra as ImmutableList<*>
                val onItemAction = auxiliary as (Any?) -> Unit
                // SnapLayoutInfoProvider reads item positions from listState, so this must be the
                // same state object the LazyRow below is given.
                val flingBehavior = rememberSnapFlingBehavior(SnapLayoutInfoProvider(listState, homeSnapPosition))
                // With a 360.dp wide box the end padding works out to 360 − 301 = 59.dp. A box
                // 301.dp wide or narrower clamps it to 0.dp instead of letting it go negative.
                LazyRow(
                    state = listState,
                    contentPadding = PaddingValues(
                        start = 16.dp,
                        end = (boxScope.maxWidth - 301.dp).coerceAtLeast(0.dp)
                    ),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    flingBehavior = flingBehavior,
                    content = remember(articles, onAction, onItemAction) {
                        ArticleListBuilder(articles, onAction, onItemAction, 1)
                    }
                )
            }
            3 -> {
                val appointment = subject as AppointmentUiState
                val scrollState = secondary as ScrollState
                val onSave = extra as () -> Unit
                val deleteState = auxiliary as MutableState<*>
                // The spacer is a sibling placed before the Column, not inside it, so where it
                // ends up depends on the layout the caller invokes this in.
                Spacer(modifier = Modifier.height(16.dp))
                Column(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(32.dp)
                ) {
                    Column {
                        // The date row gets two wrappers around onAction built with the integers 1
                        // and 13. The side effect branch builds the same pair with 5 and 29, and
                        // these integers are the only difference between the two calls.
                        sideEffectTitle(
                            appointment.eventAt,
                            remember(onAction) { a_2(onAction, 1) },
                            remember(onAction) { ActionForwarder(onAction, 13) }
                        )
                        HorizontalDivider(color = LocalAppColors.current.dividerColor)
                    }
                    // Category, provider and the two text fields each get an ActionForwarder
                    // around the same onAction, with integers 14 to 17. Each one is rebuilt only
                    // when onAction changes.
                    AppointmentCategorySection(
                        appointment.category,
                        appointment.categoryOptions,
                        remember(onAction) { ActionForwarder(onAction, 14) }
                    )
                    AppointmentProviderSection(
                        appointment.provider,
                        appointment.providerOptions,
                        remember(onAction) { ActionForwarder(onAction, 15) }
                    )
                    // Both text fields build their own ScrollIntoViewModifier on the shared
                    // scrollState through composed, so each field gets a separate modifier
                    // instance at its own call site.
                    AppointmentTextField(
                        stringResource(2132019122),
                        stringResource(2132019121),
                        appointment.notes,
                        6,
                        Modifier.composed(factory = ScrollIntoViewModifier(scrollState, 1)),
                        remember(onAction) { ActionForwarder(onAction, 16) }
                    )
                    AppointmentTextField(
                        stringResource(2132019124),
                        stringResource(2132019123),
                        appointment.questions,
                        7,
                        Modifier.composed(factory = ScrollIntoViewModifier(scrollState, 1)),
                        remember(onAction) { ActionForwarder(onAction, 17) }
                    )
                    // canSave and onSave are handed to the button separately. In this branch,
                    // onSave is reached only through that button.
                    LoggingSaveButton(appointment.canSave, 2132019113, onSave)
                    // The delete button is emitted only while isEdit is true. It uses the same
                    // icon resource as the side effect form's delete button.
                    if (appointment.isEdit) {
                        val deleteLabel = stringResource(2132019102)
                        val deleteIcon = ButtonIcon(painterResource(2131231346))
                        // The delete click object is remembered without keys, so it keeps the
                        // deleteState from the first composition at this call site even if a
                        // different MutableState is passed later.
                        m0_2.a(
                            deleteLabel,
                            remember { StateAction(deleteState, 13) },
                            Modifier.align(Alignment.CenterHorizontally).padding(horizontal = 40.dp),
                            style = AlertButtonStyle,
                            icon = deleteIcon
                        )
                    }
                }
            }
            else -> {
                // This branch is reached for type 1 and every value other than 0, 2 and 3, so
                // those callers must supply a SideEffectUiState here or the cast throws.
                val sideEffect = subject as SideEffectUiState
                val onSelectionInfo = secondary as () -> Unit
                val onSave = extra as () -> Unit
                val deleteState = auxiliary as MutableState<*>
                Spacer(modifier = Modifier.height(16.dp))
                Column(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(32.dp)
                ) {
                    Column {
                        sideEffectTitle(
                            sideEffect.eventAt,
                            remember(onAction) { a_2(onAction, 5) },
                            remember(onAction) { ActionForwarder(onAction, 29) }
                        )
                        HorizontalDivider(color = LocalAppColors.current.dividerColor)
                    }
                    // Cause changes and effect changes both go through SideEffectActionMapper
                    // around onAction, with modes 0 and 1. The info callback instead wraps
                    // secondary.
                    renderCauseView(
                        sideEffect.causes,
                        sideEffect.cause,
                        remember(onAction) { SideEffectActionMapper(onAction, 0) }
                    )
                    val onEffectChange = remember(onAction) { SideEffectActionMapper(onAction, 1) }
                    // This wrapper is keyed on onSelectionInfo rather than onAction, because
                    // secondary is the callback it wraps.
                    val onEffectInfo = remember(onSelectionInfo) { CallbackAction(onSelectionInfo, 11) }
                    SideEffectSelection(sideEffect.effects, sideEffect.selectedEffects, onEffectChange, onEffectInfo)
                    // No label resource is passed here, unlike in the appointment form, so
                    // LoggingSaveButton falls back to its default for that parameter.
                    LoggingSaveButton(sideEffect.canSave, onClick = onSave)
                    // The delete button appears only when canDelete is true. It wraps deleteState
                    // in a ResetState with the integer 26, rather than the StateAction the
                    // appointment form uses, and it is likewise remembered without keys.
                    if (sideEffect.canDelete) {
                        val deleteLabel = stringResource(2132018341)
                        val deleteIcon = ButtonIcon(painterResource(2131231346))
                        m0_2.a(
                            deleteLabel,
                            remember { ResetState(deleteState, 26) },
                            Modifier.align(Alignment.CenterHorizontally).padding(horizontal = 40.dp),
                            style = AlertButtonStyle,
                            icon = deleteIcon
                        )
                    }
                }
            }
        }
    }
}
