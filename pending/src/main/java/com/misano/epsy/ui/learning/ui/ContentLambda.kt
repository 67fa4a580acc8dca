/*
 * Renders one of nine screen bodies from a single two-argument callable, and kind chooses the
 * branch. The branches are a learning search switch, a remediation screen with a top bar and
 * content, the home content, a list of health data types, aura and single-dose logging forms, a
 * medication frequency view, a connections list, and a fallback page of headings and rich text.
 * The secondary constructors store their arguments in the four untyped fields, and each branch of
 * invoke casts those fields back in a fixed order, so a constructor and its branch must agree slot
 * for slot. invoke casts p1 to the composer and p2 to Number, runs a shared guard that may skip
 * the body, and otherwise builds callbacks through a check-then-store pattern before calling the
 * component functions. The fields are vals and are never reassigned, so every call reads the same
 * captured values.
 */
package com.misano.epsy.ui.learning.ui

import actions.EventAction
import androidx.compose.animation.core.f0_2
import androidx.compose.foundation.layout.E0_2
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.material3.D2_2
import androidx.compose.material3.i2
import androidx.compose.material3.o3_2
import androidx.compose.runtime.d0_2
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.L_2
import androidx.navigation.Q_2
import aws.sdk.kotlin.services.s3.serde.m0_2
import app.button.ButtonIcon
import buttons.SecondaryButtonStyle
import com.misano.feature.ageverification.remediation.CoppaRemediationFragment
import com.misano.feature.ageverification.remediation.CoppaRemediationLambda
import com.misano.feature.home.ui.HomeCallbackHandler
import com.misano.feature.home.ui.HomeNavigation
import com.misano.feature.home.ui.HomeNavigationAction
import com.misano.feature.home.ui.HomeUiState
import com.misano.feature.home.ui.ReadyState2
import com.misano.feature.home.ui.component.HomeComponents
import com.misano.feature.insights.insights.ui.HealthDataTypeValue
import com.misano.feature.insights.insights.ui.component.HealthDataTypeComponents
import com.misano.feature.logging.aura.AuraComponents
import com.misano.feature.logging.aura.AuraLoggingUiState
import com.misano.feature.logging.components.LoggingComponents
import com.misano.feature.logging.sideeffect.EventCallback
import com.misano.feature.logging.singledevicedose.ShowDialogAction
import com.misano.feature.logging.singlemeddose.SingleMedDoseComponents
import com.misano.feature.logging.singlemeddose.UIState
import com.misano.feature.medication.medicationdetail.view.AsNeededFrequency
import com.misano.feature.medication.medicationdetail.view.FrequencyEventAction
import com.misano.feature.medication.medicationdetail.view.MedicationDetailType
import com.misano.feature.medication.medicationdetail.view.NoFrequency
import com.misano.feature.medication.medicationdetail.view.ScheduledFrequency
import com.misano.feature.profile.connections.ConnectionSelectHandler
import com.misano.feature.profile.connections.ConnectionsComponents
import com.misano.feature.profile.connections.UIState as ConnectionsUiState
import com.google.android.gms.internal.mlkit_vision_common.G_2
import com.google.android.gms.internal.mlkit_vision_common.I_2
import com.google.android.gms.internal.mlkit_vision_common.j3_2
import composeutil.ComposeNodeUtil
import dialogs.ToggleStateAction
import app.logging.ui.EventMapper
import ui.medication.frequency.FrequencyComponents
import app.ui.compose.InsightSelectAction
import app.actions.ScreenContentLambda
import theme.AppColors
import theme.AppTypography
import app.symptoms.LocalAppColors
import theme.LocalAppTypography
import java.time.ZonedDateTime

/**
 * Composable content lambdas for several screens, selected by [kind]. The captured values are
 * stored untyped and cast back in [invoke].
 */
