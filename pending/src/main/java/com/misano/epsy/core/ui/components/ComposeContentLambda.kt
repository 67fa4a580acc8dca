/*
 * Draws one of five Compose layouts from a single invokable object: a list row with optional icon,
 * badge dot and subtitle; a search field with an optional selected seizure type and a no-match
 * hint; a headline with a text field and submit button; a button that opens a dropdown; and an
 * appointment card with actions. The untyped fields primary, secondary and state carry each
 * layout's inputs, and invoke casts them back according to kind. A caller must therefore store
 * exactly the types the chosen branch expects. isActive serves as a different flag in each layout:
 * a badge, a hint, a disabled state or hidden actions.
 */
package com.misano.epsy.core.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.u_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.J0_2
import androidx.compose.ui.unit.dp
import aws.sdk.kotlin.services.s3.serde.D0_2
import aws.sdk.kotlin.services.s3.serde.e_2
import aws.sdk.kotlin.services.s3.serde.l0_2
import aws.sdk.kotlin.services.s3.serde.m0_2
import com.misano.epsy.core.ui.designsystem.EmptyInteractionSource
import com.misano.epsy.core.ui.designsystem.bottomsheet.BottomSheetRenderer
import com.misano.feature.logging.seizure.type.SeizureTypeAction
import com.misano.feature.logging.seizure.type.SeizureTypeItem
import com.misano.feature.medicationwidget.ui.LabelContent
import com.misano.feature.profile.personal.PersonalTextStateSetter
import com.misano.feature.profile.personal.SubmitTextLambda
import com.misano.feature.profile.personal.ToggleBooleanAction
import com.misano.feature.timeline.day.Appointment2
import com.misano.feature.timeline.day.ui.DayActionCallback
import com.misano.feature.timeline.day.ui.DayComposables
import com.google.android.gms.internal.mlkit_vision_common.I_2
import com.google.android.gms.internal.mlkit_vision_common.h2_2
import com.google.android.gms.internal.mlkit_vision_common.j3_2
import com.google.android.gms.internal.mlkit_vision_face.b0_2
import com.google.firebase.b_2
import content.CardContent
import app.collections.NumberMenuModel
import field.FieldStateDisabled
import field.FieldStateEnabled
import app.symptoms.LocalAppColors
import theme.LocalAppTypography

