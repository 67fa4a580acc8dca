/*
 * Puts the video recording Compose content inside a fragment by returning a ComposeView as the
 * fragment's view. The composition is disposed when the view tree's lifecycle is destroyed, so it
 * follows the fragment's view, not the fragment itself.
 */
package com.misano.epsy.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import navigation2.RecordVideoContent

class RecordVideoFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                RecordVideoContent()
            }
        }
    }
}
