/*
 * Runs one of several composable bodies on a single class: each instance pairs a captured value
 * with a kind, and invoke casts the three arguments and the captured value to the types that
 * branch expects. Most branches read an int from p3 and, when the first two of its low bits are
 * clear, add a bit computed from p1. They then either emit content or call L(). Branch 1 instead
 * builds and returns a modifier. Callbacks created inside are read back through H(), rebuilt only
 * when the slot holds j_2.a or a change check returns true, and then handed to c0().
 */
package app.ui.compose

import androidx.compose.foundation.e0_2
import androidx.compose.foundation.layout.E0_2
import androidx.compose.material3.d1_2
import androidx.compose.material3.o3_2
import androidx.compose.runtime.a0
import androidx.compose.runtime.p_2
import app.ui.callbacks.StateCallback
import aws.sdk.kotlin.services.s3.serde.l0_2
import com.misano.epsy.core.ui.utils.FocusCallback
import com.misano.epsy.ui.fragment.main.content.LearningFragment
import com.misano.epsy.ui.fragment.main.content.LearningFragmentAction
import com.misano.feature.insights.insights.ui.PopulatedLinesState
import com.misano.feature.insights.insights.ui.component.InsightSection
import com.misano.feature.profile.interests.InterestModel
import com.misano.feature.timeline.day.Appointment2
import com.misano.feature.timeline.day.Seizure
import com.misano.feature.timeline.day.ui.AppointmentLabels
import com.google.android.gms.internal.mlkit_vision_common.G_2
import com.google.android.gms.internal.mlkit_vision_common.H_2
import com.google.android.gms.internal.mlkit_vision_common.I_2
import com.google.android.gms.internal.mlkit_vision_face.U2_2
import com.google.android.gms.internal.mlkit_vision_face.V2_2
import kotlin.coroutines.EmptyCoroutineContext
import scopes.RememberedScopes
import theme.ColorThemeSet
import theme.LocalColors
import theme.LocalTextStyles
import app.symptoms.TextStyles

/**
 * Composable lambda bodies; [kind] selects the one that [invoke] runs.
 */
