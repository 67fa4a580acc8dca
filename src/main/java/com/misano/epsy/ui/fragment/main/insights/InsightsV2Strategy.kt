/*
 * Runs the insights screen by wiring its controls to InsightsViewModel and redrawing the screen
 * whenever the view model's data changes. The time-frame toggles and the previous/next buttons
 * change what the view model should load, then call updateInsights to reload it and to redraw the
 * date label. updateDisplays collects a combined flow of insights and the recommended article, and
 * on each emission it redraws the article, the share card, the loaders and the summary cards.
 * InsightsV2Populator fills the cards through the same binding. The logging shortcuts get click
 * handlers only when the active user is not read-only.
 */
package com.misano.epsy.ui.fragment.main.insights

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.navigation.findNavController

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.misano.core.navigation.NavigationAssistant
import com.misano.epsy.R
import com.misano.epsy.core.ui.designsystem.cards.ShareInsightsCard
import com.misano.epsy.core.ui.theme.EpsyTheme
import com.misano.epsy.databinding.FragmentInsightsBinding
import com.misano.epsy.infrastructure.SessionManager
import com.misano.epsy.repository.InsightsRepository
import com.misano.epsy.ui.activity.restricted.AddMedicationActivity
import com.misano.epsy.ui.activity.restricted.MainActivity
import com.misano.epsy.ui.factory.AnimationFactory
import com.misano.epsy.ui.factory.Toaster
import com.misano.epsy.ui.listener.ChangeTimeFrameOnClickListener
import com.misano.epsy.ui.viewmodel.restricted.main.InsightsViewModel
import com.misano.feature.caregivers.CaregiversViewModel
import com.misano.library.analytics.AnalyticsController
import com.misano.library.datasource.caregivers.ActiveUserRepository
import com.misano.library.toaster.ToasterType

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn

import timber.log.Timber

