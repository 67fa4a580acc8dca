/*
 * Holds one string as a ComponentMarker value with its own toString.
 */
package com.misano.epsy.core.ui.components

data class ImageText(val imageText: String) : ComponentMarker {
    override fun toString(): String = "Text(imageText=$imageText)"
}
