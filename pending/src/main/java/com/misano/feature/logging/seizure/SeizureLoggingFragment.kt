package com.misano.feature.logging.seizure

import app.di2.EventLogger
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import com.misano.feature.logging.seizure.ui.SeizureLoggingViewModel
import org.koin.android.ext.android.get
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.qualifier.named
import toast.NavigationCoordinator

class SeizureLoggingFragment : Fragment() {

    /**
     * SYNCHRONIZED locks the first access, so only one instance is resolved from Koin even if more
     * than one thread reads the value at once.
     */
    val toasterService: Lazy<NavigationCoordinator> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            get<NavigationCoordinator>()
        }

    val analyticsService: Lazy<EventLogger> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            get<EventLogger>()
        }

    /**
     * NONE skips locking, so the first read must happen on a single thread. The view model lives
     * in this fragment's viewModelStore and outlasts configuration changes.
     */
    val viewModel: Lazy<SeizureLoggingViewModel> =
        lazy(LazyThreadSafetyMode.NONE) {
            // Only the provider's fragment field is read later, so the index has no effect on
            // which store is used.
            val dependencyProvider = DependencyProvider(this, 2)
            SeizureViewModelProvider(this, dependencyProvider).invoke()
        }

    // Resolved with the "SeizureEventTriggerEnum" qualifier, owned by this fragment.
    @OptIn(KoinInternalApi::class)
    val triggerEnumProvider: Lazy<TriggerEnum> =
        lazy(LazyThreadSafetyMode.NONE) {
            // Uses the same fragment store as the view model. The qualifier picks the named Koin
            // definition.
            val dependencyProvider = DependencyProvider(this, 3)
            resolveViewModel(
                TriggerEnum::class,
                dependencyProvider.fragment.viewModelStore,
                null,
                defaultViewModelCreationExtras,
                named("SeizureEventTriggerEnum"),
                getKoinScope(),
                null
            )
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Throws if the fragment is detached. Fragments only receive onCreateView while attached.
        val context = requireContext()

        val composeView = ComposeView(context = context, attrs = null).apply {
            // The composition is disposed when the fragment's view lifecycle ends, not when the
            // view leaves the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { SeizureScreenContent(this@SeizureLoggingFragment, this@apply) }
        }

        return composeView
    }
}
