/*
 * Group name constants for Showkase previews. The nested objects give screen and component groups
 * a dotted prefix, as in "Screen.Insights".
 */
package com.misano.epsy.core.ui.utils

object Showkase {
	object Group {
		object Screen {
			const val Insights = "Screen.Insights"
			const val Logging = "Screen.Logging"
			const val Medication = "Screen.Medication"
			const val Profile = "Screen.Profile"
			const val Notes = "Screen.Notes"
			
		}
		object Component {
			const val LoggingFan = "Component.LoggingFan"
		}
		
		/**
		 * The top-level groups have no prefix.
		 */
		const val Tooltip = "Tooltip"
		const val Chip = "Chip"
		const val Chart = "Chart"
		const val Haptic = "Haptic"
		const val BottomSheet = "BottomSheet"
		const val Button = "Button"
		const val Card = "Card"
		const val Input = "Input"
		const val Header = "Header"
		const val Other = "Other"
		const val Timeline = "Timeline"
		const val TimelineCard = "TimelineCard"
	}
}
