/*
 * Nested-scroll connection with no overrides, so every callback keeps the interface's default
 * behavior.
 */
package com.misano.feature.timeline.day;

import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;

public final class DayNestedScrollConnection implements NestedScrollConnection {}