class InsightsV2Strategy(
    private val activity: Activity,
    private val binding: FragmentInsightsBinding,
    private val insightsViewModel: InsightsViewModel,
    private val insightsRecommendationViewModel: InsightsRecommendationViewModel,
    private val caregiversViewModel: CaregiversViewModel,
    private val activeUserRepository: ActiveUserRepository,
    insightsRepository: InsightsRepository,
) : InsightsStrategy {

    /**
     * Built once from the same binding, so all card content it writes lands in the views this
     * class also styles and animates.
     */
    private val insightsPopulator = InsightsV2Populator(activity, binding, insightsRepository)

    /**
     * Only asks the view model to load; the data arrives later through the insights flow collected
     * in updateDisplays, while the date label is set at once.
     */
    override fun updateInsights() {
        insightsViewModel.getInsightsData()
        binding.dateRangeTextView.text = insightsViewModel.generateDateRangeAsString()
    }

    /**
     * dateRangeAdjustment is read as an offset from the current period: 0 or above disables next
     * (for example 0 after stepping forward from -1), and any negative value such as -1 enables
     * it. Between them the two branches cover every value, so one always runs.
     */
    override fun updateRangeButtons() {
        if (insightsViewModel.dateRangeAdjustment >= 0) {
            binding.nextButton.isEnabled = false
            binding.nextButton.setImageResource(R.drawable.ic_insights_date_next_inactive)
        } else if (insightsViewModel.dateRangeAdjustment < 0) {
            binding.nextButton.isEnabled = true
            binding.nextButton.setImageResource(R.drawable.ic_daterange_next_active)
        }
    }

    /**
     * Nothing needs undoing here when the list animates out.
     */
    override fun onListAnimatedOut() {}

    /**
     * The week, month and year setters differ only in which toggle gets the active style. Each
     * restyles all three buttons so that only one looks active, then reloads for the new time
     * frame.
     */
    override fun setToMonthlyDisplays() {
        binding.monthToggleButton.setBackgroundResource(com.misano.epsy.core.ui.R.drawable.bg_button_timeline_header_active)
        binding.monthToggleButton.setTextAppearance(com.misano.core.legacyui.R.style.ButtonBackdropActive_Header)
        binding.weekToggleButton.setBackgroundResource(com.misano.epsy.core.ui.R.drawable.bg_button_timeline_header_inactive)
        binding.weekToggleButton.setTextAppearance(com.misano.core.legacyui.R.style.ButtonBackdropInactive)
        binding.yearToggleButton.setBackgroundResource(com.misano.epsy.core.ui.R.drawable.bg_button_timeline_header_inactive)
        binding.yearToggleButton.setTextAppearance(com.misano.core.legacyui.R.style.ButtonBackdropInactive)
        updateInsights()
    }

    override fun setToWeeklyDisplays() {
        binding.weekToggleButton.setBackgroundResource(com.misano.epsy.core.ui.R.drawable.bg_button_timeline_header_active)
        binding.weekToggleButton.setTextAppearance(com.misano.core.legacyui.R.style.ButtonBackdropActive_Header)
        binding.monthToggleButton.setBackgroundResource(com.misano.epsy.core.ui.R.drawable.bg_button_timeline_header_inactive)
        binding.monthToggleButton.setTextAppearance(com.misano.core.legacyui.R.style.ButtonBackdropInactive)
        binding.yearToggleButton.setBackgroundResource(com.misano.epsy.core.ui.R.drawable.bg_button_timeline_header_inactive)
        binding.yearToggleButton.setTextAppearance(com.misano.core.legacyui.R.style.ButtonBackdropInactive)
        updateInsights()
    }

    /**
     * Suspends for as long as the combined flow is active, so the caller must launch it in its own
     * coroutine. stateIn with a scope suspends until insights has a first value. combine then
     * emits once both sources have a value, and again whenever either one changes.
     */
    override suspend fun updateDisplays(
        lifecycleScope: LifecycleCoroutineScope,
        cornerRadius: Int,
        showArticle: Boolean,
        showShareCard: Boolean
    ) {
        insightsViewModel.insights.stateIn(lifecycleScope)
            .combine(insightsRecommendationViewModel.getRecommendedArticle()) { insights, recommendation ->
                Pair(
                    insights,
                    recommendation
                )
            }
            .collect { (insights, recommendation) ->
                if (showArticle) {
                    setupArticle(recommendation, cornerRadius)
                }

                if (showShareCard) {
                    setupShareCard()
                }

                // Only true when an article is both allowed and recommended; refreshDisplays uses
                // it to decide whether to animate the article card in.
                val hasViewedArticle = recommendation is RecommendedArticle.ShowArticle && showArticle
                // Called on every emission, not only on the first one.
                SessionManager.getInstance().trackTimeToLaunchInsights()
                refreshDisplays(hasViewedArticle)

                // A null insights value stands for data that is still loading, so the loader
                // replaces the cards.
                if (insights == null) {
                    showLoaders()
                } else {
                    hideLoaders()

                    // Insights are only populated once a date range exists; if dateRange is still
                    // null here, the !! throws.
                    val dateRange = insightsViewModel.dateRange.value!!
                    insightsPopulator.populate(
                        insights,
                        dateRange,
                        activeUserRepository.activeUserId().first(),
                        activeUserRepository.isReadOnly,
                        showShareCard
                    )
                }
            }
    }

    override fun setToYearDisplays() {
        binding.yearToggleButton.setBackgroundResource(com.misano.epsy.core.ui.R.drawable.bg_button_timeline_header_active)
        binding.yearToggleButton.setTextAppearance(com.misano.core.legacyui.R.style.ButtonBackdropActive_Header)
        binding.weekToggleButton.setBackgroundResource(com.misano.epsy.core.ui.R.drawable.bg_button_timeline_header_inactive)
        binding.weekToggleButton.setTextAppearance(com.misano.core.legacyui.R.style.ButtonBackdropInactive)
        binding.monthToggleButton.setBackgroundResource(com.misano.epsy.core.ui.R.drawable.bg_button_timeline_header_inactive)
        binding.monthToggleButton.setTextAppearance(com.misano.core.legacyui.R.style.ButtonBackdropInactive)
        updateInsights()
    }

    /**
     * Sets listeners only and loads nothing. Data appears once updateInsights runs and
     * updateDisplays is collecting.
     */
    override fun initDisplays() {
        binding.topLayerScrollView.overScrollMode = View.OVER_SCROLL_NEVER
        binding.yearToggleButton.setOnClickListener(ChangeTimeFrameOnClickListener(insightsViewModel, InsightsRepository.DateRange.YEAR))
        binding.monthToggleButton.setOnClickListener(ChangeTimeFrameOnClickListener(insightsViewModel, InsightsRepository.DateRange.MONTH))
        binding.weekToggleButton.setOnClickListener(ChangeTimeFrameOnClickListener(insightsViewModel, InsightsRepository.DateRange.WEEK))

        binding.nextButton.setOnClickListener(AddDateAdjustmentClickListener())
        binding.previousButton.setOnClickListener(ReduceDateAdjustmentClickListener())

        // For read-only users the log-now buttons keep no listeners, so tapping them does nothing.
        if (!activeUserRepository.isReadOnly) {
            enableLoggingButtons()
        }
    }

    private fun enableLoggingButtons() {
        // Unlike the other shortcuts, the seizure one calls invalidate on the view model before
        // navigating away.
        binding.summarySeizure.seizureLogNow.setOnClickListener {
            AnalyticsController.instance.logEvent("insights_seizures_widget_cta.clicked")
            insightsViewModel.invalidate()
            NavigationAssistant.navigate(
                activity.findNavController(R.id.nav_host_fragment),
                R.id.action_start_seizure_logging
            )
        }

        // Medication logging opens a separate activity instead of a navigation-graph destination.
        binding.summaryMeds.medLogNow.setOnClickListener {
            val medIntent = Intent(activity, AddMedicationActivity::class.java)
            activity.startActivity(medIntent)
            AnalyticsController.instance.logEvent("insights_meds_widget_cta.clicked")
        }

        binding.summaryAura.auraLogNow.setOnClickListener {
            AnalyticsController.instance.logEvent("insights_auras_widget_cta.clicked")
            NavigationAssistant.navigate(
                activity.findNavController(R.id.nav_host_fragment),
                R.id.action_start_aura_logging
            )
        }

        binding.summaryEmergency.emergencyLogNow.setOnClickListener {
            AnalyticsController.instance.logEvent("insights_singledoses_widget_cta.clicked")
            NavigationAssistant.navigate(
                activity.findNavController(R.id.nav_host_fragment),
                R.id.action_start_single_med_dose_logging
            )
        }

        binding.summarySideEffect.sideEffectLogNow.setOnClickListener {
            AnalyticsController.instance.logEvent("insights_sideeffects_widget_cta.clicked")
            NavigationAssistant.navigate(
                activity.findNavController(R.id.nav_host_fragment),
                R.id.action_start_side_effect_logging
            )
        }
    }

    /**
     * The card holder animates in on every emission. The article card animates only when
     * hasViewedArticle is true.
     */
    private fun refreshDisplays(hasViewedArticle: Boolean) {
        Timber.d("Refreshing displays")

        AnimationFactory.animateInItem(binding.cardHolder, 0, false)
        if (hasViewedArticle) {
            AnimationFactory.animateInItem(binding.recommendedArticle.root, 0, true)
        }
    }

    /**
     * HideArticle collapses the card with GONE. ShowArticle fills the headline, loads the image
     * cropped and rounded with cornerRadius, and attaches the listeners. Any other subtype leaves
     * the card as it is.
     */
    private fun setupArticle(
        recommendation: RecommendedArticle,
        cornerRadius: Int
    ) {
        val root = binding.recommendedArticle.root
        if (recommendation is RecommendedArticle.HideArticle) {
            root.visibility = View.GONE
        } else if (recommendation is RecommendedArticle.ShowArticle) {
            binding.recommendedArticle.apply {
                headline.text = recommendation.title
                Glide.with(activity)
                    .load(recommendation.imageUrl)
                    .transform(CenterCrop(), RoundedCorners(cornerRadius))
                    .into(image)
                // Listeners are set again on each emission, so each click acts on the most
                // recently delivered recommendation.
                root.setOnClickListener {
                    root.findNavController()
                        .navigate(
                            InsightsFragmentDirections.actionViewRecommendedArticle()
                                .setArticleId(recommendation.articleId)
                                .setOriginLocation("insights_recommended")
                        )
                    AnalyticsController.instance.logEvent(
                        "single_article_widget.clicked",
                        bundleOf(
                            "article_id" to recommendation.articleId,
                            "location" to "insights"
                        )
                    )
                }
                // Shows a toast and logs the event; nothing in this handler hides the card or
                // changes the recommendation.
                notInterestedBtn.setOnClickListener {
                    Toaster.getInstance()
                        .popToastNow(activity, ToasterType.RECOMMENDATION_NOT_INTERESTED)
                    AnalyticsController.instance.logEvent(
                        "single_article_not_interested.clicked",
                        bundleOf(
                            "article_id" to recommendation.articleId,
                            "location" to "insights"
                        )
                    )
                }
            }
            // The viewed event is logged on every emission that carries ShowArticle, so it can
            // repeat while the screen stays open.
            AnalyticsController.instance.logEvent(
                "single_article_widget.viewed",
                bundleOf(
                    "article_id" to recommendation.articleId,
                    "location" to "insights"
                )
            )
        }
    }

    /**
     * Runs on every emission with showShareCard set and replaces the card's composition each time.
     * The composition is disposed when the view tree's lifecycle is destroyed, not when the view
     * detaches.
     */
    private fun setupShareCard() {
        val shareInsightsCard = binding.shareInsightsCard

        shareInsightsCard.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        shareInsightsCard.setContent {
            EpsyTheme {
                // collectAsState makes the card recompose whenever sharePdfUIState changes, for
                // example when isRequesting flips during a PDF request.
                val sharePdfUIState by insightsViewModel.sharePdfUIState.collectAsState()
                ShareInsightsCard(
                    sharePdfUIState.cardType,
                    sharePdfUIState.isRequesting,
                    {
                        // The first callback logs the share event and starts the PDF report
                        // request; the second opens the logging menu only when the activity is a
                        // MainActivity, and otherwise does nothing.
                        AnalyticsController.instance.logEvent("insights.report_shared")
                        insightsViewModel.getPdfReport()
                    },
                    {
                        (activity as? MainActivity)?.openLoggingMenu()
                    }
                )
            }
        }
    }

    /**
     * Chooses the animated or the static loader according to the system animation setting. The
     * fades run only when the chosen loader is not yet visible, so repeated null emissions do not
     * restart them.
     */
    private fun showLoaders() {
        if (AnimationFactory.areSystemAnimationsEnabled(activity)) {
            if (binding.loaders.animatedLoader.visibility != View.VISIBLE) {
                AnimationFactory.fadeInSlow(binding.loaders.animatedLoader)
                AnimationFactory.fadeOutSlow(binding.cardHolder)
            }
        } else if (binding.loaders.staticLoader.visibility != View.VISIBLE) {
            AnimationFactory.fadeInSlow(binding.loaders.staticLoader)
            AnimationFactory.fadeOutSlow(binding.cardHolder)
        }
    }

    /**
     * Mirrors showLoaders: it fades the chosen loader out and the cards back in only if that
     * loader is currently visible.
     */
    private fun hideLoaders() {
        if (AnimationFactory.areSystemAnimationsEnabled(activity)) {
            if (binding.loaders.animatedLoader.visibility == View.VISIBLE) {
                AnimationFactory.fadeOutSlow(binding.loaders.animatedLoader)
                AnimationFactory.fadeInSlow(binding.cardHolder)
            }
        } else if (binding.loaders.staticLoader.visibility == View.VISIBLE) {
            AnimationFactory.fadeOutSlow(binding.loaders.staticLoader)
            AnimationFactory.fadeInSlow(binding.cardHolder)
        }
    }

    /**
     * The order matters: the view model changes the offset first, then updateInsights reloads for
     * it and updateRangeButtons re-reads it to enable or disable the next button.
     */
    private inner class AddDateAdjustmentClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            AnimationFactory.bounceView(v)
            insightsViewModel.addDateRangeAdjustment()
            updateInsights()
            updateRangeButtons()
            AnalyticsController.instance.logEvent("Trends_Timeframe_Selected")
        }
    }

    /**
     * Same sequence as the next button, moving the other way; because the offset becomes negative,
     * updateRangeButtons enables next again.
     */
    private inner class ReduceDateAdjustmentClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            AnimationFactory.bounceView(v)
            insightsViewModel.reduceDateRangeAdjustment()
            updateInsights()
            updateRangeButtons()
        }
    }
}
