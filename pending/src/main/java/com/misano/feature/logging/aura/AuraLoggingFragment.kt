package com.misano.feature.logging.aura

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.k0_2
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import kotlin.LazyThreadSafetyMode
import com.misano.epsy.ui.learning.ui.ViewModelInitializer
import com.google.android.gms.internal.mlkit_vision_face.g0_2
import data.Repository
import app.di2.EventLogger

class AuraLoggingFragment : Fragment() {
    
    /**
     * Both lookups are deferred until first use, so they run against the fragment only after it
     * has been created.
     */
    private val eventLogger by lazy { g0_2.a(this).e(null, null, EventLogger::class) }
    private val repository by lazy { g0_2.a(this).e(null, null, Repository::class) }

    /**
     * NONE drops locking, so the view model must be read from one thread only. Kind 2 makes the
     * provider return this fragment itself.
     */
    private val viewModel by lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelInitializer(22, this, FragmentDependencyProvider(this, 2))
    )

    /**
     * Hosts the aura logging content in a [ComposeView].
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(k0_2.d)
            setContent { 
                // The nav controller is looked up from this view when the content composes, not
                // when the view is built.
                AuraLoggingContent(viewModel, findNavController())
            }
        }
    }
}
