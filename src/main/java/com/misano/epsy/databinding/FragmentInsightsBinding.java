/*
 * Gathers the views of the fragment_insights layout into one object whose public final fields give
 * typed access to each required child. Either inflate overload leads to bind, and bind alone calls
 * the private constructor, so every instance holds only views that were found. bind checks the ids
 * one by one inside a labeled block and wraps each included sub-layout in its own binding class.
 * At the first id with no view it leaves the block and throws a NullPointerException naming that
 * id. The root must be a CoordinatorLayout, because bind casts it just before building the object.
 */
package com.misano.epsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misano.epsy.R;

/**
 * This class holds references to views from the fragment_insights.xml file using view binding.
 * View binding helps to reduce the boilerplate while finding views from the layout xml file.
 */
public final class FragmentInsightsBinding implements ViewBinding {
    /**
     * Outermost view of the inflated layout; it is private, so callers reach it only through
     * getRoot.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Each plain view field holds the child found under the matching id. The constructor is
     * private and bind calls it only after every null check passes, so none of these fields is
     * ever null.
     */
    @NonNull
    public final LinearLayout cardHolder;

    /**
     * Fields typed as another binding class, here and below, stand for included sub-layouts. bind
     * finds the container view by id and passes it to that class's bind, so the sub-layout's
     * children are reached through this object rather than directly.
     */
    @NonNull
    public final ViewInsightsChartsBinding charts;

    @NonNull
    public final TextView dateRangeTextView;

    @NonNull
    public final ConstraintLayout fragmentInsightsBackdrop;

    @NonNull
    public final LinearLayout fragmentInsightsTopLayer;

    @NonNull
    public final ConstraintLayout fragmentInsightsTopLayerTitleContainer;

    @NonNull
    public final TextView insightsOf;

    /**
     * Like charts, insightsUpdating and loaders are held as sub-layout bindings, not as views.
     */
    @NonNull
    public final ViewInsightsUpdatingBinding insightsUpdating;

    @NonNull
    public final ViewFragmentInsightsLoadingBinding loaders;

    /**
     * The week, month and year toggle buttons are plain Button fields; bind only checks that each
     * exists and attaches no listeners.
     */
    @NonNull
    public final Button monthToggleButton;

    @NonNull
    public final ImageButton nextButton;

    @NonNull
    public final ViewInsightsOverviewBinding overviewSection;

    @NonNull
    public final ImageButton previousButton;

    @NonNull
    public final ViewInsightsRecommendedArticleBinding recommendedArticle;

    /**
     * A ComposeView lets Compose UI sit inside this view hierarchy; bind finds it but sets no
     * content on it.
     */
    @NonNull
    public final ComposeView shareInsightsCard;

    /**
     * The eight summary fields are all sub-layout bindings, built by bind in the same
     * find-then-wrap way as charts.
     */
    @NonNull
    public final ViewInsightsSummaryAurasBinding summaryAura;

    @NonNull
    public final ViewInsightsSummaryEmergenciesBinding summaryEmergency;

    @NonNull
    public final ViewInsightsSummaryMedsBinding summaryMeds;

    @NonNull
    public final ViewInsightsSummarySeizuresBinding summarySeizure;

    @NonNull
    public final ViewInsightsSummarySeizuresTimeBinding summarySeizureTime;

    @NonNull
    public final ViewInsightsSummarySeizuresTypeBinding summarySeizureType;

    @NonNull
    public final ViewInsightsSummarySideEffectsBinding summarySideEffect;

    @NonNull
    public final ViewInsightsSummaryTriggersBinding summaryTrigger;

    @NonNull
    public final NestedScrollView topLayerScrollView;

    @NonNull
    public final Button weekToggleButton;

    @NonNull
    public final Button yearToggleButton;

