/*
 * Draws one of two Compose layouts when invoked, chosen by the mode fixed at construction: with
 * mode 0, a title above two stopMedicationButton choices; otherwise, two texts above a row holding
 * two buttons. Both layouts pair onPrimaryClick with index 0 and onSecondaryClick with index 1.
 * Each callback is wrapped with the shared store and controller in a remembered handler object.
 * The handler is StopMedicationChoiceClick in mode 0 and SupportSheetAction otherwise. invoke
 * receives the composer and change flags untyped, casts them, and calls a composable lambda
 * directly with them.
 */
package com.misano.feature.medication.medicationdetail.view.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.D2_2
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import aws.sdk.kotlin.services.s3.serde.l0_2
import aws.sdk.kotlin.services.s3.serde.m0_2
import app.button.DefaultColors
import choice.stopMedicationButton
import com.misano.R
import com.misano.feature.settings.settings.ui.component.SupportSheetAction
import functions.Action
import functions.Action2
import kotlinx.coroutines.internal.c_2
import theme.LocalAppColorsState
import theme.LocalTextStyles
import kotlin.Unit

// Mode 0 shows the choices for stopping a medication; any other mode shows a two-button confirmation.
class MedicationChoiceContent(
    private val mode: Int,
    private val onPrimaryClick: Action,
    private val onSecondaryClick: Action,
    private val controller: D2_2,
    private val store: c_2,
) : Action2 {
    override fun invoke(composer: Any?, changed: Any?): Any {
        // The mode is read on every invoke, but it is a constructor value, so one instance always
        // draws the same layout.
        when (mode) {
            0 -> {
                // These casts throw ClassCastException if the caller passes anything other than a
                // Composer and an Int.
                composer as Composer
                changed as Int
                // A composable lambda is a function of (composer, changed) once compiled.
                val content: @Composable () -> Unit = {
                Column(
                    modifier = Modifier
                        .padding(start = 16.dp, top = 32.dp, end = 16.dp, bottom = 16.dp)
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The title's 8.dp bottom padding adds to the Column's 16.dp spacing, so the
                    // gap above the first button is 24.dp.
                    Text(
                        text = stringResource(R.string.protocol_medication_confirm_stop_title),
                        style = LocalTextStyles.current.title2,
                        color = LocalAppColorsState.current.titleText,
                        modifier = Modifier.padding(bottom = 8.dp)
                    )

                    stopMedicationButton(
                        title = stringResource(R.string.medication_confirm_stop_delete_title),
                        description = stringResource(R.string.medication_confirm_stop_delete_description),
                        icon = painterResource(R.drawable.ic_red_bin),
                        onClick = remember(store, controller, onPrimaryClick) {
                            // Index 0 goes with the primary callback and index 1 below with the
                            // secondary callback, and the same pairing is used in the other mode.
                            StopMedicationChoiceClick(
                                store,
                                controller,
                                onPrimaryClick,
                                0
                            )
                        }
                    )

                    stopMedicationButton(
                        title = stringResource(R.string.medication_confirm_stop_assign_title),
                        description = stringResource(R.string.medication_confirm_stop_assign_description),
                        icon = painterResource(R.drawable.ic_red_syringe),
                        onClick = remember(store, controller, onSecondaryClick) {
                            StopMedicationChoiceClick(
                                store,
                                controller,
                                onSecondaryClick,
                                1
                            )
                        }
                    )
                }
                }
                // The cast is unchecked, so a mismatch would only surface when the lambda is
                // called.
                @Suppress("UNCHECKED_CAST")
                (content as (Composer, Int) -> Unit)(composer, changed)
            }

            else -> {
                // The same casts as in mode 0, with the same failure if the arguments have other
                // types.
                composer as Composer
                changed as Int
                // Unlike mode 0, this has no bottom padding and no fillMaxWidth. The row below
                // supplies the 16.dp bottom padding and fills the width itself.
                // A composable lambda is a function of (composer, changed) once compiled.
                val content: @Composable () -> Unit = {
                Column(
                    modifier = Modifier
                        .padding(start = 16.dp, top = 32.dp, end = 16.dp, bottom = 0.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // These two texts set only a style, unlike the mode-0 title, which also sets a
                    // color from LocalAppColorsState.
                    Text(
                        text = stringResource(R.string.pasdispo_contact_confirm_description),
                        style = LocalTextStyles.current.title2,
                    )
                    Text(
                        text = stringResource(R.string.pasdispo_contact_confirm_detail),
                        style = LocalTextStyles.current.subtitle1,
                    )
                    // The Row's 24.dp top padding adds to the Column's 16.dp spacing, so there is
                    // 40.dp between the detail text and the buttons.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 24.dp, bottom = 16.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The first button gets the "no" label and the primary callback with index
                        // 0.
                        m0_2.b(
                            stringResource(R.string.button_no),
                            remember(store, controller, onPrimaryClick) {
                                // The remember keys match the handler's arguments, so it is
                                // rebuilt only when the store, the controller or the callback
                                // changes.
                                SupportSheetAction(store, controller, onPrimaryClick, 0)
                            },
                            Modifier
                                .weight(1f)
                        )
                        // Both buttons have weight 1f, so they split the width left after this
                        // spacer. For example, a 328.dp row gives each button (328 − 8) / 2 =
                        // 160.dp.
                        Spacer(modifier = Modifier.width(8.dp))
                        // The second button gets the "yes" label, the secondary callback with
                        // index 1, and an explicit DefaultColors argument that the first button
                        // does not get.
                        l0_2.b(
                            stringResource(R.string.button_yes),
                            remember(store, controller, onSecondaryClick) {
                                SupportSheetAction(store, controller, onSecondaryClick, 1)
                            },
                            Modifier
                                .weight(1f),
                            colors = DefaultColors
                        )
                    }
                }
                }
                // Unchecked like the mode-0 cast. The lambda runs inside the caller's composition
                // with the caller's change flags.
                @Suppress("UNCHECKED_CAST")
                (content as (Composer, Int) -> Unit)(composer, changed)
            }
        }
        // Action2's invoke returns Any, and Unit satisfies that whichever branch ran.
        return Unit
    }
}
