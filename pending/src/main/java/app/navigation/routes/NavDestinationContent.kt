/*
 * Renders Jetpack Compose content for one of several destinations, with `kind` choosing the
 * branch, and always takes the Composer from `p3`. Kinds 0 to 4 cast `owner` to a fragment, read
 * its view model and build the callbacks the screen needs. Each callback is cached in the
 * Composer's slot table inside its own replace group and rebuilt only when an instance it captures
 * changes. Any other `kind` draws a single date cell for an integer index. That branch reads
 * `owner`, `composeView` and `navController` as dates and a callback, so the fields' types depend
 * on `kind`.
 */
package app.navigation.routes

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.NavHostController
import app.actions.NavigateBackAction
import app.actions.StateSetterLambda
import app.calendar.DateSelectAction
import aws.sdk.kotlin.services.s3.serde.g_2
import com.misano.feature.ageverification.CallbackDispatcher
import com.misano.feature.logging.appointment.AppointmentFragment
import com.misano.feature.logging.appointment.ui.AppointmentScreensKt
import com.misano.feature.logging.appointment.ui.AppointmentViewModel
import com.misano.feature.logging.aura.AuraLoggingFragment
import com.misano.feature.logging.aura.AuraLoggingScreenKt
import com.misano.feature.logging.aura.AuraLoggingViewModel
import com.misano.feature.logging.aura.AuraToastAction
import com.misano.feature.logging.journal.JournalComposablesKt
import com.misano.feature.logging.journal.JournalLoggingFragment
import com.misano.feature.logging.journal.JournalLoggingViewModel
import com.misano.feature.logging.journal.ViewBundle
import com.misano.feature.logging.sideeffect.SideEffectBackAction
import com.misano.feature.logging.sideeffect.SideEffectComposables
import com.misano.feature.logging.sideeffect.SideEffectLoggingFragment
import com.misano.feature.logging.sideeffect.SideEffectLoggingViewModel
import com.misano.feature.logging.singlemeddose.SingleMedDoseCallbacks
import com.misano.feature.timeline.TimelineFragment
import com.misano.feature.timeline.TimelineView
import com.misano.feature.timeline.TimelineViewKt
import com.misano.feature.timeline.TimelineViewModel
import java.time.LocalDate

