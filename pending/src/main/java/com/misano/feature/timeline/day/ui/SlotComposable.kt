/*
 * Draws one content slot as a composable function object. The Int kind is fixed at construction
 * and chooses what is drawn for the argument passed in. Kind 8 ignores the argument and draws a
 * fixed layout of bars. Every other kind casts the argument to String and shows it through
 * Labels.Label, through a Material3 Text, or through e_2.b with a theme color. The companion
 * object holds one shared instance per kind from 0 to 9.
 */
package com.misano.feature.timeline.day.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.E0_2
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.o_2
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.symptoms.LocalAppColors
import app.symptoms.TextStyles
import aws.sdk.kotlin.services.s3.serde.e_2
import com.misano.epsy.core.ui.designsystem.fadeBackground
import com.google.android.gms.internal.mlkit_vision_common.j3_2
import components.Labels

class SlotComposable(val kind: Int) : @Composable (Any?) -> Unit {
    @Composable
    override fun invoke(p1: Any?) {
        // Kinds 2, 3, 6 and 7, and every kind outside 0 to 8, run the same body1 Text code, and
        // kinds 0 and 1 both use Labels.Label, so any kind without a branch of its own gets the
        // body1 text.
        when (kind) {
            0 -> {
                // The unchecked cast throws during composition for a null or non-String argument,
                // and every branch except 8 has this requirement.
                val text = p1 as String
                Labels.Label(text)
            }
            1 -> {
                val text = p1 as String
                Labels.Label(text)
            }
            2 -> {
                val text = p1 as String
                // Style and color come from composition locals, so the text follows whatever
                // values an enclosing provider supplies.
                val textStyles = TextStyles.LocalTextStyles.current
                val style = textStyles.body1
                val colors = LocalAppColors.LocalAppColorsState.current
                Text(text = text, color = colors.textColor, style = style)
            }
            3 -> {
                val text = p1 as String
                val textStyles = TextStyles.LocalTextStyles.current
                val style = textStyles.body1
                val colors = LocalAppColors.LocalAppColorsState.current
                Text(text = text, color = colors.textColor, style = style)
            }
            4 -> {
                val text = p1 as String
                val colors = LocalAppColors.LocalAppColorsState.current
                // Kinds 4 and 5 differ only in the theme color (primaryColor or secondaryColor)
                // and the fixed integer passed to e_2.b with the text.
                e_2.b(text, colors.primaryColor, 2131231059)
            }
            5 -> {
                val text = p1 as String
                val colors = LocalAppColors.LocalAppColorsState.current
                e_2.b(text, colors.secondaryColor, 2131231061)
            }
            6 -> {
                val text = p1 as String
                val textStyles = TextStyles.LocalTextStyles.current
                val style = textStyles.body1
                val colors = LocalAppColors.LocalAppColorsState.current
                Text(text = text, color = colors.textColor, style = style)
            }
            7 -> {
                val text = p1 as String
                val textStyles = TextStyles.LocalTextStyles.current
                val style = textStyles.body1
                val colors = LocalAppColors.LocalAppColorsState.current
                Text(text = text, color = colors.textColor, style = style)
            }
            // Kind 8 never reads p1, so any argument, including null, is accepted here.
            8 -> {
                // Header row with two placeholder bars, followed by one more bar below it
                Column(
                    modifier = Modifier.fadeBackground(j3_2.b(currentComposer).backgroundColor),
                ) {
                    Row(
                        modifier = androidx.compose.foundation.layout.b_2.x(
                            E0_2.f(
                                E0_2.c(
                                    Modifier.fadeBackground(j3_2.b(currentComposer).secondaryColor),
                                    1.0f,
                                ),
                                40.dp,
                                0.dp,
                                2,
                            ),
                            16.dp,
                            4,
                        ),
                        horizontalArrangement = Arrangement.g,
                        verticalAlignment = androidx.compose.ui.b_2.m,
                    ) {
                        // Both row children take their color from the same j3_2.b(currentComposer)
                        // lookup as the column and row backgrounds, painted with placeholderColor
                        // in a RectangleShape.
                        o_2.a(
                            E0_2.n(Modifier, 100.dp, 10.dp)
                                .background(j3_2.b(currentComposer).placeholderColor, RectangleShape),
                        )
                        o_2.a(
                            E0_2.n(Modifier, 20.dp, 10.dp)
                                .background(j3_2.b(currentComposer).placeholderColor, RectangleShape),
                        )
                    }
                    // This third bar is a child of the Column, placed below the Row rather than
                    // inside it, and reuses the 100 and 10 dp pair of the first row bar.
                    o_2.a(
                        E0_2.n(
                            androidx.compose.foundation.layout.b_2.A(Modifier, 16.dp, 24.dp, 0.dp, 24.dp, 4),
                            100.dp,
                            10.dp,
                        ).background(j3_2.b(currentComposer).placeholderColor, RectangleShape),
                    )
                }
            }
            else -> {
                val text = p1 as String
                val textStyles = TextStyles.LocalTextStyles.current
                val style = textStyles.body1
                val colors = LocalAppColors.LocalAppColorsState.current
                Text(text = text, color = colors.textColor, style = style)
            }
        }
    }

    companion object {
        /**
         * Each companion instance is a shared object whose behaviour comes only from its kind, so
         * INSTANCE_TEXT_TITLE draws exactly what INSTANCE_TEXT draws.
         */
        val INSTANCE_TEXT: SlotComposable = SlotComposable(0)

        val INSTANCE_TEXT_TITLE: SlotComposable = SlotComposable(1)

        val INSTANCE_TEXT_BODY: SlotComposable = SlotComposable(2)

        val INSTANCE_TEXT_LABEL: SlotComposable = SlotComposable(3)

        val INSTANCE_ICON: SlotComposable = SlotComposable(4)

        val INSTANCE_ICON_ACTION: SlotComposable = SlotComposable(5)

        val INSTANCE_CARD: SlotComposable = SlotComposable(6)

        val INSTANCE_CARD_HEADER: SlotComposable = SlotComposable(7)

        val INSTANCE_CARD_FOOTER: SlotComposable = SlotComposable(8)

        /**
         * Kind 9 has no branch of its own and reaches else, giving the body1 text rendering.
         */
        val INSTANCE_DEFAULT: SlotComposable = SlotComposable(9)
    }
}
