package com.misano.feature.logging.singledevicedose

/** Asks the view model to load the dose being edited, or start a new one. */
object SingleDeviceDoseInit : SingleDeviceDoseEvent