@Suppress("UNCHECKED_CAST")
class ContentLambda(
    @JvmField val state: Any?,
    @JvmField val handler: Any?,
    @JvmField val data: Any?,
    @JvmField val secondary: Any?,
    @JvmField val kind: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * Kind 1 constructor. The arguments are stored out of parameter order: screenState goes to
     * state, fragment to handler, navController to data and composeView to secondary. That is
     * exactly the layout branch 1 of invoke casts back, so reordering here without changing that
     * branch makes its casts throw ClassCastException.
     */
    constructor(
        fragment: CoppaRemediationFragment,
        screenState: d0_2,
        navController: L_2,
        composeView: ComposeView
    ) : this(screenState, fragment, navController, composeView, 1)

    /**
     * Kind 2 constructor: homeState goes to state, onItemClick to handler, onEvent to data and
     * navigation to secondary. Branch 2 reads state as ReadyState2, so a HomeUiState of any other
     * subtype is accepted here but throws ClassCastException on the first invoke. In that branch
     * handler is the function wrapped by EventMapper and EventAction, while data is handed on
     * unwrapped as the card event callback.
     */
    constructor(
        homeState: HomeUiState,
        onItemClick: Function1<*, *>,
        navigation: HomeNavigation,
        onEvent: Function1<*, *>
    ) : this(homeState, onItemClick, onEvent, navigation, 2)

    /**
     * Kind 7 constructor: connectionsState goes to state, onEvent to handler, scope to data and
     * snackbarHostState to secondary. Branch 7 hands all three non-state values to one
     * ConnectionSelectHandler, so a null or mistyped value here fails at that branch's casts.
     */
    constructor(
        connectionsState: ConnectionsUiState,
        scope: kotlinx.coroutines.internal.c_2,
        snackbarHostState: D2_2,
        onEvent: Function1<*, *>
    ) : this(connectionsState, onEvent, scope, snackbarHostState, 7)

    /**
     * General constructor with a caller-chosen kind. It stores screenState in state, onEvent in
     * handler, content in data and onClose in secondary. Branches 3, 4 and 5 read exactly this
     * layout: a d0_2 in state, an event function in handler, the item list or form state in data,
     * and a no-argument function in secondary. Nothing ties kind to the type of content, so a
     * mismatch shows up only as a failing cast inside invoke.
     */
    constructor(
        content: Any?,
        onEvent: Function1<*, *>,
        onClose: Function0<*>,
        screenState: d0_2,
        kind: Int
    ) : this(screenState, onEvent, content, onClose, kind)

    /**
     * Kind 6 constructor: title goes to state, onEvent to handler, subtitle to data and detailType
     * to secondary. Branch 6 passes title and subtitle to FrequencyHeader in that order and picks
     * the rest of its layout from the runtime class of detailType.
     */
    constructor(
        title: String,
        subtitle: String,
        onEvent: Function1<*, *>,
        detailType: MedicationDetailType
    ) : this(title, onEvent, subtitle, detailType, 6)

    /**
     * Every branch casts p1 to androidx.compose.runtime.k_2 and p2 to Number, and every branch
     * returns Unit, so the result of this Function2 carries no information. Kinds 0 through 7 each
     * have their own branch. Any other value, negative ones included, falls through to the final
     * text-only page.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            // Kind 0 reads state as a d0_2 holding a LearningSearchUiState, and reads handler,
            // data and secondary as one-argument functions.
            0 -> {
                val composer = p1 as androidx.compose.runtime.k_2
                // This guard is repeated at the top of each branch. When the low two bits of p2
                // are binary 10 and x() on the composer returns true, only L() is called and the
                // body is skipped. For example, p2 = 6 gives 6 and 3 = 2, so the body is skipped
                // if x() is true; p2 = 7 gives 3, so the body always runs. The && short-circuits,
                // so x() is not called when the bits differ.
                if (((p2 as Number).toInt() and 3) == 2 && (composer as androidx.compose.runtime.p_2).x()) {
                    (composer as androidx.compose.runtime.p_2).L()
                } else {
                    // The value of the d0_2 is read again for each argument below rather than
                    // once, so each field comes from whatever value returns at that read.
                    val screenState = state as d0_2
                    // Only SUGGESTIONS shows suggestions. Every other LearningSearchMode goes to
                    // ResultsContent, which is also given the mode itself.
                    if ((screenState.value as LearningSearchUiState).mode == LearningSearchMode.SUGGESTIONS) {
                        val composerImpl = composer as androidx.compose.runtime.p_2
                        // The two sides of the mode check pass different constants to S,
                        // 2088331498 here and 2088543538 below. Each side calls p(false) after its
                        // content call.
                        composerImpl.S(2088331498)
                        // The suggestions path uses handler as its only callback; data and
                        // secondary are not touched on this path.
                        LearningSearchComponents.SuggestionsContent(
                            (screenState.value as LearningSearchUiState).suggestions,
                            handler as Function1<Any?, Unit>,
                            composerImpl,
                            0
                        )
                        composerImpl.p(false)
                    } else {
                        val composerImpl = composer as androidx.compose.runtime.p_2
                        composerImpl.S(2088543538)
                        // ResultsContent gets the mode, results and query from the state value,
                        // then data and secondary as two separate callbacks in that order; handler
                        // is not used on this path.
                        LearningSearchComponents.ResultsContent(
                            (screenState.value as LearningSearchUiState).mode,
                            (screenState.value as LearningSearchUiState).results,
                            (screenState.value as LearningSearchUiState).query,
                            data as Function1<Any?, Unit>,
                            secondary as Function1<Any?, Unit>,
                            composerImpl,
                            0
                        )
                        composerImpl.p(false)
                    }
                }
                return Unit
            }
            // Kind 1 reads handler as the CoppaRemediationFragment, state as a d0_2, data as an
            // L_2 and secondary as a ComposeView.
            1 -> {
                val composer = p1 as androidx.compose.runtime.k_2
                if (((p2 as Number).toInt() and 3) == 2 && (composer as androidx.compose.runtime.p_2).x()) {
                    (composer as androidx.compose.runtime.p_2).L()
                } else {
                    // The fragment and screen state go to both the top-bar lambda and the content
                    // lambda built below, so both parts receive the same objects.
                    val fragment = handler as CoppaRemediationFragment
                    val screenState = state as d0_2
                    // CoppaRemediationLambda is built with selector 1 over the same fragment and
                    // screen state, and the value b_2.c returns for it is the second argument of
                    // i2.a.
                    val topBar = androidx.compose.runtime.internal.b_2.c(
                        71206585, composer,
                        CoppaRemediationLambda(fragment, screenState, 1)
                    )
                    val composerImpl = composer as androidx.compose.runtime.p_2
                    composerImpl.S(960523326)
                    // The background colour comes from a LocalAppColors read between S(960523326)
                    // and p(false). Every composerImpl.k(LocalAppColors) read in this file sits
                    // inside that same constant and pair.
                    val colors = composerImpl.k(LocalAppColors) as AppColors
                    composerImpl.p(false)
                    // The last content argument is a ScreenContentLambda with selector 3. It
                    // receives data as the L_2, the fragment, secondary as the ComposeView and the
                    // screen state, so a wrong type in data or secondary fails at these casts. The
                    // nulls, zeros and trailing integers are fixed arguments of i2.a.
                    i2.a(
                        null, topBar, null, null, null, 0, colors.background, 0L, null,
                        androidx.compose.runtime.internal.b_2.c(
                            496599246, composer,
                            ScreenContentLambda(data as L_2, fragment, secondary as ComposeView, screenState, 3)
                        ),
                        composer, 805306416, 445
                    )
                }
                return Unit
            }
            // Kind 2 builds five wrapper callbacks around two captured objects and passes them,
            // with one unwrapped callback, to the home content.
            2 -> {
                val composer = p1 as androidx.compose.runtime.k_2
                if (((p2 as Number).toInt() and 3) == 2 && (composer as androidx.compose.runtime.p_2).x()) {
                    (composer as androidx.compose.runtime.p_2).L()
                } else {
                    // state must be a ReadyState2. summary, feed and cards are all read from this
                    // one object.
                    val readyState = state as ReadyState2
                    val summary = readyState.summary
                    val feed = readyState.feed
                    val composerImpl = composer as androidx.compose.runtime.p_2
                    composerImpl.S(-770978879)
                    val onEvent = handler as Function1<Any?, Unit>
                    // All five wrappers follow the same pattern. f() is called with the captured
                    // object and the value from H() is compared with j_2.a. A new wrapper is built
                    // and passed to c0 only when f() returned true or H() gave j_2.a; otherwise
                    // the value from H() is cast and used. Each wrapper sits inside its own S
                    // constant and p(false), in the order shown.
                    val itemClickChanged = composerImpl.f(onEvent)
                    var itemClick = composerImpl.H()
                    val empty = androidx.compose.runtime.j_2.a
                    if (itemClickChanged || itemClick === empty) {
                        // Item clicks use EventMapper with selector 6 over handler. Refresh uses
                        // EventAction with selector 20 over the same function, so both wrap
                        // handler.
                        itemClick = EventMapper(onEvent, 6)
                        composerImpl.c0(itemClick)
                    }
                    val onItemClick = itemClick as Function1<Any?, Unit>
                    composerImpl.p(false)
                    composerImpl.S(-770976282)
                    val refreshChanged = composerImpl.f(onEvent)
                    var refresh = composerImpl.H()
                    if (refreshChanged || refresh === empty) {
                        refresh = EventAction(onEvent, 20)
                        composerImpl.c0(refresh)
                    }
                    val onRefresh = refresh as Function0<Unit>
                    composerImpl.p(false)
                    composerImpl.S(-770973344)
                    // secondary is the HomeNavigation. Three wrappers are built from it:
                    // HomeCallbackHandler with selectors 0 and 1, and HomeNavigationAction with 0.
                    // Each has its own f(navigation) call, so each wrapper's rebuild depends only
                    // on its own check.
                    val navigation = secondary as HomeNavigation
                    val navigateChanged = composerImpl.f(navigation)
                    var navigate = composerImpl.H()
                    if (navigateChanged || navigate === empty) {
                        navigate = HomeCallbackHandler(navigation, 0)
                        composerImpl.c0(navigate)
                    }
                    val onNavigate = navigate as Function1<Any?, Unit>
                    composerImpl.p(false)
                    composerImpl.S(-770970670)
                    val navigationActionChanged = composerImpl.f(navigation)
                    var navigationAction = composerImpl.H()
                    if (navigationActionChanged || navigationAction === empty) {
                        navigationAction = HomeNavigationAction(navigation, 0)
                        composerImpl.c0(navigationAction)
                    }
                    val onNavigationAction = navigationAction as Function0<Unit>
                    composerImpl.p(false)
                    composerImpl.S(-770966208)
                    val cardNavigateChanged = composerImpl.f(navigation)
                    var cardNavigate = composerImpl.H()
                    if (cardNavigateChanged || cardNavigate === empty) {
                        cardNavigate = HomeCallbackHandler(navigation, 1)
                        composerImpl.c0(cardNavigate)
                    }
                    val onCardNavigate = cardNavigate as Function1<Any?, Unit>
                    composerImpl.p(false)
                    // data goes straight through as the card event callback, with no wrapper and
                    // no f() check.
                    val onCardEvent = data as Function1<Any?, Unit>
                    // Argument order matters here. onNavigate (HomeCallbackHandler 0) comes before
                    // onNavigationAction, and onCardNavigate (HomeCallbackHandler 1) comes last,
                    // after onCardEvent.
                    HomeComponents.HomeScreenContent(
                        summary, feed, readyState.cards, onItemClick, onRefresh, onNavigate,
                        onNavigationAction, onCardEvent, onCardNavigate, composerImpl, 0
                    )
                }
                return Unit
            }
            3 -> {
                val composer = p1 as androidx.compose.runtime.k_2
                if (((p2 as Number).toInt() and 3) == 2 && (composer as androidx.compose.runtime.p_2).x()) {
                    (composer as androidx.compose.runtime.p_2).L()
                } else {
                    // Kind 3 builds two nested columns. The outer one holds the title and then the
                    // inner list, and the inner one holds a row and a divider for each element of
                    // data. Every modifier in this branch is combined with the value c_2.a returns
                    // for the same string.
                    val modifier = androidx.compose.ui.n_2.c
                    val sentryTag = io.sentry.compose.c_2.a("ChangeHealthDataTypeBottomSheet")
                    // spacing of 16 is used three times: as one of the values in the outer padding
                    // call, as the gap passed to k_2.g, and in the title's b_2.y call. The outer
                    // padding call also takes 32 and a final 5.
                    val spacing = 16f
                    val sheetModifier = sentryTag.x(
                        androidx.compose.foundation.layout.b_2.A(modifier, 0.0f, 32f, 0.0f, spacing, 5)
                    )
                    val arrangement = androidx.compose.foundation.layout.k_2.g(spacing)
                    val start = androidx.compose.ui.b_2.o
                    // The outer column's policy comes from u_2.a with the 16 gap and the b_2.o
                    // alignment that the inner list reuses.
                    val columnPolicy = androidx.compose.foundation.layout.u_2.a(arrangement, start, composer, 6)
                    val composerImpl = composer as androidx.compose.runtime.p_2
                    // P and m() are read before W() and used after it. The key-hash step below
                    // compares H() against this P.
                    val keyHash = composerImpl.P
                    val locals = composerImpl.m()
                    val materialized = androidx.compose.ui.a_2.d(composer, sheetModifier)
                    val nodeFactory = androidx.compose.ui.node.g_2.b
                    // After W(), O selects between l(nodeFactory) and f0(). Then a0 runs in a
                    // fixed order: g_2.g with the policy, g_2.f with the locals, the key-hash
                    // step, and g_2.d with the materialized modifier. The same sequence is
                    // repeated for every column in this file, always in this order.
                    composerImpl.W()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.f0()
                    }
                    val setMeasurePolicy = androidx.compose.ui.node.g_2.g
                    androidx.compose.runtime.d_2.a0(setMeasurePolicy, composer, columnPolicy)
                    val setLocals = androidx.compose.ui.node.g_2.f
                    androidx.compose.runtime.d_2.a0(setLocals, composer, locals)
                    val setKeyHash = androidx.compose.ui.node.g_2.i
                    // The key-hash update runs when O is true or when H() returns something other
                    // than the keyHash read before W(). With O false and equal values it is
                    // skipped.
                    if (composerImpl.O || composerImpl.H() != keyHash) {
                        ComposeNodeUtil.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    val setModifier = androidx.compose.ui.node.g_2.d
                    androidx.compose.runtime.d_2.a0(setModifier, composer, materialized)
                    // The title text comes from I_2.c with a fixed resource constant. The
                    // typography read has its own S constant, 708675459, separate from the colour
                    // read that follows it.
                    val title = I_2.c(composer, 2132017966)
                    val titleModifier = androidx.compose.foundation.layout.b_2.y(modifier, spacing, 0.0f, 2)
                    composerImpl.S(708675459)
                    val typography = composerImpl.k(LocalAppTypography) as AppTypography
                    composerImpl.p(false)
                    val titleStyle = typography.title
                    composerImpl.S(960523326)
                    val colors = composerImpl.k(LocalAppColors) as AppColors
                    composerImpl.p(false)
                    val titleColor = colors.textPrimary
                    o3_2.b(
                        title, io.sentry.compose.c_2.a("ChangeHealthDataTypeBottomSheet").x(titleModifier), titleColor, 0L, null,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 48, 0, 65528
                    )
                    // The inner list gets E0_2.c(modifier, 1.0f) and the k_2.c arrangement, with
                    // the same alignment as the outer column.
                    val listModifier = io.sentry.compose.c_2.a("ChangeHealthDataTypeBottomSheet")
                        .x(E0_2.c(modifier, 1.0f))
                    val listPolicy = androidx.compose.foundation.layout.u_2.a(
                        androidx.compose.foundation.layout.k_2.c, start, composer, 0
                    )
                    // The inner list repeats the node sequence with its own P and m() reads, taken
                    // just before its own W().
                    val listKeyHash = composerImpl.P
                    val listLocals = composerImpl.m()
                    val listMaterialized = androidx.compose.ui.a_2.d(composer, listModifier)
                    composerImpl.W()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.f0()
                    }
                    androidx.compose.runtime.d_2.a0(setMeasurePolicy, composer, listPolicy)
                    androidx.compose.runtime.d_2.a0(setLocals, composer, listLocals)
                    if (composerImpl.O || composerImpl.H() != listKeyHash) {
                        ComposeNodeUtil.updateCompositeKeyHash(listKeyHash, composerImpl, listKeyHash, setKeyHash)
                    }
                    androidx.compose.runtime.d_2.a0(setModifier, composer, listMaterialized)
                    // The loop runs once per element of data, in iteration order. An empty
                    // collection leaves the title followed by an inner column with no rows. data
                    // must be an Iterable of HealthDataTypeValue, or the cast throws before the
                    // first row.
                    composerImpl.S(-1921219609)
                    for (item in data as Iterable<HealthDataTypeValue>) {
                        composerImpl.S(-762285262)
                        // The selection callback is rebuilt when f() reports a change for either
                        // the item or handler, or when H() yields j_2.a. The two f() results are
                        // joined with the non-short-circuit or, so both calls always run.
                        val itemChanged = composerImpl.f(item)
                        val onEvent = handler as Function1<Any?, Unit>
                        val changed = itemChanged or composerImpl.f(onEvent)
                        var select = composerImpl.H()
                        if (changed || select === androidx.compose.runtime.j_2.a) {
                            // InsightSelectAction captures the item, selector 2, handler and state
                            // as a d0_2, so each row gets a callback built from its own item.
                            select = InsightSelectAction(item, 2, onEvent, state as d0_2)
                            composerImpl.c0(select)
                        }
                        val onSelect = select as Function0<Unit>
                        composerImpl.p(false)
                        // Every row gets secondary as its second callback, while onSelect differs
                        // per item. A divider in the LocalAppColors divider colour follows each
                        // row, including the last one.
                        HealthDataTypeComponents.HealthDataTypeRow(item, onSelect, secondary as Function0<Unit>, composer, 0)
                        composerImpl.S(960523326)
                        val rowColors = composerImpl.k(LocalAppColors) as AppColors
                        composerImpl.p(false)
                        androidx.compose.material3.u_2.h(null, 0.0f, rowColors.divider, composer, 0, 3)
                    }
                    // f0_2.A runs once after the loop with false, true, true, whatever the number
                    // of items.
                    f0_2.A(composerImpl, false, true, true)
                }
                return Unit
            }
            4 -> {
                val composer = p1 as androidx.compose.runtime.k_2
                if (((p2 as Number).toInt() and 3) == 2 && (composer as androidx.compose.runtime.p_2).x()) {
                    (composer as androidx.compose.runtime.p_2).L()
                } else {
                    // Kind 4 is the aura logging form. b_2.e first receives a modifier from E0_2.d
                    // with 16. Then an outer column with a 32 gap holds an inner column (date-time
                    // picker, intensity picker, divider), followed by the aura type selector, the
                    // notes field and an optional delete button.
                    val modifier = androidx.compose.ui.n_2.c
                    val sentryTag = io.sentry.compose.c_2.a("Render")
                    val spacing = 16f
                    androidx.compose.foundation.layout.b_2.e(composer, sentryTag.x(E0_2.d(modifier, spacing)))
                    val arrangement = androidx.compose.foundation.layout.k_2.g(32f)
                    // The outer column's modifier is b_2.y with 16 and a final 2, combined with
                    // the "Render" value from c_2.a.
                    val paddedModifier = androidx.compose.foundation.layout.b_2.y(modifier, spacing, 0.0f, 2)
                    val columnModifier = io.sentry.compose.c_2.a("Render").x(paddedModifier)
                    val start = androidx.compose.ui.b_2.o
                    val columnPolicy = androidx.compose.foundation.layout.u_2.a(arrangement, start, composer, 6)
                    val composerImpl = composer as androidx.compose.runtime.p_2
                    val keyHash = composerImpl.P
                    val locals = composerImpl.m()
                    val materialized = androidx.compose.ui.a_2.d(composer, columnModifier)
                    val nodeFactory = androidx.compose.ui.node.g_2.b
                    composerImpl.W()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.f0()
                    }
                    val setMeasurePolicy = androidx.compose.ui.node.g_2.g
                    androidx.compose.runtime.d_2.a0(setMeasurePolicy, composer, columnPolicy)
                    val setLocals = androidx.compose.ui.node.g_2.f
                    androidx.compose.runtime.d_2.a0(setLocals, composer, locals)
                    val setKeyHash = androidx.compose.ui.node.g_2.i
                    if (composerImpl.O || composerImpl.H() != keyHash) {
                        ComposeNodeUtil.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    val setModifier = androidx.compose.ui.node.g_2.d
                    androidx.compose.runtime.d_2.a0(setModifier, composer, materialized)
                    io.sentry.compose.c_2.a("Render")
                    val innerPolicy = androidx.compose.foundation.layout.u_2.a(
                        androidx.compose.foundation.layout.k_2.c, start, composer, 0
                    )
                    val innerKeyHash = composerImpl.P
                    val innerLocals = composerImpl.m()
                    // The inner column takes the plain modifier with no further calls and the
                    // k_2.c arrangement, unlike the 32-gap outer column.
                    val innerMaterialized = androidx.compose.ui.a_2.d(composer, modifier)
                    composerImpl.W()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.f0()
                    }
                    androidx.compose.runtime.d_2.a0(setMeasurePolicy, composer, innerPolicy)
                    androidx.compose.runtime.d_2.a0(setLocals, composer, innerLocals)
                    if (composerImpl.O || composerImpl.H() != innerKeyHash) {
                        ComposeNodeUtil.updateCompositeKeyHash(innerKeyHash, composerImpl, innerKeyHash, setKeyHash)
                    }
                    androidx.compose.runtime.d_2.a0(setModifier, composer, innerMaterialized)
                    // data must be an AuraLoggingUiState. dateTime, intensity, auraTypes,
                    // selectedAuraTypes, notes and canDelete are all read from it.
                    val uiState = data as AuraLoggingUiState
                    val dateTime: ZonedDateTime = uiState.dateTime
                    composerImpl.S(1427455480)
                    val onEvent = handler as Function1<Any?, Unit>
                    // Three wrappers over handler are built here: a_2 with 2 for the date-time
                    // change, EventMapper 19 for the picker and EventMapper 20 for intensity. The
                    // aura selector receives handler itself. Each wrapper is rebuilt only if
                    // f(onEvent) is true or H() yields j_2.a.
                    val dateTimeChanged = composerImpl.f(onEvent)
                    var dateTimeChange = composerImpl.H()
                    val empty = androidx.compose.runtime.j_2.a
                    if (dateTimeChanged || dateTimeChange === empty) {
                        dateTimeChange = aws.smithy.kotlin.runtime.config.a_2(onEvent, 2)
                        composerImpl.c0(dateTimeChange)
                    }
                    val onDateTimeChange = dateTimeChange as Function2<Any?, Any?, Unit>
                    composerImpl.p(false)
                    composerImpl.S(1427458286)
                    val pickerChanged = composerImpl.f(onEvent)
                    var picker = composerImpl.H()
                    if (pickerChanged || picker === empty) {
                        picker = EventMapper(onEvent, 19)
                        composerImpl.c0(picker)
                    }
                    val onPickerEvent = picker as Function1<Any?, Unit>
                    composerImpl.p(false)
                    // The picker gets the two-argument date-time callback and the one-argument
                    // picker callback. The false and the trailing 0, 8 are fixed arguments.
                    LoggingComponents.DateTimePicker(dateTime, onDateTimeChange, onPickerEvent, false, composer, 0, 8)
                    composerImpl.S(1427463986)
                    val intensityChanged = composerImpl.f(onEvent)
                    var intensityChange = composerImpl.H()
                    if (intensityChanged || intensityChange === empty) {
                        intensityChange = EventMapper(onEvent, 20)
                        composerImpl.c0(intensityChange)
                    }
                    val onIntensityChange = intensityChange as Function1<Any?, Unit>
                    composerImpl.p(false)
                    // The intensity value goes in with its own wrapper, which is separate from the
                    // picker callbacks even though all three wrap the same handler.
                    LoggingComponents.IntensityPicker(uiState.intensity, onIntensityChange, composer, 0)
                    val dividerModifier = io.sentry.compose.c_2.a("Render")
                    composerImpl.S(960523326)
                    val colors = composerImpl.k(LocalAppColors) as AppColors
                    composerImpl.p(false)
                    androidx.compose.material3.u_2.h(dividerModifier, 0.0f, colors.divider, composer, 0, 3)
                    // This p(true) matches the inner column's W(), so the aura selector, notes and
                    // delete button after it belong to the outer column. The last p(true) in the
                    // branch matches the outer W().
                    composerImpl.p(true)
                    // The selector gets both the full auraTypes list and the selectedAuraTypes
                    // subset, plus handler unwrapped.
                    AuraComponents.AuraTypeSelector(uiState.auraTypes, uiState.selectedAuraTypes, onEvent, composer, 0)
                    // notes are passed with 0, and secondary as a no-argument callback; secondary
                    // must be a Function0 or this cast fails.
                    LoggingComponents.NotesField(uiState.notes, 0, secondary as Function0<Unit>, composer, 0, 2)
                    // The S(-1910804642) and p(false) pair runs even when canDelete is false, with
                    // nothing between them in that case.
                    composerImpl.S(-1910804642)
                    // Delete button, shown only when the entry can be deleted
                    if (uiState.canDelete) {
                        val deleteText = I_2.c(composer, 2132018263)
                        val buttonStyle = SecondaryButtonStyle
                        // The icon constant is the same one the single-dose delete button uses.
                        val buttonIcon = ButtonIcon(G_2.d(2131231346, composer, 0))
                        val center = androidx.compose.ui.b_2.p
                        // The button modifier starts from HorizontalAlignElement with b_2.p and
                        // goes through b_2.y with 40 and a final 2. The value passed to m0_2.a is
                        // what Q_2.f returns for composerImpl, false, "Render" and this modifier.
                        val buttonModifier = androidx.compose.foundation.layout.b_2.y(
                            HorizontalAlignElement(center), 40f, 0.0f, 2
                        )
                        composerImpl.S(-1910794754)
                        // The delete click is built only when H() yields j_2.a, and no f() call is
                        // made. A different state object in the field does not by itself cause
                        // ToggleStateAction 18 to be rebuilt.
                        var deleteClick = composerImpl.H()
                        if (deleteClick === empty) {
                            deleteClick = ToggleStateAction(state as d0_2, 18)
                            composerImpl.c0(deleteClick)
                        }
                        m0_2.a(
                            deleteText, deleteClick as Function0<Unit>, Q_2.f(composerImpl, false, "Render", buttonModifier),
                            false, buttonStyle, buttonIcon, composer, 262192, 8
                        )
                    }
                    composerImpl.p(false)
                    composerImpl.p(true)
                }
                return Unit
            }
            5 -> {
                val composer = p1 as androidx.compose.runtime.k_2
                if (((p2 as Number).toInt() and 3) == 2 && (composer as androidx.compose.runtime.p_2).x()) {
                    (composer as androidx.compose.runtime.p_2).L()
                } else {
                    // Kind 5 is the single-dose form. An outer column with a 32 gap holds three
                    // parts in order: an inner column with the date-time picker and a divider, a
                    // section column with a 32 gap for dose, side effects and notes, and an
                    // optional delete button. Each inner part's W() is matched by a p(true) before
                    // the next part starts.
                    val modifier = androidx.compose.ui.n_2.c
                    val sentryTag = io.sentry.compose.c_2.a("Render")
                    val spacing = 16f
                    androidx.compose.foundation.layout.b_2.e(composer, sentryTag.x(E0_2.d(modifier, spacing)))
                    // sectionSpacing 32 sets both the outer gap and the section column's gap, so
                    // changing it affects both.
                    val sectionSpacing = 32f
                    val arrangement = androidx.compose.foundation.layout.k_2.g(sectionSpacing)
                    val paddedModifier = androidx.compose.foundation.layout.b_2.y(modifier, spacing, 0.0f, 2)
                    val columnModifier = io.sentry.compose.c_2.a("Render").x(paddedModifier)
                    val start = androidx.compose.ui.b_2.o
                    val columnPolicy = androidx.compose.foundation.layout.u_2.a(arrangement, start, composer, 6)
                    val composerImpl = composer as androidx.compose.runtime.p_2
                    val keyHash = composerImpl.P
                    val locals = composerImpl.m()
                    val materialized = androidx.compose.ui.a_2.d(composer, columnModifier)
                    val nodeFactory = androidx.compose.ui.node.g_2.b
                    composerImpl.W()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.f0()
                    }
                    val setMeasurePolicy = androidx.compose.ui.node.g_2.g
                    androidx.compose.runtime.d_2.a0(setMeasurePolicy, composer, columnPolicy)
                    val setLocals = androidx.compose.ui.node.g_2.f
                    androidx.compose.runtime.d_2.a0(setLocals, composer, locals)
                    val setKeyHash = androidx.compose.ui.node.g_2.i
                    if (composerImpl.O || composerImpl.H() != keyHash) {
                        ComposeNodeUtil.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    val setModifier = androidx.compose.ui.node.g_2.d
                    androidx.compose.runtime.d_2.a0(setModifier, composer, materialized)
                    io.sentry.compose.c_2.a("Render")
                    val innerPolicy = androidx.compose.foundation.layout.u_2.a(
                        androidx.compose.foundation.layout.k_2.c, start, composer, 0
                    )
                    val innerKeyHash = composerImpl.P
                    val innerLocals = composerImpl.m()
                    val innerMaterialized = androidx.compose.ui.a_2.d(composer, modifier)
                    composerImpl.W()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.f0()
                    }
                    androidx.compose.runtime.d_2.a0(setMeasurePolicy, composer, innerPolicy)
                    androidx.compose.runtime.d_2.a0(setLocals, composer, innerLocals)
                    if (composerImpl.O || composerImpl.H() != innerKeyHash) {
                        ComposeNodeUtil.updateCompositeKeyHash(innerKeyHash, composerImpl, innerKeyHash, setKeyHash)
                    }
                    androidx.compose.runtime.d_2.a0(setModifier, composer, innerMaterialized)
                    // data must be the single-dose UIState. The same object supplies the date,
                    // dose fields, side effects, notes and canDelete.
                    val uiState = data as UIState
                    val dateTime: ZonedDateTime = uiState.dateTime
                    composerImpl.S(356382358)
                    val onEvent = handler as Function1<Any?, Unit>
                    val dateTimeChanged = composerImpl.f(onEvent)
                    var dateTimeChange = composerImpl.H()
                    val empty = androidx.compose.runtime.j_2.a
                    if (dateTimeChanged || dateTimeChange === empty) {
                        // This uses the same wrap-and-check pattern as the aura form, with
                        // different selectors: a_2 with 7 for the date-time change, EventCallback
                        // 5 for the picker and EventCallback 6 for side effects.
                        dateTimeChange = aws.smithy.kotlin.runtime.config.a_2(onEvent, 7)
                        composerImpl.c0(dateTimeChange)
                    }
                    val onDateTimeChange = dateTimeChange as Function2<Any?, Any?, Unit>
                    composerImpl.p(false)
                    composerImpl.S(356385356)
                    val pickerChanged = composerImpl.f(onEvent)
                    var picker = composerImpl.H()
                    if (pickerChanged || picker === empty) {
                        picker = EventCallback(onEvent, 5)
                        composerImpl.c0(picker)
                    }
                    val onPickerEvent = picker as Function1<Any?, Unit>
                    composerImpl.p(false)
                    LoggingComponents.DateTimePicker(dateTime, onDateTimeChange, onPickerEvent, false, composer, 0, 8)
                    val dividerModifier = io.sentry.compose.c_2.a("Render")
                    composerImpl.S(960523326)
                    val colors = composerImpl.k(LocalAppColors) as AppColors
                    composerImpl.p(false)
                    androidx.compose.material3.u_2.h(dividerModifier, 0.0f, colors.divider, composer, 0, 3)
                    // Matches the inner column's W(), so the section column opened next is a
                    // sibling of the date-time part inside the outer column.
                    composerImpl.p(true)
                    io.sentry.compose.c_2.a("Render")
                    val sectionPolicy = androidx.compose.foundation.layout.u_2.a(
                        androidx.compose.foundation.layout.k_2.g(sectionSpacing), start, composer, 6
                    )
                    val sectionKeyHash = composerImpl.P
                    val sectionLocals = composerImpl.m()
                    val sectionMaterialized = androidx.compose.ui.a_2.d(composer, modifier)
                    composerImpl.W()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.f0()
                    }
                    androidx.compose.runtime.d_2.a0(setMeasurePolicy, composer, sectionPolicy)
                    androidx.compose.runtime.d_2.a0(setLocals, composer, sectionLocals)
                    if (composerImpl.O || composerImpl.H() != sectionKeyHash) {
                        ComposeNodeUtil.updateCompositeKeyHash(sectionKeyHash, composerImpl, sectionKeyHash, setKeyHash)
                    }
                    androidx.compose.runtime.d_2.a0(setModifier, composer, sectionMaterialized)
                    val availableUnits = uiState.availableUnits
                    val selectedUnits = uiState.selectedUnits
                    // DoseSection takes medicationName, amount, unit, availableUnits,
                    // selectedUnits and taken in that order, plus handler itself with no wrapper.
                    SingleMedDoseComponents.DoseSection(
                        uiState.medicationName, uiState.amount, uiState.unit, availableUnits, selectedUnits,
                        uiState.taken, onEvent, composer, 0
                    )
                    composerImpl.S(356412029)
                    val sideEffectsChanged = composerImpl.f(onEvent)
                    var sideEffectsChange = composerImpl.H()
                    if (sideEffectsChanged || sideEffectsChange === empty) {
                        sideEffectsChange = EventCallback(onEvent, 6)
                        composerImpl.c0(sideEffectsChange)
                    }
                    val onSideEffectsChange = sideEffectsChange as Function1<Any?, Unit>
                    composerImpl.p(false)
                    // Side effects get the EventCallback 6 wrapper rather than handler directly,
                    // unlike DoseSection just above.
                    SingleMedDoseComponents.SideEffectsSection(uiState.sideEffects, onSideEffectsChange, composer, 0)
                    LoggingComponents.NotesField(uiState.notes, 0, secondary as Function0<Unit>, composer, 0, 2)
                    // Matches the section column's W(); the delete button after it belongs to the
                    // outer column.
                    composerImpl.p(true)
                    composerImpl.S(-1412037955)
                    // Delete button, shown only when the entry can be deleted
                    if (uiState.canDelete) {
                        // The label constant differs from the aura form's, while the icon constant
                        // is shared with it.
                        val deleteText = I_2.c(composer, 2132018365)
                        val buttonStyle = SecondaryButtonStyle
                        val buttonIcon = ButtonIcon(G_2.d(2131231346, composer, 0))
                        val center = androidx.compose.ui.b_2.p
                        val buttonModifier = androidx.compose.foundation.layout.b_2.y(
                            HorizontalAlignElement(center), 40f, 0.0f, 2
                        )
                        composerImpl.S(-1412027850)
                        var deleteClick = composerImpl.H()
                        if (deleteClick === empty) {
                            // The delete click is ShowDialogAction 8 over state, where the aura
                            // form uses ToggleStateAction 18. It too is built only when H() yields
                            // j_2.a, with no f() check.
                            deleteClick = ShowDialogAction(state as d0_2, 8)
                            composerImpl.c0(deleteClick)
                        }
                        m0_2.a(
                            deleteText, deleteClick as Function0<Unit>, Q_2.f(composerImpl, false, "Render", buttonModifier),
                            false, buttonStyle, buttonIcon, composer, 262192, 8
                        )
                    }
                    composerImpl.p(false)
                    composerImpl.p(true)
                }
                return Unit
            }
            6 -> {
                val composer = p1 as androidx.compose.runtime.k_2
                if (((p2 as Number).toInt() and 3) == 2 && (composer as androidx.compose.runtime.p_2).x()) {
                    (composer as androidx.compose.runtime.p_2).L()
                } else {
                    // Kind 6 is the frequency view. A single column, whose E0_2.c(modifier, 1.0f)
                    // is passed through androidx.compose.animation.p_2.a, holds the header and
                    // then a body chosen by the class of secondary.
                    val modifier = androidx.compose.ui.n_2.c
                    val columnModifier = io.sentry.compose.c_2.a("FrequencyView")
                        .x(androidx.compose.animation.p_2.a(E0_2.c(modifier, 1.0f)))
                    val columnPolicy = androidx.compose.foundation.layout.u_2.a(
                        androidx.compose.foundation.layout.k_2.c, androidx.compose.ui.b_2.o, composer, 0
                    )
                    val composerImpl = composer as androidx.compose.runtime.p_2
                    val keyHash = composerImpl.P
                    val locals = composerImpl.m()
                    val materialized = androidx.compose.ui.a_2.d(composer, columnModifier)
                    val nodeFactory = androidx.compose.ui.node.g_2.b
                    composerImpl.W()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.f0()
                    }
                    androidx.compose.runtime.d_2.a0(androidx.compose.ui.node.g_2.g, composer, columnPolicy)
                    androidx.compose.runtime.d_2.a0(androidx.compose.ui.node.g_2.f, composer, locals)
                    val setKeyHash = androidx.compose.ui.node.g_2.i
                    if (composerImpl.O || composerImpl.H() != keyHash) {
                        ComposeNodeUtil.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    androidx.compose.runtime.d_2.a0(androidx.compose.ui.node.g_2.d, composer, materialized)
                    composerImpl.S(1169754717)
                    val onEvent = handler as Function1<Any?, Unit>
                    val headerChanged = composerImpl.f(onEvent)
                    var headerClick = composerImpl.H()
                    val empty = androidx.compose.runtime.j_2.a
                    if (headerChanged || headerClick === empty) {
                        // The header click is FrequencyEventAction 7 over handler.
                        headerClick = FrequencyEventAction(onEvent, 7)
                        composerImpl.c0(headerClick)
                    }
                    val onHeaderClick = headerClick as Function0<Unit>
                    composerImpl.p(false)
                    // The header shows state and then data as its two strings, so both fields must
                    // hold String values.
                    FrequencyComponents.FrequencyHeader(state as String, data as String, onHeaderClick, composer, 0)
                    val detailType = secondary as MedicationDetailType
                    // Scheduled frequency shows a divider, a toggle driven by detailType.enabled,
                    // a second divider, and then one time row per element of times. An empty times
                    // list leaves just the toggle between its two dividers.
                    if (detailType is ScheduledFrequency) {
                        composerImpl.S(1902809947)
                        val topDividerModifier = io.sentry.compose.c_2.a("FrequencyView")
                        composerImpl.S(960523326)
                        // LocalAppColors is kept in a local because the scheduled body reads it
                        // twice, once for each divider.
                        val colorsLocal = LocalAppColors
                        val colors = composerImpl.k(colorsLocal) as AppColors
                        composerImpl.p(false)
                        androidx.compose.material3.u_2.h(topDividerModifier, 0.0f, colors.divider, composer, 0, 3)
                        val toggleText = I_2.c(composer, 2132018506)
                        val enabled = detailType.enabled
                        composerImpl.S(1169769067)
                        val toggleChanged = composerImpl.f(onEvent)
                        var toggle = composerImpl.H()
                        if (toggleChanged || toggle === empty) {
                            toggle = EventCallback(onEvent, 9)
                            composerImpl.c0(toggle)
                        }
                        val onToggle = toggle as Function1<Any?, Unit>
                        composerImpl.p(false)
                        FrequencyComponents.FrequencyToggle(toggleText, enabled, onToggle, composer, 0)
                        val bottomDividerModifier = io.sentry.compose.c_2.a("FrequencyView")
                        composerImpl.S(960523326)
                        val dividerColors = composerImpl.k(colorsLocal) as AppColors
                        composerImpl.p(false)
                        androidx.compose.material3.u_2.h(bottomDividerModifier, 0.0f, dividerColors.divider, composer, 0, 3)
                        // Every time row uses the same S constant and the same EventCallback 10
                        // over handler. The callback does not capture the time; only the row
                        // receives it.
                        for (time in detailType.times) {
                            composerImpl.S(-1563640603)
                            val timeChanged = composerImpl.f(onEvent)
                            var timeChange = composerImpl.H()
                            if (timeChanged || timeChange === empty) {
                                timeChange = EventCallback(onEvent, 10)
                                composerImpl.c0(timeChange)
                            }
                            val onTimeChange = timeChange as Function1<Any?, Unit>
                            composerImpl.p(false)
                            FrequencyComponents.FrequencyTimeRow(time, onTimeChange, composer, 0)
                        }
                        composerImpl.p(false)
                    } else if (detailType is AsNeededFrequency) {
                        composerImpl.S(1903653364)
                        val dividerModifier = io.sentry.compose.c_2.a("FrequencyView")
                        composerImpl.S(960523326)
                        val colors = composerImpl.k(LocalAppColors) as AppColors
                        composerImpl.p(false)
                        androidx.compose.material3.u_2.h(dividerModifier, 0.0f, colors.divider, composer, 0, 3)
                        val toggleText = I_2.c(composer, 2132018493)
                        val enabled = detailType.enabled
                        composerImpl.S(1169796555)
                        val toggleChanged = composerImpl.f(onEvent)
                        var toggle = composerImpl.H()
                        if (toggleChanged || toggle === empty) {
                            toggle = EventCallback(onEvent, 11)
                            composerImpl.c0(toggle)
                        }
                        val onToggle = toggle as Function1<Any?, Unit>
                        composerImpl.p(false)
                        FrequencyComponents.FrequencyToggle(toggleText, enabled, onToggle, composer, 0)
                        composerImpl.p(false)
                    } else {
                        // NoFrequency adds nothing beyond the header, only an empty S and p(false)
                        // pair. Any other MedicationDetailType makes this branch throw the value
                        // Q_2.t returns, so a new subtype that reaches this point throws.
                        if (detailType != NoFrequency) {
                            throw Q_2.t(1169758243, composerImpl, false)
                        }
                        composerImpl.S(1169800761)
                        composerImpl.p(false)
                    }
                    // Matches the column's W() after whichever frequency body ran.
                    composerImpl.p(true)
                }
                return Unit
            }
            7 -> {
                val composer = p1 as androidx.compose.runtime.k_2
                if (((p2 as Number).toInt() and 3) == 2 && (composer as androidx.compose.runtime.p_2).x()) {
                    (composer as androidx.compose.runtime.p_2).L()
                } else {
                    // state must be the connections UIState; only its connections list is used.
                    val connections = (state as ConnectionsUiState).connections
                    val composerImpl = composer as androidx.compose.runtime.p_2
                    composerImpl.S(1598380688)
                    val scope = data as kotlinx.coroutines.internal.c_2
                    // scope is checked with h(), while snackbarHostState and handler go through
                    // f(). The results are joined with the non-short-circuit or, so all three
                    // checks always run. Any true result, or j_2.a from H(), builds a new
                    // ConnectionSelectHandler over all three.
                    val scopeChanged = composerImpl.h(scope)
                    val snackbarHostState = secondary as D2_2
                    val snackbarChanged = scopeChanged or composerImpl.f(snackbarHostState)
                    val onEvent = handler as Function1<Any?, Unit>
                    val changed = snackbarChanged or composerImpl.f(onEvent)
                    var select = composerImpl.H()
                    if (changed || select === androidx.compose.runtime.j_2.a) {
                        select = ConnectionSelectHandler(scope, snackbarHostState, onEvent)
                        composerImpl.c0(select)
                    }
                    val onSelect = select as Function1<Any?, Unit>
                    composerImpl.p(false)
                    // The list receives the one select callback for every connection.
                    ConnectionsComponents.ConnectionsList(connections, onSelect, composerImpl, 0)
                }
                return Unit
            }
            else -> {
                // This is the fallback for any kind not matched above: a static page in one column
                // with a title, a subtitle and three headed sections. The four body texts come
                // from state, handler, data and secondary in that order, each cast to
                // androidx.compose.ui.text.g_2. A kind outside 0 to 7 with non-text fields
                // therefore fails at the first body cast, after the title, subtitle and first
                // heading have already been passed to o3_2.b.
                val composer = p1 as androidx.compose.runtime.k_2
                if (((p2 as Number).toInt() and 3) == 2 && (composer as androidx.compose.runtime.p_2).x()) {
                    (composer as androidx.compose.runtime.p_2).L()
                } else {
                    // horizontalPadding 16 appears twice and largeSpacing 32 once among the four
                    // values given to b_2.z, with 0 last.
                    val modifier = androidx.compose.ui.n_2.c
                    val horizontalPadding = 16f
                    val largeSpacing = 32f
                    val contentModifier = androidx.compose.foundation.layout.b_2.z(
                        modifier, horizontalPadding, largeSpacing, horizontalPadding, 0f
                    )
                    val columnPolicy = androidx.compose.foundation.layout.u_2.a(
                        androidx.compose.foundation.layout.k_2.c, androidx.compose.ui.b_2.o, composer, 0
                    )
                    val composerImpl = composer as androidx.compose.runtime.p_2
                    val keyHash = composerImpl.P
                    val locals = composerImpl.m()
                    val materialized = androidx.compose.ui.a_2.d(composer, contentModifier)
                    val nodeFactory = androidx.compose.ui.node.g_2.b
                    composerImpl.W()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.f0()
                    }
                    androidx.compose.runtime.d_2.a0(androidx.compose.ui.node.g_2.g, composer, columnPolicy)
                    androidx.compose.runtime.d_2.a0(androidx.compose.ui.node.g_2.f, composer, locals)
                    val setKeyHash = androidx.compose.ui.node.g_2.i
                    if (composerImpl.O || composerImpl.H() != keyHash) {
                        ComposeNodeUtil.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    androidx.compose.runtime.d_2.a0(androidx.compose.ui.node.g_2.d, composer, materialized)
                    // Styles and colours here come from j3_2.d and j3_2.b, not from the
                    // LocalAppTypography and LocalAppColors reads used in the other branches;
                    // every text uses textPrimary.
                    val title = I_2.c(composer, 2132018972)
                    val titleStyle = j3_2.d(composer).title
                    val titleColor = j3_2.b(composer).textPrimary
                    val smallSpacing = 8f
                    // b_2.A receives 8 for the title and the three headings, 32 for the subtitle
                    // and 24 for the second and third bodies. The first and last bodies get a null
                    // modifier instead.
                    o3_2.b(
                        title, androidx.compose.foundation.layout.b_2.A(modifier, 0.0f, 0.0f, 0.0f, smallSpacing, 7), titleColor, 0L, null,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 48, 0, 65528
                    )
                    val subtitle = I_2.c(composer, 2132018971)
                    val subtitleStyle = j3_2.d(composer).subtitle
                    val subtitleColor = j3_2.b(composer).textPrimary
                    o3_2.b(
                        subtitle, androidx.compose.foundation.layout.b_2.A(modifier, 0.0f, 0.0f, 0.0f, largeSpacing, 7), subtitleColor, 0L, null,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, subtitleStyle, composer, 48, 0, 65528
                    )
                    // The first heading is followed by two bodies, from state and then handler,
                    // with no heading between them; each of the other two headings has one body.
                    val firstHeading = I_2.c(composer, 2132018970)
                    val firstHeadingStyle = j3_2.d(composer).sectionTitle
                    val firstHeadingColor = j3_2.b(composer).textPrimary
                    o3_2.b(
                        firstHeading, androidx.compose.foundation.layout.b_2.A(modifier, 0.0f, 0.0f, 0.0f, smallSpacing, 7), firstHeadingColor, 0L, null,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, firstHeadingStyle, composer, 48, 0, 65528
                    )
                    val firstBodyStyle = j3_2.d(composer).body
                    val firstBodyColor = j3_2.b(composer).textPrimary
                    // Bodies use o3_2.c with the rich-text value, while headings use o3_2.b with
                    // the String from I_2.c. The trailing constants follow the modifier: 0 and
                    // 131066 when the modifier is null, 48 and 131064 when one is given.
                    o3_2.c(
                        state as androidx.compose.ui.text.g_2, null, firstBodyColor, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, firstBodyStyle, composer, 0, 0, 131066
                    )
                    val secondBodyStyle = j3_2.d(composer).body
                    val secondBodyColor = j3_2.b(composer).textPrimary
                    val sectionSpacing = 24f
                    val secondBodyModifier = androidx.compose.foundation.layout.b_2.A(modifier, 0.0f, 0.0f, 0.0f, sectionSpacing, 7)
                    // handler is read here as text, not as a function, so in this branch it must
                    // hold a g_2 value.
                    o3_2.c(
                        handler as androidx.compose.ui.text.g_2, secondBodyModifier, secondBodyColor, 0L, null, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, null, secondBodyStyle, composer, 48, 0, 131064
                    )
                    val secondHeading = I_2.c(composer, 2132018959)
                    val secondHeadingStyle = j3_2.d(composer).sectionTitle
                    val secondHeadingColor = j3_2.b(composer).textPrimary
                    o3_2.b(
                        secondHeading, androidx.compose.foundation.layout.b_2.A(modifier, 0.0f, 0.0f, 0.0f, smallSpacing, 7), secondHeadingColor, 0L, null,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, secondHeadingStyle, composer, 48, 0, 65528
                    )
                    val thirdBodyStyle = j3_2.d(composer).body
                    val thirdBodyColor = j3_2.b(composer).textPrimary
                    val thirdBodyModifier = androidx.compose.foundation.layout.b_2.A(modifier, 0.0f, 0.0f, 0.0f, sectionSpacing, 7)
                    // data supplies the second section's body and must also be a g_2 value.
                    o3_2.c(
                        data as androidx.compose.ui.text.g_2, thirdBodyModifier, thirdBodyColor, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, thirdBodyStyle, composer, 48, 0, 131064
                    )
                    val thirdHeading = I_2.c(composer, 2132018963)
                    val thirdHeadingStyle = j3_2.d(composer).sectionTitle
                    val thirdHeadingColor = j3_2.b(composer).textPrimary
                    o3_2.b(
                        thirdHeading, androidx.compose.foundation.layout.b_2.A(modifier, 0.0f, 0.0f, 0.0f, smallSpacing, 7), thirdHeadingColor, 0L, null,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, thirdHeadingStyle, composer, 48, 0, 65528
                    )
                    val lastBodyStyle = j3_2.d(composer).body
                    val lastBodyColor = j3_2.b(composer).textPrimary
                    // secondary supplies the last body, which has no modifier and so ends the
                    // page.
                    o3_2.c(
                        secondary as androidx.compose.ui.text.g_2, null, lastBodyColor, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, lastBodyStyle, composer, 0, 0, 131066
                    )
                    // This is the only p(true) in the branch, matching its single W().
                    composerImpl.p(true)
                }
                return Unit
            }
        }
    }
}
