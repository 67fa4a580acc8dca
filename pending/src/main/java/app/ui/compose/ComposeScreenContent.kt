/*
 * Draws one of thirteen composable bodies, picked by the constructor's kind value, and casts
 * target to whatever type that body needs. Each call to invoke gets a composer and a changed bit
 * set, first tests whether the group may be skipped, and otherwise emits its content. Kinds 0 to 7
 * pass target to one or a few calls: two strings with an action, an image, a widget, a divider
 * with a section, a styled title, a remembered toggle, or a remembered action. Kinds 8 to 11 and
 * the else case each open a column node by hand and fill it with rows built from one timeline day
 * record. Theme colors and typography are read inside their own short groups, and each S or W
 * opened is matched by a p before invoke returns, so these calls must stay paired when a branch is
 * edited.
 */
package app.ui.compose

import androidx.compose.foundation.layout.E0_2
import androidx.compose.material3.d1_2
import androidx.compose.material3.o3_2
import androidx.compose.material3.u_2
import androidx.compose.runtime.R0
import androidx.compose.runtime.V_2
import androidx.compose.runtime.d0_2
import androidx.compose.runtime.k_2
import androidx.compose.runtime.p_2
import androidx.compose.ui.graphics.w
import androidx.compose.ui.text.L_2
import androidx.navigation.c0_2

import aws.sdk.kotlin.services.s3.serde.e_2
import aws.sdk.kotlin.services.s3.serde.g0_2
import aws.sdk.kotlin.services.s3.serde.j0_2

import com.misano.feature.insights.InsightType
import com.misano.feature.profile.personal.PersonalUiState
import com.misano.feature.profile.personal.PersonalSheets
import com.misano.feature.profile.profile.Section
import com.misano.feature.signup.SignupFragment
import com.misano.feature.timeline.TimelineFragment
import com.misano.feature.timeline.TimelineFunction0
import com.misano.feature.timeline.day.AsNeededMedication
import com.misano.feature.timeline.day.Aura
import com.misano.feature.timeline.day.Journal
import com.misano.feature.timeline.day.Questionnaire2
import com.misano.feature.timeline.day.SideEffect
import com.misano.feature.timeline.day.ui.DayHeaderLambdaHolder
import com.misano.feature.timeline.day.ui.DayCardLambdaHolder
import com.misano.feature.timeline.day.ui.DayStatusLambdaHolder
import com.misano.feature.timeline.day.ui.DayFooterLambdaHolder
import com.misano.epsy.core.ui.designsystem.FadeAnimations
import com.misano.feature.medicationwidget.ui.MedicationWidget
import com.google.android.gms.internal.mlkit_vision_common.G_2
import com.google.android.gms.internal.mlkit_vision_common.H_2
import com.google.android.gms.internal.mlkit_vision_common.I_2

import functions.Action
import functions.Action2
import app.actions.ComposeContentLambda
import theme.AppTypography
import app.symptoms.LocalAppColors
import app.symptoms.SettingsToggle
import app.symptoms.TextStyles
import app.symptoms.ThemeColors
import util.HashCombiner

import java.util.ArrayList

import kotlin.Pair
import kotlin.Unit

