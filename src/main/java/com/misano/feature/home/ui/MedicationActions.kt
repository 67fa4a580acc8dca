package com.misano.feature.home.ui

// Home actions of today's medications card that carry no entry: log every medication due today,
// and the show-all button.
data object LogAllMedsClickedAction : HomeActions

data object ShowAllMedsAction : HomeActions
