/*
 * A destination handler that does nothing, whatever destination it receives.
 */
package com.misano.feature.home.ui.component

import com.misano.core.navigation.LoggingFanDestinations

object BottomSheetPreviewIgnoreA : (LoggingFanDestinations) -> Unit {
	override fun invoke(destination: LoggingFanDestinations) {}
}