    /**
     * Private, so the only route to an instance is bind, directly or through inflate, and bind
     * passes only views it has already checked for null.
     */
    private FragmentInsightsBinding(@NonNull CoordinatorLayout rootView,
        @NonNull LinearLayout cardHolder, @NonNull ViewInsightsChartsBinding charts,
        @NonNull TextView dateRangeTextView, @NonNull ConstraintLayout fragmentInsightsBackdrop,
        @NonNull LinearLayout fragmentInsightsTopLayer,
        @NonNull ConstraintLayout fragmentInsightsTopLayerTitleContainer,
        @NonNull TextView insightsOf, @NonNull ViewInsightsUpdatingBinding insightsUpdating,
        @NonNull ViewFragmentInsightsLoadingBinding loaders, @NonNull Button monthToggleButton,
        @NonNull ImageButton nextButton, @NonNull ViewInsightsOverviewBinding overviewSection,
        @NonNull ImageButton previousButton,
        @NonNull ViewInsightsRecommendedArticleBinding recommendedArticle,
        @NonNull ComposeView shareInsightsCard,
        @NonNull ViewInsightsSummaryAurasBinding summaryAura,
        @NonNull ViewInsightsSummaryEmergenciesBinding summaryEmergency,
        @NonNull ViewInsightsSummaryMedsBinding summaryMeds,
        @NonNull ViewInsightsSummarySeizuresBinding summarySeizure,
        @NonNull ViewInsightsSummarySeizuresTimeBinding summarySeizureTime,
        @NonNull ViewInsightsSummarySeizuresTypeBinding summarySeizureType,
        @NonNull ViewInsightsSummarySideEffectsBinding summarySideEffect,
        @NonNull ViewInsightsSummaryTriggersBinding summaryTrigger,
        @NonNull NestedScrollView topLayerScrollView, @NonNull Button weekToggleButton,
        @NonNull Button yearToggleButton) {
        // Each argument is stored as given with no further checks, so the non-null guarantee rests
        // entirely on bind.
        this.rootView = rootView;
        this.cardHolder = cardHolder;
        this.charts = charts;
        this.dateRangeTextView = dateRangeTextView;
        this.fragmentInsightsBackdrop = fragmentInsightsBackdrop;
        this.fragmentInsightsTopLayer = fragmentInsightsTopLayer;
        this.fragmentInsightsTopLayerTitleContainer = fragmentInsightsTopLayerTitleContainer;
        this.insightsOf = insightsOf;
        this.insightsUpdating = insightsUpdating;
        this.loaders = loaders;
        this.monthToggleButton = monthToggleButton;
        this.nextButton = nextButton;
        this.overviewSection = overviewSection;
        this.previousButton = previousButton;
        this.recommendedArticle = recommendedArticle;
        this.shareInsightsCard = shareInsightsCard;
        this.summaryAura = summaryAura;
        this.summaryEmergency = summaryEmergency;
        this.summaryMeds = summaryMeds;
        this.summarySeizure = summarySeizure;
        this.summarySeizureTime = summarySeizureTime;
        this.summarySeizureType = summarySeizureType;
        this.summarySideEffect = summarySideEffect;
        this.summaryTrigger = summaryTrigger;
        this.topLayerScrollView = topLayerScrollView;
        this.weekToggleButton = weekToggleButton;
        this.yearToggleButton = yearToggleButton;
    }

