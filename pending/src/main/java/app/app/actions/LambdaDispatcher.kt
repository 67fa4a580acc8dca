/*
 * Packs many small one-argument function values into one class: each instance holds a branch
 * number plus two captured values, and invoking it runs the code for that branch. Each branch
 * casts the argument and both captured values to the types it expects, so whoever builds an
 * instance must pair the branch with matching values, or the call fails with a ClassCastException.
 * The branches share a shown PDF, register navigation destinations, fill lazy lists, forward UI
 * callbacks, track layout sizes and autofill focus, set up a web view and derive new immutable
 * screen state. Nothing is shared between calls except the three constructor values, which never
 * change.
 */
package app.actions

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.FileProvider
import androidx.navigation.L_2
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.v
import autofill.CacheEntry
import cache.CacheKey
import autofill.ViewAutofill
import aws.sdk.kotlin.services.s3.serde.F0_2
import aws.sdk.kotlin.services.s3.serde.z0_2
import boundary.BoundaryReflection
import com.amplifyframework.core.model.Model
import com.amplifyframework.datastore.generated.model.MedicalDevice
import com.amplifyframework.datastore.generated.model.SeizureTypeEnum
import com.amplifyframework.datastore.generated.model.User
import com.misano.epsy.core.amplify.seizureTypeLabel
import com.misano.epsy.core.ui.designsystem.FadeAnimations
import com.misano.epsy.core.ui.designsystem.cards.AppointmentDetails
import com.misano.epsy.ui.learning.ui.SuggestedTopicItem
import com.misano.feature.ageverification.ui.parentconsent.ParentConsentUiState
import com.misano.feature.ageverification.ui.parentnotice.ParentNoticeWebViewClient
import com.misano.feature.ageverification.ui.parentnotice.UrlNotice
import com.misano.feature.home.ui.component.LabelContent
import com.misano.feature.insights.InsightType
import com.misano.feature.insights.insights.ui.component.DataSection
import com.misano.feature.insights.insights.ui.component.GroupedLinesItem
import com.misano.feature.insights.insights.ui.component.KeyDataSide
import com.misano.feature.insights.insights.ui.component.LinesItem
import com.misano.feature.insights.insights.ui.component.TimeSelectorComposables
import com.misano.feature.logging.medication.MedicationLoggingFragment
import com.misano.feature.logging.medication.MedicationLoggingNavContent
import com.misano.feature.logging.questionnaire.ui.AnswerData
import com.misano.feature.logging.questionnaire.ui.QuestionAnswer
import com.misano.feature.logging.questionnaire.ui.QuestionSection
import com.misano.feature.logging.questionnaire.ui.TextAnswerData
import com.misano.feature.logging.questionnaire.ui.TextAnswerInput
import com.misano.feature.logging.sideeffect.SideEffectLoggingFragment
import com.misano.feature.logging.sideeffect.SideEffectLoggingViewModel
import com.misano.feature.logging.sideeffect.SideEffectsAddedChange
import com.misano.feature.logging.singledevicedose.SingleDeviceDoseLoggingFragment
import com.misano.feature.logging.singledevicedose.SingleDeviceDoseNavContent
import com.misano.feature.medication.MedicationDetailHostFragment
import com.misano.feature.medication.MedicationGraphLambda
import com.misano.feature.medication.MedicationNavGraphLambda
import com.misano.feature.medication.medication.NavigateToEditMedication
import com.misano.feature.medication.medication.ReadyState2
import com.misano.feature.medication.medicationdetail.view.MedicationDetailState
import com.misano.feature.medication.medicationdetail.view.MedicationDetailViewModel
import com.misano.feature.medication.medicationdetail.view.Scheduled
import com.misano.feature.medication.medicationdetail.view.SingleDose
import com.misano.feature.profile.ProfileHostViewModel
import com.misano.feature.profile.ProfileInterestsRoute
import com.misano.feature.profile.ProfileRouteContent
import com.misano.feature.profile.ProfileScreenActions
import com.misano.feature.profile.ProfileScreenContent
import com.misano.feature.profile.connections.UserSwitched
import com.misano.feature.settings.SettingsDestination
import com.misano.feature.settings.SettingsGraphContent
import com.misano.feature.settings.SettingsScreenContent
import com.misano.library.datasource.medication.MedicationType
import com.misano.library.remoteconfig.RemoteConfigController
import coordinator.NavigationCoordinator
import app.collections.ReadOnlyList
import app.collections.ReadOnlyMap
import geometry.Bounds
import modifiers.noIndicationClickable
import okhttp3.Response
import org.chromium.support_lib_boundary.WebSettingsBoundaryInterface
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface
import picker.ContentBinding
import schedule.DoseTime
import sharing.FileSharer
import telemetry.TelemetryConfig
import timber.log.Timber
import units.DpLength
import units.ScreenDensity
import webviewsupport.WebViewFeatures
import webviewsupport.WebViewGlue
import java.io.File
import java.time.ZonedDateTime