/** Composable content shared by several screens; [kind] selects which one is drawn. */
@Suppress("UNCHECKED_CAST")
class ComposeContentLambda(
    val kind: Int,
    val primary: Any?,
    val secondary: Any?,
    val state: Any?,
    val isActive: Boolean,
) : @Composable () -> Unit {

    /**
     * Builds kind 1, storing the search callback in primary, the selected type in secondary, the
     * click callback in state and showNoMatches in isActive.
     */
    constructor(
        onSearchChange: (String) -> Unit,
        selectedType: SeizureTypeItem?,
        onTypeClick: (SeizureTypeItem) -> Unit,
        showNoMatches: Boolean,
    ) : this(1, onSearchChange, selectedType, onTypeClick, showNoMatches)

    /**
     * Builds kind 4 with reordered arguments: appointment goes to primary, onAddClick to
     * secondary, onOpenClick to state and hideActions to isActive.
     */
    constructor(
        appointment: Appointment2,
        hideActions: Boolean,
        onAddClick: () -> Unit,
        onOpenClick: (Appointment2) -> Unit,
    ) : this(4, appointment, onAddClick, onOpenClick, hideActions)

    /**
     * Builds kind 0 with subtitle in primary, title in secondary, icon in state and showBadge in
     * isActive, so the stored order differs from the parameter order.
     */
    constructor(subtitle: String, icon: ListIcon?, title: String, showBadge: Boolean) :
        this(0, subtitle, title, icon, showBadge)

    @Composable
    override fun invoke() {
        // Any kind outside 0 to 3 falls through to the appointment layout, not just 4; kind 7, for
        // example, would also draw it.
        when (kind) {
            0 -> renderProfileItem()
            1 -> renderStickyHeader()
            2 -> renderChangeName()
            3 -> renderChangeNumber()
            else -> renderAppointment()
        }
    }

    @Composable
    private fun renderProfileItem() {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // A null icon leaves the row without a leading icon, while any non-ListIcon value
                // in state throws ClassCastException here.
                val icon = state as ListIcon?
                if (icon != null) {
                    ListIconView(icon)
                }
                // The inner Row takes all leftover width, which pushes the trailing Icon to the
                // row's far end.
                Row(modifier = Modifier.weight(1f)) {
                    // With fill = false the title takes only its text width, so the dot sits right
                    // after a short title rather than at the edge, and a long title wraps to at
                    // most two lines.
                    Text(
                        text = secondary as String,
                        modifier = Modifier.weight(1f, fill = false),
                        color = j3_2.b().textPrimary,
                        maxLines = 2,
                        style = j3_2.d().body,
                    )
                    // Small dot shown next to the title
                    if (isActive) {
                        // The box is clipped before its size and background are set, so the 8dp
                        // square is painted as a circle aligned to the title's top.
                        Box(
                            modifier = Modifier
                                .padding(start = 4.dp)
                                .clip(CircleShape)
                                .size(8.dp)
                                .background(j3_2.b().badge)
                                .align(Alignment.Top),
                        )
                    }
                }
                Icon(
                    imageVector = b0_2.e(),
                    contentDescription = null,
                    tint = j3_2.b().textSecondary,
                )
            }
            val subtitle = primary as String
            // A blank subtitle such as "  " omits the caption entirely, and with it the 8dp gap
            // above it.
            if (!subtitle.isBlank()) {
                Text(
                    text = subtitle,
                    color = j3_2.b().textSecondary,
                    style = j3_2.d().caption,
                )
            }
        }
    }

    @Composable
    private fun renderStickyHeader() {
        Column {
            // The generic cast only checks that primary is a one-argument function, so a wrongly
            // typed callback fails later, when it is invoked.
            SearchField(I_2.c(2132018323), null, primary as (String) -> Unit)
            val type = secondary as SeizureTypeItem?
            if (type != null) {
                val onTypeClick = state as (SeizureTypeItem) -> Unit
                // Keyed on both the callback and the type, so a new action is built whenever
                // either changes and a click never reports an older selection.
                val action = remember(onTypeClick, type) { SeizureTypeAction(onTypeClick, type, 1) }
                D0_2.a(type.text, action, Modifier.padding(16.dp))
            }
            // Here isActive holds showNoMatches and adds a hint line below the search field and
            // any selected type.
            if (isActive) {
                val style = LocalAppTypography.current.caption
                val color = LocalAppColors.current.textHint
                Text(
                    text = "No seizure types match your search",
                    modifier = Modifier.padding(16.dp),
                    color = color,
                    style = style,
                )
            }
        }
    }

    @Composable
    private fun renderChangeName() {
        Column(
            modifier = Modifier.padding(start = 16.dp, top = 32.dp, end = 16.dp, bottom = 0.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            val title = I_2.c(2132017572)
            val style = LocalAppTypography.current.headline
            val color = LocalAppColors.current.textPrimary
            Text(text = title, color = color, style = style)

            // state must be a MutableState<String>, and both the field and the button below read
            // its value.
            val nameState = state as MutableState<String>
            // The setter's remember has no keys, so it keeps the nameState from the first
            // composition; state should stay the same object across recompositions.
            h2_2.a(
                nameState.value,
                I_2.c(2132017571),
                remember { PersonalTextStateSetter(nameState, 2) },
                Modifier.fillMaxWidth(),
                if (isActive) FieldStateDisabled else FieldStateEnabled,
            )

            val buttonText = I_2.c(2132018806)
            val keyboard = primary as J0_2?
            val onSave = secondary as (String) -> Unit
            // This callback is rebuilt when the keyboard or the save callback changes, and it
            // captures the current nameState at that point.
            val onSubmit = remember(keyboard, onSave) { SubmitTextLambda(keyboard, onSave, nameState, 1) }
            // The button is enabled only while isActive is false and the name has non-whitespace
            // text, so "Ann" enables it and "   " does not; isActive also disables the field
            // above.
            l0_2.b(
                buttonText,
                onSubmit,
                Modifier.padding(top = 24.dp, bottom = 16.dp).align(Alignment.CenterHorizontally),
                !isActive && !nameState.value.isBlank(),
            )
        }
    }

    @Composable
    private fun renderChangeNumber() {
        Box {
            // The open flag in primary and the number in secondary are shared with the button
            // label and the dropdown content, which keeps all three in step.
            val menuExpanded = primary as MutableState<Boolean>
            // Both ToggleBooleanAction instances wrap the same menuExpanded and differ only in
            // their second argument; neither remember has keys, so they keep the first state
            // object passed.
            val onButtonClick = remember { ToggleBooleanAction(menuExpanded, 0) }
            val number = secondary as MutableState<*>
            // The button is disabled while isActive is true, and LabelContent receives the same
            // flag for its label.
            u_2.n(
                onClick = onButtonClick,
                enabled = !isActive,
                interactionSource = EmptyInteractionSource(),
                content = LabelContent(isActive, number),
            )
            // Reading the value here makes this layout recompose each time the flag changes, which
            // opens or closes the menu.
            val expanded = menuExpanded.value
            val onDismiss = remember { ToggleBooleanAction(menuExpanded, 1) }
            // state must be a NumberMenuModel, and the menu content receives it together with the
            // same number and open-flag states.
            DropdownMenu(
                expanded = expanded,
                onDismissRequest = onDismiss,
                content = BottomSheetRenderer(11, state as NumberMenuModel, number, menuExpanded, false),
            )
        }
    }

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    private fun renderAppointment() {
        Column(
            modifier = Modifier.padding(16.dp).fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            val appointment = primary as Appointment2
            val labelRes = appointment.labelRes
            // The label chip appears only when labelRes is non-null.
            if (labelRes != null) {
                val label = I_2.c(labelRes)
                e_2.b(label, LocalAppColors.current.labelTint, 2131230912)
            }
            // The info row shows if either field has text; for example, a null primaryInfo with a
            // secondaryInfo of "Room 2" still shows it, and only both null or blank skips it.
            if (!appointment.primaryInfo.isNullOrBlank() || !appointment.secondaryInfo.isNullOrBlank()) {
                FlowRow(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    content = CardContent(appointment, 6),
                )
            }
            b_2.c(appointment.details, DayComposables.detailsHeader)

            // Actions are hidden when isActive is set; which one shows depends on the linked record
            val linkedRecord = appointment.linkedRecord
            // A null linkedRecord gets the add action, which calls the () -> Unit held in
            // secondary with no argument.
            if (linkedRecord == null && !isActive) {
                l0_2.a(
                    I_2.c(2132019181),
                    secondary as () -> Unit,
                    Modifier.align(Alignment.End),
                )
            } else if (linkedRecord != null && !isActive) {
                val text = I_2.c(2132019182)
                val onOpenClick = state as (Appointment2) -> Unit
                // Keyed on the callback and the appointment, so a click always passes the
                // appointment currently shown to the callback from state.
                val onClick = remember(onOpenClick, appointment) { DayActionCallback(onOpenClick, appointment, 1) }
                m0_2.a(text, onClick, Modifier.align(Alignment.End))
            }
        }
    }
}
