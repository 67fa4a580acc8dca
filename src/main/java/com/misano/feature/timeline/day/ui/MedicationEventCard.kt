package com.misano.feature.timeline.day.ui

import androidx.compose.runtime.Composable

/**
 * Each of these six composables has an empty body, so invoking one emits no UI.
 */
internal val medicationEventCardLambda1: @Composable () -> Unit = {}

internal val medicationEventCardLambda2: @Composable () -> Unit = {}

internal val medicationEventCardLambda3: @Composable () -> Unit = {}

internal val medicationEventCardLambda4: @Composable () -> Unit = {}

internal val medicationEventCardLambda5: @Composable () -> Unit = {}

internal val medicationEventCardLambda6: @Composable () -> Unit = {}