    /**
     * Implements ViewBinding by returning the root that bind received, already narrowed to
     * CoordinatorLayout by its cast.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Form with no parent: LayoutInflater then ignores the layout params on the XML root, and the
     * returned root is left detached.
     */
    @NonNull
    public static FragmentInsightsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentInsightsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching. The parent still lets
        // LayoutInflater build matching layout params for the root, while the return value stays
        // the inflated root instead of the parent, which bind needs for its lookups and cast.
        View root = inflater.inflate(R.layout.fragment_insights, parent, false);
        if (attachToParent) {
            // Attaching is done by hand here, so a true attachToParent requires a non-null parent.
            parent.addView(root);
        }
        // Any NullPointerException from bind about a missing view passes straight through to the
        // caller.
        return bind(root);
    }

    /**
     * Resolves every required child of rootView in a fixed order and returns a fully filled
     * binding, or throws for the first id in that order that has no view.
     */
    @NonNull
    public static FragmentInsightsBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so a missing view can be reported by name.
        int id;
        // Every failed lookup breaks out past the return, so the code after this block runs only
        // when id holds the id that failed. Example: if card_holder is found but charts is not, id
        // still holds R.id.charts at the break, and the message names charts.
        missingId: {
            id = R.id.card_holder;
            // findChildViewById searches the views below rootView and returns null when none has
            // this id. The result is cast to the declared type, so a view of another type under
            // this id fails with a ClassCastException rather than taking the null path.
            LinearLayout cardHolder = ViewBindings.findChildViewById(rootView, id);
            if (cardHolder == null) {
                break missingId;
            }

            id = R.id.charts;
            View charts = ViewBindings.findChildViewById(rootView, id);
            if (charts == null) {
                break missingId;
            }
            // The container is wrapped in its sub-layout binding right away; anything that
            // binding's bind throws propagates directly out of this method, not through the
            // labeled block.
            ViewInsightsChartsBinding binding_charts = ViewInsightsChartsBinding.bind(charts);

            id = R.id.date_range_text_view;
            TextView dateRangeTextView = ViewBindings.findChildViewById(rootView, id);
            if (dateRangeTextView == null) {
                break missingId;
            }

            id = R.id.fragment_insights_backdrop;
            ConstraintLayout fragmentInsightsBackdrop = ViewBindings.findChildViewById(rootView, id);
            if (fragmentInsightsBackdrop == null) {
                break missingId;
            }

            id = R.id.fragment_insights_top_layer;
            LinearLayout fragmentInsightsTopLayer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentInsightsTopLayer == null) {
                break missingId;
            }

            id = R.id.fragment_insights_top_layer_title_container;
            ConstraintLayout fragmentInsightsTopLayerTitleContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentInsightsTopLayerTitleContainer == null) {
                break missingId;
            }

            id = R.id.insights_of;
            TextView insightsOf = ViewBindings.findChildViewById(rootView, id);
            if (insightsOf == null) {
                break missingId;
            }

            id = R.id.insights_updating;
            View insightsUpdating = ViewBindings.findChildViewById(rootView, id);
            if (insightsUpdating == null) {
                break missingId;
            }
            ViewInsightsUpdatingBinding binding_insightsUpdating = ViewInsightsUpdatingBinding.bind(insightsUpdating);

            id = R.id.loaders;
            View loaders = ViewBindings.findChildViewById(rootView, id);
            if (loaders == null) {
                break missingId;
            }
            ViewFragmentInsightsLoadingBinding binding_loaders = ViewFragmentInsightsLoadingBinding.bind(loaders);

            id = R.id.month_toggle_button;
            Button monthToggleButton = ViewBindings.findChildViewById(rootView, id);
            if (monthToggleButton == null) {
                break missingId;
            }

            id = R.id.next_button;
            ImageButton nextButton = ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }

            id = R.id.overview_section;
            View overviewSection = ViewBindings.findChildViewById(rootView, id);
            if (overviewSection == null) {
                break missingId;
            }
            ViewInsightsOverviewBinding binding_overviewSection = ViewInsightsOverviewBinding.bind(overviewSection);

            id = R.id.previous_button;
            ImageButton previousButton = ViewBindings.findChildViewById(rootView, id);
            if (previousButton == null) {
                break missingId;
            }

            id = R.id.recommended_article;
            View recommendedArticle = ViewBindings.findChildViewById(rootView, id);
            if (recommendedArticle == null) {
                break missingId;
            }
            ViewInsightsRecommendedArticleBinding binding_recommendedArticle = ViewInsightsRecommendedArticleBinding.bind(recommendedArticle);

            // The ComposeView is found like any other child; its type is enforced by the cast on
            // assignment, not by the null test.
            id = R.id.share_insights_card;
            ComposeView shareInsightsCard = ViewBindings.findChildViewById(rootView, id);
            if (shareInsightsCard == null) {
                break missingId;
            }

            // From summary_aura to summary_trigger, each of the eight sections is a find-then-wrap
            // pair. The order only decides which missing id gets reported when several are absent.
            id = R.id.summary_aura;
            View summaryAura = ViewBindings.findChildViewById(rootView, id);
            if (summaryAura == null) {
                break missingId;
            }
            ViewInsightsSummaryAurasBinding binding_summaryAura = ViewInsightsSummaryAurasBinding.bind(summaryAura);

            id = R.id.summary_emergency;
            View summaryEmergency = ViewBindings.findChildViewById(rootView, id);
            if (summaryEmergency == null) {
                break missingId;
            }
            ViewInsightsSummaryEmergenciesBinding binding_summaryEmergency = ViewInsightsSummaryEmergenciesBinding.bind(summaryEmergency);

            id = R.id.summary_meds;
            View summaryMeds = ViewBindings.findChildViewById(rootView, id);
            if (summaryMeds == null) {
                break missingId;
            }
            ViewInsightsSummaryMedsBinding binding_summaryMeds = ViewInsightsSummaryMedsBinding.bind(summaryMeds);

            id = R.id.summary_seizure;
            View summarySeizure = ViewBindings.findChildViewById(rootView, id);
            if (summarySeizure == null) {
                break missingId;
            }
            ViewInsightsSummarySeizuresBinding binding_summarySeizure = ViewInsightsSummarySeizuresBinding.bind(summarySeizure);

            id = R.id.summary_seizure_time;
            View summarySeizureTime = ViewBindings.findChildViewById(rootView, id);
            if (summarySeizureTime == null) {
                break missingId;
            }
            ViewInsightsSummarySeizuresTimeBinding binding_summarySeizureTime = ViewInsightsSummarySeizuresTimeBinding.bind(summarySeizureTime);

            id = R.id.summary_seizure_type;
            View summarySeizureType = ViewBindings.findChildViewById(rootView, id);
            if (summarySeizureType == null) {
                break missingId;
            }
            ViewInsightsSummarySeizuresTypeBinding binding_summarySeizureType = ViewInsightsSummarySeizuresTypeBinding.bind(summarySeizureType);

            id = R.id.summary_side_effect;
            View summarySideEffect = ViewBindings.findChildViewById(rootView, id);
            if (summarySideEffect == null) {
                break missingId;
            }
            ViewInsightsSummarySideEffectsBinding binding_summarySideEffect = ViewInsightsSummarySideEffectsBinding.bind(summarySideEffect);

            id = R.id.summary_trigger;
            View summaryTrigger = ViewBindings.findChildViewById(rootView, id);
            if (summaryTrigger == null) {
                break missingId;
            }
            ViewInsightsSummaryTriggersBinding binding_summaryTrigger = ViewInsightsSummaryTriggersBinding.bind(summaryTrigger);

            id = R.id.top_layer_scroll_view;
            NestedScrollView topLayerScrollView = ViewBindings.findChildViewById(rootView, id);
            if (topLayerScrollView == null) {
                break missingId;
            }

            id = R.id.week_toggle_button;
            Button weekToggleButton = ViewBindings.findChildViewById(rootView, id);
            if (weekToggleButton == null) {
                break missingId;
            }

            // Last lookup: reaching the return below means all 26 child ids were found.
            id = R.id.year_toggle_button;
            Button yearToggleButton = ViewBindings.findChildViewById(rootView, id);
            if (yearToggleButton == null) {
                break missingId;
            }

            // The root is cast only after every lookup succeeds, so a root of another type passes
            // the checks and then fails here with a ClassCastException.
            return new FragmentInsightsBinding((CoordinatorLayout) rootView, cardHolder,
                binding_charts, dateRangeTextView, fragmentInsightsBackdrop,
                fragmentInsightsTopLayer, fragmentInsightsTopLayerTitleContainer, insightsOf,
                binding_insightsUpdating, binding_loaders, monthToggleButton, nextButton,
                binding_overviewSection, previousButton, binding_recommendedArticle,
                shareInsightsCard, binding_summaryAura, binding_summaryEmergency,
                binding_summaryMeds, binding_summarySeizure, binding_summarySeizureTime,
                binding_summarySeizureType, binding_summarySideEffect, binding_summaryTrigger,
                topLayerScrollView, weekToggleButton, yearToggleButton);
        }
        // Reached only through a break; getResourceName turns the numeric id into its full name,
        // in the form package:id/entry, for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here means no partly filled binding is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
