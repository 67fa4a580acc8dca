/*
 * Packs many tiny callbacks into one class. The integer kind, fixed at construction, picks a
 * branch of invoke; target and argument are stored as Any and cast to whatever that branch needs.
 * A kind paired with objects of the wrong types therefore fails with a ClassCastException only
 * when the callback runs, not when it is created. Most branches call a captured handler with a
 * value taken from argument. Kinds 11 to 14 instead return a String built from both values, and
 * kind 8 returns whatever the resolver produces.
 */
package app.actions

import androidx.compose.material3.w3_2
import androidx.compose.runtime.d0_2
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.C_2
import androidx.navigation.L_2
import androidx.navigation.NavHostController
import com.amplifyframework.datastore.generated.model.JournalEventReasonEnum
import com.amplifyframework.datastore.generated.model.SeizureEventTriggerEnum
import com.amplifyframework.datastore.generated.model.SideEffectsEnum
import com.misano.epsy.core.ui.designsystem.cards.MedicationDay
import com.misano.epsy.ui.home.HomeFragment
import com.misano.epsy.ui.learning.ui.ArticleModel
import com.misano.feature.home.core.LocalInsightData
import com.misano.feature.home.core.TodayEvent
import com.misano.feature.home.hometasks.ui.SkipTask
import com.misano.feature.home.ui.HomeTasksEvent
import com.misano.feature.insights.InsightType
import com.misano.feature.insights.InsightsHostFragment
import com.misano.feature.insights.insights.ui.LaunchAsNeededMedsByNameSheetClick
import com.misano.feature.insights.insights.ui.LaunchDurationSheetClick
import com.misano.feature.insights.insights.ui.LaunchJournalReasonsSheetClick
import com.misano.feature.insights.insights.ui.LaunchMenstruationByCycleSheetClick
import com.misano.feature.insights.insights.ui.LaunchSideEffectByCauseSheetClick
import com.misano.feature.insights.insights.ui.PopulatedReasonsState
import com.misano.feature.insights.insights.ui.PopulatedDurationDayNightState
import com.misano.feature.insights.insights.ui.PopulatedCauseState
import com.misano.feature.insights.insights.ui.PopulatedLinesState
import com.misano.feature.insights.insights.ui.PopulatedAsNeededState
import com.misano.feature.logging.appointment.ui.AppointmentFor
import com.misano.feature.logging.journal.JournalLoggingFragment
import com.misano.feature.logging.journal.UpdateReasons
import com.misano.feature.logging.questionnaire.ui.AnswerData
import com.misano.feature.logging.seizure.SeizureToastCallback
import com.misano.feature.logging.seizure.ui.SeizureLoggingViewModel
import com.misano.feature.logging.singledevicedose.SingleDeviceDoseLoggingFragment
import com.misano.library.analytics.ampli.HomeTaskSkipped
import com.misano.library.datasource.hometasks.models.HomeTask
import com.misano.library.datasource.hometasks.models.HomeTaskType
import com.misano.library.datasource.questionnaire.domain.QuestionnaireType
import com.misano.library.toaster.ToasterType
import credentials.CredentialsChain
import credentials.LegacySsoSource
import credentials.NamedSource
import credentials.ProcessSource
import credentials.SsoSessionSource
import credentials.StaticCredentialsSource
import credentials.WebIdentityTokenSource
import events.AnalyticsEvent
import io.sentry.d1_2
import navigation.NavigationExtensions
import app.serde.form.QueryParameter
import resolver.InstanceResolver
import toaster.SeizureToaster
import kotlin.NoWhenBranchMatchedException
import kotlin.Pair

