/*
 * Holds a suspending, argument-free flag check that always returns false when invoked.
 */
package com.misano.feature.home.hometasks.ui

internal val homeTaskFlag5: suspend () -> Boolean = { false }
