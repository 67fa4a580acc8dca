/*
 * Reacts to each navigation destination change. It shows or hides the bottom bar and back button
 * together, depending on whether the destination id is among the binder's top-level ids. It then
 * selects a tab index from a fixed mapping of destination ids.
 */
package navigation2

import android.os.Bundle
import android.widget.ImageButton

import android.view.View
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.misano.epsy.R

import navigation.BottomNavBinder

class BottomBarNavListener(
    @JvmField val binding: BottomNavBinder
) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        @Suppress("UNCHECKED_CAST")
        val isTopLevel = (binding.topLevelIds as Set<Int>).contains(destination.id)

        val backButton = binding.backButton as ImageButton
        val bottomNav = binding.rootView

        if (isTopLevel) {
            bottomNav.visibility = View.VISIBLE
            backButton.visibility = View.VISIBLE
        } else {
            // GONE rather than INVISIBLE, so the hidden views also give up their layout space.
            bottomNav.visibility = View.GONE
            backButton.visibility = View.GONE
        }

        // Select the tab that belongs to the new destination
        when (destination.id) {
            // The when has no else branch, so a destination not listed here leaves the selected
            // tab as it was.
            R.id.fragment_home -> binding.selectTabAt(0)

            // The older and the rich timeline select the same tab.
            R.id.fragment_timeline -> binding.selectTabAt(1)
            R.id.fragment_rich_timeline -> binding.selectTabAt(1)

            R.id.fragment_insights -> binding.selectTabAt(2)
            R.id.fragment_insights_host -> binding.selectTabAt(2)

            R.id.fragment_content -> binding.selectTabAt(3)
        }
    }
}