// Composable content selected by [kind]; [target] carries the state it renders.
class ComposeScreenContent(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : Action2 {

    /**
     * composerRef is cast to k_2 and changed to Number, so other argument types throw
     * ClassCastException. The result is always Unit, whether a branch skips, returns early or runs
     * to the end.
     */
    override fun invoke(composerRef: Any?, changed: Any?): Any {
        // Any kind outside 0 to 11, negative values included, selects the else branch, which reads
        // target as a SideEffect. Each branch casts target to a single type, so a target that does
        // not match kind fails with ClassCastException.
        when (kind) {
            0 -> {
                val composer = composerRef as k_2
                // Nothing changed and the composer may skip this group.
                if (((changed as Number).toInt() and 3) == 2 && (composer as p_2).x()) {
                    composer.L()
                    return Unit
                }
                // Both strings are looked up through I_2.c with the composer and a fixed id,
                // before any group is opened.
                val title = I_2.c(composer, 2132017964)
                val subtitle = I_2.c(composer, 2132017963)
                val composer1 = composer as p_2
                // The color lookup is wrapped in S(960523326) and p(false). Every branch that
                // reads LocalAppColors uses the same key and pairing, so a new color read should
                // copy that wrapper rather than call k alone.
                composer1.S(960523326)
                val colors = composer1.k(LocalAppColors.LocalAppColorsState) as ThemeColors
                composer1.p(false)
                val textColor = colors.insightsTextColor()
                val modifier = io.sentry.compose.c_2.a("HealthDataScreen").x(androidx.compose.foundation.layout.b_2.y(androidx.compose.ui.n_2.c, 16f, 0.0F, 2))
                // In this branch target must be an Action. It is passed to j0_2.a unchanged, after
                // the two strings, the insights text color and the modifier.
                val action = target as Action
                j0_2.a(
                    title,
                    subtitle,
                    textColor,
                    modifier,
                    action,
                    composer,
                    3072
                )
            }
            1 -> {
                val composer = composerRef as k_2
                if (((changed as Number).toInt() and 3) == 2 && (composer as p_2).x()) {
                    composer.L()
                    return Unit
                }
                // target is read as an InsightType. Its getNudgeDrawableRes() id is turned into a
                // painter by G_2.d, and the other arguments are nulls and defaults with flags 48
                // and 124.
                androidx.compose.foundation.f_2.c(G_2.d((target as InsightType).getNudgeDrawableRes(), composer, 0), null, io.sentry.compose.c_2.a("UnpopulatedScreen"), null, null, 0.0F, null, composer, 48, 124)
            }
            2 -> {
                val composer = composerRef as k_2
                if (((changed as Number).toInt() and 3) == 2 && (composer as p_2).x()) {
                    composer.L()
                    return Unit
                }
                // The drawable id here is fixed. target supplies only the color argument below.
                val painter = G_2.d(2131231398, composer, 0)
                val modifier = io.sentry.compose.c_2.a("Render").x(androidx.compose.foundation.layout.b_2.A(androidx.compose.ui.n_2.c, 16f, 0.0F, 0.0F, 0.0F, 14))
                // target is read as an R0 whose getValue() must be a w. Its a field becomes the
                // fourth argument, so the color is whatever that holder stores each time this
                // branch runs.
                d1_2.a(painter, null, modifier, ((target as R0).getValue() as w).a, composer, 432, 0)
            }
            3 -> {
                val composer = composerRef as k_2
                if (((changed as Number).toInt() and 3) == 2 && (composer as p_2).x()) {
                    composer.L()
                    return Unit
                }
                (target as MedicationWidget).Content(composer, 0)
            }
            4 -> {
                val composer = composerRef as k_2
                if (((changed as Number).toInt() and 3) == 2 && (composer as p_2).x()) {
                    composer.L()
                    return Unit
                }
                val modifier = io.sentry.compose.c_2.a("Render").x(E0_2.c(androidx.compose.ui.n_2.c, 1.0F))
                val composer1 = composer as p_2
                composer1.S(960523326)
                val colors = composer1.k(LocalAppColors.LocalAppColorsState) as ThemeColors
                composer1.p(false)
                // The divider from u_2.h is emitted before the section, so it comes first among
                // the emitted children. It uses the theme's divider color.
                u_2.h(modifier, 0.0F, colors.dividerColor(), composer, 6, 2)
                // The section heading comes from a string resource and its rows from
                // PersonalUiState.items. false and null fill the two parameters that follow.
                PersonalSheets.section(I_2.c(composer, 2132017736), (target as PersonalUiState).items, false, null, composer, 3456, 0)
            }
            5 -> {
                val composer = composerRef as k_2
                if (((changed as Number).toInt() and 3) == 2 && (composer as p_2).x()) {
                    composer.L()
                    return Unit
                }
                val title = (target as Section).title
                val composer1 = composer as p_2
                // Typography and colors are read in two separate groups, keyed 708675459 and
                // 960523326. Each group is closed with p(false) before the next one opens.
                composer1.S(708675459)
                val typography = composer1.k(TextStyles.LocalTextStyles) as AppTypography
                composer1.p(false)
                val titleStyle: L_2 = typography.titleStyle
                composer1.S(960523326)
                val colors = composer1.k(LocalAppColors.LocalAppColorsState) as ThemeColors
                composer1.p(false)
                val titleColor = colors.sectionTitleColor()
                // Only the title, the modifier, the color and titleStyle carry values. The other
                // arguments are zeros and nulls, with 65530 as the last flag.
                o3_2.b(title, io.sentry.compose.c_2.a("<anonymous>"), titleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65530)
            }
            6 -> {
                val composer = composerRef as k_2
                if (((changed as Number).toInt() and 3) == 2 && (composer as p_2).x()) {
                    composer.L()
                    return Unit
                }
                // A navigation controller is obtained from j_2.l with an empty array of c0_2
                // before the remembered state is read.
                val navController = androidx.navigation.compose.j_2.l(arrayOf<c0_2>(), composer, 0)
                val composer1 = composer as p_2
                composer1.S(-181468581)
                // A new state is built only when H() returns the sentinel j_2.a. It starts as TRUE
                // with policy V_2.h and is stored with c0. Otherwise the value H() returned is
                // reused as it is, so its current value is kept.
                var remembered = composer1.H()
                if (remembered == androidx.compose.runtime.j_2.a) {
                    remembered = androidx.compose.runtime.d_2.R(java.lang.Boolean.TRUE, V_2.h)
                    composer1.c0(remembered)
                }
                val visible = remembered as d0_2
                composer1.p(false)
                // The signup fragment, the visible state and the controller are bundled into
                // ComposeContentLambda. The bundle is wrapped by b_2.c with key 938003508 and
                // passed to SettingsToggle.render as its content.
                SettingsToggle.render(
                    false,
                    androidx.compose.runtime.internal.b_2.c(
                        938003508,
                        composer1,
                        ComposeContentLambda(target as SignupFragment, visible, navController)
                    ),
                    composer1,
                    48
                )
            }
            7 -> {
                val composer = composerRef as k_2
                if (((changed as Number).toInt() and 3) == 2 && (composer as p_2).x()) {
                    composer.L()
                    return Unit
                }
                val composer1 = composer as p_2
                composer1.S(-361561902)
                val fragment = target as TimelineFragment
                // A new TimelineFunction0(fragment, 1) is built and stored with c0 when
                // h(fragment) returns true or H() returns the sentinel. Otherwise the action
                // stored earlier is reused.
                val changedFragment = composer1.h(fragment)
                var remembered = composer1.H()
                if (changedFragment || remembered == androidx.compose.runtime.j_2.a) {
                    remembered = TimelineFunction0(fragment, 1)
                    composer1.c0(remembered)
                }
                val action = remembered as Action
                composer1.p(false)
                // The action goes to H_2.a with false. This branch returns Unit here instead of
                // falling through, which gives the same result.
                H_2.a(false, action, composer1, 0, 1)
                return Unit
            }
            8 -> {
                val composer = composerRef as k_2
                if (((changed as Number).toInt() and 3) == 2 && (composer as p_2).x()) {
                    composer.L()
                    return Unit
                }
                // Kind 8 onward each build a column by hand. The spacing from k_2.g(16f) and
                // alignment b_2.o give u_2.a's column value, and P, m() and the materialized
                // modifier are captured before W() opens the node.
                val arrangement = androidx.compose.foundation.layout.k_2.g(16f)
                val modifier = io.sentry.compose.c_2.a("AsNeededMedicationCard").x(androidx.compose.foundation.layout.b_2.y(androidx.compose.foundation.layout.b_2.y(androidx.compose.ui.n_2.c, 16f, 0.0F, 2), 0.0F, 16f, 1))
                val column = androidx.compose.foundation.layout.u_2.a(arrangement, androidx.compose.ui.b_2.o, composer, 6)
                val composer1 = composer as p_2
                // P is captured before W(). Later it is compared with H() and written through
                // HashCombiner only when O is set or the two values differ.
                val compositeKeyHash = composer1.P
                val policy = composer1.m()
                val materialized = androidx.compose.ui.a_2.d(composer, modifier)
                val applier = androidx.compose.ui.node.g_2.b
                composer1.W()
                // When O is set, the node is created with l and the factory g_2.b. Otherwise f0()
                // is called. Both paths continue with the same setter calls.
                if (composer1.O) {
                    composer1.l(applier)
                } else {
                    composer1.f0()
                }
                // The a0 calls apply the column value, the m() value and the materialized modifier
                // through setters g_2.g, g_2.f and g_2.d. The key hash goes through HashCombiner
                // with g_2.i instead.
                androidx.compose.runtime.d_2.a0(androidx.compose.ui.node.g_2.g, composer, column)
                androidx.compose.runtime.d_2.a0(androidx.compose.ui.node.g_2.f, composer, policy)
                val setCompositeKeyHash = androidx.compose.ui.node.g_2.i
                // Example: on a pass where O is false and H() already returns P, the hash update
                // is skipped. When O is true, it always runs.
                if (composer1.O || composer1.H() != compositeKeyHash) {
                    HashCombiner.updateCompositeKeyHash(compositeKeyHash, composer1, compositeKeyHash, setCompositeKeyHash)
                }
                androidx.compose.runtime.d_2.a0(androidx.compose.ui.node.g_2.d, composer, materialized)
                val card = target as AsNeededMedication
                val time = card.label
                // Group 1651469677 opens before the null test and closes after it, so the group
                // exists whether or not a label row is drawn.
                composer1.S(1651469677)
                // A null label draws no time row at all. A label that is present is drawn by e_2.b
                // with the divider color.
                if (time != null) {
                    composer1.S(960523326)
                    val colors = composer1.k(LocalAppColors.LocalAppColorsState) as ThemeColors
                    composer1.p(false)
                    // The icon is one of two fixed drawable ids chosen by checked: true picks
                    // 2131231061 and false picks 2131231487.
                    e_2.b(
                        time,
                        colors.dividerColor(),
                        if (card.checked) 2131231061 else 2131231487,
                        composer,
                        0
                    )
                }
                composer1.p(false)
                // Notes go to b_2.c with DayHeaderLambdaHolder.content even when the label row was
                // skipped. The p(true) after it ends the column node opened with W().
                com.google.firebase.b_2.c(card.notes, DayHeaderLambdaHolder.content, composer, 48)
                composer1.p(true)
            }
            9 -> {
                val composer = composerRef as k_2
                if (((changed as Number).toInt() and 3) == 2 && (composer as p_2).x()) {
                    composer.L()
                    return Unit
                }
                // Padding here comes from a single b_2.w call with 16f, unlike the two nested
                // b_2.y calls used by the medication and journal cards.
                val modifier = io.sentry.compose.c_2.a("AuraCard").x(androidx.compose.foundation.layout.b_2.w(androidx.compose.ui.n_2.c, 16f))
                val arrangement = androidx.compose.foundation.layout.k_2.g(16f)
                val alignment = androidx.compose.ui.b_2.o
                val column = androidx.compose.foundation.layout.u_2.a(arrangement, alignment, composer, 6)
                val composer1 = composer as p_2
                val compositeKeyHash = composer1.P
                val policy = composer1.m()
                val materialized = androidx.compose.ui.a_2.d(composer, modifier)
                val applier = androidx.compose.ui.node.g_2.b
                composer1.W()
                if (composer1.O) {
                    composer1.l(applier)
                } else {
                    composer1.f0()
                }
                // The setters are kept in locals so the nested column below can reuse them, along
                // with applier.
                val setMeasurePolicy = androidx.compose.ui.node.g_2.g
                androidx.compose.runtime.d_2.a0(setMeasurePolicy, composer, column)
                val setDensity = androidx.compose.ui.node.g_2.f
                androidx.compose.runtime.d_2.a0(setDensity, composer, policy)
                val setCompositeKeyHash = androidx.compose.ui.node.g_2.i
                if (composer1.O || composer1.H() != compositeKeyHash) {
                    HashCombiner.updateCompositeKeyHash(compositeKeyHash, composer1, compositeKeyHash, setCompositeKeyHash)
                }
                val setModifier = androidx.compose.ui.node.g_2.d
                androidx.compose.runtime.d_2.a0(setModifier, composer, materialized)
                // Group -1924510332 surrounds the optional inner column and is closed by p(false)
                // after it, so it is present on both paths.
                composer1.S(-1924510332)
                val aura = target as Aura
                val emergencyMed = aura.emergencyMedication
                val notes = aura.notes
                // && binds tighter than ||, so the inner column is drawn when either string is
                // non-null and non-blank. Example: emergencyMedication = "  " with notes = null
                // skips it. notes = "ok" alone is enough, and the blank medication is still passed
                // on below.
                if (emergencyMed != null && !emergencyMed.isBlank() || notes != null && !notes.isBlank()) {
                    io.sentry.compose.c_2.a("AuraCard")
                    // The inner column uses 8f spacing and the plain n_2.c modifier, and captures
                    // its own P. It then goes through the same create-or-f0 and setter steps as
                    // the outer column, closed by p(true).
                    val column1 = androidx.compose.foundation.layout.u_2.a(
                        androidx.compose.foundation.layout.k_2.g(8f),
                        alignment,
                        composer,
                        6
                    )
                    val compositeKeyHash1 = composer1.P
                    val policy1 = composer1.m()
                    val materialized1 = androidx.compose.ui.a_2.d(composer, androidx.compose.ui.n_2.c)
                    composer1.W()
                    if (composer1.O) {
                        composer1.l(applier)
                    } else {
                        composer1.f0()
                    }
                    androidx.compose.runtime.d_2.a0(setMeasurePolicy, composer, column1)
                    androidx.compose.runtime.d_2.a0(setDensity, composer, policy1)
                    if (composer1.O || composer1.H() != compositeKeyHash1) {
                        HashCombiner.updateCompositeKeyHash(compositeKeyHash1, composer1, compositeKeyHash1, setCompositeKeyHash)
                    }
                    androidx.compose.runtime.d_2.a0(setModifier, composer, materialized1)
                    // Notes are drawn before the emergency medication. Either one may still be
                    // null or blank here, since only one of them had to pass the test.
                    com.google.firebase.b_2.c(notes, DayCardLambdaHolder.notesContent, composer, 48)
                    com.google.firebase.b_2.c(aura.emergencyMedication, DayCardLambdaHolder.medicationContent, composer, 48)
                    composer1.p(true)
                }
                composer1.p(false)
                // Details are drawn after the optional column on every pass that is not skipped,
                // and p(true) then ends the outer node.
                com.google.firebase.b_2.c(aura.details, DayCardLambdaHolder.detailsContent, composer, 48)
                composer1.p(true)
            }
            10 -> {
                val composer = composerRef as k_2
                if (((changed as Number).toInt() and 3) == 2 && (composer as p_2).x()) {
                    composer.L()
                    return Unit
                }
                val arrangement = androidx.compose.foundation.layout.k_2.g(16f)
                // FadeAnimations.fade is applied to the base modifier first, then two nested b_2.y
                // calls with 16f, giving the journal card its own chain.
                val modifier = io.sentry.compose.c_2.a("JournalCard").x(androidx.compose.foundation.layout.b_2.y(androidx.compose.foundation.layout.b_2.y(FadeAnimations.fade(androidx.compose.ui.n_2.c), 16f, 0.0F, 2), 0.0F, 16f, 1))
                val column = androidx.compose.foundation.layout.u_2.a(arrangement, androidx.compose.ui.b_2.o, composer, 6)
                val composer1 = composer as p_2
                val compositeKeyHash = composer1.P
                val policy = composer1.m()
                val materialized = androidx.compose.ui.a_2.d(composer, modifier)
                val applier = androidx.compose.ui.node.g_2.b
                composer1.W()
                if (composer1.O) {
                    composer1.l(applier)
                } else {
                    composer1.f0()
                }
                androidx.compose.runtime.d_2.a0(androidx.compose.ui.node.g_2.g, composer, column)
                androidx.compose.runtime.d_2.a0(androidx.compose.ui.node.g_2.f, composer, policy)
                val setCompositeKeyHash = androidx.compose.ui.node.g_2.i
                if (composer1.O || composer1.H() != compositeKeyHash) {
                    HashCombiner.updateCompositeKeyHash(compositeKeyHash, composer1, compositeKeyHash, setCompositeKeyHash)
                }
                androidx.compose.runtime.d_2.a0(androidx.compose.ui.node.g_2.d, composer, materialized)
                composer1.S(-944749551)
                val journal = target as Journal
                // An empty tag list skips the mapping and the tag row entirely, but group
                // -944749551 still opens and closes.
                if (!journal.tags.isEmpty()) {
                    val tags = journal.tags
                    // The capacity is tags.size when tags is a Collection and 10 otherwise. Each
                    // tag becomes a pair of its name and its iconRes, which may be null. Example:
                    // three tags give a list of capacity 3 holding three pairs in tag order.
                    val arrayList = ArrayList<Pair<String, Int?>>(if (tags is Collection<*>) tags.size else 10)
                    for (tag in tags) {
                        arrayList.add(Pair(tag.name, tag.iconRes))
                    }
                    // The pairs go through g0_2.e. The result is handed to f_2.a together with
                    // journalTagColor and 0.0F.
                    val tagRows = g0_2.e(arrayList)
                    composer1.S(960523326)
                    val colors = composer1.k(LocalAppColors.LocalAppColorsState) as ThemeColors
                    composer1.p(false)
                    aws.sdk.kotlin.services.s3.serde.f_2.a(
                        tagRows,
                        colors.journalTagColor(),
                        0.0F,
                        composer,
                        0
                    )
                }
                composer1.p(false)
                // The journal text follows on every pass that is not skipped, drawn by b_2.c with
                // DayStatusLambdaHolder.content.
                com.google.firebase.b_2.c(journal.text, DayStatusLambdaHolder.content, composer, 48)
                composer1.p(true)
            }
            11 -> {
                val composer = composerRef as k_2
                if (((changed as Number).toInt() and 3) == 2 && (composer as p_2).x()) {
                    composer.L()
                    return Unit
                }
                val arrangement = androidx.compose.foundation.layout.k_2.g(16f)
                // b_2.w with 16f is wrapped by E0_2.c with 1.0F, the same E0_2.c call used on the
                // modifier of kind 4.
                val modifier = io.sentry.compose.c_2.a("QuestionnaireCard").x(E0_2.c(androidx.compose.foundation.layout.b_2.w(androidx.compose.ui.n_2.c, 16f), 1.0F))
                val column = androidx.compose.foundation.layout.u_2.a(arrangement, androidx.compose.ui.b_2.o, composer, 6)
                val composer1 = composer as p_2
                val compositeKeyHash = composer1.P
                val policy = composer1.m()
                val materialized = androidx.compose.ui.a_2.d(composer, modifier)
                val applier = androidx.compose.ui.node.g_2.b
                composer1.W()
                if (composer1.O) {
                    composer1.l(applier)
                } else {
                    composer1.f0()
                }
                androidx.compose.runtime.d_2.a0(androidx.compose.ui.node.g_2.g, composer, column)
                androidx.compose.runtime.d_2.a0(androidx.compose.ui.node.g_2.f, composer, policy)
                val setCompositeKeyHash = androidx.compose.ui.node.g_2.i
                if (composer1.O || composer1.H() != compositeKeyHash) {
                    HashCombiner.updateCompositeKeyHash(compositeKeyHash, composer1, compositeKeyHash, setCompositeKeyHash)
                }
                androidx.compose.runtime.d_2.a0(androidx.compose.ui.node.g_2.d, composer, materialized)
                // This card has no optional group: the title and the formatted line are always
                // drawn, in that order.
                val questionnaire = target as Questionnaire2
                aws.sdk.kotlin.services.s3.serde.a_2.a(questionnaire.title, composer, 0)
                // I_2.b formats string resource 2132019204 with lastEdited as its only argument,
                // and a_2.a then draws the result.
                aws.sdk.kotlin.services.s3.serde.a_2.a(I_2.b(2132019204, arrayOf<Any?>(questionnaire.lastEdited), composer), composer, 0)
                composer1.p(true)
            }
            else -> {
                val composer = composerRef as k_2
                if (((changed as Number).toInt() and 3) == 2 && (composer as p_2).x()) {
                    composer.L()
                    return Unit
                }
                // The else branch follows the Aura layout for a SideEffect, with its own inner
                // column holding the symptoms and the detail.
                val modifier = io.sentry.compose.c_2.a("SideEffectCard").x(androidx.compose.foundation.layout.b_2.w(androidx.compose.ui.n_2.c, 16f))
                val arrangement = androidx.compose.foundation.layout.k_2.g(16f)
                val alignment = androidx.compose.ui.b_2.o
                val column = androidx.compose.foundation.layout.u_2.a(arrangement, alignment, composer, 6)
                val composer1 = composer as p_2
                val compositeKeyHash = composer1.P
                val policy = composer1.m()
                val materialized = androidx.compose.ui.a_2.d(composer, modifier)
                val applier = androidx.compose.ui.node.g_2.b
                composer1.W()
                if (composer1.O) {
                    composer1.l(applier)
                } else {
                    composer1.f0()
                }
                val setMeasurePolicy = androidx.compose.ui.node.g_2.g
                androidx.compose.runtime.d_2.a0(setMeasurePolicy, composer, column)
                val setDensity = androidx.compose.ui.node.g_2.f
                androidx.compose.runtime.d_2.a0(setDensity, composer, policy)
                val setCompositeKeyHash = androidx.compose.ui.node.g_2.i
                if (composer1.O || composer1.H() != compositeKeyHash) {
                    HashCombiner.updateCompositeKeyHash(compositeKeyHash, composer1, compositeKeyHash, setCompositeKeyHash)
                }
                val setModifier = androidx.compose.ui.node.g_2.d
                androidx.compose.runtime.d_2.a0(setModifier, composer, materialized)
                composer1.S(2091646496)
                val sideEffect = target as SideEffect
                // The inner column is drawn when symptoms is not empty or detail is non-null. An
                // empty symptom list with a null detail leaves only the notes.
                val empty = sideEffect.symptoms.isEmpty()
                val detail = sideEffect.detail
                if (!empty || detail != null) {
                    io.sentry.compose.c_2.a("SideEffectCard")
                    val column1 = androidx.compose.foundation.layout.u_2.a(
                        androidx.compose.foundation.layout.k_2.g(8f),
                        alignment,
                        composer,
                        6
                    )
                    val compositeKeyHash1 = composer1.P
                    val policy1 = composer1.m()
                    val materialized1 = androidx.compose.ui.a_2.d(composer, androidx.compose.ui.n_2.c)
                    composer1.W()
                    if (composer1.O) {
                        composer1.l(applier)
                    } else {
                        composer1.f0()
                    }
                    androidx.compose.runtime.d_2.a0(setMeasurePolicy, composer, column1)
                    androidx.compose.runtime.d_2.a0(setDensity, composer, policy1)
                    if (composer1.O || composer1.H() != compositeKeyHash1) {
                        HashCombiner.updateCompositeKeyHash(compositeKeyHash1, composer1, compositeKeyHash1, setCompositeKeyHash)
                    }
                    androidx.compose.runtime.d_2.a0(setModifier, composer, materialized1)
                    composer1.S(1412913459)
                    val symptoms = sideEffect.symptoms
                    // Every symptom is paired with the same fixed icon id 2131231482. The capacity
                    // follows the journal rule: symptoms.size for a Collection, 10 otherwise.
                    val arrayList = ArrayList<Pair<String, Int?>>(if (symptoms is Collection<*>) symptoms.size else 10)
                    for (symptom in symptoms) {
                        val icon: Int? = 2131231482
                        arrayList.add(Pair(symptom, icon))
                    }
                    val symptomRows = g0_2.e(arrayList)
                    composer1.S(1412914367)
                    // symptomRows is tested again after g0_2.e, so the row is drawn only when that
                    // result is non-empty. Group 1412914367 wraps this test.
                    if (!symptomRows.isEmpty()) {
                        composer1.S(960523326)
                        val colors = composer1.k(LocalAppColors.LocalAppColorsState) as ThemeColors
                        composer1.p(false)
                        aws.sdk.kotlin.services.s3.serde.f_2.a(
                            symptomRows,
                            colors.sideEffectColor(),
                            0.0F,
                            composer,
                            0
                        )
                    }
                    // These two p(false) calls close groups 1412914367 and 1412913459, in reverse
                    // order of opening.
                    composer1.p(false)
                    composer1.p(false)
                    composer1.S(1412920588)
                    // A non-null detail is drawn by e_2.b with sideEffectColor and the fixed icon
                    // 2131231484. The test sits inside group 1412920588, which is opened before
                    // it.
                    if (detail != null) {
                        composer1.S(960523326)
                        val colors = composer1.k(LocalAppColors.LocalAppColorsState) as ThemeColors
                        composer1.p(false)
                        e_2.b(
                            detail,
                            colors.sideEffectColor(),
                            2131231484,
                            composer,
                            0
                        )
                    }
                    composer1.p(false)
                    // p(true) closes the inner column node. The p(false) after the if closes group
                    // 2091646496.
                    composer1.p(true)
                }
                composer1.p(false)
                // Notes are drawn by b_2.c with DayFooterLambdaHolder.content on every pass that
                // is not skipped. The p(true) that follows closes the outer column.
                com.google.firebase.b_2.c(sideEffect.notes, DayFooterLambdaHolder.content, composer, 48)
                composer1.p(true)
            }
        }
        // Reached by every branch that does not return early, so invoke's value is always Unit.
        return Unit
    }
}
