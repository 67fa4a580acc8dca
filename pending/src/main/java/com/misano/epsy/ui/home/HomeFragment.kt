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
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.k0_2
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.e0_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import aws.sdk.kotlin.services.s3.serde.Q_2
import com.misano.core.navigation.LoggingFanDestinations
import com.misano.epsy.R
import com.misano.epsy.ui.activity.restricted.MainActivity
import com.misano.epsy.ui.fragment.main.TopLevelFragment
import com.misano.epsy.ui.home.tasks.HighlightTooltipView
import com.misano.epsy.ui.viewmodel.restricted.main.RestrictedMainViewModel
import com.misano.feature.caregivers.CaregiversViewModel
import com.misano.feature.home.hometasks.ui.HomeTasksNavigation
import com.misano.feature.home.ui.HomeNavigation
import com.misano.feature.home.ui.HomeViewModel
import com.misano.feature.home.ui.ShowAllMedsAction
import com.misano.library.pushnotifications.NotificationPrimer
import com.misano.library.remoteconfig.RemoteConfigController
import navigation.HomeBinding
import events.AnalyticsEvent
import geometry.Bounds
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.dialog.InfoBottomSheet
import app.sync.SyncState

class HomeFragment : TopLevelFragment() {

    private var _binding: HomeBinding? = null
    /**
     * Valid only between the assignment in onCreateView and onDestroyView; any access outside that
     * window throws.
     */
    private val binding get() = _binding!!

    /**
     * Reading it before onCreateView throws UninitializedPropertyAccessException.
     */
    lateinit var mainActivity: MainActivity

    private val tracker = SyncState()

    private val caregiversViewModel: CaregiversViewModel by viewModel()

    private val homeViewModel: HomeViewModel by viewModel()

    private val caregiversRepository: CaregiversRepository by inject()

    private val mainViewModel: RestrictedMainViewModel by inject()

    private val syncManager: SyncManager by inject()

    private val tasksViewModel: TasksViewModel by inject()

    private val pushNotificationManager: NotificationPrimer by inject()

    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the fragment is created. The result callback ignores the outcome.
     */
    private val permissionLauncher = registerForActivityResult(e0_2(6)) { }

    private val remoteConfigManager: RemoteConfigController by inject()

    private val sessionManager: BtSessionManager by inject()

    private val preferences: AppPreferences by inject()

    private val analytics: AnalyticsTracker by inject()

