/*
 * Renders a piece of text in one of five layouts picked by kind, as a three-argument function
 * whose arguments arrive untyped. Each branch casts the first argument to its receiver type, the
 * second to k_2 and the third to an Int change mask. It then either calls L() or builds its
 * content from text. Kinds 0, 3 and any kind outside 0 to 3 pass text with a style to o3_2.b. Kind
 * 1 hands text to renderHeading, and kind 2 wraps a TextFieldVariantsLambda of kind 1 as the
 * content of U2_2.a. A receiver of the wrong type, or a mask that is not a Number, throws
 * ClassCastException at the cast.
 */
package com.misano.feature.home.ui.component

import androidx.compose.foundation.layout.A0_2
import androidx.compose.foundation.layout.E0_2
import androidx.compose.material3.U2_2
import androidx.compose.material3.o3_2
import androidx.compose.runtime.k_2
import androidx.compose.runtime.p_2
import androidx.compose.ui.n_2
import androidx.compose.ui.text.L_2

import com.misano.epsy.core.ui.components.TextFieldVariantsLambda
import com.misano.feature.insights.insights.ui.component.renderHeading

import com.misano.epsy.core.ui.theme.EpsyTypography
import app.symptoms.LocalAppColors
import app.symptoms.TextStyles
import app.symptoms.ThemeColors

/**
 * text is the only content, and kind is read on every invoke, so it fixes which branch runs for
 * the whole life of the instance.
 */
class LabelContent(
    @JvmField val text: String,
    @JvmField val kind: Int,
) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(receiver: Any?, composerValue: Any?, changedValue: Any?) {
        // Branch 0 and the else branch take an A0_2 receiver, while kinds 1 to 3 take a lazy c_2
        // receiver; each branch casts the receiver but does not otherwise use it.
        when (kind) {
            0 -> {
                receiver as A0_2
                val composer = composerValue as k_2
                // Only bits 0x01 and 0x10 of the mask matter: 0x10 gives 16, and L() runs if x()
                // also returns true; 0x11 gives 17 and 0x00 gives 0, and in both cases the text is
                // built.
                val changed = (changedValue as Number).toInt()
                // Skip when nothing changed and the composer can reuse the previous result
                if ((changed and 0x11) == 16 && (composer as p_2).x()) {
                    (composer as p_2).L()
                } else {
                    val composerImpl = composer as p_2
                    composerImpl.S(708675459)
                    // The typography read sits between S(708675459) and p(false); kind 3 uses the
                    // same key around the same read.
                    val typography = composerImpl.k(TextStyles.LocalTextStyles) as EpsyTypography
                    composerImpl.p(false)
                    val style: L_2 = typography.subtitle2
                    // Passes text and typography.subtitle2, with 2 and 1 among the fixed arguments
                    // where kind 3 passes 0 and 0.
                    o3_2.b(
                        text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, style,
                        composer, 0, 3120, 55294,
                    )
                }
            }
            1 -> {
                receiver as androidx.compose.foundation.lazy.c_2
                val composer = composerValue as k_2
                val changed = (changedValue as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as p_2).x()) {
                    (composer as p_2).L()
                } else {
                    // Only text is forwarded, and the last argument is 0 rather than the received
                    // changed mask.
                    renderHeading(text, composer, 0)
                }
            }
            2 -> {
                receiver as androidx.compose.foundation.lazy.c_2
                val composer = composerValue as k_2
                val changed = (changedValue as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as p_2).x()) {
                    (composer as p_2).L()
                } else {
                    val modifier = n_2.c
                    // The modifier is n_2.c passed through E0_2.c with 1.0f, then through the x()
                    // of the tagged value. The content lambda is built by b_2.c under key
                    // 1498618492 from TextFieldVariantsLambda(text, 1), so kind 2 shows text
                    // through that lambda's kind 1.
                    U2_2.a(
                        io.sentry.compose.c_2.a("<anonymous>").x(E0_2.c(modifier, 1.0f)), null, 0L, 0L, 0.0f, 0.0f,
                        null,
                        androidx.compose.runtime.internal.b_2.c(1498618492, composer, TextFieldVariantsLambda(text, 1)),
                        composer, 12582918, 126,
                    )
                }
            }
            3 -> {
                receiver as androidx.compose.foundation.lazy.c_2
                val composer = composerValue as k_2
                val changed = (changedValue as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as p_2).x()) {
                    (composer as p_2).L()
                } else {
                    val modifier = n_2.c
                    val padding = 16f
                    // The same 16f goes into all four padding arguments of b_2.z.
                    val padded = androidx.compose.foundation.layout.b_2.z(modifier, padding, padding, padding, padding)
                    val composerImpl = composer as p_2
                    composerImpl.S(708675459)
                    val typography = composerImpl.k(TextStyles.LocalTextStyles) as EpsyTypography
                    composerImpl.p(false)
                    val style: L_2 = typography.body1
                    composerImpl.S(960523326)
                    // Colors are read the same way under key 960523326, and this is the only
                    // branch that passes a color (textColor()); the other branches pass 0L in that
                    // position.
                    val colors = composerImpl.k(LocalAppColors) as ThemeColors
                    composerImpl.p(false)
                    val color = colors.textColor()
                    val tagged = io.sentry.compose.c_2.a("<anonymous>").x(padded)
                    o3_2.b(
                        text, tagged, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style,
                        composer, 0, 0, 65528,
                    )
                }
            }
            else -> {
                receiver as A0_2
                val composer = composerValue as k_2
                val changed = (changedValue as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as p_2).x()) {
                    (composer as p_2).L()
                } else {
                    // This branch reads no composition locals: the style is the fixed
                    // TextStyles.buttonLabel, and the tag string is "TertiaryButton" instead of
                    // "<anonymous>".
                    val style: L_2 = TextStyles.buttonLabel
                    val tagged = io.sentry.compose.c_2.a("TertiaryButton")
                    o3_2.b(
                        text, tagged, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, style,
                        composer, 0, 1576320, 53246,
                    )
                }
            }
        }
    }
}