// One small callback per kind: most forward a captured value to a captured function, the others
// build log messages or run a short UI action.
@Suppress("UNCHECKED_CAST")
class UiCallbacks(private val kind: Int, private val target: Any, private val argument: Any) :
  () -> Any? {
    /**
     * Any kind without its own branch runs the else branch, including negative values and values
     * above 28. Branches that do not return early all end at the final return Unit.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // Resolves the navigator before navigating.
                (target as InsightsHostFragment).medicationLoggingViewModel.value
                val navController = C_2.c(argument as ComposeView)
                NavigationExtensions.navigate(navController, androidx.navigation.a_2(2131361962))
            }
            // argument must be a PopulatedAsNeededState. Only its by-name card data reaches the
            // handler, tagged with InsightType.AsNeededMeds.
            1 -> 
        {
            (target as
                        (Any?) -> Any?).invoke(LaunchAsNeededMedsByNameSheetClick(InsightType.AsNeededMeds,
                        (argument as PopulatedAsNeededState).asNeededByNameCardState.data))
        }
            // Kind 2 (the aura duration sheet) is a lambda at its call site in renderAuraScreen.
            3 -> 
        {
            // The card state is read once, and both its event type and all its line data go into
            // the sheet click, tagged InsightType.HealthData.
            val linesCardState = (argument as
                        PopulatedLinesState).linesCardState
            (target as
                        (Any?) -> Any?).invoke(LaunchMenstruationByCycleSheetClick(InsightType.HealthData,
                        linesCardState.eventType, linesCardState.allLinesData))
        }
            // Kind 4 (the journal reasons sheet) is a lambda at its call site in journalScreen.
            5 -> 
        {
            (target as
                        (Any?) -> Any?).invoke(LaunchSideEffectByCauseSheetClick(InsightType.SideEffect,
                        (argument as PopulatedCauseState).byCauseCardState.data))
        }
            // Kinds 6 and 7 call q on the same target type. Kind 6 unwraps a QueryParameter value
            // first, while kind 7 requires argument to already be a String.
            6 -> 
        {
            (target as
                        d1_2).q((argument as QueryParameter).value)
        }
            7 -> 
        {
            (target as
                        d1_2).q(argument as String)
        }
            8 -> 
        {
            // Returns the target resolver's result for argument instead of Unit; it is the only
            // branch whose result is not a String message.
            return InstanceResolver.resolve(target as InstanceResolver,
                        argument as kotlin.jvm.internal.d_2)
        }
            // Kinds 9 and 10 pass argument through unchanged, after a cast checks its type.
            9 -> 
        {
            (target as
                        (Any?) -> Any?).invoke(argument as AnswerData)
        }
            10 -> 
        {
            (target as
                        (Any?) -> Any?).invoke(argument as QuestionnaireType)
        }
            11 -> 
        {
            val chain = argument as CredentialsChain
            val source = chain.source
            // Only the six listed source types produce a message; any other source throws
            // NoWhenBranchMatchedException. For example, a NamedSource named work yields Resolving
            // credentials from named source work.
            return "Resolving credentials from " + when (source) {
                is NamedSource -> "named source " + source.name
                is StaticCredentialsSource -> "static credentials"
                is WebIdentityTokenSource -> "web identity token"
                is SsoSessionSource -> "single sign-on (session)"
                is LegacySsoSource -> "single sign-on (legacy)"
                is ProcessSource -> "process"
                else -> throw NoWhenBranchMatchedException()
            }
        }
            12 -> 
        {
            // argument is joined through its toString, and the message ends with a trailing space.
            // For example, target r1 with argument profile gives resolved region (r1) from profile
            // followed by a space.
            return "resolved region (" + (target as String) + ") from " + argument + " "
        }
            13 -> 
        {
            val exception = argument as Exception
            // Only argument is cast, to Exception; target may be any value. An exception with no
            // message renders as null, giving unable to load region from profile: null.
            return "unable to load region from " + target + ": " + exception.message
        }
            14 -> 
        {
            val key = target as aws.sdk.kotlin.services.s3.express.d_2
            val credentials = argument as aws.sdk.kotlin.services.s3.express.e_2
            // The message is only returned; invoke does not log it itself.
            return "Credentials for " + key.a + " are expiring in " + credentials.a.b + " and are within their refresh window, performing asynchronous refresh..."
        }
            // Roles are swapped here: argument is the holder being written, and target, cast to
            // Enum, is the value written into it.
            15 -> 
        {
            (argument as d0_2<Any?>).value = target as Enum<*>
        }
            16 -> 
        {
            (target as
                        (Any?) -> Any?).invoke(argument as
            MedicationDay)
        }
            17 -> 
        {
            val fragment = target as HomeFragment
            val tracker = fragment.tracker.value
            val homeTask = argument as HomeTask
            // As an expression, this when must cover every HomeTaskType. Adding a task type
            // therefore needs a matching HomeTaskSkipped.Task here before the code compiles.
            val task = when (homeTask.type) {
                HomeTaskType.ADD_MEDICATION -> HomeTaskSkipped.Task.ADD_MEDS
                HomeTaskType.LOG_FIRST_MED -> HomeTaskSkipped.Task.LOG_FIRST_MED
                HomeTaskType.LOG_FIRST_EVENT -> HomeTaskSkipped.Task.LOG_FIRST_EVENT
                HomeTaskType.LOG_MEDS_TRIED -> HomeTaskSkipped.Task.MEDS_TRIED
                HomeTaskType.HEALTH_CONNECT -> HomeTaskSkipped.Task.HEALTH_DATA
                HomeTaskType.CAREGIVERS -> HomeTaskSkipped.Task.INVITE_CAREGIVER
                HomeTaskType.APPOINTMENT -> HomeTaskSkipped.Task.ADD_APPOINTMENT
            }
            val event = AnalyticsEvent()
            event.eventType = "home_task.skipped"
            // The event carries a single property, task, taken from the mapped Task value.
            event.eventProperties = mutableMapOf(Pair("task", task.value))
            // Tracking happens before the skip is dispatched, so if dispatch throws, the event has
            // already been tracked.
            tracker.track(event, null)
            fragment.homeViewModel.value.dispatch(HomeTasksEvent(SkipTask(homeTask)))
        }
            // Only the article's contentId reaches the handler.
            18 -> 
        {
            (target as
                        (Any?) -> Any?).invoke((argument as ArticleModel).contentId)
        }
            19 -> 
        {
            (target as
                        (Any?) -> Any?).invoke((argument as LocalInsightData).targetInsightsType)
        }
            20 -> 
        {
            (target as
                        (Any?) -> Any?).invoke(argument as TodayEvent)
        }
            21 -> 
        {
            // This is the only branch whose target takes two arguments. The h() result goes first
            // and e.j() second, and this must match the handler's parameter order.
            val pickerState = argument as w3_2
            (target as
                        (Any?, Any?) -> Any?).invoke(pickerState.h(), pickerState.e.j())
        }
            22 -> 
        {
            (target as
                        (Any?) -> Any?).invoke(argument as AppointmentFor)
        }
            // The selected enums are sent to the journal view model before popBackStack() is
            // called on argument.
            23 -> 
        {
            val fragment = target as JournalLoggingFragment
            // The dispatched list is a new ArrayList built from whatever getSelected returns, so
            // it is a separate collection from the search view model's own.
            fragment.journalViewModel.dispatch(UpdateReasons(ArrayList(fragment.searchViewModel.getSelected())))
            (argument as NavHostController).popBackStack()
        }
            24 -> 
        {
            (target as
                        (Any?) -> Any?).invoke(argument as JournalEventReasonEnum)
        }
            25 -> 
        {
            val toasterType = ToasterType.CONFIRM_DELETE
            val seizureToastCallback = target as SeizureToastCallback
            // The callback learns of CONFIRM_DELETE before the seizure is deleted.
            seizureToastCallback.onToasterTypeSelected(toasterType)
            val seizureLoggingViewModel = argument as SeizureLoggingViewModel
            val seizureId = seizureLoggingViewModel.getSeizureId()
            // A null seizure id throws NullPointerException here. That happens after the callback
            // was notified, but before the delete and before the call on composeView.
            seizureLoggingViewModel.seizureEventRepository.delete(seizureId!!)
            C_2.d(seizureToastCallback.composeView).t()
        }
            // Only the first element of the pair is passed; the second is ignored.
            26 -> 
        {
            (target as
                        (Any?) -> Any?).invoke((argument as Pair<*, *>).first)
        }
            27 -> 
        {
            (target as
                        (Any?) -> Any?).invoke(argument as SeizureEventTriggerEnum)
        }
            28 -> 
        {
            (target as
                        (Any?) -> Any?).invoke(argument as SideEffectsEnum)
        }
            else -> 
        {
            // The toaster is queued only while the fragment is added and the ComposeView returns a
            // context.
            if ((target as
                        SingleDeviceDoseLoggingFragment).isAdded()) {
                val context = (argument as ComposeView).getContext()
                if (context != null) {
                    ((target as
                        SingleDeviceDoseLoggingFragment).toaster.value as SeizureToaster).queueToaster(context,
                        ToasterType.CONFIRM_DELETE)
                }
            }
            // Runs whether or not a toaster was queued.
            C_2.c(argument as ComposeView).t()
        }
        }
        return Unit
    }
}
