package com.misano.feature.insights

import app.callbacks.ViewModelInitializer

import app.actions.InsightsViewModelProvider
import app.actions.InsightsScreenContent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.internal.a_2
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.k0_2
import androidx.fragment.app.Fragment

class InsightsHostFragment() : Fragment() {
    /**
     * SYNCHRONIZED makes the first access safe from any thread. Later accesses return the same
     * instance.
     */
    private val presenter by lazy(LazyThreadSafetyMode.SYNCHRONIZED, InsightsViewModelProvider(this, 0))

    /**
     * NONE adds no locking, so first access must stay on one thread.
     */
    private val viewModel by lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelInitializer(1, this, InsightsViewModelProvider(this, 1)),
    )

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        // A new ComposeView is built on every onCreateView call, so no view outlives its call.
        val view = ComposeView(requireContext(), null, 6)
        view.setViewCompositionStrategy(k0_2.d)
        view.setContent(a_2(-1185560537, InsightsScreenContent(this, view, 2), true))
        return view
    }
}
