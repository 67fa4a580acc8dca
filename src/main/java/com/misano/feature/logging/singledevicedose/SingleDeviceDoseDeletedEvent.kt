package com.misano.feature.logging.singledevicedose

/** The user confirmed deleting the dose. */
object SingleDeviceDoseDeletedEvent : SingleDeviceDoseEvent
