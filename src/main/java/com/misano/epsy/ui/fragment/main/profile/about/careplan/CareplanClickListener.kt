/*
 * Navigates the bottom navigation to the menu item at position increment, using the navController,
 * bottomNav and navOptions held by the BottomNavBinder passed as context. The item's id is mapped
 * to a destination id. Timeline and insights each pick one of two destinations from a
 * remote-config boolean, and home, content and profile map to themselves. If navigate throws
 * IllegalArgumentException or NullPointerException, the error is logged, the nav controller is
 * fetched again from MainActivity's nav host and the binder's listeners are set up again. The
 * tapped navigation is not retried.
 */
package com.misano.epsy.ui.fragment.main.profile.about.careplan

import android.view.View
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.misano.epsy.R
import com.misano.epsy.ui.activity.restricted.MainActivity
import com.misano.library.remoteconfig.RemoteConfigController
import com.misano.library.remoteconfig.RemoteConfigValueBoolean
import navigation.BottomNavBinder
import timber.log.Timber

/**
 * Navigates to bottom-nav item index increment; context must be the BottomNavBinder. The dose
 * count (0) and time picker (1) actions of id stand as click lambdas in AddMedicationTimeFragment.
 */
class CareplanClickListener(val increment: Int, val id: Int, val context: Any) : View.OnClickListener {
    override fun onClick(v: View) {
    when(id) {
        else -> {
            // A context that is not a BottomNavBinder throws ClassCastException here, before the
            // try block.
            val frag = context as BottomNavBinder
            try {
                (frag.navController as NavController).navigate(
                    when (val itemId = (frag.bottomNav as BottomNavigationView).menu.getItem(increment).itemId) {
                        // Remote config picks which timeline screen opens. Both highlight the tab.
                        R.id.fragment_timeline -> {
                            if (RemoteConfigController.lazyHolder.value
                                    .getBoolean(RemoteConfigValueBoolean.ENABLE_RICH_TIMELINE)
                            ) {
                                R.id.fragment_rich_timeline
                            } else {
                                R.id.fragment_timeline
                            }
                        }
                        R.id.fragment_home -> R.id.fragment_home
                        // Remote config picks which insights screen opens. Both highlight the tab.
                        R.id.fragment_insights -> {
                            if (RemoteConfigController.lazyHolder.value
                                    .getBoolean(RemoteConfigValueBoolean.ENABLE_NEW_INSIGHTS)
                            ) {
                                R.id.fragment_insights_host
                            } else {
                                R.id.fragment_insights
                            }
                        }
                        R.id.fragment_content -> R.id.fragment_content
                        // Ids other than these five reach error(), and its IllegalStateException
                        // is handled by neither catch below.
                        R.id.fragment_profile -> R.id.fragment_profile
                        else -> error("Unexpected navBar id - $itemId")
                    }, null, frag.navOptions as NavOptions)
            } catch (e: IllegalArgumentException) {
                Timber.e(e, "Recovered from error in navigation bar")
                // Both catch blocks run the same recovery; frag.activity must be a MainActivity,
                // or the cast throws from inside the catch.
                frag.navController = Navigation.findNavController(frag.activity as MainActivity, R.id.nav_host_fragment)
                frag.setupListeners()
            } catch (e: NullPointerException) {
                Timber.e(e, "Recovered from error in navigation bar")
                frag.navController = Navigation.findNavController(frag.activity as MainActivity, R.id.nav_host_fragment)
                frag.setupListeners()
            }
        }
        }
    }
}
