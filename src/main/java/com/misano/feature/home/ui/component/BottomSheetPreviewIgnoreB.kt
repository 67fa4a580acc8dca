/*
 * Accepts any destination and ignores it, leaving no effect or state change.
 */
package com.misano.feature.home.ui.component

import com.misano.core.navigation.LoggingFanDestinations

object BottomSheetPreviewIgnoreB : (LoggingFanDestinations) -> Unit {
	override fun invoke(destination: LoggingFanDestinations) {}
}
