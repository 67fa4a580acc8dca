/*
 * Renders a SearchTextField with a fixed hint string and a no-op trailing lambda.
 */
package com.misano.epsy.core.ui.components

import androidx.compose.runtime.Composable

@Composable
internal fun ComposableSingletonsSearchTextFieldKt1() { SearchTextField("Hint label") {  } }
