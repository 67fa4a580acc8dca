package com.misano.core.navigation

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import timber.log.Timber

/**
 * This singleton is currently designed to store the arguments for each fragment in its navigation
 * graph. It has specific use cases. See usages.
 */
class NavigationAssistant {
    // screen name -> bundle
    private val storedArguments = HashMap<String, Bundle>()

    /**
     * Store arguments for a [screenName].
     */
    fun storeArguments(screenName: String, bundle: Bundle) {
        Timber.d("Storing arguments for fragment: %s", screenName)
        // Storing again under the same name replaces the earlier bundle.
        storedArguments[screenName] = bundle
    }

    // WARNING: All stored arguments are cleared on every retrieval
    fun retrieveArguments(screenName: String): Bundle? {
        Timber.d("Retrieving arguments for fragment: %s", screenName)
        // Found or not, every stored bundle is dropped. A retrieval for one screen discards other
        // screens' arguments, and a repeat call for the same name returns null.
        return if (storedArguments.containsKey(screenName)) {
            val bundle = storedArguments[screenName]
            storedArguments.clear()
            bundle
        } else {
            storedArguments.clear()
            null
        }
    }

    companion object {
        @JvmStatic
        var instance = NavigationAssistant()
            /**
             * The lock covers only reading the reference. The private setter means the instance is
             * never replaced outside this class.
             */
            @Synchronized get
            private set

        /**
         * Navigates to [navigationId] with the optional [bundle] using the view's NavController.
         * Failures are logged, not thrown.
         */
        @JvmStatic
        fun navigate(
            view: View,
            navigationId: Int,
            bundle: Bundle? = null
        ) {
            // The outer catch handles findNavController failing, e.g. a view outside a NavHost.
            // Navigation errors are already handled inside navigateWithId.
            runCatching {
                navigateWithId(
                    view.findNavController(),
                    navigationId,
                    bundle
                )
            }.onFailure { Timber.e(it, "Error processing navigation") }
        }

        /**
         * When using Navigation Graphs Safe Args Directions are preferred.
         */
        @JvmStatic
        fun navigate(
            view: View,
            directions: NavDirections
        ) {
            runCatching {
                navigateWithDirections(
                    view.findNavController(),
                    directions
                )
            }.onFailure { Timber.e(it, "Error processing navigation") }
        }

        /**
         * Navigates to [navigationId] with the optional [bundle] using the fragment's NavController.
         * Failures are logged, not thrown.
         */
        @JvmStatic
        fun navigate(
            fragment: Fragment,
            navigationId: Int,
            bundle: Bundle? = null
        ) {
            // findNavController throws when the fragment is not hosted in a navigation graph. That
            // failure is logged here.
            runCatching {
                navigateWithId(
                    fragment.findNavController(),
                    navigationId,
                    bundle
                )
            }.onFailure { Timber.e(it, "Error processing navigation") }
        }

        /**
         * When using Navigation Graphs Safe Args Directions are preferred.
         */
        @JvmStatic
        fun navigate(
            fragment: Fragment,
            directions: NavDirections
        ) {
            runCatching {
                navigateWithDirections(
                    fragment.findNavController(),
                    directions
                )
            }.onFailure { Timber.e(it, "Error processing navigation") }
        }

        /**
         * Sometimes NavController is the only avaliable navigation source. For example,
         * with Activities usage of Fragment navigation but not sharing main Container.
         */
        @JvmStatic
        fun navigate(
            navController: NavController,
            navigationId: Int,
            bundle: Bundle? = null
        ) {
            // Errors from navigate itself are logged at info level inside navigateWithId, not here
            // as errors.
            runCatching {
                navigateWithId(
                    navController,
                    navigationId,
                    bundle
                )
            }.onFailure { Timber.e(it, "Error processing navigation") }
        }

        /**
         * Sometimes NavController is the only avaliable navigation source. For example,
         * with Activities usage of Fragment navigation but not sharing main Container.
         */
        @JvmStatic
        fun navigate(
            navController: NavController,
            directions: NavDirections
        ) {
            runCatching {
                navigateWithDirections(
                    navController,
                    directions
                )
            }.onFailure { Timber.e(it, "Error processing navigation") }
        }

        private fun navigateWithId(
            navController: NavController,
            navigationId: Int,
            bundle: Bundle? = null
        ) {
            // Navigating again after the destination has already changed, as on a double tap,
            // throws because the target is unknown from the new destination. It is logged and
            // dropped, so callers never see it.
            runCatching {
                navController.navigate(navigationId, bundle)
            }.onFailure {
                Timber.i(it, "Blocking double tap nav issue")
            }
        }

        private fun navigateWithDirections(navController: NavController, directions: NavDirections) {
            runCatching {
                navController.navigate(directions)
            }.onFailure {
                Timber.i(it, "Blocking double tap nav issue")
            }
        }
    }
}
