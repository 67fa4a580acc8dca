/*
 * Draws one of ten composable bodies, chosen by caseIndex, and reads its inputs by casting the
 * three untyped capture fields to the types that branch expects. Every branch starts with the same
 * early exit on flags. After that, a branch either builds column and row nodes step by step and
 * fills them with text, chips, date-time rows, dividers and buttons, or passes ready-made content
 * lambdas to another composable. Callbacks handed down use a check-then-store sequence on the
 * composer, so a new lambda object is built only when an input reports a change or H() returns
 * j_2.a. The captures carry no types, so callers must pair each caseIndex with captures of the
 * matching types, or the casts throw ClassCastException.
 */
package app.actions

import androidx.compose.foundation.layout.B0_2
import androidx.compose.foundation.layout.E0_2
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.u_2
import androidx.compose.foundation.layout.w
import androidx.compose.foundation.layout.y0_2
import androidx.compose.material3.d1_2
import androidx.compose.material3.i2
import androidx.compose.material3.o3_2
import androidx.compose.runtime.d0_2
import androidx.compose.runtime.k_2
import androidx.compose.runtime.p_2
import androidx.compose.ui.node.g_2
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.L_2
import androidx.navigation.Q_2

import aws.sdk.kotlin.services.s3.serde.C0_2
import aws.sdk.kotlin.services.s3.serde.m0_2

import buttons.IconButtonStyle
import buttons.PainterIcon
import callbacks.CallbackLambda
import com.amplifyframework.datastore.generated.model.SideEffectCauseEnum
import com.misano.epsy.core.ui.designsystem.bottomsheet.BottomSheetLambda
import com.misano.feature.ageverification.data.AgeVerificationLambda
import com.misano.feature.home.ui.HomeActionLambda
import com.misano.feature.home.ui.HomeActions
import com.misano.feature.home.ui.HomeCardLambda
import com.misano.feature.home.ui.HomeContentState
import com.misano.feature.home.ui.HomeUiState
import com.misano.feature.home.ui.component.HomeCards
import com.misano.feature.insights.InsightsHostFragment
import com.misano.feature.logging.appointment.ui.AppointmentFor
import com.misano.feature.logging.components.DateTimeComponents
import com.misano.feature.logging.journal.JournalLambda
import com.misano.feature.logging.medication.view.MedicationViewState
import com.misano.feature.logging.medication.view.MedicationViews
import com.misano.feature.logging.questionnaire.ui.QuestionnaireLoading
import com.misano.feature.logging.questionnaire.ui.QuestionnaireQuestion
import com.misano.feature.logging.questionnaire.ui.QuestionnaireResult
import com.misano.feature.logging.questionnaire.ui.QuestionnaireUiState
import com.misano.feature.logging.sideeffect.SideEffectLambda
import com.misano.feature.logging.singledevicedose.SingleDeviceDoseLambda
import com.misano.feature.logging.singledevicedose.SingleDeviceDoseState
import com.misano.feature.signup.SignupContentLambda
import com.misano.feature.signup.SignupState
import com.google.android.gms.internal.mlkit_vision_common.G_2
import com.google.android.gms.internal.mlkit_vision_common.I_2
import com.google.android.gms.internal.mlkit_vision_common.j3_2
import com.google.android.gms.internal.mlkit_vision_face.c4_2

import theme.AppColors
import theme.AppTypography
import designsystem.ColorLocals
import designsystem.PrimaryChipStyle
import designsystem.SecondaryChipStyle
import designsystem.TypographyLocals
import handlers.HandlerLambda
import helpers.ComposerHelpers
import lists.OptionList
import state.InsightsUiState

import java.time.ZonedDateTime

/**
 * The primary constructor takes the captures in the order first, caseIndex, third, second. The
 * same field holds different things per branch: firstCapture is a fragment in case 0, a title
 * String in case 1, a painter in case 8, an option list in cases 3 and 6, and a state object in
 * cases 2, 4, 5, 7 and else.
 */
