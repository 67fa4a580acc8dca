package com.misano.epsy.ui.home

import com.misano.epsy.ui.viewmodel.restricted.main.RestrictedMainViewModel
import com.misano.feature.home.ui.HomeActions
import kotlinx.coroutines.flow.MutableSharedFlow

/** What the home screen asks the main screen to do: open a destination, or start the medications tab with an action. */
sealed interface NavigationEvent {
    data class HomeMedicationsInit(val action: HomeActions) : NavigationEvent
    data class NavigateTo(val destination: Any) : NavigationEvent

    companion object {
        /** One stream for the app; the last event waits for a collector. */
        val events = MutableSharedFlow<NavigationEvent>(replay = 1, extraBufferCapacity = 8)
    }
}

/** The navigation events the main screen's view model carries. */
val RestrictedMainViewModel.navigationEvents: MutableSharedFlow<NavigationEvent>
    get() = NavigationEvent.events

/** Asks the main screen to open [destination]. */
fun RestrictedMainViewModel.navigate(destination: Any) {
    navigationEvents.tryEmit(NavigationEvent.NavigateTo(destination))
}
