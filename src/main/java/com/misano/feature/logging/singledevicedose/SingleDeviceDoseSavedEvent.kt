package com.misano.feature.logging.singledevicedose

/** The user saved the dose. */
object SingleDeviceDoseSavedEvent : SingleDeviceDoseEvent
