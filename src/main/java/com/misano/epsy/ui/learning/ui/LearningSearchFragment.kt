/*
 * Shows the learning search as Compose content inside a fragment. onCreateView returns a
 * ComposeView whose NavHost holds one route, which LearningSearchCallback registers. Picking an
 * article leaves through the fragment's own navigation via navigateTo.
 */
package com.misano.epsy.ui.learning.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import org.koin.androidx.viewmodel.ext.android.viewModel

class LearningSearchFragment : Fragment() {

    val viewModel: LearningSearchViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // Ties the composition to the fragment's view lifecycle, so it is dropped when the view is
        // destroyed rather than when the window detaches.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            val navController = rememberNavController()

            // The start destination must match the route LearningSearchCallback registers, or the
            // NavHost has no start screen.
            NavHost(
                navController = navController,
                startDestination = "LearnSearch",
            ) {
                LearningSearchCallback(this@LearningSearchFragment, this@apply, 0).invoke(this)
            }
        }
    }

    /** Opens the screen [directions] lead to from this one (an article picked from the results). */
    fun navigateTo(directions: NavDirections) {
        findNavController().navigate(directions)
    }
}
