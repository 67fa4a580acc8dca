/*
 * File name and keys that TutorialPreferences uses for its stored flags.
 */
@file:JvmName("TutorialPreferencesKt")

package com.misano.core.preferences

internal const val TUTORIALS_FILE = "tutorials"

internal const val SHARING_VISITED = "sharing_visited"

internal const val INSTALLED_TAG = "has_been_installed"
