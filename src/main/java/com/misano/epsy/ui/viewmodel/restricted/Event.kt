package com.misano.epsy.ui.viewmodel.restricted

/**
 * Wraps a value sent once through LiveData to the screen that observes it.
 */
class Event<out T>(val content: T)
