/*
 * Exposes the on-screen keyboard height in pixels as Compose state. After each global layout pass
 * of the hosting view, the height is read from the bottom of the root window's IME insets.
 */
package com.misano.epsy.core.ui.utils

import android.view.ViewTreeObserver
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.platform.LocalView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

@Composable
fun keyboardHeightAsState(): State<Int> {
	val view = LocalView.current
	val viewTreeObserver = view.viewTreeObserver
	// Starts at 0, survives recomposition and changes only when the layout listener runs.
	val keyboardHeight = remember { mutableIntStateOf(0) }
	
	// Keyed on the observer, so a different observer gets its own listener and the old one is
	// removed.
	DisposableEffect(viewTreeObserver) {
		val listener = ViewTreeObserver.OnGlobalLayoutListener {
			val inset = ViewCompat.getRootWindowInsets(view)
			val windowInsets = inset?.getInsets(WindowInsetsCompat.Type.ime())
			// Missing root insets give 0, the same value as a hidden keyboard.
			val imeInsets = windowInsets?.bottom ?: 0
			keyboardHeight.intValue = imeInsets
		}
		
		viewTreeObserver.addOnGlobalLayoutListener(listener)
		
		onDispose {
			viewTreeObserver.removeOnGlobalLayoutListener(listener)
		}
	}
	
	// Wraps the value read during this composition; a listener update triggers recomposition,
	// which refreshes it.
	return rememberUpdatedState(keyboardHeight.intValue)
}
