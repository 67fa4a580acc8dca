/*
 * Hosts the seizure-logging flow as a Compose navigation graph inside a fragment. Services and
 * view models are resolved lazily from Koin. One SeizureLoggingViewModel from this fragment's
 * view-model store is passed to every destination, and the trigger page also gets a qualified
 * SearchPageViewModel. The main page calls back through a SeizureToastCallback, which reads this
 * fragment's services for analytics and toasts. When the arguments contain "openVideo", the flow
 * jumps to the video destination once the graph is composed.
 */
package com.misano.feature.logging.seizure

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.navigation.routes.NavigateAction
import com.amplifyframework.datastore.generated.model.SeizureEventTriggerEnum
import com.misano.epsy.core.ui.designsystem.fadeInTransition
import com.misano.epsy.core.ui.designsystem.fadeOutTransition
import com.misano.epsy.core.ui.theme.EpsyTheme
import com.misano.feature.logging.LogEventNotifier
import com.misano.feature.logging.components.SearchPageViewModel
import com.misano.feature.logging.seizure.core.SeizureTriggersPageView
import com.misano.feature.logging.seizure.type.SeizureNewTypeView
import com.misano.feature.logging.seizure.type.SeizureNotesView
import com.misano.library.toaster.ToasterInterface
import org.koin.android.ext.android.get
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.qualifier.named

class SeizureLoggingFragment : Fragment() {

    /**
     * SYNCHRONIZED makes the first read resolve the Koin instance only once, even if several
     * threads race; SeizureToastCallback reads it through value.
     */
    val toasterService: Lazy<ToasterInterface> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            get<ToasterInterface>()
        }

    /**
     * Resolved on first read rather than at construction; SeizureToastCallback reads it only for
     * seizure toast types.
     */
    val analyticsService: Lazy<LogEventNotifier> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            get<LogEventNotifier>()
        }

    /**
     * NONE skips locking, so first reads are expected on one thread; here that is composition.
     * Because it lives in the fragment's view-model store, all destinations share one instance,
     * and it is kept across configuration changes.
     */
    internal val viewModel: Lazy<SeizureLoggingViewModel> =
        lazy(LazyThreadSafetyMode.NONE) {
            // Index 2 makes the provider yield this fragment; SeizureViewModelProvider reads only
            // its fragment property, for the view-model store.
            val dependencyProvider = DependencyProvider(this, 2)
            SeizureViewModelProvider(this, dependencyProvider).invoke()
        }

    // Resolved with the "SeizureEventTriggerEnum" qualifier, owned by this fragment.
    @OptIn(KoinInternalApi::class)
    val triggerEnumProvider: Lazy<SearchPageViewModel<SeizureEventTriggerEnum>> =
        lazy(LazyThreadSafetyMode.NONE) {
            // Index 3 falls to the else branch, which also yields the fragment; only that
            // fragment's view-model store is used below.
            val dependencyProvider = DependencyProvider(this, 3)
            // Arguments are class, store, key, creation extras, qualifier, scope and parameters;
            // the cast is unchecked because the type argument is erased at runtime.
            resolveViewModel(
                SearchPageViewModel::class,
                dependencyProvider.fragment.viewModelStore,
                null,
                defaultViewModelCreationExtras,
                named("SeizureEventTriggerEnum"),
                getKoinScope(),
                null
            ) as SearchPageViewModel<SeizureEventTriggerEnum>
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val context = requireContext()

        val composeView = ComposeView(context = context, attrs = null).apply {
            // Ties disposal of the composition to the destruction of the fragment's view lifecycle
            // rather than to the view being detached from the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            // Captured so the callback gets this view; the callback uses the view's context to
            // show toasts.
            val composeView = this
            setContent {
                EpsyTheme(false) {
                    // Remembered, so recompositions keep the same controller and back stack.
                    val navController = rememberNavController()
                    // The page gets the toast callback, which also holds the routes it opens; the
                    // other pages go back through the nav controller.
                    val toastCallback = SeizureToastCallback(navController, composeView, this@SeizureLoggingFragment)
                    // Routes are matched as exact strings; the video route is also opened by
                    // navigateToVideoView.
                    NavHost(navController, startDestination = "SeizureLoggingView") {
                        composable(route = "SeizureLoggingView") {
                            SeizureLoggingPageView(viewModel.value, toastCallback)
                        }
                        composable(
                            route = "SeizureLoggingTriggersView",
                            enterTransition = fadeInTransition,
                            popExitTransition = fadeOutTransition,
                        ) {
                            SeizureTriggersPageView(viewModel.value, triggerEnumProvider.value) { NavigateAction(navController, 5)() }
                        }
                        composable(
                            route = "SeizureLoggingNewTypeView",
                            enterTransition = fadeInTransition,
                            popExitTransition = fadeOutTransition,
                        ) {
                            SeizureNewTypeView(viewModel.value) { NavigateAction(navController, 6)() }
                        }
                        composable(
                            route = "SeizureLoggingNotesView",
                            enterTransition = fadeInTransition,
                            popExitTransition = fadeOutTransition,
                        ) {
                            SeizureNotesView(viewModel.value) { NavigateAction(navController, 7)() }
                        }
                        composable(
                            route = "SeizureLoggingVideoView",
                            enterTransition = fadeInTransition,
                            popExitTransition = fadeOutTransition,
                        ) {
                            SeizureVideoView(viewModel.value) { NavigateAction(navController, 8)() }
                        }
                    }
                    // Opened for the seizure's video (the timeline's "openVideo"): the video page.
                    if (arguments?.containsKey("openVideo") == true) {
                        // Keyed on navController, so the jump is launched once while the
                        // controller stays the same rather than on every recomposition; it runs
                        // after NavHost has set up the graph.
                        LaunchedEffect(navController) { navigateToVideoView(navController) }
                    }
                }
            }
        }

        return composeView
    }
}
