package com.misano.epsy.ui.home

/** The main screen's tabs that the home screen switches to. */
enum class TabDestination {
    MEDICATIONS,
    MEASURES,
    TASKS,
}
