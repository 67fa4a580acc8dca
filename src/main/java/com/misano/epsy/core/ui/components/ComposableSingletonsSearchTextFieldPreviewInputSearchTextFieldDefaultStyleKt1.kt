/*
 * Draws SearchTextFieldPreview with no arguments, so it can be composed from elsewhere.
 */
package com.misano.epsy.core.ui.components

import androidx.compose.runtime.Composable

@Composable
internal fun ComposableSingletonsSearchTextFieldPreviewInputSearchTextFieldDefaultStyleKt1() { SearchTextFieldPreview() }
