/*
 * Holds sixteen composable bodies behind one two-argument function and picks which one runs from
 * caseIndex: fifteen explicit cases, 0 to 14, and a fallback for every other value. invoke
 * receives the composer and a change-flags number. Every body runs the same skip check, then casts
 * firstCapture and secondCapture to the types it expects, so the index and the two captures must
 * be chosen together when an instance is built. Most bodies wrap a captured callback in a helper
 * lambda that is rebuilt only when an input reports a change, then hand it to a screen composable.
 * Cases 5, 6, 13, 15 and the fallback also build layout nodes inline.
 */
package app.ui.compose

import android.content.Context
import androidx.compose.foundation.layout.E0_2
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.Q_2
import androidx.compose.foundation.layout.u_2
import androidx.compose.material3.D2_2
import androidx.compose.material3.d1_2
import androidx.compose.material3.o3_2
import androidx.compose.runtime.R0
import androidx.compose.runtime.S0
import androidx.compose.runtime.V_2
import androidx.compose.runtime.d0_2
import androidx.compose.ui.graphics.vector.VectorPainter
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.f0_2
import androidx.navigation.L_2
import androidx.navigation.c0_2
import appbar.AppBarActions
import aws.sdk.kotlin.services.s3.serde.g0_2
import aws.sdk.kotlin.services.s3.serde.l0_2
import aws.sdk.kotlin.services.s3.serde.m0_2
import callbacks.TaskCallbackLambda
import com.misano.epsy.core.ui.components.IndexedContentLambda
import com.misano.epsy.core.ui.components.SharedComponentsKt
import com.misano.epsy.ui.learning.ui.ContentLambda
import com.misano.feature.ageverification.remediation.CoppaRemediationFragment
import com.misano.feature.home.hometasks.ui.HomeTasksViewKt
import com.misano.feature.home.ui.HomeLoadedState
import com.misano.feature.insights.InsightType
import com.misano.feature.insights.insights.core.MenstruationLinesCardType
import com.misano.feature.insights.insights.ui.PopulatedLinesState
import com.misano.feature.insights.insights.ui.component.InsightsSheetComponents
import com.misano.feature.logging.appointment.ui.ReminderDisabledSheetAction
import com.misano.feature.logging.components.LoggingComposables
import com.misano.feature.logging.components.SearchPageViewModel
import com.misano.feature.logging.journal.QueryHighlighter
import com.misano.feature.logging.singlemeddose.SingleMedDoseCallbacks
import com.misano.feature.medication.medication.MedicationModel
import com.misano.feature.medication.medicationdetail.view.MedicationDetailClickLambda
import com.misano.feature.profile.ProfileHostFragment
import com.misano.feature.profile.connections.CaregiverUserData
import com.misano.feature.profile.connections.ConnectionsScreensKt
import com.misano.feature.profile.interests.UiState
import com.misano.feature.profile.profile.CardData
import com.misano.feature.settings.deleteaccount.ui.DeleteAccountConfirmation
import com.misano.feature.settings.deleteaccount.ui.DeleteAccountError
import com.misano.feature.settings.deleteaccount.ui.DeleteAccountEvent
import com.misano.feature.settings.deleteaccount.ui.DeleteAccountLoading
import com.misano.feature.settings.deleteaccount.ui.DeleteAccountSuccess
import com.misano.feature.settings.deleteaccount.ui.component.DeleteAccountContent
import com.misano.feature.settings.deleteaccount.ui.component.DeleteAccountEventCallback
import com.misano.feature.timeline.TimelineFragment
import com.misano.feature.timeline.day.DayItem
import com.google.android.gms.internal.mlkit_vision_common.G_2
import com.google.android.gms.internal.mlkit_vision_common.H_2
import com.google.android.gms.internal.mlkit_vision_common.I_2
import com.google.android.gms.internal.mlkit_vision_common.j3_2
import kotlin.coroutines.EmptyCoroutineContext
import outline.ComposeOutlines
import scaffold.ScaffoldContent
import search.SearchFieldLambda
import shape.CornerShapes
import theme.AppColorLocals
import theme.AppColors
import theme.AppThemeKt
import theme.AppTypography
import theme.AppTypographyLocals

/**
 * Composable content lambdas of several screens, selected by [caseIndex] and
 * invoked with a composer and its change flags.
 */