    private fun tasksNavigation(): HomeTasksNavigation =
        HomeTasksNavigation(
            onEditMedication = ::openEditMedication,
            onViewMedication = ::openViewMedication,
            onEditTask = ::openEditTask,
            onMeasure = ::navigateToMeasure,
            onMyTasksClick = ::navigateToTaskList,
            onTaskClick = ::openEditTask,
            onAddTask = ::onAddTask,
            onShowAllMedsClick = {
                mainViewModel.navigationEvents.tryEmit(
                    NavigationEvent.HomeMedicationsInit(action = ShowAllMedsAction.INIT),
                )
                mainViewModel.navigationEvents.tryEmit(
                    NavigationEvent.NavigateTo(TabDestination.MEDICATIONS),
                )
            },
            onAddTooltipClick = {
                viewLifecycleOwner.lifecycleScope.launch {
                    val scrollView = binding.scrollView

                    // Scroll to top, then delay to let scroll + layout settle
                    scrollView.smoothScrollTo(0, 0, 200)
                    // The 250 ms wait is 50 ms longer than the 200 ms scroll, so the bounds read
                    // below come from the scrolled layout.
                    delay(250L)

                    val context = requireContext()
                    // fanBounds is read after the delay, so the rect reflects the latest value
                    // assigned to it rather than the value at click time.
                    val rect = RectF(fanBounds.left, fanBounds.top, fanBounds.right, fanBounds.bottom)
                    val tooltip =
                        HighlightTooltipView(context, rect).apply {
                            onDismiss = {
                                homeViewModel.onAction(ShowAllMedsAction.INIT)
                            }
                            layoutParams =
                                ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                )
                            isClickable = false
                        }

                    // Throws ClassCastException if the fragment's context is not an Activity. The
                    // tooltip goes on the window's decor view, so it draws over the whole window,
                    // outside this fragment's layout.
                    val activity = tooltip.context as Activity
                    (activity.window.decorView as ViewGroup).addView(tooltip)

                    val fadeIn = AlphaAnimation(0f, 1f).apply {
                        duration = 400
                        // Keeps the final alpha of 1 after the animation ends instead of
                        // reverting.
                        fillAfter = true
                    }
                    tooltip.startAnimation(fadeIn)
                }
            },
        )

    private fun openEditMedication(medId: String) {
        // The tab switch is issued before the medication destination, in that order. The same
        // applies to openViewMedication.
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
     * Built when the fragment is constructed. viewLifecycleOwner is only read when a callback
     * fires, which throws if no view exists then.
     */
    private val homeNavigation: HomeNavigation =
        HomeNavigation(
            onGoToSettings = { findNavController().navigate(R.id.action_main_to_settings) },
            onLogoutClick = { homeViewModel.startLogout() },
            onMedsAddClick = { mainViewModel.navigate(MedicationsDestination.ManageMedications()) },
            onMedsScanClick = { mainViewModel.navigate(MedicationsDestination.ScanMedication()) },
            onMedsManualClick = { mainViewModel.navigate(MedicationsDestination.AddMedication()) },
            onScheduleViewClick = { mainViewModel.navigate(TabDestination.MEDICATIONS) },
            onCgEditNameClick = { caregiversViewModel.launchEditName() },
            onCgLeaveClick = { caregiversViewModel.launchLeave() },
            onCgPinClick = { c ->
                viewLifecycleOwner.lifecycleScope.launch {
                    // Sync state is collected again only when the toggle reports success.
                    val ok = caregiversRepository.toggleCaregiverPinnedStatus(c.orgId)
                    if (ok) {
                        viewLifecycleOwner.collectSyncStateFlow()
                    }
                }
            },
            onSwitchUserClick = { openLoginFlow() },
            onToggleBtShare = { caregiversViewModel.toggleBtShare() },
            onCaregiverBtAccessClick = { c -> caregiversViewModel.onCaregiverRowBtAccessClick(c) },
            onClearBtHubAccessPin = { caregiversViewModel.clearBtAccessHubConnection() },
            onBtConnect = { device -> caregiversViewModel.btConnect(device) },
            onResumeBtAccess = { caregiversViewModel.resumeBtAccessAfterPairing() },
            tasks = tasksNavigation(),
        )

    /** Bounds of the fan that the tasks tooltip highlights. */
    var fanBounds = Bounds(0f, 0f, 0f, 0f)

    /**
     * No destination gets arguments.
     */
    override fun argumentsFor(destination: LoggingFanDestinations): Bundle? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Throws if the fragment is hosted by any other activity. It is reassigned on every view
        // creation.
        mainActivity = activity as MainActivity
        val view = inflater.inflate(2131558790, container, false)

        // Looks up a required child view and fails with its resource name when it is missing.
        fun <T : View> requireChild(parent: View, id: Int): T =
            Q_2.b<T>(parent, id)
                ?: throw NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(id))

        // Results discarded here and on similar lines. These lookups only make inflation fail
        // fast, naming the missing resource.
        requireChild<ConstraintLayout>(view, 2131362724)
        requireChild<LinearLayout>(view, 2131362725)
        val homeComposeView = requireChild<ComposeView>(view, 2131362800)
        // Looked up as a plain View and then cast; a different view type under this ID throws
        // ClassCastException.
        val headerLayout = requireChild<View>(view, 2131362820) as LinearLayout
        requireChild<TextView>(headerLayout, 2131362956)
        val headerBinding = io.sentry.util.i_2(headerLayout)
        val scrollView = requireChild<NestedScrollView>(view, 2131362821)
        val root = view as CoordinatorLayout
        val fanOverlayComposeView = requireChild<ComposeView>(view, 2131362823)
        val toolbar = requireChild<LinearLayout>(view, 2131362824)
        val titleView = requireChild<TextView>(view, 2131362825)
        val dividerView = requireChild<View>(view, 2131362826)
        val contentLayout = requireChild<ConstraintLayout>(view, 2131362827)
        val fabAddMedication = requireChild<Button>(view, 2131362828)
        requireChild<TextView>(view, 2131362829)
        val progressBar = requireChild<ProgressBar>(view, 2131363525)

        val homeBinding = HomeBinding(
            root,
            homeComposeView,
            headerBinding,
            scrollView,
            fanOverlayComposeView,
            toolbar,
            titleView,
            dividerView,
            contentLayout,
            fabAddMedication,
            progressBar,
        )

        homeComposeView.setViewCompositionStrategy(k0_2.d)
        homeComposeView.setContent {
            EpsyTheme {
                HomeScreenContent(
                    mainViewModel = mainViewModel,
                    tasksViewModel = tasksViewModel,
                    activity = mainActivity,
                    caregiversViewModel = caregiversViewModel,
                    homeViewModel = homeViewModel,
                    caregiversRepository = caregiversRepository,
                    syncManager = syncManager,
                    callbacks = homeNavigation,
                )
            }
        }
        // Must be set before the return below, which reads through binding.
        _binding = homeBinding

        // Runs on every view creation, so returning from the back stack logs the event again.
        val event = AnalyticsEvent()
        event.name = "home.viewed"
        analytics.track(event, null)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment does not hold a destroyed view. Later binding
        // access throws.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(binding.toolbar)

        binding.fabAddMedication.setOnClickListener {
            mainViewModel.navigate(MedicationsDestination.AddMedication())
        }

        // Observe remote config
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view stops and restarted from scratch when it
            // starts again.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                remoteConfigManager.featureScreensActive.collect { active ->
                    homeViewModel.applyRemoteFeatureScreensOverlay(active)
                }
            }
        }

        // Observe caregivers state
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The empty collector only keeps this flow subscribed while started.
                caregiversViewModel.dataSource.state.collect { }
            }
        }

        // Observe caregivers
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                caregiversViewModel.dataSource.caregivers().collect { }
            }
        }

        // Observe sync state
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                mainViewModel.readOnlySyncState.collect {
                    // Every emission triggers a new collection, and the emitted value itself is
                    // ignored.
                    tracker.collectSyncStateFlow(mainViewModel)
                }
            }
        }

        // Notification permission primer, shown when the primer says it should be.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            viewLifecycleOwner.lifecycleScope.launch {
                // Not tied to repeatOnLifecycle, so the check runs once per view creation, not on
                // each start.
                if (pushNotificationManager.shouldShowNotificationPrimer(requireActivity())) {
                    InfoBottomSheet(
                        title = getString(2132017848),
                        body = getString(2132017845),
                        btnPrimaryText = getString(2132017847),
                        btnSecondaryText = getString(2132017846),
                        onPrimaryClick = {
                            permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                        },
                        onSecondaryClick = { pushNotificationManager.onPrimerDismissed() },
                    ).show(childFragmentManager, "permissions-sheet")
                }
            }
        }

        // The overlay starts hidden on every view creation.
        binding.fanOverlayComposeView.visibility = View.GONE
        binding.fanOverlayComposeView.setViewCompositionStrategy(k0_2.d)
        binding.fanOverlayComposeView.setContent {
            EpsyTheme {
                TaskEmptyScreen(
                    text = stringResource(R.string.manage_medications_schedule_list_empty),
                    actionText = stringResource(R.string.go_to_medications),
                    onAction = {
                        binding.fanOverlayComposeView.visibility = View.GONE
                        lifecycleScope.launch {
                            // Uses the fragment's lifecycleScope, not the view's, so the
                            // navigation still runs if the view is destroyed during this 300 ms
                            // wait.
                            delay(300L)
                            mainViewModel.navigate(TabDestination.MEDICATIONS)
                        }
                    },
                )
            }
        }
    }
}
