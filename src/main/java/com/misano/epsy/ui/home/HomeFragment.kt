/*
 * Runs the home tab: it inflates the home layout, checks each required child view, wraps them in a
 * HomeBinding and sets the Compose home screen. That screen's user actions arrive through
 * HomeNavigation and HomeTasksNavigation callbacks, which go to the navigation controller, to
 * mainViewModel's navigation, or to the activity's logging fan button. While the view is started,
 * coroutines collect caregiver data, sync state and main-screen navigation events, and each
 * navigation event is opened through openDestination. The Compose screen reports the log-med
 * bounds into fanBounds, and the log-med intro tooltip reads them later. On Android 13 and later,
 * a primer sheet can ask for the notification permission through a launcher registered at
 * construction.
 */
package com.misano.epsy.ui.home

import analytics.AnalyticsTracker
import android.Manifest
import android.app.Activity
import android.graphics.RectF
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import app.analytics.events.AppAnalyticsEvent
import com.misano.core.navigation.LoggingFanDestinations
import com.misano.epsy.R
import com.misano.epsy.ui.activity.restricted.MainActivity
import com.misano.epsy.ui.fragment.main.TopLevelFragment
import com.misano.epsy.ui.home.tasks.HighlightTooltipView
import com.misano.epsy.ui.viewmodel.restricted.main.RestrictedMainViewModel
import com.misano.feature.caregivers.CaregiversViewModel
import com.misano.feature.home.core.MedToday
import com.misano.feature.home.hometasks.ui.HomeTasksNavigation
import com.misano.feature.home.ui.HomeNavigation
import com.misano.feature.home.ui.HomeViewModel
import com.misano.feature.home.hometasks.ui.SkipTask
import com.misano.library.datasource.caregivers.CaregiversRepository
import com.misano.library.datasource.hometasks.models.HomeTask
import com.misano.epsy.core.ui.theme.EpsyTheme
import com.misano.feature.home.ui.ShowAllMedsAction
import com.misano.feature.profile.ProfileHostNavigator
import com.misano.library.pushnotifications.NotificationPrimer
import com.misano.library.remoteconfig.RemoteConfigController
import com.misano.library.remoteconfig.RemoteConfigValueBoolean
import navigation.HomeBinding
import geometry.Bounds
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.dialog.InfoBottomSheet
import app.sync.SyncState
import timber.log.Timber

class HomeFragment : TopLevelFragment() {

    /**
     * Holds a value only from the end of onCreateView until onDestroyView; the binding getter
     * throws a NullPointerException when it is read outside that span, including from callbacks
     * that fire after the view is gone.
     */
    private var _binding: HomeBinding? = null
    private val binding get() = _binding!!

    /**
     * Set in onCreateView by casting the host activity; hosting this fragment in any other
     * activity fails there with a ClassCastException.
     */
    lateinit var mainActivity: MainActivity

    /**
     * Starts as a default SyncState and is replaced with each value collected from
     * readOnlySyncState while the view is started.
     */
    private var tracker = SyncState()

    private val caregiversViewModel: CaregiversViewModel by viewModel()

    private val homeViewModel: HomeViewModel by viewModel()

    private val caregiversRepository: CaregiversRepository by inject()

    /**
     * Obtained with inject() rather than viewModel(), so its lifetime follows its Koin definition,
     * not this fragment's ViewModelStore.
     */
    private val mainViewModel: RestrictedMainViewModel by inject()

    private val syncManager: SyncManager by inject()

    private val tasksViewModel: TasksViewModel by inject()