class ComposeScreenLambda(
    @JvmField val caseIndex: Int,
    @JvmField val firstCapture: Any?,
    @JvmField val secondCapture: Any?,
) : Function2<Any?, Any?, Any?> {

    /**
     * Secondary constructor for the search-field icon body. It fixes caseIndex to 1 and swaps the
     * argument order, storing query as firstCapture and onQueryChange as secondCapture, which is
     * the order case 1 casts them back in.
     */
    constructor(onQueryChange: Function1<*, *>, query: d0_2) : this(1, query, onQueryChange)

    /**
     * Always returns Unit, either from a skipped body or after drawing. composerObj must be the
     * composer type each body casts to, and changedFlags must be a Number; otherwise the casts
     * throw ClassCastException before anything is drawn. modifierCompanion and emptyMarker are
     * read once here and shared by the bodies below, which compare remembered values against
     * emptyMarker by identity.
     */
    override fun invoke(composerObj: Any?, changedFlags: Any?): Any? {
        val modifierCompanion = androidx.compose.ui.n_2.c
        val emptyMarker = androidx.compose.runtime.j_2.a
        // Any caseIndex outside 0 to 14, including negatives, lands in the else body. An
        // unexpected index therefore draws the header icon, and fails only when the captures are
        // not a VectorPainter and a String.
        when (caseIndex) {
            0 -> {
                val composer = composerObj as androidx.compose.runtime.k_2
                // Skip when nothing changed and the composer allows skipping.
                if (((changedFlags as Number).toInt() and 3) == 2) {
                    val skipComposer = composer as androidx.compose.runtime.p_2
                    if (skipComposer.x()) {
                        skipComposer.L()
                        return Unit
                    }
                }
                // Body 0 expects a PopulatedLinesState first and a one-argument callback second.
                // The title comes from passing the current selection's selectorText to I_2.c
                // together with the composer.
                val state = firstCapture as PopulatedLinesState
                val title = I_2.c(composer, state.selection.option.selectorText)
                val composerImpl = composer as androidx.compose.runtime.p_2
                // Every S call in this class is matched by a later p(false) at the same nesting,
                // as here around the callback wrapper. Keep each pair intact when moving code in
                // or out of it.
                composerImpl.S(1255645877)
                val onBack = secondCapture as Function1<*, *>
                val changed = composerImpl.f(onBack)
                var remembered = composerImpl.H()
                // The ActionLambda wrapper is rebuilt only when the change check on onBack reports
                // true or the read-back value is still emptyMarker. Otherwise the instance read
                // back is reused, so onNavigateBack keeps the same identity across passes while
                // onBack is unchanged.
                if (changed || remembered === emptyMarker) {
                    // The 23 is passed to ActionLambda unchanged; this body does not interpret it.
                    remembered = ActionLambda(onBack, 23)
                    composerImpl.c0(remembered)
                }
                val onNavigateBack = remembered as Function0<*>
                composerImpl.p(false)
                val modifier = io.sentry.compose.c_2.a("HealthDataScreen")
                // The app-bar actions are a lambda wrapping SectionContentLambda with index 0 over
                // the same state, and they reach m0_2.a inside AppBarActions. The trailing 0 and
                // 28 are passed as they stand.
                val actions = androidx.compose.runtime.internal.b_2.c(1511177612, composerImpl,
                    SectionContentLambda(state, 0))
                val unusedSingleton = ComposableSingletons.healthDataSingleton
                m0_2.a(title, onNavigateBack, modifier, false, null, AppBarActions(actions), composerImpl, 0, 28)
                return Unit
            }

            1 -> {
                val composer = composerObj as androidx.compose.runtime.k_2
                // Worked example of the skip check that every body uses. Flags 6 gives 6 and 3 =
                // 2, so the x() test runs and may return early. Flags 4 gives 0 and flags 7 gives
                // 3, so the body always runs. Only the low two bits of the number matter.
                if (((changedFlags as Number).toInt() and 3) == 2) {
                    val skipComposer = composer as androidx.compose.runtime.p_2
                    if (skipComposer.x()) {
                        skipComposer.L()
                        return Unit
                    }
                }
                val query = firstCapture as d0_2
                // An empty query shows the "Search Icon" image with searchIconTint and no click
                // handler. Any other text, even a single space, takes the else branch and shows a
                // "Close" icon that has a handler.
                if ((query.value as String).length == 0) {
                    val composerImpl = composer as androidx.compose.runtime.p_2
                    composerImpl.S(2035609656)
                    val painter = G_2.d(2131231323, composerImpl, 0)
                    composerImpl.S(960523326)
                    val colors = composerImpl.k(AppColorLocals.colors) as AppColors
                    composerImpl.p(false)
                    val tint = colors.searchIconTint()
                    d1_2.a(painter, "Search Icon", io.sentry.compose.c_2.a("SearchTextField"), tint, composerImpl, 48, 4)
                    composerImpl.p(false)
                } else {
                    val composerImpl = composer as androidx.compose.runtime.p_2
                    // In the non-empty branch the handler is a SearchFieldLambda built over both
                    // onQueryChange and the query holder. Only onQueryChange is checked for a
                    // change, so typing new text does not rebuild it: the holder object itself
                    // stays the same.
                    composerImpl.S(2035883975)
                    val painter = G_2.d(2131231231, composerImpl, 0)
                    // Colors are read through AppColorLocals.colors inside their own S(960523326)
                    // and p(false) pair. Every colour lookup in this class uses the same pattern
                    // and key number.
                    composerImpl.S(960523326)
                    val colors = composerImpl.k(AppColorLocals.colors) as AppColors
                    composerImpl.p(false)
                    val tint = colors.iconTint()
                    composerImpl.S(-1596886475)
                    val onQueryChange = secondCapture as Function1<*, *>
                    val changed = composerImpl.f(onQueryChange)
                    var remembered = composerImpl.H()
                    if (changed || remembered === emptyMarker) {
                        remembered = SearchFieldLambda(onQueryChange, query, 1)
                        composerImpl.c0(remembered)
                    }
                    val onClear = remembered as Function0<*>
                    composerImpl.p(false)
                    // Only the close icon receives onClear, through f_2.k over modifierCompanion;
                    // the search icon in the other branch is given no handler at all.
                    val clickable = androidx.compose.foundation.f_2.k(modifierCompanion, false, null, onClear, 7)
                    d1_2.a(painter, "Close", io.sentry.compose.c_2.a("SearchTextField").x(clickable), tint,
                        composerImpl, 48, 0)
                    composerImpl.p(false)
                }
                androidx.compose.runtime.d_2.W(Unit, composer)
                return Unit
            }

            2 -> {
                val composer = composerObj as androidx.compose.runtime.k_2
                if (((changedFlags as Number).toInt() and 3) == 2) {
                    val skipComposer = composer as androidx.compose.runtime.p_2
                    if (skipComposer.x()) {
                        skipComposer.L()
                        return Unit
                    }
                }
                // Body 2 expects a CoppaRemediationFragment first and a ComposeView second. The
                // value stored as navController comes from j_2.l given an empty c0_2 array. It is
                // passed on to ContentLambda along with the fragment, the view and the showContent
                // holder.
                val navController = androidx.navigation.compose.j_2.l(emptyArray<c0_2>(), composer, 0)
                val composerImpl = composer as androidx.compose.runtime.p_2
                composerImpl.S(-1185602076)
                var remembered = composerImpl.H()
                // Unlike the other remembered values, this one has no change check. It is built
                // once with initial value true, and every later pass reuses the same holder, so
                // ContentLambda always sees one showContent instance for the life of this body.
                if (remembered === emptyMarker) {
                    remembered = androidx.compose.runtime.d_2.R(true, V_2.h)
                    composerImpl.c0(remembered)
                }
                val showContent = remembered as d0_2
                composerImpl.p(false)
                val view = secondCapture as ComposeView
                val fragment = firstCapture as CoppaRemediationFragment
                // AppTheme receives false as its first argument and the wrapped ContentLambda as
                // its content; 48 is passed unchanged.
                AppThemeKt.AppTheme(false,
                    androidx.compose.runtime.internal.b_2.c(-383309571, composerImpl,
                        ContentLambda(fragment, showContent, navController, view)), composerImpl, 48)
                return Unit
            }

            3 -> {
                val composer = composerObj as androidx.compose.runtime.k_2
                if (((changedFlags as Number).toInt() and 3) == 2) {
                    val skipComposer = composer as androidx.compose.runtime.p_2
                    if (skipComposer.x()) {
                        skipComposer.L()
                        return Unit
                    }
                }
                // Body 3 passes only the tasks list from HomeLoadedState. The callback reaches
                // HomeTasksView through a TaskCallbackLambda with index 7, which is rebuilt only
                // when onTaskEvent reports a change or the read-back value is emptyMarker.
                val tasks = (firstCapture as HomeLoadedState).tasks
                val composerImpl = composer as androidx.compose.runtime.p_2
                composerImpl.S(-770958582)
                val onTaskEvent = secondCapture as Function1<*, *>
                val changed = composerImpl.f(onTaskEvent)
                var remembered = composerImpl.H()
                if (changed || remembered === emptyMarker) {
                    remembered = TaskCallbackLambda(onTaskEvent, 7)
                    composerImpl.c0(remembered)
                }
                val onTask = remembered as Function1<*, *>
                composerImpl.p(false)
                HomeTasksViewKt.HomeTasksView(tasks, onTask, composerImpl, 0)
                return Unit
            }

            4 -> {
                val composer = composerObj as androidx.compose.runtime.k_2
                if (((changedFlags as Number).toInt() and 3) == 2) {
                    val skipComposer = composer as androidx.compose.runtime.p_2
                    if (skipComposer.x()) {
                        skipComposer.L()
                        return Unit
                    }
                }
                // Selection is decided by reference equality. A row is marked selected only when
                // secondCapture is the very same InsightType object as firstCapture, so an equal
                // but distinct instance shows as unselected.
                val selectedType = secondCapture as InsightType
                val type = firstCapture as InsightType
                InsightsSheetComponents.InsightTypeRow(type, selectedType === type, composer, 0)
                return Unit
            }

            5 -> {
                val composer = composerObj as androidx.compose.runtime.k_2
                if (((changedFlags as Number).toInt() and 3) == 2) {
                    val skipComposer = composer as androidx.compose.runtime.p_2
                    if (skipComposer.x()) {
                        skipComposer.L()
                        return Unit
                    }
                }
                // Body 5 builds an outer column holding a title and an inner column of two
                // options, Seizure and Aura. The spacing of 16 feeds both the arrangement gap and
                // the b_2.A and b_2.y values, so changing it moves all of them together.
                val modifierBase = androidx.compose.ui.n_2.c
                val sheetModifier = io.sentry.compose.c_2.a("MenstruationLinesCardTypeBottomSheet")
                val spacing = 16f
                val columnModifier = sheetModifier.x(androidx.compose.foundation.layout.b_2.A(modifierBase, 0f, 32f,
                    0f, spacing, 5))
                val arrangement = androidx.compose.foundation.layout.k_2.g(spacing)
                val alignment = androidx.compose.ui.b_2.o
                val measurePolicy = u_2.a(arrangement, alignment, composer, 6)
                val composerImpl = composer as androidx.compose.runtime.p_2
                // The key hash, local map and materialized modifier are captured before the outer
                // node block starts. All three therefore describe this column, not the options
                // column opened later.
                val keyHash = composerImpl.P
                val localMap = composerImpl.m()
                val materialized = androidx.compose.ui.a_2.d(composer, columnModifier)
                val constructor = androidx.compose.ui.node.g_2.b
                // Emits the layout node, creating it on first composition.
                composerImpl.W()
                if (composerImpl.O) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.f0()
                }
                val setMeasurePolicy = androidx.compose.ui.node.g_2.g
                androidx.compose.runtime.d_2.a0(setMeasurePolicy, composer, measurePolicy)
                val setLocalMap = androidx.compose.ui.node.g_2.f
                androidx.compose.runtime.d_2.a0(setLocalMap, composer, localMap)
                val setKeyHash = androidx.compose.ui.node.g_2.i
                // ComposeOutlines.updateCompositeKeyHash runs only when O is set or the value read
                // back from H() differs from keyHash. The a0 setters around it run on every pass.
                if (composerImpl.O || composerImpl.H() != keyHash) {
                    ComposeOutlines.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                }
                val setModifier = androidx.compose.ui.node.g_2.d
                androidx.compose.runtime.d_2.a0(setModifier, composer, materialized)
                val title = I_2.c(composer, 2132017990)
                val titleModifier = androidx.compose.foundation.layout.b_2.y(modifierBase, spacing, 0f, 2)
                // The title style and color come from j3_2. 65528 and the other trailing integers
                // are passed to o3_2.b unchanged.
                val titleStyle = j3_2.d(composer).b
                val titleColor = j3_2.b(composer).F()
                o3_2.b(title, io.sentry.compose.c_2.a("MenstruationLinesCardTypeBottomSheet").x(titleModifier),
                    titleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer,
                    48, 0, 65528)
                // The options column gets its own key hash, local map and materialized modifier,
                // read after the title was emitted. It reuses the same constructor and setters as
                // the outer column.
                val optionsModifier = io.sentry.compose.c_2.a("MenstruationLinesCardTypeBottomSheet")
                    .x(E0_2.c(modifierBase, 1.0f))
                val optionsPolicy = u_2.a(androidx.compose.foundation.layout.k_2.c, alignment, composer, 0)
                val optionsKeyHash = composerImpl.P
                val optionsLocalMap = composerImpl.m()
                val optionsMaterialized = androidx.compose.ui.a_2.d(composer, optionsModifier)
                composerImpl.W()
                if (composerImpl.O) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.f0()
                }
                androidx.compose.runtime.d_2.a0(setMeasurePolicy, composer, optionsPolicy)
                androidx.compose.runtime.d_2.a0(setLocalMap, composer, optionsLocalMap)
                if (composerImpl.O || composerImpl.H() != optionsKeyHash) {
                    ComposeOutlines.updateCompositeKeyHash(optionsKeyHash, composerImpl, optionsKeyHash, setKeyHash)
                }
                androidx.compose.runtime.d_2.a0(setModifier, composer, optionsMaterialized)
                val seizureLabel = I_2.c(composer, 2132017988)
                val seizureIcon = G_2.d(2131231477, composer, 0)
                val seizureType = MenstruationLinesCardType.Seizure
                // firstCapture is the selected MenstruationLinesCardType, and each option is
                // compared with it by reference. At most one option is marked selected; if the
                // value is neither Seizure nor Aura, neither option is marked.
                val selectedType = firstCapture as MenstruationLinesCardType
                val seizureSelected = selectedType === seizureType
                composerImpl.S(-1041123332)
                val onSelect = secondCapture as Function1<*, *>
                // Seizure and Aura get separate SelectionLambda instances, with indices 24 and 25.
                // Each is rebuilt only when onSelect reports a change or its read-back value is
                // emptyMarker, so the two options never share one handler object.
                val seizureChanged = composerImpl.f(onSelect)
                var seizureRemembered = composerImpl.H()
                if (seizureChanged || seizureRemembered === emptyMarker) {
                    seizureRemembered = SelectionLambda(onSelect, 24)
                    composerImpl.c0(seizureRemembered)
                }
                val onSeizureClick = seizureRemembered as Function0<*>
                composerImpl.p(false)
                InsightsSheetComponents.CardTypeOption(seizureLabel, seizureIcon, seizureSelected, onSeizureClick,
                    composer, 0)
                // A u_2.h call with color q() from j3_2 follows each option, so one also appears
                // after Aura, the last option.
                androidx.compose.material3.u_2.h(io.sentry.compose.c_2.a("MenstruationLinesCardTypeBottomSheet"),
                    0f, j3_2.b(composer).q(), composer, 0, 3)
                val auraLabel = I_2.c(composer, 2132017979)
                val auraIcon = G_2.d(2131230916, composer, 0)
                val auraSelected = selectedType === MenstruationLinesCardType.Aura
                composerImpl.S(-1041108167)
                val auraChanged = composerImpl.f(onSelect)
                var auraRemembered = composerImpl.H()
                if (auraChanged || auraRemembered === emptyMarker) {
                    auraRemembered = SelectionLambda(onSelect, 25)
                    composerImpl.c0(auraRemembered)
                }
                val onAuraClick = auraRemembered as Function0<*>
                composerImpl.p(false)
                InsightsSheetComponents.CardTypeOption(auraLabel, auraIcon, auraSelected, onAuraClick, composer, 0)
                androidx.compose.material3.u_2.h(io.sentry.compose.c_2.a("MenstruationLinesCardTypeBottomSheet"),
                    0f, j3_2.b(composer).q(), composer, 0, 3)
                // Two p(true) calls end the body, one for each W() block opened above. Every
                // inline node block in this class is followed by exactly one p(true), so adding a
                // nested block means adding another.
                composerImpl.p(true)
                composerImpl.p(true)
                return Unit
            }

            6 -> {
                val composer = composerObj as androidx.compose.runtime.k_2
                if (((changedFlags as Number).toInt() and 3) == 2) {
                    val skipComposer = composer as androidx.compose.runtime.p_2
                    if (skipComposer.x()) {
                        skipComposer.L()
                        return Unit
                    }
                }
                val composerImpl = composer as androidx.compose.runtime.p_2
                // The value is read back once. When it is emptyMarker,
                // ComposeOutlines.rememberCompositionScope builds one from EmptyCoroutineContext.
                // In both cases its c field becomes scope, which feeds ReminderDisabledSheetAction
                // below.
                val rememberedScope = composerImpl.H()
                val scope = ((if (rememberedScope === emptyMarker)
                    ComposeOutlines.rememberCompositionScope(
                        androidx.compose.runtime.d_2.C(EmptyCoroutineContext, composerImpl), composerImpl)
                else rememberedScope) as androidx.compose.runtime.z_2).c
                val spacing = 16f
                val arrangement = androidx.compose.foundation.layout.k_2.g(spacing)
                val modifierBase = androidx.compose.ui.n_2.c
                // The values 16, 32, 16 and 0 go to b_2.z in that order to form the column's
                // padding. The button further down uses 24 and 16 through b_2.A instead.
                val padding = androidx.compose.foundation.layout.b_2.z(modifierBase, spacing, 32f, spacing, 0f)
                val columnModifier = io.sentry.compose.c_2.a("ReminderDisabledBottomSheet").x(padding)
                val measurePolicy = u_2.a(arrangement, androidx.compose.ui.b_2.o, composerImpl, 6)
                val keyHash = composerImpl.P
                val localMap = composerImpl.m()
                val materialized = androidx.compose.ui.a_2.d(composerImpl, columnModifier)
                val constructor = androidx.compose.ui.node.g_2.b
                composerImpl.W()
                if (composerImpl.O) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.f0()
                }
                androidx.compose.runtime.d_2.a0(androidx.compose.ui.node.g_2.g, composerImpl, measurePolicy)
                androidx.compose.runtime.d_2.a0(androidx.compose.ui.node.g_2.f, composerImpl, localMap)
                val setKeyHash = androidx.compose.ui.node.g_2.i
                if (composerImpl.O || composerImpl.H() != keyHash) {
                    ComposeOutlines.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                }
                androidx.compose.runtime.d_2.a0(androidx.compose.ui.node.g_2.d, composerImpl, materialized)
                val title = I_2.c(composerImpl, 2132019118)
                val titleModifier = io.sentry.compose.c_2.a("ReminderDisabledBottomSheet")
                composerImpl.S(708675459)
                // The typography local is read twice, once for the title style and once for the
                // body style. Each read sits in its own S(708675459) and p(false) pair with the
                // same key number.
                val typographyLocal: S0 = AppTypographyLocals.typography
                val typography = composerImpl.k(typographyLocal) as AppTypography
                composerImpl.p(false)
                o3_2.b(title, titleModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    typography.titleStyle, composerImpl, 0, 0, 65534)
                val message = I_2.c(composerImpl, 2132019116)
                val messageModifier = io.sentry.compose.c_2.a("ReminderDisabledBottomSheet")
                composerImpl.S(708675459)
                val messageTypography = composerImpl.k(typographyLocal) as AppTypography
                composerImpl.p(false)
                o3_2.b(message, messageModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    messageTypography.bodyStyle, composerImpl, 0, 0, 65534)
                val buttonText = I_2.c(composerImpl, 2132019117)
                composerImpl.S(1316541761)
                // Three inputs decide whether the button handler is rebuilt: the scope, the D2_2
                // sheet state and onDismiss. Kotlin's or on Booleans does not short-circuit, so
                // all three checks run on every pass in this fixed order. Switching to || would
                // skip the later checks once an earlier one reports a change.
                val scopeChanged = composerImpl.h(scope)
                val sheetState = firstCapture as D2_2
                val stateChanged = scopeChanged or composerImpl.f(sheetState)
                val onDismiss = secondCapture as Function0<*>
                val changed = stateChanged or composerImpl.f(onDismiss)
                var remembered = composerImpl.H()
                if (changed || remembered === emptyMarker) {
                    // ReminderDisabledSheetAction captures the scope, the sheet state and the
                    // dismiss callback, and becomes the button's click handler.
                    remembered = ReminderDisabledSheetAction(scope, sheetState, onDismiss)
                    composerImpl.c0(remembered)
                }
                val onButtonClick = remembered as Function0<*>
                composerImpl.p(false)
                val buttonTag = io.sentry.compose.c_2.a("ReminderDisabledBottomSheet")
                // The button modifier combines the tag, the b_2.A result with 24 and 16, and a
                // HorizontalAlignElement built from b_2.p, in that order.
                val buttonPadding = androidx.compose.foundation.layout.b_2.A(modifierBase, 0f, 24f, 0f, spacing, 5)
                val centerAlignment = androidx.compose.ui.b_2.p
                l0_2.b(buttonText, onButtonClick, buttonTag.x(buttonPadding.x(HorizontalAlignElement(centerAlignment))),
                    false, false, null, null, composerImpl, 0, 120)
                // This single p(true) matches the one W() block of this column.
                composerImpl.p(true)
                return Unit
            }

            7 -> {
                val composer = composerObj as androidx.compose.runtime.k_2
                if (((changedFlags as Number).toInt() and 3) == 2) {
                    val skipComposer = composer as androidx.compose.runtime.p_2
                    if (skipComposer.x()) {
                        skipComposer.L()
                        return Unit
                    }
                }
                // Body 7 reads three strings held as title, hint and action. It passes them with a
                // query handler to LoggingSection, together with the SearchPageViewModel taken
                // from secondCapture.
                val title = I_2.c(composer, 2132018292)
                val hint = I_2.c(composer, 2132018284)
                val action = I_2.c(composer, 2132018291)
                val composerImpl = composer as androidx.compose.runtime.p_2
                composerImpl.S(1184090163)
                val context = firstCapture as Context
                // QueryHighlighter is rebuilt when the check on the Context reports a change or
                // the read-back value is emptyMarker. This is the only body here keyed on an
                // Android Context.
                val changed = composerImpl.h(context)
                var remembered = composerImpl.H()
                if (changed || remembered === emptyMarker) {
                    remembered = QueryHighlighter(context, 0)
                    composerImpl.c0(remembered)
                }
                val onQuery = remembered as Function1<*, *>
                composerImpl.p(false)
                LoggingComposables.LoggingSection(title, hint, action, onQuery,
                    secondCapture as SearchPageViewModel, composerImpl, 0)
                return Unit
            }

            8 -> {
                val composer = composerObj as androidx.compose.runtime.k_2
                if (((changedFlags as Number).toInt() and 3) == 2) {
                    val skipComposer = composer as androidx.compose.runtime.p_2
                    if (skipComposer.x()) {
                        skipComposer.L()
                        return Unit
                    }
                }
                // Body 8 shows one medication as a TitledItem with its name and description.
                val medication = firstCapture as MedicationModel
                val name = medication.name
                val composerImpl = composer as androidx.compose.runtime.p_2
                composerImpl.S(-289357318)
                val onMedicationClick = secondCapture as Function2<*, *, *>
                // Both the callback and the medication are checked, combined with the
                // non-short-circuit or. A new medication object therefore rebuilds
                // SingleMedDoseCallbacks with index 3 even when the callback is the same.
                val changed = composerImpl.f(onMedicationClick) or composerImpl.f(medication)
                var remembered = composerImpl.H()
                if (changed || remembered === emptyMarker) {
                    remembered = SingleMedDoseCallbacks(3, onMedicationClick, medication)
                    composerImpl.c0(remembered)
                }
                val onClick = remembered as Function0<*>
                composerImpl.p(false)
                SharedComponentsKt.TitledItem(name, medication.description, onClick, composerImpl, 0)
                return Unit
            }

            9 -> {
                val composer = composerObj as androidx.compose.runtime.k_2
                if (((changedFlags as Number).toInt() and 3) == 2) {
                    val skipComposer = composer as androidx.compose.runtime.p_2
                    if (skipComposer.x()) {
                        skipComposer.L()
                        return Unit
                    }
                }
                val composerImpl = composer as androidx.compose.runtime.p_2
                composerImpl.S(436790075)
                // Body 9 builds a SingleMedDoseCallbacks with index 7 over the ProfileHostFragment
                // and the L_2 value from secondCapture. It is rebuilt when either check reports a
                // change, and is passed to H_2.b with 0 as the first argument.
                val fragment = firstCapture as ProfileHostFragment
                val fragmentChanged = composerImpl.f(fragment)
                val navController = secondCapture as L_2
                val changed = fragmentChanged or composerImpl.h(navController)
                var remembered = composerImpl.H()
                if (changed || remembered === emptyMarker) {
                    remembered = SingleMedDoseCallbacks(7, fragment, navController)
                    composerImpl.c0(remembered)
                }
                val onClick = remembered as Function0<*>
                composerImpl.p(false)
                H_2.b(0, onClick, composerImpl)
                return Unit
            }

            10 -> {
                val composer = composerObj as androidx.compose.runtime.k_2
                if (((changedFlags as Number).toInt() and 3) == 2) {
                    val skipComposer = composer as androidx.compose.runtime.p_2
                    if (skipComposer.x()) {
                        skipComposer.L()
                        return Unit
                    }
                }
                val composerImpl = composer as androidx.compose.runtime.p_2
                composerImpl.S(-149106039)
                // Body 10 renders one CaregiverUserData row. Its handler,
                // MedicationDetailClickLambda with index 10, checks onEvent alone. A new caregiver
                // object does not rebuild the handler; only a new onEvent does.
                val onEvent = secondCapture as Function1<*, *>
                val changed = composerImpl.f(onEvent)
                var remembered = composerImpl.H()
                if (changed || remembered === emptyMarker) {
                    remembered = MedicationDetailClickLambda(onEvent, 10)
                    composerImpl.c0(remembered)
                }
                val onClick = remembered as Function0<*>
                composerImpl.p(false)
                ConnectionsScreensKt.ConnectionItem(firstCapture as CaregiverUserData, onClick, composerImpl, 0)
                return Unit
            }

            11 -> {
                val composer = composerObj as androidx.compose.runtime.k_2
                if (((changedFlags as Number).toInt() and 3) == 2) {
                    val skipComposer = composer as androidx.compose.runtime.p_2
                    if (skipComposer.x()) {
                        skipComposer.L()
                        return Unit
                    }
                }
                // Body 11 builds its row and item arrangements as two separate values from the
                // same 8 spacing. The items come from IndexedContentLambda with index 13 over the
                // UiState and the toggle callback.
                val spacing = 8f
                val rowArrangement = androidx.compose.foundation.layout.k_2.g(spacing)
                val itemArrangement = androidx.compose.foundation.layout.k_2.g(spacing)
                val padding = androidx.compose.foundation.layout.b_2.A(androidx.compose.ui.n_2.c,
                    0f, 0f, 0f, spacing, 7)
                val flowModifier = io.sentry.compose.c_2.a("Render").x(padding)
                val state = firstCapture as UiState
                val onToggle = secondCapture as Function1<*, *>
                // The first arrangement argument after the modifier is itemArrangement and the
                // second is rowArrangement; 1573302 and 56 are passed unchanged.
                Q_2.a(flowModifier, itemArrangement, rowArrangement, 0, 0, null,
                    androidx.compose.runtime.internal.b_2.c(-34003729, composer,
                        IndexedContentLambda(13, state, onToggle)), composer, 1573302, 56)
                return Unit
            }

            12 -> {
                val composer = composerObj as androidx.compose.runtime.k_2
                if (((changedFlags as Number).toInt() and 3) == 2) {
                    val skipComposer = composer as androidx.compose.runtime.p_2
                    if (skipComposer.x()) {
                        skipComposer.L()
                        return Unit
                    }
                }
                // Body 12 draws one profile card. Its SingleMedDoseCallbacks with index 12
                // captures both the callback and the card, and is rebuilt when either check
                // reports a change.
                val card = firstCapture as CardData
                val title = card.title
                val composerImpl = composer as androidx.compose.runtime.p_2
                composerImpl.S(1486886396)
                val onCardClick = secondCapture as Function1<*, *>
                val changed = composerImpl.f(onCardClick) or composerImpl.h(card)
                var remembered = composerImpl.H()
                if (changed || remembered === emptyMarker) {
                    remembered = SingleMedDoseCallbacks(12, onCardClick, card)
                    composerImpl.c0(remembered)
                }
                val onClick = remembered as Function0<*>
                composerImpl.p(false)
                // The string passed to f0_2.B is the prefix PROFILE_CARD_ plus the card type's
                // name. For a type named SETTINGS it is PROFILE_CARD_SETTINGS, so renaming a type
                // changes this string.
                val modifier = io.sentry.compose.c_2.a("<anonymous>")
                    .x(f0_2.B(modifierCompanion, "PROFILE_CARD_" + card.type.name))
                // The title, subtitle, style and enabled flag go straight from CardData to
                // NavigationCard with no defaults applied.
                val style = card.style
                val enabled = card.isEnabled
                SharedComponentsKt.NavigationCard(title, card.subtitle, onClick, modifier, style, enabled,
                    composerImpl, 0, 0)
                return Unit
            }

            13 -> {
                val composer = composerObj as androidx.compose.runtime.k_2
                if (((changedFlags as Number).toInt() and 3) == 2) {
                    val skipComposer = composer as androidx.compose.runtime.p_2
                    if (skipComposer.x()) {
                        skipComposer.L()
                        return Unit
                    }
                }
                // Body 13 picks the delete-account content inside one column node. It tests the
                // event from firstCapture with equals in this order: confirmation, loading,
                // success, error.
                val modifier = androidx.compose.animation.p_2.a(modifierCompanion)
                val measurePolicy = u_2.a(androidx.compose.foundation.layout.k_2.c, androidx.compose.ui.b_2.o,
                    composer, 0)
                val composerImpl = composer as androidx.compose.runtime.p_2
                val keyHash = composerImpl.P
                val localMap = composerImpl.m()
                val materialized = androidx.compose.ui.a_2.d(composer, modifier)
                val constructor = androidx.compose.ui.node.g_2.b
                composerImpl.W()
                if (composerImpl.O) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.f0()
                }
                androidx.compose.runtime.d_2.a0(androidx.compose.ui.node.g_2.g, composer, measurePolicy)
                androidx.compose.runtime.d_2.a0(androidx.compose.ui.node.g_2.f, composer, localMap)
                val setKeyHash = androidx.compose.ui.node.g_2.i
                if (composerImpl.O || composerImpl.H() != keyHash) {
                    ComposeOutlines.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                }
                androidx.compose.runtime.d_2.a0(androidx.compose.ui.node.g_2.d, composer, materialized)
                val confirmation = DeleteAccountConfirmation
                val event = firstCapture as DeleteAccountEvent
                val isConfirmation = event == confirmation
                val onEvent = secondCapture as Function1<*, *>
                // Confirmation needs two handlers: DeleteAccountEventCallback with index 0 for
                // onConfirm and index 1 for onCancel. Each sits in its own nested S and p(false)
                // pair, and each is rebuilt only when onEvent reports a change or its read-back
                // value is emptyMarker.
                if (isConfirmation) {
                    composerImpl.S(1795687845)
                    composerImpl.S(1795689430)
                    val confirmChanged = composerImpl.f(onEvent)
                    var confirmRemembered = composerImpl.H()
                    if (confirmChanged || confirmRemembered === emptyMarker) {
                        confirmRemembered = DeleteAccountEventCallback(onEvent, 0)
                        composerImpl.c0(confirmRemembered)
                    }
                    val onConfirm = confirmRemembered as Function0<*>
                    composerImpl.p(false)
                    composerImpl.S(1795692534)
                    val cancelChanged = composerImpl.f(onEvent)
                    var cancelRemembered = composerImpl.H()
                    if (cancelChanged || cancelRemembered === emptyMarker) {
                        cancelRemembered = DeleteAccountEventCallback(onEvent, 1)
                        composerImpl.c0(cancelRemembered)
                    }
                    val onCancel = cancelRemembered as Function0<*>
                    composerImpl.p(false)
                    DeleteAccountContent.ConfirmationContent(onConfirm, onCancel, composer, 0)
                    composerImpl.p(false)
                } else if (event == DeleteAccountLoading) {
                    composerImpl.S(1795697010)
                    DeleteAccountContent.LoadingContent(composer, 0)
                    composerImpl.p(false)
                } else if (event == DeleteAccountSuccess) {
                    composerImpl.S(1795699751)
                    composerImpl.S(1795701558)
                    val changed = composerImpl.f(onEvent)
                    var remembered = composerImpl.H()
                    if (changed || remembered === emptyMarker) {
                        remembered = DeleteAccountEventCallback(onEvent, 2)
                        composerImpl.c0(remembered)
                    }
                    val onDone = remembered as Function0<*>
                    composerImpl.p(false)
                    DeleteAccountContent.SuccessContent(0, onDone, composer)
                    composerImpl.p(false)
                } else {
                    // Any event other than the four handled values throws before any content is
                    // built. A new DeleteAccountEvent value therefore needs its own branch above
                    // this check.
                    if (event != DeleteAccountError) {
                        throw androidx.navigation.Q_2.t(1795686197, composerImpl, false)
                    }
                    composerImpl.S(1795706019)
                    composerImpl.S(1795707733)
                    val changed = composerImpl.f(onEvent)
                    var remembered = composerImpl.H()
                    if (changed || remembered === emptyMarker) {
                        remembered = DeleteAccountEventCallback(onEvent, 3)
                        composerImpl.c0(remembered)
                    }
                    val onRetry = remembered as Function0<*>
                    composerImpl.p(false)
                    DeleteAccountContent.ErrorContent(0, onRetry, composer)
                    composerImpl.p(false)
                }
                // This p(true) matches the column's W() block and runs after whichever branch was
                // taken.
                composerImpl.p(true)
                return Unit
            }

            14 -> {
                val composer = composerObj as androidx.compose.runtime.k_2
                if (((changedFlags as Number).toInt() and 3) == 2) {
                    val skipComposer = composer as androidx.compose.runtime.p_2
                    if (skipComposer.x()) {
                        skipComposer.L()
                        return Unit
                    }
                }
                // Body 14 reads the timeline holder's value three times, once per ScaffoldContent
                // field.
                val timelineState: R0 = firstCapture as d0_2
                val topBar = (timelineState.value as ScaffoldContent).topBar
                val content = (timelineState.value as ScaffoldContent).content
                val isLoading = (timelineState.value as ScaffoldContent).isLoading
                val fragment = secondCapture as TimelineFragment
                // G_2.b receives topBar, a wrapped FragmentContentLambda with index 7 over the
                // TimelineFragment, the content and the loading flag, in that order.
                G_2.b(topBar, androidx.compose.runtime.internal.b_2.c(-1302572713, composer,
                    FragmentContentLambda(fragment, 7)), content, isLoading, null, composer, 48, 16)
                return Unit
            }

            15 -> {
                val composer = composerObj as androidx.compose.runtime.k_2
                if (((changedFlags as Number).toInt() and 3) == 2) {
                    val skipComposer = composer as androidx.compose.runtime.p_2
                    if (skipComposer.x()) {
                        skipComposer.L()
                        return Unit
                    }
                }
                // Body 15 lays out a DayItem in a column with an 8 gap. The 16 spacing is applied
                // twice through b_2.y, once with flag 2 and once with flag 1.
                val arrangement = androidx.compose.foundation.layout.k_2.g(8f)
                val spacing = 16f
                val padding = androidx.compose.foundation.layout.b_2.y(androidx.compose.foundation.layout.b_2.y(
                    modifierCompanion, spacing, 0f, 2), 0f, spacing, 1)
                val columnModifier = io.sentry.compose.c_2.a("SeizureCard").x(padding)
                val measurePolicy = u_2.a(arrangement, androidx.compose.ui.b_2.o, composer, 6)
                val composerImpl = composer as androidx.compose.runtime.p_2
                val keyHash = composerImpl.P
                val localMap = composerImpl.m()
                val materialized = androidx.compose.ui.a_2.d(composer, columnModifier)
                val constructor = androidx.compose.ui.node.g_2.b
                composerImpl.W()
                if (composerImpl.O) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.f0()
                }
                androidx.compose.runtime.d_2.a0(androidx.compose.ui.node.g_2.g, composer, measurePolicy)
                androidx.compose.runtime.d_2.a0(androidx.compose.ui.node.g_2.f, composer, localMap)
                val setKeyHash = androidx.compose.ui.node.g_2.i
                if (composerImpl.O || composerImpl.H() != keyHash) {
                    ComposeOutlines.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                }
                androidx.compose.runtime.d_2.a0(androidx.compose.ui.node.g_2.d, composer, materialized)
                val dayItem = firstCapture as DayItem
                val primaryLabel = dayItem.primaryLabel
                // Each optional part of the day card runs its S and p(false) calls even when the
                // field is null or the list is empty. The sequence of calls is therefore the same
                // on every pass, and only the content inside changes.
                composerImpl.S(-290389996)
                // The primary and secondary labels both use detailTint, each with its own fixed
                // drawable id. A null label draws nothing for that line.
                if (primaryLabel != null) {
                    val labelComposer = composer as androidx.compose.runtime.p_2
                    labelComposer.S(960523326)
                    val colors = labelComposer.k(AppColorLocals.colors) as AppColors
                    labelComposer.p(false)
                    aws.sdk.kotlin.services.s3.serde.e_2.b(primaryLabel, colors.detailTint(), 2131231475, composer, 0)
                }
                composerImpl.p(false)
                composerImpl.S(-290384529)
                val secondaryLabel = dayItem.secondaryLabel
                if (secondaryLabel != null) {
                    val labelComposer = composer as androidx.compose.runtime.p_2
                    labelComposer.S(960523326)
                    val colors = labelComposer.k(AppColorLocals.colors) as AppColors
                    labelComposer.p(false)
                    aws.sdk.kotlin.services.s3.serde.e_2.b(secondaryLabel, colors.detailTint(), 2131231060, composer, 0)
                }
                composerImpl.p(false)
                composerImpl.S(-290376807)
                val triggers = dayItem.triggers
                // Every trigger is paired with the same drawable id, so two triggers give two
                // pairs sharing one icon. Symptoms below carry their own label and iconRes
                // instead. An empty list skips its row entirely.
                if (!triggers.isEmpty()) {
                    val triggerRows = g0_2.e(triggers.map { trigger -> Pair(trigger, 2131231497) })
                    val rowComposer = composer as androidx.compose.runtime.p_2
                    rowComposer.S(960523326)
                    val colors = rowComposer.k(AppColorLocals.colors) as AppColors
                    rowComposer.p(false)
                    aws.sdk.kotlin.services.s3.serde.f_2.a(triggerRows, colors.detailTint(), 0f, composer, 0)
                }
                composerImpl.p(false)
                composerImpl.S(-290367776)
                val symptoms = dayItem.symptoms
                if (!symptoms.isEmpty()) {
                    val symptomRows = g0_2.e(symptoms.map { symptom -> Pair(symptom.label, symptom.iconRes) })
                    val rowComposer = composer as androidx.compose.runtime.p_2
                    rowComposer.S(960523326)
                    val colors = rowComposer.k(AppColorLocals.colors) as AppColors
                    rowComposer.p(false)
                    aws.sdk.kotlin.services.s3.serde.f_2.a(symptomRows, colors.detailTint(), 0f, composer, 0)
                }
                composerImpl.p(false)
                composerImpl.S(-290357845)
                val noteLabel = dayItem.noteLabel
                // The note label is the only line in this card that uses accentColor instead of
                // detailTint.
                if (noteLabel != null) {
                    val labelComposer = composer as androidx.compose.runtime.p_2
                    labelComposer.S(960523326)
                    val colors = labelComposer.k(AppColorLocals.colors) as AppColors
                    labelComposer.p(false)
                    aws.sdk.kotlin.services.s3.serde.e_2.b(noteLabel, colors.accentColor(), 2131231061, composer, 0)
                }
                composerImpl.p(false)
                // The details content wraps SectionContentLambda with index 7 over the day item.
                // It is passed to b_2.c together with dayItem.showDetails.
                val details = androidx.compose.runtime.internal.b_2.c(-1095768390, composer,
                    SectionContentLambda(dayItem, 7))
                com.google.firebase.b_2.c(dayItem.showDetails, details, composer, 48)
                composerImpl.S(-290340436)
                val action = dayItem.action
                // The action button appears only when the day has an action. Its click handler is
                // secondCapture used directly, with no remembered wrapper, unlike most bodies
                // here.
                if (action != null) {
                    aws.sdk.kotlin.services.s3.serde.c_2.a(action.text, secondCapture as Function0<*>, composer, 0)
                }
                composerImpl.p(false)
                // This p(true) matches the column's W() block and comes after the last optional
                // part.
                composerImpl.p(true)
                return Unit
            }

            else -> {
                val composer = composerObj as androidx.compose.runtime.k_2
                if (((changedFlags as Number).toInt() and 3) == 2) {
                    val skipComposer = composer as androidx.compose.runtime.p_2
                    if (skipComposer.x()) {
                        skipComposer.L()
                        return Unit
                    }
                }
                // The fallback body draws the header icon box. The bordered modifier gets 2,
                // accentColor and CornerShapes.standard, the size 40 is passed to both E0_2.q and
                // E0_2.d, and the same shape is reused with surfaceColor.
                val modifierBase = androidx.compose.ui.n_2.c
                val iconTag = io.sentry.compose.c_2.a("HeaderIcon")
                val composerImpl = composer as androidx.compose.runtime.p_2
                composerImpl.S(960523326)
                val colorsLocal: S0 = AppColorLocals.colors
                val colors = composerImpl.k(colorsLocal) as AppColors
                composerImpl.p(false)
                val outlineColor = colors.accentColor()
                val shape = CornerShapes.standard
                val bordered = androidx.compose.foundation.f_2.g(modifierBase, 2f, outlineColor, shape)
                val size = 40f
                val sized = E0_2.d(E0_2.q(bordered, size), size)
                composerImpl.S(960523326)
                val surfaceColors = composerImpl.k(colorsLocal) as AppColors
                composerImpl.p(false)
                val boxModifier = iconTag.x(androidx.compose.foundation.f_2.f(sized, surfaceColors.surfaceColor(), shape))
                // The box measure policy comes from o_2.e with b_2.c and false, not from u_2.a as
                // in the column bodies.
                val boxPolicy = androidx.compose.foundation.layout.o_2.e(androidx.compose.ui.b_2.c, false)
                val keyHash = composerImpl.P
                val localMap = composerImpl.m()
                val materialized = androidx.compose.ui.a_2.d(composer, boxModifier)
                val constructor = androidx.compose.ui.node.g_2.b
                composerImpl.W()
                if (composerImpl.O) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.f0()
                }
                androidx.compose.runtime.d_2.a0(androidx.compose.ui.node.g_2.g, composer, boxPolicy)
                androidx.compose.runtime.d_2.a0(androidx.compose.ui.node.g_2.f, composer, localMap)
                val setKeyHash = androidx.compose.ui.node.g_2.i
                if (composerImpl.O || composerImpl.H() != keyHash) {
                    ComposeOutlines.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                }
                androidx.compose.runtime.d_2.a0(androidx.compose.ui.node.g_2.d, composer, materialized)
                // The inner icon modifier goes through the box scope with b_2.g. It applies 20
                // through E0_2.m after b_2.A receives 0, 0, 1, 0 and flag 11.
                val boxScope = androidx.compose.foundation.layout.r_2.a
                val iconModifier = io.sentry.compose.c_2.a("HeaderIcon")
                    .x(boxScope.a(E0_2.m(androidx.compose.foundation.layout.b_2.A(modifierBase, 0f, 0f, 1f, 0f, 11),
                        20f), androidx.compose.ui.b_2.g))
                // AppColors is read a third time here for iconTint, again inside its own
                // S(960523326) and p(false) pair.
                val tintComposer = composer as androidx.compose.runtime.p_2
                tintComposer.S(960523326)
                val tintColors = tintComposer.k(colorsLocal) as AppColors
                tintComposer.p(false)
                val tint = tintColors.iconTint()
                // firstCapture must be a VectorPainter and secondCapture a String. They go to
                // d1_2.a in the positions where case 1 passes its painter and its "Close" or
                // "Search Icon" text.
                d1_2.a(firstCapture as VectorPainter, secondCapture as String, iconModifier, tint, composer, 0, 0)
                // This single p(true) matches the box's W() block.
                composerImpl.p(true)
                return Unit
            }
        }
    }
}
