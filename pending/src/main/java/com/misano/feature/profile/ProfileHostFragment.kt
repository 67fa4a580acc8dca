package com.misano.feature.profile

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.k0_2
import androidx.fragment.app.Fragment

class ProfileHostFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val context = requireContext()
        // The view is built in code, so the inflater and container go unused.
        return ComposeView(context).apply {
            setViewCompositionStrategy(k0_2.d)
            setContent {
                ProfileHostBody()
            }
        }
    }
}