    internal val pushNotificationManager: NotificationPrimer by inject()

    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the fragment is created. The result goes to the primer (NotificationPermissionCallback).
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(), NotificationPermissionCallback(this))

    private val remoteConfigManager: RemoteConfigController by inject()

    private val analytics: AnalyticsTracker by inject()

    private val profileNavigator: ProfileHostNavigator by inject()

    /**
     * The lambdas look up the navigation controller and the view only when they are invoked, so
     * this can be built during construction, but they must run while the fragment is attached.
     */
    private fun tasksNavigation(): HomeTasksNavigation =
        HomeTasksNavigation(
            /* openAddMedicationActivity = */ ::openAddMedication,
            /* openCarers = */ { findNavController().navigate(HomeFragmentDirections.actionShowCaregivers()) },
            /* openHealthConnectSetup = */ { findNavController().navigate(R.id.healthConnectSetupFragment) },
            /* openLogMedsTried = */ { mainViewModel.navigate(MedicationsDestination.ManageMedications()) },
            /* openSplfAppointments = */ { findNavController().navigate(R.id.action_start_appointment) },
            /* showAddMedicationDialog = */ {
                // Two events are sent in order, the starting action and then the tab switch;
                // openDestination ignores the first and opens the medications screen for the
                // second.
                mainViewModel.navigationEvents.tryEmit(
                    NavigationEvent.HomeMedicationsInit(action = ShowAllMedsAction),
                )
                mainViewModel.navigationEvents.tryEmit(
                    NavigationEvent.NavigateTo(TabDestination.MEDICATIONS),
                )
            },
            /* showLoggingMenu = */ ::showLoggingFan,
            /* showLogMedIntro = */ {
                // Runs in the view lifecycle scope, so the scroll, delay and overlay are cancelled
                // if the view is destroyed first.
                viewLifecycleOwner.lifecycleScope.launch {
                    val scrollView = binding.scrollView

                    // Scroll to top, then delay to let scroll + layout settle
                    scrollView.smoothScrollTo(0, 0, 200)
                    // The wait of 250 ms exceeds the 200 ms scroll, so the fan has reached its
                    // scrolled position before its bounds are read.
                    delay(250L)

                    val context = requireContext()
                    // fanBounds is whatever onLogMedBounds last reported; if the screen never
                    // reported it, all four edges are 0 and the highlight rectangle is empty.
                    val rect = RectF(fanBounds.left, fanBounds.top, fanBounds.right, fanBounds.bottom)
                    val tooltip =
                        HighlightTooltipView(context, rect).apply {
                            // Dismissing the tooltip sends ShowAllMedsAction to the home view
                            // model.
                            onDismiss = {
                                homeViewModel.execute(ShowAllMedsAction)
                            }
                            layoutParams =
                                ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                )
                            // Not clickable, so the overlay does not take clicks itself.
                            isClickable = false
                        }

                    // The context is the one from requireContext(), and the cast makes it an
                    // Activity; the tooltip is added to the window's decor view, so it covers the
                    // whole window rather than only this fragment.
                    val activity = tooltip.context as Activity
                    (activity.window.decorView as ViewGroup).addView(tooltip)

                    // Fades in over 400 ms, and fillAfter keeps it fully opaque once the animation
                    // ends.
                    val fadeIn = AlphaAnimation(0f, 1f).apply {
                        duration = 400
                        fillAfter = true
                    }
                    tooltip.startAnimation(fadeIn)
                }
            },
            /* showSkipTaskDialog = */ { task -> showSkipTaskDialog(task as HomeTask) },
        )

    private fun openAddMedication() {
        findNavController().navigate(R.id.action_start_create_medication)
    }

    private fun showLoggingFan() {
        // Simulates a tap on the activity's fan button so its own click handling runs; it throws
        // if the activity binding is null.
        mainActivity.binding!!.loggingFanButton.performClick()
    }

    /**
     * Title, body and button text are string resources taken from the task; only the confirm
     * button sends SkipTask, and other ways of closing the sheet skip nothing.
     */
    private fun showSkipTaskDialog(homeTask: HomeTask) {
        InfoBottomSheet(
            title = getString(homeTask.skipTitle),
            message = getString(homeTask.skipBody),
            buttonText = getString(homeTask.skipConfirmText),
            positiveCallback = { tasksViewModel.onIntent(SkipTask(homeTask)) },
        ).show(childFragmentManager, "skipDialog")
    }

    /**
     * The medications tab is requested first, then the medication screen for the same medId;
     * openViewMedication follows the same order.
     */
    private fun openEditMedication(medId: String) {
        mainViewModel.navigate(TabDestination.MEDICATIONS)
        mainViewModel.navigate(MedicationsDestination.EditMedication(medId = medId))
    }

    private fun openViewMedication(medId: String) {
        mainViewModel.navigate(TabDestination.MEDICATIONS)
        mainViewModel.navigate(MedicationsDestination.ViewMedication(medId = medId))
    }

    private fun openEditTask(taskId: String) {
        mainViewModel.navigate(EditTaskDestination(taskId = taskId, isTask = true))
    }

    private fun navigateToMeasure() {
        mainViewModel.navigate(TabDestination.MEASURES)
    }

    private fun navigateToTaskList() {
        mainViewModel.navigate(TabDestination.TASKS)
    }

    private fun onAddTask() {
        mainViewModel.navigate(AddTasksDestination())
    }

    /**
     * Opens the screen a navigation event names. This version's main screen has no medications
     * tab: the user's medications open as the profile opens them (their list, or the add flow when
     * there are none), and adding one opens the add-medication screen.
     */
    private fun openDestination(event: NavigationEvent) {
        // The first matching branch wins. For example, NavigateTo(AddMedication) opens the add
        // screen before the MedicationsDestination check is reached,
        // NavigateTo(TabDestination.MEDICATIONS) goes to the profile navigator, and
        // NavigateTo(TabDestination.TASKS) is only logged as a warning.
        when (event) {
            // The medications screens of this version take no starting action; the NavigateTo
            // sent after it opens them.
            is NavigationEvent.HomeMedicationsInit -> Unit
            is NavigationEvent.NavigateTo -> when (event.destination) {
                is MedicationsDestination.AddMedication, is MedicationsDestination.ScanMedication -> openAddMedication()
                // Any MedicationsDestination other than add or scan ends here, and so does the
                // medications tab itself.
                TabDestination.MEDICATIONS, is MedicationsDestination -> profileNavigator.goToMedication(requireActivity())
                else -> Timber.w("No screen for %s in the main graph", event.destination)
            }
        }
    }

    /**
     * Created once as the fragment is constructed, and tasksNavigation() is called a single time
     * at that point. fanBounds is declared later, but the lambdas read it only when they are
     * invoked. openArticle casts its id to String, and openInsights passes no arguments when the
     * type is null, otherwise a bundle holding it under "insights_type".
     */
    private val homeNavigation: HomeNavigation =
        HomeNavigation(
            /* createNewAppointment = */ { findNavController().navigate(R.id.action_start_appointment) },
            /* createNewAura = */ { findNavController().navigate(R.id.action_start_aura_logging) },
            /* createNewDeviceDoses = */ { findNavController().navigate(R.id.action_start_single_device_dose_logging) },
            /* createNewJournal = */ { findNavController().navigate(R.id.action_start_journal_logging) },
            /* createNewMedDose = */ { findNavController().navigate(R.id.action_start_single_med_dose_logging) },
            // The seizure logging starts from the logging fan.
            /* createNewQuestionnaire = */ { findNavController().navigate(R.id.action_start_questionnaire_logging) },
            /* createNewSeizure = */ ::showLoggingFan,
            /* createNewSideEffect = */ { findNavController().navigate(R.id.action_start_side_effect_logging) },
            /* openAppointments = */ { findNavController().navigate(timelineDestination()) },
            /* openArticle = */ { id ->
                findNavController().navigate(
                    HomeFragmentDirections.actionShowArticleFromHome().setArticleId(id as String).setOriginLocation("home"),
                )
            },
            /* openInsights = */ { type -> findNavController().navigate(R.id.fragment_insights_host, type?.let { bundleOf("insights_type" to it) }) },
            /* openLearn = */ { findNavController().navigate(R.id.fragment_content) },
            /* showLoggingFan = */ ::showLoggingFan,
            /* openMedicationLogging = */ { med ->
                (med as MedToday).let {
                    // The argument must be a MedToday; its medication ids and time ids become
                    // arrays and are passed with its timestamp to the logging flow.
                    findNavController().navigate(
                        HomeFragmentDirections.actionStartMedicationLogging(it.medicationIds.toTypedArray(), it.medicationTimeIds.toTypedArray(), it.timestamp),
                    )
                }
            },
            /* openTimeline = */ { findNavController().navigate(timelineDestination()) },
            /* tasksNavigation = */ tasksNavigation(),
        )

    /**
     * The timeline tab's screen, chosen as the tab bar chooses it: the rich timeline unless the
     * remote flag ENABLE_RICH_TIMELINE is off.
     */
    private fun timelineDestination(): Int =
        if (RemoteConfigController.lazyHolder.value.getBoolean(RemoteConfigValueBoolean.ENABLE_RICH_TIMELINE)) {
            // The flag is read on every call, so a changed remote value takes effect at the next
            // navigation.
            R.id.fragment_rich_timeline
        } else {
            R.id.fragment_timeline
        }

    /** Bounds of the fan that the tasks tooltip highlights. */
    var fanBounds = Bounds(0f, 0f, 0f, 0f)

    /**
     * Every logging destination gets a new empty Bundle, so flows started from here receive no
     * extra arguments.
     */
    override fun fetchLoggingExtraBundle(destination: LoggingFanDestinations): Bundle = Bundle()

    /**
     * Matches the origin location that openArticle passes.
     */
    override fun interactionLocation(): String = "home"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        mainActivity = activity as MainActivity
        val view = inflater.inflate(R.layout.fragment_home, container, false)

        // Looks up a required child view and fails with its resource name when it is missing.
        fun <T : View> requireChild(parent: View, id: Int): T =
            ViewBindings.findChildViewById<T>(parent, id)
                ?: throw NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(id))

        // Lookups whose result is discarded only check that the view exists; a missing one stops
        // the inflation with its resource name before any binding is built.
        requireChild<ConstraintLayout>(view, R.id.fragment_home_backdrop)
        requireChild<LinearLayout>(view, R.id.fragment_home_content)
        val homeComposeView = requireChild<ComposeView>(view, R.id.home_compose_view)
        // Fetched as a plain View and then cast, so the header must be a LinearLayout in the
        // layout.
        val headerLayout = requireChild<View>(view, R.id.home_header) as LinearLayout
        // The greeting is searched for inside the header, not the whole layout.
        requireChild<TextView>(headerLayout, R.id.home_header_greeting)
        val scrollView = requireChild<NestedScrollView>(view, R.id.home_content_scrollview)
        // The inflated layout's root must be a CoordinatorLayout.
        val root = view as CoordinatorLayout
        val fanOverlayComposeView = requireChild<ComposeView>(view, R.id.home_fan_overlay)
        val toolbar = requireChild<LinearLayout>(view, R.id.home_top_layer)
        val titleView = requireChild<TextView>(view, R.id.home_top_layer_title)
        val dividerView = requireChild<View>(view, R.id.home_top_layer_title_divider)
        val contentLayout = requireChild<ConstraintLayout>(view, R.id.home_update_cta)
        val fabAddMedication = requireChild<Button>(view, R.id.home_update_cta_button)
        requireChild<TextView>(view, R.id.home_update_cta_text)
        val progressBar = requireChild<ProgressBar>(view, R.id.sync_progress_bar)

        // Arguments are positional, so their order must match HomeBinding's constructor.
        val homeBinding = HomeBinding(
            root,
            homeComposeView,
            headerLayout,
            scrollView,
            fanOverlayComposeView,
            toolbar,
            titleView,
            dividerView,
            contentLayout,
            fabAddMedication,
            progressBar,
        )

        // Disposes the composition when the view tree's lifecycle is destroyed, so a recreated
        // view starts a new composition.
        homeComposeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        homeComposeView.setContent {
            EpsyTheme {
                // onLogMedBounds casts the reported value to a Compose Rect and copies its edges
                // into fanBounds, the rectangle showLogMedIntro highlights.
                HomeScreenContent(
                    mainViewModel = mainViewModel,
                    tasksViewModel = tasksViewModel,
                    activity = mainActivity,
                    caregiversViewModel = caregiversViewModel,
                    homeViewModel = homeViewModel,
                    caregiversRepository = caregiversRepository,
                    syncManager = syncManager,
                    callbacks = homeNavigation,
                    onLogMedBounds = { (it as Rect).run { fanBounds = Bounds(left, top, right, bottom) } },
                )
            }
        }
        // Assigned before the return below, because the binding getter would throw otherwise.
        _binding = homeBinding

        // Tracked on every view creation, so returning to the tab with a rebuilt view logs
        // "home.viewed" again.
        val event = AppAnalyticsEvent()
        event.eventName = "home.viewed"
        analytics.track(event, null)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initTopLayer(binding.toolbar)

        // The add-medication request goes through the main view model rather than straight to the
        // navigation controller.
        binding.fabAddMedication.setOnClickListener {
            mainViewModel.navigate(MedicationsDestination.AddMedication())
        }

        // Observe caregivers state
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels the collection when the view stops and restarts it on the
            // next start.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Values are discarded; collecting only keeps the flow active while the tab is
                // started.
                caregiversViewModel.data.collect { }
            }
        }

        // Observe caregivers
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                caregiversViewModel.caregiverRepository.getAvailableUsers().collect { }
            }
        }

        // Open what the home screen's callbacks ask the main screen for while the tab is shown.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Because collection restarts on each start, a replayed event would open its
                // screen again; clearing the replay cache before openDestination prevents that.
                mainViewModel.navigationEvents.collect { event ->
                    // Taken once: the next start does not open it again.
                    mainViewModel.navigationEvents.resetReplayCache()
                    openDestination(event)
                }
            }
        }

        // Observe sync state
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                mainViewModel.readOnlySyncState.collect {
                    // The last sync state seen.
                    tracker = it
                }
            }
        }

        // Notification permission primer, shown when the primer says it should be.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // launchWhenStarted runs this block once for each view, waiting until it is started,
            // unlike the collectors above that restart. The check is limited to Android 13 because
            // POST_NOTIFICATIONS is a runtime permission only from that release.
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                if (pushNotificationManager.shouldShowNotificationPrimer(requireActivity())) {
                    InfoBottomSheet(
                        title = getString(R.string.home_notification_primer_title),
                        message = getString(R.string.home_notification_primer_body),
                        buttonText = getString(R.string.home_notification_primer_allow),
                        linkText = getString(R.string.home_notification_primer_not_now),
                        positiveCallback = {
                            permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                        },
                        onDismissCallback = { pushNotificationManager.onPrimerDismissed() },
                    ).show(childFragmentManager, "permissions-sheet")
                }
            }
        }

        // The overlay starts hidden and holds the empty medication schedule message with a
        // shortcut to medications.
        binding.fanOverlayComposeView.visibility = View.GONE
        binding.fanOverlayComposeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        binding.fanOverlayComposeView.setContent {
            EpsyTheme {
                TaskEmptyScreen(
                    text = stringResource(R.string.manage_medications_schedule_list_empty),
                    actionText = stringResource(R.string.go_to_medications),
                    onAction = {
                        binding.fanOverlayComposeView.visibility = View.GONE
                        lifecycleScope.launch {
                            // The overlay is hidden first, then after 300 ms the medications tab
                            // is requested. This runs in the fragment's lifecycleScope, not the
                            // view's, so the navigation still happens if the view is destroyed
                            // during the wait.
                            delay(300L)
                            mainViewModel.navigate(TabDestination.MEDICATIONS)
                        }
                    },
                )
            }
        }
    }
}
