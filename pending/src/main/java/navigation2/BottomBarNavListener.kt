package navigation2

import android.os.Bundle
import android.widget.ImageButton

import androidx.navigation.E_2
import androidx.navigation.u_2
import androidx.navigation.v

import com.google.android.gms.internal.mlkit_vision_face.N_2

import navigation.BottomNavBinder

class BottomBarNavListener(
    @JvmField val binding: BottomNavBinder
) : u_2 {
    override fun a(
        controller: v,
        destination: E_2,
        arguments: Bundle?
    ) {
        val isTopLevel = binding.topLevelIds.contains(destination.j)

        val backButton = binding.backButton as ImageButton
        val bottomNav = binding.rootView

        // Top-level and other destinations get opposite calls, applied to the bar and back button
        // together.
        if (isTopLevel) {
            N_2.g(bottomNav)
            N_2.g(backButton)
        } else {
            N_2.h(bottomNav)
            N_2.h(backButton)
        }

        // Select the tab that belongs to the new destination
        when (destination.j) {
            // Destinations not listed here leave the selected tab unchanged.
            2131362723 -> binding.selectTabAt(0)

            2131362763 -> binding.selectTabAt(1)

            // Both of these destinations select the same tab.
            2131362726 -> binding.selectTabAt(2)
            2131362727 -> binding.selectTabAt(2)

            2131362670 -> binding.selectTabAt(3)
        }
    }
}