class ComposeContentLambda(
    val firstCapture: Any?,
    val caseIndex: Int,
    val thirdCapture: Any?,
    val secondCapture: Any?
) : Function2<k_2, Int, Unit> {

    /**
     * Builds the signup body. caseIndex is fixed at 9, which has no branch of its own and so falls
     * to else. The arguments are reordered: the SignupState goes to firstCapture, the L_2 e to
     * thirdCapture and f1 to secondCapture, which matches the casts made in else.
     */
    constructor(d: SignupState, f1: d0_2<*>, e: L_2) : this(d, 9, e, f1)

    /**
     * flags is only tested through its low two bits. Most branches cast composer to p_2 beyond the
     * skip test, so a composer of another type throws there. Case 0 passes composer on as k_2
     * without that cast.
     */
    override fun invoke(composer: k_2, flags: Int) {
        // Values 0 through 8 select their own branch. Any other value, including the 9 set by the
        // secondary constructor, runs the else branch and needs a SignupState in firstCapture.
        when (caseIndex) {
            0 -> {
                // Example: flags of 2 or 6 give 2 here, so x() is asked. If x() returns true, L()
                // is called and the branch returns without drawing. Flags of 0, 1, 3 or 5 bypass
                // this test and always draw.
                if ((flags and 3) == 2) {
                    val skipComposer = composer as p_2
                    if (skipComposer.x()) {
                        skipComposer.L()
                        return
                    }
                }
                // The casts below throw if firstCapture is not an InsightsHostFragment or
                // thirdCapture is not a ComposeView.
                val topContent = InsightsComposables.topContent
                val view = this.thirdCapture as ComposeView
                val fragment = this.firstCapture as InsightsHostFragment
                // The second argument is a content lambda from b_2.c wrapping a new
                // InsightsContentLambda that holds the fragment and view. secondCapture must be a
                // d0_2 whose value is an InsightsUiState. That value is read on each run of this
                // branch, so the themeConfig passed is the one current at that moment.
                G_2.b(
                    topContent,
                    androidx.compose.runtime.internal.b_2.c(-214196167, composer, InsightsContentLambda(fragment, view, 0)),
                    ((this.secondCapture as d0_2<*>).value as InsightsUiState).themeConfig,
                    false,
                    null,
                    composer,
                    54,
                    24
                )
            }
            1 -> {
                if ((flags and 3) == 2) {
                    val skipComposer = composer as p_2
                    if (skipComposer.x()) {
                        skipComposer.L()
                        return
                    }
                }
                // Case 1 draws a column holding a title, a message and one text button, all taken
                // from the captures and a fixed string resource.
                val modifier = androidx.compose.ui.n_2.c
                io.sentry.compose.c_2.a("Tooltip")
                // spacing is used twice: as the gap in the column arrangement and again as the 8f
                // offset in the button modifier. Changing it moves both.
                val spacing = 8f
                val column = u_2.a(
                    androidx.compose.foundation.layout.k_2.g(spacing),
                    androidx.compose.ui.b_2.o,
                    composer,
                    6
                )
                val composerImpl = composer as p_2
                // keyHash is read from P before W() starts the node. The later comparison against
                // H() therefore uses the value from before this node began.
                val keyHash = composerImpl.P
                val localMap = composerImpl.m()
                val materialized = androidx.compose.ui.a_2.d(composer, modifier)
                val constructor = g_2.b
                // Column layout node
                composerImpl.W()
                // When O is true, l is called with g_2.b. Otherwise f0() is called. Either way,
                // the same g_2 setters follow.
                if (composerImpl.O) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.f0()
                }
                // The setters run in a fixed order: g_2.g with the column, g_2.f with localMap,
                // the key-hash update, then g_2.d with the materialized modifier. The same order
                // repeats in every hand-built node of this class.
                androidx.compose.runtime.d_2.a0(g_2.g, composer, column)
                androidx.compose.runtime.d_2.a0(g_2.f, composer, localMap)
                val setKeyHash = g_2.i
                // updateCompositeKeyHash runs only when O is true or H() returns something other
                // than keyHash. In every other case the earlier value stands.
                if (composerImpl.O || composerImpl.H() != keyHash) {
                    ComposerHelpers.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                }
                androidx.compose.runtime.d_2.a0(g_2.d, composer, materialized)
                // The title takes style c and colour F() from j3_2, while the message below takes
                // style f and colour z(). This is how the two lines are told apart.
                val titleStyle = j3_2.d(composer).c
                val titleColor = j3_2.b(composer).F()
                val titleModifier = io.sentry.compose.c_2.a("Tooltip")

                // The title is firstCapture cast to String. Any other type throws before anything
                // is drawn.
                o3_2.b(
                    this.firstCapture as String,
                    titleModifier,
                    titleColor,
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
                    0,
                    0,
                    65530
                )

                // The message alone gets 16f in the fourth position of b_2.A (with flag 11). That
                // padding separates it from the button. The title has none.
                val messagePadding = androidx.compose.foundation.layout.b_2.A(modifier, 0f, 0f, 16f, 0f, 11)
                val messageStyle = j3_2.d(composer).f
                val messageColor = j3_2.b(composer).z()
                val messageModifier = io.sentry.compose.c_2.a("Tooltip").x(messagePadding)
                // The message text is thirdCapture, so in this branch third and first are both
                // strings and must not be swapped by callers.
                o3_2.b(
                    this.thirdCapture as String,
                    messageModifier,
                    messageColor,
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
                    messageStyle,
                    composer,
                    48,
                    0,
                    65528
                )

                // The button label comes from a fixed string resource. secondCapture is cast to a
                // no-argument function and used as the click handler directly, with no stored
                // callback around it.
                val buttonText = I_2.c(composer, 2132019239)
                val buttonModifier = io.sentry.compose.c_2.a("Tooltip")
                    .x(androidx.compose.foundation.layout.b_2.A(modifier, 0f, spacing, 0f, 0f, 13))
                m0_2.a(
                    buttonText,
                    this.secondCapture as () -> Unit,
                    buttonModifier,
                    false,
                    null,
                    null,
                    composer,
                    384,
                    56
                )
                // p(true) is the counterpart of the W() at the start of this branch. Every branch
                // here that calls W() ends that node with p(true) once its last child is emitted.
                composerImpl.p(true)
            }
            2 -> {
                if ((flags and 3) == 2) {
                    val skipComposer = composer as p_2
                    if (skipComposer.x()) {
                        skipComposer.L()
                        return
                    }
                }
                // The double cast accepts only a HomeContentState. A HomeUiState of any other kind
                // throws ClassCastException here, so this branch must only be used once content is
                // available.
                val cards = (this.firstCapture as HomeUiState as HomeContentState).cards
                val composerImpl = composer as p_2
                // Each of the four callbacks below sits between an opening call with its own key
                // and a closing p(false).
                composerImpl.S(-770904618)
                val actions = this.thirdCapture as HomeActions
                val actionsChanged = composerImpl.f(actions)
                var cardCallback = composerImpl.H()
                val empty = androidx.compose.runtime.j_2.a
                // A new HomeCardLambda(actions, 4) is built and passed to c0 only when f(actions)
                // is true or H() returned j_2.a. Otherwise the object from H() is reused and
                // passed down unchanged.
                if (actionsChanged || cardCallback == empty) {
                    cardCallback = HomeCardLambda(actions, 4)
                    composerImpl.c0(cardCallback)
                }
                val onCard = cardCallback as (Any?) -> Unit
                composerImpl.p(false)
                composerImpl.S(-770902574)
                val actionsChangedForClick = composerImpl.f(actions)
                var clickCallback = composerImpl.H()
                if (actionsChangedForClick || clickCallback == empty) {
                    // This callback depends on the same actions but wraps them in HomeActionLambda
                    // with tag 2. It is checked separately from the one above because it sits
                    // under its own key.
                    clickCallback = HomeActionLambda(actions, 2)
                    composerImpl.c0(clickCallback)
                }
                val onClick = clickCallback as () -> Unit
                composerImpl.p(false)
                composerImpl.S(-770900381)
                val onEvent = this.secondCapture as (Any?) -> Unit
                val eventChanged = composerImpl.f(onEvent)
                var eventCallback = composerImpl.H()
                // This callback wraps secondCapture, the incoming event function, in
                // CallbackLambda tag 8. It is rebuilt only when f(onEvent) reports a change.
                if (eventChanged || eventCallback == empty) {
                    eventCallback = CallbackLambda(onEvent, 8)
                    composerImpl.c0(eventCallback)
                }
                val onCardEvent = eventCallback as (Any?) -> Unit
                // Q_2.j takes the key and false in place of the S/H pair used above.
                // AgeVerificationLambda(12) depends on no capture, so it is built only when j_2.a
                // comes back and never because an input changed.
                var staticCallback = Q_2.j(-770897696, composerImpl, false)
                if (staticCallback == empty) {
                    staticCallback = AgeVerificationLambda(12)
                    composerImpl.c0(staticCallback)
                }
                val onStaticEvent = staticCallback as (Any?) -> Unit
                composerImpl.p(false)
                // cardList receives the cards and the four callbacks in a fixed order: card,
                // click, card event, static event. Reordering the locals would swap behaviours
                // with no compile error, since two of them share the type (Any?) -> Unit.
                HomeCards.cardList(
                    cards,
                    onCard,
                    onClick,
                    onCardEvent,
                    onStaticEvent,
                    composerImpl,
                    24576
                )
            }
            3 -> {
                if ((flags and 3) == 2) {
                    val skipComposer = composer as p_2
                    if (skipComposer.x()) {
                        skipComposer.L()
                        return
                    }
                }
                // An empty option list emits nothing, not even an empty container. Otherwise one
                // chip is drawn per option, labelled from that option's stringRes.
                for (option in this.firstCapture as OptionList<AppointmentFor>) {
                    val label = I_2.c(composer, option.stringRes)
                    // A chip is selected when its option equals thirdCapture. If no option equals
                    // it, no chip shows as selected. Duplicate options equal to it would all show
                    // as selected.
                    val isSelected = option == this.thirdCapture as AppointmentFor
                    val chipStyle = C0_2.c(PrimaryChipStyle, composer)
                    val chipModifier = w.c()
                    val composerImpl = composer as p_2
                    composerImpl.S(-217424076)
                    val onSelect = this.secondCapture as (Any?) -> Unit
                    // Kotlin's Boolean or evaluates both sides, so f() is called for onSelect and
                    // for option on every pass, even when the first already returned true.
                    val needsUpdate = composerImpl.f(onSelect) or composerImpl.f(option)
                    var selectCallback = composerImpl.H()
                    if (needsUpdate || selectCallback == androidx.compose.runtime.j_2.a) {
                        // ClickLambda receives both onSelect and this option, so each chip's click
                        // is bound to its own option rather than to the loop's last value.
                        selectCallback = ClickLambda(22, onSelect, option)
                        composerImpl.c0(selectCallback)
                    }
                    val onClick = selectCallback as () -> Unit
                    composerImpl.p(false)
                    C0_2.a(
                        label,
                        isSelected,
                        chipModifier,
                        chipStyle,
                        false,
                        onClick,
                        composerImpl,
                        0,
                        16
                    )
                }
            }
            4 -> {
                if ((flags and 3) == 2) {
                    val skipComposer = composer as p_2
                    if (skipComposer.x()) {
                        skipComposer.L()
                        return
                    }
                }
                // When isLoading is true, the branch draws nothing at all, with no placeholder and
                // no spacer.
                val state = this.firstCapture as MedicationViewState
                if (!state.isLoading) {
                    val modifier = androidx.compose.ui.n_2.c
                    val spacerModifier = io.sentry.compose.c_2.a("Render")
                    val padding = 16f
                    // A 16f spacer made by b_2.e with E0_2.d is emitted before the column and
                    // outside it. The column itself is padded by 16f through b_2.y with flag 2.
                    androidx.compose.foundation.layout.b_2.e(composer, spacerModifier.x(E0_2.d(modifier, padding)))
                    val columnModifier = io.sentry.compose.c_2.a("Render")
                        .x(androidx.compose.foundation.layout.b_2.y(modifier, padding, 0f, 2))
                    val column = u_2.a(
                        androidx.compose.foundation.layout.k_2.c,
                        androidx.compose.ui.b_2.o,
                        composer,
                        0
                    )
                    val composerImpl = composer as p_2
                    val keyHash = composerImpl.P
                    val localMap = composerImpl.m()
                    val materialized = androidx.compose.ui.a_2.d(composer, columnModifier)
                    val constructor = g_2.b
                    composerImpl.W()
                    if (composerImpl.O) {
                        composerImpl.l(constructor)
                    } else {
                        composerImpl.f0()
                    }
                    androidx.compose.runtime.d_2.a0(g_2.g, composer, column)
                    androidx.compose.runtime.d_2.a0(g_2.f, composer, localMap)
                    val setKeyHash = g_2.i
                    if (composerImpl.O || composerImpl.H() != keyHash) {
                        ComposerHelpers.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    androidx.compose.runtime.d_2.a0(g_2.d, composer, materialized)
                    // S(-96075935) here and p(false) after the if run whether isEditable is true
                    // or false. The calls around the conditional are therefore the same in both
                    // cases.
                    composerImpl.S(-96075935)
                    val empty = androidx.compose.runtime.j_2.a
                    val isEditable = state.isEditable
                    val onEvent = this.thirdCapture as (Any?) -> Unit
                    val isSelected = state.isSelected
                    // The selection row appears only for editable entries. Its callback wraps
                    // onEvent in CallbackLambda tag 26 and is rebuilt when f(onEvent) reports a
                    // change.
                    if (isEditable) {
                        composerImpl.S(-96071449)
                        val eventChanged = composerImpl.f(onEvent)
                        var selectCallback = composerImpl.H()
                        if (eventChanged || selectCallback == empty) {
                            selectCallback = CallbackLambda(onEvent, 26)
                            composerImpl.c0(selectCallback)
                        }
                        val onSelect = selectCallback as (Any?) -> Unit
                        composerImpl.p(false)
                        MedicationViews.selectionRow(isSelected, onSelect, composer, 0)
                    }
                    composerImpl.p(false)
                    composerImpl.S(-96065463)
                    val title = state.title
                    // Example: a title with resId R and argument A gives I_2.b(R, [A], composer),
                    // a one-element format array. A null title gives null, which becomes an empty
                    // label below, so the text element is still emitted without a title.
                    val titleText = if (title == null) {
                        null
                    } else {
                        val formatArgs = arrayOf<Any?>(title.argument)
                        I_2.b(title.resId, formatArgs, composer)
                    }
                    composerImpl.p(false)
                    val titleLabel = if (titleText == null) {
                        ""
                    } else {
                        titleText
                    }
                    val titleModifier = io.sentry.compose.c_2.a("Render")
                        .x(androidx.compose.foundation.layout.b_2.A(modifier, 0f, 0f, 0f, padding, 7))
                    // Colours are read through k(localColors) inside their own S/p pair with key
                    // 960523326. The same pair is repeated below for the divider rather than
                    // reusing this value.
                    composerImpl.S(960523326)
                    val localColors = ColorLocals.localColors
                    val colors = composerImpl.k(localColors) as AppColors
                    composerImpl.p(false)
                    val titleColor = colors.secondaryText()
                    composerImpl.S(708675459)
                    val typography = composerImpl.k(TypographyLocals.localTypography) as AppTypography
                    composerImpl.p(false)
                    o3_2.b(
                        titleLabel,
                        titleModifier,
                        titleColor,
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
                        typography.body,
                        composer,
                        48,
                        0,
                        65528
                    )
                    // The date callback is a_2 with tag 4 and takes two arguments. The time
                    // callback that follows takes one. Both wrap the same onEvent but are checked
                    // and rebuilt independently.
                    composerImpl.S(-96051948)
                    val dateChanged = composerImpl.f(onEvent)
                    var dateCallback = composerImpl.H()
                    if (dateChanged || dateCallback == empty) {
                        dateCallback = aws.smithy.kotlin.runtime.config.a_2(onEvent, 4)
                        composerImpl.c0(dateCallback)
                    }
                    val onDateChange = dateCallback as (Any?, Any?) -> Unit
                    composerImpl.p(false)
                    composerImpl.S(-96048950)
                    val timeChanged = composerImpl.f(onEvent)
                    var timeCallback = composerImpl.H()
                    if (timeChanged || timeCallback == empty) {
                        timeCallback = CallbackLambda(onEvent, 27)
                        composerImpl.c0(timeCallback)
                    }
                    val onTimeChange = timeCallback as (Any?) -> Unit
                    composerImpl.p(false)
                    // dateTimeRow receives state.dateTime, both callbacks and false.
                    DateTimeComponents.dateTimeRow(state.dateTime, onDateChange, onTimeChange, false, composer, 3072, 0)
                    composerImpl.S(960523326)
                    val dividerColors = composerImpl.k(localColors) as AppColors
                    composerImpl.p(false)
                    val dividerColor = dividerColors.divider()
                    // The divider gets 16f in the fourth position of b_2.A with flag 7, the same
                    // padding used under the title.
                    val dividerPadding = androidx.compose.foundation.layout.b_2.A(modifier, 0f, 0f, 0f, padding, 7)
                    androidx.compose.material3.u_2.h(
                        io.sentry.compose.c_2.a("Render").x(dividerPadding),
                        0f,
                        dividerColor,
                        composer,
                        6,
                        2
                    )
                    // The details section gets the same isSelected value as the selection row, so
                    // both show one selection state.
                    MedicationViews.detailsSection(state.details, isSelected, composer, 0)
                    composerImpl.S(-96036460)
                    // The save button, like the selection row, appears only when isEditable is
                    // true. S(-96036460) before it and p(false) after it run in both cases.
                    if (isEditable) {
                        val saveText = I_2.c(composer, 2132018298)
                        val buttonStyle = IconButtonStyle
                        val painter = G_2.d(2131231346, composer, 0)
                        val buttonIcon = PainterIcon(painter)
                        val alignment = androidx.compose.ui.b_2.p
                        // The button is aligned through HorizontalAlignElement with b_2.p, padded
                        // by 40f through b_2.y, and then offset by 32f in the second position of
                        // b_2.A.
                        val buttonModifier = androidx.compose.foundation.layout.b_2.A(
                            androidx.compose.foundation.layout.b_2.y(HorizontalAlignElement(alignment), 40f, 0f, 2),
                            0f,
                            32f,
                            0f,
                            0f,
                            13
                        )
                        composerImpl.S(-96025805)
                        var saveCallback = composerImpl.H()
                        // Unlike the other callbacks, this one has no f() check. It is built from
                        // secondCapture only when H() returns j_2.a, so a later change in
                        // secondCapture does not replace it while H() returns the stored object.
                        if (saveCallback == empty) {
                            val saveState = this.secondCapture as d0_2<*>
                            saveCallback = JournalLambda(saveState, 6)
                            composerImpl.c0(saveCallback)
                        }
                        m0_2.a(
                            saveText,
                            saveCallback as () -> Unit,
                            Q_2.f(composerImpl, false, "Render", buttonModifier),
                            false,
                            buttonStyle,
                            buttonIcon,
                            composer,
                            262192,
                            8
                        )
                    }
                    // p(false) closes the group opened by S(-96036460). p(true) then ends the
                    // column node.
                    composerImpl.p(false)
                    composerImpl.p(true)
                }
            }
            5 -> {
                if ((flags and 3) == 2) {
                    val skipComposer = composer as p_2
                    if (skipComposer.x()) {
                        skipComposer.L()
                        return
                    }
                }
                // Case 5 draws a questionnaire step inside a plain column: a spacer, then either
                // nothing, a question with answers, or a result with an optional continue button.
                val modifier = androidx.compose.ui.n_2.c
                io.sentry.compose.c_2.a("Render")
                val column = u_2.a(
                    androidx.compose.foundation.layout.k_2.c,
                    androidx.compose.ui.b_2.o,
                    composer,
                    0
                )
                val composerImpl = composer as p_2
                val keyHash = composerImpl.P
                val localMap = composerImpl.m()
                val materialized = androidx.compose.ui.a_2.d(composer, modifier)
                val constructor = g_2.b
                composerImpl.W()
                if (composerImpl.O) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.f0()
                }
                androidx.compose.runtime.d_2.a0(g_2.g, composer, column)
                androidx.compose.runtime.d_2.a0(g_2.f, composer, localMap)
                val setKeyHash = g_2.i
                if (composerImpl.O || composerImpl.H() != keyHash) {
                    ComposerHelpers.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                }
                androidx.compose.runtime.d_2.a0(g_2.d, composer, materialized)
                // Here the 16f spacer is emitted inside the column, as its first child, unlike the
                // medication branch, where it comes before the column.
                androidx.compose.foundation.layout.b_2.e(
                    composer,
                    io.sentry.compose.c_2.a("Render").x(E0_2.d(modifier, 16f))
                )
                val state = this.firstCapture as QuestionnaireUiState
                // Loading still emits an empty S/p(false) pair, so a group stands in place of the
                // content.
                if (state is QuestionnaireLoading) {
                    composerImpl.S(1196259788)
                    composerImpl.p(false)
                } else {
                    val isQuestion = state is QuestionnaireQuestion
                    val empty = androidx.compose.runtime.j_2.a
                    val onEvent = this.thirdCapture as (Any?) -> Unit
                    if (isQuestion) {
                        // S(1196261591) opens the question group and is closed by the p(false)
                        // after w.a. The inner S(1196268858) is closed right after the callback.
                        composerImpl.S(1196261591)
                        val question = state as QuestionnaireQuestion
                        val answers = question.answers
                        composerImpl.S(1196268858)
                        val eventChanged = composerImpl.f(onEvent)
                        var answerCallback = composerImpl.H()
                        if (eventChanged || answerCallback == empty) {
                            // Answer selection reaches onEvent through CallbackLambda tag 28. It
                            // is rebuilt only when f(onEvent) reports a change.
                            answerCallback = CallbackLambda(onEvent, 28)
                            composerImpl.c0(answerCallback)
                        }
                        val onAnswer = answerCallback as (Any?) -> Unit
                        composerImpl.p(false)
                        com.google.android.gms.internal.mlkit_vision_common.w.a(
                            answers,
                            question.selectedAnswer,
                            question.question,
                            onAnswer,
                            composer,
                            0
                        )
                        composerImpl.p(false)
                    } else {
                        // Any state other than loading, question or result stops here: the value
                        // returned by Q_2.t is thrown. A new QuestionnaireUiState subtype
                        // therefore needs its own branch above.
                        if (state !is QuestionnaireResult) {
                            throw Q_2.t(1196259361, composerImpl, false)
                        }
                        composerImpl.S(-1570236338)
                        val result = state as QuestionnaireResult
                        // The result view gets score, summary and onEvent directly, without a
                        // stored wrapper around onEvent.
                        com.google.android.gms.internal.mlkit_vision_common.v.b(
                            result.score,
                            result.summary,
                            onEvent,
                            composer,
                            0
                        )
                        // The continue button is drawn only when showContinue is true. Its
                        // callback is JournalLambda with tag 12 over secondCapture, built only
                        // when H() returns j_2.a.
                        if (result.showContinue) {
                            val continueText = I_2.c(composer, 2132019139)
                            val buttonStyle = IconButtonStyle
                            val painter = G_2.d(2131231346, composer, 0)
                            val buttonIcon = PainterIcon(painter)
                            val alignment = androidx.compose.ui.b_2.p
                            val buttonModifier = androidx.compose.foundation.layout.b_2.y(
                                HorizontalAlignElement(alignment),
                                40f,
                                0f,
                                2
                            )
                            composerImpl.S(1196291714)
                            var continueCallback = composerImpl.H()
                            if (continueCallback == empty) {
                                val continueState = this.secondCapture as d0_2<*>
                                continueCallback = JournalLambda(continueState, 12)
                                composerImpl.c0(continueCallback)
                            }
                            m0_2.a(
                                continueText,
                                continueCallback as () -> Unit,
                                Q_2.f(composerImpl, false, "Render", buttonModifier),
                                false,
                                buttonStyle,
                                buttonIcon,
                                composer,
                                262192,
                                8
                            )
                        }
                        // This p(false) closes S(-1570236338) opened for the result. The question
                        // path closes its own group earlier, so each path closes exactly what it
                        // opened.
                        composerImpl.p(false)
                    }
                }
                composerImpl.p(true)
            }
            6 -> {
                if ((flags and 3) == 2) {
                    val skipComposer = composer as p_2
                    if (skipComposer.x()) {
                        skipComposer.L()
                        return
                    }
                }
                // One chip per cause; an empty list draws nothing. Each chip's label resource
                // comes from c4_2.b(cause), not from a field on the cause.
                for (cause in this.firstCapture as OptionList<SideEffectCauseEnum>) {
                    val label = I_2.c(composer, c4_2.b(cause))
                    // selectedCause is cast again on every pass. If it equals no listed cause, no
                    // chip is selected.
                    val selectedCause = this.thirdCapture as SideEffectCauseEnum
                    val isSelected = cause == selectedCause
                    val chipStyle = C0_2.c(SecondaryChipStyle, composer)
                    val chipModifier = w.c()
                    val composerImpl = composer as p_2
                    composerImpl.S(-1217048467)
                    // Three inputs decide a rebuild: the cause, the selected cause and onSelect.
                    // Because or evaluates both sides, f() is called for all three on every pass.
                    val causeChanged = composerImpl.f(cause) or composerImpl.f(selectedCause)
                    val onSelect = this.secondCapture as (Any?) -> Unit
                    val needsUpdate = causeChanged or composerImpl.f(onSelect)
                    var selectCallback = composerImpl.H()
                    if (needsUpdate || selectCallback == androidx.compose.runtime.j_2.a) {
                        // HandlerLambda receives the cause, tag 9, the selected cause and
                        // onSelect, so the click can depend on whether this cause is already the
                        // selected one.
                        selectCallback = HandlerLambda(cause, 9, selectedCause, onSelect)
                        composerImpl.c0(selectCallback)
                    }
                    val onClick = selectCallback as () -> Unit
                    composerImpl.p(false)
                    C0_2.a(
                        label,
                        isSelected,
                        chipModifier,
                        chipStyle,
                        false,
                        onClick,
                        composerImpl,
                        0,
                        16
                    )
                }
            }
            7 -> {
                if ((flags and 3) == 2) {
                    val skipComposer = composer as p_2
                    if (skipComposer.x()) {
                        skipComposer.L()
                        return
                    }
                }

                // The outer column's 32f gap separates two children: the inner column, and the
                // save button when shown.
                val arrangement = androidx.compose.foundation.layout.k_2.g(32f)
                val modifier = androidx.compose.ui.n_2.c
                val padding = 16f
                // Padding comes from b_2.y with 16f and flag 2, then b_2.A with 16f in the second
                // position and flag 13.
                val columnPadding = androidx.compose.foundation.layout.b_2.A(
                    androidx.compose.foundation.layout.b_2.y(modifier, padding, 0f, 2),
                    0f,
                    padding,
                    0f,
                    0f,
                    13
                )
                val columnModifier = io.sentry.compose.c_2.a("Render").x(columnPadding)
                val alignment = androidx.compose.ui.b_2.o
                val outerColumn = u_2.a(arrangement, alignment, composer, 6)
                val composerImpl = composer as p_2
                val keyHash = composerImpl.P
                val localMap = composerImpl.m()
                val materialized = androidx.compose.ui.a_2.d(composer, columnModifier)
                val constructor = g_2.b
                composerImpl.W()
                if (composerImpl.O) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.f0()
                }
                // The four g_2 setters and the constructor are kept in locals so the inner column
                // can reuse them in the same order.
                val setMeasurePolicy = g_2.g
                androidx.compose.runtime.d_2.a0(setMeasurePolicy, composer, outerColumn)
                val setLocalMap = g_2.f
                androidx.compose.runtime.d_2.a0(setLocalMap, composer, localMap)
                val setKeyHash = g_2.i
                if (composerImpl.O || composerImpl.H() != keyHash) {
                    ComposerHelpers.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                }
                val setModifier = g_2.d
                androidx.compose.runtime.d_2.a0(setModifier, composer, materialized)
                io.sentry.compose.c_2.a("Render")
                // The inner column shares alignment and constructor with the outer one but uses
                // the plain modifier and k_2.c. It groups the date row and divider so the 32f gap
                // falls between that group and the button.
                val innerColumn = u_2.a(androidx.compose.foundation.layout.k_2.c, alignment, composer, 0)
                val innerKeyHash = composerImpl.P
                val innerLocalMap = composerImpl.m()
                val innerMaterialized = androidx.compose.ui.a_2.d(composer, modifier)
                composerImpl.W()
                if (composerImpl.O) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.f0()
                }
                androidx.compose.runtime.d_2.a0(setMeasurePolicy, composer, innerColumn)
                androidx.compose.runtime.d_2.a0(setLocalMap, composer, innerLocalMap)
                if (composerImpl.O || composerImpl.H() != innerKeyHash) {
                    ComposerHelpers.updateCompositeKeyHash(innerKeyHash, composerImpl, innerKeyHash, setKeyHash)
                }
                androidx.compose.runtime.d_2.a0(setModifier, composer, innerMaterialized)
                val state = this.firstCapture as SingleDeviceDoseState
                val dateTime: ZonedDateTime = state.dateTime
                composerImpl.S(-193904692)
                val onEvent = this.thirdCapture as (Any?) -> Unit
                val dateChanged = composerImpl.f(onEvent)
                var dateCallback = composerImpl.H()
                val empty = androidx.compose.runtime.j_2.a
                if (dateChanged || dateCallback == empty) {
                    // The date callback is a_2 with tag 6 and two arguments. The time callback
                    // below is SideEffectLambda tag 2. Both wrap onEvent and are each rebuilt when
                    // f(onEvent) reports a change.
                    dateCallback = aws.smithy.kotlin.runtime.config.a_2(onEvent, 6)
                    composerImpl.c0(dateCallback)
                }
                val onDateChange = dateCallback as (Any?, Any?) -> Unit
                composerImpl.p(false)
                composerImpl.S(-193901502)
                val timeChanged = composerImpl.f(onEvent)
                var timeCallback = composerImpl.H()
                if (timeChanged || timeCallback == empty) {
                    timeCallback = SideEffectLambda(onEvent, 2)
                    composerImpl.c0(timeCallback)
                }
                val onTimeChange = timeCallback as (Any?) -> Unit
                composerImpl.p(false)
                // dateTimeRow gets flags 0 and 8 here, unlike the medication branch's 3072 and 0,
                // with the same dateTime and callbacks layout.
                DateTimeComponents.dateTimeRow(
                    dateTime,
                    onDateChange,
                    onTimeChange,
                    false,
                    composer,
                    0,
                    8
                )
                val dividerModifier = io.sentry.compose.c_2.a("Render")
                composerImpl.S(960523326)
                val colors = composerImpl.k(ColorLocals.localColors) as AppColors
                composerImpl.p(false)
                // The divider takes colors.divider() read within the S/p pair just above, with no
                // extra padding modifier.
                androidx.compose.material3.u_2.h(dividerModifier, 0f, colors.divider(), composer, 0, 3)
                // This p(true) ends the inner column, so everything after it, including the save
                // button, is a child of the outer column.
                composerImpl.p(true)
                composerImpl.S(677950445)
                // S(677950445) before the check and p(false) after it run whether showSave is true
                // or false.
                if (state.showSave) {
                    val saveText = I_2.c(composer, 2132018365)
                    val buttonStyle = IconButtonStyle
                    val painter = G_2.d(2131231346, composer, 0)
                    val buttonIcon = PainterIcon(painter)
                    val buttonAlignment = androidx.compose.ui.b_2.p
                    val buttonModifier = androidx.compose.foundation.layout.b_2.y(
                        HorizontalAlignElement(buttonAlignment),
                        40f,
                        0f,
                        2
                    )
                    composerImpl.S(677960550)
                    var saveCallback = composerImpl.H()
                    // SingleDeviceDoseLambda tag 1 is built from secondCapture only when H()
                    // returns j_2.a, with no change check, like the other save buttons in this
                    // class.
                    if (saveCallback == empty) {
                        val saveState = this.secondCapture as d0_2<*>
                        saveCallback = SingleDeviceDoseLambda(saveState, 1)
                        composerImpl.c0(saveCallback)
                    }
                    m0_2.a(
                        saveText,
                        saveCallback as () -> Unit,
                        Q_2.f(composerImpl, false, "Render", buttonModifier),
                        false,
                        buttonStyle,
                        buttonIcon,
                        composer,
                        262192,
                        8
                    )
                }
                composerImpl.p(false)
                // Ends the outer column opened at the start of this branch.
                composerImpl.p(true)
            }
            8 -> {
                if ((flags and 3) == 2) {
                    val skipComposer = composer as p_2
                    if (skipComposer.x()) {
                        skipComposer.L()
                        return
                    }
                }
                // Case 8 draws a row with a text column (title over subtitle) and a trailing
                // tinted icon.
                val modifier = androidx.compose.ui.n_2.c
                // The row modifier applies E0_2.c with 1.0f, then b_2.w with 16f.
                val rowModifier = io.sentry.compose.c_2.a("StopMedicationButton")
                    .x(androidx.compose.foundation.layout.b_2.w(E0_2.c(modifier, 1.0f), 16f))
                // The row uses an 8f arrangement and b_2.m. That gap is what separates the text
                // column from the icon.
                val row = y0_2.b(
                    androidx.compose.foundation.layout.k_2.g(8f),
                    androidx.compose.ui.b_2.m,
                    composer,
                    54
                )
                val composerImpl = composer as p_2
                val keyHash = composerImpl.P
                val localMap = composerImpl.m()
                val materialized = androidx.compose.ui.a_2.d(composer, rowModifier)
                val constructor = g_2.b
                composerImpl.W()
                if (composerImpl.O) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.f0()
                }
                val setMeasurePolicy = g_2.g
                androidx.compose.runtime.d_2.a0(setMeasurePolicy, composer, row)
                val setLocalMap = g_2.f
                androidx.compose.runtime.d_2.a0(setLocalMap, composer, localMap)
                val setKeyHash = g_2.i
                if (composerImpl.O || composerImpl.H() != keyHash) {
                    ComposerHelpers.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                }
                val setModifier = g_2.d
                androidx.compose.runtime.d_2.a0(setModifier, composer, materialized)
                // The text column takes rowScope.a(modifier, 1.0f, true), while the icon gets a
                // fixed 24f through E0_2.m. The text column is the only child given that 1.0f
                // value.
                val rowScope = B0_2.a
                val textColumnModifier = io.sentry.compose.c_2.a("StopMedicationButton")
                    .x(rowScope.a(modifier, 1.0f, true))
                val column = u_2.a(
                    androidx.compose.foundation.layout.k_2.c,
                    androidx.compose.ui.b_2.o,
                    composer,
                    0
                )
                val columnKeyHash = composerImpl.P
                val columnLocalMap = composerImpl.m()
                val columnMaterialized = androidx.compose.ui.a_2.d(composer, textColumnModifier)
                composerImpl.W()
                if (composerImpl.O) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.f0()
                }
                androidx.compose.runtime.d_2.a0(setMeasurePolicy, composer, column)
                androidx.compose.runtime.d_2.a0(setLocalMap, composer, columnLocalMap)
                if (composerImpl.O || composerImpl.H() != columnKeyHash) {
                    ComposerHelpers.updateCompositeKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                }
                androidx.compose.runtime.d_2.a0(setModifier, composer, columnMaterialized)

                val titleModifier = io.sentry.compose.c_2.a("StopMedicationButton")
                composerImpl.S(708675459)
                val localTypography = TypographyLocals.localTypography
                val typography = composerImpl.k(localTypography) as AppTypography
                composerImpl.p(false)
                val titleStyle = typography.body
                // The title is thirdCapture as String, using typography.body. Colours are passed
                // as 0L here, not read from AppColors as in case 1.
                o3_2.b(
                    this.thirdCapture as String,
                    titleModifier,
                    0L,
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
                    0,
                    0,
                    65534
                )
                val subtitleModifier = io.sentry.compose.c_2.a("StopMedicationButton")
                composerImpl.S(708675459)
                val subtitleTypography = composerImpl.k(localTypography) as AppTypography
                composerImpl.p(false)
                val subtitleStyle = subtitleTypography.label
                // The subtitle is secondCapture as String, using typography.label, read again
                // through its own S/p pair with the same key.
                o3_2.b(
                    this.secondCapture as String,
                    subtitleModifier,
                    0L,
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
                    subtitleStyle,
                    composer,
                    0,
                    0,
                    65534
                )
                // Ends the text column, so the icon below becomes the row's second child.
                composerImpl.p(true)
                composerImpl.S(960523326)
                val colors = composerImpl.k(ColorLocals.localColors) as AppColors
                composerImpl.p(false)
                val iconTint = colors.icon()
                val iconSize = E0_2.m(modifier, 24f)
                val iconModifier = io.sentry.compose.c_2.a("StopMedicationButton").x(iconSize)
                // The icon painter is firstCapture cast to a_2, with null as the second argument
                // and the icon() colour as tint.
                d1_2.a(
                    this.firstCapture as androidx.compose.ui.graphics.painter.a_2,
                    null,
                    iconModifier,
                    iconTint,
                    composer,
                    432,
                    0
                )
                // Ends the row started at the start of this branch.
                composerImpl.p(true)
            }
            else -> {
                if ((flags and 3) == 2) {
                    val skipComposer = composer as p_2
                    if (skipComposer.x()) {
                        skipComposer.L()
                        return
                    }
                }
                // firstCapture must be a SignupState and secondCapture a d0_2. thirdCapture is
                // cast to L_2 further down.
                val state = this.firstCapture as SignupState
                val sheetState = this.secondCapture as d0_2<*>
                // The main content is a lambda built by b_2.c around SignupContentLambda tag 1,
                // holding the state and the sheet holder.
                val content = androidx.compose.runtime.internal.b_2.c(
                    500554488,
                    composer,
                    SignupContentLambda(state, sheetState, 1)
                )
                val composerImpl = composer as p_2
                composerImpl.S(960523326)
                val colors = composerImpl.k(ColorLocals.localColors) as AppColors
                composerImpl.p(false)
                val containerColor = colors.background()
                val navController = this.thirdCapture as L_2
                // i2.a receives the content as its second argument and the background colour as
                // container colour. A second b_2.c lambda wraps BottomSheetLambda tag 13 with
                // state, navController and sheet holder, so navController reaches only that sheet
                // lambda, never the main content.
                i2.a(
                    null,
                    content,
                    null,
                    null,
                    null,
                    0,
                    containerColor,
                    0L,
                    null,
                    androidx.compose.runtime.internal.b_2.c(
                        1467625795,
                        composer,
                        BottomSheetLambda(state, 13, navController, sheetState)
                    ),
                    composer,
                    805306416,
                    445
                )
            }
        }
    }
}
