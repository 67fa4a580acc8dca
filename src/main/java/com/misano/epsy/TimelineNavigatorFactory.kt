/*
 * Builds a TimelineNavigator for Koin from a NavController and a TimeUtils resolved from the
 * calling scope.
 */
package com.misano.epsy

import androidx.navigation.NavController
import com.misano.core.ext.TimeUtils
import com.misano.epsy.ui.fragment.main.timeline.TimelineNavigator
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TimelineNavigatorFactory : (Scope, ParametersHolder) -> TimelineNavigator {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TimelineNavigator {
        // The NavController must be reachable from this scope, otherwise scope.get throws before
        // TimeUtils is looked up.
        val navController: NavController = scope.get()
        val timeUtils: TimeUtils = scope.get()
        return TimelineNavigator(navController, timeUtils)
    }
}
