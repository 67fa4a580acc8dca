/*
 * Renders a SearchTextField with a fixed hint and no-op lambda inside a Material 3 Surface.
 */
package com.misano.epsy.core.ui.components

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

@Composable
internal fun ComposableSingletonsSearchTextFieldKt2() { Surface { SearchTextField("Hint label") {  } } }
