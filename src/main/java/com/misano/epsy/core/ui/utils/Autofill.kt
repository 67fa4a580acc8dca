/*
 * Attaches an autofill node, built from the given autofill types and fill callback, to the element
 * this modifier decorates. The node is added to the local autofill tree and kept in step with the
 * element's position in the window. Gaining focus requests autofill for the node and losing focus
 * cancels it. The modifier is also tagged "autofill" for Sentry.
 */
package com.misano.epsy.core.ui.utils

import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillNode
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.composed
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalAutofill
import androidx.compose.ui.platform.LocalAutofillTree
import io.sentry.compose.SentryModifier.sentryTag

@OptIn(ExperimentalComposeUiApi::class)
fun Modifier.autofill(
	autofillTypes: List<AutofillType>,
	onFill: ((String) -> Unit)
): Modifier = composed {
	val autofill = LocalAutofill.current
	// Nothing remembers this node, so each recomposition builds a new one with its own id and adds
	// it to the tree.
	val autofillNode = AutofillNode(
		autofillTypes = autofillTypes,
		onFill = onFill
	)
	
	LocalAutofillTree.current += autofillNode
	// The node of each composition leaves the tree when a newer one replaces it or the field goes.
	val autofillTree = LocalAutofillTree.current
	DisposableEffect(autofillNode.id) { onDispose { autofillTree.children.remove(autofillNode.id) } }
	
	Modifier.sentryTag("autofill").then(
		onGloballyPositioned {
			// The box is stored in window coordinates, so a request made on focus carries the
			// field's latest placement.
			autofillNode.boundingBox = it.boundsInWindow()
		}
			.onFocusChanged { focusState ->
				autofill?.run {
					if (focusState.isFocused) {
						requestAutofillForNode(autofillNode)
					} else {
						cancelAutofillForNode(autofillNode)
					}
				}
			}
	)
}
