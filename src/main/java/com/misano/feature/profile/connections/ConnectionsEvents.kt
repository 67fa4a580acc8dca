package com.misano.feature.profile.connections

/** Sent when the connections screen is shown: fills the signed-in user and starts the collectors. */
internal data object ScreenLoaded : ConnectionsEvent

/** The active user's card is pressed: a patient becomes the active user, then the switch dialog is asked for. */
internal data object ActiveUserPressed : ConnectionsEvent

/** The device-swipe entry is pressed. */
internal data object DeviceSwipePressed : ConnectionsEvent

/** The screen has handled the pending viewEvent, which is cleared. */
internal data object DismissEvent : ConnectionsEvent

/** Asks the screen to show the switch-user dialog. */
internal data object ShowSwitchUserDialog : ConnectionsIntent

/** Asks the screen to show the device-swipe entry. */
internal data object DeviceSwipeState : ConnectionsIntent