/**
 * The captured values are untyped, so the unchecked casts inside each branch are what bind an
 * instance to its job. Because branch is fixed at construction, one instance always runs the same
 * code and returns the same kind of result: Unit, a callback's return value, a modifier, a count
 * or a copied state.
 */
@Suppress("UNCHECKED_CAST")
class LambdaDispatcher(
    val branch: Int,
    val primary: Any?,
    val secondary: Any?
) : (Any?) -> Any? {
    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke(arg: Any?): Any? = when (branch) {
        0 -> {
            // Shares a PDF file that is already on disk through the system chooser. A URI without
            // a path fails in requireNotNull, and a path with no file behind it fails in error, so
            // the chooser only opens for an existing file.
            val uri: Uri = arg as Uri
            // Resolves the lazily provided sharer before the file is shared
            (secondary as Lazy<*>).value as FileSharer
            val navController = primary as v
            val myContext = navController.a
            val filePath = requireNotNull(uri.path) { "fileUri $uri cannot be null" }
            val pdfFile = File(filePath)

            if (!pdfFile.exists()) error("File $pdfFile does not exist!")

            // FileProvider turns the raw file into a content URI under the given authority. It
            // throws IllegalArgumentException when the file lies outside the paths that authority
            // is set up to expose.
            val exportUri = FileProvider.getUriForFile(myContext, "com.misano.epsy.provider", pdfFile)

            val shareIntent = Intent()
            shareIntent.action = Intent.ACTION_SEND
            // Assigning flags replaces any earlier flags rather than adding to them. The read
            // grant lets whichever app is picked open the content URI without having file access
            // of its own.
            shareIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            shareIntent.setDataAndType(exportUri, "application/pdf")
            shareIntent.putExtra(Intent.EXTRA_STREAM, exportUri)

            // Passing a null title leaves the chooser with its default heading.
            myContext.startActivity(Intent.createChooser(shareIntent, null))
        }

        1 -> {
            // Registers one fixed route whose screen gets the fragment and its compose view. The
            // returned value is whatever composable returns.
            val navGraphBuilder = arg as NavGraphBuilder
            val composeView = secondary as ComposeView
            val medLoggingFrag = primary as MedicationLoggingFragment

            navGraphBuilder.composable("MedicationLoggingView") {
                MedicationLoggingNavContent(medLoggingFrag, composeView)
            }
        }

        2 -> {
            val s = arg as String
            val questionSection = secondary as QuestionSection

            // Wraps the typed text together with the first answer option of the section. The
            // answer must be a QuestionAnswer, and first() throws NoSuchElementException when its
            // answer data is empty.
            val answerInput = TextAnswerInput(
                (questionSection.answer as QuestionAnswer).answerData.first() as TextAnswerData,
                s
            )

            val cb = primary as (TextAnswerInput) -> Unit

            cb(answerInput)
        }

        3 -> {
            // The Boolean, such as a checked state, is cast but not used. Every call forwards the
            // same captured answer, so both checking and unchecking report that one answer.
            arg as Boolean
            val callback = primary as (AnswerData) -> Unit
            val answer = secondary as AnswerData

            callback(answer)
        }

        4 -> {
            // Copies values from the captured instance and the telemetry config onto the builder
            // passed in. Nothing is returned beyond Unit.
            val builder = arg as aws.sdk.kotlin.runtime.auth.credentials.internal.ssooidc.d_2
            val instance = primary as aws.sdk.kotlin.runtime.auth.credentials.z_2
            val telemetryConfig = secondary as TelemetryConfig
            builder.d = instance.d

            builder.a.c(instance.f)
            builder.i = telemetryConfig
            Unit
        }

        5 -> {
            // The response body is closed whether or not a cause is given. The extra call on the
            // call object happens only when a Throwable arrives. body!! throws
            // NullPointerException if the response has no body.
            val cause = arg as Throwable?
            val call = primary as aws.smithy.kotlin.runtime.http.engine.okhttp.k_2
            val engineResponse = secondary as Response

            if (cause != null) {
                call.a()
            }
            engineResponse.body!!.close()
            Unit
        }

        6 -> {
            // Returns the incoming modifier extended with a click handler that reports this
            // specific card to the callback.
            val modifierIn = arg as Modifier

            val onAppClicked = primary as (AppointmentDetails) -> Unit
            val card = secondary as AppointmentDetails

            modifierIn.noIndicationClickable(null) { onAppClicked(card) }
        }

        7 -> {
            // The clicked view is ignored. The two actions always run in this order, primary
            // first, and an exception in the first stops the second.
            arg as View
            (primary as () -> Unit).invoke()

            (secondary as () -> Unit).invoke()
        }

        8 -> {
            // Reports focus changes of a composed field to the autofill manager. Nothing happens
            // when there is no cache entry, and the entry must then be a ViewAutofill or the cast
            // fails.
            val focusState = arg as FocusState

            val node = primary as CacheEntry?
            if (node != null) {
                val key = secondary as CacheKey
                val id = key.id

                if (focusState.isFocused) {
                    val autofill = node as ViewAutofill
                    // Bounds come from a layout callback, so a field that gains focus before it
                    // has been positioned throws here rather than reporting an empty rectangle.
                    val bounds: Bounds = key.bounds
                        ?: throw IllegalStateException("requestAutofill called before onChildPositioned()")
                    // Bounds are floats and Rect needs ints, so each edge is rounded to the
                    // nearest pixel. For example, left 10.4 becomes 10 and right 99.5 becomes 100.
                    val globalRect = Rect(
                        Math.round(bounds.left),
                        Math.round(bounds.top),
                        Math.round(bounds.right),
                        Math.round(bounds.bottom)
                    )
                    autofill.autofillManager.notifyViewEntered(autofill.view, id, globalRect)
                } else {
                    val autofill = node as ViewAutofill
                    autofill.autofillManager.notifyViewExited(autofill.view, id)
                }
            }
            Unit
        }

        9 -> {
            // Tracks the widest layout seen so far. The stored width only grows and is never
            // reduced. Example: with a stored 100 dp and 2 pixels per dp, the limit is 200 px; a
            // measured width of 250 px is larger, so the stored value becomes 125 dp.
            val coordinates = arg as LayoutCoordinates
            val currentWidthPx: Float = coordinates.size.width.toFloat()
            val maxWidth = secondary as MutableState<DpLength>
            val maxWidthDp = maxWidth.value.value
            val density = primary as ScreenDensity
            if (currentWidthPx > density.dpToPx(maxWidthDp)) {
                maxWidth.value = DpLength(density.pxToDp(coordinates.size.width))
            }
            Unit
        }

        10 -> {
            val layoutCoordinates = arg as LayoutCoordinates

            val scrollPx = (primary as ScrollState).value.toFloat()
            // Adding the current scroll offset turns the window position into a position within
            // the scrolled content, so it stays the same while the user scrolls. Example: y 40 in
            // the window with scroll 300 stores 340.
            val topOffset = layoutCoordinates.localToWindow(Offset.Zero).y + scrollPx

            (secondary as MutableFloatState).floatValue = topOffset
            Unit
        }

        11 -> {
            val listScope = arg as LazyListScope
            val suggestedTopicsList = primary as ReadOnlyList<String>
            val onTopicClick = secondary as (String) -> Unit

            // Emits one list item for each topic string, in list order. Each item gets the click
            // callback, which receives that item's topic.
            listScope.items(
                suggestedTopicsList,
                key = aws.smithy.kotlin.runtime.serde.json.b_2(27)
            ) { topic ->
                SuggestedTopicItem(topic, onTopicClick)
            }
        }

        // 12 (the healthcare contact's name and phone) stands in ProfileHealthcareContactClickListener.

        13 -> {
            // The selection is saved in the binding before the callback runs, so the callback
            // already sees the new value. The optional text field then shows the matching label,
            // and a null field is skipped.
            val selectedType = arg as SeizureTypeEnum
            val binding = primary as ContentBinding
            binding.selectedType = selectedType
            binding.callback.invoke(selectedType)
            (secondary as EditText?)?.setText(seizureTypeLabel(selectedType))
            Unit
        }

        14 -> {
            arg as Boolean
            val uiState = secondary as ParentConsentUiState
            // The incoming Boolean is ignored. The callback always gets the opposite of the
            // consent flag held in state, so the UI state stays the one source of truth for the
            // toggle.
            val consentTicked = !uiState.consentTicked
            (primary as (Boolean) -> Unit).invoke(consentTicked)
        }

        15 -> {
            val webView = arg as WebView

            // Algorithmic darkening is enabled only when this feature check passes. If the support
            // check then fails, the call throws instead of silently leaving the page undarkened.
            if (z0_2.a("ALGORITHMIC_DARKENING")) {
                val settings = webView.settings
                if (!WebViewFeatures.algorithmicDarkening.isSupported()) {
                    throw UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK")
                }
                (BoundaryReflection.castTo(
                    WebSettingsBoundaryInterface::class.java,
                    (WebViewGlue.instance.compatConverter as WebkitToCompatConverterBoundaryInterface)
                        .convertSettings(settings)
                ) as WebSettingsBoundaryInterface).setAlgorithmicDarkeningAllowed(true)
            }
            // The client is set before loading, so the first page load already goes through it and
            // reaches the captured callback.
            webView.webViewClient = ParentNoticeWebViewClient(secondary as () -> Unit)
            webView.loadUrl((primary as UrlNotice).noticeUrl)
        }

        16 -> {
            // Counts the distinct local dates among events whose primary value is non-zero, and
            // never returns less than one. Example: values 2, 0 and 1 on Monday, Monday and
            // Tuesday keep the first and third events, giving the dates Monday and Tuesday and a
            // result of 2. An empty list gives 0, which becomes 1. Because toInt truncates, a
            // value of 0.5 counts as zero and that event is dropped.
            val events = arg as List<Model>
            // Number of distinct days among the counted events, at least one
            val distinctDays = events
                .filter { event -> ((primary as (Model) -> Number)(event)).toInt() != 0 }
                .map { event -> ((secondary as (Model) -> ZonedDateTime)(event)).toLocalDate() }
                .toSet()
                .size

            val d = if (distinctDays < 1) 1 else distinctDays
            d
        }

        17 -> {
            val result = arg as LazyListScope

            // For each map entry, in the map's iteration order, writes a label row followed by one
            // row per line of that group. Each row receives the whole group list plus its own
            // index.
            for ((label, linesData) in primary as ReadOnlyMap<String, ReadOnlyList<Any>>) {
                result.item { LabelContent(label) }

                val keyDataSide = secondary as KeyDataSide
                result.itemsIndexed(linesData) { index, _ ->
                    GroupedLinesItem(
                        lines = linesData,
                        index = index,
                        side = keyDataSide
                    )
                }
            }
            Unit
        }

        18 -> {
            val lines = arg as LazyListScope
            val linesData = primary as ReadOnlyList<Any>
            val keyDataSide = secondary as KeyDataSide

            // Writes one row per entry. Each row receives the full list and its own index, not
            // just the single element.
            lines.itemsIndexed(linesData) { index, _ ->
                LinesItem(
                    lines = linesData,
                    index = index,
                    side = keyDataSide
                )
            }
        }

        19 -> {
            val lazyListScope = arg as LazyListScope

            val emptyMessage = secondary as String

            // Order matters here: the sticky header comes first, then the content supplied by the
            // captured lambda, then the footer. This keeps the header above every item and the
            // footer below them.
            lazyListScope.stickyHeader {
                LabelContent(emptyMessage)
            }

            (primary as (LazyListScope) -> Unit).invoke(lazyListScope)
            lazyListScope.item(content = TimeSelectorComposables.footer)
        }

        20 -> {
            // Forwards the typed text together with the insight type of the captured section.
            val s = arg as String
            val sideEffect = secondary as DataSection

            (primary as (InsightType, String) -> Unit)(sideEffect.insightType, s)
        }

        21 -> {
            val list = arg as List<Any>
            // The change goes to the view model first, and only then is the call on the captured
            // object made.
            val viewModel = (primary as SideEffectLoggingFragment).viewModel.value
            (viewModel as SideEffectLoggingViewModel).handleAction(SideEffectsAddedChange(list))
            (secondary as L_2).t()
            Unit
        }

        22 -> {
            val navGraphBuilder = arg as NavGraphBuilder
            val composeView = secondary as ComposeView
            val loggingView = primary as SingleDeviceDoseLoggingFragment

            navGraphBuilder.composable("SingleDeviceDoseLoggingView") {
                SingleDeviceDoseNavContent(loggingView, composeView)
            }
        }

        25 -> {
            // Returns a copy of the ready state whose view event asks to open the edit screen for
            // this medication type and id. The rest of the state is unchanged.
            val obj = arg as ReadyState2
            val medicationType = primary as MedicationType
            val medicationId = secondary as String

            obj.copy(
                viewEvent = NavigateToEditMedication(medicationType = medicationType, medicationId = medicationId)
            )
        }

        26 -> {
            val state = arg as MedicationDetailState
            val timesADayValue = secondary as Int

            val frequency = state.frequency
            // A non-emergency default is used unless the current frequency is a SingleDose, and
            // reminders default to on unless the current frequency is Scheduled. Those flags
            // therefore carry over only from the matching frequency kind.
            val isEmergency = (frequency as? SingleDose)?.isEmergency ?: false
            val remindersEnabled = (frequency as? Scheduled)?.remindersEnabled ?: true

            val viewLambda = primary as MedicationDetailViewModel

            // Default dose times for the selected number of doses per day (1, 2, 3 or 4)
            val defaultTimes = ArrayList<DoseTime>()
            // Any value outside 1 to 4 adds no times, so buildFrequency then gets an empty list.
            when (timesADayValue) {
                1 -> {
                    defaultTimes.add(DoseTime.atHour(8))
                }
                2 -> {
                    defaultTimes.add(DoseTime.atHour(8))
                    defaultTimes.add(DoseTime.atHour(20))
                }
                3 -> {
                    defaultTimes.add(DoseTime.atHour(8))
                    defaultTimes.add(DoseTime.atHour(14))
                    defaultTimes.add(DoseTime.atHour(20))
                }
                4 -> {
                    defaultTimes.add(DoseTime.atHour(8))
                    defaultTimes.add(DoseTime.atHour(12))
                    defaultTimes.add(DoseTime.atHour(16))
                    defaultTimes.add(DoseTime.atHour(20))
                }
            }

            // Returns a new state; the state passed in is not changed. Both the frequency and its
            // display text are derived from the same count, so they stay in step.
            state.copy(
                frequency = viewLambda.buildFrequency(
                    timesADay = timesADayValue,
                    isEmergency = isEmergency,
                    remindersEnabled = remindersEnabled,
                    times = defaultTimes,
                ),
                frequencyDisplay = viewLambda.formatTimesPerDay(timesADayValue)
            )
        }

        27 -> {
            val builder = arg as NavGraphBuilder
            // Builds three nested navigation graphs on the given builder: profile, medication and
            // settings. Each graph gets its own StateAction on the same shared back-stack state.
            val logger = Timber.a
            logger.k("Initializing profile NavHost")
            val navBackStackEntry = secondary as MutableState<Any?>
            val profileNavigation = StateAction(navBackStackEntry, 6)
            val navController = primary as L_2

            logger.k("Initializing profileGraph")

            val injectProfileScreenActions = F0_2.b(ProfileScreenActions::class.java)
            val injectProfileHostViewModel = F0_2.b(ProfileHostViewModel::class.java)
            val injectRemoteConfigController = F0_2.b(RemoteConfigController::class.java)
            val injectNavigationCoordinator = F0_2.b(NavigationCoordinator::class.java)

            // A caregiver user starts the profile graph on Connections, and anyone else starts on
            // Profile. This is read once, when the graph is built.
            val startDestination =
                if (injectProfileHostViewModel.value.userRepository.current().isCaregiver) "Connections" else "Profile"
            val provider = builder.provider
            val profileGraph = NavGraphBuilder(provider, startDestination, "RouteProfile")
            logger.k("Initializing profileGraph navigation")

            profileGraph.composable("Connections") {
                ProfileRouteContent(profileNavigation, navController, injectProfileScreenActions)
            }
            profileGraph.composable("Profile") {
                ProfileScreenContent(
                    profileNavigation, navController, injectRemoteConfigController,
                    injectProfileScreenActions, injectNavigationCoordinator
                )
            }
            val enter = FadeAnimations.enter
            val popExit = FadeAnimations.popExit
            // The Personal, Logging and Interests screens share the same fade-in on entry and
            // fade-out on pop.
            profileGraph.composable(
                "Personal",
                enterTransition = enter,
                popExitTransition = popExit
            ) {
                ProfileRouteContent(profileNavigation, injectNavigationCoordinator, injectProfileHostViewModel)
            }
            profileGraph.composable(
                "Logging",
                enterTransition = enter,
                popExitTransition = popExit
            ) {
                ProfileRouteContent(profileNavigation, injectNavigationCoordinator, injectProfileScreenActions)
            }
            profileGraph.composable(
                "Interests",
                enterTransition = enter,
                popExitTransition = popExit
            ) {
                ProfileInterestsRoute(profileNavigation)
            }
            // The profile graph is added only after all its destinations are registered, so the
            // routes exist when it is attached.
            builder.destination(profileGraph)

            val medicationNavigation = StateAction(navBackStackEntry, 7)
            logger.k("Initializing medicationGraph")
            val injectMedicationNavigationCoordinator = F0_2.b(NavigationCoordinator::class.java)
            val medicationGraph = NavGraphBuilder(provider, "Medication", "RouteMedication")

            logger.k("Initializing medicationGraph navigation")

            medicationGraph.composable("Medication") {
                MedicationGraphLambda(medicationNavigation, navController)
            }
            // Both query arguments are optional strings. A detail link without them gets "Unknown"
            // as the type and an empty id.
            val medicationArguments = listOf(
                navArgument("medicationType") {
                    type = NavType.StringType
                    defaultValue = "Unknown"
                },
                navArgument("medicationId") {
                    type = NavType.StringType
                    defaultValue = ""
                },
            )
            // The route template's placeholder names must match the argument names declared above,
            // or the values will not be filled in.
            medicationGraph.composable(
                "MedicationDetail?medicationType={medicationType}&medicationId={medicationId}",
                arguments = medicationArguments,
            ) {
                MedicationNavGraphLambda(medicationNavigation, navController, injectMedicationNavigationCoordinator)
            }

            builder.destination(medicationGraph)

            val settingsNavigation = StateAction(navBackStackEntry, 8)
            logger.k("Initializing settingsGraph")

            val injectSettingsDestination = F0_2.b(SettingsDestination::class.java)
            val settingsGraph = NavGraphBuilder(provider, "Settings", "RouteSettings")

            logger.k("Initializing settingsGraph navigation")

            settingsGraph.composable("Settings") {
                SettingsGraphContent(settingsNavigation, navController, injectSettingsDestination)
            }
            // The four settings sub-screens share one composable and are told apart only by the
            // index passed in: DataExport 0, DayNightTime 1, DeleteAccount 2 and Notifications 3.
            settingsGraph.composable("DataExport") {
                SettingsScreenContent(settingsNavigation, navController, 0)
            }
            settingsGraph.composable("DayNightTime") {
                SettingsScreenContent(settingsNavigation, navController, 1)
            }
            settingsGraph.composable("DeleteAccount") {
                SettingsScreenContent(settingsNavigation, navController, 2)
            }
            settingsGraph.composable("Notifications") {
                SettingsScreenContent(settingsNavigation, navController, 3)
            }

            // The settings graph is attached last, after the profile and medication graphs.
            builder.destination(settingsGraph)
        }

        28 -> {
            // Any error passed in is ignored. The switch event is always sent with the captured
            // user.
            arg as Throwable?
            val currentUser = secondary as User

            val dispatcher = primary as (UserSwitched) -> Unit

            dispatcher.invoke(UserSwitched(currentUser))
        }

        else -> {
            // Reached for every branch number without its own case. It passes the string to the
            // first callback and then runs the second one.
            val os = arg as String

            (primary as (String) -> Unit).invoke(os)

            (secondary as () -> Unit).invoke()
        }
    }
}
