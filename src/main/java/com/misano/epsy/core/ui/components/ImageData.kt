/*
 * Represents image content as either a bare image or text carrying its string.
 */
package com.misano.epsy.core.ui.components

sealed interface ImageData{
    data object Image : ImageData
    data class Text(val imageText: kotlin.String): ImageData

}
