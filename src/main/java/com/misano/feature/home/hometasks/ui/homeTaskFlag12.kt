/*
 * Holds a suspending, argument-free flag check that always returns true when invoked.
 */
package com.misano.feature.home.hometasks.ui

internal val homeTaskFlag12: suspend () -> Boolean = { true }
