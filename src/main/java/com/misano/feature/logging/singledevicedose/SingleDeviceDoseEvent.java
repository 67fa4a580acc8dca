package com.misano.feature.logging.singledevicedose;

/* Marker for events of the single device dose logging screen. */
public interface SingleDeviceDoseEvent {}
