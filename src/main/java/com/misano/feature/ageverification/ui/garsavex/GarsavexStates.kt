package com.misano.feature.ageverification.ui.garsavex

/** Where the ID check stands; the screen draws one content per state. */
data object IntroState : GarsavexUiState

data object PendingState : GarsavexUiState

data object InProgressState : GarsavexUiState

data object CompleteState : GarsavexUiState

data object FailedState : GarsavexUiState

/** Carry on to the email step once the ID check is complete. */
data object OpenEmail : GarsavexActions

/** The session could not be created for want of a network. */
data object NetworkErrorSessionState : GarsavexActions