// kind selects which content this lambda renders; the meaning of the other values depends on it
class NavDestinationContent(val owner: Any?, val kind: Int, val composeView: Any?, val navController: Any?) : (Any?, Any?, Any?, Any?) -> Any? {
    /**
     * Every branch casts `p3` to Composer, so a non-Composer value there throws
     * ClassCastException. `p1` is never read. `p2` and `p4` are read only by the date-cell branch,
     * as the index and the incoming change flags.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        // Kinds 0 through 4 each map to one fixed screen. Every other value, negative ones
        // included, falls to the date-cell branch.
        when (kind) {
            0 -> {
                val composer4 = p3 as Composer
                val appointmentFragment1 = owner as AppointmentFragment
                val appointmentViewModel1 = appointmentFragment1.viewModel as AppointmentViewModel
                // Each cached callback sits in its own replace group, and the groups must run in
                // the same order on every composition. If the order changes, `rememberedValue`
                // reads a slot that belongs to a different callback.
                composer4.startReplaceGroup(-1365597561)
                val view0 = composeView as ComposeView
                // `changedInstance` compares `view0` with the instance stored on the previous pass
                // and records the new one. With the `Composer.Empty` check, this builds a new
                // NavigateBackAction only on first composition or when the view object is
                // replaced. Otherwise the screen gets the same lambda back.
                val boolean21 = composer4.changedInstance(view0)
                var object21 = composer4.rememberedValue()
                if (boolean21 || object21 === Composer.Empty) {
                    object21 = NavigateBackAction(view0, 1)
                    composer4.updateRememberedValue(object21)
                }
                // The cached slot value is untyped, so it is cast back to a no-argument callback
                // before being passed on.
                val function12 = object21 as Function0<Unit>
                composer4.endReplaceGroup()
                composer4.startReplaceGroup(-1365594859)
                val controller0 = navController as NavHostController
                val boolean22 = composer4.changedInstance(controller0)
                var object22 = composer4.rememberedValue()
                if (boolean22 || object22 === Composer.Empty) {
                    object22 = NavigateAction(controller0, 0)
                    composer4.updateRememberedValue(object22)
                }
                val function13 = object22 as Function0<Unit>
                composer4.endReplaceGroup()
                // The screen receives the view model, the back callback built from the view and
                // the navigation callback built from the controller, in that order.
                AppointmentScreensKt.AppointmentScreen(appointmentViewModel1, function12, function13, composer4, 0)
            }

            // Kind 1 builds four callbacks: two AuraToastActions, one NavigateBackAction and one
            // NavigateAction. They are passed to AuraLoggingScreen in the order they are built.
            1 -> {
                val composer4 = p3 as Composer
                val auraLoggingFragment = owner as AuraLoggingFragment
                val auraLoggingViewModel1 = auraLoggingFragment.viewModel as AuraLoggingViewModel
                composer4.startReplaceGroup(742486354)
                val boolean13 = composer4.changedInstance(auraLoggingFragment)
                val view1 = composeView as ComposeView
                val boolean24 = composer4.changedInstance(view1)
                var object23 = composer4.rememberedValue()
                // Both `changedInstance` calls have already run before this test. Each one
                // consumes and updates its own slot, so neither can be skipped even when the first
                // already reports a change.
                if (boolean13 or boolean24 || object23 === Composer.Empty) {
                    object23 = AuraToastAction(auraLoggingFragment, view1, 0)
                    composer4.updateRememberedValue(object23)
                }
                val function14 = object23 as Function0<Unit>
                composer4.endReplaceGroup()
                composer4.startReplaceGroup(742499383)
                val boolean15 = composer4.changedInstance(auraLoggingFragment)
                val boolean25 = composer4.changedInstance(view1)
                var object24 = composer4.rememberedValue()
                if (boolean15 or boolean25 || object24 === Composer.Empty) {
                    // This is the same construction as the previous group, differing only in the
                    // trailing argument 1 instead of 0. The separate group gives it its own cache
                    // slot.
                    object24 = AuraToastAction(auraLoggingFragment, view1, 1)
                    composer4.updateRememberedValue(object24)
                }
                val function15 = object24 as Function0<Unit>
                composer4.endReplaceGroup()
                composer4.startReplaceGroup(742510164)
                val boolean26 = composer4.changedInstance(view1)
                var object25 = composer4.rememberedValue()
                if (boolean26 || object25 === Composer.Empty) {
                    object25 = NavigateBackAction(view1, 7)
                    composer4.updateRememberedValue(object25)
                }
                val function16 = object25 as Function0<Unit>
                composer4.endReplaceGroup()
                composer4.startReplaceGroup(742515042)
                val controller1 = navController as NavHostController
                val boolean27 = composer4.changedInstance(controller1)
                var object26 = composer4.rememberedValue()
                if (boolean27 || object26 === Composer.Empty) {
                    object26 = NavigateAction(controller1, 2)
                    composer4.updateRememberedValue(object26)
                }
                val function17 = object26 as Function0<Unit>
                composer4.endReplaceGroup()
                AuraLoggingScreenKt.AuraLoggingScreen(
                    auraLoggingViewModel1,
                    function14,
                    function15,
                    function16,
                    function17,
                    composer4,
                    0
                )
            }

            // Kind 2 caches nothing. It builds a fresh ViewBundle from the view, the controller
            // and the fragment on every composition and hands it to the screen along with the view
            // model.
            2 -> {
                val composer4 = p3 as Composer
                val journalLoggingFragment = owner as JournalLoggingFragment
                val journalViewModel1 = journalLoggingFragment.journalViewModel
                val viewModel = journalViewModel1 as JournalLoggingViewModel
                val bundle = ViewBundle(composeView as ComposeView, navController as NavHostController, journalLoggingFragment)
                JournalComposablesKt.JournalLoggingScreen(viewModel, bundle, composer4, 0)
            }

            // Kind 3 builds five cached callbacks in five groups. Two of them capture the
            // controller, two capture both the view and the fragment, and one captures only the
            // view.
            3 -> {
                val composer4 = p3 as Composer
                val sideEffectLoggingFragment1 = owner as SideEffectLoggingFragment
                val sideEffectLoggingViewModel1 =
                    sideEffectLoggingFragment1.viewModel as SideEffectLoggingViewModel
                composer4.startReplaceGroup(1347446684)
                val view3 = composeView as ComposeView
                val boolean29 = composer4.changedInstance(view3)
                val boolean210 = composer4.changedInstance(sideEffectLoggingFragment1)
                var object27 = composer4.rememberedValue()
                if (boolean29 or boolean210 || object27 === Composer.Empty) {
                    // The view comes first and the fragment second here. The later
                    // SideEffectBackAction passes the same two objects in the reverse order, so
                    // the two are separate calls whose results are cached apart.
                    object27 = SideEffectBackAction(view3, sideEffectLoggingFragment1)
                    composer4.updateRememberedValue(object27)
                }
                val function18 = object27 as Function0<Unit>
                composer4.endReplaceGroup()
                composer4.startReplaceGroup(1347456628)
                val boolean211 = composer4.changedInstance(view3)
                var object28 = composer4.rememberedValue()
                if (boolean211 || object28 === Composer.Empty) {
                    object28 = NavigateBackAction(view3, 8)
                    composer4.updateRememberedValue(object28)
                }
                val function19 = object28 as Function0<Unit>
                composer4.endReplaceGroup()
                composer4.startReplaceGroup(1347461505)
                val controller3 = navController as NavHostController
                val boolean212 = composer4.changedInstance(controller3)
                var object29 = composer4.rememberedValue()
                if (boolean212 || object29 === Composer.Empty) {
                    // NavigateAction is built with 9 here and with 10 in the last group. Each is
                    // keyed only on the controller.
                    object29 = NavigateAction(controller3, 9)
                    composer4.updateRememberedValue(object29)
                }
                val function110 = object29 as Function0<Unit>
                composer4.endReplaceGroup()
                composer4.startReplaceGroup(1347466871)
                val boolean213 = composer4.changedInstance(sideEffectLoggingFragment1)
                val boolean214 = composer4.changedInstance(view3)
                var object30 = composer4.rememberedValue()
                if (boolean213 or boolean214 || object30 === Composer.Empty) {
                    object30 = SideEffectBackAction(sideEffectLoggingFragment1, view3)
                    composer4.updateRememberedValue(object30)
                }
                val function111 = object30 as Function0<Unit>
                composer4.endReplaceGroup()
                composer4.startReplaceGroup(1347477926)
                val boolean220 = composer4.changedInstance(controller3)
                var object31 = composer4.rememberedValue()
                if (boolean220 || object31 === Composer.Empty) {
                    object31 = NavigateAction(controller3, 10)
                    composer4.updateRememberedValue(object31)
                }
                val function115 = object31 as Function0<Unit>
                composer4.endReplaceGroup()
                SideEffectComposables.SideEffectLoggingScreen(
                    sideEffectLoggingViewModel1,
                    function18,
                    function19,
                    function110,
                    function111,
                    function115,
                    composer4,
                    0
                )
            }

            // Kind 4 reads two objects from the fragment. The one cast to TimelineView is passed
            // as the screen's first argument and the view model as its fifth.
            4 -> {
                val composer4 = p3 as Composer
                val timelineFragment = owner as TimelineFragment
                val timelineViewModel1 = timelineFragment.viewModel as TimelineViewModel
                val timelineView1 = timelineFragment.monthViewModel as TimelineView
                composer4.startReplaceGroup(-16491991)
                val boolean5 = composer4.changedInstance(timelineFragment)
                val view4 = composeView as ComposeView
                val boolean216 = composer4.changedInstance(view4)
                var object32 = composer4.rememberedValue()
                if (boolean5 or boolean216 || object32 === Composer.Empty) {
                    // The integer 13 is the first argument here, unlike the other action classes,
                    // which take their integer last.
                    object32 = SingleMedDoseCallbacks(13, timelineFragment, view4)
                    composer4.updateRememberedValue(object32)
                }
                val function112 = object32 as Function0<Unit>
                composer4.endReplaceGroup()
                composer4.startReplaceGroup(-16488662)
                val boolean6 = composer4.changedInstance(timelineFragment)
                var object33 = composer4.rememberedValue()
                if (boolean6 || object33 === Composer.Empty) {
                    object33 = CallbackDispatcher(timelineFragment, 17)
                    composer4.updateRememberedValue(object33)
                }
                // Unlike the other callbacks, this one is cast to a one-argument function.
                val function113 = object33 as Function1<Any?, Unit>
                composer4.endReplaceGroup()
                composer4.startReplaceGroup(-16486289)
                // No `changedInstance` check guards this slot, so the setter is built only when
                // the slot is empty. If `navController` is later replaced, the cached setter still
                // holds the first state object.
                var object34 = composer4.rememberedValue()
                if (object34 === Composer.Empty) {
                    // In this branch `navController` must be a `MutableState<Boolean>`, not a
                    // NavHostController.
                    object34 = StateSetterLambda(navController as MutableState<Boolean>, 11)
                    composer4.updateRememberedValue(object34)
                }
                val function116 = object34 as Function1<Any?, Unit>
                composer4.endReplaceGroup()
                // Every other screen call passes 0 as the trailing integer, while this one passes
                // 3072.
                TimelineViewKt.TimelineScreen(timelineView1, function112, function113, function116, timelineViewModel1, composer4, 3072)
            }

            else -> {
                // `p2` is the cell index and `p4` carries the caller's change bits. Both arrive
                // boxed as Number.
                val int9 = (p2 as Number).toInt()
                val composer3 = p3 as Composer
                val int10 = (p4 as Number).toInt()
                // If bits 16 and 32 of `p4` are both clear, the index's own change bit is added:
                // 32 if the Composer sees a new `int9`, 16 if not. For example, `p4` = 0 with an
                // unchanged index gives `flags` = 16.
                val flags = if ((int10 and 0x30) == 0) int10 or (if (composer3.changed(int9)) 32 else 16) else int10
                // The body is skipped only when `flags` masked with 145 equals 144 and the
                // Composer allows skipping. With `flags` = 16, the masked value is 16, so the body
                // runs. Bit 128 can come only from `p4`.
                if ((flags and 145) != 144 || !composer3.skipping) {
                    // Index 1073741823 maps to the start date
                    val offset2 = (int9 - 1073741823).toLong()
                    // `owner` holds the start date here and `composeView` holds a second date. A
                    // cell flags a match when its date equals that second date.
                    val localDate2 = owner as LocalDate
                    val localDate3 = localDate2.plusDays(offset2)
                    val boolean8 = localDate3.isEqual(composeView as LocalDate)
                    composer3.startReplaceGroup(1663142582)
                    val lambda1 = navController as Function1<Any?, Unit>
                    // `changed` compares the callback by equality, while `changedInstance`
                    // compares the date by identity. A change in either rebuilds the
                    // DateSelectAction.
                    val boolean217 = composer3.changed(lambda1)
                    val boolean218 = composer3.changedInstance(localDate3)
                    var object35 = composer3.rememberedValue()
                    if (boolean217 or boolean218 || object35 === Composer.Empty) {
                        object35 = DateSelectAction(lambda1, localDate3, 1)
                        composer3.updateRememberedValue(object35)
                    }
                    val function114 = object35 as Function0<Unit>
                    composer3.endReplaceGroup()
                    // `g_2.c` is called only for the cell whose date equals `owner`, which is
                    // offset zero. Every other cell calls `g_2.b`. The two distinct group keys
                    // keep each call's slots apart when a cell switches between branches.
                    if (localDate3.isEqual(localDate2)) {
                        composer3.startReplaceGroup(17891170)
                        g_2.c(localDate3, boolean8, function114, composer3, 0)
                        composer3.endReplaceGroup()
                    } else {
                        composer3.startReplaceGroup(17995423)
                        g_2.b(localDate3, boolean8, function114, composer3, 0)
                        composer3.endReplaceGroup()
                    }
                } else {
                    // When skipping, the Composer keeps everything this group emitted last time,
                    // with no new callback and no new cell.
                    composer3.skipToGroupEnd()
                }
            }
        }
        // Every branch draws through the Composer, so the lambda's result is always Unit.
        return Unit
    }
}
