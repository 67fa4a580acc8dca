/*
 * Runs the insights screen by building an InsightsV2Strategy over the view binding, view models
 * and repositories, then routing state changes into it. onCreateView creates the binding and
 * strategy, and onViewCreated prepares the broadcast filter, initialises the displays, applies any
 * date-range argument and starts the observers. Each observer collects only while the view is at
 * least STARTED. The observers cover caregiver data, the date range, remote config flags, sync
 * state and PDF share results. A broadcast receiver registered from onStart to onStop turns error
 * actions into toasts and forwards the list-animation event to the strategy.
 */
package com.misano.epsy.ui.fragment.main.insights

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.misano.core.navigation.LoggingFanDestinations
import com.misano.core.share.Share
import com.misano.epsy.databinding.FragmentInsightsBinding
import com.misano.epsy.infrastructure.SessionManager
import com.misano.epsy.repository.InsightsRepository
import com.misano.epsy.ui.activity.restricted.MainActivity
import com.misano.epsy.ui.factory.AnimationFactory
import com.misano.epsy.ui.factory.Toaster
import com.misano.epsy.ui.fragment.main.TopLevelFragment
import com.misano.epsy.ui.viewmodel.restricted.main.DataSyncWatcher
import com.misano.epsy.ui.viewmodel.restricted.main.InsightsViewModel
import com.misano.epsy.ui.viewmodel.restricted.main.SharePdfResult
import com.misano.epsy.utils.firstWord
import com.misano.feature.caregivers.CaregiversViewModel
import com.misano.library.analytics.AnalyticsController
import com.misano.library.datasource.caregivers.ActiveUserRepository
import com.misano.library.remoteconfig.RemoteConfigController
import com.misano.library.remoteconfig.RemoteConfigValueBoolean
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class InsightsFragment : TopLevelFragment() {
    private var _binding: FragmentInsightsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window makes
     * checkNotNull throw IllegalStateException.
     */
    private val binding get() = checkNotNull(_binding)

    private var _insightsStrategy: InsightsStrategy? = null
    /**
     * Same window as the binding, because the strategy is built from that binding and dropped with
     * it in onDestroyView.
     */
    private val insightsStrategy get() = checkNotNull(_insightsStrategy)

    private lateinit var activity: MainActivity

    private val insightsViewModel: InsightsViewModel by viewModel()

    private val dataSyncWatcher: DataSyncWatcher by inject()

    private val insightsRecommendationViewModel: InsightsRecommendationViewModel by viewModel()

    // Scoped to the activity
    private val caregiversViewModel: CaregiversViewModel by activityViewModel()

    private val insightsRepository: InsightsRepository by inject()

    // UTILITIES
    private val share: Share by inject()
    private val activeUserRepository: ActiveUserRepository by inject()

    private lateinit var intentFilter: IntentFilter
    private lateinit var appEventListener: AppEventListener

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the fragment is hosted by any other activity, so
        // this screen only works inside MainActivity.
        activity = context as MainActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A new receiver is made for each view; onStart registers it and onStop unregisters it.
        appEventListener = AppEventListener()
        SessionManager.getInstance().setInsightsLaunchTimestamp()
        // Inflate the layout for this fragment
        _binding = FragmentInsightsBinding.inflate(inflater, container, false)

        initTopLayer(binding.fragmentInsightsTopLayer)

        // The strategy holds the binding, so it is rebuilt for every new view rather than kept
        // across view recreation.
        _insightsStrategy = InsightsV2Strategy(
            activity,
            binding,
            insightsViewModel,
            insightsRecommendationViewModel,
            caregiversViewModel,
            activeUserRepository,
            insightsRepository
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before onStart, which registers the receiver with this lateinit filter.
        initReceiver()
        insightsStrategy.initDisplays()
        // The argument is optional; when it is null the view model keeps its current range.
        // valueOf throws IllegalArgumentException if the string is not a DateRange constant name.
        // It is applied once and then cleared, so a recreated view keeps the range the user picked.
        val dataRange = InsightsFragmentArgs.fromBundle(requireArguments()).dataRange
        if (dataRange != null) {
            insightsViewModel.setDateRange(InsightsRepository.DateRange.valueOf(dataRange))
            requireArguments().putString("dataRange", null)
        }
        // Observers start after the argument is applied, so the first date-range emission they see
        // already carries that value.
        initObservers()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        _insightsStrategy = null
    }

    private fun initObservers() {
        // The coroutine lives in the fragment's scope, but repeatOnLifecycle on the view lifecycle
        // cancels collection below STARTED, restarts it on return, and finishes once the view is
        // destroyed.
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                caregiversViewModel.data.collect { patient ->
                    if (caregiversViewModel.buildCaregiverStatus().isCaregiverWithPatients) {
                        AnimationFactory.animateInItem(binding.insightsOf, 0, false)
                        // A missing patient or name gives an empty first name, which is still passed
                        // to the template.
                        val firstName = patient?.name?.firstWord().orEmpty()
                        binding.insightsOf.text = getString(
                            com.misano.epsy.core.strings.R.string.insights_of_template_text,
                            firstName
                        )
                    }
                }
            }
        }

        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // asFlow re-emits the current value on every restart, so the range-specific
                // displays are re-applied each time the screen returns to STARTED.
                insightsViewModel.dateRange.asFlow().collect {
                    Timber.d("Observing daterange. Value: %s", it)
                    // Any other range leaves the displays as they were, but the range buttons are
                    // still refreshed below.
                    when (it) {
                        InsightsRepository.DateRange.WEEK -> insightsStrategy.setToWeeklyDisplays()
                        InsightsRepository.DateRange.MONTH -> insightsStrategy.setToMonthlyDisplays()
                        InsightsRepository.DateRange.YEAR -> insightsStrategy.setToYearDisplays()
                        else -> {}
                    }
                    insightsStrategy.updateRangeButtons()
                }
            }
        }

        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // This block has no collector, so it runs once per entry into STARTED and re-reads
                // the dimension and both remote config flags each time before updateDisplays.
                val marginPixels =
                    requireContext().resources.getDimensionPixelSize(
                        com.misano.core.legacyui.R.dimen.item_padding_half
                    )
                val showRecommendArticle =
                    RemoteConfigController.lazyHolder.value.getBoolean(
                        RemoteConfigValueBoolean.KEY_RECOMMENDED_ARTICLE_IN_INSIGHTS
                    )

                val showPdfShareButton =
                    RemoteConfigController.lazyHolder.value.getBoolean(
                        RemoteConfigValueBoolean.ENABLE_INSIGHTS_PDF
                    )
                // The fragment's lifecycleScope is handed over, not the view's, so work the
                // strategy launches there is not cancelled with the view.
                insightsStrategy.updateDisplays(
                    lifecycleScope,
                    marginPixels,
                    showRecommendArticle,
                    showPdfShareButton
                )
            }
        }

        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Only changes of the pending flag reach the collector: sync states with pending
                // true, true, false produce true then false.
                dataSyncWatcher.syncState
                    .map { it.dataUploadPending }
                    .distinctUntilChanged()
                    .collect { dataUploadPending ->
                        Timber.d("Outbox upload pending: $dataUploadPending")
                        // While an upload is pending, the last sync time is shown and the updating
                        // banner is animated in.
                        if (dataUploadPending) {
                            binding.insightsUpdating.lastSyncedAt.text = getString(
                                com.misano.epsy.core.strings.R.string.fragment_insights_last_synced_at,
                                dataSyncWatcher.getLastSyncTimestamp()
                            )
                            AnimationFactory.animateInItem(binding.insightsUpdating.insightsUpdating, 0, true)
                        } else {
                            // Insights are refreshed only when the banner root is visible, so a
                            // false value with no banner showing does nothing; afterwards the
                            // inner updating view is hidden.
                            if (binding.insightsUpdating.root.visibility == View.VISIBLE) {
                                insightsStrategy.updateInsights()
                                binding.insightsUpdating.insightsUpdating.visibility = View.GONE
                            }
                        }
                    }
            }
        }

        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                insightsViewModel.sharePdfResult.collect { result ->
                    when (result) {
                        // Requesting needs no UI here; only the final results produce a toast or a
                        // share.
                        SharePdfResult.Requesting -> { }
                        SharePdfResult.Failure -> {
                            Toaster.getInstance().popErrorToast(
                                activity,
                                getString(com.misano.epsy.core.strings.R.string.flashbar_message_server_error)
                            )
                        }
                        is SharePdfResult.Successful -> share.sharePdfFile(activity, result.uri)
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // RECEIVER_NOT_EXPORTED keeps other apps from delivering these actions to the receiver.
        ContextCompat.registerReceiver(
            requireContext(),
            appEventListener,
            intentFilter,
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on each resume so the status bar matches this screen after returning from
        // another one.
        requireActivity().window.statusBarColor =
            ContextCompat.getColor(requireContext(), com.misano.epsy.core.ui.R.color.backdrop)

        // Logged on every resume, not just the first display.
        AnalyticsController.instance.logEvent("View_Trends")
    }

    override fun interactionLocation(): String = "INSIGTHS"

    override fun onStop() {
        super.onStop()
        // Balances the registration in onStart; the receiver is therefore active only while the
        // view exists, so its strategy access cannot hit a null.
        activity.unregisterReceiver(appEventListener)
    }

    private fun initReceiver() {
        // Intent Filter Values
        intentFilter = IntentFilter()
        // The receiver's when block handles exactly these three actions.
        intentFilter.addAction("get_insights_rejected")
        intentFilter.addAction("request_failed")
        intentFilter.addAction("list_animated_out")
    }

    private inner class AppEventListener : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Actions outside the filter's three fall through without effect.
            when (intent.action) {
                "request_failed" -> {
                    Toaster.getInstance().popErrorToast(
                        activity,
                        getString(com.misano.epsy.core.strings.R.string.flashbar_message_network_error)
                    )
                }

                "get_insights_rejected" -> {
                    Toaster.getInstance().popErrorToast(
                        activity,
                        activity.getString(com.misano.epsy.core.strings.R.string.flashbar_message_server_error)
                    )
                }

                "list_animated_out" -> {
                    // Reaches the strategy through its checked accessor, which is safe here only
                    // because delivery happens between onStart and onStop.
                    insightsStrategy.onListAnimatedOut()
                }
            }
        }
    }

    /**
     * No extra bundle is supplied for any logging destination.
     */
    override fun fetchLoggingExtraBundle(destination: LoggingFanDestinations): Bundle? = null
}