@Suppress("UNCHECKED_CAST")
class ScreenLambda(
    val captured: Any?, val kind: Int,
) : (Any?, Any?, Any?) -> Any? {
    /**
     * Any kind outside 0 to 6, negative values included, falls to the else branch. A captured
     * value or argument of the wrong type fails with ClassCastException at its cast, and p3 must
     * be a Number in each branch that reads it.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
        0 -> {
            val modifier = p1 as androidx.compose.ui.q_2
            val composer = p2 as p_2
            val i = (p3 as Number).toInt()
            var nI = i
            // The code adds its own bit only when bits masked by 6 are clear: 4 when
            // composer.f(modifier) returns true, else 2.
            if ((nI and 6) == 0) {
                nI = nI or (if (composer.f(modifier)) 4 else 2)
            }
            // The body runs unless nI masked with 19 equals 18 and x() returns true. For example,
            // i = 16 with f false gives nI = 18, so the body is skipped and L() called only if x()
            // is true. With i = 0, nI is 2 or 4, so the body always runs.
            if ((nI and 19) != 18 || !composer.x()) {
                // The flag argument moves nI's low bits up by six, keeps those under mask 896 and
                // sets 48: nI = 6 gives 384, and with 48 the value is 432.
                androidx.compose.foundation.f_2.c(
                    G_2.d(
                        (captured as PopulatedLinesState).data.icon.drawableId,
                        composer,
                        0
                    ),
                    null,
                    io.sentry.compose.c_2.a("HealthDataScreen").x(modifier),
                    null,
                    null,
                    0.0f,
                    null,
                    composer,
                    nI shl 6 and 896 or 48,
                    120
                )
            } else {
                composer.L();
            }
            Unit
        }

        // This branch ignores p3 and returns the value built from p1 instead of Unit. Each S call
        // here is closed by a later p(false); the outer S(763260707) is closed only after the
        // result is built.
        1 -> {
            val modifier = p1 as androidx.compose.ui.q_2
            val composer = p2 as p_2
            composer.S(763260707)
            composer.S(-993369120)
            var rememberedOffset = composer.H()
            val empty = androidx.compose.runtime.j_2.a
            // The offset is created once, from d_2.P(0.0f), only when the slot holds the j_2.a
            // value, and is then passed to c0.
            if (rememberedOffset == empty) {
                rememberedOffset = androidx.compose.runtime.d_2.P(0.0f)
                composer.c0(rememberedOffset)
            }
            val offset = rememberedOffset as a0
            composer.p(false)
            val rememberedScope = composer.H()
            // Coroutine scope kept across recompositions
            val scope = ((if (rememberedScope == empty) {
                // When the slot is empty, the scope comes from RememberedScopes.rememberCanceller
                // over a d_2.C built with EmptyCoroutineContext. Either way, its c field is taken
                // as the scope.
                RememberedScopes.rememberCanceller(
                    androidx.compose.runtime.d_2.C(EmptyCoroutineContext, composer),
                    composer
                )
            } else {
                rememberedScope
            }) as androidx.compose.runtime.z_2).c
            composer.S(-993365016)
            val state = captured as e0_2
            val stateChanged = composer.f(state)
            var rememberedPositioned = composer.H()
            // The positioned callback is rebuilt when f(state) returns true or the slot is empty.
            // Each rebuild captures the current state together with the same offset object.
            if (stateChanged || rememberedPositioned == empty) {
                rememberedPositioned = StateCallback(10, state, offset)
                composer.c0(rememberedPositioned)
            }
            val onPositioned = rememberedPositioned as (Any?) -> Unit
            composer.p(false)
            val positionedModifier = androidx.compose.ui.layout.s_2.p(modifier, onPositioned)
            composer.S(-993360548)
            // Using `or` rather than `||` makes both h(scope) and f(state) run on every pass, even
            // when the first returns true.
            val changed = composer.h(scope) or composer.f(state)
            var rememberedFocus = composer.H()
            if (changed || rememberedFocus == empty) {
                // FocusCallback receives the same scope, state and offset objects, so it and the
                // positioned callback share one offset.
                rememberedFocus = FocusCallback(scope, state, offset, 0)
                composer.c0(rememberedFocus)
            }
            val onFocus = rememberedFocus as (Any?) -> Unit
            composer.p(false)
            val result = androidx.compose.ui.focus.a_2.u(positionedModifier, onFocus)
            // This closes S(763260707), so the result is returned only after every opened key has
            // its p(false).
            composer.p(false)
            result
        }

        // Branch 2 ignores p1 and tests p3 with mask 17 against 16. With i = 16 the body is
        // skipped when x() is true; with i = 0 or 17 it always runs.
        2 -> {
            val composer = p2 as p_2
            val i = (p3 as Number).toInt()
            if ((i and 17) != 16 || !composer.x()) {
                composer.S(-810016054)
                val learningFragment = captured as LearningFragment
                val changed = composer.h(learningFragment)
                var rememberedAction = composer.H()
                if (changed || rememberedAction == androidx.compose.runtime.j_2.a) {
                    // A new LearningFragmentAction with kind 1 is built when h(learningFragment)
                    // returns true or the slot is empty. Otherwise the stored action is reused.
                    rememberedAction = LearningFragmentAction(learningFragment, 1)
                    composer.c0(rememberedAction)
                }
                val onAction = rememberedAction as () -> Unit
                composer.p(false)
                H_2.f(0, onAction, composer)
            } else {
                composer.L();
            }
            Unit
        }

        3 -> {
            val isScrollInProgress = p1 as Boolean
            val composer = p2 as p_2
            val i = (p3 as Number).toInt()
            var nI = i
            if ((nI and 6) == 0) {
                // Uses composer.g for the Boolean where other branches use f. The masking is the
                // same, so i = 0 with g returning true gives nI = 4.
                nI = nI or (if (composer.g(isScrollInProgress)) 4 else 2)
            }
            if ((nI and 19) != 18 || !composer.x()) {
                val insightType = (captured as InsightSection).insightType
                // The two paths differ only in the S key, the icon source (V2_2.c or U2_2.b) and
                // the string resource id. Both format that resource with the plural display name
                // of the captured section's insight type and tint the icon with iconTint.
                if (isScrollInProgress) {
                    composer.S(1373263917)
                    val icon = V2_2.c()
                    val contentDescription = I_2.b(
                        2132018170,
                        arrayOf<Any>(I_2.c(composer, insightType.displayNamePlural)),
                        composer
                    )
                    val sectionModifier = io.sentry.compose.c_2.a("RenderSection")
                    composer.S(960523326)
                    val colorThemeSet = composer.k(LocalColors) as ColorThemeSet
                    composer.p(false)
                    d1_2.b(
                        icon,
                        contentDescription,
                        sectionModifier,
                        colorThemeSet.iconTint,
                        composer,
                        0,
                        4
                    )
                    // This p(false) closes the branch's own S key, while the inner S(960523326)
                    // was already closed right after reading LocalColors.
                    composer.p(false)
                } else {
                    composer.S(1373722283)
                    val icon = U2_2.b()
                    val contentDescription = I_2.b(
                        2132017972,
                        arrayOf<Any>(I_2.c(composer, insightType.displayNamePlural)),
                        composer
                    )
                    val sectionModifier = io.sentry.compose.c_2.a("RenderSection")
                    composer.S(960523326)
                    val colorThemeSet = composer.k(LocalColors) as ColorThemeSet
                    composer.p(false)
                    d1_2.b(
                        icon,
                        contentDescription,
                        sectionModifier,
                        colorThemeSet.iconTint,
                        composer,
                        0,
                        4
                    )
                    composer.p(false)
                }
            } else {
                composer.L();
            }
            Unit
        }

        // The captured value must be an (Any?) -> Unit. It is wrapped as ActionLambda(onEvent,
        // 28), which is then cast to the no-argument () -> Unit click callback.
        4 -> {
            val boxScope = p1 as androidx.compose.foundation.layout.q_2
            val composer = p2 as p_2
            val i = (p3 as Number).toInt()
            var nI = i
            if ((nI and 6) == 0) {
                nI = nI or (if (composer.f(boxScope)) 4 else 2)
            }
            if ((nI and 19) != 18 || !composer.x()) {
                val text = I_2.c(composer, 2132019119)
                composer.S(895646344)
                val onEvent = captured as (Any?) -> Unit
                val changed = composer.f(onEvent)
                var rememberedAction = composer.H()
                // The wrapper is rebuilt when f(onEvent) returns true or the slot is empty, so a
                // new onEvent instance gets a new wrapper.
                if (changed || rememberedAction == androidx.compose.runtime.j_2.a) {
                    rememberedAction = ActionLambda(onEvent, 28)
                    composer.c0(rememberedAction)
                }
                val onClick = rememberedAction as () -> Unit
                composer.p(false)
                val companion = androidx.compose.ui.n_2.c
                // The modifier is built inside out: boxScope.a applied to the companion with
                // b_2.j, then b_2.w with 16, then the "Render" tag.
                l0_2.b(
                    text,
                    onClick,
                    io.sentry.compose.c_2.a("Render").x(
                        androidx.compose.foundation.layout.b_2.w(
                            boxScope.a(companion, androidx.compose.ui.b_2.j),
                            16
                        )
                    ),
                    false, false, null, null,
                    composer, 0, 120
                )
            } else {
                composer.L();
            }
            Unit
        }

        5 -> {
            val composer = p2 as p_2
            val i = (p3 as Number).toInt()
            // Branch 5 ignores p1. It draws the interest image from imageUrl, then the title with
            // the label text style.
            if ((i and 17) != 16 || !composer.x()) {
                val interestModel = captured as InterestModel
                val imageUrl = interestModel.imageUrl
                val companion = androidx.compose.ui.n_2.c
                com.bumptech.glide.integration.compose.f_2.a(
                    imageUrl,
                    null,
                    io.sentry.compose.c_2.a("InterestCard").x(E0_2.c(E0_2.d(companion, 99), 1.0f)),
                    androidx.compose.ui.b_2.g,
                    androidx.compose.ui.layout.i_2.f,
                    0.0f,
                    null,
                    null,
                    null,
                    null,
                    null,
                    composer,
                    28080,
                    0,
                    2016
                )
                val modifierW = androidx.compose.foundation.layout.b_2.w(companion, 8)
                composer.S(708675459)
                val typography = composer.k(LocalTextStyles) as TextStyles
                composer.p(false)
                val labelStyle = typography.label
                // Only isSelected changes the title colour: selectedText when true, primaryText
                // when false. Each path opens its own S key.
                val color = if (interestModel.isSelected) {
                    composer.S(-1108225413)
                    composer.S(960523326)
                    val localColors = composer.k(LocalColors) as ColorThemeSet
                    composer.p(false)
                    localColors.selectedText
                } else {
                    composer.S(-1108224292)
                    composer.S(960523326)
                    val localColors2 = composer.k(LocalColors) as ColorThemeSet
                    composer.p(false)
                    localColors2.primaryText
                }
                // This single p(false) closes whichever of the two colour keys was opened, since
                // exactly one path runs.
                composer.p(false)
                val titleModifier = io.sentry.compose.c_2.a("InterestCard").x(modifierW)
                o3_2.b(
                    interestModel.title,
                    titleModifier,
                    color,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    2,
                    false,
                    2,
                    2,
                    null,
                    labelStyle,
                    composer,
                    48,
                    27696,
                    38904
                );
            } else {
                composer.L();
            }
            Unit
        }

        6 -> {
            val composer = p2 as p_2
            val i = (p3 as Number).toInt()
            // Two rows are drawn through b_2.c: first the appointment's with value under
            // AppointmentLabels.withLabel, then its reason under reasonLabel, both with 48 as the
            // flag.
            if ((i and 17) != 16 || !composer.x()) {
                val appointment2 = captured as Appointment2
                com.google.firebase.b_2.c(
                    appointment2.with,
                    AppointmentLabels.withLabel,
                    composer,
                    48
                )
                val reasonLabel = AppointmentLabels.reasonLabel
                com.google.firebase.b_2.c(
                    appointment2.reason,
                    reasonLabel,
                    composer,
                    48
                )
            } else {
                composer.L();
            }
            Unit
        }

        else -> {
            // Here p1 is the title string and the captured value must be a Seizure.
            val title = p1 as String
            val composer = p2 as p_2
            val i = (p3 as Number).toInt()
            var nI = i
            if ((nI and 6) == 0) {
                nI = nI or (if (composer.f(title)) 4 else 2)
            }
            if ((nI and 19) != 18 || !composer.x()) {
                composer.S(852443390)
                val timelineEvents = captured as Seizure
                // The b_2.e call with E0_2.d(companion, 8) is made only when the seizure has extra
                // detail. That means a non-null emergencyMed, notes or triggers, or a non-empty
                // awarenessAndIntensity or media list. With none of these, only the title is
                // drawn.
                if (timelineEvents.emergencyMed != null || timelineEvents.notes != null || timelineEvents.triggers != null || !timelineEvents.awarenessAndIntensity.isEmpty() || !timelineEvents.media.isEmpty()) {
                    val companion = androidx.compose.ui.n_2.c
                    androidx.compose.foundation.layout.b_2.e(
                        composer,
                        io.sentry.compose.c_2.a("SeizureCard").x(E0_2.d(companion, 8))
                    )
                }
                // This p(false) closes S(852443390) whether or not the b_2.e call ran.
                composer.p(false)
                composer.S(708675459)
                val typography = composer.k(LocalTextStyles) as TextStyles
                composer.p(false)
                val titleStyle = typography.title

                composer.S(960523326)

                val colorThemeSet = composer.k(LocalColors) as ColorThemeSet
                composer.p(false)
                val color = colorThemeSet.primaryText
                // Only the bits under mask 14 reach the text call: nI = 6 passes 6, and nI = 18
                // passes 2.
                o3_2.b(
                    title,
                    io.sentry.compose.c_2.a("SeizureCard"),
                    color,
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
                    nI and 14,
                    0,
                    65530
                )
            } else {
                composer.L();
            }
            Unit
        }
    }
}
