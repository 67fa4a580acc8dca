/*
 * Shows the timeline as either a daily list or a monthly calendar and keeps it in step with the
 * view model, sync state and caregiver mode changes. Timeline data is collected while the view is
 * STARTED and passed to processTimelineData, which picks the mode, sets the date header, swaps the
 * visible view and installs the adapter or calendar data. Sync emissions show or hide the loading
 * panels; lastSyncState is shared with processTimelineData, so rendering is held back while a full
 * sync runs and repeated when it ends. A broadcast receiver, registered in onStart and
 * unregistered in onStop, switches to the daily view for a clicked calendar date. The binding
 * exists only between onCreateView and onDestroyView.
 */
package com.misano.epsy.ui.fragment.main.timeline

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.misano.core.navigation.LoggingFanDestinations
import com.misano.epsy.adapter.TimelineAdapter
import com.misano.epsy.core.amplify.sync.SyncState
import com.misano.epsy.databinding.FragmentTimelineBinding
import com.misano.epsy.ui.activity.restricted.MainActivity
import com.misano.epsy.ui.factory.AnimationFactory
import com.misano.epsy.ui.fragment.main.TopLevelFragment
import com.misano.epsy.ui.listener.TimelineDateChangeOnClickListener
import com.misano.epsy.ui.listener.TimelineDisplayModeClickListener
import com.misano.epsy.ui.timeline.TimelineData
import com.misano.epsy.ui.viewmodel.restricted.main.DataSyncWatcher
import com.misano.epsy.ui.viewmodel.restricted.main.TimelineViewModel
import com.misano.feature.caregivers.CaregiversViewModel
import com.misano.library.analytics.AnalyticsController
import com.misano.library.datasource.caregivers.ActiveUserRepository
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import java.util.Calendar
import java.util.Locale

class TimelineFragment : TopLevelFragment() {

    private var _binding: FragmentTimelineBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so every caller must run while
     * the view exists.
     */
    private val binding get() = _binding!!

    private val timelineViewModel by viewModel<TimelineViewModel>()
    private val caregiversViewModel by activityViewModel<CaregiversViewModel>()
    private val dataSyncWatcher by inject<DataSyncWatcher>()
    private val activeUserRepository by inject<ActiveUserRepository>()

    private lateinit var parentActivity: MainActivity
    private lateinit var appActionListener: AppActionListener
    private lateinit var broadcastFilter: IntentFilter
    /**
     * True until the first daily render; that render installs the adapter directly, and every
     * later one goes through animateTimelineDataChange.
     */
    private var launching = true
    /**
     * Written by the sync collector and read by processTimelineData, whose rendering branches run
     * only while fullSyncInProgress is false here.
     */
    private var lastSyncState = SyncState()

    /**
     * Maps the display mode to the analytics "mode" value: DAILY gives "day" and MONTHLY gives
     * "month".
     */
    private fun getTimelineAnalyticsParam(mode: TimelineViewModel.DisplayMode): Bundle {
        return bundleOf(
            "mode" to when (mode) {
                TimelineViewModel.DisplayMode.DAILY -> "day"
                TimelineViewModel.DisplayMode.MONTHLY -> "month"
            }
        )
    }

    @Suppress("NestedBlockDepth")
    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment must be hosted by MainActivity; any other host makes this cast throw.
        parentActivity = activity as MainActivity
        appActionListener = AppActionListener()
        broadcastFilter = IntentFilter().apply {
            addAction("calendar_date_clicked")
        }

