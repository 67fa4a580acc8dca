package com.misano.feature.logging.sideeffect

import app.di2.EventLogger
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.k0_2
import androidx.fragment.app.Fragment
import com.google.android.gms.internal.mlkit_vision_face.g0_2
import kotlin.LazyThreadSafetyMode
import navigation.NavigationCoordinator
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named

class SideEffectLoggingFragment : Fragment() {

    /**
     * Koin resolves this view model by the "SideEffectsEnum" qualifier, which must match the name
     * it was registered under.
     */
    private val viewModel: SideEffectLoggingViewModel by viewModel()

    private val sideEffectsViewModel: SideEffectsSelectionViewModel by viewModel(named("SideEffectsEnum"))

    /**
     * Resolved once, on first access; SYNCHRONIZED makes concurrent first reads share one
     * instance.
     */
    private val medicationsDependency: EventLogger by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        g0_2.a(this).e(null, null, EventLogger::class)
    }

    private val analyticsDependency: NavigationCoordinator by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        g0_2.a(this).e(null, null, NavigationCoordinator::class)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A new ComposeView is built each time onCreateView runs, so the fragment keeps no view
        // reference of its own.
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(
                k0_2.d,
            )
            setContent {
                PlatformContent(viewModel = viewModel)
            }
        }
    }
}
