package com.misano.feature.home.ui

/** The home state until the articles and the home tasks have loaded: nothing is drawn yet. */
data object InitialState : HomeUiState