        // The launch date goes into the view model before the collectors are started.
        checkLaunchArguments()
        initObservers()
        initDisplays()
        AnalyticsController.instance.logEvent("View_calender")
        // Logs the mode shown at creation; the collector below logs only later changes, so the
        // starting mode is reported once.
        AnalyticsController.instance.logEvent(
            "timeline.viewed", getTimelineAnalyticsParam(timelineViewModel.activeDisplayMode.value)
        )
        // Report every later display mode change, skipping the initial value
        viewLifecycleOwner.lifecycleScope.launch {
            timelineViewModel.activeDisplayMode.drop(1).distinctUntilChanged()
                .collect { mode ->
                    AnalyticsController.instance.logEvent("timeline.viewed", getTimelineAnalyticsParam(mode))
                }
        }
    }

    private fun initObservers() {
        // Collection runs only while the view is at least STARTED and restarts each time it
        // returns there, and each emission rebuilds the visible timeline.
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                timelineViewModel.timelineData.collect { data ->
                    processTimelineData(data, binding)
                }
            }
        }
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The previous state is kept so a full-sync transition can be detected.
                // lastSyncState is updated before handleFullSyncInProgress runs, so when a full
                // sync ends the re-render already sees fullSyncInProgress as false. For example,
                // true then false shows the loaders and later hides them and redraws.
                dataSyncWatcher.syncState.collect { syncState ->
                    val previousState = lastSyncState
                    lastSyncState = syncState
                    handleSyncInProgress(syncState.syncInProgress, syncState.isOnline)
                    if (syncState.fullSyncInProgress != previousState.fullSyncInProgress) {
                        handleFullSyncInProgress(syncState.fullSyncInProgress)
                    }
                }
            }
        }
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // A caregiver mode change reuses the full-sync loading path; when it ends,
                // processTimelineData still renders nothing while lastSyncState reports a full
                // sync.
                caregiversViewModel.modeChangeInProgress.collect { inProgress ->
                    handleFullSyncInProgress(inProgress)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The root is not attached here; the fragment manager adds it to the container.
        _binding = FragmentTimelineBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed view hierarchy, and any later binding access
        // throws.
        _binding = null
    }

    private fun initDisplays() {
        binding.topLayerScrollView.overScrollMode = View.OVER_SCROLL_NEVER
        binding.dailyView.overScrollMode = View.OVER_SCROLL_NEVER
        binding.monthlyView.overScrollMode = View.OVER_SCROLL_NEVER
        binding.dailyView.addOnScrollListener(object : RecyclerView.OnScrollListener() {})
        initTopLayer(binding.topLayerRoot)
        setupControls(
            binding, timelineViewModel
        )
        // The loaders stay up until data arrives or a full sync ends.
        showLoadingPanels(binding)
    }

    /**
     * Hides whichever loader showLoadingPanels chose, using the same system-animation check, then
     * fades in the active view only if both views are fully transparent, which means neither is
     * showing yet.
     */
    private fun hideLoadingPanels(binding: FragmentTimelineBinding) {
        if (AnimationFactory.areSystemAnimationsEnabled(parentActivity)) {
            Timber.d("Hiding animated loading panels")
            binding.animatedLoader.alpha = 0.0f
            binding.animatedLoader.isVisible = false
        } else {
            Timber.d("Hiding static loading panels")
            binding.staticLoader.alpha = 0.0f
            binding.staticLoader.isVisible = false
        }

        if (binding.dailyView.alpha == 0.0f && binding.monthlyView.alpha == 0.0f) {
            when (timelineViewModel.activeDisplayMode.value) {
                TimelineViewModel.DisplayMode.DAILY -> AnimationFactory.fadeIn(binding.dailyView)
                TimelineViewModel.DisplayMode.MONTHLY -> AnimationFactory.fadeIn(binding.monthlyView)
                else -> Unit
            }
        }
    }

    /**
     * The reverse of hideLoadingPanels: it shows the loader and fades out the active view if
     * either view is fully opaque.
     */
    private fun showLoadingPanels(binding: FragmentTimelineBinding) {
        if (AnimationFactory.areSystemAnimationsEnabled(parentActivity)) {
            binding.animatedLoader.alpha = 1.0f
            binding.animatedLoader.isVisible = true
        } else {
            binding.staticLoader.alpha = 1.0f
            binding.staticLoader.isVisible = true
        }

        if (binding.dailyView.alpha == 1.0f || binding.monthlyView.alpha == 1.0f) {
            when (timelineViewModel.activeDisplayMode.value) {
                TimelineViewModel.DisplayMode.DAILY -> AnimationFactory.fadeOut(binding.dailyView)
                TimelineViewModel.DisplayMode.MONTHLY -> AnimationFactory.fadeOut(binding.monthlyView)
                else -> Unit
            }
        }
    }

    private fun checkLaunchArguments() {
        // Reads a Calendar passed under "timestamp", sets it as the current date, then removes the
        // key so a later onViewCreated with the same arguments does not reset the date.
        if (arguments != null && requireArguments().containsKey("timestamp")) {
            Timber.d("Calendar detected on initialisation. Setting to given date")
            // A value that is not a Calendar makes this cast throw.
            val launchDate = requireArguments().getSerializable("timestamp") as Calendar
            timelineViewModel.setCurrentDate(launchDate)

            requireArguments().remove("timestamp")
        }
    }

    override fun onStart() {
        super.onStart()
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app; the receiver is
        // registered for the started period only and removed in onStop.
        ContextCompat.registerReceiver(requireContext(), appActionListener, broadcastFilter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    @Suppress("MagicNumber")
    override fun onResume() {
        super.onResume()
        val window = requireActivity().window
        // The status bar is recoloured to the backdrop colour on every resume.
        window.statusBarColor = ContextCompat.getColor(requireContext(), com.misano.epsy.core.ui.R.color.backdrop)

        binding.topLayerControls.nextButton.isEnabled = true
        binding.topLayerControls.previousButton.isEnabled = true
    }

    /**
     * See [TopLevelFragment.fetchLoggingExtraBundle]
     */
    override fun fetchLoggingExtraBundle(destination: LoggingFanDestinations): Bundle? {
        // VIDEO destinations get no extra data; every other destination receives the current date
        // as a string under "originZonedDate".
        return when (destination) {
            LoggingFanDestinations.VIDEO -> null
            else -> bundleOf(
                "originZonedDate" to timelineViewModel.currentDateForLogging().toString()
            )
        }
    }

    /**
     * See [TopLevelFragment.interactionLocation]
     */
    override fun interactionLocation(): String {
        return "TIMELINE"
    }

    override fun onStop() {
        super.onStop()
        // runCatching absorbs the exception unregisterReceiver throws when the receiver is not
        // registered.
        runCatching { parentActivity.unregisterReceiver(appActionListener) }
    }

    /**
     * Fades the daily list to 0.33 over 350 ms and swaps in a new layout manager and adapter at
     * 150 ms, mid-fade. At 300 ms it starts fading back to 1.0 over 350 ms, taking over before the
     * first fade finishes. The loaders are hidden first only if the animated loader is still
     * visible.
     */
    private fun animateTimelineDataChange(timelineAdapter: TimelineAdapter, binding: FragmentTimelineBinding) {
        Timber.d("Animating timeline data change")
        if (binding.animatedLoader.isVisible) {
            hideLoadingPanels(binding)
        }
        binding.dailyView.animate().alpha(0.33f).setDuration(350).setInterpolator(DecelerateInterpolator())
        val animDelay = 150L
        Handler(Looper.getMainLooper()).postDelayed(
            {
                binding.dailyView.layoutManager = LinearLayoutManager(parentActivity)
                binding.dailyView.adapter = timelineAdapter
            },
            animDelay
        )
        Handler(Looper.getMainLooper()).postDelayed(
            { binding.dailyView.animate().alpha(1.0f).setDuration(350).setInterpolator(DecelerateInterpolator()) },
            animDelay * 2
        )
    }

    @Suppress("LongMethod")
    private fun setupControls(binding: FragmentTimelineBinding, timelineViewModel: TimelineViewModel) {
        Timber.d("Initialising control sheet")
        binding.topLayerControls.previousButton.setOnClickListener(
            TimelineDateChangeOnClickListener(-1, timelineViewModel, binding.monthlyView)
        )
        binding.topLayerControls.nextButton.setOnClickListener(
            TimelineDateChangeOnClickListener(1, timelineViewModel, binding.monthlyView)
        )
        binding.dayViewToggleButton.setOnClickListener {
            timelineViewModel.toggleDayView()
        }
        binding.monthViewToggleButton.setOnClickListener(
            TimelineDisplayModeClickListener(timelineViewModel, TimelineViewModel.DisplayMode.MONTHLY)
        )
    }

    /**
     * Marks the day toggle as active and the month toggle as inactive; populateMonthlyControlSheet
     * below does the mirror image.
     */
    private fun populateDailyControlSheet(binding: FragmentTimelineBinding) {
        Timber.d("Daily display mode detected. Populating control sheet accordingly")
        binding.dayViewToggleButton.setBackgroundResource(com.misano.epsy.core.ui.R.drawable.bg_button_timeline_header_active)
        binding.dayViewToggleButton.setTextAppearance(com.misano.core.legacyui.R.style.ButtonBackdropActive_Header)
        binding.monthViewToggleButton.setBackgroundResource(com.misano.epsy.core.ui.R.drawable.bg_button_timeline_header_inactive)
        binding.monthViewToggleButton.setTextAppearance(com.misano.core.legacyui.R.style.ButtonBackdropInactive)
    }

    private fun populateMonthlyControlSheet(binding: FragmentTimelineBinding) {
        Timber.d("Monthly display mode detected. Populating control sheet accordingly")
        binding.dayViewToggleButton.setBackgroundResource(com.misano.epsy.core.ui.R.drawable.bg_button_timeline_header_inactive)
        binding.dayViewToggleButton.setTextAppearance(com.misano.core.legacyui.R.style.ButtonBackdropInactive)
        binding.monthViewToggleButton.setBackgroundResource(com.misano.epsy.core.ui.R.drawable.bg_button_timeline_header_active)
        binding.monthViewToggleButton.setTextAppearance(com.misano.core.legacyui.R.style.ButtonBackdropActive_Header)
    }

    /**
     * Handles only "calendar_date_clicked": it sets the date from the "timestamp" extra and
     * switches to DAILY. Other actions are ignored.
     */
    private inner class AppActionListener : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            try {
                with(intent) {
                    if (action == null) {
                        return
                    }
                    Timber.d("Detected app event: %s", action)
                    when (action) {
                        "calendar_date_clicked" -> {
                            // A missing or non-Calendar extra makes this cast throw; the catch
                            // below logs it and the timeline stays unchanged.
                            timelineViewModel.setCurrentDate(getSerializableExtra("timestamp") as Calendar)
                            timelineViewModel.activeDisplayMode.value = TimelineViewModel.DisplayMode.DAILY
                        }

                        else -> return
                    }
                }
            } catch (e: Exception) {
                Timber.e("Non fatal error receiving action on timeline: %s", e.message)
            }
        }
    }


    /**
     * Uses the default locale's long day and month names. The daily header reads "<weekday> <day>.
     * <month>, <year>" and the monthly header reads "<month>, <year>".
     */
    private fun setDateDisplay(currentDate: Calendar, displayMode: TimelineViewModel.DisplayMode) {
        Timber.d("Updating current date display")
        val dayName = currentDate.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault())
        val dayOfMonth = currentDate.get(Calendar.DAY_OF_MONTH)
        val monthName = currentDate.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault())
        val year = currentDate.get(Calendar.YEAR)
        when (displayMode) {
            TimelineViewModel.DisplayMode.DAILY -> {
                val text = "$dayName $dayOfMonth. $monthName, $year"
                binding.topLayerControls.sheetTimelineControlsDate.text = text
            }

            TimelineViewModel.DisplayMode.MONTHLY -> {
                val text = "$monthName, $year"
                binding.topLayerControls.sheetTimelineControlsDate.text = text
            }

            else -> Unit
        }
    }

    /**
     * Shows the day version of the static loader image, marks the day toggle active and
     * cross-fades from the monthly view to the daily view; setMonthMode below does the reverse.
     */
    private fun setDayMode(binding: FragmentTimelineBinding) {
        binding.staticLoader.setImageResource(com.misano.epsy.R.drawable.ic_static_loader_timeline_day)
        populateDailyControlSheet(binding)
        AnimationFactory.fadeOut(binding.monthlyView)
        lifecycleScope.launch {
            AnimationFactory.fadeIn(binding.dailyView)
        }
    }

    private fun setMonthMode(binding: FragmentTimelineBinding) {
        binding.staticLoader.setImageResource(com.misano.epsy.R.drawable.ic_static_loader_timeline_month)
        populateMonthlyControlSheet(binding)
        AnimationFactory.fadeOut(binding.dailyView)
        lifecycleScope.launch {
            AnimationFactory.fadeIn(binding.monthlyView)
        }
    }

    /**
     * The sync indicator replaces the controls only when a sync is running and the device is
     * online. A sync while offline leaves the controls visible.
     */
    private fun handleSyncInProgress(syncInProgress: Boolean, online: Boolean) {
        if (syncInProgress && online) {
            AnimationFactory.fadeIn(binding.syncProgress)
            binding.topLayerControls.root.isVisible = false
        } else {
            AnimationFactory.fadeIn(binding.topLayerControls.root)
            binding.syncProgress.isVisible = false
        }
    }

    /**
     * On completion, the view model's current data is rendered again, because emissions that
     * arrived during the full sync were held back.
     */
    private fun handleFullSyncInProgress(fullSyncInProgress: Boolean) {
        if (fullSyncInProgress) {
            showLoadingPanels(binding)
        } else {
            hideLoadingPanels(binding)
            processTimelineData(timelineViewModel.timelineData.value, binding)
        }
    }

    private fun processTimelineData(timelineData: TimelineData, binding: FragmentTimelineBinding) {
        // The daily branch wins when todayData is present; the monthly branch runs only when
        // todayData is null and calendarViewData is present. While a full sync runs, or when
        // neither is present, only the header changes, to the loading text.
        when {
            timelineData.todayData != null && !lastSyncState.fullSyncInProgress -> {
                setDateDisplay(timelineViewModel.currentDate.value, TimelineViewModel.DisplayMode.DAILY)
                setDayMode(binding)
                // The adapter takes the repository's read-only flag along with today's data.
                val timelineAdapter = TimelineAdapter(timelineData.todayData!!, activeUserRepository.isReadOnly)

                // Only the first daily render skips the animation. The monthly branch leaves
                // launching unchanged, so a first daily render after the monthly view also
                // installs without animation.
                if (launching) {
                    hideLoadingPanels(binding)
                    binding.dailyView.layoutManager = LinearLayoutManager(parentActivity)
                    binding.dailyView.adapter = timelineAdapter
                } else {
                    animateTimelineDataChange(timelineAdapter, binding)
                }
                launching = false
            }

            timelineData.calendarViewData != null && !lastSyncState.fullSyncInProgress -> {
                setDateDisplay(timelineViewModel.currentDate.value, TimelineViewModel.DisplayMode.MONTHLY)
                setMonthMode(binding)
                // The calendar view receives the monthly data directly, with no adapter or fade
                // step.
                binding.monthlyView.setup(timelineData.calendarViewData!!)
            }

            else -> {
                binding.topLayerControls.sheetTimelineControlsDate.text =
                    getString(com.misano.epsy.core.strings.R.string.loading)
            }
        }
    }
}
